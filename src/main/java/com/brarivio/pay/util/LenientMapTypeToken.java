/*
 * Carries the generic type Map<String, Object> for Gson parsing.
 */
package com.brarivio.pay.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class LenientMapTypeToken extends TypeToken<Map<String, Object>> {}
