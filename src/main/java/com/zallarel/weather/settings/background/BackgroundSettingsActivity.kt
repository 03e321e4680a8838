/*
 * Shows the official weather backgrounds in a three-column grid and reacts to the view model's
 * LiveData streams. onCreate inflates the layout, wires the back and retry buttons, subscribes to
 * the streams and then asks for the list. Each list delivery replaces the grid's adapter. Loading,
 * error-page and toast events drive the progress dialog, the error view and toast messages.
 * initView runs before the observers so the dialog already exists when the first loading event
 * arrives.
 */
package com.zallarel.weather.settings.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityBackgroundSettingsBinding

class BackgroundSettingsActivity : BaseStatisticsActivity() {

    lateinit var binding: ActivityBackgroundSettingsBinding

    val viewModel: BackgroundSettingsViewModel by viewModels()

    private var loadingDialog: ProgressDialogCycle? = null

    private var adapter: BackgroundSettingsAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBackgroundSettingsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        ImmersionBar.with(this, false).statusBarDarkFont(true).init()

        initView()
        initObserve()
        initData()
    }

    /**
     * Rebinding every row makes the "in use" label reflect a background chosen in another screen,
     * because the adapter reads the current choice at bind time. Before the first list arrives the
     * adapter is null and nothing happens.
     */
    override fun onResume() {
        super.onResume()
        adapter?.notifyDataSetChanged()
    }

    fun initView() {
        loadingDialog = ProgressDialogCycle(this)
        binding.goBack.setOnClickListener {
            finish()
        }
        // Retry reissues the same request. A successful result hides the error view again through
        // errorPageObserve.
        binding.errorLayout.retryBtn.setOnClickListener {
            initData()
        }
    }

    fun initObserve() {
        viewModel.bgListObserver.observe(this) { data ->
            adapter = BackgroundSettingsAdapter(this, data.officialList)
            binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
            binding.recyclerView.adapter = adapter
            adapter!!.notifyDataSetChanged()
        }

        viewModel.loadingObserve.observe(this) { event ->
            if (event) {
                loadingDialog?.show()
            } else {
                loadingDialog?.quit()
            }
        }

        viewModel.errorPageObserve.observe(this) { event ->
            if (event) {
                binding.errorView.visibility = View.VISIBLE
            } else {
                binding.errorView.visibility = View.GONE
            }
        }

        viewModel.toastResObserve.observe(this) { event ->
            ToastUtils.getInstance().showToast(this, event)
        }
    }

    fun initData() {
        viewModel.getBgList()
    }


}
