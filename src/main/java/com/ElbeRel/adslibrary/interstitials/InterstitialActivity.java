/*
 * Shows a full-screen image ad whose image location, target package, app name and account name
 * arrive as intent extras. onCreate inflates the layout, starts a frame animation as a loading
 * indicator, reads the extras and hands the image path to Glide. Glide's callback hides and stops
 * the loader once the image is ready. Tapping the image opens the target package's store page,
 * queues a JSON POST of the app and account names to a counter URL, and finishes the activity; the
 * close button only finishes it. The loader fields must be set before loading starts, because the
 * Glide callback uses them.
 */
package com.ElbeRel.adslibrary.interstitials;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import ads.library.core.R;
import ads.library.core.config.Constants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class InterstitialActivity extends AppCompatActivity {

    ImageView closeButton;
    ImageView adImage;

    /**
     * loaderAnimation is the AnimationDrawable taken from loaderView's background after onCreate
     * sets it; startLoader and stopLoader drive it.
     */
    ImageView loaderView;
    AnimationDrawable loaderAnimation;

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Filled from intent extras by readExtras. packageName picks the store page, and appName and
     * accountName form the counter payload.
     */
    String imagePath;
    String packageName;
    String appName;
    String accountName;
    /**
     * Wraps postCounter so an IOException is printed instead of propagating, letting the click
     * handler still reach finish().
     */
    private void reportCounterSafely(String appName, String accountName){
        try {
            postCounter(appName,accountName);
        } catch (IOException e){
            e.printStackTrace();
        }
    }

    // Posts the app and account name to the click counter endpoint.
    private void postCounter(String appName, String accountName) throws IOException{
        // A new client is built on each call, with 10 s to connect or write and 30 s to read.
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10,TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        Map<String, String> params = new HashMap<>();
        params.put("App_Name", appName);
        params.put("Account_Name", accountName);

        // The body is a flat object, e.g. {"App_Name":"Notes","Account_Name":"dev1"}.
        JSONObject jsonObject = new JSONObject(params);
        String jsonString = jsonObject.toString();

        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, jsonString);
        Request.Builder builder = new Request.Builder();
        builder.url(Constants.COUNTER_URL);
        builder.post(requestBody);

        OkHttpClient okClient = client.build();
        Request okRequest = builder.build();

        // enqueue runs the request on OkHttp's background threads and returns at once, so the
        // click handler never waits for the server.
        okClient.newCall(okRequest)
                .enqueue(new Callback() {

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Reading the body with string() consumes and closes it; only a 200 status
                        // is logged, and other codes are ignored.
                        response.body().string();
                        if (response.code() == 200) {
                            Log.d("count", "counter increase");
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        call.cancel();
                    }
                });

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g.a.a.a.BaseContextWrapper.wrap(newBase));
    }

    /**
     * Back presses do nothing here, so the screen closes through the close button or an ad click,
     * both of which call finish().
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interstitial_ads);
        closeButton = this.findViewById(R.id.ivAdClose);
        adImage = this.findViewById(R.id.ivAdImage);
        loaderView = this.findViewById(R.id.ivLoader);
        // The background must be set before getBackground() is cast to AnimationDrawable. The
        // animation must also exist before readExtras starts the image load, whose callback stops
        // it.
        loaderView.setBackgroundResource(R.drawable.animation_rabbit);
        loaderAnimation = (AnimationDrawable)loaderView.getBackground();
        startLoader();
        readExtras();

        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store page opens first, the counter post is queued without waiting, and then
                // the ad closes.
                openStore(packageName);
                reportCounterSafely(appName,accountName);
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void readExtras(){
        // A missing extra leaves its field null; in openStore a null package concatenates to
        // "id=null".
        imagePath = getIntent().getStringExtra("imgPath");
        packageName = getIntent().getStringExtra("pgkName");
        appName = getIntent().getStringExtra("appName");
        accountName = getIntent().getStringExtra("appAccountName");

        loadImage(imagePath);
    }

    private void openStore(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private void loadImage(String imagePath){
        // DATA caches the fetched source bytes on disk, so the same path is not downloaded again
        // while it stays cached.
        Glide.with(this).load(imagePath)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the loader stays visible and keeps animating; returning false
                        // lets Glide still notify the target as usual.
                        loaderView.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Once the image is ready, the loader is hidden and its animation stopped;
                        // returning false lets Glide put the drawable into adImage.
                        loaderView.setVisibility(View.GONE);
                        stopLoader();
                        return false;
                    }
                }).into(adImage);
    }

    public void startLoader(){
        loaderAnimation.start();
    }

    public void stopLoader(){
        // Stops the animation only if it is running, so repeated calls have no further effect.
        if(loaderAnimation.isRunning()){
            loaderAnimation.stop();
        }
    }
}
