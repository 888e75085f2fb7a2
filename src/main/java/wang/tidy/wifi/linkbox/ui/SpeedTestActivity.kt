/*
 * Runs a download test and then an upload test against a speed-test server while an 18-second
 * progress bar plays, then opens the results screen with both rates. Starting the animator
 * schedules the download; the download's completion callback starts the upload. The end of the
 * animation stops any running test and navigates, whether or not the tests finished. Test
 * callbacks post their view updates through the main-looper handler and share the rate, error and
 * navigation flags with the animator's listeners. setupSpeedTest must assign the animator before
 * onReady starts it.
 */
package wang.tidy.wifi.linkbox.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.SpeedTestSocket
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.model.SpeedTestError
import fr.bmartel.speedtest.model.SpeedTestMode
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import wang.tidy.wifi.toolx.libs.AdBaseActivity
import wang.tidy.wifi.toolx.libs.Logger
import wang.tidy.wifi.toolx.libs.SpeedTestBinding
import wang.tidy.wifi.toolx.libs.StatusBarHelper
import wang.tidy.wifi.toolx.libs.intentOf
import wang.tidy.wifi.toolx.libs.launchActivity

class SpeedTestActivity : AdBaseActivity() {


    /**
     * Assigned in setupSpeedTest; onDestroy checks isInitialized because the activity can be
     * destroyed before that assignment.
     */
    lateinit var animator: ValueAnimator

    private var lottieView: LottieAnimationView? = null
    /**
     * Rates in MB/s with two decimals. They stay 0 when that test never completes, and that 0 is
     * what the results screen receives.
     */
    private var downloadRate = 0f
    private var uploadRate = 0f
    private var startTime = 0L

    override fun getBinding(): SpeedTestBinding {
        return binding
    }

    // Its own JVM name: the getter would clash with getBinding() above.
    @get:JvmName("lazyBinding")
    private val binding by lazy {
        SpeedTestBinding.inflate(
            layoutInflater
        )
    }

    private val handler = Handler(Looper.getMainLooper())

    private val speedTester = SpeedTestSocket()
    // The test server, "linkbox.speedtest.host" when set, else the code's host.
    private val speedTestHost = System.getProperty("linkbox.speedtest.host", "https://ipv4.k-net.testdebit.info")
    /**
     * Set by the test's onError and read by the progress-bar update listener to end the run early.
     */
    private var errored = false
    /**
     * Makes openResults one-shot, so a second animation end cannot launch the results screen
     * twice.
     */
    private var canNavigate = true

    /**
     * Passes both rates as Float extras, then finishes this screen once the launch callback runs.
     */
    private fun openResults() {
        if (canNavigate) {
            canNavigate = false
            val intent = intentOf(this, WifiSpeedActivity::class)
            intent.putExtra("UPLOAD", uploadRate)
            intent.putExtra("DOWNLOAD", downloadRate)
            launchActivity(intent) { finish() }
        }
    }

    private fun startDownloadTest() {
        handler.post {
            binding.progressStatusText.text = "Download speed testing...";
        }
        // Downloads a 50M file from the host, with 7000 capping the run and 1000 setting the
        // report interval, both in milliseconds.
        speedTester.startFixedDownload(
            "$speedTestHost/50M.iso",
            7000,
            1000
        )
    }

    private fun startUploadTest() {
        handler.post {
            binding.progressStatusText.text = "Upload speed testing...";
        }
        speedTester.startUpload(
            speedTestHost,
            10000000,
            7000
        )
    }

    /**
     * Starting the animator fires onAnimationStart, which begins the whole test chain.
     */
    override fun onReady() {
        super.onReady()
        animator.start()
    }

    override fun setupToolbar() {
        val toolbar = binding.linkboxToolbar
        val helper = StatusBarHelper
        helper.setTransparentStatusBar(this)
        helper.setPaddingTopEqualStatusBarHeight(this, toolbar)
        addBackHandler { }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        runWithConfig { config, _ ->
            config.updateNativeBannerFlag(false)
        }
        super.initPage(savedInstanceState)
    }

