package com.lordavio.luckyday.mz.sdk;

import com.umeng.message.IUmengRegisterCallback;

/**
 * Has no body, so it relies on the interface defaults.
 */
class PushRegisterCallback implements IUmengRegisterCallback {
}
