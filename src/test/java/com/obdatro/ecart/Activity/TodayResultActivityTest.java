/*
 * Runs the today-results menu and the single-result screen under Robolectric against the data
 * served by StandIn. The first test starts from the sample data and follows a tap from the menu:
 * it reads the started intent's extras, builds SingleResultActivity from that intent, and pumps
 * the main looper until the title and image arrive. It then checks the download request, and
 * repeats the tap for the bumper draw. The second test serves its own JSON and opens the result
 * screen directly, with hand-made intents, to reach the not-found and PDF branches.
 */
package com.obdatro.ecart.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
public class TodayResultActivityTest {
    /**
     * Computed once, when the class loads, in the slash-separated two-digit day, two-digit month,
     * four-digit year form that the expected toolbar titles start with.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    @Test
    public void slotAndBumperButtonsOpenTodaysResultWithImageTitleAndDownload() {
        // Resets the served data to the sample even if an earlier test served other JSON; it has
        // to run before the activity is created.
        StandIn.start();
        TodayResultActivity today = Robolectric.setupActivity(TodayResultActivity.class);
        View loading = today.findViewById(R.id.loadingLayout);
        // Checked right after setup, before any looper time has passed, so the cover is still up.
        assertEquals(View.VISIBLE, loading.getVisibility());

        today.findViewById(R.id.btn_second_slot).performClick();
        // getNextStartedActivity consumes the recorded intent, so the bumper tap further down is
        // read as the next one.
        Intent intent = shadowOf(today).getNextStartedActivity();
        assertEquals(SingleResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("slot", 0));
        assertEquals(1, intent.getIntExtra("buttonType", 0));
        // Robolectric only records started activities, so the test launches the target itself from
        // the recorded intent.
        SingleResultActivity slot = Robolectric.buildActivity(SingleResultActivity.class, intent).setup().get();
        TextView title = slot.findViewById(R.id.toolbar_text);
        // The wait runs the main looper, so the request callback is delivered; the expected title
        // joins TODAY with slot 2's draw time.
        StandIn.await("slot 2's title", () -> title.getText().toString().equals(TODAY + " : 06:00 PM Result"));
        ImageView image = slot.findViewById(R.id.img_result);
        // the stand-in's placeholder is green; the loading drawable is grey
        StandIn.await("slot 2's image", () -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1) == 0xFF2E7D32);
        // Once the image has arrived, the found layout is shown and both the spinner and the
        // not-found overlay are hidden.
        assertEquals(View.VISIBLE, slot.findViewById(R.id.result_found_layout).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.progress_bar_result_view).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.layoutOverlay_single_result).getVisibility());
        // the menu's loading cover is gone after its 2 s
        assertEquals(View.GONE, loading.getVisibility());

        slot.findViewById(R.id.btn_downloaded).performClick();
        // Robolectric's download manager only records enqueued requests, so the count and URI can
        // be read back without any download.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) slot.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // Calling start() again returns the running server, after setting the same sample data
        // again, and supplies its base URL; slot 2's image is expected at images/result_2.png
        // under it.
        assertEquals(StandIn.start().backendBaseUrl() + "images/result_2.png",
                shadowOf(downloads.getRequest(0)).getUri().toString());

        // The menu activity is still alive, so its bumper button can be tapped after the slot
        // screen was built.
        today.findViewById(R.id.btn_bumper_result).performClick();
        intent = shadowOf(today).getNextStartedActivity();
        assertEquals(SingleResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("buttonType", 0));
        SingleResultActivity bumper = Robolectric.buildActivity(SingleResultActivity.class, intent).setup().get();
        TextView bumperTitle = bumper.findViewById(R.id.toolbar_text);
        // The bumper screen gets the same title treatment as a slot, with the 08:30 PM draw time.
        StandIn.await("the bumper draw's title", () -> bumperTitle.getText().toString().equals(TODAY + " : 08:30 PM Result"));
    }

    @Test
    public void noResultTodayShowsNotFoundAndAPdfLinkOnlyAToast() {
        // nothing for slot 1 today; today's bumper draw is a PDF
        StandIn.serve("{\"results\": [{\"id\": 1, \"daysAgo\": 1, \"time\": \"01:00 PM\", \"slot\": 1, \"link_type\": 1},"
                + " {\"id\": 2, \"daysAgo\": 0, \"time\": \"08:30 PM\", \"slot\": 4, \"link_type\": 2}]}");
        // These are the extras the slot button was shown to send, so the menu is skipped here.
        Intent intent = new Intent().putExtra("slot", 1).putExtra("buttonType", 1);
        SingleResultActivity slot = Robolectric.buildActivity(SingleResultActivity.class, intent).setup().get();
        View notFound = slot.findViewById(R.id.layoutOverlay_single_result);
        // Slot 1's only entry is from one day ago, so with nothing for today the test expects the
        // not-found overlay.
        StandIn.await("the not-found layout", () -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, slot.findViewById(R.id.result_found_layout).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.progress_bar_result_view).getVisibility());

        // Today's bumper entry has link_type 2, and the test expects the screen to show the found
        // layout without an image.
        intent = new Intent().putExtra("bumper", 1).putExtra("buttonType", 2);
        SingleResultActivity bumper = Robolectric.buildActivity(SingleResultActivity.class, intent).setup().get();
        View found = bumper.findViewById(R.id.result_found_layout);
        StandIn.await("the found layout", () -> found.getVisibility() == View.VISIBLE);
        // The PDF case only raises this toast; the next two asserts pin that no image is loaded
        // and the title stays empty.
        assertEquals("PDF Reader Needed", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) bumper.findViewById(R.id.img_result)).getDrawable());
        assertEquals("", ((TextView) bumper.findViewById(R.id.toolbar_text)).getText().toString());
    }
}
