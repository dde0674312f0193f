/*
 * Robolectric test that SingleActivity, opened with each topic in the "intent" extra, shows the
 * matching toolbar title, heading, asset text and, for some topics, an image. PAGES drives one
 * activity per row, and each activity is torn down before the next is built. The asset helper
 * reads the expected text straight from the app's assets.
 */
package com.obdatro.ecart.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.obdatro.ecart.R;
import com.obdatro.ecart.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SingleActivityTest {

    /** intent extra, toolbar title, asset, image shown (null when hidden) */
    private static final String[][] PAGES = {
            {"Finance", "Finance", "finance", "shown"},
            {"Lawyer", "Lawyer", "lawyer", "shown"},
            {"StockMarket", "Stock Market", "stock_market", "shown"},
            {"Mortgages", "Mortgages", "mortgages", "shown"},
            {"Insurance", "Insurance", "insurance", "shown"},
            {"AiTech", "Ai Technology", "ai_tech", "shown"},
            {"Gas", "Gas & Electricity", "gass", "shown"},
            {"loan", "Loan", "loan", "shown"},
            {"Fashion", "Fashion", "fashion", null},
            {"shopping_app", "Online Shopping App", "shopping_app", null},
            {"real_estate", "Real Estate", "real_estate", null},
            {"shopping_guide", "Online Shopping Guide", "shopping_guide", null},
            {"mobile", "Mobile", "mobiles", null},
            {"cars_and_bikes", "Cars and Bikes", "cars_and_bikes", null},
            {"electronics", "Electronics", "electronics", null},
            {"real_estate_keyword", "Real Estate Keyword", "real_estate_keyword", null},
            {"anything else", "Real Estate Keyword", "real_estate_keyword", null},
    };

    @Test
    public void eachTopicShowsItsTitleHeadingImageAndText() throws Exception {
        // The last row uses an unknown extra, which must fall back to the Real Estate Keyword
        // page.
        for (String[] page : PAGES) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleActivity.class)
                    .putExtra("intent", page[0]);
            ActivityController<SingleActivity> controller = Robolectric.buildActivity(SingleActivity.class, intent).setup();
            SingleActivity activity = controller.get();

            // The extra is the assertion message, so a failure names the topic.
            assertEquals(page[0], page[1], ((TextView) activity.findViewById(R.id.toolbar_text)).getText().toString());
            // The heading is trimmed before comparing, so whitespace around the layout text does
            // not matter.
            assertEquals(page[0], "Details About " + page[1],
                    ((TextView) activity.findViewById(R.id.txt_title)).getText().toString().trim());
            // The shown text must equal the whole asset file, read independently of the activity.
            assertEquals(page[0], asset(page[2]), ((TextView) activity.findViewById(R.id.txt_full_details)).getText().toString());
            ImageView image = activity.findViewById(R.id.image_preview);
            if (page[3] == null) {
                assertEquals(page[0], View.GONE, image.getVisibility());
            } else {
                assertEquals(page[0], View.VISIBLE, image.getVisibility());
                // Only for rows expecting an image does the test wait for a drawable to load.
                StandIn.await(page[0] + " image", () -> image.getDrawable() != null);
            }
            // Pausing, stopping and destroying the activity before the next row keeps one topic
            // screen alive per pass.
            controller.pause().stop().destroy();
        }
    }

    private static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Any asset of 20 characters or fewer fails, so an almost empty file cannot make the
            // equality pass trivially; try-with-resources closes the stream.
            assertTrue(name, text.length() > 20);
            return text;
        }
    }
}
