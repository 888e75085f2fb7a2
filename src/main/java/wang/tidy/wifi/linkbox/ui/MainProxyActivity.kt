/*
 * The main VPN screen shows connection status, server and protocol from a shared ConnectViewModel,
 * and sends every connect request through requestVpnPermission. That method checks consent, the
 * network and the system VPN permission before asking the view model to start. Server choices
 * arrive as FlowBus events, some posted by this screen's region buttons, and each statusLive
 * change redraws the UI and the duration timer; after the first emission it also opens a result
 * screen through launchActivityWithAd. A bound OpenVPNService binder is kept so the engine can be
 * stopped whenever reconnectFlow emits true. The AdBaseActivity hooks onStartUp, initViews,
 * initListeners and observeTheme wire this up, and showDialogPending links a successful connection
 * to the boost dialog shown on resume.
 */
package wang.tidy.wifi.linkbox.ui

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.Locale
import wang.tidy.moba.widgets.AdmitAdView
import wang.tidy.toolx.core.FlowBus
import wang.tidy.toolx.extends_.VMStore
import wang.tidy.wifi.linkbox.data.model.Server
import wang.tidy.wifi.toolx.libs.ActivityMainProxyBinding
import wang.tidy.wifi.toolx.libs.AdConfig
import wang.tidy.wifi.toolx.libs.AdBaseActivity
import wang.tidy.wifi.toolx.libs.BoostDialog
import wang.tidy.wifi.toolx.libs.ConnectViewModel
import wang.tidy.wifi.toolx.libs.ConsentGate
import wang.tidy.wifi.toolx.libs.DrawableIds
import wang.tidy.wifi.toolx.libs.IntentPassthroughContract
import wang.tidy.wifi.toolx.libs.LayoutIds2
import wang.tidy.wifi.toolx.libs.LoadingModel
import wang.tidy.wifi.toolx.libs.launchActivityWithAd
import wang.tidy.wifi.toolx.libs.MenuIds
import wang.tidy.wifi.toolx.libs.ProtectDialog
import wang.tidy.wifi.toolx.libs.RattingDialog
import wang.tidy.wifi.toolx.libs.ServerRepository
import wang.tidy.wifi.toolx.libs.StatusBarHelper
import wang.tidy.wifi.toolx.libs.StringIds
import wang.tidy.wifi.toolx.libs.UpgradeDialog
import wang.tidy.wifi.toolx.libs.ViewModelRegistry
import wang.tidy.wifi.toolx.libs.formatDuration
import wang.tidy.wifi.toolx.libs.intentFor
import wang.tidy.wifi.toolx.libs.isNetworkAvailable
import wang.tidy.wifi.toolx.libs.setOnDebouncedClick
import wang.tidy.wifi.toolx.libs.setOnDebouncedToolbarClick
import wang.tidy.wifi.toolx.libs.showLongToast
import wang.tidy.wifi.toolx.libs.showToast
import wang.tidy.wifi.toolx.libs.startPage
import wang.tidy.wifi.vnba.core.OpenVPNService
import wang.tidy.wifi.vnba.core.IVpnService
import wang.tidy.wifi.vnba.core.VpnUtils
import wang.tidy.wifi.vnba.core.VpnState

class MainProxyActivity : AdBaseActivity() {
    /**
     * False until the statusLive observer has run once. That first delivery, which LiveData makes
     * with the current value as soon as the observer is active, only paints the UI, while later
     * changes also open the matching result screen.
     */
    private var statusReady: Boolean = false
    /**
     * Set true when status becomes 4 and cleared by every other status, by the boost dialog's
     * dismiss or confirm, and by onResume just before showing it; onResume offers the boost dialog
     * only while this is true.
     */
    private var showDialogPending: Boolean = false

    /**
     * Binder proxy of the VPN service, set in onServiceConnected and reset to null on disconnect,
     * so calls through it use ?. and are skipped while unbound.
     */
    private var vpnService: IVpnService? = null
    @get:JvmName("lazyBinding")
    private val binding by lazy {
        ActivityMainProxyBinding.inflate(layoutInflater)
    }

