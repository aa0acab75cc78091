/*
 * Shows identity-card details read in an earlier step so the user can check them before face
 * verification. onCreate needs idcard_info in the extras and finishes when it is null. onResume
 * fills the name, the ID number decrypted with AesCipher, and the validity period split on "-"
 * into start and end texts. Static helpers submit the card info, request a token, and open
 * FaceVerfyActivity under request 200 with this screen's own extras. When that returns RESULT_OK,
 * this screen also finishes with RESULT_OK.
 */
package com.brarivio.pay.activity.register.face;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.entity.IdCardInfo;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.ImageUtil;
import com.brarivio.pay.util.StringUtils2;

import java.io.UnsupportedEncodingException;

public class IDVerfyMsgActivity extends BaseActivity {

	// 是否隐藏流程导航
	boolean hideNavigate = false;
	// 流程导航
	private LinearLayout navigationLayout;

	EditText nameEdit, idNumberEdit;
	private ImageView step1Image, step2Image, step3Image;
	private Button nextButton;
	private TextView frontTimeText, backTimeText;
	IdCardInfo idCardInfo;

	// 第一个为空，或两者去空格后忽略大小写相同时返回true
	static boolean matchesIgnoreCase(String first, String second) {
		// && binds tighter than ||, so this reads empty(first) or (second non-empty and trimmed
		// values equal ignoring case); for example "" with anything is true, " Li " with "li" is
		// true, and "a" with an empty second is false.
		return StringUtils2.isEmpty(first) || !StringUtils2.isEmpty(second)
				&& first.trim().equalsIgnoreCase(second.trim());
	}

	static void submitIdCardInfo(IDVerfyMsgActivity activity) {
		activity.showLoading();
		ApiClient.getInstance().submitIdCardInfo(activity.idCardInfo,
				new IDVerfyMsgCertCallback(activity, activity));
	}

	static void openFaceVerify(IDVerfyMsgActivity activity) {
		// The same extras bundle is forwarded, so FaceVerfyActivity receives the phone number,
		// card info and navigation flag this screen was started with.
		activity.openPageForResult(FaceVerfyActivity.class, null,
				activity.extras, 200);
	}

	static void requestToken(IDVerfyMsgActivity activity) {
		ApiClient.getInstance().requestToken(
				new IDVerfyMsgInfoCallback(activity, activity));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 200 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_idverfy_msg);
		ActivityStack.activities.add(this);

		if (extras != null) {
			hideNavigate = extras.getBoolean("ishide_verifyFace_navigate");
			idCardInfo = (IdCardInfo) extras.getSerializable("idcard_info");
			// finish only schedules closing; onCreate still runs to the end and the views are
			// still wired.
			if (null == idCardInfo) {
				finish();
			}
		}
		View childView = findViewById(R.id.view_id_verfy_msg);
		nextButton = (Button) childView.findViewById(R.id.btn_idverfymsg_nextpage);
		nameEdit = (EditText) childView.findViewById(R.id.edt_idverfymsg_name);
		idNumberEdit = (EditText) childView.findViewById(R.id.edt_idverfymsg_idno);

		frontTimeText = (TextView) childView.findViewById(R.id.txv_idverfymsg_fronttime);
		backTimeText = (TextView) childView.findViewById(R.id.txv_idverfymsg_backtime);

		navigationLayout = (LinearLayout) findViewById(R.id.lin_idverfymsg_navigation);
		step1Image = (ImageView) findViewById(R.id.img_step1);
		step2Image = (ImageView) findViewById(R.id.img_step2);
		step3Image = (ImageView) findViewById(R.id.img_step3);

		// 图片适应
		ImageUtil.fitResourceToWidth(step1Image, R.drawable.step_1);
		ImageUtil.fitResourceToWidth(step2Image, R.drawable.step_2_on);
		ImageUtil.fitResourceToWidth(step3Image, R.drawable.step_3);

		setLeftBackButton();
		setTitleResId(R.string.register);

		if (hideNavigate) {// 隐藏流程导航
			navigationLayout.setVisibility(View.GONE);
			setTitleResId(R.string.FACE_VERFY_CARTIFICATE);
		} else {
			setTitleResId(R.string.register);
		}
		nextButton.setOnClickListener(new IDVerfyMsgClickListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (null != idCardInfo) {
			nameEdit.setText(idCardInfo.getUserName());

			try {
				// The ID number is stored encrypted in IdCardInfo and decrypted only for display;
				// on UnsupportedEncodingException the field keeps its previous text.
				String str = AesCipher.decrypt(idCardInfo.getIdNo());
				idNumberEdit.setText(str);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			String validPeriod = idCardInfo.getValidPeriod();
			if (!TextUtils.isEmpty(validPeriod)) {
				// The period is split on "-": "A-B" puts A in the front text and B in the back
				// text, while a value with no "-" gives one element and leaves both texts
				// unchanged.
				String[] arr = validPeriod.split("-");
				if (null != arr && arr.length > 1) {

					backTimeText.setText(arr[1]);
					frontTimeText.setText(arr[0]);
				}
			}
		}

	}
}
