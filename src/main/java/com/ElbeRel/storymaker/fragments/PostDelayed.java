package com.ElbeRel.storymaker.fragments;

import android.os.Handler;

class PostDelayed implements Runnable {

    final ProgressListener listener;

    PostDelayed(ProgressListener frameProgressListener) {
        this.listener = frameProgressListener;
    }

    @Override
    public void run() {

        // new Handler() binds to the current thread's looper, which is the UI thread here through
        // runOnUiThread.
        new Handler().postDelayed(new Dispatch(this), 500);
    }
}
