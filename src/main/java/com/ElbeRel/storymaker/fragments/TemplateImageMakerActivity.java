/*
 * Runs an editor screen that builds a story image from a template, fills shaped frames with picked
 * photos, layers text and drawable stickers on top, and writes the result to a PNG. Loading waits
 * for the sticker view's first layout. A background task then reads either a shape template chosen
 * by category name or a stored template with its stickers. The main thread draws the background,
 * divides stored sizes by scaleX and scaleY, and adds frames and stickers. A frame touch starts an
 * image pick, and the decoded result goes into the image holder of the frame at selectedFrameIndex
 * in llLayout. The edit panels call back into this activity, and many callbacks change the current
 * sticker and record an undo step. Saving first checks that every frame holds an image, then
 * captures mSetUpView on a background task and opens the share screen with the file path.
 */
package com.ElbeRel.storymaker.fragments;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ElbeRel.storymaker.AnimationHelper;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.StickerGallery.StickerGalleryActivity;
import com.ElbeRel.storymaker.activities.SubActivity;
import com.ElbeRel.storymaker.adapters.AdapterEditor;
import com.ElbeRel.storymaker.adapters.RecycleViewEditor;
import com.ElbeRel.storymaker.adapters.StickerListAdapter;
import com.ElbeRel.storymaker.database.StoryMakerDatabase;
import com.ElbeRel.storymaker.model.FrameDetails;
import com.ElbeRel.storymaker.model.StoryItem;
import com.ElbeRel.storymaker.shape.ShapeFrameLayout;
import com.ElbeRel.storymaker.shaptemplates.ui.ShapeTemplates;
import com.ElbeRel.storymaker.templates.model.ImageOverlay;
import com.ElbeRel.storymaker.templates.model.StoryTemplate;
import com.ElbeRel.storymaker.templates.model.TemplateCategory;
import com.ElbeRel.storymaker.utils.AutoResizeTextView;
import com.ElbeRel.storymaker.utils.BitmapUtils;
import com.ElbeRel.storymaker.utils.FilterFactory;
import com.ElbeRel.storymaker.utils.GuidelineImageView;
import com.ElbeRel.storymaker.utils.InterstitialAdManager;
import com.ElbeRel.storymaker.utils.TemplateData;
import com.ElbeRel.storymaker.utils.ViewUtils;
import com.ElbeRel.storymaker.widgets.TouchImageView;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.StickerImageInfo;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerTextInfo;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.StickerUtils;

import app.drawable.TextEditPanelBuilder;
import app.drawable.TextEditPanel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Editor screen for one template. When categoryName is set it loads a shape template, otherwise a
 * stored story template, and the user fills its frames with pictures and adds stickers and text
 * before saving a PNG. The overrides further down are the callbacks of TextEditPanel.TextEditListener and f.g.a.DrawableEditPanel.DrawableEditListener.
 */
public class TemplateImageMakerActivity extends androidx.appcompat.app.AppCompatActivity implements TextEditPanel.TextEditListener, f.g.a.DrawableEditPanel.DrawableEditListener {

