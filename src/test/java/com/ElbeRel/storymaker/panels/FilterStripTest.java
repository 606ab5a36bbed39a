/*
 * Robolectric test of the editor's filter strip. It opens the first free template, fills the first
 * frame with a generated photo through the picker result, taps that photo, and checks that the
 * strip appears with 18 filters. It then taps the fourth filter and checks, through the adapter
 * and FilterFactory's private array, that a PresetFilter3 was chosen. The photo's drawable is
 * expected to stay the same object, because nothing can be rendered.
 */
package com.ElbeRel.storymaker.panels;

import static com.ElbeRel.storymaker.panels.PanelFlow.openFreeTemplate;
import static com.ElbeRel.storymaker.panels.PanelFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.adapters.RecycleViewEditor;
import com.ElbeRel.storymaker.fragments.TemplateImageMakerActivity;
import com.ElbeRel.storymaker.utils.FilterFactory;
import com.ElbeRel.storymaker.utils.TemplateData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.filters.PresetFilter3;

/** The filter strip: a photo in a frame, selected, shows it; a tap runs that filter (no OpenGL here). */
@RunWith(RobolectricTestRunner.class)
public class FilterStripTest {

    @Test
    public void aSelectedPhotoShowsTheStripAndATapAppliesThatFilter() throws Exception {
        TemplateImageMakerActivity editor = openFreeTemplate();
        View strip = editor.findViewById(R.id.mFilterLayout);
        // The strip stays hidden until a photo in a frame is selected.
        assertEquals(View.GONE, strip.getVisibility());

        // a photo picked for the first frame, then tapped
        ViewGroup frame = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.llLayout)).getChildAt(0);
        // A tap on the centre of an empty frame is expected to start a picker for a result with
        // request code 1907.
        tap(editor, frame, frame.getWidth() / 2f, frame.getHeight() / 2f);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(1907, request.requestCode);
        // A solid 120 × 80 PNG written to the cache dir is returned as the picked file's Uri with
        // RESULT_OK.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 160, 60));
        File file = new File(editor.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppFlow.idle(100);
        // After the result, the frame's second child holds the ImageView that shows the photo.
        ImageView photo = (ImageView) ((ViewGroup) frame.getChildAt(1)).getChildAt(0);
        tap(editor, photo, photo.getWidth() / 2f, photo.getHeight() / 2f);
        assertEquals(View.VISIBLE, strip.getVisibility());

        RecyclerView list = (RecyclerView) ((ViewGroup) strip).getChildAt(0);
        assertEquals(18, list.getAdapter().getItemCount());
        // Every filter name must resolve to a drawable, since getIdentifier returns 0 for a
        // missing one.
        for (String name : TemplateData.filters) {
            assertNotEquals(name, 0, editor.getResources().getIdentifier(name, "drawable", editor.getPackageName()));
        }
        // Scrolling and idling lays row 3 out. Otherwise findViewHolderForAdapterPosition would
        // return null.
        list.scrollToPosition(3);
        AppFlow.idle(50);
        // Kept so it can be compared by identity after the tap.
        Object shown = photo.getDrawable();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        AppFlow.idle(50);
        assertEquals("the list keeps its layout id once rows are made", R.id.mRecycleViewFilter, list.getId());

        assertEquals(3, ((RecycleViewEditor) list.getAdapter()).selectedPosition);
        // Reflection reads FilterFactory's private static filters array. A PresetFilter3 in slot 3
        // shows that the tap built the filter for that position.
        java.lang.reflect.Field built = FilterFactory.class.getDeclaredField("filters");
        built.setAccessible(true);
        assertTrue(((Object[]) built.get(null))[3] instanceof PresetFilter3);
        // GPUImage cannot render without OpenGL: the editor goes on with the photo as it was
        assertFalse(editor.isFinishing());
        assertSame(shown, photo.getDrawable());
    }
}
