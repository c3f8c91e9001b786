/*
 * Describes a layered layout as plain data. A Layer carries an optional canvas size, geometry,
 * background colour, timing, padding and a list of Element entries, and each Element describes an
 * image, text or animated-text view. Constructors turn string ids into numbers by stripping a
 * prefix and adding a fixed offset, and Timing applies the same idea to its four values. Spacing
 * derives integer padding and margin from a width, height and inset. Values are read back through
 * getters, and the only setters are Timing's.
 */
package com.quanerix.sagastorymaker.model;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * Each constructor fills a different subset of fields. The rest keep Java defaults: null canvas size,
 * timing, padding and background colour, 0 number, false visible.
 */
public class Layer {
    /**
     * Derived from a string id by the two string constructors; for example, "F12" becomes 12 +
     * 1000 = 1012.
     */
    int number;
    /**
     * width and height come from w and h, offsetX from r and offsetY from sc; the timing
     * constructor leaves all four at 0.
     */
    float width, height, offsetX, offsetY;
    Point canvasSize;
    /**
     * Every constructor stores the passed list unchecked, so it may be null.
     */
    ArrayList<Element> elements;
    /**
     * Only the constructor taking lb sets this; the explicit null equals the default.
     */
    String backgroundColor = null;
    Timing timing;
    Padding padding;
    /**
     * Set only by the two boolean constructors, from v.
     */
    boolean visible;

    /**
     * Removing every "F" must leave a valid int, otherwise Integer.parseInt throws
     * NumberFormatException; a null s throws NullPointerException.
     */
    public Layer(String s, int x, int y, float r, float sc, float w, float h, ArrayList<Element> ef) {
        canvasSize = new Point(x, y);
        number = Integer.parseInt(s.replace("F", "")) +1000;
        width = w;
        height = h;
        offsetX = r;
        offsetY = sc;
        elements = ef;
    }

    public Layer(String s, ArrayList<Element> ef, Timing t, Padding p) {
        // Same numbering as the other string constructor. The canvas size is not set here, so getCanvasSize
        // returns null for such a layer.
        number = Integer.parseInt(s.replace("F", "")) +1000;
        elements = ef;
        timing = t;
        padding = p;
    }

    /**
     * Builds an unnumbered layer, so number stays 0; lb is stored as the background colour string
     * without any parsing.
     */
    public Layer(boolean v, int x, int y, float r, float sc, float w, float h, String lb, ArrayList<Element> ef) {
        canvasSize = new Point(x, y);
        visible = v;
        width = w;
        height = h;
        offsetX = r;
        offsetY = sc;
        backgroundColor = lb;
        elements = ef;
    }

    /**
     * Same as the constructor taking lb, but backgroundColor stays null.
     */
    public Layer(boolean v, int x, int y, float r, float sc, float w, float h, ArrayList<Element> ef) {
        canvasSize = new Point(x, y);
        visible = v;
        width = w;
        height = h;
        offsetX = r;
        offsetY = sc;
        elements = ef;
    }

