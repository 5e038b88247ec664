/*
 * Application subclass that, when the process starts, stores the application context and a layout
 * inflater in static fields and installs a default font for inflated text views. Other classes
 * read these statics, so they are null until this onCreate has run.
 */
package com.norlabex.boybaby.utils;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import com.norlabex.boybaby.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class G extends Application {


    public static LayoutInflater layoutinflater;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Views inflated through ViewPump get the asset font as their default, unless a view sets
        // its own font through the fontPath attribute.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("vazir_fd_wol_medium.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

    }
}
