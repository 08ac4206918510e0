/*
 * A process-wide entry point for the SDK. init builds one instance, which sets up the HTTP helper,
 * the face-request client and the scan-code display, and then posts the SDK version to the
 * portal's token check in the background. The start methods read the resulting flag. Each one
 * either opens the main, face-detect or scan screen (after runtime camera and storage permission
 * on API 23+) or shows an upgrade toast on the main thread. Static fields hold the face frames
 * captured during detection and the payment callback. A name-keyed activity map lets closeSDK
 * finish each registered screen. getInstance returns null until init has run.
 */
package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pingan.ai.face.entity.PaFaceDetectFrame;
import com.pingan.ai.request.biap.Biap;
import com.pingan.ai.request.biap.bean.CheckPhotoBean;
import com.pingan.ai.request.biap.net.LogUtils;
import com.pingan.ai.request.biap.net.OkHttpUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import hc.mhis.paic.com.essclibrary.activity.ESSCFaceDetectActivity;
import hc.mhis.paic.com.essclibrary.activity.ESSCMainActivity;
import hc.mhis.paic.com.essclibrary.activity.ESSCScanCodeActivity;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;
import hc.mhis.paic.com.essclibrary.listener.PayCallBack;
import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;
import hc.mhis.paic.com.essclibrary.scancode.activity.ZXingLibrary;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * sdk 管理类
 */

public class EsscSDK {

    /**
     * Set once by init and never replaced, so every caller shares the first Application and
     * baseUrl.
     */
    private static EsscSDK instance;
    /**
     * An application context, so toasts can be shown from code that has no activity at hand.
     */
    private Application application;
    //titleColor
    public   String mTitleColor= "#666F78";
    //text color
    public   String mTextColor = "#ffffffff";
    //SDK 版本校验是否通过
    private  boolean mVersionFlag = true;
    /**
     * Static, so a callback set through any instance reaches pullCashierDesk. While it is null,
     * pullCashierDesk does nothing.
     */
    private static PayCallBack mPayCallBack ;
    //正脸信息
    private  static PaFaceDetectFrame faceInfo;
    //眼睛特征
    private  static PaFaceDetectFrame eyeFaceInfo;
    //整体图片特征
    private  static PaFaceDetectFrame headFaceInfo;
    //嘴部特征
    private  static PaFaceDetectFrame mouthFaceInfo;
    //左转头为特征
    private  static PaFaceDetectFrame leftHeadFaceInfo;
    //右转头为特征
    private  static PaFaceDetectFrame rightHeadFaceInfo;

    /**
     * Sent as _sdk_version in the check request that the constructor fires.
     */
    private  String mVersionCode = "1.0.2";

    /**
     * Keyed by activity name, so a second registration under the same name replaces the first.
     * destoryActivity finishes entries but leaves them in the map.
     */
    private   static Map<String ,Activity> destoryMap = new HashMap<>();

    public static EsscSDK getInstance() {
        return instance;
    }

    /**
     * Content type of the version-check request body.
     */
    private  static final MediaType   JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * 为外部提供一个初始化方法
     * @param baseUrl
     */
    public static synchronized void init(Application application, String baseUrl) {
        if (instance == null) {
            synchronized (EsscSDK.class) {
                if (instance == null) {
                    instance = new EsscSDK(application , baseUrl);
                }
            }
        }
    }

    /**
     * 构造函数
     * @param application
     * @param baseUrl
     */
    private EsscSDK(Application application, String baseUrl) {
        this.application = application;
        // Must come before checkVersionCode, which takes its client from OkHttpUtils.getInstance
        // at the end of this constructor.
        OkHttpUtils.init(application);
        // The same Biap singleton later supplies the pay URL that pullCashierDesk builds on.
        Biap.getInstance().setConfig(baseUrl);
        ZXingLibrary.initDisplayOpinion(application);
        // Returns at once. The constructor finishes before mVersionFlag reflects the server
        // answer.
        checkVersionCode(baseUrl , mVersionCode);
    }


