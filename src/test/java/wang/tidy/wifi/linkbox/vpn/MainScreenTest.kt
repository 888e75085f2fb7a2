/*
 * Drives MainProxyActivity as a user would, with servers seeded by VpnTestData.putServers and the
 * engine bound through a built OpenVPNService, and checks texts, started intents, dialogs and
 * toasts. startMain resets and seeds the state, then builds the activity through an
 * ActivityController kept in a field; the @After method uses that controller to tear the screen
 * down and stop the static engine. Screens opened through the loading hop are checked by the
 * LoadingModel's target, not the started component. allowVpn answers the system VPN request that a
 * connect starts, and waitFor runs the looper until background work shows up.
 */
package wang.tidy.wifi.linkbox.vpn

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.content.DialogInterface
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import wang.tidy.wifi.toolx.libs.BoostDialog
import wang.tidy.wifi.toolx.libs.ConsentGate
import wang.tidy.wifi.linkbox.R
import wang.tidy.wifi.linkbox.ui.ConfigActivity
import wang.tidy.wifi.linkbox.ui.MainProxyActivity
import wang.tidy.wifi.linkbox.ui.ProfileActivity
import wang.tidy.wifi.linkbox.ui.ProtocolSelectActivity
import wang.tidy.wifi.linkbox.ui.ProxyBootsActivity
import wang.tidy.wifi.linkbox.ui.TermsActivity
import wang.tidy.wifi.linkbox.ui.VpnFailActivity
import wang.tidy.wifi.linkbox.ui.VpnServersActivity
import wang.tidy.wifi.linkbox.ui.VpnStatusActivity
import wang.tidy.wifi.toolx.libs.LayoutIds2
import wang.tidy.wifi.toolx.libs.LoadingModel
import wang.tidy.wifi.toolx.libs.ProtectDialog
import wang.tidy.wifi.toolx.libs.ServerManager
import wang.tidy.wifi.vnba.core.VpnUtils

