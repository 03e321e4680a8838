/*
 * Plays audio files through one shared MediaPlayer and keeps the playback state as an Int code. It
 * reports prepare, completion and error events to two registered listeners and passes audio focus
 * changes to a third. initAudioManager must be called before playVoice, hasVolume or stopVoice use
 * the lateinit audioManager, or those calls throw. playVoice releases any earlier player and
 * builds a new one, which stopVoice, pauseVoice and resumeVoice then act on. Each listener slot
 * holds one listener, and registering again replaces it.
 */
package com.zallarel.weather.utils

import android.media.AudioManager
import android.media.MediaPlayer
import android.view.View

import com.zallarel.weather.weather.utils.Logger

/**
 * The private constructor means the single instance comes only from the lazy instance, which is
 * created under a lock on first access.
 */
class MediaPlayerManager private constructor() {

    companion object {
        const val TAG = "MediaPlayerManager"
        // 空闲状态
        const val MEDIA_PLAYER_STATUS_IDLE = 0
        // 准备状态
        const val MEDIA_PLAYER_STATUS_PREPARE = 1
        // 正在播放状态
        const val MEDIA_PLAYER_STATUS_PLAYING = 2
        // 暂停状态
        const val MEDIA_PLAYER_STATUS_PAUSE = 3

        fun getInstance() = instance

        /**
         * The JvmName gives Java callers instance(), because the default getter name would clash
         * with the companion's own getInstance function.
         */
        @get:JvmName("instance")
        val instance: MediaPlayerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MediaPlayerManager() }
    }

    private var mediaPlayer: MediaPlayer? = null
    private lateinit var audioManager: AudioManager
    private var mediaPlayerListener: MediaPlayerListener? = null
    private var audioFocusListener: AudioFocusListener? = null
    var mediaServiceListener: MediaServiceListener? = null
        private set
    /**
     * setMediaPlayerStatus writes any Int here without checks, so the value is not limited to the
     * MEDIA_PLAYER_STATUS_* codes.
     */
    private var playerStatus = MEDIA_PLAYER_STATUS_IDLE
    var currentPage = 0

    fun setAudioFocusListener(audioFocusListener: AudioFocusListener) {
        this.audioFocusListener = audioFocusListener
    }

    fun initAudioManager(audioManager: AudioManager) {
        this.audioManager = audioManager
    }

    fun setMediaPlayerStatus(playerStatus: Int) {
        this.playerStatus = playerStatus
    }

    fun getMediaPlayerStatus(): Int {
        return playerStatus
    }

    fun registerMediaPlayerListener(mediaPlayerListener: MediaPlayerListener) {
        this.mediaPlayerListener = mediaPlayerListener
    }

    fun registerMediaServiceListener(mediaServiceListener: MediaServiceListener) {
        this.mediaServiceListener = mediaServiceListener
    }

    /**
     * 是否有音量
     */
    fun hasVolume(): Boolean {
        // Only a music stream volume of exactly 0 returns false.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0
    }

    fun requestVoice(view: View) {
        // The click is dropped when no MediaPlayerListener is registered.
        mediaPlayerListener ?: return
        mediaPlayerListener!!.onVoiceClick(view)
    }

    /**
     * 播放音频
     */
    fun playVoice(filePath: String) {
        // The old player is released before it is replaced, so calling this during playback ends
        // the earlier audio.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().also {
            // The status stays PREPARE until the prepared callback sets it to PLAYING.
            playerStatus = MEDIA_PLAYER_STATUS_PREPARE
            // 设置需要播放的音频
            it.setDataSource(filePath)
            // 准备上下文
            it.prepareAsync()
            // 准备就绪时播放
            it.setOnPreparedListener { mediaPlayer ->
                playerStatus = MEDIA_PLAYER_STATUS_PLAYING
                mediaPlayerListener?.onVoicePrepared(mediaPlayer.duration)
                mediaServiceListener?.onVoicePrepared(mediaPlayer.duration)
                audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                mediaPlayer.start()
            }
            // 第二次播放时，复用同一个 MediaPlayer 对象，但是需要重新设置数据源才能继续播放
            it.setOnCompletionListener { mediaPlayer ->
                audioManager.abandonAudioFocus(audioFocusChangeListener)
                playerStatus = MEDIA_PLAYER_STATUS_IDLE
                mediaPlayerListener?.onVoiceCompleted()
                mediaServiceListener?.onVoiceCompleted()
                // reset puts the player back in its idle state, so it needs a new data source to
                // play again. The field still points to it, so stop, pause and resume still pass
                // their null checks.
                mediaPlayer.reset()
            }
            it.setOnErrorListener { _, what, extra ->
                Logger.d(TAG, "onError---what:$what--extra:$extra")
                audioManager.abandonAudioFocus(audioFocusChangeListener)
                playerStatus = MEDIA_PLAYER_STATUS_IDLE
                mediaPlayerListener?.onVoiceError(what, extra)
                mediaServiceListener?.onVoiceError(what, extra)
                // Returning false makes MediaPlayer also call the completion listener, so
                // onVoiceCompleted and reset follow each error.
                false
            }
        }
    }

    /**
     * 音频焦点监听
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // 暂时失去焦点
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // The duckable loss is treated like a transient loss and pauses instead of
                // lowering the volume. Focus codes not listed here are ignored, and playerStatus
                // is left for the listener to change.
                audioFocusListener?.pauseVoice()
            }
            // 不会再次获得音频焦点，则应该停止播放
            AudioManager.AUDIOFOCUS_LOSS -> {
                audioFocusListener?.stopVoice()
            }
            // 当其他应用申请焦点后又释放焦点会重新回到我们的应用，可重新启动播放
            AudioManager.AUDIOFOCUS_GAIN -> {
                audioFocusListener?.resumeVoice()
            }
        }
    }

    /**
     * 停止播放
     */
    fun stopVoice() {
        // The player is stopped and reset but kept, not released, so a later playVoice releases
        // it.
        mediaPlayer ?: return
        audioManager.abandonAudioFocus(audioFocusChangeListener)
        playerStatus = MEDIA_PLAYER_STATUS_IDLE
        mediaPlayer?.let {
            it.stop()
            it.reset()
        }
    }

    /**
     * 暂停播放
     */
    fun pauseVoice() {
        mediaPlayer ?: return
        // Audio focus is kept while paused.
        playerStatus = MEDIA_PLAYER_STATUS_PAUSE
        mediaPlayer?.let { it.pause() }
    }

    /**
     * 恢复播放
     */
    fun resumeVoice() {
        mediaPlayer ?: return
        playerStatus = MEDIA_PLAYER_STATUS_PLAYING
        mediaPlayer?.let { it.start() }
    }

    /**
     * onVoiceClick comes only from requestVoice, and the other methods come from the playback
     * callbacks.
     */
    interface MediaPlayerListener {
        fun onVoiceClick(targetView: View)
        fun onVoicePrepared(duration: Int)
        fun onVoiceCompleted()
        fun onVoiceError(what: Int, extra: Int)
    }

    interface AudioFocusListener {
        fun stopVoice()
        fun pauseVoice()
        fun resumeVoice()
    }

    /**
     * Within this class, only the three onVoice methods are called.
     */
    interface MediaServiceListener {
        fun onVoicePrepared(duration: Int)
        fun onVoiceCompleted()
        fun onVoiceError(what: Int, extra: Int)
        fun pauseVoice()
        fun resumeVoice()
    }
}
