/*
 * Runs a timed loading screen: a 6-second linear ValueAnimator from 0 to 100 drives a Lottie
 * animation and a percentage label, while entries from a string array are added one at a time to a
 * RecyclerView. Shortly after the animator starts, an interstitial may pause both animations.
 * Either path then starts the item chain once through completeScan. When the animator ends, the
 * label shows a success text, and after 500 ms the activity named by the LoadingModel extra is
 * opened with the remaining extras before this screen finishes. All delayed steps go through one
 * main-thread handler.
 */
package wang.tidy.wifi.linkbox.ui

import wang.tidy.wifi.toolx.libs.getSerializableCompat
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
import wang.tidy.wifi.toolx.libs.ActivityBinding
import wang.tidy.wifi.toolx.libs.ArrayRes
import wang.tidy.wifi.toolx.libs.AdBaseActivity
import wang.tidy.wifi.toolx.libs.ConsentGate
import wang.tidy.wifi.toolx.libs.intentFor
import wang.tidy.wifi.toolx.libs.LoadingModel
import wang.tidy.wifi.toolx.libs.StatusBarHelper
import wang.tidy.wifi.toolx.libs.StringIds
import wang.tidy.wifi.toolx.libs.WifiOptAdapter
import wang.tidy.wifi.toolx.libs.popFirstOrNull
import wang.tidy.wifi.toolx.libs.startWithCallback

// 进度动画 + 逐条展示优化项 + 动画结束后跳转目标页.
class ProxyBootsActivity : AdBaseActivity() {
    /**
     * Read from the TOCONNECT extra in onPreCreate; when true, the interstitial check is skipped.
     */
    private var toConnect = false
    private lateinit var optAdapter:WifiOptAdapter
    private lateinit var optRecyclerView:RecyclerView
    private lateinit var lottieAnimationView: LottieAnimationView
    private lateinit var progressAnimator: ValueAnimator
    private lateinit var progressText: TextView
    /**
     * Set by completeScan so the item chain starts at most once per instance.
     */
    private var completed = false

    override fun onReady() {
        super.onReady()
        // Relies on initViews having already built progressAnimator.
        progressAnimator.start()
    }
    @get:JvmName("lazyBinding")
    private val binding by lazy { ActivityBinding.inflate(layoutInflater) }

    override fun getBinding(): ActivityBinding = binding

    override fun setupToolbar() {
        StatusBarHelper.apply {
            setTransparentStatusBar(this@ProxyBootsActivity)
            setPaddingTopEqualStatusBarHeight(this@ProxyBootsActivity,binding.linkboxToolbar)
        }
        addBackHandler {
        }
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        runWithConfig { config, _ -> config.setEnabled(false) }
        toConnect = intent.getBooleanExtra("TOCONNECT",false)
    }


    private val loadingModel by lazy {
        // Resolved lazily on first use in startTargetActivity; if the extra is absent or of
        // another type, the cast throws at that point.
        intent.getSerializableCompat(LoadingModel.KEY_LOADING, LoadingModel::class.java) as LoadingModel<*>
    }

    private val connectItems by lazy {
        // A mutable copy, because addNextOption consumes it from the front until it is empty.
        resources.getStringArray(ArrayRes.connect_items).toMutableList()
    }

    /**
     * The same list instance is handed to the adapter, so appending here and then notifying the
     * adapter is how rows appear.
     */
    private val optItems = mutableListOf<String>()

    override fun initViews() {
        lottieAnimationView = binding.lottieAnimationView
        progressText = binding.progressText
        optRecyclerView = binding.wifiOptRecycler
        optRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        optAdapter = WifiOptAdapter(this, optItems)
        optRecyclerView.adapter = optAdapter
        optRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Raw pixels, not dp, so the gap below each row changes with screen density.
                outRect.bottom = 14
            }
        })
        // animatedValue (0 to 100) is the percent shown in the label, and animatedFraction (0 to
        // 1) drives the Lottie progress.
        progressAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 6000
            interpolator = LinearInterpolator()
            addUpdateListener {
                updateProgressText(it)
            }
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        handler.postDelayed({
                            // The ad is shown only when connecting was not requested, an
                            // interstitial is ready and consent is enabled. Both animations stay
                            // paused until the callback, which resumes them whatever adShown is.
                            if (!toConnect && isInterstitialReady(null) && ConsentGate.get(this@ProxyBootsActivity).isEnabled()) {
                                binding.lottieAnimationView.pauseAnimation()
                                progressAnimator.pause()
                                showInterstitial(null) { adShown ->
                                    binding.lottieAnimationView.resumeAnimation()
                                    progressAnimator.resume()
                                    completeScan()
                                }
                            } else {
                                completeScan()
                            }
                        }, 500L)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Replaces the scanning percentage once the animator reaches 100.
                        progressText.text = resources.getString(StringIds.opt_progress_success)
                        handler.postDelayed({
                            startTargetActivity()
                        }, 500L)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                }
            )
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    private fun completeScan() {
        // Guards against the item chain being started twice, which would double the rows.
        if (completed) return
        completed = true
        addNextOption()
    }

    private fun updateProgressText(animation: ValueAnimator) {
        lottieAnimationView.progress = animation.animatedFraction
        // The label keeps its layout text for the first 20 percent, which is 1.2 s of the 6 s. At
        // fraction 0.5 the value passed to the format is 50.0.
        if (animation.animatedFraction > 0.2f) {
            progressText.text = resources.getString(
                StringIds.opt_progress_scanning,
                animation.animatedValue as Float
            )
        }
    }

    private fun addNextOption() {
        // Removes and returns the head, or null once every entry has been used.
        val itemText = connectItems.popFirstOrNull()
        if (itemText != null) {
            optItems.add(itemText)
            optAdapter.notifyItemInserted(optItems.size - 1)
        }

        // Each further entry follows 800 ms after the previous one. With 5 entries, the last row
        // appears 3.2 s after the first, independent of the progress animator.
        if (connectItems.isNotEmpty()) {
            handler.postDelayed({ postAddOption() }, 500L + 300L)
        }
    }

    private fun postAddOption() {
        addNextOption()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::lottieAnimationView.isInitialized) {
            lottieAnimationView.cancelAnimation()
            lottieAnimationView.clearAnimation()
        }
        if (::progressAnimator.isInitialized) {
            // Cancel would fire onAnimationEnd, which opens the target from the destroyed screen.
            progressAnimator.removeAllListeners()
            progressAnimator.cancel()
        }
        // The delayed ad check, target start and item chain must not run on the destroyed screen.
        handler.removeCallbacksAndMessages(null)
    }

    private fun startTargetActivity() {
        // Lets only the first call launch the target, even if the end callback runs more than
        // once.
        if (canLaunch) {
            canLaunch = false
            val targetIntent = intentFor(loadingModel.targetActivity.kotlin)
            // The loading model is stripped from the forwarded extras, so the target gets the
            // other extras, such as TOCONNECT, but not the model.
            intent.extras?.let {
                it.remove(LoadingModel.KEY_LOADING)
                targetIntent.putExtras(it)
            }
            // This screen finishes only in the callback after the target has been started.
            startWithCallback(targetIntent) {
                finish()
            }
        }
    }

    private var canLaunch = true

}
