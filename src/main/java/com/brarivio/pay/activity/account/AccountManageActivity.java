/*
 * Account management page. onCreate binds views and uses the "USRID", "USRCNM" and "RELFLG" extras
 * to fill the masked id, the masked name and the real-name row, then draws the verification row
 * from ClientHolder.client. Every onResume shows loading and queries customer info;
 * AccountInfoCallback stores the result and calls refreshVerifyState again. Clicks go to separate
 * listener classes for changing account, logging out, face verification and card binding.
 * onActivityResult turns a captured or picked photo into a system crop request, then decodes the
 * crop output into the head image and deletes the file.
 */
package com.brarivio.pay.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.CustomerInfoResponse;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.HeadImageView;

import java.io.File;

/**
 * 账户管理
 */

public class AccountManageActivity extends BaseActivity {


    private Button exitButton;
    private HeadImageView headImageView;//更换头像View
    /**
     * Crop output file, created lazily by cropImage in the external cache directory; after the
     * file is deleted the field keeps its path, so the next crop writes to the same place.
     */
    private File photoFile;
    private TextView userIdView;//手机号码或者邮箱
    private TextView realNameStateView;  // 认证状态
    private TextView userNameView;  // text_user_name
    private TextView loginButton;  // btn_to_login
    private RelativeLayout realNameLayout;
    private RelativeLayout verifyContainer;
    private TextView verifyView;
    private String userName;
    private View divider;
    private LinearLayout userIdLayout;
    private LinearLayout verifyLayout;
    private LinearLayout nameLayout;
    /**
     * 随机拍照的code
     */
    private final int takePhotoRequestCode = 100;
    /**
     * 裁剪图片返回的resqueCode
     */
    private final int cropRequestCode = 101;

    /**
     * These final int fields with constant initialisers are constant variables, which lets them
     * serve as case labels; 100, 101 and 102 must stay distinct from each other and from 0x0c.
     */
    private final int pickPhotoRequestCode = 102;


