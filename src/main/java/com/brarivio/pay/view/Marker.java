/*
 * Empty marker interface; implementing it adds no methods.
 */
package com.brarivio.pay.view;

public interface Marker {
}
