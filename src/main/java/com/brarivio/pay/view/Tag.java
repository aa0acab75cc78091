package com.brarivio.pay.view;

/**
 * Empty interface; implementing it adds no methods.
 */
public interface Tag {
}
