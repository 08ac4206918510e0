// Stand-in for NetworkBench (Tingyun) APM's trace engine: no monitoring service here, it does nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    public static void startTracingInFragment(String name) {
    }
}
