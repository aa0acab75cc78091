/*
 * Runs the QR scanner screen. It opens the camera on the preview surface once that surface exists
 * and hands frame decoding to a CaptureActivityHandler; it can also decode a gallery image on a
 * worker thread. Every decoded string goes through handleScanResult to ScanDataRunnable, and its
 * outcome comes back through scanResultHandler on the main thread. The lifecycle order matters:
 * onResume opens the camera (directly or via surfaceCreated) and prepares the beep, onPause quits
 * the handler and closes the camera driver, and onDestroy stops the inactivity timer, releases the
 * player and leaves the EventBus.
 */
package com.brarivio.pay.activity.codescan;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.codescan.camera.CameraManager;
import com.brarivio.pay.activity.codescan.decoding.CaptureActivityHandler;
import com.brarivio.pay.activity.codescan.decoding.InactivityTimer;
import com.brarivio.pay.activity.codescan.decoding.LuminanceSource;
import com.brarivio.pay.activity.codescan.view.ViewfinderView;
import com.brarivio.pay.activity.main.DetailsActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.sdk.activity.web.KeyValuePair;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二维码扫描界面
 */
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback , View.OnClickListener{

	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * Records whether the preview surface exists, so onResume opens the camera directly only when
	 * surfaceCreated will not fire again.
	 */
	private boolean hasSurface;
	/**
	 * decodeFormats and characterSet are reset to null in each onResume and passed unchanged to a
	 * new CaptureActivityHandler.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	/**
	 * playBeep and vibrate are set again in each onResume; playBeep is false unless the ringer is
	 * in normal mode.
	 */
	private boolean playBeep;
	private boolean vibrate;
	
	ProgressDialog progressDialog;
	/**
	 * Written on the main thread in onActivityResult before DecodeRunnable starts, then read by
	 * that worker thread.
	 */
	String imagePath;

	Bitmap scanBitmap;
	/**
	 * Filled by the scan-result flow: ScanDataRunnable sets timeStamp, and ScanResultHandler
	 * parses the server reply into orderParams.
	 */
	Map<String, String> orderParams;
	String timeStamp;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		EventBus.getDefault().register(this);
		CameraManager.init(getApplication());

		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

		Button btn_back = (Button)findViewById(R.id.button_back);
		btn_back.setOnClickListener(this);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		// Falling back to an empty Bundle keeps the later putString calls in onEventMainThread and
		// ScanDataRunnable from seeing null.
		extras = getIntent().getExtras();
		if (extras == null) {
			extras = new Bundle();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			// Request 100 is the gallery pick. The chosen image's file path is read from the
			// MediaStore DATA column, a non-cancelable progress dialog is shown, and
			// DecodeRunnable decodes the file off the main thread. ScanResultHandler dismisses the
			// dialog on message 300 or 303.
			case 100:
				ContentResolver resolver = getContentResolver();
				//获得图片的uri 
				Uri originalUri = data.getData(); 
				Cursor cursor = resolver.query(originalUri, null, null, null, null); 
				// If the query has no row, imagePath keeps its earlier value; decodeImage returns
				// null when that value is null or empty.
				if (cursor.moveToFirst()) { 
					int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA); 
					imagePath = cursor.getString(column_index); 
				} 
				cursor.close(); 
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage("正在扫描...");
				progressDialog.setCancelable(false);
				progressDialog.show();
				new Thread(new DecodeRunnable(this)).start();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.button_back:
				finish();
			break;
		}
	}

	private final MediaPlayer.OnCompletionListener beepCompletionListener = new BeepCompletionListener(this);

	/**
	 * Opens the camera driver on the given surface. If opening throws, it shows a non-cancelable
	 * dialog whose button finishes the activity, and it returns before any handler is made. A
	 * handler is created only while the field is null, so restartPreview reuses an existing one.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (Exception e) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("无法获取摄像头权限，请检查是否打开摄像头。");
			builder.setIcon(R.drawable.ic_launcher);
			builder.setCancelable(false);
			builder.setPositiveButton("确定", new CancelDialogListener(this));
			builder.create().show();
			return;
		}
		if (handler==null) {
			handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	public final ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Returns the decoded QR result, or null when the path is null or empty or when the reader
	 * finds no readable code.
	 */
	public final com.google.zxing.Result decodeImage(String path) {
		com.google.zxing.Result result = null;
		if(TextUtils.isEmpty(path)){
			return null;
		}
		Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
		hints.put(DecodeHintType.CHARACTER_SET, "UTF8");

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the bounds, and outHeight sets a sample size aiming at about
		// 200 pixels of height. Example: a 1000-pixel-high image gives 1000/200 = 5; an image
		// under 200 pixels gives 0, which is raised to 1.
		options.inJustDecodeBounds = true;
		scanBitmap = BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false;
		int sampleSize = (int) (options.outHeight / (float) 200);
		if (sampleSize <= 0) {
			sampleSize = 1;
		}
		options.inSampleSize = sampleSize;
		scanBitmap = BitmapFactory.decodeFile(path, options);
		// The bitmap becomes a luminance source, is binarized with HybridBinarizer, and is read by
		// a QR-only reader with a UTF8 character-set hint.
		LuminanceSource source = new LuminanceSource(scanBitmap);
		com.google.zxing.BinaryBitmap bitmap = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));
		com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();
		try {
			// Not-found, checksum and format errors are printed and leave result null.
			result = reader.decode(bitmap, hints);
		} catch (NotFoundException ex) {
			ex.printStackTrace();
		} catch (ChecksumException ex) {
			ex.printStackTrace();
		} catch (FormatException ex) {
			ex.printStackTrace();
		}
		return result;
	}


	/**
	 * Handles a text decoded from the camera. It marks activity on the inactivity timer, plays the
	 * beep when enabled and a player exists, and vibrates for 200 ms when enabled. The text then
	 * goes the same way as a gallery result.
	 */
	public final void handleDecodeResult(com.google.zxing.Result obj) {
		inactivityTimer.onActivity();
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200l);
		}
		String resultString = obj.getText();
		handleScanResult(resultString);
	}

	/**
	 * Created while the activity is constructed on the main thread, so messages from
	 * DecodeRunnable and ScanDataRunnable are handled there.
	 */
	Handler scanResultHandler = new ScanResultHandler(this);

	/**
	 * An empty text shows a toast and resumes scanning. Any other text is processed on a new
	 * thread, because ScanDataRunnable may make a blocking HTTP request.
	 */
	final void handleScanResult(String resultString) {
		if (TextUtils.isEmpty(resultString)) {
			Toast.makeText(MipcaActivityCapture.this, "Scan failed!", Toast.LENGTH_SHORT).show();
			restartPreview();
		}else {
			new Thread(new ScanDataRunnable(this, resultString)).start();
		}
	}
	
	/**
	 * Reopens the camera on the preview surface. If a handler exists, it asks it to resume preview
	 * and decoding after a failed or rejected scan.
	 */
	final void restartPreview(){
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		initCamera(surfaceHolder);
		if (this.handler != null) {
		    this.handler.restartPreviewAndDecode();
		}
	}

	@Override
	protected void onDestroy() {
		// After the timer is cancelled, its executor is shut down so it accepts no further tasks.
		inactivityTimer.cancel();
		inactivityTimer.executor.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * A 'FINISH' value closes the scanner. Any other event adds fromWhere and details entries to
	 * the launch extras and opens DetailsActivity with them; the key is not used.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(KeyValuePair keyValuePair) {
		String key = keyValuePair.key;
		String value = keyValuePair.value;
		if ("FINISH".equals(value)) {
			finish();
		} else {
		if (extras != null) {
			extras.putString("fromWhere", "fromBfbSdk");
			extras.putString("details", "3");
			openPageWithData(DetailsActivity.class, extras, true);
		}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The handler is quit and dropped before the driver closes, so the next resume builds a
		// fresh one in initCamera.
		if (handler!=null) {
			handler.quit();
			handler=null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// If the surface already exists, surfaceCreated will not run again, so the camera opens
		// here. Otherwise the activity registers for the surfaceCreated callback.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (audioService.getRingerMode()!= AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// The beep player is built once and kept across resumes at one tenth volume. If setup
		// throws IOException, the field is set to null and no beep plays.
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepCompletionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(0.1f, 0.1f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
		vibrate = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	/**
	 * Opens the camera only when the surface was previously missing, so a surface the activity
	 * already knows about does not open it twice.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	public final Handler getHandler() {
		return handler;
	}

	public final void drawViewfinderFrame() {
		viewfinderView.drawViewfinder();
	}
}
