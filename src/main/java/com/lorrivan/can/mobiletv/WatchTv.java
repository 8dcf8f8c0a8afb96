package com.lorrivan.can.mobiletv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

public class WatchTv extends AppCompatActivity {

    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_watch_tv);
        // Playback is forced to landscape. Requesting it during onCreate on a portrait device can
        // recreate the activity, which runs the connection check again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Check();


    }

    /**
     * Streams only when a connection is reported. Otherwise a non-cancellable dialog makes the
     * user choose between leaving and retrying.
     */
    private void Check() {

        // İnternet kontrol etmek için.
        ConnectionDetector cd = new ConnectionDetector(
                getApplicationContext());

        if (cd.isConnectingToInternet())
            //video streaming fonksiyonu burada çalıştırılıyor.
            LiveStreaming();
        else {

            // uyarı pencerasi
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    this);

            //alert set title
            alertDialogBuilder.setTitle("İnternet bağlantısı yok!");

            alertDialogBuilder
                    .setCancelable(false)
                    //eğer uygulama çıkış yapmak istenirse
                    .setPositiveButton("Çıkış Yap",new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // eğer ekranda çıkış yapmaya tıklanırsa
                            // bu ekranı kapatıyor.
                            WatchTv.this.finish();
                        }
                    })
                    // yeniden internet bağlantısı var mı diye kontrol etmek için.
                    .setNegativeButton("Yeniden Dene", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Retry calls Check again, and each failure shows a new dialog. This
                            // repeats until a connection is found or the user exits.
                            Check();
                        }
                    });

            //uyarı şeklinde çizmeye yarayan ver.
            alertDialog = alertDialogBuilder.create();

            //uyarı pençeresini gösteriyor.
            alertDialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        // A recreated player shows its own dialog; the old one would leak its window.
        if (alertDialog != null)
            alertDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Expects the "link" extra set by TvList. If the intent carries no extras, getExtras() returns
     * null and this method throws.
     */
    private void LiveStreaming() {

        //intent ile taşınan link
        String LINK = getIntent().getExtras().getString("link");

        VideoView videoView = findViewById(R.id.videoView);
        MediaController mc = new MediaController(this);
        mc.setAnchorView(videoView);
        mc.setMediaPlayer(videoView);
        Uri video = Uri.parse(LINK);
        videoView.setMediaController(null);
        //videoviewe video linki set edilmesi.
        videoView.setVideoURI(video);
        videoView.seekTo(1);
        // start() right after setVideoURI only marks the view to play, and playback begins once
        // the stream is prepared. The toast covers that wait.
        videoView.start();
        Toast.makeText(getApplicationContext(),"Kanal açılıyor lütfen bekleyin...",Toast.LENGTH_SHORT).show();
    }
}
