/*
 * Base fragment that reports lifecycle events to the tracing agent, keyed by the concrete subclass
 * name. Tracing starts in onCreate before super runs, and the session is marked started in onStart
 * and stopped, with the current visibility, in onPause.
 */
package com.lorvoza.app.payment.module.personal.face_recognition.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 基本Fragment
 */
@NBSInstrumented
public abstract class AbstractBaseFragment extends Fragment {
    public NBSTraceUnit _nbs_trace;

    public AbstractBaseFragment() {
        super();
        // An empty Bundle is installed up front so getArguments() is non-null until a caller
        // replaces it; the arguments can then be filled in later.
        Bundle args = new Bundle();
        this.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
        super.onStart();
    }

}
