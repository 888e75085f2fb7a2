package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tasks of the ad load queues (TaskQueues).
 */
public final class TaskConsole {
    private TaskConsole() {
    }

    /**
     * A load of one ad unit: queued under the unit's code until its result or its timeout.
     */
    public abstract static class ParameterTask {
        private final AdParameter parameter;
        /**
         * Milliseconds, as TaskQueues posts the timeout with it; left at zero, the timeout is
         * posted with no delay.
         */
        private long timeout;

        public ParameterTask(AdParameter parameter) {
            // Fails at once on null, since group, type and code are all read from the parameter.
            Intrinsics.checkNotNullParameter(parameter, "parameter");
            this.parameter = parameter;
        }

        public final void setTimeout(long timeout) {
            this.timeout = timeout;
        }

        public final long getTimeout() {
            return timeout;
        }

        public final String getGroup() {
            return parameter.getGroup();
        }

        public final String getType() {
            return parameter.getType();
        }

        public final String getCode() {
            return parameter.getCode();
        }

        public abstract void execute();

        public abstract void onTimeout();
    }
}
