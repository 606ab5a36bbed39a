/*
 * Starts the canvas ratio picker with a bare intent and checks both ways it can end. Tapping a
 * ratio tile finishes with RESULT_OK and puts that ratio's value under "canvasRatio"; txt_letter
 * finishes with RESULT_CANCELED. The expected tiles come from BitmapUtils.getCanvasRatios, so the
 * grid must show exactly that list, in three columns.
 */
package com.ElbeRel.storymaker.side;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.canvas.CanvasRatio;
import com.ElbeRel.storymaker.canvas.CanvasRatioActivity;
import com.ElbeRel.storymaker.utils.BitmapUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Canvas ratio picker started as a caller would, with a plain intent. */
@RunWith(RobolectricTestRunner.class)
public class CanvasRatioScreenTest {

    /**
     * setup runs the activity through create, start and resume, and the 100 ms idle lets the grid
     * lay out its first cells.
     */
    private static CanvasRatioActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CanvasRatioActivity.class);
        CanvasRatioActivity activity = Robolectric.buildActivity(CanvasRatioActivity.class, intent).setup().get();
        AppFlow.idle(100);
        return activity;
    }

    @Test
    public void aTappedRatioIsReturnedAndBackReturnsNothing() {
        ArrayList<CanvasRatio> ratios = BitmapUtils.getCanvasRatios();
        CanvasRatioActivity picker = start();
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(ratios.size(), grid.getAdapter().getItemCount());

        // The holder at position 4 is non-null only if that cell has been laid out, so this needs
        // at least five ratios. Its heading shows the label wrapped in parentheses.
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(4);
        assertNotNull(cell);
        assertEquals("(" + ratios.get(4).label + ")",
                ((TextView) cell.itemView.findViewById(R.id.txt_heading)).getText().toString());
        cell.itemView.findViewById(R.id.ivImage).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(ratios.get(4).value, shadowOf(picker).getResultIntent().getStringExtra("canvasRatio"));

        // A fresh picker is needed because the first one has already finished.
        CanvasRatioActivity other = start();
        other.findViewById(R.id.txt_letter).performClick();
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
