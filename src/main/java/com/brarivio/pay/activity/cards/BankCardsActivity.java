/*
 * Shows the user's bank cards in two swipe lists, with dialogs for deleting a card and adding one.
 * queryCards runs on create and on every restart. Its callback hands the response to
 * onCardsLoaded, which decrypts each card number, fills boundAdapter with one map per card and
 * posts message 0 to handler. requestDeleteCard sends the delete request, and onCardDeleted
 * removes the row at cardPosition from both the list and the adapter.
 */
package com.brarivio.pay.activity.cards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.adapter.BankCardAdapter;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.CardProtocol;
import com.brarivio.pay.http.response.CardProtocolListResponse;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.ViewUtils;
import com.brarivio.pay.view.SwipeListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BankCardsActivity extends BaseActivity
{

    private LinearLayout rootLayout;
    SwipeListView boundCardList;
    SwipeListView unboundCardList;
    private Button addButton;
    BankCardAdapter boundAdapter;
    BankCardAdapter unboundAdapter;
    PopupWindow deleteDialog;
    int deletePosition;
    private View deleteDialogView;
    private Button cancelButton;
    private Button confirmButton;
    PassGuardEdit payPasswordInput;
    int selectedPosition;
    int pendingPosition;
    private String bindFlag;
    private String drawBalance;
    String cardNo;
    String encryptedName;
    String cardType;
    String userName;
    String bankNo;
    Map boundCardMap;
    Map unboundCardMap;
    int cardPosition;
    private String userNo;
    private String userId;
    private Handler handler;
    PopupWindow addCardDialog;
    private View addCardView;
    private Button debitCardButton;
    private Button creditCardButton;
    private Button cancelAddButton;

    public BankCardsActivity()
    {
        // The three position fields start at -1, which is not a valid list index.
        selectedPosition = -1;
        pendingPosition = -1;
        boundCardMap = new HashMap();
        unboundCardMap = new HashMap();
        cardPosition = -1;
        // The handler is built in the constructor, so it already exists when a response from
        // onCreate's queryCards reaches onCardsLoaded.
        handler = new BankCardsHandler(this);
    }

    private void queryCards()
    {
        // A loading indicator is shown before the request. bindFlag is the BindFlg extra, or null
        // when the intent carried no extras.
        showLoading();
        ApiClient.getInstance();
        ApiClient.queryCard(bindFlag, new BankCardsQueryCallback(this, this));
    }

    /**
     * Sends the delete request with the card number encrypted; if encryption throws, an empty
     * string is sent in its place. The pay password is the encrypted one kept in cardNo.
     */
    static void requestDeleteCard(BankCardsActivity activity)
    {
        String encryptedCardNo = "";
        try
        {
            // userName is the value encrypted here, and the result becomes the fourth argument of
            // deleteCard.
            encryptedCardNo = AesCipher.encrypt(activity.userName);
        }
        catch(UnsupportedEncodingException e) { e.printStackTrace(); }
        ApiClient.getInstance();
        String cardType = activity.cardType;
        activity.extras.getString("USRCNM");
        ApiClient.deleteCard(activity.bankNo, activity.cardNo, cardType, encryptedCardNo, new BankCardsRefreshCallback(activity, activity));
    }

    protected final void onCardDeleted()
    {
        // The steps run in order: the dialog closes, the row view at cardPosition leaves the list,
        // and the same position is removed from the adapter. The list height is set last, after
        // the adapter has dropped the row.
        deleteDialog.dismiss();
        boundCardList.deleteItem(boundCardList.getChildAt(cardPosition));
        boundAdapter.removeCard(cardPosition);
        ViewUtils.setListViewHeight(boundCardList);
    }

    protected final void onCardsLoaded(CardProtocolListResponse response)
    {
        // The header's server time is stored under SERTM before the cards are checked, so it is
        // kept even when no cards come back.
        extras.putString("SERTM", response.getHeader().serverTime);
        ArrayList cards = response.getCards();
        // A null or empty list shows the no-bound-debit-card dialog and leaves the adapter
        // untouched, so earlier rows stay on screen.
        if(cards != null && cards.size() != 0)
        {
            // Clearing first stops a reload, such as on restart or after result 201, from adding
            // every row twice.
            boundAdapter.clearCards();
            int j = cards.size();
            for(int i = 0; i < j; i++)
            {
                CardProtocol card = (CardProtocol)cards.get(i);
                Map map = new HashMap();
                String plainCardNo = "";
                try
                {
                    plainCardNo = AesCipher.decrypt(card.cardNo);
                }
                catch(UnsupportedEncodingException e) { e.printStackTrace(); }
                // Keeps the last four characters, so "1234567890123456" gives "3456".
                String cardNoLast = plainCardNo.substring(plainCardNo.length() - 4);
                map.put("BNKNO", card.bankNo);
                map.put("CRDNOLAST", cardNoLast);
                map.put("CRDNO", plainCardNo);
                map.put("AGRNO", card.protocolNo);
                map.put("BNKNM", card.bankName);
                map.put("CRDTYP", card.cardType);
                // Overwritten on every pass, so CRDTYP ends up holding the last card's type.
                extras.putString("CRDTYP", card.cardType);
                boundAdapter.addCard(map);
            }
            // Posted once, only after every row has been added.
            handler.sendEmptyMessage(0);
        } else
        {
            createProgressDialog(getString(R.string.TOAST_NOBIND_DEBIT_CARD));
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 12 is passed up with the same data and this screen closes. Code 201 reloads the
        // cards, and any other code does nothing here.
        if(resultCode == 12)
        {
            setResult(12, data);
            finish();
        } else
        if(resultCode == 201)
            queryCards();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        ActivityStack.activities.add(this);
        context = this;
        // extras is null when the intent carries none, and bindFlag and the user fields are read
        // only when it is not.
        extras = getIntent().getExtras();
        if(extras != null)
            bindFlag = extras.getString("BindFlg");
        setTitleResId(R.string.MY_BNK_CRD);
        setLeftBackButton();
        rootLayout = (LinearLayout)findViewById(R.id.ly);
        boundCardList = (SwipeListView)findViewById(R.id.list_card1);
        unboundCardList = (SwipeListView)findViewById(R.id.list_card2);
        addButton = (Button)findViewById(R.id.btn_add);
        findViewById(R.id.tv_RiskInspection).setVisibility(View.GONE);
        // The delete dialog view is inflated once and reused. Its title and message are set here,
        // and its password field gets the empty-password hint.
        deleteDialogView = getLayoutInflater().inflate(R.layout.dialog_payment_pwd_new, null);
        TextView titleView = (TextView)deleteDialogView.findViewById(R.id.tv_poptit);
        TextView messageView = (TextView)deleteDialogView.findViewById(R.id.tv_msg);
        titleView.setText(getString(R.string.DIALOG_MSG_DELETE_CRD));
        messageView.setVisibility(View.VISIBLE);
        cancelButton = (Button)deleteDialogView.findViewById(R.id.cancel);
        confirmButton = (Button)deleteDialogView.findViewById(R.id.confirm);
        payPasswordInput = (PassGuardEdit)deleteDialogView.findViewById(R.id.pay_password);
        payPasswordInput.setHint(getString(R.string.ERROR_PWD_NULL));
        addCardView = getLayoutInflater().inflate(R.layout.dialog_add_cards, null);
        debitCardButton = (Button)addCardView.findViewById(R.id.btn_debitCard);
        creditCardButton = (Button)addCardView.findViewById(R.id.btn_creditCard);
        cancelAddButton = (Button)addCardView.findViewById(R.id.btn_cancel);
        PassGuardHelper.initPassGuard(payPasswordInput, false);
        // -1 for both sizes is MATCH_PARENT and true makes the popup focusable, so the add-card
        // popup covers the screen and takes input.
        addCardDialog = new PopupWindow(addCardView, -1, -1, true);
        addButton.setOnClickListener(new OpenAuthBindCardListener(this));
        debitCardButton.setOnClickListener(new IdleClickListener(this));
        creditCardButton.setOnClickListener(new UnusedClickListener(this));
        cancelAddButton.setOnClickListener(new DismissDialogListener(this));
        if(extras != null)
        {
            userId = extras.getString("USRID");
            userNo = extras.getString("USRNO");
            drawBalance = extras.getString("DRW_BAL");
        }
        deleteDialog = new PopupWindow(deleteDialogView, -1, -1, true);
        cancelButton.setOnClickListener(new ClearPwdOnClickListener(this));
        confirmButton.setOnClickListener(new ConfirmPayClickListener(this));
        Context boundContext = context;
        boundCardList.getRightViewWidth();
        // The two adapters differ only in the boolean flag: false for the bound list and true for
        // the unbound list.
        boundAdapter = new BankCardAdapter(boundContext, false);
        boundAdapter.clearCards();
        Context unboundContext = context;
        unboundCardList.getRightViewWidth();
        unboundAdapter = new BankCardAdapter(unboundContext, true);
        unboundAdapter.clearCards();
        boundCardList.setItemsCanFocus(false);
        unboundCardList.setItemsCanFocus(false);
        // Swipe deletion is switched off on both lists here.
        boundCardList.setDeleteAble(false);
        unboundCardList.setDeleteAble(false);
        // Bound rows get item-click, long-click, delete and card-level listeners, while the
        // unbound list gets only a card listener and a delete listener.
        boundCardList.setOnItemClickListener(new ItemClickToggleListener(this));
        boundAdapter.setOnCardListener(new PaymentPwdSelectListener(this));
        boundCardList.setOnItemDeleteListener(new BankCardsRefreshListener(this));
        boundCardList.setOnItemLongClickListener(new BankCardLongClickListener(this));
        unboundAdapter.setOnCardListener(new PaymentPasswordListener(this));
        unboundCardList.setOnItemDeleteListener(new AdapterRefreshListener(this));
        rootLayout.setOnClickListener(new ListToggleClickListener(this));
        // Runs last, after both adapters and all listeners exist, so the response always has an
        // adapter to fill.
        queryCards();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Reloads the cards every time the user comes back to this screen.
        queryCards();
    }

   
}
