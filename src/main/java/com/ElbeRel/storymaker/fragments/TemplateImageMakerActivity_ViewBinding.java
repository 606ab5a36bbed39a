/*
 * Binds TemplateImageMakerActivity's views from a root view, wires their click handlers, and
 * releases both on unbind. The constructor looks up each view by id and casts it into the matching
 * activity field. Clickable views also get a DebouncingOnClickListener that forwards to the
 * activity's single onClick. Those clickable views are kept in this object's fields so that unbind
 * can detach their listeners. unbind can run only once; a second call throws.
 */
package com.ElbeRel.storymaker.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ElbeRel.storymaker.R;
import com.xiaopo.flying.sticker.StickerView;

public class TemplateImageMakerActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private TemplateImageMakerActivity target;
    /**
     * Clickable views are kept only so that unbind can remove their listeners. Six of them, from
     * watermarkView to doneView, have no matching activity field.
     */
    private View backView;
    private View saveView;
    private View upView;
    private View gridLineView;
    private View deleteImageView;
    private View layControlsView;
    private View watermarkView;
    private View backgroundView;
    private View addTextView;
    private View addStickerView;
    private View crossView;
    private View doneView;

    public TemplateImageMakerActivity_ViewBinding(TemplateImageMakerActivity target, View root) {
        this.target = target;
        // findRequiredView fails with the quoted description in its message when root lacks the
        // id, so every binding here is mandatory.
        View back = Utils.findRequiredView(root, R.id.mBack, "field 'mBack' and method 'onClick'");
        // castView checks that the view is an ImageView before it is stored on the activity, and
        // names the field in its error if it is not.
        target.mBack = Utils.castView(back, R.id.mBack, "field 'mBack'", ImageView.class);
        this.backView = back;
        // Debouncing filters rapid repeated taps. Each accepted click goes to the activity's
        // shared onClick, which must tell the buttons apart by the view it receives.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Views without click handlers are found and cast in one step and are not kept in this
        // object.
        target.mMidView = Utils.findRequiredViewAsType(root, R.id.mMidView, "field 'mMidView'", RelativeLayout.class);

        View save = Utils.findRequiredView(root, R.id.mSave, "field 'mSave' and method 'onClick'");
        target.mSave = Utils.castView(save, R.id.mSave, "field 'mSave'", ImageView.class);
        saveView = save;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.llLayout = Utils.findRequiredViewAsType(root, R.id.llLayout, "field 'llLayout'", FrameLayout.class);
        target.bg_Image = Utils.findRequiredViewAsType(root, R.id.bg_Image, "field 'bg_Image'", ImageView.class);
        target.mRecycleViewBg = Utils.findRequiredViewAsType(root, R.id.mRecycleViewBg, "field 'mRecycleViewBg'", RecyclerView.class);
        target.mRecycleViewColor = Utils.findRequiredViewAsType(root, R.id.mRecycleViewColor, "field 'mRecycleViewColor'", RecyclerView.class);
        target.mBgLayout = Utils.findRequiredViewAsType(root, R.id.mBgLayout, "field 'mBgLayout'", LinearLayout.class);
        target.lay_color = Utils.findRequiredViewAsType(root, R.id.lay_color, "field 'lay_color'", LinearLayout.class);

        target.stickerView = Utils.findRequiredViewAsType(root, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        target.mFilterLayout = Utils.findRequiredViewAsType(root, R.id.mFilterLayout, "field 'mFilterLayout'", RelativeLayout.class);
        target.mRecycleViewFilter = Utils.findRequiredViewAsType(root, R.id.mRecycleViewFilter, "field 'mRecycleViewFilter'", RecyclerView.class);
        target.mTextEditLayout = Utils.findRequiredViewAsType(root, R.id.mTextEditLayout, "field 'mTextEditLayout'", LinearLayout.class);

        target.mDrawableEditLayout = Utils.findRequiredViewAsType(root, R.id.mDrawableEditLayout, "field 'mDrawableEditLayout'", LinearLayout.class);
        // The textInputLayout field is bound from the mTextView id, so the field name and the id
        // differ.
        target.textInputLayout = Utils.findRequiredViewAsType(root, R.id.mTextView, "field 'textInputLayout'", RelativeLayout.class);
        target.mEditText = Utils.findRequiredViewAsType(root, R.id.mEditText, "field 'mEditText'", EditText.class);

        target.mSetUpView = Utils.findRequiredViewAsType(root, R.id.mSetUpView, "field 'mSetUpView'", RelativeLayout.class);
        // The up, grid line, delete image and layout controls buttons follow the same pattern as
        // back and save: each is bound to a field and forwarded to onClick.
        View up = Utils.findRequiredView(root, R.id.btn_Up, "field 'btn_Up' and method 'onClick'");

        target.btn_Up = Utils.castView(up, R.id.btn_Up, "field 'btn_Up'", ImageButton.class);
        this.upView = up;
        this.upView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClick(v);
            }
        });

        target.mBottom = Utils.findRequiredViewAsType(root, R.id.mBottom, "field 'mBottom'", RelativeLayout.class);
        target.mBottomViewLayout = Utils.findRequiredViewAsType(root, R.id.mBottomViewLayout, "field 'mBottomViewLayout'", RelativeLayout.class);
        View gridLine = Utils.findRequiredView(root, R.id.btn_gridLine, "field 'btn_gridLine' and method 'onClick'");
        target.btn_gridLine = Utils.castView(gridLine, R.id.btn_gridLine, "field 'btn_gridLine'", ImageView.class);
        this.gridLineView = gridLine;
        this.gridLineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View deleteImage = Utils.findRequiredView(root, R.id.btn_deleteImage, "field 'btn_deleteImage' and method 'onClick'");
        target.btn_deleteImage = Utils.castView(deleteImage, R.id.btn_deleteImage, "field 'btn_deleteImage'", ImageView.class);
        this.deleteImageView = deleteImage;
        this.deleteImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View layControls = Utils.findRequiredView(root, R.id.btn_layControls, "field 'btn_layControls' and method 'onClick'");
        target.btn_layControls = Utils.castView(layControls, R.id.btn_layControls, "field 'btn_layControls'", ImageView.class);
        this.layControlsView = layControls;
        this.layControlsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // From here on, views are bound only for clicks: the description names the method alone,
        // and nothing is stored on the activity.
        View watermark = Utils.findRequiredView(root, R.id.watermark_rel, "method 'onClick'");
        this.watermarkView = watermark;
        this.watermarkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View background = Utils.findRequiredView(root, R.id.mBackground, "method 'onClick'");
        this.backgroundView = background;
        this.backgroundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View addText = Utils.findRequiredView(root, R.id.mAddText, "method 'onClick'");
        this.addTextView = addText;
        this.addTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View addSticker = Utils.findRequiredView(root, R.id.mAddSticker, "method 'onClick'");
        this.addStickerView = addSticker;
        this.addStickerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View cross = Utils.findRequiredView(root, R.id.mCross, "method 'onClick'");
        this.crossView = cross;
        this.crossView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View done = Utils.findRequiredView(root, R.id.mDone, "method 'onClick'");
        this.doneView = done;
        this.doneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local so the field can be cleared before the activity's fields are
        // nulled.
        TemplateImageMakerActivity target = this.target;
        // A cleared target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls every activity field set in the constructor so the activity stops referencing the
        // bound views.
        target.mBack = null;
        target.mMidView = null;
        target.mSave = null;
        target.llLayout = null;
        target.bg_Image = null;
        target.mRecycleViewBg = null;
        target.mRecycleViewColor = null;
        target.mBgLayout = null;
        target.lay_color = null;
        target.stickerView = null;
        target.mFilterLayout = null;
        target.mRecycleViewFilter = null;
        target.mTextEditLayout = null;
        target.mDrawableEditLayout = null;
        target.textInputLayout = null;
        target.mEditText = null;
        target.mSetUpView = null;
        target.btn_Up = null;
        target.mBottom = null;
        target.mBottomViewLayout = null;
        target.btn_gridLine = null;
        target.btn_deleteImage = null;
        target.btn_layControls = null;
        // Removes each click listener, so the views no longer hold the anonymous listeners that
        // capture the activity, then drops this object's reference to the view.
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        upView.setOnClickListener(null);
        upView = null;
        gridLineView.setOnClickListener(null);
        gridLineView = null;
        deleteImageView.setOnClickListener(null);
        deleteImageView = null;
        layControlsView.setOnClickListener(null);
        layControlsView = null;
        watermarkView.setOnClickListener(null);
        watermarkView = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;
        addTextView.setOnClickListener(null);
        addTextView = null;
        addStickerView.setOnClickListener(null);
        addStickerView = null;
        crossView.setOnClickListener(null);
        crossView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
