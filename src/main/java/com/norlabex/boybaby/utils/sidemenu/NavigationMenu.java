/*
 * Wires a host activity's navigation drawer: create() finds the drawer, toolbar and navigation
 * view by id, then attaches the hamburger toggle and the item handler. The host must call create()
 * after setting a layout that contains these ids, because findViewById returns null otherwise and
 * the calls that follow throw.
 */
package com.norlabex.boybaby.utils.sidemenu;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.norlabex.boybaby.R;
import com.norlabex.boybaby.activities.CalculateActivity;
import com.norlabex.boybaby.activities.DietActivity;

/**
 * Side menu of a screen that holds drawer_layout, toolbar and nav_view: the toolbar's toggle opens
 * it, and each item closes it and opens its screen.
 */
public class NavigationMenu {

    /**
     * The handler keeps this reference to close the drawer and start screens long after create()
     * returns.
     */
    private final Activity activity;

    public NavigationMenu(Activity activity) {
        this.activity = activity;
    }

    public void create() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // As a drawer listener the toggle animates its icon with the slide. syncState sets the
        // icon to match whether the drawer is already open.
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(item -> {
            // Closing first means that on returning from the opened screen the drawer is shut.
            drawer.closeDrawer(GravityCompat.START);
            // This is a two-way choice: every id other than nav_calculate opens the diet screen,
            // so a third menu item needs its own branch.
            Class<?> screen = item.getItemId() == R.id.nav_calculate ? CalculateActivity.class : DietActivity.class;
            activity.startActivity(new Intent(activity, screen));
            // Returning true tells NavigationView to show the item as selected.
            return true;
        });
    }
}
