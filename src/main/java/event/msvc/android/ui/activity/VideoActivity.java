/*
 * Plays a video URL, passed as "welcome_video", full screen. onCreate attaches a media controller
 * to the VideoView and shows a spinner until the player is prepared, then starts playback.
 * Reaching the end of the video or tapping cancel finishes the activity. onPause records the
 * playback position and onResume seeks back to it and restarts, so playback continues from where
 * it left off.
 */
package event.msvc.android.ui.activity;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import event.msvc.android.R;

public class VideoActivity extends AppCompatActivity {

    @BindView(R.id.cancel_action)
    ImageView cancelAction;

    @BindView(R.id.vv_welcome)
    VideoView vWelcome;

    String url;
    @BindView(R.id.progress_background)
    RelativeLayout progressBar;

    private MediaPlayer mediaPlayer;
    private int stopPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);

        mediaPlayer = new MediaPlayer();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        int orientation = getResources().getConfiguration().orientation;
        // In landscape the video view is stretched to the full display size in pixels; portrait
        // keeps the layout's size.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            vWelcome.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        }

        // Uri.parse throws on null, so the "welcome_video" extra is required.
        url = getIntent().getStringExtra("welcome_video");

        MediaController mediaController = new MediaController(this);
        mediaController.setHorizontalFadingEdgeEnabled(true);
        mediaController.setAnchorView(vWelcome);
        final Uri uri = Uri.parse(url);
        vWelcome.setMediaController(mediaController);
        vWelcome.setVideoURI(uri);
        vWelcome.requestFocus();

        progressBar.setVisibility(View.VISIBLE);

        // Playback first starts only once the player is prepared, which is also when the spinner
        // goes away.
        vWelcome.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                progressBar.setVisibility(View.GONE);
                vWelcome.start();
            }
        });
        // The activity closes by itself when the video ends.
        vWelcome.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                             @Override
                                             public void onCompletion(MediaPlayer mediaPlayer) {
                                                 finish();
                                             }
                                         }
        );
    }

    @OnClick(R.id.cancel_action)
    void onCancelActionClick() {
        // stopPlayback is called only while playing; finish runs either way.
        if (vWelcome.isPlaying()) {
            vWelcome.stopPlayback();
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // stopPosition is 0 on the first resume, so playback starts from the beginning; after a
        // pause at 42000 ms it seeks back to 42000.
        vWelcome.seekTo(stopPosition);
        vWelcome.start();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The position is read before pausing so onResume can restore it.
        stopPosition = vWelcome.getCurrentPosition();
        vWelcome.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }
}
