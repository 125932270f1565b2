/*
 * Runs a started and bindable Android service that reads text aloud through the platform
 * TextToSpeech engine. Text comes either from the intent given to onStartCommand or from a
 * TTS_SPEAK_ACTION broadcast, both carrying a "textToRead" extra; each path stores the text and
 * calls speak. speak asks for audio focus and, only when it is granted, turns the music stream to
 * full volume and queues the text, dropping anything still queued. The engine is built in onCreate
 * and becomes ready asynchronously in onInit, while onDestroy unregisters the receiver and
 * releases the engine.
 */
package com.evvalio.pdfeditor.services

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.Toast
import speech.TtsConfig
import speech.TtsProgressListener
import app.pdf.util.PdfAppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TTSService : Service(), TextToSpeech.OnInitListener {
    /**
     * Created in onCreate and set back to null in onDestroy; every use goes through a safe call.
     */
    private var tts: TextToSpeech? = null
    lateinit var am: AudioManager
    /**
     * Holds the last text from either entry point so onInit can replay it; stays empty until an
     * intent or broadcast carries the extra.
     */
    private var textToRead: String = ""
    /**
     * Returned from onBind; LocalBinder declares no members, so a bound client gets only the
     * connection.
     */
    private val binder = LocalBinder()

    class LocalBinder : Binder()

    /**
     * Takes the same extra as onStartCommand, so a running service can be given new text without
     * another start request.
     */
    private val speechReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.hasExtra("textToRead")) {
                textToRead = intent.getStringExtra("textToRead").toString()
                Log.e("TAG", "onReceiveTTS: $textToRead")
                speak(textToRead)
            }
        }
    }

    /**
     * Handed to the audio focus request in speak; nothing in this class reassigns it.
     */
    private var ttsConfig: TtsConfig = TtsConfig.DEFAULT

    private fun speak(text: String) {
        // am is assigned here rather than in onCreate, so it stays uninitialised until speak first
        // runs.
        am = getSystemService(AUDIO_SERVICE) as AudioManager
        // The try covers both the focus request and speaking, but only Resources.NotFoundException
        // is caught; any other exception reaches the caller.
        try {
            val params = Bundle()
            // The id in params is empty; the speak call below passes its own id as a separate
            // argument.
            params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "")
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(System.currentTimeMillis())
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            // The formatted current date is passed as the utterance id
            val utteranceId = simpleDateFormat.format(calendar.getTime())

            // Any result other than AUDIOFOCUS_REQUEST_GRANTED means this text is not spoken at
            // all.
            val focus = PdfAppUtils.requestAudioFocus(am, ttsConfig)
            if (focus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                // defaultFlags is 0, so the stream jumps to its maximum without showing the volume
                // panel.
                am.setStreamVolume(
                    AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(
                        AudioManager.STREAM_MUSIC
                    ), defaultFlags
                )

                // QUEUE_FLUSH makes each new text replace whatever is still being spoken.
                tts?.speak(text, TextToSpeech.QUEUE_FLUSH, params, utteranceId)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.e("TAG", "onCreate:")
        // Construction only starts initialisation; the engine reports back later through onInit on
        // this service.
        tts = TextToSpeech(this, this).apply {
            setOnUtteranceProgressListener(TtsProgressListener())
        }
        // This receiver only takes the app's own broadcasts: from API 33 it is not exported, and
        // below that only senders holding the app's signature permission reach it.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(speechReceiver, IntentFilter("com.evvalio.pdfeditor.services.TTS_SPEAK_ACTION"), Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(speechReceiver, IntentFilter("com.evvalio.pdfeditor.services.TTS_SPEAK_ACTION"), "$packageName.permission.TTS_SPEAK", null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e("TAG", "onStartCommand:")
        if (intent != null && intent.hasExtra("textToRead")) {
            textToRead = intent.getStringExtra("textToRead").toString()
            Log.e("TAG", "onStartCommand: $textToRead")
            speak(textToRead)
        }
        // If the system kills the service, it restarts it with the last intent, so that text is
        // spoken again.
        return START_REDELIVER_INTENT
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(speechReceiver)
        // stop drops queued speech before shutdown releases the engine.
        tts?.stop()
        tts?.shutdown()
        tts = null
        super.onDestroy()
    }

    companion object {
        const val defaultFlags = 0
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // The device default locale is used; missing data or an unsupported language only
            // shows a toast, and speaking still goes ahead.
            val result = tts?.setLanguage(Locale.getDefault())
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this@TTSService, "Language not supported", Toast.LENGTH_SHORT).show()
            }
            // Text that arrived before the engine was ready could not be spoken yet: speak it now.
            if (textToRead.isNotEmpty()) speak(textToRead)
        } else {
            // The stored text is kept on failure, but nothing here ever speaks it.
            Toast.makeText(this@TTSService, "Init failed", Toast.LENGTH_SHORT).show()
        }
    }
}
