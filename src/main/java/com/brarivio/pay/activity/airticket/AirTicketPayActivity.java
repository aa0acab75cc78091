package com.brarivio.pay.activity.airticket;

import android.widget.EditText;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.view.UnClickedLittleButton;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 机票支付: an amount and the pay button; AirTicketPayActivity_ binds them and sets the title.
 */
@EActivity(R.layout.activity_airticket_pay)
public class AirTicketPayActivity extends BaseActivity {
    @ViewById(R.id.edt_amt) EditText amountEdit;
    @ViewById(R.id.btn_ok) UnClickedLittleButton okButton;
}
