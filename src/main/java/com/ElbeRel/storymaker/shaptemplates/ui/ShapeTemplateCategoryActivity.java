/*
 * Shows the template categories as tabs over a ViewPager and keeps the two in step: choosing a tab
 * scrolls the pager, and a page change selects the matching tab. A banner ad is loaded only for a
 * user who is not subscribed, and shown only if AdManager also allows it. showAds records the
 * subscription state at creation so onResume can hide the banner once a subscription appears. The
 * tabs are built after onCreate returns, from a call queued on the main thread.
 */
package com.ElbeRel.storymaker.shaptemplates.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.utils.AdManager;
import com.ElbeRel.storymaker.utils.BitmapUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.MaterialTabListener;

import java.util.ArrayList;

public class ShapeTemplateCategoryActivity extends AppCompatActivity implements MaterialTabListener {
    private CategoryPagerAdapter adapter;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabHost)
    MaterialTabHost tabHost;
    AdView adView;
    /**
     * Set in onCreate to true when the user is not subscribed at that moment.
     */
    boolean showAds = true;

    /**
     * Adds one tab per adapter page in page order, so a tab's position equals its page index,
     * which onTabSelected relies on.
     */
    private void setupTabs(ArrayList<String> tabNames) {
        adapter = new CategoryPagerAdapter(this, getFragmentManager(), tabNames, "Design");
        pager.setAdapter(adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            MaterialTab tab = new MaterialTab(this, false);
            tab.setText(adapter.getPageTitle(i));
            tab.setTabListener(this);
            tabHost.addTab(tab);
        }
        tabHost.notifyDataSetChanged();
        // Handles the page-to-tab direction of the sync; onTabSelected handles tab to page.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabHost.setSelectedNavigationItem(position);
            }
        });
    }

    @Override
    public void onTabReselected(MaterialTab tab) {

    }

    @Override
    public void onTabUnselected(MaterialTab tab) {

    }

    @Override
    public void onTabSelected(MaterialTab tab) {
        if (pager != null) {
            pager.setCurrentItem(tab.getPosition(), true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_shape_categorys);
        ButterKnife.bind(this);
        showAds=!BitmapUtils.isSubscribed(this);
        adView = findViewById(R.id.adView);
        // Loads an ad only when unsubscribed; setAdVisible still keeps the banner hidden unless
        // AdManager allows ads.
        if (!BitmapUtils.isSubscribed(this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            setAdVisible(true);
        } else {
            setAdVisible(false);
        }
        TextView txt_header = findViewById(R.id.txt_header);
        txt_header.setText(getResources().getString(R.string.picture_templates));
        tabHost = findViewById(R.id.tabHost);
        pager = findViewById(R.id.pager);
        // setupTabs is queued through tabHost and then pager, so it runs later on the main thread
        // rather than inside onCreate; adapter stays null until it runs.
        tabHost.post(new Runnable() {
            @Override
            public void run() {
                //setup tabs and wire them to pager
                pager.post(new Runnable() {
                    @Override
                    public void run() {
                        setupTabs(ShapeTemplates.getCategoryNames());
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Requests a garbage collection and finalization before the normal teardown.
        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();
        super.onDestroy();
    }

    /**
     * Shows the banner only when AdManager allows ads and visible is true; every other case sets
     * it GONE, which also frees its layout space.
     */
    public void setAdVisible(boolean visible){
        if(AdManager.getInstance().canShowAds(this) && visible)
            adView.setVisibility(View.VISIBLE);
        else adView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only if ads were shown at creation and the user has subscribed since, refreshing
        // the pages and hiding the banner.
        if(showAds && BitmapUtils.isSubscribed(this)){
            adapter.notifyDataSetChanged();
            setAdVisible(false);
        }
    }
}
