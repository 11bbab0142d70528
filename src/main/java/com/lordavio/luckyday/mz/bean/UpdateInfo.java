package com.lordavio.luckyday.mz.bean;

/**
 * Answer of the version check; no call reads it.
 */
public class UpdateInfo {
}
