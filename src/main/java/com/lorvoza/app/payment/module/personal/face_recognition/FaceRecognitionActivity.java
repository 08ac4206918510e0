/*
 * Runs the face-recognition flow. On start it either fetches the user's stored face record from
 * the server or goes straight to the start page. After the liveness capture activity returns, it
 * shows a start or result page. Each page change goes through switchFragment, which swaps the
 * title, top and bottom fragments and passes state codes as Intent extras copied into fragment
 * arguments. The presenter receives the captured image through confirmFaceInfo, and downLoadFile
 * fetches a new licence file.
 */
package com.lorvoza.app.payment.module.personal.face_recognition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.ResponseBase;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.base.net.RetrofitHelper;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.personal.face_recognition.fragment.BottomButtonFragment;
import com.lorvoza.app.payment.module.personal.face_recognition.fragment.ResultFragment;
import com.lorvoza.app.payment.module.personal.face_recognition.fragment.StartPageFragment;
import com.lorvoza.app.payment.module.personal.face_recognition.fragment.TitleFragment;
import com.lorvoza.app.payment.module.personal.face_recognition.response.FaceInfoResponse;
import com.lorvoza.app.payment.utils.FileUtil;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.sensetime.liveness.motion.MotionLivenessActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class FaceRecognitionActivity extends BaseActivity<IFaceAtView, FaceAtPresenter> implements IFaceAtView, View.OnClickListener, BottomButtonFragment.CallBackListener, StartPageFragment.CallBackListener {

    @BindView(R.id.face)
    ImageView face;
    private String from;
    /**
     * Values this class stores under EXTRA_RESULT_CODE_EXIST are 100 when the server returned a
     * face record, 200 when it returned none, and -1 after the liveness activity comes back.
     * EXTRA_RESULT_CODE carries that activity's result code, and only on the non-OK path.
     */
    public  static final String EXTRA_RESULT_CODE_EXIST = "extra_result_code_exist";
    public  static final String EXTRA_RESULT_CODE = "extra_result_code";
    /**
     * Page selectors for switchFragment. STATE_START puts StartPageFragment in the top container
     * and STATE_RESULT puts ResultFragment there; the same value also goes to the bottom fragment
     * under BottomButtonFragment.EXTRA_STATE.
     */
    public static final int   STATE_START=0;
    public static final int   STATE_RESULT=1;

    private Context mContext;

    /**
     * The top and bottom fragments are created once and reused, so arguments merged into them
     * accumulate across switches; the title fragment is created new on every switch.
     */
    private StartPageFragment  mStartPageFragment  = null;
    private BottomButtonFragment mBottomButtonFragment = null;
    private ResultFragment     mResultFragment     = null;
    /**
     * Holds the face id from the last server reply. switchFragment writes it into every Intent
     * passed to the bottom fragment, overriding any "faceId" the caller set.
     */
    public String  faceId ="";

    @Override
    public void init() {
        super.init();
        if(getIntent() != null) {
            from = getIntent().getStringExtra("from");
        }
    }

    /**
     * The empty body means BaseActivity's setStatusBar work is skipped here; the bar is set
     * through initStatusBar in initImmersionBar instead.
     */
    @Override
    protected void setStatusBar() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("人脸识别");
        mContext = this;
    }

    @Override
    public void initData() {
        super.initData();

        // Only "personal" loads the face record; any other value shows the start page. An empty
        // value switches in no fragment, so the title, top and bottom containers stay empty.
        if(!TextUtils.isEmpty(from)) {
            if(from.equals("personal")) {
                getFaceImageInfo();
            }else {
                // getIntent returns this activity's own launch Intent, so extras added here stay
                // in it for later getIntent calls.
                Intent intent=getIntent();
                intent.putExtra(EXTRA_RESULT_CODE_EXIST,200);
                intent.putExtra("faceId", "");
                switchFragment(STATE_START,intent);
            }
        }

    }

    private void getFaceImageInfo() {
        // Without a network the method only shows a toast and returns, so no fragment is switched
        // in and the containers stay empty.
        if(!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }

        DataManager.getInstance()
                .getFaceInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<FaceInfoResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<FaceInfoResponse>() {
                    @Override
                    public void onNext(@NonNull FaceInfoResponse response) {
                        // There are three outcomes. Status 200 with data goes to the result page
                        // with code 100, and status 200 without data goes to the start page with
                        // code 200. Any other status only shows the server message and leaves the
                        // current page in place.
                        if(response.getStatus() == 200) {
                            Intent intent=getIntent();
                            if(response.getData() != null) {
                                faceId = response.getData().getFaceId();
                                UserInfo userInfo = (UserInfo) SpOpe.querySp("user", new UserInfo());
                                userInfo.setFaceFlag(true);
                                SpOpe.saveToSp("user",userInfo);
                                intent.putExtra(EXTRA_RESULT_CODE_EXIST,100);

                                FileUtil.savaFaceStr(response.getData().getFace());
                                intent.putExtra("faceId", faceId);
                                switchFragment(STATE_RESULT,intent);
                            }else {
                                intent.putExtra(EXTRA_RESULT_CODE_EXIST,200);
                                intent.putExtra("faceId", "");
                                switchFragment(STATE_START,intent);
                            }

                        }else {

                            ToastUtils.show(mContext, response.getMessage(), 1000);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showError(e.getMessage());
                        hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                    }
                });
    }

    @Override
    protected FaceAtPresenter createPresenter() {
        return new FaceAtPresenter(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         // This handles every result, whatever its requestCode. A non-OK result returns to the
         // start page with the code under EXTRA_RESULT_CODE, while RESULT_OK shows the result
         // page. Both paths set EXTRA_RESULT_CODE_EXIST to -1, using a fresh Intent when data is
         // null.
         if(resultCode != RESULT_OK){
             if(data == null){
                 data = new Intent();
             }
             data.putExtra(EXTRA_RESULT_CODE_EXIST, -1);
             data.putExtra(EXTRA_RESULT_CODE,resultCode);
            switchFragment(STATE_START,data);
         }else{
             if(data == null){
                 data = new Intent();
             }
             data.putExtra(EXTRA_RESULT_CODE_EXIST, -1);
            switchFragment(STATE_RESULT,data);
         }
    }

    private void switchFragment(int state,Intent intent) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TitleFragment mTitleFragment = new TitleFragment();
        transaction.replace(R.id.layout_title, mTitleFragment);

        switch (state) {
            case STATE_START:
                if (mStartPageFragment == null) {
                    mStartPageFragment = new StartPageFragment();
                }
                setFragmentArguments(mStartPageFragment, intent);
                transaction.replace(R.id.layout_top, mStartPageFragment);
                break;
            case STATE_RESULT:
                if (mResultFragment == null) {
                    mResultFragment = new ResultFragment();
                }
                setFragmentArguments(mResultFragment, intent);
                transaction.replace(R.id.layout_top, mResultFragment);
                break;
        }
        if (mBottomButtonFragment == null) {
            mBottomButtonFragment = new BottomButtonFragment();
        }
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtra(BottomButtonFragment.EXTRA_STATE, state);
        // Example: on the non-"personal" path, initData puts "" under "faceId", and this line
        // writes over it with the field faceId, which is still "" at that point.
        intent.putExtra("faceId",faceId);
        setFragmentArguments(mBottomButtonFragment, intent);
        transaction.replace(R.id.layout_bottom, mBottomButtonFragment);
        // commitAllowingStateLoss lets the commit run after onSaveInstanceState, for instance when
        // a network reply arrives while the activity is stopped. The cost is that the change may
        // be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    private void setFragmentArguments(Fragment fragment, Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        if (fragment == null) {
            return;
        }
        // Extras are merged only into an existing arguments Bundle. A fragment whose arguments are
        // null receives none of them, because setArguments is never called here.
        if (fragment.getArguments() == null) {
            return;
        }
        fragment.getArguments().putAll(extras);
    }

    @Override
    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 把采集到的人脸图片交给 presenter 录入或修改。
     */
    @Override
    public void confirmFaceInfo(boolean isEdit) {
        File f = new File(MotionLivenessActivity.RESULT_PATH);
        if(f.exists()) {
            String[] fileNames = f.list();
            if (fileNames == null) {
                return;
            }
            List<String> jpgList = new ArrayList<>();
            for (String name : fileNames) {
                String suffix;
                int dot = name.lastIndexOf('.');
                if ((dot > 0)) { // 检查扩展名
                    suffix = name.substring(dot + 1);
                    if (suffix.equals("jpg")) {
                        jpgList.add(name);
                    }
                }
            }
            // The presenter receives 0.jpg in the liveness result directory, and isEdit chooses
            // between editing the face record and entering a new one.
            String filePath = f+ "/" + "0.jpg";
            if(isEdit){
                mPresenter.editFaceInfo(filePath);
            }else{
                mPresenter.inputFaceInfo(filePath);
            }
        }
    }

    /**
     * 授权文件失效时（StartPageFragment）下载新的授权文件，保存为应用私有文件；服务器以 JSON 答复时
     * 是拒绝，显示其 message。
     */
    @Override
    public void downLoadFile() {
        // fromCallable runs the blocking execute call on the io scheduler and delivers
        // saveLicense's string on the main thread.
        Observable.fromCallable(() -> saveLicense(RetrofitHelper.getInstance().getRetrofitService().downloadLargeFile().execute()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(@NonNull String refusal) {
                        // An empty string means the licence was saved, so only a non-empty server
                        // message is shown.
                        if (!TextUtils.isEmpty(refusal)) {
                            showError(refusal);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached on an unsuccessful HTTP status, a missing body or a write
                        // failure. Because RxJava 2 rejects a null value from the callable, a JSON
                        // reply without a message also ends here.
                        showError(UIUtils.getString(R.string.txt_license_download_failed));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Saves the downloaded licence; returns the server's refusal message, or "" once saved. */
    private String saveLicense(Response<ResponseBody> response) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new IOException(response.message());
        }
        MediaType type = body.contentType();
        // Example: a Content-Type of "application/json; charset=utf-8" has subtype "json", so the
        // body is parsed as a ResponseBase and its message is returned instead of being written to
        // the licence file.
        if (type != null && "json".equals(type.subtype())) {
            return new Gson().fromJson(body.charStream(), ResponseBase.class).getMessage();
        }
        // FileOutputStream truncates any existing licence file. try-with-resources closes the
        // stream even when the write throws, so the IOException still reaches onError.
        try (OutputStream out = new FileOutputStream(new File(getFilesDir(), "SenseID_Liveness_Interactive.lic"))) {
            out.write(body.bytes());
        }
        return "";
    }

    @Override
    public void showProgressDialog() {
        showWaitingDialog("", true);
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg, 1000);
    }

    @Override
    public ImageView getFaceImageView() {
        return face;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_face_recognition;
    }
}
