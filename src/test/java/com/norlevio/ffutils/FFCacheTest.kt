/*
 * Checks that FFCache values stored without the disk flag live only in memory. Disk values of
 * several types survive a memory clear. A string saved with isSafe lands as a plain string entry
 * in the ffcache shared preferences file.
 */
package com.norlevio.ffutils

import com.norlevio.ffutils.cache.FFCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FFCacheTest {
    @Test
    fun memoryValuesEndWithTheProcessDiskValuesStay() {
        FFCache.memory.clear()
        FFCache.cacheIn("mem", 1)
        FFCache.cacheIn("disk", 2L, true)
        // The disk flag is passed by name here and by position above, so both call forms are
        // covered.
        FFCache.cacheIn("lat", 39.9, isDisk = true)
        FFCache.cacheIn("on", true, true)
        FFCache.cacheIn("day", "2026-12-17", isSafe = true)
        assertEquals(1, FFCache.cacheOut("mem", Int::class.java))

        FFCache.memory.clear() // a new process
        assertNull(FFCache.cacheOut("mem", Int::class.java))
        assertEquals(2L, FFCache.cacheOut("disk", Long::class.java))
        assertEquals(39.9, FFCache.cacheOut("lat", Double::class.java)!!, 0.0)
        // Boolean is read through its primitive class.
        assertEquals(true, FFCache.cacheOut("on", Boolean::class.javaPrimitiveType))
        assertEquals("2026-12-17", FFCache.cacheOut<String>("day"))
        // The widget screen parses this file by hand.
        val xml = File(AppUtils.getApplication()!!.dataDir, "shared_prefs/ffcache.xml").readText()
        assertTrue(xml.contains("<string name=\"day\">2026-12-17</string>"))
    }
}
