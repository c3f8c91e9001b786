/*
 * Shows the finished result stored at resultPath, either as a video in a VideoView or as an image
 * scaled into a frame, together with share buttons and a banner ad. onCreate reads the path and
 * video flag from the bundle made by createArguments. onCreateView then binds the views, styles
 * the host, adds the ad and delays loading the media until the container's first layout pass, so
 * that its measured size is known. For video, the prepared callback fits and starts the player, a
 * single tap toggles play and pause, and completion rewinds to the start. Share clicks pass
 * through a 500 ms lock before going to AdManager, and showRateOrExit asks once per instance for a
 * rating before leaving.
 */
package com.quanerix.sagastorymaker.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.activities.BaseActivity;
import com.quanerix.sagastorymaker.activities.MainActivity;
import com.quanerix.sagastorymaker.activities.SubActivity;
import com.quanerix.sagastorymaker.h.AdManager;
import com.quanerix.sagastorymaker.h.AspectRatioUtils;
import com.quanerix.sagastorymaker.utils.RateManager;
import com.google.android.gms.ads.AdView;

public class ShareFragment extends DialogFragment 
{
    @BindView(R.id.iv_show_case)
    ImageView iv_show_case;
    @BindView(R.id.rl_show_case)
    RelativeLayout rlShowCase;
    @BindView(R.id.cv_video_case)
    CardView cv_video_case;
    @BindView(R.id.basic_button2)
    View bottom;
    @BindView(R.id.layout_video_view)
    RelativeLayout mLinearVideo;
    @BindView(R.id.video_loader)
    VideoView mVideoView;
    @BindView(R.id.icon_video_play)
    ImageView mPlayView;
    @BindView(R.id.cv_image_case)
    CardView cv_show_case;

    private String resultPath;
    /**
     * Decides which card is shown and which layout listener is installed in onCreateView.
     */
    boolean isVideo;

    /**
     * The AdManager singleton, set in onCreate and used for the Instagram and Snapchat shares.
     */
    private AdManager shareHelper;

    /**
     * These keys must match the ones read back in onCreate(Bundle). A missing path leaves
     * resultPath null.
     */
    public static Bundle createArguments(String resultPath, boolean isVideo) 
    {
        Bundle bundle = new Bundle();
        bundle.putString("result_path", resultPath);
        bundle.putBoolean("is_video", isVideo);
        return bundle;
    }

    /**
     * Created in onCreateView and destroyed in onDestroyView.
     */
    AdView adView;
    @BindView(R.id.adContainerView)
    RelativeLayout adContainerView;

