/*
 * Drives the push service by calling onMessageReceived directly with built messages. Each test
 * then reads what was posted from the shadow NotificationManager and follows each notification's
 * content intent to the screen a tap would open.
 */
package com.norlabex.boybaby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.norlabex.boybaby.activities.IntroActivity;
import com.norlabex.boybaby.utils.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** The Firebase server can't be had here: each test hands the service the message it would send. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * setupService creates the service and runs its onCreate before any message arrives.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    /**
     * The returned list holds every notification posted so far in the test, not only the one this
     * message produced.
     */
    private List<Notification> receive(RemoteMessage.Builder message) {
        service.onMessageReceived(message.build());
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Intent opens(Notification notification) {
        // The shadow exposes the intent inside the PendingIntent, which is what tapping the
        // notification would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void openAppPostsNotificationOpeningIntro() {
        Notification notification = receive(new RemoteMessage.Builder("x").addData("type", "open_app")).get(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(IntroActivity.class.getName(), opens(notification).getComponent().getClassName());
    }

    @Test
    public void openLinkLeadsIntroToTheUrl() {
        Notification notification = receive(new RemoteMessage.Builder("x")
                .addData("type", "open_link").addData("url", "https://example.org/a")).get(0);
        // Launching IntroActivity with the notification's own intent carries the type and url
        // extras. Three seconds then covers its two-second delay.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, opens(notification)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The url reaches the viewer intent unchanged.
        assertEquals(Uri.parse("https://example.org/a"), next.getData());
    }

    @Test
    public void emptyMessageRepeatsTheLastType() {
        receive(new RemoteMessage.Builder("x").addData("type", "open_app"));
        // A message with no data still posts a second notification, and it opens the launcher as
        // the earlier open_app message did.
        List<Notification> notifications = receive(new RemoteMessage.Builder("x"));
        assertEquals(2, notifications.size());
        assertEquals(IntroActivity.class.getName(), opens(notifications.get(1)).getComponent().getClassName());
    }
}
