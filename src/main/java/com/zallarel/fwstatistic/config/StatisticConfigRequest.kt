/*
 * Describes the GET request for the statistics event configuration. The host comes from the
 * weather.statistic.host system property when set, otherwise the release host.
 */
package com.zallarel.fwstatistic.config

import com.norlevio.ffhttp.request.FFBaseRequest

class StatisticConfigRequest : FFBaseRequest<String>() {

    private val ReleaseHost: String = "https://api.stats.example"
    private val TestHost: String = "https://testapi.stats.example"
    override var HOST: String = System.getProperty("weather.statistic.host") ?: ReleaseHost
    override var PATH: String = "/main-service/system/buryConfig"
    override var method: Method = Method.GET_RAW
}
