/*
 * Checks the two target adapters by creating and binding holders directly, with no RecyclerView.
 * For one to seven targets, TargetAdapter must put an ad row at every third position after the
 * first and show each target once, in order, on the other rows. MainTargetAdapter must keep a
 * single placeholder when an empty slot's holder is bound twice, and drop it when the holder is
 * bound again to a filled slot.
 */
package com.obdatro.ecart.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatro.ecart.Activity.ShowTargetActivity;
import com.obdatro.ecart.Model.MainTargetClass;
import com.obdatro.ecart.Model.TargetNumber;
import com.obdatro.ecart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TargetAdapterTest {

    @Test
    public void everyTargetLandsOnItsOwnRowAroundTheAdRowsForOneToSevenTargets() {
        ShowTargetActivity context = Robolectric.setupActivity(ShowTargetActivity.class);
        FrameLayout parent = new FrameLayout(context);
        // Seven targets cover lists with no ad row, one ad row and two ad rows.
        for (int n = 1; n <= 7; n++) {
            List<TargetNumber> targets = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                // Each target's middle and part share its index ("m2" and "p2"), so a row showing
                // one target's middle with another's part is caught.
                targets.add(new TargetNumber(i, null, null, 1, "m" + i, "p" + i, "1 - 2", "3 - 4"));
            }
            TargetAdapter adapter = new TargetAdapter(context, targets);
            List<String> shown = new ArrayList<>();
            for (int position = 0; position < adapter.getItemCount(); position++) {
                // The same parent is reused, as createViewHolder inflates into it without
                // attaching.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
                adapter.bindViewHolder(holder, position);
                // Positions 3, 6 and so on are ad rows; with four targets the rows must read m0,
                // m1, m2, ad, m3.
                if (position > 0 && position % 3 == 0) {
                    assertNotNull(holder.itemView.findViewById(R.id.nativeTemplateViewRv));
                    continue;
                }
                String middle = ((TextView) holder.itemView.findViewById(R.id.txt_middle_name)).getText().toString();
                String part = ((TextView) holder.itemView.findViewById(R.id.txt_middle_part)).getText().toString();
                // Turning the middle's 'm' into 'p' must give the part, which proves both fields
                // come from the same target.
                assertEquals(middle.replace('m', 'p'), part);
                shown.add(middle);
            }
            List<String> expected = new ArrayList<>();
            for (TargetNumber target : targets) {
                expected.add(target.getMiddle());
            }
            // The message names the list size that failed.
            assertEquals(n + " targets", expected, shown);
        }
    }

    @Test
    public void aSlotRowReboundAfterAnEmptySlotShowsItsTargetsWithoutThePlaceholder() {
        ShowTargetActivity context = Robolectric.setupActivity(ShowTargetActivity.class);
        MainTargetClass empty = new MainTargetClass();
        empty.slot = 1;
        MainTargetClass filled = new MainTargetClass();
        filled.slot = 2;
        filled.item = Arrays.asList(new TargetNumber(1, null, null, 2, "45", "4", "1 - 2", "3 - 4"));
        MainTargetAdapter adapter = new MainTargetAdapter(context, Arrays.asList(empty, filled));
        // View type 0 is used for both slots, so one holder can be bound to either.
        MainTargetAdapter.MyViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(holder, 0);
        // The second bind of the same empty slot must not add another placeholder.
        adapter.bindViewHolder(holder, 0);
        // the main card and one placeholder
        assertEquals(2, ((ViewGroup) holder.itemView).getChildCount());
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.main_car_view).getVisibility());
        // The placeholder must be removed from the holder, not just hidden, once a slot with
        // targets is bound.
        assertNull(holder.itemView.findViewById(R.id.no_target_card_view));
    }
}
