package com.brarivio.pay.http.response;

import org.json.JSONException;

/**整个响应包 分为<br />
 * <b>消息头</b><br />
 * <b>消息体</b><br />
 */
public class BaseResponse {
	
	/**
	 * Filled only through setHeader; no parse() reads it, so it stays null unless the caller sets
	 * it.
	 */
	private ResponseHeader header;
	
	private String code;
	
	private String message;
	
	private String data;
	
	private String extra;
	
	/**
	 * Package-private so the subclasses here can read it in parse(). Call setBody before parse(),
	 * or parse sees null and returns early.
	 */
	String body;
	/**设置消息头
	 * @param header
	 */
	public final void setHeader(ResponseHeader header) {
		this.header = header;
	}

	/**设置返回码
	 * @param code
	 */
	public final void setCode(String code) {
		this.code = code;
	}

	/**设置消息
	 * @param message
	 */
	public final void setMessage(String message) {
		this.message = message;
	}

	/**设置业务数据
	 * @param data
	 */
	public final void setData(String data) {
		this.data = data;
	}

	/**设置附加信息
	 * @param extra
	 */
	public final void setExtra(String extra) {
		this.extra = extra;
	}

	/**设置响应体
	 * @param body
	 */
	public final void setBody(String body) {
		this.body = body;
	}
	
	/**解析响应体，由子类覆盖
	 * @throws JSONException
	 */
	public void parse() throws JSONException{
		
	};

	/**获取返回码
	 */
	public final String getCode() {
		return code;
	}

	/**获取提示消息
	 */
	public final String getMessage() {
		return message;
	}

	/**返回响应数据
	 * @return
	 */
	public final String getData() {
		return data;
	}

	/**返回附加信息
	 */
	public final String getExtra() {
		return extra;
	}
	
	/**获取响应消息头
	 * @return
	 */
	public final ResponseHeader getHeader() {
		return header;
	}
	
}
