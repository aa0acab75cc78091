/*
 * Reply type whose body is never decoded, because it keeps the base class's parseBody, which does
 * nothing.
 */
package com.brarivio.pay.sdk.http.account;

public class EmptyBodyResponse extends ResponseBase {
}
