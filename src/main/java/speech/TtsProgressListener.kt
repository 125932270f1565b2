/*
 * Writes each utterance's start and end to the debug log and its failure to the error log, all
 * under the tag TTS with the utterance id, which may be null.
 */
package speech

import android.speech.tts.UtteranceProgressListener
import android.util.Log

/** Logs the start, end and failure of each utterance. */
class TtsProgressListener : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        Log.d("TTS", "onStart: $utteranceId")
    }

    override fun onDone(utteranceId: String?) {
        Log.d("TTS", "onDone: $utteranceId")
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        Log.e("TTS", "onError: $utteranceId")
    }
}
