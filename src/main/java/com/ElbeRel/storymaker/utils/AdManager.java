/*
 * Lazily created singleton whose only state is the banner AdView passed to loadBannerAd, which
 * release destroys. The device checks read the application instance from MVShowStoryMaker, so the
 * application must exist first. getDeviceScore and getMemoryRatio only forward to
 * getPerformanceLevel and getScreenDensity. Ads load only with a connected network, and the share,
 * feedback and rating helpers each build an Intent and start it from the given activity.
 */
package com.ElbeRel.storymaker.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import com.ElbeRel.storymaker.MVShowStoryMaker;
import com.ElbeRel.storymaker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * Device and ads helper: how capable the device is (animated previews), whether ads may be shown,
 * the banner, and the share, feedback and rating intents.
 */
public class AdManager {
    private static AdManager instance;
    private AdView bannerView;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Heap per app in units of 16 MB (a 256 MB class gives 16); previews animate above 9. */
    public int getPerformanceLevel() {
        ActivityManager am = (ActivityManager) MVShowStoryMaker.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass is in megabytes and the division truncates: 192 gives 12, 200 also gives
        // 12, and 128 gives 8.
        return am.getMemoryClass() / 16;
    }

    public int getDeviceScore() {
        return getPerformanceLevel();
    }

    /** Logical screen density (1.0 = mdpi); previews animate above 1.5. */
    public float getScreenDensity() {
        return getDisplayMetrics(MVShowStoryMaker.getInstance()).density;
    }

    public float getMemoryRatio() {
        return getScreenDensity();
    }

    public DisplayMetrics getDisplayMetrics(Context context) {
        return DisplayUtils.getInstance().getDisplayMetrics(context);
    }

    /** Ads are only worth showing while a network is connected. */
    public boolean canShowAds(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean shouldShowAd(Context context) {
        return canShowAds(context);
    }

    public void loadBannerAd(Activity activity, AdView adView) {
        // The size has to be set before loadAd.
        adView.setAdSize(AdSize.BANNER);
        // Kept even when offline, so release still destroys it; nothing here retries the load
        // later.
        bannerView = adView;
        if (canShowAds(activity)) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void release() {
        if (bannerView != null) {
            bannerView.destroy();
            // Cleared so a second release does nothing.
            bannerView = null;
        }
    }

    /** Sends the file to another app through the chooser, as a content Uri of the app's FileProvider. */
    public void shareFile(Activity activity, String path, String mimeType) {
        // The authority must match the app's declared FileProvider, and getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content Uri without holding a storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    public void sendFeedback(Activity activity, String subject, String text, String email, String chooserTitle, int requestCode) {
        // A mailto Uri with ACTION_SENDTO limits the choice to mail apps; the address also goes in
        // EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser's result returns to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(Intent.createChooser(intent, chooserTitle), requestCode);
    }

    /** Opens the app's store page in the Play Store app, or on the web when no store app is there. */
    public void rateApp(Activity activity, int requestCode) {
        String id = activity.getPackageName();
        try {
            // Both Intents use the same requestCode, so the result does not tell which page
            // opened.
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)), requestCode);
        } catch (ActivityNotFoundException e) {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)), requestCode);
        }
    }
}