    private val rattingDialog by lazy { RattingDialog() }
    /**
     * Confirming this dialog leads straight into the permission flow, the same entry point as a
     * tap on the status button.
     */
    private val protectDialog by lazy {
        ProtectDialog().apply {
            setOnConfirm {
                requestVpnPermission()
            }
        }
    }
    /**
     * Boost offer that onResume shows after a connection succeeds.
     */
    private val boostDialog by lazy {
        BoostDialog(this).apply {
            setOnConfirm {
                //跳转到加速界面
                launchActivityWithAd(
                    true,
                    LoadingModel(VpnStatusActivity::class.java, "boosting..."),
                    ProxyBootsActivity::class,
                    {
                        // Only the dialog's Boost button opens the boost screen, while a plain
                        // dismiss just clears the pending flag.
                        putExtra("TOCONNECT", true)
                        putExtra("TOBOOSTER", true)
                        loadAd("proxy.boost", true)
                    },
                ) {
                    // Runs after the boost screen launch completes: hides the pulsing tip, clears
                    // the pending flag so onResume won't offer the dialog again, and loads the
                    // interstitial for the next launch.
                    binding.proxyTips.clearAnimation()
                    binding.proxyTips.visibility = View.GONE
                    showDialogPending = false
                    loadInterstitial()
                }
            }
            // Closing the dialog without boosting also consumes the pending offer.
            setOnDismissListener {
                showDialogPending = false
            }
        }
    }
    private val upgradeDialog by lazy { UpgradeDialog() }
    /**
     * Pulses the finger hint from 0.9 to 1.2 about its centre over 800 ms, then back, forever, so
     * one full beat takes 1600 ms.
     */
    private val pulseAnimation by lazy {
        ScaleAnimation(
            0.9f, 1.2f, 0.9f, 1.2f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 800
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            fillAfter = true
        }
    }

    /**
     * Same looping scale for the proxy tip but from 0.5 to 1.0 over 1000 ms, a 2000 ms cycle; it
     * is started when status becomes 4 and cleared on other statuses.
     */
    private val growAnimation by lazy {
        ScaleAnimation(
            0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 1000
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            fillAfter = true
        }
    }

    /**
     * Main-thread handler used only by the duration timer, so removeCallbacksAndMessages(null) on
     * it cancels just the timer ticks.
     */
    private val handler = Handler(Looper.getMainLooper())

