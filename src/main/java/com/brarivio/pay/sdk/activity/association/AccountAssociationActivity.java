/*
 * This screen lets the customer choose one account to link. It reads the customer fields from the
 * launching intent and shows a masked name and ID line. It fills the list from
 * UserListResponse.getUsers(). The listeners share state with it through package-private fields:
 * AccountItemClickListener writes selectedAccount, and NextStepClickListener reads it to open the
 * password popup. AccountAssociateCallback reads selectedAccount and custId when it builds the
 * link request.
 */
package com.brarivio.pay.sdk.activity.association;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.adapter.AccountAdapter;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.entity.Account;
import com.brarivio.pay.sdk.http.account.UserItem;
import com.brarivio.pay.sdk.http.account.UserListResponse;
import com.brarivio.pay.sdk.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联账户页面
 */
public class AccountAssociationActivity extends BaseActivity {

	String custId;
	private String custName;
	private String idType;
	private String idNo;
	private String accessToken;
	
	private Bundle emptyBundle = new Bundle();

	private ListViewForScrollView accountListView;
	private TextView userInfoView;
	private Button nextButton;

	List<Account> accounts;

	AccountAdapter adapter;

	Account selectedAccount;

	/*
	 * 回调或事件响应方法
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.bfbpay_activity_account_association);
		Intent intent = getIntent();
		if (intent != null) {
			this.custId = intent.getStringExtra("CUST_ID");
			this.custName = intent.getStringExtra("CUST_NM");
			this.idType = intent.getStringExtra("ID_TYP");
			this.idNo = intent.getStringExtra("ID_NO");
			this.accessToken = intent.getStringExtra("CUST_ACCESS_TOKEN");
		}
		this.userInfoView = (TextView) findViewById(ViewIds.tv_account_association_user_real_info);
		// The extras CUST_NM and ID_NO must be present, and ID_NO must have at least two
		// characters, or these calls throw. For example, the name "ABC" with an ID starting "12"
		// shows "*BC(12************)".
		String prefix = this.custName.substring(1);
		String postfix = this.idNo.substring(0, 2);
		// A one-character name leaves prefix empty, so the label is cleared and no partial mask is
		// shown.
		if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(postfix)) {
			this.userInfoView.setText("*" + prefix + "(" + postfix+ "************)");
		}else {
			this.userInfoView.setText("");
		}
		// init the listview
		this.accountListView = (ListViewForScrollView) findViewById(ViewIds.lv_account_association_account_list);
		this.adapter = new AccountAdapter(this);
		this.accountListView.setAdapter(this.adapter);
		// The list is still null at this point, so the adapter reports zero rows until the user
		// list has been loaded below.
		this.adapter.setAccounts(this.accounts);
		this.accountListView.setOnItemClickListener(new AccountItemClickListener(this));
		// init the other views
		this.nextButton = (Button) findViewById(ViewIds.btn_account_association_do_next_step);
		this.nextButton.setOnClickListener(new NextStepClickListener(this));
		
		List<UserItem> items = UserListResponse.getUsers();
		// If there are no users, accounts stays null and the list stays empty. No row can then be
		// tapped, so the next step only shows its prompt.
		if (items.size() > 0) {
			this.accounts = new ArrayList<Account>();
			for (UserItem u : items) {
				Account a = new Account(u.userName, u.userNo);
				this.accounts.add(a);
			}
			this.adapter.setAccounts(this.accounts);
		}
	}



}
