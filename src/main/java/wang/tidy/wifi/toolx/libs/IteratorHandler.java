/*
 * Callback handed a raw ListIterator, which it may walk or edit.
 */
package wang.tidy.wifi.toolx.libs;

import java.util.ListIterator;

public interface IteratorHandler {
    void apply(ListIterator iterator);
}
