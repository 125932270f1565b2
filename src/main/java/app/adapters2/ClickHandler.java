/*
 * Dispatches a click on the which code. Code 0 treats first and second as a RecentPdfAdapter and
 * its PdfViewHolder, and forwards the click to the adapter's selection listener. Any other code
 * treats them as a MainEditorBinding and a HomeActivity, and adds a label from the search input.
 * The casts are unchecked, so the pair given to the constructor must match the code, or onClick
 * throws ClassCastException.
 */
package app.adapters2;

import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.Labels;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import java.util.ArrayList;

import listeners.SelectionListener;
import kotlin.text.StringsKt;
import app.viewbinding.MainEditorBinding;

public final class ClickHandler implements View.OnClickListener {
    public final Object first;
    public final Object second;
    /**
     * Chooses the branch in onClick; only 0 has its own case, and every other value reaches the
     * label branch.
     */
    public final int which;

    public ClickHandler(Object obj, Object obj2, int i) {
        this.which = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        // 0: item click in RecentPdfAdapter; otherwise: add a label typed in HomeActivity
        switch (this.which) {
            case 0:
                RecentPdfAdapter adapter = (RecentPdfAdapter) this.first;
                RecentPdfAdapter.PdfViewHolder holder = (RecentPdfAdapter.PdfViewHolder) this.second;
                SelectionListener selectionListener = adapter.selectionListener;
                if (selectionListener != null) {
                    // The position is read at click time rather than bind time, so it reflects any
                    // moves since binding; the whole item list goes with it so the listener can
                    // find the item.
                    selectionListener.onItemClick(holder.getBindingAdapterPosition(), adapter.items);
                }
                return;
            default:
                MainEditorBinding binding = (MainEditorBinding) this.first;
                HomeActivity activity = (HomeActivity) this.second;
                HomeActivity.Companion companion = HomeActivity.Companion;
                // The input is trimmed first, so text made only of spaces counts as empty and
                // leads to the error below instead of a new label.
                String trim = StringsKt.trim(String.valueOf(binding.searchInput.getText())).toString();
                boolean z = false;
                if (trim.length() > 0) {
                    z = true;
                }
                if (z) {
                    Labels labels = new Labels(trim);
                    activity.labelsList.add(labels);
                    // A fresh ArrayList built from labelsList is handed to the preferences, not
                    // the live list itself.
                    activity.getSharedPrefs().setLabels(new ArrayList<>(activity.labelsList));
                    RelativeLayout relativeLayout = binding.llDialogLabels;
                    activity.hideKeyboard(relativeLayout);
                    RelativeLayout relativeLayout2 = binding.llDialogLabels;
                    relativeLayout2.setVisibility(View.GONE);
                    Editable text = binding.searchInput.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // The show-more row appears only past three labels: adding a fourth makes it
                    // VISIBLE (0), while three or fewer keep it GONE (8).
                    if (activity.labelsList.size() > 3) {
                        View root = binding.llShowMoreLabels.rootView;
                        root.setVisibility(0);
                    } else {
                        View root2 = binding.llShowMoreLabels.rootView;
                        root2.setVisibility(8);
                    }
                    // The adapter gets the updated list and then a full refresh; both steps are
                    // skipped while the activity has no adapter.
                    LabelAdapter labelsAdapter = activity.labelsAdapter;
                    if (labelsAdapter != null) {
                        labelsAdapter.setLabels(activity.labelsList);
                    }
                    RecyclerView.Adapter labelsAdapter2 = activity.labelsAdapter;
                    if (labelsAdapter2 != null) {
                        labelsAdapter2.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                // On empty input nothing is stored; the field shows an error and takes focus
                // again.
                binding.searchInput.setError(activity.getString(R.string.error_empty_label));
                binding.searchInput.requestFocus();
                return;
        }
    }
}