/** The main screen's jobs, run from it as a user would, with servers put in through ServerDao. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    private lateinit var controller: ActivityController<MainProxyActivity>

    /** The engine's state is static: each test leaves it stopped, its screen gone. */
    @After
    fun stopTheEngine() {
        // Skips the lifecycle steps when the test has already destroyed the screen.
        if (!controller.get().isDestroyed) controller.pause().stop().destroy()
        VpnUtils.stop(VpnTestData.app())
    }

    /**
     * ready runs after the main-screen defaults and before the activity is built, so a test can
     * override a flag such as consent or the upgrade version before start-up reads it.
     */
    private fun startMain(vararg countries: String, ready: () -> Unit = {}): MainProxyActivity {
        val servers = VpnTestData.putServers(*countries)
        // Stops the engine before the screen opens, so it starts in the OFF state.
        VpnUtils.stop(VpnTestData.app())
        VpnTestData.mainScreenReady()
        ready()
        // What seeding the table does: one of its servers is the current one.
        ServerManager.currentServer = servers[0]
        // setup runs create, start and resume, so the start-up dialogs are already added when this
        // returns.
        controller = Robolectric.buildActivity(MainProxyActivity::class.java).setup()
        return controller.get()
    }

    /**
     * Pops the next intent the activity started; each call takes one, so the calls must follow the
     * order of the starts.
     */
    private fun started(activity: android.app.Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Reads the LoadingModel handed to the hop screen; the cast fails the test when the intent has
     * no KEY_LOADING extra.
     */
    private fun loadingTarget(intent: Intent) =
        (intent.getSerializableExtra(LoadingModel.KEY_LOADING) as LoadingModel<*>).targetActivity

    /** The user allows the system's VPN request (VpnService.prepare's screen). */
    private fun allowVpn(main: MainProxyActivity) {
        // The system request is the next activity started for a result; answering RESULT_OK lets
        // the connect go on.
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
    }

    /** Runs the main looper until the condition holds (LiveData filled on a background dispatcher). */
    private fun waitFor(condition: () -> Boolean) {
        // At most 300 rounds of about 10 ms, so the wait gives up after roughly three seconds of
        // real time.
        repeat(300) {
            // A zero-length idle runs only the tasks already due, without moving the clock.
            VpnTestData.idleFor(0)
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("never happened")
    }

    @Test
    fun theProtectDialogConnectsThenTheStatusButtonDisconnectsEachWithItsReport() {
        val main = startMain("DE", "JP")
        val binding = main.getBinding()
        // The texts come from putServers: countryLong is CountryDE, and the location joins the
        // city and the short code.
        assertEquals("CountryDE", binding.locationName.text.toString())
        assertEquals("CityDE DE", binding.connectLocation.text.toString())
        assertEquals("OFF", binding.vnStatusText.text.toString())
        assertEquals("AUTO", binding.protocolText.text.toString())
        VpnTestData.screenshot(main, "vpn-main-off")
        val protect = main.supportFragmentManager.findFragmentByTag("protectDialog") as ProtectDialog
        protect.requireView().findViewById<View>(R.id.protectBtn)!!.performClick()
        allowVpn(main)
        assertEquals("WAIT", binding.vnStatusText.text.toString())
        VpnTestData.idleFor(3)
        assertEquals("ON", binding.vnStatusText.text.toString())
        // Only the first seven characters are compared, because the seconds digit depends on
        // elapsed time.
        assertEquals("00:00:0", binding.vnDuration.text.toString().substring(0, 7))
        assertEquals(VpnStatusActivity::class.java, loadingTarget(started(main)))
        VpnTestData.screenshot(main, "vpn-main-on")
        binding.vnStatusLayout.performClick()
        VpnTestData.idleFor(1)
        assertEquals("OFF", binding.vnStatusText.text.toString())
        assertEquals(VpnFailActivity::class.java, loadingTarget(started(main)))
    }

    @Test
    fun theButtonsOpenTheirScreens() {
        val main = startMain("DE")
        val binding = main.getBinding()
        (0 until binding.linkboxToolbar.childCount).map { binding.linkboxToolbar.getChildAt(it) }
            .first { it is ImageButton }.performClick()
        assertEquals(ProfileActivity::class.java.name, started(main).component!!.className)
        binding.policyBtn.performClick()
        assertEquals(TermsActivity::class.java.name, started(main).component!!.className)
        binding.protocolBtn.performClick()
        assertEquals(ProtocolSelectActivity::class.java.name, started(main).component!!.className)
        binding.serverLayout.performClick()
        val servers = started(main)
        assertEquals(ConfigActivity::class.java.name, servers.component!!.className)
        assertEquals(VpnServersActivity::class.java, loadingTarget(servers))
        // The report item is run through the toolbar's menu rather than a view click.
        binding.linkboxToolbar.menu.performIdentifierAction(LayoutIds2.action_report, 0)
        assertEquals(VpnFailActivity::class.java, loadingTarget(started(main)))
        binding.connectUpBtn.performClick()
        // While disconnected, the connect-up button shows this toast.
        assertEquals("You are not connected", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aQuickRegionButtonConnectsToAServerOfThatRegion() {
        val main = startMain("JP", "DE")
        main.getBinding().tapErBtn.performClick()
        waitFor { main.getBinding().textServerCountry.text.toString() == "CountryDE" }
        allowVpn(main)
        assertEquals("WAIT", main.getBinding().vnStatusText.text.toString())
    }

    @Test
    fun aServerTappedInTheListIsTheOneTheMainScreenConnectsTo() {
        val main = startMain("DE", "JP")
        val list = Robolectric.buildActivity(VpnServersActivity::class.java).setup().get()
        val recycler = list.getBinding().serverRecyclerView
        waitFor { recycler.adapter!!.itemCount == 2 }
        // Measures and lays out the list by hand, so the row view holders exist and can be found
        // and clicked.
        recycler.measure(0, 0); recycler.layout(0, 0, 320, 470)
        VpnTestData.screenshot(list, "vpn-servers")
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { main.getBinding().textServerCountry.text.toString() == "CountryJP" }
        allowVpn(main)
        assertEquals(true, list.isFinishing)
        VpnTestData.idleFor(2)
        assertEquals("ON", main.getBinding().vnStatusText.text.toString())
    }

    @Test
    fun theProtocolChosenIsKeptAndShownOnTheMainScreen() {
        val main = startMain("DE")
        val page = Robolectric.buildActivity(ProtocolSelectActivity::class.java).setup().get()
        assertEquals(true, page.getBinding().radioAuto.isChecked)
        VpnTestData.screenshot(page, "vpn-protocol")
        page.getBinding().radioTcp.performClick()
        assertEquals(true, page.isFinishing)
        VpnTestData.idleFor(0)
        assertEquals("TCP\n(OpenVPN)", main.getBinding().protocolText.text.toString())
        page.getViewModel().setProtocol(1)
    }

    @Test
    fun theFirstConnectAsksThroughTheTipsDialog() {
        // Consent is cleared through ready, so tapping the status area shows the tips dialog; its
        // positive button records acceptance before the VPN request is answered.
        val main = startMain("DE") { ConsentGate.of(VpnTestData.app()).setConsented(false) }
        main.getBinding().vnStatusLayout.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        VpnTestData.idleFor(0)
        assertTrue(ConsentGate.of(main).isAccepted())
        allowVpn(main)
        assertEquals("WAIT", main.getBinding().vnStatusText.text.toString())
    }

    @Test
    fun afterAConnectTheBoostDialogOpensTheBoostScreenAndBackTwiceLeaves() {
        val main = startMain("DE")
        val protect = main.supportFragmentManager.findFragmentByTag("protectDialog") as ProtectDialog
        protect.requireView().findViewById<View>(R.id.protectBtn)!!.performClick()
        allowVpn(main)
        VpnTestData.idleFor(2)
        // Drops the status-page intent the connect started, so the next pop is the boost screen's.
        started(main)
        // Pausing and resuming the screen is what brings up the boost dialog here.
        controller.pause().resume()
        val boost = ShadowDialog.getLatestDialog() as BoostDialog
        boost.findViewById<View>(R.id.boostBtn)!!.performClick()
        val next = started(main)
        assertEquals(ProxyBootsActivity::class.java.name, next.component!!.className)
        assertEquals(VpnStatusActivity::class.java, loadingTarget(next))
        assertTrue(next.getBooleanExtra("TOBOOSTER", false))
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        VpnTestData.idleFor(1)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun atMostOneStartUpDialogShowsAndUpgradeComesBeforeRating() {
        var main = startMain("DE") {
            ConsentGate.of(VpnTestData.app()).setRatingShown(false)
            ConsentGate.of(VpnTestData.app()).setUpgradeVersion(99)
        }
        assertNotNull(main.supportFragmentManager.findFragmentByTag("upgradeDialog"))
        assertNull(main.supportFragmentManager.findFragmentByTag("rattingDialog"))
        assertNull(main.supportFragmentManager.findFragmentByTag("protectDialog"))
        // The second startMain reseeds everything and replaces controller, so @After tears down
        // only this screen.
        main = startMain("DE") {
            ConsentGate.of(VpnTestData.app()).setRatingShown(false)
            ConsentGate.of(VpnTestData.app()).setUpgradeVersion(0)
        }
        assertNotNull(main.supportFragmentManager.findFragmentByTag("rattingDialog"))
        assertNull(main.supportFragmentManager.findFragmentByTag("protectDialog"))
    }

    @Test
    fun aServerWithoutAFlagShowsNoneAndTheClosedScreenUnbindsTheEngine() {
        val main = startMain("XX")
        assertEquals("CountryXX", main.getBinding().locationName.text.toString())
        assertNull(main.getBinding().locationIcon.drawable)
        val app = shadowOf(VpnTestData.app())
        assertFalse(app.boundServiceConnections.isEmpty())
        // After this, @After sees the screen destroyed and skips the lifecycle steps.
        controller.pause().stop().destroy()
        assertTrue(app.boundServiceConnections.isEmpty())
    }
}
