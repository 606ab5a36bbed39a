/*
 * Plays a category's templates as an auto-advancing story and lets the user open the frame on
 * screen. onCreate reads the intent extras and loads either animated frames from
 * Category.categories or database templates by category name, then starts the progress view. The
 * progress view's onNext and onPrev callbacks move currentFrame and redraw. Animated frames are
 * built through a chain of layout listeners (StoryCardLayoutListener, CardLayoutListener, then
 * buildPreviewLayout) because they need measured sizes. The "use this" button opens the video or
 * image editor, or a purchase screen whose result returns through onActivityResult.
 */
package com.ElbeRel.storymaker.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.database.StoryMakerDatabase;
import com.ElbeRel.storymaker.model.StoryItem;
import com.ElbeRel.storymaker.models.Category;
import com.ElbeRel.storymaker.models.EditorTool;
import com.ElbeRel.storymaker.models.FrameTemplate;
import com.ElbeRel.storymaker.models.StoryElement;
import com.ElbeRel.storymaker.utils.AdManager;
import com.ElbeRel.storymaker.utils.BitmapUtils;
import com.ElbeRel.storymaker.widgets.CustomFrameLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.iaplibrary.activity.PurchasePremiumActivity;

import java.util.ArrayList;

import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * Shows one category's templates as a timed story, one frame every 3000 ms. The progress view
 * calls back into this activity as its listener: onComplete ends the activity, onNext moves forward one frame
 * and onPrev moves back one frame.
 */
