/*
 * Collects photos of both sides of an identity card and uploads them. Tapping a side's image, or
 * its delete button, launches IDCardScanActivity with request code 100 and a "side" extra of 0 for
 * front or 1 for back. The returned bytes are stored in frontImageData or backImageData. onResume
 * runs after each return. It decodes whatever bytes are stored into the image views, shows the
 * delete button and tip, stops the image from being tapped again, and picks the notice text by
 * whether both sides exist. The next button Base64-encodes both sides and uploads them with
 * IDCardInfoCallback. A RESULT_OK under request 200 finishes this screen with RESULT_OK.
 */
package com.brarivio.pay.activity.register.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.encrypt.Base64Utils;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.entity.IdCardInfo;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.ImageUtil;
import com.megvii.demo.IDCardScanActivity;
import com.megvii.demo.util.Util;

public class IDVerfyActivity extends BaseActivity implements View.OnClickListener {
	private boolean hideNavigate;
	private ImageView frontImage, backImage;
	// 正反面是否保存成功
	private TextView notifyText, frontTipText, backTipText;
	private Bitmap frontBitmap, backBitmap;
	private Button frontDeleteButton, backDeleteButton, nextButton;
	private LinearLayout navigationLayout;
	// 第一的是进入流程，第二个是输入证件信息
	private ImageView step1Image;
	private ImageView step2Image;
	private ImageView step3Image;

	// 数据
	// 照片数据
	private byte[] frontImageData, backImageData;

	IdCardInfo idCardInfo;

