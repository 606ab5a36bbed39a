/*
 * Walks from the home screen into the shape-template categories and checks the tabbed pager of
 * thumbnail grids and the editor that a grid cell opens. openFromHome presses home's
 * shape-template button and returns the category activity. grid moves the ViewPager to a page,
 * finds that page's fragment by its pager tag and searches its view for the RecyclerView. tap
 * sends a down and up pair to a view. The tests build the editor from the intent the category
 * screen started and check that its frames are cut to their shapes, both in the mask bitmap and in
 * which taps they accept.
 */
package com.ElbeRel.storymaker.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.fragments.MainActivity_New;
import com.ElbeRel.storymaker.fragments.TemplateImageMakerActivity;
import com.ElbeRel.storymaker.shape.ShapeFrameLayout;
import com.ElbeRel.storymaker.shape.clip.DefaultClipSource;
import com.ElbeRel.storymaker.shaptemplates.ui.ShapeTemplateCategoryActivity;
import com.ElbeRel.storymaker.shaptemplates.ui.ShapeTemplates;
import com.ElbeRel.storymaker.shaptemplates.ui.TemplateCategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;


import it.neokree.materialtabs.MaterialTabHost;

/** Shape templates, opened from home: tabs over the pages of thumbnails, and the editor each opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeTemplatesTest {

    @Test
    public void tabsAndPagesStayInStepAndEachPageShowsItsCategory() {
        ShapeTemplateCategoryActivity shapes = openFromHome();
        assertEquals(shapes.getString(R.string.picture_templates), ((TextView) shapes.findViewById(R.id.txt_header)).getText().toString());
        MaterialTabHost tabs = shapes.findViewById(R.id.tabHost);
        ViewPager pager = shapes.findViewById(R.id.pager);
        // Five tabs, labelled with the classic string and a number from 1 to 5, e.g. the tab at
        // index 2 reads the classic label followed by 3.
        assertEquals(5, tabs.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(shapes.getString(R.string.txt_classic) + " " + (i + 1), ((TextView) tabs.getChildAt(i)).getText().toString());
        }

        // Clicking a tab moves the pager to the same index and marks that tab selected.
        tabs.getChildAt(2).performClick();
        AppFlow.idle(500);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());

        // The other direction: a page change without a tab click moves the selection to tab 4 and
        // off tab 2, so tabs and pages stay in step both ways.
        pager.setCurrentItem(4, false);
        AppFlow.idle(100);
        assertTrue(tabs.getChildAt(4).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());
        // Page 4 lists the Classic 5 templates and page 0 the Classic 1 ones, so page index i
        // shows category i + 1.
        RecyclerView grid = grid(shapes, 4);
        assertEquals(ShapeTemplates.getClassic5Templates(shapes).size(), grid.getAdapter().getItemCount());
        // Waits until the first cell is bound and its image has loaded, so the id check below runs
        // after rows exist.
        AppFlow.waitFor("thumbnail", () -> grid.findViewHolderForAdapterPosition(0) != null
                && ((ImageView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_sticker)).getDrawable() != null);
        assertEquals("the grid keeps its layout id once rows are made", R.id.mRecycleView, grid.getId());
        assertEquals(ShapeTemplates.getClassic1Templates(shapes).size(), grid(shapes, 0).getAdapter().getItemCount());

        // A category name outside the five tabs, added straight to the activity's content, still
        // builds its view with subLayout shown.
        TemplateCategoryFragment unknown = TemplateCategoryFragment.newInstance("Classic 9");
        shapes.getFragmentManager().beginTransaction().add(android.R.id.content, unknown).commitNow();
        assertEquals(View.VISIBLE, unknown.getView().findViewById(R.id.subLayout).getVisibility());

        // Back on this screen finishes it.
        shapes.onBackPressed();
        assertTrue(shapes.isFinishing());
    }

    @Test
    public void aPressOpensOneEditorWhoseFramesTakeTapsInsideTheirShape() {
        ShapeTemplateCategoryActivity shapes = openFromHome();
        RecyclerView grid = grid(shapes, 0);
        AppFlow.waitFor("grid", () -> grid.findViewHolderForAdapterPosition(2) != null);
        View cell = grid.findViewHolderForAdapterPosition(2).itemView;
        // A press held for 1000 ms at (5, 5) in cell 2. Both events share one down time, so the
        // cell sees a long press and then its release.
        long down = SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppFlow.idle(1000);
        cell.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        AppFlow.idle(100);
        Intent editor = shadowOf(shapes).getNextStartedActivity();
        assertNotNull(editor);
        // A second started activity would mean both the long press and the release opened an
        // editor, so the queue must be empty after the first.
        assertNull("a long press opens a single editor", shadowOf(shapes).getNextStartedActivity());
        assertEquals(TemplateImageMakerActivity.class.getName(), editor.getComponent().getClassName());
        // The extras carry the grid position as templateId, the page's category name and the ratio
        // string expected for this template.
        assertEquals(2, editor.getIntExtra("templateId", -1));
        assertEquals("Classic 1", editor.getStringExtra("categoryName"));
        assertEquals("16:9-0:0", editor.getStringExtra("ratio"));

        // Builds the editor from the exact intent the category screen started.
        TemplateImageMakerActivity tima = Robolectric.buildActivity(TemplateImageMakerActivity.class, editor).setup().get();
        ViewGroup frames = tima.findViewById(R.id.llLayout);
        int layers = ShapeTemplates.getClassic1Templates(shapes).get(2).getLayers().size();
        // Waits for one frame per layer of template 2 and for the first frame to have a width,
        // since the pixel checks below index by the frame's width and height.
        AppFlow.waitFor("frames", () -> frames.getChildCount() == layers && frames.getChildAt(0).getWidth() > 0);
        ShapeFrameLayout frame = (ShapeFrameLayout) frames.getChildAt(0);
        // The mask is non-zero at the frame's center and 0 at corner pixel (1, 1): the shape
        // covers the middle but not the corner.
        assertTrue(frame.getShapBitmap().getPixel(frame.getWidth() / 2, frame.getHeight() / 2) != 0);
        assertEquals(0, frame.getShapBitmap().getPixel(1, 1));

        while (shadowOf(tima).getNextStartedActivityForResult() != null) {
            // the editor itself was started from the page's fragment
        }
        // A tap at the transparent corner, outside the shape, starts nothing.
        tap(frame, 1, 1);
        assertNull(shadowOf(tima).getNextStartedActivityForResult());
        // A tap inside the shape opens a chooser for a result, with request code 1907.
        tap(frame, frame.getWidth() / 2, frame.getHeight() / 2);
        ShadowActivity.IntentForResult chooser = shadowOf(tima).getNextStartedActivityForResult();
        assertEquals(1907, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        // once the drawable mask is cleared, the frame is cut to its clip path
        frame.setClipPathCreator(new DefaultClipSource.PathCreator() {
            @Override
            public Path createPath(int w, int h) {
                // For a 400 by 400 frame this rectangle spans 100 to 300 on each axis, so the
                // center lies inside and (1, 1) outside.
                Path inner = new Path();
                inner.addRect(w / 4f, h / 4f, w * 3 / 4f, h * 3 / 4f, Path.Direction.CW);
                return inner;
            }

            @Override
            public boolean isReady() {
                return false;
            }
        });
        frame.setDrawable(null);
        Bitmap cut = frame.getShapBitmap();
        // The cut bitmap has the same pattern as the drawable mask: center kept, corner cleared.
        assertTrue(cut.getPixel(frame.getWidth() / 2, frame.getHeight() / 2) != 0);
        assertEquals(0, cut.getPixel(1, 1));
    }

    @Test
    public void theGridPositionIsTheTemplateTheEditorBuildsWithItsFramesCutOut() {
        ShapeTemplateCategoryActivity shapes = openFromHome();
        RecyclerView grid = grid(shapes, 0);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the grid is
        // scrolled before position 9 is looked up.
        grid.scrollToPosition(9);
        AppFlow.waitFor("grid", () -> grid.findViewHolderForAdapterPosition(9) != null);
        grid.findViewHolderForAdapterPosition(9).itemView.performClick();
        Intent editor = shadowOf(shapes).getNextStartedActivity();
        assertEquals(9, editor.getIntExtra("templateId", -1));

        // position 9 of Classic 1 is its first template, with one frame that spans the canvas
        TemplateImageMakerActivity tima = Robolectric.buildActivity(TemplateImageMakerActivity.class, editor).setup().get();
        ViewGroup frames = tima.findViewById(R.id.llLayout);
        ImageView background = tima.findViewById(R.id.bg_Image);
        // Waits for at least one frame and a bitmap background, then idles 200 ms more before the
        // pixels are read.
        AppFlow.waitFor("background", () -> frames.getChildCount() > 0 && background.getDrawable() instanceof BitmapDrawable);
        AppFlow.idle(200);
        assertEquals(ShapeTemplates.getClassic1Templates(shapes).get(9).getLayers().size(), frames.getChildCount());
        assertEquals(1, frames.getChildCount());
        Bitmap bitmap = ((BitmapDrawable) background.getDrawable()).getBitmap();
        // The background is white at the corner and has alpha 0 at the center, where the frame
        // that spans the canvas is cut out of it.
        assertEquals(Color.WHITE, bitmap.getPixel(1, 1));
        assertEquals(0, Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)));
    }

    /**
     * Every test goes through this helper, so each starts from a fresh home screen and gets the
     * category activity that home started.
     */
    private static ShapeTemplateCategoryActivity openFromHome() {
        MainActivity_New home = AppFlow.startHome();
        home.findViewById(R.id.lay_shapTemplate).performClick();
        ShapeTemplateCategoryActivity shapes = AppFlow.next(home, ShapeTemplateCategoryActivity.class);
        AppFlow.idle(200);
        return shapes;
    }

    private static RecyclerView grid(ShapeTemplateCategoryActivity shapes, int page) {
        ViewPager pager = shapes.findViewById(R.id.pager);
        // Changes page only when needed, without smooth scrolling, so the page is current before
        // the fragment lookup.
        if (pager.getCurrentItem() != page) {
            pager.setCurrentItem(page, false);
        }
        AppFlow.idle(100);
        // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives its pages,
        // so pages are found by tag rather than by child order in the pager.
        Fragment fragment = shapes.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
        assertNotNull("page " + page, fragment);
        RecyclerView grid = findGrid(fragment.getView());
        assertNotNull(grid);
        return grid;
    }

    /**
     * Depth first, children in order: returns the view itself if it is a RecyclerView, else the
     * first one found below it, or null when the tree has none.
     */
    private static RecyclerView findGrid(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A short tap: down and up at the same point, 50 ms apart, both with down time now.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppFlow.idle(50);
    }
}
