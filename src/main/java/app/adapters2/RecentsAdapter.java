/*
 * Binds Recents file entries to PDF rows showing a thumbnail, title, date and size plus lock, pin
 * and more icons, and keeps a multi-selection. The rows shown come from a lazily built
 * AsyncListDiffer fed by setItems, and binding, getItemCount and getItemId all read its current
 * list rather than the ListAdapter's own. Selection lives in selected and selectionMode, changed
 * by toggleSelection, selectRange, clearSelection and RecentsAdapterLongClickListener, and each
 * row whose file path is selected gets a tint and a tick. Clicks leave through ItemActionListener,
 * OnRecentClickListener and a local close.search broadcast, while category and searchText decide
 * icon visibility and the title highlight.
 */
package app.adapters2;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.PdfItemBinding;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import listeners.ItemActionListener;
import clicks.ViewClickListener;

public final class RecentsAdapter extends ListAdapter<Recents, RecyclerView.ViewHolder> {

    public ItemActionListener listener;
    public Context context;
    /**
     * Selected entries, which may hold duplicates because selectRange adds without checking;
     * getDistinctSelected replaces it with a copy keyed by file path.
     */
    public ArrayList<Recents> selected;
    public List<Recents> items;

    /**
     * True while selecting; on bind it hides the more icon and disables the pin icon.
     * toggleSelection derives it from the selection size, and a long press switches it on.
     */
    public boolean selectionMode;

    /**
     * Compared case-insensitively with "labels" to hide the more and pin icons, and exactly with
     * "favorite" to disable the pin icon; starts as "All".
     */
    public String category;
    /**
     * Text whose first case-insensitive match in each title is drawn bold in the primary color; an
     * empty value means no highlight.
     */
    public String searchText;

    public app.adapters2.RecentsAdapter.OnRecentClickListener clickListener;

    /**
     * Builds the AsyncListDiffer on the first getDiffer call; its update callback notifies this
     * adapter, so each submitted list updates these rows.
     */
    public final Lazy lazyDiffer;

    public RecentsAdapter(Context context) {
        super(new RecentsDiffCallback());
        this.context = context;
        this.items = new ArrayList<>();
        this.selected = new ArrayList<>();

        this.category = "All";
        this.searchText = "";

        this.lazyDiffer = LazyKt.lazy(new Function0<AsyncListDiffer<Recents>>() {

            @Override
            public AsyncListDiffer<Recents> invoke() {
                return new AsyncListDiffer<Recents>(
                        new AdapterListUpdateCallback(RecentsAdapter.this),
                        (new AsyncDifferConfig.Builder<Recents>(new app.adapters2.RecentsAdapter.RecentsDiffCallback())).build());
            }
        });
    }

