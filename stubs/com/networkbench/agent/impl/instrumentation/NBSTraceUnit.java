// Stand-in for NetworkBench (Tingyun) APM's trace unit: no monitoring service here, it holds nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
