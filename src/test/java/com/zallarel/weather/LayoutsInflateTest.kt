/*
 * Lists the generated binding classes of two databinding packages from the class files on the test
 * class path, then calls each one's static inflate by reflection with an inflater themed by the
 * app's style. Every failure is kept as the class's simple name and its deepest cause, and one
 * assertion at the end reports them all together.
 */
package com.zallarel.weather

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Inflates every layout through its binding class: each bound id must exist in the layout with a castable type. */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    private fun bindingClasses(pkg: String): List<Class<*>> {
        // A package missing from the class path gives no classes; otherwise it is read as a folder
        // of class files, where a '$' marks a nested class.
        val url = javaClass.classLoader!!.getResource(pkg.replace('.', '/')) ?: return emptyList()
        return File(url.toURI()).listFiles()!!.map { it.name }
            .filter { it.endsWith("Binding.class") && '$' !in it }
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
    }

    @Test
    fun everyBindingInflates() {
        // layouts that host a fragment by android:name inflate only inside a FragmentActivity
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, R.style.Theme_FrogWeather)
        val inflater = LayoutInflater.from(context)
        val classes = bindingClasses("com.zallarel.weather.databinding") + bindingClasses("com.zallarel.fwshare.databinding")
        // The count floor keeps an empty scan from passing with no failures.
        assertTrue("no binding classes found", classes.size > 100)
        val failures = classes.mapNotNull { cls ->
            try {
                // The one-argument inflate comes first; a class without it takes the two-argument
                // form.
                val binding = try {
                    cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                } catch (e: NoSuchMethodException) {
                    // <merge> layouts inflate into a parent
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                } as ViewBinding
                binding.root
                // Null marks success, so mapNotNull keeps only failures.
                null
            } catch (e: Throwable) {
                // Reflection wraps the layout's error in an InvocationTargetException, so the last
                // cause is the real one.
                val cause = generateSequence(e) { it.cause }.last()
                "${cls.simpleName}: $cause"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
