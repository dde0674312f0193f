/*
 * Binds ResultModel entries to result_layout rows. The label is the entry's time after a
 * "Yesterday : " prefix, and the image is loaded by Glide when the link type is 1. Each row's
 * download button hands the bound entry's link to DownloadsImage, choosing saveImage or execute by
 * API level. downloadImage is a separate public path that queues a link with the system
 * DownloadManager into the public Downloads folder. The bind code in this class does not call it.
 */
package com.obdatro.ecart.Adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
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

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.MyViewHolder> {
    public Context context;
    List<ResultModel> modelList;


    public ResultAdapter() {
    }

    public ResultAdapter(Context context, List<ResultModel> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.result_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ResultModel model =   modelList.get(position);
        String time = model.getTime();
        // Only the time is shown; the model's date is not read here.
        holder.timeSlot.setText("Yesterday : "+time);

        if (model.getLink_type() ==1){
            String link = model.getResult_link();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int screenHeight = metrics.heightPixels;

            // The minimum image height is four fifths of the screen: 2400 px gives reduceValue 480
            // and a minimum of 1920 px.
            int reduceValue = screenHeight / 5;
            holder.imageView.setMinimumHeight(screenHeight - reduceValue);
            // A loading drawable serves as the thumbnail until the link's image arrives; fitCenter
            // scales it to fit the view.
            Glide.with(context)
                    .load(link)
                    .thumbnail(Glide.with(context).load(R.drawable.loading_image))
                    .fitCenter()
                    .into(holder.imageView);
        }else {
            // Also drops the image of a result this recycled holder showed before.
            Glide.with(context).clear(holder.imageView);
            // The toast is raised on every bind of a non-image entry, so it can repeat while
            // scrolling.
            Toast.makeText(context, "Pdf Reader Needed", Toast.LENGTH_SHORT).show();
        }

        // Replaced on every bind and capturing this position's model, so a reused holder downloads
        // the link of the entry now bound to it.
        holder.btnDownload.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String link =  model.getResult_link();

                        DownloadsImage image = new DownloadsImage(context);

                        // Build.VERSION_CODES.Q is API level 29.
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

    /**
     * Builds a DownloadManager request for the URL, names it after the current time, and enqueues
     * it so the system performs the download in the background.
     */
    public void downloadImage(String imageUrl) {
        // The current moment, whose toString text goes into both the title and the file name.
        Date launch_date = Calendar.getInstance().getTime();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imageUrl));
        // The file name is built from the current Date's toString text plus the MIME type of the
        // URL's extension. No content disposition is passed.
        String filename = URLUtil.guessFileName("Result Lottery App_"+launch_date, null, MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(imageUrl)));
        request.setTitle("Result Lottery App_"+launch_date +".jpg");
        request.setDescription("Downloading file...");
        // The notification stays visible while downloading and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file lands in the shared Downloads directory under the guessed file name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns a download id, which is not kept, so this class cannot query or cancel
        // the download later.
        dm.enqueue(request);
    }


    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Caches the row's views once per inflated row.
     */
    public  class MyViewHolder extends RecyclerView.ViewHolder{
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
