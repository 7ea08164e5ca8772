/*
 * Forwards animation, drawing, listener and progress calls to one EvaporateText created during
 * construction, so every override relies on initEvaporate having run. animateTexts runs a
 * main-thread coroutine that animates each text in turn with a fixed pause, and only one such
 * sequence is kept at a time. Attaching registers the view with the FontCache singleton, and
 * detaching unregisters it and cancels the running sequence.
 */
package com.briverex.ticker.ui.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import com.hanks.htextview.base.AnimationListener
import com.hanks.htextview.base.HTextView
import com.hanks.htextview.evaporate.EvaporateText
import com.briverex.ticker.util.FontCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Single-line text view that hands text animation, drawing and progress to an EvaporateText.
 * While attached to a window it also follows typeface changes from FontCache.
 */
class EvaporateTextView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    HTextView(context, attrs, defStyleAttr), FontCache.TypefaceListener {
    /**
     * Coroutines from this scope run on the main dispatcher, so the animation calls they make
     * touch the view on the UI thread.
     */
    private val mainScope = MainScope()
    private var evaporateText: EvaporateText? = null
    /**
     * Holds the current animateTexts sequence so that a later call or a detach can cancel it.
     */
    private var job: Job? = null
    /**
     * FontCache calls this only while the view is registered, which is between attach and detach.
     */
    override fun onTypefaceChanged(typeface: Typeface) {
        setTypeface(typeface)
    }


    init {
        initEvaporate(attrs, defStyleAttr)
    }

    private fun initEvaporate(attrs: AttributeSet?, defStyleAttr: Int) {
        val mEvaporateText = EvaporateText()
        evaporateText = mEvaporateText
        mEvaporateText.init(this, attrs, defStyleAttr)
        // One line with an END ellipsis keeps long text on a single line and truncates it.
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        // Sets the starting typeface; later changes arrive through onTypefaceChanged.
        typeface = FontCache.getInstance().currentTypeface
    }

    override fun animateText(text: CharSequence) {
        evaporateText!!.animateText(text)
    }

    // Animates the texts one after another, waiting interval ms after each
    fun animateTexts(interval:Long, text: List<CharSequence>) {
        // Cancels any earlier sequence so that two sequences never interleave on this view.
        job?.cancel()
        job = mainScope.launch {
            (text).forEach {
                evaporateText!!.animateText(it)
                // Waits after every text, the last one included: with three texts and an interval
                // of 1000, the animations start at 0, 1000 and 2000 ms, and the job ends at 3000
                // ms.
                delay(interval)
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FontCache.getInstance().addListener(this)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FontCache.getInstance().removeListener(this)
        // mainScope itself stays alive, so the view can start a new sequence after it is attached
        // again.
        job?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        // super.onDraw is not called, so EvaporateText does all of the drawing.
        evaporateText!!.onDraw(canvas)
    }

    override fun setAnimationListener(listener: AnimationListener) {
        evaporateText!!.setAnimationListener(listener)
    }

    override fun setProgress(progress: Float) {
        evaporateText!!.setProgress(progress)
    }
}
