/*
 * A centered, title-less dialog with a transparent window background that shows the app's info
 * text and, when its button is pressed, dismisses itself and then tells the caller through a
 * single close callback. The views are looked up only in onCreate, so any method touching them
 * must run after the dialog has first been shown.
 */
package com.norlabex.boybaby.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norlabex.boybaby.R;

public class InfoDialog extends Dialog {

    //Define
    private TextView close, txtDetails;
    private OnCloseListener onCloseListener;


    public interface OnCloseListener {
        void onClose();
    }

    public InfoDialog(Activity context, OnCloseListener onCloseListener) {
        super(context);
        this.context = context;
        this.onCloseListener = onCloseListener;
    }

    private Activity context;

    /**
     * txtDetails is assigned in onCreate, which runs on the first show(), so this must be called
     * after show() or it dereferences null.
     */
    public void showInfo() {
        txtDetails.setText(context.getString(R.string.dialog_info));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background is made transparent so only the inflated layout's own background
        // is drawn, not the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_info);

        dialogPosition();

        txtDetails = findViewById(R.id.details);
        Log.e("onCreate", "yes");

        close = findViewById(R.id.gotIt);
        // The dialog is dismissed before the callback runs, so the listener sees it already
        // closing; the listener is called without a null check, so the constructor must receive a
        // non-null one.
        close.setOnClickListener(view -> {
            dismiss();
            onCloseListener.onClose();
        });

    }


    //Dialog Position
    private void dialogPosition() {
        Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
    }

}
