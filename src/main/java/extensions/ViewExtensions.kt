/*
 * Gives Kotlin callers a top-level hideKeyboard that forwards the view to
 * PdfAppUtils.hideKeyboard.
 */
package extensions

import android.view.View
import app.pdf.util.PdfAppUtils

fun hideKeyboard(view: View) = PdfAppUtils.hideKeyboard(view)
