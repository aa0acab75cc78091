/*
 * Stand-in for the megvii bank-card scanner screen (com.megvii.demo.BankCardScanActivity), an
 * outside library that no registry serves. There is no camera: the user types the card number,
 * and OK returns it as the extra "bankNum" with RESULT_OK.
 */
package com.megvii.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class BankCardScanActivity extends Activity implements View.OnClickListener {

    private EditText numberEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("银行卡识别");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        numberEdit = new EditText(this);
        numberEdit.setId(R$id.result_bankcard_editText);
        numberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        numberEdit.setHint("请输入银行卡号");
        layout.addView(numberEdit);
        Button sureButton = new Button(this);
        sureButton.setId(R$id.result_layout_sureBtn);
        sureButton.setText("确定");
        sureButton.setOnClickListener(this);
        layout.addView(sureButton);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        String number = numberEdit.getText().toString().trim();
        if (number.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("bankNum", number));
            finish();
        }
    }
}
