/*
 * Runs TTSService under Robolectric and checks what it hands to the TextToSpeech engine. `start`
 * checks that the manifest resolves the service, then creates it and delivers a start command
 * carrying the text. Each test then fires the engine's init callback itself and reads the spoken
 * text, queue mode, language or toast from ShadowTextToSpeech. The tests cover speaking on start,
 * speaking a later broadcast, failed audio focus, and an unsupported language or a failed engine
 * start.
 */
package com.evvalio.pdfeditor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import androidx.test.core.app.ApplicationProvider;

import com.evvalio.pdfeditor.services.TTSService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/**
 * Text to speech (section B): TTSService, started as Android starts it (the manifest declares it),
 * speaks through the TextToSpeech engine, Robolectric's ShadowTextToSpeech, which reports ready
 * through the service's OnInitListener as a device's engine does.
 */
@RunWith(RobolectricTestRunner.class)
public class TextToSpeechTest {
    /**
     * The broadcast action the running service must react to; the broadcast test sends it with new
     * text under the same "textToRead" key used on start.
     */
    static final String ACTION = "com.evvalio.pdfeditor.services.TTS_SPEAK_ACTION";
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // ShadowTextToSpeech keeps static state, such as the last engine and the available
        // languages, which would otherwise carry over between tests.
        ShadowTextToSpeech.reset();
        ShadowToast.reset();
        // Makes the default locale available, so that a successful init sets it as the engine's
        // language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
    }

    /** Starts the service with the text, as startService(Intent(ctx, TTSService).putExtra(...)). */
    private ServiceController<TTSService> start(String text) {
        Intent intent = new Intent(app, TTSService.class).putExtra("textToRead", text);
        // Fails early if the manifest does not declare the service, since `buildService` alone
        // would not check that.
        assertNotNull("the manifest declares the service", app.getPackageManager().resolveService(intent, 0));
        // Runs `onCreate` and then `onStartCommand` with flags 0 and start id 1, as the system
        // does for a first start.
        ServiceController<TTSService> service = Robolectric.buildService(TTSService.class, intent).create().startCommand(0, 1);
        // Runs work the service posted to the main thread during start.
        ShadowLooper.idleMainLooper();
        return service;
    }

    private static ShadowTextToSpeech engine() {
        // Returns the engine created most recently, so after a second start it is the new
        // service's engine.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull("the service made a TextToSpeech engine", tts);
        return shadowOf(tts);
    }

    @Test
    public void startedWithATextItSpeaksIt() {
        start("Hello from page one");
        // The test calls the engine's init callback itself, with SUCCESS, which is when speaking
        // can begin.
        engine().getOnInitListener().onInit(TextToSpeech.SUCCESS);

        assertEquals("Hello from page one", engine().getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, engine().getQueueMode());
        assertEquals(Locale.getDefault(), engine().getCurrentLanguage());
        assertNull("no toast when the engine starts", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whileRunningItSpeaksTheTextOfItsBroadcast() {
        start("first");
        engine().getOnInitListener().onInit(TextToSpeech.SUCCESS);

        // `setPackage` keeps the broadcast within this app's receivers; the service must be
        // running to get it.
        app.sendBroadcast(new Intent(ACTION).setPackage(app.getPackageName()).putExtra("textToRead", "second"));
        ShadowLooper.idleMainLooper();

        assertEquals("second", engine().getLastSpokenText());
    }

    @Test
    public void withoutAudioFocusNothingIsSpoken() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The next audio focus request is refused, so the service never gets to speak.
        shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        start("not now");

        assertNull(engine().getLastSpokenText());
    }

    @Test
    public void anUnsupportedLanguageOrAFailedStartIsToldInAToast() {
        // Resetting removes the language added in `setUp`, so the default locale is reported as
        // unsupported.
        ShadowTextToSpeech.reset();
        start("anything");
        engine().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Language not supported", ShadowToast.getTextOfLatestToast());

        // A second start makes a new engine, and `engine()` then returns that one for the ERROR
        // init.
        start("anything");
        engine().getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals("Init failed", ShadowToast.getTextOfLatestToast());
    }
}
