/*
 * Robolectric tests that SplashActivity copies ad information into Constants and then opens
 * MainActivity. This also holds when no ad info is served or when the notification extras name an
 * unknown activity. launch builds the splash with a given intent, waits for the next started
 * activity and checks that the splash is finishing. StandIn.restoreAds runs after each test, since
 * these tests change static Constants fields.
 */
package com.obdatro.ecart.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obdatro.ecart.Ads.Constants;
import com.obdatro.ecart.StandIn;
import com.obdatro.ecart.notification.NotificationUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void restoreAds() {
        StandIn.restoreAds();
    }

    @Test
    public void copiesTheAdInfoAndOpensTheMainScreen() {
        StandIn.start();
        Intent next = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After StandIn.start, each Constants field must hold the value the default answer
        // supplies.
        assertEquals(0, Constants.AD_DATA_STATUS);
        assertEquals("ca-app-pub-0000000000000000~0000000000", Constants.AD_DATA_APP_ID);
        assertEquals("android", Constants.AD_DATA_PLATFORM);
        assertEquals("ca-app-pub-0000000000000000/1111111111", Constants.AD_DATA_BANNER);
        assertEquals("ca-app-pub-0000000000000000/2222222222", Constants.AD_DATA_NATIVE_BANNER);
        assertEquals("ca-app-pub-0000000000000000/3333333333", Constants.AD_DATA_FULL_SCREEN);
    }

    @Test
    public void goesOnToTheMainScreenWithoutAdInfoOrWhenTheNamedActivityIsUnknown() {
        // no ad info at all: the server answers with its error flag
        StandIn.serve("{}");
        // The notification extras name an activity that does not exist, so the splash must still
        // go on to MainActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra(NotificationUtil.ACTIVITY, "NoSuchActivity")
                .putExtra(NotificationUtil.ACTIVITY_CREATED_BY_NOTI, true);
        assertEquals(MainActivity.class.getName(), launch(intent).getComponent().getClassName());
        // Without ad info the full-screen ID ends up as an empty string rather than null.
        assertEquals("", Constants.AD_DATA_FULL_SCREEN);
    }

    /** Starts the splash with the intent and returns the intent it starts, once it has finished. */
    static Intent launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still return it.
        StandIn.await("the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // The splash must have finished itself by the time the next screen is started.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }
}
