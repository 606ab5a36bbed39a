/*
 * Supplies a ViewPager with one TemplateCategoryFragment per category name, creating all fragments
 * in the constructor so that page i is the fragment made from name i. Titles for the five Classic
 * categories are built from the localized txt_classic string plus the number; any other name is
 * shown as given. The page count follows the name list, so the list must be non-null.
 */
package com.ElbeRel.storymaker.shaptemplates.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

import com.ElbeRel.storymaker.R;

import java.util.ArrayList;

public class CategoryPagerAdapter extends androidx.legacy.app.FragmentPagerAdapter {
    ArrayList<Fragment> fragments;
    private Context context;
    private ArrayList<String> categoryNames = null;

    /**
     * createFragments runs last because it reads categoryNames and appends to fragments, and both
     * must be set first.
     */
    public CategoryPagerAdapter(Context context, FragmentManager fm, ArrayList<String> categoryNames, String style) {
        super(fm);
        this.context = context;
        this.fragments = new ArrayList<>();
        this.categoryNames = categoryNames;
        this.createFragments();
    }

    @Override
    public int getCount() {
        return categoryNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getCategoryTitle(categoryNames.get(position));
    }

    /**
     * Returns the stored fragment at that position; if the list has no such index, get throws, the
     * exception is printed, and a new fragment for that name is inserted at position.
     */
    @Override
    public Fragment getItem(int position) {
        try {
            Fragment fr = fragments.get(position);
            if (fr != null) {
                return fr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Fragment fragment = TemplateCategoryFragment.newInstance(categoryNames.get(position));

        fragments.add(position, fragment);
        return fragment;
    }

    /**
     * For example, "Classic 3" becomes the txt_classic string followed by " 3".
     */
    private String getCategoryTitle(String categoryName) {
        switch (categoryName) {
            case "Classic 1":
                return context.getResources().getString(R.string.txt_classic) + " 1";
            case "Classic 2":
                return context.getResources().getString(R.string.txt_classic) + " 2";
            case "Classic 3":
                return context.getResources().getString(R.string.txt_classic) + " 3";
            case "Classic 4":
                return context.getResources().getString(R.string.txt_classic) + " 4";
            case "Classic 5":
                return context.getResources().getString(R.string.txt_classic) + " 5";
            default:
                return categoryName;
        }
    }

    /**
     * Appends in name order, so fragment index i always matches categoryNames index i.
     */
    public void createFragments() {
        for (int i = 0; i < categoryNames.size(); i++) {
            Fragment fragment = TemplateCategoryFragment.newInstance(categoryNames.get(i));

            fragments.add(fragment);
        }
    }
}
