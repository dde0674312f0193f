/*
 * Downloads an image from a URL in one of two ways. Run as an AsyncTask, execute(url) fetches and
 * decodes the image on a background thread, re-encodes it as JPEG into a "Lottery Result" folder
 * under the shared Pictures directory, and onPostExecute then shows a success or failure toast on
 * the main thread. saveImage instead hands the URL to the system DownloadManager, which stores the
 * raw file under Downloads and shows its own completion notification. The constructor's context
 * serves both the toasts and the lookup of the download service.
 */
package com.obdatro.ecart.Utils;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class DownloadsImage extends AsyncTask<String, Void, Boolean> {
    /**
     * Set to the generated file name just before the JPEG is written, so it holds that name even
     * if the write then fails; it stays null until the first save attempt.
     */
    String finalImageName;
    private final Context context;

    public DownloadsImage(Context context) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        // Only the first URL argument is read; a null bitmap, from a failed download or
        // undecodable data, ends the task with false without touching storage.
        Bitmap bitmap = downloadImageBitmap(urls[0]);
        if (bitmap != null) {
            return saveImageToInternalStorage(bitmap);
        } else {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            Toast.makeText(context, "Downloaded successfully.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "Image download failed.", Toast.LENGTH_LONG).show();
        }
    }

    private Bitmap downloadImageBitmap(String url) {
        Bitmap bitmap = null;
        try {
            // Trims the URL and percent-encodes spaces only, so a path ending in "a b.png" becomes
            // "a%20b.png"; other characters pass through unchanged.
            String newUrl = url.trim().replace(" ", "%20");
            URL aUrl = new URL(newUrl);
            HttpURLConnection conn = (HttpURLConnection) aUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            try (InputStream is = conn.getInputStream()) {
                // decodeStream yields null when the bytes are not a decodable image, which
                // doInBackground then treats as failure.
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            Log.d("imageD", Objects.requireNonNull(e.getMessage()));
            e.printStackTrace();
        }
        return bitmap;
    }

    private boolean saveImageToInternalStorage(Bitmap bitmap) {
        try {
            File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Lottery Result");
            if (!path.exists()) {
                // The mkdirs result is not checked; if the folder cannot be created, opening the
                // output stream throws and the method returns false.
                path.mkdirs();
            }
            // Names the file from the local time to the second, as "Lottery
            // Result_yyyyMMdd_HHmmss.jpg"; two saves within the same second get the same name, and
            // the second overwrites the first.
            String image_save_name = "Lottery Result" + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
            finalImageName = image_save_name;
            File file = new File(path, image_save_name);

            // Always writes JPEG at quality 100, whatever the source format was, to match the .jpg
            // name. The stream is closed on the error path too.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
            Log.d("images", "saveImageToInternalStorage: " + file);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("imageD", Objects.requireNonNull(e.getMessage()));
            return false;
        }
    }

    public void saveImage(String imageUrl) {
        try {
            Date currentTime = Calendar.getInstance().getTime();
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(currentTime);

            // Create a DownloadManager.Request
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imageUrl));

            // Specify the file type and name
            String fileName = "Lottery Result App" + "_" + timestamp + ".";

            // Extract the file extension from the URL
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(imageUrl);

            // If file extension is not available, set a default one
            if (fileExtension == null || fileExtension.isEmpty()) {
                fileExtension = "png";
            }

            // Append the file extension to the file name
            fileName += fileExtension;

            // Set the download title and description
            request.setTitle("Lottery Result App" + "_" + currentTime + ".jpg");
            request.setDescription("Downloading file...");

            // Set the notification visibility and the download location
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

            // Enqueue the download request
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue only queues the request and returns its id, which is discarded here; the
            // transfer runs in the system service, so this method does no network work on the
            // caller's thread.
            downloadManager.enqueue(request);
        } catch (Exception e) {
            // Unlike the AsyncTask path, failures here are rethrown unchecked to the caller
            // instead of being reported by a toast.
            throw new RuntimeException(e);
        }
    }
}
