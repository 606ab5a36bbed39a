/*
 * Builds and starts the preview and recording animations for a story frame by finding tagged child
 * views inside one container and moving, scaling or fading them with AnimatorSets. Each public
 * animate method first stores the caller's callback, save mode and duration in shared fields. It
 * then builds its animators and attaches endListener to the set, and sometimes repeatListener to
 * one child. Those listeners read the shared fields when they fire, so a later animate call
 * redirects the reports of any set still running. In preview mode the children loop forever. In
 * save mode they run once, so the set's end marks the finished recording.
 */
package com.ElbeRel.storymaker.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.animation.AnimatorHolder;
import com.ElbeRel.storymaker.animation.ControllerHolder;
import com.ElbeRel.storymaker.animation.ListenerHolder;
import com.ElbeRel.storymaker.listeners.AnimRecordListener;
import com.ElbeRel.storymaker.models.AnimationState;
import com.ElbeRel.storymaker.models.EditorTool;
import com.ElbeRel.storymaker.widgets.CustomFrameLayout;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.flaviofaria.kenburnsview.Transition;

import java.util.ArrayList;

import f.b.a.AnimatedTextView;
import f.d.a.a.ZoomableImageView;

public class FrameAnimator {
    /**
     * These holders are read only by clearListeners, which skips each one that is null.
     */
    ListenerHolder listenerHolder;
    ControllerHolder controllerHolder;
    AnimatorHolder animatorHolder;
    private ViewGroup container;
    /**
     * Receives the started, finished, repeated and recording reports from both listeners, from
     * finishWithDelay and from the Ken Burns transition listener.
     */
    AnimRecordListener callback = null;
    public ArrayList<String> tags;
    /**
     * True for a recording run: children play once instead of looping, and the recording callbacks
     * are sent alongside the animation ones.
     */
    boolean saveMode = false;
    /**
     * Length in milliseconds of one cycle, also passed as is to onRecordingFinished and used as
     * the delay for posted finish reports.
     */
    int duration;

    RequestOptions requestOptions;

