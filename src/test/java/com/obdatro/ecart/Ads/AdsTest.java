/*
 * Checks when screens ask for ads and how they fall back when none can be shown. The ad settings
 * live in static Constants fields, filled from the server by the splash screen or set by the test,
 * and restored after each test. The first test serves status 1 with a three-day-old install,
 * follows splash to main to a topic page and back, and then expects one logged no-fill message and
 * the exit dialog's no-ads state. The second expects no ad request with status 0, or with a
 * one-day-old install.
 */
package com.obdatro.ecart.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obdatro.ecart.Activity.MainActivity;
import com.obdatro.ecart.Activity.SingleActivity;
import com.obdatro.ecart.Activity.SplashActivity;
import com.obdatro.ecart.R;
import com.obdatro.ecart.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Milliseconds in a day, as a long, so days * DAY cannot overflow int arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @After
    public void restoreAds() {
        StandIn.restoreAds();
    }

    @Test
    public void withStatus1AndAnOldInstallScreensAskForAdsAndFallBack() {
        // Three days is old enough for ads here, while the second test shows one day is not.
        installedDaysAgo(3);
        StandIn.serve("{\"ads\": [{\"status\": 1, \"app_id\": \"app\", \"platform\": \"android\", \"banner\": \"banner\","
                + " \"native_banner\": \"native\", \"full_screen\": \"full\"}]}");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        StandIn.await("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        main.findViewById(R.id.finance_tab).performClick();
        SingleActivity page = Robolectric.buildActivity(SingleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Exactly one entry under this tag: the full-screen request for unit "full", taken from
        // the served full_screen value, got no fill.
        assertEquals(1, ShadowLog.getLogsForTag("ContentValues").size());
        assertEquals("No fill for ad unit 'full'", ShadowLog.getLogsForTag("ContentValues").get(0).msg);
        page.findViewById(R.id.toolbar_back_button).performClick();
        assertTrue(page.isFinishing());

        // Back on the main screen opens the exit dialog, expected in its fallback state: no-ads
        // view and exit text shown, progress and ad template hidden.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.no_ads).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txt_exit_text).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ad_progress_bar).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void noAdIsAskedWithStatus0OrANewInstall() {
        installedDaysAgo(3);
        // Set directly instead of served, so no splash run is needed.
        Constants.AD_DATA_STATUS = 0;
        leaveATopicPage();
        // A one-day-old install with status 1 must also ask for no ad.
        installedDaysAgo(1);
        Constants.AD_DATA_STATUS = 1;
        leaveATopicPage();
    }

    private static void leaveATopicPage() {
        // Opens the topic page directly with the extra "intent" set to "Finance".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleActivity.class).putExtra("intent", "Finance");
        SingleActivity page = Robolectric.buildActivity(SingleActivity.class, intent).setup().get();
        page.findViewById(R.id.toolbar_back_button).performClick();
        assertTrue(page.isFinishing());
        // No entry under the tag means no full-screen ad was requested; the count covers all
        // entries logged so far in the test.
        assertEquals(0, ShadowLog.getLogsForTag("ContentValues").size());
    }

    private static void installedDaysAgo(int days) {
        Application app = RuntimeEnvironment.getApplication();
        // Moves the install time back in Robolectric's package info; for 3 days that is
        // 259,200,000 ms before now.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime
                = System.currentTimeMillis() - days * DAY;
    }
}
