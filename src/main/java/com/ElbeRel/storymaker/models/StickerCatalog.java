/*
 * Builds and caches three lists of categories for the story maker: sticker groups made from
 * hard-coded name strings, and two sets of template categories loaded from StoryMakerDatabase. One
 * shared StickerCatalog instance, obtained through getInstance, holds all three lists in fields
 * that start as null. Each getter fills its field on the first call and returns that same list on
 * every later call. Category labels come from string resources read through
 * MVShowStoryMaker.getInstance(), while template rows are fetched by category key from the
 * database opened with the caller's Context. The order in which each getter adds entries is the
 * order callers see.
 */
package com.ElbeRel.storymaker.models;

import android.content.Context;

import com.ElbeRel.storymaker.MVShowStoryMaker;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.StickerGallery.StickerCategory;
import com.ElbeRel.storymaker.templates.TemplateCategory;
import com.ElbeRel.storymaker.database.StoryMakerDatabase;
import com.ElbeRel.storymaker.model.StoryItem;

import java.util.ArrayList;

/**
 * Lazily filled holder for sticker and template category lists; its only constructor is private,
 * so the one instance comes from getInstance.
 */
public class StickerCatalog {
    /**
     * The single shared instance; it stays null until the first getInstance call creates it.
     */
    private static StickerCatalog instance = null;
    /**
     * Sticker categories in display order; null until getStickerGroups first runs, then reused for
     * the life of the instance.
     */
    private ArrayList<StickerCategory> stickerGroups;
    /**
     * Template categories from the first database-backed group; null until
     * getNonAnimatedCategories first runs.
     */
    private ArrayList<TemplateCategory> nonAnimatedCategories;
    /**
     * Template categories from the second database-backed group; null until getPaperCategories
     * first runs.
     */
    private ArrayList<TemplateCategory> paperCategories;


    /**
     * Private so that code outside this class can only reach the catalog through getInstance.
     */
    private StickerCatalog() {
    }

    /**
     * Returns the shared catalog, creating it on the first call; every later call returns that
     * same object, so the cached lists below are shared by all callers.
     */
    public static StickerCatalog getInstance() {
        // The null check means construction happens once; after that the field is reused.
        if (instance == null) instance = new StickerCatalog();
        return instance;
    }


