/*
 * Robolectric tests for OldResultActivity, run against StandIn either normally or with a failing
 * request. They cover three things: paging through all results three dates at a time with Next and
 * Previous, the not-found overlays when requests fail, and viewing one picked date's results. The
 * helpers daysAgo and awaitPage turn offsets from today into dd/MM/yyyy strings. awaitPage then
 * waits until the bound rows of the results list show exactly those dates in that order.
 */
package com.obdatro.ecart.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

@RunWith(RobolectricTestRunner.class)
public class OldResultActivityTest {

    /**
     * Formats today minus the offset as dd/MM/yyyy, the form the date rows show and the form
     * resultDate is given; offset 0 is today and 1 is yesterday.
     */
    private static String daysAgo(int days) {
        return LocalDate.now().minusDays(days).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /** Waits until the page shows exactly these dates (the sample has results on days 0 to 8). */
    private static void awaitPage(RecyclerView list, int... days) {
        // Each expected date is followed by ';', so days 0, 1, 2 become three dates each with a
        // trailing separator. Comparing the joined strings checks the count, the order and the
        // text in one step.
        StringBuilder want = new StringBuilder();
        for (int d : days) {
            want.append(daysAgo(d)).append(';');
        }
        StandIn.await("the page " + want, () -> {
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                // A position that is not laid out yet has no ViewHolder, so the page counts as not
                // yet shown instead of failing on a half-bound list.
                if (row == null) {
                    return false;
                }
                shown.append(((TextView) row.itemView.findViewById(R.id.txt_date_number)).getText()).append(';');
            }
            // An extra or missing row changes the joined string, so a page of four dates never
            // matches a three-date expectation.
            return shown.toString().equals(want.toString());
        });
    }

    @Test
    public void pagesAllResultsThreeDatesAtATime() {
        StandIn.start();
        OldResultActivity activity = Robolectric.setupActivity(OldResultActivity.class);
        RecyclerView pages = activity.findViewById(R.id.show_all_result_old);
        View next = activity.findViewById(R.id.btnNext);
        View previous = activity.findViewById(R.id.btnPrevious);
        awaitPage(pages, 0, 1, 2);
        // The progress bar for all results must be hidden once the first page has arrived.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_result_old2).getVisibility());
        // each date lists its own results
        RecyclerView first = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_data_Rv_target);
        // The nested list in row 0 holds that date's four results.
        assertEquals(4, first.getAdapter().getItemCount());

        // Previous on the first page must leave days 0 to 2 in place rather than move before the
        // first page.
        previous.performClick();
        awaitPage(pages, 0, 1, 2);
        next.performClick();
        awaitPage(pages, 3, 4, 5);
        next.performClick();
        awaitPage(pages, 6, 7, 8);
        // Days 6 to 8 are the last page of the nine result days, so this Next is refused and the
        // same dates stay.
        next.performClick();
        awaitPage(pages, 6, 7, 8);
        // Previous then steps back exactly one page from the last one.
        previous.performClick();
        awaitPage(pages, 3, 4, 5);
    }

    @Test
    public void failedRequestsShowTheNotFoundOverlays() {
        // Each pass passes true and then false to StandIn.fail and builds a fresh activity, so
        // both failure modes must show the same overlays.
        for (boolean offline : new boolean[] {true, false}) {
            StandIn.fail(offline);
            OldResultActivity activity = Robolectric.setupActivity(OldResultActivity.class);
            View allNotFound = activity.findViewById(R.id.layoutOverlay_result_old2);
            StandIn.await("the all-results overlay", () -> allNotFound.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.findViewById(R.id.progress_result_old2).getVisibility());

            // resultDate is set directly, skipping the date picker, so the View button sends a
            // request for three days ago, and that request fails the same way.
            activity.resultDate = daysAgo(3);
            activity.findViewById(R.id.btnView).performClick();
            View notFound = activity.findViewById(R.id.layoutOverlay_result_old);
            StandIn.await("the date's overlay", () -> notFound.getVisibility() == View.VISIBLE);
            // The single-date progress bar must also be hidden after the failure.
            assertEquals(View.GONE, activity.findViewById(R.id.progress_result_old).getVisibility());
        }
    }

    @Test
    public void viewShowsThePickedDatesResultsAndAsksNothingWithoutADate() {
        StandIn.start();
        OldResultActivity activity = Robolectric.setupActivity(OldResultActivity.class);
        TextView title = activity.findViewById(R.id.toolbar_text);
        View view = activity.findViewById(R.id.btnView);
        View resultView = activity.findViewById(R.id.resultView);

        // Clicking View before a date is picked only shows a toast; the title keeps "Old Result"
        // and the result view stays hidden.
        view.performClick();
        assertEquals("Please Input Your Date", ShadowToast.getTextOfLatestToast());
        assertEquals("Old Result", title.getText().toString());
        assertEquals(View.GONE, resultView.getVisibility());

        activity.findViewById(R.id.date_picker_layout).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        LocalDate picked = LocalDate.now().minusDays(3);
        // DatePickerDialog months run from 0 while LocalDate months run 1 to 12, hence the minus
        // one.
        dialog.updateDate(picked.getYear(), picked.getMonthValue() - 1, picked.getDayOfMonth());
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the positive button posted, so the picked date
        // reaches the activity before View is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // After View, the title carries the picked date, and the all-results view, the picker and
        // the View button are all hidden.
        assertEquals("DATE : " + daysAgo(3), title.getText().toString());
        assertEquals(View.VISIBLE, resultView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.allResultView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.date_picker_layout).getVisibility());
        assertEquals(View.GONE, view.getVisibility());

        RecyclerView list = activity.findViewById(R.id.yesterday_all_result_old);
        // The check waits for four rows and for the last one to be bound, so all four slot texts
        // can be read below.
        StandIn.await("that date's results", () -> list.getAdapter().getItemCount() == 4
                && list.findViewHolderForAdapterPosition(3) != null);
        String[] times = {"01:00 PM", "06:00 PM", "08:00 PM", "08:30 PM"};
        for (int i = 0; i < 4; i++) {
            TextView slot = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_slot);
            // Each slot text is the picked date, a space and the slot time, in the order of times.
            assertEquals(daysAgo(3) + " " + times[i], slot.getText().toString());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.progress_result_old).getVisibility());
        // a request sent by the first View (with no date) would have shown the not-found overlay
        assertEquals(View.GONE, activity.findViewById(R.id.layoutOverlay_result_old).getVisibility());
        // full_news_layout must be visible once the date's results are shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.full_news_layout).getVisibility());
    }
}
