/*
 * Lists the results of one group, and each row shows a time slot, a zoomable PhotoView and a
 * download button. For image links, Glide loads the result URL into the PhotoView, which is sized
 * to most of the screen height, and the loading drawable shows until the image arrives. Other link
 * types clear the view and show a toast. The download button passes the same link to
 * DownloadsImage and picks the call by Android version.
 */
package com.obdatro.ecart.Adapter.OldResult;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatro.ecart.Model.ResultModel;
import com.obdatro.ecart.R;
import com.obdatro.ecart.Utils.DownloadsImage;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.MyViewHolder> {

    public Context context;
    List<ResultModel> modelList;

    /**
     * This constructor leaves context and modelList null, so an adapter built with it throws as
     * soon as it is counted or bound.
     */
    public ChildAdapter(){}

    public ChildAdapter(Context context, List<ResultModel> modelList){
        this.context=context;
        this.modelList=modelList;
    }



    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView timeSlot;
        PhotoView imageView;
        Button btnDownload;



        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            timeSlot = itemView.findViewById(R.id.txt_slot);
            imageView = itemView.findViewById(R.id.img_result_item);
            btnDownload = itemView.findViewById(R.id.btn_downloaded);


        }
    }



    @NonNull
    @Override
    public ChildAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context.getApplicationContext())
                .inflate(R.layout.result_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChildAdapter.MyViewHolder holder, int position) {

        ResultModel data = modelList.get(position);
        String slot = data.getTime();
        holder.timeSlot.setText(slot);

        int link_type=data.getLink_type();

        if (link_type==1){
            // 1 means an image link; anything else is treated as a PDF
            String result_link = data.getResult_link();

            // Calculate 4/5 of the screen height
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            // For example, a 2000 pixel tall screen gives 2000 - 400 = 1600 pixels of minimum
            // height.
            int desiredHeight = screenHeight - (screenHeight / 5);

            // Set the minimum height for the ImageView
            holder.imageView.setMinimumHeight(desiredHeight);

            // Glide ties the request to the target view, so a later load or clear on the same view
            // cancels this one.
            Glide.with(context)
                    .load(result_link)
                    .thumbnail(Glide.with(context).load(R.drawable.loading_image)) // Use a drawable as the placeholder
                    .fitCenter()
                    .into(holder.imageView);

        }else {
            // Also drops the image of a result this recycled holder showed before.
            Glide.with(context).clear(holder.imageView);
            // The toast appears each time such a row is bound, including when it scrolls back into
            // view.
            Toast.makeText(context, "Pdf Reader Needed", Toast.LENGTH_SHORT).show();


        }

        holder.btnDownload.setOnClickListener(v -> {
            String result_link = data.getResult_link();
            DownloadsImage d=new DownloadsImage(context);
            // Android 10 (Q) and newer call saveImage; older versions go through execute with the
            // link as its argument.
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q)
                d.saveImage(result_link);
            else
                d.execute(result_link);

        });

    }

    @Override
    public int getItemCount() {
        // The count is the size of the list passed in for this group.
        return modelList.size();
    }


}