    /**
     * Each of these setters overwrites the previous frame of its kind. The state is static, so all
     * callers see the latest frame until it is replaced.
     */
    public static void setAceFaceInfo(PaFaceDetectFrame info){
        faceInfo = info;
    }

    public static PaFaceDetectFrame getAceFaceInfo(){
        return faceInfo;
    }

    public static void setAceEyeFaceInfo(PaFaceDetectFrame info){
        eyeFaceInfo = info;
    }

    public static PaFaceDetectFrame getAceEyeFaceInfo(){
        return eyeFaceInfo;
    }

    public static void setAceHeadFaceInfo(PaFaceDetectFrame info){
        headFaceInfo = info;
    }

    public static PaFaceDetectFrame getHeadAceFaceInfo(){
        return headFaceInfo;
    }

    public static void setAceMouthFaceInfo(PaFaceDetectFrame info){
        mouthFaceInfo = info;
    }

    public static PaFaceDetectFrame getMouthAceFaceInfo(){
        return mouthFaceInfo;
    }

    public static void setAceLeftHeadInfo(PaFaceDetectFrame info){
        leftHeadFaceInfo = info;
    }

    public static PaFaceDetectFrame getAceLeftHeadInfo(){
        return leftHeadFaceInfo;
    }

    public static void setAceRightHeadInfo(PaFaceDetectFrame info){
        rightHeadFaceInfo = info;
    }

    public static PaFaceDetectFrame getAceRightHeadInfo(){
        return rightHeadFaceInfo;
    }



