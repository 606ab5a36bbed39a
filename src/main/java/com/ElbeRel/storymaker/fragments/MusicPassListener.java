/*
 * Reacts to the events of one export run and holds the activity and three paths. onStart either
 * reports outputPath at once or hands itself to DelayedVolumeMix, whose VolumeMix later reads
 * activity, outputPath and audioPath from it. onProgress feeds the activity's progress bar, and
 * onFinish reports fallbackPath. The progress fields of FrameVideoActivity are read at each event,
 * not copied.
 */
package com.ElbeRel.storymaker.fragments;

import android.util.Log;

/**
 * Export callback for FrameVideoActivity. It either finishes with the output as it is or mixes in
 * music. Either way, the result goes to onExportFinished.
 */
class MusicPassListener implements app.text.ProgressListener {
    final FrameVideoActivity activity;
    final String outputPath;
    final String audioPath;
    final String fallbackPath;

    MusicPassListener(FrameVideoActivity frameVideoActivity, String outputPath, String audioPath, String fallbackPath) {
        this.activity = frameVideoActivity;
        this.outputPath = outputPath;
        this.audioPath = audioPath;
        this.fallbackPath = fallbackPath;
    }

    @Override
    public void onStart() {

        try {
            // The exact comparison means only a volume of exactly 1.0 skips the music pass. Any
            // other value mixes after a 500 ms delay on the UI thread.
            if (activity.musicVolume == 1.0f) {
                activity.onExportFinished(this.outputPath);
            } else {
                // The mix runs later, so an exception inside it is not caught here.
                activity.runOnUiThread(new DelayedVolumeMix(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(float fraction) {

        // Maps 0..1 onto this stage's share of the bar. For example, fraction=0.5, previewFrameCount=40,
        // progressValue=20 gives 50*40/100+20 = 40.
        int progress = Math.round(fraction * 100.0f);
        // Fractions that round to 0 or to more than 100 are dropped.
        if (progress > 0 && progress <= 100) {
            // Integer division truncates: fraction 0.33 with previewFrameCount 40 and
            // progressValue 20 gives 33*40/100 = 13, plus 20 = 33.
            progress = ((progress * activity.previewFrameCount) / 100) + activity.progressValue;

            if (progress > activity.progressValue) {

                // Updates only when above the stage start, within the total and below 100, so the
                // bar never goes back or shows 100 early.
                if (progress <= activity.defaultSize + activity.exportFrameCount + activity.previewFrameCount && progress < 100) {

                    activity.updateProgress(progress);
                }
            }
        }
    }

    @Override
    public void onFinish() {

        try {
            Log.e("process3", "fail");
            // Always reports fallbackPath; any exception is swallowed.
            activity.onExportFinished(this.fallbackPath);
        } catch (Exception e) {
        }
    }
}
