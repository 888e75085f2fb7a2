package wang.tidy.wifi.linkbox.vpn

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wang.tidy.toolx.usecase.ISetupInitializer
import wang.tidy.wifi.linkbox.data.WifiDatabase
import wang.tidy.wifi.linkbox.data.model.Server
import wang.tidy.wifi.toolx.libs.ServerManager
import wang.tidy.wifi.toolx.libs.ServerRepository
import wang.tidy.wifi.toolx.libs.ViewModelRegistry

/** Servers put in through the app's ServerDao, as runs and tests do (the bundled lists are hidden). */
object VpnTestData {
    fun app(): Application = RuntimeEnvironment.getApplication()

    fun putServers(vararg countries: String): List<Server> {
        // The start-up initializer's context (its MMKV set-up needs a device's native library).
        ISetupInitializer::class.java.getDeclaredField("APPLICATION").apply { isAccessible = true }.set(null, app())
        // A fresh database for each test's application: the app keeps these in statics.
        WifiDatabase.setInstance(null)
        ServerRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServerManager.currentServer = null
        ViewModelRegistry.getStores().clear()
        val dao = WifiDatabase.Companion().getDatabase(app()).getDao()
        dao.insert(*countries.map { Server(hostName = "vpn-$it", countryShort = it, city = "City$it", ip = "127.0.0.1", port = 1194, countryLong = "Country$it") }.toTypedArray())
        return dao.getAll()
    }

    /** Waits for a LiveData built on a background dispatcher, running the main looper meanwhile. */
    fun <T> await(live: LiveData<T>): T {
        live.observeForever { }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }
}
