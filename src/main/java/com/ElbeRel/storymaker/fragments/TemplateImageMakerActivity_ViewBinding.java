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
import butterknife.b.c_2;
import butterknife.internal.DebouncingOnClickListener;

import com.ElbeRel.storymaker.R;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Binds TemplateImageMakerActivity's views and routes every bound button to its single onClick.
 * Each view given a listener is also held in a field of this binding.
 */
public class TemplateImageMakerActivity_ViewBinding implements Unbinder {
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
        View view = c_2.b(root, R.id.mBack, "field 'mBack' and method 'onClick'");
        targetView.mBack = c_2.a(view, R.id.mBack, "field 'mBack'", ImageView.class);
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
        targetView.mMidView = c_2.c(root, R.id.mMidView, "field 'mMidView'", RelativeLayout.class);

        View view1 = c_2.b(root, R.id.mSave, "field 'mSave' and method 'onClick'");
        targetView.mSave = c_2.a(view1, R.id.mSave, "field 'mSave'", ImageView.class);
        saveView = view1;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        targetView.llLayout = c_2.c(root, R.id.llLayout, "field 'llLayout'", FrameLayout.class);
        targetView.bg_Image = c_2.c(root, R.id.bg_Image, "field 'bg_Image'", ImageView.class);
        targetView.mRecycleViewBg = c_2.c(root, R.id.mRecycleViewBg, "field 'mRecycleViewBg'", RecyclerView.class);
        targetView.mRecycleViewColor = c_2.c(root, R.id.mRecycleViewColor, "field 'mRecycleViewColor'", RecyclerView.class);
        targetView.mBgLayout = c_2.c(root, R.id.mBgLayout, "field 'mBgLayout'", LinearLayout.class);
        targetView.lay_color = c_2.c(root, R.id.lay_color, "field 'lay_color'", LinearLayout.class);

        targetView.stickerView = c_2.c(root, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        targetView.mFilterLayout = c_2.c(root, R.id.mFilterLayout, "field 'mFilterLayout'", RelativeLayout.class);
        targetView.mRecycleViewFilter = c_2.c(root, R.id.mRecycleViewFilter, "field 'mRecycleViewFilter'", RecyclerView.class);
        targetView.mTextEditLayout = c_2.c(root, R.id.mTextEditLayout, "field 'mTextEditLayout'", LinearLayout.class);

        targetView.mDrawableEditLayout = c_2.c(root, R.id.mDrawableEditLayout, "field 'mDrawableEditLayout'", LinearLayout.class);
        targetView.mTextView = c_2.c(root, R.id.mTextView, "field 'mTextView'", RelativeLayout.class);
        targetView.mEditText = c_2.c(root, R.id.mEditText, "field 'mEditText'", EditText.class);

        targetView.mSetUpView = c_2.c(root, R.id.mSetUpView, "field 'mSetUpView'", RelativeLayout.class);
        View view3 = c_2.b(root, R.id.btn_Up, "field 'btn_Up' and method 'onClick'");

        targetView.btn_Up = c_2.a(view3, R.id.btn_Up, "field 'btn_Up'", ImageButton.class);
        this.upView = view3;
        this.upView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                targetView.onClick(v);
            }
        });

        targetView.mBottom = c_2.c(root, R.id.mBottom, "field 'mBottom'", RelativeLayout.class);
        targetView.mBottomViewLayout = c_2.c(root, R.id.mBottomViewLayout, "field 'mBottomViewLayout'", RelativeLayout.class);
        View view5 = c_2.b(root, R.id.btn_gridLine, "field 'btn_gridLine' and method 'onClick'");
        targetView.btn_gridLine = c_2.a(view5, R.id.btn_gridLine, "field 'btn_gridLine'", ImageView.class);
        this.gridLineView = view5;
        this.gridLineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        View view6 = c_2.b(root, R.id.btn_deleteImage, "field 'btn_deleteImage' and method 'onClick'");
        targetView.btn_deleteImage = c_2.a(view6, R.id.btn_deleteImage, "field 'btn_deleteImage'", ImageView.class);
        this.deleteImageView = view6;
        this.deleteImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        View view7 = c_2.b(root, R.id.btn_layControls, "field 'btn_layControls' and method 'onClick'");
        targetView.btn_layControls = c_2.a(view7, R.id.btn_layControls, "field 'btn_layControls'", ImageView.class);
        this.layControlsView = view7;
        this.layControlsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        // The watermark, background, add-text, add-sticker, cross and done controls get only a
        // click listener. The target has no field for them.
        View view8 = c_2.b(root, R.id.watermark_rel, "method 'onClick'");
        this.watermarkView = (View) view8;
        this.watermarkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        View view9 = c_2.b(root, R.id.mBackground, "method 'onClick'");
        this.backgroundView = (View) view9;
        this.backgroundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        View view11 = c_2.b(root, R.id.mAddText, "method 'onClick'");
        this.addTextView = (View) view11;
        this.addTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        View view13 = c_2.b(root, R.id.mAddSticker, "method 'onClick'");
        this.addStickerView = (View) view13;
        this.addStickerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        View view15 = c_2.b(root, R.id.mCross, "method 'onClick'");
        this.crossView = (View) view15;
        this.crossView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });

        View view17 = c_2.b(root, R.id.mDone, "method 'onClick'");
        this.doneView = (View) view17;
        this.doneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetView.onClick(v);
            }
        });
    }
}
