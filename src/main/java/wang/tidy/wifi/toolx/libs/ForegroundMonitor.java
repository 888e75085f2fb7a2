/*
 * Tracks which activities start and resume, and turns those events into app-wide foreground and
 * background notifications. Nothing is tracked until install registers the monitor as the
 * Application's activity callbacks and as a ProcessLifecycleOwner observer. The companion's
 * getInstance supplies one lazily created monitor. Activity callbacks keep a most-recent-first
 * activity stack, a started count and a visibility flag, and remember the latest activity that
 * implements ForegroundListener. Process ON_START and ON_STOP events then call each registered
 * listener and that remembered activity.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion(null);
    public static final String FOREGROUND_KEY = "KEY_FROM_FOREGROUND";
    /**
     * Built on the first getValue through InstanceFactory. Kotlin's one-argument lazy synchronizes
     * that first build, so every getInstance caller shares one monitor.
     */
    public static final Lazy instanceLazy = LazyKt.lazy(InstanceFactory.INSTANCE);
    public final AdLogBuffer logBuffer;
    /**
     * Ordered most recent first, with each activity at most once; recordActivity keeps that order
     * and onActivityDestroyed removes entries.
     */
    public final LinkedList<Activity> activityStack;
    public final List<ForegroundListener> foregroundListeners;
    /**
     * Matched against fully qualified names from getName, not simple names.
     */
    public final Set<String> adActivityNames;
    /**
     * Rises in onActivityStarted and falls in onActivityStopped. Reaching 1 marks the first
     * visible activity, and reaching 0 marks the last one hidden.
     */
    public int startedCount;
    /**
     * Set to 1 when the count reaches 1, to -1 when it falls to 0, and to 0 on any other change.
     * Example: A starts (count 1, state 1), B starts (2, 0), A stops (1, 0), B stops (0, -1).
     */
    public int visibilityState;
    public final LifecycleEventObserver lifecycleObserver;
    public Activity currentActivity;
    /**
     * The latest started or resumed activity that implements ForegroundListener. Nothing here
     * resets it, so it keeps receiving the onLifecycleEvent callbacks after that activity ends.
     */
    public ForegroundListener currentAdxActivity;
    public Class<?> splashClass;
    /**
     * install fills this with the splash class plus any extra classes passed to it.
     */
    public final Set<Class<?>> whitelistClasses;
    /**
     * Wall-clock time stored when the started count drops to 0.
     */
    public long lastBackgroundMillis;

    public interface ForegroundListener {
        void onForeground();

        void onBackground();

        // Default no-op bodies for the listener callbacks.
        public abstract class ForegroundListenerDefaults {

            public static void onForegroundDefault(ForegroundListener listener) {
            }

            public static void onBackgroundDefault(ForegroundListener listener) {
            }
        }
    }

    public ForegroundMonitor() {
        ForegroundMonitor monitor = this;
        this.logBuffer = AdLogBuffer.Companion.create(0);
        this.foregroundListeners = new ArrayList();
        LinkedList<Activity> linkedList = new LinkedList<>();
        this.activityStack = linkedList;
        this.adActivityNames = new LinkedHashSet();
        this.whitelistClasses = new LinkedHashSet();
        // The lambda keeps a reference to this monitor and forwards each process lifecycle event
        // to the static onLifecycleEvent.
        this.lifecycleObserver = (source, event) -> onLifecycleEvent(monitor, source, event);

    }

    /**
     * Both branches register the same callbacks; they differ only in adding classArr to
     * whitelistClasses. Each call registers this monitor with the application again, so a second
     * call would count every start and stop twice.
     */
    public final void install(Application application, Class<?> splashClss, Class<?>... classArr) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(splashClss, "splashClass");
        Intrinsics.checkNotNullParameter(classArr, "foreClassFilter");
        this.splashClass = splashClss;
        this.whitelistClasses.add(splashClss);

        if (classArr.length == 0){


            application.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);


        }else{

            for(Class<?> classAdd : classArr){
                this.whitelistClasses.add(classAdd);
            }


            application.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);


        }


    }

    /**
     * Moves the activity to the front of activityStack, or inserts it there if absent, so it never
     * appears twice. Example: with stack [B, A], resuming A gives [A, B]; an activity already
     * first is left in place.
     */
    public final void recordActivity(Activity activity) {
        if (this.activityStack.contains(activity)) {
            if (!Intrinsics.areEqual(this.activityStack.getFirst(), activity)) {
                this.activityStack.remove(activity);
                this.activityStack.addFirst(activity);
            }
        } else {
            this.activityStack.addFirst(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.logBuffer.log("ForegroundCallbacks", "onActivityCreated", null, "监控: " + activity.getClass().getSimpleName() + " ");
        recordActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.logBuffer.log("ForegroundCallbacks", "onActivityDestroyed", null,  "监控: " + activity.getClass().getSimpleName() + " ");
        this.activityStack.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.logBuffer.log("ForegroundCallbacks", "onActivityPaused", null,  "监控: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.logBuffer.log("ForegroundCallbacks", "onActivityResumed", null, "监控: " + activity.getClass().getSimpleName());

        // Both resume and start update currentActivity, so it names whichever activity did either
        // one most recently.
        this.currentActivity = activity;
        if (activity instanceof ForegroundListener) {
            this.currentAdxActivity = (ForegroundListener) activity;
        }
        recordActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        Intrinsics.checkNotNullParameter(bundle, "p1");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.logBuffer.log("ForegroundCallbacks", "onActivityStarted", null,
                "监控: " + activity.getClass().getSimpleName() + " -->  " + startedCount + "  >>>>");
        this.currentActivity = activity;
        if (activity instanceof ForegroundListener) {
            this.currentAdxActivity = (ForegroundListener) activity;
        }
        // After a return from the background (state -1) the start does not reorder the stack; the
        // following onActivityResumed still calls recordActivity.
        if (this.visibilityState != -1) {
            recordActivity(activity);
        }
        int count = this.startedCount + 1;
        this.startedCount = count;
        // Only the change from 0 to 1 started activities counts as coming to the foreground; any
        // other start sets state 0.
        if (count == 1) {
            this.visibilityState = 1;
            // An activity whose class name is in adActivityNames is finished when it is the first
            // to start after the count was 0.
            if (this.adActivityNames.contains(activity.getClass().getName())) {
                this.logBuffer.log("ForegroundCallbacks", "onActivityStopped", null, "监控 [销毁广告]: " + activity.getClass().getSimpleName() + "  >>>>");
                activity.finish();
                return;
            }
            return;
        }
        this.visibilityState = 0;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.logBuffer.log("ForegroundCallbacks", "onActivityStopped", null,
                "监控: " + activity.getClass().getSimpleName() + " -->  " + startedCount + "  >>>>");


        int count = this.startedCount - 1;
        this.startedCount = count;
        // A count of 0 means no started activity remains, so the state becomes -1 and the time is
        // stored; any other count sets state 0.
        if (count == 0) {
            AdLogBuffer adLogBuffer = this.logBuffer;
            String activityName = activity.getClass().getSimpleName();
            ForegroundListener adxActivity = this.currentAdxActivity;

            // Falls back to a fixed label when no ForegroundListener activity has been seen yet.
            String adxActivityName = adxActivity != null ? adxActivity.getClass().getSimpleName() : null;
            if (adxActivityName == null) {
                adxActivityName = "Unknown AdxActivity";
            }
            adLogBuffer.log("ForegroundCallbacks", "onActivityStopped", null, "切换后台 [onBackground]: " + activityName + "  ,lastAdxActivity:" + adxActivityName + " >>>>");

            this.visibilityState = -1;
            this.lastBackgroundMillis = System.currentTimeMillis();
            return;
        }
        this.visibilityState = 0;
    }

    public static final class Companion {
        /**
         * The marker is ignored; it only marks this constructor apart, which delegates to the
         * no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ForegroundMonitor getInstance() {
            return (ForegroundMonitor) ForegroundMonitor.getInstanceLazy().getValue();
        }

        /**
         * Returns FOREGROUND_KEY, the same constant that getForegroundKey exposes.
         */
        public final String getTag() {
            return ForegroundMonitor.getForegroundKey();
        }

        public Companion() {
        }
    }


    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public static final String getForegroundKey() {
        return FOREGROUND_KEY;
    }

    /**
     * Static handler behind lifecycleObserver. It reads the monitor's current activity fields for
     * logging and for the calls that follow, and does nothing for events other than ON_START and
     * ON_STOP.
     */
    public static final void onLifecycleEvent(ForegroundMonitor monitor, LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(monitor, "this$0");
        Intrinsics.checkNotNullParameter(source, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(event, "event");

        String activityName;
        switch (event) {
            case ON_START:
                AdLogBuffer adLogBuffer = monitor.logBuffer;
                Activity activity = monitor.currentActivity;

                if (activity == null || (activityName = activity.getClass().getSimpleName()) == null) {
                    activityName = "Unknown Activity";
                }
                ForegroundListener foregroundListener = monitor.currentAdxActivity;

                String simpleName = foregroundListener != null ? foregroundListener.getClass().getSimpleName() : null;
                if (simpleName == null) {
                    simpleName = "Unknown AdxActivity";
                }

                adLogBuffer.log("ForegroundCallbacks", "ON_START", null, "切换前台 [onForeground] \nlastActivity:" + activityName + " \nlastAdxActivity:" + simpleName + " >>>>");

                // Registered listeners are called in list order, then currentAdxActivity. An
                // activity that is both in the list and remembered is called twice.
                for (ForegroundListener listener : monitor.foregroundListeners) {
                    listener.onForeground();
                }

                ForegroundListener foregroundListener3 = monitor.currentAdxActivity;
                if (foregroundListener3 != null) {
                    foregroundListener3.onForeground();
                }

                break;
            case ON_STOP:
                AdLogBuffer adLogBuffer2 = monitor.logBuffer;
                Activity activity2 = monitor.currentActivity;

                if (activity2 == null || (activityName = activity2.getClass().getSimpleName()) == null) {
                    activityName = "Unknown Activity";
                }

                ForegroundListener foregroundListener4 = monitor.currentAdxActivity;

                String simpleName2 = foregroundListener4 != null ? foregroundListener4.getClass().getSimpleName() : null;
                if (simpleName2 == null) {
                    simpleName2 = "Unknown AdxActivity";
                }

                adLogBuffer2.log("ForegroundCallbacks", "ON_STOP", null, "切换后台 [onBackground] \nlastActivity:" + activityName + " \nlastAdxActivity:" + simpleName2 + " >>>>");


                // Background callbacks follow the same order as ON_START: each listener in list
                // order, then the remembered ForegroundListener activity if there is one.
                for (ForegroundListener listener : monitor.foregroundListeners) {
                    listener.onBackground();
                }

                ForegroundListener foregroundListener6 = monitor.currentAdxActivity;

                if (foregroundListener6 != null) {
                    foregroundListener6.onBackground();
                }

                break;
            default:
                break;
        }

    }
}
