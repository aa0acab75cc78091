/*
 * Shows the settings screen: it inflates the layout, registers itself in ActivityStack, sets the
 * title and back button, and gives each of the three rows (password, about, account) its own click
 * listener, each built with this activity.
 */
package com.brarivio.pay.activity.main;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
    private RelativeLayout pswManagerLayout;
    private RelativeLayout aboutUsLayout;
    private RelativeLayout accountManagerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ActivityStack.activities.add(this);

        setTitleResId(R.string.TAB_SET);
        setLeftBackButton();

        pswManagerLayout = (RelativeLayout) findViewById(R.id.btn_psw_manager);
        aboutUsLayout = (RelativeLayout) findViewById(R.id.btn_about_us);
        accountManagerLayout = (RelativeLayout) findViewById(R.id.rl_acctManager);

        // Views are looked up after setContentView, since findViewById would otherwise return
        // null.
        accountManagerLayout.setOnClickListener(new SettingAccountClickListener(this));
        aboutUsLayout.setOnClickListener(new SettingAboutClickListener(this));
        pswManagerLayout.setOnClickListener(new SettingPwdClickListener(this));
    }
}
