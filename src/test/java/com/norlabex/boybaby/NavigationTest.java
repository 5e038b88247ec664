/*
 * Robolectric tests of the side menu on the home screen: the toolbar toggle opens the drawer, back
 * closes it without leaving home, and each menu item starts its screen.
 */
package com.norlabex.boybaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.norlabex.boybaby.activities.CalculateActivity;
import com.norlabex.boybaby.activities.DietActivity;
import com.norlabex.boybaby.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** Robolectric draws no frames, so the drawer's slide is stepped here as frames would. */
    private static void slide(DrawerLayout drawer) {
        // Sixty steps of 16 ms give about 960 ms. Each computeScroll advances the drawer's
        // settling slide by one step.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void toggleOpensDrawerAndBackClosesIt() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The toggle's icon is an ImageButton child of the toolbar with no id, so every
        // ImageButton child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // These assertions require MainActivity's back handling to close an open drawer rather
        // than finish.
        main.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        // performIdentifierAction reaches the selection listener as a tap would. The intent is
        // recorded at once, with no idling.
        navigation.getMenu().performIdentifierAction(R.id.nav_calculate, 0);
        assertEquals(CalculateActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The previous check removed the calculate intent, so this one reads only the diet intent.
        navigation.getMenu().performIdentifierAction(R.id.nav_diet, 0);
        assertEquals(DietActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
