/*
 * Lists the user's cards and lets one be picked for a withdrawal. onCreate reads the user number
 * from the shared params bundle, asks ApiClient for the card list with the reply routed to this
 * screen's handler, and starts a CardListLoader whose cardList backs the row clicks. Tapping a row
 * copies that entry's PAN into params as CRDNO and opens WithdrawInputMoneyActivity with the same
 * bundle. Result code 12 coming back from a later screen is passed up and this screen finishes, so
 * a finished flow closes the whole chain.
 */
package com.brarivio.pay.activity.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.card.CardListLoader;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.HttpUtil;
import com.brarivio.pay.util.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WithdrawCardsActivity extends BaseActivity {
	TextView myCardText;
	/**
	 * Holds the card entry of the row last tapped; it is replaced on every click.
	 */
	Map cardMap = new HashMap();
	private LinearLayout confirmLayout;
	private TextView backText;
	private String userId, userNo;	
	/**
	 * The catch branch in the item listener shows its alert only while this list is empty.
	 */
	private ArrayList<String> cardList = new ArrayList<String>(); 
	CardListLoader cardHelper;
	ListView cardListView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_withdraw_card);
		//将activity加入堆栈
		ActivityStack.activities.add(this);
		
		context = this;
		myCardText = (TextView) findViewById(R.id.text_my_card);
		backText = (TextView) findViewById(R.id.btn_back_main);
		cardListView = (ListView) findViewById(R.id.list_card);
		confirmLayout = (LinearLayout) findViewById(R.id.btn_confirm);
		// 获取当前用户号
		if (params != null) {
			userId = StringUtils2.toSafeString((Object) params.getString("USRID"));
			userNo = StringUtils2.toSafeString((Object) params.getString("USRNO"));
		}
		confirmLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Result code 13 tells the caller that the confirm button closed this screen.
				setResult(13);
				finish();
			}
		});

		backText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The loader owns cardList, which the item listener indexes by row position, so it must be
		// created before load() and before any row can be tapped.
		cardHelper = new CardListLoader(context, "0");
		loadingDialog.show();
		ApiClient.getInstance();
		// The reply goes through parseResponse to the handler below; a message with what 0 and
		// RespCode "2" shows the server's RespMsg in an alert.
		ApiClient.getCardList("0", new HttpUtil(this, "0"){
			@Override
			public void onResult() {
				ApiClient.getInstance();
				ApiClient.parseResponse(response, handler);
			}
		});
		cardHelper.load();
		cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 取选中的卡进行提现
				try {
					// A position outside cardList or an entry that is not a Map throws here and
					// lands in the catch below, so nothing is opened.
					cardMap = (Map) cardHelper.cardList.get(position);
					String cardNo = (String) cardMap.get("PAN");

					// The same params bundle is changed and forwarded, so CRDNO and USRNO travel
					// with whatever earlier screens already put in it.
					params.putString("CRDNO", cardNo);
					params.putString("USRNO", userNo);
					openPageWithData(WithdrawInputMoneyActivity.class, params, false);
				} catch (Exception e) {
					if (cardList.size() == 0) {
						showAlertDialog("友情提示", "your memory will be denox", false);
					}
				}

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 12 is the result each screen in this flow relays upward before finishing.
		if (resultCode == 12) {
			setResult(12, data);
			finish();
		}
	}
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 0: {
				Bundle bundle = msg.getData();
				String backCode = bundle.getString("RespCode");
				if ("2".equals(backCode)) {
					showAlertDialog("error", bundle.getString("RespMsg"), false);
				}
			}
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Hides the loading dialog shown in onCreate, in case the card list reply never arrived.
		loadingDialog.hide();

	}
	
}
