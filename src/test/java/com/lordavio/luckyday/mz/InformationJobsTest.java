/*
 * Drives the app's information screens under Robolectric against the Backend's information routes,
 * and checks what is shown against counts read straight from InformationRoutes. setUp starts the
 * Backend and stores an empty accessToken, so each test is signed out until signIn registers a new
 * account and stores its token under the key the app reads. The helpers open the article page with
 * the same extras a list card sends, find a pager tab's list by its fragment tag, and lay a
 * RecyclerView out so its rows exist as child views. Await.until waits for asynchronous loads;
 * Await.rxWork wraps actions whose expected outcome is that nothing changes, before that is
 * asserted.
 */
package com.lordavio.luckyday.mz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lordavio.luckyday.mz.act.AuditActivity;
import com.lordavio.luckyday.mz.act.InformationDetailsAct;
import com.lordavio.luckyday.mz.act.NewInfoH5Acitivty;
import com.lordavio.luckyday.mz.adapter.InfoAdapter;
import com.lordavio.luckyday.mz.base.ModuleData;
import com.lordavio.luckyday.mz.event.JDDEvent;
import com.lordavio.luckyday.mz.net.RxBus;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.pelnefen.game.Await;
import com.pelnefen.game.fcm.R;     // the table the information adapters read their layouts and ids from

