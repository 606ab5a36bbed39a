/*
 * Checks StoryMakerDatabase's first-open import from outside. The app start must create the
 * database file and leave no file named databaseTempName. Rows must come back in the expected
 * order and be renumbered. Template sizes must fit the screen less R.dimen.h_100, with stickers
 * scaled by the same factor. A failed import must run again. Robolectric gives each test fresh app
 * storage, so the database first appears at the test's first create call. The expected labels, ids
 * and coordinates come from the bundled asset, so changing the asset means changing these numbers.
 */
package com.ElbeRel.storymaker.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.database.StoryMakerDatabase;
import com.ElbeRel.storymaker.fragments.MainActivity_New;
import com.ElbeRel.storymaker.model.StoryItem;
import com.xiaopo.flying.sticker.StickerImageInfo;
import com.xiaopo.flying.sticker.StickerTextInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The bundled template database: the first open imports the asset, rescaled to the screen. */
@RunWith(RobolectricTestRunner.class)
public class StoryMakerDatabaseTest {

    @Test
    public void appStartImportsTheBundledTemplates() {
        // Checking for absence first shows that the file comes from the app start.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("STORY_MAKER_DB").exists());
        MainActivity_New home = AppFlow.startHome();
        assertTrue(home.getDatabasePath("STORY_MAKER_DB").exists());
        assertFalse(home.getDatabasePath(StoryMakerDatabase.databaseTempName).exists());

        ArrayList<StoryItem> pride = StoryMakerDatabase.create(home).getTemplatesByCategory("Pride");
        // The rows come back with position 2 before position 1, so the category list is in
        // descending position order.
        assertEquals(2, pride.size());
        assertEquals(2, pride.get(0).getPosition());
        assertEquals("tpl-pride-2", pride.get(0).getLabel());
        StoryItem first = pride.get(1);
        assertEquals(1, first.getPosition());
        assertEquals("tpl-pride-1", first.getLabel());
        assertEquals("COLOR", first.getBackgroundType());
        assertEquals("9:16-0:0", first.getFrameName());
        // 9:16 fitted into the screen less h_100
        DisplayMetrics dm = home.getResources().getDisplayMetrics();
        // The fit must stay within both bounds and reach one of them within a pixel, which allows
        // for the int truncation of the sizes.
        int bound = (int) (dm.heightPixels - home.getResources().getDimension(R.dimen.h_100));
        assertTrue(first.getWidth() <= dm.widthPixels && first.getHeight() <= bound);
        assertTrue(first.getWidth() >= dm.widthPixels - 1 || first.getHeight() >= bound - 1);
        // The tolerance of 0.02 allows for rounding the fitted sizes to whole pixels.
        assertEquals(16f / 9f, (float) first.getHeight() / first.getWidth(), 0.02f);

        ArrayList<StickerImageInfo> images = StoryMakerDatabase.create(home).getStickerImages(1, "STICKER");
        // The "STICKER" argument still returns the SHAPE row, which comes first.
        assertEquals(2, images.size());
        assertEquals("SHAPE", images.get(0).getStickerType());
        assertEquals("tpl_frame_oval", images.get(0).getStickerPath());
        assertEquals("STICKER", images.get(1).getStickerType());
        assertEquals("graphic_1", images.get(1).getStickerPath());
        ArrayList<StickerTextInfo> texts = StoryMakerDatabase.create(home).getStickerTexts(1);
        assertEquals(1, texts.size());
        assertEquals("Happy Pride", texts.get(0).getText());
        assertEquals("UnLock", texts.get(0).getField1());
    }

    @Test
    @Config(qualifiers = "w400dp-h740dp-mdpi")
    public void importFitsEachSizeStringToTheScreenAndScalesItsStickers() {
        StoryMakerDatabase db = StoryMakerDatabase.create(newActivity());
        // screen 400 x (740 - 100): 9:16 is bound by the height, 4:5 by the width
        StoryItem tall = db.getTemplate(1);
        // The height bound is 740 - 100 = 640. At height 640, 9:16 gives a width of 640 * 9 / 16 =
        // 360, which is within 400.
        assertEquals(360, tall.getWidth());
        assertEquals(640, tall.getHeight());
        StoryItem portrait = db.getTemplate(2);
        // For 4:5, a width of 400 gives a height of 400 * 5 / 4 = 500, which is within 640, so the
        // width binds.
        assertEquals(400, portrait.getWidth());
        assertEquals(500, portrait.getHeight());

        // asset 1080 x 1920 -> 360 x 640: everything / 3
        StickerImageInfo frame = db.getStickerImages(1, "").get(0);
        assertEquals(140f / 3f, frame.getX(), 0.01f);
        assertEquals(120f, frame.getY(), 0.01f);
        // Positions stay fractional floats, while sizes come back as whole numbers.
        assertEquals(266, frame.getWidth());
        assertEquals(266, frame.getHeight());
        // asset 1080 x 1350 -> 400 x 500: everything / 2.7
        StickerTextInfo text = db.getStickerTexts(2).get(0);
        // 1080 / 400 and 1350 / 500 are both 2.7, so one factor serves both axes.
        assertEquals(190f / 2.7f, text.getX(), 0.01f);
        assertEquals(1000f / 2.7f, text.getY(), 0.01f);
        assertEquals(259, text.getWidth());
        assertEquals(66, text.getHeight());
    }

    @Test
    public void importNumbersTemplatesInAssetOrderAndMovesTheirStickers() {
        StoryMakerDatabase db = StoryMakerDatabase.create(newActivity());
        // asset ids run 1, 2, 11, 12, ... 211, 212; the import numbers them 1..44
        StoryItem fourth = db.getTemplate(4);
        // The template id equals the local number, not the asset id.
        assertEquals(4, fourth.getTemplateId());
        assertEquals("tpl-unfoldnine-2", fourth.getThumbName());
        assertEquals("Unfold Nine", fourth.getCategory());
        ArrayList<StickerImageInfo> images = db.getStickerImages(4, "");
        assertEquals("tpl_frame_rect", images.get(0).getStickerPath());
        assertEquals("stamp_1", images.get(1).getStickerPath());
        // The flip flag of each sticker row comes through the import.
        assertTrue(images.get(1).isFlip());
        assertFalse(images.get(0).isFlip());
        assertEquals("Nine little moments", db.getStickerTexts(4).get(0).getText());
        // local 12 is the 12th asset row (Love 01), not asset template 12
        assertEquals("graphic_2", db.getStickerImages(12, "").get(1).getStickerPath());

        assertEquals("tpl-classico04-2", db.getTemplate(44).getThumbName());
        // Past the last imported row, getTemplate still returns an object, but its fields are
        // empty and it has no stickers.
        assertNull(db.getTemplate(45).getThumbName());
        assertTrue(db.getStickerImages(45, "").isEmpty());
    }

    @Test
    public void aFailedImportRunsAgainOnTheNextOpen() {
        // the application is no Activity, so the import cannot fit the templates to a screen
        try {
            // The failure surfaces from the first query as a ClassCastException.
            StoryMakerDatabase.create(RuntimeEnvironment.getApplication()).getTemplate(1);
            fail("the failed import was kept");
        } catch (ClassCastException expected) {
        }
        // A second create with an Activity imports again, because the failed attempt was not kept
        // as done.
        assertEquals("tpl-pride-1", StoryMakerDatabase.create(newActivity()).getTemplatesByCategory("Pride").get(1).getLabel());
    }

    private static Activity newActivity() {
        // A bare Activity gives the import the screen size set by the test's qualifiers.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}
