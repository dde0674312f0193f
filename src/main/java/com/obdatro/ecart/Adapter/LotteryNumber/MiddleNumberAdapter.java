package com.obdatro.ecart.Adapter.LotteryNumber;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatro.ecart.Activity.lottery_number_check.LotteryNumberListActivity;
import com.obdatro.ecart.Ads.NativeAdHelper;
import com.obdatro.ecart.Model.LotteryNumber.LotteryNumberModel;
import com.obdatro.ecart.R;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.List;

/**
 * Shows the middle two digits of each number, with native ad rows mixed between them.
 */
public class MiddleNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LotteryNumberModel> list;
    private String clickedType;
    // Constants for item types
    private static final int ITEM_TYPE_REGULAR = 0;
    private static final int ITEM_TYPE_AD = 1;
    public MiddleNumberAdapter(){}

    public MiddleNumberAdapter(Context context,List<LotteryNumberModel> list){
        this.context=context;
        this.list=list;

    }
    /**
     * The listener reads this field at click time, so it always sends the most recently set type.
     */
    public void setButtonClickedType(String clickedType) {
        this.clickedType = clickedType;
        // Notify the adapter that the data has changed
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every third position after the first is an ad
        return (position > 0 && (position % 3 == 0)) ? ITEM_TYPE_AD : ITEM_TYPE_REGULAR;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_REGULAR) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.middle_number_item_layout, parent, false);
            return new MyViewHolder(itemView);
        } else {
            // Ad items use the native ad layout
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_layout, parent, false);
            return new adViewHolder(itemView);
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        Button btnSeeDetails;
        TextView middleNumber;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            middleNumber = itemView.findViewById(R.id.txt_middle_number);
            btnSeeDetails = itemView.findViewById(R.id.btn_see_details);
        }
    }
    public class adViewHolder extends RecyclerView.ViewHolder{
        TemplateView templateView;
        public adViewHolder(@NonNull View itemView) {
            super(itemView);
            templateView=itemView.findViewById(R.id.nativeTemplateViewRv);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_REGULAR) {
            // Adjust position for regular items to account for ads
            final int adjustedPosition = getRegularItemPosition(position);
            // Rows whose mapped index falls past the end of the list are left unbound.
            if (adjustedPosition < list.size()) {
                LotteryNumberModel item = list.get(adjustedPosition);
                String middleNumber = extractMiddleNumber(item.getLotteryNumber());
                MyViewHolder regularHolder = (MyViewHolder) holder;
                // Set data for regular item
                regularHolder.middleNumber.setText(middleNumber);
                regularHolder.btnSeeDetails.setOnClickListener(v -> {
                    Intent in=new Intent(context, LotteryNumberListActivity.class);
                    in.putExtra("lotteryNumber",middleNumber);
                    in.putExtra("clickedType",clickedType);
                    context.startActivity(in);
                });
            }
        }else {
            NativeAdHelper adHelper = new NativeAdHelper(context);
            adHelper.showNative(((adViewHolder)holder).templateView);
        }
    }

    @Override
    public int getItemCount() {
        // Regular items plus the ads placed between them
        return getAdjustedItemCount();
    }
    private int getAdjustedItemCount() {
        // Adjust the total count for regular items and ads
        return list.size() + getAdCount(list.size());
    }
    private int getAdCount(int regularItemsCount) {
        // One ad after the first three items, then one after every two more, none after the last
        return Math.max(0, (regularItemsCount - 2) / 2);
    }
    private int getRegularItemPosition(int adjustedPosition) {
        // Subtract the ad slots that come before this position
        return adjustedPosition - adjustedPosition / 3;
    }
    private String extractMiddleNumber(String lotteryNumber) {
        // Take the two digits that sit third and fourth from the end
        return lotteryNumber.substring(lotteryNumber.length() - 4, lotteryNumber.length() - 2);
    }


}
