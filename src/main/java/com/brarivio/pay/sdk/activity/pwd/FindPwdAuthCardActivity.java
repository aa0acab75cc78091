/*
 * Verifies a user for a pay-password reset by ID number and bank card number. A submit click
 * checks both fields for blankness, encrypts them and sends pay retrieve way "1" with a
 * CardAuthCallback. On success that callback calls startInputPwdByCard, which stores the encrypted
 * values and opens FindPwdInputPwdActivity.
 */
package com.brarivio.pay.sdk.activity.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.entity.ActivityStack;
import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.util.AesCipher;
import com.brarivio.pay.sdk.util.CardNumberTextWatcher;
import com.brarivio.pay.sdk.util.EditTextUtils;
import com.brarivio.pay.sdk.util.StringUtil;

import java.io.UnsupportedEncodingException;

public class FindPwdAuthCardActivity extends BaseActivity implements
        View.OnClickListener {
    private EditText cardInput;
    private EditText idInput;

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.tv_check_other) {
            // Closes this screen so that another verification way can be chosen.
            finish();
        } else if (viewId == ViewIds.btn) {
            String idNo = idInput.getText().toString();
            String cardNo = cardInput.getText().toString();

            // 身份证非空
            if (StringUtil.isBlank(idNo)) {
                showToastById(ResourceIds.ERROR_ID_NULL);
                return;
            }

            // 银行卡号非空
            if (StringUtil.isBlank(cardNo)) {
                showToastById(ResourceIds.ERROR_BNK_NO_NULL);
                return;
            }

            // Both values start empty, so if encryption throws, empty strings are sent and also
            // handed to CardAuthCallback.
            String encryptedIdNo = "";
            String encryptedCardNo = "";
            try {
                encryptedIdNo = AesCipher.encrypt(idNo);
                // The card number is read again through EditTextUtils.getTrimmedText instead of
                // reusing cardNo; the raw text in cardNo served only for the blank check.
                encryptedCardNo = AesCipher.encrypt(EditTextUtils.getTrimmedText(cardInput));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            // The ID goes in the third argument and the card in the fourth; this way leaves the
            // name, question and answer slots empty.
            HttpRequests.getInstance().checkPayPwdRetrieveWay("1",
                    "", encryptedIdNo, encryptedCardNo, "", "", "", new CardAuthCallback(this, this, encryptedIdNo, encryptedCardNo));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.bfbpay_activity_find_pwd_auth_card);
        ActivityStack.activities.add(this);

        setTitleById(ResourceIds.FIND_PAY_PWD);

        TextView tv_check_other = (TextView) findViewById(ViewIds.tv_check_other);
        Button btn = (Button) findViewById(ViewIds.btn);

        tv_check_other.setOnClickListener(this);
        btn.setOnClickListener(this);

        idInput = (EditText) findViewById(ViewIds.edt_id);

        cardInput = (EditText) findViewById(ViewIds.edt_card);
        cardInput.addTextChangedListener(new CardNumberTextWatcher(cardInput));
    }

    /**
     * RETRIWAY "1" matches the way code of the check request. USERNM is not set here, so
     * PwdSetCallback falls back to the configured user name when that key is blank.
     */
    protected final void startInputPwdByCard(String idNo, String cardNo) {
        gestureParams.putString("RETRIWAY", "1");
        gestureParams.putString("IDNO", idNo);
        gestureParams.putString("BAKNO", cardNo);
        startActivityForResultWithParams(FindPwdInputPwdActivity.class, gestureParams, 7);
    }
}
