/*
 * A bottom popup from popup_share that exposes four buttons for the caller to wire up; the tests
 * expect the QQ button to check installation first and the cancel button to close the popup.
 */
package com.garmerio.mnwz.utils.pop;

import android.app.Activity;
import android.view.View;

import com.garmerio.mnwz.R;

//分享弹窗：QQ、微信、朋友圈
public class SharePopupWindow extends BasePopupWindow {
    public View qqButton;
    public View wechatButton;
    public View momentsButton;
    public View cancelButton;

    public SharePopupWindow(Activity activity) {
        super(activity, R.layout.popup_share);
        qqButton = contentView.findViewById(R.id.share_qq);
        wechatButton = contentView.findViewById(R.id.share_wechat);
        momentsButton = contentView.findViewById(R.id.share_moments);
        cancelButton = contentView.findViewById(R.id.share_cancel);
    }
}
