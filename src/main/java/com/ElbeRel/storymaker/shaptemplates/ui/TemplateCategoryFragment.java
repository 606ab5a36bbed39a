/*
 * Shows the templates of one category in a two-column grid. newInstance stores the category name
 * in the arguments; onViewCreated reads it back, loads the matching list from ShapeTemplates for
 * Classic 1 to 5, and either builds the grid or shows the empty layout. A tap or a long press on a
 * template starts TemplateImageMakerActivity with the row position, the category name and the
 * template's ratio.
 */
package com.ElbeRel.storymaker.shaptemplates.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.fragments.TemplateImageMakerActivity;
import com.ElbeRel.storymaker.templates.model.TemplateCategory;

import java.util.ArrayList;

public class TemplateCategoryFragment extends Fragment {
    ShapeTemplateListAdapter adapter;
    RecyclerView recyclerView;
    LinearLayout emptyView;
    String categoryName;
    /**
     * Starts empty, so a category name outside Classic 1 to 5 leaves it empty and the empty view
     * is shown.
     */
    private ArrayList<TemplateCategory> templates = new ArrayList<>();

    public static TemplateCategoryFragment newInstance(String category) {
        TemplateCategoryFragment fragment = new TemplateCategoryFragment();
        Bundle args = new Bundle();
        // Stored with putSerializable but read back with getString, which works because the value
        // is a String.
        args.putSerializable("categoryName", category);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupList(ArrayList<TemplateCategory> templates) {
        // Two columns match the adapter's cells, each half the screen width.
        GridLayoutManager grid = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(grid);
        adapter = new ShapeTemplateListAdapter(getActivity(), templates);
        recyclerView.setAdapter(adapter);
        // Tap and long press do the same thing, and the row position, not the index argument,
        // becomes the templateId extra.
        adapter.setListener(new TemplateListener() {
            @Override
            public void onTemplateSelected(int position, int index, String ratio) {
                openTemplate(position, categoryName, ratio);
            }

            @Override
            public void onTemplateLongPressed(int position, int index, String ratio) {
                openTemplate(position, categoryName, ratio);
            }
        });
    }

    /**
     * The extras under templateId, categoryName and ratio are what the started activity receives;
     * categoryName is the field value passed in from setupList.
     */
    public void openTemplate(int templateId, String categoryName, String ratio) {
        Intent intent = new Intent(getActivity(), TemplateImageMakerActivity.class);
        intent.putExtra("templateId", templateId);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("ratio", ratio);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.mRecycleView);
        emptyView = view.findViewById(R.id.subLayout);
        // With no arguments, the fields stay unset and neither the grid nor the empty view
        // changes.
        if (getArguments() != null) {
            categoryName = getArguments().getString("categoryName");
            // categoryName must be present in the arguments, since calling equals on a null name
            // throws NullPointerException.
            if (categoryName.equals("Classic 1")) {
                templates = ShapeTemplates.getClassic1Templates(getActivity());
            } else if (categoryName.equals("Classic 2")) {
                templates = ShapeTemplates.getClassic2Templates(getActivity());
            } else if (categoryName.equals("Classic 3")) {
                templates = ShapeTemplates.getClassic3Templates(getActivity());
            } else if (categoryName.equals("Classic 4")) {
                templates = ShapeTemplates.getClassic4Templates(getActivity());
            } else if (categoryName.equals("Classic 5")) {
                templates = ShapeTemplates.getClassic5Templates(getActivity());
            }
            if (templates.size() > 0) {
                setupList(templates);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
