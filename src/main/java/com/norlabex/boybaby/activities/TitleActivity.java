/*
 * Shows the section list for the part chosen on the home screen. onCreate reads the "TitleChapter"
 * extra and compares it with entries of Array.parts_items. It then fills the scroll layout with
 * one button per string of the matching chapter array. Each button bounces and then opens
 * DescActivity with its own label as the "Desc" extra. The parts_items[1] part skips the list and
 * forwards straight to DescActivity, while a missing or unmatched extra leaves the list empty; the
 * banner ad is requested in every case.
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

public class TitleActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every branch below adds rows to R.id.scroll in this layout, so the layout must contain
        // that id along with toolbar, adView and drawer_layout.
        setContentView(R.layout.activity_title);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);//to prevent title appear
        }

        // The side menu is built before the list, as on the home screen, so the drawer that
        // onBackPressed checks is set up by the time any row exists.
        NavigationMenu navigationMenu = new NavigationMenu(TitleActivity.this);
        navigationMenu.create();

        // This one final animation is captured by every click listener below. Each listener sets a
        // fresh interpolator on this shared instance before starting it.
        final Animation myAnim = AnimationUtils.loadAnimation(TitleActivity.this, R.anim.bounce);
        LinearLayout scrollLinearLayout = findViewById(R.id.scroll);
        // MainActivity supplies these extras, placing the tapped button's text under
        // "TitleChapter".
        Bundle extras = getIntent().getExtras();
        // Without the extra, none of the branches runs, and the screen shows only the toolbar,
        // menu and ad.
        if (extras != null && extras.containsKey("TitleChapter")) {
            String chapter = extras.getString("TitleChapter");

            // Matching uses exact, case-sensitive equals, so it depends on the home buttons
            // carrying parts_items text unchanged. The first branch that matches wins.
            if (chapter.equals(Array.parts_items[1])) {
                // This part has no section list. DescActivity starts with a fixed Desc value, and
                // finish() removes this screen, so back from DescActivity returns to the home
                // screen rather than an empty list.
                startActivity(new Intent(this, DescActivity.class).putExtra("Desc", "مقدمه"));
                finish();
            } else if (chapter.equals(Array.parts_items[2])) {
                for (int i = 0; i < Array.chapter1_items.length; i++) {
                    // Each row is inflated detached, with false, and then attached once by addView
                    // at the end of the iteration.
                    final View chapterView = G.layoutinflater.inflate(R.layout.control, scrollLinearLayout, false);

                    final Button btncontrol = chapterView.findViewById(R.id.button);
                    btncontrol.setText(Array.chapter1_items[i]);
                    // btncontrol is final so the anonymous listener and the delayed runnable can
                    // capture this row's own button. The runnable reads the label when it runs,
                    // 500 ms after the click.
                    btncontrol.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                            myAnim.setInterpolator(interpolator);
                            btncontrol.startAnimation(myAnim);
                            new Handler().postDelayed(() -> {
                                Intent intent = new Intent(TitleActivity.this, DescActivity.class);
                                // putExtra receives the CharSequence from getText, so DescActivity
                                // gets the label exactly as the button shows it.
                                intent.putExtra("Desc", btncontrol.getText());
                                startActivity(intent);
                            }, 500);
                        }
                    });
                    // Unlike the home screen, this code sets no background resource, so the row
                    // keeps whatever R.layout.control gives it. Only the font is replaced.
                    btncontrol.setTypeface(ResourcesCompat.getFont(this, R.font.vazir_fd_wol_medium));

                    scrollLinearLayout.addView(chapterView);
                }
            } else if (chapter.equals(Array.parts_items[3])) {
                // This branch repeats the steps above but reads chapter2_items, so each row opens
                // DescActivity with a chapter-two label.
                for (int i = 0; i < Array.chapter2_items.length; i++) {
                    final View chapterView = G.layoutinflater.inflate(R.layout.control, scrollLinearLayout, false);

                    final Button btncontrol = chapterView.findViewById(R.id.button);
                    btncontrol.setText(Array.chapter2_items[i]);
                    btncontrol.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                            myAnim.setInterpolator(interpolator);
                            btncontrol.startAnimation(myAnim);
                            new Handler().postDelayed(() -> {
                                Intent intent = new Intent(TitleActivity.this, DescActivity.class);
                                intent.putExtra("Desc", btncontrol.getText());
                                startActivity(intent);
                            }, 500);
                        }
                    });
                    btncontrol.setTypeface(ResourcesCompat.getFont(this, R.font.vazir_fd_wol_medium));

                    scrollLinearLayout.addView(chapterView);
                }
            } else if (chapter.equals(Array.parts_items[4])) {
                // This is the lambda form of the same listener; clicking behaves the same as in
                // the anonymous-class branches.
                for (int i = 0; i < Array.chapter3_items.length; i++) {
                    final View chapterView = G.layoutinflater.inflate(R.layout.control, scrollLinearLayout, false);

                    final Button button = chapterView.findViewById(R.id.button);
                    button.setText(Array.chapter3_items[i]);
                    button.setOnClickListener(view -> {
                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                        myAnim.setInterpolator(interpolator);
                        button.startAnimation(myAnim);
                        new Handler().postDelayed(() -> {
                            Intent intent = new Intent(TitleActivity.this, DescActivity.class);
                            intent.putExtra("Desc", button.getText());
                            startActivity(intent);
                        }, 500);
                    });
                    button.setTypeface(ResourcesCompat.getFont(this, R.font.vazir_fd_wol_medium));

                    scrollLinearLayout.addView(chapterView);
                }
            } else if (chapter.equals(Array.parts_items[5])) {
                // parts_items[5] selects chapter4_items, with the same per-row steps.
                for (int i = 0; i < Array.chapter4_items.length; i++) {
                    final View chapterView = G.layoutinflater.inflate(R.layout.control, scrollLinearLayout, false);

                    final Button btncontrol = chapterView.findViewById(R.id.button);
                    btncontrol.setText(Array.chapter4_items[i]);
                    btncontrol.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                            myAnim.setInterpolator(interpolator);
                            btncontrol.startAnimation(myAnim);
                            new Handler().postDelayed(() -> {
                                Intent intent = new Intent(TitleActivity.this, DescActivity.class);
                                intent.putExtra("Desc", btncontrol.getText());
                                startActivity(intent);
                            }, 500);
                        }
                    });
                    btncontrol.setTypeface(ResourcesCompat.getFont(this, R.font.vazir_fd_wol_medium));

                    scrollLinearLayout.addView(chapterView);
                }
            } else if (chapter.equals(Array.parts_items[6])) {
                // parts_items[6] selects chapter5_items, the last of the in-order mappings.
                for (int i = 0; i < Array.chapter5_items.length; i++) {
                    final View chapterView = G.layoutinflater.inflate(R.layout.control, scrollLinearLayout, false);

                    final Button btncontrol = chapterView.findViewById(R.id.button);
                    btncontrol.setText(Array.chapter5_items[i]);
                    btncontrol.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                            myAnim.setInterpolator(interpolator);
                            btncontrol.startAnimation(myAnim);
                            new Handler().postDelayed(() -> {
                                Intent intent = new Intent(TitleActivity.this, DescActivity.class);
                                intent.putExtra("Desc", btncontrol.getText());
                                startActivity(intent);
                            }, 500);
                        }
                    });
                    btncontrol.setTypeface(ResourcesCompat.getFont(this, R.font.vazir_fd_wol_medium));

                    scrollLinearLayout.addView(chapterView);
                }
            } else if (chapter.equals(Array.parts_items[8])) {
                for (int i = 0; i < Array.chapter6_items.length; i++) {
                    final View chapterView = G.layoutinflater.inflate(R.layout.control, scrollLinearLayout, false);

                    final Button button = chapterView.findViewById(R.id.button);
                    button.setText(Array.chapter6_items[i]);
                    button.setOnClickListener(view -> {
                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                        myAnim.setInterpolator(interpolator);
                        button.startAnimation(myAnim);
                        new Handler().postDelayed(() -> {
                            Intent intent = new Intent(TitleActivity.this, DescActivity.class);
                            intent.putExtra("Desc", button.getText());
                            startActivity(intent);
                        }, 500);
                    });
                    button.setTypeface(ResourcesCompat.getFont(this, R.font.vazir_fd_wol_medium));

                    scrollLinearLayout.addView(chapterView);
                }
            } else if (chapter.equals(Array.parts_items[7])) {
                for (int i = 0; i < Array.chapter7_items.length; i++) {
                    final View chapterView = G.layoutinflater.inflate(R.layout.control, scrollLinearLayout, false);

                    final Button button = chapterView.findViewById(R.id.button);
                    button.setText(Array.chapter7_items[i]);
                    button.setOnClickListener(view -> {
                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                        myAnim.setInterpolator(interpolator);
                        button.startAnimation(myAnim);
                        new Handler().postDelayed(() -> {
                            Intent intent = new Intent(TitleActivity.this, DescActivity.class);
                            intent.putExtra("Desc", button.getText());
                            startActivity(intent);
                        }, 500);
                    });
                    button.setTypeface(ResourcesCompat.getFont(this, R.font.vazir_fd_wol_medium));

                    scrollLinearLayout.addView(chapterView);
                }
            }
        }

        // This runs whether or not a list was built. In the parts_items[1] case the activity is
        // already finishing, but the ad request is still made.
        adView();
    }

    /**
     * As on the home screen, only load failures are acted on, by logging them. The closed and
     * loaded callbacks are empty.
     */
    private void adView() {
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
            // Unlike the home screen, back here uses the default behavior. It finishes only this
            // activity and returns to the one that started it.
            super.onBackPressed();
        }
    }

    /**
     * The same damped-cosine easing as on the home screen, kept as this activity's own inner
     * class. With (0.2, 20) it starts at 0, reaches about 1.25 near t = 0.1, and settles near 1 by
     * t = 1.
     */
    class MyBounceInterpolator implements Interpolator {
        private double mAmplitude = 1;
        private double mFrequency = 10;

        MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            // Math.pow(Math.E, x) is e^x, so a smaller amplitude damps faster. At t = 0.2 with
            // amplitude 0.2 the factor is e^-1 ≈ 0.37, and cos(4) ≈ -0.65 gives f ≈ 1.24.
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }
}
