/*
 * Shows label models as rows of text and a checkbox, and checks a row when the labels list stored
 * on the optional Recents entry, decoded by PdfUtilsKt.fromJson, contains that label.
 * onCreateViewHolder binds each row's child views by hand and fails loudly if one is absent.
 * onBindViewHolder fills the row from the labels list at the holder's binding position and hands
 * touches and clicks to DisableClickTouchListener and DialogClickListener. setLabels swaps the
 * backing list, and getItemCount reads its size.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.util.PdfUtilsKt;
import app.viewbinding.CheckboxItemBinding;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.Labels;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.ArrayList;
import java.util.List;

public final class LabelsAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Labels> labels;
    public app.adapters2.LabelsAdapter.OnLabelSelectedListener labelListener;
    /**
     * Entry whose labels list decides which boxes start checked; it is null with the one-argument
     * constructor, and then every box is unchecked.
     */
    public Recents recents;

    public LabelsAdapter(Context context) {
        this.context = context;
        labels = new ArrayList<>();
    }

    public LabelsAdapter(Context context, Recents recents) {
        this(context);
        this.recents = recents;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_labels_list_sheet, parent, false);
        // Id of the first required child view that could not be found
        int missingId = R.id.chkLabels;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.chkLabels);
        if (checkBox != null) {
            // Once the checkbox is found, the text view becomes the id to report, so the exception
            // always names the first child that is absent.
            missingId = R.id.txtLabel;
            TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txtLabel);
            if (labelText != null) {
                LinearLayout rootLayout = (LinearLayout) view;
                return new LabelViewHolder(new CheckboxItemBinding(rootLayout, checkBox, labelText));
            }
        }
        // Reached only when a child lookup returned null; missingId then holds chkLabels or
        // txtLabel, and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder LabelViewHolder = (LabelViewHolder) holder;
        // The model is read at the binding position rather than the position argument.
        Labels labelsModel = labels.get(LabelViewHolder.getBindingAdapterPosition());

        LabelViewHolder.binding.labelText.setText(labelsModel.getLabel());
        String labelsList = recents != null ? recents.getLabelsList() : null;
        // Checked only when the entry has a stored labels list and the decoded list contains this
        // label under the model's equals; a null list leaves the box unchecked.
        LabelViewHolder.binding.checkBox.setChecked(labelsList != null && PdfUtilsKt.fromJson(labelsList).contains(labelsModel));
        // Drops any checked-change listener a recycled holder still carries.
        LabelViewHolder.binding.checkBox.setOnCheckedChangeListener(null);

        LabelViewHolder.binding.checkBox.setOnTouchListener(new DisableClickTouchListener(LabelViewHolder.binding));
        LabelViewHolder.binding.rootLayout.setOnClickListener(new DialogClickListener(this, labelsModel, LabelViewHolder, 0));

    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public final void setLabels(List<Labels> labels2) {
        // Replaces the reference only; no change notification is sent here, so the caller must
        // trigger the redraw.
        labels = labels2;
    }

    public interface OnLabelSelectedListener {
        void onLabelSelected(String str);
    }

    public final class LabelViewHolder extends RecyclerView.ViewHolder {
        public CheckboxItemBinding binding;

        public LabelViewHolder(CheckboxItemBinding checkboxItemBinding) {
            super(checkboxItemBinding.rootLayout);
            binding = checkboxItemBinding;
        }
    }
}
