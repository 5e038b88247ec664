/*
 * Reads and writes a few app settings in the private "setting" preferences file: two first-run
 * flags, a last-update timestamp and the breakfast, lunch and snack strings. Each setter writes
 * through one editor held by the instance and saves with apply, and each getter reads straight
 * from the preferences with a fixed default.
 */
package com.norlabex.boybaby.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {


    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private Context context;

    public SharedPref(Context context) {
        this.context = context;
        // Every instance opens the same named file, so a value written through one instance is
        // seen by the others.
        sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // One editor is kept and reused; apply commits its pending changes to memory at once and
        // writes them to disk in the background.
        editor = sharedPreferences.edit();
    }


    /**
     * Removes every key in the file, not only the ones this class defines.
     */
    public void clear() {
        editor.clear();
        editor.apply();
    }


    public void firstRunCalculate(boolean firstRunCalculate) {
        editor.putBoolean("firstRunCalculate", firstRunCalculate);
        editor.apply();
    }

    public boolean firstRunCalculate() {
        // Reads false when the flag has never been written, the same value as an explicit false.
        return sharedPreferences.getBoolean("firstRunCalculate", false);
    }


    public void firstRunDiet(boolean firstRunDiet) {
        editor.putBoolean("firstRunDiet", firstRunDiet);
        editor.apply();
    }

    public boolean firstRunDiet() {
        return sharedPreferences.getBoolean("firstRunDiet", false);
    }


    public void lastUpdateTime(long lastUpdateTime) {
        editor.putLong("lastUpdateTime", lastUpdateTime);
        editor.apply();
    }

    public long lastUpdateTime() {
        // Returns 0 when no time has been stored yet.
        return sharedPreferences.getLong("lastUpdateTime", 0);
    }


    public void breakfast(String breakfast) {
        editor.putString("breakfast", breakfast);
        editor.apply();
    }

    public String breakfast() {
        // Returns "" when nothing has been stored.
        return sharedPreferences.getString("breakfast", "");
    }


    /**
     * Lunch, stored under the key "launch". Renaming the key would orphan values already saved.
     */
    public void lunch(String lunch) {
        editor.putString("launch", lunch);
        editor.apply();
    }

    public String lunch() {
        return sharedPreferences.getString("launch", "");
    }


    public void snack(String snack) {
        editor.putString("snack", snack);
        editor.apply();
    }

    public String snack() {
        return sharedPreferences.getString("snack", "");
    }
}
