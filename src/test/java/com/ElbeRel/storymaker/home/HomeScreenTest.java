/*
 * Robolectric tests of the home activity. Each test starts it through AppFlow.startHome, or
 * through homeWithLists, which also waits until the scroll view shows and the first template row
 * is bound. The tests click the home's views and check the intents it starts, their request codes
 * and extras, the dialogs it shows and whether it finishes. Results from the picker and the
 * paywall are fed back with receiveResult, so the home's result handling runs without those
 * screens, except where a test builds the paywall itself from the home's own intent. Billing state
 * set through BillingRepository persists across the paywall steps within a test. The helpers at
 * the end find views by id name and position, and they drain a for-result start from both shadow
 * queues.
 */
package com.ElbeRel.storymaker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.activities.SubActivity;
import com.ElbeRel.storymaker.database.StoryMakerDatabase;
import com.ElbeRel.storymaker.fragments.FrameVideoActivity;
import com.ElbeRel.storymaker.fragments.MainActivity_New;
import com.ElbeRel.storymaker.fragments.MyCreationActivity;
import com.ElbeRel.storymaker.fragments.ShareFragment;
import com.ElbeRel.storymaker.fragments.StoriesActivity;
import com.ElbeRel.storymaker.fragments.TemplateImageMakerActivity;
import com.ElbeRel.storymaker.model.StoryItem;
import com.ElbeRel.storymaker.models.Category;
import com.ElbeRel.storymaker.models.FrameTemplate;
import com.ElbeRel.storymaker.models.StoryElement;
import com.ElbeRel.storymaker.shaptemplates.ui.ShapeTemplateCategoryActivity;
import com.ElbeRel.storymaker.templates.TemplateAdapter;
import com.ElbeRel.storymaker.templates.TemplateCategory;
import com.ElbeRel.storymaker.utils.BitmapUtils;
import com.ElbeRel.storymaker.widgets.CustomFrameLayout;
import com.example.iaplibrary.BillingRepository;
import com.example.iaplibrary.activity.PurchasePremiumActivity;
import com.lorveno.multiple_media_picker.GalleryNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The home screen, reached from the launcher: its rows, lists, buttons, dialogs and gates. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void ratioStripShowsTheNineteenRatiosAndThePickBecomesTheRatioOfEveryScreen() {
        MainActivity_New home = AppFlow.startHome();
        RecyclerView strip = home.findViewById(R.id.rv_ratio);
        // The ratio strip holds 19 entries.
        assertEquals(19, strip.getAdapter().getItemCount());
        // The wait lasts until position 3 has a view holder and its icon has a drawable, because
        // the click below needs that bound view.
        AppFlow.waitFor("ratio icons", () -> strip.findViewHolderForAdapterPosition(3) != null
                && ((ImageView) strip.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ivImage)).getDrawable() != null);
        // Before any pick, the underline shows under entry 0.
        assertEquals(View.VISIBLE, line(strip, 0));

        strip.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ivImage).performClick();
        AppFlow.idle(50);
        // After picking entry 3, the underline leaves entry 0 and shows under entry 3.
        assertEquals(View.GONE, line(strip, 0));
        assertEquals(View.VISIBLE, line(strip, 3));

        home.findViewById(R.id.tvViewAll1).performClick();
        // The next screen opened from the home carries "3:2" as its ratio, so the pick is passed
        // on as a string.
        assertEquals("3:2", shadowOf(home).getNextStartedActivity().getStringExtra("ratio"));
    }

    @Test
    public void viewAllOpensTheAnimatedStoriesOfItsRowWithTheDefaultRatio() {
        MainActivity_New home = AppFlow.startHome();
        for (int n = 1; n <= 10; n++) {
            // Buttons tvViewAll1 to tvViewAll10 are looked up by name. Button n sends
            // positionTemplate n - 1, so tvViewAll4 sends 3.
            home.findViewById(id(home, "tvViewAll" + n)).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            Intent stories = shadowOf(home).getNextStartedActivity();
            assertEquals(StoriesActivity.class.getName(), stories.getComponent().getClassName());
            assertEquals("Animated", stories.getStringExtra("type"));
            assertEquals(n - 1, stories.getIntExtra("positionTemplate", -1));
            // With no ratio picked, the default is the string "0".
            assertEquals("0", stories.getStringExtra("ratio"));
        }
    }

    @Test
    public void animatedRowsShowOneStaticCardPerFrameAndAPickOfOneImageOpensTheFrameVideo() {
        MainActivity_New home = homeWithLists();
        for (int i = 0; i < 10; i++) {
            // The labels txt1 to txt10 must show the titles of Category.categories 0 to 9 in the
            // same order.
            assertEquals(Category.categories[i].getTitle(), ((TextView) home.findViewById(id(home, "txt" + (i + 1)))).getText().toString());
            ViewGroup row = home.findViewById(id(home, "layout_" + (i + 1)));
            int frames = Category.categories[i].getItems().size();
            // The row is complete once it has one child per frame and the last card has content,
            // so the cards below can be read.
            AppFlow.waitFor("cards of row " + i, () -> row.getChildCount() == frames && card(row, frames - 1).getChildCount() > 0);
        }
        ViewGroup row3 = home.findViewById(R.id.layout_3);
        // Under the default device setup, the card's first child is an ImageView, and its drawable
        // must come from that frame's preview resource.
        ImageView preview = (ImageView) card(row3, 2).getChildAt(0);
        assertEquals(Category.categories[2].getItems().get(2).getPreviewResId(), shadowOf(preview.getDrawable()).getCreatedFromResId());

        preview.performClick();
        // forResult also removes the same intent from the plain queue, so later checks of started
        // activities do not see it.
        ShadowActivity.IntentForResult picker = forResult(home);
        assertEquals(GalleryNew.class.getName(), picker.intent.getComponent().getClassName());
        // Request code 1906 with mode 2 and max 1 asks the picker for one image for this frame.
        assertEquals(1906, picker.requestCode);
        assertEquals(2, picker.intent.getIntExtra("mode", 0));
        assertEquals(1, picker.intent.getIntExtra("max", 0));

        // One path returned under "result" must open FrameVideoActivity with that list, frame 2,
        // category 2 and the default ratio "0".
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList("/a.jpg"))));
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(FrameVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(Arrays.asList("/a.jpg"), video.getStringArrayListExtra("SELECTED_IMAGES"));
        assertEquals(2, video.getIntExtra("FRAME_NO", -1));
        assertEquals(2, video.getIntExtra("CATEGORY_NO", -1));
        assertEquals("0", video.getStringExtra("ratio"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void capableDeviceAnimatesThePreviewAndThePickerMustReturnOneImagePerSlot() {
        Context app = RuntimeEnvironment.getApplication();
        // Memory class 256, together with the xhdpi qualifier, gives the first card two children:
        // a CustomFrameLayout preview and a clickable second child.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(256);
        MainActivity_New home = homeWithLists();
        ViewGroup row1 = home.findViewById(R.id.layout_1);
        AppFlow.waitFor("animated card", () -> row1.getChildCount() > 0 && card(row1, 0).getChildCount() == 2);
        CustomFrameLayout preview = (CustomFrameLayout) card(row1, 0).getChildAt(0);
        AppFlow.waitFor("preview layers", () -> preview.getChildCount() > 0);

        FrameTemplate frame = Category.categories[0].getItems().get(0);
        // Layer items of type IMAGE_VIEW or KENS_VIEW are counted across all elements of the
        // frame, and the picker's max must match that count.
        int slots = 0;
        for (StoryElement element : frame.getElements()) {
            for (StoryElement.LayerItem item : element.getItems()) {
                if (item.getViewType() == StoryElement.ViewType.IMAGE_VIEW || item.getViewType() == StoryElement.ViewType.KENS_VIEW) {
                    slots++;
                }
            }
        }
        // A zero count would make the max check below trivially pass, so at least one slot is
        // required.
        assertTrue(slots > 0);
        card(row1, 0).getChildAt(1).performClick();
        ShadowActivity.IntentForResult picker = forResult(home);
        assertEquals(slots, picker.intent.getIntExtra("max", 0));

        ArrayList<String> tooMany = new ArrayList<>();
        // The loop runs from 0 to slots inclusive and so adds one path too many. With 3 slots it
        // adds /p0.jpg to /p3.jpg.
        for (int i = 0; i <= slots; i++) tooMany.add("/p" + i + ".jpg");
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", tooMany));
        // Too many paths start nothing and show the error_des toast; an empty list likewise starts
        // nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.error_des), ShadowToast.getTextOfLatestToast());
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", new ArrayList<String>()));
        assertNull(shadowOf(home).getNextStartedActivity());

        // Removing one path leaves exactly slots paths, which the home accepts and answers by
        // opening the frame video.
        tooMany.remove(0);
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", tooMany));
        assertEquals(FrameVideoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void templateListsShowTheDbCategoriesAndOpenTheEditorThePaywallOrAllStories() {
        MainActivity_New home = homeWithLists();
        RecyclerView list1 = home.findViewById(R.id.rV_nonAnimate_List1);
        RecyclerView list2 = home.findViewById(R.id.rV_nonAnimate_List2);
        // Each list shows 11 category rows. Their first titles come from non_animated_cat_9 and
        // non_animated_cat_12.
        assertEquals(11, list1.getAdapter().getItemCount());
        assertEquals(11, list2.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.non_animated_cat_9), rowTitle(list1, 0));
        assertEquals(home.getString(R.string.non_animated_cat_12), rowTitle(list2, 0));

        // The Pride rows from the database give the template ids expected in the first row of list
        // 1.
        ArrayList<StoryItem> pride = StoryMakerDatabase.create(home).getTemplatesByCategory("Pride");
        // Thumbnail 0 shows no lock and thumbnail 1 does, matching the lock rule tested next.
        assertEquals(View.GONE, thumb(list1, 0, 0).findViewById(R.id.iv_template_lock).getVisibility());
        assertEquals(View.VISIBLE, thumb(list1, 0, 1).findViewById(R.id.iv_template_lock).getVisibility());
        AppFlow.waitFor("thumbnail", () -> ((ImageView) thumb(list1, 0, 0).findViewById(R.id.iv_template_thumb)).getDrawable() != null);

        // A free thumbnail opens the editor with the stored position as templateId, an empty
        // categoryName and the ratio "0".
        thumb(list1, 0, 0).performClick();
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(TemplateImageMakerActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(pride.get(0).getPosition(), editor.getIntExtra("templateId", -1));
        assertEquals("", editor.getStringExtra("categoryName"));
        assertEquals("0", editor.getStringExtra("ratio"));

        // A locked thumbnail opens the paywall for a result with code 1923 and fromActivity
        // "Templates".
        thumb(list1, 0, 1).performClick();
        ShadowActivity.IntentForResult paywall = forResult(home);
        assertEquals(PurchasePremiumActivity.class.getName(), paywall.intent.getComponent().getClassName());
        assertEquals(1923, paywall.requestCode);
        assertEquals("Templates", paywall.intent.getStringExtra("fromActivity"));

        // View all on list 2's first row opens StoriesActivity for the non-animated category
        // "Paper 01".
        list2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_template_view_all).performClick();
        Intent all = shadowOf(home).getNextStartedActivity();
        assertEquals(StoriesActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("NonAnimated", all.getStringExtra("type"));
        assertEquals("Paper 01", all.getStringExtra("CategoryName"));
    }

    @Test
    @Config(qualifiers = "w1100dp-h800dp")
    public void positionOneAndAboveSevenAreLockedUntilAPurchaseAndThePaidTemplateThenOpens() {
        MainActivity_New home = homeWithLists();
        // Ten stories with positions 1 to 10 and one shared label go into a single Pride category;
        // the home's own adapter is kept so it can be restored.
        ArrayList<StoryItem> stories = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            StoryItem story = new StoryItem();
            story.setPosition(i + 1);
            story.setLabel("tpl-pride-1");
            stories.add(story);
        }
        RecyclerView list1 = home.findViewById(R.id.rV_nonAnimate_List1);
        RecyclerView.Adapter homeAdapter = list1.getAdapter();
        TemplateAdapter tenTemplates = new TemplateAdapter(home, new ArrayList<>(Arrays.asList(new TemplateCategory("Pride", "Pride", stories))));
        list1.setAdapter(tenTemplates);
        // findViewHolderForAdapterPosition returns null for positions not laid out, so all ten
        // thumbnails must fit on the wide screen set by the qualifier.
        AppFlow.waitFor("ten thumbs", () -> list1.findViewHolderForAdapterPosition(0) != null);
        StringBuilder locked = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            if (thumb(list1, 0, i).findViewById(R.id.iv_template_lock).getVisibility() == View.VISIBLE) locked.append(i).append(' ');
        }
        // Locks show at adapter indices 1, 8 and 9 only: index 1 and every index above 7.
        assertEquals("1 8 9 ", locked.toString());

        // the real list: the locked template opens the paywall, which leaves it unpaid
        list1.setAdapter(homeAdapter);
        AppFlow.waitFor("home list", () -> list1.findViewHolderForAdapterPosition(0) != null);
        thumb(list1, 0, 1).performClick();
        ShadowActivity.IntentForResult request = forResult(home);
        // The paywall is built from the exact intent the home sent, so it sees the same extras.
        PurchasePremiumActivity paywall = Robolectric.buildActivity(PurchasePremiumActivity.class, request.intent).setup().get();
        String monthly = home.getString(R.string.monthly_subs);
        // The plan button is found by its tag, the monthly subscription id; with no purchase
        // recorded, the click leaves the paywall open.
        paywall.getWindow().getDecorView().findViewWithTag(monthly).performClick();
        assertFalse(paywall.isFinishing());
        paywall.onBackPressed();
        // Back sets a result whose "from" echoes Templates. Handing that result to the home must
        // start nothing and leave the user unsubscribed.
        assertEquals("Templates", shadowOf(paywall).getResultIntent().getStringExtra("from"));
        shadowOf(home).receiveResult(request.intent, shadowOf(paywall).getResultCode(), shadowOf(paywall).getResultIntent());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(BitmapUtils.isSubscribed(home));

        // a purchase the store reports (set by this test) opens the template that was tapped
        BillingRepository.getInstance(home).setPurchased(monthly, true);
        // A new paywall is built because back closed the first one; with the purchase recorded,
        // the same click must set RESULT_OK.
        PurchasePremiumActivity paid = Robolectric.buildActivity(PurchasePremiumActivity.class, request.intent).setup().get();
        paid.getWindow().getDecorView().findViewWithTag(monthly).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
        shadowOf(home).receiveResult(request.intent, shadowOf(paid).getResultCode(), shadowOf(paid).getResultIntent());
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(TemplateImageMakerActivity.class.getName(), editor.getComponent().getClassName());
        // The editor must open the template that was tapped, the second Pride template in the
        // database.
        int lockedId = StoryMakerDatabase.create(home).getTemplatesByCategory("Pride").get(1).getPosition();
        assertEquals(lockedId, editor.getIntExtra("templateId", -1));
        // After a short idle, the list redraws and the lock on that thumbnail is gone.
        AppFlow.idle(50);
        assertEquals(View.GONE, thumb(list1, 0, 1).findViewById(R.id.iv_template_lock).getVisibility());
    }

    @Test
    public void searchFiltersTheThirtyTwoCategoriesAndAPickOpensItsStories() {
        MainActivity_New home = AppFlow.startHome();
        home.findViewById(R.id.img_search).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView results = dialog.findViewById(R.id.recyclerView_category);
        SearchView search = dialog.findViewById(R.id.searchView);
        // With no query, all 32 categories are listed.
        assertEquals(32, results.getAdapter().getItemCount());

        // Submitting "zzz" leaves no rows. "LOVE" leaves four, all containing "love" when
        // lowercased, so the match ignores case.
        search.setQuery("zzz", true);
        assertEquals(0, results.getAdapter().getItemCount());
        search.setQuery("LOVE", true);
        assertEquals(4, results.getAdapter().getItemCount());
        AppFlow.idle(50);
        // Both targets are found by their name and type labels instead of by a fixed order.
        int animatedLove = -1;
        int love01 = -1;
        for (int i = 0; i < 4; i++) {
            View row = results.findViewHolderForAdapterPosition(i).itemView;
            String name = ((TextView) row.findViewById(R.id.tv_categoryName)).getText().toString();
            String type = ((TextView) row.findViewById(R.id.tv_categoryType)).getText().toString();
            assertTrue(name, name.toLowerCase().contains("love"));
            if (name.equals("Love") && type.equals("(Animated)")) animatedLove = i;
            if (name.equals("Love 01")) love01 = i;
        }
        // Picking the animated Love entry closes the dialog and opens its stories at
        // positionTemplate 6.
        results.findViewHolderForAdapterPosition(animatedLove).itemView.performClick();
        assertFalse(dialog.isShowing());
        Intent stories = shadowOf(home).getNextStartedActivity();
        assertEquals("Animated", stories.getStringExtra("type"));
        assertEquals(6, stories.getIntExtra("positionTemplate", -1));

        home.findViewById(R.id.img_search).performClick();
        // The search button shows the same dialog instance again, and the earlier index is reused,
        // so the test relies on the filtered list still being in place.
        assertTrue(dialog.isShowing());
        AppFlow.idle(50);
        results.findViewHolderForAdapterPosition(love01).itemView.performClick();
        stories = shadowOf(home).getNextStartedActivity();
        assertEquals("NonAnimated", stories.getStringExtra("type"));
        assertEquals("Love 01", stories.getStringExtra("CategoryName"));

        home.findViewById(R.id.img_search).performClick();
        // Cancel closes the dialog without starting anything.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void buttonsOpenShapeTemplatesMyCreationsThePrivacyPolicyAndThePaywall() {
        MainActivity_New home = AppFlow.startHome();
        home.findViewById(R.id.lay_shapTemplate).performClick();
        assertEquals(ShapeTemplateCategoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.lay_myCreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Uri policy = Uri.parse(home.getString(R.string.privacyPolicyUrl));
        // A ResolveInfo is registered for this exact VIEW intent so that it resolves to an
        // activity.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, policy), browser);
        home.findViewById(R.id.lay_PrivacyPolicy).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(policy, view.getData());

        // The premium button uses the same request code 1923 as the template gate, but sends
        // fromActivity "NoDialog".
        home.findViewById(R.id._premium).performClick();
        ShadowActivity.IntentForResult paywall = forResult(home);
        assertEquals(PurchasePremiumActivity.class.getName(), paywall.intent.getComponent().getClassName());
        assertEquals("NoDialog", paywall.intent.getStringExtra("fromActivity"));
        assertEquals(1923, paywall.requestCode);
    }

    @Test
    public void backShowsTheExitDialogWithAnEmptyAdAreaCancelStaysAndYesCloses() {
        MainActivity_New home = AppFlow.startHome();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The exit dialog's ad area has no children in this setup.
        assertEquals(0, ((ViewGroup) exit.findViewById(R.id.adlayout)).getChildCount());
        // Cancel hides the dialog and keeps the home. The next back shows the same dialog again,
        // and yes both hides it and finishes.
        exit.findViewById(R.id.cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.yes).performClick();
        assertFalse(exit.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareScreenDoneReturnsToAFilledHome() throws Exception {
        MainActivity_New home = AppFlow.startHome();
        File picture = new File(home.getCacheDir(), "story.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 4x4 PNG written to the cache gives the share screen a real image file to load.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The action carries ShareFragment's class name, and the extras come from createArgs with
        // the file path and false.
        Intent share = new Intent(home, SubActivity.class).setAction(ShareFragment.class.getName())
                .putExtras(ShareFragment.createArgs(picture.getPath(), false));
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, share).setup().get();
        // The 200 ms idle lets the share screen finish loading before done is pressed.
        AppFlow.idle(200);
        sub.findViewById(R.id.iv_done).performClick();
        // AppFlow.next returns the home activity started by the done click.
        MainActivity_New again = AppFlow.next(sub, MainActivity_New.class);
        // The new home must be filled: row titles set, the template lists given adapters and the
        // scroll view visible.
        assertEquals(Category.categories[0].getTitle(), ((TextView) again.findViewById(R.id.txt1)).getText().toString());
        AppFlow.waitFor("template lists", () -> ((RecyclerView) again.findViewById(R.id.rV_nonAnimate_List2)).getAdapter() != null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.scrollView).getVisibility());
    }

    private static MainActivity_New homeWithLists() {
        MainActivity_New home = AppFlow.startHome();
        // The scroll view must be visible and list 1's first row bound, because the tests using
        // this helper read bound view holders at once.
        AppFlow.waitFor("template lists", () -> home.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE
                && ((RecyclerView) home.findViewById(R.id.rV_nonAnimate_List1)).findViewHolderForAdapterPosition(0) != null);
        return home;
    }

    /** The activity started for a result, taken off both queues of started activities. */
    private static ShadowActivity.IntentForResult forResult(Activity activity) {
        // A start for a result is recorded in both the for-result queue and the plain started
        // queue; taking it from both stops later plain checks from seeing it.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(started.intent, shadowOf(activity).getNextStartedActivity());
        return started;
    }

    private static int id(Context context, String name) {
        // getIdentifier returns 0 when no id has that name, which would make the caller's
        // findViewById fail.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private static int line(RecyclerView strip, int position) {
        // Returns the visibility of the underline drawn under one ratio entry.
        return strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivImage_line).getVisibility();
    }

    private static CardView card(ViewGroup row, int index) {
        // Each row child wraps its CardView as its first child.
        return (CardView) ((ViewGroup) row.getChildAt(index)).getChildAt(0);
    }

    private static String rowTitle(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.txt_template_category)).getText().toString();
    }

    private static View thumb(RecyclerView list, int row, int position) {
        // Each category row holds its own thumbnail RecyclerView, so both the row and the
        // thumbnail must be bound for this lookup to work.
        RecyclerView thumbs = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rv_template_thumbs);
        return thumbs.findViewHolderForAdapterPosition(position).itemView;
    }
}
