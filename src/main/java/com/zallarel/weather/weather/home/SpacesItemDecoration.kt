package com.zallarel.weather.weather.home

/** The card lists' spacing; the one class lives in components. */
typealias SpacesItemDecoration = com.zallarel.components.SpacesItemDecoration
