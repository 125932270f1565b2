/*
 * RecyclerView adapter that lists file paths in merge-item rows, each showing the file name
 * without its extension and the full path. Callers fill the public paths list. Each bind attaches
 * a DeleteFileClickListener to the row's remove icon, which reports to the optional
 * OnFileRemovedListener and deletes the file.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.ItemPdfMergeBinding;

public final class FilePathAdapter extends RecyclerView.Adapter<FilePathAdapter.FileViewHolder> {
    public OnFileRemovedListener listener;
    public Context context;
    /**
     * Backing list for every count, id and bind call; it starts empty, so the count is zero until
     * callers fill it.
     */
    public List<String> paths;

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public ItemPdfMergeBinding binding;

        public FileViewHolder(ItemPdfMergeBinding itemPdfMergeBinding) {
            super(itemPdfMergeBinding.rootView);
            this.binding = itemPdfMergeBinding;
        }
    }

    public interface OnFileRemovedListener {
        /**
         * Receives the tapped row's adapter position and the adapter's live path list.
         */
        void onFileRemoved(int i, List<String> list);
    }

    public FilePathAdapter(Context context) {
        this.context = context;
        this.paths = new ArrayList();
        new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public long getItemId(int i) {
        // The id comes from the path string's hashCode, so equal paths get equal ids.
        return this.paths.get(i).hashCode();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemPdfMergeBinding inflate = ItemPdfMergeBinding.inflate(LayoutInflater.from(this.context), viewGroup);
        return new FileViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(FileViewHolder fileViewHolder, int i) {
        // The item is looked up by the holder's current adapter position, not by the parameter i.
        String str = this.paths.get(fileViewHolder.getBindingAdapterPosition());
        ItemPdfMergeBinding itemPdfMergeBinding = fileViewHolder.binding;
        itemPdfMergeBinding.txtPDFTitle.setText(PdfAppUtils.stripExtension(new File(str).getName()));
        itemPdfMergeBinding.txtPDFPath.setText(str);
        itemPdfMergeBinding.imgRemove.setOnClickListener(new DeleteFileClickListener(this, fileViewHolder, str));
    }
}
