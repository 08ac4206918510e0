/*
 * Unchecked exception for the SDK; its four constructors hand any message and cause straight to
 * RuntimeException, so callers need not declare or catch it.
 */
package com.melnetec.sdk.android.yeahpay.exception;

public class UPYPException extends RuntimeException {
    private static final long serialVersionUID = 1;

    public UPYPException() {
    }

    public UPYPException(String detailMessage) {
        super(detailMessage);
    }

    public UPYPException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UPYPException(Throwable throwable) {
        super(throwable);
    }
}
