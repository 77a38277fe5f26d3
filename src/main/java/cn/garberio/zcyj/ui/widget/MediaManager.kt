/*
 * One MediaPlayer held in the object serves every sound. playSound creates it once and reuses it
 * after reset, reset stops it, and release frees it so the next playSound builds a new one.
 */
package cn.garberio.zcyj.ui.widget

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer

/**
 * Plays one voice message at a time: a new sound stops the one playing.
 */
object MediaManager {

    private var mediaPlayer: MediaPlayer? = null

    /** Plays the file at path; onCompletion is called when it has played to its end. */
    fun playSound(context: Context, path: String?, onCompletion: MediaPlayer.OnCompletionListener) {
        val player = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
        // reset returns the player to idle, which setDataSource requires, and stops any sound
        // still playing.
        player.reset()
        player.setAudioAttributes(AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build())
        player.setOnCompletionListener(onCompletion)
        player.setDataSource(path)
        // prepare is synchronous, so the file is loaded on the calling thread before start.
        player.prepare()
        player.start()
    }

    /** Stops what is playing; the player stays for the next sound. */
    fun reset() {
        mediaPlayer?.reset()
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
