/*
 * Stand-in for the Umeng push register callback (com.umeng.message.IUmengRegisterCallback), an
 * outside library that no registry serves.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onRegistered(String registrationId);
}
