/*
 * Stand-in for a listener of the Shanyan one-key login SDK (a sign-in service that no registry serves), under
 * the name the code calls it by: the outcome of the opening of the auth page, a code and a message.
 */
package com.chuanglan.shanyan_sdk.f;

public interface h {
    void a(int code, String result);
}
