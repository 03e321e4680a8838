package com.zallarel.fwstatistic.const_

/** The statistics host that ScheduledWorker uploads to; the setting weather.statistic.host points it elsewhere. */
val host: String = System.getProperty("weather.statistic.host") ?: "https://api.stats.example"
