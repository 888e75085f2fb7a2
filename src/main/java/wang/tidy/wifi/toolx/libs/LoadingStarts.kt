package wang.tidy.wifi.toolx.libs

import android.content.Intent
import kotlin.Unit
import kotlin.reflect.KClass

// Starting a page through the loading hop from a Kotlin screen hands on to
// BaseActivity.startLoadingActivity: createIntent fills the intent and says whether to go through
// the loading page, then block runs with that answer.

fun BaseActivity.launchActivityWithAd(
    isExplicit: Boolean,
    loadingModel: LoadingModel<*>,
    loadClass: KClass<*>,
    createIntent: Intent.() -> Boolean,
    block: (Boolean) -> Unit
) = startLoadingActivity(isExplicit, loadingModel, loadClass,
    object : Function1<Intent, Boolean> {
        // Runs createIntent with this intent as its receiver, so the intent is filled in place;
        // the Boolean result is passed back unchanged.
        override fun invoke(intent: Intent): Boolean = intent.createIntent()
    },
    object : Function1<Boolean, Unit> {
        override fun invoke(viaLoading: Boolean) = block(viaLoading)
    })
