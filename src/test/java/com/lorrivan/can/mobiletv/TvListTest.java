/*
 * Checks each channel of the list against a table whose rows hold the image id, the button id and
 * the stream address. For each row it checks the button's font, then clicks the image and the
 * button in turn. Each click must start the player with that address in the "link" extra.
 */
package com.lorrivan.can.mobiletv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvListTest {

    @Test
    public void bothButtonsOfEachChannelOpenThePlayerWithItsAddress() {
        TvList list = Robolectric.buildActivity(TvList.class).setup().get();
        Object[][] channels = {
                {R.id.imgHaberTurk, R.id.btnHaberTurk, "http://mn-i.mncdn.com/haberturk/smil:ihaberturk.smil/playlist.m3u8"},
                {R.id.imgKanalD, R.id.btnKanalD, "https://soledge20.dogannet.tv/S2/HLS_LIVE/kanald/index.m3u8?key=STREAM_KEY_PLACEHOLDER&live=true&app=com.kanald&min=0&max=1250"},
                {R.id.imgKanalTurk, R.id.btnKanalTurk, "http://kanalturk-live.ercdn.com/kanalturk.m3u8"},
                {R.id.imgShowTv, R.id.btnShowTv, "http://mn-i.mncdn.com/showtv_ios/smil:showtv.smil/playlist.m3u8"},
                {R.id.imgTvIki, R.id.btnTvIki, "https://soledge20.dogannet.tv/S2/HLS_LIVE/tv2/playlist.m3u8?key=STREAM_KEY_PLACEHOLDER&live=true&app=com.tv2"},
                {R.id.imgUlusalKanal, R.id.btnUlusalKanal, "http://184.173.181.2:1935/8132/8132/playlist.m3u8"},
        };
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // only the intent it produced.
        for (Object[] channel : channels) {
            Button text = list.findViewById((Integer) channel[1]);
            assertEquals("android_7.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
            // i = 0 clicks the image and i = 1 the button, because those are the first two columns
            // of each row.
            for (int i = 0; i < 2; i++) {
                list.findViewById((Integer) channel[i]).performClick();
                Intent opened = shadowOf(list).getNextStartedActivity();
                assertEquals(WatchTv.class.getName(), opened.getComponent().getClassName());
                assertEquals(channel[2], opened.getStringExtra("link"));
            }
        }
        // Opening the player does not close the list, so back returns to it.
        assertFalse(list.isFinishing());
    }
}
