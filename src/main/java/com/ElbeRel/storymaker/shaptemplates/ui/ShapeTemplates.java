/*
 * Builds a fixed catalogue of preset story templates in five groups, Classic 1 to Classic 5, and a
 * list of those group names. Each getClassicNTemplates method creates one StoryTemplate per entry
 * and fills one ImageOverlay list per template. It then pairs each template with its list in a
 * TemplateCategory and returns the pairs in a new ArrayList. Nothing is cached or shared between
 * calls: every call allocates fresh objects and reparses every number from its string literal.
 * Across the file, each overlay's last argument equals its index in its list. Its second argument
 * equals its template's first argument, and getCategoryNames returns the same group texts the
 * methods pass as the third StoryTemplate argument.
 */
package com.ElbeRel.storymaker.shaptemplates.ui;

import android.content.Context;

import com.ElbeRel.storymaker.templates.model.ImageOverlay;
import com.ElbeRel.storymaker.templates.model.StoryTemplate;
import com.ElbeRel.storymaker.templates.model.TemplateCategory;

import java.util.ArrayList;

/**
 * Holds only static methods and no fields, so there is no shared state to reset or guard;
 * concurrent calls each build and return their own local lists.
 */
public class ShapeTemplates {


    /**
     * Returns 10 categories for "Classic 1". The template first arguments are 1 to 7, then 55, 56
     * and 30, so they do not follow list position or the name suffix: classic1_8 carries 55. Code
     * that looks a template up by that value must not assume it equals the suffix.
     */
    public static ArrayList<TemplateCategory> getClassic1Templates(Context context) {
        // Created on every call, so a caller may reorder or change the returned list without
        // affecting what later calls return.
        ArrayList<TemplateCategory> shapesTemplates = new ArrayList<>();

        // Every template in this file is 1080 by 607 with the same trailing "16:9-0:0". 1080 × 9 /
        // 16 = 607.5, so 607 is that value rounded down. The name argument follows classicN_k,
        // where k matches the variable suffix tk.
        StoryTemplate t1 = new StoryTemplate(1, "classic1_1", "Classic 1", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        ArrayList<ImageOverlay> ol1 = new ArrayList<>();
        // The only overlay for t1, added inline. Float.parseFloat turns each decimal literal into
        // the nearest float, so a literal with more digits than a float keeps is rounded. A
        // malformed literal would throw NumberFormatException when this method runs, not at
        // compile time.
        ol1.add(new ImageOverlay(1, 1, "img_shap_5", Float.parseFloat("-33.1328125"), Float.parseFloat("-58.0234375"), 1153, 696, Float.parseFloat("0"), 0));

        StoryTemplate t2 = new StoryTemplate(2, "classic1_2", "Classic 1", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        ArrayList<ImageOverlay> ol2 = new ArrayList<>();
        // Overlay first arguments are distinct across the whole file: 1 to 18 for t1 to t7 here,
        // 19 to 45 in Classic 2, and so on up to 146. The last argument equals the index the
        // overlay ends up at: overlay1 is added first and carries 0, overlay2 second and carries
        // 1.
        ImageOverlay overlay1 = new ImageOverlay(2, 2, "img_shap_61", Float.parseFloat("-9.666015625"), Float.parseFloat("-1.1875"), 616, 615, Float.parseFloat("0"), 0);
        ImageOverlay overlay2 = new ImageOverlay(3, 2, "img_shap_62", Float.parseFloat("467.3164063"), Float.parseFloat("-10.21875"), 634, 622, Float.parseFloat("0"), 1);
        // Add order fixes list order, which has to stay in step with each overlay's last argument.
        // Swapping these two adds would put overlay2 at index 0 while it still carries 1.
        ol2.add(overlay1);ol2.add(overlay2);

        StoryTemplate t3 = new StoryTemplate(3, "classic1_3", "Classic 1", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        ArrayList<ImageOverlay> ol3 = new ArrayList<>();
        // Both t3 overlays use the same name and the same sixth and seventh arguments, 538 and
        // 623. They differ only in the fourth, fifth and last arguments, and they are still two
        // separate objects, so editing one call does not change the other.
        ImageOverlay overlay3 = new ImageOverlay(4, 3, "img_shap_7", Float.parseFloat("546.109375"), Float.parseFloat("-7.046875"), 538, 623, Float.parseFloat("0"), 0);
        ImageOverlay overlay4 = new ImageOverlay(5, 3, "img_shap_7", Float.parseFloat("-2.765625"), Float.parseFloat("-7.046875"), 538, 623, Float.parseFloat("0"), 1);
        // overlay3 carries 0 and is added first even though its fourth argument, 546.1, is larger
        // than overlay4's -2.77. List order follows the last argument, not that value.
        ol3.add(overlay3);ol3.add(overlay4);

        StoryTemplate t4 = new StoryTemplate(4, "classic1_4", "Classic 1", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        ArrayList<ImageOverlay> ol4 = new ArrayList<>();
        // All four t4 overlays use img_shap_5. Three repeat 554 and 308, while overlay7 uses 559
        // and 313, so the four entries are not interchangeable copies.
        ImageOverlay overlay5 = new ImageOverlay(6, 4, "img_shap_5", Float.parseFloat("539.5625"), Float.parseFloat("-6.1171875"), 554, 308, Float.parseFloat("0"), 0);
        ImageOverlay overlay6 = new ImageOverlay(7, 4, "img_shap_5", Float.parseFloat("-11.77539063"), Float.parseFloat("-6.703125"), 554, 308, Float.parseFloat("0"), 1);
        ImageOverlay overlay7 = new ImageOverlay(8, 4, "img_shap_5", Float.parseFloat("-15.51171875"), Float.parseFloat("303.1171875"), 559, 313, Float.parseFloat("0"), 2);
        ImageOverlay overlay8 = new ImageOverlay(9, 4, "img_shap_5", Float.parseFloat("538.0898438"), Float.parseFloat("307.015625"), 554, 308, Float.parseFloat("0"), 3);
        ol4.add(overlay5);ol4.add(overlay6);ol4.add(overlay7);ol4.add(overlay8);

        StoryTemplate t5 = new StoryTemplate(5, "classic1_5", "Classic 1", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        ArrayList<ImageOverlay> ol5 = new ArrayList<>();
        // t5 mixes names: two img_shap_5 entries with their own sixth and seventh arguments (567,
        // 323 and 563, 306), then one img_shap_7 entry at index 2.
        ImageOverlay overlay9 = new ImageOverlay(10, 5, "img_shap_5", Float.parseFloat("540.4853516"), Float.parseFloat("304.0859375"), 567, 323, Float.parseFloat("0"), 0);
        ImageOverlay overlay10 = new ImageOverlay(11, 5, "img_shap_5", Float.parseFloat("542.8583984"), Float.parseFloat("-7.046875"), 563, 306, Float.parseFloat("0"), 1);
        ImageOverlay overlay11 = new ImageOverlay(12, 5, "img_shap_7", Float.parseFloat("-3.994140625"), Float.parseFloat("-15.25"), 542, 639, Float.parseFloat("0"), 2);
        ol5.add(overlay9);ol5.add(overlay10);ol5.add(overlay11);

        StoryTemplate t6 = new StoryTemplate(6, "classic1_6", "Classic 1", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        ArrayList<ImageOverlay> ol6 = new ArrayList<>();
        // All three t6 overlays reuse img_shap_7. overlay12 is listed first with index 0, although
        // its fourth argument, 362.5, lies between the other two, -1.69 and 745.47.
        ImageOverlay overlay12 = new ImageOverlay(13, 6, "img_shap_7", Float.parseFloat("362.5068359"), Float.parseFloat("-4.1171875"), 369, 631, Float.parseFloat("0"), 0);
        ImageOverlay overlay13 = new ImageOverlay(14, 6, "img_shap_7", Float.parseFloat("-1.688476563"), Float.parseFloat("-2.9453125"), 352, 610, Float.parseFloat("0"), 1);
        ImageOverlay overlay14 = new ImageOverlay(15, 6, "img_shap_7", Float.parseFloat("745.4677734"), Float.parseFloat("-1.4921875"), 352, 610, Float.parseFloat("0"), 2);
        ol6.add(overlay12);ol6.add(overlay13);ol6.add(overlay14);

        StoryTemplate t7 = new StoryTemplate(7, "classic1_7", "Classic 1", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        ArrayList<ImageOverlay> ol7 = new ArrayList<>();
        // t7 is the only Classic 1 template with three different names. The add order is
        // img_shap_79, img_shap_81, img_shap_80, so index order does not follow the numeric order
        // of the names.
        ImageOverlay overlay15 = new ImageOverlay(16, 7, "img_shap_79", Float.parseFloat("-2.501953125"), Float.parseFloat("-4.1171875"), 600, 612, Float.parseFloat("0"), 0);
        ImageOverlay overlay16 = new ImageOverlay(17, 7, "img_shap_81", Float.parseFloat("444.6152344"), Float.parseFloat("317.6640625"), 653, 331, Float.parseFloat("0"), 1);
        ImageOverlay overlay17 = new ImageOverlay(18, 7, "img_shap_80", Float.parseFloat("531.2988281"), Float.parseFloat("-23.671875"), 559, 331, Float.parseFloat("0"), 2);
        ol7.add(overlay15);ol7.add(overlay16);ol7.add(overlay17);
        // t8 breaks the run of 1 to 7 with 55. Its overlays' first arguments, 142 and 143,
        // likewise fall outside the 1 to 18 used by t1 to t7.
        StoryTemplate t8 = new StoryTemplate(55, "classic1_8", "Classic 1", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        ArrayList<ImageOverlay> ol8 = new ArrayList<>();
        // Every overlay's second argument equals the first argument of the StoryTemplate whose
        // list it is added to. Here that is 55 from t8. Keep the two equal when an overlay moves
        // to another list.
        ImageOverlay overlay_s55_1 = new ImageOverlay(142, 55, "img_shap_84", Float.parseFloat("26.984375"), Float.parseFloat("63.265625"), 525, 525, Float.parseFloat("0"), 0);
        ImageOverlay overlay_s55_2 = new ImageOverlay(143, 55, "img_shap_1", Float.parseFloat("420.1191406"), Float.parseFloat("32.796875"), 551, 520, Float.parseFloat("0"), 1);
        ol8.add(overlay_s55_1);ol8.add(overlay_s55_2);
        // t9 carries 56, and its three overlays, 144 to 146, are tagged 56 to match.
        StoryTemplate t9 = new StoryTemplate(56, "classic1_9", "Classic 1", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        ArrayList<ImageOverlay> ol9 = new ArrayList<>();
        // The ninth argument -30.06132507 is shared by all three t9 overlays and is the only
        // nonzero ninth argument in Classic 1. Every other overlay here passes
        // Float.parseFloat("0"), which yields 0.0f.
        ImageOverlay overlay_s56_1 = new ImageOverlay(144, 56, "img_shap_5", Float.parseFloat("381.0957031"), Float.parseFloat("134.1640625"), 319, 316, Float.parseFloat("-30.06132507"), 0);
        ImageOverlay overlay_s56_2 = new ImageOverlay(145, 56, "img_shap_5", Float.parseFloat("59.63476563"), Float.parseFloat("227.328125"), 319, 316, Float.parseFloat("-30.06132507"), 1);
        // The third t9 overlay differs from the first two in its sixth and seventh arguments, 294
        // and 296 instead of 319 and 316, so the three are not identical copies.
        ImageOverlay overlay_s56_3 = new ImageOverlay(146, 56, "img_shap_5", Float.parseFloat("704.5761719"), Float.parseFloat("57.3046875"), 294, 296, Float.parseFloat("-30.06132507"), 2);
        ol9.add(overlay_s56_1);ol9.add(overlay_s56_2);ol9.add(overlay_s56_3);
        // t10 carries 30, which falls between Classic 3's highest value, 29, and Classic 4's
        // lowest, 31. Taken together, the five methods use template first arguments 1 to 17, 19 to
        // 24, 26 to 40 and 43 to 56, with no value repeated.
        StoryTemplate t10 = new StoryTemplate(30, "classic1_10", "Classic 1", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        ArrayList<ImageOverlay> ol10 = new ArrayList<>();

        // Spread over several lines only for layout; the argument order is the same as in the
        // one-line constructor calls above. First arguments 72 to 74 fall between Classic 3's 71
        // and Classic 4's 75.
        ImageOverlay overlay_s30_1 = new ImageOverlay(
                72, 30, "img_shap_5",
                Float.parseFloat("14.85546875"),
                Float.parseFloat("9.9453125"),
                605, 470,
                Float.parseFloat("0"), 0
        );
        ImageOverlay overlay_s30_2 = new ImageOverlay(
                73, 30, "img_shap_5",
                Float.parseFloat("633.5839844"),
                Float.parseFloat("18.4921875"),
                311, 272,
                Float.parseFloat("0"), 1
        );
        ImageOverlay overlay_s30_3 = new ImageOverlay(
                74, 30, "img_shap_5",
                Float.parseFloat("741.7734375"),
                Float.parseFloat("309.3359375"),
                316, 277,
                Float.parseFloat("0"), 2
        );
        // Added in declaration order, so indices 0, 1 and 2 match the last arguments of
        // overlay_s30_1 to overlay_s30_3.
        ol10.add(overlay_s30_1);
        ol10.add(overlay_s30_2);
        ol10.add(overlay_s30_3);



        // Each TemplateCategory pairs a template with the overlay list built for it. Pairing t1
        // with a list other than ol1 would attach overlays whose second argument no longer matches
        // the template's first argument.
        TemplateCategory tc1 = new TemplateCategory(t1, ol1);
        TemplateCategory tc2 = new TemplateCategory(t2, ol2);
        TemplateCategory tc3 = new TemplateCategory(t3, ol3);
        TemplateCategory tc4 = new TemplateCategory(t4, ol4);
        TemplateCategory tc5 = new TemplateCategory(t5, ol5);
        TemplateCategory tc6 = new TemplateCategory(t6, ol6);
        TemplateCategory tc7 = new TemplateCategory(t7, ol7);
        TemplateCategory tc8 = new TemplateCategory(t8, ol8);
        TemplateCategory tc9 = new TemplateCategory(t9, ol9);
        TemplateCategory tc10 = new TemplateCategory(t10, ol10);


        // The first template is listed last
        shapesTemplates.add(tc2);
        shapesTemplates.add(tc3);
        shapesTemplates.add(tc4);
        shapesTemplates.add(tc5);
        shapesTemplates.add(tc6);
        shapesTemplates.add(tc7);
        shapesTemplates.add(tc8);
        shapesTemplates.add(tc9);
        shapesTemplates.add(tc10);
        // Appended last, so classic1_1, with first argument 1, ends at index 9 of 10. A caller
        // that takes get(0) receives classic1_2, whose first argument is 2.
        shapesTemplates.add(tc1);


        // Always exactly the 10 categories added above; the list is never empty.
        return shapesTemplates;

    }


    /**
     * Returns 10 categories for "Classic 2" with template first arguments 8 through 17 in list
     * order, so index i holds the template with first argument i + 8.
     */
    public static ArrayList<TemplateCategory> getClassic2Templates(Context context) {
        ArrayList<TemplateCategory> shapesTemplates = new ArrayList<>();


        // Unlike Classic 1, all templates and lists are declared first and filled afterwards. The
        // pairing of tN with olN rests only on the matching number in the variable names; nothing
        // here checks it.
        StoryTemplate t1 = new StoryTemplate(8, "classic2_1", "Classic 2", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t2 = new StoryTemplate(9, "classic2_2", "Classic 2", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t3 = new StoryTemplate(10, "classic2_3", "Classic 2", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t4 = new StoryTemplate(11, "classic2_4", "Classic 2", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t5 = new StoryTemplate(12, "classic2_5", "Classic 2", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t6 = new StoryTemplate(13, "classic2_6", "Classic 2", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t7 = new StoryTemplate(14, "classic2_7", "Classic 2", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t8 = new StoryTemplate(15, "classic2_8", "Classic 2", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t9 = new StoryTemplate(16, "classic2_9", "Classic 2", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t10 = new StoryTemplate(17, "classic2_10", "Classic 2", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        ArrayList<ImageOverlay> ol1 = new ArrayList<>();
        ArrayList<ImageOverlay> ol2 = new ArrayList<>();
        ArrayList<ImageOverlay> ol3 = new ArrayList<>();
        ArrayList<ImageOverlay> ol4 = new ArrayList<>();
        ArrayList<ImageOverlay> ol5 = new ArrayList<>();
        ArrayList<ImageOverlay> ol6 = new ArrayList<>();
        ArrayList<ImageOverlay> ol7 = new ArrayList<>();
        ArrayList<ImageOverlay> ol8 = new ArrayList<>();
        ArrayList<ImageOverlay> ol9 = new ArrayList<>();
        ArrayList<ImageOverlay> ol10 = new ArrayList<>();
        // ol1 receives the overlays tagged 8, matching t1's first argument. In this method olN
        // always holds overlays tagged 8 + N − 1: ol10, for example, is tagged 17.
        ol1.add(new ImageOverlay(19, 8, "img_shap_65", Float.parseFloat("-13.09375"), Float.parseFloat("-15.92578125"), 1115, 339, Float.parseFloat("0"), 0));
        ol1.add(new ImageOverlay(20, 8, "img_shap_66", Float.parseFloat("-1.228515625"), Float.parseFloat("298.4296875"), 1096, 317, Float.parseFloat("0"), 1));
        // All three t2 overlays use img_shap_7. The first two share 231 and 640, while the third
        // uses 609 and 694.
        ol2.add(new ImageOverlay(21, 9, "img_shap_7", Float.parseFloat("-10.58886719"), Float.parseFloat("-3.2890625"), 231, 640, Float.parseFloat("0"), 0));
        ol2.add(new ImageOverlay(22, 9, "img_shap_7", Float.parseFloat("853.4638672"), Float.parseFloat("-0.9453125"), 231, 640, Float.parseFloat("0"), 1));
        ol2.add(new ImageOverlay(23, 9, "img_shap_7", Float.parseFloat("231.9638672"), Float.parseFloat("-23.390625"), 609, 694, Float.parseFloat("0"), 2));
        // ol3 and ol4 start with the same img_shap_5 values (-23.26757813, -21.59375, 1127, 647)
        // as separate objects. They differ in the img_shap_1 entries that follow: one in ol3, two
        // in ol4.
        ol3.add(new ImageOverlay(24, 10, "img_shap_5",
                Float.parseFloat("-23.26757813"), Float.parseFloat("-21.59375"),
                1127, 647, Float.parseFloat("0"), 0));
        ol3.add(new ImageOverlay(25, 10, "img_shap_1",
                Float.parseFloat("66.625"), Float.parseFloat("169.1171875"),
                302, 278, Float.parseFloat("0"), 1));

        ol4.add(new ImageOverlay(26, 11, "img_shap_5",
                Float.parseFloat("-23.26757813"), Float.parseFloat("-21.59375"),
                1127, 647, Float.parseFloat("0"), 0));
        ol4.add(new ImageOverlay(27, 11, "img_shap_1",
                Float.parseFloat("62.93359375"), Float.parseFloat("162.671875"),
                302, 278, Float.parseFloat("0"), 1));
        ol4.add(new ImageOverlay(28, 11, "img_shap_1",
                Float.parseFloat("698.2929688"), Float.parseFloat("162.0859375"),
                302, 278, Float.parseFloat("0"), 2));

        ol5.add(new ImageOverlay(29, 12, "img_shap_5",
                Float.parseFloat("538.7714844"), Float.parseFloat("-8.75390625"),
                565, 469, Float.parseFloat("0"), 0));
        ol5.add(new ImageOverlay(30, 12, "img_shap_5",
                Float.parseFloat("-21.62109375"), Float.parseFloat("-9.92578125"),
                565, 469, Float.parseFloat("0"), 1));
        // The img_shap_6 entry is added at index 2, after two img_shap_5 entries that share 565
        // and 469.
        ol5.add(new ImageOverlay(31, 12, "img_shap_6",
                Float.parseFloat("-3.865234375"), Float.parseFloat("464.2890625"),
                1086, 162, Float.parseFloat("0"), 2));

        ol6.add(new ImageOverlay(32, 13, "img_shap_5",
                Float.parseFloat("545.3632813"), Float.parseFloat("3.55078125"),
                524, 431, Float.parseFloat("0"), 0));
        ol6.add(new ImageOverlay(33, 13, "img_shap_5",
                Float.parseFloat("8.37890625"), Float.parseFloat("6.07421875"),
                525, 429, Float.parseFloat("0"), 1));
        // ol6 ends with img_shap_47 at index 2, after two img_shap_5 entries whose sixth and
        // seventh arguments differ slightly: 524, 431 and 525, 429.
        ol6.add(new ImageOverlay(34, 13, "img_shap_47",
                Float.parseFloat("338.6445313"), Float.parseFloat("257.2109375"),
                407, 335, Float.parseFloat("0"), 2));

        ol7.add(new ImageOverlay(35, 14, "img_shap_5",
                Float.parseFloat("375.6230469"), Float.parseFloat("308.4921875"),
                325, 291, Float.parseFloat("0"), 0));
        ol7.add(new ImageOverlay(36, 14, "img_shap_5",
                Float.parseFloat("3.208984375"), Float.parseFloat("307.6640625"),
                373, 291, Float.parseFloat("0"), 1));
        ol7.add(new ImageOverlay(37, 14, "img_shap_5",
                Float.parseFloat("702.0039063"), Float.parseFloat("308.046875"),
                375, 292, Float.parseFloat("0"), 2));
        // ol7 is the only Classic 2 list with four overlays. Its img_shap_6 entry is added last,
        // with index 3.
        ol7.add(new ImageOverlay(38, 14, "img_shap_6",
                Float.parseFloat("11.4921875"), Float.parseFloat("10.9140625"),
                1060, 291, Float.parseFloat("0"), 3));

        // ol8 pairs two different names, img_shap_73 and img_shap_74, at indices 0 and 1.
        ol8.add(new ImageOverlay(39, 15, "img_shap_73",
                Float.parseFloat("-25.79492188"), Float.parseFloat("-15.875"),
                486, 634, Float.parseFloat("0"), 0));
        ol8.add(new ImageOverlay(40, 15, "img_shap_74",
                Float.parseFloat("322.0527344"), Float.parseFloat("-5.671875"),
                918, 615, Float.parseFloat("0"), 1));

        // Both ol9 overlays use img_shap_17 with 525 and 525. They differ only in their fourth,
        // fifth and last arguments.
        ol9.add(new ImageOverlay(41, 16, "img_shap_17",
                Float.parseFloat("92.63867188"), Float.parseFloat("27.5234375"),
                525, 525, Float.parseFloat("0"), 0));
        ol9.add(new ImageOverlay(42, 16, "img_shap_17",
                Float.parseFloat("448.5957031"), Float.parseFloat("29.28125"),
                525, 525, Float.parseFloat("0"), 1));

        // Each of ol10's three img_shap_5 entries has its own sixth and seventh arguments: 332 and
        // 306, 721 and 597, then 330 and 281.
        ol10.add(new ImageOverlay(43, 17, "img_shap_5",
                Float.parseFloat("13.53710938"), Float.parseFloat("291.78125"),
                332, 306, Float.parseFloat("0"), 0));
        ol10.add(new ImageOverlay(44, 17, "img_shap_5",
                Float.parseFloat("347.0820313"), Float.parseFloat("2.9140625"),
                721, 597, Float.parseFloat("0"), 1));
        ol10.add(new ImageOverlay(45, 17, "img_shap_5",
                Float.parseFloat("14.48242188"), Float.parseFloat("8.7734375"),
                330, 281, Float.parseFloat("0"), 2));

        TemplateCategory tc1 = new TemplateCategory(t1, ol1);
        TemplateCategory tc2 = new TemplateCategory(t2, ol2);
        TemplateCategory tc3 = new TemplateCategory(t3, ol3);
        TemplateCategory tc4 = new TemplateCategory(t4, ol4);
        TemplateCategory tc5 = new TemplateCategory(t5, ol5);
        TemplateCategory tc6 = new TemplateCategory(t6, ol6);
        TemplateCategory tc7 = new TemplateCategory(t7, ol7);
        TemplateCategory tc8 = new TemplateCategory(t8, ol8);
        TemplateCategory tc9 = new TemplateCategory(t9, ol9);
        TemplateCategory tc10 = new TemplateCategory(t10, ol10);



        // Added in numeric order, so index 0 holds classic2_1 and index 9 holds classic2_10. This
        // differs from Classic 1, whose first template is moved to the end.
        shapesTemplates.add(tc1);
        shapesTemplates.add(tc2);
        shapesTemplates.add(tc3);
        shapesTemplates.add(tc4);
        shapesTemplates.add(tc5);
        shapesTemplates.add(tc6);
        shapesTemplates.add(tc7);
        shapesTemplates.add(tc8);
        shapesTemplates.add(tc9);
        shapesTemplates.add(tc10);



        // Always 10 entries, never empty.
        return shapesTemplates;

    }


    /**
     * Returns 10 categories for "Classic 3". The first arguments run 19 to 24, then 26 to 29, so
     * index i maps to 19 + i only for i up to 5; index 6 holds 26.
     */
    public static ArrayList<TemplateCategory> getClassic3Templates(Context context) {
        ArrayList<TemplateCategory> shapesTemplates = new ArrayList<>();


        StoryTemplate t1 = new StoryTemplate(19, "classic3_1", "Classic 3", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t2 = new StoryTemplate(20, "classic3_2", "Classic 3", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t3 = new StoryTemplate(21, "classic3_3", "Classic 3", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t4 = new StoryTemplate(22, "classic3_4", "Classic 3", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t5 = new StoryTemplate(23, "classic3_5", "Classic 3", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t6 = new StoryTemplate(24, "classic3_6", "Classic 3", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        // t7 jumps to 26, and its overlays' first arguments jump likewise, from t6's 60 to 64.
        StoryTemplate t7 = new StoryTemplate(26, "classic3_7", "Classic 3", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t8 = new StoryTemplate(27, "classic3_8", "Classic 3", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        // Black background
        StoryTemplate t9 = new StoryTemplate(28, "classic3_9", "Classic 3", 1080, 607, "COLOR", "ff000000", "16:9-0:0");
        // t9 above is the only template in the file whose seventh argument is not "ffffffff";
        // every other template, this one included, passes "ffffffff".
        StoryTemplate t10 = new StoryTemplate(29, "classic3_10", "Classic 3", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        ArrayList<ImageOverlay> ol1 = new ArrayList<>();
        ArrayList<ImageOverlay> ol2 = new ArrayList<>();
        ArrayList<ImageOverlay> ol3 = new ArrayList<>();
        ArrayList<ImageOverlay> ol4 = new ArrayList<>();
        ArrayList<ImageOverlay> ol5 = new ArrayList<>();
        ArrayList<ImageOverlay> ol6 = new ArrayList<>();
        ArrayList<ImageOverlay> ol7 = new ArrayList<>();
        ArrayList<ImageOverlay> ol8 = new ArrayList<>();
        ArrayList<ImageOverlay> ol9 = new ArrayList<>();
        ArrayList<ImageOverlay> ol10 = new ArrayList<>();
        // ol1 holds two different names, img_shap_82 and img_shap_83, both tagged 19 to match t1.
        ol1.add(new ImageOverlay(48, 19, "img_shap_82", Float.parseFloat("14.63671875"), Float.parseFloat("12.53125"), 588, 578, Float.parseFloat("0"), 0));
        ol1.add(new ImageOverlay(49, 19, "img_shap_83", Float.parseFloat("464.2167969"), Float.parseFloat("45.3046875"), 723, 514, Float.parseFloat("0"), 1));
        ol2.add(new ImageOverlay(50, 20, "img_shap_5",
                Float.parseFloat("-26.27734375"), Float.parseFloat("-26.96875"),
                1165, 643, Float.parseFloat("0"), 0));
        ol2.add(new ImageOverlay(51, 20, "img_shap_5",
                Float.parseFloat("16.46289063"), Float.parseFloat("342.9296875"),
                278, 241, Float.parseFloat("0"), 1));

        // ol3 to ol6 all open with the same img_shap_5 values (-1.7109375, 1.15625, 1082, 599) at
        // index 0, as separate objects. They differ only in the entries that follow, so changing
        // those shared values means editing all four calls.
        ol3.add(new ImageOverlay(52, 21, "img_shap_5",
                Float.parseFloat("-1.7109375"), Float.parseFloat("1.15625"),
                1082, 599, Float.parseFloat("0"), 0));
        ol3.add(new ImageOverlay(53, 21, "img_shap_8",
                Float.parseFloat("17.2734375"), Float.parseFloat("377.9921875"),
                1041, 211, Float.parseFloat("0"), 1));

        ol4.add(new ImageOverlay(54, 22, "img_shap_5",
                Float.parseFloat("-1.7109375"), Float.parseFloat("1.15625"),
                1082, 599, Float.parseFloat("0"), 0));
        ol4.add(new ImageOverlay(55, 22, "img_shap_12",
                Float.parseFloat("50.34765625"), Float.parseFloat("53.9296875"),
                235, 224, Float.parseFloat("0"), 1));
        // Two img_shap_12 entries sharing 235 and 224, at indices 1 and 2 after the shared
        // img_shap_5 entry.
        ol4.add(new ImageOverlay(56, 22, "img_shap_12",
                Float.parseFloat("46.65625"), Float.parseFloat("332.59375"),
                235, 224, Float.parseFloat("0"), 2));

        ol5.add(new ImageOverlay(57, 23, "img_shap_5",
                Float.parseFloat("-1.7109375"), Float.parseFloat("1.15625"),
                1082, 599, Float.parseFloat("0"), 0));
        ol5.add(new ImageOverlay(58, 23, "img_shap_29",
                Float.parseFloat("273.78125"), Float.parseFloat("11.1171875"),
                536, 583, Float.parseFloat("0"), 1));

        ol6.add(new ImageOverlay(59, 24, "img_shap_5",
                Float.parseFloat("-1.7109375"), Float.parseFloat("1.15625"),
                1082, 599, Float.parseFloat("0"), 0));
        // Uses the same name as ol5's second entry, img_shap_29, but with its own sixth and
        // seventh arguments, 284 and 263 instead of 536 and 583.
        ol6.add(new ImageOverlay(60, 24, "img_shap_29",
                Float.parseFloat("741.0078125"), Float.parseFloat("321.078125"),
                284, 263, Float.parseFloat("0"), 1));

        // ol7 carries overlays 64 to 66, tagged 26 to match t7's first argument.
        ol7.add(new ImageOverlay(64, 26, "img_shap_2",
                Float.parseFloat("353.6738281"), Float.parseFloat("-10.68670654"),
                384, 493, Float.parseFloat("0"), 0));
        ol7.add(new ImageOverlay(65, 26, "img_shap_14",
                Float.parseFloat("25.44726563"), Float.parseFloat("108.96875"),
                297, 504, Float.parseFloat("0"), 1));
        ol7.add(new ImageOverlay(66, 26, "img_shap_14",
                Float.parseFloat("763.6835938"), Float.parseFloat("123.6171875"),
                297, 504, Float.parseFloat("0"), 2));

        // Both ol8 overlays use img_shap_11 and share 537 and 614.
        ol8.add(new ImageOverlay(67, 27, "img_shap_11",
                Float.parseFloat("0.880859375"), Float.parseFloat("-1.9140625"),
                537, 614, Float.parseFloat("0"), 0));
        ol8.add(new ImageOverlay(68, 27, "img_shap_11",
                Float.parseFloat("537.890625"), Float.parseFloat("-3.4296875"),
                537, 614, Float.parseFloat("0"), 1));

        // ol9 is the only single-overlay list in this method, and it belongs to t9, the template
        // that passes "ff000000".
        ol9.add(new ImageOverlay(69, 28, "img_shap_5",
                Float.parseFloat("12.52734375"), Float.parseFloat("-11.25"),
                1052, 637, Float.parseFloat("0"), 0));

        // ol10 pairs two img_shap_5 entries with different values: 759 and 577, then 307 and 574.
        ol10.add(new ImageOverlay(70, 29, "img_shap_5",
                Float.parseFloat("4.6171875"), Float.parseFloat("17.21875"),
                759, 577, Float.parseFloat("0"), 0));
        ol10.add(new ImageOverlay(71, 29, "img_shap_5",
                Float.parseFloat("762.6738281"), Float.parseFloat("17.1171875"),
                307, 574, Float.parseFloat("0"), 1));

        TemplateCategory tc1 = new TemplateCategory(t1, ol1);
        TemplateCategory tc2 = new TemplateCategory(t2, ol2);
        TemplateCategory tc3 = new TemplateCategory(t3, ol3);
        TemplateCategory tc4 = new TemplateCategory(t4, ol4);
        TemplateCategory tc5 = new TemplateCategory(t5, ol5);
        TemplateCategory tc6 = new TemplateCategory(t6, ol6);
        TemplateCategory tc7 = new TemplateCategory(t7, ol7);
        TemplateCategory tc8 = new TemplateCategory(t8, ol8);
        TemplateCategory tc9 = new TemplateCategory(t9, ol9);
        TemplateCategory tc10 = new TemplateCategory(t10, ol10);



        // Added in numeric order, so index 8 holds classic3_9 and the result always has 10
        // entries.
        shapesTemplates.add(tc1);
        shapesTemplates.add(tc2);
        shapesTemplates.add(tc3);
        shapesTemplates.add(tc4);
        shapesTemplates.add(tc5);
        shapesTemplates.add(tc6);
        shapesTemplates.add(tc7);
        shapesTemplates.add(tc8);
        shapesTemplates.add(tc9);
        shapesTemplates.add(tc10);


        return shapesTemplates;

    }


    /**
     * Returns 10 categories for "Classic 4". The first arguments 31 to 40 are consecutive, so
     * index i holds 31 + i. The overlays use 75 to 99 with no gaps.
     */
    public static ArrayList<TemplateCategory> getClassic4Templates(Context context) {
        ArrayList<TemplateCategory> shapesTemplates = new ArrayList<>();

        StoryTemplate t1 = new StoryTemplate(31, "classic4_1", "Classic 4", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t2 = new StoryTemplate(32, "classic4_2", "Classic 4", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t3 = new StoryTemplate(33, "classic4_3", "Classic 4", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t4 = new StoryTemplate(34, "classic4_4", "Classic 4", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t5 = new StoryTemplate(35, "classic4_5", "Classic 4", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t6 = new StoryTemplate(36, "classic4_6", "Classic 4", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t7 = new StoryTemplate(37, "classic4_7", "Classic 4", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t8 = new StoryTemplate(38, "classic4_8", "Classic 4", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t9 = new StoryTemplate(39, "classic4_9", "Classic 4", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t10 = new StoryTemplate(40, "classic4_10", "Classic 4", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        ArrayList<ImageOverlay> ol1 = new ArrayList<>();
        ArrayList<ImageOverlay> ol2 = new ArrayList<>();
        ArrayList<ImageOverlay> ol3 = new ArrayList<>();
        ArrayList<ImageOverlay> ol4 = new ArrayList<>();
        ArrayList<ImageOverlay> ol5 = new ArrayList<>();
        ArrayList<ImageOverlay> ol6 = new ArrayList<>();
        ArrayList<ImageOverlay> ol7 = new ArrayList<>();
        ArrayList<ImageOverlay> ol8 = new ArrayList<>();
        ArrayList<ImageOverlay> ol9 = new ArrayList<>();
        ArrayList<ImageOverlay> ol10 = new ArrayList<>();

        // ol1 holds three different names. img_shap_92 is added first with index 0, even though it
        // has the highest number of the three.
        ol1.add(new ImageOverlay(75, 31, "img_shap_92", Float.parseFloat("488.6738281"), Float.parseFloat("14.27294922"), 570, 575, Float.parseFloat("0"), 0));
        ol1.add(new ImageOverlay(76, 31, "img_shap_90", Float.parseFloat("18.28320313"), Float.parseFloat("14.046875"), 524, 271, Float.parseFloat("0"), 1));
        ol1.add(new ImageOverlay(77, 31, "img_shap_91", Float.parseFloat("17.75585938"), Float.parseFloat("297.8828125"), 601, 293, Float.parseFloat("0"), 2));

        // The first ol2 overlay passes 180.0212402 as its ninth argument, the only nonzero ninth
        // argument in this method. The second overlay reuses img_shap_92 with 0.
        ol2.add(new ImageOverlay(78, 32, "img_shap_92",
                Float.parseFloat("23.66601563"), Float.parseFloat("22.61669922"),
                564, 566, Float.parseFloat("180.0212402"), 0));
        ol2.add(new ImageOverlay(79, 32, "img_shap_92",
                Float.parseFloat("456.3710938"), Float.parseFloat("21.54638672"),
                607, 570, Float.parseFloat("0"), 1));

        // ol3 repeats img_shap_4 three times. Its sixth arguments rise from 255 to 308 to 380 at
        // indices 0, 1 and 2.
        ol3.add(new ImageOverlay(80, 33, "img_shap_4",
                Float.parseFloat("788.4101563"), Float.parseFloat("331.8203125"),
                255, 252, Float.parseFloat("0"), 0));
        ol3.add(new ImageOverlay(81, 33, "img_shap_4",
                Float.parseFloat("441.3968506"), Float.parseFloat("175.4593506"),
                308, 301, Float.parseFloat("0"), 1));
        ol3.add(new ImageOverlay(82, 33, "img_shap_4",
                Float.parseFloat("26.19335938"), Float.parseFloat("14.671875"),
                380, 357, Float.parseFloat("0"), 2));

        // ol4 is the only four-overlay list in Classic 4. Its index 3 entry has a sixth argument
        // of 927, far above the 334 to 374 of the other three.
        ol4.add(new ImageOverlay(83, 34, "img_shap_5",
                Float.parseFloat("738.1074219"), Float.parseFloat("11.1171875"),
                334, 281, Float.parseFloat("0"), 0));
        ol4.add(new ImageOverlay(84, 34, "img_shap_5",
                Float.parseFloat("15.64648438"), Float.parseFloat("8.7734375"),
                334, 281, Float.parseFloat("0"), 1));
        ol4.add(new ImageOverlay(85, 34, "img_shap_5",
                Float.parseFloat("356.4648438"), Float.parseFloat("9.8046875"),
                374, 288, Float.parseFloat("0"), 2));
        ol4.add(new ImageOverlay(86, 34, "img_shap_5",
                Float.parseFloat("90.41992188"), Float.parseFloat("314.4921875"),
                927, 277, Float.parseFloat("0"), 3));

        // All three ol5 entries use img_shap_77 with the same 533 and 546. They differ only in
        // their fourth, fifth and last arguments.
        ol5.add(new ImageOverlay(87, 35, "img_shap_77",
                Float.parseFloat("-2.7265625"), Float.parseFloat("29.8671875"),
                533, 546, Float.parseFloat("0"), 0));
        ol5.add(new ImageOverlay(88, 35, "img_shap_77",
                Float.parseFloat("279.3183594"), Float.parseFloat("31.0390625"),
                533, 546, Float.parseFloat("0"), 1));
        ol5.add(new ImageOverlay(89, 35, "img_shap_77",
                Float.parseFloat("558.546875"), Float.parseFloat("35.7265625"),
                533, 546, Float.parseFloat("0"), 2));

        // ol6, ol7 and ol8 each start with an img_shap_5 entry at index 0. ol7 and ol8 use
        // identical values for it (1.47265625, 4.6328125, 1076, 593), while ol6 uses its own.
        ol6.add(new ImageOverlay(90, 36, "img_shap_5",
                Float.parseFloat("-3.6015625"), Float.parseFloat("9.6015625"),
                1080, 589, Float.parseFloat("0"), 0));
        ol6.add(new ImageOverlay(91, 36, "img_shap_84",
                Float.parseFloat("17.4921875"), Float.parseFloat("249.59375"),
                291, 338, Float.parseFloat("0"), 1));

        ol7.add(new ImageOverlay(92, 37, "img_shap_5",
                Float.parseFloat("1.47265625"), Float.parseFloat("4.6328125"),
                1076, 593, Float.parseFloat("0"), 0));
        ol7.add(new ImageOverlay(93, 37, "img_shap_3",
                Float.parseFloat("669.0253906"), Float.parseFloat("45.6875"),
                359, 512, Float.parseFloat("0"), 1));

        ol8.add(new ImageOverlay(94, 38, "img_shap_5",
                Float.parseFloat("1.47265625"), Float.parseFloat("4.6328125"),
                1076, 593, Float.parseFloat("0"), 0));
        ol8.add(new ImageOverlay(95, 38, "img_shap_31",
                Float.parseFloat("41.22265625"), Float.parseFloat("148.8125"),
                371, 362, Float.parseFloat("0"), 1));

        // Both img_shap_21 entries share 536 and 462.
        ol9.add(new ImageOverlay(96, 39, "img_shap_21",
                Float.parseFloat("1.408203125"), Float.parseFloat("-8.21875"),
                536, 462, Float.parseFloat("0"), 0));
        ol9.add(new ImageOverlay(97, 39, "img_shap_21",
                Float.parseFloat("543.5175781"), Float.parseFloat("162.875"),
                536, 462, Float.parseFloat("0"), 1));

        // ol10 holds img_shap_12 twice with different values; the 525 and 525 entry sits at index
        // 1.
        ol10.add(new ImageOverlay(98, 40, "img_shap_12",
                Float.parseFloat("670.34375"), Float.parseFloat("220.5898438"),
                325, 335, Float.parseFloat("0"), 0));
        ol10.add(new ImageOverlay(99, 40, "img_shap_12",
                Float.parseFloat("78.265625"), Float.parseFloat("30.453125"),
                525, 525, Float.parseFloat("0"), 1));

        TemplateCategory tc1 = new TemplateCategory(t1, ol1);
        TemplateCategory tc2 = new TemplateCategory(t2, ol2);
        TemplateCategory tc3 = new TemplateCategory(t3, ol3);
        TemplateCategory tc4 = new TemplateCategory(t4, ol4);
        TemplateCategory tc5 = new TemplateCategory(t5, ol5);
        TemplateCategory tc6 = new TemplateCategory(t6, ol6);
        TemplateCategory tc7 = new TemplateCategory(t7, ol7);
        TemplateCategory tc8 = new TemplateCategory(t8, ol8);
        TemplateCategory tc9 = new TemplateCategory(t9, ol9);
        TemplateCategory tc10 = new TemplateCategory(t10, ol10);



        // Added in numeric order; the result always holds 10 entries.
        shapesTemplates.add(tc1);
        shapesTemplates.add(tc2);
        shapesTemplates.add(tc3);
        shapesTemplates.add(tc4);
        shapesTemplates.add(tc5);
        shapesTemplates.add(tc6);
        shapesTemplates.add(tc7);
        shapesTemplates.add(tc8);
        shapesTemplates.add(tc9);
        shapesTemplates.add(tc10);


        return shapesTemplates;

    }


    /**
     * Returns 12 categories for "Classic 5", the only method here with more than 10. Its first
     * arguments 43 to 54 are consecutive, so index i holds 43 + i, and its overlays 111 to 141 are
     * tagged to match.
     */
    public static ArrayList<TemplateCategory> getClassic5Templates(Context context) {
        ArrayList<TemplateCategory> shapesTemplates = new ArrayList<>();

        StoryTemplate t1 = new StoryTemplate(43, "classic5_1", "Classic 5", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t2 = new StoryTemplate(44, "classic5_2", "Classic 5", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t3 = new StoryTemplate(45, "classic5_3", "Classic 5", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t4 = new StoryTemplate(46, "classic5_4", "Classic 5", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t5 = new StoryTemplate(47, "classic5_5", "Classic 5", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t6 = new StoryTemplate(48, "classic5_6", "Classic 5", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t7 = new StoryTemplate(49, "classic5_7", "Classic 5", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t8 = new StoryTemplate(50, "classic5_8", "Classic 5", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t9 = new StoryTemplate(51, "classic5_9", "Classic 5", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t10 = new StoryTemplate(52, "classic5_10", "Classic 5", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t11 = new StoryTemplate(53, "classic5_11", "Classic 5", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        StoryTemplate t12 = new StoryTemplate(54, "classic5_12", "Classic 5", 1080, 607, "COLOR", "ffffffff", "16:9-0:0");
        ArrayList<ImageOverlay> ol1 = new ArrayList<>();
        ArrayList<ImageOverlay> ol2 = new ArrayList<>();
        ArrayList<ImageOverlay> ol3 = new ArrayList<>();
        ArrayList<ImageOverlay> ol4 = new ArrayList<>();
        ArrayList<ImageOverlay> ol5 = new ArrayList<>();
        ArrayList<ImageOverlay> ol6 = new ArrayList<>();
        ArrayList<ImageOverlay> ol7 = new ArrayList<>();
        ArrayList<ImageOverlay> ol8 = new ArrayList<>();
        ArrayList<ImageOverlay> ol9 = new ArrayList<>();
        ArrayList<ImageOverlay> ol10 = new ArrayList<>();
        ArrayList<ImageOverlay> ol11 = new ArrayList<>();
        ArrayList<ImageOverlay> ol12 = new ArrayList<>();
        // ol1 holds nine img_shap_11 entries, all sharing 368 and 197. They differ only in their
        // fourth, fifth and last arguments, and the last arguments 0 to 8 follow the add order,
        // not any order of the other values.
        ol1.add(new ImageOverlay(111, 43, "img_shap_11", Float.parseFloat("5.626953125"), Float.parseFloat("402.5234375"), 368, 197, Float.parseFloat("0"), 0));
        ol1.add(new ImageOverlay(112, 43, "img_shap_11", Float.parseFloat("5.69140625"), Float.parseFloat("6.4296875"), 368, 197, Float.parseFloat("0"), 1));
        ol1.add(new ImageOverlay(113, 43, "img_shap_11", Float.parseFloat("358.7480469"), Float.parseFloat("5.84375"), 368, 197, Float.parseFloat("0"), 2));
        ol1.add(new ImageOverlay(114, 43, "img_shap_11", Float.parseFloat("712.9042969"), Float.parseFloat("8.1875"), 368, 197, Float.parseFloat("0"), 3));
        ol1.add(new ImageOverlay(115, 43, "img_shap_11", Float.parseFloat("5.890625"), Float.parseFloat("206.234375"), 368, 197, Float.parseFloat("0"), 4));
        ol1.add(new ImageOverlay(116, 43, "img_shap_11", Float.parseFloat("710.1582031"), Float.parseFloat("203.890625"), 368, 197, Float.parseFloat("0"), 5));
        ol1.add(new ImageOverlay(117, 43, "img_shap_11", Float.parseFloat("358.15625"), Float.parseFloat("205.0625"), 368, 197, Float.parseFloat("0"), 6));
        ol1.add(new ImageOverlay(118, 43, "img_shap_11", Float.parseFloat("364.2207031"), Float.parseFloat("402.5234375"), 368, 197, Float.parseFloat("0"), 7));
        ol1.add(new ImageOverlay(119, 43, "img_shap_11", Float.parseFloat("714.640625"), Float.parseFloat("404.8671875"), 368, 197, Float.parseFloat("0"), 8));
        ol2.add(new ImageOverlay(120, 44, "img_shap_5",
                Float.parseFloat("11.95507813"), Float.parseFloat("11.703125"),
                563, 289, Float.parseFloat("0"), 0));
        ol2.add(new ImageOverlay(121, 44, "img_shap_5",
                Float.parseFloat("505.6972656"), Float.parseFloat("307.9453125"),
                563, 289, Float.parseFloat("0"), 1));

        ol3.add(new ImageOverlay(122, 45, "img_shap_78",
                Float.parseFloat("307.5117188"), Float.parseFloat("13.96875"),
                754, 576, Float.parseFloat("0"), 0));
        ol3.add(new ImageOverlay(123, 45, "img_shap_76",
                Float.parseFloat("12.4375"), Float.parseFloat("11.90625"),
                772, 577, Float.parseFloat("0"), 1));

        // ol4 is the only list in the file whose fourth and fifth literals are whole numbers,
        // "278" and "41"; Float.parseFloat accepts them without a decimal point.
        ol4.add(new ImageOverlay(124, 46, "img_shap_22",
                Float.parseFloat("278"), Float.parseFloat("41"),
                525, 525, Float.parseFloat("0"), 0));

        ol5.add(new ImageOverlay(125, 47, "img_shap_54",
                Float.parseFloat("408.9101563"), Float.parseFloat("233.9765625"),
                259, 341, Float.parseFloat("0"), 0));
        ol5.add(new ImageOverlay(126, 47, "img_shap_54",
                Float.parseFloat("36.41210938"), Float.parseFloat("17.1796875"),
                329, 557, Float.parseFloat("0"), 1));
        ol5.add(new ImageOverlay(127, 47, "img_shap_54",
                Float.parseFloat("715.734375"), Float.parseFloat("25.140625"),
                329, 557, Float.parseFloat("0"), 2));

        ol6.add(new ImageOverlay(128, 48, "img_shap_61",
                Float.parseFloat("27.13867188"), Float.parseFloat("29.1796875"),
                583, 550, Float.parseFloat("0"), 0));
        ol6.add(new ImageOverlay(129, 48, "img_shap_62",
                Float.parseFloat("506.0566406"), Float.parseFloat("11.6640625"),
                542, 547, Float.parseFloat("0"), 1));

        ol7.add(new ImageOverlay(130, 49, "img_shap_71",
                Float.parseFloat("473.6445313"), Float.parseFloat("223.8125"),
                499, 341, Float.parseFloat("0"), 0));
        ol7.add(new ImageOverlay(131, 49, "img_shap_70",
                Float.parseFloat("166.4667969"), Float.parseFloat("61.5078125"),
                539, 270, Float.parseFloat("0"), 1));

        ol8.add(new ImageOverlay(132, 50, "img_shap_3",
                Float.parseFloat("70.71258545"), Float.parseFloat("57.9921875"),
                391, 503, Float.parseFloat("0"), 0));
        ol8.add(new ImageOverlay(133, 50, "img_shap_3",
                Float.parseFloat("601.28125"), Float.parseFloat("54.4765625"),
                391, 503, Float.parseFloat("0"), 1));

        ol9.add(new ImageOverlay(134, 51, "img_shap_6",
                Float.parseFloat("-2.4375"), Float.parseFloat("-20.765625"),
                1095, 316, Float.parseFloat("0"), 0));
        ol9.add(new ImageOverlay(135, 51, "img_shap_6",
                Float.parseFloat("-7.974609375"), Float.parseFloat("304.390625"),
                1095, 316, Float.parseFloat("0"), 1));

        // ol10 holds a single overlay, as ol4 does; a single-entry list still carries index 0.
        ol10.add(new ImageOverlay(136, 52, "img_shap_60",
                Float.parseFloat("402.9804688"), Float.parseFloat("44.515625"),
                594, 503, Float.parseFloat("0"), 0));

        // ol11 repeats img_shap_43 three times, each with its own set of values. The largest, 339
        // and 511, sits at index 0.
        ol11.add(new ImageOverlay(137, 53, "img_shap_43",
                Float.parseFloat("40.43164063"), Float.parseFloat("28.82122803"),
                339, 511, Float.parseFloat("0"), 0));
        ol11.add(new ImageOverlay(138, 53, "img_shap_43",
                Float.parseFloat("779.7675781"), Float.parseFloat("250.8915405"),
                248, 338, Float.parseFloat("0"), 1));
        ol11.add(new ImageOverlay(139, 53, "img_shap_43",
                Float.parseFloat("421.5273438"), Float.parseFloat("121.399353"),
                310, 452, Float.parseFloat("0"), 2));

        // ol12 opens with an img_shap_5 entry whose fourth and fifth arguments are negative
        // (-40.25 and -12.91), followed by img_shap_38 at index 1.
        ol12.add(new ImageOverlay(140, 54, "img_shap_5",
                Float.parseFloat("-40.25195313"), Float.parseFloat("-12.90625"),
                1171, 638, Float.parseFloat("0"), 0));
        ol12.add(new ImageOverlay(141, 54, "img_shap_38",
                Float.parseFloat("501.59375"), Float.parseFloat("339.828125"),
                550, 235, Float.parseFloat("0"), 1));

        // tc11 and tc12 extend the same pairing to the two extra templates. Any template added
        // here needs its own list, pairing and add call.
        TemplateCategory tc1 = new TemplateCategory(t1, ol1);
        TemplateCategory tc2 = new TemplateCategory(t2, ol2);
        TemplateCategory tc3 = new TemplateCategory(t3, ol3);
        TemplateCategory tc4 = new TemplateCategory(t4, ol4);
        TemplateCategory tc5 = new TemplateCategory(t5, ol5);
        TemplateCategory tc6 = new TemplateCategory(t6, ol6);
        TemplateCategory tc7 = new TemplateCategory(t7, ol7);
        TemplateCategory tc8 = new TemplateCategory(t8, ol8);
        TemplateCategory tc9 = new TemplateCategory(t9, ol9);
        TemplateCategory tc10 = new TemplateCategory(t10, ol10);
        TemplateCategory tc11 = new TemplateCategory(t11, ol11);
        TemplateCategory tc12 = new TemplateCategory(t12, ol12);



        // Added in numeric order, so index 11 holds classic5_12.
        shapesTemplates.add(tc1);
        shapesTemplates.add(tc2);
        shapesTemplates.add(tc3);
        shapesTemplates.add(tc4);
        shapesTemplates.add(tc5);
        shapesTemplates.add(tc6);
        shapesTemplates.add(tc7);
        shapesTemplates.add(tc8);
        shapesTemplates.add(tc9);
        shapesTemplates.add(tc10);
        shapesTemplates.add(tc11);
        shapesTemplates.add(tc12);


        // Always the 12 categories built above; never empty.
        return shapesTemplates;

    }


    /**
     * Get list of category names for shape templates
     */
    public static ArrayList<String> getCategoryNames() {
        // Builds a new list of five names on each call. Each string equals, letter for letter, the
        // third StoryTemplate argument in the getClassicNTemplates method with the same N, and the
        // list follows N's order. A new template group needs a matching name here to keep that
        // correspondence.
        ArrayList<String> categories = new ArrayList<>();
        categories.add("Classic 1");
        categories.add("Classic 2");
        categories.add("Classic 3");
        categories.add("Classic 4");
        categories.add("Classic 5");
        // Always holds exactly these five entries. The list is new on each call, so a caller may
        // change it without affecting later calls.
        return categories;
    }
}
