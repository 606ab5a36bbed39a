/*
 * Builds the home screen of a story maker: a canvas ratio picker, up to a dozen rows of frame
 * previews taken from Category.categories, two vertical lists of non-animated and paper templates
 * loaded off the main thread, and entry points for search, exit, premium and other screens.
 * onCreate binds the views, and only when the launching intent carries extras does it call
 * populateCategories. That method attaches layout listeners that fill each row once it has a
 * height, then starts LoadTemplatesTask. Tapping a preview stores the frame, category and image
 * count in fields and opens the gallery; onActivityResult reads those fields back to launch the
 * editor with the chosen images and the last picked ratio. Premium gating passes a chosen template
 * through pendingTemplate and request code 1923 between the template listeners and
 * onActivityResult.
 */
package com.ElbeRel.storymaker.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.StickerGallery.StickerClickListener;
import com.ElbeRel.storymaker.adapters.CanvasAdapter;
import com.ElbeRel.storymaker.adapters.CategoryAdapter;
import com.ElbeRel.storymaker.adapters.CategoryClickListener;
import com.ElbeRel.storymaker.canvas.CanvasRatio;
import com.ElbeRel.storymaker.database.StoryMakerDatabase;
import com.ElbeRel.storymaker.model.StoryItem;
import com.ElbeRel.storymaker.models.Category;
import com.ElbeRel.storymaker.models.EditorTool;
import com.ElbeRel.storymaker.models.FrameTemplate;
import com.ElbeRel.storymaker.models.StickerCatalog;
import com.ElbeRel.storymaker.models.StoryElement;
import com.ElbeRel.storymaker.shaptemplates.ui.ShapeTemplateCategoryActivity;
import com.ElbeRel.storymaker.templates.TemplateAdapter;
import com.ElbeRel.storymaker.templates.TemplateCategory;
import com.ElbeRel.storymaker.templates.TemplateClickListener;
import com.ElbeRel.storymaker.utils.AdManager;
import com.ElbeRel.storymaker.utils.BitmapUtils;
import com.ElbeRel.storymaker.utils.CategoryItem;
import com.ElbeRel.storymaker.widgets.CustomFrameLayout;
import com.lorveno.multiple_media_picker.GalleryNew;
import com.example.iaplibrary.activity.PurchasePremiumActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the shared click handler for the ten view-all buttons and the search icon, and as the
 * listener for the MoreApps form, whose loaded callback does nothing.
 */
public class MainActivity_New extends AppCompatActivity implements f.a.a.e.MoreApps.Listener, View.OnClickListener {

    /**
     * Static, so it is shared by every instance; each onCreate rebuilds it before loadConsentForm
     * uses it.
     */
    public static f.a.a.e.MoreApps consentForm;
    /**
     * Request code for the GalleryNew launch in pickImagesForSlot; onActivityResult matches on it
     * to start FrameVideoActivity.
     */
    public static int galleryRequestCode = 1906;
    /**
     * Request code matched in onActivityResult to start TemplateImageMakerActivity with the picked
     * images.
     */
    public static int templatePickRequestCode = 1907;

    LinearLayout categoryLayout10, categoryLayout11, categoryLayout12;
    TextView categoryTitle1, categoryTitle2, categoryTitle3, categoryTitle4, categoryTitle5, categoryTitle6;
    TextView categoryTitle7, categoryTitle8, categoryTitle9, categoryTitle10, categoryTitle11, categoryTitle12;
    /**
     * Singleton taken in onCreate; attachPreviewLoader reads its performance level and density to
     * choose animated or static previews.
     */
    protected AdManager deviceInfo;
    ScrollView contentScrollView;
    /**
     * pickImagesForSlot writes the frame, category and count before opening the gallery, and
     * onActivityResult reads them when the pick returns. requiredImageCount is compared in the
     * template-pick branch.
     */
    int selectedFrameIndex,selectedImageCount,selectedCategoryIndex,requiredImageCount;
    /**
     * The ad currently shown in the exit dialog. It is destroyed before a new one replaces it and
     * when either exit button closes the dialog.
     */
    UnifiedNativeAd nativeAd;
    /**
     * Assigned only in buildExitDialog from the dialog's view, so it is null until the exit dialog
     * has been built once.
     */
    RelativeLayout nativeAdContainer;
    private CanvasAdapter ratioAdapter;
    private ArrayList<CanvasRatio> ratioItems;
    RecyclerView nonAnimatedList1, nonAnimatedList2;
    /**
     * Created in LoadTemplatesTask.onPostExecute, so both stay null until that task finishes.
     */
    TemplateAdapter nonAnimatedAdapter, paperAdapter;
    private ArrayList<TemplateCategory> nonAnimatedCategories, paperCategories;
    /**
     * The template a non-subscriber tapped before being sent to purchase; onActivityResult opens
     * it once the purchase returns with from "Templates".
     */
    StoryItem pendingTemplate;
    /**
     * Full category list for the search dialog; filterCategories always filters this list, not the
     * adapter's current contents.
     */
    ArrayList<CategoryItem> categoryItems;

