// Stand-in for SenseTime's MotionLivenessActivity (camera and liveness device): there is no camera
// or liveness check here; it writes a plain grey frame as RESULT_PATH + "0.jpg", answers RESULT_OK
// and finishes. -Dliveness.result=<code> makes it answer that result code instead (e.g. 0 cancelled,
// 4 licence not found), writing no frame.
package com.sensetime.liveness.motion;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MotionLivenessActivity extends Activity {

    /** The folder of the captured face images, ending with a separator. */
    public static final String RESULT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sensetime/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int result = Integer.getInteger("liveness.result", RESULT_OK);
        if (result != RESULT_OK) {
            setResult(result);
            finish();
            return;
        }
        File dir = new File(RESULT_PATH);
        dir.mkdirs();
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "0.jpg"))) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
