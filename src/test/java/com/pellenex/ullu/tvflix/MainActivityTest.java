/*
 * Starts MainActivity under Robolectric and checks what it sets up. Ad initialisation and the
 * app-open manager are seen through their log lines; the start destination and banner container
 * are read from the views. Each bottom tab is then checked to navigate to its destination.
 */
package com.pellenex.ullu.tvflix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Matching on a prefix lets the check ignore the text that varies after it, such as an
     * adapter's name.
     */
    private static boolean logged(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(prefix));
    }

    @Test
    public void startsWithAdsInitialisedAndAppOpenManagerObserving() {
        // Robolectric installs no provider of the manifest: install the process lifecycle's one here.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.pellenex.ullu.tvflix.lifecycle-process");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Idling the main looper runs the callbacks and lifecycle events that setup posted, before
        // the logs are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("initialisation listener ran", logged("MyApp", "Adapter name: "));
        // Only an observer of the process lifecycle logs this, at the process's ON_START.
        assertTrue("app-open manager observed the start", logged("AppOpenManager", "onStart"));
    }

    @Test
    public void eachTabOpensFromTheBottomNavigation() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        assertEquals(R.id.navigation_home, navController.getCurrentDestination().getId());
        FrameLayout adContainer = activity.findViewById(R.id.ad_view_container);
        assertEquals("Ad", ((TextView) adContainer.getChildAt(0)).getText().toString());

        // Home comes last, so the loop also proves a return to the start tab after visiting the
        // others.
        int[] tabs = {R.id.navigation_dashboard, R.id.navigation_notifications, R.id.navigation_m3u, R.id.navigation_home};
        for (int tab : tabs) {
            navView.setSelectedItemId(tab);
            // Pending main-thread work runs before the current destination is compared.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, navController.getCurrentDestination().getId());
        }
    }
}
