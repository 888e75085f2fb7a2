/*
 * Checks the status and fail report pages, the loading hop ConfigActivity that opens a
 * LoadingModel's target, and the boost screen ProxyBootsActivity. Each test seeds servers through
 * VpnTestData, builds the screens with Robolectric, and reads their bindings, started intents and
 * finishing state. Connection state comes from a ConnectViewModel in a fresh HONEYMIT store. Time
 * moves through VpnTestData.idleFor on the main looper, except where the status page counts on the
 * wall clock.
 */
package wang.tidy.wifi.linkbox.vpn

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import wang.tidy.toolx.extends_.VMStore
import wang.tidy.wifi.linkbox.ui.ConfigActivity
import wang.tidy.wifi.linkbox.ui.ProxyBootsActivity
import wang.tidy.wifi.linkbox.ui.VpnFailActivity
import wang.tidy.wifi.linkbox.ui.VpnServersActivity
import wang.tidy.wifi.linkbox.ui.VpnStatusActivity
import wang.tidy.wifi.toolx.libs.ConnectViewModel
import wang.tidy.wifi.toolx.libs.ConsentGate
import wang.tidy.wifi.toolx.libs.LoadingModel
import wang.tidy.wifi.toolx.libs.ViewModelRegistry
import wang.tidy.wifi.vnba.core.VpnUtils

