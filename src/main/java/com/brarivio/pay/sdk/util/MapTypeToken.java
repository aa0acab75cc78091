/*
 * Holds the generic type Map<String, Object> so Gson can build string-keyed maps.
 */
package com.brarivio.pay.sdk.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class MapTypeToken extends TypeToken<Map<String, Object>> {
}
