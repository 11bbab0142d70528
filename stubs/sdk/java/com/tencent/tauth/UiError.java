/*
 * Stand-in for the Tencent QQ SDK's UiError (a sign-in service that no registry serves): what went wrong.
 */
package com.tencent.tauth;

public class UiError {
    public String errorDetail;

    public UiError(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