    /**
     * Views bound by ButterKnife.bind in onCreate; none of them can be used before that call.
     */
    @BindView(R.id.llLayout)
    FrameLayout llLayout;
    @BindView(R.id.mTextView)
    RelativeLayout textInputLayout;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.mMidView)
    RelativeLayout mMidView;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mDrawableEditLayout)
    LinearLayout mDrawableEditLayout;
    @BindView(R.id.mTextEditLayout)
    LinearLayout mTextEditLayout;
    @BindView(R.id.btn_deleteImage)
    ImageView btn_deleteImage;
    @BindView(R.id.btn_Up)
    ImageButton btn_Up;
    @BindView(R.id.mSetUpView)
    RelativeLayout mSetUpView;
    @BindView(R.id.mBottomViewLayout)
    RelativeLayout mBottomViewLayout;
    @BindView(R.id.mRecycleViewColor)
    RecyclerView mRecycleViewColor;
    @BindView(R.id.mRecycleViewBg)
    RecyclerView mRecycleViewBg;
    @BindView(R.id.mRecycleViewFilter)
    RecyclerView mRecycleViewFilter;
    @BindView(R.id.bg_Image)
    ImageView bg_Image;
    @BindView(R.id.mBottom)
    RelativeLayout mBottom;
    @BindView(R.id.mBgLayout)
    LinearLayout mBgLayout;
    @BindView(R.id.mFilterLayout)
    RelativeLayout mFilterLayout;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mSave)
    ImageView mSave;
    @BindView(R.id.btn_gridLine)
    ImageView btn_gridLine;
    @BindView(R.id.btn_layControls)
    ImageView btn_layControls;
    @BindView(R.id.lay_color)
    LinearLayout lay_color;

    /**
     * Labels of the background and colour headers; selectTopTab makes the one whose id matches
     * white and greys the other.
     */
    private TextView[] topTabs = new TextView[2];
    /**
     * Built in onCreate with this activity as its listener, so its controls end up in the text
     * callbacks below.
     */
    private TextEditPanel textEditFragment = null;
    private f.g.a.DrawableEditPanel drawableEditFragment = null;
    /**
     * Bottom tab icons, each paired with the label at the same index in tabLabels. A text sticker
     * click lights img3_, a drawable sticker click lights img2_, and the background button lights
     * img1_.
     */
    private ImageView[] tabIcons = new ImageView[3];
    private TextView[] tabLabels = new TextView[3];
    AdapterEditor bgAdapter;
    AdapterEditor colorAdapter;
    /**
     * Last chosen background colour. It is also the colour the picker dialog opens with.
     */
    private int backgroundColor = Color.WHITE;
    /**
     * True while mEditText holds the text of an existing sticker, set by onEditText or a double
     * tap. mDone then rewrites that sticker instead of adding one, and mCross or mDone resets it
     * to false.
     */
    private boolean isEditingText = false;
    /**
     * Index of the last applied filter, taken from the clicked filter row's tag.
     */
    private int selectedFilterIndex = 0;
    /**
     * Position in llLayout of the frame last touched. onActivityResult and the delete button read
     * the frame at this position. This works because each frame's tag is the frameCount value at
     * the moment it was added to llLayout.
     */
    private int selectedFrameIndex;
    /**
     * Whether the user turned the grid on. While it is false, clearStickerSelection,
     * onStickerClicked and drag end hide the guideline view.
     */
    private boolean gridVisible = false;
    private Animation slideUpAnimation;
    private Animation slideDownAnimation;
    /**
     * Template id from the intent. Stored templates use it as a database id, and shape templates
     * use it as an index into the category's list.
     */
    private int templateId = -1;
    /**
     * Empty selects the stored template path when loading; any other value selects the shape
     * template path.
     */
    String categoryName = "";
    ProgressDialog progressDialog = null;
    /**
     * Aspect ratio text in "w:h" form. The value "0" makes setupBackground and loadStickers skip
     * all scaling.
     */
    String ratio;
    /**
     * Box the canvas is fitted into, filled in onCreate from the display size.
     */
    int screenWidth, screenHeight;
    /**
     * Stored template width divided by the fitted on-screen width; loadStickers and addFrameView
     * divide stored sizes and positions by it. Example: a 1080 wide template fitted to 540 gives
     * 2.0, so a stored x of 300 is placed at 150.
     */
    float scaleX;
    float scaleY;
    Bitmap watermarkBitmap;
    /**
     * Restored template entries, keyed by their stored order key. A value is either a StickerImageInfo or a StickerTextInfo.
     */
    HashMap<Integer, Object> stickerMap;
    /**
     * Set from the loaded template, and set to "Color" after any colour pick.
     */
    String backgroundType;
    String backgroundValue = "";
    /**
     * Count of frames added so far. Each new frame takes it as its tag before it is incremented,
     * so tags run 0, 1, 2 in the order frames join llLayout.
     */
    int frameCount = 0;
    ViewUtils imageSaver;
    /**
     * Gates each watermark step: showing the overlay, hiding it before capture, stamping it into
     * the saved bitmap and showing it again after saving.
     */
    boolean showWatermarkFlag = true;
    private GuidelineImageView guidelineView;

    /**
     * Image view and decoded bitmap of the frame last touched inside its shape. Filters are always
     * applied to selectedBitmap, so choosing a second filter replaces the first instead of
     * stacking on it.
     */
    TouchImageView selectedImageView;
    Bitmap selectedBitmap;
    /**
     * Sticker from the last onStickerClicked; onStickerTouchedDown compares against it.
     */
    Sticker selectedSticker;
    boolean stickerAlreadySelected = false;
    private RelativeLayout watermarkLayout;
    private ImageView watermarkImage;
    private AutoResizeTextView watermarkText;
    /**
     * Loaded in showWatermark; toggleWatermarkAnimation swaps which watermark view each animator
     * targets.
     */
    private AnimatorSet watermarkOutAnimator;
    private AnimatorSet watermarkInAnimator;
    /**
     * Which pair of targets the next toggleWatermarkAnimation call uses; each call flips it.
     */
    private boolean isWatermarkToggled = false;
    /**
     * Container of the layers list, shown and hidden by sliding it along X.
     */
    public FrameLayout layContainer;
    public ListFragment layControlsFragment;

    /**
     * Acts only when a frame image is selected; otherwise it just shows an error toast. The
     * clicked view's tag carries the filter index, which both highlights the row and chooses the
     * filter.
     */
    private View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (selectedImageView != null && selectedBitmap != null) {
                int filterIndex = (int) view.getTag();

                // Update RecyclerView selection
                RecycleViewEditor adapter = (RecycleViewEditor) mRecycleViewFilter.getAdapter();
                // Setting the adapter's position and redrawing all rows moves the highlight to the
                // tapped filter.
                adapter.selectedPosition = filterIndex;
                adapter.notifyDataSetChanged();

                selectedFilterIndex = filterIndex;
                applyFilter(selectedFilterIndex, selectedBitmap, selectedImageView);
            } else {
                Toast.makeText(TemplateImageMakerActivity.this, getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Created lazily by showExitDialog the first time the back press reaches the exit step, and
     * reused afterwards.
     */
    androidx.appcompat.app.AlertDialog exitDialog = null;

    /**
     * Called from many touch and click paths; it does nothing when the button is already GONE.
     */
    private void hideDeleteButton() {
        if (btn_deleteImage.getVisibility() != View.GONE) {
            btn_deleteImage.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the filter, text, drawable and background panels and the bottom bar. It also makes the
     * guideline view visible. Every caller then runs clearStickerSelection, which hides it again
     * unless the grid is on, so the guidelines stay only when the grid toggle is set.
     */
    private void hideAllEditors() {
        mFilterLayout.setVisibility(View.GONE);
        mTextEditLayout.setVisibility(View.GONE);
        mDrawableEditLayout.setVisibility(View.GONE);
        mBgLayout.setVisibility(View.GONE);

        if (guidelineView.getVisibility() == View.GONE) {
            guidelineView.setVisibility(View.VISIBLE);
        }
        mBottom.setVisibility(View.GONE);
    }

    /**
     * Draws the stored template's background at the fitted canvas size and records the background
     * type and value. When ratio is "0", the sizes stay 0, the bitmap scales stay 1 and scaleX and
     * scaleY keep their earlier values.
     */
    private void setupBackground(StoryItem storyItem) {
        backgroundType = storyItem.getBackgroundType();
        backgroundValue = storyItem.getBackgroundValue();
        int resizedWidth = 0;
        int resizedHeight = 0;
        float bitmapScaleX = 1.0F;
        float bitmapScaleY = 1.0F;
        // Only a real ratio sets scaleX and scaleY, which loadStickers later divides by under the
        // same check.
        if (!ratio.equals("0")) {
            String[] res = ratio.split(":");
            int ratioWidth = Integer.parseInt(res[0]);
            int ratioHeight = Integer.parseInt(res[1]);
            Point point = new Point(ratioWidth, ratioHeight);
            // The ratio is fitted into the screen box. Example: if the fit gives 540 by 960 and
            // the stored template is 1080 by 1920, both scales come out as 2.0.
            point = ViewUtils.fitSizeWithinBounds(point, new Point(screenWidth, screenHeight));
            scaleX = (float) storyItem.getWidth() / (float) point.x;
            scaleY = (float) storyItem.getHeight() / (float) point.y;
            resizedWidth = point.x;
            resizedHeight = point.y;
            bitmapScaleX = scaleX;
            bitmapScaleY = scaleY;
        }
        // stickerMap is passed so the background helper can read the restored entries too.
        Bitmap bitmap = BitmapUtils.createBackgroundBitmap(resizedWidth, resizedHeight, TemplateImageMakerActivity.this, backgroundType, backgroundValue, screenWidth, screenHeight, stickerMap, storyItem.getFrameName(), storyItem.getBackgroundColor(), storyItem.getBgGradient(), bitmapScaleX, bitmapScaleY);
        // Runs as a posted runnable on the UI thread after the current work. The canvas params
        // take the bitmap's size, and showWatermark then reads mSetUpView's width and height.
        mSetUpView.post(new Runnable() {
            public void run() {
                ViewGroup.LayoutParams params = mSetUpView.getLayoutParams();
                params.width = bitmap.getWidth();
                params.height = bitmap.getHeight();
                // Clears any tint left by an earlier colour pick so the new bitmap shows as drawn.
                bg_Image.setColorFilter(null);
                bg_Image.setImageBitmap(bitmap);
                showWatermark();
            }
        });
    }

    /**
     * Adds a full-size touch image view holding the picked bitmap into a frame's image holder. The
     * touch listener acts only on ACTION_DOWN and returns true for every event.
     */
    private void addImageLayer(Bitmap bitmap, FrameLayout frame) {
        TouchImageView imageView = new TouchImageView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        imageView.setLayoutParams(params);
        frame.addView(imageView);
        imageView.setImageBitmap(bitmap);
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        float x = event.getX();
                        float y = event.getY();
                        // Closing the panels and clearing sticker selection first means a frame
                        // touch never leaves a sticker editor open.
                        hideAllEditors();
                        clearStickerSelection();
                        // The chain is the image view, then its holder, then the
                        // ShapeFrameLayout. frame below is that same ShapeFrameLayout, read as a
                        // FrameLayout so its tag can give the frame index.
                        FrameLayout holder = (FrameLayout) v.getParent();
                        // Clears the holder's foreground on each touch.
                        holder.setForeground(null);
                        ShapeFrameLayout shapeLayout = (ShapeFrameLayout) holder.getParent();
                        // A nonzero pixel of the frame's shape bitmap at the touch point counts as
                        // inside, and a fully transparent pixel (0) counts as outside. The image
                        // view fills the holder, which has the frame's size, so touch coordinates
                        // line up with the shape bitmap.
                        boolean insideShape = shapeLayout.getShapBitmap().getPixel((int) x, (int) y) != 0;
                        // Inside the shape, the image takes touches and becomes the target for
                        // filters and deletion. Outside it, touch is turned off for this image.
                        if (insideShape) {
                            imageView.setTouchEnable(true);
                            FrameLayout frame = (FrameLayout) holder.getParent();
                            selectedFrameIndex = (int) frame.getTag();
                            // Only the filter panel is opened here; the text panel is closed
                            // explicitly.
                            mFilterLayout.setVisibility(View.VISIBLE);
                            mTextEditLayout.setVisibility(View.GONE);
                            selectedImageView = imageView;
                            // This is the bitmap captured when the layer was made, so later
                            // filters start from the unfiltered picture.
                            selectedBitmap = bitmap;
                            if (btn_deleteImage.getVisibility() != View.VISIBLE) {
                                btn_deleteImage.setVisibility(View.VISIBLE);
                            }
                        } else {
                            imageView.setTouchEnable(false);
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * When showWatermarkFlag is set, puts the watermark at the canvas's bottom-right corner and
     * starts the image and text swapping. Otherwise it stops the layout's animation and hides it.
     */
    private void showWatermark() {
        if (showWatermarkFlag) {
            // Sized from the current canvas width, so this must run after the canvas has been laid
            // out; setupBackground calls it from its posted runnable.
            watermarkBitmap = BitmapUtils.createWatermark(
                    TemplateImageMakerActivity.this,
                    mSetUpView.getWidth(),
                    1.0f);

            watermarkImage.setImageBitmap(watermarkBitmap);
            watermarkLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(watermarkBitmap.getWidth(), watermarkBitmap.getHeight());
            watermarkLayout.setLayoutParams(params);
            // Example: a 1000 px canvas, a 200 px watermark and a 16 px margin give x = 1000 - 200
            // - 16 = 784. y is found the same way from the heights.
            watermarkLayout.setX(mSetUpView.getWidth() - watermarkBitmap.getWidth() - getResources().getDimension(R.dimen.pir_watermark_margin));
            watermarkLayout.setY(mSetUpView.getHeight() - watermarkBitmap.getHeight() - getResources().getDimension(R.dimen.pir_watermark_margin));
            watermarkText.setText(getResources().getString(R.string.tap_to_remove));

            // Fresh animator sets are inflated on every call, so each showWatermark starts a new
            // cycle.
            watermarkOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.out_animation);
            watermarkInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.in_animation);

            watermarkInAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Each time the in-animation ends, a swap is posted 1000 ms later. The image
                    // and the text therefore keep alternating after the first toggle.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            toggleWatermarkAnimation();
                        }
                    }, 1000);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            toggleWatermarkAnimation();
        } else {
            // Clearing the animation before hiding stops any running view animation on the layout.
            watermarkLayout.clearAnimation();
            watermarkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces whatever is in lay_container, under the tag "fragment".
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.lay_container, fragment, "fragment");
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content view and ButterKnife binding come first, since all later steps use the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_image_maker_fragment);
        ButterKnife.bind(this);
        imageSaver = new ViewUtils();
        // Only the call is made here; the returned manager is not kept.
        InterstitialAdManager.getInstance(getApplicationContext());

        // Each panel builds its own view, and that view is then added to the matching edit layout.
        // This activity is passed as the listener, so the panel controls call the overrides below.
        textEditFragment = TextEditPanelBuilder.with(this, this).build();
        textEditFragment.createView();

        drawableEditFragment = f.g.a.DrawableEditPanelBuilder.with(this, this).build();
        drawableEditFragment.createView();

        mTextEditLayout.addView(textEditFragment.getView());
        mDrawableEditLayout.addView(drawableEditFragment.getView());

        // Guideline view used for grid and centre alignment hints.
        guidelineView = findViewById(R.id.guidelines);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // The fitting box is the full display width by the display height less R.dimen.h_100.
        screenHeight = (int) (height - getResources().getDimension(R.dimen.h_100));
        // Set before the watermark views are looked up; the check further down then hides the
        // watermark layout.
        showWatermarkFlag = false;
        watermarkLayout = findViewById(R.id.watermark_rel);
        watermarkImage = findViewById(R.id.watermark_image);
        watermarkText = findViewById(R.id.watermark_text);

        // Must run before setupStickerView, whose layout listener reads categoryName and
        // templateId. Without extras, the fields keep their defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            templateId = extras.getInt("templateId");
            categoryName = extras.getString("categoryName");
            ratio = extras.getString("ratio");
        }

        // Tab arrays are filled here, before any selectTopTab or selectBottomTab call reads them.
        topTabs[0] = findViewById(R.id.txt_background);
        topTabs[1] = findViewById(R.id.txt_color);
        tabIcons[0] = findViewById(R.id.img1_);
        tabIcons[1] = findViewById(R.id.img2_);
        tabIcons[2] = findViewById(R.id.img3_);
        tabLabels[0] = findViewById(R.id.txt1_);
        tabLabels[1] = findViewById(R.id.txt2_);
        tabLabels[2] = findViewById(R.id.txt3_);

        slideUpAnimation = AnimationHelper.slideUp(this);
        slideDownAnimation = AnimationHelper.slideDown(this);

        // Horizontal filter strip; clicks go to filterClickListener.
        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecycleViewFilter.setLayoutManager(filterLayoutManager);
        mRecycleViewFilter.setAdapter(new RecycleViewEditor(this, TemplateData.filters, filterClickListener));

        // Registers the sticker callbacks and defers template loading to the first layout pass.
        setupStickerView();

        // Touching the area around the canvas closes editors, clears selection, greys all bottom
        // tabs and hides the delete button. It returns false so the event is not consumed.
        mMidView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideAllEditors();
                clearStickerSelection();
                selectBottomTab(0);
                hideDeleteButton();
                return false;
            }
        });

        findViewById(R.id.colorPicker_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A picked colour tints bg_Image with a colour filter rather than replacing its
                // bitmap, and clears backgroundValue. Cancel changes nothing.
                new yuku.ambilwarna.AmbilWarnaDialog(TemplateImageMakerActivity.this, backgroundColor, new yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
                        backgroundType = "Color";
                        backgroundColor = color;
                        backgroundValue = "";
                        bg_Image.setColorFilter(color);
                    }

                    @Override
                    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
                    }
                }).show();
            }
        });

        lay_color = findViewById(R.id.lay_color);

        LinearLayoutManager bgLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecycleViewBg.setLayoutManager(bgLayoutManager);
        bgAdapter = new AdapterEditor(this, TemplateData.backgrounds, AdapterEditor.EditorMode.BG);
        bgAdapter.setOnItemClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int selectedPosition = (int) v.getTag();
                // Background entries are drawable resource names; getIdentifier resolves them at
                // run time and returns 0 when no drawable has that name.
                int resID = getResources().getIdentifier(TemplateData.backgrounds[selectedPosition], "drawable", getPackageName());
                // Clearing the colour filter first stops an earlier colour pick from tinting the
                // new picture.
                bg_Image.setColorFilter(null);
                bg_Image.setImageResource(resID);
            }
        });
        mRecycleViewBg.setAdapter(bgAdapter);

        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecycleViewColor.setLayoutManager(colorLayoutManager);
        colorAdapter = new AdapterEditor(this, TemplateData.colors, AdapterEditor.EditorMode.COLOR);
        colorAdapter.setOnItemClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int selectedPosition = (int) v.getTag();
                backgroundType = "Color";
                // Colour entries are parsed with Color.parseColor, which accepts strings such as
                // "#FF0000" and throws IllegalArgumentException for malformed ones.
                backgroundColor = Color.parseColor(TemplateData.colors[selectedPosition]);
                backgroundValue = "";
                bg_Image.setColorFilter(backgroundColor);
            }
        });
        mRecycleViewColor.setAdapter(colorAdapter);

        RelativeLayout bgHeader = findViewById(R.id.bgHeader);
        // The two headers work as tabs: each one highlights its own label, shows its list and
        // hides the other list.
        bgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTopTab(R.id.txt_background);
                mRecycleViewBg.setVisibility(View.VISIBLE);
                lay_color.setVisibility(View.GONE);
            }
        });
        RelativeLayout colorHeader = findViewById(R.id.colorHeader);
        colorHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTopTab(R.id.txt_color);
                mRecycleViewBg.setVisibility(View.GONE);
                lay_color.setVisibility(View.VISIBLE);
            }
        });
        // Hides the watermark layout at start-up while showWatermarkFlag is false; any exception
        // is printed.
        if (!showWatermarkFlag) {
            try {
                watermarkLayout.clearAnimation();
                watermarkLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        layContainer = findViewById(R.id.lay_container);
        // Layers list for the side panel; its rows report taps and deletes by row index.
        layControlsFragment = new ListFragment();
        layControlsFragment.setItemListener(new StickerListAdapter.OnStickerActionListener() {
            @Override
            public void onSelectionClicked(final int row) {
                if (layContainer.getVisibility() == View.VISIBLE) {
                    // Slides the panel left by its right edge over 200 ms. The posted runnable
                    // waits the same 200 ms, then hides the panel, shows the layers button and
                    // selects the sticker.
                    layContainer.animate()
                            .translationX(-layContainer.getRight())
                            .setDuration(200)
                            .setInterpolator(new AccelerateInterpolator())
                            .start();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            layContainer.setVisibility(View.GONE);
                            btn_layControls.setVisibility(View.VISIBLE);
                            // Example: with three stickers, row 0 maps to index 2 and row 2 maps
                            // to index 0.
                            List<Sticker> stickers = stickerView.getStickerListWithoutShape();
                            // row is a row of the layers list, which shows the newest sticker
                            // first. onDeleteClicked maps its row the same way.
                            Sticker sticker = stickers.get(stickers.size() - 1 - row);
                            // Both branches make the same call, so only drawable and text stickers
                            // get selected and any other kind is left alone.
                            if (sticker instanceof DrawableSticker) {
                                stickerView.selectSticker(sticker);
                            } else if (sticker instanceof TextSticker) {
                                stickerView.selectSticker(sticker);
                            }
                        }
                    }, 200);
                }
            }

            @Override
            public void onDeleteClicked(int row) {
                // Deleting leaves the panel open, unlike a selection.
                List<Sticker> stickers = stickerView.getStickerListWithoutShape();
                Sticker sticker = stickers.get(stickers.size() - 1 - row);
                stickerView.remove(sticker);
            }
        });
        // The fragment gets the sticker view, its own container and the layers button, so it can
        // list stickers and hide itself.
        layControlsFragment.setStickerViews(stickerView, layContainer, btn_layControls);
        showFragment(layControlsFragment);
        btn_layControls.setColorFilter(getResources().getColor(R.color.black));
        ImageView btnUndo = findViewById(R.id.btn_Undo);
        // Undo and redo step through the sticker view's history, which is reset just before the
        // template loads. Each also hides the image delete button.
        btnUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerView.undo();
                hideDeleteButton();
            }
        });
        ImageView btnRedo = findViewById(R.id.btn_Redo);
        btnRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerView.redo();
                hideDeleteButton();
            }
        });
    }

    /**
     * Swaps the toggle icon to the down arrow, shows the bottom layout and plays the slide-up on
     * mBottom.
     */
    private void showBottomView() {
        btn_Up.setBackgroundResource(R.drawable.textlib_down);
        mBottomViewLayout.setVisibility(View.VISIBLE);
        mBottom.startAnimation(slideUpAnimation);
    }

    /**
     * Plays the slide-down on mBottom and sets the bottom layout GONE in the same call.
     */
    private void hideBottomView() {
        btn_Up.setBackgroundResource(R.drawable.textlib_up);
        mBottom.startAnimation(slideDownAnimation);
        mBottomViewLayout.setVisibility(View.GONE);
    }

    /**
     * Adds a new text sticker from mEditText at the default text size, centred in the sticker
     * view. In the size checks, only the first branch that matches changes anything.
     */
    private void addTextSticker() {


        int width = (int) this.getResources().getDimension(R.dimen.text_sticker_width);
        int height = (int) this.getResources().getDimension(R.dimen.text_sticker_height);

        if (width > stickerView.getWidth()) {
            width = stickerView.getWidth();
        } else if (height > stickerView.getHeight()) {
            height = stickerView.getHeight();
        } else if (width > stickerView.getWidth() && height > stickerView.getHeight()) {
            width = stickerView.getWidth();
            height = stickerView.getHeight();
        }

        // Integer division happens before the float conversion. Example: a view 1000 by 1600 and a
        // sticker 601 by 200 give X = 500 - 300 = 200 and Y = 800 - 100 = 700.
        float X = stickerView.getWidth() / 2 - width / 2;
        float Y = stickerView.getHeight() / 2 - height / 2;

        // Newlines become spaces, so "a\nb" is stored as "a b".
        String text = mEditText.getText().toString().replaceAll("\n", " ");

        StickerTextInfo textInfo = new StickerTextInfo();

        textInfo.setStickerType("Text");
        textInfo.setText(text);
        textInfo.setX(X);
        textInfo.setY(Y);
        textInfo.setWidth(width);
        textInfo.setHeight(height);

        //setStyle
        textInfo.setFontName(com.ElbeRel.storymaker.models.FontPaths.paths.get(3));
        // Defaults: black text with opacity 255, black shadow with value 0, background colour and
        // opacity 0, gravity "C" and style "0".
        textInfo.setTextColor(Color.BLACK);
        textInfo.setTextTexture("");
        textInfo.setTextOpacity(255);
        textInfo.setShadowColor(Color.BLACK);
        textInfo.setShadowValue(0);
        textInfo.setBgColor(0);
        textInfo.setBgOpacity(0);
        textInfo.setGravity("C");
        textInfo.setTextStyle("0");

        // No flip and zero scale or rotation on any axis.
        textInfo.setFlip(false);
        textInfo.setScale(0);
        textInfo.setRotation(0);
        textInfo.setXRotate(0);
        textInfo.setYRotate(0);
        textInfo.setZRotate(0);
        textInfo.setField1("UnLock");

        // The start point is the top-left corner just computed.
        PointF pointF = new PointF();
        pointF.x = X;
        pointF.y = Y;

        TextSticker sticker = new TextSticker(this, textInfo);
        stickerView.addSticker(sticker, pointF, width, height, 0);
    }

    /**
     * Draws a shape template's background. Unlike setupBackground it has no "0" case: the ratio is
     * always parsed and fitted, and scaleX and scaleY always come from the template size. It does
     * not start the watermark.
     */
    private void loadShapeBackground(StoryTemplate templateBackground, ArrayList<ImageOverlay> stickerList) {
        backgroundType = templateBackground.getBackgroundType();
        int resizedWidth = 0;
        int resizedHeight = 0;
        // parseAspectRatio supplies the width and height parts as a two-element array.
        int[] ratioArr = ViewUtils.parseAspectRatio(ratio);
        Point point = new Point(ratioArr[0], ratioArr[1]);
        point = ViewUtils.fitSizeWithinBounds(point, new Point(screenWidth, screenHeight));
        scaleX = (float) templateBackground.getWidth() / (float) point.x;
        scaleY = (float) templateBackground.getHeight() / (float) point.y;
        resizedWidth = point.x;
        resizedHeight = point.y;
        Bitmap bitmap = BitmapUtils.createColorTemplateBitmap(resizedWidth,
                resizedHeight,
                TemplateImageMakerActivity.this,
                backgroundType,
                screenWidth,
                screenHeight,
                stickerList,
                templateBackground.getFrameName(),
                templateBackground.getBackgroundColor(),
                scaleX,
                scaleY);
        // Posted so the bitmap and canvas size are applied on the UI thread after this call
        // returns.
        mSetUpView.post(new Runnable() {
            public void run() {
                ViewGroup.LayoutParams params = mSetUpView.getLayoutParams();
                params.width = bitmap.getWidth();
                params.height = bitmap.getHeight();
                bg_Image.setColorFilter(null);
                bg_Image.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Adds a drawable sticker of the given path and type as a square, centred in the sticker view.
     * In the size checks, only the first branch that matches changes anything.
     */
    private void addDrawableSticker(String stickerName, String stickerType) {

        // drawable stickers are square
        int width = (int) this.getResources().getDimension(R.dimen.drawable_sticker_width1);

        if (width > stickerView.getWidth()) {
            width = stickerView.getWidth();
        } else if (width > stickerView.getHeight()) {
            width = stickerView.getHeight();
        } else if (width > stickerView.getWidth() && width > stickerView.getHeight()) {
            if (stickerView.getWidth() < stickerView.getHeight()) {
                width = stickerView.getWidth();
            } else {
                width = stickerView.getHeight();
            }
        }

        // Same centring as text, using width for both axes. Example: a view 1000 by 1600 and size
        // 300 give X = 350 and Y = 650.
        float X = (float) ((stickerView.getWidth() / 2) - (width / 2));
        float Y = (float) ((stickerView.getHeight() / 2) - (width / 2));

        StickerImageInfo drawableInfo = new StickerImageInfo();
        drawableInfo.setStickerType(stickerType);
        drawableInfo.setStickerPath(stickerName);
        drawableInfo.setX(X);
        drawableInfo.setY(Y);
        drawableInfo.setWidth(width);
        drawableInfo.setHeight(width);

        //setStyle
        drawableInfo.setState(0);
        // Defaults: state 0, hue 0, opacity 255, scale 1 and rotation 0; the sticker type is also
        // written to field2.
        drawableInfo.setHue(0);
        drawableInfo.setOpacity(255);
        drawableInfo.setScale(1.0f);
        drawableInfo.setRotation(0);
        drawableInfo.setField2(stickerType);

        PointF pointF = new PointF();
        pointF.x = drawableInfo.getX();
        pointF.y = drawableInfo.getY();

        DrawableSticker sticker = new DrawableSticker(this, drawableInfo);
        // Added with the info's own size and rotation.
        stickerView.addSticker(sticker, pointF, drawableInfo.getWidth(), drawableInfo.getHeight(), drawableInfo.getRotation());
    }

    /**
     * Adds a sticker from stored info. When textInfo is non-null the text path wins; otherwise
     * drawableInfo must be non-null.
     */
    private void restoreSticker(StickerImageInfo drawableInfo, StickerTextInfo textInfo) {

        Sticker sticker;
        PointF pointF = new PointF();

        if (textInfo != null) {

            pointF.x = textInfo.getX();
            pointF.y = textInfo.getY();
            TextSticker textSticker = new TextSticker(TemplateImageMakerActivity.this, textInfo);
            sticker = textSticker;
            // The text is re-fitted before the sticker is added, so it is sized for the stored
            // box.
            textSticker.resizeText();
            stickerView.addSticker(sticker, pointF, textInfo.getWidth(), textInfo.getHeight(), textInfo.getRotation());
        } else {

            pointF.x = drawableInfo.getX();
            pointF.y = drawableInfo.getY();
            sticker = new DrawableSticker(TemplateImageMakerActivity.this, drawableInfo);
            stickerView.addSticker(sticker, pointF, drawableInfo.getWidth(), drawableInfo.getHeight(), drawableInfo.getRotation());
        }
    }

    /**
     * Same as restoreSticker, except drawables are locked when lock equals "Locked" exactly and
     * unlocked for any other non-null value. lock is read only on the drawable path.
     */
    private void restoreStickerWithLock(StickerImageInfo drawableInfo, StickerTextInfo textInfo, String lock) {

        Sticker sticker;
        PointF pointF = new PointF();

        if (textInfo != null) {

            pointF.x = textInfo.getX();
            pointF.y = textInfo.getY();
            TextSticker textSticker = new TextSticker(TemplateImageMakerActivity.this, textInfo);
            sticker = textSticker;
            textSticker.resizeText();
            stickerView.addSticker(sticker, pointF, textInfo.getWidth(), textInfo.getHeight(), textInfo.getRotation());
        } else {

            pointF.x = drawableInfo.getX();
            pointF.y = drawableInfo.getY();
            sticker = new DrawableSticker(TemplateImageMakerActivity.this, drawableInfo);
            ((DrawableSticker) sticker).setLocked(lock.equals("Locked"));
            stickerView.addSticker(sticker, pointF, drawableInfo.getWidth(), drawableInfo.getHeight(), drawableInfo.getRotation());
        }
    }

    private void trackEditAction(String action) {

    }

    /**
     * Adds one shaped frame to llLayout from either a stored SHAPE sticker or a shape template
     * overlay. The frame holds a grey placeholder with a plus icon as child 0 and an empty image
     * holder as child 1. A touch inside the shape opens the image picker.
     */
    private void addFrameView(StickerImageInfo drawableSticker, ImageOverlay imageOverlay) {
        float posX;
        float posY;
        int width;
        int height;
        float rotation;
        int shapeResId;
        // Stored stickers arrive already divided by the scales in loadStickers, so their values
        // are used as they are.
        if (drawableSticker != null) {
            posX = drawableSticker.getX();
            posY = drawableSticker.getY();
            width = drawableSticker.getWidth();
            height = drawableSticker.getHeight();
            rotation = drawableSticker.getRotation();
            shapeResId = getResources().getIdentifier(drawableSticker.getStickerPath(), "drawable", getPackageName());
        } else {
            // Overlay values are at template size and are divided here. Example: with scaleX 2.0,
            // an overlay at x 400 that is 600 wide becomes x 200 and 300 wide.
            posX = (float) imageOverlay.getX() / scaleX;
            posY = (float) imageOverlay.getY() / scaleY;
            width = (int) ((float) imageOverlay.getWidth() / scaleX);
            height = (int) ((float) imageOverlay.getHeight() / scaleY);
            rotation = imageOverlay.getRotation();
            shapeResId = getResources().getIdentifier(imageOverlay.getImageName(), "drawable", getPackageName());
        }

        // Position is truncated to whole pixels.
        FrameDetails frameDetails = new FrameDetails((int) posX,
                (int) posY,
                width,
                height,
                rotation);
        final ShapeFrameLayout frame = new ShapeFrameLayout(this);
        // Tag is the frame's index in llLayout, later read back into selectedFrameIndex.
        frame.setTag(frameCount);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(frameDetails.width, frameDetails.height);
        params.width = frameDetails.width;
        params.height = frameDetails.height;
        frame.setX(frameDetails.posX);
        frame.setY(frameDetails.posY);
        frame.setRotation(frameDetails.rotation);
        frame.invalidate();
        frame.setLayoutParams(params);
        // The shape comes from a drawable resource looked up by name; getIdentifier gives 0 when
        // no drawable has that name.
        frame.setDrawable(shapeResId);
        ImageView addImage = new ImageView(this);
        // The plus icon size is dpToPx(30) divided by 300/width, which is dpToPx(30) × width /
        // 300. Example: a 600 px frame gives scale 0.5, so the icon is twice dpToPx(30); a 150 px
        // frame gives half of it.
        float scale = 300f / (float) frameDetails.width;

        float imageHeight = StickerUtils.dpToPx(this, 30f) / scale;
        float imageWidth = StickerUtils.dpToPx(this, 30f) / scale;

        ViewGroup.LayoutParams plusImageParams = new ViewGroup.LayoutParams(
                Math.round(imageHeight),
                Math.round(imageWidth));

        // The icon is centred in the frame, and width / 2 uses integer division.
        addImage.setX(frameDetails.width / 2 - imageHeight / 2);
        addImage.setY(frameDetails.height / 2 - imageWidth / 2);
        addImage.setLayoutParams(plusImageParams);

        // Grey placeholder with the plus icon, added first so it is child 0 under the image
        // holder.
        FrameLayout placeholder = new FrameLayout(this);
        placeholder.setLayoutParams(new ViewGroup.LayoutParams(frameDetails.width, frameDetails.height));
        placeholder.setBackgroundColor(Color.GRAY);
        frame.addView(placeholder);

        placeholder.addView(addImage);
        addImage.setBackgroundResource(R.drawable.plus);

        // holder for the picked image (child index 1)
        FrameLayout imageHolder = new FrameLayout(this);
        imageHolder.setLayoutParams(new ViewGroup.LayoutParams(frameDetails.width, frameDetails.height));
        frame.addView(imageHolder);
        // Every frame is added to llLayout in creation order, which keeps tags equal to child
        // positions.
        llLayout.addView(frame);

        frame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hideAllEditors();
                        clearStickerSelection();
                        hideDeleteButton();
                        // Same shape test as for images: only a nonzero shape pixel starts the
                        // pick. Request code 1907 is matched in onActivityResult.
                        boolean insideShape = frame.getShapBitmap().getPixel((int) event.getX(), (int) event.getY()) != 0;
                        if (insideShape) {
                            selectedFrameIndex = (int) frame.getTag();
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_PICK);
                            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_Picture).toString()), 1907);
                        }
                        break;
                }
                return true;
            }
        });
        // Incremented after the tag is set, so the next frame gets the next index.
        frameCount++;
    }

    /**
     * Hides the soft keyboard for the focused view of the given context, which is cast to
     * Activity. Any exception, including a failed cast, is printed and ignored.
     */
    void hideKeyboard(Context context) {
        try {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (((Activity) context).getCurrentFocus() != null && ((Activity) context).getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the current sticker's centre with the view's centre, allowing 5 px on each axis.
     * Example: a 1000 px wide view gives a vertical hint only for x strictly between 495 and 505.
     */
    private void updateGuidelines() {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null) {
            float width = stickerView.getWidth();
            float height = stickerView.getHeight();

            PointF center = sticker.getCenterPoint();
            int x = (int) center.x;
            int y = (int) center.y;

            // The tolerance bounds are strict, so a centre exactly 5 px away does not count as
            // aligned.
            final int lim = 5;

            boolean isXAxisAligned = (x > width / 2 - lim) && (x < width / 2 + lim);
            boolean isYAxisAligned = (y > height / 2 - lim) && (y < height / 2 + lim);

            if (isXAxisAligned && isYAxisAligned) {
                guidelineView.showGuidelines(true, true);
            } else if (isXAxisAligned) {
                guidelineView.showGuidelines(true, false);
            } else if (isYAxisAligned) {
                guidelineView.showGuidelines(false, true);
            } else {
                guidelineView.showGuidelines(false, false);
            }
        }
    }

    /**
     * The panel's size value is truncated to int, so 48.9 resizes to 48.
     */
    @Override
    public void onDrawableSizeChanged(double fontSize) {
        Sticker currSticker = stickerView.getCurrentSticker();
        if (currSticker != null && currSticker instanceof DrawableSticker) {
            DrawableSticker drawableSticker = (DrawableSticker) currSticker;
            drawableSticker.resize((int) fontSize);
            stickerView.invalidateSticker(drawableSticker);
            stickerView.recordStep(currSticker, false);
        }
    }

    /**
     * Camera writes an X-axis rotation into the sticker's matrix, replacing its previous contents.
     * preTranslate moves the centre to the origin before the rotation and postTranslate moves it
     * back, so the tilt pivots on the sticker's centre.
     */
    @Override
    public void onDrawableTiltChanged(float rotation) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof DrawableSticker) {
            PointF center = current.getCenterPoint();
            Camera camera = new Camera();
            camera.save();
            camera.rotateX(rotation);
            camera.getMatrix(current.getMatrix());
            camera.restore();
            current.getMatrix().preTranslate(-center.x, -center.y);
            current.getMatrix().postTranslate(center.x, center.y);
            stickerView.invalidateSticker(current);
            stickerView.invalidate();
        }
    }

    /**
     * Works on any current sticker, text or drawable.
     */
    @Override
    public void onRotateLeft() {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null) {
            // Each call turns the sticker 2 degrees the other way from onRotateRight().
            float degrees = current.getRotation();
            degrees -= 2f;
            current.setRotation(degrees);
            stickerView.invalidateSticker(current);
            stickerView.invalidate();
            stickerView.recordStep(current, false);
        }
    }

    /**
     * Example: a sticker at x 50 that is 100 wide becomes x 48 and 105 wide, so its centre moves
     * from 100 to 100.5. Text stickers re-fit their text to the new box.
     */
    @Override
    public void onEnlarge() {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null) {
            // Each step shifts getX() and getY() by 2 and grows getWidth() and getHeight() by 5.
            current.setX(current.getX() - 2);
            current.setY(current.getY() - 2);
            current.setWidth((int) (current.getWidth() + 5));
            current.setHeight((int) (current.getHeight() + 5));

            if (current instanceof TextSticker) {
                TextSticker currSticker = (TextSticker) stickerView.getCurrentSticker();
                currSticker.resizeText();
            }
            stickerView.invalidateSticker(current);
            stickerView.invalidate();
            stickerView.recordStep(current, false);
        }
    }

    /**
     * Shrinks only while both sides are over 20. Example: a 21 px side becomes 16, and the next
     * call does nothing.
     */
    @Override
    public void onShrink() {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null) {
            if (current.getWidth() > 20 && current.getHeight() > 20) {
                current.setX(current.getX() + 2f);
                current.setY(current.getY() + 2f);
                current.setWidth((int) (current.getWidth() - 5));
                current.setHeight((int) (current.getHeight() - 5));

                if (current instanceof TextSticker) {
                    TextSticker currSticker = (TextSticker) stickerView.getCurrentSticker();
                    currSticker.resizeText();
                }

                stickerView.invalidateSticker(current);
                stickerView.invalidate();
                stickerView.recordStep(current, false);
            }
        }
    }

    @Override
    public void onRotateRight() {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null) {
            float degrees = current.getRotation();
            degrees += 2f;
            current.setRotation(degrees);
            stickerView.invalidateSticker(current);
            stickerView.invalidate();
            stickerView.recordStep(current, false);
        }
    }

    /**
     * The current typeface is rebuilt with the requested style; any value other than BOLD or
     * ITALIC gives NORMAL. The text is then re-fitted.
     */
    @Override
    public void onTextStyleChanged(TextEditPanelBuilder.TextStyle textStyle) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            TextSticker currSticker = (TextSticker) current;

            Typeface typeface = currSticker.getTypeface();

            if (textStyle == TextEditPanelBuilder.TextStyle.BOLD) {
                currSticker.setTypeface(Typeface.create(typeface, Typeface.BOLD), Typeface.BOLD);
            } else if (textStyle == TextEditPanelBuilder.TextStyle.ITALIC) {
                currSticker.setTypeface(Typeface.create(typeface, Typeface.ITALIC), Typeface.ITALIC);
            } else {
                currSticker.setTypeface(Typeface.create(typeface, Typeface.NORMAL), Typeface.NORMAL);
            }

            currSticker.resizeText();
            stickerView.invalidateSticker(current);
            stickerView.invalidate();
            stickerView.recordStep(current, false);
        }
    }

    @Override
    public void onPageOpened() {
    }

    @Override
    public void onBackgroundColorPicked() {
        trackEditAction("Text_Bg_Color");
    }

    @Override
    public void onTextColorPicked() {
        trackEditAction("Text_Color");
    }

    @Override
    public void onShadowColorPicked() {
        trackEditAction("Text_Shadow_Color");
    }

    /**
     * Applies the panel's opacity to the current text sticker as given.
     */
    @Override
    public void onTextOpacityChanged(float opacity) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            TextSticker currSticker = (TextSticker) current;
            currSticker.setTextOpacity(opacity);
            stickerView.invalidateSticker(current);
        }
    }

    /**
     * Changes the current text sticker's font to the given font value and records a step.
     */
    @Override
    public void onFontChanged(String font) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            TextSticker currSticker = (TextSticker) current;
            currSticker.setFont(font);
            stickerView.invalidateSticker(current);
            stickerView.recordStep(current, false);
        }
    }

    /**
     * Nudges text by 2 px; any direction other than LEFT, RIGHT or TOP moves it down.
     */
    @Override
    public void onTextMove(TextEditPanelBuilder.Direction direction) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            if (direction == TextEditPanelBuilder.Direction.LEFT) {
                current.setX(current.getX() - 2);
            } else if (direction == TextEditPanelBuilder.Direction.RIGHT) {
                current.setX(current.getX() + 2);
            } else if (direction == TextEditPanelBuilder.Direction.TOP) {
                current.setY(current.getY() - 2);
            } else {
                current.setY(current.getY() + 2);
            }
            stickerView.invalidateSticker(current);
            stickerView.invalidate();
            stickerView.recordStep(current, false);
        }
    }

    @Override
    public void onLetterSpacingChanged(double letterSpacing) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            TextSticker currSticker = (TextSticker) current;
            // The double is truncated, so 2.7 becomes 2. onTextSizeChanged and onDrawableOpacityChanged truncate the same way.
            currSticker.setLetterSpacing((int) letterSpacing);
            stickerView.invalidateSticker(current);
            stickerView.recordStep(current, false);
        }
    }

    @Override
    public void onTextSizeChanged(double textSize) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            TextSticker currSticker = (TextSticker) current;
            currSticker.setTextSize((int) textSize);
            stickerView.invalidateSticker(current);
            stickerView.recordStep(current, false);
        }
    }

    /**
     * Adds a new sticker from the current sticker's info and then calls placeCurrentSticker with
     * that info's position and size. Other sticker types are ignored.
     */
    @Override
    public void onDuplicate() {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null) {
            if (current instanceof DrawableSticker) {
                StickerImageInfo drawableInfo = ((DrawableSticker) current).getImageInfo();
                if (drawableInfo.isCopyable()) {
                    // Only drawable stickers whose info reports isCopyable() as true are duplicated. Text
                    // stickers are always duplicated.
                    restoreSticker(drawableInfo, null);
                    stickerView.placeCurrentSticker(drawableInfo.getX(), drawableInfo.getY(), drawableInfo.getWidth(), drawableInfo.getHeight(), true);
                }
            } else if (current instanceof TextSticker) {
                StickerTextInfo textInfo = ((TextSticker) current).getTextInfo();
                restoreSticker(null, textInfo);
                stickerView.placeCurrentSticker(textInfo.getX(), textInfo.getY(), textInfo.getWidth(), textInfo.getHeight(), true);
            }
        }
    }

    /**
     * Sets the current drawable sticker's colour and records a step.
     */
    @Override
    public void onDrawableColorChanged(int i) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof DrawableSticker) {
            DrawableSticker sticker = (DrawableSticker) current;
            sticker.setColor(i);
            stickerView.invalidateSticker(current);
            stickerView.recordStep(current, false);
        }
    }

    /**
     * Loads the sticker's text into the input, focuses it and shows the keyboard. isEditingText
     * makes mDone update this sticker rather than add a new one.
     */
    @Override
    public void onEditText() {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            TextSticker currSticker = (TextSticker) current;
            isEditingText = true;
            mEditText.setText(currSticker.getText());
            mEditText.requestFocus();
            ViewUtils.showKeyboard(TemplateImageMakerActivity.this, mEditText);
            textInputLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTextColorChanged(int value) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            TextSticker currSticker = (TextSticker) current;
            currSticker.setTextColor(value);
            stickerView.invalidateSticker(current);
            stickerView.recordStep(current, false);
        }
    }

    /**
     * RIGHT maps to ALIGN_OPPOSITE, CENTER to ALIGN_CENTER and anything else to ALIGN_NORMAL. The
     * text is re-fitted afterwards.
     */
    @Override
    public void onTextAlignChanged(TextEditPanelBuilder.TextAlign alignment) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            TextSticker currSticker = (TextSticker) current;
            if (alignment == TextEditPanelBuilder.TextAlign.RIGHT) {
                currSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
            } else if (alignment == TextEditPanelBuilder.TextAlign.CENTER) {
                currSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            } else {
                currSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
            }

            currSticker.resizeText();
            stickerView.invalidateSticker(current);
            stickerView.invalidate();
            stickerView.recordStep(current, false);
        }
    }

    @Override
    public void onShadowColorChanged(int opacity) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            TextSticker currSticker = (TextSticker) current;
            currSticker.setShadowColor(opacity);
            stickerView.invalidateSticker(current);
            stickerView.recordStep(current, false);
        }
    }

    @Override
    public void onBackgroundColorChanged(int opacity) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            TextSticker currSticker = (TextSticker) current;
            currSticker.setBackgroundColor(opacity);
            stickerView.invalidateSticker(current);
            stickerView.recordStep(current, false);
        }
    }

    @Override
    public void onDrawableOpacityChanged(double opacity) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof DrawableSticker) {
            DrawableSticker sticker = (DrawableSticker) current;
            sticker.setOpacity((int) opacity);
            stickerView.invalidateSticker(current);
            stickerView.recordStep(current, false);
        }
    }

    /**
     * The value "-1" is passed on as "0"; any other string goes through unchanged.
     */
    @Override
    public void onShadowOffsetChanged(String dxDy) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            TextSticker currSticker = (TextSticker) current;
            if (dxDy.equals("-1")) {
                currSticker.setShadowOffset(this, "0");
            } else {
                currSticker.setShadowOffset(this, dxDy);
            }
            stickerView.invalidateSticker(current);
            stickerView.recordStep(current, false);
        }
    }

    /**
     * Passes the blur string through unchanged to the current text sticker.
     */
    @Override
    public void onShadowBlurChanged(String dxDy) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            TextSticker currSticker = (TextSticker) current;
            currSticker.setShadowBlur(this, dxDy);
            stickerView.invalidateSticker(current);
            stickerView.recordStep(current, false);
        }
    }

    @Override
    public void onDrawableHueChanged(float blurSize) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof DrawableSticker) {
            DrawableSticker sticker = (DrawableSticker) current;
            sticker.setHue(blurSize);
            stickerView.invalidateSticker(current);
        }
    }

    /**
     * Applies the texture at the given list position to the current text sticker.
     */
    @Override
    public void onTextureChanged(int position) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            TextSticker currSticker = (TextSticker) current;
            currSticker.setTexture(position);
            stickerView.invalidateSticker(current);
            stickerView.recordStep(current, false);
        }
    }

    //    Drawable
    @Override
    public void onDrawableColorPicked() {
        trackEditAction("Drawable_Color");
    }

    /**
     * Same 2 px nudge as onTextMove, but for drawable stickers; any direction other than LEFT,
     * RIGHT or TOP moves down.
     */
    @Override
    public void onDrawableMove(f.g.a.DrawableEditPanelBuilder.Direction alignment) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof DrawableSticker) {
            if (alignment == f.g.a.DrawableEditPanelBuilder.Direction.LEFT) {
                current.setX(current.getX() - 2);
            } else if (alignment == f.g.a.DrawableEditPanelBuilder.Direction.RIGHT) {
                current.setX(current.getX() + 2);
            } else if (alignment == f.g.a.DrawableEditPanelBuilder.Direction.TOP) {
                current.setY(current.getY() - 2);
            } else {
                current.setY(current.getY() + 2);
            }
            stickerView.invalidateSticker(current);
            stickerView.invalidate();
            stickerView.recordStep(current, false);
        }
    }

    @Override
    public void c0(float alpha) {
    }

    /**
     * Setting the background colour to 0 clears the text sticker's background.
     */
    @Override
    public void onBackgroundRemoved() {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            TextSticker currSticker = (TextSticker) current;
            currSticker.setBackgroundColor(0);
            stickerView.invalidateSticker(current);
            stickerView.recordStep(current, false);
        }
    }

    /**
     * Applies the background opacity to the current text sticker as given.
     */
    @Override
    public void onBackgroundOpacityChanged(float opacity) {
        Sticker current = stickerView.getCurrentSticker();
        if (current != null && current instanceof TextSticker) {
            TextSticker currSticker = (TextSticker) current;
            currSticker.setBackgroundOpacity(opacity);
            stickerView.invalidateSticker(current);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two request codes are handled: 136 for a gallery sticker and 1907 for a frame image.
        super.onActivityResult(requestCode, resultCode, data);
        // sticker picked from the gallery
        if (requestCode == 136 && resultCode == Activity.RESULT_OK) {
            // Only an OK result is handled here. The stickerName extra becomes the sticker path,
            // with type "STICKER".
            if (data != null) {
                addDrawableSticker(data.getStringExtra("stickerName"), "STICKER");
            } else {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }
        }
        // image picked for a frame
        if (requestCode == 1907 && data != null) {
            // Frame images are handled for any result code as long as data is present.
            Uri uri = data.getData();
            if (uri != null) {
                // StickerUtils.copyToCache is tried only when StickerUtils.getPath gives no path.
                String path = StickerUtils.getPath(uri, this);
                // A null path from the first lookup falls back to copying the content into the
                // cache.
                if (path == null) {
                    path = StickerUtils.copyToCache(this, uri);
                }
                if (path != null) {
                    // The decode is bounded by the larger screen side. Example: 1080 by 1820 gives
                    // 1820.
                    int maxSize = Math.max(screenWidth, screenHeight);
                    try {
                        Bitmap bitmap = StickerUtils.decodeSampledBitmap(Uri.parse(path), this, maxSize);
                        // The target is child 1, the image holder, of the frame at
                        // selectedFrameIndex.
                        View imageHolder = ((FrameLayout) llLayout.getChildAt(selectedFrameIndex)).getChildAt(1);
                        if (imageHolder instanceof FrameLayout) {
                            addImageLayer(bitmap, (FrameLayout) imageHolder);
                        }
                        // Success and IOException both return here, so the toast below only
                        // appears when there is no uri or no path.
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
            Toast.makeText(this, getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each back press closes one thing, checked in order: text panel, drawable panel, text input,
     * background panel. Closing one of these then greys the bottom tabs. Otherwise an open layers
     * panel slides away, and only then does the exit dialog appear.
     */
    @Override
    public void onBackPressed() {
        if (mTextEditLayout.isShown()) {
            mTextEditLayout.setVisibility(View.GONE);
        } else if (mDrawableEditLayout.isShown()) {
            mDrawableEditLayout.setVisibility(View.GONE);
        } else if (textInputLayout.isShown()) {
            textInputLayout.setVisibility(View.GONE);
        } else if (mBgLayout.isShown()) {
            mBgLayout.setVisibility(View.GONE);
        } else {
            if (layContainer.getVisibility() == View.VISIBLE) {
                // Same 200 ms slide-out and delayed hide as the layers panel elsewhere.
                layContainer.animate()
                        .translationX(-layContainer.getRight())
                        .setDuration(200)
                        .setInterpolator(new AccelerateInterpolator())
                        .start();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        layContainer.setVisibility(View.GONE);
                        btn_layControls.setVisibility(View.VISIBLE);
                    }
                }, 200);
                return;
            }
            // Trace: with no dialog yet, showExitDialog creates one and it is shown. With a dialog
            // that is not showing, it is shown again. While it is already showing, the press
            // returns without doing anything.
            androidx.appcompat.app.AlertDialog dialog = exitDialog;
            if (dialog == null || dialog.isShowing()) {
                if (exitDialog != null) {
                    return;
                }
                showExitDialog();
            }
            exitDialog.show();
            return;
        }
        // Reached only after closing one of the four panels. Id 0 matches none of the tab icons,
        // so all three are greyed.
        selectBottomTab(0);
    }

    /**
     * Colours the top tab whose view id equals tabId white and the rest grey.
     */
    public void selectTopTab(int tabId) {
        for (int i = 0; i < topTabs.length; i++) {
            if (topTabs[i].getId() == tabId) {
                topTabs[i].setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
            } else {
                topTabs[i].setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.material_gray1));
            }
        }
    }

    /**
     * Colours the bottom tab icon and label whose icon id equals id with the enabled colour and
     * the rest grey. An id that matches nothing greys all of them.
     */
    public void selectBottomTab(int id) {
        for (int i = 0; i < tabIcons.length; i++) {
            if (tabIcons[i].getId() == id) {
                tabIcons[i].setColorFilter(getResources().getColor(R.color.enabledTab));
                tabLabels[i].setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.enabledTab));
            } else {
                tabIcons[i].setColorFilter(getResources().getColor(R.color.material_gray1));
                tabLabels[i].setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.material_gray1));
            }
        }
    }

    /**
     * Dispatches taps by view id. Cases that return skip the final hideDeleteButton; the grid and
     * background cases break and reach it.
     */
    @OnClick
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_layControls:
                hideAllEditors();
                clearStickerSelection();
                hideDeleteButton();
                // Opening reloads the sticker list before sliding the panel in. Closing slides it
                // out and hides it once the 200 ms animation has finished.
                if (layContainer.getVisibility() == View.GONE) {
                    layControlsFragment.reloadStickers(true);
                    layContainer.setVisibility(View.VISIBLE);
                    layContainer.animate()
                            .translationX(layContainer.getLeft())
                            .setDuration(200)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                } else {
                    layContainer.setVisibility(View.VISIBLE);
                    layContainer.animate()
                            .translationX(-layContainer.getRight())
                            .setDuration(200)
                            .setInterpolator(new AccelerateInterpolator())
                            .start();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            layContainer.setVisibility(View.GONE);
                            btn_layControls.setVisibility(View.VISIBLE);
                        }
                    }, 200);
                }
                return;
            // Closes panels and opens the sticker gallery; its result returns under request code
            // 136.
            case R.id.mAddSticker:
                mTextEditLayout.setVisibility(View.GONE);
                mBgLayout.setVisibility(View.GONE);
                mFilterLayout.setVisibility(View.GONE);
                hideDeleteButton();
                startActivityForResult(new Intent(this, StickerGalleryActivity.class), 136);
                return;
            case R.id.btn_gridLine:
                // The grid toggle swaps the icon and shows or hides the guideline view;
                // gridVisible then controls whether selection clearing hides the guidelines.
                if (gridVisible) {
                    gridVisible = false;
                    btn_gridLine.setBackgroundResource(R.drawable.ic_grid);
                    guidelineView.setVisibility(View.GONE);
                } else {
                    gridVisible = true;
                    btn_gridLine.setBackgroundResource(R.drawable.ic_nogrid);
                    guidelineView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mCross:
                // Cancelling text input also ends edit mode, so the next mDone adds a new sticker.
                isEditingText = false;
                hideKeyboard(this);
                textInputLayout.setVisibility(View.GONE);
                return;
            case R.id.mDone: {
                // In add mode an empty text only shows a toast and adds nothing; in edit mode the
                // text is applied without that check.
                if (!isEditingText) {
                    if (mEditText.getText().toString().equals("")) {
                        Toast.makeText(this, getResources().getString(R.string.TextMessage), Toast.LENGTH_SHORT).show();
                    } else {
                        hideKeyboard(this);
                        textInputLayout.setVisibility(View.GONE);
                        mTextEditLayout.setVisibility(View.VISIBLE);
                        addTextSticker();
                    }
                } else { // edit sticker

                    isEditingText = false;

                    hideKeyboard(this);
                    textInputLayout.setVisibility(View.GONE);
                    mTextEditLayout.setVisibility(View.VISIBLE);

                    // Only a current text sticker is updated; the text gets the same
                    // newline-to-space change as new stickers.
                    Sticker current = stickerView.getCurrentSticker();
                    if (current != null && current instanceof TextSticker) {
                        String text = mEditText.getText().toString().replaceAll("\n", " ");
                        TextSticker currSticker = (TextSticker) current;
                        currSticker.setText(text);
                        currSticker.resizeText();
                        stickerView.invalidateSticker(current);
                    }
                }
                return;
            }
            case R.id.btn_Up:
                if (mBottomViewLayout.getVisibility() == View.VISIBLE) {
                    hideBottomView();
                } else {
                    showBottomView();
                }
                return;
            // Opens the background panel with the bottom view and lights the first tab.
            case R.id.mBackground:
                mBottom.setVisibility(View.VISIBLE);
                showBottomView();
                mTextEditLayout.setVisibility(View.GONE);
                mDrawableEditLayout.setVisibility(View.GONE);
                mFilterLayout.setVisibility(View.GONE);
                mBgLayout.setVisibility(View.VISIBLE);
                selectBottomTab(R.id.img1_);
                break;
            // Before capture, the grid is turned off and all panels, sticker selection and the
            // delete button are cleared. As a result, the captured canvas holds no editing
            // decoration.
            case R.id.mSave:
                mFilterLayout.setVisibility(View.GONE);

                gridVisible = false;
                btn_gridLine.setBackgroundResource(R.drawable.ic_grid);
                hideAllEditors();
                clearStickerSelection();
                hideDeleteButton();
                if (layContainer.getVisibility() == View.VISIBLE) {
                    layContainer.animate()
                            .translationX(-layContainer.getRight())
                            .setDuration(200)
                            .setInterpolator(new AccelerateInterpolator())
                            .start();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            layContainer.setVisibility(View.GONE);
                            btn_layControls.setVisibility(View.VISIBLE);
                        }
                    }, 200);
                }

                // The live watermark overlay is hidden before capture, and the task stamps
                // watermarkBitmap into the saved bitmap instead. onPostExecute shows the overlay
                // again under the same condition.
                if (!BitmapUtils.isSubscribed(TemplateImageMakerActivity.this) && showWatermarkFlag) {
                    watermarkLayout.setVisibility(View.GONE);
                }

                // With no frames, areAllFramesFilled returns true and saving goes ahead.
                if (areAllFramesFilled()) {
                    new SaveImageTask().execute();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.insertImage), Toast.LENGTH_SHORT).show();
                }
                return;
            case R.id.mAddText:
                clearStickerSelection();
                hideDeleteButton();
                mDrawableEditLayout.setVisibility(View.GONE);
                mBgLayout.setVisibility(View.GONE);
                // Add mode: isEditingText is left as it is, the input is cleared, focused and
                // shown with the keyboard.
                textInputLayout.setVisibility(View.VISIBLE);
                mFilterLayout.setVisibility(View.GONE);
                mEditText.setText("");
                mEditText.requestFocus();
                ViewUtils.showKeyboard(TemplateImageMakerActivity.this, mEditText);
                return;
            case R.id.btn_deleteImage:
                // Removing every view from child 1 of the selected frame leaves the frame empty,
                // so areAllFramesFilled will block saving until it is refilled.
                FrameLayout frame = (FrameLayout) llLayout.getChildAt(selectedFrameIndex);
                FrameLayout imageHolder = (FrameLayout) frame.getChildAt(1);
                imageHolder.removeAllViews();
                btn_deleteImage.setVisibility(View.GONE);
                return;
            case R.id.mBack:
                hideDeleteButton();
                onBackPressed();
                return;
            default:
                return;
        }
        hideDeleteButton();
    }

    /**
     * Deselects any sticker and hides the guideline view unless the grid is on.
     */
    public void clearStickerSelection() {
        if (!gridVisible) {
            guidelineView.setVisibility(View.GONE);
        }
        if (stickerView != null) {
            stickerView.selectSticker(null);
        }
    }

    /**
     * Wires sticker callbacks to the editor panels and schedules template loading for the first
     * layout.
     */
    void setupStickerView() {
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {

            @Override
            public void onStickerDragFinished(Sticker current) {
                if (guidelineView.getVisibility() == View.VISIBLE) {
                    guidelineView.setVisibility(View.GONE);
                }
            }

            // Text stickers open the text panel with its size, spacing and opacity shown, and
            // drawables open the drawable panel with opacity and hue. The bottom view slides up
            // only when the touch was not on the already selected sticker.
            @Override
            public void onStickerClicked(Sticker current) {
                if (current != null && current instanceof TextSticker) {
                    mTextEditLayout.setVisibility(View.VISIBLE);
                    selectBottomTab(R.id.img3_);
                    if (textEditFragment != null) {
                        TextSticker currSticker = (TextSticker) current;
                        textEditFragment.showTextSize(currSticker.getTextSize());
                        textEditFragment.showLetterSpacing(currSticker.getLetterSpacing());
                        textEditFragment.showOpacity(currSticker.getTextOpacity());
                    }
                    selectedSticker = current;
                    mBottom.setVisibility(View.VISIBLE);
                    if (!stickerAlreadySelected) {
                        showBottomView();
                    }
                } else if (current != null && current instanceof DrawableSticker) {
                    mDrawableEditLayout.setVisibility(View.VISIBLE);
                    selectBottomTab(R.id.img2_);
                    if (drawableEditFragment != null) {
                        DrawableSticker sticker = (DrawableSticker) current;
                        drawableEditFragment.showOpacity(sticker.getOpacity());
                        drawableEditFragment.showHue(sticker.getHue());
                    }
                    selectedSticker = current;
                    mBottom.setVisibility(View.VISIBLE);
                    if (!stickerAlreadySelected) {
                        showBottomView();
                    }
                }
                // Guidelines shown during the drag are hidden on click unless the grid is on.
                if (guidelineView.getVisibility() == View.VISIBLE && !gridVisible) {
                    guidelineView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStickerAdded(Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
            }

            @Override
            public void e(boolean be) {
            }

            // Every drag event re-checks centre alignment for the guideline hints.
            @Override
            public void onStickerDragging(Sticker sticker) {
                updateGuidelines();
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
            }

            // Clearing selection closes the text input, filter and background panels. The border
            // is turned off and then back on.
            @Override
            public void onSelectionCleared() {
                textInputLayout.setVisibility(View.GONE);
                mFilterLayout.setVisibility(View.GONE);
                mBgLayout.setVisibility(View.GONE);
                stickerView.setShowBorder(false);
                stickerView.setShowBorder(true);
            }

            // Same as onEditText: it loads the text into the input and sets edit mode, so mDone
            // updates this sticker.
            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
                if (sticker != null && sticker instanceof TextSticker) {
                    isEditingText = true;
                    TextSticker textSticker = (TextSticker) sticker;
                    mEditText.setText(textSticker.getText());
                    mEditText.requestFocus();
                    ViewUtils.showKeyboard(TemplateImageMakerActivity.this, mEditText);
                    textInputLayout.setVisibility(View.VISIBLE);
                }
            }

            // Shows the panel matching the current sticker's type and closes the others; the
            // bottom bar slides up only if it was GONE.
            @Override
            public void onStickerChanged(Sticker sticker) {
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    mTextEditLayout.setVisibility(View.VISIBLE);
                    mDrawableEditLayout.setVisibility(View.GONE);
                    mBgLayout.setVisibility(View.GONE);
                    mFilterLayout.setVisibility(View.GONE);
                } else if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    mDrawableEditLayout.setVisibility(View.VISIBLE);
                    mTextEditLayout.setVisibility(View.GONE);
                    mBgLayout.setVisibility(View.GONE);
                    mFilterLayout.setVisibility(View.GONE);
                }
                if (mBottom.getVisibility() == View.GONE) {
                    mBottom.setVisibility(View.VISIBLE);
                    showBottomView();
                }
            }

            @Override
            public void k(Sticker sticker) {
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                // This records whether the touched sticker is the one already selected, so onStickerClicked() can
                // skip replaying the slide-up of the bottom panel on a repeat tap.
                if (selectedSticker != null && selectedSticker == sticker) {
                    // A repeat tap on the same sticker sets this, so onStickerClicked does not
                    // slide the bottom view up again.
                    stickerAlreadySelected = true;
                } else {
                    stickerAlreadySelected = false;
                }
                hideDeleteButton();
            }

            @Override
            public void m(boolean be) {

            }

            @Override
            public void n(Sticker sticker) {

            }
        });
        // Runs once: the listener removes itself first. Loading waits for this first layout so the
        // sticker view and canvas have real sizes.
        stickerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                stickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // History is reset before the template's stickers are added.
                stickerView.resetHistory();
                mTextEditLayout.setVisibility(View.GONE);

                // A non-empty category name loads a shape template; an empty one loads a stored
                // template by id.
                if (!categoryName.equals("")) {
                    new ShapeTemplateLoadTask().execute(new Integer[]{templateId});
                } else {
                    new StickerLoadTask().execute(new Integer[]{templateId});
                }
            }
        });
        mFilterLayout.setVisibility(View.GONE);
    }

    /**
     * Adds the restored entries in ascending order key. With a real ratio, each size and position
     * is first divided by scaleX or scaleY. SHAPE entries become frames, BORDER entries locked
     * stickers and the rest unlocked stickers.
     */
    public void loadStickers() {
        // Sorting the keys fixes the add order, which a HashMap does not keep.
        List<Integer> list = new ArrayList<Integer>(stickerMap.keySet());
        Collections.sort(list);
        int len = list.size();
        for (int i = 0; i < len; i++) {
            Object object = stickerMap.get(list.get(i));
            if (object instanceof StickerImageInfo) {//DRAWABLE STICKER
                StickerImageInfo drawableSticker = (StickerImageInfo) object;
                // Example: with scaleX 2.0, a sticker 400 wide at x 100 becomes 200 wide at x 50.
                // The division overwrites the info's stored values.
                if (!ratio.equals("0")) {
                    int width = (int) (drawableSticker.getWidth() / scaleX);
                    int height = (int) (drawableSticker.getHeight() / scaleY);
                    float posX = ((float) drawableSticker.getX() / (float) scaleX);
                    float posY = ((float) drawableSticker.getY() / (float) scaleY);
                    drawableSticker.setWidth(width);
                    drawableSticker.setHeight(height);
                    drawableSticker.setX(posX);
                    drawableSticker.setY(posY);
                }
                // Paths containing "boder" or "img_shap" are skipped entirely.
                if (!drawableSticker.getStickerPath().contains("boder") && !drawableSticker.getStickerPath().contains("img_shap")) {
                    if (drawableSticker.getStickerType().equals("SHAPE")) {
                        addFrameView(drawableSticker, null);
                    } else if (drawableSticker.getStickerType().equals("BORDER")) {
                        restoreStickerWithLock(drawableSticker, null, "Locked");
                    } else {
                        restoreStickerWithLock(drawableSticker, null, "UnLocked");
                    }
                }
            } else {//TEXT STICKER
                StickerTextInfo textSticker = (StickerTextInfo) object;
                if (!ratio.equals("0")) {
                    int width = (int) (textSticker.getWidth() / scaleX);
                    int height = (int) (textSticker.getHeight() / scaleY);
                    float posX = ((float) textSticker.getX() / (float) scaleX);
                    float posY = ((float) textSticker.getY() / (float) scaleY);
                    textSticker.setWidth(width);
                    textSticker.setHeight(height);
                    textSticker.setX(posX);
                    textSticker.setY(posY);
                }
                // Text entries are always restored unlocked.
                restoreStickerWithLock(null, textSticker, "UnLocked");
            }
        }
        clearStickerSelection();
        // Shakes the sticker view through translationX 0, 25, -25, 25, -25, 15, -15, 6, -6, 0 over
        // 2000 ms, about 222 ms for each of the nine moves.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(stickerView, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(2000);
        objectAnimator.start();
    }

    /**
     * Turns every overlay of a shape template into a frame in list order, then plays the same
     * shake as loadStickers.
     */
    public void loadShapeStickers(ArrayList<ImageOverlay> stickerList) {
        for (int i = 0; i < stickerList.size(); i++) {
            ImageOverlay imageOverlay = stickerList.get(i);
            addFrameView(null, imageOverlay);
        }
        clearStickerSelection();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(stickerView, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
                .setDuration(2000);
        objectAnimator.start();
    }

    /**
     * Each call starts both animators with swapped targets: first the image goes out while the
     * text comes in, then the reverse.
     */
    private void toggleWatermarkAnimation() {
        if (!isWatermarkToggled) {
            watermarkOutAnimator.setTarget(watermarkImage);
            watermarkInAnimator.setTarget(watermarkText);
            watermarkOutAnimator.start();
            watermarkInAnimator.start();
            isWatermarkToggled = true;
        } else {
            watermarkOutAnimator.setTarget(watermarkText);
            watermarkInAnimator.setTarget(watermarkImage);
            watermarkOutAnimator.start();
            watermarkInAnimator.start();
            isWatermarkToggled = false;
        }
    }

    /**
     * Builds the exit dialog without showing it. It cannot be cancelled, so only Yes, which
     * finishes the activity, or Cancel closes it. The ad area is hidden.
     */
    public void showExitDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        View dialogView = View.inflate(this, R.layout.dialogexit1, null);
        builder.setView(dialogView);

        RelativeLayout btnYes = dialogView.findViewById(R.id.yes);
        RelativeLayout btnCancel = dialogView.findViewById(R.id.cancel);

        TextView txtHeader = dialogView.findViewById(R.id.header_text);
        txtHeader.setText(getResources().getString(R.string.txt_Unsaved));

        TextView msgTxt = dialogView.findViewById(R.id.msg);
        msgTxt.setText(getResources().getString(R.string.txt_leave));

        RelativeLayout adView = dialogView.findViewById(R.id.adlayout);
        adView.setVisibility(View.GONE);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                finish();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog = builder.create();
    }

    /**
     * Counts frames whose image holder, child 1, has at least one child. The result is true only
     * when every child of llLayout is filled, and also when there are none.
     */
    public boolean areAllFramesFilled() {
        int len = llLayout.getChildCount();
        int filledFrames = 0;
        for (int i = 0; i < len; i++) {
            FrameLayout frame = (FrameLayout) llLayout.getChildAt(i);
            FrameLayout imageHolder = (FrameLayout) frame.getChildAt(1);
            View image = imageHolder.getChildAt(0);
            if (image != null) {
                filledFrames += 1;
            }
        }
        return filledFrames == len;
    }

    /**
     * Loads a stored template by id. The database work runs in the background, and the views are
     * built afterwards on the main thread.
     */
    private class StickerLoadTask extends AsyncTask<Integer, Void, Boolean> {
        private StoryItem template;
        private int templateId;

        private StickerLoadTask() {
        }

        /**
         * The dialog is stored in the activity field so onPostExecute can dismiss it; it cannot be
         * cancelled.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(TemplateImageMakerActivity.this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        protected Boolean doInBackground(Integer... params) {
            templateId = params[0];
            // The database is opened, read and closed within this method.
            StoryMakerDatabase db = StoryMakerDatabase.create(TemplateImageMakerActivity.this);
            template = db.getTemplate(templateId);
            ArrayList<StickerTextInfo> textStickers = db.getStickerTexts(templateId);
            // Only images stored with type "STICKER" are read.
            ArrayList<StickerImageInfo> drawableStickers = db.getStickerImages(templateId, "STICKER");
            db.close();
            // Text entries go in first, so a drawable with the same order key replaces that text
            // entry.
            stickerMap = new HashMap<Integer, Object>();
            for (StickerTextInfo textInfo : textStickers) {
                stickerMap.put(textInfo.getOrder(), textInfo);
            }
            for (StickerImageInfo drawableInfo : drawableStickers) {
                stickerMap.put(drawableInfo.getOrder(), drawableInfo);
            }
            // Returns true whenever the reads finish without throwing.
            return true;
        }

        /**
         * Old stickers are removed before the new template is added. setupBackground applies its
         * bitmap in a posted runnable, which runs after loadStickers has returned.
         */
        protected void onPostExecute(Boolean status) {
            super.onPostExecute(status);
            progressDialog.dismiss();
            if (status) {
                stickerView.removeAllStickers();
                setupBackground(template);
                loadStickers();
                return;
            }
            finish();
        }
    }

    /**
     * Loads a shape template from the in-code category lists rather than the database.
     */
    private class ShapeTemplateLoadTask extends AsyncTask<Integer, Void, Boolean> {
        private int templateIndex;
        StoryTemplate template;
        ArrayList<ImageOverlay> layers;

        private ShapeTemplateLoadTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(TemplateImageMakerActivity.this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Only the exact names "Classic 1" to "Classic 5" pick a list; any other name leaves the
         * list empty. templateIndex indexes the chosen list.
         */
        protected Boolean doInBackground(Integer... params) {
            templateIndex = params[0];
            ArrayList<TemplateCategory> allCategories = new ArrayList<>();
            if (categoryName.equals("Classic 1")) {
                allCategories = ShapeTemplates.getClassic1Templates(TemplateImageMakerActivity.this);
            } else if (categoryName.equals("Classic 2")) {
                allCategories = ShapeTemplates.getClassic2Templates(TemplateImageMakerActivity.this);
            } else if (categoryName.equals("Classic 3")) {
                allCategories = ShapeTemplates.getClassic3Templates(TemplateImageMakerActivity.this);
            } else if (categoryName.equals("Classic 4")) {
                allCategories = ShapeTemplates.getClassic4Templates(TemplateImageMakerActivity.this);
            } else if (categoryName.equals("Classic 5")) {
                allCategories = ShapeTemplates.getClassic5Templates(TemplateImageMakerActivity.this);
            }
            template = allCategories.get(templateIndex).getTemplate();
            if (allCategories.size() > 0) {
                layers = allCategories.get(templateIndex).getLayers();
            }
            return true;
        }

        /**
         * Draws the shape background first, because it sets scaleX and scaleY, which addFrameView
         * divides by in loadShapeStickers.
         */
        protected void onPostExecute(Boolean status) {
            super.onPostExecute(status);
            progressDialog.dismiss();
            if (status) {
                stickerView.removeAllStickers();
                loadShapeBackground(template, layers);
                loadShapeStickers(layers);
                return;
            }
            finish();
        }
    }

    /**
     * Saves the canvas as a PNG off the main thread and opens the share screen. It keeps its own
     * progress dialog, separate from the activity field.
     */
    private class SaveImageTask extends AsyncTask<Integer, Void, Boolean> {
        ProgressDialog progressDialog;
        private String filePath = "";

        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(TemplateImageMakerActivity.this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        protected Boolean doInBackground(Integer... params) {
            // Captures the canvas view, including frames, stickers and background, as one bitmap.
            Bitmap bitmap = imageSaver.captureViewBitmap(mSetUpView);
            if (bitmap != null) {
                try {
                    if (!BitmapUtils.isSubscribed(TemplateImageMakerActivity.this) && showWatermarkFlag) {
                        bitmap = BitmapUtils.addWatermark(TemplateImageMakerActivity.this, bitmap, watermarkBitmap);
                    }
                    // Saves under the public Pictures folder in a subfolder named by
                    // R.string.storage_folderName; mkdirs creates it if needed.
                    final File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + getResources().getString(R.string.storage_folderName));
                    mediaStorageDir.mkdirs();
                    //image file name
                    String fileName = "Image_" + System.currentTimeMillis() + ".png";
                    // File names are "Image_" plus the current time in milliseconds and ".png".
                    File imageFile = new File(mediaStorageDir, fileName);
                    filePath = imageFile.getAbsolutePath();
                    //if the file exists, then delete it
                    if (imageFile.exists()) {
                        // An old file with the same name is removed before writing.
                        imageFile.delete();
                    }
                    //creating a new file output stream, closed whether or not the write works
                    try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                        //compressing bitmap and writing to output stream
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        //flushing the output stream
                        outputStream.flush();
                    } catch (Exception e) {
                        // On a failed write the partial file is deleted, the bitmap is recycled,
                        // and the task reports failure.
                        e.printStackTrace();
                        // A failed write leaves no partial file and opens no share screen.
                        imageFile.delete();
                        bitmap.recycle();
                        return false;
                    }
                    // The bitmap is recycled once written; it is not used after this point.
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    // The broadcast asks the media scanner to index the new file so galleries can
                    // find it.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                    return true;
                } catch (Error | Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        /**
         * Dismisses the dialog and shows the watermark again under the same condition used to hide
         * it before capture.
         */
        protected void onPostExecute(Boolean status) {
            super.onPostExecute(status);
            progressDialog.dismiss();
            if (!BitmapUtils.isSubscribed(TemplateImageMakerActivity.this) && showWatermarkFlag) {
                watermarkLayout.setVisibility(View.VISIBLE);
            }
            // filePath is set once a file name has been built. A failed save or an empty path
            // skips opening the share screen.
            if (status && !filePath.equals("")) {
                // The share screen opens inside SubActivity, chosen by the fragment's class name
                // as the action, with the saved path in its arguments.
                Intent intent = new Intent(TemplateImageMakerActivity.this, SubActivity.class);
                intent.setAction(ShareFragment.class.getName());
                Bundle args = ShareFragment.createArgs(filePath, false);
                if (args != null) {
                    intent.putExtras(args);
                }
                startActivity(intent);
                if (!BitmapUtils.isSubscribed(TemplateImageMakerActivity.this)) {
                    onShareDone();
                }
            }
        }
    }

    public void onShareDone() {
    }

    // For image editing menu

    public void applyFilter(int filterId, Bitmap inputImage, ImageView targetImageView) {
        // Renders the chosen filter on a copy of inputImage with GPUImage and shows the result in
        // targetImageView. Nothing changes when the factory returns no filter or any step throws.
        try {
            FilterFactory filterFactory = new FilterFactory();
            jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter filter = filterFactory.getFilter(TemplateImageMakerActivity.this, filterId);
            if (filter != null) {
                jp.co.cyberagent.android.gpuimage.GPUImage gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(this);
                gpuImage.setFilter(filter);
                gpuImage.setImage(inputImage);
                Bitmap bitmap = gpuImage.getBitmapWithFilterApplied();
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                // The GPU image is released once the filtered bitmap has been read out.
                gpuImage.deleteImage();
                targetImageView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
        }
    }
}
