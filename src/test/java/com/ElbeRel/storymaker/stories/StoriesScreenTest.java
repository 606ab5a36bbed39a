/*
 * Opens the stories screen from home the way a user does, either from an animated row or from the
 * first template list, and drives its playback. Choreographer frames are paused, so play advances
 * time in 16 ms looper steps and each story's three-second progress runs on the test's clock.
 * shownFrame reads the shown story's index from the tag on the layout's first child; the tests
 * compare it after taps, holds and elapsed time. The template tests also check what "use this"
 * starts, including the paywall sent for result and the reply it gets back.
 */
package com.ElbeRel.storymaker.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.database.StoryMakerDatabase;
import com.ElbeRel.storymaker.fragments.FrameVideoActivity;
import com.ElbeRel.storymaker.fragments.MainActivity_New;
import com.ElbeRel.storymaker.fragments.StoriesActivity;
import com.ElbeRel.storymaker.fragments.TemplateImageMakerActivity;
import com.ElbeRel.storymaker.model.StoryItem;
import com.ElbeRel.storymaker.models.Category;
import com.ElbeRel.storymaker.widgets.CustomFrameLayout;
import com.example.iaplibrary.BillingRepository;
import com.example.iaplibrary.activity.PurchasePremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Arrays;

import jp.shts.android.storiesprogressview.StoriesProgressView;

/** The stories screen as home opens it: playing, tap zones, holding, "use this" and the template lock. */
@RunWith(RobolectricTestRunner.class)
public class StoriesScreenTest {

    /** Frames come one per looper step, so animations take their real duration in looper time (see play). */
    @Before
    public void framesOnTime() {
        ShadowChoreographer.setPaused(true);
    }

    /** Lets the given time pass one 16 ms frame at a time. */
    static void play(long millis) {
        // Runs steps until t reaches millis, so it passes the first multiple of 16 at or above
        // millis. For example, play(3000) takes 188 steps, or 3008 ms, which is just past one
        // story.
        for (long t = 0; t < millis; t += 16) AppFlow.idle(16);
    }

    /**
     * One progress segment is expected per item of the first category. After 3000 ms the second
     * frame shows; the remaining (frames − 1) × 3000 ms plus a 200 ms margin run out the last
     * story and finish the screen.
     */
    @Test
    public void animatedStoriesShowEachFrameForThreeSecondsAndCloseAfterTheLast() {
        StoriesActivity stories = animatedStories();
        int frames = Category.categories[0].getItems().size();
        assertEquals(frames, ((StoriesProgressView) stories.findViewById(R.id.stories)).getChildCount());
        assertEquals(View.GONE, stories.findViewById(R.id.img_thumb).getVisibility());
        assertEquals(0, shownFrame(stories));
        // The first card sits two levels inside layout. Waiting for its children means the frame
        // preview is drawn before time starts to run.
        CardView card = (CardView) ((ViewGroup) ((ViewGroup) stories.findViewById(R.id.layout)).getChildAt(0)).getChildAt(0);
        AppFlow.waitFor("frame preview", () -> card.getChildCount() > 0);

        play(3000);
        assertEquals(1, shownFrame(stories));
        assertFalse(stories.isFinishing());
        play(3000L * (frames - 1) + 200);
        assertTrue(stories.isFinishing());
    }

    @Test
    public void templateStoriesShowTheCategoryThumbnailsOneByOne() {
        StoriesActivity stories = templateStories();
        ArrayList<StoryItem> templates = StoryMakerDatabase.create(stories).getTemplatesByCategory("Pride");
        assertEquals(templates.size(), ((StoriesProgressView) stories.findViewById(R.id.stories)).getChildCount());
        ImageView thumb = stories.findViewById(R.id.img_thumb);
        assertEquals(View.VISIBLE, thumb.getVisibility());
        assertEquals(View.GONE, stories.findViewById(R.id.layout).getVisibility());
        AppFlow.waitFor("thumbnail", () -> thumb.getDrawable() != null);
        // With the drawable cleared, the next non-null drawable can only be the thumbnail loaded
        // after the story advanced.
        thumb.setImageDrawable(null);
        play(3000);
        AppFlow.waitFor("next thumbnail", () -> thumb.getDrawable() != null);
    }

    @Test
    public void tapZonesStepBetweenStoriesAndHoldingPausesUntilRelease() throws InterruptedException {
        StoriesActivity stories = animatedStories();
        View skip = stories.findViewById(R.id.skip);
        View reverse = stories.findViewById(R.id.reverse);
        // A tap on skip moves forward one story and reverse moves back one; reverse on the first
        // story stays at 0.
        skip.performClick();
        AppFlow.idle(50);
        assertEquals(1, shownFrame(stories));
        reverse.performClick();
        AppFlow.idle(50);
        assertEquals(0, shownFrame(stories));
        reverse.performClick();
        AppFlow.idle(50);
        assertEquals(0, shownFrame(stories));

        // While skip is held, 5000 ms of frames pass with no advance, and 600 ms of wall-clock
        // time also pass before the release.
        skip.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        play(5000);
        assertEquals(0, shownFrame(stories));
        Thread.sleep(600);
        skip.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        AppFlow.idle(50);
        // The release after the hold is not taken as a skip tap, and playback then needs a full
        // 3000 ms to reach story 1.
        assertEquals("a long press is no tap", 0, shownFrame(stories));
        play(3000);
        assertEquals(1, shownFrame(stories));
    }

