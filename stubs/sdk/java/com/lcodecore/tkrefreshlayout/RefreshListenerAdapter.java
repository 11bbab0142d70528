/*
 * Replacement for TwinklingRefreshLayout's RefreshListenerAdapter (a pull-to-refresh library that no registry
 * serves): the refresh and load-more callbacks, both empty by default.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
