/*
 * Declares an empty final class with no fields or methods, so it carries no state or behaviour.
 */
package com.brarivio.pay.sdk;

public final class SdkPlaceholder {
}
