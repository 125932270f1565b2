package app.pdf.util;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.io.File;
import java.util.List;

/**
 * Compares two Recents lists by position. areContentsTheSame and areItemsTheSame apply the same
 * test. getNewListSize returns the new list size and getOldListSize returns the old one.
 */
public final class RecentsDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
  public List<Recents> oldList;

  public List<Recents> newList;

  public RecentsDiffCallback(List<Recents> oldDataList, List<Recents> newDataList) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldDataList, "oldDataList");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newDataList, "newDataList");
    this.oldList = oldDataList;
    this.newList = newDataList;
  }

  @Override
  public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    Recents oldItem = this.oldList.get(oldItemPosition);
    Recents newItem = this.newList.get(newItemPosition);
    // Items match only when dateAdded and pinned state are equal and both File objects pass
    // Intrinsics.areEqual. File lengths are then read from disk, so the result can change without either list
    // changing.
    if (oldItem.getDateAdded() == newItem.getDateAdded()) {
      boolean same = true;
      if (oldItem.isPinned() == newItem.isPinned()) {
        File oldFile = new File(oldItem.getFilePath());
        File newFile = new File(newItem.getFilePath());
        if (kotlin.jvm.internal.Intrinsics.areEqual(oldFile, newFile)) {
          if (new File(oldItem.getFilePath()).length() != new File(newItem.getFilePath()).length()) {
            same = false;
          }
          return same;
        }
      }
    }
    return false;
  }

  @Override
  public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    if (this.oldList.get(oldItemPosition).getDateAdded() == this.newList.get(newItemPosition).getDateAdded()) {
      boolean same = true;
      if (this.oldList.get(oldItemPosition).isPinned() == this.newList.get(newItemPosition).isPinned()) {
        File oldFile = new File(this.oldList.get(oldItemPosition).getFilePath());
        File newFile = new File(this.newList.get(newItemPosition).getFilePath());
        if (kotlin.jvm.internal.Intrinsics.areEqual(oldFile, newFile)) {
          if (new File(this.oldList.get(oldItemPosition).getFilePath()).length() != new File(this.newList.get(newItemPosition).getFilePath()).length()) {
            same = false;
          }
          return same;
        }
      }
    }
    return false;
  }

  @Override
  public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
    return null;
  }

  @Override
  public final int getNewListSize() {
    return this.newList.size();
  }

  @Override
  public final int getOldListSize() {
    return this.oldList.size();
  }
}