    /**
     * Builds 11 sticker categories, each a localized label plus a list of name strings, appends
     * them to stickerGroups in a fixed order and returns that list. No Context parameter is needed
     * because labels are read through MVShowStoryMaker.getInstance().
     */
    public ArrayList<StickerCategory> getStickerGroups() {
        // Cache hit: once stickerGroups is set, the hard-coded lists below are not built again and
        // the same list object is returned.
        if (stickerGroups != null) return stickerGroups;
        // The field is assigned before any category is added, so the check above sees a non-null
        // list from this point on.
        stickerGroups = new ArrayList<>();
        // One working list is reused for each group in turn: filled with that group's names,
        // passed to a new StickerCategory, then cleared before the next group is filled.
        ArrayList<String> stickers;
        //Birthday
        stickers = new ArrayList<>();
        // Names run brthday_1 through brthday_39, 39 entries, added in numeric order; the prefix
        // is spelled as shown, so new entries must match it exactly.
        stickers.add("brthday_1");
        stickers.add("brthday_2");
        stickers.add("brthday_3");
        stickers.add("brthday_4");
        stickers.add("brthday_5");
        stickers.add("brthday_6");
        stickers.add("brthday_7");
        stickers.add("brthday_8");
        stickers.add("brthday_9");
        stickers.add("brthday_10");
        stickers.add("brthday_11");
        stickers.add("brthday_12");
        stickers.add("brthday_13");
        stickers.add("brthday_14");
        stickers.add("brthday_15");
        stickers.add("brthday_16");
        stickers.add("brthday_17");
        stickers.add("brthday_18");
        stickers.add("brthday_19");
        stickers.add("brthday_20");
        stickers.add("brthday_21");
        stickers.add("brthday_22");
        stickers.add("brthday_23");
        stickers.add("brthday_24");
        stickers.add("brthday_25");
        stickers.add("brthday_26");
        stickers.add("brthday_27");
        stickers.add("brthday_28");
        stickers.add("brthday_29");
        stickers.add("brthday_30");
        stickers.add("brthday_31");
        stickers.add("brthday_32");
        stickers.add("brthday_33");
        stickers.add("brthday_34");
        stickers.add("brthday_35");
        stickers.add("brthday_36");
        stickers.add("brthday_37");
        stickers.add("brthday_38");
        stickers.add("brthday_39");
        // The label is the R.string.birthday resource resolved through the MVShowStoryMaker
        // instance, so its text follows the app's current locale resources rather than the comment
        // above.
        stickerGroups.add(new StickerCategory(MVShowStoryMaker.getInstance().getResources().getString(R.string.birthday), stickers));
        //Festival
        stickers.clear();
        // Names run events_1 through events_30, 30 entries, under the R.string.festival label.
        stickers.add("events_1");
        stickers.add("events_2");
        stickers.add("events_3");
        stickers.add("events_4");
        stickers.add("events_5");
        stickers.add("events_6");
        stickers.add("events_7");
        stickers.add("events_8");
        stickers.add("events_9");
        stickers.add("events_10");
        stickers.add("events_11");
        stickers.add("events_12");
        stickers.add("events_13");
        stickers.add("events_14");
        stickers.add("events_15");
        stickers.add("events_16");
        stickers.add("events_17");
        stickers.add("events_18");
        stickers.add("events_19");
        stickers.add("events_20");
        stickers.add("events_21");
        stickers.add("events_22");
        stickers.add("events_23");
        stickers.add("events_24");
        stickers.add("events_25");
        stickers.add("events_26");
        stickers.add("events_27");
        stickers.add("events_28");
        stickers.add("events_29");
        stickers.add("events_30");

        stickerGroups.add(new StickerCategory(MVShowStoryMaker.getInstance().getResources().getString(R.string.festival), stickers));
        //Stay Home
        stickers.clear();
        // Names run stayhome_1 through stayhome_13, 13 entries.
        stickers.add("stayhome_1");
        stickers.add("stayhome_2");
        stickers.add("stayhome_3");
        stickers.add("stayhome_4");
        stickers.add("stayhome_5");
        stickers.add("stayhome_6");
        stickers.add("stayhome_7");
        stickers.add("stayhome_8");
        stickers.add("stayhome_9");
        stickers.add("stayhome_10");
        stickers.add("stayhome_11");
        stickers.add("stayhome_12");
        stickers.add("stayhome_13");
        stickerGroups.add(new StickerCategory(MVShowStoryMaker.getInstance().getResources().getString(R.string.stayHome), stickers));

        //Shapes
        stickers.clear();
        // Numbering starts at b_16 and ends at b_54, giving 39 entries; the b_ prefix with an
        // underscore right after the letter keeps these names apart from the glitter names b0_1
        // and later.
        stickers.add("b_16");
        stickers.add("b_17");
        stickers.add("b_18");
        stickers.add("b_19");
        stickers.add("b_20");
        stickers.add("b_21");
        stickers.add("b_22");
        stickers.add("b_23");
        stickers.add("b_24");
        stickers.add("b_25");
        stickers.add("b_26");
        stickers.add("b_27");
        stickers.add("b_28");
        stickers.add("b_29");
        stickers.add("b_30");
        stickers.add("b_31");
        stickers.add("b_32");
        stickers.add("b_33");
        stickers.add("b_34");
        stickers.add("b_35");
        stickers.add("b_36");
        stickers.add("b_37");
        stickers.add("b_38");
        stickers.add("b_39");
        stickers.add("b_40");
        stickers.add("b_41");
        stickers.add("b_42");
        stickers.add("b_43");
        stickers.add("b_44");
        stickers.add("b_45");
        stickers.add("b_46");
        stickers.add("b_47");
        stickers.add("b_48");
        stickers.add("b_49");
        stickers.add("b_50");
        stickers.add("b_51");
        stickers.add("b_52");
        stickers.add("b_53");
        stickers.add("b_54");

        stickerGroups.add(new StickerCategory(MVShowStoryMaker.getInstance().getResources().getString(R.string.shapes_b), stickers));
        //Graphic
        stickers.clear();
        // Names run graphic_1 through graphic_79, 79 entries, the largest single numbered run in
        // this method.
        stickers.add("graphic_1");
        stickers.add("graphic_2");
        stickers.add("graphic_3");
        stickers.add("graphic_4");
        stickers.add("graphic_5");
        stickers.add("graphic_6");
        stickers.add("graphic_7");
        stickers.add("graphic_8");
        stickers.add("graphic_9");
        stickers.add("graphic_10");
        stickers.add("graphic_11");
        stickers.add("graphic_12");
        stickers.add("graphic_13");
        stickers.add("graphic_14");
        stickers.add("graphic_15");
        stickers.add("graphic_16");
        stickers.add("graphic_17");
        stickers.add("graphic_18");
        stickers.add("graphic_19");
        stickers.add("graphic_20");
        stickers.add("graphic_21");
        stickers.add("graphic_22");
        stickers.add("graphic_23");
        stickers.add("graphic_24");
        stickers.add("graphic_25");
        stickers.add("graphic_26");
        stickers.add("graphic_27");
        stickers.add("graphic_28");
        stickers.add("graphic_29");
        stickers.add("graphic_30");
        stickers.add("graphic_31");
        stickers.add("graphic_32");
        stickers.add("graphic_33");
        stickers.add("graphic_34");
        stickers.add("graphic_35");
        stickers.add("graphic_36");
        stickers.add("graphic_37");
        stickers.add("graphic_38");
        stickers.add("graphic_39");
        stickers.add("graphic_40");
        stickers.add("graphic_41");
        stickers.add("graphic_42");
        stickers.add("graphic_43");
        stickers.add("graphic_44");
        stickers.add("graphic_45");
        stickers.add("graphic_46");
        stickers.add("graphic_47");
        stickers.add("graphic_48");
        stickers.add("graphic_49");
        stickers.add("graphic_50");
        stickers.add("graphic_51");
        stickers.add("graphic_52");
        stickers.add("graphic_53");
        stickers.add("graphic_54");
        stickers.add("graphic_55");
        stickers.add("graphic_56");
        stickers.add("graphic_57");
        stickers.add("graphic_58");
        stickers.add("graphic_59");
        stickers.add("graphic_60");
        stickers.add("graphic_61");
        stickers.add("graphic_62");
        stickers.add("graphic_63");
        stickers.add("graphic_64");
        stickers.add("graphic_65");
        stickers.add("graphic_66");
        stickers.add("graphic_67");
        stickers.add("graphic_68");
        stickers.add("graphic_69");
        stickers.add("graphic_70");
        stickers.add("graphic_71");
        stickers.add("graphic_72");
        stickers.add("graphic_73");
        stickers.add("graphic_74");
        stickers.add("graphic_75");
        stickers.add("graphic_76");
        stickers.add("graphic_77");
        stickers.add("graphic_78");
        stickers.add("graphic_79");

        stickerGroups.add(new StickerCategory(MVShowStoryMaker.getInstance().getResources().getString(R.string.graphic), stickers));

        //Number
        stickers.clear();
        // Names run abc_1 through abc_51, 51 entries, grouped under the R.string.number label.
        stickers.add("abc_1");
        stickers.add("abc_2");
        stickers.add("abc_3");
        stickers.add("abc_4");
        stickers.add("abc_5");
        stickers.add("abc_6");
        stickers.add("abc_7");
        stickers.add("abc_8");
        stickers.add("abc_9");
        stickers.add("abc_10");
        stickers.add("abc_11");
        stickers.add("abc_12");
        stickers.add("abc_13");
        stickers.add("abc_14");
        stickers.add("abc_15");
        stickers.add("abc_16");
        stickers.add("abc_17");
        stickers.add("abc_18");
        stickers.add("abc_19");
        stickers.add("abc_20");
        stickers.add("abc_21");
        stickers.add("abc_22");
        stickers.add("abc_23");
        stickers.add("abc_24");
        stickers.add("abc_25");
        stickers.add("abc_26");
        stickers.add("abc_27");
        stickers.add("abc_28");
        stickers.add("abc_29");
        stickers.add("abc_30");
        stickers.add("abc_31");
        stickers.add("abc_32");
        stickers.add("abc_33");
        stickers.add("abc_34");
        stickers.add("abc_35");
        stickers.add("abc_36");
        stickers.add("abc_37");
        stickers.add("abc_38");
        stickers.add("abc_39");
        stickers.add("abc_40");
        stickers.add("abc_41");
        stickers.add("abc_42");
        stickers.add("abc_43");
        stickers.add("abc_44");
        stickers.add("abc_45");
        stickers.add("abc_46");
        stickers.add("abc_47");
        stickers.add("abc_48");
        stickers.add("abc_49");
        stickers.add("abc_50");
        stickers.add("abc_51");


        stickerGroups.add(new StickerCategory(MVShowStoryMaker.getInstance().getResources().getString(R.string.number), stickers));

        //Glitter
        stickers.clear();
        // Names follow a two-part pattern: an index from b0 to b29, each with suffixes _1, _2 and
        // _3, so 30 indices times 3 gives 90 entries, ordered by index then suffix (b0_1, b0_2,
        // b0_3, b1_1 and so on).
        stickers.add("b0_1");
        stickers.add("b0_2");
        stickers.add("b0_3");
        stickers.add("b1_1");
        stickers.add("b1_2");
        stickers.add("b1_3");
        stickers.add("b2_1");
        stickers.add("b2_2");
        stickers.add("b2_3");
        stickers.add("b3_1");
        stickers.add("b3_2");
        stickers.add("b3_3");
        stickers.add("b4_1");
        stickers.add("b4_2");
        stickers.add("b4_3");
        stickers.add("b5_1");
        stickers.add("b5_2");
        stickers.add("b5_3");
        stickers.add("b6_1");
        stickers.add("b6_2");
        stickers.add("b6_3");
        stickers.add("b7_1");
        stickers.add("b7_2");
        stickers.add("b7_3");
        stickers.add("b8_1");
        stickers.add("b8_2");
        stickers.add("b8_3");
        stickers.add("b9_1");
        stickers.add("b9_2");
        stickers.add("b9_3");
        stickers.add("b10_1");
        stickers.add("b10_2");
        stickers.add("b10_3");
        stickers.add("b11_1");
        stickers.add("b11_2");
        stickers.add("b11_3");
        stickers.add("b12_1");
        stickers.add("b12_2");
        stickers.add("b12_3");
        stickers.add("b13_1");
        stickers.add("b13_2");
        stickers.add("b13_3");
        stickers.add("b14_1");
        stickers.add("b14_2");
        stickers.add("b14_3");
        stickers.add("b15_1");
        stickers.add("b15_2");
        stickers.add("b15_3");
        stickers.add("b16_1");
        stickers.add("b16_2");
        stickers.add("b16_3");
        stickers.add("b17_1");
        stickers.add("b17_2");
        stickers.add("b17_3");
        stickers.add("b18_1");
        stickers.add("b18_2");
        stickers.add("b18_3");
        stickers.add("b19_1");
        stickers.add("b19_2");
        stickers.add("b19_3");
        stickers.add("b20_1");
        stickers.add("b20_2");
        stickers.add("b20_3");
        stickers.add("b21_1");
        stickers.add("b21_2");
        stickers.add("b21_3");
        stickers.add("b22_1");
        stickers.add("b22_2");
        stickers.add("b22_3");
        stickers.add("b23_1");
        stickers.add("b23_2");
        stickers.add("b23_3");
        stickers.add("b24_1");
        stickers.add("b24_2");
        stickers.add("b24_3");
        stickers.add("b25_1");
        stickers.add("b25_2");
        stickers.add("b25_3");
        stickers.add("b26_1");
        stickers.add("b26_2");
        stickers.add("b26_3");
        stickers.add("b27_1");
        stickers.add("b27_2");
        stickers.add("b27_3");
        stickers.add("b28_1");
        stickers.add("b28_2");
        stickers.add("b28_3");
        stickers.add("b29_1");
        stickers.add("b29_2");
        stickers.add("b29_3");
        stickerGroups.add(new StickerCategory(MVShowStoryMaker.getInstance().getResources().getString(R.string.glitter), stickers));

        //Travel
        stickers.clear();
        // Names here have no underscore before the number, travel1 through travel15, 15 entries;
        // additions must keep that form.
        stickers.add("travel1");
        stickers.add("travel2");
        stickers.add("travel3");
        stickers.add("travel4");
        stickers.add("travel5");
        stickers.add("travel6");
        stickers.add("travel7");
        stickers.add("travel8");
        stickers.add("travel9");
        stickers.add("travel10");
        stickers.add("travel11");
        stickers.add("travel12");
        stickers.add("travel13");
        stickers.add("travel14");
        stickers.add("travel15");
        stickerGroups.add(new StickerCategory(MVShowStoryMaker.getInstance().getResources().getString(R.string.travel), stickers));

        //Stamp
        stickers.clear();
        // Names run stamp_1 through stamp_50, 50 entries.
        stickers.add("stamp_1");
        stickers.add("stamp_2");
        stickers.add("stamp_3");
        stickers.add("stamp_4");
        stickers.add("stamp_5");
        stickers.add("stamp_6");
        stickers.add("stamp_7");
        stickers.add("stamp_8");
        stickers.add("stamp_9");
        stickers.add("stamp_10");
        stickers.add("stamp_11");
        stickers.add("stamp_12");
        stickers.add("stamp_13");
        stickers.add("stamp_14");
        stickers.add("stamp_15");
        stickers.add("stamp_16");
        stickers.add("stamp_17");
        stickers.add("stamp_18");
        stickers.add("stamp_19");
        stickers.add("stamp_20");
        stickers.add("stamp_21");
        stickers.add("stamp_22");
        stickers.add("stamp_23");
        stickers.add("stamp_24");
        stickers.add("stamp_25");
        stickers.add("stamp_26");
        stickers.add("stamp_27");
        stickers.add("stamp_28");
        stickers.add("stamp_29");
        stickers.add("stamp_30");
        stickers.add("stamp_31");
        stickers.add("stamp_32");
        stickers.add("stamp_33");
        stickers.add("stamp_34");
        stickers.add("stamp_35");
        stickers.add("stamp_36");
        stickers.add("stamp_37");
        stickers.add("stamp_38");
        stickers.add("stamp_39");
        stickers.add("stamp_40");
        stickers.add("stamp_41");
        stickers.add("stamp_42");
        stickers.add("stamp_43");
        stickers.add("stamp_44");
        stickers.add("stamp_45");
        stickers.add("stamp_46");
        stickers.add("stamp_47");
        stickers.add("stamp_48");
        stickers.add("stamp_49");
        stickers.add("stamp_50");
        stickerGroups.add(new StickerCategory(MVShowStoryMaker.getInstance().getResources().getString(R.string.stamp), stickers));

        //Holiday
        stickers.clear();
        // Like travel, these names have no underscore: holiday1 through holiday22, 22 entries.
        stickers.add("holiday1");
        stickers.add("holiday2");
        stickers.add("holiday3");
        stickers.add("holiday4");
        stickers.add("holiday5");
        stickers.add("holiday6");
        stickers.add("holiday7");
        stickers.add("holiday8");
        stickers.add("holiday9");
        stickers.add("holiday10");
        stickers.add("holiday11");
        stickers.add("holiday12");
        stickers.add("holiday13");
        stickers.add("holiday14");
        stickers.add("holiday15");
        stickers.add("holiday16");
        stickers.add("holiday17");
        stickers.add("holiday18");
        stickers.add("holiday19");
        stickers.add("holiday20");
        stickers.add("holiday21");
        stickers.add("holiday22");
        stickerGroups.add(new StickerCategory(MVShowStoryMaker.getInstance().getResources().getString(R.string.holiday), stickers));

        //Neon
        stickers.clear();
        // neon1 through neon16, 16 entries, also without an underscore; this is the last of the 11
        // groups.
        stickers.add("neon1");
        stickers.add("neon2");
        stickers.add("neon3");
        stickers.add("neon4");
        stickers.add("neon5");
        stickers.add("neon6");
        stickers.add("neon7");
        stickers.add("neon8");
        stickers.add("neon9");
        stickers.add("neon10");
        stickers.add("neon11");
        stickers.add("neon12");
        stickers.add("neon13");
        stickers.add("neon14");
        stickers.add("neon15");
        stickers.add("neon16");
        stickerGroups.add(new StickerCategory(MVShowStoryMaker.getInstance().getResources().getString(R.string.neon), stickers));
        stickers.clear();
        // The returned list is the cached field itself, so a later call gets the same object with
        // the same 11 categories in the order added above.
        return stickerGroups;
    }

