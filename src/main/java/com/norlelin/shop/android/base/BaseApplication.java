/*
 * Tracks live activities through lifecycle callbacks registered in onCreate. Each activity is
 * added when created and removed when destroyed, so the list holds them in creation order.
 * finishAllActivity walks that list. The static instance lets code reach it without a context, and
 * it is null until onCreate has run.
 */
package com.norlelin.shop.android.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.norlelin.shop.android.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the open activities, so that a screen can close those above the main one.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    /**
     * Only the lifecycle callbacks and finishAllActivity touch this private list.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Finishes the open activities; with keepMain the main screen stays, so the user lands on it.
     */
    public void finishAllActivity(boolean keepMain) {
        // Loops over a copy, so removals by onActivityDestroyed during finishing cannot disturb
        // the iteration. Example: with MainActivity and two other screens open, keepMain true
        // finishes the two others; keepMain false finishes all three.
        for (Activity activity : new ArrayList<>(activities)) {
            // When keepMain is true, every open MainActivity instance is kept, if there are
            // several.
            if (!(keepMain && activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }
}
