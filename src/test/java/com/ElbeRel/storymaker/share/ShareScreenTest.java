/*
 * Drives the share screen along the app's own path: a seeded creation is opened from the creations
 * grid, and each test then taps the screen's controls and checks the intents it starts, the views
 * it shows and whether it finishes. openShare, tap, feedback and singleTap are helpers the tests
 * share. Every tap is followed by a short AppFlow.idle so that posted work runs before the
 * assertions. Started intents are read back from the Robolectric shadow in the order they were
 * started, so the checks must follow the order of the taps.
 */
package com.ElbeRel.storymaker.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.activities.SubActivity;
import com.ElbeRel.storymaker.fragments.MainActivity_New;
import com.ElbeRel.storymaker.fragments.MyCreationActivity;
import com.ElbeRel.storymaker.fragments.ShareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Share screen, reached from home through "My creations" as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {

    /**
     * Expects a creation to be seeded already. Clicking cell 0 of the image grid starts the
     * SubActivity that AppFlow.next returns, and the 200 ms idle lets its fragment attach before
     * the tests look it up.
     */
    private static SubActivity openShare() {
        MyCreationActivity creations = Creations.open();
        RecyclerView grid = creations.findViewById(R.id.recycler_view_image);
        Creations.cell(grid, 0).performClick();
        SubActivity share = AppFlow.next(creations, SubActivity.class);
        AppFlow.idle(200);
        return share;
    }

    /**
     * Lets 50 ms of queued work run after the click, so a started activity or changed text is in
     * place when the caller checks it.
     */
    private static void tap(SubActivity share, int id) {
        share.findViewById(id).performClick();
        AppFlow.idle(50);
    }

    /**
     * Image case: the fragment is found with its class name as tag and the video card stays gone.
     * Share wraps an ACTION_SEND in a chooser, more opens the developer page, and done finishes
     * back to home.
     */
    @Test
    public void showsSharesAndIsDoneBackHome() throws Exception {
        Creations.image("Image_1.png", 1_000_000L);
        SubActivity share = openShare();

        ShareFragment fragment = (ShareFragment) share.getSupportFragmentManager()
                .findFragmentByTag(ShareFragment.class.getName());
        assertTrue(fragment.isAdded());
        assertEquals(share.getString(R.string.share), ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, share.findViewById(R.id.iv_done).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.cv_image_case).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.cv_video_case).getVisibility());

        tap(share, R.id.rLayoutShare);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent is carried inside the chooser as EXTRA_INTENT. Its stream must be a
        // content URI from the app's file provider, and its path must end with the seeded file
        // name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.ElbeRel.storymaker.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Image_1.png"));

        tap(share, R.id.rLayoutMore);
        Intent more = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=" + share.getString(R.string.moreApp),
                more.getDataString());

        tap(share, R.id.iv_done);
        assertTrue(share.isFinishing());
        // Done also starts home, which must have built the rows of layout_1.
        MainActivity_New home = AppFlow.next(share, MainActivity_New.class);
        assertTrue(((ViewGroup) home.findViewById(R.id.layout_1)).getChildCount() > 0);
    }

    /**
     * Each face sets its own line of text. With bad or good, rateClick opens a mail chooser with a
     * different title and body; with excellent it opens the app's own store page. All three are
     * started for result with request code 1909.
     */
    @Test
    public void ratingFacesChooseFeedbackOrStorePage() throws Exception {
        Creations.image("Image_1.png", 1_000_000L);
        SubActivity share = openShare();
        TextView information1 = share.findViewById(R.id.information1);
        assertEquals(View.GONE, share.findViewById(R.id.rateClick).getVisibility());

        tap(share, R.id.bad);
        assertEquals(share.getString(R.string.rateText0), information1.getText().toString());
        assertEquals(View.VISIBLE, share.findViewById(R.id.rateClick).getVisibility());
        tap(share, R.id.rateClick);
        Intent mail = feedback(share, share.getString(R.string.txt_help));
        assertEquals(share.getString(R.string.txt_improve), mail.getStringExtra(Intent.EXTRA_TEXT));
        // The first rate tap stores RateCheck as true in the default shared preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(share).getBoolean("RateCheck", false));

        tap(share, R.id.good);
        assertEquals(share.getString(R.string.rateText1), information1.getText().toString());
        tap(share, R.id.rateClick);
        mail = feedback(share, share.getString(R.string.txt_suggestion));
        assertEquals(share.getString(R.string.txt_feedback), mail.getStringExtra(Intent.EXTRA_TEXT));

        tap(share, R.id.excellent);
        assertEquals(share.getString(R.string.rateText2), information1.getText().toString());
        tap(share, R.id.rateClick);
        ShadowActivity.IntentForResult rate = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(1909, rate.requestCode);
        assertEquals(Intent.ACTION_VIEW, rate.intent.getAction());
        assertEquals("market://details?id=" + share.getPackageName(), rate.intent.getDataString());
    }

    /**
     * Takes the next activity started for result and checks that it is a chooser with the given
     * title wrapping an ACTION_SENDTO to the support address. Returns the wrapped mail intent so
     * the caller can check its body.
     */
    private static Intent feedback(SubActivity share, String chooserTitle) {
        ShadowActivity.IntentForResult started = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(1909, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        assertEquals(chooserTitle, started.intent.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent mail = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + share.getString(R.string.emailSupport), mail.getDataString());
        return mail;
    }

    @Test
    public void videoPlaysOnTapIsSharedAsVideoAndBackCloses() throws Exception {
        Creations.video("Video_1.mp4", 1_000_000L);
        MyCreationActivity creations = Creations.open();
        creations.findViewById(R.id.lay_video).performClick();
        RecyclerView grid = creations.findViewById(R.id.recycler_view_video);
        // as when the app comes back in this screen without home: no shared ad form yet
        MainActivity_New.consentForm = null;
        Creations.cell(grid, 0).performClick();
        SubActivity share = AppFlow.next(creations, SubActivity.class);
        AppFlow.idle(200);

        assertEquals(View.VISIBLE, share.findViewById(R.id.cv_video_case).getVisibility());
        View video = share.findViewById(R.id.video_loader);
        View play = share.findViewById(R.id.icon_video_play);
        // The first tap hides the play icon and the second shows it again.
        singleTap(video);
        assertEquals(View.GONE, play.getVisibility());
        singleTap(video);
        assertEquals(View.VISIBLE, play.getVisibility());

        tap(share, R.id.rLayoutShare);
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        assertFalse(share.isFinishing());
        share.onBackPressed();
        assertTrue(share.isFinishing());
    }

    /**
     * The down and the up use the same down time and the same point, so they form one gesture 50
     * ms long. The 600 ms idle lets the tap's posted work run before the next tap or assertion.
     */
    private static void singleTap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        AppFlow.idle(600);
    }
}
