/*
 * Checks the yesterday-results list screen against StandIn's data. The first test waits for the
 * three rows built from the sample data, checks each row's time label and the loaded image, then
 * binds an existing row holder again to a PDF result added to the activity's list. The other tests
 * serve data with nothing from yesterday, or make the request fail both ways, and expect the
 * not-found overlay with the spinner hidden.
 */
package com.obdatro.ecart.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatro.ecart.Model.ResultModel;
import com.obdatro.ecart.R;
import com.obdatro.ecart.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YesterdayResultActivityTest {

    @Test
    public void listsYesterdaysResultsWithTheirImages() {
        StandIn.start();
        YesterdayResultActivity activity = Robolectric.setupActivity(YesterdayResultActivity.class);
        RecyclerView list = activity.findViewById(R.id.yesterday_all_result_rv);
        // The adapter's count reaches three only after the 3 s request has been answered on the
        // looper.
        StandIn.await("yesterday's results", () -> list.getAdapter().getItemCount() == 3);
        String[] times = {"01:00 PM", "06:00 PM", "08:00 PM"};
        for (int i = 0; i < 3; i++) {
            // Unlike StandIn.row this does not scroll, so all three rows must already be laid out;
            // the message names the missing row.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i, row);
            // Each label is "Yesterday : " followed by the draw time, in the order of the times
            // array.
            assertEquals("Yesterday : " + times[i], ((TextView) row.itemView.findViewById(R.id.txt_slot)).getText().toString());
            ImageView image = row.itemView.findViewById(R.id.img_result_item);
            // the stand-in's placeholder is green; the loading thumbnail is grey
            StandIn.await("image " + i, () -> image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1) == 0xFF2E7D32);
        }
        // Both are expected hidden once the results are shown.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_result_yesterday).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutOverlay_result_yesterday).getVisibility());

        // the first row's holder, recycled for a PDF result, drops its image
        ResultModel pdf = new ResultModel();
        // link_type 2 is the PDF case; the model has no image to load.
        pdf.link_type = 2;
        // The added model becomes position 3 only because the adapter reads this same list, which
        // the test relies on; no change is notified.
        activity.list.add(pdf);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(first, 3);
        assertNull(((ImageView) first.itemView.findViewById(R.id.img_result_item)).getDrawable());
    }

    @Test
    public void noResultYesterdayShowsTheNotFoundOverlay() {
        // The single entry is from today (daysAgo 0), so yesterday's list is empty.
        StandIn.serve("{\"results\": [{\"id\": 1, \"daysAgo\": 0, \"time\": \"01:00 PM\", \"slot\": 1, \"link_type\": 1}]}");
        YesterdayResultActivity activity = Robolectric.setupActivity(YesterdayResultActivity.class);
        View overlay = activity.findViewById(R.id.layoutOverlay_result_yesterday);
        StandIn.await("the not-found overlay", () -> overlay.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.full_news_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_result_yesterday).getVisibility());
        // The title keeps its spaces on both sides; it is compared exactly.
        assertEquals(" Insurance ", ((TextView) activity.findViewById(R.id.txt_title_news)).getText().toString());
    }

    @Test
    public void failedRequestShowsTheNotFoundOverlay() {
        // Covers both failure modes: offline stops the server, and the next start brings it back
        // on the same port; otherwise the endpoints answer HTTP 500.
        for (boolean offline : new boolean[] {true, false}) {
            StandIn.fail(offline);
            YesterdayResultActivity activity = Robolectric.setupActivity(YesterdayResultActivity.class);
            View overlay = activity.findViewById(R.id.layoutOverlay_result_yesterday);
            StandIn.await("the not-found overlay", () -> overlay.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.findViewById(R.id.progress_result_yesterday).getVisibility());
        }
    }
}
