/*
 * Holds the SDK's one-time setup. init records the Application and copies the mode flags and
 * credentials into AppConfig's static fields, and getContext later hands that Application back to
 * other code. Builder collects the same values with chained setters, and its start() runs its own
 * checks before calling init, which checks again. Setup only takes effect in the process whose
 * name equals the package name, and only on the first accepted call. Every accepted or refused
 * attempt is reported through Logger.logDebug rather than thrown.
 */
package com.melnetec.sdk.android.yeahpay;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.melnetec.sdk.android.yeahpay.config.AppConfig;
import com.melnetec.sdk.android.yeahpay.util.DeviceUtil;
import com.melnetec.sdk.android.yeahpay.util.Logger;
import com.melnetec.sdk.android.yeahpay.exception.UPYPException;

/**
 * sdk入口
 */
public final class UPYeahPay {

    public static final String TAG = "UPYeahPay";
    /**
     * Set only by an accepted init. It stays null before that, or if every init call was refused,
     * and in either case getContext throws.
     */
    private static Application app;
    /**
     * Flipped to true on the first accepted init and never reset. Any later init call only logs a
     * warning and leaves AppConfig untouched.
     */
    public static volatile boolean hasInit = false;

    public static Context getContext() {
        if (app == null) {
            // UPYPException must be unchecked, since getContext declares no throws clause; callers
            // get it at runtime when init has not yet succeeded.
            throw new UPYPException("请先在Application中实例化UPYeahPay");
        }
        return app;
    }

    /**
     * release goes to AppConfig.releaseMode and developmode to AppConfig.developMode, which Logger
     * reads to decide whether debug lines print. testMode is always forced to false, and appId and
     * appSecret are stored exactly as given, null included.
     */
    public static void init(Application application, boolean release, boolean developmode, String appId, String appSecret) {
        String msg;
        if (application == null) {
            msg = " Application == null!";

        } else {
            int pid = Process.myPid();
            String mainProcess = DeviceUtil.getProcessName(application, pid);
            // Refuses secondary processes, such as one named package:remote, because their name
            // differs from the package name. A null name, returned when the process list is
            // unavailable or has no entry for this pid, is refused too.
            if (mainProcess == null || !mainProcess.equals("" + application.getPackageName())) {
                msg =" 初始化进程为:" + mainProcess + ",不在主进程中!";
            } else {
                if (hasInit) {
                    msg =" 已经初始化init(),请勿重复操作!";
                } else {
                    hasInit = true;
                    // With developmode false, the thread log just below and every later logDebug
                    // call, including the success message, are silenced.
                    AppConfig.testMode = false;
                    AppConfig.releaseMode = release;
                    AppConfig.developMode = developmode;
                    AppConfig.appId=appId;
                    AppConfig.appSecret=appSecret;
                    app = application;
                    Logger.logDebug(TAG, " run on thread-->" + Thread.currentThread().getName());
                   msg =" ---- sdk init success! ----";
                }
            }
        }
       Logger.logDebug(TAG, msg);
    }

    /**
     * The two mode defaults are read from AppConfig when the Builder is constructed. Without
     * setDebug or setReleaseUrl, whatever values AppConfig held at that moment pass through to
     * init.
     */
    public static class Builder {
        private Application application;
        private boolean DEVELOP_MODE = AppConfig.developMode;
        private boolean IS_RELEASE = AppConfig.releaseMode;
        /**
         * Both credentials start as empty strings, so start() only stops on them when a setter was
         * given null; an empty value is passed on to init.
         */
        private String appId="";
        private String appSecret="";

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setAppId(String appId){
            this.appId=appId;
            return this;
        }
        public Builder setAppSecret(String appSecret){
            this.appSecret=appSecret;
            return this;
        }
        public Builder setDebug(boolean debug){
            this.DEVELOP_MODE=debug;
            return this;
        }
        public Builder setReleaseUrl(boolean release){
            this.IS_RELEASE=release;
            return this;
        }
        /**
         * Repeats init's main-process check before calling it, so a refusal here is logged under
         * the Builder tag and never reaches init. None of the early returns throws.
         */
        public void start(){
            Logger.logDebug(TAG,".Builder-->start()");
            if(application==null){
                Logger.logDebug(TAG,".Builder-->start() Application:不能为空!");
                return;
            }
            if(appId==null){
                Logger.logDebug(TAG,".Builder-->start() appId:不能为空!");
                return;
            }
            if(appSecret==null){
                Logger.logDebug(TAG,".Builder-->start() appSeret:不能为空!");
                return;
            }
            int pid = Process.myPid();
            String mainProcess = DeviceUtil.getProcessName(application, pid);
            if (mainProcess == null || !mainProcess.equals(application.getPackageName())) {
                Logger.logDebug(TAG,".Builder-->start() 初始化进程为:" + mainProcess+" 不在主进程中!");
                return;
            }
            UPYeahPay.init(application,IS_RELEASE,DEVELOP_MODE,appId,appSecret);


        }
    }


}
