/*
 * Stand-in for the Umeng push unregister callback (com.umeng.message.IUmengUnregisterCallback),
 * an outside library that no registry serves.
 */
package com.umeng.message;

public interface IUmengUnregisterCallback {

    void onUnregistered(String registrationId);
}
