/*
 * A bottom popup from popup_share_or_video that exposes its share and video buttons, and the
 * caller wires up their clicks, as CollectFragmentTest drives after the tenth play.
 */
package com.garmerio.mnwz.utils.pop;

import android.app.Activity;
import android.view.View;

import com.garmerio.mnwz.R;

//分享或看视频
public class ShareOrVideoPopWindow extends BasePopupWindow {
    public View shareButton;
    public View videoButton;

    public ShareOrVideoPopWindow(Activity activity) {
        super(activity, R.layout.popup_share_or_video);
        shareButton = contentView.findViewById(R.id.popup_share);
        videoButton = contentView.findViewById(R.id.popup_video);
    }
}
