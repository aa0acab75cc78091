/*
 * Final class with no fields or methods, so it holds no state.
 */
package com.brarivio.pay;

public final class EmptyHolder
{
}
