/*
 * Robolectric tests for the target screens opened from ShowTargetActivity, run against StandIn.
 * The slot 2 card opens TargetNumberActivity with today's targets. A target row there opens
 * FullMiddleNumberActivity, which reveals its ranges only after three seconds of main-looper time.
 * The bumper card opens OldTargetNumberActivity, which pages old targets three dates at a time;
 * each date has three slot rows, each holding either a nested target list or a no-target card. The
 * error flag and failed requests must show the not-found overlay on both target screens.
 */
package com.obdatro.ecart.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowTargetActivityTest {

    @Test
    public void slotCardListsTodaysTargetsAndARowShowsItsRangesAfterThreeSeconds() {
        StandIn.start();
        ShowTargetActivity menu = Robolectric.setupActivity(ShowTargetActivity.class);
        // The second slot card must pass slot 2 and buttonType 1; getIntExtra's default 0 would
        // reveal a missing extra.
        menu.findViewById(R.id.btn_second_slot_target).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(TargetNumberActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("slot", 0));
        assertEquals(1, started.getIntExtra("buttonType", 0));

        // The captured intent builds the target screen, since the click only records it.
        TargetNumberActivity targets = Robolectric.buildActivity(TargetNumberActivity.class, started).setup().get();
        RecyclerView list = targets.findViewById(R.id.recycler_view_today_target);
        // slot 2 has four targets today; an ad row comes after the first three
        StandIn.await("slot 2's targets", () -> list.getAdapter().getItemCount() == 5);
        StandIn.await("the rows", () -> list.findViewHolderForAdapterPosition(4) != null);
        // null at index 3 expects the row there to have no txt_middle_name view.
        String[] middles = {"56", "45", "23", null, "67"};
        for (int i = 0; i < middles.length; i++) {
            TextView middle = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_middle_name);
            // For a row without that view, null is compared instead of text.
            assertEquals("row " + i, middles[i], middle == null ? null : middle.getText().toString());
        }
        assertEquals("6", StandIn.text(list.findViewHolderForAdapterPosition(4).itemView, R.id.txt_middle_part));
        assertEquals(View.GONE, targets.findViewById(R.id.progress_result_target).getVisibility());
        assertEquals(View.GONE, targets.findViewById(R.id.layoutOverlay_result_target_number).getVisibility());
        // The details text is looked up in the whole window, not in a row.
        assertTrue(StandIn.text(targets.getWindow().getDecorView(), R.id.txt_full_details).startsWith("A mortgage is a loan"));

        // Clicking row 4's full number carries target 67 on, and the range screen below names it.
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.txt_full_number).performClick();
        Intent full = shadowOf(targets).getNextStartedActivity();
        assertEquals(FullMiddleNumberActivity.class.getName(), full.getComponent().getClassName());
        FullMiddleNumberActivity ranges = Robolectric.buildActivity(FullMiddleNumberActivity.class, full).setup().get();
        View result = ranges.findViewById(R.id.result_root_layout);
        // After 2900 ms the result is still hidden, and 100 ms more reveals it. This pins the
        // reveal to after 2900 ms and no later than 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.GONE, result.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, result.getVisibility());
        // The loading layout must be gone once the result shows.
        assertEquals(View.GONE, ranges.findViewById(R.id.layout_loading).getVisibility());
        // All three range texts name 67, the target of the clicked row.
        assertEquals("67 মিডিল", StandIn.text(result, R.id.txt_middle_name));
        assertEquals("গত দুমাসে 67 মিডিলের সব থেকে বেশি খেলেছে 30 থেকে 43 পর্যন্ত।", StandIn.text(result, R.id.txt_middle_details_first));
        assertEquals("গত দুমাসে 67 মিডিলের সব থেকে কম খেলেছে 65 থেকে 80 পর্যন্ত।", StandIn.text(result, R.id.txt_middle_details_second));
        assertTrue(StandIn.text(result, R.id.txt_full_details).startsWith("A mortgage is a loan"));
    }

    @Test
    public void bumperCardPagesOldTargetsThreeDatesAtATimeWithNoTargetRows() {
        StandIn.start();
        ShowTargetActivity menu = Robolectric.setupActivity(ShowTargetActivity.class);
        menu.findViewById(R.id.btn_bumper_target).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(OldTargetNumberActivity.class.getName(), started.getComponent().getClassName());

        OldTargetNumberActivity old = Robolectric.buildActivity(OldTargetNumberActivity.class, started).setup().get();
        RecyclerView dates = old.findViewById(R.id.recycler_view_today_target);
        // Today, yesterday and two days ago form the first page, and Next is visible because older
        // dates exist.
        awaitPage(dates, 0, 1, 2);
        assertEquals(View.VISIBLE, old.findViewById(R.id.btnNext).getVisibility());
        assertEquals(View.GONE, old.findViewById(R.id.progress_result_target).getVisibility());
        // today: slot 1 holds seven targets (and three ad rows), first "45"
        View morning = slotRow(dates, 0, 0);
        assertEquals("সকাল-Morning", StandIn.text(morning, R.id.txt_slot_number));
        RecyclerView morningTargets = morning.findViewById(R.id.child_data_Rv);
        assertEquals(10, morningTargets.getAdapter().getItemCount());
        assertEquals("45", StandIn.text(morningTargets.findViewHolderForAdapterPosition(0).itemView, R.id.txt_middle_name));
        // two days ago has no slot 2 target
        assertSlots(dates, 2, true, false, true);

        View next = old.findViewById(R.id.btnNext);
        View previous = old.findViewById(R.id.btnPrevious);
        // A refused Previous leaves the page as it was, and awaitPage would pass at once.
        // assertStillOnPage therefore lets time run before checking that nothing moved.
        previous.performClick();
        assertStillOnPage(dates, 0, 1, 2);
        next.performClick();
        awaitPage(dates, 3, 4, 5);
        // Three days ago lacks a slot 3 target.
        assertSlots(dates, 2, true, true, false);
        next.performClick();
        // The third page holds only days 6 and 7, so it has two dates.
        awaitPage(dates, 6, 7);
        next.performClick();
        // Next on that last page is refused.
        assertStillOnPage(dates, 6, 7);
        previous.performClick();
        awaitPage(dates, 3, 4, 5);
    }

    @Test
    public void errorFlagShowsTheNotFoundOverlayOnBothTargetScreens() {
        // An empty JSON object is served as the answer. Both screens show the overlay, today's
        // list stays empty and the old screen hides both paging buttons.
        StandIn.serve("{}");
        List<android.app.Activity> screens = bothTargetScreensShowTheNotFoundOverlay();
        android.app.Activity today = screens.get(0);
        android.app.Activity old = screens.get(1);
        assertEquals(0, ((RecyclerView) today.findViewById(R.id.recycler_view_today_target)).getAdapter().getItemCount());
        assertEquals(View.GONE, old.findViewById(R.id.btnNext).getVisibility());
        assertEquals(View.GONE, old.findViewById(R.id.btnPrevious).getVisibility());
    }

    @Test
    public void failedRequestShowsTheNotFoundOverlayOnBothTargetScreens() {
        for (boolean offline : new boolean[] {true, false}) {
            StandIn.fail(offline);
            // Each failure mode builds fresh screens through the helper.
            bothTargetScreensShowTheNotFoundOverlay();
        }
    }

    /** Opens today's slot 1 targets and the old targets, and waits for both overlays. */
    private static List<android.app.Activity> bothTargetScreensShowTheNotFoundOverlay() {
        // Today's screen gets slot 1 and buttonType 1 explicitly; the old screen is built without
        // extras.
        TargetNumberActivity today = Robolectric.buildActivity(TargetNumberActivity.class,
                new Intent().putExtra("slot", 1).putExtra("buttonType", 1)).setup().get();
        OldTargetNumberActivity old = Robolectric.setupActivity(OldTargetNumberActivity.class);
        List<android.app.Activity> screens = Arrays.asList(today, old);
        for (android.app.Activity screen : screens) {
            View overlay = screen.findViewById(R.id.layoutOverlay_result_target_number);
            // Each screen must show its overlay and hide its progress bar.
            StandIn.await("the not-found overlay", () -> overlay.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.findViewById(R.id.progress_result_target).getVisibility());
        }
        // The list is today first, then old, and the error-flag test reads it in that order.
        return screens;
    }

    private static void awaitPage(RecyclerView dates, int... daysAgo) {
        // List equality compares count, order and every text, and an unbound row appears as null,
        // so a half-bound page never matches.
        StandIn.await("dates " + dates(daysAgo), () -> shownDates(dates).equals(dates(daysAgo)));
    }

    /** A refused Next or Previous: after a few frames the same dates still show. */
    private static void assertStillOnPage(RecyclerView dates, int... daysAgo) {
        // 200 ms of main-looper time lets any pending page change run before the dates are read
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(dates(daysAgo), shownDates(dates));
    }

    private static List<String> dates(int... daysAgo) {
        List<String> dates = new ArrayList<>();
        for (int d : daysAgo) {
            // Same dd/MM/yyyy pattern as the date rows.
            dates.add(LocalDate.now().minusDays(d).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        }
        return dates;
    }

    private static List<String> shownDates(RecyclerView dates) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < dates.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = dates.findViewHolderForAdapterPosition(i);
            // An unbound position is recorded as null, not skipped, so the list length still
            // matches the adapter count.
            shown.add(row == null ? null : StandIn.text(row.itemView, R.id.txt_date_number));
        }
        return shown;
    }

    private static View slotRow(RecyclerView dates, int date, int slot) {
        // The slot list is nested inside the date row, and its position may not be bound yet,
        // hence the wait before it is read.
        RecyclerView slots = dates.findViewHolderForAdapterPosition(date).itemView.findViewById(R.id.parent_data_Rv_target);
        StandIn.await("slot rows", () -> slots.findViewHolderForAdapterPosition(slot) != null);
        return slots.findViewHolderForAdapterPosition(slot).itemView;
    }

    /** For each of the date's three slots: whether it holds targets, else a "no target" row. */
    private static void assertSlots(RecyclerView dates, int date, boolean... filled) {
        // The slot names as the rows must show them, with their exact spaces.
        String[] names = {"সকাল-Morning", " দুপুর - Day ", " রাত - Night "};
        for (int s = 0; s < 3; s++) {
            View row = slotRow(dates, date, s);
            assertEquals(names[s], StandIn.text(row, R.id.txt_slot_number));
            // A filled slot shows main_car_view and has no no_target_card_view; an empty slot
            // hides main_car_view and must contain that card.
            assertEquals("slot " + (s + 1), filled[s] ? View.VISIBLE : View.GONE, row.findViewById(R.id.main_car_view).getVisibility());
            if (filled[s]) {
                assertNull(row.findViewById(R.id.no_target_card_view));
            } else {
                assertNotNull(row.findViewById(R.id.no_target_card_view));
            }
        }
    }
}