    public Point getCanvasSize() {
        return canvasSize;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getNumber() {
        return number;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }


    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this layer's
     * elements.
     */
    public ArrayList<Element> getElements() {
        return elements;
    }

    /**
     * getAlignmentValue maps these to ints; Normal has no case of its own and falls to the
     * default, 0.
     */
    public enum Alignment {
        Left, Center, Right, Normal
    }

    /**
     * Arguments come in left, top, right, bottom order, which differs from the field declaration
     * order. There are no getters, so only code in this package can read the values.
     */
    public static class Padding {
        int left, right, top, bottom;

        public Padding(int l, int t, int r, int b) {
            this.left = l;
            this.top = t;
            this.right = r;
            this.bottom = b;
        }
    }

    /**
     * Every constructor sets backgroundColor to "#00000000", an ARGB string with zero alpha, which
     * is fully transparent. Fields a constructor skips keep Java defaults, such as a null
     * animation for plain text or a null alignment for images.
     */
    public static class Element {
        ElementType type;
        String fontName;
        String caption;
        String source;
        String textColor;
        String backgroundColor;
        Alignment alignment;
        Animation animation;
        int resourceId;
        boolean mirrored;
        boolean bold;
        boolean italic;
        boolean shadow;
        int fontSize;
        int textSize;
        int width;
        int imageId;

        /**
         * Minimal image element: imageId, width and source stay 0 or null.
         */
        public Element(int resId) {
            backgroundColor = "#00000000";
            type = ElementType.IMAGE_VIEW;
            resourceId = resId;
        }

        /**
         * The caller picks the element type, and this is the only constructor that sets mirrored.
         */
        public Element(ElementType t, boolean mirrored, int resId) {
            backgroundColor = "#00000000";
            this.mirrored = mirrored;
            type = t;
            resourceId = resId;
        }
        public Element(ElementType t, int resId) {
            backgroundColor = "#00000000";
            type = t;
            resourceId = resId;
        }

        /**
         * Removes every "img" from id before parsing, so "img7" becomes 7 + 10000000 = 10000007; a
         * remainder that is not an int throws NumberFormatException.
         */
        public Element(String id, int width, String src, int resId) {
            backgroundColor = "#00000000";
            type = ElementType.IMAGE_VIEW;
            imageId = Integer.parseInt(id.replace("img", "")) + 10000000;
            this.width = width;
            source = src;
            resourceId = resId;
        }

        /**
         * Plain text element: parameter i sets bold and u sets italic. fs and ts fill the separate
         * fontSize and textSize fields, and t is stored as the textColor string.
         */
        public Element(Alignment a, String t, int fs, String ff, boolean i, boolean u, int ts, String cp) {
            backgroundColor = "#00000000";
            type = ElementType.TEXT_VIEW;
            alignment = a;
            textColor = t;
            fontSize = fs;
            fontName = ff;
            bold = i;
            italic = u;
            textSize = ts;
            caption = cp;
        }

        /**
         * Animated text element; this is the only constructor that sets shadow, from sh.
         */
        public Element(Animation anim, boolean sh, Alignment a, String t, int fs, String ff, boolean i, boolean u, int ts, String cp) {
            backgroundColor = "#00000000";
            animation = anim;
            type = ElementType.HTEXT_VIEW;
            alignment = a;
            textColor = t;
            fontSize = fs;
            shadow = sh;
            fontName = ff;
            bold = i;
            italic = u;
            textSize = ts;
            caption = cp;
        }

        /**
         * Same as the constructor above but without sh, so shadow stays false.
         */
        public Element(Animation anim, Alignment a, String t, int fs, String ff, boolean i, boolean u, int ts, String cp) {
            backgroundColor = "#00000000";
            animation = anim;
            type = ElementType.HTEXT_VIEW;
            alignment = a;
            textColor = t;
            fontSize = fs;
            fontName = ff;
            bold = i;
            italic = u;
            textSize = ts;
            caption = cp;
        }

        public boolean isMirrored() {
            return mirrored;
        }

        public boolean isShadow() {
            return shadow;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public ElementType getType() {
            return type;
        }

        public int getImageId() {
            return imageId;
        }

        public int getResourceId() {
            return resourceId;
        }

        /**
         * Only the three text constructors set alignment. For an image element it is null and the
         * switch throws NullPointerException, so call this only on text elements. Left gives 5,
         * Right 6, Center 4 and Normal 0.
         */
        public int getAlignmentValue() {
            switch (alignment) {
                case Left:
                    return 5;
                case Right:
                    return 6;
                case Center:
                    return 4;
                default:
                    return 0;
            }
        }

        public String getTextColor() {
            return textColor;
        }

        public int getFontSize() {
            return fontSize;
        }

        public String getFontName() {
            return fontName;
        }

        public boolean isBold() {
            return bold;
        }

        public boolean isItalic() {
            return italic;
        }

        public String getCaption() {
            return caption;
        }
    }

    /**
     * The constructor trims each string and passes it to the matching setter in the order inTime,
     * outTime, inDelay, outDelay. A null argument throws NullPointerException after the fields
     * before it have been set.
     */
    public static class Timing {
        int inTime, outTime, inDelay, outDelay;

        public Timing(String s1, String s2, String s3, String s4) {
            setInTime(s1.trim());
            setOutTime(s2.trim());
            setInDelay(s3.trim());
            setOutDelay(s4.trim());
        }

        // Single characters are plain values; longer values are "G"-prefixed ids offset by 100000
        public void setInTime(String s) {
            // The constructor trims before this check, but a direct call does not. "7" gives 7 and
            // "G12" gives 12 + 100000 = 100012. A plain "15" also takes the second branch and
            // gives 100015. An empty string reaches parseInt("") and throws NumberFormatException.
            if (s.length() == 1) {
                inTime = Integer.parseInt(s);
            } else {
                inTime = Integer.parseInt(s.replace("G", "")) + 100000;
            }
        }

        /**
         * Same parsing rule as setInTime, writing outTime.
         */
        public void setOutTime(String s) {
            if (s.length() == 1) {
                outTime = Integer.parseInt(s);
            } else {
                outTime = Integer.parseInt(s.replace("G", "")) + 100000;
            }
        }

        /**
         * Same parsing rule as setInTime, writing inDelay.
         */
        public void setInDelay(String s) {
            if (s.length() == 1) {
                inDelay = Integer.parseInt(s);
            } else {
                inDelay = Integer.parseInt(s.replace("G", "")) + 100000;
            }
        }

        /**
         * Same parsing rule as setInTime, writing outDelay.
         */
        public void setOutDelay(String s) {
            if (s.length() == 1) {
                outDelay = Integer.parseInt(s);
            } else {
                outDelay = Integer.parseInt(s.replace("G", "")) + 100000;
            }
        }
    }

    /**
     * Turns a width w, height h and inset s into integer padding and margin; padding on both axes
     * is s rounded.
     */
    public static class Spacing {
        int paddingX, paddingY, marginX, marginY;

        public Spacing(float w, float h, float s) {
            // Math.round rounds halves up, so s = 2.5 gives 3.
            paddingX = Math.round(s);
            paddingY = Math.round(s);
            // half of the height lost when the width shrinks by 2 * s at the same aspect ratio
            float diffY = ((h - ((w - (s * 2)) * h) / w)) / 2;
            // The formula reduces to h * s / w. For w = 100, h = 200 and s = 10 it gives (200 -
            // 160) / 2 = 20, so both margins are 20 while both paddings are 10. With w = 0 the
            // float division gives infinity or NaN, which Math.round turns into an extreme int or
            // 0.
            marginX = Math.round(diffY);
            marginY = Math.round(diffY);
        }

        public int getPaddingX() {
            return paddingX;
        }

        public int getPaddingY() {
            return paddingY;
        }

        public int getMarginX() {
            return marginX;
        }

        public int getMarginY() {
            return marginY;
        }
    }

    /**
     * The shown constructors set IMAGE_VIEW, TEXT_VIEW and HTEXT_VIEW themselves; any other type
     * can only arrive through the two constructors that take an ElementType.
     */
    public enum ElementType {
        OVERLAY, IMAGE_VIEW, KENS_VIEW, TEXT_VIEW, HTEXT_VIEW,
        FRAME_LAYOUT, LINEAR_LAYOUT, CUSTOM_LINEAR_LAYOUT, CONSTRAINT_LAYOUT
    }
}
