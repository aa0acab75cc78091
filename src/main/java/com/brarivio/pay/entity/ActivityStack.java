/*
 * Holds one process-wide, mutable list of activities in a static field.
 */
package com.brarivio.pay.entity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {
	public static List<Activity> activities = new ArrayList<Activity>();
}
