/*
 * Stand-in for the bsfit FRMS result (cn.com.bsfit.android.function.FingerPrintData), an outside
 * library that no registry serves.
 */
package cn.com.bsfit.android.function;

public class FingerPrintData {

    private final String fingerPrint;
    private final String traceId;

    public FingerPrintData(String fingerPrint, String traceId) {
        this.fingerPrint = fingerPrint;
        this.traceId = traceId;
    }

    public String getFingerPrint() {
        return fingerPrint;
    }

    public String getTraceId() {
        return traceId;
    }
}
