/*
 * Holds one untyped data field and three ints whose meaning depends on the method used. For
 * RecyclerView prefetching, data is an int[] of (position, distance) pairs and size counts the
 * pairs. For byte rendering, data is a ByteResult[] of rows. For chart ranges, data is a
 * ChartRenderer and start, end and size are entry indices. Each method casts data to its own type,
 * so one instance must keep to one of these uses.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.DataSet.Rounding;
import com.github.mikephil.charting.data.Entry;

import java.util.Arrays;

public final class PrefetchState {
    public Object data;
    public int start;
    public int end;
    public int size;

    public void addPosition(int layoutPosition, int pixelDistance) {
        if (layoutPosition < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        }
        if (pixelDistance < 0) {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }
        // Each pair takes two slots, so pair n sits at index 2n and distance at 2n+1.
        int storagePosition = this.size * 2;
        int[] internalArray = ((int[] ) this.data);
        if (internalArray == null) {
            // The first array holds two pairs, and -1 marks slots not yet filled.
            internalArray = new int[4];
            this.data = internalArray;
            Arrays.fill(internalArray, -1);
        } else if (storagePosition >= internalArray.length) {
            int[] oldArray = internalArray;
            // size*4 is twice the slots in use; for example, a third pair with size 2 grows the
            // array from 4 to 8 and keeps the old contents.
            int[] newArray = new int[this.size * 4];
            this.data = newArray;
            System.arraycopy(oldArray, 0, newArray, 0, oldArray.length);
            internalArray = (int[])newArray;
        }
        internalArray[storagePosition] = layoutPosition;
        internalArray[storagePosition + 1] = pixelDistance;
        this.size++;
    }

    public void prefetchItems(RecyclerView recyclerView, boolean isScrolling) {
        // The count and slots are reset but the array is kept, so a new pass reuses its storage.
        this.size = 0;
        int[] iArr = (int[]) this.data;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        androidx.recyclerview.widget.RecyclerView.LayoutManager gapWorkerPrefetch = recyclerView.G;
        if (recyclerView.z != null && gapWorkerPrefetch != null && gapWorkerPrefetch.i) {
            // The scrolling pass passes the adapter's item count, and the idle pass passes the
            // stored start and end.
            if (isScrolling) {
                if (!recyclerView.e_2.p()) {
                    gapWorkerPrefetch.j(recyclerView.z.getItemCount(), this);
                }
            } else if (!recyclerView.O()) {
                gapWorkerPrefetch.i(this.start, this.end, recyclerView.B0, this);
            }
            int displacement = this.size;
            // j holds the largest pair count seen so far, so j and k are updated only when this
            // pass collected more pairs.
            if (displacement > gapWorkerPrefetch.j) {
                gapWorkerPrefetch.j = displacement;
                gapWorkerPrefetch.k = isScrolling;
                recyclerView.c.n();
            }
        }

    }

    public ByteResult getCurrent() {
        // start is used as the index of the current row in the ByteResult array.
        return ((ByteResult[]) this.data)[this.start];
    }

    public byte[][] buildBytes(int stretchX, int stretchY) {
        // Output is end rows of source data scaled by stretchY and written bottom-up; for example,
        // end 2 and stretchY 3 give six rows, where source row 0 fills indices 5 to 3 and source
        // row 1 fills 2 to 0.
        int width = this.size * stretchX;
        int height = this.end * stretchY;
        byte[][] result = new byte[height][width];
        for (int y = 0; y < height; y++) {
            byte[] row = ((ByteResult[]) this.data)[y / stretchY].bytes;

            int yIndex = height - y - 1;
            int rowWidth = row.length * stretchX;
            byte[] output = new byte[rowWidth];

            for(int i = 0; i < output.length; i++) {
                // Each source byte is repeated stretchX times; with stretchX 2, bytes {a, b}
                // become {a, a, b, b}.
                output[i] = row[i / stretchX];
            }

            result[yIndex] = output;
        }

        return result;
    }

    public void updateVisibleRange(ChartView chart, ChartSeries dataSet) {
        ((ChartRenderer) this.data).animator.getClass();
        // Clamping the constant 1 gives 1.0, so size ends up as end minus start.
        float phaseY = Math.max(0.0f, Math.min(1.0f, 1.0f));
        float lowestVisibleX = chart.getLowestVisibleX();
        float highestVisibleX = chart.getHighestVisibleX();
        Entry entry = dataSet.findEntry(lowestVisibleX, Float.NaN, Rounding.DOWN);
        Entry entry2 = dataSet.findEntry(highestVisibleX, Float.NaN, Rounding.UP);
        // An entry that is not found gives index 0; for example, visible entries from index 3 to
        // 10 give start 3, end 10 and size 7.
        this.start = entry == null ? 0 : dataSet.entries.indexOf(entry);
        this.end = entry2 != null ? dataSet.entries.indexOf(entry2) : 0;
        this.size = (int) ((this.end - this.start) * phaseY);
    }
}
