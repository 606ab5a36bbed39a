/*
 * Static helpers for tests of the saved-creations screens. image and video first point the public
 * folders at external storage, then write files into the StoryMaker subfolders of Pictures and
 * Movies with a chosen modification time. open starts home and follows its My creations button.
 * waitUntil polls a condition while running the main looper, and cell and title read a grid row
 * once it is laid out.
 */
package com.ElbeRel.storymaker.share;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;


import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.fragments.MainActivity_New;
import com.ElbeRel.storymaker.fragments.MyCreationActivity;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** Test helper: saved files where the editors put them, and "My creations" opened from home. */
final class Creations {
    /**
     * Not instantiable: every member is static.
     */
    private Creations() {
    }

    /** As on a device, the public folders (Pictures, Movies) lie in the shared external storage. */
    private static void deviceStorage() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider keeps the roots of the first run in a static cache; this run has new folders.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** A picture in public Pictures/StoryMaker, where the template editor saves. */
    static File image(String name, long modified) throws IOException {
        deviceStorage();
        // The result of mkdirs is ignored because the folder may already exist from an earlier
        // call in the same test.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "StoryMaker");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 by 30 PNG that decodes as a real picture. The name is used as given, so
            // notes.txt also lands in the folder with PNG content.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The modification time is what the listing orders by, e.g. 3_000_000 comes before
        // 2_000_000 in a newest-first list.
        file.setLastModified(modified);
        return file;
    }

    /** A video in public Movies/StoryMaker, the export folder. */
    static File video(String name, long modified) throws IOException {
        deviceStorage();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "StoryMaker");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 64 zero bytes: a file with the given name, not a playable video.
            out.write(new byte[64]);
        }
        file.setLastModified(modified);
        return file;
    }

    /** Home's "My creations" button, then both grids filled by their loader threads. */
    static MyCreationActivity open() {
        MainActivity_New home = AppFlow.startHome();
        home.findViewById(R.id.lay_myCreation).performClick();
        MyCreationActivity creations = AppFlow.next(home, MyCreationActivity.class);
        RecyclerView videos = creations.findViewById(R.id.recycler_view_video);
        RecyclerView images = creations.findViewById(R.id.recycler_view_image);
        // Both adapters are set only when their loaders finish, so the test waits for both before
        // it touches either grid.
        waitUntil(() -> videos.getAdapter() != null && images.getAdapter() != null);
        return creations;
    }

    static void waitUntil(BooleanSupplier condition) {
        // The 10 second deadline is measured on the wall clock. The condition is checked before
        // each sleep, so a condition that already holds returns without waiting.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Runs pending main-looper work each round, so results posted from background threads
            // get delivered.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final AppFlow.idle(100) runs after the condition holds and before the caller reads
        // views.
        AppFlow.idle(100);
    }

    /** The cell view at an adapter position, once the grid has laid it out. */
    static View cell(RecyclerView grid, int position) {
        // AppFlow.idle runs first so rows posted for layout are in place. The assertion names the
        // position when there is no holder for it.
        AppFlow.idle(100);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull("no cell at " + position, holder);
        return holder.itemView;
    }

    static String title(RecyclerView grid, int position) {
        // Reads the row's tittle text view, which the tests expect to end with the file name.
        return ((android.widget.TextView) cell(grid, position).findViewById(R.id.tittle)).getText().toString();
    }
}
