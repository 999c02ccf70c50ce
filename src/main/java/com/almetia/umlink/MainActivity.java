/*
 * Shows a live MJPEG stream from the device and drives the toolbar around it: connect, pause,
 * record to MP4, snapshot, album and settings. Three flags link the buttons. connection gates each
 * stream action through checkConnect, pause blocks recording, and video blocks pausing and tells
 * the frame callback to encode. onFrameCaptured keeps the latest bitmap for snapshots and, while
 * video is set, writes each frame to the open encoder. The record button creates the encoder
 * before setting video, and it clears video under the callback's lock before finishing the file.
 */
package com.almetia.umlink;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.niqdev.mjpeg.DisplayMode;
import com.github.niqdev.mjpeg.Mjpeg;
import com.github.niqdev.mjpeg.MjpegSurfaceView;
import com.github.niqdev.mjpeg.OnFrameCapturedListener;
import com.almetia.umlink.Common.CheckPermissions;
import com.almetia.umlink.Common.Constants;
import com.almetia.umlink.Common.DeviceSetting;
import com.almetia.umlink.Common.SaveSD;
import com.almetia.umlink.Common.SequenceEncoderMp4;
import com.almetia.umlink.Common.Util;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * init registers this class as the stream view's frame listener, so onFrameCaptured receives the
 * decoded frames.
 */
public class MainActivity extends AppCompatActivity implements OnFrameCapturedListener {
    @BindView(R.id.Main_L)
    ConstraintLayout main_L;
    @BindView(R.id.mjpegView)
    MjpegSurfaceView mjpegView;
    @BindView(R.id.paused)
    ImageView paused;
    @BindView(R.id.record)
    ImageView record;
    @BindView(R.id.connect)
    ImageView connect;
    @BindView(R.id.settings)
    ImageView settings;
    @BindView(R.id.album)
    ImageView album;
    @BindView(R.id.bottomBar)
    LinearLayout bottomBar;
    @BindView(R.id.chevron)
    ImageView chevron;
    @BindView(R.id.snapshot)
    ImageView snapshot;
    @BindView(R.id.imageProc)
    ImageView imageProc;
    @BindView(R.id.move)
    ImageView move;

    private final String PERMISSION_WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * These request codes let a permission result pick the action that asked for it: opening the
     * album or saving a snapshot. The same switch appears in mCheckPermissions and
     * onRequestPermissionsResult.
     */
    private final int WRITE_REQUEST_CODE = 10001;
    private final int PICTURE_REQUEST_CODE = 10002;
    /**
     * The device address, unless the system property umlink.streamingURL names another; every
     * connect and resume opens this same URL.
     */
    private final String streamingURL = System.getProperty("umlink.streamingURL", DeviceSetting.streamingURL);
    private static final int TIMEOUT = 15;          //連線逾時

    private boolean checkBar = true;                //底部bar是否顯示
    private boolean connection = false;            //是否已經連接wifi
    private boolean pause = false;                  //暫停與否
    /**
     * Volatile because the record button writes it on the main thread while onFrameCaptured reads
     * it on the stream's thread.
     */
    private volatile boolean video = false;       //開始錄影與否
    /**
     * Only onFrameCaptured assigns it, so a snapshot saves whatever frame arrived last, even after
     * pause or disconnect.
     */
    private Bitmap lastPreview = null;              //上一次影像層
    private File outPut;                            //錄影檔案
    private SequenceEncoderMp4 se;                  //錄影檔案的開始與結束
    private SaveSD saveSD;                          //儲存截圖用
    private Date start;

