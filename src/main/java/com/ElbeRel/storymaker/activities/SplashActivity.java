/*
 * Splash screen. It registers the one-time product and subscription ids with IapManager, shows a
 * splash image, and after 3 seconds tries to move to MainActivity_New. Moving on needs storage
 * write permission; when that is missing, the request is made, and the answer in
 * onRequestPermissionsResult decides whether to move on or finish.
 */
package com.ElbeRel.storymaker.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.database.StoryMakerDatabase;
import com.ElbeRel.storymaker.fragments.MainActivity_New;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.iaplibrary.IapManager;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity {


    /**
     * Has a side effect: when the permission is missing it starts the request and returns false,
     * so callers stop and wait for the result.
     */
    private boolean hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            requestStoragePermission();
            return false;
        }
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    void navigateToMain() {
        if (hasStoragePermission()) {
            Intent intent = new Intent(SplashActivity.this, MainActivity_New.class);
            ArrayList<String> selectedImages = null;
            intent.putStringArrayListExtra("SELECTED_IMAGES", selectedImages);
            startActivity(intent);
            // finish takes the splash off the back stack, so Back from the main screen does not
            // return here.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        List<String> itemSkus = new ArrayList<>();
        // One one-time product id and two subscription ids, read from string resources, go to the
        // builder before build.
        itemSkus.add(getResources().getString(R.string.onetime_sku));

        List<String> subsSkus = new ArrayList<>();
        subsSkus.add(getResources().getString(R.string.monthly_subs));
        subsSkus.add(getResources().getString(R.string.yearly_subs));

        IapManager.Builder builder = IapManager.newBuilder(this);
        builder.setInAppSkus(itemSkus);
        builder.setSubscriptionSkus(subsSkus);
        builder.build();


        Glide.with(this)
                .asDrawable()
                .load(R.drawable.story)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into((ImageView) findViewById(R.id.imageView));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isDestroyed exists only from API 17, so older devices skip that check; both
                // checks stop navigation if the activity closed during the 3000 ms wait.
                if (Build.VERSION.SDK_INT < 17 || !isDestroyed()) {
                    if (!isFinishing()) {
                        navigateToMain();
                    }

                }
            }
        }, 3000);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Request code 1 matches requestStoragePermission. Moving on also needs template 1 in
            // StoryMakerDatabase; a denial, an empty result or a missing template finishes the
            // activity instead.
            if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) && StoryMakerDatabase.create(SplashActivity.this).getTemplate(1) != null) {
                navigateToMain();
            } else {
                finish();
            }
        }
    }

}
