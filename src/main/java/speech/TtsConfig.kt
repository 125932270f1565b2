package speech

import android.media.AudioAttributes
import android.media.AudioManager

/** How text-to-speech asks for audio focus: the focus it wants and the kind of sound it plays. */
class TtsConfig(val focusGain: Int, val usage: Int, val contentType: Int) {
    companion object {
        @JvmField
        val DEFAULT = TtsConfig(
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK,
            AudioAttributes.USAGE_ASSISTANT,
            AudioAttributes.CONTENT_TYPE_SPEECH
        )
    }
}
