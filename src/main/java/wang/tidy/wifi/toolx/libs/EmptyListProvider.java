/*
 * Abstract ListProvider base whose static helper returns the shared immutable empty list.
 */
package wang.tidy.wifi.toolx.libs;

import java.util.Collections;
import java.util.List;

public abstract class EmptyListProvider implements ListProvider {
    public static List emptyList() {
        List list = Collections.emptyList();
        return list;
    }
}
