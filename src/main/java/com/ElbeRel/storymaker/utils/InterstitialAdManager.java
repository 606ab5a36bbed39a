package com.ElbeRel.storymaker.utils;

import android.content.Context;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.fragments.MainActivity_New;

/**
 * Single instance per process. The Context from the first getInstance call is kept, and later
 * contexts are ignored.
 */
public class InterstitialAdManager {

    private static InterstitialAdManager instance;
    com.google.android.gms.ads.m interstitialAd;
    Context context = null;

    private InterstitialAdManager(Context context) {
        this.context = context;
        interstitialAd = new com.google.android.gms.ads.m(context);

        // Set the ad unit ID
        interstitialAd.f(context.getResources().getString(R.string.add_idntra));

        interstitialAd.d(new com.google.android.gms.ads.c_2() {
            @Override
            public void A() {
                super.A();

                // Load the next ad
                interstitialAd.c(new com.google.android.gms.ads.f_2.a().d());
            }
        });

        // Load the ad
        interstitialAd.c(new com.google.android.gms.ads.f_2.a().d());
    }

    /**
     * Not synchronized, so concurrent first calls can each build an instance.
     */
    public static InterstitialAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdManager(context);
        }
        return instance;
    }

    /**
     * Returns true only when an ad was ready and shown. Otherwise it may call
     * consentForm.showInterstitial() when ads are allowed, and it still returns false.
     */
    public boolean tryShowAd() {
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.i();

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
