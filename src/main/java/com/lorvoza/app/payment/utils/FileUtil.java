/*
 * Saves a face image's Base64 text to one private app file and reads it back as UTF-8. Each save
 * replaces the whole previous content.
 */
package com.lorvoza.app.payment.utils;

import android.content.Context;

import com.lorvoza.app.payment.base.AppApplication;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 人脸图片（Base64 文本）存于应用私有文件
 */
public class FileUtil {

    private static final String FACE_FILE = "face_str";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * A null string is ignored and the previous file stays. Write failures are only logged, and
     * LogUtils prints them only in debug builds.
     */
    public static void savaFaceStr(String faceStr) {
        if (faceStr == null) {
            return;
        }
        try (FileOutputStream out = AppApplication.getContext().openFileOutput(FACE_FILE, Context.MODE_PRIVATE)) {
            out.write(faceStr.getBytes(UTF_8));
        } catch (IOException e) {
            LogUtils.e("FileUtil", e.toString());
        }
    }

    /**
     * 读取保存的人脸文本，没有时返回 null
     */
    public static String readFaceStr() {
        // A missing file raises FileNotFoundException, a subclass of IOException, so the catch
        // turns it into null.
        try (FileInputStream in = AppApplication.getContext().openFileInput(FACE_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
