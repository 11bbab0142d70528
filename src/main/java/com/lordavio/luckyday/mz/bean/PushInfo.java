package com.lordavio.luckyday.mz.bean;

/**
 * Request body of the push log; no call sends it.
 */
public class PushInfo {
}
