/*
 * Shared steps for the panel tests. openFreeTemplate goes from home through the first template
 * thumbnail to a TemplateImageMakerActivity whose template is loaded, and the other helpers act on
 * that editor as a user would. Taps go in as real down/up touch events through the window. click,
 * slide and pick instead call the view or its listener directly, but first assert that the view is
 * shown. Every action ends with AppFlow.idle, so the work it queued has run before the test checks
 * anything.
 */
package com.ElbeRel.storymaker.panels;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.fragments.MainActivity_New;
import com.ElbeRel.storymaker.fragments.TemplateImageMakerActivity;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.Sticker;


/** Test helper: home → the first free template → the editor, and the user's taps on stickers and panels. */
final class PanelFlow {
    private PanelFlow() {
    }

    /** Home, a tap on the first template of the first list (free), the editor with the template loaded. */
    static TemplateImageMakerActivity openFreeTemplate() {
        MainActivity_New home = AppFlow.startHome();
        RecyclerView lists = home.findViewById(R.id.rV_nonAnimate_List1);
        // The home lists are nested RecyclerViews. It waits until the outer list has a row and
        // that row's thumbnail list has a child, then clicks thumbnail 0.
        AppFlow.waitFor("the home template lists", () -> lists.getChildCount() > 0
                && ((RecyclerView) lists.getChildAt(0).findViewById(R.id.rv_template_thumbs)).getChildCount() > 0);
        ((RecyclerView) lists.getChildAt(0).findViewById(R.id.rv_template_thumbs)).getChildAt(0).performClick();
        TemplateImageMakerActivity editor = AppFlow.next(home, TemplateImageMakerActivity.class);
        FrameLayout frames = editor.findViewById(R.id.llLayout);
        // Loaded means llLayout has frames and the sticker view holds at least one sticker that is
        // not a shape. Another 2100 ms are then run before the editor is returned.
        AppFlow.waitFor("the template to load", () -> frames.getChildCount() > 0
                && !stickers(editor).getStickerListWithoutShape().isEmpty());
        AppFlow.idle(2100);
        return editor;
    }

    /** The picture as the screen shows it (mSetUpView, the part the editor saves). */
    static Bitmap picture(Activity editor) {
        View view = editor.findViewById(R.id.mSetUpView);
        // The bitmap takes the view's laid-out size, so the view must already be measured. A zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static StickerView stickers(Activity editor) {
        return editor.findViewById(R.id.sticker_view);
    }

    /** The template's first sticker of that kind. */
    static <T extends Sticker> T first(Activity editor, Class<T> kind) {
        // Stickers are searched in list order, with shapes left out. If none matches, the test
        // fails with the kind's name.
        for (Sticker sticker : stickers(editor).getStickerListWithoutShape()) {
            if (kind.isInstance(sticker)) return kind.cast(sticker);
        }
        throw new AssertionError("the template has no " + kind.getSimpleName());
    }

    /** A finger's tap on the sticker's centre, through the window. */
    static void select(Activity editor, Sticker sticker) {
        // The centre is passed as coordinates within the StickerView, and tap turns them into
        // window coordinates.
        PointF centre = sticker.getCenterPoint();
        tap(editor, stickers(editor), centre.x, centre.y);
    }

    static void tap(Activity activity, View view, float x, float y) {
        // x and y are relative to view. Adding its position in the window and dispatching from the
        // decor view sends the event down the same hit-test path a finger takes, so any view on
        // top can catch it.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View decor = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0);
        // The up event comes 50 ms after the down, well short of a long press, so it counts as a
        // tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0);
        decor.dispatchTouchEvent(down);
        decor.dispatchTouchEvent(up);
        // The events are recycled after dispatch because obtain takes them from a pool.
        down.recycle();
        up.recycle();
        AppFlow.idle(10);
    }

    /** A click as the user's tap delivers it. */
    static void click(View view) {
        // The isShown check stops a test from clicking a control that its panel or a parent hides,
        // which a user could not reach.
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        AppFlow.idle(50);
    }

    /** A click on a control of the shown panel; the looper then runs, so the next click is not debounced. */
    static void click(View panel, int id) {
        click(panel.findViewById(id));
    }

    /** Opens the panel's tab, then clicks the control. */
    static void click(View panel, int tab, int id) {
        // The tab is clicked first so that the control's page is shown before the isShown check.
        click(panel, tab);
        click(panel, id);
    }

    /** The user drags a slider of the shown panel to progress. */
    static void slide(View panel, int id, int progress) {
        SeekBar bar = panel.findViewById(id);
        assertTrue("not shown: " + bar, bar.isShown());
        // setProgress alone reports fromUser as false, so the listener is also called with true to
        // act like a drag. The listener may therefore see the same progress twice.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
        AppFlow.idle(10);
    }

    /** Taps the row at position in a list of the shown panel. */
    static void pick(View panel, int list, int position) {
        RecyclerView rows = panel.findViewById(list);
        assertTrue("not shown: " + rows, rows.isShown());
        // The row must be laid out. For an off-screen position the holder is null and the next
        // line throws.
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        View row = holder.itemView;
        // Rows use either a cont view or an iv_frame_cover as their click target, and cont is used
        // when it exists.
        View target = row.findViewById(R.id.cont) != null ? row.findViewById(R.id.cont) : row.findViewById(R.id.iv_frame_cover);
        target.performClick();
        AppFlow.idle(50);
    }
}