	String uuid;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 100 && resultCode == RESULT_OK) {
			if (data != null) {
				// A missing "side" extra defaults to 3, which matches neither branch, so nothing
				// is stored; 0 fills the front and 1 the back.
				int side = data.getIntExtra("side", 3);
				if (side == 0) {
					frontImageData = data.getByteArrayExtra("idcardImg");
				} else if (side == 1) {
					backImageData = data.getByteArrayExtra("idcardImg");
				}
				// Display is left to onResume, which Android calls after onActivityResult when the
				// screen comes back, so the new bytes are shown there.
				return;
			}
		} else if (requestCode == 200 && resultCode == RESULT_OK) {

			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 扫描正面
		case R.id.img_idverfy_view_front:
			Intent intentFront = new Intent(this, IDCardScanActivity.class);
			intentFront.putExtra("side", 0);
			intentFront.putExtra("isvertical", true);
			startActivityForResult(intentFront, 100);
			break;
		case R.id.but_idverfy_view_frontdelete:// 正面删除后重新开始扫描
			// The stored bytes are cleared before the rescan starts, so if the scan is cancelled
			// this side counts as missing and the next button refuses to upload.
			frontImageData = null;
			frontTipText.setVisibility(View.GONE);
			frontImage.setClickable(true);
			Intent intentDeleteFront = new Intent(this, IDCardScanActivity.class);
			intentDeleteFront.putExtra("side", 0);
			intentDeleteFront.putExtra("isvertical", true);
			startActivityForResult(intentDeleteFront, 100);
			// startActivityForResult only schedules the scanner, so the placeholder image set
			// afterwards is already in place when the user returns.
			frontImage.setImageResource(R.drawable.btn_zhengmian);
			break;
		case R.id.img_idverfy_view_back:// 扫描反面
			Intent intentBack = new Intent(this, IDCardScanActivity.class);
			intentBack.putExtra("side", 1);
			intentBack.putExtra("isvertical", true);
			startActivityForResult(intentBack, 100);
			break;
		case R.id.but_idverfy_view_backdelete:// 反面删除后重新开始扫描
			backImageData = null;
			backImage.setImageResource(R.drawable.btn_fanmian_on);
			backTipText.setVisibility(View.GONE);
			backImage.setClickable(true);
			Intent intentDeleteBack = new Intent(this, IDCardScanActivity.class);
			intentDeleteBack.putExtra("side", 1);
			intentDeleteBack.putExtra("isvertical", true);
			startActivityForResult(intentDeleteBack, 100);
			backImage.setImageResource(R.drawable.btn_fanmian_on);
			break;
		// 下一页
		case R.id.btn_idverfy_telCode:
			// Both sides are required; if either is missing, a toast asks for the card and no
			// request is made.
			if (backImageData != null && frontImageData != null) {
				showLoading();
				// Each side is encoded to a Base64 string because uploadIdPhotos takes the images
				// as strings.
				String encodeFrontImage = Base64Utils.encode(frontImageData);
				String encodeBackImage = Base64Utils.encode(backImageData);

				ApiClient.getInstance().uploadIdPhotos(encodeFrontImage,
						encodeBackImage, new IDCardInfoCallback(this, this));
			} else {
				showToastResId(R.string.FACE_VERFY_ENTER_IDCAED);
			}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_id_verfy);
		ActivityStack.activities.add(this);
		if (extras != null) {
			hideNavigate = extras.getBoolean("ishide_verifyFace_navigate");
		}

		View viewImg = findViewById(R.id.view_id_verfy_img);
		// 图片子view
		frontImage = (ImageView) viewImg.findViewById(R.id.img_idverfy_view_front);
		backImage = (ImageView) viewImg.findViewById(R.id.img_idverfy_view_back);

		frontDeleteButton = (Button) viewImg
				.findViewById(R.id.but_idverfy_view_frontdelete);
		backDeleteButton = (Button) viewImg
				.findViewById(R.id.but_idverfy_view_backdelete);
		notifyText = (TextView) viewImg.findViewById(R.id.txv_idverfy_view_notify);
		// 下一页
		nextButton = (Button) viewImg.findViewById(R.id.btn_idverfy_telCode);
		// 导航
		navigationLayout = (LinearLayout) findViewById(R.id.lin_idverfy_navigation);
		frontTipText = (TextView) findViewById(R.id.tv_front_photo_ok_tip);
		backTipText = (TextView) findViewById(R.id.tv_back_photo_ok_tip);

		step1Image = (ImageView) findViewById(R.id.img_step1);
		step2Image = (ImageView) findViewById(R.id.img_step2);
		step3Image = (ImageView) findViewById(R.id.img_step3);

		// 图片适应
		ImageUtil.fitResourceToWidth(step1Image, R.drawable.step_1);
		ImageUtil.fitResourceToWidth(step2Image, R.drawable.step_2_on);
		ImageUtil.fitResourceToWidth(step3Image, R.drawable.step_3);

		// 回退
		setLeftBackButton();

		// 导航

		if (hideNavigate) {// 隐藏流程导航
			navigationLayout.setVisibility(View.GONE);
			setTitleResId(R.string.FACE_VERFY_CARTIFICATE);
		} else {
			setTitleResId(R.string.register);
		}

		frontImage.setOnClickListener(this);
		backImage.setOnClickListener(this);
		frontDeleteButton.setOnClickListener(this);
		backDeleteButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		// 获取uuid
		uuid = Util.getUUIDString(this);

		showLoading();
		// The license task runs on a separate thread while the loading indicator is shown.
		new Thread(new IDCardLicenseTask(this)).start();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// 正反面都已扫描时为true
		boolean flag = true;
		if (null != frontImageData) {
			// Once a side is scanned its image stops responding to taps, so a rescan goes through
			// the delete button, which makes it clickable again.
			frontImage.setClickable(false);
			frontDeleteButton.setVisibility(View.VISIBLE);
			frontTipText.setVisibility(View.VISIBLE);
			// 显示当前截取的图片
			frontBitmap = BitmapFactory.decodeByteArray(frontImageData, 0, frontImageData.length);
			frontImage.setImageBitmap(frontBitmap);
		} else {
			flag = false;
		}
		if (backImageData != null) {
			backImage.setClickable(false);
			backDeleteButton.setVisibility(View.VISIBLE);
			backTipText.setVisibility(View.VISIBLE);
			// 显示当前截取的图片
			backBitmap = BitmapFactory.decodeByteArray(backImageData, 0, backImageData.length);
			backImage.setImageBitmap(backBitmap);
		} else {
			flag = false;
		}

		if (flag) {
			notifyText.setText(R.string.FACE_IDVERFY_IMGXML_TIPTWO);
		} else {
			notifyText.setText(R.string.FACE_IDVERFY_IMGXML_TIPONE);
		}

	}

}
