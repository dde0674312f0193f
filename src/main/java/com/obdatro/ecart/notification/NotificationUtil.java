/*
 * Builds and posts one system notification from a NotificationData payload. displayNotification
 * first picks what a tap does from action: 1 opens actionUrl in a viewer, 2 opens SplashActivity
 * carrying a target activity name, and any other value opens SplashActivity plainly. When notiType
 * is 2 it then fetches an image synchronously, which decides between a big-picture and a big-text
 * layout. On Android O and later it registers the channel on every call, while earlier versions
 * attach the sound to the notification itself. The image fetch uses the network on the calling
 * thread, so callers must not invoke it from the main thread.
 */
package com.obdatro.ecart.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.obdatro.ecart.Activity.SplashActivity;
import com.obdatro.ecart.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

@SuppressLint("UnspecifiedImmutableFlag")
public class NotificationUtil {
    /**
     * Reassigned on every call, so it holds only the most recently built notification.
     */
    private Notification notification;
    /**
     * This key and the next are the extras put on the SplashActivity intent when action is 2 and
     * actionActivity is non-null.
     */
    public static final String ACTIVITY_CREATED_BY_NOTI = "ACTIVITY_CREATED_BY_NOTI";
    public static final String ACTIVITY = "Name_Of_Activity";
    private static final String CHANNEL_ID = "information_Notification_Chanel";
    private static final String CHANNEL_NAME = "information_Notification";
    /**
     * Not a fixed id: displayNotification overwrites this static before every post, so its
     * starting value is never used.
     */
    private static int NOTIFICATION_ID = 20001;
    private final Context context;

    public NotificationUtil(Context context) {
        this.context = context;
    }

    public void displayNotification(NotificationData notificationData) {
        String title = notificationData.tittle;
        String des = notificationData.description;
        String url = notificationData.imgUrl;
        Log.d("intentSelect", new Gson().toJson(notificationData));
        PendingIntent pendingIntent = null;

        if (notificationData.action == 1) {
            Log.d("intentSelect", "Url");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(notificationData.actionUrl));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE);
            } else {
                // Below S the URL PendingIntent is also one-shot, so it can be sent only once.
                pendingIntent = PendingIntent.getActivity(context,
                        0,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            }
        } else if (notificationData.action == 2) {
            Log.d("intentSelect", "Activity");
            // Without a target activity name the tap opens the splash plainly.
            Intent intent = new Intent(context, SplashActivity.class);
            if (notificationData.actionActivity != null) {
                intent.putExtra(ACTIVITY, notificationData.actionActivity);
                intent.putExtra(ACTIVITY_CREATED_BY_NOTI, true);
            }
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(intent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = stackBuilder.getPendingIntent(0,
                        PendingIntent.FLAG_IMMUTABLE);
            } else {
                // Every branch uses request code 0, so intents that are equal apart from their
                // extras share one PendingIntent; below S, FLAG_UPDATE_CURRENT replaces its extras
                // with the newest ones.
                pendingIntent = stackBuilder.getPendingIntent(0,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } else {
            Log.d("intentSelect", "Splash Activity");
            Intent intent = new Intent(context, SplashActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(intent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = stackBuilder.getPendingIntent(0,
                        PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = stackBuilder.getPendingIntent(0,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }

        Bitmap iconBitmap = null;
        // Only notiType 2 loads an image; for that type, a failed or undecodable fetch leaves
        // iconBitmap null and falls back to the text layout below.
        if (notificationData.notiType == 2) {
            iconBitmap = getBitmapFromURL(url);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
        // notiClearAble 0 makes the notification ongoing, so the user cannot swipe it away; any
        // other value leaves it dismissible.
        mBuilder.setContentIntent(pendingIntent)
                .setOngoing(notificationData.notiClearAble == 0);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int icon = getNotificationIcon(mBuilder);
        mBuilder.setSmallIcon(icon);
        if (iconBitmap == null) {
            Log.d("NotificationLog", "iconBitmap null");

            notification = mBuilder.setContentTitle(title)
                    .setContentText(des)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(des))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .build();
        } else {
            Log.d("NotificationLog", "iconBitmap not null");
            // The same bitmap serves as both the expanded picture and the large icon, and
            // setWhen(0) replaces the post time as the notification's timestamp.
            notification = mBuilder.setTicker(title).setWhen(0)
                    .setContentTitle(title)
                    .setContentText(des)
                    .setStyle(new NotificationCompat.BigPictureStyle().setBigContentTitle(title).bigPicture(iconBitmap))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setLargeIcon(iconBitmap)
                    .setAutoCancel(true)
                    .build();
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // From O on, IMPORTANCE_HIGH together with the sound, lights and vibration settings
            // belongs to the channel; the builder's PRIORITY_DEFAULT only matters on versions
            // before O.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            notificationChannel.setDescription("Notice");
            AudioAttributes att = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(soundUri, att);
            notificationManager.createNotificationChannel(notificationChannel);
        } else {
            // Below O the sound belongs to the notification itself, which was built above.
            notification = mBuilder.setSound(soundUri).build();
        }

        // Uses whole seconds since the epoch as the id: a getTime() of 5,000,999 ms gives 5000.
        // Notifications posted within the same second therefore share an id, and the later one
        // replaces the earlier.
        NOTIFICATION_ID = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);

        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Returns null when connecting or reading throws an IOException, including for a malformed
     * URL; undecodable data also yields null from decodeStream.
     */
    private Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void createNotificationChannel() {
    }


    /**
     * Always returns the launcher mipmap; the builder argument is never read.
     */
    private int getNotificationIcon(NotificationCompat.Builder mBuilder) {
        return R.mipmap.ic_launcher;
    }
}
