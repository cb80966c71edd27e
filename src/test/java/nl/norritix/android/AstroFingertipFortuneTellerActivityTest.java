package nl.norritix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AstroFingertipFortuneTellerActivityTest {

    private static AstroFingertipFortuneTellerActivity launch() {
        return Robolectric.buildActivity(AstroFingertipFortuneTellerActivity.class).setup().get();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** Runs the main looper while the activity's threads sleep in real time, until done holds. */
    private static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static int drawable(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static int visibleSymbols(AstroFingertipFortuneTellerActivity activity) {
        int visible = 0;
        for (ImageView symbol : activity.sym) {
            visible += symbol.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return visible;
    }

    @Test
    public void launchFadesInScannerPlaysIntroShowsHelpAndAddsAd() {
        AstroFingertipFortuneTellerActivity activity = launch();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.llScanner).getVisibility());
        assertEquals(activity.getString(R.string.helpText),
                ((TextView) activity.findViewById(R.id.tTop)).getText().toString());
        SoundPool intro = ReflectionHelpers.getField(activity, "spIntro");
        assertTrue(shadowOf(intro).wasResourcePlayed(R.raw.intro2));
        LinearLayout admob = activity.findViewById(R.id.admob);
        assertTrue(admob.getChildAt(0) instanceof AdView);
    }
}
