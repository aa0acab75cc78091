/*
 * Drives the face-verification step of registration: onCreate reads the phone number,
 * identity-card info and navigation flag from the extras, wires the views, and starts a
 * FaceLicenseTask on a new thread while a loading indicator shows. A capture screen returns, under
 * request code 101, a JSON string. onActivityResult copies the image list, delta string, best
 * image and three action images from it into fields, then sets step to 1. Static helpers that take
 * the activity as an argument run the token request, the face-comparison upload, the card check,
 * and set step 2. A RESULT_OK under request 200 finishes this screen with RESULT_OK.
 */
package com.brarivio.pay.activity.register.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.entity.IdCardInfo;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.ImageUtil;
import com.megvii.demo.util.ConUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceVerfyActivity extends BaseActivity {

	/**
	 * Holds the "resultcode" parsed from the capture result; onActivityResult has a parameter with
	 * the same name, so this field is assigned through this.
	 */
	private int resultCode;
	JSONArray images;
	String deltaStr;
	String uuid;

	// 结果参数

	String verifyToken;
	String imageBest;
	String imageAction1;
	String imageAction2;
	String imageAction3;
	// 预留手机号
	String phoneNum;
	// 证件信息
	IdCardInfo idCardInfo;
	// 是否隐藏流程导航
	boolean hideNavigate = false;
	// 流程导航

	private LinearLayout navigationLayout;

	private Button verifyButton;
	private ImageView faceImage;

	// 第一的是进入流程，第二个是人脸认证结束，第三个是人脸认证成功
	private ImageView step1Image;
	private ImageView step2Image;
	private ImageView step3Image;
	private TextView desText;

	// 人脸识别是否成功
	int step = 0;

	// 提交人脸比对数据，需要至少4张截图
	static void submitFaceVerify(FaceVerfyActivity activity) {
		// With a null list or fewer than four images nothing is sent and no loading indicator
		// appears; for example an imgs array of three entries returns silently.
		if (activity.images != null && activity.images.length() >= 4) {
			activity.showLoading();
			ApiClient.getInstance().verifyFace(activity.idCardInfo.getIdNo(),
					activity.idCardInfo.getUserName(), activity.deltaStr,
					activity.imageBest, activity.imageAction1,
					activity.imageAction2, activity.imageAction3,
					activity.phoneNum, activity.idCardInfo.getAddress(),
					new FaceVerfyJrnCallback(activity, activity));
		}
	}

	// 提交证件信息校验
	static void submitIdCardVerify(FaceVerfyActivity activity) {
		activity.showLoading();
		// Sends whatever verifyToken currently holds together with the card info, so the token has
		// to be stored before this runs.
		ApiClient.getInstance().verifyIdCard(activity.idCardInfo,
				activity.verifyToken, new FaceCertCallback(activity, activity));
	}

	static void markVerified(FaceVerfyActivity activity) {
		// step tracks progress: 0 before any capture, 1 after a successful capture in
		// onActivityResult, 2 once verified here.
		activity.step = 2;
	}

	static void requestToken(FaceVerfyActivity activity) {
		ApiClient.getInstance().requestToken(
				new FaceInfoCallback(activity, activity));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 101 is the face capture; the result extra "result" is parsed as JSON.
		if (requestCode == 101 && resultCode == RESULT_OK) {
			JSONObject response;
			String result = data.getStringExtra("result");

			try {
				response = new JSONObject(result);
				// getInt throws JSONException if "resultcode" is missing; the catch below only
				// logs it, so the image fields keep their previous values.
				this.resultCode = response.getInt("resultcode");
				// 成功
				if (this.resultCode == R.string.verify_success) {
					// opt returns null for a missing key, so any of these fields can end up null
					// without an exception.
					images = response.optJSONArray("imgs");
					deltaStr = (String) response.opt("deltaStr");
					imageBest = (String) response.opt("image_best");
					// 动作的3个验证结果
					imageAction1 = (String) response.opt("image_action1");
					imageAction2 = (String) response.opt("image_action2");
					imageAction3 = (String) response.opt("image_action3");
					// 显示当前截取的图片
					ImageLoader.getInstance().showLocalImage(faceImage, (String) images.get(0));

					verifyButton.setText(getResources().getString(R.string.next));
					step = 1;
					desText.setText(getResources().getString(
							R.string.FACE_SUCCESS_DES));
				} else {
					showToast("授权失败");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (requestCode == 200 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_face_idverfy);
		ActivityStack.activities.add(this);
		// extras comes from BaseActivity; when it is absent, phoneNum and idCardInfo stay null and
		// hideNavigate stays false.
		if (extras != null) {
			phoneNum = extras.getString("phonenum");
			idCardInfo = (IdCardInfo) extras.getSerializable("idcard_info");

			hideNavigate = extras.getBoolean("ishide_verifyFace_navigate");
		}

		navigationLayout = (LinearLayout) findViewById(R.id.lin_navigation);
		View view = findViewById(R.id.view_face_verfy);
		// The button and face image are looked up inside the view_face_verfy container, not the
		// whole layout.
		verifyButton = (Button) view.findViewById(R.id.but_faceverfy_verfy);
		faceImage = (ImageView) view.findViewById(R.id.img_faceverfy_face);

		desText = (TextView) findViewById(R.id.tv_face_des);
		desText.setText(getResources().getString(R.string.FACE_VERIFY_OPRATE_DES));

		step1Image = (ImageView) findViewById(R.id.img_step1);
		step2Image = (ImageView) findViewById(R.id.img_step2);
		step3Image = (ImageView) findViewById(R.id.img_step3);

		// 图片适应
		ImageUtil.fitResourceToWidth(step1Image, R.drawable.step_1);
		ImageUtil.fitResourceToWidth(step2Image, R.drawable.step_2_on);
		ImageUtil.fitResourceToWidth(step3Image, R.drawable.step_3);

		// 回退
		setLeftBackButton();

		// Hiding the step navigation also switches the title from the registration title to the
		// certification title.
		if (hideNavigate) {// 隐藏流程导航
			navigationLayout.setVisibility(View.GONE);
			setTitleResId(R.string.FACE_VERFY_CARTIFICATE);
		} else {
			setTitleResId(R.string.register);
		}
		verifyButton.setOnClickListener(new FaceVerfyClickListener(this));

		uuid = ConUtil.getUUIDString(this);

		// The loading indicator is shown before the license task starts, and the task runs on its
		// own thread rather than the main thread.
		showLoading();
		new Thread(new FaceLicenseTask(this)).start();

	}

}