    /**
     * Loads 11 template categories from StoryMakerDatabase, one per hard-coded category key, and
     * caches them. The context only opens the database; labels come from MVShowStoryMaker's
     * resources, and once cached, later calls return the stored list whatever context they pass.
     */
    public ArrayList<TemplateCategory> getNonAnimatedCategories(Context context) {
        // Cache hit returns before any database is opened, so the context argument has no effect
        // after the first successful call.
        if (nonAnimatedCategories != null) return nonAnimatedCategories;
        // A fresh database helper is created per build and closed at the end of this method, after
        // all 11 queries have run.
        StoryMakerDatabase dbHelper = new StoryMakerDatabase(context);
        nonAnimatedCategories = new ArrayList<>();
        ArrayList<StoryItem> stories = new ArrayList<>();
        // Each key string is used twice: as the query value for getTemplatesByCategory and as the
        // first argument of the matching TemplateCategory, so the two must stay identical when a
        // key changes.
        stories = dbHelper.getTemplatesByCategory("Pride");
        // The display order is the order of these add calls, not the order of the resource
        // numbers: Pride comes first with non_animated_cat_9, followed by Unfold Nine with _10 and
        // Film 01 with _11. MVShowStoryMaker.getInstance().getString is the Context shortcut for
        // getResources().getString, so this label resolves the same way as the others.
        nonAnimatedCategories.add(new TemplateCategory("Pride", MVShowStoryMaker.getInstance().getString(R.string.non_animated_cat_9), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Unfold Nine");
        nonAnimatedCategories.add(new TemplateCategory("Unfold Nine", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_10), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Film 01");
        nonAnimatedCategories.add(new TemplateCategory("Film 01", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_11), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Birthday");
        // Birthday takes non_animated_cat_8 and Stay Home takes non_animated_cat_1, so resource
        // numbers jump back here; map a key to its label by this code, not by position.
        nonAnimatedCategories.add(new TemplateCategory("Birthday", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_8), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Stay Home");
        nonAnimatedCategories.add(new TemplateCategory("Stay Home", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_1), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Love 01");
        nonAnimatedCategories.add(new TemplateCategory("Love 01", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_2), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Classico 02");
        nonAnimatedCategories.add(new TemplateCategory("Classico 02", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_3), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Classico 03");
        nonAnimatedCategories.add(new TemplateCategory("Classico 03", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_4), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Travel");
        nonAnimatedCategories.add(new TemplateCategory("Travel", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_5), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Love");
        // Love uses non_animated_cat_7 and Photography, added last, uses non_animated_cat_6, so
        // the last two labels also run out of resource order.
        nonAnimatedCategories.add(new TemplateCategory("Love", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_7), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Photography");
        nonAnimatedCategories.add(new TemplateCategory("Photography", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_6), stories));
        stories.clear();
        // The helper is closed only after the last query, so every getTemplatesByCategory call
        // above runs on the same open helper.
        dbHelper.close();
        // Returns the cached field holding 11 TemplateCategory entries, Pride first and
        // Photography last.
        return nonAnimatedCategories;
    }

    /**
     * Same build-once pattern as getNonAnimatedCategories, but with its own 11 keys and its own
     * cache field, so filling one list never fills the other.
     */
    public ArrayList<TemplateCategory> getPaperCategories(Context context) {
        // Returns the stored list without touching the database once paperCategories has been set.
        if (paperCategories != null) return paperCategories;
        // This builder opens its own helper, separate from the one in getNonAnimatedCategories,
        // and closes it before returning.
        StoryMakerDatabase dbHelper = new StoryMakerDatabase(context);
        paperCategories = new ArrayList<>();
        ArrayList<StoryItem> stories = new ArrayList<>();
        // Keys here use labels non_animated_cat_12 through non_animated_cat_22 in order, one per
        // key, so the first key Paper 01 pairs with _12 and the eleventh, Classico 04, with _22.
        stories = dbHelper.getTemplatesByCategory("Paper 01");
        paperCategories.add(new TemplateCategory("Paper 01", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_12), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Digital 01");
        paperCategories.add(new TemplateCategory("Digital 01", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_13), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Journal 01");
        paperCategories.add(new TemplateCategory("Journal 01", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_14), stories));
        stories.clear();
        // Film 02 is a separate key from Film 01 in the other list, so the two template groups are
        // queried and cached independently.
        stories = dbHelper.getTemplatesByCategory("Film 02");
        paperCategories.add(new TemplateCategory("Film 02", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_15), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Paper 02");
        paperCategories.add(new TemplateCategory("Paper 02", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_16), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Artist");
        paperCategories.add(new TemplateCategory("Artist", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_17), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Digital 02");
        paperCategories.add(new TemplateCategory("Digital 02", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_18), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Love 02");
        paperCategories.add(new TemplateCategory("Love 02", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_19), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Journal 02");
        // This label uses MVShowStoryMaker.getInstance().getString directly; as with Pride above,
        // that resolves the same string resource as the getResources().getString form used on the
        // other lines.
        paperCategories.add(new TemplateCategory("Journal 02", MVShowStoryMaker.getInstance().getString(R.string.non_animated_cat_20), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Plastic 01");
        paperCategories.add(new TemplateCategory("Plastic 01", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_21), stories));
        stories.clear();
        stories = dbHelper.getTemplatesByCategory("Classico 04");
        paperCategories.add(new TemplateCategory("Classico 04", MVShowStoryMaker.getInstance().getResources().getString(R.string.non_animated_cat_22), stories));
        stories.clear();
        // Closing here comes after the eleventh query, Classico 04, so it must stay below the last
        // getTemplatesByCategory call.
        dbHelper.close();
        // Returns the cached field with 11 entries, Paper 01 first and Classico 04 last, the same
        // object on every later call.
        return paperCategories;
    }
}
