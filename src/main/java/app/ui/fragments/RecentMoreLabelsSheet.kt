/*
 * Builds and shows the labels bottom sheet for a recent file. After refreshing selectedRecents
 * from the stored row on the IO dispatcher, it replaces the fragment's sheet binding and dialog
 * and reloads labelsList from shared preferences. It then wires a vertical label list whose item
 * clicks go to a SingleLabelClickListener that holds this file, the fragment and the adapter.
 */
package app.ui.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.LabelsAdapter
import app.listeners.OptionsClickListener
import app.viewbinding.BottomSheetLabelsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.models.recents_dao.Recents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentMoreLabelsSheet(private val fragment: PDFRecentsFragment, private val recents: Recents) {
    suspend fun onLabelsSheet() {
        withContext(Dispatchers.IO) {
            fragment.recentsDao.loadByPath(recents.filePath)?.let {
                fragment.selectedRecents = it
            }
        }
        fragment.bottomSheetLabelsBinding = BottomSheetLabelsBinding.inflate(fragment.layoutInflater)
        fragment.bottomSheetDialogMore =
            BottomSheetDialog(fragment.requireContext(), R.style.BottomSheetDialogThemeColored)
        fragment.bottomSheetLabelsBinding.apply {
            fragment.bottomSheetDialogMore?.setContentView(rootView)
            fragment.bottomSheetDialogMore?.show()
            fragment.labelsList = fragment.sharedPrefsLazy.value.labels
            // Tapping the create-new-labels row hands this file to OptionsClickListener with
            // option code 4.
            llCreateNewLabels.setOnClickListener(OptionsClickListener(fragment, recents, 4))
            val labelsAdt = LabelsAdapter(fragment.requireContext(), recents)
            rvLabels.layoutManager = LinearLayoutManager(fragment.requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }
            // Nested scrolling is turned off, so the list scrolls with the sheet rather than on
            // its own.
            rvLabels.isNestedScrollingEnabled = false
            // The listener and labels are set before the adapter is attached to rvLabels.
            labelsAdt.run {
                labelListener = SingleLabelClickListener(recents, fragment, labelsAdt)
                setLabels(fragment.labelsList)
                rvLabels.adapter = this
            }
        }
    }
}
