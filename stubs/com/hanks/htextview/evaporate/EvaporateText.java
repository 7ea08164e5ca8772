// Stand-in for EvaporateText of HTextView (hanks-zyh/HTextView, not served here): the old text rises and fades while the new one rises in.
package com.hanks.htextview.evaporate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.hanks.htextview.base.AnimationListener;
import com.hanks.htextview.base.HTextView;

public class EvaporateText {
    private static final long DURATION_MS = 800;

    private HTextView view;
    private CharSequence oldText = "";
    private float progress = 1f;
    private AnimationListener listener;
    private ValueAnimator animator;

    public void init(HTextView view, AttributeSet attrs, int defStyleAttr) {
        this.view = view;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        view.invalidate();
    }

    public void animateText(CharSequence text) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        oldText = view.getText();
        view.setText(text);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> view.setProgress((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onAnimationEnd(view);
            }
        });
        view.setProgress(0f);
        animator.start();
    }

    public void onDraw(Canvas canvas) {
        TextPaint paint = view.getPaint();
        paint.setColor(view.getCurrentTextColor());
        int alpha = paint.getAlpha();
        float rise = paint.getTextSize();
        float baseline = view.getBaseline();
        // The whole line rises and fades as one here, unlike the library's effect, which works
        // character by character and slides the characters that both texts share to their new
        // places.
        if (progress < 1f) {
            drawLine(canvas, paint, oldText, baseline - rise * progress, (int) (alpha * (1f - progress)));
        }
        drawLine(canvas, paint, view.getText(), baseline + rise * (1f - progress), (int) (alpha * progress));
        paint.setAlpha(alpha);
    }

    private void drawLine(Canvas canvas, TextPaint paint, CharSequence text, float y, int alpha) {
        if (alpha <= 0 || text == null || text.length() == 0) return;
        float left = view.getCompoundPaddingLeft();
        float width = view.getWidth() - left - view.getCompoundPaddingRight();
        CharSequence shown = TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.END);
        float free = width - paint.measureText(shown, 0, shown.length());
        int gravity = Gravity.getAbsoluteGravity(view.getGravity(), view.getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x = gravity == Gravity.CENTER_HORIZONTAL ? left + free / 2 : gravity == Gravity.RIGHT ? left + free : left;
        paint.setAlpha(alpha);
        canvas.drawText(shown, 0, shown.length(), x, y, paint);
    }
}
