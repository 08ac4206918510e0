/*
 * Shows either the already verified face or the image captured by the latest liveness run, chosen
 * in onResume from the result code in the arguments. Code 100 decodes a stored base64 face, 200
 * changes nothing, and any other value shows the first jpg found in the liveness result directory.
 */
package com.lorvoza.app.payment.module.personal.face_recognition.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.module.personal.face_recognition.FaceRecognitionActivity;
import com.lorvoza.app.payment.utils.CommonUtils;
import com.lorvoza.app.payment.utils.FileUtil;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensetime.liveness.motion.MotionLivenessActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 结果界面，显示已认证的面部图片或本次检测得到的图片
 */
@NBSInstrumented
public class ResultFragment extends AbstractBaseFragment {
    @BindView(R.id.face_img)
    ImageView face_img;
    @BindView(R.id.face_tip)
    TextView face_tip;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_page, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();

        if (null == args) {
            return;
        }

        // -1 is the default when the key is absent, so that case falls through to the directory
        // scan.
        int resultCodeExist = args.getInt(FaceRecognitionActivity.EXTRA_RESULT_CODE_EXIST, -1);
        switch (resultCodeExist){
            case 100:
                face_tip.setText("已认证");
                String faceStr = FileUtil.readFaceStr();
                // With no stored face string, the tip text still changes but the image stays
                // empty.
                if(faceStr!=null){
                    String data = "data:image/jpg;base64,";
                    data += faceStr;
                    Bitmap bitmap = CommonUtils.stringToBitmap(data);
                    face_img.setImageBitmap(bitmap);
                }
                break;
            case 200:
                break;
            default:
                File mResultDir = new File(MotionLivenessActivity.RESULT_PATH);

                face_tip.setText("请确认面部识别信息");
                // File.list() returns null if the directory cannot be read, which is why it is
                // checked before iterating.
                if (mResultDir.exists() && (mResultDir.list() != null)) {
                    String[] files = mResultDir.list();
                    List<String> fArray = new ArrayList<>();
                    for (String file : files) {
                        // Only the text after the last dot counts as the extension, and the match
                        // is case-sensitive: "a.b.jpg" is kept, "img.JPG" is not, and ".jpg" is
                        // skipped because its dot is at index 0.
                        int index = file.lastIndexOf('.');
                        String suffix = "";
                        if (index > 0) {
                            suffix = file.substring(index + 1);
                            if (suffix.equals("jpg"))
                                fArray.add(file);
                        }
                    }
                    if (!fArray.isEmpty()) {
                        // The path is built by plain concatenation, so RESULT_PATH must end with a
                        // separator. File.list() has no guaranteed order, so the first match
                        // depends on the file system.
                        Bitmap nsImage = NBSBitmapFactoryInstrumentation.decodeFile(MotionLivenessActivity.RESULT_PATH+fArray.get(0));
                        face_img.setImageBitmap(nsImage);
                    }
                }

        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
