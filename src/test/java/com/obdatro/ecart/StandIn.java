package com.obdatro.ecart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatro.ecart.Ads.Constants;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.LotteryServer;

/**
 * Starts the stand-in lottery server (stubs/server) on loopback once for the test run, points
 * both Retrofit clients at it, and waits on the main looper for the answers to show.
 */
public final class StandIn {
    private static LotteryServer server;
    /** The first start's port, kept so that a start after {@link #fail} serves the same URLs. */
    private static int port;

    private StandIn() {
    }

    /** Serves the sample data; call before the screen under test is created. */
    public static LotteryServer start() {
        if (server == null) {
            // Retrofit delivers its callbacks on the main looper, as in the app, only on Android's VM.
            System.setProperty("java.vm.name", "Dalvik");
            server = LotteryServer.start(port, sample());
            port = server.port();
            System.setProperty("ecart.results.url", server.resultsBaseUrl());
            System.setProperty("ecart.backend.url", server.backendBaseUrl());
        }
        server.setData(sample());
        return server;
    }

    /** Serves the given data instead of the sample. */
    public static void serve(String json) {
        start().setData(json);
    }

    /**
     * Makes the next requests fail: offline, the server is stopped until the next start; else
     * every results, targets and tickets endpoint answers HTTP 500.
     */
    public static void fail(boolean offline) {
        if (offline) {
            start().stop();
            server = null;
        } else {
            serve("{\"results\": [null], \"targets\": [null], \"tickets\": [null]}");
        }
    }

    public static String sample() {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/server/sample-data.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, its clock moving on with the time waited, until the condition holds;
     * the app's requests take 3 s each.
     */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The row at a list position, once it is bound. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Puts back the ad settings that a screen copied from the server (they are static). */
    public static void restoreAds() {
        Constants.AD_DATA_STATUS = 0;
        Constants.AD_DATA_APP_ID = "";
        Constants.AD_DATA_PLATFORM = "";
        Constants.AD_DATA_BANNER = "";
        Constants.AD_DATA_NATIVE_BANNER = "";
        Constants.AD_DATA_FULL_SCREEN = "";
    }
}
