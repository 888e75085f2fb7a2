package wang.tidy.wifi.toolx.libs

import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

/** The intent for a page class under the names the screens call; hands on to intentFor. */
object IntentFactory {
    @JvmStatic
    fun create(context: Context, target: KClass<*>): Intent = context.intentFor(target)

    @JvmStatic
    fun createIntent(context: Context, target: KClass<*>): Intent = context.intentFor(target)
}
