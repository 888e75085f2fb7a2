/*
 * Drives the main VPN screen. It shows a shared ConnectViewModel's server, status and protocol
 * values in the layout, and turns taps and server-selection events into connection attempts. Each
 * attempt goes through startConnection, which checks consent, then region, then the system VPN
 * permission, and ends in onVpnGranted asking the view model to schedule a retry. The activity
 * binds OpenVPNService to get an IVpnService handle, which only stopVpn uses, when the view
 * model's reconnect flow emits true. A main-thread Handler ticks the duration label once a second
 * while the status is connecting or connected. Most navigation controls refuse with a "Connecting"
 * toast while an attempt is running.
 */
package wang.tidy.wifi.linkbox.ui

import wang.tidy.wifi.toolx.libs.formatDuration
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.google.android.material.R as MaterialR
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import java.util.Locale
import wang.tidy.toolx.core.FlowBus
import wang.tidy.toolx.extends_.VMStore
import wang.tidy.wifi.linkbox.R
import wang.tidy.wifi.linkbox.data.model.Server
import wang.tidy.wifi.toolx.libs.AdBaseActivity
import wang.tidy.wifi.toolx.libs.ConsentGate
import wang.tidy.wifi.toolx.libs.ConnectViewModel
import wang.tidy.wifi.toolx.libs.LoadingModel
import wang.tidy.wifi.toolx.libs.ProxyBinding
import wang.tidy.wifi.toolx.libs.ScreenUtils
import wang.tidy.wifi.toolx.libs.StatusBarHelper
import wang.tidy.wifi.toolx.libs.ThemeUtils
import wang.tidy.wifi.toolx.libs.ViewModelRegistry
import wang.tidy.wifi.toolx.libs.IntentPassthroughContract
import wang.tidy.wifi.toolx.libs.intentFor
import wang.tidy.wifi.toolx.libs.startPage
import wang.tidy.wifi.toolx.libs.setDebouncedClickListener
import wang.tidy.wifi.toolx.libs.setDebouncedNavListener
import wang.tidy.wifi.toolx.libs.toast
import wang.tidy.wifi.vnba.core.IVpnService
import wang.tidy.wifi.vnba.core.OpenVPNService
import wang.tidy.wifi.vnba.core.VpnState
import wang.tidy.wifi.vnba.core.VpnUtils

class ProxyActivity : AdBaseActivity() {

    /**
     * Returns the lazily inflated binding below, so the layout is inflated on the first call to
     * this method or any view access.
     */
    override fun getBinding(): ProxyBinding {
        return binding
    }

    // Its own JVM name: the getter would clash with getBinding() above.
    @get:JvmName("lazyBinding")
    private val binding by lazy { ProxyBinding.inflate(layoutInflater) }
    /**
     * Tied to the main looper, so the timer ticks posted by refreshTimer run on the UI thread and
     * may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * False until the status observer has handled its first value. This keeps the value delivered
     * at startup from opening the status page; only later status changes open it.
     */
    private var statusReady = false

