/*
 * Robolectric tests for PickNumberActivity's number search, run against StandIn. A search for "45"
 * lists ten matches showing number, win date, time, prize type and amount. A row's full-result
 * link starts SingleResultViewActivity with resultDate and slotValue, and that screen then loads
 * the result image and queues one download. Other tests cover the two-digit minimum, a single
 * served ticket with an unknown win type, the not-found dialog for no match and for a failed
 * request, and LotteryNumberAdapter.convertDateFormat.
 */
package com.obdatro.ecart.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatro.ecart.Activity.lottery_number_check.SingleResultViewActivity;
import com.obdatro.ecart.Adapter.LotteryNumber.LotteryNumberAdapter;
import com.obdatro.ecart.R;
import com.obdatro.ecart.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PickNumberActivityTest {

    @Test
    public void similarNumbersListAndARowOpensThatResult() {
        StandIn.start();
        PickNumberActivity activity = Robolectric.setupActivity(PickNumberActivity.class);
        RecyclerView list = search(activity, "45");
        // With the default answer, "45" gives ten rows; the first is a ticket won yesterday at
        // 08:00 PM.
        StandIn.await("similar numbers", () -> list.getAdapter().getItemCount() == 10);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        View first = StandIn.row(list, 0);
        assertEquals("15C 74503", StandIn.text(first, R.id.lotteryNumberTextView));
        // The row shows the win date as dd-MM-yyyy, while the intent below carries the same day as
        // dd/MM/yyyy.
        assertEquals("Win Date:- " + yesterday.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), StandIn.text(first, R.id.winDateTextView));
        assertEquals("Time:- 08:00 PM", StandIn.text(first, R.id.winTimeTextView));

        // the sample's matches hold every win type
        Map<String, String> prizes = new HashMap<>();
        prizes.put("1st", "1 Crore");
        prizes.put("2nd", "(Rs:9,000)");
        prizes.put("3rd", "(Rs:450)");
        prizes.put("4th", "(Rs:250)");
        prizes.put("5th", "(Rs:120)");
        // seen is keyed by win type, so rows sharing a type collapse into one entry. Equality with
        // prizes then proves that all five types appear and that each type shows one amount.
        Map<String, String> seen = new HashMap<>();
        for (int i = 0; i < 10; i++) {
            View row = StandIn.row(list, i);
            // The labels are stripped so that only the type and the amount are compared.
            seen.put(StandIn.text(row, R.id.winTypeTextView).replace("Prize Type:- ", ""),
                    StandIn.text(row, R.id.prizeAmountTextView).replace("Prize Amount:- ", ""));
        }
        assertEquals(prizes, seen);

        StandIn.row(list, 0).findViewById(R.id.viewFullResultTextView).performClick();
        // getNextStartedActivity returns the intent recorded by the click and removes it from the
        // shadow's queue.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleResultViewActivity.class.getName(), next.getComponent().getClassName());
        String date = yesterday.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertEquals(date, next.getStringExtra("resultDate"));
        // slotValue 3 goes with the first row's 08:00 PM; the default 0 would mean the extra was
        // never put.
        assertEquals(3, next.getIntExtra("slotValue", 0));

        // The captured intent is used to build the result screen, since the click only records it.
        SingleResultViewActivity result = Robolectric.buildActivity(SingleResultViewActivity.class, next).setup().get();
        TextView title = result.findViewById(R.id.toolbar_text);
        StandIn.await("the 08:00 PM result", () -> title.getText().toString().equals(date + " : 08:00 PM Result"));
        ImageView image = result.findViewById(R.id.img_result_view);
        // the stand-in's placeholder is green; the loading thumbnail is grey
        StandIn.await("its image", () -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1) == 0xFF2E7D32);
        assertEquals(View.VISIBLE, result.findViewById(R.id.result_found_layout_view).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.result_not_found_layout_view).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.progress_bar_result_view).getVisibility());

        result.findViewById(R.id.btn_downloaded_view).performClick();
        DownloadManager downloads = (DownloadManager) result.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download button must enqueue exactly one DownloadManager request, and its URI must
        // end with the result image path.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/images/result_7.png"));
    }

    @Test
    public void oneDigitOnlyToastsAndNoMatchShowsADialogThatClosesTheScreen() {
        // A single ticket with number 12345 and win type 6th is served; its row later shows
        // "Amount not detectable".
        StandIn.serve("{\"tickets\": [{\"lotterySerialNumber\": \"01A\", \"lotteryNumber\": \"12345\", \"daysAgo\": 1,"
                + " \"winTime\": \"01:00 PM\", \"winType\": \"6th\", \"slot\": 1}]}");
        PickNumberActivity activity = Robolectric.setupActivity(PickNumberActivity.class);
        // A one-digit entry is refused with a toast, and the progress bar stays hidden.
        RecyclerView list = search(activity, "1");
        assertEquals("Give at least 2 digits", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_lottery_number).getVisibility());

        // "12" matches the served number 12345, so exactly one row appears; the same list
        // reference from the first search is reused.
        search(activity, "12");
        StandIn.await("the one match", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Prize Amount:- Amount not detectable", StandIn.text(StandIn.row(list, 0), R.id.prizeAmountTextView));

        // "99" matches nothing, so the list hides and a dialog opens. Its try-again button
        // dismisses the dialog and finishes the activity.
        search(activity, "99");
        StandIn.await("the not-found dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_lottery_number).getVisibility());
        dialog.findViewById(R.id.tryAgainBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedSearchShowsTheNotFoundDialog() {
        // With the request failing, the search ends in the same dialog as for no match.
        StandIn.fail(true);
        PickNumberActivity activity = Robolectric.setupActivity(PickNumberActivity.class);
        RecyclerView list = search(activity, "45");
        StandIn.await("the not-found dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_lottery_number).getVisibility());
    }

    @Test
    public void winDatesConvertToResultDatesOrNull() {
        // A dd-MM-yyyy date becomes dd/MM/yyyy, and any other layout gives null instead of
        // throwing.
        assertEquals("05/03/2024", LotteryNumberAdapter.convertDateFormat("05-03-2024"));
        assertNull(LotteryNumberAdapter.convertDateFormat("2024/03/05"));
    }

    /**
     * It returns the same list view on every call, which lets a caller keep one reference across
     * several searches.
     */
    private static RecyclerView search(PickNumberActivity activity, String number) {
        ((EditText) activity.findViewById(R.id.txt_input_number)).setText(number);
        activity.findViewById(R.id.search_button).performClick();
        return activity.findViewById(R.id.recyclerView_lottery_number);
    }
}
