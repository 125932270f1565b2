/*
 * Handles the remove icon of a FilePathAdapter row. It first reports the row position and the
 * current paths to the adapter's optional OnFileRemovedListener, then deletes the file at the
 * bound path and notifies the adapter that the row was removed.
 */
package app.adapters2;

import android.view.View;

import java.io.File;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final FilePathAdapter adapter;
    public final FilePathAdapter.FileViewHolder holder;
    public final String pdfModel;

    public DeleteFileClickListener(FilePathAdapter filePathAdapter, FilePathAdapter.FileViewHolder fileViewHolder, String str) {
        this.adapter = filePathAdapter;
        this.holder = fileViewHolder;
        this.pdfModel = str;
    }

    @Override
    public final void onClick(View view) {
        FilePathAdapter adapter = this.adapter;
        FilePathAdapter.FileViewHolder holder = this.holder;
        String pdfModel = this.pdfModel;
        FilePathAdapter.OnFileRemovedListener listener = adapter.listener;
        if (listener != null) {
            // The listener runs before the delete, so the file is still on disk when it is called.
            listener.onFileRemoved(holder.getBindingAdapterPosition(), adapter.paths);
        }
        new File(pdfModel).delete();
        adapter.notifyItemRemoved(holder.getBindingAdapterPosition());
    }
}
