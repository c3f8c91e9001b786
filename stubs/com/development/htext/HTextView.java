// Stand-in for the unserved library com.development.htext (HTextView), written for this project.
package com.development.htext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView whose text animates in when animateText is called. */
public abstract class HTextView extends TextView {

    public HTextView(Context context) {
        super(context);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void animateText(CharSequence text);
}
