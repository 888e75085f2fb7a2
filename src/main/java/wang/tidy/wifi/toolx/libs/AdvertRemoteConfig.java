/*
 * Base for a remote advertising config source, identified by an app Context and a numeric source
 * id. A subclass implements remoteLoad, and scheduleLoad runs it on a one-thread scheduled
 * executor 200 ms later. Values are read through getConfig or parseConfig. These look the key up
 * in a string map that ConfigMapLoader fills on first use, then parse that JSON text with Gson
 * into the requested class. The two callbacks start as defaults that only log, and setCallbacks
 * replaces them as a pair; this class only stores and exposes them.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import android.content.Context;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 远程广告配置
 */
public abstract class AdvertRemoteConfig {
    public final AdxLogger logger;
    /**
     * The executor is created on the first getExecutor() call; each instance gets its own
     * one-thread pool from ExecutorProvider.
     */
    public final Lazy executorLazy;
    /**
     * Map from config key to JSON text, filled once on the first getConfigMap() call and reused
     * afterwards.
     */
    public final Lazy configMapLazy;
    public final Context appContext;
    /**
     * Replaced together with onInitSuccessCallback by setCallbacks; the default only writes a
     * debug log line.
     */
    public Function2 onLoadCallback;
    public Function1 onInitSuccessCallback;
    public final int sourceId;

    public static final Companion companion = new Companion(null);

    public AdvertRemoteConfig(Context sAppContext, int sourceId) {
        Intrinsics.checkNotNullParameter(sAppContext, "sAppContext");
        this.logger = AdxLogger.Companion.create(5);
        this.executorLazy = LazyKt.lazy(ExecutorProvider.INSTANCE);
        this.configMapLazy = LazyKt.lazy(new ConfigMapInitializer(this));
        this.onLoadCallback = new LoadedCallback(this);
        this.onInitSuccessCallback = new InitSuccessCallback(this);
        this.appContext = sAppContext;
        this.sourceId = sourceId;
    }

    public abstract void remoteLoad();

    /**
     * Static entry point for the scheduled task: it logs first, then calls the subclass's
     * remoteLoad on the executor thread.
     */
    public static final void runRemoteLoad(AdvertRemoteConfig config) {
        Intrinsics.checkNotNullParameter(config, "this$0");
        config.logger.d("Remote config load");
        config.remoteLoad();
    }

    public final AdxLogger getLogger() {
        return this.logger;
    }

    /**
     * Overridable hook; the default parses the stored JSON for key through parseConfig.
     */
    public Object getConfig(String key, Class<?> clazz) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return parseConfig(key, clazz);
    }

    public final Object parseConfig(String key, Class<?> clazz) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // On the first call, this loads the whole map through ConfigMapInitializer.
        Object jsonValue = getConfigMap().get(key);
        // A new Gson is built on each call, and the stored value is cast to String before parsing,
        // so each map entry must be JSON text for clazz.
        return new Gson().fromJson((String) jsonValue, clazz);
    }

    public final int getSourceId() {
        return this.sourceId;
    }

    public final Function1 getOnInitSuccessCallback() {
        return this.onInitSuccessCallback;
    }

    public final Function2 getOnLoadCallback() {
        return this.onLoadCallback;
    }

    public final Context getAppContext() {
        return this.appContext;
    }

    public final ScheduledExecutorService getExecutor() {
        Object value = this.executorLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ScheduledExecutorService) value;
    }

    public final Map<String, String> getConfigMap() {
        return (Map<String, String>) this.configMapLazy.getValue();
    }

    public void setCallbacks(Function1 onInitSuccessCallback, Function2 onLoadCallback) {
        Intrinsics.checkNotNullParameter(onInitSuccessCallback, "onInitSuccessCallback");
        Intrinsics.checkNotNullParameter(onLoadCallback, "onLoadCallback");
        this.onLoadCallback = onLoadCallback;
        this.onInitSuccessCallback = onInitSuccessCallback;
    }

    /**
     * Returns at once; remoteLoad runs 200 ms later on the executor thread, so callers must not
     * assume the load has started when this returns.
     */
    public final void scheduleLoad() {
        getExecutor().schedule(new Runnable() {
            @Override
            public final void run() {
                runRemoteLoad(AdvertRemoteConfig.this);
            }
        }, 200L, TimeUnit.MILLISECONDS);
    }

    /** Lazily reads the remote config map for this context and source. */
    private static final class ConfigMapInitializer extends Lambda implements Function0 {
        private final AdvertRemoteConfig config;

        ConfigMapInitializer(AdvertRemoteConfig config) {
            super(0);
            this.config = config;
        }

        @Override
        public final Map<String, String> invoke() {
            // Runs on whichever thread first calls getConfigMap, using the context and source id
            // fixed at construction.
            return ConfigMapLoader.INSTANCE.load(config.getAppContext(), config.getSourceId());
        }
    }

    private static final class LoadedCallback extends Lambda implements Function2 {
        private final AdvertRemoteConfig config;

        LoadedCallback(AdvertRemoteConfig config) {
            super(2);
            this.config = config;
        }

        @Override
        public Object invoke(Object success, Object activated) {
            invoke(((Boolean) success).booleanValue(), ((Boolean) activated).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean success, boolean activated) {
            // Ignores both flags and only logs.
            config.getLogger().d("AdvertRemoteConfig onLoadedCallback \u62c9\u53d6\u914d\u7f6e\u6210\u529f");
        }
    }

    private static final class InitSuccessCallback extends Lambda implements Function1 {
        private final AdvertRemoteConfig config;

        InitSuccessCallback(AdvertRemoteConfig config) {
            super(1);
            this.config = config;
        }

        @Override
        public Object invoke(Object value) {
            invoke(((Boolean) value).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean success) {
            config.getLogger().d("AdvertRemoteConfig onInitSuccessCallback \u521d\u59cb\u5316\u914d\u7f6e\u6210\u529f");
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
