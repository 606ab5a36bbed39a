/*
 * Shows the user's saved creations in two tabs, videos and images, each in a two-column grid. Two
 * background runnables scan storage: the BitmapUtils output directory for anything that is not an
 * image or text file, and a folder under the public Pictures directory for jpeg, jpg and png. Each
 * builds a fresh list sorted newest first, assigns it to its field, and posts a UI-thread task
 * that builds a new adapter over that field. The selectedType field, set by the tab clicks, picks
 * the MediaStore table for deletion, the share arguments and which list reloads after a delete.
 * Banner and interstitial ads are skipped for subscribed users.
 */
package com.ElbeRel.storymaker.fragments;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.activities.SubActivity;
import com.ElbeRel.storymaker.adapters.GalleryImageAdapter;
import com.ElbeRel.storymaker.adapters.VideoAdapter;
import com.ElbeRel.storymaker.listeners.GalleryActionListener;
import com.ElbeRel.storymaker.models.Gallery;
import com.ElbeRel.storymaker.utils.AdManager;
import com.ElbeRel.storymaker.utils.BitmapUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyCreationActivity extends AppCompatActivity  {

    @BindView(R.id.lay_video)
    RelativeLayout lay_video;
    @BindView(R.id.lay_image)
    RelativeLayout lay_image;
    @BindView(R.id.txt_Video)
    TextView txt_Video;
    @BindView(R.id.txt_Image)
    TextView txt_Image;
    @BindView(R.id.recycler_view_video)
    RecyclerView recycler_view_video;
    @BindView(R.id.recycler_view_image)
    RecyclerView recycler_view_image;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.adContainerView)
    RelativeLayout adContainerView;


    private ArrayList<Gallery> videoList;
    private ArrayList<Gallery> imageList;

    // 1 = videos tab, 2 = images tab
    int selectedType = 2;
    private GalleryImageAdapter imageAdapter;
    private VideoAdapter videoAdapter;


    com.google.android.gms.ads.AdView adView;


    private Runnable loadVideosTask = new Runnable() {
        @Override
        public void run() {
            // A new list on each run, filled here and only then handed to videoList, so an adapter
            // built earlier keeps the old instance until updateVideoListTask replaces it, and two
            // runs never fill the same list.
            ArrayList<Gallery> videos = new ArrayList<>();
            try {
                File outputDirectory = BitmapUtils.getInstance().getOutputDirectory();
                File[] listFiles = outputDirectory.listFiles();
                // listFiles returns null when the path is not a readable directory; the list then
                // stays empty, and the empty list is still published below.
                if (listFiles != null) {
                    for (int size = listFiles.length, i = 0; i < size; i++) {
                        String fileName = listFiles[i].toString();
                        // The test looks for these substrings anywhere in the path, not only at
                        // its end, so "clip.mp4" is kept while "photo.png" and "notes.txt" are
                        // skipped.
                        if (!fileName.contains(".jpeg") && !fileName.contains(".jpg") && !fileName.contains(".png") && !fileName.contains(".gif") && !fileName.contains(".txt")) {
                            long lastModified = (listFiles[i].lastModified());
                            // The id is the index in the unsorted directory listing, not the
                            // position in the sorted list; the modification time in milliseconds
                            // is the date DateComparator orders by.
                            videos.add(new Gallery(i, lastModified, fileName));
                            // Re-sorting after every add keeps the list newest first at every
                            // step, so it ends in that order.
                            Collections.sort(videos, new DateComparator());
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            videoList = videos;
            // The adapter and RecyclerView are touched only on the main thread, so the rebuild is
            // posted there rather than run on this worker thread.
            runOnUiThread(updateVideoListTask);
        }
    };

    private Runnable updateVideoListTask = new Runnable() {
        @Override
        public void run() {
            setupVideoAdapter();
        }
    };

    public static Uri findImageUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // The projection holds only _ID, so this index is 0.
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                return Uri.withAppendedPath(baseUri, "" + id);
            } else if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public static Uri findVideoUri(Context context, File videoFile) {
        String filePath = videoFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + "=? ",
                new String[]{filePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/video/media");
                return Uri.withAppendedPath(baseUri, "" + id);
            } else if (videoFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * The name is taken from the passed object, the tapped adapter's own item, so a reload that
     * has just replaced the tab's list cannot shift it to another file.
     */
    private GalleryActionListener itemClickListener = new GalleryActionListener() {

        // A null name is skipped with no message to the user.
        @Override
        public void onDeleteClick(Object object, int position) {
            Gallery image = (Gallery) object;

            String imageName = image.getName();

            if (imageName != null) {
                deleteMedia(imageName);
            }
        }

        @Override
        public void onShareClick(Object object, int position) {
            Gallery image = (Gallery) object;

            String imageName = image.getName();

            if (imageName != null) {
                shareFile(imageName);
            }
        }
    };


    private Runnable loadImagesTask = new Runnable() {
        @Override
        public void run() {
            // Filled here and only then handed to imageList, like the video task.
            ArrayList<Gallery> images = new ArrayList<>();
            try {
                // The folder is Pictures/<storage_folderName> on public external storage; if it is
                // not a directory, images stays empty and is published empty.
                File myDir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES) + "/" + getResources().getString(R.string.storage_folderName));
                if (myDir.isDirectory()) {
                    File[] listFiles = myDir.listFiles();

                    if (imageList == null)
                        imageList = new ArrayList<>();

                    if (listFiles != null) {
                        for (int size = listFiles.length, i = 0; i < size; i++) {

                            String path = (listFiles[i].toString());
                            // Gifs appear in neither tab: this filter leaves them out here, and
                            // the video filter skips them too.
                            if (path.contains(".jpeg") || path.contains(".jpg") || path.contains(".png")) {

                                long lastModified = (listFiles[i].lastModified());
                                images.add(new Gallery(i, lastModified, path));
                                Collections.sort(images, new DateComparator());
                            }
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }


            imageList = images;
            runOnUiThread(updateImageListTask);
        }
    };

    private Runnable updateImageListTask = new Runnable() {
        @Override
        public void run() {
            setupImageAdapter();
        }
    };

    /**
     * For subscribers interstitialAd stays null; showInterstitial also returns early for them, so
     * it is never used. Each request carries the test device id.
     */
    private void initAds() {
        if (BitmapUtils.isSubscribed(this))
            return;

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_idntra));
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(getString(R.string.testDeviceId));
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // reload the interstitial for the next time
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addTestDevice(getString(R.string.testDeviceId));
                AdRequest adRequest = builder.build();
                interstitialAd.loadAd(adRequest);
            }
        });
    }

    /**
     * Builds a one-item URI list for the file, taking the video or image table by the current tab,
     * and hands it to the system delete request.
     */
    private void deleteFileWithRequest(String filePath) {
        ContentResolver contentResolver = getApplicationContext().getContentResolver();

        List<Uri> uris = new ArrayList<Uri>();
        if (selectedType == 1)
            uris.add(findVideoUri(this, new File(filePath)));
        else
            uris.add(findImageUri(this, new File(filePath)));
        // No MediaStore row could be found or made: ask in the app's own dialog instead.
        if (uris.get(0) == null) {
            showDeleteDialog(filePath);
            return;
        }

        PendingIntent pendingDeleteIntent = null;
        // deleteMedia calls this method only on API 30 and up, so this check holds here and the
        // pending intent is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pendingDeleteIntent = MediaStore.createDeleteRequest(contentResolver, uris);
        }
        try {
            // The system shows its own confirmation; its result comes back to onActivityResult
            // under request code 111, which triggers the reload.
            startIntentSenderForResult(pendingDeleteIntent.getIntentSender(), 111, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new adapter is built over whatever list loadImagesTask published last, so each reload
     * replaces the grid's data as a whole.
     */
    private void setupImageAdapter() {
        imageAdapter = new GalleryImageAdapter(this, imageList, itemClickListener);
        recycler_view_image.setAdapter(imageAdapter);
    }

    private void setupVideoAdapter() {
        videoAdapter = new VideoAdapter(this, videoList, itemClickListener);
        recycler_view_video.setAdapter(videoAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode is not checked, so the current tab reloads whether the user confirmed or
        // declined the system request.
        if (requestCode == 111) {
            if (selectedType == 1)
                new Thread(loadVideosTask).start();
            else
                new Thread(loadImagesTask).start();
        }
    }

    /**
     * The file is deleted and the current tab reloaded only on OK; the negative button has no
     * listener and just dismisses.
     */
    private void showDeleteDialog(final String path) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.do_you_want_to_delete));
        builder.setMessage(getString(R.string.this_photo_will_deleted_permanently));
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Runs on the main thread; only the rescan that follows moves to a worker thread.
                BitmapUtils.getInstance().deleteFile(path);

                if (selectedType == 1)
                    new Thread(loadVideosTask).start();
                else
                    new Thread(loadImagesTask).start();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

        // AlertDialog creates its buttons only once shown, so styling has to follow show().
        Button buttonNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        buttonNegative.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        buttonNegative.setBackgroundColor(Color.TRANSPARENT);

        Button buttonPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        buttonPositive.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        buttonPositive.setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * On API 30 and up deletion goes through the system MediaStore request, below that through the
     * app's own dialog.
     */
    public void deleteMedia(String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            deleteFileWithRequest(path);
        } else {
            showDeleteDialog(path);
        }
    }

    public void setAdVisibility(boolean visible) {
        // The banner shows only when the caller asks for it, AdManager allows an ad and the user
        // is not subscribed; otherwise GONE so it takes no layout space.
        adContainerView.setVisibility((visible && AdManager.getInstance().shouldShowAd(this) && !BitmapUtils.isSubscribed(this)) ? View.VISIBLE : View.GONE);
    }

    private InterstitialAd interstitialAd;

    /**
     * Returns true only when a loaded interstitial was shown. When none is loaded it may hand off
     * to consentForm's showInterstitial, but still returns false.
     */
    public boolean showInterstitial() {
        if (BitmapUtils.isSubscribed(this))
            return false;

        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        } else {
            if (AdManager.getInstance().shouldShowAd(this) && MainActivity_New.consentForm != null) {
                MainActivity_New.consentForm.showInterstitial();
            }
            return false;
        }
    }

    public void shareFile(String path) {
        // The media scan broadcast is sent before the share screen opens, so the file can be
        // indexed for sharing.
        BitmapUtils.broadcastMediaScan(this, path);
        Intent intent = new Intent(MyCreationActivity.this, SubActivity.class);
        // SubActivity receives the ShareFragment class name as the intent action, with arguments
        // whose flag marks a video when the videos tab is selected.
        intent.setAction(ShareFragment.class.getName());
        Bundle args = null;
        if (selectedType == 1)
            args = ShareFragment.createArgs(path, true);
        else
            args = ShareFragment.createArgs(path, false);

        if (args != null)
            intent.putExtras(args);
        startActivity(intent);
        // The interstitial is requested right after startActivity, so when one is loaded it
        // appears over the share screen.
        showInterstitial();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Binding must come before any use of the view fields below, since they are null until
        // bound.
        ButterKnife.bind(this);

        // The banner is made in code and placed in the bound container, then AdManager loads it;
        // setAdVisibility decides whether the container shows.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.add_id));
        adContainerView.addView(adView);

        AdManager.getInstance().loadBannerAd(this, adView);
        setAdVisibility(true);

        recycler_view_video.setLayoutManager(new GridLayoutManager(this, 2));
        recycler_view_image.setLayoutManager(new GridLayoutManager(this, 2));

        // Starting with the image grid visible matches the initial selectedType of 2.
        recycler_view_video.setVisibility(View.GONE);
        recycler_view_image.setVisibility(View.VISIBLE);

        // Both scans start at once on separate threads; each publishes only its own list field, so
        // their order does not matter.
        new Thread(loadVideosTask).start();
        new Thread(loadImagesTask).start();

        lay_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 1;
                recycler_view_video.setVisibility(View.VISIBLE);
                recycler_view_image.setVisibility(View.GONE);
                txt_Video.setTextColor(ContextCompat.getColor(MyCreationActivity.this, R.color.black));
                txt_Image.setTextColor(ContextCompat.getColor(MyCreationActivity.this, R.color.white));
            }
        });

        lay_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType = 2;
                recycler_view_video.setVisibility(View.GONE);
                recycler_view_image.setVisibility(View.VISIBLE);
                txt_Video.setTextColor(ContextCompat.getColor(MyCreationActivity.this, R.color.white));
                txt_Image.setTextColor(ContextCompat.getColor(MyCreationActivity.this, R.color.black));
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initAds();

    }


    // newest first
    private class DateComparator implements Comparator<Gallery> {
        @Override
        public int compare(Gallery item1, Gallery item2) {
            long date1 = item1.getDateAdded();
            long date2 = item2.getDateAdded();
            long result = date1 - date2;
            if (result > 0) {
                return -1;
            } else if (result < 0) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
