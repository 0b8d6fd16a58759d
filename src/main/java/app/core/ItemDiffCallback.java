/*
 * Gives DiffUtil its comparisons between an old and a new list of one element kind, chosen by an
 * int type: 0 Bookmark, 1 DownloadItem, 2 HistoryItem, any other value DownloadItem. DiffUtil
 * first matches items by id through areItemsTheSame, then asks areContentsTheSame about matched
 * pairs using the elements' equals. Both lists are held by reference and read by position during
 * the diff.
 */
package app.core;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import model.Bookmark;
import app.model.DownloadItem;
import model.HistoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.Callback {
  /**
   * Selects the element class in areItemsTheSame. A type that does not match the list contents
   * makes the casts throw ClassCastException.
   */
  public final int type;
  /**
   * These are references to the caller's lists. Changing a list during a diff would make positions
   * point at different items.
   */
  public final List newList;
  public final List oldList;

  /**
   * Throws if either list is null, whatever the type.
   */
  public ItemDiffCallback(int type, List oldList, List newList) {
    super();
    this.type = type;
    // Every branch stores the lists the same way; type matters only in areItemsTheSame().
    switch (type) {
      case 0:
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
        return;
      case 1:
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
        return;
      case 2:
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
        return;
      case 3:
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
        return;
      default:
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }
  }

  // Items match when their ids are equal; the list type decides the element class.
  @Override
  public final boolean areItemsTheSame(int oldPosition, int newPosition) {
    boolean same = true;

    switch (this.type) {
      case 0:
        // Example: an old Bookmark with id 7 at position 2 and a new one with id 7 at position 0
        // match, so DiffUtil treats them as one row and goes on to compare their contents.
        if (((Bookmark) this.oldList.get(oldPosition)).id
            == ((Bookmark) this.newList.get(newPosition)).id) {
          break;
        }
        same = false;
        break;
      case 1:
        if (((DownloadItem) this.oldList.get(oldPosition)).id
            == ((DownloadItem) this.newList.get(newPosition)).id) {
          break;
        }
        same = false;
        break;
      case 2:
        if (((HistoryItem) this.oldList.get(oldPosition)).id
            == ((HistoryItem) this.newList.get(newPosition)).id) {
          break;
        }
        same = false;
        break;
      // Type 3 and any unlisted type compare as DownloadItem.
      default:
        if (((DownloadItem) this.oldList.get(oldPosition)).id
            == ((DownloadItem) this.newList.get(newPosition)).id) {
          break;
        }
        same = false;
    }

    return same;
  }

  @Override
  public final boolean areContentsTheSame(int oldPosition, int newPosition) {
    boolean same;

    switch (this.type) {
      case 0:
        // Intrinsics.areEqual is a null-safe equals: two null entries compare equal, and otherwise
        // the result rests on each element class's equals.
        same = Intrinsics.areEqual(this.oldList.get(oldPosition), this.newList.get(newPosition));
        break;
      case 1:
        same = Intrinsics.areEqual(this.oldList.get(oldPosition), this.newList.get(newPosition));
        break;
      case 2:
        same = Intrinsics.areEqual(this.oldList.get(oldPosition), this.newList.get(newPosition));
        break;
      case 3:
        same = Intrinsics.areEqual(this.oldList.get(oldPosition), this.newList.get(newPosition));
        break;
      default:
        same = Intrinsics.areEqual(this.oldList.get(oldPosition), this.newList.get(newPosition));
    }

    return same;
  }

  /**
   * getNewListSize() reports the new list size and getOldListSize() the old one, for every type.
   */
  @Override
  public final int getNewListSize() {
    int size;

    switch (this.type) {
      case 0:
        size = this.newList.size();
        break;
      case 1:
        size = this.newList.size();
        break;
      case 2:
        size = this.newList.size();
        break;
      case 3:
        size = this.newList.size();
        break;
      default:
        size = this.newList.size();
    }

    return size;
  }

  @Override
  public final int getOldListSize() {
    int size;

    switch (this.type) {
      case 0:
        size = this.oldList.size();
        break;
      case 1:
        size = this.oldList.size();
        break;
      case 2:
        size = this.oldList.size();
        break;
      case 3:
        size = this.oldList.size();
        break;
      default:
        size = this.oldList.size();
    }

    return size;
  }
}
