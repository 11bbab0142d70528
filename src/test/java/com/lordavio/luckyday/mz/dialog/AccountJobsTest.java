/*
 * End-to-end tests run password login, registration and password reset through the dialogs
 * MainActivity opens from its top bar, against the backend replacement. setUp starts the backend,
 * clears both token prefs, releases the ClickFilter throttle and builds a signed-out MainActivity.
 * Each test types into dialog fields with type, clicks, then waits with toastAfter or awaitStarted
 * for the server's answer. The Users registry, token prefs and the throttle's static timestamp
 * persist from one test to the next, so tests reset them and use random numbers from newPhone.
 */
package com.lordavio.luckyday.mz.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelnefen.game.fcm.R;
import com.lordavio.luckyday.mz.act.AuditActivity;
import com.lordavio.luckyday.mz.act.MainActivity;
import com.lordavio.luckyday.mz.act.SplashActivity;
import com.lordavio.luckyday.mz.utils.ClickFilter;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.pelnefen.game.Await;

import backend.AccountRoutes;
import backend.Backend;
import backend.Users;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Password login, register and password reset, through the dialogs as MainActivity opens them, against the
 * backend replacement's user centre.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Built fresh in each setUp; dialogs are opened through its top-bar views.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Tests call Backend.start() again later to read its request log, and compare sizes across
        // calls, so repeated calls are expected to reach the same log.
        Backend.start();
        ToastUtils.getInstance().putStringPref("accessToken", "");
        ToastUtils.getInstance().putStringPref("refreshToken", "");
        allowNextSendTap(); // the throttle keeps the last tap of an earlier test
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("token", "")).setup().get();
        // Takes away the start queued by the permission request, so later peeks see only
        // activities started by the test itself.
        shadowOf(main).getNextStartedActivity(); // its permission request
    }

    @After
    public void signOut() {
        ToastUtils.getInstance().putStringPref("accessToken", "");
        ToastUtils.getInstance().putStringPref("refreshToken", "");
    }

    @Test
    public void passwordLoginStoresTheTokenPairRegistersTheDeviceAndOpensAudit() throws Exception {
        String phone = newPhone();
        // The account is created directly in the backend registry, not through the dialog.
        final Users.User user = Users.register(phone, "secret1");
        Dialog login = open(R.id.helper_txt);
        type(login, R.id.ed_user, phone);
        type(login, R.id.ed_pwd, "secret1");
        login.findViewById(R.id.btn_login).performClick();

        // A successful login starts AuditActivity and finishes MainActivity.
        assertEquals(AuditActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
        String access = ToastUtils.getInstance().getStringPref("accessToken", "");
        assertEquals(user, Users.byAccessToken(access));
        assertTrue(ToastUtils.getInstance().getStringPref("refreshToken", "").startsWith("refresh-"));
        // Device registration finishes after the login result, so the test waits until the backend
        // holds a device token for this user.
        Await.idleUntil(() -> AccountRoutes.deviceToken(user.id) != null);

        // the next start hands the stored token on to MainActivity
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both permissions granted the splash forwards at once, carrying the stored access
        // token.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        assertEquals(access, shadowOf(splash).getNextStartedActivity().getStringExtra("token"));
    }

    @Test
    public void loginNeedsBothFieldsAndFailsOnWrongPasswordUnknownAccountAndOffline() throws Exception {
        String phone = newPhone();
        Users.register(phone, "secret1");
        final Dialog login = open(R.id.helper_txt);
        type(login, R.id.ed_user, phone);
        // Counts are taken before a click with the password still empty; afterwards both are
        // unchanged, so the click is rejected before any request and without a toast.
        int requests = Backend.start().requests().size();
        int toasts = ShadowToast.shownToastCount();
        Await.rxWork(() -> login.findViewById(R.id.btn_login).performClick());
        assertEquals(requests, Backend.start().requests().size());
        assertEquals(toasts, ShadowToast.shownToastCount());

        type(login, R.id.ed_pwd, "secret2");
        // A wrong password and an unknown phone both end in the same login-failed toast, and no
        // activity is started.
        assertEquals("登录失败", toastAfter(login, R.id.btn_login));
        type(login, R.id.ed_user, newPhone());
        type(login, R.id.ed_pwd, "secret1");
        assertEquals("登录失败", toastAfter(login, R.id.btn_login));
        assertNull(shadowOf(main).peekNextStartedActivity());

        // opening it again empties both fields
        open(R.id.helper_txt);
        // The old login reference still reads the fields, so reopening shows the same dialog
        // instance with both fields cleared.
        assertEquals("", ((TextView) login.findViewById(R.id.ed_user)).getText().toString());
        assertEquals("", ((TextView) login.findViewById(R.id.ed_pwd)).getText().toString());

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the toast appears right after the click with no waiting, so
        // connectivity is checked before any request is sent.
        shadowOf(cm).setActiveNetworkInfo(null);
        type(login, R.id.ed_user, phone);
        type(login, R.id.ed_pwd, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerSendsACodeCountsDownAndLogsTheNewAccountIn() throws Exception {
        Dialog reg = open(R.id.scan_img);
        assertEquals("创建账号", ((TextView) reg.findViewById(R.id.title)).getText().toString());
        String phone = newPhone();
        type(reg, R.id.ed_ipt_phone, phone);
        // After a sent code, the button counts down from 60 and is not clickable; 61 seconds of
        // looper time run the countdown out and restore the text and clickability.
        assertEquals("验证码已发送", toastAfter(reg, R.id.tv_msg_send));
        TextView send = reg.findViewById(R.id.tv_msg_send);
        assertEquals("60s后重新获取", send.getText().toString());
        assertFalse(send.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新验证", send.getText().toString());
        assertTrue(send.isClickable());

        // smsCode reads the code the backend issued for this phone.
        type(reg, R.id.ed_ipt_code, AccountRoutes.smsCode(phone));
        type(reg, R.id.ed_ipt_pasw, "secret1");
        type(reg, R.id.ed_ipt_pasw_enter, "secret1");
        // performClick returns true only when a click listener ran.
        assertTrue(reg.findViewById(R.id.tv_register).performClick());

        assertEquals(AuditActivity.class.getName(), awaitStarted().getComponent().getClassName());
        Users.User user = Users.byAccessToken(ToastUtils.getInstance().getStringPref("accessToken", ""));
        assertEquals(phone, user.phone);
        assertEquals("secret1", user.password);
        // The new account carries the typed password, and the dialog is closed after success.
        assertFalse(reg.isShowing());
    }

    @Test
    public void registerRefusesBadPhoneUsedPhoneFastTapsBadPasswordsNoAgreementAndWrongCode() throws Exception {
        Dialog reg = open(R.id.scan_img);
        // Only ten digits, so the phone check refuses it before any code is requested.
        type(reg, R.id.ed_ipt_phone, "1380013800");
        assertEquals("请输入正确的手机号码", toastAfter(reg, R.id.tv_msg_send));

        String used = newPhone();
        Users.register(used, "secret1");
        type(reg, R.id.ed_ipt_phone, used);
        // The previous send tap is still inside the throttle window, so it is pushed back before
        // each new send.
        allowNextSendTap();
        assertEquals("手机号已注册", toastAfter(reg, R.id.tv_msg_send));
        String phone = newPhone();
        type(reg, R.id.ed_ipt_phone, phone);
        allowNextSendTap();
        int sends = sendCodeRequests();
        final View send = reg.findViewById(R.id.tv_msg_send);
        Await.rxWork(() -> {
            send.performClick();
            send.performClick(); // within 500 ms of the first: sends nothing
        });
        // Two taps at once produce one sendCode request; the second is dropped by the throttle.
        assertEquals(sends + 1, sendCodeRequests());
        Await.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = AccountRoutes.smsCode(phone);

        View submit = reg.findViewById(R.id.tv_register);
        type(reg, R.id.ed_ipt_code, code);
        type(reg, R.id.ed_ipt_pasw, "12345");
        type(reg, R.id.ed_ipt_pasw_enter, "12345");
        // A five-character password makes submit return false, meaning no click listener ran; six
        // mismatched characters instead reach the mismatch toast.
        assertFalse(submit.performClick());
        type(reg, R.id.ed_ipt_pasw, "123456");
        type(reg, R.id.ed_ipt_pasw_enter, "123457");
        assertEquals("两次密码输入不一致", toastAfter(reg, R.id.tv_register));

        type(reg, R.id.ed_ipt_pasw_enter, "123456");
        // The first tap takes the agreement off, so submit returns false; the second tap puts it
        // back.
        reg.findViewById(R.id.layout_agreement).performClick();
        assertFalse(submit.performClick());
        reg.findViewById(R.id.layout_agreement).performClick();

        // Changes only the first digit to one that must differ: a code of 912345 becomes 012345
        // and any other becomes 9 followed by its last digits. The wrong-code toast follows and
        // neither a user nor an activity is created.
        type(reg, R.id.ed_ipt_code, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        assertEquals("验证码不正确", toastAfter(reg, R.id.tv_register));
        assertNull(Users.byPhone(phone));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void resetPasswordFromTheLoginDialogThenOnlyTheNewPasswordLogsIn() throws Exception {
        String phone = newPhone();
        Users.register(phone, "oldpass1");
        Dialog login = open(R.id.helper_txt);
        // The tv_register link in the login dialog closes it and opens an AccountDialog in reset
        // mode, where the agreement row is hidden.
        login.findViewById(R.id.tv_register).performClick();
        Dialog reset = ShadowDialog.getLatestDialog();
        assertTrue(reset instanceof AccountDialog);
        assertFalse(login.isShowing());
        assertEquals("重置密码", ((TextView) reset.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, reset.findViewById(R.id.layout_agreement).getVisibility());

        type(reset, R.id.ed_ipt_phone, phone);
        assertEquals("验证码已发送", toastAfter(reset, R.id.tv_msg_send));
        type(reset, R.id.ed_ipt_code, AccountRoutes.smsCode(phone));
        type(reset, R.id.ed_ipt_pasw, "newpass1");
        type(reset, R.id.ed_ipt_pasw_enter, "newpass1");
        assertEquals("重置密码成功", toastAfter(reset, R.id.tv_register));
        assertFalse(reset.isShowing());

        login = open(R.id.helper_txt);
        type(login, R.id.ed_user, phone);
        type(login, R.id.ed_pwd, "oldpass1");
        // After the reset the old password fails and only the new one leads to AuditActivity.
        assertEquals("登录失败", toastAfter(login, R.id.btn_login));
        type(login, R.id.ed_pwd, "newpass1");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(AuditActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    private Dialog open(int topBarId) {
        // Assumes the click shows its dialog immediately, so the latest dialog is the one just
        // opened.
        main.findViewById(topBarId).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    /** Clicks {@code id} and returns the text of the toast that follows (waiting for the server). */
    private static String toastAfter(Dialog d, int id) throws Exception {
        // Waits on the toast count rather than the text, so a toast repeating the previous message
        // is still noticed.
        final int before = ShadowToast.shownToastCount();
        d.findViewById(id).performClick();
        Await.idleUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    private Intent awaitStarted() throws Exception {
        // Peek waits without taking the intent; get then takes it off the queue.
        Await.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Lets the next send-code tap through the throttle (ClickFilter reads the real clock) by moving its last tap far back. */
    private static void allowNextSendTap() throws Exception {
        Field last = ClickFilter.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Half of Long.MIN_VALUE keeps the current time minus this value below Long.MAX_VALUE,
        // about 4.6e18 plus the current millis, whereas Long.MIN_VALUE itself would overflow that
        // difference to a negative number.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    private static int sendCodeRequests() {
        int n = 0;
        for (String r : Backend.start().requests()) {
            // Only requests whose path ends with the register sendCode route are counted.
            n += r.endsWith("/uic/api/user/register/sendCode") ? 1 : 0;
        }
        return n;
    }

    static String newPhone() {
        // %08d pads the random part to eight digits, so every number has 11 digits; for example
        // 4521 gives 13900004521.
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }
}
