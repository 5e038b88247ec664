/*
 * Shows a long red error Snackbar with right-aligned, recolored text in the app font, moved to the
 * top of the screen. A single lazily created instance is shared, and since it holds no state, each
 * call only styles and shows a new Snackbar on the given activity.
 */
package com.norlabex.boybaby.utils;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.norlabex.boybaby.R;
import com.google.android.material.snackbar.Snackbar;

public class SnackBar {


    private static SnackBar instance = null;

    /**
     * The null check is not synchronized, so calls from several threads at once could each create
     * an instance; with no fields, any of them behaves the same.
     */
    public static SnackBar getInstance() {
        if (instance == null) {
            Log.e("state", "new");
            instance = new SnackBar();

        } else Log.e("state", "duplicate");

        return instance;
    }

    public void showSnackBar(Activity ctx, String msg) {
        // The activity must contain a view with the id content, which Snackbar.make uses to find
        // the parent it attaches to.
        Snackbar snackbar = Snackbar.make(ctx.findViewById(R.id.content), msg, Snackbar.LENGTH_LONG);

        View view = snackbar.getView();
        // The message TextView is found by the Material library's snackbar_text id inside the
        // Snackbar's own layout.
        TextView txt = view.findViewById(R.id.snackbar_text);
        txt.setGravity(Gravity.RIGHT);
        txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        txt.setTextColor(ContextCompat.getColor(ctx, R.color.textLightPrimary));
        txt.setTypeface(ResourcesCompat.getFont(ctx, R.font.vazir_fd_wol_medium));

        // The cast needs the Snackbar to sit in a CoordinatorLayout; under any other parent the
        // params are of another type and the cast throws ClassCastException.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        // Top gravity moves the bar from its default place at the bottom to the top of the parent.
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);

        view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.colorRedError));

        snackbar.show();
    }
}
