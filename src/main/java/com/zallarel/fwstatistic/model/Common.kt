/*
 * Carries the shared context sent with each statistics record: package, user and device
 * identifiers, versions, network, location, session and time zone. Gson writes the fields under
 * keys c1 to c20, and Room flattens them into the columns of the entity that embeds them. Device,
 * network, session and zone defaults are read once, when an instance is built.
 */
package com.zallarel.fwstatistic.model

import androidx.room.Embedded

import com.norlevio.ffutils.AppUtils
import com.norlevio.ffutils.DeviceUtils
import com.norlevio.ffutils.PhoneUtils
import com.google.gson.annotations.SerializedName
import com.zallarel.fwstatistic.SessionManager

import java.math.BigInteger
import java.security.MessageDigest

data class Common(@SerializedName("c1") var pkg: String = "com.zallarel.weather") {
    @SerializedName("c2")
    var uid: String = ""
    @SerializedName("c3")
    var deviceId: String = ""
    @SerializedName("c4")
    var token: String = ""
    @SerializedName("c5")
    var channel: String = ""
    @SerializedName("c6")
    var platform: Int = 0
    @SerializedName("c7")
    var appVersion: String = ""
    /**
     * Empty when no Application is available; carrier does the same.
     */
    @SerializedName("c8")
    var net: String = AppUtils.getApplication()?.let { PhoneUtils.getNetworkType(it) } ?: ""
    @SerializedName("c9")
    var osVersion = DeviceUtils.osVersion().toString()
    @SerializedName("c10")
    var locCityId = 0
    @SerializedName("c11")
    var location: String = ""
    @SerializedName("c12")
    var sessionId = SessionManager.sessionId
    @SerializedName("c13")
    var zoneId = PhoneUtils.timeZone()
    @SerializedName("c14")
    var zid: String = ""
    @SerializedName("c15")
    var aid: String = ""
    @SerializedName("c16")
    var brand: String = DeviceUtils.brand()
    @SerializedName("c17")
    var model = DeviceUtils.model()
    @SerializedName("c18")
    var carrier: String = AppUtils.getApplication()?.let { PhoneUtils.carrierName(it) } ?: ""
    @SerializedName("c19")
    var launchType: Int = 0
    @Embedded
    @SerializedName("c20")
    var andIds: SystemUnique? = null

    // Returns the zero-padded MD5 hex digest of the identifying fields
    override fun toString(): String {
        val s = uid + "-" + deviceId + "-" + token + "-" + appVersion + "-" + location + "-" + launchType + "-" + sessionId
        val bytes = MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8))
        // Signum 1 reads the digest as a positive number, but toString(16) drops leading zeros, so
        // a digest starting with byte 0x0A gives 31 digits and the loop restores a 32-character
        // result.
        var md5String = BigInteger(1, bytes).toString(16)
        while (md5String.length < 32) {
            md5String = "0$md5String"
        }
        return md5String
    }

    /**
     * Only pkg decides equality and hashCode, so the other fields never affect comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Common) return false
        if (pkg != other.pkg) return false
        return true
    }

    override fun hashCode(): Int {
        return pkg.hashCode()
    }
}
