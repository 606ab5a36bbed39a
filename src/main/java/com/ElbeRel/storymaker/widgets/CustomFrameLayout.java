/*
 * Builds a story page from a list of StoryElement layers inside a FrameLayout whose children
 * animLayout, stickerHolderView and iv_background are found by id. loadLayout sets the placeholder
 * mode and calls populateLayout, which rescales each element from its canvas size to the
 * container's current size, wraps it in a group view, fills it with zoomable images, Ken Burns
 * views, overlays or text, and loads pictures by slot from imagePaths or imageIds through Glide.
 * The created views are kept in the public textViews, imageViews, frameLayouts and overlayViews
 * lists, which are cleared on detach. After the next layout pass the listener is told the page is
 * ready; with no listener, the preview and Ken Burns motion start instead. Stickers are added
 * centred on the sticker view, and the animation type is stored here and passed on to animLayout.
 */
package com.ElbeRel.storymaker.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ElbeRel.storymaker.CallbackTouchListener;
import com.ElbeRel.storymaker.FontLoader;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.touch.ViewClickListener;
import com.ElbeRel.storymaker.listeners.ImageClickListener;
import com.ElbeRel.storymaker.models.EditorTool;
import com.ElbeRel.storymaker.models.StoryElement;
import com.ElbeRel.storymaker.utils.BitmapUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.development.htext.customTextView.ScaleTextView;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.StickerImageInfo;

