package com.almetia.umlink.Common;

import android.graphics.Bitmap;

import org.jcodec.api.android.AndroidSequenceEncoder;

import java.io.File;
import java.io.IOException;

/**
 * Writes bitmaps, in the order given, as the H.264 frames of an MP4 file played at FRAME_RATE
 * frames a second. The file is complete only after finish().
 */
public class SequenceEncoderMp4 {
    public static final int FRAME_RATE = 15;

    private final AndroidSequenceEncoder encoder;

    public SequenceEncoderMp4(File out) throws IOException {
        encoder = AndroidSequenceEncoder.createSequenceEncoder(out, FRAME_RATE);
    }

    public void encodeImage(Bitmap bitmap) throws IOException {
        encoder.encodeImage(bitmap);
    }

    public void finish() throws IOException {
        encoder.finish();
    }
}
