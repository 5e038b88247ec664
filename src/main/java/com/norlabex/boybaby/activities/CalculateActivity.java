/*
 * Reads a cycle length and a start date from the screen and shows the estimated ovulation date
 * each time the calculate button is tapped. Before that, on an open where the stored first-run
 * flag is still false, it shows an info dialog whose callback writes the flag, so later opens skip
 * the dialog. Input is checked before any date arithmetic, and an invalid length leaves the result
 * empty.
 */
package com.norlabex.boybaby.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norlabex.boybaby.R;
import com.norlabex.boybaby.dialog.InfoDialog;
import com.norlabex.boybaby.utils.SharedPref;
import com.norlabex.boybaby.utils.SnackBar;

import java.util.Calendar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Ovulation day: the first day of the last period plus (cycle length - 14) days, for cycles of
 * 21 to 35 days.
 */
public class CalculateActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Routing inflation through ViewPump lets its interceptors act on every view this screen
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate);

        SharedPref sharedPref = new SharedPref(this);
        if (!sharedPref.firstRunCalculate()) {
            InfoDialog infoDialog = new InfoDialog(this, () -> sharedPref.firstRunCalculate(true));
            infoDialog.show();
            infoDialog.showInfo();
        }

        DatePicker datePicker = findViewById(R.id.datePicker);
        EditText cycle = findViewById(R.id.cycle);
        TextView result = findViewById(R.id.result);
        findViewById(R.id.calculate).setOnClickListener(view -> {
            // The result is cleared first, so a rejected length never leaves the previous date on
            // screen.
            result.setText("");
            String days = cycle.getText().toString();
            // An empty field becomes 0, which falls below 21 and takes the error branch instead of
            // reaching parseInt.
            int length = days.isEmpty() ? 0 : Integer.parseInt(days);
            if (length < 21 || length > 35) {
                SnackBar.getInstance().showSnackBar(this, getString(R.string.error_cycle));
                return;
            }
            Calendar ovulation = Calendar.getInstance();
            // DatePicker months are zero-based, as Calendar's are, so the three values pass
            // straight through. The time of day stays at the current time, but only the date is
            // formatted.
            ovulation.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            // Calendar carries overflow into the next month: a start of 2026/01/30 with length 35
            // adds 21 days and gives 2026/02/20.
            ovulation.add(Calendar.DAY_OF_MONTH, length - 14);
            result.setText(getString(R.string.ovulation, DateFormat.format("yyyy/MM/dd", ovulation)));
        });
    }
}
