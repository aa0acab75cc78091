/*
 * Parses an update-check reply: an update flag, an update description and the latest version come
 * from UPD_FLG, UPD_DESC and LATEST_VERSION. All three stay strings, and this class neither
 * compares versions nor interprets the flag.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpdateResponse extends BaseResponse {
    private String updateFlag;//强弱升级标识
    private String updateDesc;//更新描述
    private String latestVersion;//最新版本

    public final String getUpdateDesc() {
        return updateDesc;
    }

    public final String getLatestVersion() {
        return latestVersion;
    }

    public final String getUpdateFlag() {
        return updateFlag;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.updateFlag = json.optString("UPD_FLG");
            this.updateDesc = json.optString("UPD_DESC");
            this.latestVersion = json.optString("LATEST_VERSION");
        }
    }

}
