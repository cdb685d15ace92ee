/*
 * Walks the app from its launcher screen the way a user would move through it. Each activity is
 * built from the intent the previous one started, given real and looper time to settle, then
 * printed; a screen with bottom navigation is printed once per tab. The walk ends when an activity
 * starts no intent with an explicit component. The static screens counter numbers every dump
 * across activities, so screenshot names stay distinct within a run.
 */
package com.pellenex.ullu.tvflix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): runs the launcher activity under Robolectric, follows the activities
 * it starts and prints what each screen shows, with a screenshot in target/screens where
 * Robolectric's native graphics works. It serves stubs/data at the database setting's address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = TestSupport.serve(8765, TestSupport.files("stubs/data"), null);
        // Robolectric doesn't install the providers that the manifest declares; the device does.
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(BuildConfig.APPLICATION_ID, PackageManager.GET_PROVIDERS).providers) {
            // Each provider is created from its class name and registered under its manifest
            // authority, so code that looks for it finds it at start.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        try {
            Intent next = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), Splash.class);
            while (next != null) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                settle(activity, 3000);
                show(activity);
                BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
                // Tab 0 is the one already shown at start, so the loop begins at 1; on screens
                // without bottom navigation tabs is null and the loop does nothing.
                for (int i = 1; tabs != null && i < tabs.getMenu().size(); i++) {
                    tabs.setSelectedItemId(tabs.getMenu().getItem(i).getItemId());
                    settle(activity, 1000);
                    show(activity);
                }
                // Other intents (the permission request) go to the system, not to a screen of the app.
                do {
                    // Consumes started intents in order until one names a component of the app or
                    // none remain; null ends the outer loop.
                    next = shadowOf(activity).getNextStartedActivity();
                } while (next != null && next.getComponent() == null);
            }
        } finally {
            // Stopping in finally frees the fixed port even when a screen fails, so a later run
            // can bind it again.
            server.stop(0);
        }
    }

    /** Runs the main looper and lets background work finish for the given time. */
    private static void settle(Activity activity, long millis) throws InterruptedException {
        // Alternates 100 ms of main-looper time with 100 ms of real sleep, so both posted
        // callbacks and background threads make progress; 3000 ms means 30 rounds.
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static int screens;

    private static void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Because the counter is shared by all activities, names run on across screens, for
        // example Splash-1 and then MainActivity-2.
        String name = activity.getClass().getSimpleName() + "-" + (++screens);
        System.out.println("=== " + name + ": " + activity.getTitle());
        print(root, "  ");
        try {
            // Measuring and laying out at a fixed 480 by 800 gives every dump the same size,
            // whatever size the window reported.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File file = new File("target/screens", name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (screenshot " + file + ")");
        } catch (Throwable e) {
            System.out.println("  (no screenshot: " + e + ")");
        }
    }

    private static void print(View view, String indent) {
        // An invisible view is skipped together with all its children, since the return comes
        // before the recursion.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getId() != View.NO_ID) {
            System.out.println(indent + "image " + view.getResources().getResourceEntryName(view.getId()));
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + "list of " + ((RecyclerView) view).getAdapter().getItemCount() + " rows:");
        }
        // RecyclerView is itself a ViewGroup, so after its row count its laid-out rows are printed
        // as children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
