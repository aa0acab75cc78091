/*
 * Shows the points-mall screen: it registers itself in ActivityStack, binds its views with the
 * message icon hidden, and dispatches taps by view id. The exchange item opens
 * HtmlProtocolBtnActivity with TO_HTML set to 14, the value HtmlWebViewClient checks to hide the
 * page's right layout. The points-rule and record items show only a notice that the feature is not
 * open.
 */
package com.brarivio.pay.activity.integral_mall;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolBtnActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.ToastUtil;

public class IntegralMallActivity extends BaseActivity {
    private final String TAG = "IntegralMallActivity";
    private TextView tvPoint;// 积分
    private TextView tvExchange;// 兑换商品
    private ImageView imgIntegralMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding itself to ActivityStack lets LoginActivity.clearSession finish this screen when
        // another account logs in.
        ActivityStack.activities.add(this);
        setContentView(R.layout.activity_integral_mall);
        tvPoint = (TextView) findViewById(R.id.tv_point);
        tvExchange = (TextView) findViewById(R.id.tv_exchange);
        imgIntegralMsg = (ImageView) findViewById(R.id.img_integral_msg);
        imgIntegralMsg.setVisibility(View.INVISIBLE);
        setTitleResId(R.string.MY_INTEGRAL);
        setLeftBackButton();
    }

    // 点击事件
    public void itemClick(View view) {
        // Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.tv_exchange:
                // extras is the inherited bundle, so the 14 stays in it for later opens from this
                // screen; request code 200 identifies the returned result.
                extras.putInt("TO_HTML", 14);
                openPageForResult(HtmlProtocolBtnActivity.class, "", extras, 200);
                break;
            case R.id.ly_points_rule:// 积分规则
                showNotOpenDialog();
                break;
            case R.id.ly_expenses_record:// 支出记录
                showNotOpenDialog();
                break;
            case R.id.ly_generating_record:// 生成记录
                showNotOpenDialog();
                break;
            case R.id.ly_exchange_details:// 兑换详情
                showNotOpenDialog();
                break;
        }
    }

    private void showNotOpenDialog() {
        // Shows the not-open text both as a toast and in a dialog whose single button only
        // dismisses it.
        ToastUtil.showResourceToast(this, R.string.TOAST_NOT_OPEN);
        new AlertDialog.Builder(this)
                .setTitle(getResources().getText(R.string.DIALOG_COMMON_TITLE))
                .setMessage(getResources().getText(R.string.TOAST_NOT_OPEN))
                .setNegativeButton(getResources().getText(R.string.sure), new DismissDialogListener(this))
                .show();
    }
}
