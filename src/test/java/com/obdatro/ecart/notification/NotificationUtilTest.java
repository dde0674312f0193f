/*
 * Checks under Robolectric that NotificationUtil.displayNotification posts one notice whose tap
 * opens SplashActivity. The first test also checks the notice's title, text and ongoing flag, and
 * that the splash then starts the activity named in NotificationUtil.ACTIVITY. The second test
 * checks that a notice without a name carries no such extra.
 */
package com.obdatro.ecart.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.obdatro.ecart.Activity.BumperResultActivity;
import com.obdatro.ecart.Activity.SplashActivity;
import com.obdatro.ecart.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilTest {

    @After
    public void restoreAds() {
        StandIn.restoreAds();
    }

    @Test
    public void postsTheNoticeWhoseTapOpensTheNamedActivityThroughTheSplash() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationData data = new NotificationData();
        data.tittle = "Bumper draw";
        data.description = "The bumper result is out";
        data.action = 2;
        data.actionActivity = "BumperResultActivity";
        data.notiType = 1;
        // With notiClearAble 0, the assertion below expects the ongoing flag, which keeps the user
        // from swiping the notice away.
        data.notiClearAble = 0;
        new NotificationUtil(context).displayNotification(data);

        // The shadow lists every notification posted in this Robolectric run, so exactly one means
        // displayNotification posted a single notice.
        List<Notification> posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Bumper draw", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("The bumper result is out", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // A PendingIntent can hold several intents as a back stack, and the last one is the
        // activity shown on top, so the checks use that one.
        Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
        Intent splashIntent = tap[tap.length - 1];
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        assertEquals("BumperResultActivity", splashIntent.getStringExtra(NotificationUtil.ACTIVITY));

        StandIn.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // The splash may start the next screen only after some delay, so the test polls with peek,
        // which leaves the intent queued for the get below.
        StandIn.await("the named screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(BumperResultActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void activityNoticeWithoutANameOpensTheSplashPlainly() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationData data = new NotificationData();
        data.tittle = "Results";
        data.action = 2;
        new NotificationUtil(context).displayNotification(data);

        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(SplashActivity.class.getName(), tap[tap.length - 1].getComponent().getClassName());
        // Without an actionActivity, the tap intent must not carry the ACTIVITY extra at all, not
        // even as an empty value.
        assertFalse(tap[tap.length - 1].hasExtra(NotificationUtil.ACTIVITY));
    }
}
