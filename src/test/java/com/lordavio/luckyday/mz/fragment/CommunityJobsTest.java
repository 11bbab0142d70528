/*
 * Drives the community screens of AuditActivity under Robolectric against the in-process Backend.
 * Each test registers a new user, stores its access token in the app's prefs and records the type
 * of every JDDEvent posted on RxBus. Tests open the audit screen, click a tab to reach
 * AllMesFragment (the feed) or MyMesFragment (my posts), wait for the list to reach an expected
 * size, then click rows built by row(). They assert on texts, drawables, started intents and the
 * Backend's per-endpoint request counts. Posting JDDEvent 8 or 9 reloads the feed or my posts, and
 * blanking the token makes later requests fail.
 */
package com.lordavio.luckyday.mz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lordavio.luckyday.mz.act.AllMeDetails;
import com.lordavio.luckyday.mz.act.AuditActivity;
import com.lordavio.luckyday.mz.act.PublishAct;
import com.lordavio.luckyday.mz.adapter.CoterieAdapter;
import com.lordavio.luckyday.mz.adapter.CoterieListAdapter;
import com.lordavio.luckyday.mz.base.IdReq;
import com.lordavio.luckyday.mz.bean.CoterieDetailInfo;
import com.lordavio.luckyday.mz.bean.CoterielistBean;
import com.lordavio.luckyday.mz.bean.CoterielistInfo;
import com.lordavio.luckyday.mz.bean.CoteriemineInfo;
import com.lordavio.luckyday.mz.event.JDDEvent;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.RxBus;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.ScreenUtils;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.lordavio.luckyday.mz.wxshare.WxShareHelper;
import com.pelnefen.game.Await;
import com.pelnefen.game.fcm.R;

import android.support.v7.widget.RecyclerView;

import backend.Backend;
import backend.CoterieRoutes;
import backend.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rx.Subscription;
import rx.functions.Action1;

