package com.lordavio.luckyday.mz.bean;

/**
 * Request body of the Meizu check; no call sends it.
 */
public class CheckMeiZuReq {
}
