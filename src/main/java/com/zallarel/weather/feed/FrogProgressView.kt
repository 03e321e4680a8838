package com.zallarel.weather.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zallarel.weather.databinding.ViewFrogProgressBinding

/**
 * The member's remaining time: a FrogProgressBar and the text under it.
 */
class FrogProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewFrogProgressBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
    }

    fun updateFeedContent(content: String) {
        binding.tvNextFeedContent.text = content
    }
}
