/*
 * Keeps one app-wide list of activities in the order they were added, so callers can get the
 * newest, find one by exact class, or finish one or all of them. The instance and the list are
 * static and are created together by the first getController call. Every other method reads
 * activityList, which stays null until that call.
 */
package com.dratevik.qianjiazhike.base;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityController {
    private static ActivityController instance;
    /**
     * Entries come only from addActivity and leave only through finishActivity or
     * finishAllActivity; nothing here stops the same activity from being added twice.
     */
    private static List<Activity> activityList;

    private ActivityController() {}

    public static ActivityController getController() {
        synchronized (ActivityController.class) {
            // Both objects are built only while both are still null, under the class lock, so
            // concurrent first calls share one list.
            if (instance == null && activityList == null) {
                instance = new ActivityController();
                activityList = new ArrayList<>();
            }
        }
        return instance;
    }

    public void addActivity(AppCompatActivity activity) {
        activityList.add(activity);
    }

    public Activity getTopActivity() {
        // The last element is the most recently added activity; an empty list gives null.
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }

    public Activity getActivity(Class<?> clazz) {
        if (!activityList.isEmpty()) {
            for (Activity activity : activityList) {
                // Matches the exact runtime class, so a subclass of clazz does not match; the
                // first match in add order wins.
                if (activity.getClass().equals(clazz)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public void finishActivity(Class<?> clazz) {
        if (!activityList.isEmpty()) {
            for (Activity activity : activityList) {
                if (activity.getClass().equals(clazz)) {
                    finishActivity(activity);
                    // Returning at once is required: finishActivity(Activity) removes from the
                    // list this for-each loop is walking, and one more iteration would throw
                    // ConcurrentModificationException.
                    return;
                }
            }
        }
    }

    public void finishActivity(Activity activity) {
        if (!activityList.isEmpty()) {
            // An activity that is already finishing leaves the list too; only the finish is skipped.
            activityList.remove(activity);
            // The null check only guards finish(); remove(null) has already run on the list.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        if (!activityList.isEmpty()) {
            for (Activity activity : activityList) {
                activity.finish();
            }
        }
        // Clearing runs even when the list was already empty, leaving the controller reusable with
        // no tracked activities.
        activityList.clear();
    }
}