    // The view model lives in a named store so other screens share the same instance
    private val viewModel: ConnectViewModel by run {
        // The first screen to ask creates the store and puts it under this key; every later caller
        // gets that same instance.
        val store: VMStore = if (ViewModelRegistry.getStores().keys.contains("HONEYMIT"))
            ViewModelRegistry.getStores()["HONEYMIT"]!!
        else VMStore().also {
            ViewModelRegistry.getStores()["HONEYMIT"] = it
        }
        // Registers this activity with the store before the lazy delegate is built, so the view
        // model comes from the shared store rather than from this activity.
        store.register(this@ProxyActivity)
        ViewModelLazy(ConnectViewModel::class, { store.viewModelStore }, { ViewModelRegistry.getDefaultFactory() })
    }
    private val pulseAnimation by lazy {
        // Scales from half size to full size around the view's centre. Each leg takes 1000 ms and
        // then reverses, forever, so one full pulse in and out lasts 2 seconds.
        ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            interpolator = LinearInterpolator()
            duration = 1000
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            fillAfter = true
        }
    }
    /**
     * Non-null only while OpenVPNService is bound and connected. It is set and cleared by the
     * connection object below.
     */
    private var vpnService: IVpnService? = null
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Wraps the raw binder in the AIDL proxy so stopVpn can make remote calls on it.
            vpnService = IVpnService.Stub.asInterface(service)
        }
        override fun onServiceDisconnected(name: ComponentName) {
            vpnService = null
        }
    }
    /**
     * A result other than RESULT_OK (the user denied) ends the attempt; the status button asks
     * again.
     */
    private val vpnPermissionLauncher = registerForActivityResult(IntentPassthroughContract()) { result ->
        if (result.resultCode == RESULT_OK) onVpnGranted()
    }

    /**
     * Subscribes to server-selection events and the reconnect flow once, at startup.
     */
    override fun onStartUp() {
        super.onStartUp()
        FlowBus.with<Server>("KEY_EVENT_SERVER_SELECTED").observe(this) {
            // Records the chosen server before connecting, so the attempt uses it.
            viewModel.connectServer(it)
            // An interstitial is shown first only if consent is accepted and an ad is ready. The
            // connection then starts from the ad's callback; otherwise it starts at once.
            if (ConsentGate.get(this).isAccepted() && isInterstitialReady(null)) {
                showInterstitial(null) {
                    startConnection()
                }
            } else {
                startConnection()
            }
        }
        // Collects for the lifetime of lifecycleScope. Each true emission tears down a running
        // tunnel; false is ignored.
        lifecycleScope.launch {
            viewModel.reconnectFlow.collect { reconnect ->
                if (reconnect) stopVpn()
            }
        }
    }

    override fun initViews() {
        with(binding.linkboxToolbar) {
            StatusBarHelper.setTransparentStatusBar(this@ProxyActivity)
            StatusBarHelper.setPaddingTopEqualStatusBarHeight(this@ProxyActivity, binding.linkboxToolbar)
            inflateMenu(R.menu.vpn_menu)
            setOnMenuItemClickListener(this@ProxyActivity::onOptionsItemSelected)
            // The navigation icon opens the profile screen without the "Connecting" check the
            // other controls use.
            setDebouncedNavListener { startPage(intentFor(ProfileActivity::class)) }
        }
    }

    override fun observeTheme(savedInstanceState: Bundle?) {
        super.observeTheme(savedInstanceState)
        // BIND_AUTO_CREATE creates the service if it is not running, so the IVpnService handle is
        // available even before any connection.
        bindService(Intent(this@ProxyActivity, OpenVPNService::class.java).apply {
            action = "wang.tidy.wifi.vnba.START_SERVICE"
        }, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun initListeners() {
        binding.serverLayout.setDebouncedClickListener {
            // Shared guard: while an attempt is in progress, navigation is refused with a toast.
            if (viewModel.isConnecting()) toast("Connecting")
            else {
                val intent = intentFor(ConfigActivity::class)
                // Opens ConfigActivity with a LoadingModel naming VpnServersActivity, a message
                // and 2000L. The completion callback loads an interstitial.
                intent.putExtra("LOADING", LoadingModel(VpnServersActivity::class.java, "servers loading...", 2000L))
                startPage(intent, true) {
                    loadInterstitial()
                }
            }
        }
        binding.vnStatusLayout.setDebouncedClickListener {
            // Status 1 or 3 starts a connection, and 4 or 2 hands over to onIdleTimeout. Any other
            // value, null included, makes the tap do nothing.
            when (viewModel.statusLive.value) {
                1, 3 -> startConnection()
                4, 2 -> viewModel.onIdleTimeout()
            }
        }
        viewModel.serverLive.observe(this) {
            // The flag: the mipmap named by the country code in lower case (a fixed locale, so "IT"
            // is "it" whatever the device's language), none when getIdentifier finds none (0).
            binding.locationIcon.setImageDrawable(
                resources.getIdentifier(it.countryShort.toString().lowercase(Locale.ROOT), "mipmap", packageName)
                    .let { id -> if (id == 0) null else ContextCompat.getDrawable(this, id) })
            // The country name is set whether or not a flag was found.
            binding.locationName.text = it.countryLong
        }
        // Status: 2 connecting, 3 failed, 4 connected, anything else off
        viewModel.statusLive.observe(this) {
            // Every branch ends in refreshTimer, which clears the previous tick loop. Only 2 and 4
            // restart it.
            when (it) {
                2 -> {
                    binding.vnStatusBg.setImageResource(R.drawable.ic_main_status_wait)
                    binding.vnStatusIcon.visibility = View.GONE
                    binding.vnStatusProgress.visibility = View.VISIBLE
                    binding.vnDuration.visibility = View.VISIBLE
                    binding.vnStatusText.text = "WAIT"
                    binding.connectStatus.text = getString(R.string.text_vpn_connecting)
                    binding.proxyTips.clearAnimation()
                    binding.proxyTips.visibility = View.GONE
                    // Starts the tick loop that counts from the view model's start time.
                    refreshTimer()
                }

                3 -> {
                    binding.vnStatusBg.setImageResource(R.drawable.ic_main_status_off)
                    binding.vnStatusIcon.visibility = View.VISIBLE
                    binding.vnStatusProgress.visibility = View.GONE
                    binding.vnDuration.visibility = View.GONE
                    binding.vnStatusText.text = "OFF"
                    binding.connectStatus.text = getString(R.string.text_vpn_connect_fail)
                    binding.proxyTips.clearAnimation()
                    binding.proxyTips.visibility = View.GONE
                    refreshTimer()
                    // Skipped for the value delivered when observation begins. For example, if
                    // status 3 arrives first, only the views update; a later 3 also opens the
                    // status page.
                    if (statusReady) {
                        val intent = intentFor(ConfigActivity::class)
                        intent.putExtra("LOADING", LoadingModel(VpnStatusActivity::class.java, "Configuring Proxy..."))
                        intent.putExtra("TOCONNECT", true)
                        startPage(intent, true) {}
                    }
                }

                4 -> {
                    binding.vnStatusBg.setImageResource(R.drawable.ic_main_status_on)
                    binding.vnStatusIcon.visibility = View.VISIBLE
                    binding.vnStatusProgress.visibility = View.GONE
                    binding.vnDuration.visibility = View.VISIBLE
                    binding.vnStatusText.text = "ON"
                    binding.connectStatus.text = getString(R.string.text_vpn_connect_on)
                    binding.proxyTips.visibility = View.VISIBLE
                    // The pulse runs only while connected. Every other branch clears it so a stale
                    // animation does not keep running on a hidden view.
                    binding.proxyTips.startAnimation(pulseAnimation)
                    refreshTimer()
                    if (statusReady) {
                        val intent = intentFor(ConfigActivity::class)
                        intent.putExtra("LOADING", LoadingModel(VpnStatusActivity::class.java, "Configuring Proxy..."))
                        intent.putExtra("TOCONNECT", true)
                        startPage(intent, true) {}
                    }
                }

                else -> {
                    binding.vnStatusBg.setImageResource(R.drawable.ic_main_status_off)
                    binding.vnStatusIcon.visibility = View.VISIBLE
                    binding.vnStatusProgress.visibility = View.GONE
                    binding.vnDuration.visibility = View.GONE
                    binding.vnStatusText.text = "OFF"
                    binding.connectStatus.text = getString(R.string.text_vpn_connect_off)
                    binding.proxyTips.clearAnimation()
                    binding.proxyTips.visibility = View.GONE
                    refreshTimer()
                    if (statusReady) {
                        val intent = intentFor(ConfigActivity::class)
                        intent.putExtra("LOADING", LoadingModel(VpnStatusActivity::class.java, "Configuring Proxy..."))
                        intent.putExtra("TOCONNECT", true)
                        startPage(intent, true) {}
                    }
                }
            }
            // Set after the first value, whatever it is, so every later change to 3, 4 or another
            // value opens the status page.
            statusReady = true
        }
        viewModel.modeLive.observe(this) {
            when (it) {
                // 1 is AUTO, 2 is IKEV2 and 3 is TCP; any other value, null included, shows UDP.
                1 -> binding.protocolText.text = "AUTO"
                2 -> binding.protocolText.text = "IKEV2"
                3 -> binding.protocolText.text = "TCP\n(OpenVPN)"
                else -> binding.protocolText.text = "UDP\n(OpenVPN)"
            }
        }
        binding.protocolBtn.setDebouncedClickListener {
            if (viewModel.isConnecting()) toast("Connecting")
            else startPage(intentFor(ProtocolSelectActivity::class))
        }
        binding.policyBtn.setDebouncedClickListener {
            if (viewModel.isConnecting()) toast("Connecting")
            else startPage(intentFor(TermsActivity::class))
        }
        binding.wifiBtn.setDebouncedClickListener {
            if (viewModel.isConnecting()) toast("Connecting")
            else startPage(intentFor(MainActivity::class))
        }
        binding.connectUpBtn.setDebouncedClickListener {
            // Boosting needs an established tunnel: "connecting" is checked first, then "not
            // connected".
            if (viewModel.isConnecting()) toast("Connecting")
            else if (!viewModel.isConnected()) toast("You are not connected")
            else {
                val intent = intentFor(ProxyBootsActivity::class)
                // Both flags travel to ProxyBootsActivity. The callback stops the tips pulse and
                // loads an interstitial.
                intent.putExtra("TOCONNECT", true)
                intent.putExtra("TOBOOSTER", true)
                startPage(intent) {
                    binding.proxyTips.clearAnimation()
                    binding.proxyTips.visibility = View.GONE
                    loadInterstitial()
                }
            }
        }
        // Exactly one of the two buttons stays visible: the Wi-Fi button without accepted consent,
        // the boost button with it.
        if (ConsentGate.get(this).isAccepted()) binding.wifiBtn.visibility = View.GONE
        else binding.connectUpBtn.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The report item is ignored while connecting. The super result is returned in every case.
        if (viewModel.isConnecting()) toast("Connecting")
        else if (item.itemId == R.id.action_report) {
            val intent = intentFor(ConfigActivity::class)
            // Opens ConfigActivity with a LoadingModel naming VpnStatusActivity, a message and a
            // 2000L argument.
            intent.putExtra("LOADING", LoadingModel(VpnStatusActivity::class.java, "Scanning Proxy...", 2000L))
            startPage(intent, true) {}
        }
        return super.onOptionsItemSelected(item)
    }

    private fun startConnection() {
        when {
            // Checks run in order: consent, then region, then system VPN permission. The
            // explanation dialog appears only when neither flag is set.
            !ConsentGate.get(this).isVpnRequested() && !ConsentGate.get(this).isAccepted() -> showVpnTips()
            // Outside the supported region, a confirm dialog is shown and no connection starts.
            !viewModel.isOutsideChina() -> {
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asConfirm("Tips", "The service does not support this region", "OK"
                        , "CANCEL", {}, null, true)
                    .show()
            }
            else -> {
                // VpnService.prepare returns null when this app already holds VPN permission. In
                // that case the grant path runs at once; otherwise the system dialog is launched
                // and its result comes back to vpnPermissionLauncher.
                val intent = VpnService.prepare(this)
                intent?.let(vpnPermissionLauncher::launch) ?: onVpnGranted()
            }
        }
    }

    private fun showVpnTips() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .maxWidth((ScreenUtils.getScreenWidth(this) * 0.95f).toInt())
            .maxHeight((ScreenUtils.getScreenHeight(this) * 0.9f).toInt())
            .asConfirm(
                "Tips",
                "Since the connection function of the application requires the use of a VPNService,the connection service is only possible with you permission\n\n" +
                    "After successful connection,Enhance your online privacy and enable you to safely and anonymously browse the Internet; Protect you when using a public Wi-Fi hotspot; Allows you to create a secure connection to another network over the Internet\n\n" +
                    "We do not log any information that associates your identity with your VPN browsing activity. We do not maintain any records that show what you were browsing or accessing through a VPN connection.",
                "DENEY",
                "ALLOW",
                {
                    // Records consent and then goes through startConnection again, so the region
                    // and permission checks still run.
                    ConsentGate.get(this).setConsented(true)
                    startConnection()
                },
                {
                    // Declining only shows a toast; no flag is stored.
                    Toast.makeText(this, "To use the connect feature,click the  connect button to re-allow VPN service permissions", Toast.LENGTH_SHORT).show()
                },
                false
            ).apply {
                // Aligns the long message to the start instead of the dialog's default gravity.
                // The confirm button takes the theme's primary colour.
                contentTextView.gravity = Gravity.NO_GRAVITY
                confirmTextView.setTextColor(ThemeUtils.getThemeColor(this@ProxyActivity, MaterialR.attr.colorPrimary))
            }
            .show()
    }

    private fun onVpnGranted() {
        // Scheduling the retry is the step that moves the attempt on; an interstitial is loaded
        // alongside it.
        viewModel.scheduleRetry()
        loadInterstitial()
    }

    private fun refreshTimer() {
        // Clears any pending tick first, so status changes and repeated calls never leave two
        // loops running.
        handler.removeCallbacksAndMessages(null)
        when (viewModel.statusLive.value) {
            2 -> {
                // Passes false and the start time plus 30000 ms to formatDuration, then reposts
                // itself after 1000 ms while the status stays 2.
                binding.vnDuration.text = formatDuration(false, "%02d:%02d:%02d", viewModel.getStartTime() + 30000)
                handler.postDelayed(this::refreshTimer, 1000)
            }

            4 -> {
                // Passes true and the connection time instead. Any status other than 2 or 4 posts
                // nothing, so the loop stops.
                binding.vnDuration.text = formatDuration(true, "%02d:%02d:%02d", viewModel.getConnectedAt())
                handler.postDelayed(this::refreshTimer, 1000)
            }
        }
    }

    private fun stopVpn() {
        // Does nothing unless a tunnel is running. The safe call skips the remote disable when the
        // service is not bound.
        if (VpnState.isRunning()) {
            VpnUtils.stop(baseContext)
            try {
                vpnService?.setEnabled(false)
            } catch (e: RemoteException) {
                // A failed remote call is logged and swallowed, so the stop request still stands.
                VpnState.logError(e)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the timer while the screen is not visible. It restarts on the next status change
        // that calls refreshTimer.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Bound in onCreate (observeTheme): the engine's binding ends with the screen.
        unbindService(serviceConnection)
    }
}
