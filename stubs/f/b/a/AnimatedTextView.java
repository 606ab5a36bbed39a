// Stand-in for the animated-text TextView base of a text-effects library (f.b.a): animateText(text) animates the change to text.
package f.b.a;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.TextView;

public class AnimatedTextView extends TextView {
    protected long animationDuration = 400L;
    protected ValueAnimator textAnimator;

    public AnimatedTextView(Context context) {
        super(context);
    }

    /** Shows text and plays the effect of this view on it. */
    public void animateText(CharSequence text) {
        setText(text);
        if (textAnimator != null) textAnimator.cancel();
        textAnimator = ValueAnimator.ofFloat(0f, 1f);
        textAnimator.setDuration(animationDuration);
        textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyProgress((Float) animation.getAnimatedValue());
            }
        });
        textAnimator.start();
    }

    /** Draws the effect at progress 0..1; the base effect fades the text in. */
    protected void applyProgress(float progress) {
        setAlpha(progress);
    }
}
