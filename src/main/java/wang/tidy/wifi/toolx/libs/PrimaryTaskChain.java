package wang.tidy.wifi.toolx.libs;

import java.util.List;

/** The chain ChainFactory makes when its first item is primary; it keeps the items it is given. */
public class PrimaryTaskChain implements TaskChain {
    public final List items;

    public PrimaryTaskChain(List items) {
        // The list is kept as given, not copied, so later changes to it show here.
        this.items = items;
    }
}