    override fun setupSpeedTest() {
        // Counts from 4 to 100 linearly over 18000 ms, about 187.5 ms per step. For example, at
        // fraction 0.4 (7.2 s) the bar shows 4 + 0.4 × 96 ≈ 42.
        animator =
            ValueAnimator.ofInt(
                4,
                100
            ).apply {
                duration = 18000
                interpolator =
                    LinearInterpolator()
                addUpdateListener { animation: ValueAnimator ->
                    val progressBar = binding.progressBar
                    progressBar.progress = animation.animatedValue as Int
                    // after a failed test, finish early once 40% of the bar has passed
                    if (animation.animatedFraction > 0.4 && errored) {
                        if (isRunning) {
                            // Cancelling also fires onAnimationEnd, so a failed test reaches the
                            // results screen through the same path as a normal finish.
                            animator.cancel()
                        }

                    }
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        startTime = System.currentTimeMillis()
                        // Waits 500 ms after the bar starts, then starts the download in an IO
                        // coroutine rather than on the main thread.
                        handler.postDelayed({
                            lifecycleScope.launch(Dispatchers.IO) {
                                startDownloadTest()
                            }
                        }, 500)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Drops queued view updates and the delayed download start if it has not
                        // run yet, so no new test begins after the end.
                        handler.removeCallbacksAndMessages(null)
                        lifecycleScope.launch(Dispatchers.IO) {
                            speedTester.forceStopTask()
                        }
                        openResults()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }



                })
            }
        lottieView = binding.lottieAnimationView

        this.speedTester.addSpeedTestListener(object : ISpeedTestListener {
            override fun onCompletion(report: SpeedTestReport) {
                // transferRateOctet is in bytes per second and is divided by 1048576 and rounded
                // half-up to two places. For example, 5,242,880 B/s gives 5.00 MB/s and an
                // animation progress of 0.05, so 100 MB/s would fill the Lottie view.
                val rate =
                    report.transferRateOctet.divide(
                        BigDecimal(1048576), 2,
                        BigDecimal.ROUND_HALF_UP
                    )
                        .toFloat()
                val progress = rate / 100f

                Logger.log("[PROGRESS] rate in MB/s   : $rate , progress：$progress")
                if (SpeedTestMode.DOWNLOAD == report.speedTestMode) {
                    downloadRate = rate
                    handler.post {
                        binding.lottieAnimationView.progress = progress
                        binding.downloadSpeedText.text = "$rate MB/s"
                    }
                    // The upload runs only after a completed download; after the upload completes
                    // nothing else starts, and the screen waits for the animation to end.
                    startUploadTest()
                } else if (SpeedTestMode.UPLOAD == report.speedTestMode) {
                    uploadRate = rate
                    handler.post {
                        binding.lottieAnimationView.progress = progress
                        binding.uploadSpeedText.text = "$rate MB/s"
                    }
                }
            }

            // Gives the same live readout during a run, using the same conversion as onCompletion.
            override fun onProgress(percent: Float, report: SpeedTestReport) {
                val rate =
                    report.transferRateOctet.divide(
                        BigDecimal(1048576), 2,
                        BigDecimal.ROUND_HALF_UP
                    )
                        .toFloat()
                val progress = rate / 100f

                Logger.log("[PROGRESS] ${SpeedTestMode.DOWNLOAD} rate in MB/s   : $rate , progress：$progress")
                if (SpeedTestMode.DOWNLOAD == report.speedTestMode) {
                    handler.post {
                        binding.lottieAnimationView.progress = progress
                        binding.downloadSpeedText.text = "$rate MB/s"
                    }
                } else if (SpeedTestMode.UPLOAD == report.speedTestMode) {
                    handler.post {
                        binding.lottieAnimationView.progress = progress
                        binding.uploadSpeedText.text = "$rate MB/s"
                    }
                }
            }

            // Stops the task and flags the failure; the results still open, either when the bar
            // passes 40% or at its natural end.
            override fun onError(speedTestError: SpeedTestError, errorMessage: String) {
                speedTester.forceStopTask()
                errored = true
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the Lottie view so it does not keep animating after the screen is gone.
        lottieView?.cancelAnimation()
        lottieView?.clearAnimation()
        if (::animator.isInitialized) {
            // Removed first: cancel would fire onAnimationEnd, which opens the results.
            animator.removeAllListeners()
            animator.cancel()
        }
        // The pending download start and view updates must not run on the destroyed screen.
        handler.removeCallbacksAndMessages(null)
        // Ends any transfer still running, since the listener would otherwise keep posting updates
        // for views that no longer exist.
        speedTester.forceStopTask()
    }
}
