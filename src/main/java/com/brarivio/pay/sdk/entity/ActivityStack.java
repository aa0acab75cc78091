/*
 * Keeps one process-wide list of activities, reachable through the public field or the getter,
 * which returns that same list.
 */
package com.brarivio.pay.sdk.entity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {
    public static List<Activity> activities = new ArrayList<Activity>();

    public static List<Activity> getActivities() {
        return activities;
    }
}
