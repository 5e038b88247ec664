/*
 * Receives push messages, reads optional "type" and "url" values from the data payload and posts a
 * high-priority notification whose tap opens IntroActivity, passing the link along for
 * "open_link". Parsed values are kept in fields of the service instance, so a later message
 * without data reuses the previous type and url. On Android O and later a notification channel is
 * registered before posting, and every failure while building or posting is logged and dropped.
 */
package com.norlabex.boybaby.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.norlabex.boybaby.R;
import com.norlabex.boybaby.activities.IntroActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    //Define
    private static final String TAG = "BoyBaby";
    /**
     * Set from the current time in milliseconds cast to int, which keeps only the low 32 bits; two
     * messages handled in the same millisecond get the same id, and the second notification
     * replaces the first.
     */
    int idNotification;
    Intent intent;
    /**
     * Starts as "" and keeps its last value between messages, since the service instance holds it.
     */
    private String url = "";
    private String type = "";

    //New Token
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("NEW_TOKEN", token);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e(TAG, "yes");
        Log.e(TAG, "PushMessage_data_payload: " + remoteMessage.getData());
        if (remoteMessage.getData().size() > 0) {
            try {
                // optString returns "" for a missing key, so a payload without "type" reaches the
                // switch with "" and matches no case.
                JSONObject json = new JSONObject(remoteMessage.getData());
                type = json.optString("type");
                url = json.optString("url");
                showNotification(getApplicationContext(), type);
            } catch (Exception e) {
                Log.e("notf_error1", "" + e);
                e.printStackTrace();
            }
        } else {
            // With no data payload, the type from an earlier message on this instance is reused,
            // or "" if none came before.
            showNotification(getApplicationContext(), type);
        }
    }

    //Show Notification
    private void showNotification(Context context, final String type) {

        //Notification Id
        idNotification = (int) Calendar.getInstance().getTimeInMillis();
        Log.e("type", ":" + type);


        try {

            // Any type other than the two cases leaves intent as it was from an earlier call.
            switch (type) {

                case "open_app":
                    intent = new Intent()
                            .setClass(getApplicationContext(), IntroActivity.class);
                    break;


                case "open_link":
                    intent = new Intent()
                            .setClass(getApplicationContext(), IntroActivity.class)
                            .putExtra("type", type)
                            .putExtra("url", url);
                    break;

            }


            // Using the notification id as the request code gives each notification its own
            // PendingIntent instead of one that overwrites another's extras; FLAG_ONE_SHOT allows
            // it to be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this,
                    idNotification,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT
            );

            // G.context must already be set by G.onCreate, which runs before any service starts in
            // the app's process.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(G.context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent);

            // Create Notification Channel for API >= 26
            String channelName = context.getString(R.string.app_name);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Registering a channel that already exists with the same id does not create a
            // duplicate, so this can run on every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "my_channel_02";
                builder.setChannelId(channelId);
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }

            NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (mgr != null) mgr.notify(idNotification, builder.build());


        } catch (Exception e) {
            Log.e("notf_error2", "" + e);
        }
    }


}
