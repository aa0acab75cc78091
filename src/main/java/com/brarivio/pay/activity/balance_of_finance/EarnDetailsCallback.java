/*
 * Turns the trade-query response for BofEarnDetailsActivity into list rows. It clears earnAdapter,
 * then builds one map per ProfitDetailItem holding the date, the seven-day rate, the daily income,
 * a month-boundary sign and the metric chosen by the tab index. On a fault the server message is
 * shown as a toast.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.AccountInfoResponse;
import com.brarivio.pay.http.response.ProfitDetailItem;
import com.brarivio.pay.util.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class EarnDetailsCallback extends HttpResultCallback {
    final BofEarnDetailsActivity activity;
    private final int index;

    EarnDetailsCallback(BofEarnDetailsActivity activity, Context context, int index) {
        super(context);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onSuccess(Object response) {
        AccountInfoResponse res = (AccountInfoResponse) response;
        String nav_date;
        ArrayList<ProfitDetailItem> esRor;
        Map<String, String> earnMap;
        String pre = "";
        esRor = res.getProfitDetailItems();
        activity.earnAdapter.clearItems();
        for (int i = 0; i < esRor.size(); i++) {
            earnMap = new HashMap<>();
            nav_date = esRor.get(i).navDate;
            earnMap.put("CRE_DT", nav_date);
            earnMap.put("PRDSEVEN_ROR", esRor.get(i).sevenDayRate);
            earnMap.put("CNPRDIN", esRor.get(i).dailyIncome);

            // The month key is the first six characters of navDate. The sign is "2" for the first
            // row, "0" for a row in the same month as the one before, and "1" when the month
            // changes; for example, keys A, A, B give 2, 0, 1.
            String month = nav_date.substring(0, 6);
            String sign;
            if (StringUtils2.isEmpty(pre)) {
                pre = month;
                sign = "2";
            } else {
                if (month.equals(pre)) {
                    sign = "0";
                } else {
                    sign = "1";
                    pre = month;
                }
            }
            earnMap.put("sign", sign);//判断月份

            // Index 0 puts sevenDayRate into TXAMT under the seven-day annualized label. Any other
            // index puts dailyIncome there under the per-ten-thousand label.
            if (index == 0) {
                activity.stateIncomeLabel = "七日年化";
                activity.stateIncomeValue = esRor.get(i).sevenDayRate;
            } else {
                activity.stateIncomeLabel = "万份收益";
                activity.stateIncomeValue = esRor.get(i).dailyIncome;
            }
            earnMap.put("stateIncome", activity.stateIncomeLabel);
            earnMap.put("TXAMT", activity.stateIncomeValue);
            // comef carries the tab index as a string; BoF_TransferRecordActivity uses "2" for its
            // profit rows.
            earnMap.put("comef", index + "");
            activity.earnAdapter.addItem(earnMap);
            // The adapter is attached inside the loop. With an empty list it is only cleared, and
            // setAdapter is never called here.
            activity.earnListView.setAdapter(activity.earnAdapter);
        }
    }

    @Override
    public final void onFault(String errCode, String errMsg) {
        activity.showToast(errMsg);
    }
}
