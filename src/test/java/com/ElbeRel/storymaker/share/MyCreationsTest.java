/*
 * Exercises the My creations screen end to end on files written by Creations: the listing and
 * share path, and deletion on both sides of the SDK 30 split. Below 30, deletion goes through the
 * app's own confirmation dialog. Otherwise it goes through a MediaStore delete request answered by
 * the MediaProvider registered under the media authority, with the dialog used when no row can be
 * made. After each delete the screen reloads by setting a new adapter, and the tests wait for
 * that.
 */
package com.ElbeRel.storymaker.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.fragments.MyCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** "My creations": both folders listed newest first, a tap shares, delete asks and reloads. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {

    @Test
    public void listsBothFoldersNewestFirstAndKeepsTheBannerEmptyOffline() throws Exception {
        // Modification times of 1, 3 and 2 million ms give the expected order new, mid, old.
        Creations.image("Image_old.png", 1_000_000L);
        Creations.image("Image_new.jpg", 3_000_000L);
        Creations.image("Image_mid.png", 2_000_000L);
        // The newest file of all, but not an image, so it must stay out of the list.
        Creations.image("notes.txt", 4_000_000L);
        Creations.video("Video_a.mp4", 5_000_000L);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the banner's container stays hidden.
        shadowOf(cm).setActiveNetworkInfo(null);

        MyCreationActivity creations = Creations.open();
        assertEquals(View.GONE, creations.findViewById(R.id.adContainerView).getVisibility());

        RecyclerView images = creations.findViewById(R.id.recycler_view_image);
        // Three entries, because the .txt file is left out.
        assertEquals(3, images.getAdapter().getItemCount());
        assertTrue(Creations.title(images, 0).endsWith("Image_new.jpg"));
        assertTrue(Creations.title(images, 1).endsWith("Image_mid.png"));
        assertTrue(Creations.title(images, 2).endsWith("Image_old.png"));

        // Switching to the video tab makes its grid visible.
        creations.findViewById(R.id.lay_video).performClick();
        RecyclerView videos = creations.findViewById(R.id.recycler_view_video);
        assertEquals(View.VISIBLE, videos.getVisibility());
        assertEquals(1, videos.getAdapter().getItemCount());
        Creations.cell(videos, 0).performClick();
        // A tap starts SubActivity with ShareFragment's class name as the action, plus the file
        // path and the video flag.
        Intent share = shadowOf(creations).getNextStartedActivity();
        assertEquals("com.ElbeRel.storymaker.activities.SubActivity", share.getComponent().getClassName());
        assertEquals("com.ElbeRel.storymaker.fragments.ShareFragment", share.getAction());
        assertTrue(share.getStringExtra("result_path").endsWith("Video_a.mp4"));
        assertTrue(share.getBooleanExtra("is_video", false));
    }

    @Test
    public void deleteBelowApi30AsksThenRemovesTheFile() throws Exception {
        File keep = Creations.image("Image_keep.png", 1_000_000L);
        File gone = Creations.image("Image_gone.png", 2_000_000L);
        int sdk = Build.VERSION.SDK_INT;
        // Forces the branch taken below API 30. The finally block restores the real value so later
        // tests are not affected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            MyCreationActivity creations = Creations.open();
            RecyclerView images = creations.findViewById(R.id.recycler_view_image);
            RecyclerView.Adapter<?> before = images.getAdapter();
            // Row 0 is Image_gone, the newer of the two files.
            Creations.cell(images, 0).findViewById(R.id.lay_delete).performClick();

            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals(creations.getString(R.string.do_you_want_to_delete), shadowOf(dialog).getTitle().toString());
            // Nothing is deleted before the user confirms.
            assertTrue(gone.exists());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A reload sets a new adapter, so a change of adapter identity marks the end of the
            // delete.
            Creations.waitUntil(() -> images.getAdapter() != before);

            assertFalse(gone.exists());
            assertTrue(keep.exists());
            assertEquals(1, images.getAdapter().getItemCount());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void deleteOnApi30UsesTheMediaStoreRequestOrAsksWithoutARow() throws Exception {
        File first = Creations.image("Image_1.png", 1_000_000L);
        File second = Creations.image("Image_2.png", 2_000_000L);
        // Registers the provider under the media authority that MediaStore URIs use, so the
        // activity's media calls reach it.
        MediaProvider media = Robolectric.buildContentProvider(MediaProvider.class).create("media").get();
        MyCreationActivity creations = Creations.open();
        RecyclerView images = creations.findViewById(R.id.recycler_view_image);

        // The file gets a MediaStore row: the system asks, with request 111.
        RecyclerView.Adapter<?> before = images.getAdapter();
        // Row 0 is Image_2, the newer file.
        Creations.cell(images, 0).findViewById(R.id.lay_delete).performClick();
        ShadowActivity.IntentSenderRequest request = shadowOf(creations).getLastIntentSenderRequest();
        assertEquals(111, request.requestCode);
        // query finds no row, so one is inserted, and its Uri is the one asked to delete.
        assertTrue(media.deleteRequested.getPath().startsWith("/external/images/media/"));
        // The provider deletes nothing, so the test removes the file itself before it reports
        // success.
        assertTrue(second.delete()); // what the system does once the user allows it
        // Delivering RESULT_OK for request 111 starts the reload.
        creations.onActivityResult(111, Activity.RESULT_OK, null);
        Creations.waitUntil(() -> images.getAdapter() != before);
        assertEquals(1, images.getAdapter().getItemCount());

        // No row can be found or made: the app's own dialog asks instead of a crash.
        media.canInsert = false;
        media.deleteRequested = null;
        RecyclerView.Adapter<?> shown = images.getAdapter();
        Creations.cell(images, 0).findViewById(R.id.lay_delete).performClick();
        assertNull(media.deleteRequested);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Creations.waitUntil(() -> images.getAdapter() != shown);
        assertFalse(first.exists());
        assertEquals(0, images.getAdapter().getItemCount());
    }

    /** The device's media provider, as far as a delete request needs it: no rows, inserts, delete requests. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Set to false by the test to make insert fail.
         */
        boolean canInsert = true;
        /**
         * The Uri of the last delete request; null means none was made since the test last reset
         * it.
         */
        Uri deleteRequested;
        /**
         * Each insert takes the next id, so the first row ends in /1 and the next in /2.
         */
        private int nextId = 1;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A null cursor means no existing row is ever found, so any row the app uses comes
            // from insert.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // E.g. inserting into .../external/images/media returns .../external/images/media/1.
            // Returns null when inserts are off.
            return canInsert ? Uri.withAppendedPath(uri, String.valueOf(nextId++)) : null;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Takes the first item of the clip_data extra as the Uri to delete, which is how a
            // delete request reaches this provider.
            android.content.ClipData clip = extras.getParcelable("clip_data");
            deleteRequested = clip.getItemAt(0).getUri();
            Bundle result = new Bundle();
            // Answers with an immutable PendingIntent under result, which the activity launches as
            // the intent sender request the test reads.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                    new Intent("delete_request"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
