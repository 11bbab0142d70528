/*
 * About screen that shows the installed version name and the channel id from AppConfig, and puts
 * the settings background on the root layout. onCreate inflates the layout, binds the three
 * annotated views, then fills them; the two fill steps read the bound fields and need the bind to
 * have run first.
 */
package com.lordavio.luckyday.mz.act;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordavio.luckyday.mz.JDDApplication;
import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.ToastUtils;

public class AboutUsAct extends AppCompatActivity {
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_channel)
    TextView tv_channel;
    @BindView(R.id.about_us_rl)
    RelativeLayout about_us_rl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about_us);
        ButterKnife.bind(this);

        showVersionAndChannel();
        applyBackground();
    }

    private void showVersionAndChannel(){
        String currVersion = ToastUtils.getInstance().getVersionName(JDDApplication.instance);
        // With version name 1.2.0 the label reads "V 1.2.0"; the channel label is "CHANNEL:"
        // followed by AppConfig.appId.
        tv_version.setText("V "+currVersion);

        tv_channel.setText("CHANNEL:"+ AppConfig.appId);
    }

    private void applyBackground(){
        about_us_rl.setBackgroundResource(R.drawable.bg_set);
    }

}
