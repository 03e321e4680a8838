/*
 * Checks AppUtils' first-launch flags across simulated processes. newProcess clears FFCache's
 * memory and AppUtils.launchRecord but leaves the disk store, so each later call sees only what
 * earlier processes saved.
 */
package com.norlevio.ffutils

import com.norlevio.ffutils.cache.FFCache
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUtilsLaunchTest {
    private fun newProcess() {
        FFCache.memory.clear()
        AppUtils.launchRecord = null
    }

    @Before
    fun setUp() = newProcess()

    @Test
    fun firstLaunchHoldsForTheFirstProcessOnly() {
        assertTrue(AppUtils.firstLaunchOfAllTime())
        // Asking again within the same process gives the same answer.
        assertTrue(AppUtils.firstLaunchOfAllTime())
        assertFalse(AppUtils.firstLaunchAfterUpgrade())

        newProcess()
        assertFalse(AppUtils.firstLaunchOfAllTime())
        assertFalse(AppUtils.firstLaunchAfterUpgrade())
    }

    @Test
    fun aNewerVersionIsAnUpgradeForOneProcess() {
        AppUtils.firstLaunchOfAllTime()
        newProcess()
        val app = AppUtils.getApplication()!!
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        // Raising the version code in Robolectric's package manager makes the next process see an
        // upgrade.
        info.longVersionCode = info.longVersionCode + 1
        assertTrue(AppUtils.firstLaunchAfterUpgrade())
        assertFalse(AppUtils.firstLaunchOfAllTime())

        newProcess()
        // The upgrade flag holds for one process only.
        assertFalse(AppUtils.firstLaunchAfterUpgrade())
    }
}
