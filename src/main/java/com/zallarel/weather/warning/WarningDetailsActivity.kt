/*
 * Shows the weather warnings for one city, picked by id and coordinates: a list of alert cards for
 * the location on top, and a bottom panel of other warnings split into a whole tab and a nearby
 * tab. The startWarning helpers put the launch extras; initView reads them, sets the title and
 * wires the adapters and click handlers; initObserver takes each result from the view model and
 * fills the backing lists. warningInfoDataList is the one list handed to WarningInfoAdapter, so
 * tab switches and new results clear and refill it in place. The info list is sized in whole rows
 * of itemInfoHeight, either capped at WARNING_EXPAND_SIZE rows or showing every row, and the
 * expand/collapse animators move between those two heights.
 */
package com.zallarel.weather.warning

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.ActivityResultLauncherCompat
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ActivityWarningDetailsBinding
import com.zallarel.weather.databinding.ViewWarninigDetailSloganBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.BitmapUtils
import com.zallarel.weather.utils.ShareHelper
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.home.FavoriteCityViewModel

/**
 * mBinding and mViewModel come from BaseVMActivity, typed by the two generic arguments.
 */
class WarningDetailsActivity : BaseVMActivity<ActivityWarningDetailsBinding, WarningDetailViewModel>() {

    companion object {
        const val WARNING_EXPAND_SIZE = 5
        /**
         * The status names the action the toggle offers: in STATUS_WARNING_EXPAND the list is
         * capped at WARNING_EXPAND_SIZE rows and the toggle reads expand, while in
         * STATUS_WARNING_COLLAPSE every row is shown.
         */
        const val STATUS_WARNING_EXPAND = 0
        const val STATUS_WARNING_COLLAPSE = 1
        const val TYPE_WARNING_INFO_WHOLE = 0
        const val TYPE_WARNING_INFO_NEARBY = 1

        const val EXTRA_CITY_ID = "extra_city_id"
        const val EXTRA_LATITUDE = "extra_latitude"
        const val EXTRA_LONGITUDE = "extra_longitude"
        const val EXTRA_POI = "extra_poi"

        /**
         * This overload puts no poi extra, so initView reads poi as null and takes the title from
         * the matching favorite city instead.
         */
        fun startWarning(context: Context, cityId: String, latitude: Double, longitude: Double) {
            val intent = Intent(context, WarningDetailsActivity::class.java).apply {
                putExtra(EXTRA_CITY_ID, cityId)
                putExtra(EXTRA_LATITUDE, latitude)
                putExtra(EXTRA_LONGITUDE, longitude)
            }
            context.startActivity(intent)
        }

        /**
         * With a poi the title is that text and the location icon stays hidden.
         */
        fun startWarning(context: Context, cityId: String, poi: String, latitude: Double, longitude: Double) {
            val intent = Intent(context, WarningDetailsActivity::class.java).apply {
                putExtra(EXTRA_CITY_ID, cityId)
                putExtra(EXTRA_POI, poi)
                putExtra(EXTRA_LATITUDE, latitude)
                putExtra(EXTRA_LONGITUDE, longitude)
            }
            context.startActivity(intent)
        }
    }

    private var warningDetailCardAdapter: WarningDetailCardAdapter? = null
    private var warningInfoAdapter: WarningInfoAdapter? = null
    /**
     * Backs the top card adapter and is refilled in place on each result.
     */
    private var warningDetailCardList: MutableList<AlterCardModel> = ArrayList()
    private var warningInfoDataList: MutableList<AlterCardModel> = ArrayList()
    /**
     * These hold the full data for each tab; the one for the selected tab is copied into
     * warningInfoDataList.
     */
    private var warningInfoWholeList: MutableList<AlterCardModel> = ArrayList()
    private var warningInfoNearByList: MutableList<AlterCardModel> = ArrayList()
    /**
     * These are replaced when a row in the info list is tapped, so a later initData reloads that
     * row's city rather than the launch city.
     */
    private var cityId: String? = ""
    private var latitude: Double? = 0.0
    private var longitude: Double? = 0.0
    private var poi: String? = ""
    private var warningInfoType = TYPE_WARNING_INFO_WHOLE
    private var warningInfoStatus = STATUS_WARNING_EXPAND
    private var expandAnim: ValueAnimator? = null
    private var collapseAnim: ValueAnimator? = null
    /**
     * Row height in px, set once in initView; every list height here is a row count times this
     * value.
     */
    private var itemInfoHeight = 0
    /**
     * Built as a field when the activity is constructed, so it exists before shareBitmap passes it
     * to ShareHelper.
     */
    private val permissionLauncher =
        ActivityResultLauncherCompat(
            this,
            ActivityResultContracts.RequestMultiplePermissions()
        )