    CategoryAdapter categoryAdapter;


    LinearLayout categoryLayout1, categoryLayout2, categoryLayout3, categoryLayout4, categoryLayout5, categoryLayout6;
    LinearLayout categoryLayout7, categoryLayout8, categoryLayout9;
    /**
     * Bound by ButterKnife.bind in onCreate, which must follow setContentView.
     */
    @BindView(R.id.rv_ratio)
    protected RecyclerView recyclerView;

    /**
     * Replaced by the SELECTED_IMAGES list of the launching intent when present, and passed on to
     * StoriesActivity and to the animated previews.
     */
    public ArrayList<String> selectedImagePaths = new ArrayList<>();
    /**
     * -1 means no template has been chosen; openTemplate and the template-pick result both check
     * it.
     */
    int selectedTemplateId = -1;
    /**
     * Snapshot of the subscription state taken once in onCreate; onResume compares against it to
     * spot a purchase made later.
     */
    boolean  isPremiumUser = false;
    /**
     * Stays "0" until a ratio is tapped in the ratio list, and is passed as the "ratio" extra to
     * every editor and story screen started here.
     */
    private String ratio = "0";
    /**
     * Both dialogs are built lazily on first use and then reused for later showings.
     */
    AlertDialog searchDialog = null;
    AlertDialog exitDialog = null;

    /**
     * Case-insensitive substring match against every item, rebuilt from the full list on each
     * call, so a wider query restores items a narrower one removed. For example, "bir" matches a
     * name "Birthday". An empty query keeps every item, since contains("") is true.
     */
    private void filterCategories(String query)
    {
        ArrayList<CategoryItem> filteredList = new ArrayList<>();

        for (CategoryItem category : categoryItems)
        {
            if (category.getName().toLowerCase().contains(query.toLowerCase()))
            {
                filteredList.add(category);
            }
        }
        categoryAdapter.setCategories(filteredList);
    }
    /**
     * Resets and loads the MoreApps form only for non-subscribers. It needs consentForm to be
     * built first, which onCreate does just before calling it.
     */
    private void loadConsentForm() {
        if (!BitmapUtils.isSubscribed(this)) {
            consentForm.reset();
            consentForm.load();
        }
    }
    @Override
    public void onMoreAppsLoaded() {

    }
    /**
     * Copies the story's position into selectedTemplateId so it stays available after the call,
     * then starts the template editor with an empty category name and the current ratio. A
     * position of -1 opens nothing.
     */
    private void openTemplate(StoryItem story) {
        selectedTemplateId = story.getPosition();
        if (selectedTemplateId != -1) {
            Intent intent = new Intent(this, TemplateImageMakerActivity.class);
            intent.putExtra("templateId", selectedTemplateId);
            intent.putExtra("categoryName", "");
            intent.putExtra("ratio",ratio);
            startActivity(intent);
        }
    }

