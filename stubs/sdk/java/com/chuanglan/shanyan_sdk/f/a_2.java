/*
 * Stand-in for a listener of the Shanyan one-key login SDK (a sign-in service that no registry serves), under
 * the name the code calls it by: the user's clicks on the auth page (type, code, message).
 */
package com.chuanglan.shanyan_sdk.f;

public interface a_2 {
    void a(int type, int code, String reason);
}