    /**
     * Requests a 1:1 crop scaled to 150x150 from the system crop activity, written back into
     * photoFile. photoFile is created here when it has not been set yet.
     */
    private void cropImage(Uri uri) {
        if (photoFile == null) {
            photoFile = new File(getExternalCacheDir(), "head_crop.jpg");
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true"); // 开启裁剪
        intent.putExtra("aspectX", 1); // 裁剪宽高比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150); // 这个是限制输出图片大小
        intent.putExtra("outputY", 150);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(photoFile.getAbsoluteFile() + "")));
        // The cropped result comes back through onActivityResult under cropRequestCode.
        startActivityForResult(intent, cropRequestCode);
    }

    /**
     * 更新实名认证
     */
    final void refreshVerifyState() {
        // The row is made visible on every call, even when no client is cached.
        verifyLayout.setVisibility(View.VISIBLE);
        // Starting at false means a null ClientHolder.client shows the unverified text with the
        // view enabled.
        boolean isUsable = false;
        CustomerInfoResponse client = ClientHolder.client;
        if (client != null) {
            isUsable = client.isUsable(this);
        }
        if (isUsable) {
            verifyView.setText(getString(R.string.VERFY_YES));
            verifyView.setEnabled(false);
        } else {
            verifyView.setText(getString(R.string.VERFY_NO));
            // When extras is missing, one new Bundle is assigned to both extras and the inherited
            // params, so the flag written below can be seen through either field.
            if (extras == null) {
                params = extras = new Bundle();
            }
            // Once put, this flag stays in extras even if a later call finds the client verified.
            extras.putBoolean("ishide_verifyFace_navigate", true);
            verifyView.setEnabled(true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 0x0c closes this page whenever data comes back, whatever the resultCode.
            case 0x0c:
                if (null != data) {
                    finish();
                }
                break;
            case takePhotoRequestCode:
            case pickPhotoRequestCode:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // A camera result is cropped only if photoFile is already set; with a null
                        // photoFile the capture is dropped.
                        if (requestCode == takePhotoRequestCode && photoFile != null) {
                            cropImage(Uri.fromFile(photoFile));
                        }
                        // A gallery result crops the picked image's Uri taken from data.
                        if (requestCode == pickPhotoRequestCode) {
                            Uri uri = data.getData();
                            cropImage(uri);
                        }
                        break;

                    default:
                        break;
                }
                break;
            case cropRequestCode:
                switch (resultCode) {
                    // A cancelled crop only shows a toast and leaves photoFile on disk.
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(this, "clip photo canceled", Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        // Every result other than cancel reaches the decode below; a non-OK code
                        // only adds the failure toast first.
                        if (resultCode != Activity.RESULT_OK) {
                            Toast.makeText(this, "take photo failed", Toast.LENGTH_SHORT).show();
                        }

                        //设置图片到当前布局上去
                        Bitmap photoBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                        headImageView.setImageBitmap(photoBitmap);

                        // Deleting the file after decoding leaves the bitmap in the view while the
                        // next cropImage call reuses the same path.
                        photoFile.delete();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);

        ActivityStack.activities.add(this);

        setTitleResId(R.string.ACCOUNT_MANAGE);
        setLeftBackButton();
        divider = findViewById(R.id.view);
        nameLayout = (LinearLayout) findViewById(R.id.ly_name);
        userNameView = (TextView) findViewById(R.id.text_user_name);
        userIdView = (TextView) findViewById(R.id.text_user_id);
        realNameStateView = (TextView) findViewById(R.id.text_real_name_state);
        userIdLayout = (LinearLayout) findViewById(R.id.ly_user_id);
        realNameLayout = (RelativeLayout) findViewById(R.id.to_real_name);
        exitButton = (Button) findViewById(R.id.btn_exit);
        loginButton = (TextView) findViewById(R.id.btn_to_login);
        headImageView = (HeadImageView) findViewById(R.id.iv_headPortrait);
        headImageView.setResId(R.drawable.img_head_big);

        headImageView.setView();
        verifyLayout = (LinearLayout) findViewById(R.id.ly_user_vertify);
        verifyView = (TextView) findViewById(R.id.tv_account_verifi);
        verifyContainer = (RelativeLayout) findViewById(R.id.ry_user_vertify);

        if (extras != null) {
            // Overwrites the inherited userId with the "USRID" extra.
            userId = extras.getString("USRID");
            userName = extras.getString("USRCNM");
            String relateFlag = extras.getString("RELFLG");
            // Stays empty when userId is neither a mobile number nor an email address, and then an
            // empty id label is shown.
            String labelText = "";
            if (StringUtils2.isMobileNumber(userId)) {// 手机号
                labelText = StringUtils2.maskPhone(userId);
            } else if (StringUtils2.isEmail(userId)) {// 邮箱
                labelText = StringUtils2.maskEmail(userId);
            }
            // RELFLG values "00", "01" and "02" each choose a layout; a null, empty or other value
            // leaves the name and real-name rows as the layout file declares them.
            if (relateFlag != null && relateFlag.length() != 0) {
                // "00": the name row and divider are hidden and only the masked id is shown, with
                // the real-name row enabled.
                if ("00".equals(relateFlag)) {
                    nameLayout.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                    userIdView.setText(labelText);
                    realNameStateView.setText(getString(R.string.REAL_AUTH0));
                    realNameLayout.setEnabled(true);
                } else if ("01".equals(relateFlag)) {
                    // "01": both the name and id rows are shown, and the id text is masked a
                    // second time from labelText using the same email test as
                    // AccountLevelActivity.
                    userIdLayout.setVisibility(View.VISIBLE);
                    userNameView.setText(StringUtils2.maskName(userName));

                    realNameStateView.setText(getString(R.string.REAL_AUTH0));
                    realNameLayout.setEnabled(true);

                    if (userId.startsWith("ab") || userId.startsWith("AB") || userId.contains("@")) {// 邮箱登录
                        userIdView.setText(StringUtils2.maskEmail(labelText));
                    } else {
                        userIdView.setText(StringUtils2.maskPhone(labelText));
                    }
                } else if ("02".equals(relateFlag)) {
                    // "02": the real-name row is disabled and shows the certificate title, so
                    // tapping it does not reach BindCardClickListener.
                    userNameView.setText(StringUtils2.maskName(userName));
                    userIdLayout.setVisibility(View.VISIBLE);
                    userIdView.setText(labelText);
                    realNameLayout.setEnabled(false);
                    realNameStateView.setText(getString(R.string.TITLE_REAL_NM_CERTIFICATE));
                }
            }
        }

        // Draws the row from whatever client is cached now; the query in onResume redraws it when
        // fresh data arrives.
        refreshVerifyState();

        // 更换账号或转换用户
        loginButton.setOnClickListener(new ChangeAccountClickListener(this));
        // 退出登录
        exitButton.setOnClickListener(new LogoutClickListener(this));

        //实名验证
        verifyView.setOnClickListener(new VerifyClickListener(this));

        realNameLayout.setOnClickListener(new BindCardClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetched on every resume. AccountInfoCallback receives the result from queryCustomerInfo.
        showLoading();
        // The instance returned here is not kept, and queryCustomerInfo is called statically.
        ApiClient.getInstance();
        ApiClient.queryCustomerInfo(new AccountInfoCallback(this, this));
    }
}
