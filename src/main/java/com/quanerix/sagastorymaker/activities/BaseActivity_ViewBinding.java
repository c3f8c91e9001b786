/*
 * Connects a BaseActivity to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it, then attaches debouncing click listeners on the
 * done and back icons that both call onClick. unbind reverses this by nulling the fields and
 * detaching both listeners, and it may be called only once.
 */
package com.quanerix.sagastorymaker.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanerix.sagastorymaker.R;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    private View doneView;

    private View backView;

    /**
     * Each lookup throws if the id is missing from source, and the quoted text names the field or
     * method in the message. The layout must therefore contain all six ids.
     */
    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;

        View view;
        target.present_action_bar = Utils.findRequiredViewAsType(source,
                R.id.present_action_bar, "field 'present_action_bar'",
                ConstraintLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source,
                R.id.tv_title, "field 'tv_title'",
                TextView.class);
        view = Utils.findRequiredView(source,
                R.id.iv_done, "field 'iv_done' and method 'onClick'");
        target.iv_done = Utils.castView(view,
                R.id.iv_done, "field 'iv_done'",
                ImageView.class);
        // Kept so that unbind can detach the listener later.
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        target.stop_all_actions = Utils.findRequiredViewAsType(source,
                R.id.stop_all_actions, "field 'stop_all_actions'",
                RelativeLayout.class);
        target.main_layout = Utils.findRequiredViewAsType(source,
                R.id.main_layout, "field 'main_layout'",
                ViewGroup.class);
        // The back icon has no field; it is looked up only to receive the click listener.
        view = Utils.findRequiredView(source,
                R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.present_action_bar = null;
        target.tv_title = null;
        target.iv_done = null;
        target.stop_all_actions = null;
        target.main_layout = null;
        doneView.setOnClickListener(null);
        doneView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
