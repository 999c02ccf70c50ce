// Stand-in for the MJPEG view library's frame callback (not served by any registry).
package com.github.niqdev.mjpeg;

import android.graphics.Bitmap;

public interface OnFrameCapturedListener {
    /** Called from the playback thread with every decoded frame. */
    void onFrameCaptured(Bitmap bitmap);
}
