/*
 * Shows one card per LotteryNumberModel in a RecyclerView. onCreateViewHolder inflates the row
 * layout, the holder caches its views, and onBindViewHolder fills them from the item at that
 * position. The prize text comes from getPrizeAmount, which maps the win type to a fixed amount
 * label. The button opens SingleResultViewActivity, passing the slot as an int and the win date as
 * reformatted by convertDateFormat. The list is kept by reference, so getItemCount follows its
 * current size.
 */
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

import com.obdatro.ecart.Activity.lottery_number_check.SingleResultViewActivity;
import com.obdatro.ecart.Model.LotteryNumber.LotteryNumberModel;
import com.obdatro.ecart.R;
import com.obdatro.ecart.Utils.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LotteryNumberAdapter extends RecyclerView.Adapter<LotteryNumberAdapter.LotteryNumberRecyclerViewHolder> {
    private final Context context;
    private final List<LotteryNumberModel> list;

    /**
     * Holds one row's views, looked up once so that binding a recycled row does not search the
     * layout again.
     */
    public class LotteryNumberRecyclerViewHolder extends RecyclerView.ViewHolder{

        TextView winDateTextView,winTimeTextView,prizeAmountTextView,lotteryNumberTextView,winTypeTextView;
        Button viewFullResultTextView;
        public LotteryNumberRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            viewFullResultTextView = itemView.findViewById(R.id.viewFullResultTextView);
            lotteryNumberTextView=itemView.findViewById(R.id.lotteryNumberTextView);
            winDateTextView = itemView.findViewById(R.id.winDateTextView);
            winTimeTextView=itemView.findViewById(R.id.winTimeTextView);
            winTypeTextView=itemView.findViewById(R.id.winTypeTextView);
            prizeAmountTextView = itemView.findViewById(R.id.prizeAmountTextView);
        }
    }

    public LotteryNumberAdapter(Context context,List<LotteryNumberModel> list){
        this.context=context;
        this.list=list;

    }
    @NonNull
    @Override
    public LotteryNumberRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's params are resolved against it.
        return new LotteryNumberRecyclerViewHolder(LayoutInflater.from(context.getApplicationContext())
                .inflate(R.layout.lottery_number_recycler_view_model_layout,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull LotteryNumberRecyclerViewHolder holder, int position) {

        LotteryNumberModel item = list.get(position);
        String prizeAmount;
        String winType = item.getWinType();

        // Serial and number are joined with a single space, for example serial "AB" and number
        // "1234" show as "AB 1234".
        holder.lotteryNumberTextView.setText(item.getLotterySerialNumber()+" "+item.getLotteryNumber());
        holder.winDateTextView.setText("Win Date:- "+item.getWinDate());
        holder.winTimeTextView.setText("Time:- "+item.getWinTime());
        holder.winTypeTextView.setText("Prize Type:- "+item.getWinType());

        // Use the function to get prize amount based on win type
        prizeAmount = getPrizeAmount(winType);
        holder.prizeAmountTextView.setText("Prize Amount:- "+prizeAmount);
        // The listener is replaced on every bind, so a recycled button always opens the result of
        // the item it now shows.
        holder.viewFullResultTextView.setOnClickListener(v -> {
            String date=convertDateFormat(item.getWinDate());
            // The slot id must be integer text; otherwise parseInt throws NumberFormatException
            // when the button is tapped.
            int slotValue = Integer.parseInt(item.getSlotId());
            Intent intent = new Intent(context, SingleResultViewActivity.class);
            intent.putExtra("slotValue", slotValue);
            intent.putExtra("resultDate", date);
            context.startActivity(intent);
        });
    }

    /**
     * Parses day, month and year separated by dashes and writes the same fields separated by
     * slashes. When the text does not match it prints the stack trace and returns null, and the
     * click handler then puts that null in the intent.
     */
    public static String convertDateFormat(String inputDateStringDone) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        try {
            Date inputDate = inputDateFormat.parse(inputDateStringDone);
            return outputDateFormat.format(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Compares the win type with the five Constants values in order and returns the label of the
     * first match; null, empty or unmatched types all fall through to "Amount not detectable".
     */
    private String getPrizeAmount(String winType) {
        if (winType != null && !winType.isEmpty()) {
            if (winType.equals(Constants.winTypeFirst)) {
                return "1 Crore";
            } else if (winType.equals(Constants.winTypeSecond)) {
                return "(Rs:9,000)";
            } else if (winType.equals(Constants.winTypeThird)) {
                return "(Rs:450)";
            } else if (winType.equals(Constants.winTypeFourth)) {
                return "(Rs:250)";
            } else if (winType.equals(Constants.winTypeFifth)) {
                return "(Rs:120)";
            }
        }

        return "Amount not detectable";
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
