/*
 * Runs the music mix that DelayedVolumeMix schedules, reaching the activity and both paths through
 * that object's listener.
 */
package com.ElbeRel.storymaker.fragments;

class VolumeMix implements Runnable {

    /**
     * The scheduling object, kept only to reach its listener.
     */
    final DelayedVolumeMix delayedMix;

    VolumeMix(DelayedVolumeMix delayedMix) {
        this.delayedMix = delayedMix;
    }

    @Override
    public void run() {

        try {
            MusicPassListener listener = this.delayedMix.listener;
            // Mixes audioPath into outputPath. An exception is only printed, and nothing is
            // reported.
            listener.activity.exportVideoWithMusic(listener.outputPath, listener.audioPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
