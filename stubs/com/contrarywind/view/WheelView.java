// Stand-in for WheelView of Android-PickerView's wheelview (not served here): shows five rows around the current item; a tap or drag moves the selection.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private static final float ROW_HEIGHT_FACTOR = 2f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic = true;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private OnItemSelectedListener onItemSelectedListener;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * density);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTextSize(float size) {
        paint.setTextSize(size * density);
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** The current item is kept as it is; callers set it before or after. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    private float rowHeight() {
        return paint.getTextSize() * ROW_HEIGHT_FACTOR;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(rowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float textOffset = -(paint.ascent() + paint.descent()) / 2;
        // This stub draws five flat rows, while the library draws a curved wheel that looks
        // three-dimensional.
        for (int offset = -VISIBLE_ROWS / 2; offset <= VISIBLE_ROWS / 2; offset++) {
            int index = currentItem + offset;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(offset == 0 ? textColorCenter : textColorOut);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
                    centerY + offset * row + textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            // The selection changes only on release, and the rows neither follow the finger nor
            // keep moving after a fling, unlike the library, which scrolls with the drag and with
            // inertia.
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                int steps;
                if (Math.abs(dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // A tap selects the row that was tapped.
                    steps = Math.round((event.getY() - getHeight() / 2f) / rowHeight());
                } else {
                    // Dragging up brings the later items to the centre.
                    steps = -Math.round(dy / rowHeight());
                }
                select(currentItem + steps);
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(int index) {
        int count = count();
        if (count == 0) return;
        int target = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        if (target == currentItem) return;
        currentItem = target;
        invalidate();
        // The listener is told at once on release, while the library tells it only after scrolling
        // has settled.
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(target);
    }
}