/**
 * The community jobs as AuditActivity hosts them (feed, post details, publish, my posts) against the backend
 * replacement, signed in as a fresh user of the shared user store; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /**
     * Content of the seeded post that opens details with id 2; find() locates its row by this text
     * rather than by a fixed position.
     */
    private static final String POST_2 = "今天终于通关第三章，分享一下阵容。"; // seed: one picture, two comments

    /**
     * Types of the JDDEvents seen during the test, in order. It is synchronized because the
     * subscriber adds to it while the test thread reads or clears it.
     */
    private final List<Integer> events = Collections.synchronizedList(new ArrayList<Integer>());
    /**
     * Kept so restore() can unsubscribe; otherwise this test's list would go on collecting events
     * posted by later tests.
     */
    private Subscription eventWatch;
    /**
     * A user registered anew for each test, so lists of the user's own posts start empty.
     */
    private Users.User user;
    /**
     * The audit activity that openAudit() built; started intents are read from its shadow.
     */
    private AuditActivity audit;
    /** The controller of the audit screen that {@link #openAudit} showed, to close it. */
    private org.robolectric.android.controller.ActivityController<AuditActivity> audited;

    @Before
    public void signIn() {
        // Started before any screen opens, so the app's first requests already reach it.
        Backend.start();
        // AppConfig.appType is static and shared by all tests; "0" gives the backend-loaded feed,
        // while otherAppTypesShowTheSamplePostsWithLocalPraiseOnce switches to "1".
        AppConfig.appType = "0";
        // The nanoTime suffix makes each name unique, so the backend gives every test an account
        // with no posts.
        user = Users.register("137" + System.nanoTime(), "pw123456");
        // Element 0 of the pair is the token the app reads from the "accessToken" pref to sign its
        // requests. Tests blank this pref to make requests fail and restore it from here.
        ToastUtils.getInstance().putStringPref("accessToken", Users.accessPair(user)[0]);
        // Records only the event type, which is all the assertions check, for example that a sent
        // comment posts 8.
        eventWatch = RxBus.getInstance().toObservable(JDDEvent.class).subscribe(new Action1<JDDEvent>() {
            @Override
            public void call(JDDEvent e) {
                events.add(e.getType());
            }
        });
    }

    @After
    public void restore() {
        // Reset here as well, so a test that switched the type cannot leak it into the next one.
        AppConfig.appType = "0";
        // Stops the recording so events from later tests do not reach this test's list.
        eventWatch.unsubscribe();
        ToastUtils.getInstance().putStringPref("accessToken", ""); // the stored prefs outlive the test
    }

    @Test
    public void feedShowsTipsEditorsPostAndPostsWhoseRowsOpenDetailsExpandAndShare() throws Exception {
        // Twelve rows: the tips row, the editors' post and a first page of ten posts, typed 1, 2
        // and 3 below.
        RecyclerView rv = openFeed(12);
        assertEquals(1, rv.getAdapter().getItemViewType(0));
        assertEquals(2, rv.getAdapter().getItemViewType(1));
        for (int i = 2; i < 12; i++) {
            assertEquals(3, rv.getAdapter().getItemViewType(i));
        }

        // Row 0 is the tips row (type 1); its expand control toggles the full message and the
        // arrow.
        View tips = row(rv, 0);
        tips.findViewById(R.id.item_expand).performClick();
        assertEquals(View.VISIBLE, tips.findViewById(R.id.allmessage_view).getVisibility());
        assertEquals(R.drawable.arrow_up, image(tips, R.id.item_arrow));
        assertEquals("社区公告", text(tips, R.id.allmessage_head)); // the seed's tips
        assertEquals("文明发帖，友善交流；帖子审核通过后展示在圈子里。", text(tips, R.id.allmessage_context));
        // A second click collapses the message again, so the toggle works both ways.
        tips.findViewById(R.id.item_expand).performClick();
        assertEquals(View.GONE, tips.findViewById(R.id.allmessage_context).getVisibility());

        // Found by text, so the assertions below do not depend on where the seed places post 2 in
        // the feed.
        View post = row(rv, find(rv, R.id.iv_all_mes_two_context, POST_2));
        assertEquals("青木", text(post, R.id.item_nickname));
        assertEquals("2019-06-12 20:10", text(post, R.id.item_time));
        GridView grid = post.findViewById(R.id.item_grid);
        // A fixed 600 px width makes the grid lay out. With one picture it takes one column and a
        // width of a third of the screen.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        assertEquals(1, grid.getNumColumns());
        // Guards the next check: with a zero screen width, 0 / 3 would equal an unset width and
        // prove nothing.
        assertTrue(ScreenUtils.screenWidth > 0);
        assertEquals(ScreenUtils.screenWidth / 3, grid.getLayoutParams().width);
        RecyclerView hot = post.findViewById(R.id.item_comment_list);
        assertEquals(3, hot.getAdapter().getItemCount()); // the two comments, hottest first, and "more"
        assertEquals("小鱼：求带", text(row(hot, 0), R.id.comment_nickname) + text(row(hot, 0), R.id.comment_content));

        // The four views are the row itself, its text, a comment row and the trailing "more" row.
        // Each must open details for post 2. getNextStartedActivity consumes the intent, so each
        // pass checks only its own click.
        for (View opener : new View[] {post, post.findViewById(R.id.iv_all_mes_two_context), row(hot, 0), row(hot, 2)}) {
            opener.performClick();
            Intent open = shadowOf(audit).getNextStartedActivity();
            assertEquals(AllMeDetails.class.getName(), open.getComponent().getClassName());
            assertEquals(2, open.getIntExtra("id", 0));
        }

        // Row 1 is the editors' post (type 2); its comment area shares the article.
        View raiders = row(rv, 1);
        assertEquals("本周攻略精选", text(raiders, R.id.all_mes_title));
        // Must come before the click, so the share helper is built afresh and finds the app
        // installed.
        weChatInstalled();
        raiders.findViewById(R.id.comment_layout).performClick();
        // The share is started from the Application, so its intent is read from the application's
        // shadow rather than the activity's.
        Intent toWeChat = shadowOf(audit.getApplication()).getNextStartedActivity();
        assertEquals("https://wap.app.example/appnew/#/article/1", toWeChat.getStringExtra("_wxwebpageobject_webpageUrl"));
    }

    @Test
    public void praiseCountsOncePerUserAndSignedOutPraiseSaysNotLoggedIn() throws Exception {
        final RecyclerView rv = openFeed(12);
        final int p = find(rv, R.id.iv_all_mes_two_context, POST_2);
        // The praise count as shown before the click, parsed so the expected count can be derived
        // from it.
        final int before = Integer.parseInt(text(row(rv, p), R.id.iv_all_mes_two_help));
        assertEquals(R.drawable.praise_gray, image(row(rv, p), R.id.iv_all_mes_two_help_img));
        row(rv, p).findViewById(R.id.parise_layout).performClick();
        // The count changes after the server answers, so the test waits for before + 1 rather than
        // asserting at once.
        Await.until(() -> text(row(rv, p), R.id.iv_all_mes_two_help).equals(String.valueOf(before + 1)));
        assertEquals(R.drawable.praise_yellow, image(row(rv, p), R.id.iv_all_mes_two_help_img));

        // A second praise by the same user still sends a request; the server must not count it.
        int asked = requests("/praise");
        row(rv, p).findViewById(R.id.parise_layout).performClick();
        Await.until(() -> requests("/praise") == asked + 1);
        // Posting event 8 reloads the feed from the server, so the count below is the server's,
        // not the one kept on screen.
        RxBus.getInstance().post(new JDDEvent(8)); // the server's count, reloaded: still one praise of this user
        // The reload rebuilds the list, so the wait covers all twelve rows and the post's text and
        // icon being bound again.
        Await.until(() -> rv.getAdapter().getItemCount() == 12 && !text(row(rv, p), R.id.iv_all_mes_two_help).isEmpty()
                && image(row(rv, p), R.id.iv_all_mes_two_help_img) == R.drawable.praise_yellow);
        assertEquals(String.valueOf(before + 1), text(row(rv, p), R.id.iv_all_mes_two_help));

        // With the token blanked, a praise of the next row fails and must show the signed-out
        // toast.
        ToastUtils.getInstance().putStringPref("accessToken", "");
        row(rv, p + 1).findViewById(R.id.parise_layout).performClick();
        Await.until(() -> "用户没有登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedPraiseLandsOnItsOwnPostAfterAReloadAndRowsOfAnUnknownTypeStayEmpty() throws Exception {
        final RecyclerView rv = openFeed(12);
        // Cast so the test can swap the adapter's items directly and imitate a reload arriving
        // mid-request.
        final CoterieListAdapter adapter = (CoterieListAdapter) rv.getAdapter();
        final int p = find(rv, R.id.iv_all_mes_two_context, POST_2);
        CoterielistInfo first = new CoterielistInfo();
        first.setPage(1);
        first.setPageSize(10);
        // Page 1 holds only the ten posts, without the tips and editors' rows. Index p in this
        // list therefore belongs to a different post than row p of the feed.
        final List<CoterielistBean.ListBean> reloaded = ServiceFactory.getInstance().createService(JDDApiService.class)
                .coterielist(first).toBlocking().first().getData().getList(); // the posts alone: row p is another post
        // The other post's own praise count, expected to stay unchanged after the answer arrives.
        final int other = reloaded.get(p).getPraise();
        int asked = requests("/praise");
        // The click and the swap run together, so the praise answer arrives after the rows have
        // changed.
        Await.rxWork(() -> {
            row(rv, p).findViewById(R.id.parise_layout).performClick();
            adapter.setItems(reloaded); // the reload lands before the praise's answer
        });
        // The praise was sent once. Its answer must update post 2, not whatever post now sits at
        // position p.
        assertEquals(asked + 1, requests("/praise"));
        // Row p now shows the other post with its own count and the gray, unpraised icon.
        assertEquals(String.valueOf(other), text(row(rv, p), R.id.iv_all_mes_two_help));
        assertEquals(R.drawable.praise_gray, image(row(rv, p), R.id.iv_all_mes_two_help_img));

        // Two rows of an unknown type check that the adapter still builds a view for each without
        // failing.
        List<CoterielistBean.ListBean> unknown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            CoterielistBean.ListBean row = new CoterielistBean.ListBean();
            row.setType(5); // a row type the app does not know
            unknown.add(row);
        }
        adapter.setItems(unknown);
        // Measured and laid out at 480 x 2000 px so the list creates children; it must create one
        // child per row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        assertEquals(2, rv.getChildCount());
    }

    @Test
    public void myPostsPraiseOnlyTheTappedPostWhenARowIsReusedOrTheListReloaded() throws Exception {
        openAudit();
        // Clicking the my-posts tab shows MyMesFragment, whose list the test reads.
        final RecyclerView rv = fragment(MyMesFragment.class, R.id.tab_my_coterie).getView().findViewById(R.id.recyclerView);
        // A new user has no posts, so the first page is empty and the list shows only the footer
        // row.
        Await.until(() -> rv.getAdapter().getItemCount() == 1);
        for (int i = 0; i < 2; i++) {
            publish("帖子" + i);
            // Review state 2 makes the post pass; myPostsShowReviewTagsPageAndOpenOnlyPassedPosts
            // shows that only passed posts open details.
            CoterieRoutes.review(CoterieRoutes.lastPostOf(user), 2);
        }
        // Event 9 reloads my posts. Two posts fill less than a page, so no footer is shown and the
        // count is 2.
        RxBus.getInstance().post(new JDDEvent(9));
        Await.until(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, 1).findViewById(R.id.praise_layout).performClick();
        Await.until(() -> "1".equals(text(row(rv, 1), R.id.praiseCount)));

        // the holder of the unpraised post 0 is reused for the praised post 1
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        // One holder is bound first to post 0 and then to post 1, as a recycled row would be. A
        // click must then act on post 1, which is already praised.
        final RecyclerView.ViewHolder reused = a.createViewHolder(rv, CoterieAdapter.TYPE_ITEM);
        a.bindViewHolder(reused, 0);
        a.bindViewHolder(reused, 1);
        int asked = requests("/praise");
        Await.rxWork(() -> reused.itemView.findViewById(R.id.praise_layout).performClick());
        // No request is sent, because the last-bound post was already praised, and post 0 stays at
        // zero.
        assertEquals(asked, requests("/praise"));
        assertEquals("0", text(row(rv, 0), R.id.praiseCount));

        // a new post comes first in a reload that lands before the answer to a praise of the old first post
        publish("帖子2");
        CoterielistInfo first = new CoterielistInfo();
        first.setPage(1);
        first.setPageSize(10);
        final List<CoteriemineInfo.ListBean> reloaded = ServiceFactory.getInstance().createService(JDDApiService.class)
                .coteriemine(first).toBlocking().first().getData().getList();
        final CoterieAdapter adapter = (CoterieAdapter) rv.getAdapter();
        // The row-0 praise goes out, then the list is replaced before the answer arrives.
        Await.rxWork(() -> {
            row(rv, 0).findViewById(R.id.praise_layout).performClick();
            adapter.clear();
            adapter.addItems(reloaded);
        });
        // The request did go out, yet the new first post must show no praise and the unpraised
        // icon.
        assertEquals(asked + 1, requests("/praise"));
        assertEquals("帖子2", text(row(rv, 0), R.id.remark));
        assertEquals("0", text(row(rv, 0), R.id.praiseCount));
        assertEquals(R.mipmap.all_ike, image(row(rv, 0), R.id.praise_icon));
    }

    /**
     * Publishes straight through the API, bypassing PublishAct; the 200 code confirms the server
     * took the post.
     */
    private static void publish(String content) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("content", content));
        assertEquals(200, ServiceFactory.getInstance().createService(JDDApiService.class).publish(parts)
                .toBlocking().first().getCode());
    }

    @Test
    public void feedLoadsMoreUntilAnEmptyPageShowsTheFooterAndARefreshReplaces() throws Exception {
        // Takes the refresh layout from the same fragment that owns the feed list.
        final RecyclerView rv = openFeed(12);
        TwinklingRefreshLayout refresh = fragment(AllMesFragment.class).getView().findViewById(R.id.refresh_layout);
        refresh.startLoadMore();
        // Page 2 adds posts to the twelve rows; its last row is still a post (type 3), not a
        // footer.
        Await.until(() -> rv.getAdapter().getItemCount() > 12);
        final int all = rv.getAdapter().getItemCount();
        assertEquals(3, rv.getAdapter().getItemViewType(all - 1));

        refresh.startLoadMore();
        // An empty page adds exactly one row, the footer (type 4) at index all.
        Await.until(() -> rv.getAdapter().getItemCount() == all + 1);
        assertEquals(4, rv.getAdapter().getItemViewType(all)); // footer
        // After an empty page, loading more is turned off. Three seconds of main-looper time pass
        // and the count must not change.
        refresh.startLoadMore(); // load-more is off now
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(all + 1, rv.getAdapter().getItemCount());

        // A refresh through event 8 replaces everything: back to twelve rows, ending in a post,
        // with the footer gone.
        RxBus.getInstance().post(new JDDEvent(8));
        Await.until(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals(3, rv.getAdapter().getItemViewType(11));
        // Loading more works again after the refresh and brings page 2 back to the same count as
        // before.
        refresh.startLoadMore();
        Await.until(() -> rv.getAdapter().getItemCount() == all);
    }

    @Test
    public void aFailedPageIsAskedAgainAndAClosedFeedNoLongerReloads() throws Exception {
        final RecyclerView rv = openFeed(12);
        final TwinklingRefreshLayout refresh = fragment(AllMesFragment.class).getView().findViewById(R.id.refresh_layout);
        // Without a token the page-2 request fails and the list keeps its twelve rows.
        ToastUtils.getInstance().putStringPref("accessToken", ""); // page 2 fails
        Await.rxWork(() -> later(refresh::startLoadMore));
        assertEquals(12, rv.getAdapter().getItemCount());

        ToastUtils.getInstance().putStringPref("accessToken", Users.accessPair(user)[0]);
        refresh.startLoadMore();
        Await.until(() -> rv.getAdapter().getItemCount() > 12);
        final int all = rv.getAdapter().getItemCount();
        // A post as the last row shows that page 2 was requested again, not skipped to page 3,
        // whose emptiness would have added the footer.
        assertEquals(3, rv.getAdapter().getItemViewType(all - 1)); // page 2's posts, not page 3's footer

        // Once the activity is destroyed, event 8 must not change the list any more.
        audited.pause().stop().destroy();
        Await.rxWork(() -> later(() -> RxBus.getInstance().post(new JDDEvent(8))));
        assertEquals(all, rv.getAdapter().getItemCount());
    }

    @Test
    public void myPostsRefreshedToAnEmptyPageShowOnlyTheFooterAndAClosedListNoLongerReloads() throws Exception {
        openAudit();
        final RecyclerView rv = fragment(MyMesFragment.class, R.id.tab_my_coterie).getView().findViewById(R.id.recyclerView);
        Await.until(() -> rv.getAdapter().getItemCount() == 1);
        for (int i = 0; i < 2; i++) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            // These posts stay unreviewed; they are only needed to fill the list.
            parts.add(MultipartBody.Part.createFormData("content", "帖子" + i));
            ServiceFactory.getInstance().createService(JDDApiService.class).publish(parts).toBlocking().first();
        }
        RxBus.getInstance().post(new JDDEvent(9));
        Await.until(() -> rv.getAdapter().getItemCount() == 2);

        // Switching the token to a second new user makes the next reload return an empty first
        // page.
        ToastUtils.getInstance().putStringPref("accessToken",
                Users.accessPair(Users.register("137" + System.nanoTime(), "pw123456"))[0]); // a user with no posts
        Await.rxWork(() -> later(() -> RxBus.getInstance().post(new JDDEvent(9))));
        // An empty refresh replaces the two posts with the footer alone.
        assertEquals(1, rv.getAdapter().getItemCount()); // the footer alone

        // The token is restored so the reload would succeed; the unchanged count then shows the
        // closed list did not reload.
        ToastUtils.getInstance().putStringPref("accessToken", Users.accessPair(user)[0]);
        audited.pause().stop().destroy();
        Await.rxWork(() -> later(() -> RxBus.getInstance().post(new JDDEvent(9))));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void otherAppTypesShowTheSamplePostsWithLocalPraiseOnce() throws Exception {
        // Set before the audit screen opens, so the feed shows the sample posts; restore() puts
        // "0" back.
        AppConfig.appType = "1";
        // Five rows, with the first of type 2.
        final RecyclerView rv = openFeed(5);
        assertEquals(2, rv.getAdapter().getItemViewType(0));
        View sample = row(rv, 1);
        assertEquals("haoha", text(sample, R.id.item_nickname));
        assertEquals(View.GONE, sample.findViewById(R.id.item_comment_list).getVisibility());

        // Praises of sample posts stay local: the count goes to 4 and no /praise request is sent.
        int asked = requests("/praise");
        sample.findViewById(R.id.parise_layout).performClick();
        assertEquals("4", text(row(rv, 1), R.id.iv_all_mes_two_help));
        // A second praise only shows the only-once toast and leaves the count at 4.
        sample.findViewById(R.id.parise_layout).performClick();
        assertEquals("只能点赞一次", ShadowToast.getTextOfLatestToast());
        assertEquals("4", text(row(rv, 1), R.id.iv_all_mes_two_help));
        assertEquals(asked, requests("/praise"));

        // Sample posts open no details.
        sample.performClick();
        assertNull(shadowOf(audit).getNextStartedActivity());
    }

    @Test
    public void postDetailsPagesAndSortsCommentsTakesACommentAndPraises() throws Exception {
        // Post 3 is seeded with two pictures and twelve comments; its detail screen loads them
        // asynchronously.
        final AllMeDetails d = details(3);
        Await.until(() -> "阿飞".equals(text(d, R.id.iv_all_mes_two_name)));
        assertEquals("大家每天都刷哪些副本？来聊聊。", text(d, R.id.iv_all_mes_two_context));
        assertEquals("2019-06-11 19:00", text(d, R.id.iv_all_mes_two_time));
        assertEquals(2, ((GridView) d.findViewById(R.id.all_mes_details_gl)).getAdapter().getCount());
        // The unpraised post icon before any praise in this test.
        assertEquals(R.drawable.dianzan, image(d.getWindow().getDecorView(), R.id.all_mes_help_help_iv));

        final RecyclerView comments = d.findViewById(R.id.all_mes_help_details_rl);
        // The first comment page holds ten of the twelve comments the header counts.
        Await.until(() -> comments.getAdapter().getItemCount() == 10);
        assertEquals("评论·12", text(d, R.id.all_mes_help_details_data));
        // Default order: row 0 is the twelfth comment and row 1 the second.
        assertEquals("小鱼 第12条 第2条", text(row(comments, 0), R.id.title) + " "
                + text(row(comments, 0), R.id.subtitle) + " " + text(row(comments, 1), R.id.subtitle));
        ((TwinklingRefreshLayout) d.findViewById(R.id.all_mes_help_details_tr)).startLoadMore();
        Await.until(() -> comments.getAdapter().getItemCount() == 12);

        // Switching the order reloads the first page, where the twelfth and the eleventh comment
        // now come first.
        d.findViewById(R.id.all_mes_help_details_type_ll).performClick();
        assertEquals("最新排序", text(d, R.id.all_mes_help_details_type));
        Await.until(() -> comments.getAdapter().getItemCount() == 10 && "第11条".equals(text(row(comments, 1), R.id.subtitle)));

        EditText box = d.findViewById(R.id.all_mes_help_details_chat_context);
        View send = d.findViewById(R.id.all_mes_help_details_send);
        int asked = requests("/comment");
        // An empty box sends nothing, and 141 characters only show the too-long toast; the request
        // count checks both.
        send.performClick();
        box.setText(new String(new char[141]).replace('\0', '赞'));
        send.performClick();
        assertEquals("评论字数过多", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, requests("/comment"));
        // Exactly 140 characters are accepted. The header goes from 12 to 13, the box is cleared
        // and the new comment comes first.
        box.setText(new String(new char[140]).replace('\0', '好'));
        send.performClick();
        Await.until(() -> "评论·13".equals(text(d, R.id.all_mes_help_details_data)));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", box.getText().toString());
        assertEquals(140, text(row(comments, 0), R.id.subtitle).length());
        // A sent comment posts event 8, which is how the feed knows to reload.
        assertTrue(events.contains(8));

        // Cleared so the next check shows that the post praise itself posts event 8.
        events.clear();
        final int praise = Integer.parseInt(text(d, R.id.all_mes_help_help));
        d.findViewById(R.id.all_mes_help_help_ll).performClick();
        Await.until(() -> text(d, R.id.all_mes_help_help).equals(String.valueOf(praise + 1)));
        assertEquals(R.drawable.dianzan2, image(d.getWindow().getDecorView(), R.id.all_mes_help_details_help_iv));
        assertTrue(events.contains(8));

        // Kept as a view so its count can be read after the click; binding the row again must
        // still show the praise.
        View mine = row(comments, 0);
        mine.findViewById(R.id.praise_layout).performClick();
        Await.until(() -> "1".equals(text(mine, R.id.praise_count)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.blue_prase, image(mine, R.id.praise_icon));
        assertEquals("1", text(row(comments, 0), R.id.praise_count)); // bound again, the row is still praised
        assertEquals(R.mipmap.blue_prase, image(row(comments, 0), R.id.praise_icon));

        // again: the server takes neither praise twice; a new visit shows the post and the comment praised once
        int before = requests("/praise");
        int commentPraises = requests("/commentPraise");
        d.findViewById(R.id.all_mes_help_help_ll).performClick();
        mine.findViewById(R.id.praise_layout).performClick();
        Await.until(() -> requests("/praise") == before + 1 && requests("/commentPraise") == commentPraises + 1);
        final AllMeDetails again = details(3);
        final RecyclerView listed = again.findViewById(R.id.all_mes_help_details_rl);
        Await.until(() -> String.valueOf(praise + 1).equals(text(again, R.id.all_mes_help_help))
                && listed.getAdapter().getItemCount() == 10);
        assertEquals(R.drawable.dianzan2, image(again.getWindow().getDecorView(), R.id.all_mes_help_help_iv));
        // Finds the test's own comment by its text and a praise count of 1, since after sorting
        // its position is not known.
        View listedMine = row(listed, find(listed, R.id.praise_count, "1", R.id.subtitle, text(mine, R.id.subtitle)));
        assertEquals(R.mipmap.blue_prase, image(listedMine, R.id.praise_icon));
    }

    @Test
    public void failedLoadMoreAsksForThatPageAgainAndACommentReloadsFromTheFirstPage() throws Exception {
        AllMeDetails d = details(3);
        final RecyclerView comments = d.findViewById(R.id.all_mes_help_details_rl);
        Await.until(() -> comments.getAdapter().getItemCount() == 10);
        // Saved so the same token can be put back after the failed page.
        String token = ToastUtils.getInstance().getStringPref("accessToken", "");
        ToastUtils.getInstance().putStringPref("accessToken", ""); // signed out meanwhile: page 2 is refused
        // The refused page 2 leaves the ten comments. The next load asks for page 2 again and adds
        // comments.
        loadMore(d);
        assertEquals(10, comments.getAdapter().getItemCount());
        ToastUtils.getInstance().putStringPref("accessToken", token);
        loadMore(d);
        assertTrue(comments.getAdapter().getItemCount() > 10);

        // Post 4 has no comments. The header text showing a count marks the end of the first load.
        final AllMeDetails empty = details(4); // no comments yet
        final RecyclerView none = empty.findViewById(R.id.all_mes_help_details_rl);
        Await.until(() -> text(empty, R.id.all_mes_help_details_data).startsWith("评论·"));
        // Read from the adapter so the check holds whatever rows it shows for an empty list.
        final int count = none.getAdapter().getItemCount();
        // Loading more from an empty list first, so the comment below must reload from page 1
        // rather than append to a later page.
        loadMore(empty); // page 2: nothing more
        ((EditText) empty.findViewById(R.id.all_mes_help_details_chat_context)).setText("第一条");
        empty.findViewById(R.id.all_mes_help_details_send).performClick();
        // Both the header and the list grow by exactly one, showing the list was reloaded from the
        // first page.
        Await.until(() -> ("评论·" + (count + 1)).equals(text(empty, R.id.all_mes_help_details_data)));
        assertEquals(count + 1, none.getAdapter().getItemCount());
    }

    /** Pulls up for the next page of comments and waits for its answer. */
    private static void loadMore(final AllMeDetails d) throws Exception {
        // Two seconds of main-looper time let the pull's delayed load run before the answer is
        // awaited.
        Await.rxWork(() -> {
            ((TwinklingRefreshLayout) d.findViewById(R.id.all_mes_help_details_tr)).startLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        });
    }

    @Test
    public void publishSendsTextAndUpToThreePicturesAsTheUsersPendingPost() throws Exception {
        openFeed(12);
        // The publish button must start PublishAct, which is then built from that same intent.
        fragment(AllMesFragment.class).getView().findViewById(R.id.publishbtn).performClick();
        Intent open = shadowOf(audit).getNextStartedActivity();
        assertEquals(PublishAct.class.getName(), open.getComponent().getClassName());
        final PublishAct pub = Robolectric.buildActivity(PublishAct.class, open).setup().get();

        // Publishing with no text only shows the empty-content toast.
        pub.findViewById(R.id.pulish_tx).performClick();
        assertEquals("发表内容不能为空", ShadowToast.getTextOfLatestToast());

        GridView grid = pub.findViewById(R.id.publicsh_GridView);
        List<File> pictures = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // The add tile is the grid's last cell. Each click asks to pick an image, and the
            // result returns a new file.
            grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0); // the add tile
            Intent pick = shadowOf(pub).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            pictures.add(picture(pub, i));
            shadowOf(pub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pictures.get(i))));
        }
        assertEquals(3, grid.getAdapter().getCount()); // three pictures, no add tile
        // With three pictures there is no add tile, so clicking the last cell starts nothing.
        grid.performItemClick(null, 2, 0);
        assertNull(shadowOf(pub).getNextStartedActivity());
        // Deleting picture 0 brings the add tile back: two pictures and the tile make 3 cells.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.delete_btn).performClick();
        assertEquals(3, grid.getAdapter().getCount()); // two pictures and the add tile

        ((EditText) pub.findViewById(R.id.pulish_ed)).setText("我的第一帖");
        pub.findViewById(R.id.pulish_tx).performClick();
        // The activity finishes once the server has taken the post; it also posts event 9.
        Await.until(pub::isFinishing);
        assertTrue(events.contains(9));

        IdReq id = new IdReq();
        // The newest post of the user is the one just published, still pending review.
        id.setId(CoterieRoutes.lastPostOf(user));
        CoterieDetailInfo post = ServiceFactory.getInstance().createService(JDDApiService.class)
                .getCoterieDetail(id).toBlocking().first().getData();
        assertEquals("我的第一帖", post.getContent());
        assertEquals(2, post.getPlatCoterieImgList().size());
        // Downloads the stored small image, which must match picture 1 byte for byte because
        // picture 0 was deleted.
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(post.getPlatCoterieImgList().get(0).getSmall())
                .build()).execute().body().bytes();
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(pictures.get(1).toPath()), stored));
    }

    @Test
    public void myPostsShowReviewTagsPageAndOpenOnlyPassedPosts() throws Exception {
        openAudit();
        // Clicking the my-posts tab first shows MyMesFragment.
        final RecyclerView rv = fragment(MyMesFragment.class, R.id.tab_my_coterie).getView().findViewById(R.id.recyclerView);
        Await.until(() -> rv.getAdapter().getItemCount() == 1); // a new user: nothing but the footer
        for (int i = 0; i < 11; i++) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            parts.add(MultipartBody.Part.createFormData("content", "帖子" + i));
            assertEquals(200, ServiceFactory.getInstance().createService(JDDApiService.class).publish(parts)
                    .toBlocking().first().getCode());
        }
        RxBus.getInstance().post(new JDDEvent(9));
        // Eleven posts fill a first page of ten.
        Await.until(() -> rv.getAdapter().getItemCount() == 10);
        TwinklingRefreshLayout refresh = fragment(MyMesFragment.class).getView().findViewById(R.id.happy_refresh);
        refresh.startLoadMore();
        Await.until(() -> rv.getAdapter().getItemCount() == 11);
        refresh.startLoadMore();
        // Page 2 adds the eleventh post; the empty page 3 adds the footer, making 12 rows.
        Await.until(() -> rv.getAdapter().getItemCount() == 12); // the empty page 3 shows the footer

        int newest = CoterieRoutes.lastPostOf(user);
        // State 3 refuses the newest post and state 2 passes the one before; the rest stay
        // pending.
        CoterieRoutes.review(newest, 3);
        CoterieRoutes.review(newest - 1, 2);
        RxBus.getInstance().post(new JDDEvent(9));
        // The reload goes back to the first page of ten, newest first. Row 0 therefore shows the
        // refused post's tag.
        Await.until(() -> rv.getAdapter().getItemCount() == 10 && "审核不通过".equals(text(row(rv, 0), R.id.statusText)));
        View refused = row(rv, 0);
        View passed = row(rv, 1);
        View pending = row(rv, 2);
        assertEquals("帖子10", text(refused, R.id.remark));
        // Only passed posts hide the status tag.
        assertEquals(View.GONE, passed.findViewById(R.id.statusText).getVisibility());
        assertEquals("待审核", text(pending, R.id.statusText));

        // Pending and refused posts start nothing; only the passed post opens details with its own
        // id.
        pending.findViewById(R.id.remark).performClick();
        refused.findViewById(R.id.detail_layout).performClick();
        assertNull(shadowOf(audit).getNextStartedActivity());
        passed.findViewById(R.id.remark).performClick();
        assertEquals(newest - 1, shadowOf(audit).getNextStartedActivity().getIntExtra("id", 0));

        passed.findViewById(R.id.praise_layout).performClick();
        // The praised icon of this list differs from the unpraised all_ike seen in the reload
        // test.
        Await.until(() -> "1".equals(text(row(rv, 1), R.id.praiseCount)));
        assertEquals(R.mipmap.aall_like, image(row(rv, 1), R.id.praise_icon));
    }

    // --- helpers

    /** Runs {@code step}, then the main looper's work of the next seconds (the lists load a second after a pull). */
    private static void later(Runnable step) {
        // Run first, then the looper time after it, so the delayed load that the step starts
        // actually runs.
        step.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void openAudit() {
        // The controller is kept in audited so tests can destroy the activity later.
        audited = Robolectric.buildActivity(AuditActivity.class).setup();
        audit = audited.get();
    }

    private RecyclerView openFeed(final int rows) throws Exception {
        // Opens the audit screen first, since the feed fragment lives inside it.
        openAudit();
        // Clicking the tab shows AllMesFragment; the wait on the row count marks the feed's first
        // load.
        final RecyclerView rv = fragment(AllMesFragment.class, R.id.tab_coterie).getView().findViewById(R.id.recyclerview);
        Await.until(() -> rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    private <T extends Fragment> T fragment(Class<T> type, int tab) {
        // The tab click adds the fragment before the lookup; without it fragment(type) would fail.
        audit.findViewById(tab).performClick();
        return fragment(type);
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // Returns the first fragment of the given class that the manager holds, or fails the test
        // if none is shown.
        for (Fragment f : audit.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private static AllMeDetails details(int id) {
        // The "id" extra chooses which post the details screen loads.
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(AllMeDetails.class, new Intent(app, AllMeDetails.class).putExtra("id", id))
                .setup().get();
    }

    /** The row at {@code position} as the list builds and binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int position) {
        // Builds a new holder on each call, so the view reflects the current data. Tests call
        // row() again to read state after a change instead of reusing the old view.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    /** The position of the first row whose views hold the given texts (id, text, id, text...). */
    private static int find(RecyclerView rv, Object... idsAndTexts) {
        // The arguments come in pairs: index k is a view id and k + 1 the text expected there.
        rows:
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            for (int k = 0; k < idsAndTexts.length; k += 2) {
                View v = row.findViewById((Integer) idsAndTexts[k]);
                // A missing view, a view that is not a TextView, or a different text moves on to
                // the next row.
                if (!(v instanceof TextView) || !idsAndTexts[k + 1].equals(((TextView) v).getText().toString())) {
                    continue rows;
                }
            }
            return i;
        }
        // Failing instead of returning -1 keeps a wrong lookup from silently reading another row.
        throw new AssertionError("no row holds " + java.util.Arrays.toString(idsAndTexts));
    }

    private static String text(View root, int id) {
        // Throws if the id is not a TextView in this view tree.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Looks in the window's decor view, so views outside the activity's content view are found
        // too.
        return text(a.getWindow().getDecorView(), id);
    }

    private static int image(View root, int id) {
        // Compares icons by the resource the drawable was loaded from, as recorded by Robolectric.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int requests(String endpoint) {
        int n = 0;
        // Counts logged requests whose path ends with the endpoint. "/praise" does not match
        // ".../coterie/commentPraise", so the two praise counts stay apart.
        for (String r : Backend.start().requests()) {
            if (r.endsWith("/app/api/app/coterie" + endpoint)) {
                n++;
            }
        }
        return n;
    }

    private static File picture(Activity a, int i) throws Exception {
        // Written to the cache dir, from which the picked URI is read.
        File f = new File(a.getCacheDir(), "pick" + i + ".png");
        // The width 4 + i and the colour offset give each picture different bytes, so the stored
        // copy identifies which picture was kept.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(4 + i, 4, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF336699 + i);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** A WeChat app on this device (its package and signing certificate) and a share helper made afresh. */
    private static void weChatInstalled() throws Exception {
        // The SDK keeps the certificate it expects in a private static field, read here by
        // reflection.
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        // The fake package is signed with that certificate, so the SDK accepts the installed app.
        info.signatures = new Signature[] {new Signature((String) cert.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // The helper is a singleton; clearing it makes the next share build a new one with the
        // current Context.
        java.lang.reflect.Field helper = WxShareHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null); // it keeps the Context of the first test that shared
    }
}
