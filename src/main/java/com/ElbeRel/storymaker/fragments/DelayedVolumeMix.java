/*
 * Once run, waits 500 ms on the current thread's looper and then runs a VolumeMix built around
 * this object and its listener.
 */
package com.ElbeRel.storymaker.fragments;

import android.os.Handler;

class DelayedVolumeMix implements Runnable {

    final MusicPassListener listener;

    DelayedVolumeMix(MusicPassListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        // new Handler() binds to the current thread's looper, which is the UI thread here through
        // runOnUiThread.
        new Handler().postDelayed(new VolumeMix(this), 500);
    }
}
