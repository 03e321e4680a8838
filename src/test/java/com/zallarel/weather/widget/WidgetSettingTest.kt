package com.zallarel.weather.widget

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zallarel.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetSettingTest {

    @Test
    fun theFrogOptionTabShowsTheFrogCards() {
        val activity = Robolectric.buildActivity(WidgetSettingActivity::class.java).setup().get()
        activity.findViewById<ViewPager2>(R.id.vp_widget).setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<WidgetImageFragment>().single().requireView()
        val cards = page.findViewById<RecyclerView>(R.id.rv_widget)
        val options = page.findViewById<RecyclerView>(R.id.rv_widget_option)
        assertTrue(cards.adapter!!.itemCount > 3)

        // Tabs are theme then frog; the frog set is the feature, clock and double-city cards.
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(3, cards.adapter!!.itemCount)
    }
}
