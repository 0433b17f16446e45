/*
 * Tests of the Collect tab, the first tab that MainActivity shows: coin text, marquee, lamps and
 * award progress, the reward video and its limits, the share, invite and share-or-video popups,
 * ads, request signing and saved play counts. Each test sets the server's answers, calls collect()
 * and then taps views and waits for the server or Const to change.
 */
package com.garmerio.mnwz.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.garmerio.mnwz.MainActivity;
import com.garmerio.mnwz.constants.Const;
import com.garmerio.mnwz.utils.HMACSHA1;
import com.garmerio.mnwz.utils.OtherUtil;
import com.garmerio.mnwz.utils.pop.GetPhoneInvitePopupWindow;
import com.garmerio.mnwz.utils.pop.ShareOrVideoPopWindow;
import com.garmerio.mnwz.utils.pop.SharePopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class CollectFragmentTest extends AppTestBase {

    private CollectFragment collect() {
        launch();
        CollectFragment collect = activity.collectFragment;
        // collect() returns only after the reward text has been filled from the server's answer.
        await(() -> collect.rewardText.getText().length() > 0);
        return collect;
    }

    @Test
    public void coinTextShowsTheServersBalance() {
        server.coins = 120;
        assertEquals("我的王者币：120", collect().myWxb.getText().toString());
    }

    @Test
    public void marqueeScrollsTheLinesAndHidesItsTitleWhenEmpty() {
        CollectFragment collect = collect();
        await(() -> collect.verticalBanner.getChildCount() == 2);
        assertEquals("用户10005 兑换了和平精英CDKey", ((TextView) collect.verticalBanner.getChildAt(1)).getText().toString());
        assertTrue(collect.verticalBanner.isFlipping());
        server.marquee = new ArrayList<>();
        // A second launch with an empty marquee list, after which the title txt1 has to be hidden.
        CollectFragment empty = collect();
        await(() -> empty.txt1.getVisibility() == View.GONE);
    }

    @Test
    public void leavingBeforeTheAnswersComeCrashesNothing() throws Exception {
        // Setup runs while the server's monitor is held. After the sleep, one looper second runs
        // and the activity is destroyed while the monitor is still held, so the answers come only
        // after destruction.
        synchronized (server) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
        }
        Thread.sleep(300);
        synchronized (server) {
            idleFor(1);
            controller.pause().stop().destroy();
        }
        Thread.sleep(300);
        idleFor(1);
    }

    @Test
    public void awardProgressLightsTheLampsAndOffersTheAwardAtThree() {
        server.plays = 7;
        CollectFragment collect = collect();
        assertEquals("2/5", collect.rewardText.getText().toString());
        assertEquals(40, collect.rewardPro.getProgress());
        assertEquals("已完成", collect.rewardTextLight1.getText().toString());
        assertEquals("未完成", collect.rewardTextLight2.getText().toString());
        assertEquals(View.VISIBLE, collect.rewardHave.getVisibility());
        assertNotNull(collect.rewardImg.getDrawable());
        // Raising plays to fifteen and then pausing and resuming reloads the progress, after which
        // the third lamp is lit, the bar is hidden and the button reads 领取.
        server.plays = 15;
        controller.pause().resume();
        await(() -> "领取".contentEquals(collect.rewardBtn.getText()));
        assertEquals(View.GONE, collect.rewardPro.getVisibility());
        assertEquals("已完成", collect.rewardTextLight3.getText().toString());
    }

    @Test
    public void rewardVideoFollowsThePlayConfig() {
        // With showvideo 0 from the server no video plays, yet the 10-coin reward still arrives
        // and no play is counted.
        server.showvideo = 0;
        CollectFragment collect = collect();
        tap(collect.collectGetkey);
        await(() -> Const.coinBalance == 10);
        assertEquals(0, server.plays);

        Const.showVideo = true;
        preferences().edit().putBoolean("showvideo", true).commit();
        // Each provider from 1 to 3, picked through curvideo, plays once and adds 10 coins, so
        // after provider n there are n plays and 10 + 10n coins.
        for (int video = 1; video <= 3; video++) {//穿山甲、广点通、快手
            preferences().edit().putInt("curvideo", video).commit();
            tap(collect.collectGetkey);
            int plays = video;
            await(() -> server.plays == plays && Const.coinBalance == 10 + 10 * plays);
        }
        assertEquals(1, preferences().getInt("playCount", 0));
        // curvideo 0 picks no provider, so the tap shows the notice that today's rewards are used
        // up.
        preferences().edit().putInt("curvideo", 0).commit();
        tap(collect.collectGetkey);
        assertEquals("今日奖励已全部发放完毕，请明日再来", dialogText());
    }

    @Test
    public void tenthPlayOffersShareOrVideo() {
        CollectFragment collect = collect();
        // curPlayCount 9 makes the next play the tenth, and the tap after it opens the
        // share-or-video popup instead of a video.
        preferences().edit().putInt("curPlayCount", 9).commit();
        tap(collect.collectGetkey);
        await(() -> server.plays == 1);
        tap(collect.collectGetkey);
        ShareOrVideoPopWindow popup = (ShareOrVideoPopWindow) latestPopup();
        assertTrue(popup.isShowing());
        tap(popup.shareButton);
        assertFalse(popup.isShowing());
        assertTrue(latestPopup() instanceof SharePopupWindow && latestPopup().isShowing());
        latestPopup().dismiss();

        // Tapping again reopens the choice, and choosing video this time plays the second video.
        tap(collect.collectGetkey);
        tap(((ShareOrVideoPopWindow) latestPopup()).videoButton);
        await(() -> server.plays == 2);
    }

    @Test
    public void sharePopupSharesWhenTheAppIsInstalled() {
        CollectFragment collect = collect();
        collect.setSharePopupListeners();
        SharePopupWindow popup = (SharePopupWindow) latestPopup();
        tap(popup.qqButton);
        assertEquals("您还没有安装QQ，不能分享哦", ShadowToast.getTextOfLatestToast());
        // Registering a package with that name in the shadow PackageManager makes the QQ check
        // succeed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
        tap(popup.qqButton);
        assertFalse(popup.isShowing());
        // Returning to the app after sharing counts the share, which takes Const.shareCount to 1.
        controller.pause().resume();
        assertEquals(1, Const.shareCount);

        collect.setSharePopupListeners();
        tap(popup.cancelButton);
        assertFalse(popup.isShowing());
    }

    @Test
    public void rewardButtonAsksForAnAwardThenInvitesAtThreeLamps() {
        // An empty award picture means that no award has been chosen, so the button asks the user
        // to choose one.
        server.awardPic = "";
        CollectFragment collect = collect();
        tap(collect.rewardBtn);
        assertEquals("请选择奖品", dialogText());

        // With a picture and fifteen plays the button claims the award, and confirming the invite
        // popup then opens the share popup.
        server.awardPic = Const.API_URL + "award.png";
        server.plays = 15;
        controller.pause().resume();
        await(() -> "领取".contentEquals(collect.rewardBtn.getText()));
        tap(collect.rewardBtn);
        GetPhoneInvitePopupWindow invite = (GetPhoneInvitePopupWindow) latestPopup();
        tap(invite.confirmButton);
        assertFalse(invite.isShowing());
        assertTrue(latestPopup() instanceof SharePopupWindow && latestPopup().isShowing());
    }

    @Test
    public void awardPictureOpensTheCDKeyTab() {
        tap(collect().rewardImg);
        assertTrue(activity.collectFragment.isHidden());
    }

    @Test
    public void adsFillTheirContainersAndTheNativeAdGoesWhenHidden() {
        CollectFragment collect = collect();
        // The express ad fills its container from the start. The native info ad is removed on
        // pause and when another tab is shown, and it returns when the Collect tab is shown again.
        assertEquals(1, collect.mExpressContainer.getChildCount());
        assertEquals(1, collect.infoContainer.getChildCount());
        controller.pause();
        assertEquals(0, collect.infoContainer.getChildCount());
        // Clearing the express container by hand shows that resume loads the express ad again.
        collect.mExpressContainer.removeAllViews();
        controller.resume();
        assertEquals(1, collect.mExpressContainer.getChildCount());
        activity.switchTab(1);
        idleFor(1);
        assertEquals(0, collect.infoContainer.getChildCount());
        activity.switchTab(0);
        idleFor(1);
        assertEquals(1, collect.infoContainer.getChildCount());
    }

    @Test
    public void requestsAreSignedOverSortedParameters() {
        // The TreeMap sorts the keys, so buildSignString joins the entries alphabetically as
        // key=value&, and the key suffix is appended before HMACSHA1.sign.
        Map<String, Object> map = new TreeMap<>(Map.of("ts", "5", "cmd", 101, "sid", "s1"));
        String signString = OtherUtil.buildSignString(map);
        assertEquals("cmd=101&sid=s1&ts=5&", signString);
        assertEquals("9a46404c5173c592cbf2248594a8f9bbe3d3153f", HMACSHA1.sign(signString + "key=YOUR_SIGN_KEY"));
    }

    @Test
    public void playCountsSurviveInThePreferences() {
        // savePlayCount writes both counters and loadPlayConfig reads them back, so zeroing the
        // fields in between shows that the values survive.
        Const.playCount = 3;
        Const.curPlayCount = 2;
        OtherUtil.savePlayCount(preferences().edit());
        Const.playCount = 0;
        Const.curPlayCount = 0;
        OtherUtil.loadPlayConfig(preferences());
        assertEquals(3, Const.playCount);
        assertEquals(2, Const.curPlayCount);
    }
}
