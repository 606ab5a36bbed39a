/*
 * Builds the frame through a chain of layout passes: once the preview area has a size the record
 * layout is sized to the ratio, once that is laid out the frame's elements load, and onLayoutReady
 * enables export and starts the animation. Export is a small state machine on the main handler:
 * WAITING until the animation reports a record run or a one-second fallback fires, RECORDING while
 * captureFrame snapshots the layout every 50 ms, and ENCODING while a single-thread executor
 * writes JPEGs and FFmpeg turns them into a video. Music is added in further FFmpeg passes.
 * onExportFinished resets the state and either shows a failure toast or opens the share screen.
 */
package com.ElbeRel.storymaker.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.activities.SubActivity;
import com.ElbeRel.storymaker.adapters.AudioAdapter;
import com.ElbeRel.storymaker.listeners.AnimRecordListener;
import com.ElbeRel.storymaker.listeners.ImageClickListener;
import com.ElbeRel.storymaker.models.Category;
import com.ElbeRel.storymaker.models.EditorTool;
import com.ElbeRel.storymaker.models.FrameTemplate;
import com.ElbeRel.storymaker.models.MusicTrack;
import com.ElbeRel.storymaker.models.StoryElement;
import com.ElbeRel.storymaker.utils.BitmapUtils;
import com.ElbeRel.storymaker.utils.FileUtils;
import com.ElbeRel.storymaker.utils.MediaFileUtils;
import com.ElbeRel.storymaker.utils.ViewUtils;
import com.ElbeRel.storymaker.widgets.AnimFrameLayout;
import com.ElbeRel.storymaker.widgets.CustomFrameLayout;
import com.lorveno.multiple_media_picker.GalleryNew;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.text.WordList;
import media.ffmpeg.FFmpeg;

/**
 * Plays one animated frame with the picked photos (or its sample images), lets the user swap a
 * slot's photo, change a text's words and add music, and exports one record run of the animation
 * as an MP4 that opens on the share screen.
 */
public class FrameVideoActivity extends AppCompatActivity implements ImageClickListener, AnimRecordListener {
    private static final String TAG = "FrameVideoActivity";
    /**
     * Capture waits 1000 / 20 = 50 ms between frames and FFmpeg reads the images at the same rate,
     * so video time matches real time.
     */
    private static final int FRAME_RATE = 20;
    /**
     * One export moves IDLE, WAITING, RECORDING, ENCODING and back to IDLE in onExportFinished.
     */
    private static final int IDLE = 0, WAITING = 1, RECORDING = 2, ENCODING = 3;
    private static final int PICK_PHOTO = 1;

    /** Shares of the progress bar in percent: frame capture, encoding and the music pass. */
    int defaultSize = 60;
    /**
     * Share of the encoding stage, so encoding moves the bar from 60 to 90.
     */
    int exportFrameCount = 30;
    /**
     * With 60 and 30 this fills the bar to 100.
     */
    int previewFrameCount = 10;
    /** Where the running stage starts on the progress bar. */
    int progressValue = 0;
    /** Music volume 0..1; exactly 1 keeps the track as it is. */
    float musicVolume = 1.0f;

    private FrameTemplate frameTemplate;
    private ArrayList<String> selectedImages;
    private String ratio;
    private CustomFrameLayout recordLayout;
    private AnimFrameLayout animLayout;
    private View exportLayout;
    private ProgressBar exportProgress;
    private TextView musicNameView;
    /**
     * Path of the copied track; null means the export skips the music pass.
     */
    private String musicPath;
    /**
     * The slot whose click opened the picker; onActivityResult fills it.
     */
    private ImageView pickedSlot;

