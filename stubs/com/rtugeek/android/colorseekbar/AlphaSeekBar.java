// Stand-in for AlphaSeekBar of the colorseekbar library (not served here): a bar from clear to
// opaque; a touch picks the alpha (0..255) under the finger and tells the listener.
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

public class AlphaSeekBar extends View {
    public interface OnAlphaChangeListener {
        void onAlphaChangeListener(int progress, int alpha);
    }

    private final Paint paint = new Paint();
    private OnAlphaChangeListener listener;
    private int alphaValue = 255;

    public AlphaSeekBar(Context context) {
        super(context);
    }

    public AlphaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAlphaChangeListener(OnAlphaChangeListener listener) {
        this.listener = listener;
    }

    public int getAlphaValue() {
        return alphaValue;
    }

    /** Shows an alpha without telling the listener. */
    public void setAlphaValue(int alphaValue) {
        this.alphaValue = alphaValue;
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
        alphaValue = Math.round(Math.max(0f, Math.min(1f, event.getX() / getWidth())) * 255);
        invalidate();
        if (listener != null) listener.onAlphaChangeListener(alphaValue, alphaValue);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(0, getHeight() / 4f, getWidth(), getHeight() * 3 / 4f, paint);
        paint.setShader(null);
        paint.setColor(Color.argb(alphaValue, 0, 0, 0));
        canvas.drawCircle(getWidth() * alphaValue / 255f, getHeight() / 2f, getHeight() / 2f, paint);
    }
}
