/*
 * ButterKnife binding for the thumbnail row holder. It fills the image and frame fields from the
 * row view and sends frame clicks to the holder's onClick. unbind clears both fields and the
 * listener, and a second unbind throws.
 */
package com.quanerix.sagastorymaker.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanerix.sagastorymaker.R;

public class CollageOptionItemAdapterbk$ViewHolder_ViewBinding implements Unbinder {
  private CollageOptionItemAdapterbk.ViewHolder target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View frameView;

  public CollageOptionItemAdapterbk$ViewHolder_ViewBinding(final CollageOptionItemAdapterbk.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_image_select, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.frame, "field 'frame' and method 'onClick'");
    target.frame = Utils.castView(view, R.id.frame, "field 'frame'", RelativeLayout.class);
    frameView = view;
    // The debouncing wrapper drops rapid repeat taps before they reach onClick.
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
    CollageOptionItemAdapterbk.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail.
    this.target = null;

    target.imageView = null;
    target.frame = null;

    frameView.setOnClickListener(null);
    frameView = null;
  }
}
