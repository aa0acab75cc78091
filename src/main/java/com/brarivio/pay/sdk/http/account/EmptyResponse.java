/*
 * Adds nothing to ResponseBase, so calling parseBody on it has no effect.
 */
package com.brarivio.pay.sdk.http.account;

public class EmptyResponse extends ResponseBase {

}
