/*
 * Title bar fragment that inflates the title layout and attaches a listener to the settings icon.
 * The listener only reports entry into and exit from the click to the tracing agent, so a tap
 * changes nothing on screen.
 */
package com.lorvoza.app.payment.module.personal.face_recognition.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvoza.app.payment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 标题栏Fragment，显示活体检测文本标题，以及设置选项
 */
public class TitleFragment extends AbstractBaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_title, container, false);
        View settingsView = view.findViewById(R.id.img_settings);
        settingsView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return view;
    }
}
