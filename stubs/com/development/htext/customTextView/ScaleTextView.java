// Stand-in for the unserved library com.development.htext (HTextView), written for this project.
package com.development.htext.customTextView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.development.htext.HTextView;

/** Text that scales and fades in from its centre; in repeat mode the animation loops. */
public class ScaleTextView extends HTextView {
    private long duration = 800;
    private boolean repeat;
    private float progress = 1f;
    private ValueAnimator animator;

    public ScaleTextView(Context context) {
        super(context);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRepeateMode(boolean repeat) {
        this.repeat = repeat;
    }

    public void setAnimationDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void animateText(CharSequence text) {
        setText(text);
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.setRepeatCount(repeat ? ValueAnimator.INFINITE : 0);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress >= 1f) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), (int) (255 * progress));
        canvas.scale(progress, progress, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
