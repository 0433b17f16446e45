/*
 * Robolectric tests of MainActivity's start-up against the server that AppTestBase starts. The
 * first test logs in, fills the Collect tab and switches tabs. The second leaves while the login
 * is pending. The third starts with no server reachable and expects a failure toast and no
 * fragments.
 */
package com.garmerio.mnwz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garmerio.mnwz.constants.Const;
import com.garmerio.mnwz.fragments.AppTestBase;
import com.garmerio.mnwz.fragments.CDKeyFragment;
import com.garmerio.mnwz.fragments.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    /** The README's start command: prints what the Collect tab shows. */
    @Test
    public void startsOnCollectAndSwitchesTabs() {
        // Seeds the balance the server reports, so the coin text checked below has to read 30.
        server.coins = 30;
        launch();
        // Const.sid was cleared in startServer, so this shows that launch stored the id the server
        // answered with.
        assertEquals("sid-1", Const.sid);
        View collect = activity.collectFragment.getView();
        ViewFlipper marquee = collect.findViewById(R.id.verticalBanner);
        // The marquee and the reward text fill from separate answers that arrive on other threads,
        // so the test waits for both before printing.
        await(() -> marquee.getChildCount() > 0 && ((TextView) collect.findViewById(R.id.reward_text)).getText().length() > 0);
        for (int id : new int[]{R.id.my_wxb, R.id.reward_text, R.id.reward_btn, R.id.collect_getkey}) {
            System.out.println("Collect: " + ((TextView) collect.findViewById(id)).getText());
        }
        for (int i = 0; i < marquee.getChildCount(); i++) {
            System.out.println("Collect marquee: " + ((TextView) marquee.getChildAt(i)).getText());
        }
        assertEquals("我的王者币：30", ((TextView) collect.findViewById(R.id.my_wxb)).getText().toString());

        activity.findViewById(R.id.tab_cdkey).performClick();
        tab(1, CDKeyFragment.class);
        assertTrue(activity.collectFragment.isHidden());
        tab(2, MineFragment.class);
    }

    @Test
    public void leavingDuringTheLoginCrashesNothing() throws Exception {
        // The activity is set up, paused, stopped and destroyed entirely while the test holds the
        // server's monitor; the sleep and idle afterwards let any answer that arrives late reach
        // the destroyed activity.
        synchronized (server) {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        Thread.sleep(300);
        idleFor(1);
    }

    @Test
    public void startWithoutTheServerSaysSo() {
        // Points the API at an address the test expects to refuse connections, so the first
        // request fails.
        Const.API_URL = "http://127.0.0.1:1/";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // No fragment is created when the start-up request fails.
        assertNull(activity.collectFragment);
    }
}