    /**
     * Frames waiting to be encoded by runnable. While recording, each captured frame is encoded
     * as it arrives instead, so no frames are held here.
     */
    private ArrayList<Bitmap> videoList = new ArrayList<>();

    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();                     //初始
        mListener();                //事件處理
        handler = new Handler();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stream is reopened only if the user had connected. A fresh activity starts
        // disconnected, so its first resume does nothing.
        if (connection){
            loadIpCam(streamingURL);
        }
    }

    @Override
    public synchronized void onFrameCaptured(Bitmap bitmap) {
        lastPreview = bitmap;
        if (video){
            if (video && start == null){
                start = new Date();
                Log.e("0628","開始囉");
            }

            // Encoded here, on the stream's own thread, so neither frames pile up in memory nor
            // the main thread waits on the encoder. The method's lock keeps the stop branch from
            // finishing the file in the middle of a frame.
            if (video){
                try {
                    se.encodeImage(bitmap);
                } catch (IOException e) {
                    Log.e(getClass().getName(), " Exception = ", e);
                }
                Log.e("0627","videoList 新增");
            }

            Date record_end = new Date();
            // Whole seconds since start, by integer division. sec is 1 for any elapsed time from
            // 1000 to 1999 ms, so this log repeats for every frame in that second.
            long sec = (record_end.getTime() - start.getTime()) / 1000;
            if (sec == 1){
                Log.e("0627","1秒囉 / videoList.size() = "+videoList.size());
            }
        }
    }

    private void init() {
        ButterKnife.bind(this);
        mjpegView.setOnFrameCapturedListener(this);
        // All stream buttons start dimmed because the activity starts disconnected.
        // connectionGrayscale brightens them once a stream opens.
        grayscale(paused, true);
        grayscale(record, true);
        grayscale(snapshot, true);
        grayscale(imageProc, true);
        grayscale(move, true);
        saveSD = new SaveSD(this);
    }

    private void mListener() {
        main_L.setOnClickListener(v -> {
            if (checkBar) {
                bottomBar.setVisibility(View.GONE);
                checkBar = false;
            } else {
                bottomBar.setVisibility(View.VISIBLE);
                checkBar = true;
            }
        });

        //--------------------------------------------------------------
        //連上網路
        connect.setOnClickListener(v -> {
            if (connection) {
                // Disconnecting stops playback and drops the stream, then greys the action buttons
                // again. A running recording is stopped and saved first.
                if (video) {
                    // callOnClick runs the record listener at once, while connection is still
                    // true, so its checkConnect passes and the stop branch saves the file. pause
                    // cannot be set while recording, so the !pause check passes too.
                    record.callOnClick();
                }
                mjpegView.stopPlayback();
                mjpegView.clearStream();
                connectionGrayscale(false);
                connection = false;
            } else {
                loadIpCam(streamingURL);
                // Set as soon as opening starts, not when the stream arrives; a failed open
                // clears it again.
                connection = true;
            }
        });
        //--------------------------------------------------------------
        //暫停
        paused.setOnClickListener(v -> {
            if (checkConnect()){
                if (!video){
                    // Pausing is refused while recording. Pause only stops playback, and resume
                    // opens a new stream through loadIpCam.
                    if (pause) {
                        paused.setImageDrawable(getDrawable(R.mipmap.n_paused));
                        grayscale(record, false);
                        loadIpCam(streamingURL);
                        pause = false;
                    } else {
                        paused.setImageDrawable(getDrawable(R.mipmap.paused));
                        grayscale(record, true);
                        mjpegView.stopPlayback();
                        pause = true;
                    }
                }
            }
        });

        //--------------------------------------------------------------
        //開始錄像
        record.setOnClickListener(v -> {
            if (checkConnect()){
                if (!pause){
                    try {
                        if (video) {
                            // The stop branch shows a progress dialog, restores the record icon
                            // and dims pause again. It closes the file only after no frame can
                            // still be written.
                            Util.showProgressDialog(this,"儲存影片中");
                            record.setImageDrawable(getDrawable(R.mipmap.n_recording));
                            grayscale(paused, true);
                            // Cleared under onFrameCaptured's lock, so once it is clear no frame
                            // is being encoded and none more will be.
                            synchronized (this) {
                                video = false;
                            }
                            start = null;
                            // finish runs after video is cleared, so no encodeImage call can
                            // overlap it. The broadcast then asks the media scanner to index the
                            // new file.
                            se.finish();
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outPut)));
                            Util.closeProgressDialog();

                        } else {
                            record.setImageDrawable(getDrawable(R.mipmap.recording));
                            grayscale(paused, false);
                            // The file name is UMLink, then a yyyy-MM-dd-HH-mm-ss timestamp, then
                            // .mp4, so two recordings started within the same second get the same
                            // path.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                            Date date = new Date();
                            String timeStamp = sdf.format(date);
                            File folder = new File(Constants.FILE_VIDEO_FLODER);
                            if (!folder.exists()) { //如果影片資料夾不存在就建立新檔案夾
                                folder.mkdirs();
                            }
                            outPut = new File(Constants.FILE_VIDEO_FLODER, "UMLink" + timeStamp + ".mp4");
                            se = new SequenceEncoderMp4(outPut);
                            // video is set last, after se exists, so the frame callback never
                            // encodes into a missing or previous encoder. If the encoder
                            // constructor throws, video stays false.
                            video = true;
                        }
                    } catch (final Exception e) {
                        // Failures are logged and close the progress dialog; the icon changes
                        // made earlier in the branch are not rolled back.
                        Log.e(getClass().getName(), " Exception = ", e);
                        Util.closeProgressDialog();
                    }
                }
            }
        });
        snapshot.setOnClickListener(v -> {
            if (checkConnect()){
                // A timer closes the dialog instead of the save. mCheckPermissions saves
                // lastPreview at once when permission is held, or later from
                // onRequestPermissionsResult.
                Util.showProgressDialog(this, getString(R.string.photoCapture));
                mCheckPermissions(PICTURE_REQUEST_CODE);
                Util.timeUpCloseProgressDialog(1);
            }
        });
        imageProc.setOnClickListener(v -> {
            if (checkConnect()){
                Util.showToast(this, R.string.NotYetOpen);
            }
        });
        move.setOnClickListener(v -> {
            if (checkConnect()){
                Util.showToast(this, R.string.NotYetOpen);
            }
        });
        //--------------------------------------------------------------
        //開啟相簿檔案
        album.setOnClickListener(v -> mCheckPermissions(WRITE_REQUEST_CODE));
        //--------------------------------------------------------------
        //開啟設定
        settings.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, CommonSettingActivity.class);
            startActivity(intent);
        });

        //靜空implement
        chevron.setOnClickListener(v -> {
        });
        // These empty listeners, like chevron's above, still make the views clickable. A tap on
        // them is consumed there instead of passing to a clickable parent such as main_L, whose
        // click toggles the bottom bar.
        bottomBar.setOnClickListener(v -> {
        });
        mjpegView.setOnClickListener(v -> {
        });
    }


    /**
     * @param streamingURL 連線網址
     */
    private void loadIpCam(String streamingURL) {
        // connect stays dimmed while the open is pending. Either callback closes the dialog and
        // undims connect through connectionGrayscale.
        grayscale(connect, true);
        Util.showProgressDialog(this, getString(R.string.connect));
        Mjpeg.newInstance()
                .open(streamingURL, TIMEOUT)
                .subscribe(inputStream -> {
                            Util.closeProgressDialog();
                            // On success the stream is handed to the view. The display mode is
                            // chosen from the orientation at that moment, and every stream button
                            // is brightened.
                            mjpegView.setSource(inputStream);
                            mjpegView.setDisplayMode(calculateDisplayMode());
                            mjpegView.showFps(true);
                            connectionGrayscale(true);
                        },
                        throwable -> {
                            Util.closeProgressDialog();
                            connectionGrayscale(false);
                            // Failure clears connection, undoing the early set in the connect
                            // listener, so the next connect tap tries again instead of
                            // disconnecting.
                            connection = false;
                            Log.e(getClass().getSimpleName(), "mjpeg error", throwable);
                            Util.showToast(this, R.string.connectError);
                        });
    }

    private DisplayMode calculateDisplayMode() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? DisplayMode.FULLSCREEN : DisplayMode.BEST_FIT;
    }

    /**
     * With flag true, this applies a saturation of 0.2, which keeps a fifth of the colour instead
     * of full grey, so dimmed buttons stay faintly tinted. With flag false, it removes any colour
     * filter from the view.
     */
    private void grayscale(ImageView imageView, boolean flag) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.2f);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        if (flag) {
            imageView.setColorFilter(filter);
        } else {
            imageView.setColorFilter(null);
        }
    }

    /**
     * Switches the connect icon and sets the dimming of the five stream buttons together. In both
     * cases connect itself is undimmed, which ends the dimming set by loadIpCam.
     */
    private void connectionGrayscale(boolean flag) {
        if (flag) {
            connect.setImageDrawable(getDrawable(R.mipmap.connected));
            grayscale(connect, false);
            grayscale(paused, false);
            grayscale(record, false);
            grayscale(snapshot, false);
            grayscale(imageProc, false);
            grayscale(move, false);
        } else {
            connect.setImageDrawable(getDrawable(R.mipmap.n_connected));
            grayscale(connect, false);
            grayscale(paused, true);
            grayscale(record, true);
            grayscale(snapshot, true);
            grayscale(imageProc, true);
            grayscale(move, true);
        }
    }


    // 確認寫入儲存權限後執行對應動作
    private void mCheckPermissions(int requestCode) {
        // If permission is held, the action runs now. Otherwise, when needCheckPermission returns
        // true, nothing runs here and the action is left to onRequestPermissionsResult. When it
        // returns false, go stays true and the action runs anyway.
        boolean storage = new CheckPermissions().hasPermission(this, PERMISSION_WRITE_STORAGE);
        boolean go = true;
        if (!storage) {
            if (new CheckPermissions().needCheckPermission(this, PERMISSION_WRITE_STORAGE, requestCode)) {
                go = false;
            }
        }
        if (go) {
            switch (requestCode) {
                case WRITE_REQUEST_CODE:
                    Intent intent = new Intent(this, ShowMultimediaActivity.class);
                    startActivity(intent);
                    break;
                case PICTURE_REQUEST_CODE:
                    saveSD.saveBitmapSD(lastPreview);
                    break;
            }
        }
    }

    //判斷是否連線wifi
    private boolean checkConnect() {
        if (connection) {
            return true;
        } else {
            Util.showToast(this, getString(R.string.pleaseConnectDevice));
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. An empty array, as from a cancelled request, does
        // nothing, and so does a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case WRITE_REQUEST_CODE:
                    Intent intent = new Intent(this, ShowMultimediaActivity.class);
                    startActivity(intent);
                    break;
                case PICTURE_REQUEST_CODE:
                    saveSD.saveBitmapSD(lastPreview);
                    break;
            }
        }
    }

    /**
     * While start is set, this encodes and removes the oldest queued frame, then reposts itself 20
     * ms later. When the list is empty, it finishes the file, announces it to the media scanner,
     * closes the dialog and removes its pending posts. While start is null, it just reposts every
     * 20 ms.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                Log.e("0628","runnable~~~~ / video = " + video);
                if (start != null){
                    if (videoList.size() != 0){
                        Log.e("0628","----------- " +  videoList.get(0) + " -----------");
                        Log.e("0628","start time = " + new Date() + " / videoList.size = " + videoList.size());
                        se.encodeImage(videoList.get(0));
                        videoList.remove(0);
                        Log.e("0628","end time = " + new Date() + " / videoList.size = " + videoList.size());
                        // Encodes one frame per post, so 50 queued frames take at least 50 × 20 ms
                        // = 1 s to drain.
                        handler.postDelayed(this,20);
                    }else {
                        start = null;
                        Log.e("0628","結束\u30001");
                        se.finish();
                        Log.e("0628","結束\u30002");
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outPut)));
                        Log.e("0628","結束\u30003");
                        Util.closeProgressDialog();
                        handler.removeCallbacks(this);
                    }

                }else {
                    handler.postDelayed(this,20);
                }

            } catch (Exception e) {
                // An exception skips the repost in its branch, so draining stops after one failed
                // step.
                e.printStackTrace();
            }
        }
    };
}
