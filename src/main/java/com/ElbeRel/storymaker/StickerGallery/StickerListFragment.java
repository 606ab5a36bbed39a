/*
 * Shows one category's sticker names in a two-column grid and passes a tapped sticker's name to
 * the hosting StickerGalleryActivity. newArguments builds the Bundle that onCreateView reads, so
 * the category and list come only from the fragment's arguments. onViewCreated then builds the
 * adapter over that list. onActivityResult handles an OK result for request 1923 whose value is
 * "watchAds" or "purchase" by calling selectSticker with categoryName, and for a purchase it also
 * redraws the grid.
 */
package com.ElbeRel.storymaker.StickerGallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.storymaker.R;

import java.util.ArrayList;

public class StickerListFragment extends Fragment {

    String categoryName;
    private StickerListAdapter2 stickerAdapter;
    private ArrayList<String> stickerList;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;


    /**
     * The keys must match the ones onCreateView reads; a null list leaves both categoryName and
     * stickerList unset there.
     */
    public static Bundle newArguments(String category, ArrayList<String> list) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryName", category);
        bundle.putStringArrayList("stickerList", list);
        return bundle;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // stickerAdapter outlives the view, so the adapter is built and attached only while it is
        // still null.
        if (stickerAdapter == null) {
            stickerAdapter = new StickerListAdapter2(getActivity(), stickerList, new StickerClickListener() {
                @Override
                public void onStickerClick(int position, String item) {
                    // The result of getActivity() must be a StickerGalleryActivity, or this
                    // cast throws ClassCastException.
                    StickerGalleryActivity stickerGalleryActivity = (StickerGalleryActivity) getActivity();
                    stickerGalleryActivity.selectSticker(item);
                }

            });
            recyclerView.setAdapter(stickerAdapter);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each guard returns early, so other request codes, non-OK results and a null Intent are
        // ignored.
        if (requestCode != 1923) {
            return;
        }

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        // Without a "value" extra the string stays empty and matches neither case below.
        String value = "";

        if (data.hasExtra("value")) {
            value = data.getStringExtra("value");
        }

        // Matching ignores case, so "PURCHASE" takes both this branch and the refresh below, while
        // "watchAds" only selects.
        if (value.equalsIgnoreCase("watchAds") || value.equalsIgnoreCase("purchase")) {

            StickerGalleryActivity stickerGalleryActivity = (StickerGalleryActivity) getActivity();
            stickerGalleryActivity.selectSticker(categoryName);

            if (value.equalsIgnoreCase("purchase")) {
                stickerAdapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_sticker_list, container, false);
        // bind needs the inflated view and has to run here, before onViewCreated uses
        // recyclerView.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            if (getArguments().getStringArrayList("stickerList") != null) {
                categoryName = getArguments().getString("categoryName");
                stickerList = getArguments().getStringArrayList("stickerList");
            }
        }

        return view;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
