package wang.tidy.wifi.toolx.libs;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One load queue per ad type. A unit is loaded by one task at a time: a task stays queued under
 * the unit's code until it is cancelled (the load's result) or its timeout passes.
 */
public final class TaskQueues {
    public static final TaskQueues INSTANCE = new TaskQueues();
    private final Map<String, Queue> queues = new ConcurrentHashMap<>();

    private TaskQueues() {
    }

    public Queue forType(String type) {
        // computeIfAbsent on the concurrent map gives each type exactly one queue, even when
        // threads race.
        return queues.computeIfAbsent(type, key -> new Queue());
    }

    public static final class Queue {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Map<String, Runnable> timeouts = new LinkedHashMap<>();

        /**
         * Runs the task on the main thread, unless a task of the same code is still queued.
         */
        public synchronized boolean submit(TaskConsole.ParameterTask task) {
            String code = task.getCode();
            // A second load of the same unit is refused while one is pending.
            if (timeouts.containsKey(code)) {
                return false;
            }
            // The entry is removed under the lock and onTimeout runs only if it was still there,
            // so a cancel that got in first suppresses it.
            Runnable timeout = () -> {
                boolean queued;
                synchronized (this) {
                    queued = timeouts.remove(code) != null;
                }
                if (queued) {
                    task.onTimeout();
                }
            };
            timeouts.put(code, timeout);
            // execute is posted before the timeout on the same handler, so even with a zero
            // timeout execute runs first.
            handler.post(task::execute);
            handler.postDelayed(timeout, task.getTimeout());
            return true;
        }

        public synchronized void cancel(String code) {
            Runnable timeout = timeouts.remove(code);
            if (timeout != null) {
                handler.removeCallbacks(timeout);
            }
        }

        public synchronized boolean isQueued(String code) {
            return timeouts.containsKey(code);
        }
    }
}
