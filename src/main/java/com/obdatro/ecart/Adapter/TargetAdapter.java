/*
 * Interleaves TargetNumber rows with native ad rows in one list. getItemViewType marks positions
 * 3, 6, 9 and so on as ads. getItemCount adds (n - 1) / 2 ad rows to the n entries, and
 * getRegularItemPosition maps a list position back to an entry index by subtracting the ads before
 * it. Regular rows show an entry's middle and part text, start a blink animation on two emoji
 * views, and open FullMiddleNumberActivity when the full-number text is tapped. Ad rows get a new
 * NativeAdHelper that fills their TemplateView.
 */
package com.obdatro.ecart.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatro.ecart.Activity.FullMiddleNumberActivity;
import com.obdatro.ecart.Ads.NativeAdHelper;
import com.obdatro.ecart.Model.TargetNumber;
import com.obdatro.ecart.R;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.List;

public class TargetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<TargetNumber> modelList;

    /**
     * View type returned for entry rows and checked in onCreateViewHolder and onBindViewHolder.
     */
    private static final int ITEM_TYPE_REGULAR = 0;
    /**
     * View type returned for ad slots; onCreateViewHolder gives these an adViewHolder.
     */
    private static final int ITEM_TYPE_AD = 1;

    public TargetAdapter() {
    }

    public TargetAdapter(Context context, List<TargetNumber> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @Override
    public int getItemViewType(int position) {
        // Every third position after the first is an ad slot
        return position > 0 && position % 3 == 0 ? ITEM_TYPE_AD : ITEM_TYPE_REGULAR;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Regular rows inflate from the application context, while ad rows inflate from the
        // parent's context.
        if (viewType == ITEM_TYPE_REGULAR) {
            // Inflate the regular item layout
            return new MyViewHolder(LayoutInflater.from(context.getApplicationContext())
                    .inflate(R.layout.target_layout_row, parent, false));
        } else {
            // Inflate the ad layout
            return new adViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.native_ad_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on getItemViewType giving the same answer here as when the holder
        // was created for this position.
        if (getItemViewType(position) == ITEM_TYPE_REGULAR) {
            // Bind the regular item data to the ViewHolder

            int adjustedPosition = getRegularItemPosition(position);
            // Binding is skipped if the mapped index falls outside the list.
            if (adjustedPosition < modelList.size()) {
                TargetNumber model = modelList.get(adjustedPosition);
                MyViewHolder myViewHolder = (MyViewHolder) holder;

                myViewHolder.txtModelName.setText(model.getMiddle());
                myViewHolder.txtPart.setText(model.getPart());

                // The listener captures this entry and is replaced on each bind. Its intent
                // carries the entry's middle text and both full-number parts under the keys
                // middleName, middleFirst and middleSecond.
                myViewHolder.txtFullNumber.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, FullMiddleNumberActivity.class);

                                intent.putExtra("middleName", model.getMiddle());
                                intent.putExtra("middleFirst", model.getFull_number_first_part());
                                intent.putExtra("middleSecond", model.getFull_number_second_part());
                                context.startActivity(intent);
                            }
                        }
                );
                // The animation is loaded on each bind, and that single instance is started on
                // both emoji views.
                Animation blinkAnimation = AnimationUtils.loadAnimation(context,  R.anim.blink_animation);
                myViewHolder.fingerEmojiLeft.startAnimation(blinkAnimation);
                myViewHolder.fingerEmojiRight.startAnimation(blinkAnimation);
            }
        } else {
            // Show a native ad in the ad slot
            NativeAdHelper nativeAdHelper = new NativeAdHelper(context);
            // A new NativeAdHelper is made for every ad bind, and showNative is handed this slot's
            // TemplateView.
            adViewHolder adViewHolder = (adViewHolder) holder;
            nativeAdHelper.showNative(adViewHolder.templateView);

        }
    }

    @Override
    public int getItemCount() {
        // Entries plus ad slots: 4 entries give 4 + 1 = 5 rows, and 6 entries give 6 + 2 = 8 rows.
        return getAdjustedItemCount();
    }

    private int getAdjustedItemCount() {
        int adCount = getAdCount(modelList.size());
        return modelList.size() + adCount;
    }

    /**
     * Integer division truncates toward zero, so 0 entries give (0 - 1) / 2 = 0 ads; 3 give 1, 4
     * give 1 and 6 give 2.
     */
    private int getAdCount(int itemCount) {
        // One ad after the first three items, then one after every two more
        return (itemCount - 1) / 2;
    }

    /**
     * Only called for non-ad positions: with ads at 3 and 6, position 4 maps to 4 - 1 = 3 and
     * position 7 maps to 7 - 2 = 5.
     */
    private int getRegularItemPosition(int adjustedPosition) {
        // Subtract the ad slots that come before this position
        int regularItemsSkipped = adjustedPosition / 3;
        return adjustedPosition - regularItemsSkipped;
    }

    /**
     * Caches the entry row's text views and the two emoji views that blink.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtModelName;
        TextView txtPart;
        TextView txtFullNumber;
        TextView fingerEmojiLeft;
        TextView fingerEmojiRight;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtModelName = itemView.findViewById(R.id.txt_middle_name);
            txtPart = itemView.findViewById(R.id.txt_middle_part);
            txtFullNumber = itemView.findViewById(R.id.txt_full_number);
            fingerEmojiLeft = itemView.findViewById(R.id.fingerEmojiTextView);
            fingerEmojiRight = itemView.findViewById(R.id.fingerEmojiTextView2);
        }
    }
    /**
     * Holds the TemplateView that NativeAdHelper fills for an ad slot.
     */
    public class adViewHolder extends RecyclerView.ViewHolder{
        TemplateView templateView;
        public adViewHolder(@NonNull View itemView) {
            super(itemView);
             templateView = itemView.findViewById(R.id.nativeTemplateViewRv);
        }
    }
}
