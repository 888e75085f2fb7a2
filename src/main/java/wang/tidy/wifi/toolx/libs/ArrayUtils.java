/*
 * Appends to arrays used as growable buffers. The caller tracks the element count separately and
 * must keep the returned array, because it may be a new one.
 */
package wang.tidy.wifi.toolx.libs;

import java.lang.reflect.Array;

public abstract class ArrayUtils {

    public static int[] pushInt(int[] values, int elementCount, int newValue) {
        int[] vals = values;
        // Grows only when the slot at elementCount is past the end; a length-6 array holding 6
        // values gets growCapacity(6) = 12, and the 6 values are copied across.
        if (elementCount + 1 > vals.length) {
            int newCapacity = growCapacity(elementCount);
            int[] newValues = new int[newCapacity];
            System.arraycopy(vals, 0, newValues, 0, elementCount);
            vals = newValues;
        }
        vals[elementCount] = newValue;
        return vals;
    }

    public static Object[] pushObject(Object[] values, int elementCount, Object newValue) {
        Object[] vals = values;
        if (elementCount + 1 > vals.length) {
            int newCapacity = growCapacity(elementCount);
            // Created reflectively so that the new array keeps the original runtime component
            // type; a String[] stays a String[].
            Object[] newValues = (Object[]) Array.newInstance(vals.getClass().getComponentType(), newCapacity);
            System.arraycopy(vals, 0, newValues, 0, elementCount);
            vals = newValues;
        }
        vals[elementCount] = newValue;
        return vals;
    }

    public static int growCapacity(int currentSize) {
        // Sizes up to 4 jump to 8, and larger sizes double: 3 gives 8, 10 gives 20.
        return currentSize <= 4 ? 8 : currentSize * 2;
    }
}
