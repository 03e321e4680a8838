/*
 * Binds one talk item to the card's views. setData writes the content, shows the source line only
 * when it has text, and picks the content gravity from contentType. It also shows the current type
 * label, which is read from FFCache under "key_talk_type". Content of type 4 goes through
 * processString so that every sentence sits on its own line, centered. Tapping the type row opens
 * TalkTypePopup2, and tapping the card opens TalkShareActivity with the model and logs a click
 * event.
 */
package com.zallarel.weather.assistant.cards.talk

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.norlevio.ffutils.cache.FFCache
import com.lxj.xpopup.core.BasePopupView
import com.zallarel.weather.assistant.TalkShareActivity
import com.zallarel.weather.assistant.TalkTypePopup2
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.AssistantTalkCardBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.utils.Logger

class TalkCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCardView(context, attrs) {
    var builder: BasePopupView? = null

    init {
        Logger.i("XXX","--->TalkCard")
    }

    val binding = AssistantTalkCardBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    override fun setData(data: BaseCardModel) {
        super.setData(data)
        // The base class has already handled the model by this point, so any other model type
        // leaves this card's own views as they were last bound.
        if (data !is TalkModel){
            return
        }
        binding.tvContent.text = processString(data)
        // TextUtils.isEmpty treats null and "" alike, so both hide the source line.
        if (!TextUtils.isEmpty(data.source)){
            binding.tvSource.text = data.source
            binding.tvSource.visibility = View.VISIBLE
        }else{
            binding.tvSource.visibility = View.GONE
        }
        when(data.contentType){
            4->{
                //处理多行诗词显示的对齐
                binding.tvContent.gravity = Gravity.CENTER
            }
            else->{
                binding.tvContent.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        }
        binding.tvTalkType.text = getShowTypeName()
        binding.llSelectType.setOnClickListener {
            showTypePopup()
        }
        binding.root.setOnClickListener {
            val context = this.context
            TalkShareActivity.start(context,data)
            FWStatisticsManager.getInstance().onClickEvent(context, "helper_talk_click")
        }
    }

    fun processString(data: TalkModel): String {
        when(data.contentType){
            4->{
                //将所有 # 替换成\n,将每个句子结尾（排除以句子结尾结束）的符号后面添加一个\n
                val s = data.content.replace("#","\n")
                // The lookahead (?!$) skips a mark at the very end of the text. For example,
                // "a#b。c。" becomes "a\nb。\nc。" with no trailing newline.
                return s.replace("([？：！；。])(?!$)".toRegex(),"$1\n")
            }
            else->{
                return data.content
            }
        }
    }

    fun showTypePopup() {
        TalkTypePopup2.showTypePopup(context,binding.llSelectType)
    }

    private fun getShowTypeName(): String {
        // A missing key gives null, which maps to "" and falls through to the else label, as does
        // any code other than "0" to "4".
        return when (FFCache.cacheOut("key_talk_type", String::class.java) ?: "") {
            "0" -> "心灵鸡汤"
            "1" -> "毒鸡汤"
            "2" -> "影视台词"
            "3" -> "经典语录"
            "4" -> "诗词"
            else -> "全部"
        }
    }



}
