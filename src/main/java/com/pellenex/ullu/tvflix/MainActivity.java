/*
 * Builds the main screen with a bottom navigation bar driven by the navigation controller of the
 * nav host fragment, then starts ad support. onCreate marks four destinations as top level and
 * links both the action bar and the bottom bar to the controller. It then creates an
 * AppContextHolder for this activity and runs initializead and AudienceNetworkAds.initialize, in
 * that order. initializead creates a listener that logs each ad adapter's status and hands it to
 * settingManager, obtained from cp.b(). Depending on its flags, settingManager either queues the
 * listener, calls it at once, or queues it and starts the first setup.
 */
package com.pellenex.ullu.tvflix;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import c5.f1_2;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import util.AppContextHolder;

import f.p_2;

import java.util.HashSet;
import java.util.Map;

import app.util2.bp;
import app.util2.cp;
import app.util2.ga_2;
import app.util2.hq;
import app.util2.iz;
import app.util2.jz;
import app.util2.mz;
import app.util2.p70;
import app.util2.pm;
import app.util2.xp;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        int[] topLevelIds = {R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications, R.id.navigation_m3u};
        HashSet<Integer> topLevelSet = new HashSet<>();
        // The bound is the literal 4, so only the first four entries of topLevelIds go into the
        // set; destinations in that set show no Up button in the action bar.
        for (int i = 0; i < 4; i++) {
            topLevelSet.add(topLevelIds[i]);
        }
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelSet).build();
        // Finds the NavController set on the nav host view.
        // Only the first element found is used. If there is none, the activity cannot start and
        // IllegalStateException is thrown.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // A tap on a bottom item navigates through the same controller that drives the action bar
        // title, so the two stay in step.
        NavigationUI.setupWithNavController(navView, navController);

        //initialize admob

        new AppContextHolder(this,this);
        initializead();
        AudienceNetworkAds.initialize(this);

    }


    private void initializead(){

        z4.c_2 initializationListener =
                new z4.c_2() {
                    @Override
                    public void onInitializationComplete(z4.b_2 initializationStatus) {
                        // Each map entry is logged once under the tag MyApp, with the entry's a()
                        // and b() values filling the description and latency fields of the format.
                        Map<String, z4.a_2> statusMap = initializationStatus.b();
                        for (String adapterClass : statusMap.keySet()) {
                            z4.a_2 status = statusMap.get(adapterClass);
                            Log.d(
                                    "MyApp",
                                    String.format(
                                            "Adapter name: %s, Description: %s, Latency: %d",
                                            adapterClass, status.a(), status.b()));
                        }
                    }
                };

        // Mobile Ads SDK initialization
        cp settingManager = cp.b();
        // All checks and updates of the flags run under the lock on settingManager.b, so two
        // callers cannot both start the setup below.
        synchronized (settingManager.b) {
            if (settingManager.d) {
                cp.b().a.add(initializationListener);
            } else if (settingManager.e) {
                initializationListener.onInitializationComplete(settingManager.a());
            } else {
                // The flag is set before any setup work, so a call that arrives while setup runs
                // takes the queueing branch above.
                settingManager.d = true;
                cp.b().a.add(initializationListener);
                try {
                    if (jz.b == null) {
                        jz.b = new jz();
                    }
                    jz adapterLoader = jz.b;
                    // compareAndSet lets only the first caller that sees false start the iz
                    // thread; later calls on the same jz instance skip it.
                    if (adapterLoader.a.compareAndSet(false, true)) {
                        new Thread(new iz(0, adapterLoader, this, null)).start();
                    }
                    settingManager.d(this);
                    settingManager.c.O0(new bp(settingManager));
                    settingManager.c.J2(new mz());
                    settingManager.c.B();
                    settingManager.c.m2(new w5.b_2<>(null), null);
                    hq.b(this);
                    xp initFlag = hq.n3;
                    if (!pm.d.c.a(initFlag).booleanValue() && !settingManager.c().endsWith("0")) {
                        f1_2.g("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new p_2(1, settingManager);
                        p70.b.post(new ga_2(settingManager, initializationListener, 1));
                    }
                } catch (RemoteException exception) {
                    f1_2.k("MobileAdsSettingManager initialization failed", exception);
                }
            }
        }
    }

}
