package com.almetia.umlink.DataType;

import android.graphics.Bitmap;

/**
 * One saved photo or video in the gallery: its thumbnail and the file's path.
 */
public class Multimedia {

    private Bitmap bitmap;
    private String path;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
