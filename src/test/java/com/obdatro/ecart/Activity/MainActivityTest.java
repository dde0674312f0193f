/*
 * Robolectric tests that MainActivity's menu entries start the right screens with the right
 * extras, that the privacy entry reaches the policy page and comes back, and that the back key
 * goes through the exit dialog. The ENTRIES table must mirror the setTab, setMiddleTab and
 * setTopicTab calls in MainActivity.onCreate. A changed id, screen or extra string there makes
 * eachEntryStartsItsScreenWithItsExtras fail for that row. The privacy entry is left out of the
 * table because its test follows the started WebViewActivity further.
 */
package com.obdatro.ecart.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.obdatro.ecart.Activity.lottery_middle_number.LotteryMiddleActivity;
import com.obdatro.ecart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** entry, screen it starts, extra name, extra value */
    private static final Object[][] ENTRIES = {
            {R.id.today_result_tab, TodayResultActivity.class, null, null},
            {R.id.yesterday_result_tab, YesterdayResultActivity.class, null, null},
            {R.id.old_result_tab, OldResultActivity.class, null, null},
            {R.id.bumper_result_tab, BumperResultActivity.class, null, null},
            {R.id.today_target_number_tab, ShowTargetActivity.class, null, null},
            {R.id.search_tab, PickNumberActivity.class, null, null},
            {R.id.played_more_tab, LotteryMiddleActivity.class, "middleIntent", "more"},
            {R.id.played_less_tab, LotteryMiddleActivity.class, "middleIntent", "less"},
            {R.id.played_more_7days_tab, LotteryMiddleActivity.class, "middleIntent", "more7days"},
            {R.id.played_less_7days_tab, LotteryMiddleActivity.class, "middleIntent", "less7days"},
            {R.id.finance_tab, SingleActivity.class, "intent", "Finance"},
            {R.id.lawyer_tab, SingleActivity.class, "intent", "Lawyer"},
            {R.id.stock_market_tab, SingleActivity.class, "intent", "StockMarket"},
            {R.id.mortgage_tab, SingleActivity.class, "intent", "Mortgages"},
            {R.id.insurance_tab, SingleActivity.class, "intent", "Insurance"},
            {R.id.ai_tech_tab, SingleActivity.class, "intent", "AiTech"},
            {R.id.gas_and_electricity_tab, SingleActivity.class, "intent", "Gas"},
            {R.id.loan_tab, SingleActivity.class, "intent", "loan"},
            {R.id.fashinon_tab, SingleActivity.class, "intent", "Fashion"},
            {R.id.shopping_app_tab, SingleActivity.class, "intent", "shopping_app"},
            {R.id.real_estate_tab, SingleActivity.class, "intent", "real_estate"},
            {R.id.shopping_guide_tab, SingleActivity.class, "intent", "shopping_guide"},
            {R.id.mobile_tab, SingleActivity.class, "intent", "mobile"},
            {R.id.cars_and_bikes_tab, SingleActivity.class, "intent", "cars_and_bikes"},
            {R.id.electronics_tab, SingleActivity.class, "intent", "electronics"},
            {R.id.real_estate_keywords_tab, SingleActivity.class, "intent", "real_estate_keyword"},
    };

    @Test
    public void eachEntryStartsItsScreenWithItsExtras() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // One activity serves every row. getNextStartedActivity removes the intent it returns from
        // Robolectric's queue, so each row reads only the intent its own click started.
        for (Object[] entry : ENTRIES) {
            main.findViewById((Integer) entry[0]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            String screen = ((Class<?>) entry[1]).getName();
            // The screen name doubles as the failure message, so a failing assert names its row.
            assertEquals(screen, screen, started.getComponent().getClassName());
            if (entry[2] == null) {
                // An entry without an extra may carry a null extras bundle or an empty one, and
                // either passes.
                assertTrue(screen, started.getExtras() == null || started.getExtras().isEmpty());
            } else {
                // getStringExtra returns null for a value of another type, so the extra must have
                // been put as a String.
                assertEquals(screen, entry[3], started.getStringExtra((String) entry[2]));
            }
        }
    }

    @Test
    public void privacyShowsThePolicyPageWhoseBackOpensTheMainScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.nav_privacy).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());

        // The activity is built from the intent MainActivity started, so WebViewActivity runs its
        // own onCreate with those extras.
        WebViewActivity privacy = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        WebView webView = privacy.findViewById(R.id.webVIew);
        // The page must be the URL from the privacy_url string resource, as the shadow WebView
        // recorded it.
        assertEquals(privacy.getString(R.string.privacy_url), shadowOf(webView).getLastLoadedUrl());

        // Toolbar back on the policy page must both start MainActivity and finish the policy page.
        privacy.findViewById(R.id.toolbar_back_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void backAsksInTheExitDialogWhoseNoStaysAndYesClosesTheApp() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // onBackPressed is called directly, so the latest dialog is the one built by
        // MainActivity's exitDialog.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No must close the dialog and leave the activity running.
        dialog.findViewById(R.id.noButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The second back press builds a new dialog, which is why the dialog is fetched again with
        // getLatestDialog.
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.yesButton).performClick();
        // finishAffinity marks the activity as finishing, which isFinishing then reports.
        assertTrue(main.isFinishing());
    }
}