    // The view model lives in a store shared under the "HONEYMIT" key
    private val viewModel: ConnectViewModel by run {
        // Looks the store up or creates it once, while this activity is constructed; an activity
        // built later finds the stored instance, and the same ViewModelStore yields the same
        // ConnectViewModel.
        val store = if (ViewModelRegistry.getStores().containsKey("HONEYMIT")) {
            ViewModelRegistry.getStores()["HONEYMIT"] as VMStore
        } else {
            VMStore().also { ViewModelRegistry.getStores()["HONEYMIT"] = it }
        }
        // The store is given this activity; ViewModelLazy then creates or fetches the model on
        // first access to viewModel, not here.
        store.register(this)
        ViewModelLazy(
            ConnectViewModel::class,
            { store.viewModelStore },
            { ViewModelRegistry.getDefaultFactory() }
        )
    }


    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            vpnService = IVpnService.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            vpnService = null
        }
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED; launching later from requestVpnPermission is
     * then allowed.
     */
    private val vpnPermissionLauncher = registerForActivityResult(IntentPassthroughContract()) {
        // Only an approved permission starts the connection and turns the native banner flag back
        // on; a cancel leaves the flag off, as requestVpnPermission set it.
        if (it.resultCode == RESULT_OK) {
            startVpnConnection()
            runWithConfig { config, _ -> config.updateNativeBannerFlag(true) }
        }
    }

    override fun getBinding(): ActivityMainProxyBinding {
        return binding
    }

    override fun onStartUp() {
        super.onStartUp()

        // The view model takes the server first, then the permission flow runs, behind an
        // interstitial only when consent is accepted and an interstitial is ready.
        FlowBus.with<Server>("KEY_EVENT_SERVER_SELECTED").observe(this) { server: Server ->
            viewModel.connectServer(server)
            if (ConsentGate.of(this).isAccepted() && isInterstitialReady(null)) {
                showInterstitial(null) { requestVpnPermission() }
            } else {
                requestVpnPermission()
            }
        }
        //一键连接
        FlowBus.with<Server>("KEY_EVENT_SERVER_SIMPLE_CONNECT").observe(this) { server: Server ->
            viewModel.connectServer(server)
            //只直接调起权限
            requestVpnPermission()
        }
        //重连
        FlowBus.with<Boolean>("KEY_EVENT_SERVER_RECONNECT").observe(this) { isRemindDialog: Boolean ->
            if (ConsentGate.of(this).isAccepted()) {
                // With consent accepted and an interstitial ready, the ad shows first and its
                // completion requests permission; every other case requests permission at once.
                if (isInterstitialReady(null)) {
                    showInterstitial(null) { requestVpnPermission() }
                } else {
                    requestVpnPermission()
                }
            } else {
                requestVpnPermission()
            }

        }

        // Collected in the activity's lifecycle scope; each true emission stops the running engine
        // and false is ignored.
        lifecycleScope.launch {
            viewModel.reconnectFlow.collect { if (it) stopVpnService() }
        }
        // At most one startup dialog: upgrade wins over rating, and the protect dialog shows only
        // when neither applies, consent is accepted and the dialog's own shouldShow agrees.
        // showNow adds the fragment synchronously.
        if (ConsentGate.of(this).shouldShowUpgrade(false)) {
            upgradeDialog.showNow(supportFragmentManager, "upgradeDialog")
        } else if (ConsentGate.of(this).shouldShowRating()) {
            rattingDialog.showNow(supportFragmentManager, "rattingDialog")
        } else if (ConsentGate.of(this).isAccepted() && protectDialog.shouldShow()) {
            protectDialog.showNow(supportFragmentManager, "protectDialog")
        }
    }

    override fun initViews() {
        val toolbar = binding.linkboxToolbar
        // Transparent status bar, with the toolbar padded down by the status bar height so its
        // content is not drawn under it.
        StatusBarHelper.setTransparentStatusBar(this)
        StatusBarHelper.setPaddingTopEqualStatusBarHeight(this, toolbar)
        toolbar.inflateMenu(MenuIds.vpn_menu)
        // Menu clicks go through onOptionsItemSelected, which applies the same isConnecting guard
        // as the buttons.
        toolbar.setOnMenuItemClickListener(::onOptionsItemSelected)
        // Tapping the toolbar opens the profile, but never while a connection attempt is in
        // progress.
        toolbar.setOnDebouncedToolbarClick {
            if(!viewModel.isConnecting){
                startPage(intentFor(ProfileActivity::class))
            }else{
                showToast("Connecting")
            }
        }
        addBackHandler {
            // A second back press within 5000 ms turns the native banner flag off and finishes; a
            // single press only shows the hint text.
            doubleBackToFinish(5000L, "Press again to exit") {
                runWithConfig { config, _ -> config.updateNativeBannerFlag(false) }
                finish()
            }
        }
    }

    override fun observeTheme(savedInstanceState: Bundle?) {
        // The enabled value from runWithConfig sets both the native and the app-open ad flags
        // before the base class runs.
        runWithConfig { config, enabled ->
            config.updateNativeFlag(enabled)
            config.updateAppOpenFlag(enabled)
        }
        super.observeTheme(savedInstanceState)

        // Explicit intent with a custom action; BIND_AUTO_CREATE creates the service if needed,
        // and the binder arrives later in serviceConnection, so vpnService stays null until then.
        val intent = Intent(this, OpenVPNService::class.java).apply {
            action = "wang.tidy.wifi.vnba.START_SERVICE"
        }
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Self-rescheduling one-second tick. Each call first clears every pending handler message, so
     * repeated calls from observers and onResume never stack into parallel tickers.
     */
    private fun updateTimer() {
        // 移除之前的计时器任务
        handler.removeCallbacksAndMessages(null)
        // 更新计时器显示
        when (viewModel.statusLive.value) {
            // Status 2 (waiting): formatDuration gets false and viewModel.startTime plus 30 000 ms
            // (1000 * 30), and the next tick is scheduled in 1000 ms.
            2 -> {
                binding.vnDuration.text =
                    formatDuration(false, "%02d:%02d:%02d", viewModel.startTime + 1000 * 30)
                handler.postDelayed({ updateTimer() }, 1000)
            }
            // Status 4 (connected): counts from connectedAt with the true flag, ticking every
            // second.
            4 -> {
                binding.vnDuration.text = formatDuration(true, "%02d:%02d:%02d", viewModel.connectedAt)
                handler.postDelayed({ updateTimer() }, 1000)
            }
            else -> {
                // Any other status, including null, shows zeros and schedules nothing, which ends
                // the chain.
                binding.vnDuration.text = "00:00:00"
            }
        }
    }


    override fun initListeners() {
        // Every navigation button below is refused with a toast while viewModel.isConnecting is
        // true.
        binding.serverLayout.setOnDebouncedClick {
            if(!viewModel.isConnecting){
                launchActivityWithAd(
                    true,
                    LoadingModel(VpnServersActivity::class.java, "servers loading..."),
                    ConfigActivity::class,
                    {
                        loadAd("proxy.servers", true)
                    }) {
                    loadInterstitial()
                }
            }else{
                showToast("Connecting")
            }

        }
        // Same launch as serverLayout; only the LoadingModel differs, with timeMillis = 2000L.
        binding.quickBtn.setOnDebouncedClick {
            if (!viewModel.isConnecting) {
                launchActivityWithAd(
                    true,
                    LoadingModel(VpnServersActivity::class.java, "servers loading...", timeMillis = 2000L),
                    ConfigActivity::class,
                    {
                        loadAd("proxy.servers", true)
                    }) {
                    loadInterstitial()
                }
            }else{
                showToast("Connecting")
            }
        }

        // The first tap on the status button retires the finger hint for good; the check at the
        // end of initListeners then keeps it hidden on later launches.
        binding.vnStatusLayout.setOnDebouncedClick {
            if (!ConsentGate.of(this).isAnimationShown()) {
                ConsentGate.of(this).setAnimationShown(true)
                binding.vnFinger.clearAnimation()
                binding.vnFinger.visibility = View.GONE
            }
            // Status 1 or 3 connects through the permission flow and 4 or 2 disconnects; any other
            // value, including null, does nothing.
            when (viewModel.statusLive.value) {
                1, 3 -> requestVpnPermission()
                4, 2 -> stopVpnConnection()
            }
        }


        viewModel.serverLive.observe(this) {
            // A fixed locale, so "IT" is "it" whatever the device's language; getIdentifier
            // returns 0 for a country with no flag, and no flag is shown then.
            binding.locationIcon.setImageDrawable(
                resources.getIdentifier(
                    it.countryShort.toString().lowercase(Locale.ROOT),
                    "mipmap",
                    packageName
                ).let { id -> if (id == 0) null else ContextCompat.getDrawable(this, id) }
            )
            // countryLong fills both name fields, and connectLocation joins city and countryShort
            // with a space, e.g. "Milan IT".
            binding.locationName.text = it.countryLong
            binding.connectLocation.text = it.city + " " + it.countryShort
            binding.textServerCountry.text = it.countryLong
        }


        // Every branch sets the status art, texts and tip visibility, then calls updateTimer so
        // the clock starts or stops with the status.
        viewModel.statusLive.observe(this) {
            when (it) {
                2 -> {
                    showDialogPending = false
                    binding.vnStatusBg.setImageResource(DrawableIds.ic_main_status_wait)
                    binding.vnStatusIcon.visibility = View.GONE
                    binding.vnStatusProgressBar.visibility = View.VISIBLE
                    binding.vnStatusText.text = "WAIT"
                    binding.connectStatus.text = getString(StringIds.text_vpn_connecting)
                    binding.tips.text = "One Tap To Disconnect"

                    binding.proxyTips.clearAnimation()
                    binding.proxyTips.visibility = View.GONE
                    updateTimer()
                }

                4 -> {
                    showDialogPending = true
                    binding.vnStatusBg.setImageResource(DrawableIds.ic_main_status_on)
                    binding.vnStatusIcon.visibility = View.VISIBLE
                    binding.vnStatusProgressBar.visibility = View.GONE
                    binding.vnStatusText.text = "ON"
                    binding.connectStatus.text = getString(StringIds.text_vpn_connect_on)
                    binding.tips.text = "One Tap To Disconnect"

                    binding.proxyTips.visibility = View.VISIBLE
                    binding.proxyTips.startAnimation(growAnimation)

                    updateTimer()
                    // Skipped on the first delivery, so opening the screen while already connected
                    // paints ON without opening the success screen again.
                    if (statusReady) {
                        launchActivityWithAd(
                            true,
                            LoadingModel(
                                VpnStatusActivity::class.java,
                                "Configuring Proxy..."
                            ),
                            ConfigActivity::class,
                            {
                                putExtra("TOCONNECT", true)
                                loadAd(
                                    "proxy.success", ConsentGate.of(this@MainProxyActivity).isAccepted()
                                )
                            },
                        ) {
                            loadInterstitial()
                        }
                    }

                }
                // Status 3 is a failed attempt: the same OFF look as idle but with the failure
                // text, and after the first delivery it opens VpnFailActivity tagged "proxy.fail".
                3 -> {
                    showDialogPending = false
                    binding.vnStatusBg.setImageResource(DrawableIds.ic_main_status_off)
                    binding.vnStatusIcon.visibility = View.VISIBLE
                    binding.vnStatusProgressBar.visibility = View.GONE
                    binding.vnStatusText.text = "OFF"
                    binding.connectStatus.text = getString(StringIds.text_vpn_connect_fail)
                    binding.tips.text = "One Tap To Connect"

                    binding.proxyTips.clearAnimation()
                    binding.proxyTips.visibility = View.GONE
                    updateTimer()
                    if (statusReady) {
                        launchActivityWithAd(
                            true,
                            LoadingModel(
                                VpnFailActivity::class.java,
                                "Configuring Proxy..."
                            ),
                            ConfigActivity::class,
                            {
                                putExtra("TOCONNECT", true)
                                loadAd(
                                    "proxy.fail",
                                    ConsentGate.of(this@MainProxyActivity).isAccepted()
                                )
                            },
                        ) {
                            loadInterstitial()
                        }
                    }
                }
                else -> {
                    // Idle or unknown status; after the first delivery it also opens
                    // VpnFailActivity, tagged "proxy.off".
                    showDialogPending = false
                    binding.vnStatusBg.setImageResource(DrawableIds.ic_main_status_off)
                    binding.vnStatusIcon.visibility = View.VISIBLE
                    binding.vnStatusProgressBar.visibility = View.GONE
                    binding.vnStatusText.text = "OFF"
                    binding.connectStatus.text = getString(StringIds.text_vpn_connect_off)
                    binding.tips.text = "One Tap To Connect"

                    binding.proxyTips.clearAnimation()
                    binding.proxyTips.visibility = View.GONE
                    updateTimer()
                    if (statusReady) {
                        launchActivityWithAd(
                            true,
                            LoadingModel(
                                VpnFailActivity::class.java,
                                "Configuring Proxy..."
                            ),
                            ConfigActivity::class,
                            {
                                putExtra("TOCONNECT", true)
                                loadAd(
                                    "proxy.off",
                                    ConsentGate.of(this@MainProxyActivity).isAccepted()
                                )
                            },
                        ) {
                            loadInterstitial()
                        }
                    }
                }
            }
            // Set after the when, so only the very first delivery is display-only.
            statusReady = true
        }

        // Mode 1 is AUTO, 2 IKEV2 and 3 TCP; anything else, including null, is labelled UDP.
        viewModel.modeLive.observe(this) {
            when (it) {
                1 -> {
                    binding.protocolText.text = "AUTO"
                }
                2 -> {
                    binding.protocolText.text = "IKEV2"
                }
                3 -> {
                    binding.protocolText.text = "TCP\n(OpenVPN)"
                }
                else -> {
                    binding.protocolText.text = "UDP\n(OpenVPN)"
                }
            }
        }

        binding.protocolBtn.setOnDebouncedClick {
            if(viewModel.isConnecting){
                showToast("Connecting")
            }else{
                startPage(intentFor(ProtocolSelectActivity::class))
            }
        }

        binding.policyBtn.setOnDebouncedClick {
            if (viewModel.isConnecting) {
                showToast("Connecting")
            } else {
                startPage(
                    intentFor(TermsActivity::class)
                )
            }
        }

        binding.wifiBtn.setOnDebouncedClick {
            if(viewModel.isConnecting){
                showToast("Connecting")
            }else{
                startPage(intentFor(SpeedTestActivity::class))
            }
        }

        // From this button the boost screen needs an active connection; unlike the dialog path, it
        // passes no TOCONNECT extra and leaves showDialogPending alone.
        binding.connectUpBtn.setOnDebouncedClick {
            if(viewModel.isConnecting){
                showToast("Connecting")
            }else{
                if(viewModel.isConnected){
                    //跳转到状态界面
                    launchActivityWithAd(
                        true,
                        LoadingModel(VpnStatusActivity::class.java, "boosting..."),
                        ProxyBootsActivity::class,
                        {
                            putExtra("TOBOOSTER", true)
                            loadAd("proxy.boost", true)
                        },
                    ) {
                        binding.proxyTips.clearAnimation()
                        binding.proxyTips.visibility = View.GONE
                        loadInterstitial()
                    }
                }else{
                    showToast("You are not connected")
                }
            }
        }


        // Region quick connect: loads a server for the type code and reposts it on the
        // simple-connect bus, whose observer in onStartUp skips the interstitial and goes straight
        // to permission. A failed result shows nothing.
        binding.tapNrBtn.setOnDebouncedClick {
            if(viewModel.isConnecting){
                showToast("Connecting,wait...")
            }else{
                ServerRepository.getInstance(baseContext)
                    .loadServersByType("NA")
                    .observe(this@MainProxyActivity) { result ->
                        if (result.isSuccess) {
                            // getOrThrow cannot throw here because isSuccess was checked first.
                            val server = result.getOrThrow()
                            FlowBus.getOrCreateBus("KEY_EVENT_SERVER_SIMPLE_CONNECT")
                                .post(lifecycleScope, server)
                            showToast("Reconnecting,wait...")
                        }
                    }
            }
        }

        // Same flow as the "NA" button, with type "ER".
        binding.tapErBtn.setOnDebouncedClick {
            if(viewModel.isConnecting){
                showToast("Connecting,wait...")
            }else{
                ServerRepository.getInstance(baseContext)
                    .loadServersByType("ER")
                    .observe(this@MainProxyActivity) { result ->
                        if (result.isSuccess) {
                            val server = result.getOrThrow()
                            FlowBus.getOrCreateBus("KEY_EVENT_SERVER_SIMPLE_CONNECT")
                                .post(lifecycleScope, server)
                            showToast("Reconnecting,wait...")
                        }
                    }
            }
        }
        // Same flow as the "NA" button, with type "AS".
        binding.tapAsBtn.setOnDebouncedClick {
            if(viewModel.isConnecting){
                showToast("Connecting,wait...")
            }else{
                ServerRepository.getInstance(baseContext)
                    .loadServersByType("AS")
                    .observe(this@MainProxyActivity) { result ->
                        if (result.isSuccess) {
                            val server = result.getOrThrow()
                            FlowBus.getOrCreateBus("KEY_EVENT_SERVER_SIMPLE_CONNECT")
                                .post(lifecycleScope, server)
                            showToast("Reconnecting,wait...")
                        }
                    }
            }
        }

        // Exactly one of wifiBtn and connectUpBtn stays visible, chosen by consent.
        if (ConsentGate.of(this).isAccepted()) {
            binding.wifiBtn.visibility = View.GONE
        } else {
            binding.connectUpBtn.visibility = View.GONE
        }

        // Pairs with the first-tap handler on vnStatusLayout: the hint pulses until it has been
        // dismissed once.
        if (!ConsentGate.of(this).isAnimationShown()) {
            binding.vnFinger.visibility = View.VISIBLE
            binding.vnFinger.startAnimation(pulseAnimation)
        }
    }

    override fun getAdView(): AdmitAdView {
        return binding.nativeAdView
    }

    override fun getNativeAdView(): AdmitAdView {
        return binding.bannerAdView
    }


    override fun onAdHidden() {
        super.onAdHidden()

        // With consent accepted, each ad close event that passes canReshowDot reshows the
        // interstitial dot for that event's placement, with an empty callback. A new observer is
        // added each time onAdHidden runs.
        if (ConsentGate.of(this).isAccepted()) {
            FlowBus.with<AdConfig>("E_AD_CLOSE").observe(this) { adInfo: AdConfig ->
                if (canReshowDot(false, adInfo)) {
                    reshowInterDot(adInfo.placement) {}
                }
            }
        }
    }

    private fun onTipsAllow(dialog: DialogInterface, which: Int) {
        // Records consent and re-enters requestVpnPermission, which checks the gate again against
        // the updated ConsentGate state.
        ConsentGate.of(this).setConsented(true)
        requestVpnPermission()
    }

    private fun onTipsDeny(dialog: DialogInterface, which: Int) {
        // Denying changes no stored state, so the tips dialog returns on the next connect request
        // while the gate still fails.
        showToast(
            "To use the connect feature," +
                    "click the  connect button to re-allow VPN service permissions"
        )
    }
    private fun requestVpnPermission() {

        // Every connect path starts here. Order: consent dialog first, then the network check,
        // then VpnService.prepare, which returns an Intent while the user must still approve this
        // app as the VPN and null once approved, in which case the connection starts at once.
        if (!ConsentGate.of(this).isVpnRequested() && !ConsentGate.of(this).isAccepted()) {
            showTipsDialog()
        } else {
            if (!isNetworkAvailable(this)) {
                showLongToast("No available network")
            } else {
                val intent = VpnService.prepare(this)
                if (intent != null) {
                    // The native banner flag is off while the system dialog is up; the launcher
                    // callback turns it back on only on RESULT_OK.
                    runWithConfig { config, _ -> config.updateNativeBannerFlag(false) }
                    vpnPermissionLauncher.launch(intent)
                } else {
                    startVpnConnection()
                }
            }
        }
    }

    private fun showTipsDialog() {
        // Not cancelable, so the user must pick ALLOW or DENY.
        AlertDialog.Builder(this)
            .setTitle("Tips")
            .setMessage(getString(StringIds.app_vpn_tips))
            .setCancelable(false)
            .setPositiveButton("ALLOW") { dialog, which ->
                onTipsAllow(dialog, which)
            }
            .setNegativeButton("DENY") { dialog, which ->
                onTipsDeny(dialog, which)
            }.show()
    }

    /**
     * Runs only when VpnState.isRunning() returns true. A RemoteException from the remote call is caught and
     * handed to VpnState.logError instead of propagating out of the collector.
     */
    private fun stopVpnService() {
        if (VpnState.isRunning()) {
            // The engine is stopped before the remote service is disabled; while the binder is not
            // connected, the setEnabled call is skipped.
            VpnUtils.stop(baseContext)
            try {
                vpnService?.setEnabled(false)
            } catch (e: RemoteException) {
                VpnState.logError(e)
            }
        }
    }

    private fun startVpnConnection() {
        // Starting is handed to viewModel.scheduleRetry; the status changes come back through
        // statusLive.
        viewModel.scheduleRetry()
    }

    private fun stopVpnConnection() {
        // Disconnecting is handed to viewModel.onIdleTimeout; the UI waits for the statusLive
        // change.
        viewModel.onIdleTimeout()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if(viewModel.isConnecting){
            showToast("Connecting")
        }else{
            // Report item: when connected it opens VpnStatusActivity, otherwise VpnFailActivity,
            // so after a failed attempt the report shows the fail screen.
            if (item.itemId == LayoutIds2.action_report) {
                val reportPage =
                    if (viewModel.isConnected) VpnStatusActivity::class.java else VpnFailActivity::class.java
                launchActivityWithAd(
                    true,
                    LoadingModel(reportPage, "Scanning proxy..."),
                    ConfigActivity::class,
                    {
                        loadAd("proxy.report", ConsentGate.of(this@MainProxyActivity).isAccepted())
                    }) {
                    loadInterstitial()
                }
            }
        }
        // super is called on every path, including the refused one, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Stops the timer while hidden; onResume restarts it through updateTimer.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Bound in onCreate (observeTheme): the engine's binding ends with the screen.
        unbindService(serviceConnection)
    }

    override fun onResume() {
        super.onResume()

        // Restarts the clock from the current status.
        updateTimer()
        // The boost offer needs accepted consent, a pending connection success and none of the
        // four dialogs on screen. The flag is cleared before show, so one success yields at most
        // one offer.
        if (ConsentGate.of(this).isAccepted() && showDialogPending) {
            if (!upgradeDialog.isShowing() && !this.rattingDialog.isShowing() && !this.protectDialog.isShowing() && !this.boostDialog.isShowing) {
                showDialogPending = false; this.boostDialog.show()
            }
        }
    }


}
