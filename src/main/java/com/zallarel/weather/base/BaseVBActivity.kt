/*
 * Base activity that inflates its view binding by reflection from the subclass's type argument,
 * sets the binding root as content, then runs four setup hooks in a fixed order.
 */
package com.zallarel.weather.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.zallarel.weather.WeatherBaseActivity
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseVBActivity<VB : ViewBinding> : WeatherBaseActivity() {

    lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before setContentView and before every hook, so all hooks may use
        // mBinding.
        mBinding = initViewBinding(this)
        setContentView(mBinding.getRoot())
        initImmersionBar()
        initView()
        initObserver()
        initData()
    }

    /**
     * 通过反射调用泛型参数中 ViewBinding 类的 inflate 方法
     */
    fun <VB : ViewBinding> initViewBinding(activity: ComponentActivity): VB {
        // Reads the generic superclass of the concrete activity, so that class must extend
        // BaseVBActivity directly with a concrete binding type, or the ParameterizedType cast or
        // the classes[0] lookup fails.
        val type: Type? = activity.javaClass.genericSuperclass
        val types = (type as ParameterizedType).actualTypeArguments

        val classes = types.filterIsInstance<Class<*>>()

        val clazz: Class<*> = classes[0]

        // Generated binding classes expose a static inflate(LayoutInflater), so it is invoked with
        // a null receiver.
        val initViewMethod = clazz.getMethod("inflate", LayoutInflater::class.java)
        return initViewMethod.invoke(null, activity.getLayoutInflater()) as VB
    }


    /**
     * 初始化状态栏
     */
    abstract fun initImmersionBar()
    /**
     * 初始化控件
     */
    abstract fun initView()

    /**
     * 初始化观察者
     */
    abstract fun initObserver()

    /**
     * 初始化数据
     */
    abstract fun initData()
}
