/*
 * ButterKnife binding for a collage-option row holder. It fills the holder's four view fields from
 * the row view and sends clicks on the main view to the holder's onClick. ButterKnife.bind in the
 * holder's constructor creates it. unbind clears the fields and the click listener, and it may run
 * only once.
 */
package com.quanerix.sagastorymaker.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.widgets.AnimFrameLayout;
import com.quanerix.sagastorymaker.widgets.CustomFrameLayout;

public class CollageOptionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollageOptionItemAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View mainView;

  public CollageOptionItemAdapter$ViewHolder_ViewBinding(final CollageOptionItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has the wrong type, so the row
    // layout must contain all four views.
    target.animFrameLayout = Utils.findRequiredViewAsType(source, R.id.animLayout, "field 'animFrameLayout'", AnimFrameLayout.class);
    target.recordLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'recordLayout'", CustomFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'onClick'");
    target.main = Utils.castView(view, R.id.main, "field 'main'", ViewGroup.class);
    mainView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mainCover = Utils.findRequiredViewAsType(source, R.id.mainCover, "field 'mainCover'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageOptionItemAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animFrameLayout = null;
    target.recordLayout = null;
    target.main = null;
    target.mainCover = null;

    mainView.setOnClickListener(null);
    mainView = null;
  }
}
