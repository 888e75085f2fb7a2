/*
 * Static set helpers built on the Kotlin collection functions. linkedSetOf keeps insertion order
 * and drops duplicates; setOf returns the shared empty set for no elements. optimizeReadOnlySet
 * returns the shared empty set for size 0, a one-element set for size 1, and the same instance
 * otherwise.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class SetUtilsKt {
    public static final Set emptySet() {
        return EmptySet.INSTANCE;
    }

    public static final Set linkedSetOf(Object... objArr) {
        Intrinsics.checkNotNullParameter(objArr, "elements");
        return (Set) ArraysKt.toCollection(objArr, new LinkedHashSet(MapsKt.mapCapacity(objArr.length)));
    }

    public static final Set optimizeReadOnlySet(Set set) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        int size = set.size();
        return size != 0 ? size != 1 ? set : SetsKt.setOf(set.iterator().next()) : emptySet();
    }

    public static final Set setOf(Object... objArr) {
        Intrinsics.checkNotNullParameter(objArr, "elements");
        return objArr.length > 0 ? ArraysKt.toSet(objArr) : emptySet();
    }
}
