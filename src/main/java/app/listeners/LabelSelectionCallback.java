/*
 * Handles a label picked from the labels sheet while several files are selected on the labels
 * screen. For each selected entry, the labels JSON is parsed, the label is toggled and the JSON is
 * written back. InitRecentsDbContinuation then saves that entry on the IO dispatcher. After the
 * loop, a toast reports the change, the sheet closes, the selection bar is hidden and
 * onStorageGranted is called.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import com.evvalio.pdfeditor.models.Labels;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

import java.util.List;

import app.adapters2.LabelsAdapter;
import app.pdf.util.PdfUtilsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class LabelSelectionCallback implements LabelsAdapter.OnLabelSelectedListener {

	public final List<Recents> recentsList;
	public final PDFLabelsActivity activity;

	public LabelSelectionCallback(List<Recents> list, PDFLabelsActivity pDFLabelsActivity) {
		this.recentsList = list;
		this.activity = pDFLabelsActivity;
	}

	// Toggles the label on every selected file and saves each one in the background.
	@Override
    public final void onLabelSelected(String groupId) {
		Intrinsics.checkNotNullParameter(groupId, "label");
		boolean alreadyExists = false;
		for (Recents item : this.recentsList) {
			List<Labels> labelList = PdfUtilsKt.fromJson(item.getLabelsList());
			// Checking and removing use a new Labels with the same text, so finding a match
			// depends on how Labels defines equality.
			if (!labelList.contains(new Labels(groupId))) {
				labelList.add(new Labels(groupId));
			} else {
				labelList.remove(new Labels(groupId));
				// Set as soon as any one file had the label. With a mixed selection the toast
				// therefore reads "Removed from" even though the other files had the label added.
				alreadyExists = true;
			}
			item.setLabelsList(PdfUtilsKt.toJson(labelList));
			// One coroutine per file. The toast and the calls below run without waiting for these
			// saves.
			BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitRecentsDbContinuation(this.activity, item, null));
		}
		Toast.makeText(this.activity, (alreadyExists ? "Removed from " : "Added to ") + groupId, Toast.LENGTH_SHORT).show();
		AppCompatDialog mVar = this.activity.bottomSheet;
		if (mVar != null) {
			mVar.dismiss();
		}
		this.activity.hideSelectionBar();
		this.activity.onStorageGranted();
	}
}
