/*
 * Exercises the middle-number list, its "See details" step, and the adapter that mixes ad rows in
 * with the numbers. A list is opened by the middleIntent extra; the middles helper returns its
 * RecyclerView, and seeDetails taps a row, checks the intent, and builds the wins list from it.
 * From a wins row, "view full result" opens SingleResultViewActivity with a slot. A middle is the
 * two digits after the first digit of a ticket number, so "14521" gives "45". The other tests
 * drive the adapter directly and the failure dialog.
 */
package com.obdatro.ecart.Activity.lottery_middle_number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatro.ecart.Activity.lottery_number_check.LotteryNumberListActivity;
import com.obdatro.ecart.Activity.lottery_number_check.SingleResultViewActivity;
import com.obdatro.ecart.Adapter.LotteryNumber.MiddleNumberAdapter;
import com.obdatro.ecart.Model.LotteryNumber.LotteryNumberModel;
import com.obdatro.ecart.R;
import com.obdatro.ecart.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LotteryMiddleActivityTest {

    /**
     * Win dates are shown with dashes, unlike the slash form used for result titles.
     */
    private static final DateTimeFormatter WIN_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    @Test
    public void morePlayedMiddlesOpenYesterdaysWinsOfOne() {
        StandIn.start();
        RecyclerView middles = middles("more");
        // Six items means the five middles plus one ad row.
        StandIn.await("five middles and an ad row", () -> middles.getAdapter().getItemCount() == 6);
        // the stand-in ranks yesterday's middles by wins: 45 (5), 23 (4), 67 (3), 81 (2), 12 (1)
        String[] shown = {"45", "23", "67", null, "81", "12"};
        for (int i = 0; i < shown.length; i++) {
            // StandIn.row scrolls each position into view and waits for its holder, so rows off
            // screen can also be read.
            View row = StandIn.row(middles, i);
            if (shown[i] == null) {
                assertNotNull(row.findViewById(R.id.nativeTemplateViewRv));
            } else {
                assertEquals(shown[i], StandIn.text(row, R.id.txt_middle_number));
            }
        }

        // Position 1 holds "23"; the "more" list passes "yesterday" as the clicked type.
        RecyclerView wins = seeDetails(middles, 1, "23", "yesterday");
        // 23 won four times yesterday and three times before
        StandIn.await("yesterday's wins of 23", () -> wins.getAdapter().getItemCount() == 4);
        // Every one of the four wins must carry yesterday's date, so the three earlier wins are
        // excluded.
        String yesterday = LocalDate.now().minusDays(1).format(WIN_DATE);
        for (int i = 0; i < 4; i++) {
            assertEquals("Win Date:- " + yesterday, StandIn.text(StandIn.row(wins, i), R.id.winDateTextView));
        }
        // The serial number and the number are joined by one space.
        assertEquals("47F 12390", StandIn.text(StandIn.row(wins, 0), R.id.lotteryNumberTextView));

        StandIn.row(wins, 0).findViewById(R.id.viewFullResultTextView).performClick();
        // The wins list was inflated in LotteryNumberListActivity, so its context is that activity
        // and its shadow holds the started intent.
        Intent result = shadowOf((LotteryNumberListActivity) wins.getContext()).getNextStartedActivity();
        assertEquals(SingleResultViewActivity.class.getName(), result.getComponent().getClassName());
        // The test expects the first win's slot to be passed on as slotValue 3.
        assertEquals(3, result.getIntExtra("slotValue", 0));
    }

    @Test
    public void sevenDayListKeepsOnlyTheLastSevenDays() {
        // All three tickets have middle "45" ("14521", "24530" and "34512"), so the list shows one
        // middle; they are 1, 7 and 8 days old.
        StandIn.serve("{\"tickets\": ["
                + "{\"lotterySerialNumber\": \"01A\", \"lotteryNumber\": \"14521\", \"daysAgo\": 1, \"winTime\": \"01:00 PM\", \"winType\": \"1st\", \"slot\": 1},"
                + "{\"lotterySerialNumber\": \"02B\", \"lotteryNumber\": \"24530\", \"daysAgo\": 7, \"winTime\": \"06:00 PM\", \"winType\": \"2nd\", \"slot\": 2},"
                + "{\"lotterySerialNumber\": \"03C\", \"lotteryNumber\": \"34512\", \"daysAgo\": 8, \"winTime\": \"08:00 PM\", \"winType\": \"3rd\", \"slot\": 3}]}");
        // With "more7days" the details are asked for as "last7days", as seeDetails checks below.
        RecyclerView middles = middles("more7days");
        StandIn.await("the one middle", () -> middles.getAdapter().getItemCount() == 1);

        RecyclerView wins = seeDetails(middles, 0, "45", "last7days");
        // The ticket 8 days old is excluded and the one 7 days old is kept, so the seven-day bound
        // includes its last day: 2 wins.
        StandIn.await("the last seven days' wins of 45", () -> wins.getAdapter().getItemCount() == 2);
        // Newest first: row 0 is the one-day-old "01A 14521", row 1 the seven-day-old ticket.
        assertEquals("01A 14521", StandIn.text(StandIn.row(wins, 0), R.id.lotteryNumberTextView));
        assertEquals("Win Date:- " + LocalDate.now().minusDays(7).format(WIN_DATE), StandIn.text(StandIn.row(wins, 1), R.id.winDateTextView));
    }

    @Test
    public void everyOneOfTenMiddlesLandsOnItsOwnRowAroundTheAdRows() {
        // The activity only supplies a context for the adapter; nothing waits on its request.
        LotteryMiddleActivity context = Robolectric.setupActivity(LotteryMiddleActivity.class);
        List<LotteryNumberModel> numbers = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        // i runs from 10 to 19, so the numbers run from "71000" to "71900" and the expected
        // middles from "10" to "19".
        for (int i = 10; i < 20; i++) {
            LotteryNumberModel number = new LotteryNumberModel();
            number.lotteryNumber = "7" + i + "00";
            numbers.add(number);
            expected.add(String.valueOf(i));
        }
        // The adapter is driven without a RecyclerView, so every position is created and bound
        // even if it would be off screen.
        MiddleNumberAdapter adapter = new MiddleNumberAdapter(context, numbers);
        List<String> shown = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Each position gets a fresh holder of that position's view type; the FrameLayout only
            // serves as a parent for inflation.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            // Ad rows use another holder type and are skipped; only number rows add to the list.
            if (holder instanceof MiddleNumberAdapter.MyViewHolder) {
                shown.add(StandIn.text(holder.itemView, R.id.txt_middle_number));
            }
        }
        // Equality with the full ordered list proves that no middle is dropped, repeated or
        // shifted by the ad rows.
        assertEquals(expected, shown);
    }

    @Test
    public void failedRequestShowsTheNotFoundDialog() {
        // Runs once offline and once with HTTP 500 answers, with a new screen each time.
        for (boolean offline : new boolean[] {true, false}) {
            StandIn.fail(offline);
            RecyclerView middles = middles("less");
            View progress = ((LotteryMiddleActivity) middles.getContext()).findViewById(R.id.progress_lottery_middle_number);
            // The spinner going away marks the end of the request, whichever way it ended.
            StandIn.await("the request's end", () -> progress.getVisibility() == View.GONE);
            assertEquals(View.GONE, middles.getVisibility());
            // Robolectric keeps the most recent dialog, which must be the not-found one and still
            // showing.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /**
     * Builds the screen with the given middleIntent extra and returns its list; the request is
     * still pending, so callers wait.
     */
    private static RecyclerView middles(String middleIntent) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryMiddleActivity.class)
                .putExtra("middleIntent", middleIntent);
        LotteryMiddleActivity activity = Robolectric.buildActivity(LotteryMiddleActivity.class, intent).setup().get();
        return activity.findViewById(R.id.recyclerView_lottery_middle_number);
    }

    /** Taps the row's "See details" and starts the list it asks for. */
    private static RecyclerView seeDetails(RecyclerView middles, int position, String middle, String clickedType) {
        // Finding the row through StandIn.row scrolls it into view before the button is tapped.
        StandIn.row(middles, position).findViewById(R.id.btn_see_details).performClick();
        // The started intent is read from the middle screen's shadow, since the list belongs to
        // that activity.
        Intent next = shadowOf((LotteryMiddleActivity) middles.getContext()).getNextStartedActivity();
        assertEquals(LotteryNumberListActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the two-digit middle as a string, not the full ticket number.
        assertEquals(middle, next.getStringExtra("lotteryNumber"));
        assertEquals(clickedType, next.getStringExtra("clickedType"));
        // The list activity is built from the checked intent, so its request uses the same middle
        // and clicked type.
        LotteryNumberListActivity list = Robolectric.buildActivity(LotteryNumberListActivity.class, next).setup().get();
        return list.findViewById(R.id.recyclerView_lottery_number_list);
    }
}
