/*
 * Java-callable versions of Kotlin's sequence filter, map and toList. filter and map only wrap the
 * source in a lazy sequence, so predicates and transforms run later, once per element, as the
 * result is iterated. toList is what performs that iteration.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.TransformingSequence;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SequenceOps {
    public static final Sequence filter(Sequence sequence, Function1 predicate) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        // The true flag keeps the elements for which the predicate returns true.
        return new FilteringSequence(sequence, true, predicate);
    }

    public static final Sequence map(Sequence sequence, Function1 transform) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        Intrinsics.checkNotNullParameter(transform, "transform");
        return new TransformingSequence(sequence, transform);
    }

    public static final List<Object> toList(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        Iterator<Object> it = sequence.iterator();
        // Sizes the result by peeking ahead: zero elements give the shared read-only empty list,
        // one element gives a read-only listOf list, and only two or more allocate a mutable
        // ArrayList; for example, a sequence of 7 then 9 returns an ArrayList [7, 9].
        if (!it.hasNext()) {
            return CollectionsKt.emptyList();
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return CollectionsKt.listOf(next);
        }
        ArrayList<Object> arrayList = new ArrayList<Object>();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
