/*
 * Runs a timed Wi-Fi scan screen with a five-second linear animator that drives the Lottie
 * animation and the progress text. 1.5 s after the animator starts, entries from a string array
 * are appended to the list one by one, 800 ms apart. When the animator ends, the text switches to
 * success, and 500 ms later the screen opens WifiInfoActivity once. All delayed work is posted to
 * one main-looper handler, which onDestroy clears along with the animator's listeners.
 */
package wang.tidy.wifi.linkbox.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import wang.tidy.wifi.toolx.libs.ArrayRes
import wang.tidy.wifi.toolx.libs.AdBaseActivity
import wang.tidy.wifi.toolx.libs.StatusBarHelper
import wang.tidy.wifi.toolx.libs.StringIds
import wang.tidy.wifi.toolx.libs.WifiAnalysisBinding
import wang.tidy.wifi.toolx.libs.WifiOptAdapter
import wang.tidy.wifi.toolx.libs.intentOf
import wang.tidy.wifi.toolx.libs.launchActivity

class WifiAnalysisActivity : AdBaseActivity() {
    /**
     * Guards beginScan so that the item chain starts at most once, even if onAnimationStart fires
     * again.
     */
    private var started = false
    override fun getBinding(): WifiAnalysisBinding {
        return binding
    }

    // Its own JVM name: the getter would clash with getBinding() above.
    @get:JvmName("lazyBinding")
    private val binding by lazy { WifiAnalysisBinding.inflate(layoutInflater) }
    private lateinit var lottieAnimationView: LottieAnimationView
    private lateinit var progressText: TextView
    private lateinit var optRecyclerView: RecyclerView
    /**
     * A lazily built mutable copy of the array resource; addNextItem consumes it from the front,
     * so each entry moves into optItems exactly once.
     */
    private val wifiItems by lazy { resources.getStringArray(ArrayRes.wifi_items).toMutableList() }
    /**
     * This list is shared with optAdapter, so every add here must be followed by a matching
     * notifyItemInserted.
     */
    private val optItems: MutableList<String> = mutableListOf()
    private lateinit var optAdapter: WifiOptAdapter
    private lateinit var progressAnimator: ValueAnimator
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Makes openWifiInfo launch at most once; nothing resets it.
     */
    private var canNavigate = true

    override fun onStartUp() {
        // progressAnimator is created in initListeners, which must have run before this.
        progressAnimator.start()
    }

    override fun initViews() {
        val toolbar = binding.linkboxToolbar
        val helper = StatusBarHelper
        helper.setTransparentStatusBar(this)
        helper.setPaddingTopEqualStatusBarHeight(this, toolbar)
        addBackHandler {}
    }

    override fun observeTheme(savedInstanceState: Bundle?) {
        runWithConfig { config, _ ->
            config.updateNativeBannerFlag(false)
        }
    }

    override fun initListeners() {
        // Initialize RecyclerView
        lottieAnimationView = binding.lottieAnimationView
        progressText = binding.progressText
        optRecyclerView = binding.wifiOptRecycler
        optRecyclerView.layoutManager = LinearLayoutManager(this@WifiAnalysisActivity, LinearLayoutManager.VERTICAL, false)
        optAdapter = WifiOptAdapter(this, optItems)
        optRecyclerView.adapter = optAdapter

        optRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // RecyclerView reads these offsets in pixels, so every item gets 14 raw pixels of
                // bottom gap regardless of screen density.
                outRect.bottom = 14
            }
        })

        // The value runs from 0 to 100 for the text, while the fraction (0 to 1) feeds the Lottie
        // progress.
        progressAnimator = ValueAnimator.ofFloat(0F, 100F).apply {
            duration = 5000
            interpolator = LinearInterpolator()
            addUpdateListener {
                // Update the progress text
                lottieAnimationView.progress = it.animatedFraction
                // During the first second (fraction up to 0.2) the text keeps its layout value;
                // for example, at 2500 ms the fraction is 0.5 and 50.0 is formatted into the
                // scanning string.
                if (it.animatedFraction > 0.2F) {
                    progressText.text = resources.getString(StringIds.opt_progress_scanning, it.animatedValue as Float)
                }
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Start to scan
                    handler.postDelayed({
                        beginScan()
                    }, 1500)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Scanning is complete
                    progressText.text = resources.getString(StringIds.opt_progress_success)
                    // This delay gives the success text 500 ms on screen before navigation.
                    handler.postDelayed({
                        openWifiInfo()
                    }, 500)
                }

                override fun onAnimationCancel(animation: Animator) {
                    // do nothing
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // do nothing
                }
            })
        }
    }

    override fun watchThemeChanges() {
        super.watchThemeChanges()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::lottieAnimationView.isInitialized) {
            lottieAnimationView.cancelAnimation()
            lottieAnimationView.clearAnimation()
        }
        if (this::progressAnimator.isInitialized) {
            // Cancel would fire onAnimationEnd, which opens the info from the destroyed screen.
            progressAnimator.removeAllListeners()
            progressAnimator.cancel()
        }
        // The delayed scan, item chain and info start must not run on the destroyed screen.
        handler.removeCallbacksAndMessages(null)
    }

    private fun beginScan() {
        // Because of the flag, a second call posts nothing more, so the chain is never duplicated.
        if (!started) {
            started = true
            addNextItem() // Start the recursive process
        }
    }

    private fun openWifiInfo() {
        //jump to next
        if (canNavigate) {
            canNavigate = false
            launchActivity(
                intentOf(this, WifiInfoActivity::class),
            ) {
                finish()
            }
        }
    }

    private fun addNextItem() {
        // On an empty list, removeFirstOrNull returns null, so nothing is inserted.
        wifiItems.removeFirstOrNull()?.let {
            optItems.add(it)
            // The new entry is always last, so its index is size − 1.
            optAdapter.notifyItemInserted(optItems.size - 1)
        }

        // if has more
        if (wifiItems.isNotEmpty()) {
            handler.postDelayed({
                addNextItem()
            }, 800)
        }
    }
}
