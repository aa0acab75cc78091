/*
 * Parses a page of user records: the PAGE_NO, PAGE_NUM and TOTAL_PAGE_COUNT values as text, then
 * one PagedRecord per DATA_SOURCE element.
 */
package com.brarivio.pay.http.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.util.StringUtils2;

/**分页用户记录
 * 
 *
 */
public class PagedRecordResponse extends BaseResponse {

	
	private String pageNo;
	private String pageNum;
	private String totalPageCount;
	private ArrayList<PagedRecord> records;
	
	/**获取当前页的记录列表
	 * @return
	 */
	public final ArrayList<PagedRecord> getRecords() {
		return records;
	}

	@Override
	public final void parse() throws JSONException {
		String body = this.body;
		if(StringUtils2.isEmpty(body))return;
		
		JSONObject jo = new JSONObject(body);
		pageNo = jo.optString("PAGE_NO");
		pageNum = jo.optString("PAGE_NUM");
		totalPageCount = jo.optString("TOTAL_PAGE_COUNT");
		
		JSONArray array = jo.optJSONArray("DATA_SOURCE");
		// Replaced on every parse and created before the null check, so getRecords gives an empty
		// list for a page without DATA_SOURCE.
		records = new ArrayList<PagedRecord>();
		if(array == null)return;
		for (int i = 0; i < array.length(); i++) {
			// Each element is re-serialised for PagedRecord to parse. A non-object element still
			// adds a record, with null fields.
			PagedRecord record = new PagedRecord(this, array.get(i).toString());
			records.add(record);
		}
	}
}
