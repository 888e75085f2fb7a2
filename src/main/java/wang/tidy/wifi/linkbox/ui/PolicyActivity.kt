/*
 * Presents the policy and gates the app on the user's answer. Agreeing stores consent through
 * ConsentGate, opens SplashActivity and finishes this screen. Disagreeing finishes and ends the
 * process. Links in the policy text are replaced with spans that draw without an underline and
 * open TermsActivity when tapped.
 */
package wang.tidy.wifi.linkbox.ui

import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import wang.tidy.wifi.toolx.libs.ActivityPolicyBinding
import wang.tidy.wifi.toolx.libs.BaseActivity
import wang.tidy.wifi.toolx.libs.StatusBarHelper
import wang.tidy.wifi.toolx.libs.ConsentGate
import wang.tidy.wifi.toolx.libs.intentFor
import wang.tidy.wifi.toolx.libs.setOnSingleClick
import wang.tidy.wifi.toolx.libs.startPage
import kotlin.system.exitProcess

class PolicyActivity : BaseActivity() {
    /**
     * Renaming the getter keeps the delegated property's generated JVM getter from clashing with
     * the getBinding() override below.
     */
    @get:JvmName("lazyBinding")
    private val binding: ActivityPolicyBinding by lazy {
        ActivityPolicyBinding.inflate(layoutInflater)
    }


    override fun initWindow() {
        StatusBarHelper.setTransparentStatusBar(this)

        binding.disagreeGo.setOnClickListener {
            finish()
            // Ends the whole process with status 0 right after finishing.
            exitProcess(0)
        }
    }


    override fun initViews() {
        val agreeGo = binding.agreeGo
        agreeGo.setOnSingleClick {
            // Consent is saved before the splash page is started.
            ConsentGate.get(this).setPolicyAgreed(true)
            startPage(intentFor(
                (SplashActivity::class)
            )) {
                finish()
            }
        }


        val policyText = binding.policyText

        // 让链接可点击
        policyText.movementMethod = LinkMovementMethod.getInstance()

        // 处理文本中的URL Span，去掉下划线
        val spannableText = policyText.text
        // Only spannable text can hold URL spans to replace, so plain text is left as is.
        if (spannableText is Spannable) {
            val spans = spannableText.getSpans(
                0, spannableText.length, URLSpan::class.java
            )

            for (span in spans!!) {
                val start = spannableText.getSpanStart(span)
                val end = spannableText.getSpanEnd(span)
                // The old span is removed and the new one is set over the same start and end, so
                // each link keeps its exact range.
                spannableText.removeSpan(span)

                // 创建一个新的Span以确保没有添加下划线
                val newSpan = NoLineUrlSpan(span.url)
                spannableText.setSpan(newSpan, start, end, 0)
            }
        }
    }

    // 定义一个自定义的URLSpan来移除下划线
    private inner class NoLineUrlSpan(linkText: String) : URLSpan(linkText) {
        /**
         * The span's URL is ignored: every link in the policy text opens TermsActivity.
         */
        override fun onClick(widget: View) {
            this@PolicyActivity.startPage(this@PolicyActivity.intentFor(
                (TermsActivity::class)
            ))
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the link colour and underline; the next line turns the underline back
            // off and keeps the colour.
            super.updateDrawState(ds) // 调用super方法

            // 设置文本样式，去掉下划线
            ds.isUnderlineText = false
        }
    }

    override fun getBinding(): ActivityPolicyBinding {
        return binding
    }
}