public class StoriesActivity extends AppCompatActivity implements StoriesProgressView.StoriesListener {
    /**
     * Request code for the image picker result that onActivityResult handles.
     */
    public static int REQUEST_PICK_IMAGES = 1901;
    String type;
    private LinearLayout animatedContainer;
    private RelativeLayout useThisLayout;
    ImageView thumbnailView;
    ImageView purchaseIcon;
    ArrayList<StoryItem> templates;
    private StoriesProgressView storiesProgressView;
    public ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Index into Category.categories, taken from the "positionTemplate" extra; it is also passed
     * to the editors and to onTemplateClick.
     */
    int categoryIndex = 0;
    String categoryName = "", ratio;
    /**
     * Template id last sent to the editor; -1 means none. onActivityResult opens the editor with
     * picked images only when this is set.
     */
    int selectedTemplateId = -1;
    /**
     * Picked images go to the editor only when their count equals this value.
     */
    int requiredImageCount = 0;
    /**
     * touchDownTime is stamped on each press. A press held longer than longPressThreshold (500 ms)
     * counts as a hold rather than a tap.
     */
    long touchDownTime = 0, longPressThreshold = 500;
    protected AdManager deviceInfo;
    /**
     * Index of the frame on screen, used in both modes. onNext and onPrev move it, and the "use
     * this" button reads it.
     */
    private int currentFrame = 0;
    /**
     * Frame to open when the purchase screen (request 1923) returns.
     */
    private int pendingFrame = 0;
    /**
     * Pauses the story while the reverse or skip area is held. Returning false on ACTION_DOWN lets
     * the view keep handling the gesture. On ACTION_UP, returning true consumes the release: an
     * 800 ms hold (500 < 800) resumes without stepping, while a 120 ms tap returns false and its
     * click steps the story.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownTime = System.currentTimeMillis();
                    storiesProgressView.pause();
                    return false;
                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    storiesProgressView.resume();
                    return longPressThreshold < now - touchDownTime;
            }

            return false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_stories);

        deviceInfo = AdManager.getInstance();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            categoryIndex = extras.getInt("positionTemplate");
            type = extras.getString("type");
            categoryName = extras.getString("CategoryName");
            ratio = extras.getString("ratio");
            // The list from the intent replaces the empty default only when it is present.
            if (extras.getStringArrayList("SELECTED_IMAGES") != null) {
                selectedImages = getIntent().getExtras().getStringArrayList("SELECTED_IMAGES");
            }
        }
        storiesProgressView = findViewById(R.id.stories);

        // "Animated" takes the frame count from the static Category.categories. Any other type
        // loads StoryItem templates from StoryMakerDatabase by category name; the "use this" path
        // indexes that list with currentFrame, and onActivityResult with pendingFrame.
        if (type.equals("Animated")) {
            storiesProgressView.setStoriesCount(Category.categories[categoryIndex].getItems().size());
        } else {
            StoryMakerDatabase storyMakerDatabase = new StoryMakerDatabase(this);
            templates = storyMakerDatabase.getTemplatesByCategory(categoryName);
            storiesProgressView.setStoriesCount(templates.size());
        }

        // Each frame lasts 3000 ms, this activity receives the progress callbacks, and playback
        // starts at frame 0.
        storiesProgressView.setStoryDuration(3000L);
        storiesProgressView.setStoriesListener(this);
        storiesProgressView.startStories(currentFrame);

        animatedContainer = findViewById(R.id.layout);
        thumbnailView = findViewById(R.id.img_thumb);
        useThisLayout = findViewById(R.id.useThis_templates);
        purchaseIcon = findViewById(R.id.iconPurchase);


        // Only one of the two display views is shown per mode. The first frame is drawn here
        // because onNext and onPrev redraw only on moves.
        if (type.equals("Animated")) {
            toggleViewMode(false);
            showAnimatedFrames(animatedContainer, Category.categories[categoryIndex].getItems(), categoryIndex, currentFrame);
        } else {
            toggleViewMode(true);
            // With an empty template list the thumbnail stays blank instead of indexing element 0.
            if (templates.size() > 0) {
                showImageFrame(thumbnailView, templates, currentFrame);
            }
        }

        // Tapping reverse or skip steps the story through the progress view, which then calls
        // onPrev or onNext. The shared touch listener pauses playback while either area is held.
        View reverse = findViewById(R.id.reverse);
        reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storiesProgressView.reverse();
            }
        });
        reverse.setOnTouchListener(touchListener);

        View skip = findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storiesProgressView.skip();
            }
        });
        skip.setOnTouchListener(touchListener);

        // Animated mode always opens FrameVideoActivity with the selected images, frame, category
        // and ratio.
        useThisLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("Animated")) {
                    Intent intent = new Intent(StoriesActivity.this, FrameVideoActivity.class);
                    intent.putStringArrayListExtra("SELECTED_IMAGES", selectedImages);
                    intent.putExtra("FRAME_NO", currentFrame);
                    intent.putExtra("CATEGORY_NO", categoryIndex);
                    intent.putExtra("ratio", ratio);
                    startActivity(intent);
                } else {
                    // && binds tighter than ||, so frame 0 and frames 2 to 7 are open to everyone,
                    // while frame 1 and frames from 8 up need a subscription. For example, frame 9
                    // leads to the purchase screen unless the user is subscribed.
                    if (currentFrame != 1 && currentFrame <= 7 || BitmapUtils.isSubscribed(StoriesActivity.this)) {
                        StoryItem storyItem = templates.get(currentFrame);
                        openTemplateMaker(storyItem.getPosition());
                        selectedTemplateId = storyItem.getPosition();
                    } else {
                        // Remembered so that onActivityResult can open this template after a
                        // purchase.
                        pendingFrame = currentFrame;
                        Intent intent = new Intent(StoriesActivity.this, PurchasePremiumActivity.class);
                        intent.putExtra("fromActivity", "Templates");
                        startActivityForResult(intent, 1923);
                    }
                }
            }
        });
    }


    /**
     * Clears the previous frame and defers building the new one to StoryCardLayoutListener, which
     * needs the container's measured height. The purchase icon is hidden in this mode.
     */
    private void showAnimatedFrames(final LinearLayout layout, final ArrayList<FrameTemplate> templates, final int categoryIndex, final int frameIndex) {
        Log.e("StoriesActivity", " setView " + frameIndex);
        layout.removeAllViews();
        purchaseIcon.setVisibility(View.GONE);
        ViewTreeObserver vto = layout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new StoryCardLayoutListener(this, layout, templates, frameIndex, categoryIndex));

    }

    /**
     * Applies the same lock rule as the "use this" button to show or hide the purchase icon, then
     * loads the frame's drawable by name.
     */
    private void showImageFrame(ImageView thumbnailView, ArrayList<StoryItem> templates, int frameIndex) {
        if ((frameIndex != 1 && frameIndex <= 7) || BitmapUtils.isSubscribed(this)) {
            purchaseIcon.setVisibility(View.GONE);
        } else {
            purchaseIcon.setVisibility(View.VISIBLE);
        }
        Log.i("Stories", " " + frameIndex + " , " + templates.get(frameIndex));
        // Hyphens in the label become underscores to form a drawable name; for example, "sale-02"
        // becomes "sale_02". A name with no matching resource gives id 0.
        String label = templates.get(frameIndex).getLabel().replace("-", "_");
        int resID = getResources().getIdentifier(label, "drawable", getPackageName());
        Glide.with(this).load(resID).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(thumbnailView);
    }

    /**
     * After this call, exactly one of the thumbnail and the animated container is visible.
     */
    private void toggleViewMode(boolean showThumbnail) {
        if (showThumbnail) {
            thumbnailView.setVisibility(View.VISIBLE);
            animatedContainer.setVisibility(View.GONE);
        } else {
            thumbnailView.setVisibility(View.GONE);
            animatedContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the progress view before the activity's own teardown.
        storiesProgressView.destroy();
        super.onDestroy();
    }

    @Override
    public void onComplete() {
        // Called after the last frame finishes, so the story closes itself.
        finish();
    }

    @Override
    public void onNext() {
        // The pre-increment advances currentFrame before the frame is drawn, so the field and the
        // screen stay in step.
        if (type.equals("Animated")) {
            showAnimatedFrames(animatedContainer, Category.categories[categoryIndex].getItems(), categoryIndex, ++currentFrame);
        } else {
            showImageFrame(thumbnailView, templates, ++currentFrame);
        }
    }

    @Override
    public void onPrev() {
        // At frame 0 there is no earlier frame, so the call is ignored.
        if ((currentFrame - 1) < 0) return;
        animatedContainer.removeAllViews();
        if (type.equals("Animated")) {
            showAnimatedFrames(animatedContainer, Category.categories[categoryIndex].getItems(), categoryIndex, --currentFrame);
        } else {
            showImageFrame(thumbnailView, templates, --currentFrame);
        }
    }

    /**
     * Builds a live preview of templates[templateIndex] inside rootLayout (CardLayoutListener
     * passes the card here) and returns that same rootLayout.
     */
    public ViewGroup buildPreviewLayout(ViewGroup rootLayout, final ArrayList<FrameTemplate> templates, final int templateIndex, final int categoryIndex) {

        final EditorTool.AnimationType animationType = templates.get(templateIndex).getAnimationType();
        final ArrayList<String> imgNames = new ArrayList<>();
        // Collects, as strings, the drawable id of every IMAGE_VIEW or KENS_VIEW item across all
        // elements; these become the preview's imageIds.
        for (int i = 0; i < templates.get(templateIndex).getElements().size(); i++)
            for (int j = 0; j < templates.get(templateIndex).getElements().get(i).getItems().size(); j++)
                if (templates.get(templateIndex).getElements().get(i).getItems().get(j).getViewType() == StoryElement.ViewType.IMAGE_VIEW || templates.get(templateIndex).getElements().get(i).getItems().get(j).getViewType() == StoryElement.ViewType.KENS_VIEW) {
                    // The sample image's drawable id, as digits.
                    imgNames.add("" + templates.get(templateIndex).getElements().get(i).getItems().get(j).getDrawableId());
                }
        int width = rootLayout.getWidth();
        int height = rootLayout.getHeight();
        // The preview starts at half the root's size; for example, a 540×960 card gives 270×480.
        // PreviewLayoutListener later doubles it.
        int previewWidth = Math.round(width / 2.0F);
        int previewHeight = Math.round(height / 2.0F);

        // Create CustomFrameLayout programmatically
        final CustomFrameLayout customFrameLayout = new CustomFrameLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(previewWidth, previewHeight);
        layoutParams.gravity = Gravity.CENTER;
        customFrameLayout.setLayoutParams(layoutParams);
        customFrameLayout.setAnimationType(animationType);
        customFrameLayout.imageIds = imgNames;
        // User-picked images replace the sample images only when there is at least one.
        if (selectedImages != null && selectedImages.size() > 0)
            customFrameLayout.imagePaths = selectedImages;
        // PreviewLayoutListener parses the index back from this tag; for example,
        // "customFrameLayout4" gives 4.
        customFrameLayout.setTag("customFrameLayout" + templateIndex);
        customFrameLayout.setTag(R.string.preview, templates.get(templateIndex).getPreviewResId());

        // Pivot 0,0 makes the later 2× scale grow right and down from the top-left corner.
        customFrameLayout.setPivotX(0);
        customFrameLayout.setPivotY(0);
        rootLayout.addView(customFrameLayout);

        // This transparent, clickable frame is added after the preview, so it sits on top and
        // takes the taps. It forwards its tag, the template index, to onTemplateClick.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.setClickable(true);
        frameLayout.setFocusable(true);
        frameLayout.setTag(templateIndex);

        rootLayout.addView(frameLayout);

        customFrameLayout.setBackgroundColor(0);
        ViewTreeObserver viewTreeObserver = customFrameLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new PreviewLayoutListener(this, customFrameLayout, templates));
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = (int) view.getTag();
                onTemplateClick(categoryIndex, id);
            }
        });

        return rootLayout; // Return the root layout after adding the CustomFrameLayout
    }


    public void onTemplateClick(int categoryId, int position) {
    }

    /**
     * Records the choice and opens the image editor with the template id, an empty category name
     * and the ratio.
     */
    public void openTemplateMaker(int templateId) {
        selectedTemplateId = templateId;
        Intent intent = new Intent(StoriesActivity.this, TemplateImageMakerActivity.class);
        intent.putExtra("templateId", templateId);
        intent.putExtra("categoryName", "");
        intent.putExtra("ratio", ratio);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result opens the editor only if images were returned, a template was chosen and
        // the count matches requiredImageCount. Otherwise an error toast is shown.
        if (requestCode == REQUEST_PICK_IMAGES && data != null) {
            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra("result");
                if (images.size() > 0 && selectedTemplateId != -1 && images.size() == requiredImageCount) {
                    Intent templateIntent = new Intent(this, TemplateImageMakerActivity.class);
                    templateIntent.putStringArrayListExtra("mSelected", images);
                    templateIntent.putExtra("templateId", selectedTemplateId);
                    templateIntent.putExtra("categoryName", "");
                    templateIntent.putExtra("ratio", ratio);
                    startActivity(templateIntent);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show();
            }
        }
        // After the purchase screen, the pending template opens only if the user is now subscribed
        // and the result says it came from "Templates".
        if (requestCode == 1923 && BitmapUtils.isSubscribed(this)) {
            if (data != null && data.getStringExtra("from").equals("Templates")) {
                StoryItem storyItem = templates.get(pendingFrame);
                openTemplateMaker(storyItem.getPosition());
                selectedTemplateId = storyItem.getPosition();
            }
        }
    }
}
