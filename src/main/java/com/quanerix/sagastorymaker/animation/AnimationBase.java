/*
 * Holds the view that subclasses such as ZoomOutAnimator animate.
 */
package com.quanerix.sagastorymaker.animation;

import android.view.View;

public abstract class AnimationBase {

    View view;

}