    /**
     * After a skip to story 1, "use this" passes that frame, category 0, ratio "0" and an empty
     * image list. The video screen is then started from that same intent and must fill its two
     * slots with the sample drawables, keeping their ids as strings.
     */
    @Test
    public void useThisOnAnAnimatedStoryOpensTheVideoScreenOnTheShownFrame() {
        StoriesActivity stories = animatedStories();
        stories.findViewById(R.id.skip).performClick();
        AppFlow.idle(50);
        stories.findViewById(R.id.useThis_templates).performClick();
        Intent video = shadowOf(stories).getNextStartedActivity();
        assertEquals(FrameVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(1, video.getIntExtra("FRAME_NO", -1));
        assertEquals(0, video.getIntExtra("CATEGORY_NO", -1));
        assertEquals("0", video.getStringExtra("ratio"));
        assertTrue(video.getStringArrayListExtra("SELECTED_IMAGES").isEmpty());

        FrameVideoActivity screen = Robolectric.buildActivity(FrameVideoActivity.class, video).setup().get();
        CustomFrameLayout frame = screen.findViewById(R.id.record_layout);
        AppFlow.waitFor("sample images", () -> frame.imageViews.size() == 2 && frame.imageViews.get(1).getDrawable() instanceof BitmapDrawable);
        assertEquals(Arrays.asList("" + R.drawable.travel5_1, "" + R.drawable.travel2_2), frame.imageIds);
    }

    /**
     * The first template opens the editor with its position as templateId. From the second
     * template on, the lock shows and "use this" opens the paywall for result with request code
     * 1923.
     */
    @Test
    public void secondAndLaterTemplatesAreLockedUntilThePurchaseAndThenOpen() {
        StoriesActivity stories = templateStories();
        ArrayList<StoryItem> templates = StoryMakerDatabase.create(stories).getTemplatesByCategory("Pride");
        View lock = stories.findViewById(R.id.iconPurchase);
        assertEquals(View.GONE, lock.getVisibility());
        stories.findViewById(R.id.useThis_templates).performClick();
        Intent editor = shadowOf(stories).getNextStartedActivity();
        assertEquals(TemplateImageMakerActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(templates.get(0).getPosition(), editor.getIntExtra("templateId", -1));

        stories.findViewById(R.id.skip).performClick();
        AppFlow.idle(50);
        assertEquals(View.VISIBLE, lock.getVisibility());
        stories.findViewById(R.id.useThis_templates).performClick();
        ShadowActivity.IntentForResult paywall = shadowOf(stories).getNextStartedActivityForResult();
        assertEquals(PurchasePremiumActivity.class.getName(), paywall.intent.getComponent().getClassName());
        assertEquals(1923, paywall.requestCode);
        assertEquals("Templates", paywall.intent.getStringExtra("fromActivity"));
        // The paywall is also the next plain started activity, so no other screen was opened
        // alongside it.
        assertEquals(paywall.intent, shadowOf(stories).getNextStartedActivity());

        Intent fromTemplates = new Intent().putExtra("from", "Templates");
        // A cancelled reply, even one naming the Templates flow, opens nothing.
        shadowOf(stories).receiveResult(paywall.intent, Activity.RESULT_CANCELED, fromTemplates);
        assertNull("not subscribed", shadowOf(stories).getNextStartedActivity());

        // Once the monthly subscription is marked as bought, the same reply opens the editor on
        // the shown template, which is the second one.
        BillingRepository.getInstance(stories).setPurchased(stories.getString(R.string.monthly_subs), true);
        shadowOf(stories).receiveResult(paywall.intent, Activity.RESULT_OK, fromTemplates);
        editor = shadowOf(stories).getNextStartedActivity();
        assertEquals(TemplateImageMakerActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(templates.get(1).getPosition(), editor.getIntExtra("templateId", -1));
    }

    /** Home → "view all" of the first animated row. */
    private static StoriesActivity animatedStories() {
        MainActivity_New home = AppFlow.startHome();
        home.findViewById(R.id.tvViewAll1).performClick();
        StoriesActivity stories = AppFlow.next(home, StoriesActivity.class);
        AppFlow.waitFor("first frame", () -> ((ViewGroup) stories.findViewById(R.id.layout)).getChildCount() > 0);
        return stories;
    }

    /** Home → "view all" of the first template list (category "Pride"). */
    private static StoriesActivity templateStories() {
        MainActivity_New home = AppFlow.startHome();
        RecyclerView list = home.findViewById(R.id.rV_nonAnimate_List1);
        // The template lists fill in after home starts, so the first row's holder is awaited
        // before its "view all" is clicked.
        AppFlow.waitFor("template lists", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_template_view_all).performClick();
        StoriesActivity stories = AppFlow.next(home, StoriesActivity.class);
        assertEquals("Pride", stories.getIntent().getStringExtra("CategoryName"));
        return stories;
    }

    /** The story whose card is shown (the card's container carries the frame index). */
    private static int shownFrame(StoriesActivity stories) {
        ViewGroup layout = stories.findViewById(R.id.layout);
        AppFlow.waitFor("card", () -> layout.getChildCount() > 0);
        // The cast fails unless the tag is an Integer; waiting for the card first keeps this from
        // reading an empty layout.
        return (int) layout.getChildAt(0).getTag();
    }

    /**
     * Each call stamps the event with the current uptime, so a down and a later up are apart by
     * whatever time the test let pass between them.
     */
    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }
}
