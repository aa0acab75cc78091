/*
 * Reads one value from the properties asset named by Config.transcodeConfigFile. A blank name
 * gives "", and an asset that cannot be opened gives the name itself. A file that loads but lacks
 * the key gives null.
 */
package com.brarivio.pay.sdk.util;

import android.content.Context;

import com.brarivio.pay.sdk.config.Config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class AssetPropertyReader {

    public static String readAssetProperty(Context context, String propertyName) {
        String result = "";
        if (StringUtil.isBlank(propertyName)) {
            return result;
        }
        // 读取失败时返回属性名本身
        result = propertyName;
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(Config.transcodeConfigFile)) {
            properties.load(in);
            // getProperty returns null for a missing key, which replaces the name set as the
            // fallback above.
            result = properties.getProperty(propertyName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

}
