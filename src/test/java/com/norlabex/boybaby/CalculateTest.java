/*
 * Robolectric tests of the ovulation screen: reaching it from home, the one-time info dialog, a
 * correct date for a valid length, and the error with an empty result for bad lengths. Each test
 * builds its own activities on Robolectric's fresh application, so the first-run flag starts
 * unset.
 */
package com.norlabex.boybaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.norlabex.boybaby.activities.CalculateActivity;
import com.norlabex.boybaby.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalculateTest {

    /**
     * Types the length, taps calculate, and returns the result text once queued main-thread work
     * has run.
     */
    private static String calculate(CalculateActivity activity, String cycle) {
        ((EditText) activity.findViewById(R.id.cycle)).setText(cycle);
        activity.findViewById(R.id.calculate).performClick();
        // idle() runs every message already due, including any work the snackbar posts.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    @Test
    public void homeButtonOpensCalculate() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // ChaptersTest.click waits out the home screen's delay before reading the started intent.
        assertEquals(CalculateActivity.class.getName(),
                ChaptersTest.click(main, main.findViewById(R.id.main_calculate)).getComponent().getClassName());
    }

    @Test
    public void infoDialogShowsOnlyOnFirstOpen() {
        Robolectric.setupActivity(CalculateActivity.class);
        // The latest dialog is the info dialog, because the first open shows it before anything
        // else.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(dialog.getContext().getString(R.string.dialog_info),
                ((TextView) dialog.findViewById(R.id.details)).getText().toString());
        // Tapping gotIt dismisses the dialog and, through its callback, stores the first-run flag.
        dialog.findViewById(R.id.gotIt).performClick();
        assertFalse(dialog.isShowing());

        // A second open reads the stored flag and shows nothing new, so the latest dialog is still
        // the earlier one.
        Robolectric.setupActivity(CalculateActivity.class);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void validCycleShowsOvulationDate() {
        CalculateActivity activity = Robolectric.setupActivity(CalculateActivity.class);
        ((DatePicker) activity.findViewById(R.id.datePicker)).updateDate(2026, 0, 30);
        // Month 0 is January: 30 January plus 35 - 14 = 21 days is 20 February.
        assertEquals(activity.getString(R.string.ovulation, "2026/02/20"), calculate(activity, "35"));
    }

    @Test
    public void emptyOrOutOfRangeCycleShowsErrorAndNoResult() {
        CalculateActivity activity = Robolectric.setupActivity(CalculateActivity.class);
        // An empty field becomes 0, so the result stays empty and the error text appears.
        assertEquals("", calculate(activity, ""));
        TextView snackbar = activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.error_cycle), snackbar.getText().toString());

        // A valid 28 fills the result first, so the empty text after 20 shows the click cleared it
        // and did not just leave it unset.
        calculate(activity, "28");
        assertEquals("", calculate(activity, "20"));
    }
}
