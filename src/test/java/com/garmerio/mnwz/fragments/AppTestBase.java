/*
 * Base class for the app's Robolectric tests. Each test gets a new server whose URL goes into
 * Const.API_URL, and Const's static fields are reset because they outlive any single activity.
 * launch builds MainActivity and waits for the Collect fragment. tab, tap, await and idleFor
 * advance the main looper by hand while the app's answers arrive on other threads, and the
 * remaining helpers read the latest dialog, popup and default preferences.
 */
package com.garmerio.mnwz.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garmerio.mnwz.MainActivity;
import com.garmerio.mnwz.R;
import com.garmerio.mnwz.constants.Const;
import com.garmerio.mnwz.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the app's MainActivity against the server stand-in; the static state is reset before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * This is a fresh instance per test, because JUnit creates a new test object for each test
     * method.
     */
    protected final ServerStandIn server = new ServerStandIn();
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // start returns the base URL that the app then uses for every request.
        Const.API_URL = server.start();
        Const.sid = null;
        Const.coinBalance = 0;
        Const.isSignInVideo = false;
        Const.showVideo = true;
        Const.CURVIDEO = 1;
        Const.playCount = 0;
        Const.curPlayCount = 0;
        Const.shareCount = 0;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // setup returns before the login answer has arrived, so launch waits until the Collect
        // fragment exists and has resumed.
        await(() -> activity.collectFragment != null && activity.collectFragment.isResumed());
        return activity;
    }

    /** Switches MainActivity to the tab and returns its fragment. */
    protected <T> T tab(int index, Class<T> type) {
        activity.switchTab(index);
        // One second of looper time lets the fragment transaction and any delayed work run before
        // the hidden flags are read.
        idleFor(1);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The tab fragments stay added and the others are only hidden, so the visible fragment
            // of the requested type is chosen.
            if (type.isInstance(fragment) && !fragment.isHidden()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " is not shown");
    }

    /** Runs the main looper until the condition holds: the app's requests answer on other threads. */
    protected static void await(BooleanSupplier condition) {
        // At most 500 rounds of a 10 ms sleep plus an idle, which is about five seconds, before
        // the assertion below fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Runs whatever tasks the background answers posted to the main looper during the
            // sleep.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** A tap a second after the last one (no fast click), then the delayed work it posts. */
    protected static void tap(View view) {
        idleFor(1);
        view.performClick();
        idleFor(1);
    }

    protected static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives an empty string when no dialog has been shown; the latest dialog has to contain a
        // dialog_message view.
        return dialog == null ? "" : ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString();
    }

    protected static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
