/*
 * RecyclerView adapter for recent PDF files. Each row shows a Glide thumbnail, the name without
 * its extension, the formatted date and size, a lock icon for encrypted files, and a tick with a
 * tinted background when the item is in selectedItems. updatePdfList replaces the contents and
 * sends diffed updates. Clicks go through ClickHandler and long presses through
 * PdfLongClickListener, both reporting to the optional SelectionListener. The long-press path
 * reads and writes selectionMode, multiSelect and selectedItems here, so these fields are the
 * shared selection state.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import listeners.SelectionListener;
import app.pdf.util.PdfAppUtils;
import app.pdf.util.RecentsDiffCallback;
import app.viewbinding.PdfPickerItemBinding;

public final class RecentPdfAdapter extends RecyclerView.Adapter<RecentPdfAdapter.PdfViewHolder> {
    public Context context;
    /**
     * Set to true by PdfLongClickListener on a qualifying long press; no code in this class sets
     * it back to false.
     */
    public boolean multiSelect;
    public ArrayList<Recents> items = new ArrayList<>();
    /**
     * Rows whose Recents is contained here, matched through contains, are drawn as selected;
     * dedupeSelected removes entries that repeat a file path.
     */
    public ArrayList<Recents> selectedItems = new ArrayList<>();
    /**
     * Long presses are acted on only when this is 1, so its default of 0 disables them.
     */
    public int selectionMode;
    public SelectionListener selectionListener;

    public final class PdfViewHolder extends RecyclerView.ViewHolder {
        public PdfPickerItemBinding binding;

        public PdfViewHolder(PdfPickerItemBinding pdfPickerItemBinding) {
            super(pdfPickerItemBinding.rootView);
            this.binding = pdfPickerItemBinding;
        }
    }

    public RecentPdfAdapter(Context context) {
        this.context = context;
    }

    public final void updatePdfList(List<Recents> list) {
        // The diff is calculated while items still holds the old rows; clearing first would
        // compare the new data against an empty list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RecentsDiffCallback(this.items, list));
        this.items.clear();
        this.items.addAll(list);
        // Updates are dispatched after the swap, so the counts the adapter reports already match
        // the new list when RecyclerView reacts.
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    /**
     * Keeps the first Recents for each file path in encounter order and replaces selectedItems
     * with the result; for example paths a, b, a leave a, b. The returned list is the field
     * itself, so changes to it change the selection.
     */
    public final ArrayList<Recents> dedupeSelected() {
        Iterable<Recents> iterable = this.selectedItems;
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (hashSet.add(((Recents) next).getFilePath())) {
                arrayList.add(next);
            }
        }
        this.selectedItems = new ArrayList<>(arrayList);
        return this.selectedItems;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The id comes from the hashCode of the file URI.
     */
    @Override
    public long getItemId(int i) {
        return this.items.get(i).getFileUri().hashCode();
    }

    /**
     * Cancels any pending thumbnail load, so a recycled row does not show another file's image.
     */
    @Override
    public void onViewRecycled(PdfViewHolder pdfViewHolder) {
        super.onViewRecycled(pdfViewHolder);
        Glide.with(this.context).clear(pdfViewHolder.binding.imgPDFIcon);
    }

    @Override
    public PdfViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_pdf_picker, viewGroup, false);
        // missingId tracks the child being looked up, so the exception names the first view
        // missing from the layout.
        int missingId = R.id.imgItemBG;
        ImageView imgItemBG = (ImageView) ViewBindings.findChildViewById(view, R.id.imgItemBG);
        if (imgItemBG != null) {
            missingId = R.id.imgLock;
            AppCompatImageView imgLock = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgLock);
            if (imgLock != null) {
                missingId = R.id.imgPDFIcon;
                AppCompatImageView imgPDFIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgPDFIcon);
                if (imgPDFIcon != null) {
                    missingId = R.id.imgPDFIconTick;
                    AppCompatImageView imgPDFIconTick = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgPDFIconTick);
                    if (imgPDFIconTick != null) {
                        missingId = R.id.txtPDFDate;
                        TextView txtPDFDate = (TextView) ViewBindings.findChildViewById(view, R.id.txtPDFDate);
                        if (txtPDFDate != null) {
                            missingId = R.id.txtPDFSize;
                            TextView txtPDFSize = (TextView) ViewBindings.findChildViewById(view, R.id.txtPDFSize);
                            if (txtPDFSize != null) {
                                missingId = R.id.txtPDFTitle;
                                TextView txtPDFTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtPDFTitle);
                                if (txtPDFTitle != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    PdfPickerItemBinding bind = new PdfPickerItemBinding(layout, imgItemBG, imgLock, imgPDFIcon, imgPDFIconTick, txtPDFDate, txtPDFSize, txtPDFTitle);
                                    return new PdfViewHolder(bind);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(PdfViewHolder pdfViewHolder, int i) {
        // The item is looked up by the holder's current adapter position rather than i.
        Recents recents = this.items.get(pdfViewHolder.getBindingAdapterPosition());
        Recents recents2 = recents;
        PdfPickerItemBinding pdfPickerItemBinding = pdfViewHolder.binding;
        Glide.with(this.context).load(recents2.getThumbPath()).centerCrop().placeholder(R.drawable.ic_pdf).into(pdfPickerItemBinding.imgPDFIcon);
        pdfPickerItemBinding.txtPDFTitle.setText(PdfAppUtils.stripExtension(recents2.getFileName()));
        pdfPickerItemBinding.txtPDFDate.setText(PdfAppUtils.formatDate(recents2.getDateAdded()));
        pdfPickerItemBinding.txtPDFSize.setText(PdfAppUtils.formatFileSize(recents2.getFileSize()));
        if (recents2.isEncrypted()) {
            View imgLock = pdfPickerItemBinding.imgLock;
            imgLock.setVisibility(View.VISIBLE);
        } else {
            View imgLock2 = pdfPickerItemBinding.imgLock;
            imgLock2.setVisibility(View.GONE);
        }
        Log.e("TAG", "isEncrypted: " + recents2.isEncrypted());
        // Each bind attaches a new ClickHandler with code 0, tying the click to this adapter and
        // this holder.
        pdfPickerItemBinding.rootView.setOnClickListener(new ClickHandler(this, pdfViewHolder, 0));
        // Both branches set the background tint and both icon visibilities, so a recycled row
        // never keeps the selected look of an earlier item.
        if (this.selectedItems.contains(recents2)) {
            pdfPickerItemBinding.imgItemBG.setColorFilter(Color.parseColor("#80BED1FF"), PorterDuff.Mode.SRC_ATOP);
            pdfPickerItemBinding.imgPDFIcon.setVisibility(View.INVISIBLE);
            pdfPickerItemBinding.imgPDFIconTick.setVisibility(View.VISIBLE);
        } else {
            pdfPickerItemBinding.imgItemBG.clearColorFilter();
            pdfPickerItemBinding.imgPDFIcon.setVisibility(View.VISIBLE);
            pdfPickerItemBinding.imgPDFIconTick.setVisibility(View.INVISIBLE);
        }
        // Long presses are taken on the whole item view.
        pdfViewHolder.itemView.setOnLongClickListener(new PdfLongClickListener(this, pdfViewHolder));
    }
}
