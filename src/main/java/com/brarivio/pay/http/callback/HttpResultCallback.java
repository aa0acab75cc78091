/*
 * Turns the raw result of a request into one of four hooks for subclasses: onSuccess, onFault,
 * onError, or onFinish after a built-in handling step. onResult is the only entry point and is
 * final, so subclasses override just the hooks. It casts the result to BaseResponse, reads the
 * status code from getData, and picks a branch by comparing that code with ReturnCodes constants.
 * The context field is shared with ToastResultCallback, which reads it through its parent to show
 * a dialog on the same screen. Loading indicators are dismissed through whichever of BaseActivity
 * or BaseActivity2 the context is.
 */
package com.brarivio.pay.http.callback;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.brarivio.pay.R;
import com.brarivio.pay.async.Callback;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.base.BaseActivity2;
import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.constants.ServiceDomFiles;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.BaseResponse;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.ToastUtil;

/***
 *  通用回调接口.<br>
 *  对于请求返回的{@link BaseResponse}，基类都必须需要判断<br>
 *  所以抽取基类的判断到此类中
 */
public class HttpResultCallback<T> implements Callback<T> {
	private String tag = HttpResultCallback.class.getSimpleName();
	Context context;

	/**
	 * Only the success branch reads this flag; every other branch of onResult dismisses the
	 * indicator regardless. False leaves the loading indicator showing after onSuccess runs.
	 */
	private boolean dismissOnSuccess = true;
	
	public HttpResultCallback(Context context){
		this.context = context;
	}

	/**
	 * This is the only constructor that can turn off dismissal on success, and it accepts only a
	 * BaseActivity.
	 */
	public HttpResultCallback(BaseActivity context, boolean dismissOnSuccess) {
		this.context = context;
		this.dismissOnSuccess = dismissOnSuccess;
	}
	
	/**
	 * A context that is neither BaseActivity nor BaseActivity2 is skipped, so nothing is
	 * dismissed.
	 */
	private void dismissLoading(boolean dismiss) {
		if (dismiss) {
			if (context instanceof BaseActivity) {
				((BaseActivity) context).dismissLoading();
			}else if(context instanceof BaseActivity2){
				((BaseActivity2)context).dismissLoadingDialog();
			}
		}
	}
	
	/***
	 *  请求返回并且处理完错误之后的返回，完整的结果<br>
	 *  即结果状态码为成功时响应
	 */
	public void onSuccess(T t){
		
	}

	/***
	 *  返回结果为空（如网络不可用）时响应
	 */
	public void onError(){

	}
	
	/***
	 *  结果状态码不属于已统一处理的情况时响应<br>
	 *  返回结果状态码及对应的返回消息
	 */
	public void onFault(String code, String message){
		
	}
	
	@Override
	public final void onResult(T t) {
		if (t != null) {
			@SuppressWarnings("unchecked")
			BaseResponse response = (BaseResponse) t;
			// The status code comes from getData. getMessage is compared with a ServiceDomFiles
			// constant of the kind the request classes pass to their super constructors.
			String resultCode = response.getData();
			// code000000按照成功去处理
			if (resultCode.equals(ReturnCodes.code000000)
					|| (response.getMessage().equals(ServiceDomFiles.reqApp4080016In) && StringUtils2
							.isNotBlank(resultCode))) {
				// Success covers code000000, and also any non-blank code when the message equals
				// reqApp4080016In. For example, some other code with that message still reaches
				// onSuccess.
				dismissLoading(dismissOnSuccess);
				onSuccess(t);
			} else if (resultCode.equals(ReturnCodes.codeURM20056)) {
				// A status query is sent whose ToastResultCallback shows its result on this
				// callback's context. The indicator is not dismissed here, and onFinish runs at
				// once without waiting for that query.
				ApiClient.getInstance().queryStatusList(new ToastResultCallback(this, context));
				onFinish();
			} else if (resultCode.equals(ReturnCodes.code900002)) { 
				// code900002 and code900012 both end in a login prompt; this one uses the fixed
				// AUTH_FAIL text, and the next one uses the text from getExtra.
				dismissLoading(true);
				if (context instanceof BaseActivity) {
					((BaseActivity)context).showLoginPrompt(context.getResources().getString(R.string.AUTH_FAIL));
				}else if(context instanceof BaseActivity2){
					((BaseActivity2)context).showLoginPrompt(context.getResources().getString(R.string.AUTH_FAIL));
				}
				onFinish();
			} else if (resultCode.equals(ReturnCodes.code900012)) {
				dismissLoading(true);
				String msg = response.getExtra();
				if (context instanceof BaseActivity) {
					((BaseActivity)context).showLoginPrompt(msg);
				}else if(context instanceof BaseActivity2){
					((BaseActivity2)context).showLoginPrompt(msg);
				}
				onFinish();
			}else {
				// Every other code reaches onFault, with the code and getExtra as the message.
				dismissLoading(true);
				onFault(resultCode, response.getExtra());
			}
		} else {
			dismissLoading(true);
			ToastUtil.showResourceToast(context, R.string.network_not_work);
			onError();
		}
	}
	
	/** 结果状态码已在此类中统一处理后调用 */
	public void onFinish(){
		
	}
}
