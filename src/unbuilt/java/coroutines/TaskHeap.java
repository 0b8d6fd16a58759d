/*
 * Keeps HeapEntry items as a binary min-heap in an array that grows on demand, and each entry
 * records its own slot in index. insert places a node at the end and sifts it up. removeAt swaps
 * the last entry into the freed slot and sifts it up or down. swap moves two entries and updates
 * both index fields, which keeps every index in step with the array. peek and remove lock on the
 * heap object. The size lives in a volatile field that is written through SIZE_UPDATER.
 */
package coroutines;

import async.HeapEntry;
import async.HeapOwner;

import checks.Checks;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Binary min-heap of {@link HeapEntry} items; each entry keeps its own position in {@code index}.
 */
public class TaskHeap {
    /**
     * Slots 0 to size()-1 hold entries and every higher slot is null. Slot i has its children at
     * 2i+1 and 2i+2 and its parent at (i-1)/2.
     */
    public HeapEntry[] heap;
    private volatile int _size;

    public final int size() {
        return _size;
    }

    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            TaskHeap.class,
            "_size"
    );


    public final void insert(HeapEntry node) {

        node.setHeap((HeapOwner) this);
        HeapEntry[] oldEntryHeap = heap;

        HeapEntry[] nodes;
        if (oldEntryHeap == null) {
            // The first insert allocates 4 slots.
            oldEntryHeap = new HeapEntry[4];
            heap = oldEntryHeap;
            nodes = oldEntryHeap;
        } else if (size() >= oldEntryHeap.length) {

            // A full array doubles, so 4 slots become 8, then 16.
            int newSize = size() * 2;
            Object[] copyOf = Arrays.copyOf(oldEntryHeap, newSize);
            Checks.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            // copyOf keeps the runtime type HeapEntry[], so this cast holds.
            HeapEntry[] heapEntries = (HeapEntry[]) copyOf;
            heap = heapEntries;
            nodes = heapEntries;
        } else {
            nodes = oldEntryHeap;
        }

        int idx = size();
        // Size is raised before the node is placed, so siftUp treats the new slot as part of the
        // heap.
        SIZE_UPDATER.set(this, idx + 1);
        nodes[idx] = node;
        node.index = idx;

        // Example: inserting 1 into [2,5,3] puts it at slot 3. Its parent at slot 1 holds 5, so
        // they swap; the parent at slot 0 holds 2, so they swap again, and 1 ends at the root.
        siftUp(idx);
    }

    public final HeapEntry peek() {
        synchronized (this) {
            HeapEntry[] heapTasks = heap;
            // Slot 0 holds the smallest entry. After every entry has been removed that slot is
            // null, so null also means empty.
            return heapTasks != null ? heapTasks[0] : null;
        }
    }

    public final void remove(HeapEntry node) {
        synchronized (this) {
            // Nodes whose getHeap() returns null are left alone.
            if (node.getHeap() != null) {
                removeAt(node.index);
            }
        }
    }

    /**
     * Returns the entry that was at index, and index must be below size(). Once the size drops by
     * one, size() is the old last slot. The removed entry is swapped there, then that slot is read
     * and cleared.
     */
    public final HeapEntry removeAt(int index) {
        HeapEntry[] entries = heap;
        Checks.checkNotNull(entries);

        SIZE_UPDATER.set(this, size() - 1);

        // Move the last entry into the freed slot, then restore the heap order
        siftDown:
        if (index < size()) {

            // After the swap, the removed entry sits at slot size() and the former last entry sits
            // at index.
            swap(index, size());
            int p = (index - 1) / 2;

            if (index > 0) {
                HeapEntry indexEntry = entries[index];
                Checks.checkNotNull(indexEntry);
                HeapEntry pEntry = entries[p];
                Checks.checkNotNull(pEntry);
                // A moved entry smaller than its parent can only need to go up, so the downward
                // pass is skipped.
                if (indexEntry.compareTo(pEntry) < 0) {
                    swap(index, p);
                    siftUp(p);
                    break siftDown;
                }
            }

            while (true) {
                // l is the left child. The loop stops once index has no child inside the heap.
                int l = index * 2 + 1;
                if (!(l < size())) {
                    break;
                }

                HeapEntry[] current = heap;
                Checks.checkNotNull(current);

                int r = l + 1;
                if (r < size()) {
                    HeapEntry rEntry = current[r];
                    Checks.checkNotNull(rEntry);
                    HeapEntry leftEntry = current[l];
                    Checks.checkNotNull(leftEntry);
                    // Picks the smaller child, keeping the left one on a tie.
                    if (rEntry.compareTo(leftEntry) < 0) {
                        l = r;
                    }
                }

                HeapEntry indexedEntry = current[index];
                Checks.checkNotNull(indexedEntry);
                HeapEntry lEntry = current[l];
                Checks.checkNotNull(lEntry);

                // Stops when the entry is no larger than its smaller child. For example, 9 with
                // children 3 and 4 swaps with 3 and continues from that slot.
                if (indexedEntry.compareTo(lEntry) <= 0) {
                    break;
                }
                swap(index, l);
                index = l;
            }

        }
        // When index was the last slot, no swap took place and this reads the entry from index
        // itself.
        HeapEntry removedNode = entries[size()];
        Checks.checkNotNull(removedNode);

        removedNode.setHeap(null);
        // -1 marks the entry as outside any heap.
        removedNode.index = -1;
        entries[size()] = null;

        return removedNode;
    }

    public final void siftUp(int idx) {
        int i = idx;

        while (i > 0) {
            HeapEntry[] entries = heap;
            Checks.checkNotNull(entries);
            int parent = (i - 1) / 2;
            HeapEntry parentEntry = entries[parent];
            Checks.checkNotNull(parentEntry);
            HeapEntry currentEntry = entries[i];
            Checks.checkNotNull(currentEntry);
            // Equal keys are not swapped, so sifting stops at the first parent that is no larger.
            if (((Comparable) parentEntry).compareTo(currentEntry) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    /**
     * Both entries' index fields are updated along with the array, so remove(node) can find a node
     * through node.index.
     */
    public final void swap(int i, int j) {
        HeapEntry[] entries = heap;
        Checks.checkNotNull(entries);
        HeapEntry jEntry = entries[j];
        Checks.checkNotNull(jEntry);
        HeapEntry iEntry = entries[i];
        Checks.checkNotNull(iEntry);
        entries[i] = jEntry;
        entries[j] = iEntry;
        jEntry.index = i;
        iEntry.index = j;
    }
}
