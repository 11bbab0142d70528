/*
 * Stand-in for RxVolley's DefaultRetryPolicy (com.kymjs.rxvolley, not served by any registry): the timeout
 * of one attempt, how many times a network failure is retried, and the factor each retry's timeout grows by.
 */
package com.kymjs.rxvolley.http;

public class DefaultRetryPolicy implements RetryPolicy {

    public static final int DEFAULT_TIMEOUT_MS = 5000;
    public static final int DEFAULT_MAX_RETRIES = 1;
    public static final float DEFAULT_BACKOFF_MULT = 1f;

    private int currentTimeout;
    private final int maxRetries;
    private final float backoffMultiplier;

    public DefaultRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeout = initialTimeoutMs;
        this.maxRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeout;
    }

    @Override
    public int getMaxRetries() {
        return maxRetries;
    }

    /** Called before a retry: the next attempt waits longer by the backoff factor. */
    @Override
    public void retry() {
        currentTimeout += (int) (currentTimeout * backoffMultiplier);
    }
}
