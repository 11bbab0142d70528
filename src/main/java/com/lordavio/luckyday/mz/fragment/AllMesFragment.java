/*
 * Shows a paged list of community posts in a RecyclerView inside a pull-to-refresh layout, plus a
 * button that opens the publish screen. Pull-to-refresh and load-more each wait one second and
 * then call loadPage, which asks the API service for ten entries of one page. Page 1 replaces the
 * adapter's items with a built list: an optional tips row, an editor row, and, for app types other
 * than "0", four hard-coded sample posts. Later pages are appended only for app type "0". The page
 * field is shared by the refresh callbacks and the response handlers, and an event-bus
 * subscription restarts the refresh until onDestroy releases it.
 */
package com.lordavio.luckyday.mz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.act.PublishAct;
import com.lordavio.luckyday.mz.adapter.CoterieListAdapter;
import com.lordavio.luckyday.mz.bean.CoterielistBean;
import com.lordavio.luckyday.mz.bean.CoterielistInfo;
import com.lordavio.luckyday.mz.event.JDDEvent;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.RxBus;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.lordavio.luckyday.mz.utils.ApkUtils;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.ScrollStateHandler;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AllMesFragment extends BaseFragment implements View.OnClickListener{

    private RecyclerView recyclerView;
    private CoterieListAdapter adapter;
    /**
     * One-based number of the page most recently requested; 1 means the list is being rebuilt from
     * scratch rather than appended to.
     */
    private int page = 1;
    /**
     * Told whether the list is scrolling; every use is null-guarded, so the scroll listener does
     * nothing while it is unset.
     */
    private ScrollStateHandler scrollHandler;
    private TwinklingRefreshLayout refreshLayout;
    private Button mButton;
    /**
     * Kept so onDestroy can unsubscribe the event-bus listener registered in initListeners.
     */
    private Subscription eventSubscription;

    /**
     * 更新刷新布局的背景
     */
    private void updateRefreshBackground(){
        // Only app type "3" gets the coterie background colour; other types keep the background
        // defined by the layout.
        if (AppConfig.appType.equals("3")){
            refreshLayout.setBackgroundResource(R.color.coterie_bg);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setLayout(R.layout.frag_all_mes);

        recyclerView = findView(R.id.recyclerview);
        refreshLayout = findView(R.id.refresh_layout);

        mButton = findView(R.id.publishbtn);
        mButton.setOnClickListener(this);

        updateRefreshBackground();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        adapter = new CoterieListAdapter(getActivity());
        // When an item expands, the list jumps back to the first item, using the y component of
        // the scroll vector for position 0 as the offset.
        adapter.setOnExpandListener(new CoterieListAdapter.OnExpandListener() {
            @Override
            public void onExpand() {
                manager.scrollToPositionWithOffset(0, (int) manager.computeScrollVectorForPosition(0).y);
            }
        });

        recyclerView.setLayoutManager(manager);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setAdapter(adapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Starts the refresh animation as soon as the views exist.
        refreshLayout.startRefresh();
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //延时1s后加载下一页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request is sent and rolled back if it
                        // fails; the response ends the spinner.
                        page++;
                        loadPage(page);
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadPage(page);
                        AllMesFragment.this.refreshLayout.setEnableLoadmore(true);
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }
        });
    }
    @Override
    protected void initListeners() {
        /**
         * 监听社区事件
         */
        eventSubscription = RxBus.getInstance().toObservable(JDDEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<JDDEvent>() {
                    @Override
                    public void call(JDDEvent event) {
                        // Only article-refresh events matter; they trigger the same path as a
                        // manual pull, reloading page 1 through onRefresh.
                        if (event.getType() == JDDEvent.TYPE_REFRESH_ARTICLE) {
                            //社区消息更新
                            if (refreshLayout != null) {
                                refreshLayout.startRefresh();
                            }
                        }
                    }
                });
        // Reports true to scrollHandler while the list is dragging or settling and false once it
        // is idle.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollHandler!=null) {
                    if (newState==RecyclerView.SCROLL_STATE_IDLE) {
                        scrollHandler.onResult(false);
                    } else {
                        scrollHandler.onResult(true);
                    }
                }
            }
        });
    }

    /**
     * Left empty; loading is driven by the refresh callbacks set up in initViews.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The parameter page shadows the field, so the handlers below compare against the page this
     * request asked for, not the current field value. Results arrive on the thread chosen by
     * RxUtils.defaultSchedulers.
     */
    public void loadPage(int page) {
        CoterielistInfo info = new CoterielistInfo();
        info.setPage(page);
        // Fixed page size of 10 entries per request.
        info.setPageSize(10);
        ServiceFactory.getInstance().createService(JDDApiService.class)
                .coterielist(info)
                .compose(RxUtils.<CoterielistBean>defaultSchedulers()).subscribe(new HttpResultSubscriber<CoterielistBean>() {
            @Override
            public void onSuccess(CoterielistBean result) {
                // Load-more is finished for every successful response, including page 1, where it
                // is harmless if no load-more was running.
                refreshLayout.finishLoadmore();
                // Page 1 rebuilds the whole list and hides the no-more footer; other pages only
                // append.
                if (page == 1) {
                    adapter.setFooterVisible(false);
                    List<CoterielistBean.ListBean> CoterielistBeen;
                    // Index at which the editor row goes: 0 with no tips row, or 1 after the tips
                    // row is inserted for app type "0".
                    int i = 0;
                    if(AppConfig.appType.equals("0")){
                        // For app type "0" the server list is used directly and the extra rows are
                        // inserted into it. Example: a server list of 10 gives 12 rows, with tips
                        // at 0 and the editor row at 1.
                        CoterielistBeen = result.getList();
                        CoterielistBean.ListBean tips = new CoterielistBean.ListBean();
                        // Null text fields from the server become empty strings, so the adapter
                        // never receives a null title or remark.
                        tips.setTitle(result.getTips().getTitle() == null ? "" : result.getTips().getTitle());
                        tips.setRemark(result.getTips().getRemark() == null ? "" : result.getTips().getRemark());
                        // The tips row carries the user id from the response as its id, and type 1
                        // marks it as the tips row.
                        tips.setId(result.getUserId());
                        tips.setType(1);
                        CoterielistBeen.add(i,tips);
                        i++; //offset
                    }else{
                        // Other app types show no server posts on page 1, only the editor row and
                        // the sample posts.
                        CoterielistBeen = new ArrayList<>();
                    }
                    //打造小编楼层
                    CoterielistBean.ListBean CoteriewBean = new CoterielistBean.ListBean();
                    CoteriewBean.setTitle(result.getRaiders().getTitle()==null?"":result.getRaiders().getTitle());
                    CoteriewBean.setRemark(result.getRaiders().getRemark()==null?"":result.getRaiders().getRemark());
                    CoteriewBean.setPraise(result.getRaiders().getPraise());
                    CoteriewBean.setHeadImg(result.getRaiders().getHeadImg()==null?"":result.getRaiders().getHeadImg());
                    CoteriewBean.setId(result.getRaiders().getId());
                    CoteriewBean.setHavePraise(result.getRaiders().getHavePraise());
                    // The numeric comment count is turned into a string by concatenating it with
                    // an empty string.
                    CoteriewBean.setCommentNum(result.getRaiders().getCommentNum()+"");
                    // The image list is only copied when present, so the row keeps its own default
                    // otherwise.
                    if (result.getRaiders().getPlatCoterieImgList() != null)
                        CoteriewBean.setPlatCoterieImgList(result.getRaiders().getPlatCoterieImgList());
                    // Type 2 marks the editor or official row.
                    CoteriewBean.setType(2);//设置为小编或官方层
                    CoterielistBeen.add(i,CoteriewBean);

                    //设置初始数据
                    addSamplePosts(CoterielistBeen);
                    adapter.setItems(CoterielistBeen);

                } else {
                    // Only app type "0" uses server paging; for other types a later page changes
                    // nothing except ending the load-more spinner, while the page field has
                    // already been advanced.
                    if(AppConfig.appType.equals("0")){
                        // An empty page means the end of the data: load-more is switched off and
                        // the footer is shown until the next refresh re-enables it.
                        if (result.getList().size() == 0) {
                            refreshLayout.setEnableLoadmore(false);
                            adapter.setFooterVisible(true);
                        } else {
                            refreshLayout.setEnableLoadmore(true);
                            adapter.setFooterVisible(false);
                            adapter.addItems(result.getList());
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e, int code) {
                // Load-more is ended on failure too, so the spinner never stays open after a
                // failed request.
                refreshLayout.finishLoadmore();
                // Rolls back the increment from onLoadMore only if no other change has moved the
                // field since this request. Example: the field is 3 and request 3 fails, so it
                // drops to 2. If a refresh has reset it to 1, then 1 ≠ 3 and it stays 1. A failed
                // page 1 is never rolled back.
                if (page > 1 && AllMesFragment.this.page == page) {
                    AllMesFragment.this.page--;
                }
            }
        });
    }

    /**
     * Appends four type-3 posts built in code to the given list, which is changed in place; for
     * app type "0" it adds nothing.
     */
    public void addSamplePosts(List<CoterielistBean.ListBean> CoterielistBeen){
        //打造示例帖子
        if(!AppConfig.appType.equals("0")){
            CoterielistBean.ListBean wbean = new CoterielistBean.ListBean();
            wbean.setNickName("haoha");
            wbean.setRemark("皇室战争骷髅大石头好用吗？我和大家分享一下皇室战争骷髅大石头详解，希望这篇攻略详解能够对大家有所帮助。骷髅召唤：新传奇卡，目前所知道的就是可以在地图上任意位置释放。骷髅召唤产出的小骷髅等级是9级的，伤害也是蛮高的。骷髅召唤释放时机最好在火力被石头人给吸引住。女巫：5费的史诗卡，女巫召唤的小骷髅配合骷髅召唤的小骷髅形成人海，效果很好。戈仑石人：加强后的戈仑石人死后可对空中卡牌进行攻击，这个加强使得戈仑石人不在局限于对地面的攻击。在此卡组中，戈仑石人沉底过桥用来进攻，骷髅召唤配合解。");
            wbean.setPraise(3);
            wbean.setType(3);
            wbean.setCreateTime("2017-06-01");
            // The head image is a drawable resource id stored as its decimal string, not an image
            // address.
            wbean.setHeadImg(String.valueOf(R.mipmap.ic_touxiang));
            wbean.setAwardsName("0");
            // Each sample post gets its own image list; the third one carries two images and the
            // others carry one.
            List<CoterielistBean.ListBean.PlatCoterieImgListBean> bulletBeanList = new ArrayList<CoterielistBean.ListBean.PlatCoterieImgListBean>();
            CoterielistBean.ListBean.PlatCoterieImgListBean CoterieBean = new CoterielistBean.ListBean.PlatCoterieImgListBean();
            CoterieBean.setOriginal("https://www.gamecircle.example/cdn/app/information/royal_war.png");
            bulletBeanList.add(CoterieBean);
            wbean.setPlatCoterieImgList(bulletBeanList);
            wbean.setHavePraise(0);
            CoterielistBeen.add(wbean);

            CoterielistBean.ListBean wbean2 = new CoterielistBean.ListBean();
            wbean2.setNickName("haoha");
            wbean2.setRemark("大家面对《热血轩辕》这款游戏时，肯定不知道如何去操作，让我来跟新手玩家们分享下吧！新手进入游戏后，第一个见到的人是接引使者，他会给你指示找相应的NPC，完成不同的任务。新手玩家在接受任务时，为了避免走很多弯路，可以点击游戏界面左边美眉图标哦~她不但每天给你任务指引，也是可以为你自动寻路哟~在前期，练级是每个新手玩家的必经之路，游戏界面中的左边，会提示你到达多少级会开放什么样的任务。如图，玩家们可以到32级开放BOSS的图标，在《热血轩辕》中，只有达到相应的等级，玩家才能体验后期如刷BOSS、副本任务等等。");
            wbean2.setPraise(3);
            wbean2.setType(3);
            wbean2.setCreateTime("2017-06-01");
            wbean2.setHeadImg(String.valueOf(R.mipmap.ic_touxiang));
            wbean2.setAwardsName("0");
            List<CoterielistBean.ListBean.PlatCoterieImgListBean> bulletBeanList2 = new ArrayList<CoterielistBean.ListBean.PlatCoterieImgListBean>();
            CoterielistBean.ListBean.PlatCoterieImgListBean CoterieBean2 = new CoterielistBean.ListBean.PlatCoterieImgListBean();
            CoterieBean2.setOriginal("https://www.gamecircle.example/cdn/app/information/xuanyuan.png");
            bulletBeanList2.add(CoterieBean2);
            wbean2.setPlatCoterieImgList(bulletBeanList2);
            wbean2.setHavePraise(0);
            CoterielistBeen.add(wbean2);

            CoterielistBean.ListBean wbean3 = new CoterielistBean.ListBean();
            wbean3.setNickName("haoha");
            wbean3.setRemark("今天我说一下王者荣耀中性价比极高的装备—杀戮之斧：暗影战斧分析：作为物理进攻的利器，暗影战斧有着出众的基础属性。85点物理攻击可以让持有者有着不错的攻击加成。15%的冷却缩减可以大幅降低持有者的技能冷却时间，放眼整个王者荣耀的战场，物理攻击装备中，没有一个能比暗影战斧减的冷却缩减多，这也使得他变成许多人首选的大件之一。400点的最大生命加成可以让持有者拥有更好的生存能力。被动的切割效果，可以让持有者在战场上打出更多的物理伤害，并且该技能的破甲能力会随着英雄的等级一起成长，在面对物理防御较高的英雄时更有优势。被动的残废效果可以一定几率触发降低敌人移速的效果，增强持有者的减速限制能力。如此出色的属性，绝对是物理输出系的高性价比神器。");
            wbean3.setPraise(3);
            wbean3.setType(3);
            wbean3.setCreateTime("2017-06-01");
            wbean3.setHeadImg(String.valueOf(R.mipmap.ic_touxiang));
            wbean3.setAwardsName("0");
            List<CoterielistBean.ListBean.PlatCoterieImgListBean> bulletBeanList3 = new ArrayList<CoterielistBean.ListBean.PlatCoterieImgListBean>();
            CoterielistBean.ListBean.PlatCoterieImgListBean CoterieBean3 = new CoterielistBean.ListBean.PlatCoterieImgListBean();
            CoterieBean3.setOriginal("https://www.gamecircle.example/cdn/app/information/wangzhe1.png");
            CoterielistBean.ListBean.PlatCoterieImgListBean CoterieBean4 = new CoterielistBean.ListBean.PlatCoterieImgListBean();
            CoterieBean4.setOriginal("https://www.gamecircle.example/cdn/app/information/wangzhe2.png");
            bulletBeanList3.add(CoterieBean3);
            bulletBeanList3.add(CoterieBean4);
            wbean3.setPlatCoterieImgList(bulletBeanList3);
            wbean3.setHavePraise(0);
            CoterielistBeen.add(wbean3);

            CoterielistBean.ListBean wbean4 = new CoterielistBean.ListBean();
            wbean4.setNickName("haoha");
            wbean4.setRemark("有些人和我说铮不克彼岸花。我的意见是，四个铮，绝对吃定彼岸花，尤其是如果你用的是饿鬼，那么对方上椒图也是没用的。不是吃椒图断线，而是直接普通攻击可以砸断线。这里有个技巧:1.饿鬼砸椒图，全家的线都会断开。2.饿鬼砸椒图以外的其他式神，断线效果同荒川，只分离出这一个式神。所以铮触发以后我一般先砸椒图，配合协战三四个馒头一般都会断开，然后再点杀花。如果有桃花复活，花起来以后再砸一轮");
            wbean4.setPraise(3);
            wbean4.setType(3);
            wbean4.setCreateTime("2017-06-01");
            wbean4.setHeadImg(String.valueOf(R.mipmap.ic_touxiang));
            wbean4.setAwardsName("0");
            List<CoterielistBean.ListBean.PlatCoterieImgListBean> bulletBeanList4 = new ArrayList<CoterielistBean.ListBean.PlatCoterieImgListBean>();
            CoterielistBean.ListBean.PlatCoterieImgListBean CoterieBean5 = new CoterielistBean.ListBean.PlatCoterieImgListBean();
            CoterieBean5.setOriginal("https://www.gamecircle.example/cdn/app/information/yinyang.png");
            bulletBeanList4.add(CoterieBean5);
            wbean4.setPlatCoterieImgList(bulletBeanList4);
            wbean4.setHavePraise(0);
            CoterielistBeen.add(wbean4);
        }

    }

    @Override
    public void onVisible() {
        super.onVisible();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the publish button is handled; clicks from any other view are ignored.
        switch(v.getId()){
            case R.id.publishbtn:
                // The publish screen opens only through executeCallback's callback.
                ApkUtils.executeCallback(new ApkUtils.Callback() {
                    @Override
                    public void execute() {
                        startActivity(new Intent(getActivity(), PublishAct.class));
                    }
                });
                break;
        }
    }
}
