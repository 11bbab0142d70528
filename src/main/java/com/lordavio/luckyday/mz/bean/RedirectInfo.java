package com.lordavio.luckyday.mz.bean;

/**
 * Answer of the entrance redirect; no call reads it.
 */
public class RedirectInfo {
}
