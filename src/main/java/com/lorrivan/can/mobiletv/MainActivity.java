/*
 * Runs a three-second splash screen: it goes fullscreen, flips the title in with an animation,
 * gives it a font loaded from the app assets and starts a countdown. When the countdown finishes,
 * it opens the channel list and closes itself. Pressing back or destroying the activity cancels
 * the countdown first, so no list opens afterwards.
 */
package com.lorrivan.can.mobiletv;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class MainActivity extends AppCompatActivity {

    /**
     * Counts down 3000 ms in 1000 ms ticks; onTick does nothing, so only onFinish, about three
     * seconds after start, has any effect.
     */
    final CounterClass timer = new CounterClass(3000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(findViewById(R.id.txtAppName));

        TextView txtMobileText = findViewById(R.id.txtAppName);

        Typeface face = Typeface.createFromAsset(getAssets(), "android_7.ttf");
        txtMobileText.setTypeface(face);
        timer.start();

    }

    private void ShowTvListActivity() {
        Intent intent = new Intent(this, TvList.class);
        startActivity(intent);

        // Closing the splash means that back from the list leaves the app instead of returning
        // here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // A recreated splash starts its own countdown, so the old one must not open the list too.
        this.timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        this.timer.cancel();
        finish();
    }

    public class CounterClass extends CountDownTimer {

        public CounterClass(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            timer.cancel();

            ShowTvListActivity();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }



}
