/*
 * Builds and starts Android property animations that move, fade or scale child views of a
 * container, found by tags such as TAG_FRAME0 to TAG_FRAME4, TAG_IMAGE0, TAG_IMG_PARENT0 and
 * TAG_IMAGE_OVERLAY0, with one start method per effect. Each start method copies the track
 * selection's animation, save flag and duration and the playback listener into fields. It then
 * builds a fresh AnimatorSet, wraps it in a SetAnimator kept in mainAnimator, and returns the set.
 * Two shared listeners turn set and child events into PlaybackListener calls: onStop on start,
 * onStart on end, and onDone on each loop, with onReset and onProgress added when saving. Outside
 * save mode, child animators repeat forever, so the set never ends by itself and release is what
 * cancels it.
 */
package com.quanerix.sagastorymaker.h;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.flaviofaria.kenburnsview.Transition;
import com.development.htext.HTextView;
import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.animation.SetAnimator;
import com.quanerix.sagastorymaker.animation.TileSplitAnimator;
import com.quanerix.sagastorymaker.animation.ZoomOutAnimator;
import com.quanerix.sagastorymaker.listeners.PlaybackListener;
import com.quanerix.sagastorymaker.model.MenuItem2;
import com.quanerix.sagastorymaker.model.TrackSelection;
import com.quanerix.sagastorymaker.widgets.CustomFrameLayout;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class FrameAnimator {
    /**
     * Glide options whose placeholder and error image are both set to the no_image drawable in the
     * constructor.
     */
    RequestOptions placeholderOptions;
    /**
     * Glide cross-fade factory with cross-fading turned on, built once in the constructor.
     */
    DrawableCrossFadeFactory crossFadeFactory;
    /**
     * Wraps the set built by the latest start call; release reads it to detach listeners and
     * cancel.
     */
    SetAnimator mainAnimator;
    /**
     * release clears its listener and image path and then sets it to null.
     */
    TileSplitAnimator tileSplitAnimator;
    /**
     * release clears its listener, calls cancelAndRestart(false) and then sets it to null.
     */
    ZoomOutAnimator zoomOutAnimator;
    /**
     * Copied from trackSelection.animation by every start method.
     */
    MenuItem2.Animation animation;
    /**
     * Receiver of all playback callbacks; every callback here first checks it for null except the
     * delayed runnable in runSafeMode.
     */
    PlaybackListener listener = null;
    /**
     * Searched by tag for every frame and image; its parent is also checked in refreshTextFrames.
     */
    private ViewGroup container;
    /**
     * Milliseconds, used as the animator and Ken Burns transition length, as the postDelayed
     * delay, and as the onProgress argument.
     */
    int duration;
    /**
     * Reset to 1 by every start method.
     */
    int currentStep = 1;
    /**
     * When true, each effect plays one pass: no infinite repeat, onReset follows onStop at start,
     * and onProgress(duration) follows onStart at end.
     */
    boolean isSave = false;

    public ArrayList<String> frameTags;

    /**
     * Attached to one child animator in some effects rather than to the set, so only its repeat
     * hook fires, once per loop of that child; the other members do nothing.
     */
    private Animator.AnimatorListener repeatListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        // The two-argument form's default only forwards to the one-argument form, so overriding
        // both here still keeps each event from being handled twice.
        @Override
        public void onAnimationStart(Animator animation, boolean isReverse) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation, boolean isReverse) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        // Never fires in save mode, because the repeat count then stays at zero and the child
        // plays once.
        @Override
        public void onAnimationRepeat(Animator animation) {
            // Text is restarted before onDone, so the listener sees each loop with fresh text
            // animation. For example, with duration 3000 outside save mode, this runs every 3
            // seconds.
            refreshTextFrames();
            if (listener != null) {
                listener.onDone();
            }
        }
    };

    /**
     * Attached to the whole set, so start and end fire once per set. In looping mode the end only
     * comes through a cancel, and release removes this listener before it cancels.
     */
    private Animator.AnimatorListener animationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // Start of the set means playback of the effect has begun, so the listener is told to
            // stop; in save mode it is also reset.
            Log.e("Aniiiim", "save");
            if (listener != null) {

                listener.onStop();
                if (isSave) {
                    listener.onReset();
                }

            }
        }

        // Same body as the one-argument form, so whichever form the platform calls gives the same
        // reporting.
        @Override
        public void onAnimationStart(Animator animation, boolean isReverse) {
            Log.e("Aniiiim", "saveRep");

            if (listener != null) {
                listener.onStop();
                if (isSave) {
                    listener.onReset();

                }

            }
        }

        // In save mode the single pass has finished here; onProgress gets the full duration to
        // report completion.
        @Override
        public void onAnimationEnd(Animator animation) {
            Log.e("Aniiiim", "end");

            if (listener != null) {
                listener.onStart();
                if (isSave) {
                    listener.onProgress(duration);
                }

            }
        }

        // Mirrors the one-argument end so the report does not depend on which overload the
        // platform calls.
        @Override
        public void onAnimationEnd(Animator animation, boolean isReverse) {
            Log.e("Aniiiim", "reverse-end");

            if (listener != null) {
                listener.onStart();
                if (isSave) {
                    listener.onProgress(duration);
                }

            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        // Only onDone is sent here; text frames are refreshed only by repeatListener.
        @Override
        public void onAnimationRepeat(Animator animation) {
            Log.e("animationRepeate", "2");
            if (listener != null) {
                listener.onDone();
            }
        }
    };

    /**
     * container must be non-null, since every start method calls findViewWithTag on it.
     */
    public FrameAnimator(ViewGroup container) {
        this.container = container;
        // Both options are configured on the same instance, so its placeholder and error image are
        // the same drawable.
        placeholderOptions = new RequestOptions();
        placeholderOptions.placeholder(R.drawable.no_image);
        placeholderOptions.error(R.drawable.no_image);
        crossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
    }

    /**
     * Every start method overwrites listener, isSave and duration, so the shared listeners always
     * report against the most recent call. duration comes from trackSelection.duration and is used
     * in milliseconds. If TAG_FRAME0 is missing, the returned set is empty, unstarted and has no
     * listener.
     */
    public AnimatorSet startSlideVertical(TrackSelection trackSelection, PlaybackListener playbackListener) {
        Log.e("reaching", "true");
        currentStep = 1;
        animation = trackSelection.animation;
        listener = playbackListener;
        isSave = trackSelection.save;
        duration = trackSelection.duration;
        Log.e("finalAnimDuration", duration + "");
        AnimatorSet mainAnim = new AnimatorSet();
        mainAnimator = new SetAnimator(mainAnim);

        // Only TAG_FRAME0 is used; any other tagged frame is left as it is.
        ViewGroup frameOne = (ViewGroup) container.findViewWithTag("TAG_FRAME0");
        if (frameOne != null) {
            frameOne.setVisibility(View.VISIBLE);
            // The frame slides down by its own height. getHeight is 0 before layout, so a frame
            // not yet measured would not move.
            ObjectAnimator oneAnimator0 = ObjectAnimator.ofFloat(frameOne, "translationY", 0, frameOne.getHeight());
            // The set listener is added only when the frame exists, so with no frame this call
            // reports nothing.
            mainAnim.addListener(this.animationListener);
            if (!isSave) {
                oneAnimator0.setRepeatCount(ValueAnimator.INFINITE);
            }
            oneAnimator0.addListener(repeatListener);
            // Duration goes on the child here rather than on the set.
            oneAnimator0.setDuration(duration);
            mainAnim.play(oneAnimator0);
            mainAnim.start();
        }


        return mainAnim;
    }

    /**
     * Stands in for the set listener when an effect has nothing to animate, giving the same stop,
     * reset, start and progress sequence. Outside save mode only onStop is sent. new Handler()
     * binds to the calling thread's Looper, so this must run on a thread that has one.
     */
    public void runSafeMode() {
        Log.e("safeModeRun", "true");

        if (listener != null) {

            listener.onStop();

            if (isSave) {

                listener.onReset();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // listener and duration are read when the runnable runs, not when it is
                        // posted, so a start call made meanwhile changes who is notified and with
                        // what value.
                        listener.onStart();
                        listener.onProgress(duration);
                    }
                }, duration);

            }

        }
    }

    public AnimatorSet startSlideVerticalPair(TrackSelection trackSelection, PlaybackListener playbackListener) {
        Log.e("reaching2", "true");
        currentStep = 1;
        animation = trackSelection.animation;
        listener = playbackListener;
        isSave = trackSelection.save;
        duration = trackSelection.duration;
        Log.e("finalAnimDuration", duration + "");
        AnimatorSet mainAnim = new AnimatorSet();
        mainAnimator = new SetAnimator(mainAnim);

        // Both frames are cast to FrameLayout, so a tagged view of another type fails the cast.
        FrameLayout frameOne = (FrameLayout) container.findViewWithTag("TAG_FRAME0");
        FrameLayout frameTwo = (FrameLayout) container.findViewWithTag("TAG_FRAME1");
        if (frameOne != null) {
            frameOne.setVisibility(View.VISIBLE);
            ObjectAnimator oneAnimator0 = ObjectAnimator.ofFloat(frameOne, "translationY", 0, frameOne.getHeight());
            if (!isSave) {
                oneAnimator0.setRepeatCount(ValueAnimator.INFINITE);
            }
            oneAnimator0.setDuration(duration);
            if (frameTwo != null) {
                frameTwo.setVisibility(View.VISIBLE);
                // Frame two moves up by frame one's height, not its own, so both travel the same
                // distance in opposite directions; for example, heights of 600 give 0→600 and
                // 0→-600.
                ObjectAnimator twoAnimator0 = ObjectAnimator.ofFloat(frameTwo, "translationY", 0, -frameOne.getHeight());
                if (!isSave) {
                    twoAnimator0.setRepeatCount(ValueAnimator.INFINITE);
                }
                twoAnimator0.setDuration(duration);
                // Only frame two's animator reports loops; since both share duration and start
                // together, one listener is enough to mark each loop.
                twoAnimator0.addListener(repeatListener);
                mainAnim.playTogether(oneAnimator0, twoAnimator0);
            } else {
                mainAnim.play(oneAnimator0);
            }
        }
        // The listener is added and the set started even when frame one is missing, unlike
        // startSlideVertical.
        mainAnim.addListener(this.animationListener);

        mainAnim.start();


        return mainAnim;
    }

    /**
     * tileSplitAnimator and zoomOutAnimator are set to null after their listeners are cleared, so a
     * second call skips them. mainAnimator is not cleared; the set of the last start call is
     * detached and cancelled again on each call.
     */
    public void release() {
        if (mainAnimator != null) {
            if (mainAnimator.getAnimatorSet() != null) {
                mainAnimator.getAnimatorSet().removeAllListeners();
                mainAnimator.getAnimatorSet().cancel();

                mainAnimator.setListener(null);

            }

        }


        if (tileSplitAnimator != null) {
            tileSplitAnimator.setListener(null);

            tileSplitAnimator.setImagePath(null);
            tileSplitAnimator = null;
        }

        if (zoomOutAnimator != null) {
            zoomOutAnimator.setListener(null);

            zoomOutAnimator.cancelAndRestart(false);
            zoomOutAnimator = null;

        }

    }

    /**
     * Frames 0 and 2 slide down, frames 1 and 4 slide up and frame 3 slides left, each by its own
     * height or width.
     */
    public AnimatorSet startSlideHorizontal(TrackSelection trackSelection, PlaybackListener playbackListener) {
        Log.e("reaching2", "true");
        currentStep = 1;
        animation = trackSelection.animation;
        listener = playbackListener;
        isSave = trackSelection.save;
        duration = trackSelection.duration;
        Log.e("finalAnimDuration", duration + "");
        AnimatorSet mainAnim = new AnimatorSet();
        mainAnimator = new SetAnimator(mainAnim);


        FrameLayout frameOne = (FrameLayout) container.findViewWithTag("TAG_FRAME0");
        FrameLayout frameTwo = (FrameLayout) container.findViewWithTag("TAG_FRAME1");
        FrameLayout frameThree = (FrameLayout) container.findViewWithTag("TAG_FRAME2");
        FrameLayout frameFour = (FrameLayout) container.findViewWithTag("TAG_FRAME3");
        FrameLayout frameFive = (FrameLayout) container.findViewWithTag("TAG_FRAME4");
        ObjectAnimator oneAnimator0 = null, oneAnimator1 = null, oneAnimator2 = null;
        ObjectAnimator twoAnimator0 = null, twoAnimator1 = null;
        if (frameOne != null) {
            frameOne.setVisibility(View.VISIBLE);
            oneAnimator0 = ObjectAnimator.ofFloat(frameOne, "translationY", 0, frameOne.getHeight());
            if (!isSave) {
                oneAnimator0.setRepeatCount(ValueAnimator.INFINITE);
            }

        }

        if (frameTwo != null) {
            frameTwo.setVisibility(View.VISIBLE);
            oneAnimator1 = ObjectAnimator.ofFloat(frameTwo, "translationY", 0, -frameTwo.getHeight());
            if (!isSave) {
                oneAnimator1.setRepeatCount(ValueAnimator.INFINITE);
            }

        }

        if (frameThree != null) {
            frameThree.setVisibility(View.VISIBLE);
            oneAnimator2 = ObjectAnimator.ofFloat(frameThree, "translationY", 0, frameThree.getHeight());
            if (!isSave) {
                oneAnimator2.setRepeatCount(ValueAnimator.INFINITE);
            }

        }
        if (frameFour != null) {
            frameFour.setVisibility(View.VISIBLE);
            twoAnimator0 = ObjectAnimator.ofFloat(frameFour, "translationX", 0, -frameFour.getWidth());
            if (!isSave) {
                twoAnimator0.setRepeatCount(ValueAnimator.INFINITE);
            }
        }
        if (frameFive != null) {
            frameFive.setVisibility(View.VISIBLE);
            twoAnimator1 = ObjectAnimator.ofFloat(frameFive, "translationY", 0, -frameFive.getHeight());
            if (!isSave) {
                twoAnimator1.setRepeatCount(ValueAnimator.INFINITE);
            }
        }


        // No repeatListener is attached in this effect, so loops produce no onDone and no text
        // refresh.
        mainAnim.addListener(this.animationListener);
        // AnimatorSet.setDuration applies the value to every child, so none of the child animators
        // sets its own.
        mainAnim.setDuration(duration);
        // All five frames must be present, or the set is never started and the frames made visible
        // above are hidden again.
        if (oneAnimator0 != null && oneAnimator1 != null && oneAnimator2 != null &&
                twoAnimator0 != null && twoAnimator1 != null) {
            mainAnim.playTogether(oneAnimator0, oneAnimator1, oneAnimator2, twoAnimator0, twoAnimator1);
            mainAnim.start();
        }
        hideFramesIfNotStarted(mainAnim);


        return mainAnim;
    }

    /**
     * A template with fewer frames than an effect moves leaves the set unstarted; the frames made
     * visible for it would then hide the photos for good, so they are hidden again.
     */
    private void hideFramesIfNotStarted(AnimatorSet set) {
        if (!set.isStarted()) {
            // All five frame tags are checked whatever the effect used, so frames that an effect
            // never made visible are set INVISIBLE as well.
            for (int i = 0; i < 5; i++) {
                View frame = container.findViewWithTag("TAG_FRAME" + i);
                if (frame != null) {
                    frame.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Passes each entry of textViews that is an HTextView its own current text through
     * animateText. This does nothing unless the container's parent is a CustomFrameLayout with a
     * non-null textViews. It is called from repeatListener, so it runs once per loop.
     */
    public void refreshTextFrames() {


        if (container != null && container.getParent() instanceof CustomFrameLayout) {
            if (((CustomFrameLayout) container.getParent()).textViews != null) {
                // The parent is cast again on each pass, so the list size is read fresh every
                // iteration.
                for (int i = 0; i < ((CustomFrameLayout) container.getParent()).textViews.size(); i++) {
                    TextView textView = ((CustomFrameLayout) container.getParent()).textViews.get(i);
                    // Plain TextViews in the list are skipped; only HTextView entries restart
                    // their animation.
                    if (textView instanceof HTextView) {

                        ((HTextView) textView).animateText(((HTextView) textView).getText());


                    }
                }
            }
        }

    }

    public AnimatorSet startImageZoom(TrackSelection trackSelection, PlaybackListener playbackListener) {
        Log.e("reaching2", "true");
        currentStep = 1;
        animation = trackSelection.animation;
        listener = playbackListener;
        isSave = trackSelection.save;
        duration = trackSelection.duration;
        Log.e("finalAnimDuration", duration + "");
        AnimatorSet mainAnim = new AnimatorSet();
        mainAnimator = new SetAnimator(mainAnim);

        // Uses TAG_FRAME0 and TAG_FRAME2; TAG_FRAME1 is left untouched.
        FrameLayout frameOne = (FrameLayout) container.findViewWithTag("TAG_FRAME0");
        FrameLayout frameTwo = (FrameLayout) container.findViewWithTag("TAG_FRAME2");
        ObjectAnimator oneAnimator0 = null, twoAnimator0 = null;
        if (frameOne != null) {
            frameOne.setVisibility(View.VISIBLE);
            // Frame 0 slides right by its width while frame 2 slides left by its own, opening in
            // opposite directions.
            oneAnimator0 = ObjectAnimator.ofFloat(frameOne, "translationX", 0, frameOne.getWidth());
            if (!isSave) {
                oneAnimator0.setRepeatCount(ValueAnimator.INFINITE);
            }
        }

        if (frameTwo != null) {
            frameTwo.setVisibility(View.VISIBLE);
            twoAnimator0 = ObjectAnimator.ofFloat(frameTwo, "translationX", 0, -frameTwo.getWidth());
            if (!isSave) {
                twoAnimator0.setRepeatCount(ValueAnimator.INFINITE);
            }
            // Frame 2's animator drives the per-loop onDone and text refresh.
            twoAnimator0.addListener(repeatListener);
        }

        mainAnim.addListener(this.animationListener);
        mainAnim.setDuration(duration);
        // Both frames are needed; if either is missing, the set stays unstarted and
        // hideFramesIfNotStarted hides the frames.
        if (oneAnimator0 != null && twoAnimator0 != null) {
            mainAnim.playTogether(oneAnimator0, twoAnimator0);
            mainAnim.start();
        }
        hideFramesIfNotStarted(mainAnim);


        return mainAnim;
    }

    public AnimatorSet startImageScale(TrackSelection trackSelection, PlaybackListener playbackListener) {
        Log.e("reaching2", "true");
        currentStep = 1;
        animation = trackSelection.animation;
        listener = playbackListener;
        isSave = trackSelection.save;
        duration = trackSelection.duration;
        Log.e("finalAnimDuration", duration + "");
        AnimatorSet mainAnim = new AnimatorSet();
        mainAnimator = new SetAnimator(mainAnim);

        // The image is not null-checked before being used as the animation target.
        PhotoView imageView = (PhotoView) container.findViewWithTag("TAG_IMAGE0");
        // X and Y both grow from 1 to 2.5 around the view's pivot; for example, a 400 px wide view
        // ends drawn at 1000 px.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 2.5f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 2.5f);
        // Outside save mode each loop restarts at scale 1, the default repeat mode; no
        // repeatListener is attached here.
        if (!isSave) {
            scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        mainAnim.setDuration(duration);
        mainAnim.addListener(this.animationListener);
        mainAnim.playTogether(scaleXAnimator, scaleYAnimator);
        mainAnim.start();

        return mainAnim;
    }

    /**
     * Each of four frames moves diagonally by its own size: frame 0 up-left, frame 1 up-right,
     * frame 2 down-left and frame 3 down-right.
     */
    public AnimatorSet startCrossSlide(TrackSelection trackSelection, PlaybackListener playbackListener) {
        Log.e("reaching2", "true");
        currentStep = 1;
        animation = trackSelection.animation;
        listener = playbackListener;
        isSave = trackSelection.save;
        duration = trackSelection.duration;
        Log.e("finalAnimDuration", duration + "");
        Log.e("isSave", isSave + "");
        AnimatorSet mainAnim = new AnimatorSet();
        mainAnimator = new SetAnimator(mainAnim);

        FrameLayout frameOne = (FrameLayout) container.findViewWithTag("TAG_FRAME0");
        FrameLayout frameTwo = (FrameLayout) container.findViewWithTag("TAG_FRAME1");
        FrameLayout frameThree = (FrameLayout) container.findViewWithTag("TAG_FRAME2");
        FrameLayout frameFour = (FrameLayout) container.findViewWithTag("TAG_FRAME3");
        ObjectAnimator oneAnimator0 = null, oneAnimator1 = null, oneAnimator2 = null, oneAnimator3 = null, twoAnimator0 = null, twoAnimator1 = null, twoAnimator2 = null, threeAnimator0 = null;
        if (frameOne != null) {
            frameOne.setVisibility(View.VISIBLE);
            // For a 500×400 frame, this pair ends with the frame at translation (-500, -400).
            oneAnimator0 = ObjectAnimator.ofFloat(frameOne, "translationY", 0, -frameOne.getHeight());
            oneAnimator1 = ObjectAnimator.ofFloat(frameOne, "translationX", 0, -frameOne.getWidth());
            if (!isSave) {
                oneAnimator0.setRepeatCount(ValueAnimator.INFINITE);
                oneAnimator1.setRepeatCount(ValueAnimator.INFINITE);
            }
        }

        if (frameTwo != null) {
            frameTwo.setVisibility(View.VISIBLE);

            oneAnimator2 = ObjectAnimator.ofFloat(frameTwo, "translationY", 0, -frameTwo.getHeight());
            oneAnimator3 = ObjectAnimator.ofFloat(frameTwo, "translationX", 0, frameTwo.getWidth());
            if (!isSave) {

                oneAnimator2.setRepeatCount(ValueAnimator.INFINITE);
                oneAnimator3.setRepeatCount(ValueAnimator.INFINITE);
            }
        }

        if (frameThree != null) {
            frameThree.setVisibility(View.VISIBLE);
            twoAnimator0 = ObjectAnimator.ofFloat(frameThree, "translationY", 0, frameThree.getHeight());
            twoAnimator1 = ObjectAnimator.ofFloat(frameThree, "translationX", 0, -frameThree.getWidth());
            if (!isSave) {

                twoAnimator0.setRepeatCount(ValueAnimator.INFINITE);
                twoAnimator1.setRepeatCount(ValueAnimator.INFINITE);
            }

        }
        if (frameFour != null) {
            frameFour.setVisibility(View.VISIBLE);
            twoAnimator2 = ObjectAnimator.ofFloat(frameFour, "translationY", 0, frameFour.getHeight());
            threeAnimator0 = ObjectAnimator.ofFloat(frameFour, "translationX", 0, frameFour.getWidth());
            if (!isSave) {

                twoAnimator2.setRepeatCount(ValueAnimator.INFINITE);
                threeAnimator0.setRepeatCount(ValueAnimator.INFINITE);
            }
        }


        mainAnim.addListener(this.animationListener);
        mainAnim.setDuration(duration);
        // All eight animators, two per frame, must exist before the set plays; otherwise it stays
        // unstarted and the frames are hidden.
        if (oneAnimator0 != null && oneAnimator2 != null && twoAnimator0 != null && twoAnimator2 != null && oneAnimator1 != null && oneAnimator3 != null && twoAnimator1 != null && threeAnimator0 != null) {
            mainAnim.playTogether(oneAnimator0, oneAnimator2, twoAnimator0, twoAnimator2, oneAnimator1, oneAnimator3, twoAnimator1, threeAnimator0);
            mainAnim.start();
        }
        hideFramesIfNotStarted(mainAnim);


        return mainAnim;
    }

    /**
     * Frame one slides left by its width while frame two slides right by frame one's width, so
     * they part by equal amounts.
     */
    public AnimatorSet startSlideHorizontalPair(TrackSelection trackSelection, PlaybackListener playbackListener) {
        Log.e("reaching2", "true");
        currentStep = 1;
        animation = trackSelection.animation;
        listener = playbackListener;
        isSave = trackSelection.save;
        duration = trackSelection.duration;
        Log.e("finalAnimDuration", duration + "");
        AnimatorSet mainAnim = new AnimatorSet();
        mainAnimator = new SetAnimator(mainAnim);

        FrameLayout frameOne = (FrameLayout) container.findViewWithTag("TAG_FRAME0");
        FrameLayout frameTwo = (FrameLayout) container.findViewWithTag("TAG_FRAME1");
        if (frameOne != null) {
            frameOne.setVisibility(View.VISIBLE);
            ObjectAnimator oneAnimator0 = ObjectAnimator.ofFloat(frameOne, "translationX", 0, -frameOne.getWidth());
            if (!isSave) {
                oneAnimator0.setRepeatCount(ValueAnimator.INFINITE);
            }
            oneAnimator0.setDuration(duration);

            if (frameTwo != null) {
                frameTwo.setVisibility(View.VISIBLE);
                ObjectAnimator twoAnimator0 = ObjectAnimator.ofFloat(frameTwo, "translationX", 0, frameOne.getWidth());
                if (!isSave) {
                    twoAnimator0.setRepeatCount(ValueAnimator.INFINITE);
                }
                twoAnimator0.setDuration(duration);
                // Frame two's animator carries the loop reporting, as in the vertical pair.
                twoAnimator0.addListener(repeatListener);
                mainAnim.playTogether(oneAnimator0, twoAnimator0);
            } else {
                mainAnim.play(oneAnimator0);
            }
        }

        // Added after the animators and started even when frame one is missing, as in
        // startSlideVerticalPair.
        mainAnim.addListener(this.animationListener);

        mainAnim.start();


        return mainAnim;
    }

    public AnimatorSet startTransitionFade(TrackSelection trackSelection, PlaybackListener playbackListener) {
        Log.e("reaching8", "true");
        // Stays true unless a fade frame is found, so runSafeMode supplies the callbacks whenever
        // nothing is faded, including when the image parent is missing.
        boolean safeMode = true;
        currentStep = 1;
        animation = trackSelection.animation;
        listener = playbackListener;
        isSave = trackSelection.save;
        duration = trackSelection.duration;
        Log.e("finalAnimDuration", duration + "");
        AnimatorSet mainAnim = new AnimatorSet();
        mainAnimator = new SetAnimator(mainAnim);
        // The Ken Burns view must be the first child of this parent; any other first child is
        // treated as having no image.
        FrameLayout imageParent = (FrameLayout) container.findViewWithTag("TAG_IMG_PARENT0");
        if (imageParent != null) {

            KenBurnsView imageView;
            if (imageParent.getChildAt(0) instanceof KenBurnsView) {
                imageView = (KenBurnsView) imageParent.getChildAt(0);
            } else {
                imageView = null;
            }


            if (imageView != null) {
                // Counts transition starts so the save callbacks run only on the first one
                int[] counter = {0};

                // The transition listener is installed only in save mode; outside it, this effect
                // sends no playback callbacks unless runSafeMode runs.
                if (isSave) {

                    imageView.setTransitionListener(new KenBurnsView.TransitionListener() {
                        @Override
                        public void onTransitionStart(Transition transitionDrawable) {

                            // Only the first transition start sends onStop and onReset and
                            // schedules onStart with onProgress after duration ms; later
                            // transitions only raise the count.
                            if (counter[0] == 0) {
                                Log.e("Transition", "start");
                                if (listener != null) {

                                    listener.onStop();

                                    if (isSave) {

                                        listener.onReset();

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                if (listener != null) {

                                                    listener.onStart();

                                                    if (isSave) {
                                                        listener.onProgress(duration);
                                                    }

                                                }


                                            }
                                        }, duration);

                                    }

                                }


                            }
                            // Incremented on every transition start, including the first, so the
                            // value is 1 after the first transition begins.
                            counter[0] = counter[0] + 1;

                        }

                        @Override
                        public void onTransitionEnd(Transition transitionDrawable) {

                            // The count only triggers a log at 4 and changes no state.
                            if (counter[0] == 4) {
                                Log.e("Transition", "stop");

                            }


                        }
                    });
                }

                // Each Ken Burns pan or zoom lasts duration ms with ease-in-out pacing, set
                // outside save mode as well.
                imageView.setTransitionGenerator(new RandomTransitionGenerator(duration, new AccelerateDecelerateInterpolator()));
            }


            FrameLayout fadeFrame = (FrameLayout) container.findViewWithTag("TAG_FRAME1");
            if (fadeFrame != null) {
                fadeFrame.setVisibility(View.VISIBLE);
                // Fades the frame from opaque to transparent, revealing what lies beneath it. The
                // fade has no repeat, so it plays once even outside save mode.
                ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(fadeFrame, "alpha", 1f, 0f);
                mainAnim.setDuration(duration);
                // animationListener is not attached in this effect, so the set's own start and end
                // report nothing.
                mainAnim.play(fadeAnimator);
                safeMode = false;
            }


            // Started even when no fade frame was found, in which case the set is empty and
            // runSafeMode also runs.
            mainAnim.start();
        }

        if (safeMode) {
            runSafeMode();
        }
        return mainAnim;
    }

    public AnimatorSet startOverlaySlide(TrackSelection trackSelection, PlaybackListener playbackListener) {
        Log.e("reaching8", "true");

        currentStep = 1;
        animation = trackSelection.animation;
        listener = playbackListener;
        isSave = trackSelection.save;
        duration = trackSelection.duration;
        Log.e("finalAnimDuration", duration + "");
        AnimatorSet mainAnim = new AnimatorSet();
        mainAnimator = new SetAnimator(mainAnim);

        // Only this one overlay image is used; if it is missing, the set is returned unstarted and
        // nothing is reported.
        ImageView animationImage = (ImageView) container.findViewWithTag("TAG_IMAGE_OVERLAY0");

        if (animationImage != null) {
            // setX(width) puts the view one width to the right before the animator drives
            // translationX from width back to 0. For example, with left at 0 and width 300,
            // translationX starts at 300 and ends at 0, sliding the image in from the right.
            animationImage.setX(animationImage.getWidth());
            ObjectAnimator oneAnimator0 = ObjectAnimator.ofFloat(animationImage,
                    "translationX", animationImage.getWidth(), 0);
            oneAnimator0.setDuration(duration);
            if (!isSave) {
                // RESTART makes each loop jump back to the off-screen start instead of sliding
                // back out.
                oneAnimator0.setRepeatMode(ValueAnimator.RESTART);
                oneAnimator0.setRepeatCount(ValueAnimator.INFINITE);
            }
            // The set listener gives the usual start and end callbacks, but there is no
            // repeatListener, so loops send no onDone.
            mainAnim.addListener(this.animationListener);

            mainAnim.play(oneAnimator0);
            mainAnim.start();
        }
        return mainAnim;
    }


}
