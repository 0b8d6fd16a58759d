/*
 * A comparator whose meaning depends on the key given at construction. Key 1 orders IndexedItem by
 * index, 2 orders int arrays by their first element, and 3 orders MaterialButtons in a toggle
 * group. Any other key orders ValueEntry by timestamp. All orders are ascending, and toggleGroup
 * is read only for key 3.
 */
package app.core;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import i0.IndexedItem;
import ob.ValueEntry;
import pb.CharTable;

public final class SortComparator implements Comparator {
  public final int key;
  public final Object toggleGroup;

  public SortComparator(int key, Object toggleGroup) {
    this.key = key;
    this.toggleGroup = toggleGroup;
  }

  // The key selects which kind of element is being compared.
  @Override
  public final int compare(Object first, Object second) {
    int order;
    switch (this.key) {
      case 1:
        order = ((IndexedItem) first).index - ((IndexedItem) second).index;
        break;
      case 2:
        order = ((int[]) first)[0] - ((int[]) second)[0];
        break;
      case 3:
        MaterialButton firstButton = (MaterialButton) first;
        MaterialButton secondButton = (MaterialButton) second;

        // Boolean order puts false first, so unchecked buttons come before checked ones. For
        // example, a checked first button against an unchecked second gives 1.
        order = Boolean.valueOf(firstButton.isChecked())
            .compareTo(Boolean.valueOf(secondButton.isChecked()));

        if (order == 0) {
          order = Boolean.valueOf(firstButton.isPressed())
              .compareTo(Boolean.valueOf(secondButton.isPressed()));

          // Ties on checked and pressed state fall back to the buttons' child order in the group.
          // In this case toggleGroup must be a MaterialButtonToggleGroup.
          if (order == 0) {
            ViewGroup group = (MaterialButtonToggleGroup) this.toggleGroup;
            order = Integer.valueOf(group.indexOfChild(firstButton))
                .compareTo(Integer.valueOf(group.indexOfChild(secondButton)));
          }
        }
        break;
      default:
        long firstTime = ((ValueEntry) first).timestamp;
        long secondTime = ((ValueEntry) second).timestamp;
        char[] table = CharTable.chars;
        order = 0;
        // The explicit comparison returns only -1, 0 or 1; for example, timestamps 5 and 9 give
        // -1.
        if (firstTime < secondTime) {
          order = -1;
        } else if (firstTime != secondTime) {
          order = 1;
        }
        break;
    }

    return order;
  }
}