import backend.Backend;
import backend.InformationRoutes;
import backend.Users;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * The information area: tabs, article lists (paging, praise, opening), the article page (praise, comments) and the
 * article's comment page, against the backend replacement's information endpoints.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationJobsTest {

    /**
     * Static, so each signIn in the whole run gets its own phone number: the first call gives
     * "1390009" + "0001" = 13900090001, the next 13900090002.
     */
    private static int phones;

    @Before
    public void setUp() {
        // publishes also calls Backend.start, for its return value's requests(). The empty token
        // leaves the app signed out unless a test calls signIn.
        Backend.start();
        ToastUtils.getInstance().putStringPref("accessToken", "");
    }

    @Test
    public void tabsAndPagerSwitchTogetherAndEachTabListsItsTag() throws Exception {
        // The tab labels are joined in child order, so the check fixes both the labels and their
        // order.
        AuditActivity audit = Robolectric.buildActivity(AuditActivity.class).setup().get();
        ViewGroup tabs = audit.findViewById(R.id.tab_view);
        ViewPager pager = audit.findViewById(R.id.vp_home);
        String shown = "";
        for (int i = 0; i < tabs.getChildCount(); i++) {
            shown += ((TextView) tabs.getChildAt(i)).getText();
        }
        assertEquals("最新独家攻略评测定推", shown);

        // idle runs the main looper's queued work so the tab and page changes are applied before
        // the asserts; assertSelected then requires only the third tab to carry the selected
        // colour.
        tabs.getChildAt(2).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertSelected(tabs, 2);

        // The reverse direction: moving the pager directly must move the tab highlight.
        pager.setCurrentItem(4);
        idle();
        assertSelected(tabs, 4);
        // The fifth page's list loads asynchronously; once it holds three rows, layOut creates
        // their views so each row's first tag can be read.
        RecyclerView list = list(audit, 4);
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        layOut(list);
        for (int i = 0; i < 3; i++) {
            assertEquals("定推", text(list.getChildAt(i), R.id.tag1));
        }
    }

    @Test
    public void articleListPagesPraisesAndOpensArticles() throws Exception {
        // Signed in so the praise below is accepted; a signed-out praise changes nothing, as
        // praiseNeedsASignedInUserAndCountsOncePerUser shows.
        signIn();
        AuditActivity audit = Robolectric.buildActivity(AuditActivity.class).setup().get();
        RecyclerView list = list(audit, 0);
        // The first page holds 10 articles.
        Await.until(() -> list.getAdapter().getItemCount() == 10);
        TwinklingRefreshLayout refresh = audit.findViewById(R.id.refresh_layout);

        // 最新 lists every tag newest first: load-more appends the last 2, refresh goes back to page 1
        refresh.startLoadMore();
        Await.until(() -> list.getAdapter().getItemCount() == 12);
        refresh.startRefresh();
        Await.until(() -> list.getAdapter().getItemCount() == 10);

        Await.until(() -> {     // the card image comes in through Glide
            // Layout is repeated inside the wait because the image arrives after the first bind
            // and the row must be bound again to be read.
            layOut(list);
            return ((ImageView) list.getChildAt(0).findViewById(R.id.info_image)).getDrawable() != null;
        });
        // Row 0 is article 12, the newest; its expected praise count comes from InformationRoutes
        // rather than a fixed number.
        View newest = list.getChildAt(0);
        assertEquals("定推：雨天宅家游戏清单", text(newest, R.id.title));
        assertEquals("推荐官", text(newest, R.id.author));
        assertEquals(String.valueOf(InformationRoutes.praiseCount(12)), text(newest, R.id.likeCount));
        // all_ike is the icon before any praise; after the tap below the card must switch to
        // aall_like.
        assertEquals(R.mipmap.all_ike, resId(((ImageView) newest.findViewById(R.id.info_praise_icon)).getDrawable()));
        // Rows run newest first from article 12, so row i is article 12 - i: row 9 is article 3,
        // row 7 is article 5, and row 1 is article 11.
        assertTag(list.getChildAt(9), R.drawable.shape_info_important, "独家");     // article 3
        assertTag(list.getChildAt(7), R.drawable.shape_info_green, "攻略");         // article 5
        // Row 7 also carries a second tag, with its own orange shape.
        assertEquals("热门", text(list.getChildAt(7), R.id.tag2));
        assertEquals(R.drawable.shape_info_orange, resId(list.getChildAt(7).findViewById(R.id.tag2).getBackground()));

        // praise: count + 1 and the praised icon; a second praise is refused and changes nothing
        int before = InformationRoutes.praiseCount(12);
        // before is read ahead of the tap, so both the card's text and the server's count can be
        // checked against before + 1.
        newest.findViewById(R.id.info_praise_layout).performClick();
        Await.until(() -> text(newest, R.id.likeCount).equals(String.valueOf(before + 1)));
        assertEquals(R.mipmap.aall_like, resId(((ImageView) newest.findViewById(R.id.info_praise_icon)).getDrawable()));
        // The second tap is expected to change nothing, so there is nothing to wait for;
        // afterwards the card and the server must both still show before + 1.
        Await.rxWork(() -> newest.findViewById(R.id.info_praise_layout).performClick());
        assertEquals(String.valueOf(before + 1), text(newest, R.id.likeCount));
        assertEquals(before + 1, InformationRoutes.praiseCount(12));

        // the card opens the article with its own extras
        newest.findViewById(R.id.info_detail_layout).performClick();
        // getNextStartedActivity takes the intent off the queue, so the share-row check below sees
        // only the start that follows.
        Intent card = shadowOf(audit).getNextStartedActivity();
        assertEquals(NewInfoH5Acitivty.class.getName(), card.getComponent().getClassName());
        assertEquals(12, card.getIntExtra("tagid", 0));
        assertEquals("定推：雨天宅家游戏清单", card.getStringExtra("title"));
        assertTrue(card.getStringExtra("url").contains("<h3>定推：雨天宅家游戏清单</h3>"));
        // The extras carry the counts the card was bound with: praiseTotal is before, not before +
        // 1, and isPraise is "0", even though the card already shows the praise.
        assertEquals(String.valueOf(before), card.getStringExtra("praiseTotal"));
        assertEquals("0", card.getStringExtra("isPraise"));

        // the share row asks for the detail first, then opens the page with the detail's HTML
        list.getChildAt(1).findViewById(R.id.share_layout).performClick();
        // The share row starts the page only once a detail request has answered, so the test waits
        // with peekNextStartedActivity, which leaves the intent queued, and then takes it.
        Await.until(() -> shadowOf(audit).peekNextStartedActivity() != null);
        Intent shared = shadowOf(audit).getNextStartedActivity();
        assertEquals(11, shared.getIntExtra("tagid", 0));
        assertEquals("编辑精选：适合周末的合作游戏", shared.getStringExtra("title"));
        // Unlike the card's check with contains, startsWith requires the detail's HTML to begin
        // with the title heading.
        assertTrue(shared.getStringExtra("url").startsWith("<h3>编辑精选：适合周末的合作游戏</h3>"));

        // JDDEvent(7) reloads the list: a comment made meanwhile shows in the card's count
        int comments = InformationRoutes.commentCount(12);
        // The comment is sent from the article page opened directly; only when JDDEvent type 7 is
        // posted does the list reload and card 0 show comments + 1.
        FragmentActivity page = openArticle(12, comments, before);
        ((EditText) page.findViewById(R.id.new_froginfo_commentTotal_context_h5)).setText("沙发");
        page.findViewById(R.id.new_froginfo_commentTotal_send_h5).performClick();
        Await.until(() -> InformationRoutes.commentCount(12) == comments + 1);
        RxBus.getInstance().post(new JDDEvent(7));
        Await.until(() -> {
            layOut(list);
            return text(list.getChildAt(0), R.id.commentCount).equals(String.valueOf(comments + 1));
        });
        // Still 10 rows: the reload fetched page one only.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void articleListShownAgainOrReloadedStartsOverAtPageOneAndAClosedListNoLongerReloads() throws Exception {
        // The controller is kept so the activity can be paused, stopped and destroyed near the
        // end.
        org.robolectric.android.controller.ActivityController<AuditActivity> shown =
                Robolectric.buildActivity(AuditActivity.class).setup();
        ViewPager pager = shown.get().findViewById(R.id.vp_home);
        RecyclerView list = list(shown.get(), 0);
        Await.until(() -> list.getAdapter().getItemCount() == 10);
        TwinklingRefreshLayout refresh = shown.get().findViewById(R.id.refresh_layout);
        refresh.startLoadMore();
        Await.until(() -> list.getAdapter().getItemCount() == 12);
        // After leaving the tab and coming back, the count is read once the work has settled, and
        // it must have dropped from 12 to 10.
        Await.rxWork(() -> {    // the tab left and shown again
            pager.setCurrentItem(1);
            idle();
            pager.setCurrentItem(0);
            idle();
        });
        assertEquals(10, list.getAdapter().getItemCount());

        refresh.startLoadMore();
        Await.until(() -> list.getAdapter().getItemCount() == 12);
        // JDDEvent type 7 resets the list the same way, from 12 rows back to 10.
        Await.rxWork(() -> {
            RxBus.getInstance().post(new JDDEvent(7));
            idle();
        });
        assertEquals(10, list.getAdapter().getItemCount());

        refresh.startLoadMore();
        Await.until(() -> list.getAdapter().getItemCount() == 12);
        // Once destroyed, the list no longer reacts to JDDEvent type 7: the list view is still
        // held here and keeps its 12 rows.
        shown.pause().stop().destroy();
        Await.rxWork(() -> {
            RxBus.getInstance().post(new JDDEvent(7));
            idle();
        });
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void articlePageShowsTheArticlePraisesAndComments() throws Exception {
        final List<Integer> events = new ArrayList<>();
        // Records the type of every JDDEvent posted during the test, so the praise can be shown to
        // post type 7.
        RxBus.getInstance().toObservable(JDDEvent.class).subscribe(new Action1<JDDEvent>() {
            @Override
            public void call(JDDEvent e) {
                events.add(e.getType());
            }
        });
        // Article 4 is the one id for which title returns a real title, which the page's title
        // view must echo.
        int comments = InformationRoutes.commentCount(4);
        int praises = InformationRoutes.praiseCount(4);
        FragmentActivity page = openArticle(4, comments, praises);
        assertEquals("新手入门：三分钟上手消除玩法", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertTrue(shownHtml(page).contains("新手入门"));
        // ic_detail_like_dp is shown before praising; after the praise the page must show
        // ic_detail_like2_dp.
        assertEquals(R.drawable.ic_detail_like_dp,
                resId(((ImageView) page.findViewById(R.id.new_froginfo_praiseTotal_ll_h5_img)).getDrawable()));

        // not signed in: the comment is refused with 请先登录 and the text stays
        EditText box = page.findViewById(R.id.new_froginfo_commentTotal_context_h5);
        box.setText("好文");
        page.findViewById(R.id.new_froginfo_commentTotal_send_h5).performClick();
        Await.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("好文", box.getText().toString());

        signIn();
        // After signIn the page is opened again and its views looked up again; the first page and
        // box are not used after this.
        page = openArticle(4, comments, praises);
        box = page.findViewById(R.id.new_froginfo_commentTotal_context_h5);
        final TextView commentTotal = page.findViewById(R.id.new_froginfo_commentTotal_h5);
        box.setText("好文");
        page.findViewById(R.id.new_froginfo_commentTotal_send_h5).performClick();
        // A sent comment shows three ways: the page's total goes up by one, the 发表成功 toast appears
        // with the box emptied, and the server's count rises.
        Await.until(() -> commentTotal.getText().toString().equals(String.valueOf(comments + 1)));
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", box.getText().toString());
        assertEquals(comments + 1, InformationRoutes.commentCount(4));

        final TextView praiseTotal = page.findViewById(R.id.new_froginfo_praiseTotal_h5);
        page.findViewById(R.id.new_froginfo_praiseTotal_ll_h5).performClick();
        Await.until(() -> praiseTotal.getText().toString().equals(String.valueOf(praises + 1)));
        assertEquals(R.drawable.ic_detail_like2_dp,
                resId(((ImageView) page.findViewById(R.id.new_froginfo_praiseTotal_ll_h5_img)).getDrawable()));
        // The praise posts JDDEvent type 7, the event the article list reloads on.
        assertTrue(events.contains(7));

        page.findViewById(R.id.new_froginfo_commentTotal_ll_h5).performClick();
        // The comment page gets the counts the article page was opened with, comments and praises,
        // not the updated ones.
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(InformationDetailsAct.class.getName(), details.getComponent().getClassName());
        assertEquals(4, details.getIntExtra("tagid", 0));
        assertEquals(String.valueOf(comments), details.getStringExtra("CommentTotal"));
        assertEquals(String.valueOf(praises), details.getStringExtra("PraiseTotal"));
        assertEquals("0", details.getStringExtra("isPraise"));
    }

    @Test
    public void commentPageListsTheArticleCommentsNewestFirstByPage() throws Exception {
        String name = signIn();
        // Eleven comments go to article 7, each from a freshly opened page; ShadowToast.reset
        // clears the last 发表成功 so the next wait sees a new toast.
        for (int i = 1; i <= 11; i++) {
            FragmentActivity page = openArticle(7, 0, 0);
            ((EditText) page.findViewById(R.id.new_froginfo_commentTotal_context_h5)).setText("第" + i + "条");
            page.findViewById(R.id.new_froginfo_commentTotal_send_h5).performClick();
            Await.until(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        }
        // The totals here are plain strings of the test's choosing; the page must show them as
        // given, and isPraise "1" selects the praised icon.
        Intent intent = new Intent().putExtra("tagid", 7).putExtra("CommentTotal", "12")
                .putExtra("PraiseTotal", "21").putExtra("isPraise", "1");
        InformationDetailsAct details = Robolectric.buildActivity(InformationDetailsAct.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), InformationDetailsAct.class))
                .setup().get();
        assertEquals("12", ((TextView) details.findViewById(R.id.new_froginfo_commentTotal_details)).getText().toString());
        assertEquals("21", ((TextView) details.findViewById(R.id.new_froginfo_praiseTotal_details)).getText().toString());
        assertEquals(R.drawable.ic_detail_like2_dp,
                resId(((ImageView) details.findViewById(R.id.new_froginfo_praiseTotal_ll_details_img)).getDrawable()));

        RecyclerView list = details.findViewById(R.id.recycle_view_information_details);
        // Page one holds 10 comments, newest first, so the user's eleventh is on top.
        Await.until(() -> list.getAdapter().getItemCount() == 10);
        layOut(list);
        assertEquals(name, text(list.getChildAt(0), R.id.adapter_details_name));
        assertEquals("第11条", text(list.getChildAt(0), R.id.adapter_details_context));

        // the next page holds the last of the user's comments and the seeded one
        ((TwinklingRefreshLayout) details.findViewById(R.id.refresh_information_details)).startLoadMore();
        // 11 posted comments plus the one already on article 7 make 12, so the second page adds 2
        // rows.
        Await.until(() -> list.getAdapter().getItemCount() == 12);
        layOut(list);
        assertEquals("第1条", text(list.getChildAt(10), R.id.adapter_details_context));
        assertEquals("写得不错，期待更新！", text(list.getChildAt(11), R.id.adapter_details_context));
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        signIn();
        FragmentActivity page = openArticle(2, 0, 0);
        // publishes counts the publish requests the Backend has seen; an unchanged count shows
        // none was sent. The box is never filled, so the text is empty.
        int sent = publishes();
        Await.rxWork(() -> page.findViewById(R.id.new_froginfo_commentTotal_send_h5).performClick());
        assertEquals("发表内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, publishes());
        // The shown total stays at the "0" the page was opened with.
        assertEquals("0", ((TextView) page.findViewById(R.id.new_froginfo_commentTotal_h5)).getText().toString());
    }

    @Test
    public void aReusedCardShowsItsOwnArticleAndOpensItWithItsCommentCount() throws Exception {
        AuditActivity audit = Robolectric.buildActivity(AuditActivity.class).setup().get();
        RecyclerView list = list(audit, 0);
        Await.until(() -> list.getAdapter().getItemCount() == 10);
        // The image names below share this base; the query parts only tell A's picture from B's.
        String img = "https://platform-api.app.example/app/information/img/";
        ((InfoAdapter) list.getAdapter()).addItems(Arrays.asList(     // rows 10, 11 and 12
                article("{moduleType:12,description:'无图',titleText:'250',footerText:'0',itemCount:3,linkUrl:'0',"
                        + "tags:['定推'],items:[]}"),
                article("{moduleType:1,description:'A',titleText:'0',footerText:'0',itemCount:0,linkUrl:'0',tags:[],"
                        + "items:[{name:'" + img + "1.png?late'}]}"),
                article("{moduleType:2,description:'B',titleText:'0',footerText:'0',itemCount:0,linkUrl:'0',tags:[],"
                        + "items:[{name:'" + img + "2.png?shown'}]}")));
        // The adapter is used raw so holders can be created and bound by hand, the way the list
        // reuses a card.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();

        // the card of article 11 (two tags) reused for an article with no picture, one tag and 3 comments
        RecyclerView.ViewHolder card = a.createViewHolder(list, 0);
        // The holder is first bound to row 1 (article 11, two tags) and then to row 10, so
        // anything the second bind does not reset would carry over from article 11.
        a.bindViewHolder(card, 1);
        a.bindViewHolder(card, 10);
        assertEquals("无图", text(card.itemView, R.id.title));
        assertEquals(View.GONE, card.itemView.findViewById(R.id.tag2).getVisibility());
        card.itemView.findViewById(R.id.info_detail_layout).performClick();
        // Both the card and the share row must pass row 10's itemCount, 3, as commentTotal.
        assertEquals("3", shadowOf(audit).getNextStartedActivity().getStringExtra("commentTotal"));
        card.itemView.findViewById(R.id.share_layout).performClick();
        Await.until(() -> shadowOf(audit).peekNextStartedActivity() != null);
        assertEquals("3", shadowOf(audit).getNextStartedActivity().getStringExtra("commentTotal"));

        // the card is reused for B while A's picture still loads: A's picture, come in, stays out of it
        RecyclerView.ViewHolder shown = a.createViewHolder(list, 0);
        // shown is bound to B first, and its loaded bitmap becomes the reference.
        a.bindViewHolder(shown, 12);
        Await.until(() -> picture(shown) != null);
        // card is bound to A and at once rebound to B; a third holder then loads A, and waiting
        // for its picture lets A's image arrive.
        a.bindViewHolder(card, 11);
        a.bindViewHolder(card, 12);
        RecyclerView.ViewHolder late = a.createViewHolder(list, 0);
        a.bindViewHolder(late, 11);
        Await.until(() -> picture(late) != null);
        idle();
        // card must show the very bitmap object shown has for B, not A's.
        assertSame(picture(shown), picture(card));
    }

        @Test
    public void praiseNeedsASignedInUserAndCountsOncePerUser() throws Exception {
        // The first praise is made signed out and must leave the server's count unchanged.
        int praises = InformationRoutes.praiseCount(9);
        FragmentActivity page = praise(openArticle(9, 0, praises));
        assertEquals(praises, InformationRoutes.praiseCount(9));

        signIn();
        // Signed in, the article is praised from two fresh pages; the server counts one, and the
        // second page still shows praises, its tap refused.
        for (int i = 0; i < 2; i++) {
            page = praise(openArticle(9, 0, praises));
        }
        assertEquals(praises + 1, InformationRoutes.praiseCount(9));
        assertEquals(String.valueOf(praises),
                ((TextView) page.findViewById(R.id.new_froginfo_praiseTotal_h5)).getText().toString());

        // A second account's praise counts again, bringing the total to praises + 2.
        signIn();
        praise(openArticle(9, 0, praises + 1));
        assertEquals(praises + 2, InformationRoutes.praiseCount(9));
    }

    /** A new account signed in the way the app keeps it; returns its nickname. */
    private static String signIn() {
        Users.User u = Users.register("1390009" + String.format("%04d", ++phones), "secret1");
        assertNotNull(u);
        // The first element of accessPair is stored under the same accessToken key that setUp
        // empties.
        ToastUtils.getInstance().putStringPref("accessToken", Users.accessPair(u)[0]);
        return u.nickname;
    }

    @Test
    public void articleHtmlWithPercentAndHashIsShownWhole() throws Exception {
        // A '%' and a '#' are what would spoil the decoding in shownHtml, so the round trip must
        // give the HTML back whole.
        String html = "<h3>满减 50%</h3><a href=\"#top\">顶部</a>";
        assertEquals(html, shownHtml(openArticle(5, 0, 0, html)));
    }

    /** The HTML the article page shows: loadData takes base64, or else URL-encoded text that ends at a '#'. */
    private static String shownHtml(FragmentActivity page) {
        // The page's WebView is the SDK's own class; getView gives the Android view whose shadow
        // records loadData.
        com.tencent.smtt.sdk.WebView web = page.findViewById(R.id.act_new_info_h5);
        ShadowWebView.LoadData load = shadowOf(web.getView()).getLastLoadData();
        // Base64 data is decoded as UTF-8; otherwise everything after the first '#' is dropped
        // before URL-decoding.
        return "base64".equals(load.encoding) ? new String(Base64.decode(load.data, Base64.DEFAULT), StandardCharsets.UTF_8)
                : Uri.decode(load.data.split("#")[0]);
    }

    /** The article page as the list's card opens it. */
    private static FragmentActivity openArticle(int id, int comments, int praises) throws Exception {
        return openArticle(id, comments, praises, "<h3>" + title(id) + "</h3>");
    }

    /**
     * The same extras a card sends: url holds the HTML itself, and the counts and isPraise travel
     * as strings.
     */
    private static FragmentActivity openArticle(int id, int comments, int praises, String html) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewInfoH5Acitivty.class);
        intent.putExtra("url", html);
        intent.putExtra("title", title(id));
        intent.putExtra("tagid", id);
        intent.putExtra("commentTotal", String.valueOf(comments));
        intent.putExtra("praiseTotal", String.valueOf(praises));
        intent.putExtra("isPraise", "0");
        return Robolectric.buildActivity(NewInfoH5Acitivty.class, intent).setup().get();
    }

    private static String title(int id) {
        // Only article 4 gets its real title; any other id gets 文章 followed by the id.
        return id == 4 ? "新手入门：三分钟上手消除玩法" : "文章" + id;
    }

    private static int publishes() {
        int n = 0;
        // requests() lists every request line the Backend has seen so far, so the count covers the
        // whole test.
        for (String r : Backend.start().requests()) {
            n += r.endsWith("/api/information/publish") ? 1 : 0;
        }
        return n;
    }

    private static RecyclerView list(FragmentActivity activity, int position) {
        // The page is looked up by the tag FragmentPagerAdapter gives its fragments,
        // android:switcher:<pager id>:<position>, so position 0 is the first tab.
        androidx.fragment.app.Fragment f = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_home + ":" + position);
        assertNotNull(f);
        return f.getView().findViewById(R.id.recyclerView);
    }

    private static void assertSelected(ViewGroup tabs, int index) {
        // Colours are compared, not a selected flag: the chosen tab must differ in colour from
        // every other tab, so two tabs sharing the chosen tab's colour fail.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            int color = ((TextView) tabs.getChildAt(i)).getCurrentTextColor();
            assertEquals("tab " + i, i == index, color == ((TextView) tabs.getChildAt(index)).getCurrentTextColor());
        }
    }

    private static void assertTag(View card, int shape, String tag) {
        assertEquals(tag, text(card, R.id.tag1));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tag1).getVisibility());
        assertEquals(shape, resId(card.findViewById(R.id.tag1).getBackground()));
    }

    private static ModuleData article(String json) {
        return new Gson().fromJson(json, ModuleData.class);
    }

    /** The picture a card's image shows once it is loaded, or null while none or the placeholder shows. */
    private static Bitmap picture(RecyclerView.ViewHolder card) {
        Drawable d = ((ImageView) card.itemView.findViewById(R.id.info_image)).getDrawable();
        // The gray placeholder is told apart by its resource id; any other drawable is cast to
        // BitmapDrawable.
        return d == null || resId(d) == R.mipmap.img_default_gray ? null : ((BitmapDrawable) d).getBitmap();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int resId(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    /** Lays the whole list out, tall enough for every row. */
    private static void layOut(RecyclerView list) {
        // An exact 480 by 20000 frame is tall enough for 12 rows, so each row gets a view, and
        // child i is adapter position i while the list is not scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted UI updates take effect before a
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the article page's praise and waits for the server's answer. */
    private static FragmentActivity praise(FragmentActivity page) throws Exception {
        Await.rxWork(() -> page.findViewById(R.id.new_froginfo_praiseTotal_ll_h5).performClick());
        return page;
    }
}