import f.d.a.a.ZoomableImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CustomFrameLayout extends FrameLayout {
    /**
     * Container that populateLayout fills with element views. It is cleared on detach, and the
     * fallback background is set on it.
     */
    AnimFrameLayout animLayout;
    Context context;
    /**
     * Set by loadLayout before each build. When true, Glide shows a transparent 250 px
     * placeholder, and empty image slots may fall back to resource ids in imageIds.
     */
    boolean placeholderTransparent;
    /**
     * One entry per image slot, read only while populateLayout runs. A digits-only entry is loaded
     * as a resource id, anything else as a path or URI.
     */
    public ArrayList<String> imagePaths;
    /**
     * Resource ids as digit strings. They are used for a slot only when placeholderTransparent is
     * set and imagePaths has no entry for that slot.
     */
    public ArrayList<String> imageIds;
    public int currentIndex;
    /**
     * Text and animated text views in creation order. Each view's text_list_pos tag holds its
     * index here.
     */
    public List<TextView> textViews;
    public List<ImageView> imageViews;
    /**
     * One invisible border frame per zoomable image item. Ken Burns items add nothing here, so
     * indices match imageViews only while no Ken Burns item comes earlier.
     */
    public List<FrameLayout> frameLayouts;
    /**
     * Holds only overlays whose layer item is locked.
     */
    public List<ImageView> overlayViews;

    /**
     * Upper bound in pixels on both sides of bitmaps decoded by createImageDrawable.
     */
    int imageSize;
    EditorTool.AnimationType animationType;
    public EditorTool.AspectRatio layoutFormat;

    /**
     * Looked up by findViews. addSticker and setAnimation use it, and clearStickers empties it.
     */
    public StickerView stickerView;
    ImageView backgroundView;

    int previewBackground;
    /**
     * Rebuilt at the start of each populateLayout from placeholderTransparent and applied to every
     * Glide load except the Ken Burns imageIds fallback.
     */
    RequestOptions requestOptions;

    /**
     * Pixels subtracted from every computed text size. Example: a computed size of 40 px is
     * applied as 39 px.
     */
    int textSizeOffset;

    /**
     * Side in pixels that Glide resizes images to when placeholderTransparent is set.
     */
    private int placeholderSize;

    /**
     * This constructor inflates nothing. The children with ids animLayout, stickerHolderView and
     * iv_background must come from XML; onFinishInflate looks them up once they are added.
     */
    public CustomFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.imagePaths = new ArrayList();
        this.imageIds = new ArrayList();
        this.currentIndex = -1;
        this.textViews = new ArrayList();
        this.imageViews = new ArrayList();
        this.frameLayouts = new ArrayList();
        this.overlayViews = new ArrayList();

        this.imageSize = 500;

        this.textSizeOffset = 1;

        this.placeholderSize = 250;

        this.animationType = EditorTool.AnimationType.ANIM_1;
        this.layoutFormat = EditorTool.AspectRatio.SQUARE;
        this.context = context;
        findViews();
    }

    /**
     * Code-created instance. Unlike the XML constructor, it inflates view_theme_layout into itself
     * before looking up the children by id.
     */
    public CustomFrameLayout(Context context) {
        super(context);
        this.imagePaths = new ArrayList();
        this.imageIds = new ArrayList();
        this.currentIndex = -1;
        this.textViews = new ArrayList();
        this.imageViews = new ArrayList();
        this.frameLayouts = new ArrayList();
        this.overlayViews = new ArrayList();

        this.imageSize = 500;

        this.textSizeOffset = 1;

        this.placeholderSize = 250;

        this.animationType = EditorTool.AnimationType.ANIM_1;
        this.layoutFormat = EditorTool.AspectRatio.SQUARE;
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_theme_layout, this, true);
        findViews();
    }


    /**
     * Children declared in XML exist only from this point, so the views are looked up again here
     * for the XML constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    /**
     * Fills only fields that are still null, so repeated calls keep the first views found. Fields
     * stay null when this layout has no child with the id.
     */
    public void findViews() {
        if (animLayout == null) {
            animLayout = findViewById(R.id.animLayout);
        }
        if (stickerView == null) {
            stickerView = findViewById(R.id.stickerHolderView);
        }
        if (backgroundView == null) {
            backgroundView = findViewById(R.id.iv_background);
        }
    }

    /**
     * Sizes the sticker to the smallest of the sticker dimension resource, the sticker view's
     * width and its height, then centres it. Example: resource 300, view 201×800 gives size 200,
     * left 201/2 − 100 = 0 and top 400 − 100 = 300. The view must already be laid out; at width 0
     * the size becomes 0.
     */
    public void addSticker(Context ctx, String stickerPath, String stickerName, Drawable drawable) {
        int size = (int) getResources().getDimension(R.dimen.drawable_sticker_width1);
        // The two nested branches and the check below together cap size at both view dimensions.
        if (size <= stickerView.getWidth()) {
            if (size > stickerView.getHeight()) {
                size = stickerView.getHeight();
            }
        } else if (size <= stickerView.getHeight()) {
            size = stickerView.getWidth();
        }
        if (size > stickerView.getWidth() && size > stickerView.getHeight()) {
            if (stickerView.getWidth() < stickerView.getHeight()) {
                size = stickerView.getWidth();
            } else {
                size = stickerView.getHeight();
            }
        }
        // Integer division happens before the float cast, so an odd width drops its half pixel.
        float centerX = (float) (stickerView.getWidth() / 2);
        float centerY = (float) (stickerView.getHeight() / 2);
        float halfSize = (float) (size / 2);
        float left = centerX - halfSize;
        float top = centerY - halfSize;
        StickerImageInfo aSticker = new StickerImageInfo();
        aSticker.setStickerType(stickerName);
        aSticker.setStickerPath(stickerPath);
        aSticker.setX(left);
        aSticker.setY(top);
        aSticker.setWidth((float) size);
        aSticker.setHeight((float) size);
        aSticker.setState(0);
        aSticker.setHue(0);
        aSticker.setOpacity(255);
        aSticker.setScale(1.0f);
        aSticker.setRotation(0.0f);
        aSticker.setField2(stickerName);
        // The point handed to the sticker view is the computed top-left corner (x, y), not the
        // centre.
        PointF midPoint = new PointF();
        midPoint.x = aSticker.getX();
        midPoint.y = aSticker.getY();
        stickerView.addSticker(new com.xiaopo.flying.sticker.DrawableSticker(this.context, aSticker), midPoint, aSticker.getWidth(), aSticker.getHeight(), aSticker.getRotation());
    }

    /**
     * Does nothing when no sticker view was found.
     */
    public void clearStickers() {
        if (this.stickerView != null) {
            this.stickerView.removeAllStickers();
        }
    }


    /**
     * The flag must be stored first, because populateLayout reads it to choose Glide options and
     * the imageIds fallback. Elements are built inside animLayout.
     */
    public void loadLayout(boolean transparent, ArrayList<StoryElement> elements, ImageClickListener imageClickListener) {
        this.placeholderTransparent = transparent;
        populateLayout(this.animLayout, elements, imageClickListener);
    }


    /**
     * Stores the caller's list itself, not a copy. It takes effect on the next loadLayout, because
     * paths are only read while views are built.
     */
    public void setImageList(ArrayList<String> imageList) {
        this.imagePaths = imageList;
    }

    public ArrayList<String> getImageList() {
        return this.imagePaths;
    }


    /**
     * Re-runs the lookup if either view is missing. It hides the sticker border and resets
     * animLayout to full opacity along with the new animation.
     */
    public void setAnimation(EditorTool.AnimationType animationType) {
        this.animationType = animationType;
        if (this.animLayout == null || this.stickerView == null) {
            findViews();
        }
        if (this.stickerView != null) {
            this.stickerView.setShowBorder(false);
        }
        if (this.animLayout != null) {
            this.animLayout.setCurrentAnimation(this.animationType);
            this.animLayout.setAlpha(1.0f);
        }
        switch (this.animationType) {
            case ANIM_0:
            default:
                return;
        }
    }

    /**
     * Stores the type only; animLayout is not told, unlike setAnimation.
     */
    public void setAnimationType(EditorTool.AnimationType animationType) {
        this.animationType = animationType;
    }

    /**
     * Does nothing until animLayout has been found.
     */
    public void setAnimForPrev(int duration) {
        if (this.animLayout != null) {
            this.animLayout.setCurrentDuration(duration);
        }
    }

    public EditorTool.AnimationType getAnimationType() {
        return this.animationType;
    }

    /**
     * After storing the format, it requests a redraw and a new layout pass.
     */
    public void setLayoutFormat(EditorTool.AspectRatio selectedAspectRatio) {
        this.layoutFormat = selectedAspectRatio;
        invalidate();
        requestLayout();
    }

    /**
     * Decodes within imageSize × imageSize, then keeps a mutable copy in the same config and
     * recycles the decoded original, so only the copy stays in memory.
     */
    public Drawable createImageDrawable(String path) {
        BitmapUtils bitmapUtils = BitmapUtils.getInstance();
        int size = this.imageSize;
        Bitmap bitmap = bitmapUtils.decodeScaledWithExif(path, size, size);
        // A file that can't be decoded gives no drawable.
        if (bitmap == null) return null;
        Drawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap.copy(bitmap.getConfig(), true));
        bitmap.recycle();
        return bitmapDrawable;
    }

    public EditorTool.AspectRatio getLayoutFormat() {
        return this.layoutFormat;
    }

    /**
     * Rebuilds every element view inside frameLayout, sized from frameLayout's current width and
     * height, so it must run after that view is laid out. An OutOfMemoryError stops the build, and
     * the preview background is applied instead. Other exceptions are not caught here.
     */
    public void populateLayout(ViewGroup frameLayout, ArrayList<StoryElement> elements, final ImageClickListener imageClickListener) {
        try {
            // Old views and the text, image and frame lists are emptied first, so list indices
            // always refer to this build.
            frameLayout.removeAllViews();
            this.textViews.clear();
            this.imageViews.clear();
            this.frameLayouts.clear();
            // The transparent mode resizes to placeholderSize. The other mode shows the noimagebg
            // colour on failure and skips the disk cache.
            if (this.placeholderTransparent) {
                this.requestOptions = new RequestOptions().override(this.placeholderSize, this.placeholderSize).placeholder(R.color.transparent);
            } else {
                // Without override, Glide sizes the load from the target view.
                this.requestOptions = new RequestOptions().error(R.color.noimagebg).diskCacheStrategy(DiskCacheStrategy.NONE);
            }
            int width = frameLayout.getWidth();
            int height = frameLayout.getHeight();
            final Context viewContext = frameLayout.getContext();
            for (int i = 0; i < elements.size(); i++) {
                int id = elements.get(i).getLayerId();
                // Each element's canvasSize holds the reference canvas size its numbers were
                // authored against, so scale is the real size over that. Example: frame 1080 wide,
                // canvasSize.x 540, element width 100 and x 20 give scaleX 2.0, a 200 px wide layer
                // at x 40. A frame not laid out yet reports 0 and every layer collapses to size 0.
                // A canvasSize of 0 gives an infinite scale in float division, not an exception.
                float scaleX = (float) width / elements.get(i).getCanvasSize().x;
                float scaleY = (float) height / elements.get(i).getCanvasSize().y;
                int scaledWidth = Math.round(elements.get(i).getWidth() * scaleX);
                int scaledHeight = Math.round(elements.get(i).getHeight() * scaleY);
                float x = elements.get(i).getX() * scaleX;
                final float y = elements.get(i).getY() * scaleY;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight);
                // This padding, treated as dp, is converted to pixels below. It is applied only to
                // elements that are not visible.
                StoryElement.Padding padding = new StoryElement.Padding(scaledWidth, scaledHeight, 0.0f);
                int paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.getLeft(), viewContext.getResources().getDisplayMetrics());
                int paddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.getRight(), viewContext.getResources().getDisplayMetrics());
                int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.getTop(), viewContext.getResources().getDisplayMetrics());
                int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.getBottom(), viewContext.getResources().getDisplayMetrics());
                ViewGroup layerGroup;
                // Visible elements get a vertical LinearLayout that centres its children and has 1
                // dp padding. Other elements get a fixed-size FrameLayout with the computed
                // padding.
                if (elements.get(i).isVisible()) {
                    LinearLayout linearLayout = new LinearLayout(viewContext);
                    layerGroup = linearLayout;
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setGravity(Gravity.CENTER);
                    // The group wraps its content, so it grows with its text but never gets shorter
                    // than the scaled height.
                    layerGroup.setLayoutParams(new FrameLayout.LayoutParams(scaledWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
                    layerGroup.setMinimumHeight(scaledHeight);
                    layerGroup.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, viewContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, viewContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, viewContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, viewContext.getResources().getDisplayMetrics()));
                } else {
                    // Text in this kind of group is added straight to the container further down,
                    // not into the group.
                    layerGroup = new FrameLayout(viewContext);
                    layerGroup.setLayoutParams(layoutParams);
                    layerGroup.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                }
                // The layer id becomes the view id, and x and y place the group relative to the
                // container's top-left corner.
                layerGroup.setId(id);
                layerGroup.setX(x);
                layerGroup.setY(y);
                layerGroup.setBackgroundResource(R.color.transparent);
                // The plain tag keys on the element index i. Items within one element share the
                // same suffix.
                layerGroup.setTag("TAG_IMG_PARENT" + i);
                final ArrayList<StoryElement.LayerItem> items = elements.get(i).getItems();
                for (int itemPosition = 0; itemPosition < items.size(); itemPosition++) {
                    StoryElement.LayerItem layerItem = items.get(itemPosition);
                    if (layerItem.getViewType() == StoryElement.ViewType.IMAGE_VIEW) {
                        // Slot example: image, Ken Burns, image across elements 0 to 2 gives slots
                        // 0, 1 and 2, because both kinds are added to imageViews.
                        ZoomableImageView imageView = new ZoomableImageView(viewContext);
                        // Photos and sample images are listed one per image slot, in slot order.
                        int slot = this.imageViews.size();
                        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        imageParams.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(imageParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imageView.setId(layerItem.getViewId());
                        // This grey no-image look stays until a Glide load replaces the drawable.
                        // A slot with no path or id keeps it.
                        imageView.setBackgroundResource(R.color.noimagebg);
                        imageView.setImageResource(R.drawable.no_image);
                        // Both the keyed tag and the plain tag carry the element index, and only
                        // the plain tag is visible to findViewWithTag.
                        imageView.setTag(R.string.imageview_key_id, "TAG_IMAGE" + i);
                        imageView.setTag("TAG_IMAGE" + i);
                        imageView.setZoomable(true);
                        if (imageClickListener != null) {
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    imageClickListener.onImageClick(view);
                                }
                            });
                        }
                        // Paths are picked by image slot, so imagePaths holds one entry per image
                        // or Ken Burns item. A digits-only entry is loaded as a resource id, any
                        // other as a path or URI.
                        if (!(this.imagePaths == null || this.imagePaths.size() == 0 || slot >= this.imagePaths.size() || this.imagePaths.get(slot) == null)) {
                            // Glide treats an Integer argument as a drawable resource id.
                            // Center-crop then fills the whole group.
                            if (TextUtils.isDigitsOnly(this.imagePaths.get(slot))) {
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                Glide.with(viewContext).load(Integer.parseInt(this.imagePaths.get(slot))).apply(this.requestOptions).into(imageView);
                            } else {
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                Glide.with(viewContext).load(this.imagePaths.get(slot)).apply(this.requestOptions).into(imageView);
                                imageView.setTag(R.string.imageview_path, this.imagePaths.get(slot));
                            }
                            // This path tag lets other code find which image a slot shows. It is
                            // only set when imagePaths has an entry.
                            imageView.setTag(R.string.imageview_path, this.imagePaths.get(slot));
                        } else if (this.placeholderTransparent && this.imageIds != null && this.imageIds.size() != 0 && slot < this.imageIds.size() && this.imageIds.get(slot) != null && TextUtils.isDigitsOnly(this.imageIds.get(slot))) {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(viewContext).load(Integer.parseInt(this.imageIds.get(slot))).apply(this.requestOptions).into(imageView);
                        }
                        // The frame is 10 px larger and shifted by -5 on both axes, so it
                        // overhangs the image by 5 px on each side. It starts invisible and
                        // copies the background view's drawable, or plain white when there is none.
                        FrameLayout frameView = new FrameLayout(this.animLayout.getContext());
                        frameView.setLayoutParams(new ViewGroup.LayoutParams(scaledWidth + 10, scaledHeight + 10));
                        if (this.backgroundView.getBackground() != null) {
                            frameView.setBackground(this.backgroundView.getBackground());
                        } else {
                            frameView.setBackgroundColor(Color.WHITE);
                        }
                        frameView.setX(-5.0f);
                        frameView.setY(-5.0f);
                        frameView.setFitsSystemWindows(true);
                        frameView.setVisibility(View.INVISIBLE);
                        frameView.setTag("TAG_FRAME" + i);
                        layerGroup.addView(imageView);
                        layerGroup.addView(frameView);
                        // The image and its frame are appended together, so for zoomable images
                        // both lists grow in step.
                        this.frameLayouts.add(frameView);
                        this.imageViews.add(imageView);
                        // Image, Ken Burns and overlay branches attach the group to the container
                        // right after filling it.
                        frameLayout.addView(layerGroup);
                    } else if (layerItem.getViewType() == StoryElement.ViewType.KENS_VIEW) {
                        // Ken Burns items use the same slot counter as zoomable images. They get
                        // no plain tag and no frame.
                        KenBurnsView kenBurnsView = new KenBurnsView(viewContext);
                        int slot = this.imageViews.size();
                        FrameLayout.LayoutParams kenBurnsParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        kenBurnsParams.gravity = Gravity.CENTER;
                        kenBurnsView.setLayoutParams(kenBurnsParams);
                        kenBurnsView.setBackgroundResource(R.color.noimagebg);
                        kenBurnsView.setTag(R.string.imageview_key_id, "TAG_IMAGE" + i);
                        // Motion stays paused until the layout listener at the end resumes it, and
                        // that happens only when no click listener was passed.
                        kenBurnsView.pause();
                        kenBurnsView.setId(layerItem.getViewId());
                        this.imageViews.add(kenBurnsView);
                        layerGroup.addView(kenBurnsView);
                        if (imageClickListener != null) {
                            kenBurnsView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    imageClickListener.onImageClick(view);
                                }
                            });
                        }
                        if (!(this.imagePaths == null || this.imagePaths.size() == 0 || slot >= this.imagePaths.size() || this.imagePaths.get(slot) == null)) {
                            if (TextUtils.isDigitsOnly(this.imagePaths.get(slot))) {
                                // Only resource-id loads switch to center-crop. Path loads keep
                                // the view's own scale type.
                                kenBurnsView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                Glide.with(viewContext).load(Integer.parseInt(this.imagePaths.get(slot))).apply(this.requestOptions).into(kenBurnsView);
                            } else {
                                Glide.with(viewContext).load(this.imagePaths.get(slot)).apply(this.requestOptions).into(kenBurnsView);
                            }
                            kenBurnsView.setTag(R.string.imageview_path, this.imagePaths.get(slot));
                        } else if (!(!this.placeholderTransparent || this.imageIds == null || this.imageIds.size() == 0 || slot >= this.imageIds.size() || this.imageIds.get(slot) == null || !TextUtils.isDigitsOnly(this.imageIds.get(slot)))) {
                            Glide.with(viewContext).load(Integer.parseInt(this.imageIds.get(slot))).diskCacheStrategy(DiskCacheStrategy.NONE).into(kenBurnsView);
                        }
                        frameLayout.addView(layerGroup);
                    } else if (layerItem.getViewType() == StoryElement.ViewType.OVERLAY) {
                        ImageView overlayView = new ImageView(viewContext);
                        FrameLayout.LayoutParams overlayParams;
                        // An element width or height of exactly -2, the value of WRAP_CONTENT,
                        // makes the overlay wrap on that axis and fill the other. Only the
                        // fill-both case stretches with FIT_XY.
                        if (elements.get(i).getWidth() == -2.0f && elements.get(i).getHeight() != -2.0f) {
                            overlayParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        } else if (elements.get(i).getHeight() == -2.0f && elements.get(i).getWidth() != -2.0f) {
                            overlayParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        } else if (elements.get(i).getWidth() == -2.0f && elements.get(i).getHeight() == -2.0f) {
                            overlayParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        } else {
                            overlayParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // Overlay tags count by itemPosition, not element index i.
                        overlayView.setTag("TAG_IMAGE_OVERLAY" + itemPosition);
                        overlayView.setLayoutParams(overlayParams);
                        // The overlay shows a drawable resource id taken from the layer item.
                        overlayView.setImageResource(layerItem.getDrawableId());
                        layerGroup.addView(overlayView);
                        // Locked overlays are kept so other code can reach them after the build.
                        if (layerItem.isLocked()) {
                            this.overlayViews.add(overlayView);
                        }
                        frameLayout.addView(layerGroup);
                    } else if (layerItem.getViewType() == StoryElement.ViewType.TEXT_VIEW) {
                        // When scaleX and scaleY round to the same tenth (half-up), the size is
                        // the item size times scaleY. Otherwise it is the item size times scaleX
                        // times scaleY. Example: size 20 with scales 2.0 and 2.0 gives 40. With
                        // scales 2.0 and 1.5 it gives 60. The value is in pixels.
                        float size = (new BigDecimal(Float.toString(scaleX)).setScale(1, 4).floatValue() == new BigDecimal(Float.toString(scaleY)).setScale(1, 4).floatValue() ? layerItem.getSize() : layerItem.getSize() * scaleX) * scaleY;
                        final TextView textView = new TextView(viewContext);
                        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        // Alignment value 4 equals View.TEXT_ALIGNMENT_CENTER. Such text is also
                        // centred by layout gravity inside its parent.
                        if (layerItem.getAlignmentValue() == 4) {
                            textParams.gravity = Gravity.CENTER;
                        }
                        textView.setLayoutParams(textParams);
                        textView.setTag("TAG_TEXT" + i + itemPosition);
                        // On API levels below 17 the alignment value is ignored, and only the
                        // gravity below applies.
                        if (Build.VERSION.SDK_INT >= 17) {
                            textView.setTextAlignment(layerItem.getAlignmentValue());
                        }
                        textView.setGravity(Gravity.CENTER);
                        // Colours without a '#' get one prepended. Example: "FF0000" becomes
                        // "#FF0000". Text colours that fail to parse fall back to white.
                        String textColor = layerItem.getTextColor().trim();
                        if (!textColor.contains("#")) {
                            textColor = "#" + textColor;
                        }
                        try {
                            textView.setTextColor(Color.parseColor(textColor));
                        } catch (IllegalArgumentException e) {
                            textView.setTextColor(Color.WHITE);
                        }
                        String backgroundColor = layerItem.getBackgroundColor().trim();
                        if (!backgroundColor.contains("#")) {
                            backgroundColor = "#" + backgroundColor;
                        }
                        // A background colour that fails to parse leaves the view with no
                        // background colour.
                        try {
                            textView.setBackgroundColor(Color.parseColor(backgroundColor));
                        } catch (IllegalArgumentException e) {
                        }
                        // The text is parsed as HTML only when it contains " <html><body>"
                        // including the leading space.
                        String text = layerItem.getText();
                        if (text.contains(" <html><body>")) {
                            textView.setText(Html.fromHtml(text));
                        } else {
                            textView.setText(text);
                        }
                        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled pixel size is used
                        // as is.
                        textView.setTextSize(0, size - this.textSizeOffset);
                        // The index this view is about to get in textViews, since it is appended
                        // at the end of this branch.
                        textView.setTag(R.string.text_list_pos, this.textViews.size());
                        // Touches go through CallbackTouchListener, which reports a click as
                        // onTextClick. Without a listener the text gets no touch handler.
                        if (imageClickListener != null) {
                            CallbackTouchListener textTouchListener = new CallbackTouchListener();
                            textTouchListener.setOnViewClickListener(new ViewClickListener() {
                                @Override
                                public void onViewClick(View view) {
                                    imageClickListener.onTextClick(view);
                                }
                            });
                            textView.setOnTouchListener(textTouchListener);
                        }
                        // Adds 1.5 px between lines with a multiplier of 1. Letter spacing of 0.1
                        // em is applied only on API 21 and up.
                        textView.setLineSpacing(1.5f, 1.0f);
                        if (Build.VERSION.SDK_INT >= 21) {
                            textView.setLetterSpacing(0.1f);
                        }
                        // The font is looked up from the assets folder "fonts/" plus the trimmed
                        // font name.
                        Typeface typeface = FontLoader.getInstance(viewContext.getAssets()).getTypeface("fonts/" + layerItem.getFontName().trim());
                        // Style values follow Typeface: 0 normal, 1 bold, 2 italic, 3 bold italic.
                        if (layerItem.isBold() && layerItem.isItalic()) {
                            textView.setTypeface(typeface, 3);
                        } else if (layerItem.isBold() && !layerItem.isItalic()) {
                            textView.setTypeface(typeface, 1);
                        } else if (!layerItem.isBold() && layerItem.isItalic()) {
                            textView.setTypeface(typeface, 2);
                        } else {
                            textView.setTypeface(typeface, 0);
                        }
                        textView.setTag(R.string.typeface, typeface);
                        // In a visible element the text stacks inside the vertical group.
                        // Otherwise it is placed on the container at the element's scaled
                        // position.
                        if (layerGroup instanceof LinearLayout) {
                            layerGroup.addView(textView);
                        } else {
                            // Centred text keeps its horizontal position from layout gravity, so x
                            // is only forced for other alignments.
                            if (layerItem.getAlignmentValue() != 4) {
                                textView.setX(x);
                            }
                            // setY works through a translation taken from the view's current top.
                            // Before layout that top is 0, and after centring it moves. Setting y
                            // again once the text is measured keeps it at the element's position.
                            textView.setY(y);
                            frameLayout.addView(textView);
                            // re-apply the position once the text has been measured
                            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    textView.setY(y);
                                }
                            });
                        }
                        // The index was already stored in the text_list_pos tag above.
                        this.textViews.add(textView);
                    } else if (layerItem.getViewType() == StoryElement.ViewType.HTEXT_VIEW) {
                        // Unlike plain text, equal scales give item size × scaleX. Unequal scales
                        // give item size × scaleX × scaleY. Example: size 20 with scales 1.5 and
                        // 1.5 gives 30, then 29 px after the offset.
                        float size = (new BigDecimal(Float.toString(scaleX)).setScale(1, 4).floatValue() == new BigDecimal(Float.toString(scaleY)).setScale(1, 4).floatValue() ? layerItem.getSize() * scaleX : layerItem.getSize() * scaleX * scaleY);
                        final ScaleTextView scaleTextView = new ScaleTextView(viewContext);
                        // Repeat mode and the 1000 ms animation duration below come from
                        // ScaleTextView's own API.
                        scaleTextView.setRepeateMode(layerItem.isRepeating());
                        scaleTextView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                        if (Build.VERSION.SDK_INT >= 17) {
                            // Alignment 5 is View.TEXT_ALIGNMENT_VIEW_START.
                            scaleTextView.setTextAlignment(5);
                        }
                        String textColor = layerItem.getTextColor().trim();
                        // A text colour of "0" is read as black before the usual '#' handling.
                        if (textColor.equals("0")) {
                            textColor = "#000000";
                        }
                        if (!textColor.contains("#")) {
                            textColor = "#" + textColor;
                        }
                        try {
                            scaleTextView.setTextColor(Color.parseColor(textColor));
                        } catch (IllegalArgumentException e) {
                            scaleTextView.setTextColor(Color.WHITE);
                        }
                        String backgroundColor = layerItem.getBackgroundColor().trim();
                        if (!backgroundColor.contains("#")) {
                            backgroundColor = "#" + backgroundColor;
                        }
                        try {
                            scaleTextView.setBackgroundColor(Color.parseColor(backgroundColor));
                        } catch (IllegalArgumentException e) {
                        }
                        scaleTextView.setText(layerItem.getText());
                        scaleTextView.setTextSize(0, size - this.textSizeOffset);
                        scaleTextView.setTag(R.string.text_list_pos, this.textViews.size());
                        if (imageClickListener != null) {
                            CallbackTouchListener textTouchListener = new CallbackTouchListener();
                            textTouchListener.setOnViewClickListener(new ViewClickListener() {
                                @Override
                                public void onViewClick(View view) {
                                    imageClickListener.onTextClick(view);
                                }
                            });
                            scaleTextView.setOnTouchListener(textTouchListener);
                        }
                        scaleTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Toast.makeText(view.getContext(), "Clicked:" + view.getTag(), Toast.LENGTH_SHORT).show();
                            }
                        });
                        scaleTextView.setAnimationDuration(1000L);
                        scaleTextView.setLineSpacing(1.5f, 1.0f);
                        if (Build.VERSION.SDK_INT >= 21) {
                            scaleTextView.setLetterSpacing(0.1f);
                        }
                        Typeface typeface = FontLoader.getInstance(viewContext.getAssets()).getTypeface("fonts/" + layerItem.getFontName().trim());
                        if (layerItem.isBold() && layerItem.isItalic()) {
                            scaleTextView.setTypeface(typeface, 3);
                        } else if (layerItem.isBold() && !layerItem.isItalic()) {
                            scaleTextView.setTypeface(typeface, 1);
                        } else if (!layerItem.isBold() && layerItem.isItalic()) {
                            scaleTextView.setTypeface(typeface, 2);
                        } else {
                            scaleTextView.setTypeface(typeface, 0);
                        }
                        // Tags join i and itemPosition with no separator, so they can repeat. Element 1 item
                        // 12 and element 11 item 2 both give "TAG_TEXT112". The keyed setTag calls
                        // do not change this plain tag, which the toast shows.
                        scaleTextView.setTag("TAG_TEXT" + i + itemPosition);
                        scaleTextView.setTag(R.string.htxt, true);
                        scaleTextView.setTag(R.string.typeface, typeface);
                        if (layerGroup instanceof LinearLayout) {
                            layerGroup.addView(scaleTextView);
                        } else {
                            scaleTextView.setX(x);
                            scaleTextView.setY(y);
                            frameLayout.addView(scaleTextView);
                        }
                        this.textViews.add(scaleTextView);
                        // The anonymous Runnable can only capture a final copy of the loop index.
                        final int itemIndex = itemPosition;
                        // About one second after the build, the animated text plays its change to
                        // the item's text. The Handler is bound to the thread running this method.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (viewContext == null) {
                                    return;
                                }
                                scaleTextView.animateChange(items.get(itemIndex).getText());
                            }
                        }, 1000L);
                    }
                }
                // Only visible elements get a background colour. A null or unparsable colour gives
                // white.
                if (layerGroup instanceof LinearLayout) {
                    if (elements.get(i).getBackgroundColor() == null) {
                        layerGroup.setBackgroundColor(Color.WHITE);
                    } else {
                        String groupColor = elements.get(i).getBackgroundColor().trim();
                        if (!groupColor.contains("#")) {
                            groupColor = "#" + groupColor;
                        }
                        try {
                            layerGroup.setBackgroundColor(Color.parseColor(groupColor));
                        } catch (IllegalArgumentException e) {
                            layerGroup.setBackgroundColor(Color.WHITE);
                        }
                    }
                    // A pivot at the top-left corner makes scaling and rotation of the group keep
                    // that corner in place.
                    layerGroup.setPivotX(0.0f);
                    layerGroup.setPivotY(0.0f);
                    // This touch listener is given no click callback.
                    layerGroup.setOnTouchListener(new CallbackTouchListener());
                    frameLayout.addView(layerGroup);
                }
            }
            frameLayout.invalidate();
            // Colour 0 is fully transparent, so the container background does not cover the built
            // layers.
            this.animLayout.setBackgroundColor(0);
            // Runs once after the next layout pass, removing itself first so later layouts do not
            // fire it again.
            this.animLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    CustomFrameLayout.this.animLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // With a listener, only onLayoutReady is called. The preview and Ken Burns
                    // motion are started only when populateLayout got no listener.
                    if (imageClickListener != null) {
                        imageClickListener.onLayoutReady();
                        return;
                    }
                    if (CustomFrameLayout.this.animLayout != null) {
                        CustomFrameLayout.this.animLayout.playPreview();
                    }
                    // Ken Burns views were paused when created. Here they are resumed and
                    // restarted so their motion begins fresh.
                    for (int index = 0; index < CustomFrameLayout.this.imageViews.size(); index++) {
                        ImageView view = CustomFrameLayout.this.imageViews.get(index);
                        if (view instanceof KenBurnsView) {
                            KenBurnsView kenBurnsView = (KenBurnsView) view;
                            kenBurnsView.resume();
                            kenBurnsView.restart();
                        }
                    }
                }
            });
            // A successful build returns here and skips the fallback below.
            return;
        } catch (OutOfMemoryError outOfMemoryError) {
        }
        // fall back to the preview background when the layout could not be built
        try {
            // The fallback reads a drawable resource id stored under the preview tag key. A value
            // of 0 leaves the background alone.
            this.previewBackground = (Integer) getTag(R.string.preview);
            if (this.previewBackground != 0) {
                this.animLayout.setBackgroundResource(this.previewBackground);
            }
        } catch (OutOfMemoryError outOfMemoryError) {
        }
    }

    /**
     * Dropping the view lists and animLayout's children on detach means the page must be rebuilt
     * with loadLayout if it is attached again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.textViews.clear();
        this.imageViews.clear();
        this.overlayViews.clear();
        this.frameLayouts.clear();
        if (this.animLayout != null) {
            this.animLayout.removeAllViews();
        }
    }
}
