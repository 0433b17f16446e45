/*
 * A bottom popup built from popup_invite that exposes its confirm button so that the caller can
 * attach the click handler.
 */
package com.garmerio.mnwz.utils.pop;

import android.app.Activity;
import android.view.View;

import com.garmerio.mnwz.R;

//集齐三盏灯：邀请好友领取奖品
public class GetPhoneInvitePopupWindow extends BasePopupWindow {
    public View confirmButton;

    public GetPhoneInvitePopupWindow(Activity activity) {
        super(activity, R.layout.popup_invite);
        confirmButton = contentView.findViewById(R.id.invite_confirm);
    }
}
