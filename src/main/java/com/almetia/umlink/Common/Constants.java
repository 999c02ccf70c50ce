/*
 * Folder paths for saved files: an UMLink folder at the root of external storage, with pictures
 * and video subfolders inside it. They are built once, when the interface is first initialised.
 */
package com.almetia.umlink.Common;

import android.os.Environment;

import java.io.File;

public interface Constants {

    static final String FILE_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "UMLink";
    static final String FILE_PICTRUES_FLODER = FILE_FOLDER + File.separator + "pictures";
    static final String FILE_VIDEO_FLODER = FILE_FOLDER + File.separator + "video";
}
