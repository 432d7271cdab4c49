/*
 * Reads a whole file into memory and encodes it as base64 text.
 */
package com.cn.cs.common.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * The file's bytes as base64 without line breaks (no "data:" prefix); "" if it cannot be read.
     */
    public static String imageToBase64(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return "";
        }
        try (InputStream in = new FileInputStream(filePath);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // Reads in 8 KB chunks. read returns the count actually filled, so only those bytes
            // are written.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // NO_WRAP leaves out the line breaks that the default flag inserts every 76
            // characters.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // A missing file or a read error gives "", the same result as an empty path or an
            // empty file, so callers cannot tell these cases apart.
            return "";
        }
    }
}
