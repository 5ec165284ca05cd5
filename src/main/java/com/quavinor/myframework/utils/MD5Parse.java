/*
 * Computes a file's MD5 checksum by streaming its bytes through a MessageDigest in 8 KB chunks,
 * then writing the 16-byte digest out as hex text.
 */
package com.quavinor.myframework.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 checksums of files.
 */
public class MD5Parse {

    private MD5Parse() {
    }

    /**
     * @return the file's MD5 as 32 lower-case hex digits, or null if it cannot be read
     */
    public static String md5sum(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                // Only the bytes read in this pass are fed in, so a short last chunk adds no old
                // buffer bytes.
                digest.update(buffer, 0, length);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // The & 0xff turns the signed byte into 0 to 255 and %02x pads it, so byte 10
                // becomes "0a" and each byte gives two digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
