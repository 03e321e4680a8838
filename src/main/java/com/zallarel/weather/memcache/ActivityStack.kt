/*
 * Keeps a process-wide record of open Activity instances in the order they were added, so code can
 * treat the top one as current, look one up by class, and finish one, several or all of them. One
 * shared instance is created lazily, and callers must add each Activity themselves and remove it
 * when done, since nothing here follows lifecycle events. Adding, removing and reading the top
 * lock on the instance, while lookups and finish methods read the stack directly. Finish methods
 * call finish() and then drop the matching entries.
 */
package com.zallarel.weather.memcache

import android.app.Activity
import java.util.Stack

class ActivityStack {

    var activityStack: Stack<Activity?> = Stack()

    companion object {
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: ActivityStack by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityStack()
        }
    }


    /**
     * 栈顶activity(当前activity)
     */
    fun getCurrentActivity(): Activity? {
        synchronized(this@ActivityStack) {
            if (activityStack.size != 0) {
                // The last element is the most recently added one; for example, after adding A and
                // then B this returns B.
                return activityStack.lastElement()
            }
            return null
        }
    }

    /** getCurrentActivity() in property form, as some callers read it. */
    @get:JvmName("currentActivityProperty") val currentActivity: Activity? get() = getCurrentActivity()

    /**
     * 把指定Activity添加到栈中
     */
    fun addActivity(activity: Activity?) {
        synchronized(this@ActivityStack) {
            activityStack.add(activity)
        }
    }

    /**
     * 把指定Activity从栈中移除（不是关闭）
     */
    fun removeActivity(activity: Activity?) {
        synchronized(this@ActivityStack) {
            if (activityStack.size != 0) {
                // Only the first equal entry is removed, so an Activity that was added twice stays
                // in the stack once.
                activityStack.remove(activity)
            }
        }

    }

    /**
     * 获取指定的activity
     */
    fun getActivity(clazz: Class<*>): Activity? {
        if (activityStack.size == 0)
            return null
        for (activity in activityStack) {
            if (clazz == activity?.javaClass) {
                return activity
            }
        }
        return null
    }

    val allActivityStacks: Stack<Activity?>
        get() = activityStack

    /**
     * 结束指定的activity
     */
    fun finishActivity(activity: Activity?) {
        if (activityStack.size == 0)
            return
        activity?.let {
            // An Activity that is already finishing is skipped, and its stack entry stays in
            // place.
            if (!activity!!.isFinishing) {
                activity?.finish()
                removeActivity(activity)
            }
        }
    }

    /**
     * 结束指定的activity
     */
    fun finishActivity(clazz: Class<*>) {
        if (activityStack.size == 0)
            return
        for (activity in activityStack) {
            if (clazz == activity?.javaClass) {
                finishActivity(activity)
                // Only the earliest-added instance of the class is finished.
                break
            }
        }
    }

    /**
     * 结束所有activity
     */
    fun finishAllActivity() {
        if (activityStack.size == 0)
            return
        for (i in activityStack.indices) {
            if (null != activityStack[i]) {
                activityStack[i]!!.finish()
            }
        }
        activityStack.clear()
    }

    /**
     * 结束除指定以外的activity
     */
    fun finishOtherActivity(clazz: Class<*>) {
        if (activityStack.size == 0)
            return
        // Matches are gathered first because removeActivity changes the stack, and changing it
        // while iterating over it directly would break the loop.
        val fixActivityList = ArrayList<Activity?>()
        for (activity in activityStack) {
            if (clazz != activity?.javaClass) {
                fixActivityList.add(activity)
            }
        }
        for (activity in fixActivityList) {
            activity?.finish()
            removeActivity(activity)
        }
    }

    /**
     * 退出app
     */
    fun exitApp() {
        try {
            finishAllActivity()
            // 自动杀死进程
            val pid = android.os.Process.myPid()
            android.os.Process.killProcess(pid)
            System.exit(0)
        } catch (throwable: Throwable) {

        }
    }
}
