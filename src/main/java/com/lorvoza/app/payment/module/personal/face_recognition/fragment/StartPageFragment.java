/*
 * Start page fragment that turns the liveness result code from its arguments into an error
 * message, checked on each resume. License-related codes hide the message and ask the host
 * activity, which must implement CallBackListener, to download a file instead. Codes with no
 * mapping, including the -1 default, hide the message view.
 */
package com.lorvoza.app.payment.module.personal.face_recognition.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.module.personal.face_recognition.FaceRecognitionActivity;

/**
 * 第一个界面，用于获取从结果界面返回时的错误码信息数据，显示提示文字
 */
public class StartPageFragment extends AbstractBaseFragment {

    private TextView mErrorMessageView = null;
    CallBackListener callBackListener;
    public interface CallBackListener {
        void  downLoadFile();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_page, container, false);
        // A host activity that does not implement CallBackListener makes this cast throw.
        callBackListener = (CallBackListener) getActivity();
        mErrorMessageView = view.findViewById(R.id.txt_error);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != getArguments()) {
            // -1 is used when the key is missing, which leads to the hidden-message branch.
            showErrorMessage(getArguments().getInt(FaceRecognitionActivity.EXTRA_RESULT_CODE, -1));
        }
    }

    private void showErrorMessage(int resultCode) {
        // -1 means no mapping; resource ids are non-negative, so idRes > -1 means a message was
        // found.
        int idRes = -1;
        switch (resultCode) {
            // Example: 9 maps to the timeout text and shows it, while 1 or 13 have no case, leave
            // idRes at -1 and hide the view.
            case 0:
                idRes = R.string.txt_error_canceled;
                break;
            case 2:
                idRes = R.string.txt_error_permission;
                break;
            case 3:
                idRes = R.string.txt_error_camera;
                break;
            case 4:
                idRes = R.string.txt_error_license_not_found;
                break;
            case 5:
                idRes = R.string.txt_error_state;
                break;
            case 6:
                idRes = R.string.txt_error_license_expire;
                break;
            case 7:
                idRes = R.string.txt_error_license_package_name;
                break;
            case 8:
            // Codes 8, 17 and 18 share one generic license message and therefore also take the
            // download path.
            case 17:
            case 18:
                idRes = R.string.txt_error_license;
                break;
            case 9:
                idRes = R.string.txt_error_timeout;
                break;
            case 10:
                idRes = R.string.txt_error_model;
                break;
            case 11:
                idRes = R.string.txt_error_model_not_found;
                break;
            case 12:
                idRes = R.string.error_api_key_secret;
                break;
            case 14:
                idRes = R.string.error_server;
                break;
            case 15:
                idRes = R.string.txt_error_action_fail;
                break;
            case 16:
                idRes = R.string.txt_error_action_over;
                break;
            case 19:
                idRes = R.string.txt_error_face_cover_detecting;
                break;
            case 20:
                idRes = R.string.txt_error_server_timeout;
                break;
            case 21:
                idRes = R.string.invalid_arguments;
                break;
        }

        if (idRes > -1) {
            // license problems trigger a download instead of an error message
            if (idRes == R.string.txt_error_license_expire
                    || idRes == R.string.txt_error_license
                    || idRes == R.string.txt_error_license_not_found) {
                mErrorMessageView.setVisibility(View.GONE);
                callBackListener.downLoadFile();
            } else {
                mErrorMessageView.setVisibility(View.VISIBLE);
                mErrorMessageView.setText(idRes);
            }
        }else {
            mErrorMessageView.setVisibility(View.GONE);
        }
    }
}
