// Stand-in for the MJPEG view library's entry point (not served by any registry): opens an HTTP
// MJPEG stream off the main thread and hands the stream over on the main thread.
package com.github.niqdev.mjpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.schedulers.Schedulers;

public class Mjpeg {

    public static Mjpeg newInstance() {
        return new Mjpeg();
    }

    /**
     * Connects to url, giving up after timeout seconds, and emits the stream of its frames.
     */
    public Observable<MjpegInputStream> open(String url, int timeout) {
        Handler main = new Handler(Looper.getMainLooper());
        return Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout * 1000);
            connection.setReadTimeout(timeout * 1000);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                throw new IOException("HTTP " + status + " from " + url);
            }
            return new MjpegInputStream(connection);
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(main::post));
    }
}
