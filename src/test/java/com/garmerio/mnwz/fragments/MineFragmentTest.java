/*
 * Tests of the Mine tab, opened with tab(2) after launch and returned only once the user id row is
 * filled: info rows and the countdown, inviter code, invite records, contact info, about, share,
 * sign-in, online service, video and the copy rows. Text input is answered through the latest
 * AlertDialog's EditText and positive button. Toasts and server state are awaited, since the
 * answers arrive on other threads.
 */
package com.garmerio.mnwz.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.garmerio.mnwz.R;
import com.garmerio.mnwz.constants.Const;
import com.garmerio.mnwz.utils.pop.SharePopupWindow;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MineFragmentTest extends AppTestBase {

    private MineFragment mine() {
        launch();
        MineFragment mine = tab(2, MineFragment.class);
        await(() -> mine.mineId.getText().length() > 0);
        return mine;
    }

    private void tapRow(MineFragment mine, int id) {
        // Rows that have no field on the fragment are found by id in its view.
        tap(mine.getView().findViewById(id));
    }

    private static void answer(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void infoFillsTheRowsAndTheTryTimeCountsDown() {
        MineFragment mine = mine();
        assertEquals("ID：10001", mine.mineId.getText().toString());
        assertEquals("MN10001", mine.mineInviteCode.getText().toString());
        assertEquals("未填写", mine.mineFromUid.getText().toString());
        assertEquals("TRY-10001", mine.mineTryCode.getText().toString());
        assertEquals("观看视频0次", mine.taskGet.getText().toString());
        // The try-time countdown has to have time left as soon as the info arrives.
        assertTrue(mine.mineTimeNum.getRemainTime() > 0);
        assertEquals(1, mine.mExpressContainer.getChildCount());
        assertEquals(1, mine.infoContainer.getChildCount());
    }

    @Test
    public void inviterCodeBindsTheInviterOrShowsTheServersMessage() {
        MineFragment mine = mine();
        tap(mine.mineEditcode);
        // An empty code gets the enter-a-code toast. MN10002 then binds user 10002, which the
        // inviter row shows.
        answer("");
        awaitToast("请输入邀请码");
        tap(mine.mineEditcode);
        answer("MN10002");
        awaitToast("绑定成功");
        await(() -> "10002".contentEquals(mine.mineFromUid.getText()));
    }

    @Test
    public void inviteRecordsShowInANotice() {
        tap(mine().mineInviteRecode);
        await(() -> "用户10003 已接受邀请".equals(dialogText()));
    }

    @Test
    public void contactInfoIsSent() {
        tap(mine().mineEditinfo);
        answer("QQ 12345");
        awaitToast("修改成功");
        // The server keeps the submitted text, so the exact string has to have reached the
        // request.
        assertEquals("QQ 12345", server.info);
    }

    @Test
    public void aboutShowsNameAndVersion() {
        tap(mine().mineAbout);
        assertEquals("王者币 v1.0", dialogText());
    }

    @Test
    public void shareOpensTheSharePopup() {
        tapRow(mine(), R.id.mine_share);
        assertTrue(latestPopup() instanceof SharePopupWindow && latestPopup().isShowing());
    }

    @Test
    public void signInPlaysAVideoAndRewardsBoth() {
        tapRow(mine(), R.id.mine_sign);
        // Sign-in rewards through its own path: the server sees cmd 203, Const.isSignInVideo is
        // false again, and no play is counted.
        await(() -> server.coins == 70 && server.cmds.contains(203) && !Const.isSignInVideo);
        assertEquals(0, server.plays);
    }

    @Test
    public void onlineServiceOpensAQQChatWhenInstalled() {
        MineFragment mine = mine();
        tapRow(mine, R.id.mine_online);
        // Without the package the tap only shows a toast; once the package is installed, the tap
        // starts an activity for a chat URI.
        assertEquals("您还没有安装QQ，无法联系客服", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
        tapRow(mine, R.id.mine_online);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void videoPlaysTheCollectTabsRewardVideo() {
        tapRow(mine(), R.id.mine_video);
        await(() -> server.plays == 1 && server.coins == 10);
    }

    @Test
    public void codesAreCopiedToTheClipboard() {
        MineFragment mine = mine();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        tapRow(mine, R.id.mine_try_code_ll);
        // Each row copies its code as the first item of the primary clip.
        assertEquals("TRY-10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tapRow(mine, R.id.mine_invite_code_ll);
        assertEquals("MN10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
