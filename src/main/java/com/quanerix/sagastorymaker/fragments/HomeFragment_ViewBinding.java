/*
 * Binds HomeFragment's views. The constructor finds tabLayout and adContainerView in source and
 * attaches click listeners to the folder, privacy policy and games buttons, and each listener
 * forwards to target.onClick so the fragment can tell them apart by view id. unbind reverses this
 * and can run only once. The layout must contain every id looked up here, because
 * Utils.findRequiredView throws when one is missing.
 */
package com.quanerix.sagastorymaker.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanerix.sagastorymaker.R;
import com.google.android.material.tabs.TabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;
    /**
     * These members let unbind detach the listeners, since the fragment has no fields for these
     * three buttons.
     */
    private View folderButton;
    private View privacyPolicyButton;
    private View gamesButton;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tlBottomLayout, "field 'tabLayout'", TabLayout.class);
        target.adContainerView = Utils.findRequiredViewAsType(source, R.id.adContainerView, "field 'adContainerView'", RelativeLayout.class);
        folderButton = Utils.findRequiredView(source, R.id.iv_folder, "method 'onClick'");
        folderButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All three listeners pass the clicked view itself, so onClick decides what to do
                // from view.getId().
                target.onClick(view);
            }
        });
        privacyPolicyButton = Utils.findRequiredView(source, R.id.iv_privacy_policy, "method 'onClick'");
        privacyPolicyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        gamesButton = Utils.findRequiredView(source, R.id.games, "method 'onClick'");
        gamesButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the null check above reject any later unbind call with
        // IllegalStateException.
        this.target = null;
        target.tabLayout = null;
        target.adContainerView = null;
        // Removing the listeners stops the buttons from calling into the fragment if they outlive
        // the binding.
        this.folderButton.setOnClickListener(null);
        this.folderButton = null;
        this.privacyPolicyButton.setOnClickListener(null);
        this.privacyPolicyButton = null;
        this.gamesButton.setOnClickListener(null);
        this.gamesButton = null;
    }
}
