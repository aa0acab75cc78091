/*
 * Account level page for the current user. onCreate gathers the login id and name from the launch
 * extras, the level code from the shared ClientHolder.client, and userId and userNo from stored
 * user info, then binds views and click handlers. onResume masks and shows the id and name and
 * picks one of three tiers from the level code. Code "2" is the middle tier, "3" is the top tier
 * with every upgrade control hidden, and any other value, including null, is the low tier. Clicks
 * open an upgrade tip dialog or, below the top tier, a level introduction dialog.
 */
package com.brarivio.pay.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.response.CustomerInfoResponse;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.dialog.AccountLevelDialog;
import com.brarivio.pay.view.dialog.UpgradeTipDialog;

/**
 * 账户等级
 */
public class AccountLevelActivity extends BaseActivity implements
        View.OnClickListener {
    private TextView nameView, phoneView, levelView;
    private ImageView levelImage;
    private Button upgradeButton;
    private UpgradeTipDialog upgradeDialog;
    /**
     * Copied once in onCreate from ClientHolder.client; it stays null when no client is cached,
     * and onResume then draws the low tier.
     */
    private String levelCode;//用户等级的code
    private TextView upgradeView, moreLevelView;
    private LinearLayout lowLevelLayout, middleLevelLayout, highLevelLayout;
    private String userPhone, userName;
    /**
     * Login id from the "USRID" extra; onResume chooses email or phone masking from its shape.
     */
    private String launchUserId;//指的就是UserId

    /**
     * Held in a field so onDestroy can dismiss it; each click replaces it, so only the newest
     * introduction dialog is tracked.
     */
    private AccountLevelDialog levelDialog;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 28 with non-null data is examined; every other result is ignored.
        if (resultCode == 28 && null != data) {
            Bundle bundle = data.getExtras();

            String scanResult = bundle.getString("scan_result");

            if (scanResult != null && scanResult.length() > 0) {
                if (scanResult.contains("http")) {
                    // 扫二维码成功
                }
            }

        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();}

    public void onClick(View v) {
        switch (v.getId()) {
            // The text link and the button share one branch, and each click builds a fresh
            // UpgradeTipDialog.
            case R.id.tv_upgrade://升级账户
            case R.id.btn_upgrade:
                upgradeDialog = new UpgradeTipDialog(this);
                upgradeDialog.setTitle(R.string.UPGRADE_NOW);
                upgradeDialog.show();
                upgradeDialog.bindCancelListener();
                break;
            // The introduction dialog is skipped only for code "3"; a null or unknown levelCode
            // still opens it and is passed to the dialog as is.
            case R.id.iv_account_level:
                // 显示账户分类介绍
                if (!"3".equals(levelCode)) {
                    levelDialog = new AccountLevelDialog(this, levelCode);
                    levelDialog.show();
                    levelDialog.bindCancelListener();
                }
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_accountlevel);

        ActivityStack.activities.add(this);

        // launchUserId must be non-null, because onResume calls startsWith on it without a check.
        launchUserId = extras.getString("USRID");
        // userId and userNo are inherited fields, filled from the stored "tempUserId" and
        // "tempUserNo" entries rather than from the extras.
        userId = UserInfoStore.getUserInfo(context, "tempUserId");
        userNo = UserInfoStore.getUserInfo(context, "tempUserNo");
        userName = getIntent().getStringExtra("USRCNM");
        // A null cached client leaves levelCode unset, so a level is only shown if a customer info
        // query has already stored one.
        CustomerInfoResponse cunfoResponse = ClientHolder.client;
        if (cunfoResponse != null) {
            levelCode = cunfoResponse.getCustLevel();
        }


        setTitleResId(R.string.ACCOUNT_LEVEL);
        setLeftBackButton();

        setTitleTransparent();
        //----------------------------------findViewById()-----------------------------------------
        upgradeView = (TextView) findViewById(R.id.tv_upgrade);
        nameView = (TextView) findViewById(R.id.tv_account_name);
        phoneView = (TextView) findViewById(R.id.tv_account_phone);
        levelView = (TextView) findViewById(R.id.tv_account_level);
        levelImage = (ImageView) findViewById(R.id.iv_account_level);
        upgradeButton = (Button) findViewById(R.id.btn_upgrade);
        moreLevelView = (TextView) findViewById(R.id.tv_more_level);
        lowLevelLayout = (LinearLayout) findViewById(R.id.level_low);
        middleLevelLayout = (LinearLayout) findViewById(R.id.level_middle);
        highLevelLayout = (LinearLayout) findViewById(R.id.level_high);

        //----------------------------------元素监听-----------------------------------------------
        upgradeButton.setOnClickListener(this);
        upgradeView.setOnClickListener(this);
        levelImage.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to the finished
        // activity's window.
        if (levelDialog != null) {
            levelDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Ids beginning with "ab" or "AB", or containing "@", are masked as emails; every other
        // id, such as a plain digit string, goes through maskPhone.
        if (launchUserId.startsWith("ab") || launchUserId.startsWith("AB") || launchUserId.contains("@")) {// 邮箱登录
            userPhone = StringUtils2.maskEmail(launchUserId);
        } else {
            userPhone = StringUtils2.maskPhone(launchUserId);
        }
        nameView.setText(StringUtils2.maskName(userName));
        // The parenthesised id is only written when masking returned non-null; otherwise phoneView
        // keeps its previous text.
        if (userPhone != null) {
            phoneView.setText("(" + userPhone + ")");
        }

        // Each tier sets all three layouts and all three upgrade controls explicitly, so a level
        // change between resumes fully redraws the page.
        if ("2".equals(levelCode)) {
            levelView.setText("中");
            levelImage.setImageResource(R.drawable.zhdj_pic_zhong);
            moreLevelView.setVisibility(View.VISIBLE);
            upgradeView.setVisibility(View.VISIBLE);
            upgradeButton.setVisibility(View.VISIBLE);
            lowLevelLayout.setVisibility(View.GONE);
            highLevelLayout.setVisibility(View.GONE);
            middleLevelLayout.setVisibility(View.VISIBLE);
        } else if ("3".equals(levelCode)) {
            // The top tier hides moreLevelView, upgradeView and upgradeButton, which matches
            // onClick skipping the introduction dialog for "3".
            levelView.setText("高");
            levelImage.setImageResource(R.drawable.zhdj_pic_gao);
            moreLevelView.setVisibility(View.GONE);
            upgradeView.setVisibility(View.GONE);
            upgradeButton.setVisibility(View.GONE);
            lowLevelLayout.setVisibility(View.GONE);
            highLevelLayout.setVisibility(View.VISIBLE);
            middleLevelLayout.setVisibility(View.GONE);

        } else {
            // Fallback for null or any code other than "2" and "3": the low tier with upgrade
            // controls shown.
            levelView.setText("低");
            levelImage.setImageResource(R.drawable.zhdj_pic_di);
            moreLevelView.setVisibility(View.VISIBLE);
            upgradeView.setVisibility(View.VISIBLE);
            upgradeButton.setVisibility(View.VISIBLE);
            lowLevelLayout.setVisibility(View.VISIBLE);
            highLevelLayout.setVisibility(View.GONE);
            middleLevelLayout.setVisibility(View.GONE);

        }
    }


}
