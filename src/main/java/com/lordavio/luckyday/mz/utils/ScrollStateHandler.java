/*
 * Callback that receives one boolean scroll-state result from its caller.
 */
package com.lordavio.luckyday.mz.utils;

public interface ScrollStateHandler {
    void onResult(boolean state);
}
