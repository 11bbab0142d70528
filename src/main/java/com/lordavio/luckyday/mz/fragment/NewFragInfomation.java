/*
 * Shows one information tab: it loads pages of ten ModuleData items for its tagId into an
 * InfoAdapter. Page 1 replaces the list and later pages append to it. The list is reloaded from
 * page 1 on pull-to-refresh, when the tab becomes visible again, and on an RxBus event, while
 * load-more advances the page. setTagId must be called before the view is created, because
 * initViews sends the first request with tagId.
 */
package com.lordavio.luckyday.mz.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.adapter.InfoAdapter;
import com.lordavio.luckyday.mz.base.ModuleData;
import com.lordavio.luckyday.mz.bean.PageListInfo;
import com.lordavio.luckyday.mz.event.JDDEvent;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.RxBus;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewFragInfomation extends BaseFragment {
    private RecyclerView recyclerView;
    private InfoAdapter adapter;
    private TwinklingRefreshLayout refreshLayout;
    /**
     * Defaults to "0" until setTagId is called.
     */
    String tagId = "0";
    private int page = 1;
    private Subscription eventSubscription;


    private void loadInfo(String tagId) {
        // The page is captured so that the callback decides between replacing and appending by the
        // page that was actually requested, even if page changes before the response arrives.
        final int mPage = page;
        PageListInfo info = new PageListInfo();
        // The page and page size are sent as strings.
        info.setPage(String.valueOf(page));
        info.setPageSize("10");
        info.setTagId(tagId);
        ServiceFactory.getInstance()
                .createService(JDDApiService.class)
                .getInformation(info)
                .compose(RxUtils.<List<ModuleData>>defaultSchedulers())
                .subscribe(new HttpResultSubscriber<List<ModuleData>>() {
                    @Override
                    public void onSuccess(final List<ModuleData> data) {

                        refreshLayout.finishLoadmore();
                        if (mPage == 1) {
                            // Page 1 replaces the adapter's items, so a refresh does not duplicate
                            // what is already shown.
                            adapter.replaceItems(data);
                        } else {
                            adapter.addItems(data);
                        }

                    }

                    @Override
                    public void onError(Throwable e, int code) {
                        // The failed page is asked again by the next load-more.
                        refreshLayout.finishLoadmore();
                        // Example: a load-more asks for page 4 and fails, so page falls back to 3.
                        // If page was reset to 1 meanwhile, it does not match and stays 1.
                        if (mPage > 1 && page == mPage) {
                            page--;
                        }
                    }
                });
    }



    /**
     * Returns this so the call can be chained when the page is built.
     */
    public NewFragInfomation setTagId(String tagId) {
        this.tagId = tagId;
        return this;
    }

    private void subscribeEvents() {
        eventSubscription = RxBus.getInstance()
                .toObservable(JDDEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<JDDEvent>() {
                    @Override
                    public void call(JDDEvent ev) {
                        // Event type 7 reloads this tab from page 1, replacing the list.
                        if (ev.getType() == JDDEvent.TYPE_NEW_INFO_NATION) {
                            page = 1;
                            loadInfo(tagId);
                        }
                    }
                });

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setLayout(R.layout.frag_new_infomation);
        recyclerView = findView(R.id.recyclerView);
        refreshLayout = findView(R.id.refresh_layout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new InfoAdapter(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After a 1000 ms delay, the page number is raised before the request; on
                        // failure it is lowered again.
                        page++;
                        loadInfo(tagId);
                    }
                }, 1000);


            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // The refresh spinner is closed before the page-1 request is sent.
                        NewFragInfomation.this.refreshLayout.finishRefreshing();
                        loadInfo(tagId);

                    }


                }, 1000);
            }
        });
        // The first load and the event subscription each happen once, because initViews runs only
        // while rootView is null.
        loadInfo(tagId);
        subscribeEvents();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }
    
    @Override
    public void onVisible() {
        super.onVisible();
        // Reloads the tab from page 1 each time it becomes visible again, replacing the list.
        page = 1;
        loadInfo(tagId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RxBus subscription so no event reaches this fragment after it is destroyed.
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
    }

    @Override
    protected void initListeners() {

    }

}
