/*
 * Validates the name and ID number typed on the ID-message screen and writes them into the
 * activity's idCardInfo. In the hideNavigate flow, the input must match the ID number and name
 * held in extras, and a name loaded into ClientHolder.client takes priority. A match either
 * submits the ID info directly or moves on to face verification, depending on the sal flag.
 */
package com.brarivio.pay.activity.register.face;

import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.response.CustomerInfoResponse;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.ToastUtil;

import java.io.UnsupportedEncodingException;

final class IDVerfyMsgClickListener implements View.OnClickListener {
    final IDVerfyMsgActivity activity;

    IDVerfyMsgClickListener(IDVerfyMsgActivity t) {
        activity = t;
    }

    @Override
    public final void onClick(View view) {
        String name = activity.nameEdit.getText().toString();
        String idNumber = activity.idNumberEdit.getText().toString();

        // The checks run in this order: ID number, then whether a name is present, then name
        // length. Each stops at its first failure with its own toast.
        if (StringUtils2.isEmpty(idNumber)
                || StringUtils2.isInvalidIdCard18(idNumber)) {
            activity.showToastResId(R.string.ERROR_ID_ILLEGAL);
            return;
        }

        if (StringUtils2.isEmpty(name)) {
            activity.showToastResId(R.string.INPUT_NAME);
            return;
        }
        // A one-character name is refused, so names need at least two characters.
        if (name.length() < 2) {
            activity.showToastResId(R.string.ERROR_NAME_LENGTH);
            return;
        }

        activity.idCardInfo.setUserName(name);
        try {
            // The ID number is upper-cased before encryption, so a lowercase x becomes X. If
            // encryption throws, the stack trace is printed and the flow continues without setting
            // idNo.
            activity.idCardInfo.setIdNo(AesCipher.encrypt(idNumber.toUpperCase()));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (activity.hideNavigate) {
            String idNo = activity.extras.getString("IDNO");
            String usrName = activity.extras.getString("USRCNM");
            CustomerInfoResponse customerInfoResponse = ClientHolder.client;
            // When customer info has been loaded, its decrypted name replaces the name from extras
            // for the comparison below.
            if (customerInfoResponse != null) {
                String realName = StringUtils2.decrypt(customerInfoResponse.getUsrNm());
                usrName = realName;
            }

            // Both the ID number and the name must pass matchesIgnoreCase. Either mismatch only
            // shows the error toast, and the user stays on the page.
            if (!IDVerfyMsgActivity.matchesIgnoreCase(idNo, idNumber)
                    || !IDVerfyMsgActivity.matchesIgnoreCase(usrName, activity.idCardInfo.getUserName())) {
                ToastUtil.showResourceToast(activity.context, R.string.FACE_IDVERFY_ERROR_TIP);

            } else if (StringUtils2.isSalFlagSet(activity.context)) {
                // This branch calls submitIdCardInfo without putting idcard_info into extras.
                IDVerfyMsgActivity.submitIdCardInfo(activity);

            } else {
                activity.extras.putSerializable("idcard_info", activity.idCardInfo);
                IDVerfyMsgActivity.openFaceVerify(activity);
            }
        } else {
            // Outside the hideNavigate flow no comparison is made; the info is put into extras and
            // face verification opens.
            activity.extras.putSerializable("idcard_info", activity.idCardInfo);
            IDVerfyMsgActivity.openFaceVerify(activity);
        }
    }
}
