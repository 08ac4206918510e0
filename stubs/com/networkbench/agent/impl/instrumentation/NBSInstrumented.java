// Stand-in for NetworkBench (Tingyun) APM's NBSInstrumented marker: no monitoring service here.
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
