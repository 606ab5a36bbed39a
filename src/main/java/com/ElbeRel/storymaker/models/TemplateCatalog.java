/*
 * Supplies built-in story layouts as ten public static lists of FrameTemplate, each assigned once
 * by its own static initializer; Java runs these in source order when the class is first used.
 * Every template passes R.drawable.pre_food2, an EditorTool.AnimationType and an ordered
 * StoryElement list, and every element is placed on the same 1125 by 2000 canvas by left, top,
 * width and height. Each element holds one or two LayerItem values: a drawable, sometimes tagged
 * KENS_VIEW or OVERLAY, or a text item with animation, alignment, colour, size, font file, two
 * flags, an integer and the text. There are no methods; callers read the fields and share the same
 * list objects.
 */
package com.ElbeRel.storymaker.models;

import com.ElbeRel.storymaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Built-in story templates, one list per category, filled once when the class loads.
public class TemplateCatalog {
    /**
     * Eight birthday layouts: seven use ANIM_8 and the fifth uses ANIM_1. Like every list here, it
     * is a new ArrayList built from an Arrays.asList view, so callers can add, remove or reorder
     * entries, and not just read them. The field is public and not final, so any code can also
     * replace the whole list. Either change is seen by every later reader, since there is one
     * static instance per class loader. Most of these layouts come back in loveTemplates and
     * festivalTemplates with the same rectangles. The suffixed overlay drawables here end in _b,
     * while those lists use _c and _d.
     */
    public static ArrayList<FrameTemplate> birthdayTemplates;
    /**
     * Seven love layouts that mirror the first seven birthday layouts rectangle for rectangle,
     * with _c overlays and new texts. There are three structural changes. The first template adds
     * a full-canvas KENS_VIEW men1 element before the framed photo. The second drops the plain
     * pl_1 background, lists a full-canvas mfood4_c OVERLAY first, and moves the headline box from
     * 163, 200 to 183, 230. The fourth has no counterpart to the 483, 516 name element, so it
     * holds four elements, not five.
     */
    public static ArrayList<FrameTemplate> loveTemplates;
    /**
     * Eight festival layouts built from the same rectangles as the birthday and love lists.
     * R.drawable.festival takes the place that birthday_model holds there, and the overlays end in
     * _d, or in _mix for the third template. The order differs from birthdayTemplates: the
     * plain-photo-plus-mphotography3 frame is fourth here but first there. Code that reaches an
     * entry by position therefore cannot assume the same layout sits at the same index in each
     * list.
     */
    public static ArrayList<FrameTemplate> festivalTemplates;
    /**
     * Five general story layouts whose suffixed overlays all end in _mix. The second template is
     * the only one in this list on ANIM_1, and the only one here built on R.drawable.image4b. The
     * third and fifth start with full-canvas KENS_VIEW images named men and men1. Four of the five
     * reuse rectangles that also appear in the birthday list, so editing a shared coordinate here
     * changes nothing there: each list builds its own StoryElement objects.
     */
    public static ArrayList<FrameTemplate> storyTemplates;
    /**
     * Five destination and text-heavy layouts. Only the second and third carry an OVERLAY, and
     * those drawables (mstory2, mshopping3) have no colour suffix. Several texts contain embedded
     * \n breaks, so the text layer is given explicit line splits rather than relying only on its
     * box width. The fifth template is the list's only ANIM_1 entry: a top photo 1010 high with
     * two text boxes below it.
     */
    public static ArrayList<FrameTemplate> destinationTemplates;
    /**
     * Five product-launch layouts: ANIM_8 once, ANIM_1 twice and ANIM_2 twice, so this list uses
     * more of the split ANIM_2 layouts than any list except brazilTemplates. The first and fourth
     * templates reuse the mshopping3 and mfashion4 overlays that destinationTemplates and other
     * lists also reference. One drawable can therefore sit behind many templates at once.
     */
    public static ArrayList<FrameTemplate> newCollectionTemplates;
    /**
     * Five food-menu layouts. The first is the only ANIM_6 template in the catalog: four equal
     * photo panels and no text. The other four use ANIM_1 or ANIM_8 with the unsuffixed mfood2,
     * mphotography3, mfood4 and mfood5 overlays. Two templates use the large 225 text size for "of
     * the day", the largest size passed anywhere in this class.
     */
    public static ArrayList<FrameTemplate> menuTemplates;
    /**
     * Five post-announcement layouts. The first template holds a single StoryElement with two
     * LayerItems, a headline and a smaller subline, so code walking an element's layers must
     * expect more than one. The second uses TextAnimation.EVAPORATE and the NexaRustSlab and
     * Quicksand fonts, which appear in no other list. The fifth is a two-column ANIM_2 layout with
     * one label per column.
     */
    public static ArrayList<FrameTemplate> newPostTemplates;
    /**
     * Five shop layouts. The second is the only ANIM_7 template in the catalog and the fifth
     * reuses the 9361a8 badge element of the last birthday and festival templates. Text in the
     * first template uses TextAnimation.EVAPORATE for the upper word and SCALE for the lower one.
     * Two elements may therefore animate differently inside one frame.
     */
    public static ArrayList<FrameTemplate> shopTemplates;
    /**
     * Five travel layouts and the only list with no ANIM_8 template: it uses ANIM_1, ANIM_2,
     * ANIM_3, ANIM_4 and ANIM_2 again, and it is the only list that uses ANIM_3 and ANIM_4. No
     * LayerItem here is tagged KENS_VIEW or OVERLAY; every image layer is a plain travel drawable.
     * The AlexBrush font appears only here. The last template, like the first newPost one, packs
     * two text LayerItems into one StoryElement.
     */
    public static ArrayList<FrameTemplate> brazilTemplates;

