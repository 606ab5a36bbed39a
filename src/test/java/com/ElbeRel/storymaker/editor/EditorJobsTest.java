/*
 * Eight end-to-end tests, each opening the editor from a fresh app start through EditorFlow and
 * then acting only through taps, drags and activity results. They check views, stickers, database
 * rows and saved files. Helpers at the end save and read back the picture, open the layers panel,
 * find the sticker gallery's grid, read a Matrix and send drags. NATIVE graphics mode gives real
 * pixel values, which the background and save tests compare. Each test runs on its own Robolectric
 * storage, so files such as the saved picture do not carry over to the next test.
 */
package com.ElbeRel.storymaker.editor;

import static com.ElbeRel.storymaker.editor.EditorFlow.click;
import static com.ElbeRel.storymaker.editor.EditorFlow.doubleTap;
import static com.ElbeRel.storymaker.editor.EditorFlow.PHOTO;
import static com.ElbeRel.storymaker.editor.EditorFlow.frame;
import static com.ElbeRel.storymaker.editor.EditorFlow.openFreeTemplate;
import static com.ElbeRel.storymaker.editor.EditorFlow.photoHolder;
import static com.ElbeRel.storymaker.editor.EditorFlow.pickPhoto;
import static com.ElbeRel.storymaker.editor.EditorFlow.stickerView;
import static com.ElbeRel.storymaker.editor.EditorFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.StickerGallery.StickerGalleryActivity;
import com.ElbeRel.storymaker.activities.SubActivity;
import com.ElbeRel.storymaker.database.StoryMakerDatabase;
import com.ElbeRel.storymaker.fragments.ShareFragment;
import com.ElbeRel.storymaker.fragments.TemplateImageMakerActivity;
import com.ElbeRel.storymaker.models.StickerCatalog;
import com.ElbeRel.storymaker.shape.ShapeFrameLayout;
import com.ElbeRel.storymaker.utils.TemplateData;
import com.ElbeRel.storymaker.widgets.TouchImageView;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.StickerImageInfo;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerTextInfo;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The editor's jobs, each from the app's start: home → the first free template → the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {

    @Test
    public void loadsTheTemplateRowWithFramesAndStickersAtTheirPlaces() {
        TemplateImageMakerActivity editor = openFreeTemplate();
        // Gives -1 when the editor got no templateId; the queries below then find no frames, and
        // the frame check fails.
        int templateId = editor.getIntent().getIntExtra("templateId", -1);
        StoryMakerDatabase db = StoryMakerDatabase.create(editor);
        // The "STICKER" query still returns the SHAPE rows, as the database test shows, and they
        // are counted here as frames.
        ArrayList<StickerImageInfo> images = db.getStickerImages(templateId, "STICKER");
        ArrayList<StickerTextInfo> texts = db.getStickerTexts(templateId);
        // the stored rows, in stacking order (ORDER1), frames apart
        List<Object> expected = new ArrayList<>();
        int frames = 0;
        for (StickerImageInfo image : images) {
            if (image.getStickerType().equals("SHAPE")) frames++;
            else expected.add(image);
        }
        expected.addAll(texts);
        // Images and texts are merged and sorted by their order field, which must match the
        // sticker view's list. The sort is stable, so on equal orders images stay before texts.
        expected.sort((a, b) -> Integer.compare(a instanceof StickerImageInfo ? ((StickerImageInfo) a).getOrder() : ((StickerTextInfo) a).getOrder(),
                b instanceof StickerImageInfo ? ((StickerImageInfo) b).getOrder() : ((StickerTextInfo) b).getOrder()));

        FrameLayout frameLayer = editor.findViewById(R.id.llLayout);
        assertTrue(frames > 0);
        // llLayout holds one child per SHAPE row.
        assertEquals(frames, frameLayer.getChildCount());
        assertTrue(frameLayer.getChildAt(0) instanceof ShapeFrameLayout);

        List<Sticker> stickers = stickerView(editor).getStickerListWithoutShape();
        assertEquals(expected.size(), stickers.size());
        for (int i = 0; i < stickers.size(); i++) {
            Object row = expected.get(i);
            Sticker sticker = stickers.get(i);
            if (row instanceof StickerImageInfo) {
                assertTrue(sticker instanceof DrawableSticker);
                // A tolerance of one pixel allows for rounding between the stored values and the
                // placed sticker.
                assertEquals(((StickerImageInfo) row).getX(), sticker.getX(), 1f);
                assertEquals(((StickerImageInfo) row).getY(), sticker.getY(), 1f);
                assertEquals(((StickerImageInfo) row).getWidth(), sticker.getWidth(), 1f);
            } else {
                assertTrue(sticker instanceof TextSticker);
                assertEquals(((StickerTextInfo) row).getText(), ((TextSticker) sticker).getText());
            }
        }
        ImageView background = editor.findViewById(R.id.bg_Image);
        Bitmap bitmap = ((BitmapDrawable) background.getDrawable()).getBitmap();
        View setUp = editor.findViewById(R.id.mSetUpView);
        // The background bitmap and the setup view must have the same size, so the composed
        // picture matches the template.
        assertEquals(bitmap.getWidth(), setUp.getWidth());
        assertEquals(bitmap.getHeight(), setUp.getHeight());
    }

    @Test
    public void aPhotoPickedForAFrameFillsItAndCanBeMovedAndDeleted() {
        TemplateImageMakerActivity editor = openFreeTemplate();
        pickPhoto(editor, 0);
        ViewGroup holder = photoHolder(editor, 0);
        assertEquals(1, holder.getChildCount());
        TouchImageView photo = (TouchImageView) holder.getChildAt(0);
        assertNotNull(photo.getDrawable());

        // a drag on the photo selects it and pans it inside the frame
        View delete = editor.findViewById(R.id.btn_deleteImage);
        // Delete shows only once a photo is selected, and the drag below is what selects it.
        assertEquals(View.GONE, delete.getVisibility());
        float[] before = values(photo.getImageMatrix());
        // Drags 20 to the right and 10 down, starting at the photo's centre.
        drag(editor, photo, photo.getWidth() / 2f, photo.getHeight() / 2f, 20, 10);
        assertEquals(View.VISIBLE, delete.getVisibility());
        float[] after = values(photo.getImageMatrix());
        // A pure pan adds dx and dy to the translation terms: four moves of 5 and 2.5 add up to 20
        // and 10. The 0.5 tolerance allows for float error.
        assertEquals(before[Matrix.MTRANS_X] + 20, after[Matrix.MTRANS_X], 0.5f);
        assertEquals(before[Matrix.MTRANS_Y] + 10, after[Matrix.MTRANS_Y], 0.5f);

        click(delete);
        // Deleting removes the photo view from its holder and hides the button again.
        assertEquals(0, holder.getChildCount());
        assertEquals(View.GONE, delete.getVisibility());
    }

    @Test
    public void addTextAddsATextStickerAndDoubleTapEditsIt() {
        TemplateImageMakerActivity editor = openFreeTemplate();
        StickerView stickers = stickerView(editor);
        int count = stickers.getStickerListWithoutShape().size();
        View input = editor.findViewById(R.id.mTextView);
        EditText text = editor.findViewById(R.id.mEditText);

        click(editor.findViewById(R.id.mAddText));
        assertEquals(View.VISIBLE, input.getVisibility());
        click(editor.findViewById(R.id.mDone));
        // Done with an empty field shows the TextMessage toast and adds nothing.
        assertEquals(editor.getString(R.string.TextMessage), ShadowToast.getTextOfLatestToast());
        assertEquals(count, stickers.getStickerListWithoutShape().size());

        // The text is set directly on the field, without typing keys.
        text.setText("Hello");
        click(editor.findViewById(R.id.mDone));
        assertEquals(View.GONE, input.getVisibility());
        List<Sticker> list = stickers.getStickerListWithoutShape();
        assertEquals(count + 1, list.size());
        // A new text sticker is appended at the end of the list.
        TextSticker added = (TextSticker) list.get(list.size() - 1);
        assertEquals("Hello", added.getText());

        click(editor.findViewById(R.id.mAddText));
        text.setText("not kept");
        // The cross throws away the typed text and adds nothing.
        click(editor.findViewById(R.id.mCross));
        assertEquals(View.GONE, input.getVisibility());
        assertEquals(count + 1, stickers.getStickerListWithoutShape().size());

        // The centre point is in sticker view coordinates, which doubleTap turns into window ones.
        doubleTap(editor, stickers, added.getCenterPoint().x, added.getCenterPoint().y);
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals("Hello", text.getText().toString());
        text.setText("Hi");
        click(editor.findViewById(R.id.mDone));
        // The count stays the same and the same object shows the new text, so editing changes the
        // sticker in place.
        assertEquals("Hi", added.getText());
        assertEquals(count + 1, stickers.getStickerListWithoutShape().size());
    }

    @Test
    public void addStickerPicksOneInTheGalleryAndAddsIt() {
        TemplateImageMakerActivity editor = openFreeTemplate();
        StickerView stickers = stickerView(editor);
        int count = stickers.getStickerListWithoutShape().size();
        click(editor.findViewById(R.id.mAddSticker));
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(136, request.requestCode);
        assertEquals(StickerGalleryActivity.class.getName(), request.intent.getComponent().getClassName());

        // The gallery is built from the request's intent as a separate activity, and its result is
        // fed back to the editor by hand below.
        StickerGalleryActivity gallery = Robolectric.buildActivity(StickerGalleryActivity.class, request.intent).setup().get();
        AppFlow.waitFor("the first sticker page", () -> grid(gallery) != null && grid(gallery).getChildCount() > 0);
        click(grid(gallery).getChildAt(0).findViewById(R.id.ivImage));
        // A single tap on a sticker finishes the gallery with RESULT_OK.
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        Intent result = shadowOf(gallery).getResultIntent();
        // The first grid cell shows the first sticker of the first StickerCatalog group.
        String first = StickerCatalog.getInstance().getStickerGroups().get(0).stickers.get(0);
        assertEquals(first, result.getStringExtra("stickerName"));

        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
        AppFlow.idle(50);
        List<Sticker> list = stickers.getStickerListWithoutShape();
        assertEquals(count + 1, list.size());
        // The added sticker is last and carries the chosen name as its path.
        assertEquals(first, ((DrawableSticker) list.get(list.size() - 1)).getImageInfo().getStickerPath());
    }

    @Test
    public void backgroundPanelSetsColoursAndImagesAroundThePhotos() throws Exception {
        TemplateImageMakerActivity editor = openFreeTemplate();
        int frames = ((FrameLayout) editor.findViewById(R.id.llLayout)).getChildCount();
        for (int i = 0; i < frames; i++) {
            // Every frame gets the photo, so the pixel at any frame's centre should have the photo
            // colour.
            pickPhoto(editor, i);
        }
        ImageView background = editor.findViewById(R.id.bg_Image);
        click(editor.findViewById(R.id.mBackground));
        ViewGroup panel = editor.findViewById(R.id.mBgLayout);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // a colour from the picker dialog, then one from the strip
        click(editor.findViewById(R.id.colorHeader));
        click(editor.findViewById(R.id.colorPicker_text));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ((android.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle(50);
        android.graphics.ColorFilter fromDialog = background.getColorFilter();
        assertNotNull(fromDialog);
        // Child 1 of lay_color is the strip; the id check below confirms the right view was found.
        RecyclerView colours = (RecyclerView) ((ViewGroup) editor.findViewById(R.id.lay_color)).getChildAt(1);
        // More than three rows must exist before the fourth one is tapped.
        AppFlow.waitFor("the colour strip", () -> colours.getChildCount() > 3);
        assertEquals("the strip keeps its layout id once rows are made", R.id.mRecycleViewColor, colours.getId());
        click(colours.getChildAt(3));
        assertNotNull(background.getColorFilter());
        // A different ColorFilter object shows that the strip colour replaced the dialog's colour.
        assertNotSame(fromDialog, background.getColorFilter());

        // then an image: the image shows, not the colour, and the photos stay in their frames
        click(editor.findViewById(R.id.bgHeader));
        RecyclerView images = (RecyclerView) panel.getChildAt(1);
        AppFlow.waitFor("the background strip", () -> images.getChildCount() > 0);
        click(images.getChildAt(0));
        // Picking an image clears the colour filter.
        assertNull(background.getColorFilter());
        Bitmap shown = ((BitmapDrawable) background.getDrawable()).getBitmap();
        int res = editor.getResources().getIdentifier(TemplateData.backgrounds[0], "drawable", editor.getPackageName());
        // Compares the corner pixel with the decoded drawable named by
        // TemplateData.backgrounds[0], the first entry of the strip.
        assertEquals(BitmapFactory.decodeResource(editor.getResources(), res).getPixel(0, 0), shown.getPixel(0, 0));
        View setUp = editor.findViewById(R.id.mSetUpView);
        View frame = frame(editor, 0);
        // The frame's centre, from its position inside llLayout, is used as a pixel of setUp's
        // drawing.
        int x = Math.round(frame.getX() + frame.getWidth() / 2f), y = Math.round(frame.getY() + frame.getHeight() / 2f);
        Bitmap screen = Bitmap.createBitmap(setUp.getWidth(), setUp.getHeight(), Bitmap.Config.ARGB_8888);
        setUp.draw(new android.graphics.Canvas(screen));
        // The photo colour at the frame's centre shows the background image is drawn behind the
        // photos, not over them.
        assertEquals(PHOTO, screen.getPixel(x, y));
        // The saved PNG must show the same pixel as the screen.
        assertEquals(PHOTO, save(editor).getPixel(x, y));
    }

    @Test
    public void gridShowsGuidesAndTheBottomPanelSlides() {
        TemplateImageMakerActivity editor = openFreeTemplate();
        View grid = editor.findViewById(R.id.btn_gridLine);
        View guides = editor.findViewById(R.id.guidelines);
        click(grid);
        assertEquals(View.VISIBLE, guides.getVisibility());
        click(grid);
        assertEquals(View.GONE, guides.getVisibility());

        // dragging a sticker onto the vertical centre shows the vertical guide
        StickerView stickers = stickerView(editor);
        Sticker sticker = stickers.getStickerListWithoutShape().get(0);
        PointF centre = sticker.getCenterPoint();
        // dx brings the sticker's centre to the view's horizontal middle. The finger stays down,
        // so the guide is still showing when checked.
        MotionEvent up = startDrag(editor, stickers, centre.x, centre.y, stickers.getWidth() / 2f - centre.x, 40);
        assertEquals(View.VISIBLE, guides.getVisibility());
        Bitmap drawn = Bitmap.createBitmap(guides.getWidth(), guides.getHeight(), Bitmap.Config.ARGB_8888);
        guides.draw(new android.graphics.Canvas(drawn));
        // A pixel that is not fully transparent in the middle column, a fifth of the way down, is
        // the drawn vertical guide.
        assertNotEquals(0, drawn.getPixel(guides.getWidth() / 2, guides.getHeight() / 5));
        // the guides go when the finger lifts
        editor.getWindow().getDecorView().dispatchTouchEvent(up);
        AppFlow.idle(20);
        assertEquals(View.GONE, guides.getVisibility());

        click(editor.findViewById(R.id.mBackground));
        View panel = editor.findViewById(R.id.mBottomViewLayout);
        View bottom = editor.findViewById(R.id.mBottom);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // performClick without idling, so the slide animation is still attached when it is
        // checked.
        editor.findViewById(R.id.btn_Up).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertNotNull(bottom.getAnimation());
        // 400 ms lets the slide finish before the button is pressed again.
        AppFlow.idle(400);
        editor.findViewById(R.id.btn_Up).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertNotNull(bottom.getAnimation());
        AppFlow.idle(50);
    }

    @Test
    public void layersPanelRowsActOnTheStickerTheyShow() {
        TemplateImageMakerActivity editor = openFreeTemplate();
        StickerView stickers = stickerView(editor);
        List<Sticker> before = stickers.getStickerListWithoutShape();
        // At least two stickers are needed for the second row.
        assertTrue(before.size() >= 2);
        Sticker newest = before.get(before.size() - 1);

        RecyclerView rows = openLayers(editor);
        // The panel has one row per sticker that is not a shape.
        assertEquals(before.size(), rows.getChildCount());
        // Row 0 acts on the newest sticker, so the rows list stickers in the reverse of the
        // sticker view's order.
        click(rows.getChildAt(0).findViewById(R.id.img_selection));
        AppFlow.idle(250);
        assertSame(newest, stickers.getCurrentSticker());

        // Opens the panel again and reads fresh rows before the next actions.
        rows = openLayers(editor);
        click(rows.getChildAt(1).findViewById(R.id.img_lock));
        // Row 1 maps to the second newest sticker.
        Sticker second = before.get(before.size() - 2);
        // Both sticker kinds have a lock, so the check branches on the type.
        assertTrue(second instanceof DrawableSticker ? ((DrawableSticker) second).isLocked() : ((TextSticker) second).isLocked());
        // Deleting row 0 removes the newest sticker.
        click(rows.getChildAt(0).findViewById(R.id.img_delete));
        List<Sticker> after = stickers.getStickerListWithoutShape();
        assertEquals(before.size() - 1, after.size());
        assertFalse(after.contains(newest));
    }

    @Test
    public void saveWritesThePictureWithoutGuidesAndOpensTheShareScreen() throws Exception {
        TemplateImageMakerActivity editor = openFreeTemplate();
        int frames = ((FrameLayout) editor.findViewById(R.id.llLayout)).getChildCount();
        for (int i = 0; i < frames; i++) {
            pickPhoto(editor, i);
        }
        // Turns the grid on, so the saved picture can show whether the guides are left out.
        click(editor.findViewById(R.id.btn_gridLine));
        // a Pictures folder that can't be written to: no share screen, no file
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                editor.getString(R.string.storage_folderName));
        // A plain file at the folder's path keeps the folder from being created.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        click(editor.findViewById(R.id.mSave));
        Dialog wait = ShadowDialog.getLatestDialog();
        // The progress dialog closing marks the end of the save attempt.
        AppFlow.waitFor("the failed save", () -> !wait.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // Removing the file lets the next save create the folder.
        assertTrue(folder.delete());
        Bitmap saved = save(editor);
        // The guides are hidden after saving.
        assertEquals(View.GONE, editor.findViewById(R.id.guidelines).getVisibility());
        View setUp = editor.findViewById(R.id.mSetUpView);
        assertEquals(setUp.getWidth(), saved.getWidth());
        assertEquals(setUp.getHeight(), saved.getHeight());
        // the grid's third line would cross the plain background at the top
        int x = saved.getWidth() / 3;
        // Pixels at x and x + 4 on row 1 match, so no grid line was drawn there.
        assertEquals(saved.getPixel(x + 4, 1), saved.getPixel(x, 1));
    }

    /** Taps save and reads the PNG that the share screen is opened on, in the app's Pictures folder. */
    static Bitmap save(TemplateImageMakerActivity editor) throws Exception {
        click(editor.findViewById(R.id.mSave));
        // peek leaves the intent in the queue for the get below.
        AppFlow.waitFor("the share screen", () -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), share.getComponent().getClassName());
        // The share fragment's class name travels as the intent's action.
        assertEquals(ShareFragment.class.getName(), share.getAction());
        // Defaults to true, so a missing extra also fails this check.
        assertFalse(share.getBooleanExtra("is_video", true));
        File file = new File(share.getStringExtra("result_path"));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                editor.getString(R.string.storage_folderName));
        assertEquals(folder, file.getParentFile());
        assertTrue(file.getName().endsWith(".png"));
        byte[] png = java.nio.file.Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    static RecyclerView openLayers(TemplateImageMakerActivity editor) {
        click(editor.findViewById(R.id.btn_layControls));
        View panel = editor.findViewById(R.id.lay_container);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // DragListView wraps the RecyclerView that holds the rows.
        RecyclerView rows = ((com.woxthebox.draglistview.DragListView) panel.findViewById(R.id.drag_list_view)).getRecyclerView();
        AppFlow.waitFor("the layer rows", () -> rows.getChildCount() > 0);
        return rows;
    }

    static RecyclerView grid(StickerGalleryActivity gallery) {
        View page = gallery.findViewById(R.id.recyclerView);
        // Null until the page is a RecyclerView, which lets waitFor keep polling.
        return page instanceof RecyclerView ? (RecyclerView) page : null;
    }

    static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /** A one-finger drag from x, y (inside the view) by dx, dy, sent through the window. */
    static void drag(Activity activity, View view, float x, float y, float dx, float dy) {
        // startDrag sends the down and the moves; dispatching the up it returns ends the drag.
        activity.getWindow().getDecorView().dispatchTouchEvent(startDrag(activity, view, x, y, dx, dy));
        AppFlow.idle(20);
    }

    /** The same drag, held: the finger has moved and not lifted; the lifting event is returned. */
    static MotionEvent startDrag(Activity activity, View view, float x, float y, float dx, float dy) {
        int[] at = new int[2];
        int[] root = new int[2];
        View decor = activity.getWindow().getDecorView();
        view.getLocationInWindow(at);
        decor.getLocationInWindow(root);
        // Window coordinates relative to the decor, worked out as in EditorFlow.inWindow.
        float wx = at[0] - root[0] + x;
        float wy = at[1] - root[1] + y;
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wx, wy, 0));
        // Four moves of a quarter each, so a drag of 20, 10 moves 5, 2.5 per step, and listeners
        // see several moves rather than one jump.
        for (int step = 1; step <= 4; step++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE,
                    wx + dx * step / 4, wy + dy * step / 4, 0));
        }
        // Returned, not sent, so the caller decides when the finger lifts.
        return MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, wx + dx, wy + dy, 0);
    }
}
