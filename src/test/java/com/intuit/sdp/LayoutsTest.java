/*
 * Inflates each example layout on a sw300dp screen and then a sw600dp screen, checks that four
 * views with the expected ids and classes are present, and compares the first text's pixel size
 * between the two. The sdp layout must double with the doubled width, while the dp layout must
 * keep its size.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void sdpExampleScalesWithTheScreen() {
        // The expected ratio is 600 / 300 = 2, the growth of the smallest width.
        assertEquals(600f / 300f, wideToNarrowTextSize(R.layout.sdp_example), 1e-3f);
    }

    @Test
    public void dpExampleKeepsItsSizes() {
        assertEquals(1f, wideToNarrowTextSize(R.layout.dp_example), 1e-3f);
    }

    /** Inflates the layout on a sw300dp and a sw600dp screen and compares its first text's size. */
    private static float wideToNarrowTextSize(int layout) {
        float narrow = inflateTextSize(layout, "sw300dp");
        return inflateTextSize(layout, "sw600dp") / narrow;
    }

    private static float inflateTextSize(int layout, String qualifiers) {
        // Qualifiers are global state, so each inflation sets its own before inflating.
        RuntimeEnvironment.setQualifiers(qualifiers);
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
        // A missing id gives null, which fails the instanceof check.
        assertTrue(root.findViewById(R.id.give_us_a_review_landmine_main_layout) instanceof LinearLayout);
        assertTrue(root.findViewById(R.id.give_us_a_review_landmine_text_2) instanceof TextView);
        assertTrue(root.findViewById(R.id.give_us_a_review_landmine_button) instanceof Button);
        TextView text = root.findViewById(R.id.give_us_a_review_landmine_text_1);
        return text.getTextSize();
    }
}
