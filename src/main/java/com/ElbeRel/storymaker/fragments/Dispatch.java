package com.ElbeRel.storymaker.fragments;

class Dispatch implements Runnable {

    final PostDelayed postDelayed;

    Dispatch(PostDelayed postDelayed) {
        this.postDelayed = postDelayed;
    }

    @Override
    public void run() {

        try {
            ProgressListener listener = this.postDelayed.listener;
            // Mixes audioPath into outputPath. An exception is only printed, and nothing is
            // reported.
            listener.activity.exportVideoWithMusic(listener.outputPath, listener.audioPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
