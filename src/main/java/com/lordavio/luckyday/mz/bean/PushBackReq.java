package com.lordavio.luckyday.mz.bean;

/**
 * Request body of the push receipt; no call sends it.
 */
public class PushBackReq {
}
