/*
 * Stand-in for RxVolley's RetryPolicy (com.kymjs.rxvolley, not served by any registry).
 */
package com.kymjs.rxvolley.http;

public interface RetryPolicy {

    int getCurrentTimeout();

    /** How many times a request that failed on the network is sent again. */
    int getMaxRetries();

    /** Called before a retry. */
    void retry();
}
