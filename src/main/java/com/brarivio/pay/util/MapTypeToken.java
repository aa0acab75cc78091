package com.brarivio.pay.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * TypeToken subclass that keeps the Map<String, Object> type for Gson.
 */
final class MapTypeToken extends TypeToken<Map<String, Object>> {
}
