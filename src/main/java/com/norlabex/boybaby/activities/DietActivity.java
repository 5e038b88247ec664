/*
 * On every open the stored meal timestamp is compared with the clock. When a day or more has
 * passed, one entry is drawn from each meal list and stored together with the new time. The screen
 * then always shows the three stored values, so reopening within the day shows the same menu. The
 * info dialog follows the same first-run pattern as the ovulation screen, with its own flag.
 */
package com.norlabex.boybaby.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norlabex.boybaby.R;
import com.norlabex.boybaby.dialog.InfoDialog;
import com.norlabex.boybaby.utils.Array;
import com.norlabex.boybaby.utils.SharedPref;

import java.util.Random;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The day's menu: one random breakfast, lunch and snack, kept until a day has passed.
 */
public class DietActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet);

        SharedPref sharedPref = new SharedPref(this);
        if (!sharedPref.firstRunDiet()) {
            InfoDialog infoDialog = new InfoDialog(this, () -> sharedPref.firstRunDiet(true));
            infoDialog.show();
            infoDialog.showInfo();
        }

        long now = System.currentTimeMillis();
        // This measures a rolling 24 hours, not a calendar day: a menu stored at 23:00 still shows
        // the next morning at 08:00 and is replaced only from 23:00 the next day. A clock set back
        // makes the difference negative, which keeps the menu.
        if (now - sharedPref.lastUpdateTime() >= DateUtils.DAY_IN_MILLIS) {
            Random random = new Random();
            // nextInt(length) yields 0 to length-1, so with three entries the index is 0, 1 or 2.
            // Each meal is drawn independently.
            sharedPref.breakfast(Array.breakfast_items[random.nextInt(Array.breakfast_items.length)]);
            sharedPref.lunch(Array.lunch_items[random.nextInt(Array.lunch_items.length)]);
            sharedPref.snack(Array.snack_items[random.nextInt(Array.snack_items.length)]);
            // The stored time is the same now that was compared above, so the next day is counted
            // from this check, not from when the writes finished.
            sharedPref.lastUpdateTime(now);
        }

        ((TextView) findViewById(R.id.breakfast)).setText(getString(R.string.breakfast, sharedPref.breakfast()));
        ((TextView) findViewById(R.id.lunch)).setText(getString(R.string.lunch, sharedPref.lunch()));
        ((TextView) findViewById(R.id.snack)).setText(getString(R.string.snack, sharedPref.snack()));
    }
}
