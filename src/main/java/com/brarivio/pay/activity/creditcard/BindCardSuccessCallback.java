/*
 * After the server confirms the bind, builds a CreditCardModle from the activity's bank, card and
 * holder fields plus the returned card owner. It stores the model in the shared extras under
 * "CREDITCARD", sets result 33 and opens the new repayment page for result 200.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.encrypt.Base64Utils;
import com.brarivio.pay.encrypt.CreditCardModle;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CardOwnerResponse;
import com.brarivio.pay.sdk.util.AesCipher;
import com.brarivio.pay.util.ToastUtil;

import java.io.UnsupportedEncodingException;

final class BindCardSuccessCallback extends HttpResultCallback {

    final BindCreditCardActivity activity;

    BindCardSuccessCallback(BindCreditCardActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        CardOwnerResponse ownerRes = (CardOwnerResponse) response;
        ToastUtil.showResourceToast(activity.context, R.string.RESULT_CREDIT_BIND_SUCCESS);
        CreditCardModle creditCard = new CreditCardModle();
        creditCard.setBankName(activity.bankName);
        creditCard.setBankNo(activity.bankCode);
        // The card number goes in exactly as the activity holds it in encryptedCardNumber, with no
        // further transform here.
        creditCard.setCardNo(activity.encryptedCardNumber);
        // Kept as StringUtils2.decrypt reads it back (the SDK cipher over Base64 of the name).
        try {
            creditCard.setCardName(AesCipher.encrypt(Base64Utils.encode(activity.holderName.getBytes())));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        creditCard.setCardOwner(ownerRes.getCardOwner());
        // The repayment page receives the model through this extras bundle, and result 33 is
        // recorded for whoever started the bind screen.
        activity.extras.putSerializable("CREDITCARD", creditCard);
        activity.setResult(33);
        activity.openPageForResult(NewCreditCardRepaymentActivity.class, null, activity.extras, 200);
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }

}
