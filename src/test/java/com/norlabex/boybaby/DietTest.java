/*
 * Robolectric tests of the daily menu: reaching it from home, a first open that stores a menu
 * drawn from the lists and shows the dialog once, and the one-day rule for keeping or replacing a
 * stored menu. Tests seed and read the preferences directly.
 */
package com.norlabex.boybaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.format.DateUtils;
import android.widget.TextView;

import com.norlabex.boybaby.activities.DietActivity;
import com.norlabex.boybaby.activities.MainActivity;
import com.norlabex.boybaby.utils.Array;
import com.norlabex.boybaby.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DietTest {

    /**
     * This object over the application context reads and seeds the same store the activity writes,
     * which every assertion on stored values relies on.
     */
    private final SharedPref sharedPref = new SharedPref(RuntimeEnvironment.getApplication());

    private static String shown(DietActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A menu no list holds, stored at the given time, with the info dialog already seen. */
    private void storeMenu(long time) {
        // Marking the dialog as seen keeps it away. "b", "l" and "s" appear in no list, so a kept
        // menu can be told apart from a new pick.
        sharedPref.firstRunDiet(true);
        sharedPref.breakfast("b");
        sharedPref.lunch("l");
        sharedPref.snack("s");
        sharedPref.lastUpdateTime(time);
    }

    @Test
    public void homeButtonOpensDiet() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(DietActivity.class.getName(),
                ChaptersTest.click(main, main.findViewById(R.id.main_diet)).getComponent().getClassName());
    }

    @Test
    public void firstOpenStoresAndShowsMenuWithInfoOnce() {
        DietActivity activity = Robolectric.setupActivity(DietActivity.class);
        // Each stored meal is checked against its own list, because the draw is random.
        assertTrue(Arrays.asList(Array.breakfast_items).contains(sharedPref.breakfast()));
        assertTrue(Arrays.asList(Array.lunch_items).contains(sharedPref.lunch()));
        assertTrue(Arrays.asList(Array.snack_items).contains(sharedPref.snack()));
        assertEquals(activity.getString(R.string.breakfast, sharedPref.breakfast()), shown(activity, R.id.breakfast));
        assertEquals(activity.getString(R.string.lunch, sharedPref.lunch()), shown(activity, R.id.lunch));
        assertEquals(activity.getString(R.string.snack, sharedPref.snack()), shown(activity, R.id.snack));

        // gotIt stores the seen flag. reset() clears Robolectric's dialog record, so a null latest
        // dialog afterwards shows that no new dialog appeared.
        ShadowDialog.getLatestDialog().findViewById(R.id.gotIt).performClick();
        ShadowDialog.reset();
        Robolectric.setupActivity(DietActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void sameDayKeepsTheMenu() {
        // One hour is less than DAY_IN_MILLIS, so the stored "l" survives.
        storeMenu(System.currentTimeMillis() - DateUtils.HOUR_IN_MILLIS);
        DietActivity activity = Robolectric.setupActivity(DietActivity.class);
        assertEquals(activity.getString(R.string.lunch, "l"), shown(activity, R.id.lunch));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void dayLaterStoresNewMenu() {
        long before = System.currentTimeMillis();
        // The activity's now is at least before, so now minus (before minus a day) is at least a
        // day, and the refresh branch must run.
        storeMenu(before - DateUtils.DAY_IN_MILLIS);
        Robolectric.setupActivity(DietActivity.class);
        assertTrue(Arrays.asList(Array.breakfast_items).contains(sharedPref.breakfast()));
        // The new stamp is the activity's own now, taken after before.
        assertTrue(sharedPref.lastUpdateTime() >= before);
    }
}
