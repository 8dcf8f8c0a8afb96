/*
 * Shows six channels, each as an image button and a text button, and starts the player activity
 * with that channel's stream address when either one is tapped. Both views of a pair put the same
 * address into a Bundle under the key "link", which WatchTv reads in LiveStreaming and parses as
 * the video URI. The activity keeps no state of its own: every tap builds a fresh Intent. Because
 * this screen is not finished, it stays beneath the player, so back returns to the list.
 */
package com.lorrivan.can.mobiletv;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

public class TvList extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tv_list);
        // Loaded once and shared by the six text buttons; the image buttons get no font.
        Typeface face = Typeface.createFromAsset(getAssets(), "android_7.ttf");

        ImageButton imgHaberTurk,imgKanalD,imgKanalTurk,imgShowTv,imgTvIki,imgUlusalKanal;
        Button btnHaberTurk,btnKanalD,btnKanalTurk,btnShowTv,btnTvIki,btnUlusalKanal;

        // Each id must exist in activity_tv_list, otherwise findViewById returns null and the
        // first setTypeface or setOnClickListener call on it throws.
        imgHaberTurk = findViewById(R.id.imgHaberTurk);
        imgKanalD = findViewById(R.id.imgKanalD);
        imgKanalTurk = findViewById(R.id.imgKanalTurk);
        imgShowTv = findViewById(R.id.imgShowTv);
        imgTvIki = findViewById(R.id.imgTvIki);
        imgUlusalKanal = findViewById(R.id.imgUlusalKanal);

        btnHaberTurk = findViewById(R.id.btnHaberTurk);
        btnKanalD = findViewById(R.id.btnKanalD);
        btnKanalTurk = findViewById(R.id.btnKanalTurk);
        btnShowTv = findViewById(R.id.btnShowTv);
        btnTvIki = findViewById(R.id.btnTvIki);
        btnUlusalKanal = findViewById(R.id.btnUlusalKanal);

        btnHaberTurk.setTypeface(face);
        btnKanalD.setTypeface(face);
        btnKanalTurk.setTypeface(face);
        btnShowTv.setTypeface(face);
        btnTvIki.setTypeface(face);
        btnUlusalKanal.setTypeface(face);

        // The key "link" must match the one WatchTv reads; with any other key it gets a null
        // string and cannot start the stream.
        btnHaberTurk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TvList.this names the activity as the Context, since plain this inside the
                // anonymous listener is the listener itself.
                Intent i = new Intent(TvList.this,WatchTv.class);
                Bundle b = new Bundle();
                b.putString("link","http://mn-i.mncdn.com/haberturk/smil:ihaberturk.smil/playlist.m3u8");
                i.putExtras(b);
                startActivity(i);
            }


        });

        // The image button repeats the text button's listener with the same address, so changing a
        // channel's stream means editing both literals.
        imgHaberTurk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvList.this,WatchTv.class);
                Bundle b = new Bundle();
                b.putString("link","http://mn-i.mncdn.com/haberturk/smil:ihaberturk.smil/playlist.m3u8");
                i.putExtras(b);
                startActivity(i);
            }
        });

        // The query string stays part of the one extra; WatchTv passes the whole string to
        // Uri.parse, so the parameters reach the video view unchanged.
        btnKanalD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvList.this,WatchTv.class);
                Bundle b = new Bundle();
                b.putString("link","https://soledge20.dogannet.tv/S2/HLS_LIVE/kanald/index.m3u8?key=STREAM_KEY_PLACEHOLDER&live=true&app=com.kanald&min=0&max=1250");
                i.putExtras(b);
                startActivity(i);
            }
        });

        imgKanalD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvList.this,WatchTv.class);
                Bundle b = new Bundle();
                b.putString("link","https://soledge20.dogannet.tv/S2/HLS_LIVE/kanald/index.m3u8?key=STREAM_KEY_PLACEHOLDER&live=true&app=com.kanald&min=0&max=1250");
                i.putExtras(b);
                startActivity(i);
            }
        });

        // Plain address with no query; whatever string is stored here is handed to the player
        // without any check on this side.
        btnKanalTurk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvList.this,WatchTv.class);
                Bundle b = new Bundle();
                b.putString("link","http://kanalturk-live.ercdn.com/kanalturk.m3u8");
                i.putExtras(b);
                startActivity(i);
            }
        });

        imgKanalTurk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvList.this,WatchTv.class);
                Bundle b = new Bundle();
                b.putString("link","http://kanalturk-live.ercdn.com/kanalturk.m3u8");
                i.putExtras(b);
                startActivity(i);
            }
        });

        // Pairs differ only in the view they are bound to and the string they store; the Intent
        // target and key are the same for all six channels.
        btnShowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvList.this,WatchTv.class);
                Bundle b = new Bundle();
                b.putString("link","http://mn-i.mncdn.com/showtv_ios/smil:showtv.smil/playlist.m3u8");
                i.putExtras(b);
                startActivity(i);
            }
        });

        imgShowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvList.this,WatchTv.class);
                Bundle b = new Bundle();
                b.putString("link","http://mn-i.mncdn.com/showtv_ios/smil:showtv.smil/playlist.m3u8");
                i.putExtras(b);
                startActivity(i);
            }
        });

        // Bundle.putString replaces any earlier value under the same key, but each click builds a
        // new Bundle, so only this address is sent.
        btnTvIki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvList.this,WatchTv.class);
                Bundle b = new Bundle();
                b.putString("link","https://soledge20.dogannet.tv/S2/HLS_LIVE/tv2/playlist.m3u8?key=STREAM_KEY_PLACEHOLDER&live=true&app=com.tv2");
                i.putExtras(b);
                startActivity(i);
            }
        });

        imgTvIki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvList.this,WatchTv.class);
                Bundle b = new Bundle();
                b.putString("link","https://soledge20.dogannet.tv/S2/HLS_LIVE/tv2/playlist.m3u8?key=STREAM_KEY_PLACEHOLDER&live=true&app=com.tv2");
                i.putExtras(b);
                startActivity(i);
            }
        });

        // Numeric host with an explicit port; it is stored and parsed as a plain string like the
        // named hosts.
        btnUlusalKanal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvList.this,WatchTv.class);
                Bundle b = new Bundle();
                b.putString("link","http://184.173.181.2:1935/8132/8132/playlist.m3u8");
                i.putExtras(b);
                startActivity(i);
            }
        });

        // Last pair; the channel set exists only as these view ids and literals, so adding a
        // channel needs a new pair in the layout and two more listeners here.
        imgUlusalKanal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TvList.this,WatchTv.class);
                Bundle b = new Bundle();
                b.putString("link","http://184.173.181.2:1935/8132/8132/playlist.m3u8");
                i.putExtras(b);
                startActivity(i);
            }
        });

    }

}
