/*
 * Reads the sticker groups from the shared catalog once in onCreate, and the pager adapter
 * captures that list for page count, titles and fragments. A fragment is built only when the pager
 * asks for a position. selectSticker is the way back to the caller: it sets the result and closes
 * the activity.
 */
package com.ElbeRel.storymaker.StickerGallery;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.models.StickerCatalog;

import java.util.ArrayList;

/**
 * One page per sticker group of StickerCatalog, each a StickerListFragment grid. A picked sticker
 * is returned to the caller as the "stickerName" extra.
 */
public class StickerGalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_gallery);
        // The list is read once, so groups added to the catalog later do not appear until the
        // activity is recreated.
        final ArrayList<StickerCategory> groups = StickerCatalog.getInstance().getStickerGroups();
        ViewPager pager = findViewById(R.id.sticker_pager);
        // FragmentStatePagerAdapter drops off-screen fragments but keeps their saved state, and
        // this behaviour flag resumes only the page that is shown.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                StickerListFragment fragment = new StickerListFragment();
                // The group's name and stickers travel as arguments, so a fragment the fragment
                // manager recreates gets them back.
                fragment.setArguments(StickerListFragment.newArguments(groups.get(position).categoryName, groups.get(position).stickers));
                return fragment;
            }

            @Override
            public int getCount() {
                return groups.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return groups.get(position).categoryName;
            }
        });
    }

    /**
     * RESULT_OK and the "stickerName" extra must be set before finish for the caller's
     * onActivityResult to receive them.
     */
    public void selectSticker(String stickerName) {
        setResult(RESULT_OK, new Intent().putExtra("stickerName", stickerName));
        finish();
    }
}
