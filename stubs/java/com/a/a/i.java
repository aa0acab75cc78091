/*
 * Stand-in for the obfuscated JS bridge library's module type (com.a.a.i), an outside library
 * that no registry serves. A module's public static methods (activity, String params, c callback)
 * are what JavaScript may call; see a.
 */
package com.a.a;

public interface i {

    String getModuleName();
}
