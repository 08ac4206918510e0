/*
 * Crop screen for a picked image. The image Uri arrives as the intent's data, and the "type" extra
 * (default 1) picks which of two ClipViewLayout views shows and clips it. On OK the clipped bitmap
 * is written as a JPEG into the app cache directory, and its file Uri is returned to the caller
 * with RESULT_OK. Back and cancel finish without setting a result.
 */
package com.lorvoza.app.payment.module.personal.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.widget.clip.ClipViewLayout;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class ClipImageActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ClipImageActivity";
    @BindView(R.id.clipViewLayout1)
    ClipViewLayout clipViewLayout1;
    @BindView(R.id.clipViewLayout2)
    ClipViewLayout clipViewLayout2;
    @BindView(R.id.btn_cancel) TextView btnCancel;
    @BindView(R.id.btn_ok) TextView btnOk;

    /**
     * A value of 1 selects clipViewLayout1, and any other value selects clipViewLayout2, both here
     * and in generateUriAndReturn.
     */
    private int type;

    @Override
    protected int initLayout() {
        return R.layout.activity_clip_image;
    }

    @Override
    public void init() {
        super.init();
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("移动和缩放");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setImageSrc runs on every resume with the same intent data. The unused layout is set to
        // GONE so it neither draws nor takes touches.
        if(type == 1) {
            clipViewLayout1.setVisibility(View.VISIBLE);
            clipViewLayout2.setVisibility(View.GONE);
            clipViewLayout1.setImageSrc(getIntent().getData());
        } else {
            clipViewLayout2.setVisibility(View.VISIBLE);
            clipViewLayout1.setVisibility(View.GONE);
            clipViewLayout2.setImageSrc(getIntent().getData());
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @OnClick({R.id.btn_cancel,R.id.btn_ok,R.id.back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ok:
                generateUriAndReturn();
                break;
            default:
                break;
        }
    }

    private void generateUriAndReturn() {
        // Get bitmap
        Bitmap zoomedCropBitmap;
        if (type == 1){
            zoomedCropBitmap = clipViewLayout1.clip();
        }else {
            zoomedCropBitmap = clipViewLayout2.clip();
        }

        // A null clip is logged and the screen stays open with no result.
        if (null == zoomedCropBitmap) {
            Log.e("android", "zoomedCropBitmap == null");
            return;
        }

        // Build output Uri
        Uri mSaveUri = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
        // The millisecond timestamp in the file name keeps repeated crops from overwriting each
        // other, and no earlier file is removed here.
        if (null != mSaveUri) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(mSaveUri);
                if (null != outputStream) {
                    // JPEG quality 90 on the 0 to 100 scale.
                    zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException ex) {
                // A write failure is logged, and as with no bitmap the screen stays open with no
                // result.
                Log.e("android", "Cannot open file: " + mSaveUri, ex);
                return;
            } finally {
                try {
                    if(null != outputStream) {
                        outputStream.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached only when writing did not throw; the caller receives the file Uri as the
            // result data.
            Intent intent = new Intent();
            intent.setData(mSaveUri);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
