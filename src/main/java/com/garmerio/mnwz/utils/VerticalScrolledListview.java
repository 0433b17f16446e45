/*
 * Shows a list of strings as single-line TextViews, one at a time, and advances every three
 * seconds with the half-second upward slide that the constructor sets.
 */
package com.garmerio.mnwz.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

//竖直滚动的跑马灯，一次一行
public class VerticalScrolledListview extends ViewFlipper {

    public VerticalScrolledListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setFlipInterval(3000);
    }

    /**
     * Offsets are fractions of the view's own height, so slide(1f, 0f) enters from one height
     * below and slide(0f, -1f) leaves one height above.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setData(List<String> list) {
        stopFlipping();
        removeAllViews();
        for (String line : list) {
            TextView textView = new TextView(getContext());
            textView.setText(line);
            textView.setSingleLine(true);
            addView(textView);
        }
        // Flipping was stopped above and stays stopped for zero or one line, so a lone line never
        // animates into itself.
        if (list.size() > 1) {
            startFlipping();
        }
    }
}