    public final void setItems(List<Recents> pdfList) {
        this.items = pdfList;
        // Diffing runs off the main thread, so items changes at once while the rows change only
        // when the diff result is dispatched.
        getDiffer().submitList(pdfList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new app.adapters2.RecentsAdapter.RecentViewHolder(PdfItemBinding.inflate(LayoutInflater.from(this.context), parent));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final app.adapters2.RecentsAdapter adapter;
        if (holder instanceof RecentViewHolder) {
            // The model comes from the holder's layout position, while the more icon's enabled
            // state below uses the position argument.
            List<Recents> currentList = getDiffer().getCurrentList();
            RecentViewHolder recentViewHolder = (RecentViewHolder) holder;
            adapter = RecentsAdapter.this;
            Recents pdfModel = currentList.get(recentViewHolder.getLayoutPosition());
            Iterable arr = adapter.selected;
            // Maps the selection to file paths, so a row counts as selected when any selected
            // entry shares its path, even a different object.
            ArrayList result = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arr, 10));
            for (Object item : arr) {
                result.add(((Recents) item).getFilePath());
            }
            List selectedPath = (List) result;
            final PdfItemBinding binding = recentViewHolder.binding;
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(pdfModel.getThumbPath()).centerCrop()).placeholder(R.drawable.ic_pdf)).into(binding.pdfIcon);
            String title = PdfAppUtils.stripExtension(pdfModel.getFileName());
            // Highlight the first match of the search text in the title
            if (this.searchText.length() > 0) {
                String lowerTitle = title.toLowerCase(Locale.ROOT);
                String str = (String) this.searchText.toLowerCase(Locale.ROOT);
                // Example: title "Report Final" with search "FIN" gives index 7 in the lowercased
                // title and end 7+3=10, so characters 7 to 9, "Fin", get the span.
                int matchStart = kotlin.text.StringsKt.indexOf(lowerTitle, str, 0, false);
                int matchEnd = this.searchText.length() + matchStart;
                if (matchStart != -1) {
                    SpannableString spannableString = new SpannableString(title);
                    // Style 1 is bold, size -1 keeps the text size, and the single empty state set
                    // makes the color apply in every state.
                    spannableString.setSpan(new TextAppearanceSpan("bariol_bold", 1, -1, new ColorStateList(new int[][]{new int[0]}, new int[]{androidx.core.content.ContextCompat.getColor(this.context, R.color.color_primary)}), null), matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.titleText.setText(spannableString);
                } else {
                    binding.titleText.setText(title);
                }
            } else {
                binding.titleText.setText(title);
            }
            binding.dateText.setText(PdfAppUtils.formatDate(pdfModel.getDateAdded()));
            binding.sizeText.setText(PdfAppUtils.formatFileSize(pdfModel.getFileSize()));
            // The labels category never shows the more icon.
            if (kotlin.text.StringsKt.equals(this.category, "labels", true)) {
                View imgMore = binding.moreIcon;
                imgMore.setVisibility(View.GONE);
            }

            binding.rootLayout.setOnClickListener(new ViewClickListener() {
                @Override
                public final void onViewClick(View view) {
                    if (RecentsAdapter.this.selectionMode) {
                        View imgMore = binding.moreIcon;
                        imgMore.setVisibility(View.GONE);
                    } else {
                        View imgMore3 = binding.moreIcon;
                        imgMore3.setVisibility(View.VISIBLE);
                    }
                    // Redraws every row so each more icon picks up the current selection mode.
                    RecentsAdapter.this.notifyDataSetChanged();
                    ItemActionListener itemActionListener = RecentsAdapter.this.listener;
                    if (itemActionListener != null) {
                        // Reports the holder's layout position at click time together with the
                        // differ's list, not items.
                        int layoutPosition2 = ((RecentViewHolder) holder).getLayoutPosition();
                        List<Recents> list4 = RecentsAdapter.this.getDiffer().getCurrentList();
                        itemActionListener.onItemClick(layoutPosition2, list4);
                    }
                }
            });

            holder.itemView.setOnLongClickListener(new app.adapters2.RecentsAdapterLongClickListener(adapter, holder));
            if (adapter.selectionMode) {
                View imgMore2 = binding.moreIcon;
                imgMore2.setVisibility(View.GONE);
            } else {
                View imgMore2 = binding.moreIcon;
                imgMore2.setVisibility(View.VISIBLE);
            }
            // A row whose entry is in the selection gets a disabled more icon; the click listener
            // is attached only when nothing is selected and the icon is enabled.
            binding.moreIcon.setEnabled(!adapter.selected.contains(adapter.getDiffer().getCurrentList().get(position)));
            if (adapter.selected.size() == 0 && binding.moreIcon.isEnabled()) {
                binding.moreIcon.setOnClickListener(new ViewClickListener() {
                    @Override
                    public final void onViewClick(View view) {
                        // Checked again at click time, since the selection may have grown after
                        // binding.
                        if (RecentsAdapter.this.selected.size() == 0) {
                            androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RecentsAdapter.this.context);
                            // Sends a local close.search broadcast before asking the listener for
                            // the item's actions.
                            Intent intent = new Intent("close.search");
                            broadcastManager.sendBroadcast(intent);
                            ItemActionListener itemActionListener = RecentsAdapter.this.listener;
                            if (itemActionListener != null) {
                                int layoutPosition = ((RecentViewHolder) holder).getLayoutPosition();
                                itemActionListener.onMoreClick(pdfModel);
                            }
                        }
                    }
                });
            }
            // The final rule for the more icon: hidden in the labels category or in selection
            // mode, shown otherwise; the branch below keeps the same outcome.
            if (kotlin.text.StringsKt.equals(RecentsAdapter.this.category, "labels", true) || RecentsAdapter.this.selectionMode) {
                View imgMore = binding.moreIcon;
                imgMore.setVisibility(View.GONE);
            } else {
                View imgMore = binding.moreIcon;
                imgMore.setVisibility(View.VISIBLE);
            }
            // A selected row gets a tinted background, the thumbnail made invisible with its space
            // kept, and the tick shown; other rows have the tint cleared and the thumbnail
            // restored.
            if (selectedPath.contains((String) pdfModel.getFilePath())) {
                binding.backgroundImage.setColorFilter(Color.parseColor("#80BED1FF"), PorterDuff.Mode.SRC_ATOP);
                binding.pdfIcon.setVisibility(4);
                binding.pdfTickIcon.setVisibility(View.VISIBLE);
            } else {
                binding.backgroundImage.clearColorFilter();
                if (!kotlin.text.StringsKt.equals(RecentsAdapter.this.category, "labels", true)) {
                    if (RecentsAdapter.this.selectionMode) {
                        View imgMore = binding.moreIcon;
                        imgMore.setVisibility(View.GONE);
                    } else {
                        View imgMore = binding.moreIcon;
                        imgMore.setVisibility(View.VISIBLE);
                    }
                }
                binding.pdfIcon.setVisibility(View.VISIBLE);
                binding.pdfTickIcon.setVisibility(4);
            }
            Log.e("TAG", "onBindView:  pdfModel.isEncrypted::  " + pdfModel.isEncrypted());

            if (pdfModel.isEncrypted()) {
                View imgLock = binding.lockIcon;
                imgLock.setVisibility(View.VISIBLE);
            } else {
                View imgLock = binding.lockIcon;
                imgLock.setVisibility(View.GONE);
            }

            binding.pinIcon.setEnabled(!RecentsAdapter.this.selectionMode);

            // An exact, case-sensitive match, unlike the labels checks.
            if (Intrinsics.areEqual(RecentsAdapter.this.category, "favorite")) {
                binding.pinIcon.setEnabled(false);
            }
            if (RecentsAdapter.this.selected.size() == 0 && binding.pinIcon.isEnabled()) {
                // Pin clicks reach OnRecentClickListener through RecentClickListener.
                binding.pinIcon.setOnClickListener(new RecentClickListener(this, pdfModel));
            }
            // The pin icon is visible only for pinned entries outside the labels category.
            if (!pdfModel.isPinned() || kotlin.text.StringsKt.equals(RecentsAdapter.this.category, "labels", true)) {
                View imgPin2 = binding.pinIcon;
                imgPin2.setVisibility(View.GONE);
            } else {
                View imgPin2 = binding.pinIcon;
                imgPin2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof RecentViewHolder) {
            // Cancels any pending thumbnail load so a recycled row does not receive another
            // entry's image.
            com.bumptech.glide.Glide.with(this.context).clear(((RecentViewHolder) holder).binding.pdfIcon);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the file URI string, so two entries with the same URI share an id.
        return getDiffer().getCurrentList().get(position).getFileUri().hashCode();
    }

    @Override
    public int getItemCount() {
        // Counts the differ's list, so the count follows setItems rather than
        // ListAdapter.submitList.
        return getDiffer().getCurrentList().size();
    }

    /**
     * Example: start 2, end 4, isSelect true adds entries 2, 3 and 4 and notifies 3 rows from 2.
     * Adding never checks for an existing entry, remove drops one occurrence, and selectionMode is
     * left unchanged.
     */
    public void selectRange(int start, int end, boolean isSelect) {
        int index = start;
        if (start <= end) {
            while (true) {
                if (isSelect) {
                    this.selected.add(getDiffer().getCurrentList().get(index));
                } else {
                    this.selected.remove(getDiffer().getCurrentList().get(index));
                }
                if (index == end) {
                    break;
                }
                index++;
            }
        }
        notifyItemRangeChanged(start, (end - start) + 1);
    }

    public void toggleSelection(int position) {
        if (this.selected.contains(getDiffer().getCurrentList().get(position))) {
            this.selected.remove(getDiffer().getCurrentList().get(position));
        } else {
            this.selected.add(getDiffer().getCurrentList().get(position));
        }
        notifyItemChanged(position);
        // Recomputed after each toggle, so removing the last selected entry ends selection mode.
        this.selectionMode = this.selected.size() > 0;
    }

    public void clearSelection() {
        this.selected.clear();
        this.selectionMode = false;
        notifyDataSetChanged();
    }

    // Drops selected entries with a duplicate file path and stores the result as the selection
    public final ArrayList<Recents> getDistinctSelected() {

        // Keeps the first entry for each path; for example, [A at p, B at q, C at p] becomes [A,
        // B]. The long-press listener relies on this size.
        Iterable source = selected;
        Set seen = new HashSet();
        ArrayList distinct = new ArrayList();
        for (Object element : source) {

            Object key = ((Recents) element).getFilePath();
            if (seen.add(key)) {
                distinct.add(element);
            }
        }
        // Assigns the copy back to selected, so later binds and the caller see the deduplicated
        // list.
        return selected = new ArrayList((List) distinct);
    }

    public final AsyncListDiffer<Recents> getDiffer() {
        // The first call builds the differ through the lazy initializer.
        return (AsyncListDiffer<Recents>) this.lazyDiffer.getValue();
    }

    /** The current selection, as the All PDF tab reads it. */
    public final ArrayList<Recents> selected() {
        return this.selected;
    }

    public final boolean isSelectionMode() {
        return this.selectionMode;
    }

    public interface OnRecentClickListener {
        void onRecentClicked(Recents recents);
    }

    /**
     * Both checks compare the same fields: whether the thumbnail file exists, the file path, and
     * the pinned, encrypted and favorite flags. Because identity includes these flags, toggling
     * pin or favorite makes DiffUtil treat the entry as removed and a new one inserted rather than
     * as changed.
     */
    public static final class RecentsDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            Recents oldItem2 = (Recents) oldItem;
            Recents newItem2 = (Recents) newItem;
            return new File(oldItem2.getThumbPath()).exists() == new File(newItem2.getThumbPath()).exists()
                    && Intrinsics.areEqual(new File(oldItem2.getFilePath()), (new File(newItem2.getFilePath())))
                    && Intrinsics.areEqual(oldItem2.getFilePath(), newItem2.getFilePath())
                    && oldItem2.isPinned() == newItem2.isPinned()
                    && oldItem2.isEncrypted() == newItem2.isEncrypted()
                    && oldItem2.isFavorite() == newItem2.isFavorite();
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            Recents oldItem2 = (Recents) oldItem;
            Recents newItem2 = (Recents) newItem;
            return new File(oldItem2.getThumbPath()).exists() == new File(newItem2.getThumbPath()).exists() && Intrinsics.areEqual(new File(oldItem2.getFilePath()), (new File(newItem2.getFilePath()))) && Intrinsics.areEqual(oldItem2.getFilePath(), newItem2.getFilePath())
                    && oldItem2.isPinned() == newItem2.isPinned()
                    && oldItem2.isEncrypted() == newItem2.isEncrypted()
                    && oldItem2.isFavorite() == newItem2.isFavorite();
        }
    }

    public final class RecentViewHolder extends RecyclerView.ViewHolder {
        public PdfItemBinding binding;

        public RecentViewHolder(PdfItemBinding pdfItemBinding) {
            super(pdfItemBinding.rootLayout);
            this.binding = pdfItemBinding;
        }
    }
}
