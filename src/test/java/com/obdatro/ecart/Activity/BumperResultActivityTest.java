/*
 * Robolectric tests of BumperResultActivity against answers prepared through StandIn. They cover
 * the listed draws and their images, the per-row download button, and the not-found overlay both
 * for an answer with no bumper draw and for failed requests. Each test prepares StandIn first,
 * then builds the activity, then waits on a named condition with StandIn.await before asserting,
 * because the rows and images appear only after the request completes.
 */
package com.obdatro.ecart.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatro.ecart.R;
import com.obdatro.ecart.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class BumperResultActivityTest {

    /**
     * Formats a date relative to the run day as dd/MM/yyyy. For example, daysAgo(3) is the date
     * three days before today, matching how the rows print their date.
     */
    private static String daysAgo(int days) {
        return LocalDate.now().minusDays(days).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /**
     * Waits until the adapter holds exactly count rows and the last of them has a bound holder, so
     * the list has been laid out that far before rows are read.
     */
    private static RecyclerView awaitRows(BumperResultActivity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.yesterday_all_result_bumper);
        StandIn.await("the bumper draws", () -> list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(count - 1) != null);
        return list;
    }

    @Test
    public void listsTheBumperDraws() {
        StandIn.start();
        BumperResultActivity activity = Robolectric.setupActivity(BumperResultActivity.class);
        RecyclerView list = awaitRows(activity, 4);
        // Row i shows the date days[i] days back followed by " 6:00 PM", and every row's type
        // field reads "08:30 PM".
        int[] days = {0, 3, 6, 8};
        for (int i = 0; i < 4; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(daysAgo(days[i]) + " 6:00 PM", ((TextView) row.findViewById(R.id.txt_slot)).getText().toString());
            assertEquals("08:30 PM", ((TextView) row.findViewById(R.id.txt_lottery_type)).getText().toString());
        }
        ImageView image = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_result_item);
        // The first row's image must decode to a bitmap whose pixel at (1, 1) equals the expected
        // colour, which shows the served image was loaded into it.
        StandIn.await("the first draw's image", () -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1) == 0xFF2E7D32);
        // the draw 6 days ago is a PDF
        assertEquals("Pdf Reader Needed", ShadowToast.getTextOfLatestToast());
        // Once the rows are shown, both the progress animation and the overlay must be gone.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_result_bumper).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutOverlay_result_bumper).getVisibility());
        // the first row's holder, recycled for the PDF draw, drops its image
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.findViewHolderForAdapterPosition(0), 2);
        // image still refers to the view in holder 0, so it now reflects the rebind with position
        // 2.
        assertNull(image.getDrawable());
    }

    @Test
    public void rowDownloadQueuesTheResultLinkWithDownloadManager() {
        StandIn.start();
        BumperResultActivity activity = Robolectric.setupActivity(BumperResultActivity.class);
        RecyclerView list = awaitRows(activity, 4);
        // Row 1 is the draw three days back, and its download tap must queue exactly one
        // DownloadManager request.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_downloaded).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        // backendBaseUrl is read from a second StandIn.start() call, and the request URI must be
        // that base followed by the result's relative path.
        assertEquals(StandIn.start().backendBaseUrl() + "images/result_14.png", request.getUri().toString());
        // The request must keep its notification visible after the download completes.
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
    }

    @Test
    public void noBumperDrawShowsTheNotFoundOverlay() {
        // The served answer holds a single draw, at 01:00 PM in slot 1, and no bumper draw, which
        // must lead to the overlay.
        StandIn.serve("{\"results\": [{\"id\": 1, \"daysAgo\": 0, \"time\": \"01:00 PM\", \"slot\": 1, \"link_type\": 1}]}");
        BumperResultActivity activity = Robolectric.setupActivity(BumperResultActivity.class);
        View overlay = activity.findViewById(R.id.layoutOverlay_result_bumper);
        StandIn.await("the not-found overlay", () -> overlay.getVisibility() == View.VISIBLE);
        // The list and full_news_layout must both be hidden rather than just left empty.
        assertEquals(View.GONE, activity.findViewById(R.id.yesterday_all_result_bumper).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.full_news_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_result_bumper).getVisibility());
    }

    @Test
    public void failedRequestShowsTheNotFoundOverlay() {
        // Runs the same checks for both values of the flag given to StandIn.fail, building a new
        // activity each time.
        for (boolean offline : new boolean[] {true, false}) {
            StandIn.fail(offline);
            BumperResultActivity activity = Robolectric.setupActivity(BumperResultActivity.class);
            View overlay = activity.findViewById(R.id.layoutOverlay_result_bumper);
            StandIn.await("the not-found overlay", () -> overlay.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.findViewById(R.id.progress_result_bumper).getVisibility());
        }
    }
}
