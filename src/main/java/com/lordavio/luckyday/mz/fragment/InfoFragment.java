/*
 * Profile page that fetches the user's personal data from the user service and shows the usable
 * amount, the ID, the nickname and the avatar. The nickname can be edited only while the server's
 * nickname flag is set. The data is reloaded on first view creation, when a result with request
 * code 2 arrives, and each time the fragment is unhidden. A nickname is entered in a dialog,
 * stripped of spaces and sent; on success, further editing is switched off locally. The settings
 * row opens the settings screen, and other clicks pass through ApkUtils.executeCallback.
 */
package com.lordavio.luckyday.mz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.act.SetUpAct;
import com.lordavio.luckyday.mz.bean.InfoName;
import com.lordavio.luckyday.mz.bean.Nickname;
import com.lordavio.luckyday.mz.bean.UserPersonalBean;
import com.lordavio.luckyday.mz.dialog.NameInputDialog;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.lordavio.luckyday.mz.utils.ApkUtils;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.ImageLoader;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class InfoFragment extends BaseFragment implements View.OnClickListener {
    private ImageView headImage;
    private TextView nicknameText;
    private TextView userIdText;
    private TextView amountText;
    private NameInputDialog nameDialog;
    private ImageView editIcon;
    private RelativeLayout settingsLayout;
    private LinearLayout nicknameLayout;
    private RelativeLayout moreLayout;
    private View bottomView;


    /**
     * The service is built against AppConfig.uicBaseUrl rather than the default base URL. On
     * failure the current display is left as it is.
     */
    private void loadUserInfo() {
        ServiceFactory.getInstance()
                .createService(JDDApiService.class, AppConfig.uicBaseUrl)
                .getUserPersonalInfo()
                .compose(RxUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<UserPersonalBean>() {

                    @Override
                    public void onSuccess(UserPersonalBean data) {
                        // This visibility is immediately overridden by showUserInfo, which sets
                        // the edit icon from the nickname flag.
                        editIcon.setVisibility(View.VISIBLE);
                        showUserInfo(data);
                    }

                    @Override
                    public void onError(Throwable e, int code) {

                    }
                });
    }


    private void showUserInfo(UserPersonalBean data) {
        amountText.setText(String.valueOf(data.getUseAmount()));
        // The ID is shown with a fixed prefix, for example "ID | 1024".
        userIdText.setText("ID | " + data.getUserId());
        nicknameText.setText(data.getNickname());

        // This runs after each load and overrides the unconditional listener set in initListeners.
        // When the flag is false, the row's click listener is removed, which closes the path to
        // the name dialog.
        if (data.isNicknameFlag()) {
            editIcon.setVisibility(View.VISIBLE);
            nicknameLayout.setOnClickListener(this);
        } else {
            editIcon.setVisibility(View.GONE);
            nicknameLayout.setOnClickListener(null);
        }

        // TextUtils.isEmpty treats null as empty, so a missing or blank avatar URL shows the
        // bundled placeholder.
        if (TextUtils.isEmpty(data.getHeadImg())) {
            headImage.setImageResource(R.mipmap.ic_touxiang);
        } else {
            ImageLoader.loadImage(getActivity(), data.getHeadImg(), headImage);
        }
    }

    private void updateNickname(String name) {
        Nickname nickname = new Nickname();
        // All spaces are removed, not only the outer ones; for example "a b " is sent as "ab".
        nickname.setNickname(name.replaceAll(" ", ""));
        ServiceFactory.getInstance()
                .createService(JDDApiService.class, AppConfig.uicBaseUrl)
                .setName(nickname)
                .compose(RxUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<InfoName>() {

                    @Override
                    public void onSuccess(InfoName data) {

                        // A successful rename locks editing in the same way as a false nickname
                        // flag. The label is set to the stripped name without reloading the
                        // profile.
                        editIcon.setVisibility(View.GONE);
                        nicknameLayout.setOnClickListener(null);
                        nicknameText.setText(name.replaceAll(" ", ""));

                    }

                    @Override
                    public void onError(Throwable e, int code) {

                    }
                });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setLayout(R.layout.frag_info);
        headImage = findView(R.id.info_hand);
        nicknameLayout = findView(R.id.ll_nickname);
        settingsLayout = findView(R.id.settings_layout);
        amountText = findView(R.id.text_usable);
        nicknameText = findView(R.id.text_nickname);
        editIcon = findView(R.id.icon_edit);
        moreLayout = findView(R.id.more_layout);
        userIdText = findView(R.id.user_id);
        RelativeLayout recordLayout = findView(R.id.record_layout);
        bottomView = findView(R.id.more_layout1);
        // Loading starts only after every view field is assigned, because the success callback
        // writes to them.
        loadUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request code 2 triggers a reload, whatever its resultCode.
        if (requestCode == 2) {
            loadUserInfo();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(final View view) {

        // Settings opens directly; every other click goes through ApkUtils.executeCallback, and only the
        // nickname row acts inside it.
        if (view.getId() == R.id.settings_layout) {
            MobclickAgent.onEvent(getActivity(), "mine_0010");
            Intent intent = new Intent(getActivity(), SetUpAct.class);
            startActivity(intent);
            return;
        }


        ApkUtils.executeCallback(new ApkUtils.Callback() {
            @Override
            public void execute() {
                // A click on the avatar, the nickname text or either more row also reaches this
                // callback, but only the nickname row's id matches.
                if (view.getId() == R.id.ll_nickname) {
                    MobclickAgent.onEvent(getActivity(), "mine_0003");
                    // The dialog is created on the first nickname click and reused afterwards;
                    // showEmpty is called on each click.
                    if (nameDialog == null) {
                        nameDialog = new NameInputDialog(getContext(), new NameInputDialog.NameListener() {
                            @Override
                            public void setName(String nickname) {
                                // A name of only spaces is empty once its spaces are stripped.
                                if (nickname.replaceAll(" ", "").equals("")) {
                                    ToastUtils.getInstance().showToastWithApp("姓名不能为空");
                                    return;
                                }
                                updateNickname(nickname);
                            }
                        });
                    }
                    nameDialog.showEmpty();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This reload runs on each unhide, when the fragment is shown again through a show or hide
        // transaction rather than a pager.
        if (hidden == false) {
            loadUserInfo();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    protected void initListeners() {
        headImage.setOnClickListener(this);
        // The nickname text keeps its listener even when showUserInfo turns editing off. Its
        // clicks carry its own id and do not match the nickname row check.
        nicknameText.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        bottomView.setOnClickListener(this);

    }

}
