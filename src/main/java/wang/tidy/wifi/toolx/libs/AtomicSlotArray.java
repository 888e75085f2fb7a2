/*
 * A slot array that grows when written: reads past the end return null instead of throwing, and a
 * write past the end copies into a larger AtomicReferenceArray and then swaps the volatile
 * reference.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.ranges.RangesKt;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicSlotArray {
    private volatile AtomicReferenceArray<Object> array;

    public AtomicSlotArray(int size) {
        this.array = new AtomicReferenceArray<>(size);
    }

    public final int length() {
        return this.array.length();
    }

    public final Object get(int index) {
        // The volatile field is read once, so the bounds check and the get use the same array even
        // if set swaps in a larger one meanwhile.
        AtomicReferenceArray<Object> array = this.array;
        boolean inBounds = false;
        if (index < array.length()) {
            inBounds = true;
        }
        if (inBounds) {
            return array.get(index);
        }
        return null;
    }

    public final void set(int index, Object value) {
        AtomicReferenceArray<Object> localArray = this.array;
        int length = localArray.length();

        if (index < length) {
            localArray.set(index, value);
        } else {
            // The new size is the larger of index + 1 and double the length: length 4 with index 5
            // gives 8, index 10 gives 11, and length 0 with index 0 gives 1.
            int newSize = RangesKt.coerceAtLeast(index + 1, length * 2);

            AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newSize);
            for (int idx = 0; idx < length; idx++) {
                newArray.set(idx, localArray.get(idx));
            }
            newArray.set(index, value);
            this.array = newArray;
        }
    }
}
