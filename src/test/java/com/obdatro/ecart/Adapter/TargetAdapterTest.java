package com.obdatro.ecart.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatro.ecart.Activity.ShowTargetActivity;
import com.obdatro.ecart.Model.TargetNumber;
import com.obdatro.ecart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TargetAdapterTest {

    @Test
    public void everyTargetLandsOnItsOwnRowAroundTheAdRowsForOneToSevenTargets() {
        ShowTargetActivity context = Robolectric.setupActivity(ShowTargetActivity.class);
        FrameLayout parent = new FrameLayout(context);
        for (int n = 1; n <= 7; n++) {
            List<TargetNumber> targets = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                targets.add(new TargetNumber(i, null, null, 1, "m" + i, "p" + i, "1 - 2", "3 - 4"));
            }
            TargetAdapter adapter = new TargetAdapter(context, targets);
            List<String> shown = new ArrayList<>();
            for (int position = 0; position < adapter.getItemCount(); position++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
                adapter.bindViewHolder(holder, position);
                if (position > 0 && position % 3 == 0) {
                    assertNotNull(holder.itemView.findViewById(R.id.nativeTemplateViewRv));
                    continue;
                }
                String middle = ((TextView) holder.itemView.findViewById(R.id.txt_middle_name)).getText().toString();
                String part = ((TextView) holder.itemView.findViewById(R.id.txt_middle_part)).getText().toString();
                assertEquals(middle.replace('m', 'p'), part);
                shown.add(middle);
            }
            List<String> expected = new ArrayList<>();
            for (TargetNumber target : targets) {
                expected.add(target.getMiddle());
            }
            assertEquals(n + " targets", expected, shown);
        }
    }
}
