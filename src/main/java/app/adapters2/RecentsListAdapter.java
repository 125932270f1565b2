/*
 * Binds Recents entries to PDF rows for a recents list, using ListAdapter's own differ fed by
 * setItems. Each bind loads the thumbnail, highlights the search match in the title, shows the
 * lock for encrypted files, the date and a size read from the file on disk, and tints rows whose
 * file path is in selected. Row clicks, more-icon presses and long presses go to
 * RecentsActionListener. RecentsListLongClickListener sets selectionMode, which disables the more
 * icon on the next bind.
 */
package app.adapters2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.PdfItemBinding;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import listeners.RecentsActionListener;
import clicks.ViewClickListener;

public final class RecentsListAdapter extends ListAdapter<Recents, RecyclerView.ViewHolder> {

    public RecentsActionListener listener;
    public Context context;
    /**
     * The last list passed to setItems; row clicks and getItemId read it, while binding reads
     * getCurrentList.
     */
    public List<Recents> items;

    public ArrayList<Recents> selected;

    public String searchText;

    public boolean selectionMode;

    public RecentsListAdapter(Context context) {
        super(new RecentsListDiffCallback());
        this.context = context;
        this.items = new ArrayList<>();
        this.selected = new ArrayList<>();
        this.searchText = "";
    }

    public final void setItems(List<Recents> pdfList) {
        // items changes at once, while getCurrentList changes only when the diff result is
        // applied.
        this.items = pdfList;
        submitList(pdfList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentsListViewHolder(PdfItemBinding.inflate(LayoutInflater.from(this.context), parent));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the binding position rather than the position argument, and reads the model before
        // the holder type check.
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        Recents pdfModel = getCurrentList().get(bindingAdapterPosition);
        Iterable arr = this.selected;
        // Reduces the selected entries to file paths, so a row matches the selection by path.
        ArrayList result = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arr, 10));
        for (Object item : arr) {
            result.add(((Recents) item).getFilePath());
        }
        List selectedPath = (List) result;
        if (holder instanceof RecentsListViewHolder) {
            final RecentsListAdapter holder2 = this;
            PdfItemBinding binding = ((RecentsListViewHolder) holder).binding;
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(pdfModel.getThumbPath()).centerCrop()).placeholder(R.drawable.ic_pdf)).into(binding.pdfIcon);
            String title = PdfAppUtils.stripExtension(pdfModel.getFileName());
            // Highlight the first match of the search text in the title
            if (this.searchText.length() > 0) {
                String lowerTitle = title.toLowerCase(Locale.ROOT);
                String lowerSearch = this.searchText.toLowerCase(Locale.ROOT);

                String str = (String) lowerSearch;
                // Example: title "Report Final" with search "fin" gives start 7 and end 10, so
                // "Fin" is drawn bold in the primary color.
                int matchStart = kotlin.text.StringsKt.indexOf(lowerTitle, str, 0, false);
                int matchEnd = this.searchText.length() + matchStart;
                if (matchStart != -1) {
                    SpannableString spannableString = new SpannableString(title);
                    spannableString.setSpan(new TextAppearanceSpan("bariol_bold", 1, -1, new ColorStateList(new int[][]{new int[0]}, new int[]{androidx.core.content.ContextCompat.getColor(this.context, R.color.color_primary)}), null), matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.titleText.setText(spannableString);
                } else {
                    binding.titleText.setText(title);
                }
            } else {
                binding.titleText.setText(title);
            }

            if (pdfModel.isEncrypted()) {
                View imgLock = binding.lockIcon;
                imgLock.setVisibility(View.VISIBLE);
            } else {
                View imgLock = binding.lockIcon;
                imgLock.setVisibility(View.GONE);
            }

            binding.dateText.setText(PdfAppUtils.formatDate(pdfModel.getDateAdded()));
            TextView textView = binding.sizeText;
            String filePath = pdfModel.getFilePath();
            // The size comes from File.length on disk, not from a stored value; a missing file
            // gives 0.
            textView.setText(PdfAppUtils.formatFileSize(new File(filePath).length()));

            binding.rootLayout.setOnClickListener(new ViewClickListener() {
                @Override
                public final void onViewClick(View view) {
                    RecentsActionListener itemActionListener = holder2.listener;
                    if (itemActionListener != null) {
                        // Passes the holder's binding position at click time together with items.
                        itemActionListener.onItemClick(((RecentsListViewHolder) holder).getBindingAdapterPosition(), holder2.items);
                    }
                }
            });
            // Disabled in selection mode, and the listener below is attached only when the icon is
            // enabled.
            binding.moreIcon.setEnabled(!this.selectionMode);

            if (binding.moreIcon.isEnabled()) {
                binding.moreIcon.setOnClickListener(new ViewClickListener() {
                    @Override
                    public final void onViewClick(View view) {
                        // Rechecked at click time, since selection may have started after binding.
                        if (holder2.selected.size() != 0 || holder2.selectionMode) {
                            return;
                        }
                        RecentsActionListener itemActionListener = holder2.listener;
                        if (itemActionListener != null) {
                            itemActionListener.onMoreClick(((RecentsListViewHolder) holder).getBindingAdapterPosition());
                        }
                    }
                });
            }
            // A selected row gets a tinted background, an invisible thumbnail and a visible tick;
            // other rows have the tint cleared and the thumbnail shown.
            if (selectedPath.contains((String) pdfModel.getFilePath())) {
                binding.backgroundImage.setColorFilter(Color.parseColor("#80BED1FF"), PorterDuff.Mode.SRC_ATOP);
                binding.pdfIcon.setVisibility(4);
                binding.pdfTickIcon.setVisibility(View.VISIBLE);
            } else {
                binding.backgroundImage.clearColorFilter();
                binding.pdfIcon.setVisibility(View.VISIBLE);
                binding.pdfTickIcon.setVisibility(4);
            }
            holder.itemView.setOnLongClickListener(new RecentsListLongClickListener(holder2, holder));
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof RecentsListViewHolder) {
            // Cancels any pending thumbnail load so a recycled row does not receive another
            // entry's image.
            com.bumptech.glide.Glide.with(this.context).clear(((RecentsListViewHolder) holder).binding.pdfIcon);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the parsed URI from items at this position, so it depends on items
        // matching the displayed list.
        Uri parse = Uri.parse(this.items.get(position).getFileUri());
        return (long) parse.hashCode();
    }

    /**
     * An entry is the same item when its lastOpened time and recent flag match; the contents check
     * also compares file path, encrypted flag and thumbnail path, the last one allowing null.
     * Reopening a file changes lastOpened, so the entry counts as a new item.
     */
    public static final class RecentsListDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            Recents oldItem2 = (Recents) oldItem;
            Recents newItem2 = (Recents) newItem;
            return oldItem2.getLastOpened() == newItem2.getLastOpened() && oldItem2.isRecent() == newItem2.isRecent();
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            Recents oldItem2 = (Recents) oldItem;
            Recents newItem2 = (Recents) newItem;
            return oldItem2.getLastOpened() == newItem2.getLastOpened() && oldItem2.isRecent() == newItem2.isRecent() && oldItem2.getFilePath().equals(newItem2.getFilePath())
                    && oldItem2.isEncrypted() == newItem2.isEncrypted() && Objects.equals(oldItem2.getThumbPath(), newItem2.getThumbPath());
        }
    }

    public final class RecentsListViewHolder extends RecyclerView.ViewHolder {
        public PdfItemBinding binding;

        public RecentsListViewHolder(PdfItemBinding pdfItemBinding) {
            super(pdfItemBinding.rootLayout);
            this.binding = pdfItemBinding;
        }
    }
}
