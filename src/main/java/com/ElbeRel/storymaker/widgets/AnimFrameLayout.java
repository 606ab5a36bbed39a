/*
 * Runs one animation over this layout's children, chosen by a nine-way switch that hands the work
 * to a lazily created FrameAnimator bound to this view. Each play first stops everything: it
 * pauses Ken Burns images in a parent CustomFrameLayout, clears view animations and ends the
 * previous AnimatorSet. It then resumes and restarts those images and builds a new set from a
 * snapshot of type, duration and save mode. playPreview and playForRecording differ only in the
 * save mode they set before playing, and that mode reaches FrameAnimator together with the record
 * listener.
 */
package com.ElbeRel.storymaker.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ElbeRel.storymaker.listeners.AnimRecordListener;
import com.ElbeRel.storymaker.models.AnimationState;
import com.ElbeRel.storymaker.models.EditorTool;
import com.ElbeRel.storymaker.utils.FrameAnimator;
import com.flaviofaria.kenburnsview.KenBurnsView;

import java.util.ArrayList;

/**
 * FrameLayout that plays one of nine FrameAnimator animations on its children. The animation is
 * picked by currentAnimation and uses the current duration and save mode.
 */
public class AnimFrameLayout extends FrameLayout {

    /**
     * This holds the set returned by the current animation, so stopAnimations can end it and set
     * it to null.
     */
    public AnimatorSet animatorSet;
    /**
     * This listener is passed to every FrameAnimator animation call and is set through
     * setAnimRecordListener.
     */
    AnimRecordListener animRecordListener;
    /**
     * The builder is created on the first play and set to null by release, so the next play makes
     * a new one.
     */
    FrameAnimator animationBuilder;
    AnimationState animationParams;
    ArrayList<String> imageList = null;
    int currentDuration = 4000;
    /**
     * The flag is true when recording and false when previewing. playForRecording and playPreview
     * set it just before play.
     */
    boolean saveMode = false;
    EditorTool.AnimationType currentAnimation = EditorTool.AnimationType.ANIM_1;

    public AnimFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // /////////////////////////////////////////////////////////////////////////
    // Public Animation API
    // /////////////////////////////////////////////////////////////////////////

    public void release() {
        // stopAnimations must run before the builder is dropped, so it can still clear that
        // builder's listeners.
        stopAnimations();
        animationBuilder = null;
    }

    public void play() {
        Log.e("reaching play", "true");
        // The previous set is stopped and its listeners removed first, so callbacks from the old
        // animation do not overlap the new one.
        stopAnimations();


        if (getParent() instanceof CustomFrameLayout) {


            if (((CustomFrameLayout) getParent()).imageViews != null) {
                // Ken Burns views in the parent CustomFrameLayout are resumed and restarted before
                // the new animation. stopAnimations restarts and pauses the same views.
                for (int i = 0; i < ((CustomFrameLayout) getParent()).imageViews.size(); i++) {
                    ImageView imageView = ((CustomFrameLayout) getParent()).imageViews.get(i);
                    if (imageView instanceof KenBurnsView) {
                        KenBurnsView kenBurnsView = (KenBurnsView) imageView;
                        kenBurnsView.resume();
                        kenBurnsView.restart();
                    }
                }
            }
        }

        // The builder is kept across plays. release sets it to null, which makes a new one here.
        if (animationBuilder == null) {
            animationBuilder = new FrameAnimator(this);
        }
        this.invalidate();

        // A fresh AnimationState captures save mode, type and duration at this moment. Setter
        // changes made later apply only from the next play().
        animationParams = new AnimationState(saveMode, currentAnimation, currentDuration);
        // Each case stores the returned set so stopAnimations can end it later. The default case
        // returns with animatorSet left null, since the stop step above already cleared it.
        switch (currentAnimation) {
            case ANIM_1:
                animatorSet = animationBuilder.animateSlideUp(animationParams, animRecordListener);
                break;

            case ANIM_2:
                animatorSet = animationBuilder.animateSplitVertical(animationParams, animRecordListener);
                break;

            case ANIM_3:
                animatorSet = animationBuilder.animateQuadFrames(animationParams, animRecordListener);
                break;

            case ANIM_4:
                animatorSet = animationBuilder.animateSplitHorizontal(animationParams, animRecordListener);
                break;

            case ANIM_5:
                animatorSet = animationBuilder.animateImageZoom(animationParams, animRecordListener);
                break;

            case ANIM_6:
                animatorSet = animationBuilder.animateFrameExplode(animationParams, animRecordListener);
                break;

            case ANIM_7:
                animatorSet = animationBuilder.animateSlideHorizontal(animationParams, animRecordListener);
                break;

            case ANIM_8:
                animatorSet = animationBuilder.animateTransitionFade(animationParams, animRecordListener);
                break;

            case ANIM_9:
                animatorSet = animationBuilder.animateOverlaySlide(animationParams, animRecordListener);
                break;

            default:
                return;
        }
    }

