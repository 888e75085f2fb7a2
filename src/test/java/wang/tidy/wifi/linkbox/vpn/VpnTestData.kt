package wang.tidy.wifi.linkbox.vpn

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.robolectric.Robolectric
import wang.tidy.wifi.toolx.libs.AdvertConfig
import wang.tidy.wifi.toolx.libs.ConsentGate
import wang.tidy.wifi.vnba.core.OpenVPNService
import wang.tidy.wifi.vnba.core.VpnState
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
        // The engine stopped, with none of an earlier test's screens still listening (a fresh
        // process has none; the stand-in keeps them in statics).
        VpnState::class.java.getDeclaredMethod("stop").apply { isAccessible = true }.invoke(null)
        // The listener lists are static, so screens from earlier tests would otherwise still
        // receive state and byte counts.
        for (name in listOf("stateListeners", "byteCountListeners")) {
            (VpnState::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        }
        // The ad config the screens read, as the application's start-up sets it.
        AdvertConfig.initConfigs(app())
        // A fresh database for each test's application: the app keeps these in statics.
        WifiDatabase.setInstance(null)
        // Both the database and the repository are cleared first, so the getDatabase below builds
        // on this test's application.
        ServerRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServerManager.currentServer = null
        // Clearing the stores means each test's viewModel() helper gets a new view model.
        ViewModelRegistry.getStores().clear()
        val dao = WifiDatabase.Companion().getDatabase(app()).getDao()
        // For "DE" this makes hostName "vpn-DE", city "CityDE" and countryLong "CountryDE", the
        // texts the screens are asserted to show.
        dao.insert(*countries.map { Server(hostName = "vpn-$it", countryShort = it, city = "City$it", ip = "127.0.0.1", port = 1194, countryLong = "Country$it") }.toTypedArray())
        return dao.getAll()
    }

    /** The main screen's start-up state: tips accepted, the rating dialog already offered, the engine bound. */
    fun mainScreenReady() {
        ConsentGate.of(app()).setConsented(true)
        ConsentGate.of(app()).setRatingShown(true)
        ConsentGate.of(app()).setAnimationShown(true)
        // Only a bind with this action gets the service's binder, which lets the screen's
        // bindService connect.
        val bind = Intent(app(), OpenVPNService::class.java).setAction("wang.tidy.wifi.vnba.START_SERVICE")
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(
            bind, ComponentName(app(), OpenVPNService::class.java),
            Robolectric.buildService(OpenVPNService::class.java, bind).create().get().onBind(bind)
        )
    }

    fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Saves what the activity shows as target/shots/<name>.png. */
    fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        // Before the first layout the width and height can be 0, and createBitmap rejects a zero
        // size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/shots").mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        FileOutputStream(File("target/shots", "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Waits for a LiveData built on a background dispatcher, running the main looper meanwhile. */
    fun <T> await(live: LiveData<T>): T {
        // The empty observer keeps the LiveData active, so the block that fills it starts running.
        live.observeForever { }
        // 200 tries with 10 ms sleeps wait about 2 seconds of wall clock.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The first value that is not null is returned.
            live.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }
}
