/*
 * Grows a view to four times its size while fading it out. It then snaps the view back to the
 * stored start scale and alpha, makes it visible and notifies the listener.
 */
package com.quanerix.sagastorymaker.animation;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.view.View;

public class ZoomOutAnimator extends AnimationBase {

    TimeInterpolator interpolator;
    long duration;
    AnimationListener listener;
    float startScaleX;
    float startScaleY;
    float startAlpha;


    public ZoomOutAnimator setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public AnimationListener getListener() {
        return listener;
    }

    public void startAnimation() {

        // The listener set here replaces any earlier one on the view's animator, and interpolator
        // and duration apply to this run.
        view.animate().scaleX(4F).scaleY(4F).alpha(0F).setInterpolator(interpolator).setDuration(duration).setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (getListener() != null)
                    getListener().onAnimationStart(ZoomOutAnimator.this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // The view is reset to startScaleX, startScaleY and startAlpha, so they must hold
                // the values the view should show afterwards.
                view.setVisibility(View.VISIBLE);
                view.setScaleX(startScaleX);
                view.setScaleY(startScaleY);
                view.setAlpha(startAlpha);
                if (getListener() != null)
                    getListener().onAnimationEnd(ZoomOutAnimator.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

    }


    public void cancelAndRestart(boolean start) {
        try {
            if (view != null) {
                // The listener is removed before cancelling, so the end handler neither resets the
                // view nor notifies the listener. With start true, a new run begins from the
                // view's current scale and alpha. Any exception here is ignored.
                view.animate().setListener(null);
                view.animate().cancel();
                view.clearAnimation();
                if (start)
                    startAnimation();
            }
        } catch (Exception ex) {

        }
    }
}
