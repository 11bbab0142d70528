package com.lordavio.luckyday.mz.bean;

/**
 * Answer of the Meizu check; no call reads it.
 */
public class meizuInfo {
}
