package com.almetia.umlink.Common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.almetia.umlink.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveSD {

    private Context context;


    public SaveSD(Context context) {
        this.context = context;
    }

    /**
     * Saves the bitmap as a PNG named "UMLink" plus the time in yyyy-MM-dd-HH-mm-ss form. Two
     * saves in the same second write to the same file name.
     */
    public void saveBitmapSD(Bitmap picture) {
        try {
            String fileState = Environment.getExternalStorageState();


            // 檢查是否有SD卡
            if (fileState.equals(Environment.MEDIA_REMOVED)) {
                Util.showToast(context, R.string.NoSDCard);
                return;
            }
            // 資料夾路徑
            File mFile = new File(Constants.FILE_PICTRUES_FLODER);
            // 判斷是否存在
            if (!mFile.exists()) {
                // 生成資料夾
                mFile.mkdirs();
            }

            // 命名


            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            Date date = new Date();
            String scanTime = sdf.format(date);


            try (FileOutputStream fileOutputStream = new FileOutputStream(mFile + "/UMLink" + scanTime + ".png")) {
                // PNG is lossless, so the quality value 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            // The progress dialog closes one second after a successful write. On IOException it
            // closes at once and a toast tells the user.
            Util.timeUpCloseProgressDialog(1);
        } catch (IOException e) {
            e.printStackTrace();
            Util.closeProgressDialog();
            Util.showToast(context, R.string.saveError);
        }
    }

}
