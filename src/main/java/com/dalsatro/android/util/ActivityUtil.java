/*
 * Keeps a static list of activities, filled by the lifecycle callbacks. An activity is appended
 * when created, moved to the end when resumed, and removed when destroyed. getTopActivity walks
 * the list from the end and skips activities that are finishing; closeAllActivity empties the list
 * and finishes every entry. Access is not synchronized, and the lifecycle callbacks arrive on the
 * main thread.
 */
package com.dalsatro.android.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of live activities through lifecycle callbacks that the App registers. The
 * last resumed activity is kept at the end of the list, so it is the foreground one.
 */
public class ActivityUtil {

    /**
     * Order carries meaning: the last element is the most recently created or resumed activity.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Removing before adding keeps each activity in the list only once.
            activities.remove(activity);
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The resumed activity moves to the end, where getTopActivity looks first.
            activities.remove(activity);
            activities.add(activity);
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

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removal here stops destroyed activities from being held or returned by
            // getTopActivity.
            activities.remove(activity);
        }
    };

    public static Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return callbacks;
    }

    /**
     * The most recently resumed activity that is not finishing, or null when there is none.
     */
    public static Activity getTopActivity() {
        // For example, with [A, B] where B is finishing, the loop skips B and returns A; an empty
        // list returns null.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every tracked activity. Activities started afterwards are tracked again.
     */
    public static void closeAllActivity() {
        // Iterating over a copy after clearing lets finish() trigger destroy callbacks without
        // changing the list being walked; those callbacks then find nothing to remove.
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
