package app.pdf.util;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.io.File;
import java.util.List;

/**
 * Compares two Recents lists by position. a and b apply the same test. d returns the new list size
 * and e returns the old one.
 */
public final class RecentsDiffCallback extends androidx.recyclerview.widget.o_2.b_2 {
  public List<Recents> oldList;

  public List<Recents> newList;

  public RecentsDiffCallback(List<Recents> oldDataList, List<Recents> newDataList) {
    p4.o_2.e(oldDataList, "oldDataList");
    p4.o_2.e(newDataList, "newDataList");
    this.oldList = oldDataList;
    this.newList = newDataList;
  }

  @Override
  public final boolean a(int oldItemPosition, int newItemPosition) {
    Recents oldItem = this.oldList.get(oldItemPosition);
    Recents newItem = this.newList.get(newItemPosition);
    // Items match only when dateAdded and pinned state are equal and both File objects pass
    // p4.o_2.a. File lengths are then read from disk, so the result can change without either list
    // changing.
    if (oldItem.getDateAdded() == newItem.getDateAdded()) {
      boolean same = true;
      if (oldItem.isPinned() == newItem.isPinned()) {
        File oldFile = new File(oldItem.getFilePath());
        File newFile = new File(newItem.getFilePath());
        if (p4.o_2.a(oldFile, newFile)) {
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
  public final boolean b(int oldItemPosition, int newItemPosition) {
    if (this.oldList.get(oldItemPosition).getDateAdded() == this.newList.get(newItemPosition).getDateAdded()) {
      boolean same = true;
      if (this.oldList.get(oldItemPosition).isPinned() == this.newList.get(newItemPosition).isPinned()) {
        File oldFile = new File(this.oldList.get(oldItemPosition).getFilePath());
        File newFile = new File(this.newList.get(newItemPosition).getFilePath());
        if (p4.o_2.a(oldFile, newFile)) {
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
  public final void c(int oldItemPosition, int newItemPosition) {
  }

  @Override
  public final int d() {
    return this.newList.size();
  }

  @Override
  public final int e() {
    return this.oldList.size();
  }
}
