/*
 * ButterKnife binding for a color-swatch row holder. It fills seven view fields from the row view
 * and sends clicks on the container to the holder's onClick through a debouncing listener.
 * ButterKnife.bind in the holder's constructor creates it. unbind nulls every field and the
 * listener, and it may run only once.
 */
package com.quanerix.sagastorymaker.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanerix.sagastorymaker.R;

public class ColorsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColorsListAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the container.
   */
  private View contView;

  public ColorsListAdapter$ViewHolder_ViewBinding(final ColorsListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.circularVIew = Utils.findRequiredViewAsType(source, R.id.circularVIew, "field 'circularVIew'", ViewGroup.class);
    target.rectView = Utils.findRequiredViewAsType(source, R.id.rectView, "field 'rectView'", FrameLayout.class);
    // Plain View lookups need no type check, because the fields are typed as View.
    target.viewColor = Utils.findRequiredView(source, R.id.viewColor, "field 'viewColor'");
    target.viewColorSelector = Utils.findRequiredView(source, R.id.viewColorSelector, "field 'viewColorSelector'");
    target.viewRectColor = Utils.findRequiredViewAsType(source, R.id.viewRectColor, "field 'viewRectColor'", FrameLayout.class);
    target.viewRectSelector = Utils.findRequiredViewAsType(source, R.id.viewRectSelector, "field 'viewRectSelector'", FrameLayout.class);
    // The container's id must exist, because it carries the click handler and both tags set by
    // bindHolder.
    view = Utils.findRequiredView(source, R.id.cont, "field 'cont' and method 'onClick'");
    target.cont = view;
    contView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeat unbind throws.
    this.target = null;

    target.circularVIew = null;
    target.rectView = null;
    target.viewColor = null;
    target.viewColorSelector = null;
    target.viewRectColor = null;
    target.viewRectSelector = null;
    target.cont = null;

    contView.setOnClickListener(null);
    contView = null;
  }
}
