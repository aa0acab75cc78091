/*
 * Lists the user's credit cards and lets one be deleted. reloadCards fetches the list, and
 * onCardListLoaded hands the cards to the adapter after resetting its selection. showDeleteDialog
 * asks for confirmation through one reused dialog, and deleteCard sends the delete request with a
 * callback bound to this activity. onCreate loads the list once, and a child result on request 200
 * either closes the screen or loads the list again.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.CreditCardAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.encrypt.CreditCardModle;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.CreditCardListResponse;
import com.brarivio.pay.util.ViewUtils;
import com.brarivio.pay.view.SwipeListView;
import com.brarivio.pay.view.dialog.DoublePromptDialog;

import java.util.ArrayList;

/**
 * 
 * 类说明：管理信用卡
 */
public class ManageCreditCardActivity extends BaseActivity {

    private LinearLayout layout;
    private SwipeListView cardListView;
    private Button addButton;
    CreditCardAdapter cardAdapter;

    /**
     * 删除信用卡请求
     * 
     * @param modle
     *            要删除的卡
     */
    void deleteCard(CreditCardModle modle) {
        ApiClient.getInstance();
        // Only the card's number and bank number are sent, with "" as the third argument.
        ApiClient.deleteCard(modle.getCardNo(), modle.getBankNo(), "",
                new ReloadCardListCallback(this, this));
    }

    /**
     * 刷新数据
     */
    final void reloadCards() {
        showLoading();
        ApiClient.getInstance();
        ApiClient.queryCreditCardList(new CardListResponseCallback(this, this));
    }
    /** 删除信用卡 */
    DoublePromptDialog deleteDialog;

    /**
     * 显示删除对话框
     * 
     * @param modle
     *            要删除的卡
     */
    public final void showDeleteDialog(final CreditCardModle modle) {

	// The dialog is created once and reused; while it is showing, a further call does nothing, so
	// the first card stays the target.
	if (deleteDialog == null) {
	    deleteDialog = DoublePromptDialog.create(this);
	}
	if (!deleteDialog.isShowing()) {
	    String bodyMessage = getString(R.string.DIALOG_MSG_DELETE_CRD);
	    // 对话框
	    deleteDialog.setTitle(getString(R.string.DIALOG_COMMON_TITLE));
	    deleteDialog.setMessage(bodyMessage);

	    // 监听对话框按钮
	    deleteDialog.bindCancel();
	    // The OK listener is rebound on each show, so it carries the card passed in this time.
	    deleteDialog.setOkButton(getString(R.string.sure), new CardDeleteClickListener(this, modle));
	    deleteDialog.show();
	}
    }

    protected final void onCardListLoaded(CreditCardListResponse response) {

	// The response header's server time is kept in the shared extras bundle under SERTM.
	extras.putString("SERTM", response.getHeader().serverTime);

	// 列表
	ArrayList<CreditCardModle> respCardsList = response.getCreditCards();
	// Selection is reset before the new cards replace the old ones, so no stale row stays
	// selected.
	cardAdapter.resetSelection();
	cardAdapter.setCards(respCardsList);
	// The list height is recomputed after each data change.
	ViewUtils.setListViewHeight(cardListView);

    }

    /**
     * 
     * 
     * @param requestCode
     * @param resultCode
     * @param intent
     * @see com.brarivio.pay.base.BaseActivity#onActivityResult(int,
     *      int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	
		// ===请求code===
		if (requestCode == 200) {
		    // Only request 200 is handled: result 32 closes this screen, 33 fetches the list
		    // again, and other codes are ignored.
		    switch (resultCode) {
		    case 32:
		    	finish();
		    	break;
		    case 33:
		    	reloadCards();
		    	break;
		    default:
		    	break;
		    }
		}
    }

    /**
     * 
     * 
     * @param savedInstanceState
     * @see com.brarivio.pay.base.BaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_manage_credit_card);

	ActivityStack.activities.add(this);
	// context is set before CreditCardAdapter is built from it.
	context = this;

	// 初始化-标题栏
	setTitleResId(R.string.MY_BNK_CRD);
	setLeftBackButton();

	layout = (LinearLayout) findViewById(R.id.ly);
	cardListView = (SwipeListView) findViewById(R.id.list_card);
	addButton = (Button) findViewById(R.id.btn_add);

	// 添加卡
	addButton.setOnClickListener(new AddCardClickListener(this));

	cardAdapter = new CreditCardAdapter(context);
	cardListView.setAdapter(cardAdapter);
	cardListView.setOnItemClickListener(new CardItemClickListener(this));
	cardAdapter.setDeleteListener(new CardSelectListener(this));
	cardListView.setOnItemLongClickListener(new CardItemLongClickListener(this));
	// ===点击刷新数据

	layout.setOnClickListener(new CardListRefreshClickListener(this));

	// The list is fetched once on creation.
	reloadCards();
    }
}
