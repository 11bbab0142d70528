/*
 * A phone-number account dialog runs in one of two modes fixed at construction: creating an
 * account or resetting a password, each using an SMS code. The constructor stores the mode and
 * calls initViews, which sizes the window, finds the views, and sets the title and agreement row
 * through toggle before bindListeners attaches the handlers. Each edit to the four fields runs
 * validate, which attaches or detaches the submit click listener. onClick then checks the fields
 * in order before submit sends the request. A successful registration goes on to loginWithToken,
 * and the send-code button starts a ResendTimer only after the server accepts the request.
 */
package com.lordavio.luckyday.mz.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordavio.luckyday.mz.base.ResetPasswordReq;
import com.lordavio.luckyday.mz.base.PhoneReq;
import com.lordavio.luckyday.mz.bean.RegisterBean;
import com.lordavio.luckyday.mz.bean.TokenParams;
import com.lordavio.luckyday.mz.login.StringPair;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.lordavio.luckyday.mz.utils.ApkUtils;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.ClickFilter;
import com.lordavio.luckyday.mz.utils.ScreenUtils;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.pelnefen.game.fcm.R;

public class AccountDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvTitle;
    private ImageView ivClose;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvSendCode;
    private EditText etPassword;
    private EditText etPasswordConfirm;
    private TextView tvRegister;
    private Activity mActivity;
    private LinearLayout mAgreementLayout;
    private TextView tvAgreement;
    private ImageView ivAgreement;
    // 1: agreement checked, 0: unchecked
    private int agreeState = 1;
    /**
     * Set by validate from the field checks alone; the agreement row's click handler reads it to
     * decide whether to reattach the submit listener.
     */
    private boolean canSubmit = false;
    /**
     * Chosen once in the constructor and read by toggle, validate, submit, requestSmsCode and
     * onClick to pick between the registration and reset paths.
     */
    private boolean isRegister = false;

    /**
     * initViews must run after mActivity is assigned, because it reads the screen width from it.
     */
    public AccountDialog(Activity mContext, boolean isRegister) {
        super(mContext);
        this.mActivity = mContext;
        this.isRegister = isRegister;
        initViews();
    }

    private void initViews() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 100 px narrower than the screen, so a 1080 px screen gives a 980 px wide
        // dialog.
        lp.width = ScreenUtils.getScreenWidth(mActivity) - 100;
        // Gravity TOP together with the 300 px top padding places the dialog near the top of the
        // screen instead of centring it.
        window.getDecorView().setPadding(10, 300, 10, 0);
        window.setGravity(Gravity.TOP);
        window.setAttributes(lp);

        setContentView(R.layout.dialog_mz_msg);
        // The back key still dismisses the dialog, but a tap outside it does not, so half-typed
        // input is not lost by accident.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        tvTitle= findViewById(R.id.title);
        ivClose = findViewById(R.id.iv_msg_close);
        etPhone = findViewById(R.id.ed_ipt_phone);
        etCode = findViewById(R.id.ed_ipt_code);
        tvSendCode = findViewById(R.id.tv_msg_send);
        etPassword = findViewById(R.id.ed_ipt_pasw);
        etPasswordConfirm = findViewById(R.id.ed_ipt_pasw_enter);
        tvRegister = findViewById(R.id.tv_register);
        mAgreementLayout = findViewById(R.id.layout_agreement);
        ivAgreement = findViewById(R.id.iv_ok);
        tvAgreement = findViewById(R.id.tv_agreemnt);
        // Paint.setFlags replaces every flag with the underline flag, which clears anti-aliasing;
        // the next line turns it back on.
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAgreement.getPaint().setAntiAlias(true);

        // toggle needs tvTitle and mAgreementLayout already found, and bindListeners needs every
        // view, so both run last.
        toggle();
        bindListeners();
    }

    private void bindListeners() {
        ivClose.setOnClickListener(this);
        etPhone.addTextChangedListener(new InputWatcher(etPhone));
        etCode.addTextChangedListener(new InputWatcher(etCode));
        etPassword.addTextChangedListener(new InputWatcher(etPassword));
        etPasswordConfirm.addTextChangedListener(new InputWatcher(etPasswordConfirm));
        tvSendCode.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        mAgreementLayout.setOnClickListener(this);
    }

    private void toggle() {
        if(isRegister){
            mAgreementLayout.setVisibility(View.VISIBLE);
            tvTitle.setText("创建账号");
        }else{
            mAgreementLayout.setVisibility(View.GONE);
            tvTitle.setText("重置密码");
        }
    }

    /**
     * Enables submit only when phone and code are non-empty and both passwords are at least 6
     * characters. In register mode the agreement must also be checked. Failing input removes the
     * listener and restores the disabled background.
     */
    private void validate(){
        // Lengths are raw and untrimmed, so a field of only spaces passes here; onClick trims
        // before it checks again. A 5-character password fails, and 6 characters pass.
        if (etPhone.getText().length() == 0
                || etCode.getText().length() == 0
                || etPassword.getText().length()<=5
                || etPasswordConfirm.getText().length()<=5){
            tvRegister.setBackgroundResource(R.drawable.bg_btn_send_code);
            tvRegister.setOnClickListener(null);
            canSubmit = false;
        }else{
            // The registration path also needs agreeState 1. If the agreement is unchecked, the
            // button stays disabled even though the fields pass.
            if(isRegister){
                if(agreeState == 1){
                    tvRegister.setBackgroundResource(R.drawable.bg_mz_login);
                    tvRegister.setOnClickListener(this);
                }else{
                    tvRegister.setBackgroundResource(R.drawable.bg_btn_send_code);
                    tvRegister.setOnClickListener(null);
                }
            }else{
                tvRegister.setBackgroundResource(R.drawable.bg_mz_login);
                tvRegister.setOnClickListener(this);
            }


            // canSubmit reflects only the field checks. It is true here even when registration is
            // blocked by an unchecked agreement.
            canSubmit = true;
        }
    }

    /**
     * onClick calls this with trimmed values, and only after every check passes. Registration
     * chains into loginWithToken, while reset shows a toast and closes the dialog on success.
     */
    private void submit(String phone,String code,String pasw){
        if (isRegister){
            RegisterBean bean = new RegisterBean();
            bean.setUsername(phone);
            bean.setSmsCode(code);
            bean.setPassword(pasw);
            ServiceFactory.getInstance().createService(JDDApiService.class, AppConfig.uicBaseUrl)
                    .register(bean).compose(RxUtils.<String>defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<String>() {
                        @Override
                        public void onSuccess(String returnD) {
                            // The string returned by register is passed on as the token that
                            // loginWithToken exchanges for login data.
                            loginWithToken(returnD);
                        }

                        @Override
                        public void onError(Throwable e, int code) {
                            // This handler shows a message only for code 101, the wrong-code case.
                            // Any other error code gets no toast from here, and the dialog stays
                            // open.
                            if(code==101){
                                ToastUtils.showToast("验证码不正确",mActivity);
                            }
                        }
                    });
        }else{
            ResetPasswordReq callback = new ResetPasswordReq();
            callback.setPassword(pasw);
            callback.setSmsCode(code);
            callback.setUsername(phone);
            ServiceFactory.getInstance().createService(JDDApiService.class, AppConfig.uicBaseUrl)
                    .newForgetpassword(callback).compose(RxUtils.<String>defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<String>() {


                        @Override
                        public void onSuccess(String returnD) {
                            ToastUtils.showToast("重置密码成功",mActivity);
                            // Reset does not log the user in. It dismisses the dialog after the
                            // success toast.
                            close();
                        }

                        @Override
                        public void onError(Throwable e, int code) {
                            ToastUtils.showToast(e.getMessage(),mActivity);
                        }
                    });
        }
    }

    /**
     * Both modes send the same PhoneReq to different endpoints. Registration reports code 101 as
     * an already-registered number, and reset shows the raw error message.
     */
    private void requestSmsCode(String phone){
        PhoneReq callback = new PhoneReq();
        callback.setPhone(phone);
        if(isRegister){
            ServiceFactory.getInstance().createService(JDDApiService.class, AppConfig.uicBaseUrl)
                    .sendVer(callback).compose(RxUtils.<String>defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<String>() {
                        @Override
                        public void onSuccess(String returnD) {
                            // The timer starts only when the request succeeds, so a failed request
                            // leaves the send button clickable for an immediate retry.
                            ResendTimer countDownTimer = new ResendTimer(60000, 1000);
                            countDownTimer.start();
                            ToastUtils.showToast("验证码已发送",mActivity);
                        }

                        @Override
                        public void onError(Throwable e, int code) {
                            // Other error codes show nothing from this handler.
                            if(code==101){
                                ToastUtils.showToast("手机号已注册",mActivity);
                            }
                        }
                    });
        }else{
            ServiceFactory.getInstance().createService(JDDApiService.class, AppConfig.uicBaseUrl)
                    .sendForgetVerificationCode(callback).compose(RxUtils.<String>defaultSchedulers())
                    .subscribe(new HttpResultSubscriber<String>() {
                        @Override
                        public void onSuccess(String returnD) {
                            ResendTimer countDownTimer = new ResendTimer(60000, 1000);
                            countDownTimer.start();
                            ToastUtils.showToast("验证码已发送",mActivity);
                        }
                        @Override
                        public void onError(Throwable e, int code) {
                            ToastUtils.showToast(e.getMessage(),mActivity);
                        }
                    });
        }

    }

    public void close() {
        dismiss();
    }

    /**
     * The type value 1 is passed through as given. On success ApkUtils.loginSuccess receives the
     * StringPair and the dialog closes. On failure only a generic toast appears, and the dialog
     * stays open.
     */
    public void loginWithToken(final String token) {
        TokenParams params = new TokenParams();
        params.setType(1);
        params.setToken(token);
        ServiceFactory.getInstance()
                .createService(JDDApiService.class, AppConfig.uicBaseUrl)
                .requestToken(params)
                .compose(RxUtils.<StringPair>defaultSchedulers())
                .subscribe(new HttpResultSubscriber<StringPair>() {
                    @Override
                    public void onSuccess(StringPair s) {
                        ApkUtils.loginSuccess(mActivity,s);
                        close();

                    }

                    @Override
                    public void onError(Throwable throwable, int traceId) {
                        ToastUtils.getInstance().showToastWithApp("登录失败");
                    }
                });
    }


    public void showDialog(){
        show();
    }
    @Override
    public void onClick(View v) {
        // The view id chooses the branch: close, submit, the agreement toggle (row or text), or
        // send code.
        if(v.getId()==R.id.iv_msg_close){
            close();
        }else if(v.getId()== R.id.tv_register){
            // The agreement check comes first and only in registration mode, so reset mode skips
            // straight to the field checks.
            if(agreeState==0&&isRegister){
                ToastUtils.getInstance().showToastWithApp("请勾选用户协议");
            }else{
                // Checks run in a fixed order and stop at the first failure: code, phone, both
                // passwords non-empty, phone format, then the passwords matching.
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.getInstance().showToastWithApp("请输入验证码");
                } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())){
                    ToastUtils.getInstance().showToastWithApp("请输入手机号");
                }else {
                    String password = etPassword.getText().toString().trim();
                    String recheck = etPasswordConfirm.getText().toString().trim();
                    String phone = etPhone.getText().toString().trim();
                    String code = etCode.getText().toString().trim();
                    if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(recheck)) {
                        if (ToastUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
                            if (!TextUtils.equals(password, recheck)) {
                                ToastUtils.getInstance().showToastWithApp("两次密码输入不一致");
                            } else {
                                // Only the password is sent. The confirmation field serves solely
                                // for the equality check above.
                                submit(phone,code,password);
                            }
                        } else {
                            ToastUtils.getInstance().showToastWithApp("请输入正确的手机号码");
                        }
                    } else{
                        ToastUtils.getInstance().showToastWithApp("请输入密码");
                    }
                }
            }
        }else if(v.getId()==R.id.layout_agreement||v.getId()==R.id.tv_agreemnt){
            // The two states alternate, and the icon is updated to match before validate runs.
            if(agreeState==0){
                agreeState = 1;
                ivAgreement.setImageResource(R.drawable.icon_mz_yes);
            }else{
                agreeState = 0;
                ivAgreement.setImageResource(R.drawable.icon_mz_no);
            }
            validate();
            // This reapplies the listener after validate, so in registration mode the button is
            // clickable only when the fields pass and the agreement is checked. In every other
            // case the listener is detached.
            if(canSubmit&&agreeState==1&&isRegister){
                tvRegister.setBackgroundResource(R.drawable.bg_mz_login);
                tvRegister.setOnClickListener(this);
            }else{
                tvRegister.setOnClickListener(null);
            }
        }else if(v.getId()==R.id.tv_msg_send){
            String phone = etPhone.getText().toString().trim();
            // When ClickFilter reports a fast repeat click, the tap is dropped before the phone
            // number is even checked.
            if (ClickFilter.isFastClick()) {
                return;
            }
            // A badly formatted number only shows a toast, so no request is sent and no timer
            // starts.
            if(!ToastUtils.getInstance().isPhoneNumber(phone)){
                ToastUtils.showToast("请输入正确的手机号码",mActivity);
            }else{
                requestSmsCode(phone);
            }
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }


    /**
     * Drives the send-code button through its cooldown. Each tick keeps it unclickable with a
     * seconds label, and onFinish restores its appearance and re-enables it.
     */
    class ResendTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis from the call to {@link #start()}
         *                          until {@link #onFinish()} is called.
         * @param countDownInterval The interval between {@link #onTick(long)} callbacks.
         */
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Runs once, when the full duration has passed, and turns the button back into a
            // clickable resend button.
            tvSendCode.setText("重新验证");
            tvSendCode.setTextColor(mActivity.getResources().getColor(R.color.title_blue));
            tvSendCode.setBackgroundResource(R.drawable.bg_btn_login);
            tvSendCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished)  {
            // Clickability is reset on every tick, not just the first, so the button stays
            // disabled for the whole countdown.
            tvSendCode.setClickable(false);
            tvSendCode.setTextColor(mActivity.getResources().getColor(R.color.white_7f));
            tvSendCode.setBackgroundResource(R.drawable.bg_btn_send_code);
            // Whole seconds come from integer division; for example, 42,500 ms remaining shows 42.
            tvSendCode.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }

    /**
     * Attached to all four input fields, so editing any one of them rechecks the whole form.
     */
    private class InputWatcher implements TextWatcher {

        public InputWatcher(EditText editTex) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // afterTextChanged sees the final text, so validate reads every field's current
            // length.
            validate();
        }
    }
}
