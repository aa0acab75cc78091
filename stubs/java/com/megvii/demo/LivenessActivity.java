/*
 * Stand-in for the megvii liveness screen (com.megvii.demo.LivenessActivity), an outside library
 * that no registry serves. It asks LivenessLicenseManager first; while that refuses, it returns at
 * once the extra "result" with resultcode R.string.aufail. Licensed, there is no camera: OK
 * returns resultcode R.string.verify_success, four blank frames saved as files ("imgs"), the best
 * and action images as Base64 of a blank PNG, and a random deltaStr.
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import com.megvii.livenessdetection.LivenessLicenseManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LivenessActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new LivenessLicenseManager(this).checkCachedLicense() <= 0) {
            setResult(RESULT_OK, new Intent().putExtra("result", "{\"resultcode\":" + R$string.aufail + "}"));
            finish();
            return;
        }
        setTitle("活体检测");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tipText = new TextView(this);
        tipText.setId(R$id.liveness_layout_promptText);
        tipText.setText("请正对屏幕");
        layout.addView(tipText);
        Button sureButton = new Button(this);
        sureButton.setId(R$id.result_layout_sureBtn);
        sureButton.setText("确定");
        sureButton.setOnClickListener(this);
        layout.addView(sureButton);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        byte[] image = IDCardScanActivity.blankImage();
        String imageText = Base64.encodeToString(image, Base64.NO_WRAP);
        JSONObject result = new JSONObject();
        try {
            JSONArray images = new JSONArray();
            for (int i = 0; i < 4; i++) {
                File file = new File(getCacheDir(), "liveness" + i + ".png");
                FileOutputStream out = new FileOutputStream(file);
                out.write(image);
                out.close();
                images.put(file.getAbsolutePath());
            }
            result.put("resultcode", R$string.verify_success);
            result.put("imgs", images);
            result.put("deltaStr", UUID.randomUUID().toString());
            result.put("image_best", imageText);
            result.put("image_action1", imageText);
            result.put("image_action2", imageText);
            result.put("image_action3", imageText);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        setResult(RESULT_OK, new Intent().putExtra("result", result.toString()));
        finish();
    }
}
