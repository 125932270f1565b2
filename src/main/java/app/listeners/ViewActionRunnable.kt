/*
 * Runs one of three UI actions chosen by actionType; viewRef must have the type its branch casts
 * to, or run throws ClassCastException.
 */
package app.listeners

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.viewbinding.FragmentPdfAllBinding
import app.viewbinding.MainEditorBinding
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity

class ViewActionRunnable(private val viewRef: Any, private val actionType: Int) : Runnable {

    override fun run() {
        // Any value other than 0 or 1 scrolls the list to the top.
        when (actionType) {
            0 -> {
                val binding = viewRef as MainEditorBinding
                // Show Keyboard
                binding.edtSearch.text.clear()
                val inputMethodManager = binding.edtSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput shows the keyboard if hidden and hides it if shown.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                binding.edtSearch.requestFocus()
            }
            1 -> {
                val activity = viewRef as PDFReaderActivity
                activity.readyToExit = true
            }
            else -> {
                (viewRef as FragmentPdfAllBinding).recyclerView.scrollToPosition(0)
            }
        }
    }
}
