package com.zallarel.weather.http

/** The same host as [Host], under the name that mine/NMCAdapter imports. */
val host: String get() = Host