    /**
     * Capture, fallback timers and encodeFrames all run on this main-looper handler; the executor
     * only writes files and posts back here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewUtils viewUtils = new ViewUtils();
    /**
     * Recreated for every export; its single thread keeps the file writes and the final encode
     * task in the order they were submitted.
     */
    private ExecutorService frameWriter;
    /**
     * Set in onLayoutReady; startExport does nothing before that.
     */
    private boolean layoutReady;
    private int recordState = IDLE;
    /**
     * Uptime of the first capture; together with recordDuration it drives the capture stage of the
     * progress bar.
     */
    private long recordStart;
    private int recordDuration;
    /**
     * Counts frames and numbers their files, so the names form the unbroken sequence that FFmpeg's
     * input pattern reads.
     */
    private int capturedFrames;
    private Point videoSize;
    private File framesDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_video);

        Intent intent = getIntent();
        selectedImages = intent.getStringArrayListExtra("SELECTED_IMAGES");
        // With no extra the list is empty, which makes loadFrame use the sample images.
        if (selectedImages == null) selectedImages = new ArrayList<>();
        ratio = intent.getStringExtra("ratio");
        int categoryNo = intent.getIntExtra("CATEGORY_NO", 0);
        int frameNo = intent.getIntExtra("FRAME_NO", 0);
        // Both indexes come straight from the extras and default to 0.
        frameTemplate = Category.categories[categoryNo].getItems().get(frameNo);

        recordLayout = findViewById(R.id.record_layout);
        animLayout = findViewById(R.id.animLayout);
        exportLayout = findViewById(R.id.video_export_layout);
        exportProgress = findViewById(R.id.video_export_progress);
        musicNameView = findViewById(R.id.video_music_name);

        findViewById(R.id.video_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.video_export).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startExport();
            }
        });
        addMusicTools(findViewById(R.id.video_music_tools));

        final View previewArea = findViewById(R.id.video_preview_area);
        // The preview area has no size until its first layout, so sizing waits for it; the
        // listener removes itself so it runs only once.
        previewArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                previewArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                sizeRecordLayout(previewArea.getWidth(), previewArea.getHeight());
            }
        });
    }

    /**
     * The frame keeps the picked ratio ("W:H"); the default "0" is the 9:16 story format.
     */
    private void sizeRecordLayout(int areaWidth, int areaHeight) {
        Point aspect = new Point(9, 16);
        if (ratio != null && ratio.contains(":")) {
            String[] parts = ratio.split(":");
            // For example "4:5" gives an aspect of 4 by 5.
            aspect = new Point(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        }
        Point size = ViewUtils.fitSizeWithinBounds(aspect, new Point(areaWidth, areaHeight));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size.x, size.y);
        params.gravity = Gravity.CENTER;
        recordLayout.setLayoutParams(params);
        // Loading waits for the record layout's own layout pass so the elements see its new size.
        recordLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recordLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                loadFrame();
            }
        });
    }

    /**
     * Picked photos go into the image slots in order; without them the frame's sample images show.
     */
    private void loadFrame() {
        // The same flag tells loadLayout whether the list holds drawable ids or picked file paths.
        boolean samples = selectedImages.isEmpty();
        if (samples) {
            ArrayList<String> sampleIds = new ArrayList<>();
            for (StoryElement element : frameTemplate.getElements()) {
                for (StoryElement.LayerItem item : element.getItems()) {
                    if (item.getViewType() == StoryElement.ViewType.IMAGE_VIEW || item.getViewType() == StoryElement.ViewType.KENS_VIEW) {
                        // Drawable ids are stored as strings, in the same list type as the picked
                        // paths, in element order.
                        sampleIds.add("" + item.getDrawableId());
                    }
                }
            }
            recordLayout.imageIds = sampleIds;
        } else {
            recordLayout.setImageList(selectedImages);
        }
        // This activity is passed as the listener for layout, image and text callbacks.
        recordLayout.loadLayout(samples, frameTemplate.getElements(), this);
    }

    @Override
    public void onLayoutReady() {
        layoutReady = true;
        // The record listener is attached before the animation starts, so the first record report
        // reaches this activity.
        animLayout.setAnimRecordListener(this);
        recordLayout.setAnimation(frameTemplate.getAnimationType());
    }

    /** A photo slot opens the picker for one photo, which then fills that slot. */
    @Override
    public void onImageClick(View view) {
        pickedSlot = (ImageView) view;
        Intent intent = new Intent(this, GalleryNew.class);
        intent.putExtra("mode", 2);
        intent.putExtra("max", 1);
        startActivityForResult(intent, PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel, another request or a missing result leaves the slot unchanged.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null) return;
        ArrayList<String> picked = data.getStringArrayListExtra("result");
        if (picked == null || picked.isEmpty()) return;
        // Only the first picked path is used, and a null drawable leaves the slot as it was.
        Drawable photo = recordLayout.createImageDrawable(picked.get(0));
        if (photo == null) return;
        // CENTER_CROP makes the new photo fill the slot whatever its shape.
        pickedSlot.setScaleType(ImageView.ScaleType.CENTER_CROP);
        pickedSlot.setImageDrawable(photo);
    }

    /** A text of the frame opens a dialog with its words; OK shows the new words in the frame. */
    @Override
    public void onTextClick(View view) {
        final TextView textView = (TextView) view;
        final EditText input = new EditText(this);
        // The dialog opens with the current words, so OK without edits keeps them.
        input.setText(textView.getText());
        new AlertDialog.Builder(this)
                .setTitle(R.string.editor_text)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textView.setText(input.getText().toString());
                    }
                })
                .show();
    }

    private void addMusicTools(LinearLayout toolBar) {
        List<EditorTool> tools = new EditorTool().getMusicTools();
        for (final EditorTool tool : tools) {
            TextView button = new TextView(this);
            // Width 0 with equal weight splits the bar evenly among the tools.
            button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            button.setGravity(Gravity.CENTER);
            button.setCompoundDrawablesWithIntrinsicBounds(0, tool.iconRes, 0, 0);
            button.setText(tool.name);
            button.setTextColor(getResources().getColor(R.color.white));
            button.setTag(tool.key);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMusicTool(tool.key);
                }
            });
            toolBar.addView(button);
        }
    }

    private void onMusicTool(String key) {
        // Keys are compared by exact text; any other key does nothing.
        if (key.equals("Addmusic")) {
            showMusicPicker();
        } else if (key.equals("Deletemusic")) {
            // Clearing the path is enough for the next export to skip the music pass.
            musicPath = null;
            musicNameView.setText(R.string.video_no_music);
        } else if (key.equals("Volume")) {
            showVolumeDialog();
        }
    }

    /**
     * Row 0 of the track list is the add-music entry and has no audio, so only rows from 1 on set
     * a track.
     */
    private void showMusicPicker() {
        final List<MusicTrack> tracks = MusicTrack.getDefaultTracks();
        final AudioAdapter adapter = new AudioAdapter(this, tracks, 96);
        RecyclerView list = new RecyclerView(this);
        list.setBackgroundResource(R.color.video_bar);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        new AlertDialog.Builder(this)
                .setTitle(R.string.video_pick_music)
                .setView(list)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A position of 0 or less keeps the current music.
                        if (adapter.selectedPosition > 0) {
                            setMusic(tracks.get(adapter.selectedPosition), adapter.selectedPosition);
                        }
                    }
                })
                .show();
    }

    private void setMusic(MusicTrack track, int position) {
        // The track is copied to a file because the FFmpeg commands take inputs by path; the
        // position suffix gives each track its own file name.
        String path = MediaFileUtils.saveRawResourceToFile(this, track.rawRes, FileUtils.getTempMusicDir(), "_" + position);
        // A failed copy keeps the previous music and label.
        if (path != null) {
            musicPath = path;
            musicNameView.setText(track.name);
        }
    }

    private void showVolumeDialog() {
        final SeekBar seekBar = new SeekBar(this);
        seekBar.setMax(100);
        // The bar works in hundredths, so 0.35 shows as 35.
        seekBar.setProgress(Math.round(musicVolume * 100));
        new AlertDialog.Builder(this)
                .setTitle(R.string.video_volume)
                .setView(seekBar)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK at 35 stores 0.35; cancel keeps the old volume.
                        musicVolume = seekBar.getProgress() / 100f;
                    }
                })
                .show();
    }

    // ---------------------------------------------------------------------------------------
    // Export: one record run of the animation, captured frame by frame and encoded
    // ---------------------------------------------------------------------------------------

    private void startExport() {
        // Ignores taps before the layout is ready and while an export is running.
        if (!layoutReady || recordState != IDLE) return;
        framesDir = new File(getCacheDir(), "video_frames");
        // Old frames go first, because leftovers with higher numbers would otherwise continue the
        // new sequence.
        FileUtils.deleteContents(framesDir.getPath());
        framesDir.mkdirs();
        // At most 720 x 1280, even on both sides as the encoder needs.
        videoSize = BitmapUtils.fitEvenSize(recordLayout.getWidth(), recordLayout.getHeight(),
                new Point(Math.min(720, recordLayout.getWidth()), Math.min(1280, recordLayout.getHeight())));
        // A new executor each time, since the previous one was shut down.
        frameWriter = Executors.newSingleThreadExecutor();
        capturedFrames = 0;
        progressValue = 0;
        exportLayout.setVisibility(View.VISIBLE);
        updateProgress(0);
        // The state is WAITING before the record run starts, so its start report is accepted.
        recordState = WAITING;
        animLayout.playForRecording();
        // A record run whose views are missing starts no animator and reports nothing; the frame
        // is then recorded for the animation's duration anyway.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If a real start report already moved the state on, the fallback stands down.
                if (recordState != WAITING) return;
                onRecordingStarted();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the recording after one duration; if the real finish report came
                        // first, the state check there ignores this.
                        onRecordingFinished(animLayout.getCurrentDuration());
                    }
                }, animLayout.getCurrentDuration());
            }
        }, 1000);
    }

    @Override
    public void onAnimationStarted() {
    }

    /** Only the first report of a record run counts; repeats are ignored. */
    @Override
    public void onRecordingStarted() {
        if (recordState != WAITING) return;
        recordState = RECORDING;
        // Duration read at start time; captureFrame scales the progress by it.
        recordDuration = animLayout.getCurrentDuration();
        recordStart = SystemClock.uptimeMillis();
        // The first capture runs as soon as the handler reaches it, then one every 50 ms.
        handler.post(captureFrame);
    }

    @Override
    public void onAnimationRepeated() {
    }

    @Override
    public void onAnimationFinished() {
    }

    /** Only the first report after the recording started counts; repeats are ignored. */
    @Override
    public void onRecordingFinished(int durationMs) {
        if (recordState != RECORDING) return;
        recordState = ENCODING;
        // The pending capture is dropped and one last frame is taken directly; in ENCODING the
        // capture still runs but does not reschedule, so exactly one frame is added.
        handler.removeCallbacks(captureFrame);
        captureFrame.run();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the preview replays only after this callback returns.
                animLayout.playPreview();
            }
        });
        // Queued behind every JPEG write on the single thread, so encodeFrames starts only once
        // all frames are on disk; it hops back to the main thread to run.
        frameWriter.execute(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        encodeFrames();
                    }
                });
            }
        });
        // Queued writes and the encode task still run after shutdown, but no new task is accepted.
        frameWriter.shutdown();
    }

    private final Runnable captureFrame = new Runnable() {
        @Override
        public void run() {
            // Stops once the state returns to IDLE, as after onDestroy or a finished export.
            if (recordState != RECORDING && recordState != ENCODING) return;
            Bitmap shot = viewUtils.captureViewBitmap(recordLayout);
            if (shot != null) {
                // If no scaling is needed the same bitmap can come back, so shot is recycled only
                // when it differs.
                final Bitmap frame = Bitmap.createScaledBitmap(shot, videoSize.x, videoSize.y, true);
                if (frame != shot) shot.recycle();
                // Names run frame_00000.jpg, frame_00001.jpg and so on; Locale.US keeps the digits
                // ASCII.
                final File file = new File(framesDir, String.format(Locale.US, "frame_%05d.jpg", capturedFrames++));
                frameWriter.execute(new Runnable() {
                    @Override
                    public void run() {
                        // JPEG at quality 90 off the main thread; the frame is recycled after the
                        // attempt whether or not the write worked.
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        } catch (IOException e) {
                            Log.e(TAG, "frame not written", e);
                        }
                        frame.recycle();
                    }
                });
            }
            long elapsed = SystemClock.uptimeMillis() - recordStart;
            // With a 3000 ms duration, 1500 ms elapsed gives 30; the cap of 59 keeps capture below
            // its full share, and max(1, …) avoids dividing by a zero duration.
            updateProgress((int) Math.min(defaultSize - 1, elapsed * defaultSize / Math.max(1, recordDuration)));
            if (recordState == RECORDING) {
                handler.postDelayed(this, 1000 / FRAME_RATE);
            }
        }
    };

    private void encodeFrames() {
        // No frames means nothing to encode, which is reported as a failed export.
        if (capturedFrames == 0) {
            onExportFinished(null);
            return;
        }
        final String videoPath = new File(getCacheDir(), "video_silent.mp4").getPath();
        // Length of the encoded video: 60 frames at 20 per second give 3000 ms.
        final long videoMs = capturedFrames * 1000L / FRAME_RATE;
        // Marks the start of the encoding stage on the bar.
        progressValue = defaultSize;
        // -y overwrites the previous output, the images are read at 20 per second, and libx264
        // with the ultrafast preset and the yuv420p pixel format writes the video.
        WordList argv = new WordList()
                .appendWord("-y")
                .appendWord("-framerate").appendFloat(FRAME_RATE)
                .appendWord("-i").appendWord(new File(framesDir, "frame_%05d.jpg").getPath())
                .appendWord("-c:v").appendWord("libx264")
                .appendWord("-preset").appendWord("ultrafast")
                .appendWord("-pix_fmt").appendWord("yuv420p")
                .appendWord(videoPath);
        FFmpeg.execute(argv, videoMs, new app.text.ProgressListener() {
            @Override
            public void onStart() {
                // This listener's onStart is where the code treats the encode as done: the bar
                // jumps to 90 and the export either ends or goes on to the music pass.
                progressValue = defaultSize + exportFrameCount;
                updateProgress(progressValue);
                if (musicPath == null) {
                    onExportFinished(videoPath);
                } else {
                    addMusic(videoPath, videoMs);
                }
            }

            @Override
            public void onProgress(float progress) {
                // Progress 0.5 gives 60 + 15 = 75.
                updateProgress(defaultSize + Math.round(progress * exportFrameCount));
            }

            @Override
            public void onFinish() {
                // Ends the export with no path, which onExportFinished shows as a failure.
                onExportFinished(null);
            }
        });
    }

    /**
     * Puts the track under the video as it is; MusicPassListener then finishes, or mixes the track
     * again at musicVolume. The silent video is the fallback.
     */
    private void addMusic(String videoPath, long videoMs) {
        // A fixed cache name, overwritten on each export through -y.
        String outputPath = new File(getCacheDir(), "video_music.mp4").getPath();
        // The listener gets the output, the track and the silent video so it can choose between
        // them.
        FFmpeg.execute(musicArgs(videoPath, musicPath, null, outputPath), videoMs,
                new MusicPassListener(this, outputPath, musicPath, videoPath));
    }

    /** The track loops under the whole video and stops with it. */
    private WordList musicArgs(String videoPath, String audioPath, String audioFilter, String outputPath) {
        // -stream_loop -1 applies to the track input that follows it; the maps take video from
        // input 0 and audio from input 1, and -c:v copy keeps the encoded video as it is.
        WordList argv = new WordList()
                .appendWord("-y")
                .appendWord("-i").appendWord(videoPath)
                .appendWord("-stream_loop").appendWord("-1")
                .appendWord("-i").appendWord(audioPath)
                .appendWord("-map").appendWord("0:v")
                .appendWord("-map").appendWord("1:a")
                .appendWord("-c:v").appendWord("copy");
        // An audio filter is added only for the volume pass.
        if (audioFilter != null) {
            argv.appendWord("-af").appendWord(audioFilter);
        }
        return argv.appendWord("-c:a").appendWord("aac")
                .appendWord("-shortest")
                .appendWord(outputPath);
    }

    /**
     * Mixes the track into the video at musicVolume. If that fails, the video with the track at
     * full volume is kept.
     */
    void exportVideoWithMusic(final String videoPath, String audioPath) {
        final String outputPath = new File(getCacheDir(), "video_mixed.mp4").getPath();
        // 0.5 becomes "volume=0.50"; Locale.US keeps a decimal point instead of a comma.
        String volume = String.format(Locale.US, "volume=%.2f", musicVolume);
        // Same length as in encodeFrames, derived from the frame count.
        FFmpeg.execute(musicArgs(videoPath, audioPath, volume, outputPath), capturedFrames * 1000L / FRAME_RATE,
                new app.text.ProgressListener() {
                    @Override
                    public void onStart() {
                        // onStart keeps the mixed output.
                        onExportFinished(outputPath);
                    }

                    @Override
                    public void onProgress(float progress) {
                    }

                    @Override
                    public void onFinish() {
                        // onFinish falls back to the video passed in.
                        onExportFinished(videoPath);
                    }
                });
    }

    void updateProgress(int progress) {
        exportProgress.setProgress(progress);
    }

    /**
     * Copies the finished video into the folder My creations lists, scans it and opens the share
     * screen. A null or missing path means the export failed.
     */
    void onExportFinished(String path) {
        // The state is reset first, so a new export can start even after a failure.
        recordState = IDLE;
        exportLayout.setVisibility(View.GONE);
        File outputDir = BitmapUtils.getInstance().getOutputDirectory();
        // The path is checked on disk too, since a failed pass can report one that was never
        // written.
        if (path == null || !new File(path).exists() || outputDir == null) {
            Toast.makeText(this, R.string.video_export_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The timestamp keeps each export from replacing an earlier one.
        File result = new File(outputDir, "Story_" + FileUtils.getTimestamp() + ".mp4");
        try {
            FileUtils.copyFile(new File(path), result, true);
        } catch (IOException e) {
            Log.e(TAG, "video not saved", e);
            Toast.makeText(this, R.string.video_export_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The media scan lets gallery apps list the new video.
        BitmapUtils.broadcastMediaScan(this, result.getPath());
        Intent intent = new Intent(this, SubActivity.class);
        // The action carries the fragment class name and the extras carry its arguments.
        intent.setAction(ShareFragment.class.getName());
        intent.putExtras(ShareFragment.createArgs(result.getPath(), true));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // A null token clears every posted runnable, including the capture loop and the fallback
        // timers.
        handler.removeCallbacksAndMessages(null);
        // Setting IDLE also stops a capture that is already running from rescheduling itself.
        recordState = IDLE;
        if (animLayout != null) animLayout.release();
        if (frameWriter != null) frameWriter.shutdown();
        super.onDestroy();
    }
}
