package com.quanerix.sagastorymaker.widgets;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quanerix.sagastorymaker.h.FrameAnimator;
import com.quanerix.sagastorymaker.listeners.PlaybackListener;
import com.quanerix.sagastorymaker.model.MenuItem2;
import com.quanerix.sagastorymaker.model.TrackSelection;

/**
 * Holds a template's layers (as the direct child of a CustomFrameLayout) and plays the template's
 * animation over them with a FrameAnimator. ANIM_1 to ANIM_9 map to FrameAnimator's effects;
 * any other animation moves nothing.
 */
public class AnimFrameLayout extends FrameLayout {

    FrameAnimator frameAnimator;
    AnimatorSet currentSet;
    MenuItem2.Animation currentAnimation = MenuItem2.Animation.ANIM_0;
    /**
     * Loop time in milliseconds.
     */
    int currentDuration = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable noAnimationEnd;

    public AnimFrameLayout(Context context) {
        super(context);
    }

    public AnimFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentAnimation(MenuItem2.Animation animation) {
        currentAnimation = animation;
    }

    /**
     * Takes effect at the next playAnimation call.
     */
    public void setCurrentDuration(int duration) {
        currentDuration = duration;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    /**
     * Loops the current animation with the current duration.
     */
    public void playAnimation() {
        playAnimation(new TrackSelection(false, currentAnimation, currentDuration), null);
    }

    /**
     * With selection.save true the animation runs once over selection.duration milliseconds
     * and the listener gets FrameAnimator's save callbacks (onReset at the start,
     * onProgress(duration) at the end). With false it loops.
     */
    public void playAnimation(TrackSelection selection, PlaybackListener listener) {
        stopAnimation();
        if (frameAnimator == null) {
            frameAnimator = new FrameAnimator(this);
        }
        switch (selection.animation) {
            case ANIM_1:
                currentSet = frameAnimator.startSlideVertical(selection, listener);
                break;
            case ANIM_2:
                // ANIM_2, ANIM_5 and ANIM_7 start their set even when it is empty, so their
                // callbacks always come.
                currentSet = frameAnimator.startSlideVerticalPair(selection, listener);
                return;
            case ANIM_3:
                currentSet = frameAnimator.startSlideHorizontal(selection, listener);
                break;
            case ANIM_4:
                currentSet = frameAnimator.startImageZoom(selection, listener);
                break;
            case ANIM_5:
                currentSet = frameAnimator.startImageScale(selection, listener);
                return;
            case ANIM_6:
                currentSet = frameAnimator.startCrossSlide(selection, listener);
                break;
            case ANIM_7:
                currentSet = frameAnimator.startSlideHorizontalPair(selection, listener);
                return;
            case ANIM_8:
                // startTransitionFade falls back to runSafeMode itself.
                currentSet = frameAnimator.startTransitionFade(selection, listener);
                return;
            case ANIM_9:
                currentSet = frameAnimator.startOverlaySlide(selection, listener);
                break;
            default:
                playWithoutAnimation(selection, listener);
                return;
        }
        // A set left unstarted means the template lacks the views that effect moves.
        if (!currentSet.isStarted()) {
            frameAnimator.runSafeMode();
        }
    }

    /**
     * Sends the callbacks runSafeMode would send, for animations FrameAnimator has no effect for.
     */
    private void playWithoutAnimation(final TrackSelection selection, final PlaybackListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStop();
        if (selection.save) {
            listener.onReset();
            noAnimationEnd = new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                    listener.onProgress(selection.duration);
                }
            };
            handler.postDelayed(noAnimationEnd, selection.duration);
        }
    }

    /**
     * Cancels the running effect without sending its end callbacks.
     */
    public void stopAnimation() {
        if (currentSet != null) {
            currentSet.removeAllListeners();
            currentSet.cancel();
            currentSet = null;
        }
        if (noAnimationEnd != null) {
            handler.removeCallbacks(noAnimationEnd);
            noAnimationEnd = null;
        }
    }

    /**
     * CustomFrameLayout drops the layers on detach; their animators stop with them.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    /**
     * Stops and releases the animator and removes the layers.
     */
    public void reset() {
        stopAnimation();
        if (frameAnimator != null) {
            frameAnimator.release();
            frameAnimator = null;
        }
        removeAllViews();
    }
}
