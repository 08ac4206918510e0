/*
 * Bottom bar fragment that launches the liveness-detection activity and lets the host confirm the
 * captured face. The host activity must implement CallBackListener. Both the confirm button and
 * startFace call confirmFaceInfo, passing true only when a faceId came in through the arguments.
 * onResume rereads state, result code and faceId, sets the start button's label and, in the result
 * state, hides the confirm button for result code 100. Launching liveness disables the start
 * button, and the next onResume re-enables it.
 */
package com.lorvoza.app.payment.module.personal.face_recognition.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.AppApplication;
import com.lorvoza.app.payment.module.personal.face_recognition.FaceRecognitionActivity;
import com.lorvoza.app.payment.module.personal.face_recognition.util.Settings;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensetime.liveness.motion.MotionLivenessActivity;

/**
 * 按钮栏Fragment
 */
public class BottomButtonFragment extends AbstractBaseFragment {

    private Button mButtonView = null;
    CallBackListener callBackListener;
    public static final String EXTRA_STATE = "extra_state";
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.space_view)
    View spaceView;
    /**
     * Empty means no saved face; a non-empty value makes confirm report an edit (isEdit true).
     */
    public String faceId = "";
    public interface CallBackListener {
        void  confirmFaceInfo(boolean isEdit);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_button, container, false);
        ButterKnife.bind(this,view);
        // The cast throws ClassCastException if the hosting activity does not implement
        // CallBackListener.
        callBackListener = (CallBackListener) getActivity();
        mButtonView = view.findViewById(R.id.btn_start);
        mButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startLivenessActivity();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Example: with faceId "" this calls confirmFaceInfo(false); with any non-empty id it
        // calls confirmFaceInfo(true).
        btnConfirm.setOnClickListener((v -> {
            if(TextUtils.isEmpty(faceId)){
                callBackListener.confirmFaceInfo(false);
            }else{
                callBackListener.confirmFaceInfo(true);
            }

        }));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // These are reread on every resume, so changes to the arguments while away take effect;
        // missing keys give state 0, result code 0 and an empty faceId.
        int state = 0;
        int resultCode=0;
        if (null != getArguments()) {
            state = getArguments().getInt(EXTRA_STATE, 0);
            resultCode = getArguments().getInt(FaceRecognitionActivity.EXTRA_RESULT_CODE_EXIST);
            faceId = getArguments().getString("faceId","");

        }

        int idRes;
        // Only STATE_START shows the start-detection text; every other state shows the
        // detect-again text.
        switch (state) {
            case FaceRecognitionActivity.STATE_START:
                idRes = R.string.txt_start_detect;
                break;
            default:
                idRes = R.string.txt_detect_again;

                break;
        }
        mButtonView.setText(idRes);

        // Outside STATE_RESULT the confirm button and spacer keep whatever visibility they already
        // had.
        if(state==FaceRecognitionActivity.STATE_RESULT){
            if(resultCode==100){
                btnConfirm.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
            }else{
                btnConfirm.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.VISIBLE);
            }
        }



        // Undoes the disable done when liveness was launched, so the button works again after
        // returning.
        mButtonView.setEnabled(true);
    }

    public void startFace(){
        if(TextUtils.isEmpty(faceId)){
            callBackListener.confirmFaceInfo(false);
        }else{
            callBackListener.confirmFaceInfo(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled, and the first grant result alone decides whether
        // liveness starts.
        if (requestCode != 0) {
            return;
        }

        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLivenessActivity();
        } else {
            Toast.makeText(getActivity(), R.string.txt_error_permission, Toast.LENGTH_SHORT).show();
        }
    }

    private void startLivenessActivity() {
        // The "notice" preference, true by default, is passed on as the voice setting of the
        // liveness activity.
        boolean notice = PreferenceManager.getDefaultSharedPreferences(AppApplication.getContext()).getBoolean("notice", true);
        Intent intent = new Intent(getActivity(), MotionLivenessActivity.class);
        intent.putExtra("extra_difficulty", Settings.INSTANCE.getDifficulty(AppApplication.getContext()));
        intent.putExtra("extra_voice", notice);
        intent.putExtra("extra_sequences", Settings.INSTANCE.getSequencesInt(AppApplication.getContext()));
        // Started through the activity with request code 0, so the activity receives the result,
        // not this fragment.
        getActivity().startActivityForResult(intent, 0);

        // Blocks repeat launches while the liveness screen is open.
        mButtonView.setEnabled(false);
    }

}
