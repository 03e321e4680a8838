/*
 * Drives a voice weather broadcast button. A click fetches audio from the view model when the
 * MediaPlayerManager instance reports idle, writes the returned Base64 text to one cache file and
 * passes its path to the player. Player, audio-focus and media-service callbacks then switch the
 * button between its play icon, a spinning loader and a Lottie animation. The companion holds
 * stateless helpers that find the button's child views and set their visibility for each state. An
 * instance keeps a weak reference to the last clicked button and the current loader animator, and
 * registerVoiceBroadcast must run before any click is handled.
 */
package com.zallarel.weather.voice

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.media.AudioManager
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.MediaPlayerManager
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.ref.WeakReference

/**
 * context supplies the audio service, cache directory, toasts and statistics calls; lifecycleOwner
 * scopes the three view model observers added in registerVoiceBroadcast.
 */
class VoiceBroadcastHelper(val context: Context, val voiceViewModel: VoiceBroadcastViewModel, private val lifecycleOwner: LifecycleOwner) {

    companion object {
        /**
         * A fixed name means each decoded clip overwrites the previous one, so at most one clip
         * file sits in cacheDir.
         */
        const val VOICE_FILE_NAME = "com_zallarel_weather.mp3"
        const val KEY_VOICE_BROADCAST_PER = "KEY_VOICE_BROADCAST_PER"
        /**
         * Stores the chosen per value under KEY_VOICE_BROADCAST_PER in FFCache, passing true as
         * the third argument.
         */
        fun checkVoiceBroadcastPer(per: Int) {
            FFCache.cacheIn(KEY_VOICE_BROADCAST_PER, per, true)
        }

        /**
         * Returns the stored value, or PER_WOMEN when nothing has been cached under the key.
         */
        fun getVoiceBroadcastPer(): Int {
            return FFCache.cacheOut<Int>(KEY_VOICE_BROADCAST_PER, Int::class.java) ?: PER_WOMEN
        }

        /**
         * An empty string returns null at once. Any exception inside runCatching, such as
         * malformed Base64 or a write error, also yields null, so callers get a file only after a
         * full write. The return inside the lambda leaves convertString2File directly, because
         * runCatching is inline.
         */
        fun convertString2File(context: Context, sInputStream: String): File? {
            if (sInputStream.isNotEmpty()) return runCatching {
                val audioBytes: ByteArray = Base64.decode(sInputStream, Base64.DEFAULT)
                val inputBA: InputStream = ByteArrayInputStream(audioBytes)

                val voiceFile = File(context.cacheDir, VOICE_FILE_NAME)
                // The previous clip is removed before the new bytes are written under the same
                // name.
                if (voiceFile.exists()) voiceFile.delete()
                //定义文件输出流
                val outFile = FileOutputStream(voiceFile)
                // use closes the output stream even when a write throws.
                outFile.use {
                    val buffer = ByteArray(1024)
                    var len: Int
                    // Copies in 1024-byte chunks. For example, 2500 decoded bytes are read as
                    // 1024, 1024 and 452, then read returns -1 and the loop ends.
                    while (inputBA.read(buffer).also { len = it } != -1) {
                        outFile.write(buffer, 0, len)
                    }
                    outFile.flush()
                }
                inputBA.close()
                return voiceFile
            }.getOrNull()
            return null
        }

        /**
         * Each lookup returns null when the container is null or lacks the id, and every update
         * helper below accepts nulls through safe calls.
         */
        fun getVoicePlayView(containerView: View?) = containerView?.findViewById<ImageView?>(R.id.iv_voice_play)
        fun getVoiceLoadingView(containerView: View?) = containerView?.findViewById<ImageView?>(R.id.iv_voice_loading)
        fun getVoicePlayingView(containerView: View?) = containerView?.findViewById<LottieAnimationView?>(R.id.iv_voice_lottie)
        fun getVoicePlayOrLoadingParent(containerView: View?) = containerView?.findViewById<View>(R.id.fl_play_container)

        /**
         * Builds but does not start a rotation of one full turn every 500 ms that repeats until it
         * is cancelled; returns null when there is no view.
         */
        fun getVoiceLoadingAnimator(voiceLoadingView: View?): ObjectAnimator? {
            if (voiceLoadingView == null) return null
            return ObjectAnimator.ofFloat(voiceLoadingView, "rotation", 0f, 360f).apply {
                duration = 500
                repeatCount = ValueAnimator.INFINITE
            }
        }

        /**
         * Sets the button's look for a request status; any status other than the three handled
         * here leaves the views unchanged.
         */
        fun updateVoiceRequestStatus(@VoiceBroadcastStatus status: Int, voiceRootView: View?, playParentView: View?, playView: View?, loadingView: View?, loadingAnimator: ObjectAnimator?, playingView: LottieAnimationView?) {
            when (status) {
                // The button is disabled while the fetch runs, so repeated taps cannot start a
                // second request.
                VoiceBroadcastViewModel.REQUEST_START -> {
                    voiceRootView?.isEnabled = false
                    // 播放按钮可见，播放按钮不可见，载入按钮可见
                    playParentView?.visibility = View.VISIBLE
                    playView?.visibility = View.INVISIBLE
                    loadingView?.visibility = View.VISIBLE
                    // 载入动画开始
                    loadingAnimator?.start()
                }
                // Re-enables the button and brings back the play icon; rotation is reset to 0 so
                // the next spin starts from upright.
                VoiceBroadcastViewModel.REQUEST_ERROR -> {
                    voiceRootView?.isEnabled = true
                    playParentView?.visibility = View.VISIBLE
                    playView?.visibility = View.VISIBLE
                    loadingView?.visibility = View.INVISIBLE
                    // 关闭动画
                    loadingView?.rotation = 0f
                    loadingAnimator?.cancel()
                }
                // Hides the whole play container and starts the Lottie view; actual playback
                // begins when the voice observer receives the audio.
                VoiceBroadcastViewModel.REQUEST_FINISH -> {
                    voiceRootView?.isEnabled = true
                    playParentView?.visibility = View.INVISIBLE
                    playView?.visibility = View.INVISIBLE
                    loadingView?.visibility = View.INVISIBLE
                    // 关闭动画
                    loadingView?.rotation = 0f
                    loadingAnimator?.cancel()
                    // 处理lottie
                    playingView?.playAnimation()
                }
            }
        }

        /**
         * Shows the play icon and stops and hides the Lottie view. Callers use it when audio is
         * being paused.
         */
        fun updateVoicePlayingStatus(playParentView: View?, playView: View?, loadingView: View?, playingView: LottieAnimationView?) {
            playParentView?.visibility = View.VISIBLE
            playView?.visibility = View.VISIBLE
            loadingView?.visibility = View.INVISIBLE
            playingView?.apply {
                if (isAnimating) cancelAnimation()
                visibility = View.INVISIBLE
            }
        }

        /**
         * Hides the play container and shows the Lottie view, calling playAnimation only when it
         * is not already running. Callers use it when audio resumes.
         */
        fun updateVoicePauseStatus(playParentView: View?, playView: View?, loadingView: View?, playingView: LottieAnimationView?) {
            playParentView?.visibility = View.INVISIBLE
            playView?.visibility = View.INVISIBLE
            loadingView?.visibility = View.INVISIBLE
            playingView?.apply {
                if (!isAnimating) {
                    playAnimation()
                }
                visibility = View.VISIBLE
            }
        }

        /**
         * Produces the same views as updateVoicePlayingStatus, applied when playback finishes.
         */
        fun updateVoiceCompletedStatus(playParentView: View?, playView: View?, loadingView: View?, playingView: LottieAnimationView?) {
            playParentView?.visibility = View.VISIBLE
            playView?.visibility = View.VISIBLE
            loadingView?.visibility = View.INVISIBLE
            playingView?.apply {
                if (isAnimating) cancelAnimation()
                visibility = View.INVISIBLE
            }
        }

        /**
         * Produces the same views again, applied after a player error.
         */
        fun updateVoiceErrorStatus(playParentView: View?, playView: View?, loadingView: View?, playingView: LottieAnimationView?) {
            playParentView?.visibility = View.VISIBLE
            playView?.visibility = View.VISIBLE
            loadingView?.visibility = View.INVISIBLE
            playingView?.apply {
                if (isAnimating) cancelAnimation()
                visibility = View.INVISIBLE
            }
        }

        /**
         * Full reset: besides the play icon and Lottie view, it also stops the loader and clears
         * its rotation.
         */
        fun updateVoiceResetStatus(playParentView: View?, playView: View?, loadingView: View?, loadingAnimator: ObjectAnimator?, playingView: LottieAnimationView?) {
            playParentView?.visibility = View.VISIBLE
            playView?.visibility = View.VISIBLE
            loadingView?.rotation = 0f
            loadingView?.visibility = View.INVISIBLE
            // The animator is cancelled only when it is running.
            if (loadingAnimator != null && loadingAnimator.isRunning) loadingAnimator.cancel()
            playingView?.apply {
                if (isAnimating) cancelAnimation()
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Held weakly, so this helper does not keep a discarded button's views alive. It is null
     * before the first click and after resetVoice, and every callback returns early in that case.
     */
    private var voiceViewRef: WeakReference<View?>? = null
    /**
     * Replaced on each request status so that only one loader spins at a time.
     */
    private var voiceLoadingAnimator: ObjectAnimator? = null

    /**
     * Wires the audio manager, three view model observers and three MediaPlayerManager listeners;
     * it should be called once, before clicks arrive.
     */
    fun registerVoiceBroadcast() {

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The audio manager is handed to the player before the listeners that react to focus
        // changes are registered.
        MediaPlayerManager.getInstance().initAudioManager(audioManager)
        MediaPlayerManager.getInstance().setAudioFocusListener(object : MediaPlayerManager.AudioFocusListener {
            // On a focus stop, the button shows the finished look and then playback stops.
            override fun stopVoice() {
                if (voiceViewRef == null) return
                val voiceView = voiceViewRef?.get()
                voiceView.let {
                    updateVoiceCompletedStatus(
                        getVoicePlayOrLoadingParent(it),
                        getVoicePlayView(it),
                        getVoiceLoadingView(it),
                        getVoicePlayingView(it)
                    )
                }
                MediaPlayerManager.getInstance().stopVoice()
            }

            // On a focus pause, the button shows the paused look and then the player pauses.
            override fun pauseVoice() {
                if (voiceViewRef == null) return
                val voiceView = voiceViewRef?.get()
                voiceView.let {
                    updateVoicePlayingStatus(
                        getVoicePlayOrLoadingParent(it),
                        getVoicePlayView(it),
                        getVoiceLoadingView(it),
                        getVoicePlayingView(it)
                    )
                }
                MediaPlayerManager.getInstance().pauseVoice()
            }

            // On a focus resume, the Lottie view restarts and then the player resumes.
            override fun resumeVoice() {
                if (voiceViewRef == null) return
                val voiceView = voiceViewRef?.get()
                voiceView.let {
                    updateVoicePauseStatus(
                        getVoicePlayOrLoadingParent(it),
                        getVoicePlayView(it),
                        getVoiceLoadingView(it),
                        getVoicePlayingView(it)
                    )
                }
                MediaPlayerManager.getInstance().resumeVoice()
            }

        })

        // 处理数据回执
        voiceViewModel.getVoiceObserve().observe(lifecycleOwner) {
            // Each payload is written to the cache file; if conversion returns null, nothing is
            // played and the views keep their current state.
            val path = convertString2File(context, it)?.absolutePath
            if (path != null) MediaPlayerManager.getInstance().playVoice(path)
        }
        // Each error value is logged as a voice_broadcast_click event with its map as extra data.
        voiceViewModel.getErrorObserve().observe(lifecycleOwner) {
            FWStatisticsManager.getInstance().onClickEvent(context, "voice_broadcast_click", null, it.toMap())
        }
        // For each status, the old animator is cancelled and a new one is built for the current
        // button's loader before the views are updated.
        voiceViewModel.getRequestObserve().observe(lifecycleOwner) {
            if (voiceViewRef == null) return@observe
            val voiceView = voiceViewRef?.get()
            val playView = getVoicePlayView(voiceView)
            val loadingView = getVoiceLoadingView(voiceView)
            val playParentView = getVoicePlayOrLoadingParent(voiceView)
            val playingView = getVoicePlayingView(voiceView)
            voiceLoadingAnimator?.cancel()
            voiceLoadingAnimator = getVoiceLoadingAnimator(loadingView)
            // 更新状态
            updateVoiceRequestStatus(it, voiceView, playParentView, playView, loadingView, voiceLoadingAnimator, playingView)

            // A toast appears only for REQUEST_ERROR; the other statuses change views only.
            if (it == VoiceBroadcastViewModel.REQUEST_ERROR) {
                ToastUtils.getInstance().showToast(context, R.string.voice_broadcast_error_notice)
            }
        }

        // 媒体控制状态回调
        MediaPlayerManager.getInstance().registerMediaPlayerListener(object : MediaPlayerManager.MediaPlayerListener {
            override fun onVoiceClick(targetView: View) {
                // 当前没有播放视图时，先停止播放
                if (voiceViewRef == null) {
                    MediaPlayerManager.getInstance().stopVoice()
                }
                // The most recently clicked view becomes the target for every later callback until
                // resetVoice.
                voiceViewRef = WeakReference(targetView)

                // 点击时，更新播放状态，先从MediaPlayerManager中取值，若 mediaPlayerStatus = 0。
                // 表明内存当中是没有音频数据的，需要从新拉取数据
                when (MediaPlayerManager.getInstance().getMediaPlayerStatus()) {
                    // Paused audio: switch to the playing look and resume.
                    MediaPlayerManager.MEDIA_PLAYER_STATUS_PAUSE -> {
                        if (voiceViewRef == null) return
                        val voiceView = voiceViewRef?.get()
                        voiceView.let {
                            updateVoicePauseStatus(
                                getVoicePlayOrLoadingParent(it),
                                getVoicePlayView(it),
                                getVoiceLoadingView(it),
                                getVoicePlayingView(it)
                            )
                        }
                        MediaPlayerManager.getInstance().resumeVoice()
                    }
                    // Playing audio: switch to the paused look and pause.
                    MediaPlayerManager.MEDIA_PLAYER_STATUS_PLAYING -> {
                        if (voiceViewRef == null) return
                        val voiceView = voiceViewRef?.get()
                        voiceView.let {
                            updateVoicePlayingStatus(
                                getVoicePlayOrLoadingParent(it),
                                getVoicePlayView(it),
                                getVoiceLoadingView(it),
                                getVoicePlayingView(it)
                            )
                        }
                        MediaPlayerManager.getInstance().pauseVoice()
                    }
                    // Idle means no audio is loaded, so new audio is requested.
                    MediaPlayerManager.MEDIA_PLAYER_STATUS_IDLE -> {

                        // With no current city, the click does nothing.
                        val location = FavoriteCityViewModel.getCurrentCity() ?: return

                        // Sends the city id, a "longitude,latitude" string, for example 1.5 and
                        // 2.5 giving "1.5,2.5", and the isLocation flag.
                        voiceViewModel.requestVoice(location.cityId.toString(), "${location.longitude},${location.latitude}", location.isLocation)
                        FWStatisticsManager.getInstance().onClickEvent(context, "voice_broadcast_click", "request")
                    }
                }
            }

            // Once audio is ready, the play icon gives way to the Lottie view; duration is not
            // used.
            override fun onVoicePrepared(duration: Int) {
                if (voiceViewRef == null) return
                val voiceView = voiceViewRef?.get()
                voiceView.let {
                    getVoicePlayView(it)?.visibility = View.INVISIBLE
                    getVoicePlayingView(it)?.visibility = View.VISIBLE
                    getVoicePlayingView(it)?.playAnimation()
                }

                // Playback continues even when hasVolume is false; the toast only warns the user.
                if (!MediaPlayerManager.getInstance().hasVolume()) {
                    ToastUtils.getInstance().showToast(context, R.string.voice_broadcast_volume_low_notice)
                }
                FWStatisticsManager.getInstance().onClickEvent(context, "voice_broadcast_click", "play")
            }

            // Playback end resets the button to show the play icon.
            override fun onVoiceCompleted() {
                if (voiceViewRef == null) return
                val voiceView = voiceViewRef?.get()
                updateVoiceCompletedStatus(
                    getVoicePlayOrLoadingParent(voiceView),
                    getVoicePlayView(voiceView),
                    getVoiceLoadingView(voiceView),
                    getVoicePlayingView(voiceView)
                )
            }

            // A player error shows the play icon again, shows a toast and logs the player's what
            // and extra codes with TYPE_LOCAL.
            override fun onVoiceError(what: Int, extra: Int) {
                if (voiceViewRef == null) return
                val voiceView = voiceViewRef?.get()
                voiceView.let {
                    updateVoiceErrorStatus(
                        getVoicePlayOrLoadingParent(it),
                        getVoicePlayView(it),
                        getVoiceLoadingView(it),
                        getVoicePlayingView(it)
                    )
                }
                ToastUtils.getInstance().showToast(context, R.string.voice_broadcast_error_notice)
                FWStatisticsManager.getInstance().onClickEvent(
                    context, "voice_broadcast_click", null,
                    VoiceBroadcastExtraInfo.createExtra(VoiceBroadcastExtraInfo.TYPE_LOCAL, what, extra).toMap()
                )
            }
        })

        // 媒体服务状态回调
        MediaPlayerManager.getInstance().registerMediaServiceListener(object : MediaPlayerManager.MediaServiceListener {

            // Service-side pause and resume only update the views; they do not call the player.
            override fun pauseVoice() {
                if (voiceViewRef == null) return
                val voiceView = voiceViewRef?.get()
                voiceView.let {
                    updateVoicePlayingStatus(
                        getVoicePlayOrLoadingParent(it),
                        getVoicePlayView(it),
                        getVoiceLoadingView(it),
                        getVoicePlayingView(it)
                    )
                }
            }

            override fun resumeVoice() {
                if (voiceViewRef == null) return
                val voiceView = voiceViewRef?.get()
                voiceView.let {
                    updateVoicePauseStatus(
                        getVoicePlayOrLoadingParent(it),
                        getVoicePlayView(it),
                        getVoiceLoadingView(it),
                        getVoicePlayingView(it)
                    )
                }
            }

            // Prepared, completed and error events are left to the media player listener
            // registered above.
            override fun onVoicePrepared(duration: Int) {
            }

            override fun onVoiceCompleted() {
            }

            override fun onVoiceError(what: Int, extra: Int) {
            }
        })
    }

    /**
     * If a button was clicked, its views are reset and the animator and reference are dropped.
     */
    fun resetVoice() {
        if (voiceViewRef != null) {
            val voiceView = voiceViewRef?.get()

            val playView = getVoicePlayView(voiceView)
            val loadingView = getVoiceLoadingView(voiceView)
            val playParentView = getVoicePlayOrLoadingParent(voiceView)
            val playingView = getVoicePlayingView(voiceView)

            // 更新状态
            updateVoiceResetStatus(playParentView, playView, loadingView, voiceLoadingAnimator, playingView)
            // Clearing the animator makes the next request status build a fresh one.
            if (voiceLoadingAnimator != null) voiceLoadingAnimator = null
            voiceViewRef?.clear()
            voiceViewRef = null
        }
        // Playback is stopped even when no button was ever clicked.
        MediaPlayerManager.getInstance().stopVoice()
    }
}
