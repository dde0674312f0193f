/*
 * Renders one row per MainTargetClass, each a time slot with a colored header. Below the header is
 * either a nested TargetAdapter list of the slot's items or, when the items are null, a
 * placeholder view added into the row. Slots 1 and 2 have their own label and color, and any other
 * value is shown as night. Because rows are recycled, each bind first removes a placeholder left
 * by an earlier bind and shows the main card again before choosing a branch. AllOldResultAdapter
 * and AllOldTargetAdapter create it with one entry's items.
 */
package com.obdatro.ecart.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatro.ecart.Model.MainTargetClass;
import com.obdatro.ecart.R;

import java.util.List;

public class MainTargetAdapter extends RecyclerView.Adapter<MainTargetAdapter.MyViewHolder> {
    public Context context;
    public List<MainTargetClass> modelList;

    public MainTargetAdapter() {
    }

    public MainTargetAdapter(Context context, List<MainTargetClass> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.main_target_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainTargetAdapter.MyViewHolder holder, int position) {
        // Any slot value other than 1 or 2, such as 0 or 3, falls into the night branch.
        int slot = modelList.get(position).getSlot();

        if (slot == 1) {
            holder.slotName.setText("সকাল-Morning");
            // The header background and the card tint use the same color resource, so the two
            // match for each slot.
            holder.slotName.setBackgroundResource(R.color.background_color);
            holder.slotName.setTextColor(Color.WHITE);
            ColorStateList tintList = ContextCompat.getColorStateList(context, R.color.background_color);
            holder.mainCardView.setBackgroundTintList(tintList);

        } else if (slot == 2) {
            holder.slotName.setText(" দুপুর - Day ");
            holder.slotName.setBackgroundResource(R.color.red);
            holder.slotName.setTextColor(Color.WHITE);
            ColorStateList tintList = ContextCompat.getColorStateList(context, R.color.red);
            holder.mainCardView.setBackgroundTintList(tintList);

        } else {
            holder.slotName.setText(" রাত - Night ");
            holder.slotName.setBackgroundResource(R.color.card_background_color);
            holder.slotName.setTextColor(Color.WHITE);
            ColorStateList tintList = ContextCompat.getColorStateList(context, R.color.card_background_color);
            holder.mainCardView.setBackgroundTintList(tintList);

        }

        // A recycled holder may still hold an empty slot's placeholder and a hidden main card.
        ((ViewGroup) holder.itemView).removeView(holder.itemView.findViewById(R.id.no_target_card_view));
        holder.mainCardView.setVisibility(View.VISIBLE);

        // Each bind removes any placeholder before it may add one, so a row holds at most one
        // placeholder.
        if (modelList.get(position).getItem() != null) {

            // A new layout manager and TargetAdapter are set on each bind, so a recycled row shows
            // only this slot's items.
            holder.dataRecyclerView.setLayoutManager(new LinearLayoutManager(context));

            TargetAdapter targetAdapter = new TargetAdapter(context, modelList.get(position).getItem());
            holder.dataRecyclerView.setAdapter(targetAdapter);

            targetAdapter.notifyDataSetChanged();

        } else {
            // The placeholder takes its layout params from itemView without being attached, then
            // is added by hand. The cast needs the root of main_target_row to be a ViewGroup, or
            // binding throws ClassCastException.
            View inflatedView  = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.no_target_number,  (ViewGroup) holder.itemView, false);
            ((ViewGroup) holder.itemView).addView(inflatedView);
            // The main card is hidden so that only the placeholder shows for an empty slot.
            holder.mainCardView.setVisibility(View.GONE);

            // All three branches apply background_color, so the placeholder's tint is the same for
            // every slot.
            if (slot == 1){
               View view = inflatedView.findViewById(R.id.no_target_card_view);
                ColorStateList tintList = ContextCompat.getColorStateList(context, R.color.background_color);
                view.setBackgroundTintList(tintList);

            }else if (slot == 2){
                View view = inflatedView.findViewById(R.id.no_target_card_view);
                ColorStateList tintList = ContextCompat.getColorStateList(context, R.color.background_color);
                view.setBackgroundTintList(tintList);
            }
            else {
                View view = inflatedView.findViewById(R.id.no_target_card_view);
                ColorStateList tintList = ContextCompat.getColorStateList(context, R.color.background_color);
                view.setBackgroundTintList(tintList);
            }
        }





    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Looks up the row's views once when it is inflated; mainCardView is shown or hidden on each
     * bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView slotName;
        RecyclerView dataRecyclerView;
        LinearLayout indexLayout;

        CardView mainCardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            slotName = itemView.findViewById(R.id.txt_slot_number);
            dataRecyclerView = itemView.findViewById(R.id.child_data_Rv);
            indexLayout = itemView.findViewById(R.id.indexing_layout);
            mainCardView = itemView.findViewById(R.id.main_car_view);
        }
    }

}
