package com.brarivio.pay.util;

import android.widget.ImageView;

import com.brarivio.pay.R;

import java.util.Arrays;
import java.util.List;

/**
 * 交易状态图标：与 ImageUtil.setStatusIcon 相同的状态分组，显示在 ImageView 上
 */
public final class StatusImageLoader {
	private static final List<String> SUCCESS = Arrays.asList("BD", "P2", "RF", "RP", "S1",
			"S2", "S8", "S9", "03", "04");
	private static final List<String> FAIL = Arrays.asList("B3", "B4", "B6", "BE", "BF", "C3",
			"C4", "D3", "D4", "E1", "F1", "F2", "F8", "H3", "H4", "R7", "R8", "R9", "S3", "S4",
			"S6", "S7", "F", "01");

	// Any other status, including null, shows the waiting icon.
	public static void loadStatusImage(String status, ImageView view) {
		if (SUCCESS.contains(status)) {
			view.setImageResource(R.drawable.icon_success);
		} else if (FAIL.contains(status)) {
			view.setImageResource(R.drawable.icon_fail);
		} else {
			view.setImageResource(R.drawable.icon_wait);
		}
	}
}
