/*
 * Runs ConnectViewModel's connect and retry rules on Robolectric's paused main looper, whose
 * virtual clock idleFor moves. The view model comes from a fresh VMStore placed under "HONEYMIT"
 * in ViewModelRegistry. A registered ConnectionMonitor listener records traffic as text while the
 * monitor runs. After a stop, VpnState.holdNextStart keeps the next attempt from connecting, so
 * the 30-second failure path runs.
 */
package wang.tidy.wifi.linkbox.vpn

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wang.tidy.toolx.extends_.VMStore
import wang.tidy.wifi.toolx.libs.ConnectViewModel
import wang.tidy.wifi.toolx.libs.ConnectionMonitor
import wang.tidy.wifi.toolx.libs.ViewModelRegistry
import wang.tidy.wifi.vnba.core.OpenVPNService
import wang.tidy.wifi.vnba.core.VpnState
import wang.tidy.wifi.vnba.core.VpnUtils

/** The connection rules the main and report screens rest on, through the shared "HONEYMIT" store. */
@RunWith(RobolectricTestRunner::class)
class ConnectionRulesTest {
    /**
     * A new store on each call replaces any earlier one under the key, so the view model starts
     * with no earlier state.
     */
    private fun viewModel(): ConnectViewModel {
        val store = VMStore().also { ViewModelRegistry.getStores()["HONEYMIT"] = it }
        return ViewModelProvider(store, ViewModelRegistry.getDefaultFactory())[ConnectViewModel::class.java]
    }

    /**
     * Moves the main looper's clock by whole seconds, running every task due in that span.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun aConnectGoesOnWithTrafficAndOneThatNeverConnectsFailsAfter30Seconds() {
        val servers = VpnTestData.putServers("DE")
        val viewModel = viewModel()
        val traffic = mutableListOf<String>()
        val monitor = ConnectionMonitor()
        ConnectionMonitor.register(object : ConnectionMonitor.Listener {
            override fun onTrafficUpdate(down: Long, up: Long, downDelta: Long, upDelta: Long) {
                // Only the down delta is kept, halved and formatted by the engine's own formatter.
                traffic.add(OpenVPNService.humanReadableByteCount(downDelta / 2, true, VpnTestData.app().resources))
            }
        })
        monitor.start()
        viewModel.connectServer(servers[0])
        // connectServer picks the server and scheduleRetry starts the attempt; status 2 is read
        // before any time passes.
        viewModel.scheduleRetry()
        assertEquals(2, viewModel.statusLive.value)
        idleFor(1)
        assertEquals(4, viewModel.statusLive.value)
        idleFor(2)
        // Exactly one traffic update arrives in the seconds after the connect.
        assertEquals(listOf("16.4 kbit/s"), traffic)
        monitor.stop()
        VpnUtils.stop(VpnTestData.app())
        // Stopping the engine sets status 1 at once, without idling the looper.
        assertEquals(1, viewModel.statusLive.value)

        VpnState.holdNextStart()
        viewModel.scheduleRetry()
        idleFor(29)
        // After 29 seconds the held attempt still reads 2; the 30th second moves it to 3.
        assertEquals(2, viewModel.statusLive.value)
        idleFor(1)
        assertEquals(3, viewModel.statusLive.value)
    }
}
