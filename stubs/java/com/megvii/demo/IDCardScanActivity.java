/*
 * Stand-in for the megvii ID-card scanner screen (com.megvii.demo.IDCardScanActivity), an outside
 * library that no registry serves. It asks IDCardQualityLicenseManager first; while that refuses,
 * it ends at once, cancelled. Licensed, there is no camera: OK returns a small blank PNG as the
 * extra "idcardImg", with the "side" it was asked for, and RESULT_OK.
 */
package com.megvii.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

public class IDCardScanActivity extends Activity implements View.OnClickListener {

    /** A white 86x54 grayscale PNG. */
    private static final String BLANK_PNG = "iVBORw0KGgoAAAANSUhEUgAAAFYAAAA2CAAAAAB4yTFxAAAAK0lEQVR42u3MQREAAAwCIPuX1hT77CAA6YlotVqtVqvVarVarVar1Wq/twOpnxLrfNYUhQAAAABJRU5ErkJggg==";

    private int side;

    static byte[] blankImage() {
        return Base64.decode(BLANK_PNG, Base64.DEFAULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new IDCardQualityLicenseManager(this).checkCachedLicense() <= 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        side = getIntent().getIntExtra("side", 0);
        setTitle("身份证识别");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView sideText = new TextView(this);
        sideText.setId(R$id.resutl_layout_title);
        sideText.setText(side == 0 ? "身份证正面" : "身份证反面");
        layout.addView(sideText);
        Button sureButton = new Button(this);
        sureButton.setId(R$id.result_layout_sureBtn);
        sureButton.setText("确定");
        sureButton.setOnClickListener(this);
        layout.addView(sureButton);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        setResult(RESULT_OK, new Intent().putExtra("side", side).putExtra("idcardImg", blankImage()));
        finish();
    }
}
