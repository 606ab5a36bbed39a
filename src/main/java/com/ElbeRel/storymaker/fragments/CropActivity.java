/*
 * Crops an image and writes the crop back to the place it came from. onCreate reads an image
 * location from the "SELECTED_IMAGES" extra and decodes it within the screen size. It then shows
 * the image in a CropImageView and gives each button its own listener. The aspect buttons change
 * only the crop view's mode and ratio. The done button saves the cropped bitmap as JPEG to the
 * same location string and returns that string. onDestroy detaches and recycles the decoded
 * bitmap, and the path string and bitmap are the state that onCreate, the listeners and onDestroy
 * share.
 */
package com.ElbeRel.storymaker.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.crop.CropImageView;
import com.ElbeRel.storymaker.utils.BitmapUtils;
import com.xiaopo.flying.sticker.StickerUtils;

import java.io.FileOutputStream;

/**
 * The caller gets RESULT_OK with the "SELECTED_IMAGES" extra only after a successful save. Back
 * and a failed decode finish without setting a result, which the caller sees as RESULT_CANCELED. A
 * failed save leaves the activity open.
 */
public class CropActivity extends AppCompatActivity {
    CropImageView cropImageView;
    Button doneButton, squareButton, ratio1Button, ratio2Button, ratio3Button, ratio4Button, ratio5Button, ratio6Button, ratio7Button, ratio8Button, ratio9Button, ratio10Button, ratio11Button, ratio12Button, ratio13Button, ratio14Button, ratio15Button, customButton;
    /**
     * Kept in a field so onDestroy can recycle it; it stays null when the intent has no extras.
     */
    Bitmap sourceBitmap = null;

    /**
     * The same string is parsed as a Uri for reading and opened as a file name for writing, so the
     * saved crop replaces the input at that location.
     */
    String selectedPath = "";


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop_sticker);

        RelativeLayout header = findViewById(R.id.header);


        RelativeLayout footer = findViewById(R.id.footer);


        cropImageView = findViewById(R.id.cropimage);
        doneButton = findViewById(R.id.done);
        customButton = findViewById(R.id.cutom);
        squareButton = findViewById(R.id.square);
        ratio1Button = findViewById(R.id.ratio1);
        ratio2Button = findViewById(R.id.ratio2);
        ratio3Button = findViewById(R.id.ratio3);
        ratio4Button = findViewById(R.id.ratio4);
        ratio5Button = findViewById(R.id.ratio5);
        ratio6Button = findViewById(R.id.ratio6);
        ratio7Button = findViewById(R.id.ratio7);
        ratio8Button = findViewById(R.id.ratio8);
        ratio9Button = findViewById(R.id.ratio9);
        ratio10Button = findViewById(R.id.ratio10);
        ratio11Button = findViewById(R.id.ratio11);
        ratio12Button = findViewById(R.id.ratio12);
        ratio13Button = findViewById(R.id.ratio13);
        ratio14Button = findViewById(R.id.ratio14);
        ratio15Button = findViewById(R.id.ratio15);
        TextView textView = findViewById(R.id.headertext);


        // The screen size in pixels bounds both the decoding and the upscaling below.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        // The usable height is the screen height minus the pixel value BitmapUtils.dpToPxFloat
        // gives for 110. For example, a 2340 px tall screen where that value is 330 leaves 2010.
        int height = metrics.heightPixels - (int) BitmapUtils.dpToPxFloat(this, 110.0f);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                selectedPath = extras.getString("SELECTED_IMAGES");

                // Cropping starts free-form, and the aspect buttons switch to a fixed ratio later.
                cropImageView.setFixedAspectRatio(false);

                // The larger side is passed as the single bound for decoding; with a 1080 by 2010
                // area that is 2010.
                int max = Math.max(width, height);
                sourceBitmap = StickerUtils.decodeSampledBitmap(Uri.parse(selectedPath), this, max);

                // StickerUtils.scaleToFit runs only when the bitmap is smaller than the area in both dimensions. If
                // one side already fits, the step is skipped.
                if (sourceBitmap.getWidth() < width && sourceBitmap.getHeight() < height) {
                    sourceBitmap = StickerUtils.scaleToFit(sourceBitmap, width, height);
                }

                cropImageView.setImageBitmap(sourceBitmap);
            } catch (Exception ex) {
                // finish() does not end onCreate, so the return is needed to skip wiring the
                // listeners after a decode failure.
                ex.printStackTrace();
                finish();
                return;
            } catch (Error error) {
                // An Error such as OutOfMemoryError from decoding a large image is handled the
                // same way as an exception.
                error.printStackTrace();
                finish();
                return;
            }
        }

        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reads whatever crop box the user has currently set on the view.
                Bitmap croppedBitmap = cropImageView.getCroppedImage();

                // try-with-resources closes the stream whether or not compress succeeds. Any
                // failure to open or write is only printed, and the activity stays open with no
                // result.
                try (FileOutputStream out = new FileOutputStream(selectedPath)) {
                    // JPEG has no alpha channel, so any transparent pixels in the crop are not
                    // kept; quality 100 is the highest setting.
                    croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    Intent intent = new Intent();
                    intent.putExtra("SELECTED_IMAGES", selectedPath);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        customButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Turns off the fixed ratio so the crop box can be resized freely again.
                cropImageView.setFixedAspectRatio(false);
            }
        });

        squareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each ratio listener below turns fixed mode on and then passes the width part and
                // the height part of the ratio; here 1 and 1 give a square box.
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(1, 1);
            }
        });

        ratio1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(1, 2);
            }
        });

        ratio2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(2, 1);
            }
        });

        ratio3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(2, 3);
            }
        });

        ratio4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(3, 2);
            }
        });

        ratio5Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(3, 4);
            }
        });

        ratio6Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(3, 5);
            }
        });

        ratio7Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 3);
            }
        });

        ratio8Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 5);
            }
        });

        ratio9Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 7);
            }
        });

        ratio10Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 3);
            }
        });

        ratio11Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 4);
            }
        });

        ratio12Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 6);
            }
        });

        ratio13Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 7);
            }
        });

        ratio14Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                // 9 and 16 give a tall portrait box; ratio15 below uses the same ratio turned
                // landscape.
                cropImageView.setAspectRatio(9, 16);
            }
        });

        ratio15Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(16, 9);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cropImageView != null) {
            // The view's bitmap is cleared before recycling so the view never holds a recycled
            // bitmap that it might draw.
            cropImageView.setImageBitmap(null);
            cropImageView = null;
        }
        if (sourceBitmap != null) {
            // recycle frees the pixel memory now rather than waiting for garbage collection.
            sourceBitmap.recycle();
            sourceBitmap = null;
        }

        // These calls only ask the runtime for finalization and collection, and it may ignore
        // them.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
