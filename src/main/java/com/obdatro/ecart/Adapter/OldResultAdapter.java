/*
 * Binds ResultModel entries to result_layout rows. Each row shows the entry's date and time, a
 * zoomable PhotoView and a download button. When the link type is 1, Glide loads the result link
 * into the image with a loading thumbnail; any other type clears the image and shows a toast.
 * Clicking the button hands the bound entry's link to DownloadsImage, through saveImage on API 29
 * and up or execute below it.
 */
package com.obdatro.ecart.Adapter;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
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

public class OldResultAdapter extends RecyclerView.Adapter<OldResultAdapter.MyViewHolder> {

    public Context context;
    List<ResultModel> modelList;

    public OldResultAdapter() {
    }

    public OldResultAdapter(Context context, List<ResultModel> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public OldResultAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OldResultAdapter.MyViewHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.result_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull OldResultAdapter.MyViewHolder holder, int position) {
        ResultModel model =   modelList.get(position);

        String date = model.getDate();
        String time = model.getTime();
        // The date and time are joined with a single space between them.
        holder.timeSlot.setText(date + " "+time);

        if (model.getLink_type() ==1){
            String link = model.getResult_link();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int screenHeight = metrics.heightPixels;

            // The minimum image height is screen height minus a fifth: 1800 px gives reduceValue
            // 360 and a minimum of 1440 px.
            int reduceValue = screenHeight / 5;
            holder.imageView.setMinimumHeight(screenHeight - reduceValue);
            // The loading drawable shows as a thumbnail while the link loads, and fitCenter keeps
            // the whole image inside the view.
            Glide.with(context)
                    .load(link)
                    .thumbnail(Glide.with(context).load(R.drawable.loading_image))
                    .fitCenter()
                    .into(holder.imageView);
        }else {
            // Also drops the image of a result this recycled holder showed before.
            Glide.with(context).clear(holder.imageView);
            // The toast shows on every bind of such an entry, including when it scrolls back into
            // view.
            Toast.makeText(context, "Pdf Reader Needed", Toast.LENGTH_SHORT).show();
        }

        // Set anew on each bind and capturing this position's model, so a recycled holder
        // downloads the link of its current entry.
        holder.btnDownload.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String link =  model.getResult_link();

                        DownloadsImage image = new DownloadsImage(context);

                        // Build.VERSION_CODES.Q is API level 29; older devices run the
                        // DownloadsImage task with execute instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                            image.saveImage(link);
                        }

                        else {
                            image.execute(link);
                        }

                    }
                }
        );
    }


    @Override
    public int getItemCount() {
        return modelList.size();
    }



    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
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
}
