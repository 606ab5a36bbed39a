package com.ElbeRel.storymaker.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.activities.SubActivity;
import com.ElbeRel.storymaker.fragments.FrameVideoActivity;
import com.ElbeRel.storymaker.fragments.MainActivity_New;
import com.ElbeRel.storymaker.fragments.ShareFragment;
import com.ElbeRel.storymaker.fragments.StoriesActivity;
import com.ElbeRel.storymaker.listeners.AnimRecordListener;
import com.ElbeRel.storymaker.models.EditorTool;
import com.ElbeRel.storymaker.utils.BitmapUtils;
import com.ElbeRel.storymaker.utils.FileUtils;
import com.ElbeRel.storymaker.widgets.AnimFrameLayout;
import com.ElbeRel.storymaker.widgets.CustomFrameLayout;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.lorveno.multiple_media_picker.GalleryNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Home → a frame card → the picker → the frame video screen: preview, music and the MP4 export.
 * Frames used: birthday (category 7) no. 4 = ANIM_1 [photo, overlay]; no. 2 = ANIM_8 [Ken Burns, overlay,
 * text]; love (category 6) no. 1 = ANIM_8 [overlay, Ken Burns, text, text].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameVideoTest {

    /** Frames come one per looper step, so animations take their real duration in looper time (see play). */
    @Before
    public void framesOnTime() {
        ShadowChoreographer.setPaused(true);
    }

    /** Lets the given time pass one 16 ms frame at a time. */
    private static void play(long millis) {
        for (long t = 0; t < millis; t += 16) AppFlow.idle(16);
    }

    @Test
    public void pickingOnePhotoPerSlotOpensTheVideoScreenWithThePicks() {
        File red = photo("red.jpg", Color.RED, 0);
        MainActivity_New home = homeWithRows();
        ShadowActivity.IntentForResult pick = clickFrameCard(home, 7, 4);
        assertEquals(1, pick.intent.getIntExtra("max", 0));
        GalleryNew picker = AppFlow.next(home, GalleryNew.class);
        cell(picker, 0).performClick();
        assertEquals("1 / 1", ((TextView) picker.findViewById(R.id.gallery_count)).getText().toString());
        picker.findViewById(R.id.gallery_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        FrameVideoActivity video = AppFlow.next(home, FrameVideoActivity.class);
        assertEquals(Arrays.asList(red.getPath()), video.getIntent().getStringArrayListExtra("SELECTED_IMAGES"));
        assertEquals(4, video.getIntent().getIntExtra("FRAME_NO", -1));
        assertEquals(7, video.getIntent().getIntExtra("CATEGORY_NO", -1));
    }

    @Test
    public void pickerKeepsToMaxAndHomeWantsExactlyOnePhotoPerSlot() {
        photo("old.jpg", Color.RED, 0);
        photo("new.jpg", Color.BLUE, 1);
        MainActivity_New home = homeWithRows();
        ShadowActivity.IntentForResult pick = clickFrameCard(home, 7, 4);
        GalleryNew picker = AppFlow.next(home, GalleryNew.class);
        cell(picker, 0).performClick();
        cell(picker, 1).performClick();
        assertEquals(picker.getString(R.string.gallery_max_reached, 1), ShadowToast.getTextOfLatestToast());
        assertEquals("1 / 1", ((TextView) picker.findViewById(R.id.gallery_count)).getText().toString());
        picker.findViewById(R.id.gallery_done).performClick();
        assertEquals(1, shadowOf(picker).getResultIntent().getStringArrayListExtra("result").size());
        assertTrue("newest first", shadowOf(picker).getResultIntent().getStringArrayListExtra("result").get(0).endsWith("new.jpg"));

        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", new ArrayList<String>()));
        assertEquals(home.getString(R.string.error_des), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        clickFrameCard(home, 7, 4);
        GalleryNew again = AppFlow.next(home, GalleryNew.class);
        again.findViewById(R.id.gallery_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }

    @Test
    public void previewPutsThePhotoIntoTheFirstImageSlotEvenBehindAnOverlay() {
        File red = photo("red.jpg", Color.RED, 0);
        FrameVideoActivity video = videoScreen(6, 1);
        CustomFrameLayout frame = video.findViewById(R.id.record_layout);
        AppFlow.waitFor("layers", () -> frame.imageViews.size() == 1 && frame.imageViews.get(0).getDrawable() != null);
        assertEquals(red.getPath(), frame.imageViews.get(0).getTag(R.string.imageview_path));
    }

    @Test
    public void useThisFromStoriesTakesAPhotoIntoATappedSlotAndNewWordsIntoATappedText() throws Exception {
        photo("blue.jpg", Color.BLUE, 0);
        MainActivity_New home = AppFlow.startHome();
        home.findViewById(R.id.tvViewAll1).performClick();
        StoriesActivity stories = AppFlow.next(home, StoriesActivity.class);
        AppFlow.waitFor("first story", () -> ((ViewGroup) stories.findViewById(R.id.layout)).getChildCount() > 0);
        stories.findViewById(R.id.useThis_templates).performClick();
        FrameVideoActivity video = AppFlow.next(stories, FrameVideoActivity.class);
        CustomFrameLayout frame = video.findViewById(R.id.record_layout);
        AppFlow.waitFor("sample", () -> frame.imageViews.size() == 1 && frame.imageViews.get(0).getDrawable() != null);
        play(1100); // the frame's animated texts are handed their words again after a second

        ImageView slot = frame.imageViews.get(0);
        // a picked file that is no picture leaves the slot as it was
        slot.performClick();
        Object sample = slot.getDrawable();
        File broken = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "broken.jpg");
        Files.write(broken.toPath(), "not a picture".getBytes());
        Intent brokenPick = new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(broken.getPath())));
        shadowOf(video).receiveResult(shadowOf(video).getNextStartedActivityForResult().intent, Activity.RESULT_OK, brokenPick);
        assertSame(sample, slot.getDrawable());
        assertTrue(broken.delete());
        slot.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(video).peekNextStartedActivityForResult();
        assertEquals(1, pick.intent.getIntExtra("max", 0));
        GalleryNew picker = AppFlow.next(video, GalleryNew.class);
        cell(picker, 0).performClick();
        picker.findViewById(R.id.gallery_done).performClick();
        shadowOf(video).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        play(500);
        Bitmap shown = Bitmap.createBitmap(slot.getWidth(), slot.getHeight(), Bitmap.Config.ARGB_8888);
        slot.draw(new Canvas(shown));
        int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Integer.toHexString(centre), Color.blue(centre) > 200 && Color.red(centre) < 60);

        TextView text = frame.textViews.get(0);
        long now = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        androidx.appcompat.app.AlertDialog words = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        find(words.getWindow().getDecorView(), EditText.class).setText("Our trip");
        words.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        play(500);
        assertEquals("Our trip", text.getText().toString());
    }

    @Test
    public void musicToolsPickATrackSetTheVolumeAndRemoveIt() {
        photo("red.jpg", Color.RED, 0);
        FrameVideoActivity video = videoScreen(7, 4);
        TextView musicName = video.findViewById(R.id.video_music_name);
        pickTrack(video, 3);
        assertEquals(video.getString(R.string.good_time), musicName.getText().toString());
        assertEquals(1, new File(FileUtils.getTempMusicDir()).list().length);

        tool(video, "Volume").performClick();
        androidx.appcompat.app.AlertDialog volume = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(volume.isShowing());
        assertEquals(100, find(volume.getWindow().getDecorView(), SeekBar.class).getProgress());
        volume.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        tool(video, "Deletemusic").performClick();
        assertEquals(video.getString(R.string.video_no_music), musicName.getText().toString());
    }

    @Test
    public void exportRecordsOneRunOfTheAnimationAndOpensTheShareScreen() throws Exception {
        photo("red.jpg", Color.RED, 0);
        FrameVideoActivity video = videoScreen(7, 4);
        AnimFrameLayout anim = video.findViewById(R.id.animLayout);
        play(5000);
        assertTrue("the preview loops", anim.animatorSet.isRunning());

        File mp4 = export(video);
        assertEquals(BitmapUtils.getInstance().getOutputDirectory(), mp4.getParentFile());
        String info = run("ffprobe", "-v", "error", "-count_frames", "-show_entries",
                "stream=codec_type,codec_name,width,height,nb_read_frames", "-of", "default=nw=1", mp4.getPath());
        assertTrue(info, info.contains("codec_name=h264") && !info.contains("codec_type=audio"));
        assertEquals(0, number(info, "width") % 2);
        assertEquals(0, number(info, "height") % 2);
        int frames = number(info, "nb_read_frames");
        assertTrue(info, frames >= 60 && frames <= 90);

        int w = number(info, "width"), h = number(info, "height");
        BufferedImage first = frame(mp4, "first.png", "-i", mp4.getPath());
        BufferedImage last = frame(mp4, "last.png", "-sseof", "-0.2", "-i", mp4.getPath());
        int x = w * 9 / 10, y = h / 10;
        assertTrue("curtain first", Color.green(first.getRGB(x, y)) > 200);
        assertTrue("photo last", Color.red(last.getRGB(x, y)) > 180 && Color.green(last.getRGB(x, y)) < 90);
        AppFlow.idle(100);
        assertNull("one share screen", shadowOf(video).getNextStartedActivity());
    }

    @Test
    public void musicIsMixedInAtTheChosenVolume() throws Exception {
        photo("red.jpg", Color.RED, 0);
        FrameVideoActivity video = videoScreen(7, 4);
        pickTrack(video, 1);
        tool(video, "Volume").performClick();
        androidx.appcompat.app.AlertDialog volume = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        find(volume.getWindow().getDecorView(), SeekBar.class).setProgress(50);
        volume.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        File mp4 = export(video);
        String track = new File(FileUtils.getTempMusicDir()).listFiles()[0].getPath();
        double level = meanVolume(track) - meanVolume(mp4.getPath());
        assertTrue("half volume is about 6 dB less, was " + level, level > 4.5 && level < 7.5);
    }

    /** A fade frame reports each run once, from one source; a split without its first frame does not start. */
    @Test
    public void frameAnimationsReportEachRunOnceAndSkipAMissingFrame() {
        Context ctx = RuntimeEnvironment.getApplication();
        AnimFrameLayout anim = new AnimFrameLayout(ctx, null);
        anim.setCurrentDuration(1000);
        final int[] n = new int[4]; // started, recording started, finished, recording finished
        anim.setAnimRecordListener(new AnimRecordListener() {
            public void onAnimationStarted() { n[0]++; }
            public void onRecordingStarted() { n[1]++; }
            public void onAnimationRepeated() { }
            public void onAnimationFinished() { n[2]++; }
            public void onRecordingFinished(int durationMs) { n[3]++; }
        });
        FrameLayout parent = new FrameLayout(ctx);
        parent.setTag("TAG_IMG_PARENT0");
        KenBurnsView kenBurns = new KenBurnsView(ctx);
        kenBurns.setImageBitmap(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        parent.addView(kenBurns);
        anim.addView(parent);
        kenBurns.layout(0, 0, 100, 100);

        anim.setCurrentAnimation(EditorTool.AnimationType.ANIM_8);
        Arrays.fill(n, 0);
        anim.playForRecording(); // a record run: the Ken Burns transition reports it
        play(1500);
        assertArrayEquals(new int[]{1, 1, 1, 1}, n);

        FrameLayout curtain = new FrameLayout(ctx);
        curtain.setTag("TAG_FRAME1");
        anim.addView(curtain);
        Arrays.fill(n, 0);
        anim.playPreview(); // a preview: the curtain's fade reports it
        play(1500);
        assertArrayEquals(new int[]{1, 0, 1, 0}, n);

        anim.removeAllViews();
        FrameLayout second = new FrameLayout(ctx);
        second.setTag("TAG_FRAME2");
        anim.addView(second);
        anim.setCurrentAnimation(EditorTool.AnimationType.ANIM_4);
        assertFalse(anim.animatorSet.isStarted());
    }

    /** A photo for a slot whose EXIF says turned but whose picture is cut off decodes to nothing. */
    @Test
    public void aRotatedPhotoThatCannotBeDecodedGivesNoBitmap() throws Exception {
        File file = photo("turned.jpg", Color.RED, 0);
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);
        exif.saveAttributes();
        byte[] bytes = Files.readAllBytes(file.toPath());
        int header = 4 + ((bytes[4] & 0xff) << 8 | (bytes[5] & 0xff)); // the start and the EXIF block
        Files.write(file.toPath(), Arrays.copyOf(bytes, header)); // the picture itself was cut off
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
        assertNull(BitmapUtils.getInstance().decodeScaledWithExif(file.getPath(), 500, 500));
    }

    // ---------------------------------------------------------------------------------------

    private static MainActivity_New homeWithRows() {
        MainActivity_New home = AppFlow.startHome();
        AppFlow.waitFor("rows", () -> home.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return home;
    }

    /** Taps the card of a frame in its home row; home opens the picker for it. */
    private static ShadowActivity.IntentForResult clickFrameCard(MainActivity_New home, int category, int frame) {
        ViewGroup row = home.findViewById(home.getResources().getIdentifier("layout_" + (category + 1), "id", home.getPackageName()));
        AppFlow.waitFor("cards", () -> row.getChildCount() > frame
                && ((ViewGroup) ((ViewGroup) row.getChildAt(frame)).getChildAt(0)).getChildCount() > 0);
        ViewGroup card = (ViewGroup) ((ViewGroup) row.getChildAt(frame)).getChildAt(0);
        card.getChildAt(card.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).peekNextStartedActivityForResult();
        assertEquals(GalleryNew.class.getName(), pick.intent.getComponent().getClassName());
        return pick;
    }

    /** Home → the frame's card → the picker with the newest photo → the video screen. */
    private static FrameVideoActivity videoScreen(int category, int frame) {
        MainActivity_New home = homeWithRows();
        ShadowActivity.IntentForResult pick = clickFrameCard(home, category, frame);
        GalleryNew picker = AppFlow.next(home, GalleryNew.class);
        cell(picker, 0).performClick();
        picker.findViewById(R.id.gallery_done).performClick();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        FrameVideoActivity video = AppFlow.next(home, FrameVideoActivity.class);
        CustomFrameLayout layout = video.findViewById(R.id.record_layout);
        AppFlow.waitFor("photo", () -> !layout.imageViews.isEmpty() && layout.imageViews.get(0).getDrawable() != null);
        return video;
    }

    private static View cell(GalleryNew picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.gallery_grid);
        AppFlow.waitFor("grid", () -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View tool(FrameVideoActivity video, String key) {
        return video.findViewById(R.id.video_music_tools).findViewWithTag(key);
    }

    private static void pickTrack(FrameVideoActivity video, int row) {
        tool(video, "Addmusic").performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = find(dialog.getWindow().getDecorView(), RecyclerView.class);
        AppFlow.waitFor("tracks", () -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle(50);
    }

    /** The first view of the given class in the tree under view. */
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps export and waits for the share screen; returns the video it shows. */
    private static File export(FrameVideoActivity video) {
        video.findViewById(R.id.video_export).performClick();
        AppFlow.waitFor("share screen", () -> shadowOf(video).peekNextStartedActivity() != null, 120000);
        Intent share = shadowOf(video).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(ShareFragment.class.getName(), share.getAction());
        assertTrue(share.getBooleanExtra("is_video", false));
        File mp4 = new File(share.getStringExtra("result_path"));
        assertTrue(mp4.getName().endsWith(".mp4") && mp4.length() > 0);
        return mp4;
    }

    /** A photo in the public Pictures folder; a larger age makes it newer. */
    private static File photo(String name, int color, int age) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        file.setLastModified(1_600_000_000_000L + age * 1000L);
        return file;
    }

    private static BufferedImage frame(File mp4, String name, String... input) throws Exception {
        File png = new File(mp4.getParentFile().getParentFile(), name);
        ArrayList<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        Collections.addAll(cmd, input);
        Collections.addAll(cmd, "-frames:v", "1", png.getPath());
        run(cmd.toArray(new String[0]));
        return ImageIO.read(png);
    }

    private static double meanVolume(String media) throws Exception {
        String out = run("ffmpeg", "-i", media, "-map", "0:a", "-af", "volumedetect", "-f", "null", "-");
        Matcher m = Pattern.compile("mean_volume: (-?[0-9.]+) dB").matcher(out);
        assertTrue(out, m.find());
        return Double.parseDouble(m.group(1));
    }

    private static int number(String info, String key) {
        Matcher m = Pattern.compile(key + "=(\\d+)").matcher(info);
        assertTrue(info, m.find());
        return Integer.parseInt(m.group(1));
    }

    private static String run(String... cmd) throws Exception {
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) out.append(line).append('\n');
        }
        assertEquals(out.toString(), 0, process.waitFor());
        return out.toString();
    }
}
