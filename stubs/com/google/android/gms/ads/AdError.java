/*
 * Stand-in for the mobile ads SDK's error.
 */
package com.google.android.gms.ads;

public class AdError {
    /**
     * Nothing sets these fields, so the getters return 0 and null; errors from the SDK carry real
     * values.
     */
    protected int code;
    protected String message, domain;

    public String getDomain() {
        return domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
