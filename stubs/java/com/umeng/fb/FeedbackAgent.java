/*
 * Stand-in for the Umeng feedback agent (com.umeng.fb.FeedbackAgent), an outside library that no
 * registry serves. There is no feedback service, so sync does nothing.
 */
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {

    public FeedbackAgent(Context context) {
    }

    public void sync() {
    }
}
