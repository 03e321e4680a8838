/*
 * Inflates a view binding, then resolves a fragment-scoped view model from the subclass's first
 * generic argument. onCreateView builds the binding through getViewBinding, and onViewCreated
 * creates mViewModel before calling onViewCreate, so subclass setup can use both.
 */
package com.zallarel.weather.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * @Description: Fragment 顶级封装类
 */
abstract class BaseFragment<VM : ViewModel, VB : ViewBinding> : Fragment() {

    val TAG: String = javaClass.simpleName

    lateinit var mViewModel: VM

    lateinit var mBinding: VB


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs before mViewModel is assigned, so getViewBinding must not use the view model.
        mBinding = getViewBinding(container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = createViewModel()
        onViewCreate(savedInstanceState)

    }

    /**
     * 完成逻辑代码初始化的
     */
    abstract fun onViewCreate(savedInstanceState: Bundle?)

    fun createViewModel(): VM =
        ViewModelProvider(this).get(getVmClazz(this))

    /**
     * 通过当前泛型参数获取clazz
     * @param obj Any
     * @return VM
     */
    @Suppress("UNCHECKED_CAST")
    fun <VM> getVmClazz(obj: Any): VM {
        // Reads the first type argument of the direct superclass, so the concrete subclass must
        // extend BaseFragment itself with concrete types or the casts fail.
        return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
    }

    /**
     * 在onCreateView函数中初始化字节码ViewBinding
     */
    abstract fun getViewBinding(container: ViewGroup?): VB

}
