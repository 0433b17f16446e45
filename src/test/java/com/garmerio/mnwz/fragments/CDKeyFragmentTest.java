/*
 * Tests of the CDKey tab, reached through launch and tab(1): the key list and its exchange for
 * coins, the record and rule notices, and the video button.
 */
package com.garmerio.mnwz.fragments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CDKeyFragmentTest extends AppTestBase {

    private CDKeyFragment cdkey() {
        launch();
        return tab(1, CDKeyFragment.class);
    }

    @Test
    public void listsTheKeysAndExchangesThemForCoins() {
        server.coins = 150;
        CDKeyFragment cdkey = cdkey();
        assertEquals(1, cdkey.bannerContainer.getChildCount());
        assertEquals("我的王者币：150", cdkey.cdkMygold.getText().toString());
        await(() -> cdkey.cdkKeylist.getAdapter().getItemCount() == 2);
        // The extra second lets the list lay out its rows before getChildAt reads them.
        idleFor(1);
        // The first key costs 100 of the 150 coins, leaving 50. The second key then lacks 250, so
        // it costs 300.
        tap(cdkey.cdkKeylist.getChildAt(0));
        await(() -> dialogText().contains("CDK-00000001"));
        assertEquals("我的王者币：50", cdkey.cdkMygold.getText().toString());
        tap(cdkey.cdkKeylist.getChildAt(1));
        await(() -> "王者币不足，还差250".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recordsShowInANotice() {
        server.records.add("王者荣耀CDKey：CDK-0000000A");
        tap(cdkey().cdkRecord);
        await(() -> dialogText().contains("CDK-0000000A"));
    }

    @Test
    public void rulesShowInANotice() {
        tap(cdkey().cdkRule);
        assertEquals("1.观看视频可获得王者币\n2.王者币可兑换游戏CDKey\n3.兑换的CDKey可在兑换记录中查看", dialogText());
    }

    @Test
    public void videoPlaysTheCollectTabsRewardVideo() {
        tap(cdkey().cdkVideo);
        // Watching the video counts one play on the server and credits 10 coins.
        await(() -> server.plays == 1 && server.coins == 10);
    }
}
