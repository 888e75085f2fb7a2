package wang.tidy.wifi.toolx.libs;

import java.util.List;

/** The chain ChainFactory makes when its first item is not primary; it keeps the items it is given. */
public class DefaultTaskChain implements TaskChain {
    /**
     * This is the list that was passed in, not a copy, so later changes to that list show here.
     */
    public final List items;

    public DefaultTaskChain(List items) {
        this.items = items;
    }
}
