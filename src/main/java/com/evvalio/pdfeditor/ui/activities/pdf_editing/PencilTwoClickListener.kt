/*
 * Handles a tap on the second pencil: it selects brush type 2 (dashed line) and opens
 * ColorPickerSheet for that type. The isTabPressed flag, shared by all four pencil listeners,
 * ignores further pencil taps for 1000 ms, so a burst of taps opens a single sheet.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing

import android.os.Handler
import android.view.View

import kotlin.jvm.internal.Ref
import android.view.View.OnClickListener
import app.ui.annotation.ColorPickerSheet

class PencilTwoClickListener(
    private val isTabPressed: Ref.BooleanRef, private val activity: DrawAnnotationActivity,
    private val handler: Handler
) : OnClickListener {

    override fun onClick(view: View) {
        if (isTabPressed.element) return
        isTabPressed.element = true
        activity.selectBrush(2)
        val colorPickerSheet = ColorPickerSheet.FACTORY.newInstance(activity,activity.brushType)
        colorPickerSheet.show(activity.supportFragmentManager, ColorPickerSheet::class.simpleName)
        handler.postDelayed({
            isTabPressed.element = false
        }, 1000)
    }

}
