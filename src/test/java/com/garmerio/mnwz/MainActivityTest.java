package com.garmerio.mnwz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.garmerio.mnwz.constants.Const;
import com.garmerio.mnwz.fragments.AppTestBase;
import com.garmerio.mnwz.fragments.CDKeyFragment;
import com.garmerio.mnwz.fragments.MineFragment;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    private Fragment tab(Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type);
    }

    /** J1, and the README's start command: prints what the Collect tab shows. */
    @Test
    public void startsOnCollectAndSwitchesTabs() {
        server.coins = 30;
        launch();
        assertEquals("sid-1", Const.sid);
        View collect = activity.collectFragment.getView();
        await(() -> ((TextView) collect.findViewById(R.id.reward_text)).getText().length() > 0);
        for (int id : new int[]{R.id.my_wxb, R.id.reward_text, R.id.reward_btn, R.id.verticalBanner}) {
            View view = collect.findViewById(id);
            System.out.println("Collect: " + (view instanceof TextView ? ((TextView) view).getText() : view.toString()));
        }
        assertEquals("我的王者币：30", ((TextView) collect.findViewById(R.id.my_wxb)).getText().toString());

        activity.findViewById(R.id.tab_cdkey).performClick();
        idleFor(1);
        assertTrue(activity.collectFragment.isHidden());
        assertFalse(tab(CDKeyFragment.class).isHidden());
        activity.switchTab(2);
        idleFor(1);
        assertTrue(tab(CDKeyFragment.class).isHidden());
        assertFalse(tab(MineFragment.class).isHidden());
    }
}
