/*
 * Returns the same fixed fragment on every call.
 */
package com.zallarel.weather.home

import androidx.fragment.app.Fragment

private class FragmentSupplier(private val fragment: Fragment) : ()-> Fragment {
    override fun invoke(): Fragment = fragment
}
