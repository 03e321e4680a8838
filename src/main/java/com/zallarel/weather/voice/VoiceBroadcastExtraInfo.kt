/*
 * Carries extra details for a voice broadcast: a type code plus either a message or a what/extra
 * integer pair, and flattens them into a string map. Each factory fills one group and leaves the
 * other at its defaults.
 */
package com.zallarel.weather.voice

/**
 * 语音播报附加信息
 */
class VoiceBroadcastExtraInfo {

    @JvmField
    var type: Int = 0
    @JvmField
    var msg: String = ""
    @JvmField
    var what: Int = 0
    @JvmField
    var extra: Int = 0

    /**
     * All four keys are always present as text, so createExtra(TYPE_LOCAL, 3, 7) maps to type "2",
     * msg "", what "3", extra "7".
     */
    fun toMap(): Map<String, String> {
        return mapOf(
            "type" to type.toString(),
            "msg" to msg,
            "what" to what.toString(),
            "extra" to extra.toString()
        )
    }

    companion object {
        const val TYPE_SERVER = 1
        const val TYPE_LOCAL = 2

        fun createExtra(type: Int, msg: String): VoiceBroadcastExtraInfo {
            val extra = VoiceBroadcastExtraInfo()
            extra.type = type
            extra.msg = msg
            return extra
        }

        fun createExtra(
            type: Int,
            what: Int,
            extra: Int
        ): VoiceBroadcastExtraInfo {
            val voiceBroadcastExtra = VoiceBroadcastExtraInfo()
            voiceBroadcastExtra.type = type
            voiceBroadcastExtra.what = what
            voiceBroadcastExtra.extra = extra
            return voiceBroadcastExtra
        }
    }
}
