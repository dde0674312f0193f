/*
 * Pages through ParentTargetModel entries three rows at a time. Each row shows an entry's date
 * above a nested list that MainTargetAdapter fills from that entry's items. currentIndex offsets
 * every bound position into the list, and getItemCount returns at most ITEMS_PER_PAGE rows from
 * that offset. showPreviousData and showNextData shift the offset by one page and call
 * notifyDataSetChanged so the visible rows rebind.
 */
package com.obdatro.ecart.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatro.ecart.Model.OldTargetNumber.ParentTargetModel;
import com.obdatro.ecart.R;

import java.util.List;

public class AllOldTargetAdapter extends RecyclerView.Adapter<AllOldTargetAdapter.MyViewHolder> {
    public Context context;
    public List<ParentTargetModel> modelList;

    public AllOldTargetAdapter() {
    }

    public AllOldTargetAdapter(Context context, List<ParentTargetModel> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.parent_target_row,parent,false));
    }

    /**
     * Index of the first entry on the current page; it only moves by multiples of ITEMS_PER_PAGE.
     */
    private int currentIndex = 0;
    private static final int ITEMS_PER_PAGE = 3;
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // With currentIndex 6, position 2 maps to list entry 8.
        int itemIndex = currentIndex + position;
        if (itemIndex < modelList.size()){
            ParentTargetModel parentTargetModel = modelList.get(itemIndex);
            String dateName = parentTargetModel.getDate();

            holder.dateName.setText(dateName);

            // Each bind gets a new layout manager and MainTargetAdapter, so a reused row never
            // keeps the previous entry's items.
            holder.dataRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            MainTargetAdapter mainTargetAdapter = new MainTargetAdapter(context, parentTargetModel.getItems());
            holder.dataRecyclerView.setAdapter(mainTargetAdapter);

        } else {
            // Taken only when the page offset plus position runs past the list; the row's date and
            // nested list are then hidden.
            holder.dateName.setVisibility(View.GONE);
            holder.dataRecyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Remaining entries from the offset, capped at three: 5 entries at offset 3 gives min(2,
        // 3) = 2 rows; an empty list gives 0.
        return Math.min(modelList.size() - currentIndex, ITEMS_PER_PAGE);
    }

    public void showPreviousData() {
        // Moves back only if a whole page lies before; at offset 0 the call does nothing.
        if (currentIndex >= ITEMS_PER_PAGE) {
            currentIndex -= ITEMS_PER_PAGE;
            notifyDataSetChanged();
        }
    }

    public void showNextData() {
        // Moves forward only if the next page starts inside the list: 4 entries at offset 0 gives
        // 0 + 3 < 4, so the offset becomes 3.
        if (currentIndex + ITEMS_PER_PAGE < modelList.size()) {
            currentIndex += ITEMS_PER_PAGE;
            notifyDataSetChanged();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView dateName;
        RecyclerView dataRecyclerView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            dateName = itemView.findViewById(R.id.txt_date_number);
            dataRecyclerView = itemView.findViewById(R.id.parent_data_Rv_target);

        }
    }
}
