/*
 * Callbacks of one animation run: its start, each repeat and its end, plus the start and end of
 * recording.
 */
package com.ElbeRel.storymaker.listeners;

/**
 * Progress of an AnimFrameLayout animation. The recording events come only from a record run
 * (AnimFrameLayout.playForRecording); the duration is in milliseconds.
 */
public interface AnimRecordListener {
    void onAnimationStarted();

    void onRecordingStarted();

    void onAnimationRepeated();

    void onAnimationFinished();

    void onRecordingFinished(int durationMs);
}
