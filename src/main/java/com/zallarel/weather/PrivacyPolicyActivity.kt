/*
 * Shows the privacy consent screen, records first-launch values in FFCache and routes the user
 * once they accept. initView builds the body text from a string resource and turns each bracketed
 * document title in it into a coloured, clickable span that opens WebActivity. It runs again
 * whenever cancelCnt changes, which swaps between the first notice and the follow-up notice.
 * initAction makes confirm open the guide or the location guide. Cancel is a two-step refusal: the
 * first tap shows the follow-up notice, and the second tap resets the screen and sends the task to
 * the background.
 */
package com.zallarel.weather

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import com.norlevio.ffutils.cache.FFCache
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.city.LocationGuideActivity
import com.zallarel.weather.databinding.ActivityPrivacyPolicyBinding
import com.zallarel.weather.guide.GuideActivity
import com.zallarel.weather.guide.GuideManager
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.webview.WebActivity

class PrivacyPolicyActivity : BaseStatisticsActivity() {
    private lateinit var binding: ActivityPrivacyPolicyBinding
    /**
     * Counts refusal taps since the last reset and is only ever 0 or 1 between taps, which selects
     * the text variant in initView.
     */
    private var cancelCnt = 0
    private val TAG: String = PrivacyPolicyActivity::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
        initAction()
        // These values are written again on every creation of this screen, so the launch count is
        // reset to 1 and the date is stored as yyyy-MM-dd text.
        FFCache.cacheIn("key_need_remind_launch", true, true)
        FFCache.cacheIn("key_launch_times", 1, true)
        FFCache.cacheIn(
            "key_last_open_date",
            DateUtil.stampToDate("yyyy-MM-dd", System.currentTimeMillis()),
            true
        )
    }

    fun initView() {
        // A count of 0 gives the first notice without the icon, and any other value gives the
        // follow-up notice with the icon; each call also logs a show event.
        val content = if (cancelCnt == 0) {
            FWStatisticsManager.getInstance().onShowEvent(this, "privacy_agreement_show")
            binding.title.text = ResourceProvider.getString(this, R.string.policy_title)
            binding.icon.visibility = View.GONE
            ResourceProvider.getString(this, R.string.policy_tips)
        } else {
            FWStatisticsManager.getInstance().onShowEvent(this, "privacy_kindly_show")
            binding.title.text = ResourceProvider.getString(this, R.string.kind_notice)
            binding.icon.visibility = View.VISIBLE
            ResourceProvider.getString(this, R.string.policy_tips2)
        }
        val spanString = SpannableString(content)
        val foregroundColorSpan =
            ForegroundColorSpan(ResourceProvider.getColor(this, R.color.button_bg_color))
        var idx = 0
        var start: Int
        // Finds every occurrence of the title, not just the first. indexOf ignores case here and
        // returns -1 once no match is left, which ends the loop.
        while (idx >= 0) {
            val policy = "《呱呱天气个人信息保护政策》"
            start = content.indexOf(policy, idx, true)
            Logger.i(TAG, "--->start: $start")
            if (start < 0) {
                break
            }
            val span: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Logger.i(TAG, "--->onPolicyClicked");
                    startActivity(Intent(this@PrivacyPolicyActivity, WebActivity::class.java).apply {
                        putExtra("title", "隐私政策");
                        putExtra("url", "https://m.weather-app.example/#/docs/privacy-policy");
                    })

                }

                // Draws the link in the button colour with no underline and clears any shader, so
                // it matches the colour span set on the same range.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color =
                        ResourceProvider.getColor(this@PrivacyPolicyActivity, R.color.button_bg_color)
                    ds.isUnderlineText = false
                    ds.shader = null
                }
            }
            // Moves the search start past the current match, for example a match at 10 with the
            // 14-character title gives a span from 10 to 24 and the next search begins at 24.
            idx = (start + policy.length)
            spanString.apply {
                setSpan(span, start, idx, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(foregroundColorSpan, start, idx, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        idx = 0
        while (idx >= 0) {
            val agreement = "《用户协议》"
            start = content.indexOf(agreement, idx, true)
            if (start < 0) {
                break
            }
            val span: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Logger.i(TAG, "--->onAgreementClicked");
                    startActivity(Intent(this@PrivacyPolicyActivity, WebActivity::class.java).apply {
                        putExtra("title", "服务协议");
                        putExtra("url", "https://m.weather-app.example/#/docs/service-aggrement");
                    })
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color =
                        ResourceProvider.getColor(this@PrivacyPolicyActivity, R.color.button_bg_color)
                    ds.isUnderlineText = false
                }
            }
            val end = start + agreement.length
            spanString.apply {
                setSpan(foregroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            idx = start + 14
        }
        // Sets the background drawn behind a link while it is pressed to the white_transparent
        // colour.
        binding.content.highlightColor =
            ResourceProvider.getColor(this, R.color.white_transparent)
        binding.content.text = spanString
        // ClickableSpan.onClick only fires on taps when the TextView has a LinkMovementMethod.
        binding.content.movementMethod =
            LinkMovementMethod.getInstance()
    }

    fun initAction() {
        binding.confirm.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(this, "privacy_clicked", "1")
            FFCache.cacheIn("key_open_notification_stamp", System.currentTimeMillis(), true)
            // Opens GuideActivity when checkGuide is true and LocationGuideActivity otherwise.
            // finish then removes this screen, so Back cannot return to it.
            if (GuideManager.getInstance().checkGuide()) {
                startActivity(
                    Intent(
                        this@PrivacyPolicyActivity,
                        GuideActivity::class.java
                    )
                )
            } else {
                startActivity(
                    Intent(
                        this@PrivacyPolicyActivity,
                        LocationGuideActivity::class.java
                    )
                )
            }
            finish()
        }
        binding.cancel.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(this, "privacy_clicked", "0")
            // On the first tap the count becomes 1: the follow-up notice is shown and the button
            // reads quit. On the second tap the count becomes 2, so it resets to 0, the first
            // notice and the disagree label return, and the app is backgrounded.
            if (++cancelCnt <= 1) {
                initView()
                binding.cancel.setText(R.string.quit)
            } else {
                cancelCnt = 0
                initView()
                binding.cancel.setText(R.string.disagree)
                killSelf()
            }
        }
    }

    /**
     * Logs the exit and moves the task to the back without finishing this activity. With false as
     * its argument, moveTaskToBack only acts when this activity is the root of its task.
     */
    fun killSelf() {
        FWStatisticsManager.getInstance().onClickEvent(this, "policy_disagree_exit", "0")
        FWStatisticsManager.getInstance().onBackground()
        moveTaskToBack(false)
    }
}
