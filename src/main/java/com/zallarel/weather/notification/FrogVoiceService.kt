package com.zallarel.weather.notification

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.IBinder
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.utils.MediaPlayerManager
import com.zallarel.weather.voice.VoiceBroadcastHelper
import com.zallarel.weather.weather.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Plays the weather voice broadcast of the notification's city; a tap while it plays stops it.
 */
class FrogVoiceService : Service() {

    companion object {
        const val TAG = "FrogVoiceService"
        const val EXTRA_CITY_ID = "extra_city_id"
        const val EXTRA_LATITUDE = "extra_latitude"
        const val EXTRA_LONGITUDE = "extra_longitude"
        const val EXTRA_IS_LOCATION = "extra_is_location"

        fun start(context: Context, cityId: String, lat: Double, lng: Double, isLocation: Boolean): Intent {
            val intent = Intent(context, FrogVoiceService::class.java)
            intent.putExtra(EXTRA_CITY_ID, cityId)
            intent.putExtra(EXTRA_LATITUDE, lat)
            intent.putExtra(EXTRA_LONGITUDE, lng)
            intent.putExtra(EXTRA_IS_LOCATION, isLocation)
            return intent
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val player = MediaPlayerManager.instance
        player.initAudioManager(getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        if (intent == null || player.getMediaPlayerStatus() != MediaPlayerManager.MEDIA_PLAYER_STATUS_IDLE) {
            player.stopVoice()
            return START_NOT_STICKY
        }
        val cityId = intent.getStringExtra(EXTRA_CITY_ID) ?: return START_NOT_STICKY
        val location = "${intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0)},${intent.getDoubleExtra(EXTRA_LATITUDE, 0.0)}"
        val isLocation = intent.getBooleanExtra(EXTRA_IS_LOCATION, false)
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val response = RetrofitClient.instance.createVoiceService()
                    .getWeatherVoice(cityId, location, isLocation, VoiceBroadcastHelper.getVoiceBroadcastPer())
                val data = response.data
                val path = if (data != null) VoiceBroadcastHelper.convertString2File(this@FrogVoiceService, data)?.absolutePath else null
                if (path != null) player.playVoice(path) else Logger.e(TAG, "voice failed: ${response.message}")
            }.onFailure { Logger.e(TAG, it.toString()) }
        }
        return START_NOT_STICKY
    }
}
