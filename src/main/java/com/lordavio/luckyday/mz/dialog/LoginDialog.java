/*
 * Login popup that takes an account and password, exchanges them for tokens in two network calls,
 * and stores the access and refresh tokens. The constructor builds the views through initView, so
 * every view field is set before any click can arrive. A login click runs login, and its string
 * result is passed to loginWithToken. Only that second call's success stores tokens and hands off
 * to ApkUtils.loginSuccess. The register link replaces this dialog with an AccountDialog.
 */
package com.lordavio.luckyday.mz.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.base.PasswordLoginReq;
import com.lordavio.luckyday.mz.bean.TokenParams;
import com.lordavio.luckyday.mz.login.StringPair;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.lordavio.luckyday.mz.utils.ApkUtils;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.NetworkUtils;
import com.lordavio.luckyday.mz.utils.ScreenUtils;
import com.lordavio.luckyday.mz.utils.ToastUtils;

public class LoginDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Owning activity, used for the screen width, toasts, the network check and the post-login
     * handoff.
     */
    private Activity activity;
    private View closeBtn;
    EditText accountEditTxt;
    EditText pwdEditTxt;
    TextView tvRegister;

    TextView loginBtn;

    public LoginDialog(Activity context) {
        super(context);
        activity = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_login_v2, null);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Insets the content 500 px from the top and 10 px on each side; with TOP gravity this
        // places the dialog in the upper part of the screen instead of centred.
        window.getDecorView().setPadding(10, 500, 10, 0);
        window.setGravity(Gravity.TOP);
        // Dialog width is the screen width minus 100, e.g. 980 on a 1080-wide screen.
        lp.width = ScreenUtils.getScreenWidth(activity) - 100;
        window.setAttributes(lp);

        closeBtn = view.findViewById(R.id.btn_close);
        accountEditTxt = (EditText) view.findViewById(R.id.ed_user);
        pwdEditTxt = (EditText) view.findViewById(R.id.ed_pwd);
        tvRegister = (TextView) view.findViewById(R.id.tv_register);
        loginBtn = (TextView) view.findViewById(R.id.btn_login);

        //用于给文字添加下划线
        tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //可以对text进行抗锯齿处理
        tvRegister.getPaint().setAntiAlias(true);
        // The back key can still dismiss the dialog, even though touches outside it are ignored.
        setCancelable(true);
        setContentView(view);

        bindClickListeners();
    }

    private void bindClickListeners() {
        closeBtn.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_register) {
            // The new dialog is shown before this one is dismissed, so the two are briefly on
            // screen together.
            AccountDialog dialog = new AccountDialog(activity, false);
            dialog.showDialog();
            this.dismiss();
        } else if (v.getId() == R.id.btn_login) {
            // Both fields are trimmed, so whitespace-only input counts as empty and login does
            // nothing.
            login(accountEditTxt.getText().toString().trim(), pwdEditTxt.getText().toString().trim());
        }
    }

    /**
     * Second step: sends the token from the password login with type 1. The returned pair's first
     * value is stored as accessToken, the key SplashActivity reads at startup, and its second
     * value as refreshToken. ApkUtils.loginSuccess is then called. A failure only shows a toast
     * and leaves stored tokens unchanged.
     */
    public void loginWithToken(String token) {
        TokenParams tokenParams = new TokenParams();
        tokenParams.setType(1);
        tokenParams.setToken(token);
        ServiceFactory.getInstance().createService(JDDApiService.class, AppConfig.uicBaseUrl).requestToken(tokenParams)
                .compose(RxUtils.<StringPair>defaultSchedulers())
                .subscribe(new HttpResultSubscriber<StringPair>() {
                    @Override
                    public void onSuccess(StringPair tokenBean) {
                        ToastUtils.getInstance().putStringPref("accessToken", tokenBean.getFirst());
                        ToastUtils.getInstance().putStringPref("refreshToken", tokenBean.getSecond());
                        ApkUtils.loginSuccess(activity, tokenBean);
                    }

                    @Override
                    public void onError(Throwable throwable, int code) {
                        ToastUtils.showToast("登录失败", activity);
                    }
                });
    }

    public void login(String account, String pwd) {
        // An empty account or password returns silently, with no request and no message.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            return;
        }
        // Without network the user gets a toast instead of a request.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            PasswordLoginReq callback = new PasswordLoginReq();
            callback.setUsername(account);
            callback.setPassword(pwd);
            ServiceFactory.getInstance().createService(JDDApiService.class, AppConfig.uicBaseUrl).login(callback)
                    .compose(RxUtils.<String>defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<String>() {
                        @Override
                        public void onSuccess(String s) {
                            // The password login yields a token string that must go through the
                            // token exchange before anything is saved.
                            loginWithToken(s);
                        }

                        @Override
                        public void onError(Throwable throwable, int code) {
                            ToastUtils.showToast("登录失败", activity);
                        }
                    });
        } else {
            ToastUtils.showToast("网络异常", activity);
        }
    }

    /**
     * Reuses this dialog: blanks both fields so an earlier account and password are not shown
     * again, then displays it.
     */
    public void clearAndShow() {
        if (accountEditTxt != null) {
            accountEditTxt.setText("");
        }
        if (pwdEditTxt != null) {
            pwdEditTxt.setText("");
        }
        show();
    }
}
