/*
 * Attaches debouncing click listeners to the yes and no views of an ExitActivity, both calling its
 * OnClick, and detaches them on unbind. No fields are bound.
 */
package com.quanerix.sagastorymaker.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanerix.sagastorymaker.R;

public class ExitActivity_ViewBinding implements Unbinder {
    private ExitActivity target;

    private View yesView;

    private View noView;

    public ExitActivity_ViewBinding(final ExitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so the layout must contain both yes and no.
        view = Utils.findRequiredView(source, R.id.yes, "method 'OnClick'");
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.no, "method 'OnClick'");
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a second call throws before it reaches listeners that are
        // already detached.
        ExitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        yesView.setOnClickListener(null);
        yesView = null;
        noView.setOnClickListener(null);
        noView = null;
    }
}
