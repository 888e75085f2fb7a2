/*
 * Shows a consent screen that, on startup, chooses between an entry layout and a request layout
 * from ConsentManager's state, then follows the consent flow through the CmpListener callbacks.
 * The activity attaches itself to ConsentManager in initListeners and detaches in onDestroy, and
 * most callbacks return early once it is finishing or destroyed. Calls that may show consent UI
 * wait in withResumed until the activity is resumed. Errors either go straight on or open a
 * TipsDialogFragment offering retry, process exit or entry. Going on always passes through
 * launchSplashOrFinish, which starts the class given to start(), if any, and then finishes.
 */
package wang.tidy.moba.cmp.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch
import wang.tidy.wifi.toolx.libs.BaseActivity
import wang.tidy.wifi.toolx.libs.CmpListener
import wang.tidy.wifi.toolx.libs.CmpType
import wang.tidy.wifi.toolx.libs.ConsentManager
import wang.tidy.wifi.toolx.libs.Logger
import wang.tidy.wifi.toolx.libs.StatusBarHelper
import wang.tidy.wifi.toolx.libs.TipsListener
import wang.tidy.wifi.toolx.libs.UmpRequestBinding
import wang.tidy.wifi.toolx.libs.setGone
import wang.tidy.wifi.toolx.libs.setInvisible
import wang.tidy.wifi.toolx.libs.setOnDebouncedClick
import wang.tidy.wifi.toolx.libs.setOnDebouncedClickListener
import wang.tidy.wifi.toolx.libs.setVisible
import kotlin.system.exitProcess

/**
 * UMP 合规请求页（Request CMP）:
 * 1. 根据 [ConsentManager] 的状态切换入口布局与请求布局的显示隐藏
 * 2. 请求失败时弹出提示弹窗，可重试、退出或直接进入
 * 3. 进入时打开传入的 Splash 页面，没有则直接关闭
 */
class UmpRequestActivity : BaseActivity(), CmpListener {

    private val binding by lazy { UmpRequestBinding.inflate(layoutInflater) }
    /**
     * Main-looper handler used only to post the exit; onDestroy clears its queue, so an exit still
     * pending at destruction is dropped.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Read lazily from the extra that start() puts in the intent; it is null when the activity is
     * launched another way, and launchSplashOrFinish then only finishes.
     */
    private val splashClass: Class<*>? by lazy {
        intent.getSerializableExtra("KEY_SPLASH_CLASS") as Class<*>?
    }


    /**
     * Branch order matters: finished consent is tested first, then required consent info, then a
     * pending CMP resume; the entry layout shows only when none of these holds.
     */
    override fun onStartUp() {
        if (ConsentManager.isConsentDone()) {
            //  隐藏 entryLayout，显示 requestLayout
            binding.entryLayout.setGone()
            binding.requestLayout.setVisible()

            //  合规检查已完成
            ConsentManager.getInstance()?.onConsentDone(this)

        } else if (ConsentManager.isShowConsentInfoRequired()){
            binding.entryLayout.setGone()
            binding.requestLayout.setVisible()

            Logger.error("CmpRequestActivity.onInitEvent[isShowConsentInfoRequired]:  请检查，存在异常")
            // Waits until RESUMED before resuming consent; if the activity is destroyed first,
            // lifecycleScope cancels the coroutine and nothing runs.
            lifecycleScope.launch {
                withResumed {
                    ConsentManager.getInstance()?.resumeConsent(this@UmpRequestActivity)
                }
            }
        }else if (ConsentManager.isResumeCmpRequired()) {
            //  隐藏 entryLayout，显示 requestLayout
            binding.entryLayout.setGone()
            binding.requestLayout.setVisible()
            lifecycleScope.launch {
                withResumed {
                    ConsentManager.getInstance()?.resumeCmp(this@UmpRequestActivity)
                }
            }
        } else {
            //  隐藏RequestLayout
            binding.entryLayout.setVisible()
            binding.requestLayout.setGone()
        }
    }


