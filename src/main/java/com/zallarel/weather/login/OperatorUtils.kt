package com.zallarel.weather.login

import android.content.Context
import android.telephony.TelephonyManager
import com.zallarel.weather.application.FrogApplication

object OperatorUtils {

    /**
     * The SIM's carrier: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 none or other.
     */
    fun getCellularOperatorType(): Int {
        val tm = FrogApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return when (tm?.simOperator) {
            "46000", "46002", "46004", "46007", "46008" -> 1
            "46001", "46006", "46009" -> 2
            "46003", "46005", "46011" -> 3
            else -> 0
        }
    }
}
