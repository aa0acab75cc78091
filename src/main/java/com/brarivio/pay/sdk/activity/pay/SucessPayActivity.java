/*
 * Success screen opened after a payment for merchant type "3". It reads the amount stored under
 * "sumMoney" in gestureParams, pads it to two decimals, shows it as coloured HTML, and plays a
 * frame animation. Its three listeners share this activity: two stop successAnimation and post
 * KeyValuePair events, and all three close the screen.
 */
package com.brarivio.pay.sdk.activity.pay;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.activity.web.KeyValuePair;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.entity.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SucessPayActivity extends BaseActivity {

	private Button finishButton;
	private ImageView animationImageView;
	private ImageView backgroundImageView;
	private TextView moneyView;
	private TextView clickInView;
	AnimationDrawable successAnimation;
	private String sumMoney;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_sucess_pay);
		EventBus.getDefault().register(this);
		ActivityStack.activities.add(this);
		// PaymentRequestCallback sets gestureParams before starting this screen; when it is
		// absent, sumMoney stays null and the padding below is skipped.
		if (gestureParams != null) {
			sumMoney = gestureParams.getString("sumMoney");
		}
		backgroundImageView = (ImageView) findViewById(ViewIds.imageView1);
		animationImageView = (ImageView) findViewById(ViewIds.image_type);
		clickInView = (TextView) findViewById(ViewIds.text_click_in);
		moneyView = (TextView) findViewById(ViewIds.text_card_money);
		// Uses the same padding as PaymentInfoActivity.refreshInfo: ".5" becomes "0.50", "12"
		// becomes "12.00", "3.4" becomes "3.40", and "3.45" is unchanged.
		if (!TextUtils.isEmpty(sumMoney)) {
			if (sumMoney.startsWith(".")) {
				sumMoney = "0" + sumMoney;
			}
			if (!sumMoney.contains(".")) {
				sumMoney += ".00";
				Log.e("==",sumMoney);
			} else {
				String[] string = sumMoney.split("\\.");
				if (string[1].length() == 1) {
					sumMoney += "0";
					Log.e("==",sumMoney);
				}
			}
		}
		moneyView.setText(
				Html.fromHtml(
						"<font color='#a7a6af'>支付金额</font>"+"<font color='#03b6ba'>" + " "
								+ sumMoney + "</font>"
								+ "<font color='#a7a6af'>元</font>"));
		finishButton = (Button) findViewById(ViewIds.btn_finish);
		// The cast needs the image_type view's drawable to be an AnimationDrawable;
		// successAnimation must be set here before the listeners below can stop it.
		successAnimation = (AnimationDrawable) animationImageView
				.getDrawable();
		successAnimation.start();
		backgroundImageView.setOnClickListener(new SuccessBackListener(this));
		finishButton.setOnClickListener(new FinishClickListener(this));
		clickInView.setOnClickListener(new JumpYesListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEventMainThread(KeyValuePair event) {

	}
	
}
