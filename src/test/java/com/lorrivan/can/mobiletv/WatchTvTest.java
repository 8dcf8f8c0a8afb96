/*
 * Tests the player activity, reached the way a user reaches it, by clicking a channel button in
 * the list. When connected, the player turns to landscape, sets and starts the stream, and shows a
 * toast. When offline, it shows a dialog that cannot be cancelled; its negative button checks the
 * network again and its positive button closes the player. The tests switch between these cases by
 * changing the active network on the application's ConnectivityManager shadow between steps.
 */
package com.lorrivan.can.mobiletv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class WatchTvTest {

    /**
     * This must match the address the list's Kanal Türk button sends, as given in the table in
     * TvListTest.
     */
    private static final String LINK = "http://kanalturk-live.ercdn.com/kanalturk.m3u8";

    private final ConnectivityManager connectivity = (ConnectivityManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

    /** Starts the player with the intent that the Kanal Türk button sends. */
    private WatchTv play() {
        // Going through the list means the player gets exactly the intent the button builds, not
        // one written by hand.
        TvList list = Robolectric.buildActivity(TvList.class).setup().get();
        list.findViewById(R.id.btnKanalTurk).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(WatchTv.class, intent).setup().get();
    }

    private static void assertStreaming(WatchTv player) {
        // The shadow records the URI given to the view and the last playback call, so START shows
        // that playback was requested.
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(LINK, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("Kanal açılıyor lütfen bekleyin...", ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog shownDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("İnternet bağlantısı yok!", shadowOf(dialog).getTitle().toString());
        // A dialog that cannot be cancelled cannot be dismissed by back or an outside tap, so its
        // buttons are the only way out.
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    /**
     * Idling after the click runs the work the dialog posts to the main looper, such as a new
     * check and a new dialog, before the next assertion.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void connectedPlayerStreamsTheChannelInLandscape() {
        WatchTv player = play();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertStreaming(player);
    }

    @Test
    public void offlinePlayerAsksToRetryOrExit() {
        // The default connected network is saved so it can be restored for the retry that
        // succeeds.
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        // A null active network counts as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WatchTv player = play();

        AlertDialog first = shownDialog();
        // No URI is set while offline, so the stream is never requested.
        assertNull(shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
        // A network that is still connecting counts as offline.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        // Retrying while still offline must bring up a fresh dialog, not leave the old one in
        // place.
        click(first, DialogInterface.BUTTON_NEGATIVE);
        AlertDialog second = shownDialog();
        assertNotSame(first, second);

        // After the connection is restored, the retry goes on to stream as a connected start
        // would.
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        click(second, DialogInterface.BUTTON_NEGATIVE);
        assertStreaming(player);

        // A second player starts offline so that the positive button can be shown to close it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WatchTv leaving = play();
        click(shownDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(leaving.isFinishing());
    }
}
