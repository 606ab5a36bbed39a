/*
 * Robolectric tests drive the template editor through the shared EditorFlow helpers (open, tap,
 * click, pick a photo) and through EditorJobsTest's drag and openLayers. They then read the result
 * back from the StickerView's sticker list, the frame photo holders and the activity shadow's
 * started intents. Each test opens its own editor. The static StickerListAdapter.stickers is read
 * right after the layers panel acts, so it reflects that panel's last update. The two private
 * helpers at the end turn screen positions into a vertical drag and deliver every event in the
 * handle's own coordinates.
 */
package com.ElbeRel.storymaker.editor;

import static com.ElbeRel.storymaker.editor.EditorFlow.click;
import static com.ElbeRel.storymaker.editor.EditorFlow.frame;
import static com.ElbeRel.storymaker.editor.EditorFlow.openFreeTemplate;
import static com.ElbeRel.storymaker.editor.EditorFlow.openTemplate;
import static com.ElbeRel.storymaker.editor.EditorFlow.photoHolder;
import static com.ElbeRel.storymaker.editor.EditorFlow.pickPhoto;
import static com.ElbeRel.storymaker.editor.EditorFlow.stickerView;
import static com.ElbeRel.storymaker.editor.EditorFlow.tap;
import static com.ElbeRel.storymaker.editor.EditorJobsTest.drag;
import static com.ElbeRel.storymaker.editor.EditorJobsTest.openLayers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.adapters.StickerListAdapter;
import com.ElbeRel.storymaker.database.StoryMakerDatabase;
import com.ElbeRel.storymaker.fragments.TemplateImageMakerActivity;
import com.ElbeRel.storymaker.models.StickerCatalog;
import com.example.iaplibrary.BillingRepository;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.StickerImageInfo;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rules the editor's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorRulesTest {

    @Test
    public void onlyATapInsideTheFrameShapeOpensThePicker() {
        // the list's second template (a subscriber's) has an oval frame
        TemplateImageMakerActivity editor = openTemplate(home -> {
            // The monthly subscription is recorded as bought before the editor starts, so the
            // subscriber's template can open instead of being gated.
            BillingRepository.getInstance(home).setPurchased(home.getString(R.string.monthly_subs), true);
            return 1;
        });
        View frame = frame(editor, 0);
        // the corner of an oval frame is outside its shape
        tap(editor, frame, 2, 2);
        // A tap at (2, 2) lands outside the oval, so nothing may have been started for a result;
        // pickPhoto then shows the same frame still takes a photo the normal way.
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        pickPhoto(editor, 0);
        // Exactly one child in holder 0 means the pick added one photo view and the outside tap
        // added none.
        assertEquals(1, photoHolder(editor, 0).getChildCount());
    }

    @Test
    public void saveNeedsAPhotoInEveryFrame() {
        TemplateImageMakerActivity editor = openFreeTemplate();
        click(editor.findViewById(R.id.mSave));
        // Saving with an empty frame must stop at the insertImage toast.
        assertEquals(editor.getString(R.string.insertImage), ShadowToast.getTextOfLatestToast());
        // Idling 500 ms lets any delayed navigation run, so the null check below also rules out a
        // late start.
        AppFlow.idle(500);
        assertNull(shadowOf(editor).getNextStartedActivity());

        // a photo put in and deleted again leaves the frame empty
        pickPhoto(editor, 0);
        View photo = photoHolder(editor, 0).getChildAt(0);
        // Tapping the photo's centre selects it, which the delete button needs to act on.
        tap(editor, photo, photo.getWidth() / 2f, photo.getHeight() / 2f);
        click(editor.findViewById(R.id.btn_deleteImage));
        // Clearing the toast record makes the next assertion see only a toast raised by the second
        // save.
        ShadowToast.reset();
        click(editor.findViewById(R.id.mSave));
        assertEquals(editor.getString(R.string.insertImage), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void layersReorderTheStackAndLocksHoldStickersInPlace() {
        TemplateImageMakerActivity editor = openFreeTemplate();
        StickerView stickers = stickerView(editor);
        // The list runs bottom to top, so its last entry is the topmost sticker and the one before
        // it lies directly below.
        List<Sticker> before = stickers.getStickerListWithoutShape();
        Sticker top = before.get(before.size() - 1);
        Sticker below = before.get(before.size() - 2);

        // dragging the top row under the second puts that sticker one step down the stack
        RecyclerView rows = openLayers(editor);
        // The layer rows show the stack top first, so row 0 is the top sticker and row 1 the one
        // below it.
        View first = rows.getChildAt(0);
        View second = rows.getChildAt(1);
        dragRow(first.findViewById(R.id.touch_rel), second);
        List<Sticker> after = stickers.getStickerListWithoutShape();
        assertSame(below, after.get(after.size() - 1));
        assertSame(top, after.get(after.size() - 2));
        // Reversing the new stack order must give the adapter's static list entry for entry, so
        // rows and stack stay in step after the drag.
        List<Sticker> rowsOrder = new ArrayList<>(after);
        Collections.reverse(rowsOrder);
        assertEquals(rowsOrder, StickerListAdapter.stickers);

        // lock all from the panel: a locked sticker is no longer picked up by a tap
        click(editor.findViewById(R.id.img_selectAll));
        // Every sticker that is not a DrawableSticker is cast to TextSticker, so this loop needs
        // the free template to hold only those two kinds.
        for (Sticker sticker : after) {
            assertTrue(sticker instanceof DrawableSticker ? ((DrawableSticker) sticker).isLocked() : ((TextSticker) sticker).isLocked());
        }
        // Back closes the layers panel, and the 250 ms idle lets that settle before the tap
        // reaches the canvas.
        editor.onBackPressed();
        AppFlow.idle(250);
        // Whatever sticker lies under this point is now locked, so the tap must leave the
        // selection empty.
        PointF centre = top.getCenterPoint();
        tap(editor, stickers, centre.x, centre.y);
        assertNull(stickers.getCurrentSticker());
    }

    @Test
    public void borderRowsAreRestoredLocked() {
        TemplateImageMakerActivity editor = openTemplate(home -> {
            // The extra row is tied to the position of the first story in the first non-animated
            // category.
            int templateId = StickerCatalog.getInstance().getNonAnimatedCategories(home).get(0).getStories().get(0).getPosition();
            StickerImageInfo border = new StickerImageInfo();
            border.setTemplateId(templateId);
            border.setStickerType("BORDER");
            border.setStickerPath("graphic_2");
            border.setX(10);
            border.setY(10);
            border.setWidth(50);
            border.setHeight(50);
            border.setOpacity(255);
            // Order 99 is meant to put the border after the template's own stickers, which the
            // last-sticker check below relies on.
            border.setOrder(99);
            // The row is written before the editor opens, so it is loaded together with the
            // template's stored rows.
            StoryMakerDatabase.create(home).insertStickerImage(border, null);
            return 0;
        });
        for (Sticker sticker : stickerView(editor).getStickerListWithoutShape()) {
            if (sticker instanceof DrawableSticker) {
                // A drawable's locked flag must equal whether its type is BORDER: borders locked,
                // every other drawable free.
                assertEquals(((DrawableSticker) sticker).getImageInfo().getStickerType().equals("BORDER"), ((DrawableSticker) sticker).isLocked());
            }
        }
        // The last sticker must be the added border, cast straight to DrawableSticker.
        Sticker last = stickerView(editor).getStickerListWithoutShape().get(stickerView(editor).getStickerListWithoutShape().size() - 1);
        assertEquals("BORDER", ((DrawableSticker) last).getImageInfo().getStickerType());
    }

    @Test
    public void undoAndRedoStepThroughAddsAndMoves() {
        TemplateImageMakerActivity editor = openFreeTemplate();
        StickerView stickers = stickerView(editor);
        // The baseline count leaves out shape stickers, like every later count.
        int count = stickers.getStickerListWithoutShape().size();
        click(editor.findViewById(R.id.mAddText));
        ((EditText) editor.findViewById(R.id.mEditText)).setText("Undo me");
        click(editor.findViewById(R.id.mDone));
        assertEquals(count + 1, stickers.getStickerListWithoutShape().size());

        // The move acts on whatever sticker sits at index 0, and later checks read index 0 again,
        // so the steps must not reorder the list.
        Sticker sticker = stickers.getStickerListWithoutShape().get(0);
        float left = sticker.getX();
        // The drag starts at the sticker's centre and goes 30 px right and 0 down, so x should
        // grow by 30 within 1 px.
        drag(editor, stickers, sticker.getCenterPoint().x, sticker.getCenterPoint().y, 30, 0);
        assertEquals(left + 30, stickers.getStickerListWithoutShape().get(0).getX(), 1f);

        // Undo steps back in reverse: first the move returns x to left, then the add is removed;
        // redo replays the add, then the move.
        click(editor.findViewById(R.id.btn_Undo));
        assertEquals(left, stickers.getStickerListWithoutShape().get(0).getX(), 1f);
        click(editor.findViewById(R.id.btn_Undo));
        assertEquals(count, stickers.getStickerListWithoutShape().size());
        click(editor.findViewById(R.id.btn_Redo));
        assertEquals(count + 1, stickers.getStickerListWithoutShape().size());
        click(editor.findViewById(R.id.btn_Redo));
        assertEquals(left + 30, stickers.getStickerListWithoutShape().get(0).getX(), 1f);
    }

    @Test
    public void backClosesOpenPanelsOneAtATimeBeforeTheExitDialog() {
        TemplateImageMakerActivity editor = openFreeTemplate();
        StickerView stickers = stickerView(editor);
        Sticker text = null;
        // The loop keeps the last TextSticker it finds; the template must contain one, or the tap
        // below fails on null.
        for (Sticker sticker : stickers.getStickerListWithoutShape()) {
            if (sticker instanceof TextSticker) text = sticker;
        }
        // The text sticker is selected first, and then the text button must show both the edit
        // panel and the text input.
        tap(editor, stickers, text.getCenterPoint().x, text.getCenterPoint().y);
        click(editor.findViewById(R.id.mAddText));
        View textPanel = editor.findViewById(R.id.mTextEditLayout);
        View input = editor.findViewById(R.id.mTextView);
        assertTrue(textPanel.isShown());
        assertTrue(input.isShown());

        // The first back hides only the edit panel and leaves the input up; the second back hides
        // the input.
        editor.onBackPressed();
        assertFalse(textPanel.isShown());
        assertTrue(input.isShown());
        editor.onBackPressed();
        assertFalse(input.isShown());

        openLayers(editor);
        View layers = editor.findViewById(R.id.lay_container);
        editor.onBackPressed();
        // After 250 ms the layers container must be GONE, and this back must not have raised any
        // dialog.
        AppFlow.idle(250);
        assertEquals(View.GONE, layers.getVisibility());
        Dialog latest = ShadowDialog.getLatestDialog();
        // The latest dialog is null when none has been built yet, which also counts as no dialog
        // showing.
        assertTrue(latest == null || !latest.isShowing());

        // With nothing left open, back shows the unsaved-work dialog.
        editor.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals(editor.getString(R.string.txt_Unsaved), ((TextView) exit.findViewById(R.id.header_text)).getText().toString());
        // Cancel dismisses the dialog without finishing; the next back shows that same instance
        // again, and yes finishes the editor.
        click(exit.findViewById(R.id.cancel));
        assertFalse(exit.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        assertTrue(exit.isShowing());
        click(exit.findViewById(R.id.yes));
        assertTrue(editor.isFinishing());
    }

    /** Drags a layer row by its handle onto another row. */
    private static void dragRow(View handle, View target) {
        // Each array receives the view's top-left position on screen.
        int[] from = new int[2];
        int[] to = new int[2];
        handle.getLocationOnScreen(from);
        target.getLocationOnScreen(to);
        float x = from[0] + handle.getWidth() / 2f;
        float y = from[1] + handle.getHeight() / 2f;
        // The drag ends 2 px past the target row's centre. For example, with a start y of 50 and
        // toY 150, the moves pass 75, 100, 125 and 150.
        float toY = to[1] + target.getHeight() / 2f + 2;
        // All events share one down time; moves follow 10 ms apart and the up comes at +60 ms.
        long now = SystemClock.uptimeMillis();
        send(handle, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0), x, y, from);
        for (int step = 1; step <= 4; step++) {
            float yy = y + (toY - y) * step / 4;
            send(handle, MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, yy, 0), x, yy, from);
        }
        send(handle, MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, toY, 0), x, toY, from);
        // The 50 ms idle lets the list apply the reorder before the caller reads the stack.
        AppFlow.idle(50);
    }

    /** Hands the event to the handle in its own coordinates, with screen coordinates as raw ones. */
    private static void send(View handle, MotionEvent event, float rawX, float rawY, int[] handleOnScreen) {
        // the event was made at the screen position, which stays its raw one
        event.setLocation(rawX - handleOnScreen[0], rawY - handleOnScreen[1]);
        // Dispatching to the handle directly skips its parents, so only the handle's own touch
        // handling sees the gesture.
        handle.dispatchTouchEvent(event);
    }
}
