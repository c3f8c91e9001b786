package com.quanerix.sagastorymaker.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.quanerix.sagastorymaker.R;

/**
 * Wires ShareFragment's fields and click handlers to views in the inflated layout. It must run
 * before any of those fields are used.
 */
public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  private View moreView;

  private View instaView;

  private View snapchatView;

  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    target.iv_show_case = b_2.a(source, R.id.iv_show_case, "field 'iv_show_case'", ImageView.class);
    // The layout ids differ from the field names: cv_show_case is bound to cv_image_case, and
    // bottom to basic_button2.
    target.cv_show_case = b_2.a(source, R.id.cv_image_case, "field 'cv_show_case'", CardView.class);
    target.cv_video_case = b_2.a(source, R.id.cv_video_case, "field 'cv_video_case'", CardView.class);
    target.bottom = b_2.a(source, R.id.basic_button2, "field 'bottom'");
    target.rlShowCase = b_2.a(source, R.id.rl_show_case, "field 'rlShowCase'", RelativeLayout.class);
    target.mLinearVideo = b_2.a(source, R.id.layout_video_view, "field 'mLinearVideo'", RelativeLayout.class);
    target.mVideoView = b_2.a(source, R.id.video_loader, "field 'mVideoView'", VideoView.class);
    target.mPlayView = b_2.a(source, R.id.icon_video_play, "field 'mPlayView'", ImageView.class);
    target.adContainerView = b_2.a(source, R.id.adContainerView, "field 'adContainerView'", RelativeLayout.class);
    // All three buttons route to the same onClick, which tells them apart by view id. These ids
    // must match the cases in handleShareClick.
    view = b_2.a(source, R.id.more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = b_2.a(source, R.id.insta, "method 'onClick'");
    instaView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = b_2.a(source, R.id.snapchat, "method 'onClick'");
    snapchatView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }
}
