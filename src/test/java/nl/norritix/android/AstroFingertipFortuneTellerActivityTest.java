/*
 * Robolectric tests drive the fortune-teller activity through launch, a held scan button and its
 * release, then check visibility, button background drawables, played sounds and score images.
 * Helpers build the activity, send single touches and poll the main looper while the activity's
 * own threads sleep in real time. Tests read package-visible fields such as sym, btnFingerScan and
 * the score numbers directly, and private SoundPool fields through reflection. Each test launches
 * its own activity.
 */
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

    /**
     * setup() takes the activity through create, start and resume, so its views and listeners
     * exist before any touch.
     */
    private static AstroFingertipFortuneTellerActivity launch() {
        return Robolectric.buildActivity(AstroFingertipFortuneTellerActivity.class).setup().get();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are the same instant, and the touch lands at (10, 10) with no meta
        // state; dispatchTouchEvent hands it to whatever touch handling the button has.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** Runs the main looper while the activity's threads sleep in real time, until done holds. */
    private static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        // The deadline uses the wall clock, matching the real-time sleeps of the activity's
        // threads.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs UI work those threads posted to the main thread, so the condition can
            // become true; the 20 ms sleep gives the threads time between polls.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static int drawable(View view) {
        // Drawables are compared by the resource id they were created from, not by instance.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static int visibleSymbols(AstroFingertipFortuneTellerActivity activity) {
        int visible = 0;
        for (ImageView symbol : activity.sym) {
            // Only VISIBLE counts, so INVISIBLE and GONE symbols both count as hidden.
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

    @Test
    public void holdingTheButtonShowsTheFiveSymbolsAndCompletesTheScan() throws InterruptedException {
        AstroFingertipFortuneTellerActivity activity = launch();

        long start = System.currentTimeMillis();
        touch(activity.btnFingerScan, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.ring_rood, drawable(activity.btnFingerScan));
        waitFor(() -> drawable(activity.btnFingerScan) == R.drawable.ring_groen, 7500);
        // Besides finishing within 7.5 s, the scan must take at least 5.9 s, so a scan that
        // completes too early fails.
        assertTrue(System.currentTimeMillis() - start >= 5900);
        assertEquals(5, visibleSymbols(activity));
        SoundPool piep = ReflectionHelpers.getField(activity, "spPiep");
        assertTrue(shadowOf(piep).wasResourcePlayed(R.raw.piep_apart));
    }

    @Test
    public void releasingEarlyHidesTheSymbolsAndTheNextPressStartsAgain() throws InterruptedException {
        AstroFingertipFortuneTellerActivity activity = launch();

        touch(activity.btnFingerScan, MotionEvent.ACTION_DOWN);
        // Releasing once two symbols show checks that an early release clears all five and resets
        // the ring to yellow.
        waitFor(() -> visibleSymbols(activity) == 2, 3000);
        touch(activity.btnFingerScan, MotionEvent.ACTION_UP);
        assertEquals(0, visibleSymbols(activity));
        assertEquals(R.drawable.ring_geel, drawable(activity.btnFingerScan));

        touch(activity.btnFingerScan, MotionEvent.ACTION_DOWN);
        waitFor(() -> visibleSymbols(activity) > 0, 1500);
        // The next press must restart from the first symbol rather than continue from where the
        // last press stopped.
        assertEquals(View.VISIBLE, activity.sym[0].getVisibility());
        assertEquals(1, visibleSymbols(activity));
        touch(activity.btnFingerScan, MotionEvent.ACTION_UP);
    }

    @Test
    public void releasingAfterTheScanRevealsTheScoresAndTheLuckyNumber() throws InterruptedException {
        AstroFingertipFortuneTellerActivity activity = launch();
        touch(activity.btnFingerScan, MotionEvent.ACTION_DOWN);
        waitFor(() -> drawable(activity.btnFingerScan) == R.drawable.ring_groen, 7500);

        touch(activity.btnFingerScan, MotionEvent.ACTION_UP);
        // Idling applies the UI changes posted on release before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.llScan.getVisibility());
        assertEquals(View.VISIBLE, activity.llProspect.getVisibility());
        waitFor(() -> activity.tLuckyNumber.getText().length() > 0, 16000);

        ImageView[][] rows = {activity.iLove, activity.iSex, activity.iMoney, activity.iWork, activity.iHappiness};
        int[] scores = {activity.loveNr, activity.sexNr, activity.moneyNr, activity.workNr, activity.happinessNr};
        for (int row = 0; row < rows.length; row++) {
            for (int i = 0; i < 10; i++) {
                // Index i is green when i <= score, so a score of 3 lights indices 0 to 3, four
                // green and six grey.
                assertEquals(i <= scores[row] ? R.drawable.klaver_groen2 : R.drawable.klaver_grijs2,
                        drawable(rows[row][i]));
            }
        }
        // The lucky number is shown as its bare decimal text, for example 7 as "7".
        assertEquals("" + activity.luckyNr, activity.tLuckyNumber.getText().toString());
        assertTrue(activity.luckyNr >= 1 && activity.luckyNr <= 99);
    }

    @Test
    public void aTouchBeforeTheScannerHasFadedInIsIgnored() {
        // With the Choreographer paused, the scanner's fade-in never advances, so the press
        // arrives before the button is ready and the ring stays yellow.
        ShadowChoreographer.setPaused(true);
        AstroFingertipFortuneTellerActivity activity = launch();

        touch(activity.btnFingerScan, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.ring_geel, drawable(activity.btnFingerScan));
    }

    @Test
    public void mediaErrorsArePrintedWithKindCodeAndExtra() {
        AstroFingertipFortuneTellerActivity activity = launch();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is swapped for an auto-flushing buffer to capture what onError prints;
        // the finally block restores it even if an assertion fails.
        System.setOut(new PrintStream(printed, true));
        try {
            assertEquals(false, activity.onError(null, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 7));
            assertEquals(false, activity.onError(null, 42, -5));
        } finally {
            System.setOut(out);
        }
        String[] lines = printed.toString().split("\\R");
        // The format is kind, code in brackets, then extra: MEDIA_ERROR_SERVER_DIED is 100.
        assertEquals("Media Player Error: Server Died (100) 7", lines[0]);
        // An unknown code such as 42 prints "Non standard" with the code twice; only the start and
        // end of the line are checked.
        assertTrue(lines[1], lines[1].startsWith("Media Player Error:") && lines[1].endsWith("Non standard (42) (42) -5"));
    }
}
