/*
 * Parses a payroll summary: salary and bonus totals and head counts come from the body as strings.
 * Two bonus counts also have getters that replace an empty value with "0", so callers get a usable
 * figure without their own blank check. The other getters return the raw strings.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class PayrollSummaryResponse extends BaseResponse {
    private String payDate;
    private String wcAmt;//工资总金额
    private String usrNo;
    private String empSalAmt;//入职员工工资总金额
    private String wcCnt;//发工资人数
    private String wcTotCnt;//工资总人数
    private String empBonAmt;//入职员工年终奖总金额
    private String wcBonAmt;//总年终奖
    private String wcBonTotCnt;//年终奖总人数
    private String wcBonCnt;//发年终奖人数

    public final String getWcAmt() {
        return wcAmt;
    }

    public final String getEmpSalAmt() {
        return empSalAmt;
    }

    public final String getWcCnt() {
        return wcCnt;
    }

    public final String getWcTotCnt() {
        return wcTotCnt;
    }

    public final String getEmpBonAmt() {
        return empBonAmt;
    }

    public final String getWcBonAmt() {
        return wcBonAmt;
    }

    /**
     * Whatever StringUtils2.isEmpty reports as empty becomes "0". For example, a missing
     * WC_BON_CNT key, which optString turns into an empty string, comes back as "0", while "12"
     * passes through unchanged.
     */
    private static String orZero(String s) {
        return StringUtils2.isEmpty(s) ? "0" : s;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            // payDate and usrNo are read here, but no getter exposes them.
            this.payDate = json.optString("PAY_DT");
            this.wcAmt = json.optString("WC_AMT");
            this.usrNo = json.optString("USR_NO");
            this.empSalAmt = json.optString("EMP_SAL_AMT");
            this.wcCnt = json.optString("WC_CNT");
            this.wcTotCnt = json.optString("WC_TOT_CNT");
            this.empBonAmt = json.optString("EMP_BON_AMT");
            this.wcBonAmt = json.optString("WC_BON_AMT");
            this.wcBonTotCnt = json.optString("WC_BON_TOT_CNT");
            this.wcBonCnt = json.optString("WC_BON_CNT");
        }
    }

    /**
     * Unlike the raw getters, these two route through orZero, so a count the server left out reads
     * as "0".
     */
    public final String getWcBonTotCntOrZero() {
        return orZero(this.wcBonTotCnt);
    }

    public final String getWcBonCntOrZero() {
        return orZero(this.wcBonCnt);
    }
}