    override fun initImmersionBar() {
        // White status bar with dark icons; topView is passed as the status bar view.
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            statusBarView(mBinding.topView)
        }.init()
    }

    override fun initView() {
        cityId = intent.getStringExtra(EXTRA_CITY_ID)
        // A missing coordinate extra reads as 0.0.
        latitude = intent.getDoubleExtra(EXTRA_LATITUDE, 0.0)
        longitude = intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0)
        poi = intent.getStringExtra(EXTRA_POI)
        if (cityId == null) {
            finish()
        }

        // Title bar
        mBinding.titleBar.apply {
            goBack.setOnClickListener { finish() }
            FontHelper.updateTextSizeByMode(title, 18f, 22f)

            // A null poi means the first startWarning overload was used.
            if (poi == null) {
                FavoriteCityViewModel.cities?.let { favoriteCities ->
                    val currentFavorite = favoriteCities.find {
                        // A favorite matches only on the same id and exactly equal Double
                        // coordinates, so callers must pass the values stored on the favorite;
                        // toInt throws on a cityId that is not a whole number.
                        cityId?.toInt() == it.cityId &&
                        latitude == it.latitude &&
                        longitude == it.longitude
                    }
                    // If FavoriteCityViewModel.cities is null this whole block is skipped and the
                    // title is left unset; a list with no match closes the screen.
                    if (currentFavorite == null) {
                        finish()
                    } else {
                        title.text = currentFavorite.poi
                        locationIcon.setImageResource(R.mipmap.ic_app_widget_location)
                        // The location icon shows only for the favorite flagged isLocation.
                        if (currentFavorite.isLocation) {
                            locationIcon.visibility = View.VISIBLE
                        } else {
                            locationIcon.visibility = View.GONE
                        }
                    }
                }
            } else {
                title.text = poi
                locationIcon.visibility = View.GONE
            }
        }

        mBinding.tvComplete.setOnClickListener {
            shareBitmap()
            FWStatisticsManager.getInstance().onClickEvent(this@WarningDetailsActivity, "warning_share_clicked")
        }

        // Retry reloads the city last requested, including a county picked from the list.
        mBinding.includeErrorLayout.retryBtn.setOnClickListener { initData() }

        // RecyclerView Adapters
        warningDetailCardAdapter = WarningDetailCardAdapter(warningDetailCardList)
        mBinding.rvWarningCard.apply {
            layoutManager = LinearLayoutManager(this@WarningDetailsActivity)
            adapter = warningDetailCardAdapter
        }

        // Tapping a row switches the page to that row's county: the title changes at once, and the
        // id and coordinates replace the current ones before the reload.
        warningInfoAdapter = WarningInfoAdapter(warningInfoDataList).apply {
            commonItemClickListener = (object : CommonItemClickListener {
                override fun onItemClick(position: Int) {
                    // Only the empty case is guarded here; the position is used as given.
                    if (warningInfoDataList.isEmpty()) return
                    val item = warningInfoDataList[position]
                    mBinding.apply {
                        titleBar.title.text = item.county
                        titleBar.locationIcon.visibility = View.GONE
                    }
                    cityId = item.cityId.toString()
                    latitude = item.lat
                    longitude = item.lon
                    mViewModel.loadWarning(cityId, latitude, longitude)
                }
            })
        }

        mBinding.rvWarningInfo.apply {
            layoutManager = LinearLayoutManager(this@WarningDetailsActivity)
            adapter = warningInfoAdapter
        }

        // 39dp converted to pixels, for example 117 px at a density of 3.
        itemInfoHeight = DensityUtil.dip2px(this, 39f)

        // Warning info tabs
        mBinding.tvWhole.setOnClickListener {
            // Tapping the tab already shown does nothing. Otherwise the tab's list is copied into
            // the shared list and warningInfoStatus is kept, so the new tab opens capped or full
            // just as the last one was.
            if (warningInfoType == TYPE_WARNING_INFO_WHOLE) return@setOnClickListener
            warningInfoType = TYPE_WARNING_INFO_WHOLE
            warningInfoDataList.clear()
            warningInfoDataList.addAll(warningInfoWholeList)
            // Heights are set before the adapter is notified, so the list is resized for the new
            // row count.
            updateInfoView()
            warningInfoAdapter?.notifyDataSetChanged()
        }

        mBinding.tvNearby.setOnClickListener {
            if (warningInfoType == TYPE_WARNING_INFO_NEARBY) return@setOnClickListener
            warningInfoType = TYPE_WARNING_INFO_NEARBY
            warningInfoDataList.clear()
            warningInfoDataList.addAll(warningInfoNearByList)
            updateInfoView()
            warningInfoAdapter?.notifyDataSetChanged()
        }

        // updateInfoView makes this toggle visible only when there are more than
        // WARNING_EXPAND_SIZE rows. A tap flips the status, sets the label and arrow directly and
        // animates the height without calling updateInfoView.
        mBinding.llInfoTypeContainer.setOnClickListener {
            if (warningInfoDataList.isEmpty()) return@setOnClickListener
            // Example: with 8 rows of 117 px, leaving the expand state animates the list from 585
            // px to 936 px, and the next tap animates it back.
            if (warningInfoStatus == STATUS_WARNING_EXPAND) {
                warningInfoStatus = STATUS_WARNING_COLLAPSE
                ViewExtensionUtil.setTextStringByProvider(mBinding.tvInfoType, this, R.string.warning_collapse)
                mBinding.ivInfoType.rotation = 180f
                toExpand()
            } else {
                warningInfoStatus = STATUS_WARNING_EXPAND
                ViewExtensionUtil.setTextStringByProvider(mBinding.tvInfoType, this, R.string.warning_info_expand)
                mBinding.ivInfoType.rotation = 0f
                toCollapse()
            }
        }
    }

    override fun initObserver() {
        mViewModel.warningDetailObserve().observe(this) {
            // Each new result scrolls back to the top and starts the info list capped.
            mBinding.nestedScrollView.scrollTo(0, 0) // Move to top

            warningInfoStatus = STATUS_WARNING_EXPAND
            warningDetailCardList.clear()

            // A null or empty location list leaves the top adapter empty.
            if (!it.locationAlertCardList.isNullOrEmpty()) {
                warningDetailCardList.addAll(it.locationAlertCardList)
            }
            warningDetailCardAdapter?.notifyDataSetChanged()

            val nationWideCardList = it.nationwideAlertCardList
            val nearByCardList = it.nearbyAlertCardList

            // With no nationwide or nearby cards the bottom panel is hidden and the rest of this
            // handler is skipped.
            if (nationWideCardList.isNullOrEmpty() && nearByCardList.isNullOrEmpty()) {
                mBinding.llBottomWarningContainer.visibility = View.GONE
                return@observe
            }

            // Only shown in the standard font mode
            if (FontHelper.fontMode() == FontHelper.FONT_MODE_STANDARD) {
                mBinding.llBottomWarningContainer.visibility = View.VISIBLE
            } else {
                mBinding.llBottomWarningContainer.visibility = View.GONE
            }

            warningInfoDataList.clear()
            warningInfoWholeList.clear()
            warningInfoNearByList.clear()

            if (nationWideCardList != null) {
                warningInfoWholeList.addAll(nationWideCardList)
            }
            if (nearByCardList != null) {
                warningInfoNearByList.addAll(nearByCardList)
            }

            // Only whole data shows a single whole tab, and only nearby data shows a single nearby
            // tab. When both lists have data, both tabs and the divider show with whole selected;
            // both empty never reaches here.
            if (warningInfoWholeList.isNotEmpty() && warningInfoNearByList.isEmpty()) {
                // "Whole"
                mBinding.tvWhole.visibility = View.VISIBLE
                mBinding.divider.visibility = View.GONE
                mBinding.tvNearby.visibility = View.GONE
                warningInfoType = TYPE_WARNING_INFO_WHOLE
                warningInfoDataList.addAll(warningInfoWholeList)
            } else if (warningInfoNearByList.isNotEmpty() && warningInfoWholeList.isEmpty()) {
                // "Nearby"
                mBinding.tvWhole.visibility = View.GONE
                mBinding.divider.visibility = View.GONE
                mBinding.tvNearby.visibility = View.VISIBLE
                warningInfoType = TYPE_WARNING_INFO_NEARBY
                warningInfoDataList.addAll(warningInfoNearByList)
            } else {
                // Show two tabs by default
                mBinding.tvWhole.visibility = View.VISIBLE
                mBinding.divider.visibility = View.VISIBLE
                mBinding.tvNearby.visibility = View.VISIBLE
                warningInfoType = TYPE_WARNING_INFO_WHOLE
                warningInfoDataList.addAll(warningInfoWholeList)
            }

            // Runs after the shared list is refilled, so heights match the new row count.
            updateInfoView()
            warningInfoAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Uses the current fields, which may hold a county picked from the list rather than the launch
     * extras.
     */
    override fun initData() {
        mViewModel.loadWarning(cityId, latitude, longitude)
    }

    /**
     * Sets the tab label and the two tab colors from warningInfoType, then sizes the list from
     * warningInfoStatus. In the expand state with more than WARNING_EXPAND_SIZE rows, the list is
     * capped at that many rows and the toggle shows. In the collapse state, or with
     * WARNING_EXPAND_SIZE rows or fewer, every row is shown, for example 3 rows at 117 px gives
     * 351 px, and the toggle shows only if there are more rows than the cap.
     */
    fun updateInfoView() {
        if (warningInfoType == TYPE_WARNING_INFO_WHOLE) {
            ViewExtensionUtil.setTextStringByProvider(mBinding.tvWarningTabName, this, R.string.warning_info_whole)
            ViewExtensionUtil.setTextColorByProvider(mBinding.tvWhole, this, R.color.black_212223)
            ViewExtensionUtil.setTextColorByProvider(mBinding.tvNearby, this, R.color.black_212223_50)

            if (warningInfoStatus == STATUS_WARNING_EXPAND) {
                // The isNotEmpty check adds nothing beyond the size check; an empty list gives a
                // height of 0.
                if (warningInfoDataList.isNotEmpty() && warningInfoDataList.size > WARNING_EXPAND_SIZE) {
                    ViewExtensionUtil.updateViewHeight(mBinding.rvWarningInfo, itemInfoHeight * WARNING_EXPAND_SIZE)
                    mBinding.llInfoTypeContainer.visibility = View.VISIBLE
                } else {
                    mBinding.llInfoTypeContainer.visibility = View.INVISIBLE
                    ViewExtensionUtil.updateViewHeight(mBinding.rvWarningInfo, warningInfoDataList.size * itemInfoHeight)
                }
                ViewExtensionUtil.setTextStringByProvider(mBinding.tvInfoType, this, R.string.warning_info_expand)
                mBinding.ivInfoType.rotation = 0f
            } else {
                if (warningInfoDataList.isNotEmpty() && warningInfoDataList.size > WARNING_EXPAND_SIZE) {
                    ViewExtensionUtil.updateViewHeight(mBinding.rvWarningInfo, warningInfoDataList.size * itemInfoHeight)
                    mBinding.llInfoTypeContainer.visibility = View.VISIBLE
                } else {
                    mBinding.llInfoTypeContainer.visibility = View.INVISIBLE
                    ViewExtensionUtil.updateViewHeight(mBinding.rvWarningInfo, warningInfoDataList.size * itemInfoHeight)
                }
                ViewExtensionUtil.setTextStringByProvider(mBinding.tvInfoType, this, R.string.warning_collapse)
                mBinding.ivInfoType.rotation = 180f
            }
        } else {
            // This branch mirrors the whole branch, with the label and the selected color moved to
            // the nearby tab.
            ViewExtensionUtil.setTextStringByProvider(mBinding.tvWarningTabName, this, R.string.warning_info_nearby)
            ViewExtensionUtil.setTextColorByProvider(mBinding.tvNearby, this, R.color.black_212223)
            ViewExtensionUtil.setTextColorByProvider(mBinding.tvWhole, this, R.color.black_212223_50)

            if (warningInfoStatus == STATUS_WARNING_EXPAND) {
                if (warningInfoDataList.isNotEmpty() && warningInfoDataList.size > WARNING_EXPAND_SIZE) {
                    ViewExtensionUtil.updateViewHeight(mBinding.rvWarningInfo, itemInfoHeight * WARNING_EXPAND_SIZE)
                    mBinding.llInfoTypeContainer.visibility = View.VISIBLE
                } else {
                    mBinding.llInfoTypeContainer.visibility = View.INVISIBLE
                    ViewExtensionUtil.updateViewHeight(mBinding.rvWarningInfo, warningInfoDataList.size * itemInfoHeight)
                }
                ViewExtensionUtil.setTextStringByProvider(mBinding.tvInfoType, this, R.string.warning_info_expand)
                mBinding.ivInfoType.rotation = 0f
            } else {
                if (warningInfoDataList.isNotEmpty() && warningInfoDataList.size > WARNING_EXPAND_SIZE) {
                    ViewExtensionUtil.updateViewHeight(mBinding.rvWarningInfo, warningInfoDataList.size * itemInfoHeight)
                    mBinding.llInfoTypeContainer.visibility = View.VISIBLE
                } else {
                    mBinding.llInfoTypeContainer.visibility = View.INVISIBLE
                    ViewExtensionUtil.updateViewHeight(mBinding.rvWarningInfo, warningInfoDataList.size * itemInfoHeight)
                }
                ViewExtensionUtil.setTextStringByProvider(mBinding.tvInfoType, this, R.string.warning_collapse)
                mBinding.ivInfoType.rotation = 180f
            }
        }
    }

    /**
     * Animates the list height over 250 ms from WARNING_EXPAND_SIZE rows to every row; each call
     * builds a new animator.
     */
    fun toExpand() {
        if (warningInfoDataList.isEmpty()) return
        expandAnim = ValueAnimator.ofInt(itemInfoHeight * WARNING_EXPAND_SIZE, warningInfoDataList.size * itemInfoHeight)
        expandAnim?.duration = 250
        expandAnim?.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            ViewExtensionUtil.updateViewHeight(mBinding.rvWarningInfo, animatedValue)
        }
        expandAnim?.start()
    }

    /**
     * Animates the list height over 250 ms back from every row to WARNING_EXPAND_SIZE rows; for 8
     * rows at 117 px, that is 936 px down to 585 px.
     */
    fun toCollapse() {
        if (warningInfoDataList.isEmpty()) return
        collapseAnim = ValueAnimator.ofInt(warningInfoDataList.size * itemInfoHeight, itemInfoHeight * WARNING_EXPAND_SIZE)
        collapseAnim?.duration = 250
        collapseAnim?.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            ViewExtensionUtil.updateViewHeight(mBinding.rvWarningInfo, animatedValue)
        }
        collapseAnim?.start()
    }

    /**
     * The share button is hidden while the error page shows and returns when it goes away.
     */
    override fun showErrorPage(isShow: Boolean) {
        super.showErrorPage(isShow)
        if (isShow) {
            mBinding.flErrorContainer.visibility = View.VISIBLE
            mBinding.tvComplete.visibility = View.GONE
        } else {
            mBinding.flErrorContainer.visibility = View.GONE
            mBinding.tvComplete.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the share image from the scroll view content with the bottom panel left out, plus a
     * slogan view rendered below it on white.
     */
    fun shareBitmap() {
        val logoBinding = ViewWarninigDetailSloganBinding.inflate(LayoutInflater.from(this@WarningDetailsActivity))
        val bottomView = logoBinding.root
        val defaultVisibility = mBinding.llBottomWarningContainer.visibility
        // The panel is hidden before the capture, and its earlier visibility is saved so it can be
        // put back afterwards.
        mBinding.llBottomWarningContainer.visibility = View.GONE

        // Deferred with post so the view can lay out again without the panel before the screenshot
        // is taken.
        mBinding.nestedScrollView.post {
            val nestedBitmap = BitmapUtils.scrollViewScreenShot(mBinding.nestedScrollView)
            // The panel is restored straight after the capture, whatever visibility it had before.
            mBinding.llBottomWarningContainer.visibility = defaultVisibility
            val bottomBitmap = BitmapUtils.view2Bitmap(bottomView, "#FFFFFF")
            // If either bitmap is null, nothing is shared.
            if (nestedBitmap != null && bottomBitmap != null) {
                val nestedAndLogoBitMap = BitmapUtils.mergeBitmapTopBottom(nestedBitmap, bottomBitmap, false)
                ShareHelper.startShare(this@WarningDetailsActivity, permissionLauncher, nestedAndLogoBitMap)
            }
        }
    }
}
