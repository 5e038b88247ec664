/*
 * Waits two seconds on the main thread, then reads the launching intent and either opens its url
 * in a viewer or starts MainActivity. After that it finishes, so back never returns to this
 * screen.
 */
package com.norlabex.boybaby.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.norlabex.boybaby.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Launcher: shows the app name, then opens the home screen, or the "url" extra when a
 * notification started it with type "open_link".
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        // The Handler is bound to the looper of the thread that runs onCreate, so the runnable
        // later runs on the main thread, where starting activities is done.
        new Handler().postDelayed(() -> {
            Intent intent = getIntent();
            // Putting the literal first makes a missing "type" extra fall through to the home
            // screen instead of throwing.
            if ("open_link".equals(intent.getStringExtra("type"))) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url"))));
            } else {
                startActivity(new Intent(IntroActivity.this, MainActivity.class));
            }
            // Finishing here keeps the launcher out of the back stack. ChaptersTest checks
            // isFinishing after the delay.
            finish();
        }, 2000);
    }
}
