/*
 * Takes the ID-card info reply for IDVerfyActivity and saves the card info on the activity and in
 * extras under idcard_info. It opens IDVerfyMsgActivity only when the card's valid period splits
 * into a range.
 */
package com.brarivio.pay.activity.register.face;

import android.content.Context;
import android.text.TextUtils;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.IdCardInfoResponse;
import com.brarivio.pay.util.ToastUtil;

final class IDCardInfoCallback extends HttpResultCallback {
    final IDVerfyActivity activity;

    IDCardInfoCallback(IDVerfyActivity t, Context context) {
        super(context);
        activity = t;
    }

    @Override
    public final void onSuccess(Object response) {
        IdCardInfoResponse resp = (IdCardInfoResponse) response;
        activity.dismissLoading();
        activity.idCardInfo = resp.getIdCardInfo();
        // extras is updated before the checks below, so it keeps the new card info even when the
        // period is rejected.
        activity.extras.putSerializable("idcard_info", activity.idCardInfo);
        // The value read is the valid period, whatever the variable is called. If it is empty, the
        // error toast is shown and no page opens.
        String sex = activity.idCardInfo.getValidPeriod();

        if (TextUtils.isEmpty(sex)) {
            ToastUtil.showResourceToast(activity.context, R.string.CARDID_ERROR);
            return;
        }

        // The period must split on '-' into at least two parts. For example "A-B" gives two parts
        // and passes, while a value with no dash gives one part and is rejected.
        String genderList[] = sex.split("-");
        if (genderList == null || genderList.length <= 1) {
            ToastUtil.showResourceToast(activity.context, R.string.CARDID_ERROR);
            return;
        }

        activity.openPageForResult(IDVerfyMsgActivity.class,
                null, activity.extras, 200);
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
        activity.dismissLoading();
    }
}
