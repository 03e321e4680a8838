/*
 * Base activity that builds its ViewBinding and ViewModel by reflection from the subclass's two
 * generic type arguments. It then observes the ViewModel's event LiveData and shows toasts, a
 * loading dialog or an error page in response. onCreate fixes the order: binding and content view,
 * then the subclass's view setup, then the ViewModel, then observers, then data loading.
 */
package com.zallarel.weather.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.WeatherBaseActivity
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * <VB : ViewBinding, VM : BaseViewModel>   VB对应的泛型在源码中位于index 0 位置，VM对应的泛型则位于index 1  位置
 */
abstract class BaseWeatherVMActivity<VB : ViewBinding, VM : BaseViewModel> :
    WeatherBaseActivity() {

    lateinit var mBinding: VB

    lateinit var mViewModel: VM

    @JvmField
    var loadingDialog: ProgressDialogCycle? = null

    /**
     * 初始化状态栏
     */
    abstract fun initImmersionBar()

    abstract fun initView()

    abstract fun initObserver()

    abstract fun initData()

    /**
     * initView runs before mViewModel and loadingDialog are assigned. Reading mViewModel there
     * throws UninitializedPropertyAccessException, and loadingDialog is still null. initObserver
     * and initData run after both are set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = initViewBinding<VB>(this)
        setContentView(mBinding.root)
        initImmersionBar()
        initView()
        loadingDialog = ProgressDialogCycle(this)
        mViewModel = createViewModel<VM>(this)
        initBaseObserver()
        initObserver()
        initData()


    }

    fun initBaseObserver() {
        mViewModel.getToastObserve().observe(this) {
            showToast(it)
        }
        mViewModel.getToastResObserve().observe(this) {
            showToast(it)
        }
        // On true, the dialog is shown only if it is not already showing, so repeated true posts
        // do not stack dialogs. On false, quit() closes it.
        mViewModel.getLoadingObserve().observe(this) {
            if (it) loadingDialog?.run {
                if (!isShowing) show()
            } else {
                loadingDialog?.quit()
            }
        }
        mViewModel.getErrorPageObserve().observe(this) {
            showErrorPage(it)
        }
    }

    open fun showErrorPage(isShow: Boolean) {
    }

    fun showToast(toast: String) {
        ToastUtils.instance.showToast(this, toast)
    }

    fun showToast(toast: Int) {
        ToastUtils.instance.showToast(this, toast)
    }


    /**
     * Reads the type arguments of the runtime class's direct superclass. The concrete activity
     * must extend this class directly with concrete types, or the cast to ParameterizedType fails.
     * For example, with class A : BaseWeatherVMActivity<ABinding, AViewModel>(), index 0 is
     * ABinding, and its static inflate(LayoutInflater) is invoked with a null receiver.
     */
    fun <VB : ViewBinding> initViewBinding(activity: ComponentActivity): VB {
        val superClassType = activity.javaClass.genericSuperclass
        val typeArguments = (superClassType as ParameterizedType).actualTypeArguments
        val mClass: MutableList<Type> = arrayListOf()
        // Only plain Class arguments are kept, so a parameterized type argument is dropped and the
        // later indexes shift.
        typeArguments.forEach {
            if (it is Class<*>) {
                mClass.add(it)
            }
        }
        val aClass = mClass[0] as Class<*>
        val method = aClass.getMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, activity.layoutInflater) as VB
    }


    fun <VM : BaseViewModel> createViewModel(activity: ComponentActivity): VM {
        val superClassType = activity.javaClass.genericSuperclass
        val typeArguments = (superClassType as ParameterizedType).actualTypeArguments
        val mClass: MutableList<Type> = arrayListOf()
        typeArguments.forEach {
            if (it is Class<*>) {
                mClass.add(it)
            }
        }
        // Index 1 is the ViewModel class. ViewModelProvider scoped to the activity returns the
        // same instance across configuration changes.
        val superViewModelClass = mClass[1] as Class<VM>
        return ViewModelProvider(activity).get(superViewModelClass)
    }
}
