/*
 * Reads an asset into a string by copying it through a byte buffer, then decoding all the bytes as
 * UTF-8 at the end.
 */
package com.minolor.onenote.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {

    /**
     * Reads a whole asset as UTF-8 text. Returns "" if it cannot be read.
     */
    public static String getStringFromAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Decoding only after every byte is collected keeps intact a multibyte character that
            // is split across two 4096-byte reads.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        } finally {
            // in is null when open itself failed. A failing close is ignored, so it cannot replace
            // the text already returned.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
