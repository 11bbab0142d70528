package com.lordavio.luckyday.mz.bean;

/**
 * Answer of the nickname change; the caller reads nothing from it.
 */
public class InfoName {
}
