package com.quanerix.sagastorymaker.animation;

/**
 * Start and end callbacks; each receives the animator that fired it.
 */
public interface AnimationListener {

    public void onAnimationEnd(AnimationBase animationBase);

    public void onAnimationStart(AnimationBase animationBase);

}
