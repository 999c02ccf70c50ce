/*
 * Static UI helpers that share one toast and one progress dialog reference across the app. They
 * also play the notification tone when the saved "Sound" setting allows it, hold a Handler for
 * others to fetch, and check whether the device can vibrate.
 */
package com.almetia.umlink.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.Toast;

public class Util {

    /**
     * Holds only the last dialog shown. Showing a second one replaces this reference, so the close
     * methods dismiss only the newest.
     */
    private static ProgressDialog progressDialog;
    /**
     * One toast is reused, so quick messages replace the text rather than stack. It keeps the
     * context from its first caller.
     */
    private static Toast toast;
    private static Handler handler;
    private static Vibrator myVibrator;
    private static Ringtone ringtone;

    /**
     * 顯示Toast訊息
     *
     * @param content
     */
    public static void showToast(Context context, String content) {
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.show();
    }

    public static void showToast(Context context, int content) {
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.show();
    }

    /**
     * 顯示沒有標題與訊息的ProgressDialog
     *
     * @param context
     */
    public static void showProgressDialog(Context context) {
        progressDialog = ProgressDialog.show(context,
                null, null);


    }

    /**
     * 顯示自定義訊息的ProgressDialog
     *
     * @param context
     * @param message
     */
    public static void showProgressDialog(Context context, String message) {
        progressDialog = ProgressDialog.show(context,
                null, message);
    }

    /**
     * 判斷ProgressDialog的存在與否,有就取消,並返回true,沒有返回false
     *
     * @return Boolean
     */
    public static boolean closeProgressDialog() {
        // The reference is never cleared, so this returns true again even after the dialog has
        // been dismissed.
        if (progressDialog != null) {
            progressDialog.dismiss();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 指定秒數後關閉ProgressDialog
     * <p>
     * 原理: 在 delayMillis毫秒後 執行 run方法
     *
     * @param second
     */
    public static void timeUpCloseProgressDialog(int second) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread. second 1 gives 1000 ms.
        new Handler().postDelayed(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }, second * 1000);
    }

    public static void promptTone(Context context) {
        // Sound is on when the "Sound" key has never been saved.
        boolean defaultSound = Shared.getSharedKeyBoolean(context, "Sound", true);
        if (defaultSound) {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Each call replaces the stored ringtone with a new one.
            ringtone = RingtoneManager.getRingtone(context, notification);
            ringtone.play();
        }
    }

    public static Handler getHandler() {
        // Null until setHandler has stored one.
        return handler;
    }

    public static void setHandler(Handler handler) {
        Util.handler = handler;
    }


    /**
     * 檢查震動
     *
     * @param context
     * @return 裝置是否支援震動
     */
    public static boolean checkVibrator(Context context) {
        myVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        return myVibrator.hasVibrator();
    }


}
