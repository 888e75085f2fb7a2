package wang.tidy.wifi.toolx.libs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceOps extends SequenceOpsBase {
    /**
     * filter and map throw on a null receiver or null function before wrapping the sequence.
     */
    public static final ItemSequence filter(ItemSequence sequence, RenderCallback predicate) {
        ParamChecks.checkNotNullParameter(sequence, "<this>");
        ParamChecks.checkNotNullParameter(predicate, "predicate");
        return new FilteredSequence(sequence, true, predicate);
    }

    public static final ItemSequence map(ItemSequence sequence, RenderCallback transform) {
        ParamChecks.checkNotNullParameter(sequence, "<this>");
        ParamChecks.checkNotNullParameter(transform, "transform");
        return new MappedSequence(sequence, transform);
    }

    /**
     * Empty input gives the shared empty list and one element gives a single-item list. Only two
     * or more elements produce a new ArrayList.
     */
    public static final List<Object> toList(ItemSequence sequence) {
        ParamChecks.checkNotNullParameter(sequence, "<this>");
        Iterator<Object> it = sequence.iterator();
        if (!it.hasNext()) {
            return EmptyLists.emptyList();
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return SingletonLists.listOf(next);
        }
        ArrayList<Object> arrayList = new ArrayList<Object>();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
