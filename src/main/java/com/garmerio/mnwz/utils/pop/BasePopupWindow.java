/*
 * Inflates a layout into a popup that spans the activity's width and wraps its content's height,
 * and showPopup pins it to the bottom of the activity's decor view. Subclasses pass their layout
 * id and look up their buttons in contentView.
 */
package com.garmerio.mnwz.utils.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

//底部弹窗
public class BasePopupWindow extends PopupWindow {
    private Activity activity;
    protected View contentView;

    public BasePopupWindow(Activity activity, int layoutId) {
        // The inflated layout becomes the content view, and the last argument, true, makes the
        // popup focusable.
        super(activity.getLayoutInflater().inflate(layoutId, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        contentView = getContentView();
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
    }

    public void showPopup() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismissPopup() {
        dismiss();
    }
}
