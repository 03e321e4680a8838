/*
 * Shows a swipeable preview of background images for one preview id, lets the user pick a cap for
 * the dimming overlay's alpha, and saves the choice. onCreate reads the intent extras and then
 * runs initView, initObserve and initData in that order. initView wires the buttons, slider and
 * pager to change maxAlpha or currentScrolledY. initObserve reacts to the view model's LiveData:
 * it fills the pager, supplies fileUrl for saving, shows loading, error and toast states, and
 * returns to HomeActivity after a successful save. changeAlpha and startToggleAnim hold the shared
 * overlay and bottom-panel logic used by those handlers.
 */
package com.zallarel.weather.settings.background

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityBackgroundPreviewBinding
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherBgManager
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundPreviewActivity : BaseStatisticsActivity() {
    companion object {
        /**
         * Intent extra keys that the launching screen must use; onCreate reads all three.
         */
        val PREVIEW_ID_KEY = "previewId"
        val PREVIEW_TITLE_KEY = "previewTitle"
        val PREVIEW_IS_SUPPORT_ANIM_KEY = "isSupportAnim"
    }

    val viewModel by viewModels<BackgroundPreviewViewModel>()
    private lateinit var binding: ActivityBackgroundPreviewBinding
    private var previewId: String = ""
    private var title: String = ""
    private var isSupportAnim: Boolean = true
    /**
     * Download address for the saved background, set only when the preview list arrives; until
     * then the save button passes an empty string.
     */
    private var fileUrl = ""
    private var previewList: List<BgPreviewModel> = arrayListOf()
    private var loadingDialog: ProgressDialogCycle? = null
    private var bottomViewHeight: Int = 0
    private var adapter: BackgroundPreviewAdapter? = null
    /**
     * Last scroll offset passed to changeAlpha, kept so slider and preset buttons can recompute
     * the overlay without a new scroll event.
     */
    private var currentScrolledY = 0
    /**
     * Percentage from 0 to 100 that caps the overlay alpha; seeded from WeatherBgManager and
     * replaced by the slider or the preset buttons.
     */
    var maxAlpha = 85

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackgroundPreviewBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // An empty id makes finish() close the screen, but finish() only schedules that, so the
        // rest of onCreate still runs with the empty id.
        previewId = intent.getStringExtra(PREVIEW_ID_KEY).orEmpty()
        if (TextUtils.isEmpty(previewId)) {
            finish()
        }

        title = intent.getStringExtra(PREVIEW_TITLE_KEY).orEmpty()
        if (!TextUtils.isEmpty(title)) {
            binding.titleTx.text = title
        }

        isSupportAnim = intent.getBooleanExtra(PREVIEW_IS_SUPPORT_ANIM_KEY, true)

        maxAlpha = WeatherBgManager.getInstance().getMaxAlpha()

        initView()
        initObserve()
        initData()
    }

    fun initView() {
        loadingDialog = ProgressDialogCycle(this)

        binding.goBack.setOnClickListener {
            finish()
        }

        // The slider's indicator shows its progress value followed by a percent sign.
        binding.seekbar.setIndicatorTextFormat("\${PROGRESS} %")
        binding.errorLayout.retryBtn.setOnClickListener {
            initData()
        }

        binding.seekbar.setProgress(maxAlpha.toFloat())

        Logger.e("BackgroundPreviewActivity", "isSupportAnim:$isSupportAnim")
        Logger.e("BackgroundPreviewActivity", "title:$title")
        Logger.e("BackgroundPreviewActivity", "previewId:$previewId")
        binding.saveBtn.setOnClickListener {
            Logger.e("BackgroundPreviewActivity", "isSupportAnim:$isSupportAnim")
            // Saves using the fileUrl and the title from the intent; the alpha cap is cached
            // separately below, so it is stored when the button is pressed rather than when the
            // download finishes.
            viewModel.downLoadFile(previewId, title, fileUrl, isSupportAnim)
            FFCache.cacheIn("bg_max_alpha", maxAlpha, true)
            FFCache.cacheIn("bg_alpha_changed", true, true)
            FWStatisticsManager.getInstance().onClickEvent(
                this@BackgroundPreviewActivity,
                "bg_custom_save_click",
                null,
                mapOf(
                    "alpha" to maxAlpha.toString(),
                    "name" to previewId
                )
            )
        }

        // Keeps up to five pages on each side attached, so refreshAlpha can more often find a live
        // view holder to read its scroll offset.
        binding.viewPager.offscreenPageLimit = 5

        // The three preset buttons set the slider and maxAlpha together (0, 100 or 70) and reapply
        // the cap to the current scroll offset.
        binding.minTx.setOnClickListener {
            binding.seekbar.setProgress(0f)
            maxAlpha = 0
            changeAlpha(currentScrolledY)
        }

        binding.maxTx.setOnClickListener {
            binding.seekbar.setProgress(100f)
            maxAlpha = 100
            changeAlpha(currentScrolledY)
        }

        binding.recommendTx.setOnClickListener {
            binding.seekbar.setProgress(70f)
            maxAlpha = 70
            changeAlpha(currentScrolledY)
        }

        // A tap on the pager reapplies the alpha and, if the panel is expanded, folds it.
        binding.viewPager.setOnClickListener {
            changeAlpha(currentScrolledY, true)
        }
        binding.toggleView.setOnClickListener {
            // The label is chosen from the state before the animation runs: a visible panel is
            // about to fold, so it then offers "expand".
            if (binding.indicatorStayLayout.visibility == View.VISIBLE) {
                binding.toggleImg.setImageResource(R.mipmap.ic_arrow_up)
                binding.toggleTx.setText(R.string.expand)
            } else {
                binding.toggleImg.setImageResource(R.mipmap.ic_arrow_down)
                binding.toggleTx.setText(R.string.fold)
            }

            startToggleAnim()

        }

        binding.seekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            // maxAlpha is only updated when the drag ends, so the overlay does not follow the
            // thumb while seeking.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                maxAlpha = seekBar?.progress ?: 0
                changeAlpha(currentScrolledY)
            }
        })

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                refreshAlpha(position)

                binding.circleIndicator.setChecked(position)
            }
        })
    }

    /**
     * Shows the selected page's surface picture behind the pager and reapplies the alpha using
     * that page's own scroll offset. Child 0 of ViewPager2 is its inner RecyclerView. If no holder
     * is attached for the position, the alpha is left unchanged. Any exception, such as a position
     * outside previewList, is dropped.
     */
    fun refreshAlpha(position: Int) {
        try {
            if (previewList.size > 0) {
                Glide
                    .with(this)
                    .load(previewList[position].surfacePic)
                    .error(R.mipmap.weather_bg_default)
                    .into(binding.bgImage);
            }

            // view holder
            (binding.viewPager.get(0) as RecyclerView).findViewHolderForAdapterPosition(position)
                ?.let {
                    changeAlpha((it as BackgroundPreviewAdapter.ViewHolder).scrolledY)
                }
        } catch (e: Exception) {

        }

    }

    fun initObserve() {
        // Each new list rebuilds the adapter and indicator and resets the indicator to page 0.
        // bottomView's height is captured here as the expanded height that startToggleAnim
        // animates back to.
        viewModel.previewListObserve.observe(this) { model ->
            binding.circleIndicator.setCount(model.getPreViewList().size)
            adapter = BackgroundPreviewAdapter(this, model.getPreViewList())
            binding.viewPager.adapter = adapter;
            fileUrl = model.getPicZip()
            previewList = model.getPreViewList()
            binding.circleIndicator.setChecked(0)
            bottomViewHeight = binding.bottomView.height
        }

        viewModel.getLoadingObserve().observe(this) {
            if (it) {
                loadingDialog?.show()
            } else {
                loadingDialog?.quit()
            }

        }

        viewModel.getErrorPageObserve().observe(this) {
            if (it) {
                binding.errorView.visibility = View.VISIBLE;
            } else {
                binding.errorView.visibility = View.GONE;
            }

        }

        viewModel.getToastResObserve().observe(this) {
            ToastUtils.getInstance().showToast(this, it);
        }

        viewModel.successObserve.observe(this) {
            ToastUtils.getInstance().showToast(this, it);
            // 延迟 500 毫秒跳转到主页
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                goHome()
            }
        }
    }

    /**
     * Also used by the retry button. Each call starts its own 10-second timer that hides the
     * lottie view, whatever the state of the request.
     */
    fun initData() {
        viewModel.getPreviewData(previewId)
        CoroutineScope(Dispatchers.IO).launch {
            delay(10 * 1000)
            withContext(Dispatchers.Main) {
                binding.lottie.visibility = View.GONE
            }
        }
    }

    /**
     * The overlay fades in over the first 300 px of scroll and never exceeds maxAlpha/100. For
     * example, scrolledY 150 with maxAlpha 85 gives min(0.5, 0.85) = 0.5, while scrolledY 600
     * gives min(2.0, 0.85) = 0.85.
     */
    fun changeAlpha(scrolledY: Int, needExpand: Boolean = false) {
        binding.bgView.alpha = Math.min(scrolledY / 300.0f, (maxAlpha / 100f))
        currentScrolledY = scrolledY

        if (needExpand) {
            if (binding.indicatorStayLayout.visibility == View.VISIBLE) {
                startToggleAnim()
            }
        }
    }

    /**
     * Animates bottomView between its captured full height and 58 dp over 200 ms. The current
     * visibility of indicatorStayLayout decides the direction, so that visibility must flip only
     * at the end. For example, with a full height of 400 px and 58 dp equal to 174 px, progress
     * 0.5 folds the panel to 400 + (174 − 400) × 0.5 = 287 px.
     */
    fun startToggleAnim() {
        try {
            val bottomViewParams = binding.bottomView.layoutParams;

            val startHeight: Int
            val endHeight: Int
            val isFold: Boolean

            if (binding.indicatorStayLayout.visibility == View.VISIBLE) {
                startHeight = bottomViewHeight
                endHeight = DensityUtil.dip2px(this, 58f)
                isFold = true
            } else {
                startHeight = DensityUtil.dip2px(this, 58f)
                endHeight = bottomViewHeight
                isFold = false
            }

            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.addUpdateListener {
                val progress = it.animatedValue.toString().toFloat()
                // At exactly 1 the end height is set precisely and the visibility is switched,
                // which tells the next toggle which way to go.
                if (progress == 1f) {
                    bottomViewParams.height = endHeight
                    if (isFold) {
                        binding.indicatorStayLayout.visibility = View.GONE
                    } else {
                        binding.indicatorStayLayout.visibility = View.VISIBLE
                    }
                } else {
                    bottomViewParams.height =
                        (startHeight + ((endHeight - startHeight) * progress)).toInt();
                }
                binding.bottomView.requestLayout()
            }
            animator.duration = 200
            animator.start()
        } catch (e: Exception) {

        }
    }

    fun goHome() {
        val intent = Intent(this@BackgroundPreviewActivity, HomeActivity::class.java)
        // Asks HomeActivity to open on its first tab, then closes this screen so Back does not
        // return to it.
        intent.putExtra("extra_tab_position_key", 0)
        startActivity(intent)
        finish()
    }
}
