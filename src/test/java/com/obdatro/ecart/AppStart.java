package com.obdatro.ecart;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdatro.ecart.Activity.MainActivity;
import com.obdatro.ecart.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as this host runs it (not a test; `mvn -B test` does not pick it up): the stand-in
 * server with its sample data, the launcher screen, then the main screen it opens, whose entries
 * are printed. Run it with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        StandIn.start();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        StandIn.await("the splash to open the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        StringBuilder out = new StringBuilder("\n== Main screen ==\n");
        print(main.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void print(View view, StringBuilder out) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        } else if (view instanceof TextView && view.hasOnClickListeners()) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
    }
}
