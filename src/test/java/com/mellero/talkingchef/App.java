package com.mellero.talkingchef;

import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app from its launcher activity with an empty store, playing the device's part: the
 * splash's 500 ms pass and the TextToSpeech engine reports SUCCESS.
 */
final class App {

    static MainActivity start() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Realm.init(splash.get());
        Realm.getDefaultInstance().executeTransaction(realm -> realm.where(Recipe.class).findAll().deleteAllFromRealm());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(main.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Clicks the button, then runs the main looper (background transactions post to it) until the
     * dialog that the transaction raised has come and gone.
     */
    static void clickAndWait(MainActivity main, int buttonId) throws InterruptedException {
        ProgressDialog before = main.progressDialog;
        main.findViewById(buttonId).performClick();
        long end = System.currentTimeMillis() + 20000;
        while (main.progressDialog == before || main.progressDialog.isShowing()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