    /**
     * Opens the main screen only while the version flag is true. Otherwise it shows the upgrade
     * toast and never calls esscCallBack.
     */
    public void startSdk(Context context, String siid, ESSCCallBack esscCallBack) {
        if (mVersionFlag){
            ESSCMainActivity.start(context, siid, esscCallBack);
        }else {
            if (isMainThread()) {
                showShortToast("请升级SDK");
            }else {
                // A worker thread has no looper to show a Toast on, so the main thread shows it and
                // this call returns.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast("请升级SDK");
                    }
                });
            }
        }
    }

    /**
     * Uses the same version gate as startSdk. It asks for the camera and storage groups before
     * face detection, and hands the bean and listener on to ESSCFaceDetectActivity.
     */
    public void startPaFace(Activity activity, CheckPhotoBean bean, PingAnFaceLitener litener){
        if (mVersionFlag){
            requestPer(activity, bean , litener,
                    Permission.Group.CAMERA,
                    Permission.Group.STORAGE
            );
        }else {
            if (isMainThread()) {
                showShortToast("请升级SDK");
            }else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast("请升级SDK");
                    }
                });
            }
        }
    }

    /**
     * Uses the same gate. It requests camera and storage before opening the scan screen.
     */
    public void startScanCode(Activity activity){
        if (mVersionFlag){
            requestScanPer(activity, Permission.Group.CAMERA , Permission.Group.STORAGE);
        }else {
            if (isMainThread()) {
                showShortToast("请升级SDK");
            }else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast("请升级SDK");
                    }
                });
            }
        }
    }

    /**
     * 请求权限
     *
     * @param context
     * @param permissions 具体权限
     */
    private void requestPer(final Activity context, final CheckPhotoBean checkPhotoBean , final PingAnFaceLitener pingAnFaceLitener, String[]... permissions) {
        // Below API 23, permissions are granted at install time, so the face screen opens directly
        // with no runtime prompt.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            ESSCFaceDetectActivity.toNextActivity(context, checkPhotoBean , pingAnFaceLitener);
            return;
        }

        // On denial nothing is launched and the listener is not called. Only a toast asking for
        // the permission tells the user.
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ESSCFaceDetectActivity.toNextActivity(context, checkPhotoBean , pingAnFaceLitener);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        showShortToast("请先赋予权限");

                    }
                })
                .start();
    }

    /**
     * Works like requestPer but for the scan screen, with no listener to forward.
     */
    private void requestScanPer(final Activity context, String[]... permissions) {
        if (Build.VERSION.SDK_INT < 23) {
            ESSCScanCodeActivity.toScanActivity(context);
            return;
        }

        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ESSCScanCodeActivity.toScanActivity(context);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        showShortToast("请先赋予权限");

                    }
                })
                .start();
    }

    /**
     * Toast needs a thread with a looper. This is why the start methods post it to the main looper
     * when called from a worker thread.
     */
    public void showShortToast(String tip) {
        Toast.makeText(application, tip, Toast.LENGTH_SHORT).show();
    }


    /**
     * Colours are plain strings such as the default #666F78. Nothing here parses or checks them.
     */
    public void setTitleColor(String titleColor){
        this.mTitleColor = titleColor;
    }

    public String getTitleColor(){
        return mTitleColor;
    }

    public void setTextColor(String textColor){
        this.mTextColor = textColor;
    }

    public String getTextColor(){
        return mTextColor;
    }

    /**
     * 关闭所有界面
     */
    public void closeSDK(){
        // Finishes every activity that has been registered through addDestoryActivity.
        destoryActivity();
    }

    /**
     * A later registration with the same activityName replaces the earlier one.
     */
    public static void addDestoryActivity(AppCompatActivity activity,String activityName){
        destoryMap.put(activityName ,activity);
    }

    public  void destoryActivity() {
        Set<String> names = destoryMap.keySet();
        // Only a shortcut, since an empty key set would skip the loop anyway.
        if (names.size() > 0){
            for (String name : names){
                // Entries stay in the map after this call, so a later call calls finish again on
                // activities already finishing.
                destoryMap.get(name).finish();
            }
        }
    }

    /**
     * Builds the JSON body {"_sdk_version": versionCode}, for example {"_sdk_version":"1.0.2"},
     * and posts it to baseUrl followed by /portal/token/check.
     */
    private void checkVersionCode(String baseUrl ,String versionCode){
        Map<String ,Object> map = new HashMap<>();
        map.put("_sdk_version" , versionCode);
        RequestBody requestBody = RequestBody.create(JSON,JSONObject.toJSONString(map));
        Request request = new Request.Builder()
                .url(baseUrl+"/portal/token/check")
                .post(requestBody)
                .build();
        // enqueue runs the callbacks on an OkHttp worker thread, so mVersionFlag is written off
        // the main thread.
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the flag keeps its initial true value, so the SDK stays
                // usable when the check cannot reach the server.
                LogUtils.e("versionCode", "错误信息：" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    Map   res = JSONObject.parseObject(response.body().string() , Map.class);
                    String code = (String) res.get("msgCode");
                    LogUtils.e("versionCode", "响应：" + (String) res.get("msg") +":"+ code);
                    // Only the exact msgCode 000000 keeps the start methods open, and any other
                    // string blocks them. If msgCode is missing, code is null and equals throws,
                    // which lands in the catch below.
                    if (code.equals("000000")){
                        mVersionFlag = true;
                    }else{
                        mVersionFlag = false;
                    }
                } catch (Exception e) {
                    // Any parse error, missing body, non-string msgCode or null code counts as a
                    // pass, so a malformed response does not block the SDK.
                    mVersionFlag = true;
                }
            }
        });
    }

    public boolean isMainThread() {
        // Compares the main looper's thread with the caller's thread, so only the app's main
        // thread gives true.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Appends result after a question mark as given, without encoding. For example, result a=1&b=2
     * yields payUrl?a=1&b=2, which is passed to onpulldesk.
     */
    public void pullCashierDesk(String result) {
        if(mPayCallBack != null){
            String pulldesk =  Biap.getInstance().getPayUrl();
            pulldesk += "?" + result;
            mPayCallBack.onpulldesk(pulldesk);
        }

    }

    public void setmPayCallBack(PayCallBack mPayCallBack) {
        // Writes the static field, so it replaces any earlier callback for every instance.
        EsscSDK.mPayCallBack = mPayCallBack;
    }
}