    static {
        // The first of the ten initializers; the field stays null until this assignment runs
        // during class initialization. Worked rectangle for the second template: the KENS_VIEW
        // photo at 162, 431 sized 801 by 1138 ends at 963 across and 1569 down. That leaves 162 on
        // both sides (1125 - 963 = 162) and 431 above and below (2000 - 1569 = 431), so the photo
        // is centred exactly. In the seventh template 48 + 1029 = 1077 = 1125 - 48 and 48 + 1904 =
        // 1952 = 2000 - 48, an even 48 margin.
        birthdayTemplates = new ArrayList<FrameTemplate>(
                Arrays.asList(
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                110, 110, 905,1781,
                                                new ArrayList<StoryElement.LayerItem>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                110, 110, 905,1781,
                                                new ArrayList<StoryElement.LayerItem>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, R.drawable.mphotography3_b))))
                                        , new StoryElement("F1", 1125, 2000,
                                                125, 1446, 676,222,
                                                new ArrayList<StoryElement.LayerItem>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "282828", 55, "GreatVibes-Regular.ttf", false, false, 1, "Wishing you many happy returns on your special day!"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.pl_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                162, 431, 801,1138,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.birthday_model))))
                                        , new StoryElement("F2", 1125, 2000,
                                                163, 200, 720,78,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "4495d1", 110, "times-new-roman.ttf", false, false, 1, "HAPPY BIRTHDAY"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                224, 1676, 678,224,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "ffffff", 155, "GreatVibes-Regular.ttf", false, false, 1, "Congratulations!"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.birthday_model))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mfood5_b))))
                                        , new StoryElement("F2", 1125, 2000,
                                                100, 1764, 927,164,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Left, "#000000", 55, "GreatVibes-Regular.ttf", false, false, 1, "HAPPY BIRTHDAY MIND"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.birthday_model))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mshopping4_b))))
                                        , new StoryElement("F2", 1125, 2000,
                                                483, 516, 160,60,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "282828", 80, "times-new-roman.ttf", false, false, 1, "Mr. DOROTHY"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                219, 958,670,84,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "282828", 80, "Montserrat-Bold.otf", true, false, 1, "HAPPY BIRTHDAY"))))
                                        , new StoryElement("F4", 1125, 2000,
                                                342, 1435,440,53,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "282828", 70, "times-new-roman.ttf", false, false, 1, "Congratulations"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_1,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                258, 0, 867,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, false, R.drawable.mfashion4_b))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,90, 1125,1244,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.birthday_model))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, false, R.drawable.mstory2_b))))
                                        , new StoryElement("F2", 1125, 2000,
                                                235, 1435, 655,72,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "ffffff", 100, "Montserrat-Bold.otf", true, false, 1, "HAPPY BIRTHDAY!"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                125, 1622, 876,230,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "3b2414", 50, "Viga-Regular.otf", false, false, 4, "I pray that God blesses you \n with all happiness in this universe."))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                48, 48, 1029,1904,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.birthday_model))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mshopping3_b))))
                                        , new StoryElement(true, 1125, 2000,
                                                169, 1447, 785,265,"A3FDB513",
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "3b2414", 75, "times-new-roman.ttf", false, false, 3, "Wishing you a very happy birthday! May all your dreams come true."))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.fashion2_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.birthday_model))))
                                        , new StoryElement(true, 1125, 2000,
                                                408, 1375, 304,110,"9361a8",
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "ffffff", 100, "times-new-roman.ttf", false, false, 1, "NICE"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                345, 1536,418,193,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "ffffff", 100, "times-new-roman.ttf", false, false, 2, "Happy Birthday!"))))
                                ))))
        );
    }
    static {
        // If any constructor call in any of these static blocks throws, class initialization fails
        // with ExceptionInInitializerError. Every later use of TemplateCatalog then throws
        // NoClassDefFoundError, so one bad entry costs all ten lists, not just its own. In the
        // first template the full-canvas men1 element comes first and the photo and
        // mphotography3_c overlay share 110, 110, 905 by 1781. That rectangle spans 110 to 1015
        // across and 110 to 1891 down, a 110 border on three sides and 109 at the bottom.
        loveTemplates = new ArrayList<FrameTemplate>(
                Arrays.asList(
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<StoryElement.LayerItem>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.men1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                110, 110, 905,1781,
                                                new ArrayList<StoryElement.LayerItem>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                110, 110, 905,1781,
                                                new ArrayList<StoryElement.LayerItem>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, R.drawable.mphotography3_c))))
                                        , new StoryElement("F1", 1125, 2000,
                                                125, 1446, 676,222,
                                                new ArrayList<StoryElement.LayerItem>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "282828", 55, "GreatVibes-Regular.ttf", false, false, 1, "I Love You"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, false, R.drawable.mfood4_c))))
                                        , new StoryElement("F1", 1125, 2000,
                                                162, 431, 801,1138,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.birthday_model))))
                                        , new StoryElement("F2", 1125, 2000,
                                                183, 230, 720,78,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "4495d1", 110, "times-new-roman.ttf", false, false, 1, "HAPPY FAMILY"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                224, 1676, 678,224,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "ffffff", 155, "GreatVibes-Regular.ttf", false, false, 1, "LOVE"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.birthday_model))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mfood5_c))))
                                        , new StoryElement("F2", 1125, 2000,
                                                100, 1764, 927,164,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Left, "#000000", 55, "GreatVibes-Regular.ttf", false, false, 1, "MISS YOU BABY"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.birthday_model))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mshopping4_c))))
                                        , new StoryElement("F3", 1125, 2000,
                                                219, 958,670,84,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "282828", 80, "Montserrat-Bold.otf", true, false, 1, "LOVE YOU!"))))
                                        , new StoryElement("F4", 1125, 2000,
                                                342, 1435,440,53,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "282828", 70, "times-new-roman.ttf", false, false, 1, "Congratulations"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_1,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                258, 0, 867,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, false, R.drawable.mfashion4_c))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,90, 1125,1244,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.birthday_model))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, false, R.drawable.mstory2_c))))
                                        , new StoryElement("F2", 1125, 2000,
                                                235, 1435, 655,72,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "ffffff", 100, "Montserrat-Bold.otf", true, false, 1, "LOVE"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                125, 1622, 876,230,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "3b2414", 50, "Viga-Regular.otf", false, false, 4, "I Love you dear."))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                48, 48, 1029,1904,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.birthday_model))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mshopping3_c))))
                                        , new StoryElement(true, 1125, 2000,
                                                169, 1447, 785,265,"A3FDB513",
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "3b2414", 75, "times-new-roman.ttf", false, false, 3, "I Love You"))))
                                ))))
        );
    }
    static {
        // In the third template the "HAPPY CHRISTMAS!" box starts at 125 and is 655 wide, so it
        // ends at 780 and leaves 345 on the right. The matching box in the sixth birthday and love
        // templates starts at 235, ends at 890 and leaves 235 on each side. The fifth template's
        // headline box at 183, 230 is 720 wide, ending at 903 with 222 to the right, one unit off
        // centre. The last template passes the string "9361a8" to the boolean-first StoryElement
        // constructor, the form that takes a string before the layer list.
        festivalTemplates = new ArrayList<FrameTemplate>(
                Arrays.asList(
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.festival))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mfood5_d))))
                                        , new StoryElement("F2", 1125, 2000,
                                                100, 1764, 927,164,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Left, "#000000", 55, "GreatVibes-Regular.ttf", false, false, 1, "LIGHT A LAMP"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_1,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                258, 0, 867,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, false, R.drawable.mfashion4_d))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,90, 1125,1244,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, false, R.drawable.mstory2_mix))))
                                        , new StoryElement("F2", 1125, 2000,
                                                125, 1435, 655,72,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "ffffff", 100, "Montserrat-Bold.otf", true, false, 1, "HAPPY CHRISTMAS!"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                125, 1622, 876,230,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "3b2414", 50, "Viga-Regular.otf", false, false, 4, "I pray that God blesses you \n with all happiness in this universe."))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.festival))))
                                        , new StoryElement("F1", 1125, 2000,
                                                110, 110, 905,1781,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                110, 110, 905,1781,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, R.drawable.mphotography3_d))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, false, R.drawable.mfood4_d))))
                                        , new StoryElement("F1", 1125, 2000,
                                                162, 431, 801,1138,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.festival))))
                                        , new StoryElement("F2", 1125, 2000,
                                                183, 230, 720,78,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "4495d1", 110, "times-new-roman.ttf", false, false, 1, "FESTIVAL"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                224, 1676, 678,224,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "ffffff", 155, "GreatVibes-Regular.ttf", false, false, 1, "Congratulations!"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                48, 48, 1029,1904,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.festival))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mshopping3_d))))
                                        , new StoryElement(true, 1125, 2000,
                                                169, 1447, 785,265,"A3FDB513",
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "3b2414", 75, "times-new-roman.ttf", false, false, 3, "Wishing you a very happy Day."))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.festival))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mshopping4_d))))
                                        , new StoryElement("F3", 1125, 2000,
                                                219, 958,670,84,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "282828", 80, "Montserrat-Bold.otf", true, false, 1, "HAPPY FESTIVAL"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.fashion2_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.festival))))
                                        , new StoryElement(true, 1125, 2000,
                                                408, 1375, 304,110,"9361a8",
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "ffffff", 100, "times-new-roman.ttf", false, false, 1, "NICE"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                345, 1536,418,193,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "ffffff", 100, "times-new-roman.ttf", false, false, 2, "VERY SWEETS!"))))
                                ))))
        );
    }
    static {
        // In the fifth template the three text boxes are centred on the 1125 width almost exactly.
        // STORIES spans 219 to 889, centre (219 + 889) / 2 = 554. Fabulous spans 483 to 643,
        // centre 563. COLLECTION spans 342 to 782, centre 562, against a canvas centre of 562.5.
        // The fourth template fits size-145 text into the same 927 by 164 box at 100, 1764 that
        // holds size-55 text in the third birthday template. The box ends at 1027 across and 1928
        // down.
        storyTemplates = new ArrayList<FrameTemplate>(
                Arrays.asList(
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0, 90, 1125,1244,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, false, R.drawable.mstory2_mix))))
                                        , new StoryElement("F2", 1125, 2000,
                                                235, 1435, 655,72,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "ffffff", 100, "Montserrat-Bold.otf", true, false, 1, "HAPPY!"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                125, 1622, 876,230,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "3b2414", 50, "Viga-Regular.otf", false, false, 4, "I pray that God blesses you with\n all happiness in this universe."))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_1,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                258, 0, 867,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.image4b))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, false, R.drawable.mfashion4_mix))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.men))))
                                        , new StoryElement("F1", 1125, 2000,
                                                110, 110, 905,1781,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                110, 110, 905,1781,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, R.drawable.mphotography3_mix))))
                                        , new StoryElement("F1", 1125, 2000,
                                                225, 1446, 676,222,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "282828", 55, "GreatVibes-Regular.ttf", false, false, 1, "A special day!"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mfood5_mix))))
                                        , new StoryElement("F2", 1125, 2000,
                                                100, 1764, 927,164,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Left, "#000000", 145, "GreatVibes-Regular.ttf", false, false, 1, "Our Signature Dishes"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.men1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mshopping4_mix))))
                                        , new StoryElement("F2", 1125, 2000,
                                                483, 516, 160,60,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "282828", 80, "times-new-roman.ttf", false, false, 1, "Fabulous"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                219, 958,670,84,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "282828", 110, "Montserrat-Bold.otf", true, false, 1, "STORIES"))))
                                        , new StoryElement("F4", 1125, 2000,
                                                342, 1435,440,53,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "282828", 70, "times-new-roman.ttf", false, false, 1, "COLLECTION"))))
                                ))))
        );
    }
    static {
        // The integer passed just before each text is not computed from the text. In the fourth
        // template it is 9, and the string splits at its \n breaks into exactly nine pieces. In
        // "DISCOVER AMAZING PLACES" it is 2 with no break at all. The fourth template's photo
        // keeps a 40 margin all round: 40 + 1045 = 1085 = 1125 - 40 and 40 + 1920 = 1960 = 2000 -
        // 40. Its text box spans 175 to 951 and 214 to 1786, leaving 174 on the right and 214 at
        // the bottom.
        destinationTemplates = new ArrayList<FrameTemplate>(
                Arrays.asList(
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0, 1, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW,R.drawable.fashion5_1))))
                                        , new StoryElement("F2", 1125, 2000,
                                                130, 885, 848,230,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "#ffffff", 120, "times-new-roman.ttf", false, false, 2, "DESTINATIONS\n OF THE WEEK"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                139, 1655, 568,137,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, true, StoryElement.Alignment.Center, "#ffffff", 70, "Viga-Regular.otf", false, false, 2, "DISCOVER AMAZING PLACES"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,90, 1125,1244,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW,R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, false, R.drawable.mstory2))))
                                        , new StoryElement("F2", 1125, 2000,
                                                235, 1435, 655,72,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "ffffff", 100, "Montserrat-Bold.otf", true, false, 1, "THE FATHER"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                125, 1622, 876,230,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "3b2414", 50, "Viga-Regular.otf", false, false, 4, "A family is gathered around a baby in a\n basket, doting over him and admiring\n his little features. They try to figure out\n who the baby looks like."))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                48, 48, 1029,1904,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW,R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mshopping3))))
                                        , new StoryElement(true, 1125, 2000,
                                                169, 1447, 785,265,"A3FDB513",
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "3b2414", 75, "times-new-roman.ttf", false, false, 3, "Begin writing your story\n here. Show some effort to\n make it shine!"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                40, 40, 1045,1920,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW,R.drawable.fashion2_1))))
                                        , new StoryElement(true, 1125, 2000,
                                                175,214, 776,1572,"A3FDB513",
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "3b2414", 75, "times-new-roman.ttf", false, false, 9, "A woman is upset\n when her husband\n leaves. Her aunt thinks\n she kissed her\n husband too much,\n so she explains\n the power of, &\n proper use of,\n the kiss."))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_1,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,1010,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement("F2", 1125, 2000,
                                                172, 1303, 781,183,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "000000", 95, "times-new-roman.ttf", false, false, 2, "Top 10 Smartphones"))))
                                        , new StoryElement("F2", 1125, 2000,
                                                302, 1593, 522,88,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, true, StoryElement.Alignment.Center, "282828", 95, "times-new-roman.ttf", false, false, 1, "tap to explore"))))
                                ))))
        );
    }
    static {
        // In the first template the photo keeps a 70 margin on every side: 70 + 985 = 1055 = 1125
        // - 70, and 70 + 1860 = 1930 = 2000 - 70. The OVERLAY covers the full canvas, like the
        // mshopping3 overlays in other lists. The third template is an ANIM_2 split
        // into two exact halves, 0 to 1000 and 1000 to 2000. Its text element is centred on that
        // seam. Down the canvas, 752 + 496 = 1248, and (752 + 1248) / 2 = 1000. Across, 211 + 703
        // = 914 leaves 211 on the right. This text element uses the StoryElement(true, ...)
        // overload without the trailing hex string that other true elements pass. In the second
        // template the photo runs from 630 to 630 + 1237 = 1867 down. That puts "SHOP NOW" at
        // 1912, below the photo, ending at 1956. In the fifth template two elements carry the
        // label "F4", so the label cannot pick out a single element. The blank line before the
        // closing brackets does not separate anything: the fifth template is still the last entry.
        newCollectionTemplates = new ArrayList<FrameTemplate>(
            Arrays.asList(
                    new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                            new ArrayList<StoryElement>(Arrays.asList(
                                    new StoryElement("F1", 1125, 2000,
                                            70, 70, 985,1860,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                    , new StoryElement("F1", 1125, 2000,
                                            0, 0, 1125,2000,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mshopping3))))
                                    , new StoryElement("F2", 1125, 2000,
                                            114, 856, 777,287,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Left, "ffffff", 145, "Montserrat-Bold.otf", true, false, 2, "New \nCollection"))))
                                    , new StoryElement("F3", 1125, 2000,
                                            292, 1831, 541,46,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, true, StoryElement.Alignment.Left, "ffffff", 60, "Montserrat-Bold.otf", true, false, 1, "TAP TO EXPLORE"))))
                            ))),
                    new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_1,
                            new ArrayList<StoryElement>(Arrays.asList(
                                    new StoryElement("F1", 1125, 2000,
                                            106, 630, 915,1237,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion2_1))))
                                    , new StoryElement("F2", 1125, 2000,
                                            334, 170, 457,208,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "282828", 110, "times-new-roman.ttf", false, false, 2, "New\n Collection"))))
                                    , new StoryElement("F3", 1125, 2000,
                                            393, 443, 340,44,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "282828", 60, "times-new-roman.ttf", false, true, 1, "available now"))))
                                    , new StoryElement("F4", 1125, 2000,
                                            408, 1912, 308,44,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, true, StoryElement.Alignment.Center, "858484", 60, "times-new-roman.ttf", false, false, 1, "SHOP NOW"))))
                            ))),
                    new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_2,
                            new ArrayList<StoryElement>(Arrays.asList(
                                    new StoryElement("F1", 1125, 2000,
                                            0, 0, 1125,1000,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                    , new StoryElement("F2", 1125, 2000,
                                            0, 1000, 1125,1000,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion2_1))))
                                    , new StoryElement(true, 1125, 2000,
                                            211, 752, 703,496,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "595959", 110, "times-new-roman.ttf", false, false, 2, "NOW\n ON SALE"))))
                            ))),
                    new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_1,
                            new ArrayList<StoryElement>(Arrays.asList(
                                    new StoryElement("F1", 1125, 2000,
                                            258, 0, 867,2000,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                    , new StoryElement("F1", 1125, 2000,
                                            0, 0, 1125,2000,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, false, R.drawable.mfashion4))))
                            ))),
                    new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_2,
                            new ArrayList<StoryElement>(Arrays.asList(
                                    new StoryElement("F2", 1125, 2000,
                                            0, 0, 1125,1258,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion2_1))))
                                    , new StoryElement("F3", 1125, 2000,
                                            296, 1421, 533,155,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "282828", 80, "Montserrat-Bold.otf", true, false, 2, "NEW\n COLLECTION"))))
                                    , new StoryElement("F4", 1125, 2000,
                                            260, 1636, 605,66,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "282828", 70, "times-new-roman.ttf", false, false, 1, "Jumpers & Cardigans"))))
                                    , new StoryElement("F4", 1125, 2000,
                                            385, 1789, 355,44,
                                            new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, true, StoryElement.Alignment.Center, "595959", 60, "Montserrat-Bold.otf", false, false, 1, "SHOP NOW"))))

                            )))
            )
        );
    }
    static {
        // The first template tiles the canvas into four 554 by 991 panels. Across, 0 to 554 and
        // 571 to 1125 (571 + 554 = 1125) leave a 17 gap. Down, 0 to 991 and 1009 to 2000 (1009 +
        // 991 = 2000) leave an 18 gap. In the second template the photo and mfood2 overlay share
        // the 778 square at 174, 191, which ends at 952 and 969. The MENU element passes "ff9d72"
        // to the string-taking StoryElement form, and its box spans 398 to 728, centre 563.
        menuTemplates = new ArrayList<FrameTemplate>(
                Arrays.asList(
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_6,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0, 0, 554,991,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement("F2", 1125, 2000,
                                                571, 0, 554,991,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion2_1))))
                                        , new StoryElement("F3", 1125, 2000,
                                                0, 1009, 554,991,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement("F4", 1125, 2000,
                                                571, 1009, 554,991,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion2_1))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_1,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                174, 191, 778,778,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                174, 191, 778,778,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mfood2))))
                                        , new StoryElement(true, 1125, 2000,
                                                398, 1182, 330,110,"ff9d72",
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "ffffff", 95, "times-new-roman.ttf", false, false, 1, "MENU"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                225, 1446, 676,222,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "282828", 225, "GreatVibes-Regular.ttf", false, false, 1, "of the day"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.fashion2_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                110, 110, 905,1781,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                110, 110, 905,1781,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, R.drawable.mphotography3))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, false, R.drawable.mfood4))))
                                        , new StoryElement("F1", 1125, 2000,
                                                162, 431, 801,1138,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.fashion5_1))))
                                        , new StoryElement("F2", 1125, 2000,
                                                203, 184, 720,78,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "dcc950", 110, "times-new-roman.ttf", false, false, 1, "SPECIAL DISH"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                224, 1676, 678,224,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "ffffff", 225, "GreatVibes-Regular.ttf", false, false, 1, "of the day"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mfood5))))
                                        , new StoryElement("F2", 1125, 2000,
                                                100, 1764, 927,164,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Left, "#000000", 145, "GreatVibes-Regular.ttf", false, false, 1, "Our Signature Dishes"))))
                                ))))


        );
    }
    static {
        // In the fourth template the mphotography4 overlay box is the photo box grown by 30 on the
        // left, top and right. The photo box spans 110 to 1014 across and 518 to 1306 down. The
        // overlay box is 80 = 110 - 30, 1044 = 1014 + 30 and 488 = 518 - 30, but its bottom is
        // 1512, 206 below the photo. In the fifth template each 330-wide label lies inside its own
        // 554-wide column. BEFORE spans 104 to 434 within 0 to 554, and AFTER spans 668 to 998
        // within 571 to 1125.
        newPostTemplates = new ArrayList<FrameTemplate>(
                Arrays.asList(
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.men1))))
                                        , new StoryElement(true, 1125, 2000,
                                                243, 230, 640,300,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, " #000000", 80, "times-new-roman.ttf", false, false, 1, "NEW POST")
                                                        , new StoryElement.LayerItem(TextAnimation.SCALE, true, StoryElement.Alignment.Center, "#000000", 40, "times-new-roman.ttf", false, true, 1, "Check it out!")
                                                )))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                50, 49, 1025,1901,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mshopping3))))
                                        , new StoryElement("F2", 1125, 2000,
                                                181, 916, 763,169,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.EVAPORATE, StoryElement.Alignment.Center, "ffffff", 210, "NexaRustSlab-BlackShadow01.otf", false, false, 1, "INDIA"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                125, 1707, 510,158,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Left, "ffffff", 80, "Quicksand-Regular.otf", false, false, 2, "The Ultimate\n Travel Guide"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW,R.drawable.shopping2_2))))
                                        , new StoryElement("F2", 1125, 2000,
                                                143, 180, 840,1640,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion2_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                143, 180, 840,1640,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mphotography3))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.fashion5_1))))
                                        , new StoryElement("F2", 1125, 2000,
                                                110, 518, 904,788,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                80, 488, 964,1024,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mphotography4))))
                                        , new StoryElement("F3", 1125, 2000,
                                                186, 1347, 754,116,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Left, "282828", 100, "GreatVibes-Regular.ttf", false, false, 1, "The day i’ll never forget"))))

                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_2,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0, 0, 554,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement("F2", 1125, 2000,
                                                571, 0, 554,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement(true, 1125, 2000,
                                                104, 1733, 330,170,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Left, "282828", 70, "times-new-roman.ttf", false, false, 1, "BEFORE"))))
                                        , new StoryElement(true, 1125, 2000,
                                                668, 1733, 330,170,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Left, "282828", 70, "times-new-roman.ttf", false, false, 1, "AFTER"))))
                                ))))
        );
    }
    static {
        // The first template stacks three boxes that share 80 to 1045 across and touch edge to
        // edge down the canvas. The top text covers 88 to 444 (88 + 356), the photo covers 444 to
        // 1556 (444 + 1112), and the bottom text covers 1556 to 1912. In the ANIM_7 second
        // template the columns span 50 to 553 and 573 to 1075, a 20 gap. The question box spans
        // 825 to 1175, centred at 1000. The third template's DAILY PICKS box spans 870 to 1130,
        // also centred at 1000.
        shopTemplates = new ArrayList<FrameTemplate>(
                Arrays.asList(
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.men1))))
                                        , new StoryElement("F2", 1125, 2000,
                                                80, 444, 965,1112,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion5_1))))
                                        , new StoryElement(true, 1125, 2000,
                                                80, 88, 965,356,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.EVAPORATE, StoryElement.Alignment.Left, "282828", 100, "times-new-roman.ttf", false, false, 1, "BEST"))))
                                        , new StoryElement(true, 1125, 2000,
                                                80, 1556, 965,356,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Left, "282828", 100, "times-new-roman.ttf", false, false, 1, "COLLECTION"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_7,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                50, 50, 503,1900,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.fashion2_1))))
                                        , new StoryElement("F2", 1125, 2000,
                                                573, 50, 502,1900,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.shopping2_2))))
                                        , new StoryElement(true, 1125, 2000,
                                                143, 825, 840,350,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "01bce7", 120, "Montserrat-Bold.otf", true, false, 2, "What’s Your\n Favorite?"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                70, 78, 985,1844,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mshopping3))))
                                        , new StoryElement(true, 1125, 2000,
                                                347, 870, 431,260,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "282828", 100, "times-new-roman.ttf", false, false, 2, "DAILY\n PICKS"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.fashion5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mshopping4))))
                                        , new StoryElement("F2", 1125, 2000,
                                                483, 516, 160,60,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "282828", 80, "times-new-roman.ttf", false, false, 1, "SALES"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                219, 958,670,84,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "282828", 110, "Montserrat-Bold.otf", true, false, 1, "SHOP NOW"))))
                                        , new StoryElement("F4", 1125, 2000,
                                                342, 1435,440,53,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "282828", 70, "times-new-roman.ttf", false, false, 1, "COLLECTION"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_8,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.KENS_VIEW, R.drawable.fashion2_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                0,0, 1125,2000,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.ViewType.OVERLAY, true, R.drawable.mshopping5))))
                                        , new StoryElement(true, 1125, 2000,
                                                408, 1375, 304,110,"9361a8",
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "ffffff", 100, "times-new-roman.ttf", false, false, 1, "NEW"))))
                                        , new StoryElement("F3", 1125, 2000,
                                                345, 1536,418,193,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "ffffff", 100, "times-new-roman.ttf", false, false, 2, "Autumn\n Collection"))))
                                ))))
        );
    }
    static {
        // The ANIM_3 third template has a left column of two 975-high panels, 0 to 975 and 1025 to
        // 2000, with a 50 gap. A right column starts at 585 (585 + 540 = 1125) and holds three
        // panels: 0 to 476, 525 to 1475 and 1524 to 2000, with gaps of 49. The ANIM_4 fourth
        // template stacks three 970 by 570 strips from 78 across (ending at 1048) at 82, 715 and
        // 1348. That leaves gaps of 63 and 82 below the last (1348 + 570 = 1918).
        brazilTemplates = new ArrayList<FrameTemplate>(
                Arrays.asList(
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_1,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                86, 94, 954,1428,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.travel5_1))))
                                        , new StoryElement("F2", 1125, 2000,
                                                192, 1686, 742,161,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Center, "282828", 145, "AlexBrush-Regular.ttf", false, false, 1, "Explore Brazil"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_2,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                385, 94, 655,820,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.travel5_1))))
                                        , new StoryElement("F1", 1125, 2000,
                                                102, 956, 655,820,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.travel2_2))))
                                        , new StoryElement("F2", 1125, 2000,
                                                380, 1843, 702,105,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Left, "282828", 110, "times-new-roman.ttf", false, false, 1, "Amazing Brazil"))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_3,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0,0, 537,975,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.travel3_5))))
                                        , new StoryElement("F2", 1125, 2000,
                                                0,1025, 537,975,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.travel3_4))))
                                        , new StoryElement("F3", 1125, 2000,
                                                585, 0, 540,476,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.travel3_5))))
                                        , new StoryElement("F4", 1125, 2000,
                                                585,525, 540,950,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.travel3_4))))
                                        , new StoryElement("F5", 1125, 2000,
                                                585,1524, 540,476,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.travel5_1))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_4,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                78, 82, 970,570,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.travel4_1))))
                                        , new StoryElement("F2", 1125, 2000,
                                                78, 715, 970,570,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.travel4_2))))
                                        , new StoryElement("F3", 1125, 2000,
                                                78, 1348, 970,570,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.travel4_3))))
                                ))),
                        new FrameTemplate(R.drawable.pre_food2, EditorTool.AnimationType.ANIM_2,
                                new ArrayList<StoryElement>(Arrays.asList(
                                        new StoryElement("F1", 1125, 2000,
                                                0, 0, 1125,1010,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.travel5_1))))
                                        , new StoryElement("F2", 1125, 2000,
                                                78, 1232, 970,686,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(R.drawable.travel5_2))))
                                        , new StoryElement(true, 1125, 2000,
                                                240, 851,647,298,
                                                new ArrayList<>(Arrays.asList(new StoryElement.LayerItem(StoryElement.Alignment.Center, "282828", 110, "times-new-roman.ttf", false, false, 1, "Brazil")
                                                        , new StoryElement.LayerItem(TextAnimation.SCALE, StoryElement.Alignment.Left, "282828", 70, "times-new-roman.ttf", false, false, 1, "by the amazon forest")
                                                )))
                                ))))
        );
    }

}
