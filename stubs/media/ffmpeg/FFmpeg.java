// Stand-in for an on-device ffmpeg library: runs a WordList argv with the machine's ffmpeg (/usr/bin/ffmpeg, or -Dffmpeg.path) and reports to a ProgressListener.
package media.ffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.text.ProgressListener;
import app.text.WordList;

public final class FFmpeg {
    private static final String TAG = "FFmpeg";

    private FFmpeg() {
    }

    /**
     * Runs ffmpeg with argv on a worker thread. On the main thread the listener gets onProgress(0..1)
     * while the output grows towards durationMs, onStart() once ffmpeg has finished successfully and
     * onFinish() when it fails.
     */
    public static void execute(final WordList argv, final long durationMs, final ProgressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    List<String> command = new ArrayList<>();
                    command.add(System.getProperty("ffmpeg.path", "/usr/bin/ffmpeg"));
                    command.add("-nostdin");
                    command.add("-hide_banner");
                    command.add("-loglevel");
                    command.add("error");
                    command.add("-progress");
                    command.add("pipe:1");
                    command.addAll(argv);
                    ProcessBuilder builder = new ProcessBuilder(command);
                    builder.redirectErrorStream(true);
                    Process process = builder.start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.startsWith("out_time_us=") && durationMs > 0) {
                            try {
                                final float fraction = Math.min(1f, Long.parseLong(line.substring(12)) / 1000f / durationMs);
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgress(fraction);
                                    }
                                });
                            } catch (NumberFormatException ignored) {
                                // "N/A" before the first frame is written
                            }
                        } else if (!line.contains("=")) {
                            Log.e(TAG, line);
                        }
                    }
                    ok = process.waitFor() == 0;
                } catch (Exception e) {
                    Log.e(TAG, "ffmpeg did not run", e);
                }
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onStart();
                        } else {
                            listener.onFinish();
                        }
                    }
                });
            }
        }, "ffmpeg").start();
    }
}
