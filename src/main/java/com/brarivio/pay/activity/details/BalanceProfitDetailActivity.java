/*
 * Shows one profit entry. The creation date and amount come in as intent extras, and once the
 * views are bound the screen fills a fixed type line, the reformatted date and a plus-signed
 * amount. onCreate also adds the activity to ActivityStack.activities.
 */
package com.brarivio.pay.activity.details;

import android.os.Bundle;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.StringUtils2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_bill_balance_profit_detail)
public class BalanceProfitDetailActivity
        extends BaseActivity
{
    @ViewById TextView profitAmountValue;
    @ViewById TextView typeValue;
    @ViewById TextView timeValue;
    private String creDate;
    private String txAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    { super.onCreate(savedInstanceState);
        ActivityStack.activities.add(this); }

    @AfterViews final void showProfitDetail()
    {
        // Without extras, both values become empty strings, so the blank check below skips the
        // amount line entirely.
        if(this.extras != null)
        { this.creDate = this.extras.getString("CRE_DT"); this.txAmount = this.extras.getString("TXAMT"); }
        else { this.creDate = ""; this.txAmount = ""; }
        this.setLeftBackButton();
        this.setTitleResId(R.string.TITLE_OTHER_DETAIL);
        this.typeValue.setText(this.getString(R.string.DEAL_TYPE)+this.getString(R.string.PROFIT_OVER));
        this.timeValue.setText(this.getString(R.string.DEAL_TIME)+DateUtils.convertDateFormat(this.creDate, "yyyy-MM-dd", "yyyyMMdd"));
        // Only blank text is filtered here; non-numeric text still reaches Double.valueOf, which
        // throws NumberFormatException. The value is passed to formatScale with a scale of 2 and
        // prefixed with "+ ".
        if(StringUtils2.isNotBlank(this.txAmount))
        { this.profitAmountValue.setText("+ "+StringUtils2.formatScale(Double.valueOf(this.txAmount), 2)); }
    }
}
