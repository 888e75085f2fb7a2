package wang.tidy.wifi.toolx.libs;

/**
 * Runs every task on one TaskScheduler built from the pool settings stored below.
 */
public abstract class PoolDispatcher extends BaseDispatcher {
    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleTimeNanos;
    public final String schedulerName;
    public TaskScheduler scheduler;

    public PoolDispatcher(int corePoolSize, int maxPoolSize, long idleTimeNanos, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleTimeNanos = idleTimeNanos;
        this.schedulerName = schedulerName;
        // Must stay after the field assignments, because createScheduler reads them.
        this.scheduler = createScheduler();
    }

    @Override
    public void dispatch(ContextChain context, Runnable block) {
        // Mask 6 asks for defaults for the second and third arguments, so the null and false here
        // are only placeholders.
        TaskScheduler.dispatch$default(scheduler,block,null,false,6,null);
    }

    public final TaskScheduler createScheduler() {
        return new TaskScheduler(corePoolSize,maxPoolSize,idleTimeNanos,schedulerName);
    }

    public final void dispatchTask(Runnable block,TaskContext taskContext,boolean fairness) {
        scheduler.dispatch(block,taskContext,fairness);
    }
}