    /**
     * Chooses video or still image, registers every asset view with the ad view, and fills or
     * hides each optional asset. The icon is hidden with GONE, while price, store, rating and
     * advertiser use INVISIBLE, which keeps their space in the layout. setNativeAd comes last,
     * after all asset views are registered.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        VideoController vc = nativeAd.getVideoController();

        // The end-of-video callback only defers to the default behaviour.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);

        ImageView mainImageView = adView.findViewById(R.id.ad_image);


        // With video the MediaView is used and the still image is removed from the layout; without
        // video the reverse applies and the first image is drawn.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAd.getImages();
            // Only the first image is shown; an empty list leaves the image view blank.
            if (images.size() > 0) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The optional assets below come back null when the ad lacks them, so each gets its own
        // null check before its view is filled.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Must follow the registration and filling above, so the ad is tied to fully set-up views.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Requests one native ad for the unit id in R.string.nativeadd. On success it releases any
     * previous ad, keeps the new one in nativeAd and puts it in nativeAdContainer. buildExitDialog
     * and onBackPressed call it, so each showing of the exit dialog to a non-subscriber asks for a
     * fresh ad, and nativeAdContainer must already be assigned.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.nativeadd));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

                if (MainActivity_New.this == null) return;

                // Inflated with no parent because it is added to nativeAdContainer by hand below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified1, null);

                // Release the previously shown ad before replacing it
                if (MainActivity_New.this.nativeAd != null) {
                    if (MainActivity_New.this.nativeAd.getVideoController().hasVideoContent() &&
                            MainActivity_New.this.nativeAd.getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        MainActivity_New.this.nativeAd.getVideoController().pause();
                    }
                    MainActivity_New.this.nativeAd.destroy();
                    MainActivity_New.this.nativeAd = null;
                }

                // Stored before populating so the exit buttons and the next load can find and
                // release it.
                MainActivity_New.this.nativeAd = nativeAd;
                populateNativeAd(nativeAd, adView);
                // Clearing first keeps at most one ad view in the container.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(adView);
            }
        });

        // The content-rating extra travels to AdMob through the AdMobAdapter network extras bundle
        // attached to the request below.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        VideoOptions.Builder configBuilder = new VideoOptions.Builder();
        // Video ads start with sound on.
        configBuilder.setStartMuted(false);
        VideoOptions requestConfiguration = configBuilder.build();

        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(requestConfiguration);

        builder.withNativeAdOptions(optionsBuilder.build());

        // A failed load is ignored, so the container keeps what it had; after an exit button has
        // cleared it, the container stays empty.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        builder.build().loadAd(request);
    }
    /**
     * Reads the non-animated and paper category lists from the StickerCatalog singleton on a
     * background thread. It then builds both adapters and their click handling on the main thread.
     * The two fields are written in doInBackground and read only in onPostExecute, which runs
     * afterwards.
     */
    public class LoadTemplatesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {

        }
        @Override
        protected Void doInBackground(Void... voids) {

            nonAnimatedCategories = StickerCatalog.getInstance().getNonAnimatedCategories(MainActivity_New.this);
            paperCategories = StickerCatalog.getInstance().getPaperCategories(MainActivity_New.this);


            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            nonAnimatedAdapter = new TemplateAdapter(MainActivity_New.this,nonAnimatedCategories);
            nonAnimatedAdapter.setOnTemplateClickListener(new TemplateClickListener() {
                @Override
                public void onTemplateClick(int tag_position, StoryItem story) {
                    // Position 1 and positions above 7 require premium
                    if (tag_position==1||tag_position>7) {
                        // Position 1 and every position above 7 are gated, so 0 and 2 to 7 are
                        // free and 8 is gated. Subscribers open at once; others get the story kept
                        // in pendingTemplate and go to purchase tagged "Templates".
                        if(BitmapUtils.isSubscribed(MainActivity_New.this)){
                            openTemplate(story);
                        }
                        else {
                            pendingTemplate=story;
                            Intent intent = new Intent(MainActivity_New.this, PurchasePremiumActivity.class);
                            intent.putExtra("fromActivity","Templates");
                            startActivityForResult(intent, 1923);
                        }
                    }
                    else {
                        openTemplate(story);
                    }
                }
                @Override
                public void onViewAllClick(String categoryName, ArrayList<StoryItem> stories) {
                    // View all is not gated and opens the non-animated story list for the tapped
                    // category.
                    openNonAnimatedStories(categoryName);
                }
            });

            nonAnimatedList1.setAdapter(nonAnimatedAdapter);

            // Same gate and same view-all target as the non-animated adapter, only over the paper
            // categories.
            paperAdapter = new TemplateAdapter(MainActivity_New.this,paperCategories);
            paperAdapter.setOnTemplateClickListener(new TemplateClickListener() {
                @Override
                public void onTemplateClick(int tag_position, StoryItem story) {
                    if (tag_position==1||tag_position>7) {
                        if(BitmapUtils.isSubscribed(MainActivity_New.this)){
                            openTemplate(story);
                        }
                        else {
                            pendingTemplate=story;
                            Intent intent = new Intent(MainActivity_New.this, PurchasePremiumActivity.class);
                            intent.putExtra("fromActivity","Templates");
                            startActivityForResult(intent, 1923);
                        }
                    }
                    else {
                        openTemplate(story);
                    }
                }
                @Override
                public void onViewAllClick(String categoryName, ArrayList<StoryItem> stories) {
                    openNonAnimatedStories(categoryName);
                }
            });

            nonAnimatedList2.setAdapter(paperAdapter);
            // The scroll view is revealed only after both template lists have adapters.
            contentScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Waits for the row's first layout so its height is known, then adds one card per frame with
     * width = height × 0.56333. For a 300 px row the holder is 169 × 300 and the card 155 × 275
     * (275 × 0.56333 ≈ 154.9). Each card then waits for its own layout before getting an animated
     * or a static preview.
     */
    private void attachPreviewLoader(final LinearLayout layout, final ArrayList<FrameTemplate> list,final int categoryIndex) {
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so later layout passes do not add the cards again.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A category without items leaves its row empty.
                if (list == null) {
                    return;
                }
                for (int j = 0; j < list.size(); j++) {
                    int height = layout.getHeight();
                    int width = Math.round(height * 0.56333f);
                    LinearLayout linearLayout = new LinearLayout(MainActivity_New.this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                    params.gravity = Gravity.CENTER;
                    linearLayout.setTag(j);
                    linearLayout.setLayoutParams(params);
                    // The card is 25 px shorter than the row, which leaves room for the 12 px
                    // offset and the elevation shadow.
                    height = layout.getHeight() - 25;
                    width = Math.round(height * 0.56333f);
                    final CardView cardView = new CardView(MainActivity_New.this);
                    params = new LinearLayout.LayoutParams(width, height);
                    params.gravity = Gravity.LEFT;
                    cardView.setLayoutParams(params);
                    cardView.setCardElevation(12f);
                    cardView.setRadius(10f);
                    cardView.setPivotX(0);
                    cardView.setPivotY(0);
                    cardView.setX(12);
                    cardView.setY(12);
                    cardView.setUseCompatPadding(true);
                    cardView.setPreventCornerOverlap(true);
                    // The plain tag holds the frame index that addPreviewItem and the click
                    // handlers read; the keyed tag holds the preview drawable resource for the
                    // static fallback.
                    cardView.setTag(j);
                    cardView.setTag(R.string.preview, list.get(j).getPreviewResId());
                    linearLayout.addView(cardView);
                    layout.addView(linearLayout);

                    // A second listener is needed because addPreviewItem sizes the preview from
                    // the card's measured width and height, which exist only after the card's own
                    // layout.
                    cardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            cardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Capable devices get an animated preview, others a static image
                            if (deviceInfo.getPerformanceLevel() > 9 && deviceInfo.getScreenDensity() > 1.5) {
                                addPreviewItem(cardView, list, (Integer) cardView.getTag(), categoryIndex);
                            }
                            else {
                                // The static fallback fills the card with the preview drawable. A
                                // tap asks the gallery for exactly one image, whatever number of
                                // slots the frame has.
                                ImageView imageView = new ImageView(MainActivity_New.this);
                                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                ));
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.setTag(cardView.getTag());
                                imageView.setImageResource((int) cardView.getTag(R.string.preview));
                                cardView.addView(imageView);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        int position = (int) v.getTag();
                                        pickImagesForSlot(categoryIndex,position, 1);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Maps category index 0 to 11 onto the matching title and row; indexes past 11 get no row.
     * LoadTemplatesTask starts after the loop, however many categories exist.
     */
    private void populateCategories() {
        int i = 0;
        while (true) {
            if (i >= Category.categories.length) {
                break;
            }
            if (i == 0) {
                categoryTitle1.setText(Category.categories[i].getTitle());
                attachPreviewLoader(categoryLayout1, Category.categories[i].getItems(),i);
            } else if (i == 1) {
                categoryTitle2.setText(Category.categories[i].getTitle());
                attachPreviewLoader(categoryLayout2, Category.categories[i].getItems(),i);
            } else if (i == 2) {
                categoryTitle3.setText(Category.categories[i].getTitle());
                attachPreviewLoader(categoryLayout3, Category.categories[i].getItems(),i);
            } else if (i == 3) {
                categoryTitle4.setText(Category.categories[i].getTitle());
                attachPreviewLoader(categoryLayout4, Category.categories[i].getItems(),i);
            } else if (i == 4) {
                categoryTitle5.setText(Category.categories[i].getTitle());
                attachPreviewLoader(categoryLayout5, Category.categories[i].getItems(),i);
            } else if (i == 5) {
                categoryTitle6.setText(Category.categories[i].getTitle());
                attachPreviewLoader(categoryLayout6, Category.categories[i].getItems(),i);
            } else if (i == 6) {
                categoryTitle7.setText(Category.categories[i].getTitle());
                attachPreviewLoader(categoryLayout7, Category.categories[i].getItems(),i);
            } else if (i == 7) {
                categoryTitle8.setText(Category.categories[i].getTitle());
                attachPreviewLoader(categoryLayout8, Category.categories[i].getItems(),i);
            } else if (i == 8) {
                categoryTitle9.setText(Category.categories[i].getTitle());
                attachPreviewLoader(categoryLayout9, Category.categories[i].getItems(),i);
            }
            else if (i == 9) {
                categoryTitle10.setText(Category.categories[i].getTitle());
                attachPreviewLoader(categoryLayout10, Category.categories[i].getItems(),i);
            } else if (i == 10) {
                categoryTitle11.setText(Category.categories[i].getTitle());
                attachPreviewLoader(categoryLayout11, Category.categories[i].getItems(),i);
            } else if (i == 11) {
                categoryTitle12.setText(Category.categories[i].getTitle());
                attachPreviewLoader(categoryLayout12, Category.categories[i].getItems(),i);
            }
            i++;
        }
        new LoadTemplatesTask().execute();
    }
    /**
     * Counts the frame's image and Ken Burns slots, then builds a CustomFrameLayout at half the
     * card's size and scales it by 2 around its top-left corner so it fills the card. A
     * transparent click layer on top turns taps into a gallery pick for that many images. Returns
     * the same group it was given.
     */
    public ViewGroup addPreviewItem(ViewGroup viewGroup, ArrayList<FrameTemplate> frames, final int frameIndex, final int categoryIndex) {

        FrameTemplate frameTemplate = frames.get(frameIndex);

        EditorTool.AnimationType type = frameTemplate.getAnimationType();

        final ArrayList<String> imageList = new ArrayList<>();

        // Collect the ids of all image slots of the frame
        for (int j = 0; j < frameTemplate.getElements().size(); j++) {
            for (int k = 0; k < frameTemplate.getElements().get(j).getItems().size(); k++) {
                if (frameTemplate.getElements().get(j).getItems().get(k).getViewType() == StoryElement.ViewType.IMAGE_VIEW || frameTemplate.getElements().get(j).getItems().get(k).getViewType() == StoryElement.ViewType.KENS_VIEW) {
                    // Drawable ids are stored as strings; the number collected is also how many
                    // images a tap on this preview asks for.
                    imageList.add("" + frameTemplate.getElements().get(j).getItems().get(k).getDrawableId());
                }
            }
        }

        Log.i("imageList", " size " + imageList.size());

        // Half size, later doubled: a 155 × 275 card gives 78 × 138 (77.5 and 137.5 round up),
        // shown as 156 × 276.
        int width = Math.round(viewGroup.getWidth() / 2f);
        int height = Math.round(viewGroup.getHeight() / 2f);


        final CustomFrameLayout layout = new CustomFrameLayout(MainActivity_New.this);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.LEFT;
        layout.setLayoutParams(params);
        layout.setAnimationType(type);
        layout.imageIds = imageList;

        // The preview draws the user's own images only when the screen was opened with a non-empty
        // SELECTED_IMAGES list.
        if (selectedImagePaths != null && selectedImagePaths.size() > 0) {
            layout.imagePaths = selectedImagePaths;
        }

        // The frame index is written into the tag string and parsed back in the layout listener
        // below.
        layout.setTag("customFrameLayout" + frameIndex);
        layout.setTag(R.string.preview, frameTemplate.getPreviewResId());
        // A zero pivot makes the doubling grow right and down from the corner, not about the
        // centre.
        layout.setPivotX(0);
        layout.setPivotY(0);

        viewGroup.addView(layout);

        // Added after the frame layout, so it sits on top and receives the taps, not the animated
        // content.
        final FrameLayout clickLayer = new FrameLayout(MainActivity_New.this);

        clickLayer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        clickLayer.setClickable(true);
        clickLayer.setFocusable(true);
        clickLayer.setTag(frameIndex);

        viewGroup.addView(clickLayer);

        layout.setBackgroundColor(Color.TRANSPARENT);

        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Runs once, when the frame has a size; findViews comes before the animation and
                // content are loaded into it.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                layout.findViews();

                layout.setAnimation(layout.getAnimationType());
                String tag = (String) layout.getTag();
                // For a tag "customFrameLayout3" the substring after the prefix is "3", so frame 3
                // is loaded.
                int position = Integer.parseInt(tag.substring("customFrameLayout".length()));
                layout.setAnimForPrev(3000);
                layout.loadLayout(true, frames.get(position).getElements(), null);

                layout.setScaleX(2);
                layout.setScaleY(2);
                layout.invalidate();

                // After scaling, one more layout pass resets the position to 0,0 so the scaled
                // preview stays anchored in the card.
                layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        layout.setX(0);
                        layout.setY(0);
                        layout.invalidate();
                    }
                });
            }
        });

        clickLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                // A frame with no image slots gives a count of 0, which pickImagesForSlot answers
                // with an error toast.
                pickImagesForSlot(categoryIndex,position, imageList.size());
            }
        });
        return viewGroup;
    }
    /**
     * The three fields must be set before the gallery opens, because onActivityResult needs them
     * to build the FrameVideoActivity intent. Mode 2 and max limit the pick to count images; a
     * count of 0 only shows the error toast.
     */
    public void pickImagesForSlot(int categoryIndex,int frameIndex,int count) {

        selectedFrameIndex = frameIndex;
        selectedCategoryIndex=categoryIndex;
        selectedImageCount=count;
        if (count != 0)
        {
            Intent intent = new Intent(MainActivity_New.this, GalleryNew.class);
            intent.putExtra("mode", 2);
            intent.putExtra("max", count);
            startActivityForResult(intent, galleryRequestCode);
        } else
        {
            Toast.makeText(MainActivity_New.this, getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Opens the animated story list at the given category index with an empty category name.
     */
    public void openAnimatedStories(int categoryIndex) {
        Log.e("categoryName"," Ani  "+categoryIndex);
        Intent intent = new Intent(MainActivity_New.this, StoriesActivity.class);
        intent.putStringArrayListExtra("SELECTED_IMAGES",selectedImagePaths);
        intent.putExtra("positionTemplate",categoryIndex);
        intent.putExtra("type", "Animated");
        intent.putExtra("ratio",ratio);
        intent.putExtra("CategoryName", "");
        startActivity(intent);
    }
    /**
     * Opens the non-animated story list by category name, with position fixed at 0.
     */
    public void openNonAnimatedStories(String categoryName) {
        Log.e("categoryName"," Non "+categoryName);

        Intent intent = new Intent(this, StoriesActivity.class);
        intent.putStringArrayListExtra("SELECTED_IMAGES",selectedImagePaths);
        intent.putExtra("positionTemplate",0);
        intent.putExtra("type", "NonAnimated");
        intent.putExtra("ratio",ratio);
        intent.putExtra("CategoryName", categoryName);
        startActivity(intent);
    }
    /**
     * Reloads categoryItems from BitmapUtils on every build, but creates and attaches the adapter
     * only while categoryAdapter is null. A tap looks for an item with the same name and type:
     * "Animated" opens by the item's position, "Non-Animated" by name. The dialog is dismissed
     * whether or not a match was found.
     */
    public void buildCategorySearchDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_category_search, null);
        builder.setView(view);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_category);
        categoryItems=BitmapUtils.getTemplateCategories();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false));

        if (categoryAdapter == null) {

            categoryAdapter = new CategoryAdapter(this, categoryItems, new CategoryClickListener() {
                @Override
                public void onCategoryClick(String categoryName, String type)
                {
                    for (int i = 0; i < categoryItems.size(); i++)
                    {
                        if (categoryItems.get(i).getName().equals(categoryName) && categoryItems.get(i).getType().equals(type))
                        {
                            if (type.equals("Animated"))
                            {
                                openAnimatedStories(categoryItems.get(i).getPosition());
                                break;
                            } else if (type.equals("Non-Animated"))
                            {
                                openNonAnimatedStories(categoryName);
                                break;
                            }
                        }
                    }
                    // searchDialog is assigned at the end of this method; this handler runs only
                    // on a tap after that.
                    searchDialog.dismiss();
                }
            });
            recyclerView.setAdapter(categoryAdapter);
        }

        SearchView searchView = view.findViewById(R.id.searchView);

        // Filtering happens only on submit; typing alone leaves the list as it is. Returning false
        // keeps SearchView's default submit handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterCategories(query);
                return false;

            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        ImageView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchDialog.dismiss();
            }
        });

        searchDialog = builder.create();
    }
    /**
     * Builds the exit dialog and assigns nativeAdContainer from its view, so this must run before
     * anything touches that container. Non-subscribers get an ad request; subscribers get the ad
     * area hidden. Both buttons pause any playing video, destroy the ad and clear the container;
     * only the yes button also finishes the activity.
     */
    public void buildExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialogexit1, null);
        builder.setView(view);

        RelativeLayout okButton = view.findViewById(R.id.yes);
        RelativeLayout cancelButton = view.findViewById(R.id.cancel);
        nativeAdContainer = view.findViewById(R.id.adlayout);

        if(!BitmapUtils.isSubscribed(this))
        loadNativeAd();
        else
            nativeAdContainer.setVisibility(View.GONE);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nativeAd != null) {
                    if (nativeAd.getVideoController().hasVideoContent() && nativeAd.getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        nativeAd.getVideoController().pause();
                    }
                    nativeAd.destroy();
                    nativeAd = null;
                }
                nativeAdContainer.removeAllViews();
                exitDialog.dismiss();
                finish();

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (nativeAd != null) {
                    if (nativeAd.getVideoController().hasVideoContent() && nativeAd.getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        nativeAd.getVideoController().pause();
                    }
                    nativeAd.destroy();
                    nativeAd = null;
                }
                nativeAdContainer.removeAllViews();
                exitDialog.dismiss();

            }
        });
        exitDialog = builder.create();
    }
    /**
     * The three request-code checks are independent. The gallery branch goes on only when the
     * returned list is non-empty and its size equals the count that was asked for. For example, a
     * frame with 3 slots and 2 picked images gives the error toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == galleryRequestCode && data!=null) {
            if (data != null) {
               ArrayList<String> selectedImages = data.getStringArrayListExtra("result");
               if(selectedImages.size()>0 && selectedImages.size()==selectedImageCount)
               {
                   Intent intent = new Intent(this, FrameVideoActivity.class);
                   intent.putStringArrayListExtra("SELECTED_IMAGES",selectedImages);
                   intent.putExtra("FRAME_NO",selectedFrameIndex);
                   intent.putExtra("CATEGORY_NO",selectedCategoryIndex);
                   intent.putExtra("ratio",ratio);
                   startActivity(intent);
               }
               else {
                   Toast.makeText(MainActivity_New.this, getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show();
               }
               }
                else {
                Toast.makeText(MainActivity_New.this, getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == templatePickRequestCode && data!=null) {
            if (data != null) {
               ArrayList<String> selectedImages = data.getStringArrayListExtra("result");
               // Needs a chosen template and exactly requiredImageCount images before starting
               // TemplateImageMakerActivity.
               if(selectedImages.size()>0 && selectedTemplateId!=-1 && selectedImages.size()==requiredImageCount)
               {
                   Intent intent = new Intent(this, TemplateImageMakerActivity.class);
                   intent.putStringArrayListExtra("mSelected", selectedImages);
                   intent.putExtra("templateId", selectedTemplateId);
                   intent.putExtra("categoryName", "");
                   intent.putExtra("ratio",ratio);
                   startActivity(intent);
               }
               else {
                   Toast.makeText(MainActivity_New.this, getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show();
               }
               }
                else {
                Toast.makeText(MainActivity_New.this, getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show();
            }
        }

        // Request code 1923 is shared by the template gate ("Templates") and the premium icon
        // ("NoDialog"). Only the former reopens pendingTemplate; both refresh the template
        // adapters once the user is subscribed.
        if (requestCode == 1923)
        {
            if (BitmapUtils.isSubscribed(this))
            {
                if (data != null)
                {

                    String from = data.getStringExtra("from");
                    if (from.equals("Templates"))
                    {
                        openTemplate(pendingTemplate);
                    }
                }
                // Rebinding both template lists lets them redraw now that the user is subscribed.
                nonAnimatedAdapter.notifyDataSetChanged();
                paperAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The first press only builds the dialog, which also starts the ad load or hides the ad area,
     * and then shows it. A press while the dialog is showing does nothing. Later presses request a
     * new ad for non-subscribers, or hide the ad area, before showing it again.
     */
    @Override
    public void onBackPressed() {
        if (exitDialog == null || exitDialog.isShowing()) {
            if (exitDialog != null) {
                return;
            }

            buildExitDialog();
        } else {
            if (!BitmapUtils.isSubscribed(this)) {
                loadNativeAd();
            } else {
                nativeAdContainer.setVisibility(View.GONE);
            }
        }
        exitDialog.show();
    }

    /**
     * View-all button n opens animated category n − 1. The search icon builds the dialog on first
     * use and is ignored while the dialog is already showing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.tvViewAll1:
                openAnimatedStories(0);
                break;
            case R.id.tvViewAll2:
                openAnimatedStories(1);
                break;
            case R.id.tvViewAll3:
                openAnimatedStories(2);
                break;
            case R.id.tvViewAll4:
                openAnimatedStories(3);
                break;
            case R.id.tvViewAll5:
                openAnimatedStories(4);
                break;
            case R.id.tvViewAll6:
                openAnimatedStories(5);
                break;
            case R.id.tvViewAll7:
                openAnimatedStories(6);
                break;
            case R.id.tvViewAll8:
                openAnimatedStories(7);
                break;
            case R.id.tvViewAll9:
                openAnimatedStories(8);
                break;
            case R.id.tvViewAll10:
                openAnimatedStories(9);
                break;
            case R.id.img_search:
                if (searchDialog == null || searchDialog.isShowing()) {
                    if (searchDialog != null) {
                        return;
                    }

                    buildCategorySearchDialog();
                }
                searchDialog.show();
                break;
        }
    }
    /**
     * setContentView must come before ButterKnife.bind and all findViewById calls. The MoreApps
     * form is built before loadConsentForm uses it, and the subscription snapshot is taken here
     * for onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_activity_new);
        ButterKnife.bind(this);

        consentForm= f.a.a.e.MoreAppsBuilder.with(this,this).build();
        loadConsentForm();

        isPremiumUser = BitmapUtils.isSubscribed(this);

        StoryMakerDatabase.create(this).getTemplate(1);

        EditorTool editorTool = new EditorTool();

        deviceInfo = AdManager.getInstance();

        contentScrollView = findViewById(R.id.scrollView);

        ratioItems = BitmapUtils.getCanvasRatios();

        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));

        if (ratioAdapter == null)
        {
            // Tapping a ratio only stores its string; later launches pick it up from the field.
            ratioAdapter = new CanvasAdapter(this, ratioItems, new StickerClickListener() {
                @Override
                public void onStickerClick(int position, String selectedRatio)
                {
                    ratio = selectedRatio;
                }
            });
            recyclerView.setAdapter(ratioAdapter);
        }

        categoryLayout1 = findViewById(R.id.layout_1);
        categoryLayout2 = findViewById(R.id.layout_2);
        categoryLayout3 = findViewById(R.id.layout_3);
        categoryLayout4 = findViewById(R.id.layout_4);
        categoryLayout5 = findViewById(R.id.layout_5);
        categoryLayout6 = findViewById(R.id.layout_6);
        categoryLayout7 = findViewById(R.id.layout_7);
        categoryLayout8 = findViewById(R.id.layout_8);
        categoryLayout9 = findViewById(R.id.layout_9);
        categoryLayout10 = findViewById(R.id.layout_10);


        categoryTitle1 = findViewById(R.id.txt1);
        categoryTitle2 = findViewById(R.id.txt2);
        categoryTitle3 = findViewById(R.id.txt3);
        categoryTitle4 = findViewById(R.id.txt4);
        categoryTitle5 = findViewById(R.id.txt5);
        categoryTitle6 = findViewById(R.id.txt6);
        categoryTitle7 = findViewById(R.id.txt7);
        categoryTitle8 = findViewById(R.id.txt8);
        categoryTitle9 = findViewById(R.id.txt9);
        categoryTitle10 = findViewById(R.id.txt10);


        nonAnimatedList1 = findViewById(R.id.rV_nonAnimate_List1);
        nonAnimatedList2 = findViewById(R.id.rV_nonAnimate_List2);

        LinearLayoutManager list1LayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false );
        nonAnimatedList1.setLayoutManager(list1LayoutManager);
        LinearLayoutManager list2LayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false );
        nonAnimatedList2.setLayoutManager(list2LayoutManager);

        // populateCategories runs only when the intent has extras, so without extras the preview
        // rows and template lists stay unfilled.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            if(getIntent().getExtras().getStringArrayList("SELECTED_IMAGES")!=null)
            {
                selectedImagePaths = getIntent().getExtras().getStringArrayList("SELECTED_IMAGES");
            }
            populateCategories();
        }


        RelativeLayout lay_shapTemplate = findViewById(R.id.lay_shapTemplate);
        lay_shapTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity_New.this, ShapeTemplateCategoryActivity.class));
            }
        });

        RelativeLayout lay_myCreation =  findViewById(R.id.lay_myCreation);
        lay_myCreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity_New.this, MyCreationActivity.class);
                startActivity(intent);
            }
        });

        TextView lay_PrivacyPolicy =  findViewById(R.id.lay_PrivacyPolicy);
        lay_PrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri webpage = Uri.parse(getResources().getString(R.string.privacyPolicyUrl));
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                // Checking resolveActivity first means that with no app to open the link nothing
                // happens, instead of an ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        ImageView premium =  findViewById(R.id._premium);
        premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity_New.this, PurchasePremiumActivity.class);
                // Tagged "NoDialog", so onActivityResult refreshes the lists after a purchase but
                // opens no pending template.
                intent.putExtra("fromActivity","NoDialog");
                startActivityForResult(intent, 1923);
            }
        });


        findViewById(R.id.tvViewAll1).setOnClickListener(this);
        findViewById(R.id.tvViewAll2).setOnClickListener(this);
        findViewById(R.id.tvViewAll3).setOnClickListener(this);
        findViewById(R.id.tvViewAll4).setOnClickListener(this);
        findViewById(R.id.tvViewAll5).setOnClickListener(this);
        findViewById(R.id.tvViewAll6).setOnClickListener(this);
        findViewById(R.id.tvViewAll7).setOnClickListener(this);
        findViewById(R.id.tvViewAll8).setOnClickListener(this);
        findViewById(R.id.tvViewAll9).setOnClickListener(this);
        findViewById(R.id.tvViewAll10).setOnClickListener(this);
        findViewById(R.id.img_search).setOnClickListener(this);
    }
    /**
     * Releases the shared AdManager instance that deviceInfo holds.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().release();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // isPremiumUser is set only in onCreate. After a purchase made while this activity lives,
        // every later resume therefore refreshes both template adapters.
        if (!isPremiumUser)
        {
            if (BitmapUtils.isSubscribed(this))
            {
                nonAnimatedAdapter.notifyDataSetChanged();
                paperAdapter.notifyDataSetChanged();
            }
        }
    }
}
