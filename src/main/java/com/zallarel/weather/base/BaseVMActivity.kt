/*
 * Builds the view binding and BaseViewModel by reflection from the subclass's generic arguments,
 * then connects the view model's toast, loading and error-page LiveData to the UI. onCreate runs
 * these steps in order: binding and content view, initImmersionBar, initView, dialog creation,
 * view model, observers, then initData.
 */
package com.zallarel.weather.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import java.lang.reflect.ParameterizedType

abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseStatisticsActivity() {

    lateinit var mBinding: VB
    lateinit var mViewModel: VM
    var loadingDialog: ProgressDialogCycle? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = initViewBinding(this)
        setContentView(mBinding.root)
        // initImmersionBar and initView run before loadingDialog and mViewModel exist, so they
        // must not use either.
        initImmersionBar()
        initView()
        loadingDialog = ProgressDialogCycle(this)
        mViewModel = createViewModel(this)
        initBaseObserver()
        initObserver()
        initData()
    }

    fun initBaseObserver() {
        mViewModel.toastObserve.observe(this) { content ->
            showToast(content)
        }
        mViewModel.toastResObserve.observe(this) { labelRes ->
            showToast(labelRes)
        }
        // When the value is true, the dialog is shown only if it exists and is hidden, which
        // prevents showing it twice; when false, the dialog is hidden through quit().
        mViewModel.loadingObserve.observe(this) { showOrHide ->
            if (showOrHide) {
                // 避免重复实例化弹窗
                if (loadingDialog?.isShowing == false) loadingDialog?.show()
            } else {
                loadingDialog?.quit()
            }
        }
        // This only shows the dialog, with the message resolved through ResourceProvider; hiding
        // still needs loadingObserve to post false.
        mViewModel.loadingObserveWithMsg.observe(this) { msg ->
            if (loadingDialog?.isShowing == false) loadingDialog?.show(ResourceProvider.getString(this, msg))
        }
        mViewModel.errorPageObserve.observe(this) {
            showErrorPage(it)
        }
    }

    fun showToast(toast: String) {
        // Any exception from the toast call is swallowed.
        runCatching {
            ToastUtils.getInstance().showToast(this, toast)
        }
    }

    fun showToast(toast: Int) {
        runCatching {
            ToastUtils.getInstance().showToast(this, toast)
        }
    }

    /**
     * 在 onCreate 中初始化字节码 viewBinding
     */
    fun <VB : ViewBinding> initViewBinding(activity: ComponentActivity): VB {
        val type = activity.javaClass.genericSuperclass as ParameterizedType
        // 获取 ViewBinding 类
        val clazz = type.actualTypeArguments.mapNotNull { it as? Class<*> }[0]
        //  创建 viewBinding实例，inflate是bindingClass中通用生成代码
        val invokeInflate = clazz.getMethod("inflate", LayoutInflater::class.java)

        @Suppress("UNCHECKED_CAST")
        return invokeInflate.invoke(null, activity.layoutInflater) as VB
    }


    /**
     * 在 onCreate 中通过反射 VM 对象
     */
    fun <VM : BaseViewModel> createViewModel(activity: ComponentActivity): VM {
        val type = activity.javaClass.genericSuperclass as ParameterizedType
        // Index 1 of the same filtered list, XViewModel in the example above, scoped to this
        // activity.
        val clazz = type.actualTypeArguments.mapNotNull { it as? Class<*> }[1]

        @Suppress("UNCHECKED_CAST")
        return ViewModelProvider(activity).get(clazz as Class<VM>)
    }

    //初始化布局
    abstract fun initView()

    abstract fun initImmersionBar()

    //初始化 Observer
    abstract fun initObserver()

    //初始化数据
    abstract fun initData()

    //显示错误页面
    open fun showErrorPage(isShow: Boolean) {

    }
}
