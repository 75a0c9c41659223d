/*
 * Launches MainActivity half a second after this activity is created, then finishes itself so it
 * is removed from the back stack.
 */
package com.mellero.talkingchef;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Runnable startMainActivity = new Runnable() {
            @Override
            public void run() {
                Intent launchMainActivity = new Intent(getBaseContext(),MainActivity.class);
                startActivity(launchMainActivity);
                finish();
            }
        };
        // Handler() binds to the looper of the thread running onCreate, the main thread, so run
        // executes there after 500 ms.
        new Handler().postDelayed(startMainActivity, 500);
    }
}