/** The connection report (status and fail pages) and the two hops that lead to it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportScreensTest {
    /**
     * A fresh store under HONEYMIT on each call, so the view model starts empty before a server is
     * chosen.
     */
    private fun viewModel(): ConnectViewModel {
        val store = VMStore().also { ViewModelRegistry.getStores()["HONEYMIT"] = it }
        return ViewModelProvider(store, ViewModelRegistry.getDefaultFactory())[ConnectViewModel::class.java]
    }

    /**
     * The cast fails the test when the intent has no KEY_LOADING extra.
     */
    private fun loadingTarget(intent: Intent) =
        (intent.getSerializableExtra(LoadingModel.KEY_LOADING) as LoadingModel<*>).targetActivity

    @Test
    fun theStatusPageShowsTheConnectionAndItsButtonGoesToTheServers() {
        val servers = VpnTestData.putServers("DE")
        ConsentGate.of(VpnTestData.app()).setEnabled(true)
        val viewModel = viewModel()
        viewModel.connectServer(servers[0])
        viewModel.scheduleRetry()
        VpnTestData.idleFor(1)
        val status = Robolectric.buildActivity(VpnStatusActivity::class.java).setup().get()
        // The connection time is counted on the wall clock, which the sandbox's looper does not move.
        Thread.sleep(1100)
        VpnTestData.idleFor(4)
        val binding = status.getBinding()
        assertEquals("DE CityDE", binding.reportCountry.text.toString())
        assertEquals("Congratulations\nCurrent proxy is Connected", binding.reportStatus.text.toString())
        val duration = binding.reportDuration.text.toString()
        // The range tolerates slow runs: at least one wall-clock second has passed, and less than
        // a minute.
        assertTrue(duration, duration.matches(Regex("00:00:(0[1-9]|[1-5][0-9])")))
        // The same rate text that ConnectionRulesTest gets from the engine's traffic.
        assertEquals("16.4 kbit/s", binding.reportDownload.text.toString())
        VpnTestData.screenshot(status, "vpn-status")
        binding.serverButton.performClick()
        val next = shadowOf(status).nextStartedActivity
        assertEquals(ConfigActivity::class.java.name, next.component!!.className)
        assertEquals(VpnServersActivity::class.java, loadingTarget(next))
        assertTrue(status.isFinishing)
    }

    @Test
    fun theFailPageShowsTheServerOffAndItsButtonGoesToTheServers() {
        val servers = VpnTestData.putServers("JP")
        VpnUtils.stop(VpnTestData.app())
        ConsentGate.of(VpnTestData.app()).setEnabled(true)
        viewModel().connectServer(servers[0])
        val fail = Robolectric.buildActivity(VpnFailActivity::class.java, Intent().putExtra("TOCONNECT", true)).setup().get()
        val binding = fail.getBinding()
        assertEquals("CityJP JP ", binding.serverLocationText.text.toString())
        assertEquals("Current proxy disconnected\nYou can reconnect", binding.statusText.text.toString())
        VpnTestData.screenshot(fail, "vpn-fail")
        binding.serverBtn.performClick()
        val next = shadowOf(fail).nextStartedActivity
        assertEquals(ConfigActivity::class.java.name, next.component!!.className)
        assertEquals(VpnServersActivity::class.java, loadingTarget(next))
        assertTrue(fail.isFinishing)
    }

    @Test
    fun theLoadingHopShowsItsTextThenOpensItsTargetWithTheOtherExtras() {
        VpnTestData.putServers("DE")
        val intent = Intent().putExtra(LoadingModel.KEY_LOADING, LoadingModel(VpnFailActivity::class.java, "Scanning proxy...", 1000L))
            .putExtra("TOCONNECT", true)
        val hop = Robolectric.buildActivity(ConfigActivity::class.java, intent).setup().get()
        assertEquals("Scanning proxy...", hop.viewBinding.loadTextView.text.toString())
        VpnTestData.screenshot(hop, "vpn-loading-hop")
        VpnTestData.idleFor(2)
        val next = shadowOf(hop).nextStartedActivity
        assertEquals(VpnFailActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("TOCONNECT", false))
        assertEquals(false, next.hasExtra(LoadingModel.KEY_LOADING))
        assertTrue(hop.isFinishing)
    }

    @Test
    fun theBoostScreenListsItsStepsThenOpensTheStatusPage() {
        VpnTestData.putServers("DE")
        val intent = Intent().putExtra(LoadingModel.KEY_LOADING, LoadingModel(VpnStatusActivity::class.java, "boosting..."))
            .putExtra("TOBOOSTER", true)
        val boost = Robolectric.buildActivity(ProxyBootsActivity::class.java, intent).setup().get()
        VpnTestData.idleFor(3)
        VpnTestData.screenshot(boost, "vpn-boost")
        VpnTestData.idleFor(5)
        val next = shadowOf(boost).nextStartedActivity
        assertEquals(VpnStatusActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("TOBOOSTER", false))
        assertTrue(boost.isFinishing)
    }

    @Test
    fun aServerWithoutAFlagShowsNoneOnTheReportPages() {
        val servers = VpnTestData.putServers("XX")
        VpnUtils.stop(VpnTestData.app())
        ConsentGate.of(VpnTestData.app()).setEnabled(true)
        viewModel().connectServer(servers[0])
        val fail = Robolectric.buildActivity(VpnFailActivity::class.java).setup().get()
        assertEquals("CityXX XX ", fail.getBinding().serverLocationText.text.toString())
        assertNull(fail.getBinding().countryFlagImage.drawable)
        val status = Robolectric.buildActivity(VpnStatusActivity::class.java).setup().get()
        assertEquals("XX CityXX", status.getBinding().reportCountry.text.toString())
        assertNull(status.getBinding().reportIcon.drawable)
    }

    @Test
    fun theHopAndTheBoostScreenLeftBeforeTheirEndOpenNothing() {
        // Frames follow the clock, so both progress animations are still running when the screens go.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        VpnTestData.putServers("DE")
        val hop = Robolectric.buildActivity(ConfigActivity::class.java,
            Intent().putExtra(LoadingModel.KEY_LOADING, LoadingModel(VpnFailActivity::class.java, "Scanning proxy...", 1000L))).setup()
        val boost = Robolectric.buildActivity(ProxyBootsActivity::class.java,
            Intent().putExtra(LoadingModel.KEY_LOADING, LoadingModel(VpnStatusActivity::class.java, "boosting..."))).setup()
        // Destroying each screen while its animation runs must stop its pending open.
        hop.pause().stop().destroy()
        boost.pause().stop().destroy()
        VpnTestData.idleFor(8)
        assertNull(shadowOf(hop.get()).nextStartedActivity)
        assertNull(shadowOf(boost.get()).nextStartedActivity)
        // Frames run again, so the animation framework does not hold the next test's animators.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        // Runs one looper second with frames resumed before the next test starts.
        VpnTestData.idleFor(1)
    }
}
