package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.functions.Function2;

/**
 * Static entry points that forward straight to the flow helpers and add no logic of their own.
 */
public abstract class FlowBridgeKt {
    public static final ObservableState createStateFlow(MutableValueState state) {
        return StateAdapters.asReadOnly(state);
    }

    public static final Flow createChannelFlow(Function2 block) {
        return FlowFactories.channelFlow(block);
    }

    public static final Flow wrapFlow(Flow flow) {
        return FlowWrappers.wrap(flow);
    }

    /**
     * Whatever the collector returns goes back to the caller unchanged.
     */
    public static final Object collectWith(FlowSink sink, CancellableIterable iterable, Continuation continuation) {
        return ChannelCollectors.collect(sink, iterable, continuation);
    }

    public static final void cancelScope(FlowSink sink) {
        SinkChecks.cancelScope(sink);
    }

    public static final Flow createSharedFlow(Function2 block) {
        return FlowFactories.sharedFlow(block);
    }
}
