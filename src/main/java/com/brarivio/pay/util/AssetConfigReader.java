/*
 * Reads one value from the properties asset named by Config.transcodeFileName; the file is opened
 * and parsed again on every call, and a blank key returns "" without opening it.
 */
package com.brarivio.pay.util;

import android.content.Context;

import com.brarivio.pay.config.Config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Util 中资源文件读取
 * 
 * 
 */
public final class AssetConfigReader {
    /**
     * read asset file
     */
    public static String readAsset(Context context, String key) {
        String r = "";
        if (!StringUtils2.isEmpty(key)) {
            // If the file can't be opened or read, the key itself is returned; if it loads but
            // lacks the key, the result is null.
            r = key;
            Properties properties = new Properties();
            try (InputStream in = context.getAssets().open(Config.transcodeFileName)) {
                properties.load(in);
                r = properties.getProperty(key);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return r;
    }

}
