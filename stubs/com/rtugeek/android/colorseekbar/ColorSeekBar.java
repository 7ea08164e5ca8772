// Stand-in for ColorSeekBar of the colorseekbar library (not served here): a bar of colours; a touch
// picks the colour under the finger and tells the listener.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    public interface OnColorChangeListener {
        void onColorChangeListener(int progress, int color);
    }

    private static final int[] SEEDS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};
    private final Paint paint = new Paint();
    private OnColorChangeListener listener;
    private int maxProgress = 100;
    private int progress;
    private int color = SEEDS[0];

    public ColorSeekBar(Context context) {
        super(context);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return color;
    }

    /** Shows a colour without telling the listener. */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) return false;
        float f = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        progress = Math.round(f * maxProgress);
        float pos = f * (SEEDS.length - 1);
        int i = Math.min((int) pos, SEEDS.length - 2);
        float t = pos - i;
        int a = SEEDS[i], b = SEEDS[i + 1];
        color = Color.rgb(mix(Color.red(a), Color.red(b), t), mix(Color.green(a), Color.green(b), t), mix(Color.blue(a), Color.blue(b), t));
        invalidate();
        if (listener != null) listener.onColorChangeListener(progress, color);
        return true;
    }

    private static int mix(int a, int b, float t) {
        return Math.round(a + (b - a) * t);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, SEEDS, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, getHeight() / 4f, getWidth(), getHeight() * 3 / 4f, paint);
        paint.setShader(null);
        paint.setColor(color);
        canvas.drawCircle(getWidth() * progress / (float) maxProgress, getHeight() / 2f, getHeight() / 2f, paint);
    }
}
