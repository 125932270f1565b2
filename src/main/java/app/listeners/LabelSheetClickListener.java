/*
 * Click listener shared by two buttons, chosen by caseId. Case 0 builds a labels bottom sheet on
 * the home screen's AllFilesFragment for the activity's recentsList. It inflates the sheet
 * binding, creates and shows the dialog, reads the saved labels from prefs, and fills a vertical
 * RecyclerView whose adapter applies the picked label to the listed entries. Any other caseId
 * dismisses a Snackbar.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import app.adapters2.LabelsAdapter;
import app.ui.fragments.AddLabelToAllListener;
import app.ui.fragments.AllFilesFragment;
import app.viewbinding.BottomSheetLabelsBinding;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class LabelSheetClickListener implements View.OnClickListener {
	/**
	 * 0 expects a HomeActivity, and any other value a Snackbar.
	 */
	public final int caseId;
	public final Object target;

	public LabelSheetClickListener(Object obj, int i) {
		this.caseId = i;
		this.target = obj;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (caseId) {
			case 0:
				HomeActivity this$0 = (HomeActivity) target;
				HomeActivity.Companion companion = HomeActivity.Companion;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				List<Recents> storageHelper = this$0.recentsList;
				// With no recentsList the click does nothing and no sheet is built.
				if (storageHelper != null) {
					AllFilesFragment pdfAllFragment = this$0.searchFragment;
					// searchFragment must be set here. A null throws NullPointerException
					// before any sheet is built.
					Objects.requireNonNull(pdfAllFragment);
					// The fragment's binding and dialog fields are overwritten on every click, so
					// each opening replaces the sheet from an earlier one.
					pdfAllFragment.labelsBinding = BottomSheetLabelsBinding.inflate(pdfAllFragment.getLayoutInflater());
					Context requireContext = pdfAllFragment.requireContext();
					pdfAllFragment.labelsBottomSheet = new BottomSheetDialog(requireContext, R.style.BottomSheetDialogThemeColored);
					Dialog aVar = pdfAllFragment.labelsBottomSheet;
					if (aVar != null) {
						// The content view is set before show, so the dialog opens already holding
						// the labels layout.
						aVar.setContentView(pdfAllFragment.getLabelsBinding().rootView);
					}
					Dialog aVar2 = pdfAllFragment.labelsBottomSheet;
					if (aVar2 != null) {
						aVar2.show();
					}
					// Labels are read from prefs each time the sheet opens, so labels created
					// since the last opening are listed.
					pdfAllFragment.labelsList = pdfAllFragment.getPrefs().getLabels();
					BottomSheetLabelsBinding labelsBinding = pdfAllFragment.getLabelsBinding();
					// The create-new-label row receives the fragment and the same recentsList,
					// with caseId 2.
					labelsBinding.llCreateNewLabels.setOnClickListener(new DialogActionClickListener(pdfAllFragment, storageHelper, 2));
					Context context = pdfAllFragment.requireContext();
					LabelsAdapter labelItems = new LabelsAdapter(context);
					RecyclerView pagerView = labelsBinding.rvLabels;
					Context requireContext2 = pdfAllFragment.requireContext();
					LinearLayoutManager labelColors = new LinearLayoutManager(requireContext2);
					// 1 is LinearLayoutManager.VERTICAL.
					labelColors.setOrientation(1);
					pagerView.setLayoutManager(labelColors);
					labelsBinding.rvLabels.setNestedScrollingEnabled(false);
					RecyclerView recyclerView = labelsBinding.rvLabels;
					// The listener is set before setLabels and setAdapter, so rows respond from
					// their first bind. It holds the same list the sheet was opened for.
					labelItems.labelListener = new AddLabelToAllListener(storageHelper, pdfAllFragment);
					labelItems.setLabels(pdfAllFragment.labelsList);
					recyclerView.setAdapter(labelItems);
					return;
				}
				return;
			default:
				// Reached for every caseId other than 0.
				BaseTransientBottomBar snackbar = (Snackbar) target;
				String str = AddSignatureActivity.currentFilePath;
				Intrinsics.checkNotNullParameter(snackbar, "$snackbar");
				snackbar.dismiss();
				return;
		}
	}
}
