/*
 * Checks that the full-result screen falls back to its not-found layout. One test opens it with
 * sample data for a date and slot that the test expects to be unavailable; the other gives it no
 * extras and makes the request fail offline or with HTTP 500. In every case the found layout or
 * spinner must be hidden once the not-found layout appears.
 */
package com.obdatro.ecart.Activity.lottery_number_check;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.obdatro.ecart.R;
import com.obdatro.ecart.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SingleResultViewActivityTest {

    @Test
    public void errorFlagShowsTheNotFoundLayout() {
        StandIn.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleResultViewActivity.class)
                .putExtra("resultDate", "01/01/2000")
                .putExtra("slotValue", 1);
        // Built from an explicit intent because the screen reads the date and slot from its
        // extras.
        SingleResultViewActivity activity = Robolectric.buildActivity(SingleResultViewActivity.class, intent).setup().get();
        View notFound = activity.findViewById(R.id.result_not_found_layout_view);
        StandIn.await("the not-found layout", () -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.result_found_layout_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_result_view).getVisibility());
    }

    @Test
    public void failedRequestShowsTheNotFoundLayout() {
        for (boolean offline : new boolean[] {true, false}) {
            StandIn.fail(offline);
            // No extras here; the failing server alone must lead to the not-found layout.
            SingleResultViewActivity activity = Robolectric.setupActivity(SingleResultViewActivity.class);
            View notFound = activity.findViewById(R.id.result_not_found_layout_view);
            StandIn.await("the not-found layout", () -> notFound.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_result_view).getVisibility());
        }
    }
}
