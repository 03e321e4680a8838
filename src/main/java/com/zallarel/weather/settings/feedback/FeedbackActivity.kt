/*
 * Collects feedback text, an optional contact and the pictures held by FeedbackPictureAdapter,
 * then sends them with FeedbackRequest. initView wires the back button, a running character count
 * and the submit button. submit refuses blank text, shows the loading dialog and sends the
 * request. Both outcomes post to the UI thread before closing the dialog. Success shows thanks and
 * finishes; an error shows the returned message and leaves the form open for another try.
 */
package com.zallarel.weather.settings.feedback

import androidx.core.widget.doAfterTextChanged
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.databinding.ActivityFeedbackBinding
import com.zallarel.weather.http.HttpCallback

/**
 * Feedback: a text, an optional contact and up to five pictures, sent by FeedbackRequest.
 */
class FeedbackActivity : BaseVMActivity<ActivityFeedbackBinding, BaseViewModel>() {

    private lateinit var adapter: FeedbackPictureAdapter

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).statusBarDarkFont(true).statusBarColor(R.color.white).init()
    }

    override fun initView() {
        adapter = FeedbackPictureAdapter(this)
        mBinding.run {
            titleBar.goBack.setOnClickListener { finish() }
            titleBar.title.text = "意见反馈"
            picsGrid.adapter = adapter
            editLength.text = "0/200"
            // Counts the edited text's characters, so 12 typed characters show 12/200, and null
            // text counts as 0. The 200 is written here in both places.
            content.doAfterTextChanged { editLength.text = "${it?.length ?: 0}/200" }
            submit.setOnClickListener { submit() }
        }
    }

    private fun submit() {
        // Trimmed, so a text of only spaces counts as empty and is refused.
        val text = mBinding.content.text.toString().trim()
        if (text.isEmpty()) {
            showToast("请填写反馈内容")
            return
        }
        loadingDialog?.show()
        // The contact is sent even when it is empty after trimming. The pictures are copied into a
        // new array at send time.
        FeedbackRequest(text, mBinding.contact.text.toString().trim(), adapter.pics.toTypedArray())
            .send(object : HttpCallback<Any> {
                override fun onResponse(response: Any) {
                    runOnUiThread {
                        loadingDialog?.quit()
                        showToast("提交成功，感谢您的反馈")
                        finish()
                    }
                }

                override fun onError(code: Int, msg: String) {
                    runOnUiThread {
                        loadingDialog?.quit()
                        showToast(msg)
                    }
                }
            })
    }

    override fun initObserver() {
    }

    override fun initData() {
    }
}
