package com.lordavio.luckyday.mz.bean;

/**
 * Request body of the channel upload; no call sends it.
 */
public class UploadChannelInfo {
}
