/*
 * Runs as an androidx.startup initializer with no dependencies: it finds the Application behind
 * the given context, stores it in APPLICATION, then prepares MmkvStore, PreferenceStore and
 * DaysTagProvider in that order.
 */
package wang.tidy.toolx.usecase

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.startup.Initializer
import wang.tidy.wifi.toolx.libs.DaysTagProvider
import wang.tidy.wifi.toolx.libs.MmkvStore
import wang.tidy.wifi.toolx.libs.PreferenceStore

class ISetupInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        initialize(context)
    }

    fun initialize(context: Context) {
      // 初始化 application
        var application: Context? = context
        // Unwraps ContextWrapper layers through baseContext until an Application is reached.
        while (application !is Application) {
            if (application is ContextWrapper) {
                application = application.baseContext
            } else {
                // A chain that ends in no Application (an Activity's ends in its ContextImpl) takes
                // the application context.
                application = context.applicationContext
                break
            }
            if (application == null) {
                break
            }
        }
        // APPLICATION is lateinit, so reading it before create or initialize has run throws.
        APPLICATION = application as Application
        MmkvStore.companion.initialize(context)
        PreferenceStore.init(context)
        DaysTagProvider.getInstance(context).prepare()
    }

    companion object {
        /**
         * The setter is private, so only initialize assigns it.
         */
        lateinit var APPLICATION: Application
            private set
    }
}
