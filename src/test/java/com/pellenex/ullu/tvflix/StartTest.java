/*
 * Robolectric checks of app start: the splash screen starts MainActivity only once two seconds of
 * main-looper time have passed, and MainActivity shows four bottom tabs with Home selected. With
 * no active network, the splash still moves on, but first it shows a connection toast and stores
 * no Premium preference.
 */
package com.pellenex.ullu.tvflix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import storage.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainActivityWithFourTabsAfterTwoSeconds() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // 1900 ms is just short of two seconds, so nothing has started yet; peek leaves the
        // started-activity queue as it is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The further 100 ms makes exactly 2000 ms. getNextStartedActivity also takes the intent
        // off the shadow's queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the splash's own intent, so the test checks the screen the
        // splash asked for.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        assertEquals(4, tabs.getMenu().size());
        assertEquals(R.id.navigation_home, tabs.getSelectedItemId());
    }

    @Test
    public void offlineStartToastsAndLeavesTheSubscriptionStateAlone() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class);
        // The active network is cleared before setup, so any check the splash makes while it
        // starts sees no connection.
        shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash splash = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        // The Premium key is still absent, so the offline path writes no subscription state.
        assertFalse(new PrefManager(splash).sharedPreferences.contains("Premium"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
