// Stand-in for the unserved library com.xiaopo.flying.sticker, written for this project.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A sticker showing text over an optional background drawable. resizeText() sizes the sticker to
 * the text at the maximum text size (in sp).
 */
public class TextSticker extends Sticker {
    private final float scaledDensity;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    private String text = "";
    private int textColor = Color.BLACK;
    private int shadowColor;
    private int alpha = 255;
    private float maxTextSize = 20;
    private Layout.Alignment align = Layout.Alignment.ALIGN_CENTER;
    private int width, height, padding;
    private StaticLayout layout;

    public TextSticker(Context context) {
        this(context, null);
    }

    public TextSticker(Context context, Drawable drawable) {
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.drawable = drawable;
        resizeText();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        layout = null;
    }

    public String getText() {
        return text;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        layout = null;
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Colour of the text's drop shadow; 0 (transparent) draws none. */
    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setMaxTextSize(float size) {
        maxTextSize = size;
    }

    public void setTextAlign(Layout.Alignment align) {
        this.align = align;
        layout = null;
    }

    /** Sets the text size to the maximum and fits the sticker's size to the text. */
    public void resizeText() {
        paint.setTextSize(maxTextSize * scaledDensity);
        padding = (int) (paint.getTextSize() / 3);
        layout = null;
        width = buildLayout().getWidth() + 2 * padding;
        height = buildLayout().getHeight() + 2 * padding;
    }

    /** The text laid out as wide as its widest line (lines break only at newlines). */
    private StaticLayout buildLayout() {
        if (layout == null) {
            float lineWidth = 0;
            for (String line : text.split("\n", -1)) {
                lineWidth = Math.max(lineWidth, paint.measureText(line));
            }
            layout = new StaticLayout(text, paint, Math.max(1, (int) Math.ceil(lineWidth)), align, 1f, 0f, false);
        }
        return layout;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        applyMatrix(canvas);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.setAlpha(alpha);
            drawable.draw(canvas);
        }
        paint.setColor(textColor);
        paint.setAlpha(Color.alpha(textColor) * alpha / 255);
        if (Color.alpha(shadowColor) != 0) {
            paint.setShadowLayer(paint.getTextSize() / 10, 2, 2,
                    (shadowColor & 0xFFFFFF) | (Color.alpha(shadowColor) * alpha / 255 << 24));
        } else {
            paint.clearShadowLayer();
        }
        // Text that grew wider or taller than the box (a new typeface) is scaled down to fit it.
        StaticLayout textLayout = buildLayout();
        float scale = Math.min(1f, Math.min((width - 2f * padding) / textLayout.getWidth(), (height - 2f * padding) / textLayout.getHeight()));
        canvas.translate(width / 2f, height / 2f);
        canvas.scale(scale, scale);
        canvas.translate(-textLayout.getWidth() / 2f, -textLayout.getHeight() / 2f);
        textLayout.draw(canvas);
        canvas.restore();
    }
}
