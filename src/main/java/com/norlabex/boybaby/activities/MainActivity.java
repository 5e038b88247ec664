/*
 * Builds the home screen: a toolbar without a title, the side navigation menu, one button for each
 * entry of Array.parts_items after index 0, and a banner ad. Each part button, and each of the two
 * fixed buttons handled by main, plays a shared bounce animation and then opens the next activity
 * after a short delay. A part button passes its own label to TitleActivity as the "TitleChapter"
 * extra, and TitleActivity compares that label with the same array. Back closes an open drawer
 * first; otherwise it finishes the task's activities.
 */
package com.norlabex.boybaby.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norlabex.boybaby.R;
import com.norlabex.boybaby.utils.Array;
import com.norlabex.boybaby.utils.G;
import com.norlabex.boybaby.utils.sidemenu.NavigationMenu;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class MainActivity extends AppCompatActivity {

    /**
     * Loaded once in onCreate and shared by every button, so it is non-null only after onCreate
     * has run. Each click replaces its interpolator before starting it.
     */
    private Animation myAnim;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity. It
        // has to happen here, before any layout is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);//to prevent title appear
        }

        NavigationMenu navigationMenu = new NavigationMenu(MainActivity.this);
        navigationMenu.create();

        myAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
        LinearLayout scrollLinearLayout = findViewById(R.id.scroll);

        // The loop starts at 1, so parts_items[0] never gets a button. Each label is the exact
        // string that TitleActivity later compares with parts_items[1..8].
        for (int i = 1; i < Array.parts_items.length; i++) {
            // The scroll layout is passed as parent only for layout params, and false keeps the
            // row detached. addView below attaches it exactly once.
            final View partView = G.layoutinflater.inflate(R.layout.control, scrollLinearLayout, false);

            final Button button = partView.findViewById(R.id.button);
            button.setText(Array.parts_items[i]);
            // The bounce starts at once, while the Handler posts the launch 500 ms later on the
            // main thread. The animation is therefore visible before TitleActivity opens with this
            // button's text.
            button.setOnClickListener(view -> {
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                button.startAnimation(myAnim);
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(MainActivity.this, TitleActivity.class);
                    intent.putExtra("TitleChapter", button.getText());
                    startActivity(intent);
                }, 500);
            });
            button.setBackgroundResource(R.drawable.bck_control);


            button.setTypeface(ResourcesCompat.getFont(this, R.font.vazir_fd_wol_medium));
            scrollLinearLayout.addView(partView);
        }
        adView();
    }

    private void adView() {
        // Only load failures are handled, by logging the error's domain, code and message. The
        // closed and loaded callbacks do nothing.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("onAdFailedToLoad", ":" + String
                        .format("domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // finishAffinity closes this activity and those below it with the same affinity. Back
            // from the home screen therefore leaves the app instead of returning to an earlier
            // screen.
            finishAffinity();
        }
    }

    /**
     * Click handler chosen by view id; only main_calculate and main_diet act, and any other id
     * does nothing. It plays the same bounce as the part buttons, then starts CalculateActivity or
     * DietActivity after 400 ms rather than 500.
     */
    public void main(View view) {
        switch (view.getId()) {
            case R.id.main_calculate: {
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                view.startAnimation(myAnim);
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(MainActivity.this, CalculateActivity.class);
                    startActivity(intent);
                }, 400);
                break;
            }
            case R.id.main_diet: {
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                view.startAnimation(myAnim);
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(MainActivity.this, DietActivity.class);
                    startActivity(intent);
                }, 400);
                break;
            }
        }
    }
    /**
     * Damped cosine easing: f(t) = 1 - e^(-t/amplitude) * cos(frequency * t). With the (0.2, 20)
     * used here, f(0) = 0 and f(0.1) = 1 - 0.607 * cos(2) ≈ 1.25, which overshoots the end. Then
     * f(1) ≈ 1 - 0.0067 * 0.41 ≈ 0.997, so the motion swings around its end value and settles.
     */
    class MyBounceInterpolator implements Interpolator {
        /**
         * These defaults of 1 and 10 are always overwritten, because the only constructor assigns
         * both fields.
         */
        private double mAmplitude = 1;
        private double mFrequency = 10;

        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }
}
