/*
 * Stand-in for the bsfit FRMS error (cn.com.bsfit.android.entity.FingerprintException), an
 * outside library that no registry serves.
 */
package cn.com.bsfit.android.entity;

public class FingerprintException extends Exception {

    public FingerprintException(String message) {
        super(message);
    }

    public String getErrorMsg() {
        return getMessage();
    }
}
