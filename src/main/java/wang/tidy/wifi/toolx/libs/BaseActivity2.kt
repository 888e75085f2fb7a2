package wang.tidy.wifi.toolx.libs

import android.content.Intent
import kotlin.reflect.KClass

/**
 * AdBaseActivity under the name most screens extend, with the two calls Kotlin screens make with
 * receiver lambdas: the loading launch (startLoadingActivity) and the page's ad config
 * (runWithConfig).
 */
abstract class BaseActivity2 : AdBaseActivity() {

    fun launchActivityWithAd(
        isExplicit: Boolean,
        loadingModel: LoadingModel,
        kLoadClass: KClass<*>,
        createIntent: Intent.() -> Boolean,
        block: (Boolean) -> Unit = {}
    ) {
        toActivity(isExplicit, loadingModel, kLoadClass, { intent -> (intent as Intent).createIntent() }, { fromLoad -> block(fromLoad as Boolean) })
    }

    fun ployConfig(block: AdPlacementConfig.(Boolean) -> Unit) {
        configure { config, enabled -> (config as AdPlacementConfig).block(enabled as Boolean) }
    }
}
