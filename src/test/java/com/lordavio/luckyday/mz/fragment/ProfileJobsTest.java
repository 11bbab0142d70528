/*
 * Drives the personal-centre tab of AuditActivity under Robolectric against the in-process
 * Backend. Before each test a freshly registered user is signed in, and after each test the stored
 * tokens are cleared. Tests open the tab through openMe, which waits until the user's ID is shown.
 * They then edit the backend's Users.User fields directly to simulate changes made elsewhere, and
 * read the screen back through text and nameDialog. Network work is awaited with Await.idleUntil
 * when the screen changes, or with Await.rxWork when nothing visible changes, so the assertions
 * that follow see a settled screen.
 */
package com.lordavio.luckyday.mz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordavio.luckyday.mz.act.AboutUsAct;
import com.lordavio.luckyday.mz.act.AuditActivity;
import com.lordavio.luckyday.mz.act.MainActivity;
import com.lordavio.luckyday.mz.act.SetUpAct;
import com.lordavio.luckyday.mz.umeng.UmengTokenApi;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.pelnefen.game.Await;
import com.pelnefen.game.fcm.R;

import backend.AccountRoutes;
import backend.Backend;
import backend.Users;

import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The personal centre (InfoFragment in AuditActivity), the one nickname change, settings, about and logout, against
 * the backend replacement's user centre.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * The user registered for the current test; tests change its nickname and nicknameChanges to
     * simulate edits made on the server side.
     */
    private Users.User user;

    @Before
    public void signIn() {
        Backend.start();
        // Builds the phone number from "137" and a zero-padded random eight-digit number, e.g.
        // nextInt giving 4521 yields "13700004521", which makes a clash with an account from an
        // earlier test unlikely.
        user = Users.register("137" + String.format("%08d", new Random().nextInt(100000000)), "secret1");
        // Exchanges a login token for an access/refresh pair; element 0 is stored as accessToken
        // and element 1 as refreshToken, the prefs the app reads when it sends requests.
        String[] pair = Users.accessPair(Users.redeem(Users.loginToken(user)));
        ToastUtils.getInstance().putStringPref("accessToken", pair[0]);
        ToastUtils.getInstance().putStringPref("refreshToken", pair[1]);
    }

    @After
    public void signOut() {
        // Resets both tokens to empty so the app sees no signed-in user once this test is over.
        ToastUtils.getInstance().putStringPref("accessToken", "");
        ToastUtils.getInstance().putStringPref("refreshToken", "");
    }

    @Test
    public void personalCentreShowsTheUserAndReloadsWhenItsTabIsShownAgain() throws Exception {
        // openMe returns only after the ID line shows this user, so the fields below are read
        // after the personal info has arrived.
        final AuditActivity audit = openMe();
        assertEquals(user.nickname, text(audit, R.id.text_nickname));
        // A new account is expected to show its usable balance with two decimals.
        assertEquals("0.00", text(audit, R.id.text_usable));
        assertEquals(R.mipmap.ic_touxiang,
                shadowOf(((ImageView) audit.findViewById(R.id.info_hand)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, audit.findViewById(R.id.icon_edit).getVisibility());

        // Changes the nickname only in the backend; switching to another tab and back must send a
        // fresh request, which idleUntil waits for by polling the nickname text.
        user.nickname = "改过的名字";
        audit.findViewById(R.id.tab_information).performClick();
        audit.findViewById(R.id.tab_me).performClick();
        Await.idleUntil(() -> text(audit, R.id.text_nickname).equals("改过的名字"));
    }

    @Test
    public void withoutATokenTheServerAnswers401AndNothingIsShown() throws Exception {
        // Clears only the access token; the refresh token stored by signIn stays in place.
        ToastUtils.getInstance().putStringPref("accessToken", "");
        // Records how many requests the backend has seen so far, so the check below looks only at
        // requests made after this point.
        int before = Backend.start().requests().size();
        final AuditActivity audit = Robolectric.buildActivity(AuditActivity.class).setup().get();
        // rxWork is used because the refused request changes nothing that could be polled; it
        // waits for the scheduled Rx work to end and then drains the main looper.
        Await.rxWork(() -> audit.findViewById(R.id.tab_me).performClick());
        assertTrue(Backend.start().requests().subList(before, Backend.start().requests().size()).toString()
                .contains("/uic/api/user/center/getPersonalInfo"));
        // With a 401 answer the ID stays empty and the edit icon stays hidden.
        assertEquals("", text(audit, R.id.user_id));
        assertEquals(View.GONE, audit.findViewById(R.id.icon_edit).getVisibility());
    }

    @Test
    public void nicknameIsChangedOnceWithoutSpacesAndNotWhenEmpty() throws Exception {
        final AuditActivity audit = openMe();
        String before = user.nickname;
        Dialog dialog = nameDialog(audit);
        assertFalse(dialog.findViewById(R.id.and_cancle).performClick());

        // only spaces: refused as empty, nothing is sent
        ((TextView) dialog.findViewById(R.id.input_name)).setText("  ");
        final View ok = dialog.findViewById(R.id.and_cancle);
        // rxWork waits until any request the click scheduled has ended, so the unchanged nickname
        // is checked after any reply rather than before it.
        Await.rxWork(() -> assertTrue(ok.performClick()));
        assertEquals(before, user.nickname);
        assertEquals(before, text(audit, R.id.text_nickname));

        // Reopening the dialog shows an empty input, not the rejected spaces.
        dialog = nameDialog(audit);
        assertEquals("", ((TextView) dialog.findViewById(R.id.input_name)).getText().toString());
        ((TextView) dialog.findViewById(R.id.input_name)).setText(" 新 名字 ");
        // All spaces are removed from " 新 名字 ", leaving "新名字", which both the screen and the
        // backend user must then show.
        dialog.findViewById(R.id.and_cancle).performClick();
        Await.idleUntil(() -> text(audit, R.id.text_nickname).equals("新名字"));
        assertEquals("新名字", user.nickname);
        // After the one allowed change the edit icon is hidden and the nickname row no longer runs
        // a click listener, so performClick returns false.
        assertEquals(View.GONE, audit.findViewById(R.id.icon_edit).getVisibility());
        assertFalse(audit.findViewById(R.id.ll_nickname).performClick());
    }

    @Test
    public void aSecondChangeIsRefusedByTheServer() throws Exception {
        AuditActivity audit = openMe();
        String before = user.nickname;
        // Marks the one change as already used on the server, while this screen still allows
        // editing, so the server must refuse the request.
        user.nicknameChanges = 1; // changed meanwhile on another device
        final Dialog dialog = nameDialog(audit);
        ((TextView) dialog.findViewById(R.id.input_name)).setText("再改一次");
        // rxWork rather than idleUntil, since the refusal leaves the displayed name as it was.
        Await.rxWork(() -> dialog.findViewById(R.id.and_cancle).performClick());
        assertEquals(before, user.nickname);
        assertEquals(before, text(audit, R.id.text_nickname));
    }

    @Test
    public void settingsShowAboutAndLogoutUnbindsClearsTheTokensAndGoesHome() throws Exception {
        AuditActivity audit = openMe();
        // The started SetUpAct is only recorded by the shadow, so it is built separately below.
        audit.findViewById(R.id.settings_layout).performClick();
        assertEquals(SetUpAct.class.getName(), shadowOf(audit).getNextStartedActivity().getComponent().getClassName());

        SetUpAct setUp = Robolectric.buildActivity(SetUpAct.class).setup().get();
        setUp.findViewById(R.id.set_up_about_rl).performClick();
        Intent about = shadowOf(setUp).getNextStartedActivity();
        assertEquals(AboutUsAct.class.getName(), about.getComponent().getClassName());
        // AboutUsAct is built from the very intent SetUpAct started, so whatever that intent
        // carries reaches the screen.
        AboutUsAct aboutUs = Robolectric.buildActivity(AboutUsAct.class, about).setup().get();
        assertEquals("V 1.0.0", text(aboutUs, R.id.tv_version));
        assertEquals("CHANNEL:200001", text(aboutUs, R.id.tv_channel));
        assertEquals(R.drawable.bg_set,
                shadowOf(aboutUs.findViewById(R.id.about_us_rl).getBackground()).getCreatedFromResId());

        // Registers a device token first, so that logout's unbinding can be observed in the
        // backend.
        UmengTokenApi.postUmengToken("device-1");
        Await.idleUntil(() -> "device-1".equals(AccountRoutes.deviceToken(user.id)));
        setUp.findViewById(R.id.set_up_withdraw_from).performClick();
        // Cancel in the logout dialog must start nothing and leave the access token stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertNull(shadowOf(setUp).getNextStartedActivity());
        assertFalse(ToastUtils.getInstance().getStringPref("accessToken", "").isEmpty());

        setUp.findViewById(R.id.set_up_withdraw_from).performClick();
        // Confirm must start MainActivity with an empty token and FLAG_ACTIVITY_CLEAR_TASK, finish
        // SetUpAct and empty both stored tokens; removal of the device token in the backend
        // happens asynchronously, hence the final wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent home = shadowOf(setUp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("", home.getStringExtra("token"));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(setUp.isFinishing());
        assertEquals("", ToastUtils.getInstance().getStringPref("accessToken", "x"));
        assertEquals("", ToastUtils.getInstance().getStringPref("refreshToken", "x"));
        Await.idleUntil(() -> AccountRoutes.deviceToken(user.id) == null);
    }

    /**
     * Builds a fresh AuditActivity, switches to the personal-centre tab and waits until the ID
     * line reads "ID | " plus the user id, e.g. "ID | 42" for id 42.
     */
    private AuditActivity openMe() throws Exception {
        final AuditActivity audit = Robolectric.buildActivity(AuditActivity.class).setup().get();
        audit.findViewById(R.id.tab_me).performClick();
        Await.idleUntil(() -> text(audit, R.id.user_id).equals("ID | " + user.id));
        return audit;
    }

    /**
     * Clicks the nickname row and returns the latest dialog Robolectric recorded; if the click
     * opened none, this is whatever dialog was shown last.
     */
    private static Dialog nameDialog(Activity audit) {
        audit.findViewById(R.id.ll_nickname).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads a view's current text as a String; the id must name a TextView or the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

}
