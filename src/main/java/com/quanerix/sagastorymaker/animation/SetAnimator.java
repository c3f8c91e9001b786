/*
 * Holds an AnimatorSet and a listener for callers to read back. setListener returns this for
 * chaining, and nothing here starts the set.
 */
package com.quanerix.sagastorymaker.animation;

import android.animation.AnimatorSet;

public class SetAnimator extends AnimationBase {

    AnimatorSet animatorSet;
    AnimationListener listener;

    public SetAnimator(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }


    public SetAnimator setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }
}
