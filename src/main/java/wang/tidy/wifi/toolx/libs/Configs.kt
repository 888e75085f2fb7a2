package wang.tidy.wifi.toolx.libs

import android.content.Context
import java.util.Locale

/**
 * What the ad config needs to know of the app: whether the online (remote) config is in use, and
 * the user's country.
 */
class Configs(private val context: Context) {
    /**
     * The online config is in use unless the SDK is in offline mode.
     */
    fun isCloudOpen(): Boolean = !AdmitSdk.isOfflineMode()

    fun country(): String = Locale.getDefault().country
}

/**
 * A new Configs on each access; it keeps no state.
 */
val Context.configs: Configs get() = Configs(this)
