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

import i.a0;
import i.b0;
import i.c0;
import i.f_2;
import i.g_2;
import i.x;
import i.y;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class InterstitialActivity extends AppCompatActivity {

    ImageView closeButton;
    ImageView adImage;

    ImageView loaderView;
    AnimationDrawable loaderAnimation;

    public static final x JSON_MEDIA_TYPE = x.e("application/json; charset=utf-8");

    String imagePath;
    String packageName;
    String appName;
    String accountName;
    /**
     * Only IOException is caught and printed, so it never stops the click handler; other
     * exceptions still propagate.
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
        y.a client = new y.a();
        client.c(10, TimeUnit.SECONDS)
                .H(10,TimeUnit.SECONDS)
                .G(30, TimeUnit.SECONDS);

        // These keys become the JSON field names, e.g. {"App_Name":"Foo","Account_Name":"Bar"};
        // HashMap gives no fixed field order.
        Map<String, String> params = new HashMap<>();
        params.put("App_Name", appName);
        params.put("Account_Name", accountName);

        JSONObject jsonObject = new JSONObject(params);
        String jsonString = jsonObject.toString();

        b0 requestBody = b0.c(JSON_MEDIA_TYPE, jsonString);
        a0.a builder = new a0.a();
        builder.i(Constants.COUNTER_URL);
        builder.g(requestBody);

        y okClient = client.a();
        a0 okRequest = builder.a();

        okClient.a(okRequest)
                .u(new g_2() {

                    @Override
                    public void a(f_2 call, c0 response) {
                        response.b().G();
                        if (response.u() == 200) {
                            Log.d("count", "counter increase");
                        }
                    }

                    @Override
                    public void b(f_2 call, IOException e) {
                        call.cancel();
                    }
                });

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g.a.a.a.g_2.b(newBase));
    }

    /**
     * Super is not called, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters. The animation is read from the background set just before it. It must
        // exist before startLoader runs, and before readExtras starts the image load, whose
        // callbacks use loaderView and stopLoader.
        setContentView(R.layout.interstitial_ads);
        closeButton = (ImageView) this.findViewById(R.id.ivAdClose);
        adImage = (ImageView) this.findViewById(R.id.ivAdImage);
        loaderView = this.findViewById(R.id.ivLoader);
        loaderView.setBackgroundResource(R.drawable.animation_rabbit);
        loaderAnimation = (AnimationDrawable)loaderView.getBackground();
        startLoader();
        readExtras();

        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing pgkName extra yields "id=null" in the store link.
                openStore(packageName);
                reportCounterSafely(appName,accountName);
                D0();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                D0();
            }
        });
    }

    private void readExtras(){
        // Extra keys must match the sender's spelling exactly; an absent key reads as null.
        imagePath = getIntent().getStringExtra("imgPath");
        packageName = getIntent().getStringExtra("pgkName");
        appName = getIntent().getStringExtra("appName");
        accountName = getIntent().getStringExtra("appAccountName");

        loadImage(imagePath);
    }

    /**
     * The market scheme is tried first, and the web page is used only when no app handles it. The
     * fallback is not caught, so it throws if nothing opens https either.
     */
    private void openStore(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private void loadImage(String imagePath){
        Glide.with(this).load(imagePath)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.c))
                .q0(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failure leaves the loader shown and still animating; returning false
                        // lets Glide's default failure handling run.
                        loaderView.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The loader is hidden and stopped only once the image is ready.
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
        if(loaderAnimation.isRunning()){
            loaderAnimation.stop();
        }
    }
}
