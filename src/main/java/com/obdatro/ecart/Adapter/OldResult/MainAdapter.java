/*
 * Pages through date groups three at a time. currentIndex marks the first group shown,
 * getItemCount limits the rows to three or to the groups left, and onBindViewHolder adds the
 * position to currentIndex. Each row shows the date and a nested RecyclerView whose ChildAdapter
 * lists that date's results. showPreviousData and showNextData move currentIndex by one page and
 * redraw every row.
 */
package com.obdatro.ecart.Adapter.OldResult;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatro.ecart.Model.MainResultModel;
import com.obdatro.ecart.R;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> {

    public Context context;
    public List<MainResultModel> modelList;
    private static final int ITEMS_PER_PAGE = 3;
    /**
     * Starts at 0 and changes only in the paging methods, by one page at a time.
     */
    private int currentIndex = 0;
    public MainAdapter(){}

    public MainAdapter(Context context,List<MainResultModel> modelList){
        this.context=context;
        this.modelList=modelList;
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



    @NonNull
    @Override
    public MainAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context.getApplicationContext())
                .inflate(R.layout.parent_target_row,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainAdapter.MyViewHolder holder, int position) {
        // With seven groups, the third page has currentIndex 6, so position 0 binds group 6.
        int dataIndex = currentIndex + position;
        if (dataIndex < modelList.size()) {
            MainResultModel data = modelList.get(dataIndex);
            String date = data.getDate();
            holder.dateName.setText(date);

            // A new layout manager and ChildAdapter are made on every bind, so the nested list
            // shows the group of this row.
            holder.dataRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            ChildAdapter adapter=new ChildAdapter(context, data.getItem());
            holder.dataRecyclerView.setAdapter(adapter);


        } else {
            // Hide the views if the data is not available
            holder.dateName.setVisibility(View.GONE);
            holder.dataRecyclerView.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // Seven groups give pages of 3, 3 and 1 rows; at currentIndex 6 this is min(1, 3) = 1.
        return Math.min(modelList.size() - currentIndex, ITEMS_PER_PAGE);
    }



    public void showPreviousData() {
        // Stops at the first page, so currentIndex does not drop below zero.
        if (currentIndex >= ITEMS_PER_PAGE) {
            currentIndex -= ITEMS_PER_PAGE;
            notifyDataSetChanged();
        }
    }

    public void showNextData() {
        // Moves on only when a group exists past this page; with six groups at index 3 it stays,
        // because 6 is not below 6.
        if (currentIndex + ITEMS_PER_PAGE < modelList.size()) {
            currentIndex += ITEMS_PER_PAGE;
            notifyDataSetChanged();
        }
    }


}
