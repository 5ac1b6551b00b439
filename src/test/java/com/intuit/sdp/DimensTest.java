/*
 * Checks under Robolectric that the sdp dimensions resolve to dp scaled by smallest width over
 * BASE. They stay unscaled on the default screen and at sw240dp, and scale up at sw480dp and
 * sw720dp. Each test sets its qualifiers first, then assertSdp reads them back through the
 * application's resources.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DimensTest {
    private static final float BASE = 300;

    @Test
    public void sdpIsDpOnTheDefaultScreen() {
        assertSdp(BASE);
    }

    @Test
    public void sdpIsDpBelowTheBaseline() {
        // Below BASE the expected factor stays 1, not 240 / 300.
        RuntimeEnvironment.setQualifiers("sw240dp");
        assertSdp(BASE);
    }

    @Test
    public void sdpGrowsWithTheBucketsWidth() {
        for (int width : new int[] {480, 720}) {
            RuntimeEnvironment.setQualifiers("sw" + width + "dp");
            assertSdp(width);
        }
    }

    /** 16sdp and -7sdp are 16 and -7 dp times width / BASE. */
    private static void assertSdp(float width) {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // Pixels per sdp; at sw480dp this is density * 1.6, so 16sdp expects 25.6 * density.
        float dp = resources.getDisplayMetrics().density * width / BASE;
        assertEquals(16 * dp, resources.getDimension(R.dimen._16sdp), 1e-3f);
        assertEquals(-7 * dp, resources.getDimension(R.dimen._minus7sdp), 1e-3f);
    }
}
