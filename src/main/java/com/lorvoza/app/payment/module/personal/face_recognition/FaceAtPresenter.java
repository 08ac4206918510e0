/*
 * Presenter for the face screen that fetches, enrolls and updates the user's face image through
 * the shared DataManager. Each call shows the view's progress dialog, runs the request on the io
 * scheduler, delivers results on the main thread and is bound to the activity lifecycle until
 * DESTROY. A status of 200 counts as success, and any other status shows the server message as a
 * toast. getFaceInfo decodes the returned face into the view's image view. inputFaceInfo and
 * editFaceInfo differ only in the DataManager call; on success they mark the cached user as
 * face-enrolled, open FinishShowActivity and finish this screen.
 */
package com.lorvoza.app.payment.module.personal.face_recognition;

import android.content.Intent;
import android.graphics.Bitmap;

import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.personal.FinishShowActivity;
import com.lorvoza.app.payment.module.personal.face_recognition.response.FaceInfoResponse;
import com.lorvoza.app.payment.module.personal.face_recognition.response.FaceResponse;
import com.lorvoza.app.payment.utils.CommonUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 面孔Presenter
 */
public class FaceAtPresenter extends BasePresenter<IFaceAtView> {
    /**
     * Singleton fetched once in the constructor; every request in this presenter goes through it.
     */
    private DataManager dataManager;

    public FaceAtPresenter (LifecycleProvider<ActivityEvent> provider, FaceRecognitionActivity context) {
        super(provider, context);

        dataManager = DataManager.getInstance ();
    }

    /**
     * 获取面孔图片
     */
    public void getFaceInfo () {

        getView ().showProgressDialog ();

        // The lifecycle binding ends the subscription at DESTROY, so callbacks that touch
        // getView() or mContext do not run after the activity is gone.
        dataManager.getFaceInfo ().subscribeOn (Schedulers.io ()).observeOn (AndroidSchedulers.mainThread ())
                .compose (getProvider ().<FaceInfoResponse>bindUntilEvent (ActivityEvent.DESTROY))
                .subscribe (new DefaultObserver<FaceInfoResponse> () {
                    @Override
                    public void onNext (@NonNull FaceInfoResponse faceInfoResponse) {
                        if (faceInfoResponse.getStatus () == 200) {
                            // The raw base64 face is given a data-URI prefix before decoding; for
                            // a face string "abc" the helper receives "data:image/jpg;base64,abc".
                            String data = "data:image/jpg;base64,";
                            data += faceInfoResponse.getData ().getFace ();
                            Bitmap bitmap = CommonUtils.stringToBitmap (data);
                            getView ().getFaceImageView ().setImageBitmap (bitmap);

                        } else {
                            // A non-200 status leaves the image unchanged, and the progress dialog
                            // is still hidden later by onComplete.
                            ToastUtils.show (mContext, faceInfoResponse.getMessage (), 1000);
                        }
                    }

                    @Override
                    public void onError (@NonNull Throwable e) {
                        // In Rx, onError and onComplete are mutually exclusive, so each path must
                        // hide the dialog itself or it would stay on screen after a failure.
                        getView ().showError (e.getMessage ());
                        getView ().hideProgressDialog ();
                    }

                    @Override
                    public void onComplete () {
                        getView ().hideProgressDialog ();
                    }
                });
    }

    /**
     * 录入面孔信息
     */
    public void inputFaceInfo (String faceInfo) {

        getView ().showProgressDialog ();

        dataManager.inputFaceInfo (faceInfo).subscribeOn (Schedulers.io ()).observeOn (AndroidSchedulers.mainThread ())
                .compose (getProvider ().<FaceResponse>bindUntilEvent (ActivityEvent.DESTROY))
                .subscribe (new DefaultObserver<FaceResponse> () {
                    @Override
                    public void onNext (@NonNull FaceResponse faceResponse) {
                        if (faceResponse.getStatus () == 200) {
                            // The cached user under key "user" is read, updated and written back,
                            // so the face flag is stored before this activity finishes; a fresh
                            // UserInfo is passed as the fallback argument.
                            UserInfo userInfo = (UserInfo) SpOpe.querySp ("user", new UserInfo ());
                            userInfo.setFaceFlag (true);
                            SpOpe.saveToSp ("user", userInfo);

                            Intent intent = new Intent (mContext, FinishShowActivity.class);
                            // The "from" extra is set to "face" so FinishShowActivity receives the
                            // name of the flow that just completed.
                            intent.putExtra ("from", "face");
                            mContext.startActivity (intent);
                            // Finishing removes this screen from the back stack, so returning from
                            // the finish page does not reopen face capture.
                            mContext.finish ();

                        } else {
                            ToastUtils.show (mContext, faceResponse.getMessage (), 1000);
                        }
                    }

                    @Override
                    public void onError (@NonNull Throwable e) {
                        getView ().showError (e.getMessage ());
                        getView ().hideProgressDialog ();
                    }

                    @Override
                    public void onComplete () {
                        getView ().hideProgressDialog ();
                    }
                });
    }

    /**
     * 修改面孔信息
     */
    public void editFaceInfo (String faceInfo) {
        getView ().showProgressDialog ();

        // Same success and failure handling as inputFaceInfo; only the DataManager call differs.
        dataManager.editFaceInfo (faceInfo).subscribeOn (Schedulers.io ()).observeOn (AndroidSchedulers.mainThread ())
                .compose (getProvider ().<FaceResponse>bindUntilEvent (ActivityEvent.DESTROY))
                .subscribe (new DefaultObserver<FaceResponse> () {
                    @Override
                    public void onNext (@NonNull FaceResponse faceResponse) {
                        if (faceResponse.getStatus () == 200) {
                            UserInfo userInfo = (UserInfo) SpOpe.querySp ("user", new UserInfo ());
                            userInfo.setFaceFlag (true);
                            SpOpe.saveToSp ("user", userInfo);

                            Intent intent = new Intent (mContext, FinishShowActivity.class);
                            intent.putExtra ("from", "face");
                            mContext.startActivity (intent);
                            mContext.finish ();

                        } else {
                            ToastUtils.show (mContext, faceResponse.getMessage (), 1000);
                        }
                    }

                    @Override
                    public void onError (@NonNull Throwable e) {
                        getView ().showError (e.getMessage ());
                        getView ().hideProgressDialog ();
                    }

                    @Override
                    public void onComplete () {
                        getView ().hideProgressDialog ();
                    }
                });
    }
}
