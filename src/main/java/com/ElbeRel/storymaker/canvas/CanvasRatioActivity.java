/*
 * Shows the ratios from BitmapUtils.getCanvasRatios in a three-column grid and returns the chosen
 * ratio's value to the caller as the "canvasRatio" extra with result code -1. A tap on a grid
 * image finishes at once with that row's value. onActivityResult also finishes, with
 * selectedRatio, after request 1923 reports "watchAds" from "Ratio" or reports "purchase". The
 * txt_letter view acts as a back button.
 */
package com.ElbeRel.storymaker.canvas;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.StickerGallery.StickerClickListener;
import com.ElbeRel.storymaker.utils.BitmapUtils;

import java.util.ArrayList;

public class CanvasRatioActivity extends Activity {

    private ArrayList<CanvasRatio> ratios;
    private CanvasRatioAdapter ratioAdapter;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    private String selectedRatio;

    private void finishWithRatio(String ratio) {
        Intent intent = new Intent();
        intent.putExtra("canvasRatio", ratio);
        // -1 is Activity.RESULT_OK, the code the caller checks to read the "canvasRatio" extra.
        setResult(-1, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only a non-null intent with request code 1923 and result -1 is handled; anything else
        // just reaches super.
        if (intent != null && i == 1923 && i2 == -1) {
            String str = "";
            // Missing extras become empty strings, so the comparisons below don't run on an absent
            // value.
            String stringExtra = intent.hasExtra("value") ? intent.getStringExtra("value") : str;
            if (intent.hasExtra("from")) {
                str = intent.getStringExtra("from");
            }
            // "watchAds" is matched ignoring case, but "Ratio" must match exactly.
            if (stringExtra.equalsIgnoreCase("watchAds") && str.equals("Ratio")) {
                finishWithRatio(this.selectedRatio);
            }
            // "purchase" finishes whatever the "from" extra holds.
            if (stringExtra.equalsIgnoreCase("purchase")) {
                finishWithRatio(this.selectedRatio);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_canvas_size);
        ButterKnife.bind(this);
        // Orientation is locked only below API 26.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        this.ratios = BitmapUtils.getCanvasRatios();
        // Three ratio tiles per grid row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        if (this.ratioAdapter == null) {
            // The listener ignores position and returns the tapped row's value string as the
            // result.
            CanvasRatioAdapter adapter = new CanvasRatioAdapter(this, this.ratios, new StickerClickListener() {
                @Override
                public void onStickerClick(int position, String value) {
                    CanvasRatioActivity.this.finishWithRatio(value);
                }
            });
            this.ratioAdapter = adapter;
            this.recyclerView.setAdapter(adapter);
        }
        findViewById(R.id.txt_letter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CanvasRatioActivity.this.onBackPressed();
            }
        });
    }
}
