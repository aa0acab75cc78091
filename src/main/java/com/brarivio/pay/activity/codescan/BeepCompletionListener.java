/*
 * Rewinds the beep player to its start when it finishes, so the same prepared MediaPlayer can be
 * started again on the next successful scan.
 */
package com.brarivio.pay.activity.codescan;

import android.media.MediaPlayer;

final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    final MipcaActivityCapture activity;

    BeepCompletionListener(MipcaActivityCapture activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        player.seekTo(0);
    }
}
