/*
 * Robolectric tests of the launcher's splash activity: it opens full screen with the app name in
 * its own font and a flip-in animation, starts the channel list about three seconds later, and
 * pressing back cancels that start. Timing is driven by idling the main looper, so the clock moves
 * only when a test idles it. idleUntil turns an absolute uptime into a delay from now, which lets
 * each test measure deadlines from a start time taken before setup.
 */
package com.lorrivan.can.mobiletv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The intent the launcher sends: the manifest's MAIN/LAUNCHER activity. */
    private static Intent launchIntent() {
        // getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER entry, so a manifest
        // that launches some other activity fails this assertion before any behaviour is checked.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The argument is absolute: with start = 1000 and the clock at 1000, idleUntil(start + 2950)
     * idles 2950 ms, and a later idleUntil(start + 3100) idles only the remaining 150 ms.
     */
    private static void idleUntil(long uptimeMillis) {
        ShadowLooper.idleMainLooper(uptimeMillis - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Test
    public void startsFullScreenWithTheAnimatedNameInItsFont() {
        // Frames run only as the clock moves, so the animation can be seen under way.
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start and resume while frames are paused, so
        // the animation is still at its first frame.
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launchIntent()).setup().get();

        // FLAG_FULLSCREEN is a single bit, so a nonzero result after masking means the flag is
        // set.
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextView name = splash.findViewById(R.id.txtAppName);
        assertEquals("android_7.ttf", shadowOf(name.getTypeface()).getFontDescription().getFamilyName());
        // FlipInX starts edge-on and faint, and ends flat and opaque.
        assertEquals(90f, name.getRotationX(), 0.01f);
        assertEquals(0.25f, name.getAlpha(), 0.01f);
        // Unpausing and idling 2.5 s lets enough frames run for the animation to reach its end
        // values.
        ShadowChoreographer.setPaused(false);
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(0f, name.getRotationX(), 0.01f);
        assertEquals(1f, name.getAlpha(), 0.01f);
    }

    @Test
    public void opensTheChannelListAfterThreeSeconds() {
        // The start time is taken before setup so the three-second deadline is measured from
        // before the activity is built.
        long start = SystemClock.uptimeMillis();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launchIntent()).setup().get();

        // 2950 and 3100 ms bracket the three-second mark, so nothing may start just before it and
        // the list must have started just after it.
        idleUntil(start + 2950);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleUntil(start + 3100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TvList.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself when it hands over to the list.
        assertTrue(splash.isFinishing());
        // The channel list opens from that intent.
        TvList list = Robolectric.buildActivity(TvList.class, next).setup().get();
        assertTrue(list.findViewById(R.id.btnHaberTurk).isShown());
    }

    @Test
    public void backOnTheSplashCancelsTheCountdown() {
        long start = SystemClock.uptimeMillis();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launchIntent()).setup().get();

        // Back finishes the splash at once, and idling to 5000 ms, well past the deadline, shows
        // that the pending start never fires.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        idleUntil(start + 5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
