/*
 * Shows a loading screen whose progress bar animates from 4 to 100, then opens the page named by
 * the LoadingModel in the intent and closes itself. The model supplies the label text, the base
 * duration and the target class. Other intent extras are forwarded to the target page. onDestroy
 * detaches and cancels the animator so a screen torn down early does not navigate.
 */
package wang.tidy.wifi.linkbox.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import wang.tidy.wifi.toolx.libs.ConfigActivityBinding
import wang.tidy.wifi.toolx.libs.AdBaseActivity
import wang.tidy.wifi.toolx.libs.LoadingModel
import wang.tidy.wifi.toolx.libs.StatusBarHelper
import wang.tidy.wifi.toolx.libs.getSerializableCompat
import wang.tidy.wifi.toolx.libs.intentFor
import wang.tidy.wifi.toolx.libs.startPage
import kotlin.random.Random

//* 动画加载页：进度动画结束后跳转到目标页面
class ConfigActivity : AdBaseActivity() {
    private lateinit var progressAnimator: ValueAnimator

    private val binding: ConfigActivityBinding by lazy {
        ConfigActivityBinding.inflate(layoutInflater)
    }
    private val loadingModel: LoadingModel<*> by lazy {
        // Read on first use; if the extra is missing the non-null cast throws, so the intent must
        // carry it before startProgressAnimation runs.
        intent.getSerializableCompat(LoadingModel.KEY_LOADING, LoadingModel::class.java) as LoadingModel<*>
    }


    override fun setUpWindow() {
        StatusBarHelper.setTransparentStatusBar(this)

        addBackHandler {}
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)

        runWithConfig { config, _ ->
            config.setEnabled(false)
        }
    }

    override fun getViewBinding(): ConfigActivityBinding {
        return binding
    }

    override fun startProgressAnimation() {
        binding.loadTextView.text = loadingModel.text
        // Starts at 4 rather than 0 so the bar already shows some fill when the animation begins.
        progressAnimator = ValueAnimator.ofInt(4, 100).apply {
            // The random range is inclusive: a timeMillis of 2000 gives a duration between 2000
            // and 2800 ms.
            duration =
                loadingModel.timeMillis + (0..800).random(Random.Default)
            // A factor above 1 makes the bar fill quickly at first and slow down towards 100.
            interpolator = DecelerateInterpolator(1.3f)
            addUpdateListener {
                // animatedValue is an Int because the animator was built with ofInt.
                binding.progressBarView.progress = it.animatedValue as Int
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    this@ConfigActivity.startPage(
                        this@ConfigActivity.intentFor(
                            (loadingModel.targetActivity.kotlin)
                        ).apply {
                            // Here intent is this screen's intent. The loading model is removed
                            // from its extras bundle and the rest is copied onto the new intent.
                            // With no extras, nothing is forwarded.
                            intent.extras?.apply {
                                remove(LoadingModel.KEY_LOADING)
                                putExtras(this)
                            }

                        }
                    ) {
                        finish()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard is needed because the animator is only assigned once startProgressAnimation
        // runs.
        if (::progressAnimator.isInitialized) {
            // Removed first: cancel would fire onAnimationEnd, which opens the target page.
            progressAnimator.removeAllListeners()
            progressAnimator.cancel()
        }
    }
}
