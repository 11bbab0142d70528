/*
 * Stand-in for RxVolley's DefaultRetryPolicy (com.kymjs.rxvolley, not served by any registry): the timeout
 * of one attempt, how many times a network failure is retried, and the factor each retry's timeout grows by.
 */
package com.kymjs.rxvolley.http;

public class DefaultRetryPolicy {

    private int currentTimeout;
    private final int maxRetries;
    private final float backoffMultiplier;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeout = initialTimeoutMs;
        this.maxRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    public int getCurrentTimeout() {
        return currentTimeout;
    }

    /** How many times a request that failed on the network is sent again. */
    public int getMaxRetries() {
        return maxRetries;
    }

    /** Called before a retry: the next attempt waits longer by the backoff factor. */
    public void retry() {
        currentTimeout += (int) (currentTimeout * backoffMultiplier);
    }
}
