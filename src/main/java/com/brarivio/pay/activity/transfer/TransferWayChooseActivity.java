/*
 * Entry screen of the transfer flow: it lists saved payees and offers transfer to an account, to a
 * bank card or from contacts. onCreate reads the user ids and relation flag, starts the payee
 * query with PayeesCallback, and attaches the PayeeAdapter, emptying its static list if entries
 * remain. Picking a payee copies its fields into the shared extras. A payee with a card number
 * opens the bank-card input, any other payee the account input, both with request code 9. A result
 * of 12 from a child is passed back and closes this screen, ending the chain.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.PayeeAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.base.FinishClickListener;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferWayChooseActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private TextView backButton;
	private TextView contactsButton;

	private LinearLayout accountButton;
	private LinearLayout bankCardButton;
	LinearLayout infoLayout;
	ListView listView;

	private String userId;
	private String userNo;
	String relationFlag;

	private String trName;
	private String trMobile;
	private String trBankNo;
	private String trCardNo;

	PayeeAdapter adapter;

	List<Map> items = new ArrayList<Map>();
	/**
	 * Starts as an empty map and is replaced on each item click.
	 */
	private Map selectedItem = new HashMap();
	int pageA = 0;
	int pageB = 0;

	Handler handler = new WayChooseHandler(this);

	/**
	 * Static helper that takes the activity explicitly; it sends the records query with the fixed
	 * arguments "1" and "500" and leaves the reply to RecordsCallback.
	 */
	static void loadRecords(TransferWayChooseActivity activity) {
		ApiClient.getInstance();
		ApiClient.queryTransferRecords("1", "500", new RecordsCallback(activity, activity));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 12) {
			setResult(12, data);
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_choose);
		ActivityStack.activities.add(this);

		infoLayout = (LinearLayout) findViewById(R.id.ly_show_info);
		listView = (ListView) findViewById(R.id.lv_link);
		contactsButton = (TextView) findViewById(R.id.btn_contacts);
		backButton = (TextView) findViewById(R.id.btn_back_main);
		accountButton = (LinearLayout) findViewById(R.id.btn_transfer_to_account);
		bankCardButton = (LinearLayout) findViewById(R.id.btn_transfer_to_bankcard);

		if (extras != null) {
			userId = extras.getString("USRID");
			userNo = extras.getString("USRNO");
			relationFlag = extras.getString("RELFLG");
		}

		adapter = new PayeeAdapter(context);

		// The loading dialog is shown before the payee query is sent.
		loadingDialog.show();
		ApiClient.getInstance();
		ApiClient.queryTransferPayees("1", "500", new PayeesCallback(this, this));

		listView.setAdapter(adapter);
		listView.setItemsCanFocus(true);
		PayeeAdapter payeeAdapter = this.adapter;
		// payeeList is static, so it can still hold entries from an earlier instance; when the
		// adapter reports any, the list is emptied and the adapter refreshed.
		if (payeeAdapter.getCount() != 0) {
			PayeeAdapter.payeeList.clear();
			payeeAdapter.notifyDataSetChanged();
		}
		listView.setOnItemClickListener(this);

		backButton.setOnClickListener(new FinishClickListener(this));

		// Contacts use request code 8 and both transfer inputs use 9; a result code 12 from any of
		// them closes this screen through onActivityResult.
		contactsButton.setOnClickListener(new OpenPageClickListener(this, TransferContactsActivity.class, 8));

		accountButton.setOnClickListener(new OpenPageClickListener(this, TransferToAccountInputActivity.class, 9));

		bankCardButton.setOnClickListener(new OpenPageClickListener(this, TransferToBankCardInputActivity.class, 9));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loadingDialog.hide();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The payee is fetched by position through the adapter's static lookup.
		selectedItem = (Map) PayeeAdapter.getPayee(position);
		trName = selectedItem.get("TRNAME").toString();
		trCardNo = selectedItem.get("TRCRDNO").toString();
		// Any non-empty TRCRDNO marks a card payee and leads to the bank-card input; "" leads to
		// the account input, with TRMBLNO passed on as TRNO.
		if (!"".equals(trCardNo) && trCardNo != null) {
			trBankNo = selectedItem.get("TRBNKNO").toString();
			trCardNo = selectedItem.get("TRCRDNO").toString();
			// extras is the activity's own bundle and is reused, so keys put by an earlier click
			// stay in it along with these.
			extras.putString("TRNAME", trName);
			extras.putString("TRBNKNO", trBankNo);
			extras.putString("TRCRDNO", trCardNo);
			// MONEYLIMIT and DEALTYPE both carry this class name as their value.
			extras.putString("MONEYLIMIT", "TransferWayChooseActivity");
			extras.putString("DEALTYPE", "TransferWayChooseActivity");
			openPageForResult(TransferToBankCardInputActivity.class, null, extras, 9);
		} else {
			trMobile = selectedItem.get("TRMBLNO").toString();
			extras.putString("TRNAME", trName);
			extras.putString("TRNO", trMobile);
			openPageForResult(TransferToAccountInputActivity.class, null, extras, 9);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}
}
