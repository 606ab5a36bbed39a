/*
 * Keeps one interstitial ad for the process, loads it at creation and reloads it each time it is
 * closed, so one is usually ready for the next call. When none is loaded, tryShowAd falls back to
 * the consent form's interstitial if AdManager permits ads.
 */
package com.ElbeRel.storymaker.utils;

import android.content.Context;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.fragments.MainActivity_New;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {

    /**
     * Created by the first getInstance call and kept for the rest of the process.
     */
    private static InterstitialAdManager instance;
    InterstitialAd interstitialAd;
    Context context = null;

    private InterstitialAdManager(Context context) {
        this.context = context;
        interstitialAd = new InterstitialAd(context);

        // Set the ad unit ID
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.add_idntra));

        // Reloading on close keeps a fresh ad queued after each one shown.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Load the next ad
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Load the ad
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static InterstitialAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdManager(context);
        }
        return instance;
    }

    /**
     * Returns true only when this manager's own loaded ad was shown; the fallback path returns
     * false even if the consent form shows something.
     */
    public boolean tryShowAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();

            return true;
        } else {
            if (context != null && AdManager.getInstance().canShowAds(context)) {
                if (MainActivity_New.consentForm != null)
                    MainActivity_New.consentForm.showInterstitial();
            }
        }

        return false;
    }
}
