package com.brarivio.pay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.encrypt.Md5Utils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * 九宫格手势密码。模式0：绘制两次设置密码；模式1：校验已保存的密码。
 * The pattern is the string of point numbers (row * 3 + column) in drawing order; it is stored as a
 * salted PBKDF2 hash, "salt:hash". A gesture stored earlier as its bare MD5 still matches, and is
 * stored salted once it has.
 */
public class LocusPassWordView extends View {

	private final LocusPoint[] points = new LocusPoint[9];
	private final List<LocusPoint> checked = new ArrayList<LocusPoint>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float radius, moveX, moveY;
	private boolean moving, error;
	private int mode, lockoutCount = 5, failCount;
	private boolean clearCache;
	/** 模式0 第一次绘制的密码 */
	private String firstPassword;
	private TextAccessor passwordAccessor;
	private PasswordListener informationListener;
	private final Runnable refreshRunnable = new LocusRefreshRunnable(this);

	boolean tipEnabled;
	String pendingTip;
	TextListener textListener;

	public LocusPassWordView(Context context) {
		super(context);
	}

	public LocusPassWordView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGesturenMode(int mode) {
		this.mode = mode;
	}

	public void setLockoutCount(int count) {
		this.lockoutCount = count;
	}

	/** 为 true 时，两次绘制不一致即清除第一次的密码，从头设置 */
	public void setClearCache(boolean clearCache) {
		this.clearCache = clearCache;
	}

	public void setAccessPasswordListener(TextAccessor accessor) {
		this.passwordAccessor = accessor;
	}

	public void setGesturenInformationListener(PasswordListener listener) {
		this.informationListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
		if (size == 0)
			size = Math.max(getMeasuredWidth(), getMeasuredHeight());
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		float cell = Math.min(w, h) / 3f;
		radius = cell * 0.3f;
		for (int i = 0; i < 9; i++) {
			LocusPoint point = new LocusPoint((i % 3 + 0.5f) * cell, (i / 3 + 0.5f) * cell);
			point.row = i / 3;
			point.column = i % 3;
			points[i] = point;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (points[0] == null)
			return;
		int color = error ? Color.RED : Color.parseColor("#28BDCD");
		paint.setStrokeWidth(radius / 8);
		paint.setColor(color);
		for (int i = 1; i < checked.size(); i++) {
			LocusPoint a = checked.get(i - 1), b = checked.get(i);
			canvas.drawLine(a.posX, a.posY, b.posX, b.posY, paint);
		}
		if (moving && !checked.isEmpty()) {
			LocusPoint last = checked.get(checked.size() - 1);
			canvas.drawLine(last.posX, last.posY, moveX, moveY, paint);
		}
		for (LocusPoint point : points) {
			boolean on = checked.contains(point);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(on ? color : Color.LTGRAY);
			canvas.drawCircle(point.posX, point.posY, radius, paint);
			if (on) {
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(point.posX, point.posY, radius / 3, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (points[0] == null)
			return false;
		moveX = event.getX();
		moveY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			removeCallbacks(refreshRunnable);
			clearLocus();
			// fall through
		case MotionEvent.ACTION_MOVE:
			moving = true;
			for (LocusPoint point : points) {
				if (!checked.contains(point) && Math.hypot(point.posX - moveX, point.posY - moveY) <= radius)
					checked.add(point);
			}
			break;
		case MotionEvent.ACTION_UP:
			moving = false;
			if (!checked.isEmpty())
				onPatternDone();
			break;
		}
		invalidate();
		return true;
	}

	private void onPatternDone() {
		Context context = getContext();
		StringBuilder pattern = new StringBuilder();
		for (LocusPoint point : checked)
			pattern.append(point.row * 3 + point.column);
		String password = Md5Utils.md5(pattern.toString());
		if (checked.size() < 4) {
			error = true;
			informationListener.onError(context.getString(R.string.error_gesture_short));
		} else if (mode == 0 && firstPassword == null) {
			firstPassword = password;
			informationListener.onError(context.getString(R.string.error_gesture_confirm));
			informationListener.onComplete(new ArrayList<LocusPoint>(checked));
		} else if (mode == 0) {
			if (password.equals(firstPassword)) {
				passwordAccessor.setText(hash(pattern.toString(), null));
				informationListener.onStart();
			} else {
				error = true;
				if (clearCache)
					firstPassword = null;
				informationListener.onError(context.getString(R.string.error_gesture_not_match));
			}
		} else if (matches(pattern.toString(), password, passwordAccessor.getText())) {
			failCount = 0;
			informationListener.onStart();
		} else {
			error = true;
			if (++failCount >= lockoutCount) {
				informationListener.onReset();
			} else {
				informationListener.onError(context.getString(R.string.error_gesture_wrong_limit1)
						+ (lockoutCount - failCount) + context.getString(R.string.error_gesture_wrong_limit2));
			}
		}
		postDelayed(refreshRunnable, 800);
	}

	/** PBKDF2 of the pattern under salt, or under a new random salt when salt is null: "salt:hash". */
	private static String hash(String pattern, String salt) {
		if (salt == null)
			salt = new BigInteger(128, new SecureRandom()).toString(16);
		try {
			PBEKeySpec spec = new PBEKeySpec(pattern.toCharArray(), salt.getBytes("UTF-8"), 10000, 256);
			byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
			return salt + ":" + new BigInteger(1, key).toString(16);
		} catch (GeneralSecurityException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Whether stored is the hash of pattern; a bare MD5 stored earlier is checked as such and stored salted. */
	private boolean matches(String pattern, String md5, String stored) {
		if (stored == null || stored.indexOf(':') < 0) {
			if (!md5.equals(stored))
				return false;
			passwordAccessor.setText(hash(pattern, null));
			return true;
		}
		return hash(pattern, stored.substring(0, stored.indexOf(':'))).equals(stored);
	}

	/** 清除轨迹 */
	void clearLocus() {
		checked.clear();
		error = false;
	}
}
