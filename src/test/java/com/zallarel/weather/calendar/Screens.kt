package com.zallarel.weather.calendar

import com.zallarel.weather.AppLauncher
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.zallarel.weather.R
import com.zallarel.weather.login.SMSSendActivity
import com.zallarel.weather.login.SMSVerifyFragment
import com.zallarel.weather.user.UserManager
import org.robolectric.Robolectric
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.city.LocationHelper
import com.zallarel.weather.PrivacyManager
import com.amap.api.location.AMapLocation
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Test helpers of the calendar, assistant and commute screens. */
object Screens {

    /** Runs the main looper while the stand-ins answer, until [done] or [seconds] pass. */
    fun settle(seconds: Int = 8, done: () -> Boolean = { false }): Boolean = AppLauncher.settle(seconds, done)

    /** Shown texts under [root], in layout order. */
    fun texts(root: View): List<String> = AppLauncher.shownTexts(root)

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** Lays [view] out at phone size and returns the strings it draws. */
    fun drawnTexts(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val drawn = mutableListOf<String>()
        val canvas = object : Canvas(Bitmap.createBitmap(1080, 2000, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
        }
        view.draw(canvas)
        return drawn
    }

    /** Lays a list out so that its rows are bound, and returns the row views. */
    fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Whether [view] is shown with a size and lies inside its window. */
    fun inWindow(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return view.isShown && view.width > 0 && view.height > 0 && at[1] >= 0 && at[1] + view.height <= view.rootView.height
    }

    /** All views of type [T] under [root]. */
    inline fun <reified T : View> find(root: View): List<T> = find(root, T::class.java)

    fun <T : View> find(root: View, type: Class<T>): List<T> {
        val here = if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()
        return here + if (root is ViewGroup) (0 until root.childCount).flatMap { find(root.getChildAt(it), type) } else emptyList()
    }

    /** The next intent [activity] started for [screen], passing over the ones started before it. */
    fun started(activity: Activity, screen: Class<*>): Intent =
        generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == screen.name }

    /** Starts the screen of [intent] as the system does and lets it load. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        settle(1)
        return activity
    }

    /** Logs in by SMS from the login screen, as a user does. */
    fun logIn(phone: String) {
        UserManager.getInstance().register(RuntimeEnvironment.getApplication())
        settle { UserManager.getInstance().getUser() != null }
        smsLogin(Robolectric.buildActivity(SMSSendActivity::class.java).setup().get(), phone)
    }

    /** An SMS login on [activity]: the number, the policy box, the code sent, the code typed. */
    fun smsLogin(activity: SMSSendActivity, phone: String) {
        activity.findViewById<EditText>(R.id.phone_number).setText(phone)
        activity.findViewById<CheckBox>(R.id.agree_policy_agreement).isChecked = true
        activity.findViewById<View>(R.id.sendBtn).performClick()
        settle { activity.supportFragmentManager.fragments.any { it is SMSVerifyFragment && it.isResumed } }
        // The code the SMS stand-in made and logged for this phone.
        val code = ShadowLog.getLogsForTag("SMSSDK").last { it.msg.contains(phone) }.msg.substringAfterLast(": ")
        activity.findViewById<EditText>(R.id.code).setText(code)
        activity.findViewById<View>(R.id.sendBtn).performClick()
        settle { UserManager.getInstance().getUser()?.isLogin == true && activity.isFinishing }
    }

    /** The device located in Beijing's Dongcheng district, made the current city as the home screen does. */
    fun locateInBeijing(): FavoriteCity {
        PrivacyManager.agreePrivacyPolicy()
        System.setProperty("amap.location", "116.4163578,39.9283531")
        var city: FavoriteCity? = null
        LocationHelper.startLocation(RuntimeEnvironment.getApplication(), LocationHelper.LOCATION_MAIN, object : LocationHelper.LocationResultCallback {
            override fun success(aMapLocation: AMapLocation, favoriteCity: FavoriteCity) { city = favoriteCity }
            override fun failure(errorCode: Int) {}
        })
        settle { city != null }
        FavoriteCityViewModel.set(mutableListOf(city!!), 0)
        return city!!
    }
}
