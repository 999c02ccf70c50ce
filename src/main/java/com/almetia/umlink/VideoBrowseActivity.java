/*
 * Plays the single video file whose path comes in the intent extra "mFileName", with the standard
 * MediaController overlay. The back view finishes the activity.
 */
package com.almetia.umlink;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class VideoBrowseActivity extends AppCompatActivity {

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.video_back)
    TextView back;
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_browse);
        ButterKnife.bind(this);

        // Throws if the intent carries no extras, because getExtras then returns null.
        videoPath = getIntent().getExtras().getString("mFileName");
        Log.e("0628","videoPath = " + videoPath);


        MediaController vidControl = new MediaController(this);
        // Anchoring places the control bar over the video view.
        vidControl.setAnchorView(videoView);

        videoView.setMediaController(vidControl);

        videoView.setVideoPath(videoPath);
        // VideoView starts playing only once the file is prepared, so calling start right after
        // setVideoPath works.
        videoView.start();

        // Finishing simply returns to the screen that started this one.
        back.setOnClickListener(v -> {
            finish();
        });

    }



}
