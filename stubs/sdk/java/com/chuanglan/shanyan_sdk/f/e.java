/*
 * Stand-in for a listener of the Shanyan one-key login SDK (a sign-in service that no registry serves), under
 * the name the code calls it by: the outcome of the initialisation, a code and a message.
 */
package com.chuanglan.shanyan_sdk.f;

public interface e {
    void a(int code, String result);
}
