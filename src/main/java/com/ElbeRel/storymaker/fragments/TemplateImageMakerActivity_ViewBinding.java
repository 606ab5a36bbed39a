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

/**
 * Binds TemplateImageMakerActivity's views and routes every bound button to its single onClick.
 * Each view given a listener is also held in a field of this binding.
 */
public class TemplateImageMakerActivity_ViewBinding implements Unbinder {
    private TemplateImageMakerActivity target;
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

    /**
     * Each description string names the target field and/or method being bound for that id. Ids
     * with "method 'onClick'" only get a listener and no field on the target.
     */
    public TemplateImageMakerActivity_ViewBinding(TemplateImageMakerActivity targetView, View root) {
        this.target = targetView;
        View view = Utils.findRequiredView(root, R.id.mBack, "field 'mBack' and method 'onClick'");
        targetView.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
        this.backView = view;
        // ButterKnife's DebouncingOnClickListener ignores a second tap that arrives before the
        // first has been handled, across all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick receives the tapped view, so it can tell the buttons apart by id.
                targetView.onClick(v);
            }
        });

        // This is a field-only binding with no listener, and the same applies to the other direct
        // field assignments in this constructor.
        targetView.mMidView = Utils.findRequiredViewAsType(root, R.id.mMidView, "field 'mMidView'", RelativeLayout.class);

        View view1 = Utils.findRequiredView(root, R.id.mSave, "field 'mSave' and method 'onClick'");
        targetView.mSave = Utils.castView(view1, R.id.mSave, "field 'mSave'", ImageView.class);
        saveView = view1;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        targetView.llLayout = Utils.findRequiredViewAsType(root, R.id.llLayout, "field 'llLayout'", FrameLayout.class);
        targetView.bg_Image = Utils.findRequiredViewAsType(root, R.id.bg_Image, "field 'bg_Image'", ImageView.class);
        targetView.mRecycleViewBg = Utils.findRequiredViewAsType(root, R.id.mRecycleViewBg, "field 'mRecycleViewBg'", RecyclerView.class);
        targetView.mRecycleViewColor = Utils.findRequiredViewAsType(root, R.id.mRecycleViewColor, "field 'mRecycleViewColor'", RecyclerView.class);
        targetView.mBgLayout = Utils.findRequiredViewAsType(root, R.id.mBgLayout, "field 'mBgLayout'", LinearLayout.class);
        targetView.lay_color = Utils.findRequiredViewAsType(root, R.id.lay_color, "field 'lay_color'", LinearLayout.class);

        targetView.stickerView = Utils.findRequiredViewAsType(root, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        targetView.mFilterLayout = Utils.findRequiredViewAsType(root, R.id.mFilterLayout, "field 'mFilterLayout'", RelativeLayout.class);
        targetView.mRecycleViewFilter = Utils.findRequiredViewAsType(root, R.id.mRecycleViewFilter, "field 'mRecycleViewFilter'", RecyclerView.class);
        targetView.mTextEditLayout = Utils.findRequiredViewAsType(root, R.id.mTextEditLayout, "field 'mTextEditLayout'", LinearLayout.class);

        targetView.mDrawableEditLayout = Utils.findRequiredViewAsType(root, R.id.mDrawableEditLayout, "field 'mDrawableEditLayout'", LinearLayout.class);
        targetView.mTextView = Utils.findRequiredViewAsType(root, R.id.mTextView, "field 'mTextView'", RelativeLayout.class);
        targetView.mEditText = Utils.findRequiredViewAsType(root, R.id.mEditText, "field 'mEditText'", EditText.class);

        targetView.mSetUpView = Utils.findRequiredViewAsType(root, R.id.mSetUpView, "field 'mSetUpView'", RelativeLayout.class);
        View view3 = Utils.findRequiredView(root, R.id.btn_Up, "field 'btn_Up' and method 'onClick'");

        targetView.btn_Up = Utils.castView(view3, R.id.btn_Up, "field 'btn_Up'", ImageButton.class);
        this.upView = view3;
        this.upView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                targetView.onClick(v);
            }
        });

        targetView.mBottom = Utils.findRequiredViewAsType(root, R.id.mBottom, "field 'mBottom'", RelativeLayout.class);
        targetView.mBottomViewLayout = Utils.findRequiredViewAsType(root, R.id.mBottomViewLayout, "field 'mBottomViewLayout'", RelativeLayout.class);
        View view5 = Utils.findRequiredView(root, R.id.btn_gridLine, "field 'btn_gridLine' and method 'onClick'");
        targetView.btn_gridLine = Utils.castView(view5, R.id.btn_gridLine, "field 'btn_gridLine'", ImageView.class);
        this.gridLineView = view5;
        this.gridLineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        View view6 = Utils.findRequiredView(root, R.id.btn_deleteImage, "field 'btn_deleteImage' and method 'onClick'");
        targetView.btn_deleteImage = Utils.castView(view6, R.id.btn_deleteImage, "field 'btn_deleteImage'", ImageView.class);
        this.deleteImageView = view6;
        this.deleteImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        View view7 = Utils.findRequiredView(root, R.id.btn_layControls, "field 'btn_layControls' and method 'onClick'");
        targetView.btn_layControls = Utils.castView(view7, R.id.btn_layControls, "field 'btn_layControls'", ImageView.class);
        this.layControlsView = view7;
        this.layControlsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        // The watermark, background, add-text, add-sticker, cross and done controls get only a
        // click listener. The target has no field for them.
        View view8 = Utils.findRequiredView(root, R.id.watermark_rel, "method 'onClick'");
        this.watermarkView = (View) view8;
        this.watermarkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        View view9 = Utils.findRequiredView(root, R.id.mBackground, "method 'onClick'");
        this.backgroundView = (View) view9;
        this.backgroundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        View view11 = Utils.findRequiredView(root, R.id.mAddText, "method 'onClick'");
        this.addTextView = (View) view11;
        this.addTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        View view13 = Utils.findRequiredView(root, R.id.mAddSticker, "method 'onClick'");
        this.addStickerView = (View) view13;
        this.addStickerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        View view15 = Utils.findRequiredView(root, R.id.mCross, "method 'onClick'");
        this.crossView = (View) view15;
        this.crossView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        View view17 = Utils.findRequiredView(root, R.id.mDone, "method 'onClick'");
        this.doneView = (View) view17;
        this.doneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TemplateImageMakerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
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
        target.mTextView = null;
        target.mEditText = null;
        target.mSetUpView = null;
        target.btn_Up = null;
        target.mBottom = null;
        target.mBottomViewLayout = null;
        target.btn_gridLine = null;
        target.btn_deleteImage = null;
        target.btn_layControls = null;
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
