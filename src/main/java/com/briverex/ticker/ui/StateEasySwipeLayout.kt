package com.briverex.ticker.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.briverex.ticker.R
import kotlin.math.abs

/**
 * Root of the swipeable moment item layouts; it holds the item's content. A child with the id
 * swipe_menu lies behind the content at its end: swiping the content left reveals it (open), a
 * swipe right or a tap on the content closes it again.
 */
class StateEasySwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startTranslation = 0f
    private var dragging = false

    var isOpen = false
        private set

    private val menu: View? get() = findViewById(R.id.swipe_menu)
    private val content: List<View> get() = (0 until childCount).map { getChildAt(it) }.filter { it.id != R.id.swipe_menu }

    private fun moveContent(x: Float) = content.forEach { it.translationX = x }

    fun open() {
        isOpen = menu != null
        moveContent(-(menu?.width ?: 0).toFloat())
    }

    fun close() {
        isOpen = false
        moveContent(0f)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startTranslation = content.firstOrNull()?.translationX ?: 0f
                dragging = false
                // A tap on the content of an open row closes it instead of reaching the content.
                if (isOpen && ev.x < width + startTranslation) return true
            }
            MotionEvent.ACTION_MOVE -> if (menu != null && abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val menuWidth = (menu?.width ?: 0).toFloat()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.x - downX) > touchSlop) dragging = true
                if (dragging) moveContent((startTranslation + event.x - downX).coerceIn(-menuWidth, 0f))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Released past half of the menu it snaps open, else shut; a plain tap shuts it.
                if (dragging && -(content.firstOrNull()?.translationX ?: 0f) > menuWidth / 2) open() else close()
                dragging = false
            }
        }
        return true
    }
}
