/*
 * Hosts one fragment chosen by the launching intent: openSubActivity puts a fragment class name in
 * the action and the arguments in the extras. Back presses go to a visible ShareFragment, or to
 * the default handling otherwise.
 */
package com.quanerix.sagastorymaker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import butterknife.ButterKnife;

import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.fragments.ShareFragment;
import com.quanerix.sagastorymaker.permissions.PermissionManager;

public class SubActivity extends BaseActivity {

    private String actionName;

    public void onReady() {
    }

    public void setLoading(boolean loading) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        ShareFragment shareFragment = (ShareFragment) getSupportFragmentManager().findFragmentByTag(ShareFragment.class.getName());

        if (shareFragment != null && shareFragment.isVisible())
            shareFragment.showRateOrExit();
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate already set this layout and bound it. Setting it again creates fresh
        // views, so the binding is repeated to point the fields at them, and stop_all_actions is
        // hidden again.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        actionName = getIntent().getAction();

        stop_all_actions.setVisibility(View.INVISIBLE);
        Bundle extras = getIntent().getExtras();
        // The action must name a Fragment class. It also becomes the tag, and no back-stack entry
        // is added.
        replaceFragment(actionName, null, extras);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }
}
