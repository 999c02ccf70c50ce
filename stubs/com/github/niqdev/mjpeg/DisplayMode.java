// Stand-in for the MJPEG view library's DisplayMode (not served by any registry): how a frame fills the view.
package com.github.niqdev.mjpeg;

public enum DisplayMode {
    /** Stretches the frame over the whole view. */
    FULLSCREEN,
    /** Scales the frame to the largest size that keeps its aspect ratio, centred. */
    BEST_FIT
}