    public void playPreview() {
        saveMode = false;
        play();
    }

    public void playForRecording() {
        saveMode = true;
        play();
    }

    /**
     * All steps sit inside one catch that swallows any exception. So a failure part way through
     * skips the remaining steps without telling the caller.
     */
    public void stopAnimations() {
        try {
            if (getParent() instanceof CustomFrameLayout) {

                if (((CustomFrameLayout) getParent()).imageViews != null) {
                    for (int i = 0; i < ((CustomFrameLayout) getParent()).imageViews.size(); i++) {
                        ImageView imageView = ((CustomFrameLayout) getParent()).imageViews.get(i);
                        if (imageView instanceof KenBurnsView) {
                            KenBurnsView kenBurnsView = (KenBurnsView) imageView;
                            // Restart followed by pause leaves each Ken Burns image stopped at its
                            // starting frame. play later resumes and restarts the same views.
                            kenBurnsView.restart();
                            kenBurnsView.pause();
                        }
                    }
                }
            }
            if (animationBuilder != null)
                animationBuilder.clearListeners();
            clearAnimation();
            int viewCount = getChildCount();
            for (int i = 0; i < viewCount; i++) {
                View view = getChildAt(i);
                // The listener is detached before clearAnimation so it gets no callback from the
                // animation being cleared.
                if (view.getAnimation() != null)
                    view.getAnimation().setAnimationListener(null);
                view.clearAnimation();
                // cancel stops any ViewPropertyAnimator motion started through animate(), which
                // clearAnimation does not cover.
                view.animate().cancel();
            }

            if (animatorSet != null) {
                // The set is ended, then cancelled, then stripped of listeners and dropped, so
                // nothing keeps a reference to it here.
                animatorSet.end();
                animatorSet.cancel();
                animatorSet.removeAllListeners();
                animatorSet = null;
                // This step runs only when a previous set existed. A set over this layout's own
                // scale, rotation and X translation is started with a duration of 1 and cancelled
                // in the same call.
                ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(this, View.SCALE_X, 1, 2);

                ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1, 2);

                ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(this, View.ROTATION, 0, 270);
                ObjectAnimator translationXAnimation = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 1, 200);

                AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(scaleXAnimation, scaleYAnimation, rotateAnimation, translationXAnimation);
                animSet.setDuration(1);
                animSet.start();
                animSet.cancel();
            }
        } catch (Exception e) {

        }

    }

    // /////////////////////////////////////////////////////////////////////////
    // Accessors
    // /////////////////////////////////////////////////////////////////////////

    public EditorTool.AnimationType getCurrentAnimation() {
        return currentAnimation;
    }

    /**
     * Changing the type restarts the preview immediately.
     */
    public void setCurrentAnimation(EditorTool.AnimationType animation) {
        currentAnimation = animation;
        playPreview();
    }

    public void setCurrentDuration(int duration) {
        currentDuration = duration;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    // /////////////////////////////////////////////////////////////////////////
    // View Overrides
    // /////////////////////////////////////////////////////////////////////////

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super still measures the children, but this layout's own size is then replaced by the
        // full spec sizes, which can be 0 in UNSPECIFIED mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    public void setAnimRecordListener(AnimRecordListener animRecordListener) {
        this.animRecordListener = animRecordListener;
    }

    /**
     * The method does nothing before the first play creates the builder. Otherwise the builder's
     * old list is cleared in place before the new one replaces it, so any other holder of the old
     * list sees it empty.
     */
    public void setBlurImageList(ArrayList<String> tags) {
        if (animationBuilder != null) {
            if (animationBuilder.tags != null)
                animationBuilder.tags.clear();
            animationBuilder.tags = tags;
        }
    }
}