    /**
     * Frames are looked up by tag in this container on every animate call, so the container must
     * already hold the tagged views and have laid them out when an animate method runs.
     */
    public FrameAnimator(ViewGroup container) {
        DrawableCrossFadeFactory.Builder factory  = new DrawableCrossFadeFactory.Builder();
        factory.setCrossFadeEnabled(true);
        factory.build();

        this.container = container;

        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.no_image);
        requestOptions.error(R.drawable.no_image);

    }

    /**
     * Slides TAG_FRAME0 down by its own height. If the frame is absent, the returned set is never
     * started and no callback fires.
     */
    public AnimatorSet animateSlideUp(AnimationState state, AnimRecordListener callback) {
        Log.e("reaching", "true");
        EditorTool.AnimationType type = state.animation;

        // Overwrites the shared state seen by endListener and repeatListener, including for sets
        // started by earlier calls that are still running.
        this.callback = callback;
        saveMode = state.saveMode;
        duration = state.duration;

        Log.e("finalAnimDuration", duration + "");


        AnimatorSet animatorSet = new AnimatorSet();

        ViewGroup frame0 = this.container.findViewWithTag("TAG_FRAME0");
        if (frame0 != null) {
            frame0.setVisibility(View.VISIBLE);
            // Offsets are read from the laid-out size. For a frame 800 px high, translationY goes
            // from 0 to 800, but a frame not yet measured has height 0 and does not move.
            ObjectAnimator objectAnimator0 = ObjectAnimator.ofFloat(frame0, "translationY", 0, frame0.getHeight());

            animatorSet.addListener(endListener);
            // Looping children keep the set from ever ending in preview mode, so endListener's end
            // report comes only in save mode or on cancel.
            if (!saveMode) {
                objectAnimator0.setRepeatCount(ValueAnimator.INFINITE);
            }
            // On each loop this child replays text effects and reports onAnimationRepeated.
            objectAnimator0.addListener(repeatListener);

            objectAnimator0.setDuration(duration);
            animatorSet.play(objectAnimator0);
            animatorSet.start();
        }

        return animatorSet;
    }


    /**
     * Moves TAG_FRAME0 down and TAG_FRAME1 up by the same distance, or only TAG_FRAME0 when
     * TAG_FRAME1 is absent. The set is started even when TAG_FRAME0 is missing.
     */
    public AnimatorSet animateSplitVertical(AnimationState state, AnimRecordListener callback) {

        Log.e("reaching2", "true");
        EditorTool.AnimationType type = state.animation;

        this.callback = callback;
        saveMode = state.saveMode;
        duration = state.duration;

        Log.e("finalAnimDuration", duration + "");

        AnimatorSet animatorSet = new AnimatorSet();

        FrameLayout frame0 = this.container.findViewWithTag("TAG_FRAME0");
        FrameLayout frame1 = this.container.findViewWithTag("TAG_FRAME1");

        if (frame0 != null) {
            frame0.setVisibility(View.VISIBLE);
            ObjectAnimator objectAnimator0 = ObjectAnimator.ofFloat(frame0, "translationY", 0, frame0.getHeight());
            if (!saveMode)
                objectAnimator0.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator0.setDuration(duration);

            if (frame1 == null) {
                animatorSet.play(objectAnimator0);
            } else {
                frame1.setVisibility(View.VISIBLE);
                // Uses frame0's height so both halves travel the same distance; with height 600,
                // frame1 goes from 0 to -600.
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(frame1, "translationY", 0, -frame0.getHeight());
                if (!saveMode)
                    objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
                objectAnimator1.setDuration(duration);
                // Only frame1 carries repeatListener, so with both children looping at the same
                // duration the repeat work runs once per cycle. In the single-frame branch no
                // repeat is reported.
                objectAnimator1.addListener(repeatListener);

                animatorSet.playTogether(objectAnimator0, objectAnimator1);
            }
        }

        animatorSet.addListener(endListener);
        animatorSet.start();

        return animatorSet;
    }


    /**
     * Moves five tagged frames at once. Frames 0 and 2 slide down, frames 1 and 4 slide up, and
     * frame 3 slides left, each by its own size. No child here has repeatListener.
     */
    public AnimatorSet animateQuadFrames(AnimationState state, AnimRecordListener callback) {

        Log.e("reaching2", "true");
        EditorTool.AnimationType type = state.animation;

        this.callback = callback;
        saveMode = state.saveMode;
        duration = state.duration;

        Log.e("finalAnimDuration", duration + "");

        AnimatorSet animatorSet = new AnimatorSet();

        FrameLayout frame0 = this.container.findViewWithTag("TAG_FRAME0");
        FrameLayout frame1 = this.container.findViewWithTag("TAG_FRAME1");
        FrameLayout frame2 = this.container.findViewWithTag("TAG_FRAME2");
        FrameLayout frame3 = this.container.findViewWithTag("TAG_FRAME3");
        FrameLayout frame4 = this.container.findViewWithTag("TAG_FRAME4");

        ObjectAnimator objectAnimator0 = null, objectAnimator1 = null, objectAnimator2 = null, objectAnimator3 = null, objectAnimator4 = null;
        if (frame0 != null) {
            frame0.setVisibility(View.VISIBLE);
            objectAnimator0 = ObjectAnimator.ofFloat(frame0, "translationY", 0, frame0.getHeight());
            if (!saveMode)
                objectAnimator0.setRepeatCount(ValueAnimator.INFINITE);
        }

        if (frame1 != null) {
            frame1.setVisibility(View.VISIBLE);
            objectAnimator1 = ObjectAnimator.ofFloat(frame1, "translationY", 0, -frame1.getHeight());
            if (!saveMode)
                objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        }

        if (frame2 != null) {
            frame2.setVisibility(View.VISIBLE);
            objectAnimator2 = ObjectAnimator.ofFloat(frame2, "translationY", 0, frame2.getHeight());
            if (!saveMode)
                objectAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        }

        if (frame3 != null) {
            frame3.setVisibility(View.VISIBLE);
            objectAnimator3 = ObjectAnimator.ofFloat(frame3, "translationX", 0, -frame3.getWidth());
            if (!saveMode)
                objectAnimator3.setRepeatCount(ValueAnimator.INFINITE);
        }

        if (frame4 != null) {
            frame4.setVisibility(View.VISIBLE);
            objectAnimator4 = ObjectAnimator.ofFloat(frame4, "translationY", 0, -frame4.getHeight());
            if (!saveMode)
                objectAnimator4.setRepeatCount(ValueAnimator.INFINITE);
        }

        animatorSet.addListener(endListener);
        // The set's duration is applied to every child, so the children need no duration of their
        // own.
        animatorSet.setDuration(duration);

        // Starts only when all five frames were found. Otherwise the returned set is unstarted and
        // the callback hears nothing, although any frames found were already made visible.
        if (objectAnimator0 != null && objectAnimator1 != null && objectAnimator2 != null && objectAnimator3 != null && objectAnimator4 != null) {
            animatorSet.playTogether(objectAnimator0, objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4);
            animatorSet.start();
        }
        return animatorSet;
    }

    /**
     * Pairs TAG_FRAME0 with TAG_FRAME2 (not TAG_FRAME1): the first slides right by its width and
     * the second slides left by the same distance.
     */
    public AnimatorSet animateSplitHorizontal(AnimationState state, AnimRecordListener callback) {

        Log.e("reaching2", "true");
        EditorTool.AnimationType type = state.animation;

        this.callback = callback;
        saveMode = state.saveMode;
        duration = state.duration;

        Log.e("finalAnimDuration", duration + "");

        AnimatorSet animatorSet = new AnimatorSet();

        FrameLayout frame0 = this.container.findViewWithTag("TAG_FRAME0");
        FrameLayout frame1 = this.container.findViewWithTag("TAG_FRAME2");

        ObjectAnimator objectAnimator0 = null, objectAnimator1 = null;
        if (frame0 != null) {
            frame0.setVisibility(View.VISIBLE);
            objectAnimator0 = ObjectAnimator.ofFloat(frame0, "translationX", 0, frame0.getWidth());
            if (!saveMode)
                objectAnimator0.setRepeatCount(ValueAnimator.INFINITE);
        }

        if (frame0 != null && frame1 != null) {
            frame1.setVisibility(View.VISIBLE);
            // Built only when frame0 exists, because the distance comes from frame0's width. With
            // width 540, frame1 goes from 0 to -540.
            objectAnimator1 = ObjectAnimator.ofFloat(frame1, "translationX", 0, -frame0.getWidth());
            if (!saveMode)
                objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator1.addListener(repeatListener);

        }

        animatorSet.addListener(endListener);
        animatorSet.setDuration(duration);

        // Both frames must exist for the set to start; a lone TAG_FRAME0 is made visible but never
        // animated.
        if (objectAnimator0 != null && objectAnimator1 != null) {
            animatorSet.playTogether(objectAnimator0, objectAnimator1);
            animatorSet.start();
        }
        return animatorSet;
    }

    /**
     * Scales TAG_IMAGE0 up in both axes over one duration, looping in preview mode. The image view
     * is looked up and cast without a presence check.
     */
    public AnimatorSet animateImageZoom(AnimationState state, AnimRecordListener callback) {

        Log.e("reaching2", "true");
        EditorTool.AnimationType type = state.animation;

        this.callback = callback;
        saveMode = state.saveMode;
        duration = state.duration;

        Log.e("finalAnimDuration", duration + "");

        AnimatorSet animatorSet = new AnimatorSet();

        ZoomableImageView imageview0 = this.container.findViewWithTag("TAG_IMAGE0");

        // Scale is relative to the view's pivot: a 400 px wide view ends drawn 1000 px wide.
        float scaleFactor = 2.5f;
        ObjectAnimator objectAnimator0, objectAnimator1;
        objectAnimator0 = ObjectAnimator.ofFloat(imageview0, "scaleY", 1, scaleFactor);
        objectAnimator1 = ObjectAnimator.ofFloat(imageview0, "scaleX", 1, scaleFactor);

        if (!saveMode) {
            objectAnimator0.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        }

        animatorSet.setDuration(duration);
        animatorSet.addListener(endListener);
        animatorSet.playTogether(objectAnimator1, objectAnimator0);
        animatorSet.start();

        return animatorSet;
    }


    /**
     * Sends four tagged quadrants outward diagonally, each by its own width and height. Frame 0
     * goes up-left, frame 1 up-right, frame 2 down-left and frame 3 down-right.
     */
    public AnimatorSet animateFrameExplode(AnimationState state, AnimRecordListener callback) {

        Log.e("reaching2", "true");
        EditorTool.AnimationType type = state.animation;

        this.callback = callback;
        saveMode = state.saveMode;
        duration = state.duration;

        Log.e("finalAnimDuration", duration + "");
        Log.e("isSave", saveMode + "");

        AnimatorSet animatorSet = new AnimatorSet();

        FrameLayout frame0 = this.container.findViewWithTag("TAG_FRAME0");
        FrameLayout frame1 = this.container.findViewWithTag("TAG_FRAME1");
        FrameLayout frame2 = this.container.findViewWithTag("TAG_FRAME2");
        FrameLayout frame3 = this.container.findViewWithTag("TAG_FRAME3");

        // Animators 0–3 carry the vertical moves and 4–7 the horizontal moves of frames 0–3 in the
        // same order.
        ObjectAnimator objectAnimator0 = null, objectAnimator1 = null, objectAnimator2 = null, objectAnimator3 = null, objectAnimator4 = null, objectAnimator5 = null,
                objectAnimator6 = null, objectAnimator7 = null;
        if (frame0 != null) {
            frame0.setVisibility(View.VISIBLE);
            objectAnimator0 = ObjectAnimator.ofFloat(frame0, "translationY", 0, -frame0.getHeight());
            objectAnimator4 = ObjectAnimator.ofFloat(frame0, "translationX", 0, -frame0.getWidth());
            if (!saveMode) {
                objectAnimator0.setRepeatCount(ValueAnimator.INFINITE);
                objectAnimator4.setRepeatCount(ValueAnimator.INFINITE);
            }
        }

        if (frame1 != null) {
            frame1.setVisibility(View.VISIBLE);
            objectAnimator1 = ObjectAnimator.ofFloat(frame1, "translationY", 0, -frame1.getHeight());
            objectAnimator5 = ObjectAnimator.ofFloat(frame1, "translationX", 0, frame1.getWidth());
            if (!saveMode) {
                objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
                objectAnimator5.setRepeatCount(ValueAnimator.INFINITE);
            }
        }

        if (frame2 != null) {
            frame2.setVisibility(View.VISIBLE);
            objectAnimator2 = ObjectAnimator.ofFloat(frame2, "translationY", 0, frame2.getHeight());
            objectAnimator6 = ObjectAnimator.ofFloat(frame2, "translationX", 0, -frame2.getWidth());
            if (!saveMode) {
                objectAnimator2.setRepeatCount(ValueAnimator.INFINITE);
                objectAnimator6.setRepeatCount(ValueAnimator.INFINITE);
            }
        }

        if (frame3 != null) {
            frame3.setVisibility(View.VISIBLE);
            objectAnimator3 = ObjectAnimator.ofFloat(frame3, "translationY", 0, frame3.getHeight());
            objectAnimator7 = ObjectAnimator.ofFloat(frame3, "translationX", 0, frame3.getWidth());
            if (!saveMode) {
                objectAnimator3.setRepeatCount(ValueAnimator.INFINITE);
                objectAnimator7.setRepeatCount(ValueAnimator.INFINITE);
            }
        }

        animatorSet.addListener(endListener);
        animatorSet.setDuration(duration);

        // Each frame creates its two animators together, so this test passes exactly when all four
        // frames were found.
        if (objectAnimator0 != null && objectAnimator1 != null && objectAnimator2 != null
                && objectAnimator3 != null && objectAnimator4 != null && objectAnimator5 != null
                && objectAnimator6 != null && objectAnimator7 != null) {
            animatorSet.playTogether(objectAnimator0, objectAnimator1, objectAnimator2, objectAnimator3,
                    objectAnimator4, objectAnimator5, objectAnimator6, objectAnimator7);
            animatorSet.start();
        }
        return animatorSet;
    }


    /**
     * Mirror of animateSplitVertical on the X axis: TAG_FRAME0 slides left by its width and
     * TAG_FRAME1 slides right by frame0's width.
     */
    public AnimatorSet animateSlideHorizontal(AnimationState state, AnimRecordListener callback) {
        Log.e("reaching2", "true");
        EditorTool.AnimationType type = state.animation;

        this.callback = callback;
        saveMode = state.saveMode;
        duration = state.duration;

        Log.e("finalAnimDuration", duration + "");

        AnimatorSet animatorSet = new AnimatorSet();

        FrameLayout frame0 = this.container.findViewWithTag("TAG_FRAME0");
        FrameLayout frame1 = this.container.findViewWithTag("TAG_FRAME1");

        if (frame0 != null) {
            frame0.setVisibility(View.VISIBLE);
            ObjectAnimator objectAnimator0 = ObjectAnimator.ofFloat(frame0, "translationX", 0, -frame0.getWidth());
            if (!saveMode)
                objectAnimator0.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator0.setDuration(duration);

            if (frame1 == null)
                animatorSet.play(objectAnimator0);
            else {
                frame1.setVisibility(View.VISIBLE);
                // With frame0 width 720, frame1 moves from 0 to +720 while frame0 moves from 0 to
                // -720.
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(frame1, "translationX", 0, frame0.getWidth());
                if (!saveMode)
                    objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
                objectAnimator1.setDuration(duration);
                objectAnimator1.addListener(repeatListener);

                animatorSet.playTogether(objectAnimator0, objectAnimator1);
            }
        }

        animatorSet.addListener(endListener);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Sets the transition duration on the first child of TAG_IMG_PARENT0 when that child is an
     * KenBurnsView, and fades TAG_FRAME1 from 1 to 0. The fade does not repeat; its set gets
     * endListener unless the save-mode transition listener already reports.
     */
    public AnimatorSet animateTransitionFade(AnimationState state, AnimRecordListener callback) {
        Log.e("reaching8", "true");
        EditorTool.AnimationType type = state.animation;
        AnimatorSet animatorSet = new AnimatorSet();

        this.callback = callback;
        saveMode = state.saveMode;
        duration = state.duration;

        Log.e("finalAnimDuration", duration + "");

        FrameLayout imageParentView = this.container.findViewWithTag("TAG_IMG_PARENT0");

        // Stays true unless the transition listener or a fading TAG_FRAME1 drives the callbacks
        boolean runNow = true;

        // Without TAG_IMG_PARENT0 nothing is started and runNow stays true, so finishWithDelay
        // supplies the only callbacks.
        if (imageParentView != null) {
            KenBurnsView imageFilterView = null;

            if (imageParentView.getChildAt(0) instanceof KenBurnsView) {
                imageFilterView = (KenBurnsView) imageParentView.getChildAt(0);
            }

            if (imageFilterView != null) {
                // Counts transition starts; only the first one triggers the callbacks
                final int[] i = {0};

                if (saveMode) {
                    // The first transition start then drives the started and recording reports and
                    // schedules the finish, so endListener must not also report.
                    imageFilterView.setTransitionListener(new KenBurnsView.TransitionListener() {
                        @Override
                        public void onTransitionStart(Transition transition) {
                            if (i[0] == 0) {
                                Log.e("Transition", "start");
                                if (FrameAnimator.this.callback != null) {
                                    FrameAnimator.this.callback.onAnimationStarted();

                                    if (saveMode) {
                                        FrameAnimator.this.callback.onRecordingStarted();

                                        // Posts to the looper of the thread that gets the
                                        // transition start. The finish therefore comes duration ms
                                        // after the first transition begins, not after any set
                                        // ends.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (FrameAnimator.this.callback != null) {
                                                    FrameAnimator.this.callback.onAnimationFinished();
                                                    if (saveMode)
                                                        FrameAnimator.this.callback.onRecordingFinished(duration);
                                                }
                                            }
                                        }, duration);
                                    }
                                }
                            }
                            // Counts every transition start, so later starts neither repeat the
                            // reports nor schedule more finishes.
                            i[0] = i[0] + 1;
                        }

                        @Override
                        public void onTransitionEnd(Transition transition) {
                            if (i[0] == 4) {
                                Log.e("Transition", "stop");
                            }
                        }
                    });
                    runNow = false;
                }

                // Each random pan and zoom transition lasts duration ms, eased in and out. The
                // generator is set in both modes.
                imageFilterView.setTransitionGenerator(new RandomTransitionGenerator(duration, new AccelerateDecelerateInterpolator()));
            }


            FrameLayout frame1 = this.container.findViewWithTag("TAG_FRAME1");
            if (frame1 != null) {
                frame1.setVisibility(View.VISIBLE);
                // A single fade from opaque to transparent over duration; it has no repeat count
                // in either mode.
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(frame1, "alpha", 1f, 0f);
                animatorSet.setDuration(duration);
                animatorSet.play(objectAnimator1);
                // endListener is attached only when no save-mode transition listener was
                // installed, so exactly one source reports start and finish.
                if (runNow)
                    animatorSet.addListener(endListener);
                runNow = false;
            }

            // Started even when TAG_FRAME1 is absent, leaving an empty set with no listener.
            animatorSet.start();
        }

        // Reached when neither the save-mode transition listener nor a TAG_FRAME1 fade reports.
        // In those cases, finishWithDelay is the only source of callbacks.
        if (runNow) {
            finishWithDelay();
        }

        return animatorSet;
    }

    /**
     * Slides TAG_IMAGE_OVERLAY0 in from the right by its own width to its layout position, looping
     * in preview mode.
     */
    public AnimatorSet animateOverlaySlide(AnimationState animationState, AnimRecordListener callback) {
        Log.e("reaching8", "true");
        EditorTool.AnimationType type = animationState.animation;
        this.callback = callback;
        saveMode = animationState.saveMode;
        duration = animationState.duration;

        Log.e("finalAnimDuration", duration + "");

        AnimatorSet animatorSet = new AnimatorSet();

        ImageView imageView = this.container.findViewWithTag("TAG_IMAGE_OVERLAY0");
        if (imageView != null) {
            imageView.setX(imageView.getWidth());

            // With width 300, translationX runs from 300 to 0, so the overlay enters from one
            // width to the right and settles in place.
            ObjectAnimator objectAnimation1 = ObjectAnimator.ofFloat(imageView, "translationX", imageView.getWidth(), 0);
            objectAnimation1.setDuration(duration);
            if (!saveMode) {
                // RESTART makes each loop jump back to the offset start instead of sliding back
                // out.
                objectAnimation1.setRepeatMode(ValueAnimator.RESTART);
                objectAnimation1.setRepeatCount(ValueAnimator.INFINITE);
            }
            animatorSet.addListener(endListener);
            animatorSet.play(objectAnimation1);
            animatorSet.start();
        }
        return animatorSet;
    }

    /**
     * Detaches listeners held by the three holders and disables the controller, touching each
     * holder only when it is set. Listeners registered by the animate methods are not touched.
     */
    public void clearListeners() {
        if (animatorHolder != null && animatorHolder.getAnimator() != null) {
            animatorHolder.getAnimator().addListener(null);
            animatorHolder.setListener(null);
        }
        if (listenerHolder != null) {
            listenerHolder.setListener(null);
            listenerHolder.setCallback(null);
        }
        if (controllerHolder != null) {
            controllerHolder.setListener(null);
            controllerHolder.setEnabled(false);
        }
    }

    /**
     * Attached to one child per animation in some methods. Only its repeat hook acts, and it fires
     * only while that child loops in preview mode.
     */
    private Animator.AnimatorListener repeatListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // Text effects are replayed before the callback hears of the new cycle.
            refreshTextEffects();

            if (callback != null)
                callback.onAnimationRepeated();
        }

        @Override
        public void onAnimationEnd(Animator animation, boolean isReverse) {

        }

        @Override
        public void onAnimationStart(Animator animation, boolean isReverse) {

        }
    };

    /**
     * Reports a run that has no animator end to wait for. In preview mode it sends only
     * onAnimationStarted. In save mode it also starts recording and, duration ms later, reports
     * both finishes.
     */
    public void finishWithDelay() {
        Log.e("safeModeRun", true + "");

        if (callback != null) {
            callback.onAnimationStarted();
            if (saveMode) {
                callback.onRecordingStarted();

                // The Handler binds to the calling thread's looper, so this must be called from a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // callback is read again when this runs, so the report goes to whichever
                        // callback is current after the delay, if any.
                        if (callback != null) {
                            callback.onAnimationFinished();
                            callback.onRecordingFinished(duration);
                        }
                    }
                }, duration);
            }
        }
    }

    /**
     * Attached to the AnimatorSet of each animate method, except in the transition fade where the
     * transition listener reports instead. It turns set events into callback reports, adding
     * recording reports in save mode.
     */
    private Animator.AnimatorListener endListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {
            Log.e("Aniiiim", "save");
            if (callback != null) {
                callback.onAnimationStarted();
                if (saveMode)
                    callback.onRecordingStarted();
            }
        }

        // Newer platform versions call the two-argument start and end forms, which here do not
        // delegate, while older ones call the one-argument forms. Each start and end therefore
        // reports once.
        @Override
        public void onAnimationStart(Animator animation, boolean isReverse) {

            Log.e("Aniiiim", "saveRep");
            if (callback != null) {
                callback.onAnimationStarted();
                if (saveMode)
                    callback.onRecordingStarted();
            }
        }

        // Fires after one pass of finite children in save mode. It also fires after cancel(), so
        // cancelling a looping preview still reports onAnimationFinished.
        @Override
        public void onAnimationEnd(Animator animation) {
            Log.e("Aniiiim", "end");
            if (callback != null) {
                callback.onAnimationFinished();

                if (saveMode)
                    callback.onRecordingFinished(duration);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation, boolean isReverse) {
            Log.e("Aniiiim", "reverse-end");

            if (callback != null) {
                callback.onAnimationFinished();
                if (saveMode)
                    callback.onRecordingFinished(duration);
            }
        }


        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            Log.e("animationRepeate", "2");
            if (callback != null)
                callback.onAnimationRepeated();
        }
    };

    /**
     * Passes each AnimatedTextView's current text to its animateText(). It does nothing unless the container's
     * parent is a CustomFrameLayout with a non-null textViews list.
     */
    public void refreshTextEffects() {
        // The parent is read again for each check, so the effects replayed are those of the
        // current parent's textViews list at the time of the call.
        if (container != null && container.getParent() instanceof CustomFrameLayout && ((CustomFrameLayout) container.getParent()).textViews != null) {
            for (int i = 0; i < ((CustomFrameLayout) container.getParent()).textViews.size(); i++) {
                TextView textView = ((CustomFrameLayout) container.getParent()).textViews.get(i);
                if (textView instanceof AnimatedTextView) {
                    AnimatedTextView tvEffects = (AnimatedTextView) textView;
                    // Passing the unchanged text restarts the view's effect, so it replays on each
                    // loop of the frame animation.
                    tvEffects.animateText(tvEffects.getText());
                }
            }
        }
    }
}
