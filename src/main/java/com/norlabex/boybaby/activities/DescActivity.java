/*
 * Takes the title from the launching intent, then reads the whole asset file as one string, parses
 * it as a JSON object keyed by title, and shows the matching value as the body.
 */
package com.norlabex.boybaby.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norlabex.boybaby.R;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Shows the "Desc" extra as its heading and, under it, that title's text from assets/desc.json.
 */
public class DescActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desc);

        // If the extra is absent, String.valueOf gives "null", which becomes both the heading and
        // the lookup key.
        String desc = String.valueOf(getIntent().getCharSequenceExtra("Desc"));
        ((TextView) findViewById(R.id.title)).setText(desc);
        try (InputStream stream = getAssets().open("desc.json")) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // stream as one token. optString on the next line returns "" for a title the object
            // lacks.
            JSONObject texts = new JSONObject(new Scanner(stream, "UTF-8").useDelimiter("\\A").next());
            ((TextView) findViewById(R.id.text)).setText(texts.optString(desc));
        } catch (Exception e) {
            // A missing asset, an empty file or malformed JSON lands here, and the body keeps the
            // text the layout gives it.
            Log.e("desc_error", "" + e);
        }
    }
}
