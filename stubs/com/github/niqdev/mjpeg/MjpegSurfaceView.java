// Stand-in for the MJPEG view library's SurfaceView (not served by any registry): a playback
// thread reads frames from the source, draws each one on the surface and hands it to the
// frame listener.
package com.github.niqdev.mjpeg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.io.IOException;

public class MjpegSurfaceView extends SurfaceView {
    private MjpegInputStream source;
    private DisplayMode displayMode = DisplayMode.BEST_FIT;
    private boolean showFps;
    private OnFrameCapturedListener listener;
    private volatile Thread playback;

    public MjpegSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFrameCapturedListener(OnFrameCapturedListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
    }

    public void showFps(boolean showFps) {
        this.showFps = showFps;
    }

    /** Stops any running playback and starts playing the given stream. */
    public void setSource(MjpegInputStream source) {
        stopPlayback();
        this.source = source;
        Thread thread = new Thread(() -> play(source), "mjpeg-playback");
        playback = thread;
        thread.start();
    }

    private void play(MjpegInputStream stream) {
        Paint fpsPaint = new Paint();
        fpsPaint.setColor(Color.WHITE);
        fpsPaint.setTextSize(24);
        long second = System.currentTimeMillis();
        int frames = 0, fps = 0;
        while (playback == Thread.currentThread()) {
            Bitmap frame;
            try {
                frame = stream.readMjpegFrame();
            } catch (IOException e) {
                break;
            }
            if (frame == null || playback != Thread.currentThread()) {
                break;
            }
            frames++;
            if (System.currentTimeMillis() - second >= 1000) {
                fps = frames;
                frames = 0;
                second = System.currentTimeMillis();
            }
            Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.BLACK);
                canvas.drawBitmap(frame, null, destination(frame, canvas), null);
                if (showFps) {
                    canvas.drawText(fps + " fps", 8, 32, fpsPaint);
                }
                getHolder().unlockCanvasAndPost(canvas);
            }
            if (listener != null) {
                listener.onFrameCaptured(frame);
            }
        }
    }

    private Rect destination(Bitmap frame, Canvas canvas) {
        int width = canvas.getWidth(), height = canvas.getHeight();
        if (displayMode == DisplayMode.BEST_FIT) {
            float scale = Math.min((float) width / frame.getWidth(), (float) height / frame.getHeight());
            int w = Math.round(frame.getWidth() * scale), h = Math.round(frame.getHeight() * scale);
            return new Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
        }
        return new Rect(0, 0, width, height);
    }

    /** Ends the playback thread; no frame is drawn or handed on after this returns. */
    public void stopPlayback() {
        Thread thread = playback;
        playback = null;
        if (thread == null) {
            return;
        }
        try {
            source.close();
            thread.join(2000);
        } catch (IOException | InterruptedException ignored) {
        }
    }

    /** Drops the stream, so nothing is left to play. */
    public void clearStream() {
        source = null;
    }
}