    override fun initViews() {
        setSupportActionBar(binding.privacyToolbar)
        StatusBarHelper
            .setDarkStatusBar(this, !isFrontActivity())

        addBackHandler { }

        binding.privacyToolbar.setInvisible()

        binding.privacyToolbar.setOnDebouncedClickListener {

        }
    }

    override fun observeTheme(savedInstanceState: Bundle?) {
        super.observeTheme(savedInstanceState)
        binding.root.also { setContentView(it) }
    }

    override fun initListeners() {

        // Paired with detachActivity in onDestroy, so ConsentManager stops calling back once this
        // activity is gone.
        ConsentManager.getInstance()?.attachActivity(this)

        // Uses the app's own icon, looked up by its package name.
        binding.consentIcon.setImageDrawable(packageManager.getApplicationIcon(packageName))

        binding.entryButton.setOnDebouncedClick { launchSplashOrFinish() }
    }

    override fun onConsentInfoUpdated() {
        //  若 Activity/Fragment 被销毁，直接丢弃回调，不访问视图
        if (isFinishing || isDestroyed) return
        binding.privacyToolbar.setInvisible()
    }


    override fun onFormDismissed() {
    }

    override fun onConsentStatusChecked() {
        if (isFinishing || isDestroyed) {
            return
        }

        // 如果是常规处理那么直接隐藏了
        if (CmpType.CMP_TYPE_DEFAULT == ConsentManager.getInstance()?.getConsentType()) {
            binding.entryLayout.setVisible()
            binding.requestLayout.setGone()

        } else {
            lifecycleScope.launch {
                withResumed {
                    ConsentManager.getInstance()?.resumeConsent(this@UmpRequestActivity)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        ConsentManager.getInstance()?.detachActivity(this)
        // Removes every pending post, including an exit queued by the dialog's onExit.
        handler.removeCallbacksAndMessages(null)
    }


    override fun onConsentError(shouldExit: Boolean, message: String?) {
        if (isFinishing || isDestroyed) return
        // With shouldExit true no dialog is shown; the flow moves on to the splash screen or
        // finishes.
        if (shouldExit) {
            launchSplashOrFinish()
            return
        }

        val dialog = TipsDialogFragment.newInstance(TipsDialogFragment.defaultType)
        //  动作回调时执行
        dialog.setListener(object : TipsListener {
            override fun onRetry() {
                binding.entryLayout.setGone()
                binding.requestLayout.setVisible()

                lifecycleScope.launch {
                    withResumed {
                        ConsentManager.getInstance()?.resumeConsent(this@UmpRequestActivity)
                    }
                }
            }

            override fun onExit() {
                binding.entryLayout.setGone()
                binding.requestLayout.setGone()
                // Posted so that finish and exitProcess run after the dialog callback returns;
                // exit code 0 ends the whole process, not just this screen.
                handler.post {
                    this@UmpRequestActivity.finish()
                    exitProcess(0)
                }
            }

            override fun onEntry() {
                // 直接进入应用
                launchSplashOrFinish()
            }

        })

        //  页面处于 RESUMED 时再展示弹窗
        lifecycleScope.launch {
            // The dialog is shown only once the activity is resumed; a coroutine still waiting at
            // destruction is cancelled, so the dialog never appears.
            withResumed {
                dialog.show(
                    supportFragmentManager,
                    "ErrorRequestCmpDialog"
                )
            }
        }
    }

    // ─────────────── 进入 Splash 页面，没有则直接关闭 ───────────────
    private fun launchSplashOrFinish() {
        // For example, start(ctx, SplashActivity::class.java) opens SplashActivity and then closes
        // this screen; with no class, only finish() runs.
        splashClass?.let {
            startActivity(
                Intent(this, it)
            )
            finish()
        } ?: kotlin.run {
            finish()
        }
    }

    companion object {
        /**
         * Opens the consent request screen, which goes on to splashClass when it is done.
         */
        @JvmStatic
        fun start(context: Context, splashClass: Class<*>) {
            // Class is Serializable, so it travels as an extra and is read back with
            // getSerializableExtra in splashClass.
            context.startActivity(Intent(context, UmpRequestActivity::class.java).putExtra("KEY_SPLASH_CLASS", splashClass))
        }
    }
}