    public void updateAdVisibility() 
    {
        // The ad container is shown only if the host reports a connection at the moment this is
        // called. The cast assumes the host is a BaseActivity.
        if (((BaseActivity) getActivity()).isNetworkConnected())
            adContainerView.setVisibility(View.VISIBLE);
        else
            adContainerView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {

        // The host is told it is ready before the layout is inflated.
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).onReady();
        else if (getActivity() instanceof SubActivity)
            ((SubActivity) getActivity()).onReady();


        View view = inflater.inflate(R.layout.fragment_share, container, false);
        // Must run before any bound field is used below; a required view missing from the layout
        // makes the binding throw.
        ButterKnife.bind(this, view);
        if (getActivity() instanceof BaseActivity) 
        {
            ((BaseActivity) getActivity()).showActionBar();
            ((BaseActivity) getActivity()).setTitleText("Share");
            ((BaseActivity) getActivity()).setDoneIcon(R.drawable.ic_home);
            ((BaseActivity) getActivity()).main_layout.setBackgroundColor(getResources().getColor(R.color.white));
            ((BaseActivity) getActivity()).setActionBarColor(R.color.transparent);
        }

        // init views, set ad etc
        adView = new AdView(getActivity());
        // The ad unit id is set before the banner is loaded.
        adView.setAdUnitId(getString(R.string.add_id));
        adContainerView.addView(adView);
        AdManager.getInstance().loadBanner(getActivity(), adView);
        updateAdVisibility();

        com.development.ratelib.AppRate.monitor(getActivity());
        // Both cards start hidden; the image card becomes visible only on the image branch.
        cv_show_case.setVisibility(View.INVISIBLE);
        cv_video_case.setVisibility(isVideo ? View.VISIBLE : View.INVISIBLE);
        if (isVideo) 
        {
            cv_show_case.setVisibility(View.INVISIBLE);
            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() 
            {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) 
                {
                    // Runs once the path set in the layout listener has been prepared.
                    adjustVideoSize(mediaPlayer);
                }
            });

            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
            {
                @Override
                public void onCompletion(MediaPlayer mp) 
                {
                    resetVideoToStart();
                }
            });

            mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() 
            {
                public boolean onError(MediaPlayer player, int what, int extra) 
                {
                    // Returning false marks the error as unhandled, so default handling applies.
                    return false;
                }
            });

            // onSingleTapConfirmed fires only after the double-tap window has passed, so a double
            // tap does not toggle playback.
            final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() 
            {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) 
                {
                    toggleVideoPlayback();
                    return true;
                }
            });

            mVideoView.setOnTouchListener(new View.OnTouchListener() 
            {
                public boolean onTouch(View v, MotionEvent event) 
                {
                    gestureDetector.onTouchEvent(event);
                    // Every touch is consumed, so the VideoView's own touch handling never runs.
                    return true;
                }
            });

            // load the video once the container has been laid out
            mLinearVideo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() 
            {
                @Override
                public void onGlobalLayout() 
                {
                    // Before API 16 the removal method had the older name. The listener is removed
                    // on its first call, so the path is set only once.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        mLinearVideo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    else
                        mLinearVideo.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // The video is prepared in the background and then reaches onPrepared, which
                    // sizes and starts it.
                    mVideoView.setVideoPath(resultPath);
                    mVideoView.requestFocus();
                }
            });
        } 
        else 
        {
            cv_show_case.setVisibility(View.VISIBLE);
            rlShowCase.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() 
            {
                @Override
                public void onGlobalLayout() 
                {

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        rlShowCase.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    else
                        rlShowCase.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // this view 's width and height
                    int width = rlShowCase.getMeasuredWidth();
                    int height = rlShowCase.getMeasuredHeight();

                    AspectRatioUtils aspectRatioUtils = AspectRatioUtils.getInstance();
                    Bitmap copy;

                    // If loading returns null, no image is shown and the frame keeps its laid-out
                    // size.
                    Bitmap originalBitmap = aspectRatioUtils.loadBitmap(resultPath);
                    if (originalBitmap != null) 
                    {
                        // Width over height; for example, a 1080x1920 image gives 0.5625.
                        float ratio = (float) (originalBitmap.getWidth()) / (float) (originalBitmap.getHeight());
                        Point size = AspectRatioUtils.fit(ratio, new Point(width, height));
                        // A mutable copy is displayed so that the original can be recycled right
                        // after.
                        copy = originalBitmap.copy(originalBitmap.getConfig(), true);

                        iv_show_case.setImageBitmap(copy);
                        originalBitmap.recycle();

                        // The frame is resized to the fitted size, and requestLayout applies the
                        // change.
                        rlShowCase.getLayoutParams().width = size.x;
                        rlShowCase.getLayoutParams().height = size.y;
                        rlShowCase.requestLayout();
                    }
                }
            });
        }

        return view;
    }

    private void adjustVideoSize(MediaPlayer mp) 
    {
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        float videoProportion = (float) videoWidth / (float) videoHeight;

        int screenWidth = mLinearVideo.getWidth();
        int screenHeight = mLinearVideo.getHeight();
        float screenProportion = (float) screenWidth / (float) screenHeight;

        ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();

        // Fits the video inside the container while keeping its shape. A 1920x1080 video (about
        // 1.78) in a 1000x1000 container is wider, giving 1000x562. A 720x1280 video (0.5625)
        // gives 562x1000.
        if (videoProportion > screenProportion) 
        {
            lp.width = screenWidth;
            lp.height = (int) ((float) screenWidth / videoProportion);
        } 
        else 
        {
            lp.width = (int) (videoProportion * (float) screenHeight);
            lp.height = screenHeight;
        }
        mVideoView.setLayoutParams(lp);

        // The play icon is hidden because playback starts automatically once prepared.
        mPlayView.setVisibility(View.INVISIBLE);
        mVideoView.start();
    }

    private void toggleVideoPlayback() 
    {
        // The icon is shown while paused and hidden while playing.
        if (mVideoView.isPlaying()) 
        {
            mPlayView.setVisibility(View.VISIBLE);
            mVideoView.pause();
        } 
        else 
        {
            mPlayView.setVisibility(View.GONE);
            mVideoView.start();
        }
    }

    private void resetVideoToStart() 
    {
        // The video is rewound without restarting, so the visible play icon invites a tap to
        // replay.
        mPlayView.setVisibility(View.VISIBLE);
        cv_video_case.invalidate();
        mVideoView.seekTo(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle. A missing key leaves resultPath null and isVideo false.
        resultPath = getArguments().getString("result_path");
        isVideo = getArguments().getBoolean("is_video");

        shareHelper = AdManager.getInstance();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The AdView is released before super tears down the view.
        adView.destroy();
        super.onDestroyView();
    }

    /**
     * Set by onClick and cleared by the delayed runnable in unlockClick; both run on the main
     * thread.
     */
    boolean clickLocked = false;
    /**
     * Per instance, so a recreated fragment can ask for a rating again.
     */
    boolean rateDialogShown = false;

    /**
     * Handles clicks on the share buttons.
     */
    @OnClick
    protected void onClick(View view) 
    {
        // A click within 500 ms of the last one is dropped; the lock is cleared whatever the
        // share result.
        if (clickLocked) return;
        clickLocked = true;
        handleShareClick(view);
        unlockClick();
    }

    private void handleShareClick(View view) 
    {
        // Any ids other than these three fall through and do nothing.
        switch (view.getId()) 
        {
            case R.id.more:
                try 
                {
                    AdManager.shareGeneric(getActivity(), resultPath, null);
                } catch (Exception e) 
                {
                    // Failures of the generic share are only logged.
                    Log.e("share_error", e.getMessage());

                }
                break;
            case R.id.insta:
                shareHelper.shareInstagram(getActivity(), resultPath, bottom);

                break;

            case R.id.snapchat:
                shareHelper.shareSnapchat(getActivity(), resultPath, bottom);
                break;

        }


    }

    public void unlockClick() 
    {
        // This Handler is tied to the calling thread's looper, which is the main thread when
        // called from a click, so the lock is cleared on the same thread that reads it.
        new Handler().postDelayed(new Runnable() 
        {
            @Override
            public void run() 
            {
                clickLocked = false;
            }
        }, 500);
    }

    public void restartToMain() 
    {

        Intent intent = new Intent(getActivity(), MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward and closes the activities above it;
        // the current activity is then finished if it is still attached.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }

    }

    public void showRateOrExit() 
    {
        // The first call on an unrated app shows the rate dialog. Any later call, or any call once
        // the app is rated, leaves the screen instead.
        if (!RateManager.getInstance().isRated(getActivity()) && !rateDialogShown) 
        {
            com.development.ratelib.AppRate.showRateDialog(getActivity());
            rateDialogShown = true;
        } 
        else 
        {
            // Inside MainActivity this only pops the fragment; any other host is finished.
            if (getActivity() instanceof MainActivity) 
            {
                getActivity().getSupportFragmentManager().popBackStack();
            } 
            else 
            {
                getActivity().finish();
            }
        }
    }
}
