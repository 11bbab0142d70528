/*
 * Holds two strings, assignable only within this package, read through getters.
 */
package com.lordavio.luckyday.mz.login;

public class StringPair {
    String first;
    String second;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
