/*
 * Robolectric tests of the reading path, from launcher to home to chapter list to text screen,
 * plus back handling. The static helpers button, click and chapter are shared: CalculateTest and
 * DietTest reuse click for their home buttons.
 */
package com.norlabex.boybaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlabex.boybaby.activities.DescActivity;
import com.norlabex.boybaby.activities.IntroActivity;
import com.norlabex.boybaby.activities.MainActivity;
import com.norlabex.boybaby.activities.TitleActivity;
import com.norlabex.boybaby.utils.Array;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {

    /** The text each screen's n-th button shows. */
    static Button button(Activity activity, int n) {
        // Each child of the scroll container is one row layout holding a view with id button, in
        // list order.
        LinearLayout scroll = activity.findViewById(R.id.scroll);
        return ((LinearLayout) scroll.getChildAt(n)).findViewById(R.id.button);
    }

    /** Clicks, lets the bounce and the delay run, and returns the intent started next. */
    static Intent click(Activity activity, android.view.View view) {
        view.performClick();
        // If a screen's delay before starting grows past 600 ms, getNextStartedActivity returns
        // null and callers fail on getComponent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // getNextStartedActivity removes and returns the oldest recorded intent, or null when
        // there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    static TitleActivity chapter(String title) {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("TitleChapter", title);
        // setup() drives the activity through create, start and resume, so whatever TitleActivity
        // starts in onCreate is already recorded.
        return Robolectric.buildActivity(TitleActivity.class, intent).setup().get();
    }

    @Test
    public void introOpensHome() {
        IntroActivity intro = Robolectric.setupActivity(IntroActivity.class);
        // Three seconds covers IntroActivity's two-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void homeShowsEveryTitleAndOpensItsChapter() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Home shows parts_items[1] to [8], so button i - 1 carries parts_items[i].
        assertEquals(8, ((LinearLayout) main.findViewById(R.id.scroll)).getChildCount());
        for (int i = 1; i < 9; i++) {
            assertEquals(Array.parts_items[i], button(main, i - 1).getText().toString());
        }
        // Button 3 is parts_items[4], because home skips index 0.
        Intent next = click(main, button(main, 3));
        assertEquals(TitleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Array.parts_items[4], next.getExtras().getString("TitleChapter"));
    }

    @Test
    public void eachChapterListsItsItemsAndOpensTheirText() {
        // The last two entries are swapped to match TitleActivity: k = 5 opens parts_items[7] with
        // chapter7_items, and k = 6 opens parts_items[8] with chapter6_items.
        String[][] chapters = {Array.chapter1_items, Array.chapter2_items, Array.chapter3_items,
                Array.chapter4_items, Array.chapter5_items, Array.chapter7_items, Array.chapter6_items};
        // After the loop this holds the parts_items[8] screen, whose second button is
        // chapter6_items[1].
        TitleActivity title = null;
        for (int k = 0; k < chapters.length; k++) {
            title = chapter(Array.parts_items[k + 2]);
            LinearLayout scroll = title.findViewById(R.id.scroll);
            assertEquals(chapters[k].length, scroll.getChildCount());
            for (int i = 0; i < chapters[k].length; i++) {
                assertEquals(chapters[k][i], button(title, i).getText().toString());
            }
        }
        Intent next = click(title, button(title, 1));
        assertEquals(DescActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Array.chapter6_items[1], next.getCharSequenceExtra("Desc").toString());
    }

    @Test
    public void introductionOpensItsTextAndFinishes() {
        TitleActivity title = chapter(Array.parts_items[1]);
        // No click or idling is needed: the introduction screen starts the text screen during
        // setup.
        Intent next = shadowOf(title).getNextStartedActivity();
        assertEquals(DescActivity.class.getName(), next.getComponent().getClassName());
        // The extra arrives as a String here, which DescActivity's getCharSequenceExtra still
        // accepts.
        assertEquals("مقدمه", next.getStringExtra("Desc"));
        assertTrue(title.isFinishing());
    }

    @Test
    public void everyTitleHasItsText() {
        // The introduction key is listed on its own because no chapter list contains it.
        String[][] chapters = {{"مقدمه"}, Array.chapter1_items, Array.chapter2_items, Array.chapter3_items,
                Array.chapter4_items, Array.chapter5_items, Array.chapter6_items, Array.chapter7_items};
        for (String[] items : chapters) {
            for (String item : items) {
                // The cast selects the CharSequence overload of putExtra, the type DescActivity
                // reads.
                Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("Desc", (CharSequence) item);
                DescActivity desc = Robolectric.buildActivity(DescActivity.class, intent).setup().get();
                assertEquals(item, ((TextView) desc.findViewById(R.id.title)).getText().toString());
                // A non-empty body shows the title is a key in desc.json. The message names the
                // title that failed.
                assertFalse(item, ((TextView) desc.findViewById(R.id.text)).getText().toString().isEmpty());
                // This holds only when the text screen's inflation passes through ViewPump with
                // this font applied, which attachBaseContext's wrap makes possible.
                assertEquals(TypefaceUtils.load(desc.getAssets(), "vazir_fd_wol_medium.ttf"),
                        ((TextView) desc.findViewById(R.id.text)).getTypeface());
            }
        }
    }

    @Test
    public void backLeavesHomeAndReturnsFromChapter() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TitleActivity title = chapter(Array.parts_items[2]);
        // Back on a chapter finishes only that screen, while home stays. Back on home then
        // finishes it.
        title.onBackPressed();
        assertTrue(title.isFinishing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
