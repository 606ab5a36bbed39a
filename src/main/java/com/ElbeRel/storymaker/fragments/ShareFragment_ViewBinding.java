/*
 * Connects the inflated share layout to ShareFragment: each @BindView field is looked up by id and
 * cast, and seven clickable views get debouncing listeners that call target.onClick with the
 * tapped view. The constructor runs once per bind and fills the fields, and unbind later removes
 * those seven listeners. ShareFragment's handleClick then dispatches on the view id, so the ids
 * wired here and the ids in its switch must agree.
 */
package com.ElbeRel.storymaker.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class ShareFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can remove the listeners from the same views.
     */
    private View badView;
    private View excellentView;
    private View goodView;
    private View rateClickView;
    private View rLayoutMoreView;
    private View rLayoutShareView;
    private View moreView;
    /**
     * Utils.findRequiredView throws IllegalStateException when the id is missing from the layout,
     * and castView fails when the view has another type; the string arguments only go into those
     * error messages.
     */
    public ShareFragment_ViewBinding(final ShareFragment target, View view) {
        target.btn_share = Utils.findRequiredViewAsType(view, R.id.btn_share, "field 'btn_share'", ImageView.class);
        target.btn_more = Utils.findRequiredViewAsType(view, R.id.btn_more, "field 'btn_more'", ImageView.class);
        // A view that is both a field and a click target is looked up once, cast into its field
        // and kept for unbind.
        View shareButton = Utils.findRequiredView(view, R.id.rLayoutShare, "field 'rLayoutShare' and method 'onClick'");
        target.rLayoutShare = Utils.castView(shareButton, R.id.rLayoutShare, "field 'rLayoutShare'", RelativeLayout.class);
        this.rLayoutShareView = shareButton;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener
        // until a re-enable it posts to the main thread has run, so a quick double tap reaches
        // onClick only once.
        this.rLayoutShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View moreButton = Utils.findRequiredView(view, R.id.rLayoutMore, "field 'rLayoutMore' and method 'onClick'");
        target.rLayoutMore = Utils.castView(moreButton, R.id.rLayoutMore, "field 'rLayoutMore'", RelativeLayout.class);
        this.rLayoutMoreView = moreButton;
        this.rLayoutMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Display-only views are looked up and cast with no listener attached.
        target.iv_show_case= Utils.findRequiredViewAsType(view, R.id.iv_show_case, "field 'iv_show_case'", ImageView.class);
        target.cv_show_case= Utils.findRequiredViewAsType(view, R.id.cv_image_case, "field 'cv_show_case'", RelativeLayout.class);
        target.cv_video_case= Utils.findRequiredViewAsType(view, R.id.cv_video_case, "field 'cv_video_case'", CardView.class);
        // bottom is typed as a plain View, so no cast is needed.
        target.bottom = Utils.findRequiredView(view, R.id.basic_button2, "field 'bottom'");
        target.rlShowCase = Utils.findRequiredViewAsType(view, R.id.rl_show_case, "field 'rlShowCase'", LinearLayout.class);
        target.mLinearVideo = Utils.findRequiredViewAsType(view, R.id.layout_video_view, "field 'mLinearVideo'", RelativeLayout.class);
        target.mVideoView = Utils.findRequiredViewAsType(view, R.id.video_loader, "field 'mVideoView'", VideoView.class);
        target.mPlayView = Utils.findRequiredViewAsType(view, R.id.icon_video_play, "field 'mPlayView'", ImageView.class);
        target.moreAppsLayout = Utils.findRequiredViewAsType(view, R.id.moreAppsLayout, "field 'moreAppsLayout'", LinearLayout.class);
        target.feedbackLayout = Utils.findRequiredViewAsType(view, R.id.feedbackLayout, "field 'feedbackLayout'", LinearLayout.class);
        target.mainBottomLayout = Utils.findRequiredViewAsType(view, R.id.mainBottomLayout, "field 'mainBottomLayout'", RelativeLayout.class);
        target.badImage = Utils.findRequiredViewAsType(view, R.id.badImage, "field 'badImage'", ImageView.class);
        target.goodImage = Utils.findRequiredViewAsType(view, R.id.goodImage, "field 'goodImage'", ImageView.class);
        target.excellentImage = Utils.findRequiredViewAsType(view, R.id.excellentImage, "field 'excellentImage'", ImageView.class);
        target.badText = Utils.findRequiredViewAsType(view, R.id.badText, "field 'badText'", TextView.class);
        target.goodText = Utils.findRequiredViewAsType(view, R.id.goodText, "field 'goodText'", TextView.class);
        target.excellentText = Utils.findRequiredViewAsType(view, R.id.excellentText, "field 'excellentText'", TextView.class);
        target.information0 = Utils.findRequiredViewAsType(view, R.id.information0, "field 'information0'", TextView.class);
        target.information1 = Utils.findRequiredViewAsType(view, R.id.information1, "field 'information1'", TextView.class);
        target.information2 = Utils.findRequiredViewAsType(view, R.id.information2, "field 'information2'", TextView.class);
        target.rateImage = Utils.findRequiredViewAsType(view, R.id.rateimage, "field 'rateImage'", ImageView.class);
        target.rateText = Utils.findRequiredViewAsType(view, R.id.rateText, "field 'rateText'", TextView.class);
        View rateButton = Utils.findRequiredView(view, R.id.rateClick, "field 'rateclick' and method 'onClick'");
        target.rateclick = Utils.castView(rateButton, R.id.rateClick, "field 'rateclick'", LinearLayout.class);
        this.rateClickView = rateButton;
        this.rateClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // more, bad, good and excellent have no field in the fragment; only their listeners are
        // set here and kept for unbind.
        this.moreView = Utils.findRequiredView(view, R.id.more, "method 'onClick'");
        this.moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        this.badView = Utils.findRequiredView(view, R.id.bad, "method 'onClick'");
        this.badView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        this.goodView = Utils.findRequiredView(view, R.id.good, "method 'onClick'");
        this.goodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        this.excellentView = Utils.findRequiredView(view, R.id.excellent, "method 'onClick'");
        this.excellentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Removes each listener and drops each reference; the fragment's view fields are left as they
     * were. Each reference is nulled after use, so this must run at most once per binding.
     */
    @Override
    public void unbind() {
        this.rLayoutShareView.setOnClickListener(null);
        this.rLayoutShareView = null;
        this.rLayoutMoreView.setOnClickListener(null);
        this.rLayoutMoreView = null;
        this.rateClickView.setOnClickListener(null);
        this.rateClickView = null;
        this.moreView.setOnClickListener(null);
        this.moreView = null;
        this.badView.setOnClickListener(null);
        this.badView = null;
        this.goodView.setOnClickListener(null);
        this.goodView = null;
        this.excellentView.setOnClickListener(null);
        this.excellentView = null;
    }

}
