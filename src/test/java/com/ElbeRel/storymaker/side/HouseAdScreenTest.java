/*
 * Runs the ads module's interstitial screen with its click counter pointed at an in-process HTTP
 * server, so a click can be checked end to end: the store intent, the screen finishing, and the
 * JSON body posted to the counter. The server and the queue of received requests are static and
 * shared by both tests. The counter URL goes into a system property before any screen starts. Each
 * screen gets a freshly written promo image, plus the package, app and account names, through
 * intent extras.
 */
package com.ElbeRel.storymaker.side;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ElbeRel.adslibrary.interstitials.InterstitialActivity;
import com.ElbeRel.storymaker.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** House-ad screen started as the ads module starts it, with its click counter on a local server. */
@RunWith(RobolectricTestRunner.class)
public class HouseAdScreenTest {
    /**
     * Bound to the loopback address on port 0, so the system picks a free port, which is read back
     * when the counter URL is built.
     */
    private static HttpServer server;
    /**
     * Each request becomes one string: the method, a space, then the UTF-8 body, so a POST body
     * starts at index 5. The queue is shared across tests, so it is cleared before the test that
     * reads it.
     */
    private static final BlockingQueue<String> posts = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void startCounter() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Reads the whole request body before answering, then replies 200 with "{}" and a matching
        // length so the client's request completes.
        server.createContext("/counter", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                posts.add(exchange.getRequestMethod() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] ok = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, ok.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(ok);
            }
        });
        server.start();
        System.setProperty("ads.counter.url", "http://localhost:" + server.getAddress().getPort() + "/counter");
    }

    @AfterClass
    public static void stopCounter() {
        server.stop(0);
    }

    private static InterstitialActivity start() throws Exception {
        return build().setup().get();
    }

    /** The ad screen's controller, not started yet. */
    private static ActivityController<InterstitialActivity> build() throws Exception {
        // The promo image is written anew for every screen, so imgPath always points at a readable
        // 60×40 PNG.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "promo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterstitialActivity.class)
                .putExtra("imgPath", image.getAbsolutePath())
                .putExtra("pgkName", "com.example.game")
                .putExtra("appName", "Game")
                .putExtra("appAccountName", "Acme");
        return Robolectric.buildActivity(InterstitialActivity.class, intent);
    }

    @Test
    public void showsTheAdOpensTheStoreAndCountsTheClick() throws Exception {
        posts.clear();
        // before the first layout, when the image can't have loaded yet
        ActivityController<InterstitialActivity> controller = build().create();
        InterstitialActivity ad = controller.get();
        ImageView loader = ad.findViewById(R.id.ivLoader);
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertTrue(((AnimationDrawable) loader.getBackground()).isRunning());
        // The image loads off the main thread, so the loop sleeps and drains the main looper until
        // the loader hides. It gives up after ten seconds of real time.
        controller.start().postCreate(null).resume().visible();
        long end = System.currentTimeMillis() + 10_000;
        while (loader.getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, loader.getVisibility());
        assertFalse(((AnimationDrawable) loader.getBackground()).isRunning());

        // Back is ignored while the ad shows; only the image or the close button ends it.
        ad.onBackPressed();
        assertFalse(ad.isFinishing());

        ad.findViewById(R.id.ivAdImage).performClick();
        Intent store = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.game", store.getDataString());
        assertTrue(ad.isFinishing());
        // The click is posted from another thread, so the queue is polled with a ten-second wait.
        String post = posts.poll(10, TimeUnit.SECONDS);
        assertNotNull("no POST reached the counter", post);
        assertTrue(post.startsWith("POST "));
        JSONObject body = new JSONObject(post.substring(5));
        assertEquals("Game", body.getString("App_Name"));
        assertEquals("Acme", body.getString("Account_Name"));

        // A fresh screen closed with the close button starts nothing.
        InterstitialActivity closed = start();
        closed.findViewById(R.id.ivAdClose).performClick();
        assertTrue(closed.isFinishing());
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    @Test
    public void withoutAStoreAppTheWebPageOpens() throws Exception {
        // With activity checking on, starting an intent that no activity handles throws. Only the
        // web URL has a handler, so the market link cannot open, and the screen must open the web
        // page for the same package instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.game"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);

        InterstitialActivity ad = start();
        ad.findViewById(R.id.ivAdImage).performClick();
        Intent opened = shadowOf(ad).getNextStartedActivity();
        assertEquals(web.getDataString(), opened.getDataString());
        assertTrue(ad.isFinishing());
    }
}
