/*
 * Handles the add-label button of the home editor panel. If the trimmed search text is not empty,
 * it appends a new Labels entry to HomeActivity.labelsList and saves a copy through the shared
 * prefs. It then hides the input row and keyboard, clears the field and refreshes the labels
 * adapter. Finally it launches a main-dispatcher coroutine on the activity's lifecycle scope,
 * which hands the label, callback and recents list to addLabelToRecents. Empty input instead puts
 * an error on the field and keeps focus there.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.LabelAdapter;
import app.pdf.util.PdfAppUtils;
import app.viewbinding.MainEditorBinding;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.Labels;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AddLabelClickListener implements View.OnClickListener {

    public final MainEditorBinding binding;
    public final HomeActivity activity;
    public final Function1<? super String, Unit> labelCallback;
    public final List<Recents> items;

    public AddLabelClickListener(MainEditorBinding mainEditorBinding, HomeActivity homeActivity, Function1<? super String, Unit> function1, List<Recents> list) {
        this.binding = mainEditorBinding;
        this.activity = homeActivity;
        this.labelCallback = function1;
        this.items = list;
    }

    @Override
    public final void onClick(View it) {
        // Whitespace-only input trims to an empty string, so "   " is rejected exactly like "".
        String labelItem = StringsKt.trim((CharSequence) String.valueOf(this.binding.searchInput.getText())).toString();
        if (labelItem.length() > 0) {
            View dialogLabels = this.binding.rowTwo;
            // 8 is View.GONE, which hides the label input row.
            dialogLabels.setVisibility(8);

            this.activity.labelsList.add(new Labels(labelItem));

            // The prefs receive a new ArrayList holding the current labels, not the activity's
            // live list object.
            ArrayList arrayList = new ArrayList(this.activity.labelsList);
            this.activity.getSharedPrefs().setLabels(arrayList);

            RelativeLayout relativeLayout2 = this.binding.rowTwo;
            PdfAppUtils.hideKeyboard(relativeLayout2);

            Editable text = this.binding.searchInput.getText();
            if (text != null) {
                text.clear();
            }
            // The show-more row appears only from the fourth label on. With 3 labels it stays
            // hidden; with 4 it becomes visible (0 is View.VISIBLE).
            if (this.activity.labelsList.size() > 3) {
                View showMore = this.binding.labelBinding.rootLayout;
                showMore.setVisibility(0);
            } else {
                View root = this.binding.labelBinding.rootLayout;
                root.setVisibility(8);
            }


            LabelAdapter adapter = this.activity.labelsAdapter;

            // Both adapter calls are skipped when the activity's labelsAdapter field is still
            // null.
            if (adapter != null) {
                adapter.setLabels(this.activity.labelsList);
            }
            RecyclerView.Adapter adapter2 = this.activity.labelsAdapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
            Ref.BooleanRef isNew = new Ref.BooleanRef();
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.activity);
            // Because the coroutine runs on the activity's lifecycle scope, it is cancelled if the
            // activity is destroyed before addLabelToRecents finishes.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope2, continuation) -> AddLabelSuspendLambdaKt.addLabelToRecents(this.activity, labelItem, this.labelCallback, this.items, continuation));
            return;
        }
        this.binding.searchInput.setError(this.activity.getString(R.string.error_empty_label));
        this.binding.searchInput.requestFocus();
    }

}
