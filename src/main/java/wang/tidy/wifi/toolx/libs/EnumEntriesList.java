/*
 * Presents a fixed array of enum constants as a read-only Kotlin List and EnumEntries. Membership
 * and position checks do not scan the array: they read the slot at the constant's ordinal and
 * compare by identity, which relies on each constant sitting at its own ordinal. The Object
 * overloads return false or -1 for non-enum arguments and otherwise defer to the typed versions.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.enums.EnumEntriesSerializationProxy;
import kotlin.enums.EnumEntries;
import kotlin.collections.ArraysKt;
import kotlin.collections.AbstractList;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    private final Enum<?>[] entries;

    public EnumEntriesList(Enum<?>[] entryArray) {
        this.entries = entryArray;
    }

    // Serialized through a proxy instead of the entries array itself.
    private final Object writeReplace() {
        return new EnumEntriesSerializationProxy(this.entries);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        return contains((Enum) obj);
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return indexOf((Enum) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return lastIndexOf((Enum) obj);
    }

    public boolean contains(Enum<?> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // getOrNull gives null for an out-of-range ordinal, so a constant from a larger enum
        // yields false rather than an exception. A foreign constant whose ordinal is in range
        // still fails the identity check.
        return ((Enum) ArraysKt.getOrNull(this.entries, element.ordinal())) == element;
    }

    @Override
    public Enum<?> get(int index) {
        // An index below 0 or at least the array length throws IndexOutOfBoundsException before
        // the array is read.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
        return this.entries[index];
    }

    public int indexOf(Enum<?> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        return ((Enum) ArraysKt.getOrNull(this.entries, ordinal)) != element ? -1 : ordinal;
    }

    public int lastIndexOf(Enum<?> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // This returns the same value as indexOf, since a constant can match only at its own
        // ordinal.
        return indexOf((Object) element);
    }
}
