// Stand-in for the stories progress bar library (jp.shts.android.storiesprogressview): a segmented bar that runs one segment per story on time.
package jp.shts.android.storiesprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class StoriesProgressView extends LinearLayout {

    /** Story events: all stories shown, moved to the next story, moved back one story. */
    public interface StoriesListener {
        void onComplete();

        void onNext();

        void onPrev();
    }

    private final List<View> fills = new ArrayList<>();
    private long storyDuration = 2000L;
    private StoriesListener listener;
    private int current = -1;
    private ValueAnimator animator;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        removeAllViews();
        fills.clear();
        int gap = Math.round(2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            FrameLayout track = new FrameLayout(getContext());
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(gap, 0, gap, 0);
            track.setLayoutParams(params);
            track.setBackgroundColor(Color.argb(100, 255, 255, 255));
            View fill = new View(getContext());
            fill.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            fill.setBackgroundColor(Color.WHITE);
            fill.setPivotX(0f);
            fill.setScaleX(0f);
            track.addView(fill);
            addView(track);
            fills.add(fill);
        }
    }

    public void setStoryDuration(long duration) {
        this.storyDuration = duration;
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    /** Starts the stories at index from; the segments before it show as done. */
    public void startStories(int from) {
        // An index below zero or past the last story makes this stub do nothing, whereas the
        // library indexes its bars with it directly and so throws.
        if (from < 0 || from >= fills.size()) return;
        for (int i = 0; i < fills.size(); i++) {
            fills.get(i).setScaleX(i < from ? 1f : 0f);
        }
        run(from);
    }

    /** Pauses the running segment. */
    public void pause() {
        if (animator != null) animator.pause();
    }

    /** Resumes the paused segment. */
    public void resume() {
        if (animator != null) animator.resume();
    }

    /** Goes back one story (the first story starts over). */
    public void reverse() {
        if (current < 0) return;
        stopCurrent();
        fills.get(current).setScaleX(0f);
        // Going back from the first story restarts it here without calling onPrev; the library
        // calls onPrev on every reverse, the first story included.
        if (current == 0) {
            run(0);
            return;
        }
        fills.get(current - 1).setScaleX(0f);
        run(current - 1);
        if (listener != null) listener.onPrev();
    }

    /** Ends the running story now and moves on as if its time were up. */
    public void skip() {
        if (animator != null) animator.end();
    }

    /** Stops the bar for good. */
    public void destroy() {
        stopCurrent();
        listener = null;
    }

    private void stopCurrent() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void run(final int index) {
        stopCurrent();
        current = index;
        final View fill = fills.get(index);
        final ValueAnimator segment = ValueAnimator.ofFloat(0f, 1f);
        segment.setDuration(storyDuration);
        segment.setInterpolator(new LinearInterpolator());
        segment.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fill.setScaleX((Float) animation.getAnimatedValue());
            }
        });
        segment.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator != segment) return;
                animator = null;
                fill.setScaleX(1f);
                if (index + 1 < fills.size()) {
                    run(index + 1);
                    if (listener != null) listener.onNext();
                } else if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        animator = segment;
        segment.start();
    }
}
