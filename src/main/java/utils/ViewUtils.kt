/*
 * Kotlin helpers for views, compiled into the Java class ViewExtensions so Java code calls them as
 * static methods. Most hand straight on to PdfAppUtils, and some are aliases of one another:
 * updateTopInset does what setTopMargin does, updateBottomInset what setBottomMargin does, and
 * handleSystemInsets what attachInsetListener does.
 */
@file:JvmName("ViewExtensions")

package utils

import android.app.Activity
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.motion.widget.MotionLayout
import app.pdf.util.PdfAppUtils
import kotlin.math.abs

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.isViewVisible(): Boolean = visibility == View.VISIBLE

fun dpToPx(dp: Int): Int = PdfAppUtils.dpToPx(dp)

/**
 * The JvmName keeps this extension apart in Java from setBottomMargin(view, margin) below, since
 * both would otherwise compile to the same static signature.
 */
@JvmName("setBottomMarginOf")
fun View.setBottomMargin(margin: Int) = PdfAppUtils.setBottomMargin(this, margin)

fun setBottomMargin(view: View, margin: Int) = PdfAppUtils.setBottomMargin(view, margin)

fun setTopMargin(view: View, margin: Int) = PdfAppUtils.setTopMargin(view, margin)

fun updateTopInset(view: View, margin: Int) = PdfAppUtils.setTopMargin(view, margin)

fun updateBottomInset(view: View, margin: Int) = PdfAppUtils.setBottomMargin(view, margin)

fun attachInsetListener(view: View, activity: Activity, setTopMargin: (Int) -> Unit, setBottomMargin: (Int) -> Unit) =
    PdfAppUtils.attachTopMarginListener(view, activity, setTopMargin, setBottomMargin)

fun handleSystemInsets(view: View, activity: Activity, setTopMargin: (Int) -> Unit, setBottomMargin: (Int) -> Unit) =
    PdfAppUtils.attachTopMarginListener(view, activity, setTopMargin, setBottomMargin)

fun EditText.hideSoftKeyboard() = PdfAppUtils.hideKeyboard(this)

/** Calls onSwipeLeft or onSwipeRight when a horizontal fling crosses the layout. */
fun MotionLayout.setOnSwipeListener(context: Context, onSwipeLeft: () -> Unit, onSwipeRight: () -> Unit) {
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val dx = e2.x - start.x
            // A fling counts only when it moves more across than down, at least 100 px across and
            // faster than 100 px/s across; e.g. dx = -150, dy = 40, velocityX = -900 is a left
            // swipe.
            if (abs(dx) < abs(e2.y - start.y) || abs(dx) < 100 || abs(velocityX) < 100) return false
            if (dx < 0) onSwipeLeft() else onSwipeRight()
            return true
        }
    })
    // Returning false passes every touch on to the layout's own handling; the detector only
    // watches.
    setOnTouchListener { _, event -> detector.onTouchEvent(event); false }
}
