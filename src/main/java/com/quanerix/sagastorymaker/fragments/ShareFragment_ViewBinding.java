/*
 * Connects ShareFragment's annotated fields and its click handler to views in the inflated layout,
 * and undoes that on unbind. The constructor looks up each required view by id, throwing if one is
 * missing or has the wrong type. It puts a debouncing click listener on the more, insta and
 * snapchat buttons that forwards to target.onClick. unbind clears every field and listener and may
 * be called once per binding.
 */
package com.quanerix.sagastorymaker.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanerix.sagastorymaker.R;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  /**
   * The button references are kept so that unbind can detach their listeners.
   */
  private View moreView;

  private View instaView;

  private View snapchatView;

  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent; the message names the field.
    target.iv_show_case = Utils.findRequiredViewAsType(source, R.id.iv_show_case, "field 'iv_show_case'", ImageView.class);
    target.cv_show_case = Utils.findRequiredViewAsType(source, R.id.cv_image_case, "field 'cv_show_case'", CardView.class);
    target.cv_video_case = Utils.findRequiredViewAsType(source, R.id.cv_video_case, "field 'cv_video_case'", CardView.class);
    target.bottom = Utils.findRequiredView(source, R.id.basic_button2, "field 'bottom'");
    target.rlShowCase = Utils.findRequiredViewAsType(source, R.id.rl_show_case, "field 'rlShowCase'", RelativeLayout.class);
    target.mLinearVideo = Utils.findRequiredViewAsType(source, R.id.layout_video_view, "field 'mLinearVideo'", RelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_loader, "field 'mVideoView'", VideoView.class);
    target.mPlayView = Utils.findRequiredViewAsType(source, R.id.icon_video_play, "field 'mPlayView'", ImageView.class);
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.adContainerView, "field 'adContainerView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    moreView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding them; ShareFragment
    // adds its own 500 ms lock on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.insta, "method 'onClick'");
    instaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.snapchat, "method 'onClick'");
    snapchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShareFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_show_case = null;
    target.cv_show_case = null;
    target.cv_video_case = null;
    target.bottom = null;
    target.rlShowCase = null;
    target.mLinearVideo = null;
    target.mVideoView = null;
    target.mPlayView = null;
    target.adContainerView = null;

    // Listeners are detached so that the buttons no longer point back at the fragment.
    moreView.setOnClickListener(null);
    moreView = null;
    instaView.setOnClickListener(null);
    instaView = null;
    snapchatView.setOnClickListener(null);
    snapchatView = null;
  }
}
