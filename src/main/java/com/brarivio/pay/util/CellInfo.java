/*
 * Reads the SIM's network code and the current cell's area and cell identifiers from the
 * TelephonyManager fetched once in the constructor. getLac and getCid each call getMnc first, then
 * read the location as CDMA when it is "03" and as GSM otherwise. Each method returns "" if
 * anything throws.
 */
package com.brarivio.pay.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

/**
 * 
 * 获得基站信息
 * 
 * 
 */
public final class CellInfo {

	TelephonyManager telephonyManager;

	public CellInfo(Context context) {
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}
	
	public final String getMnc() {
		String operator = "";		
		try {
			String iNumeric = telephonyManager.getSimOperator();
			iNumeric.substring(0, 3); // mcc
			// getSimOperator gives the MCC followed by the MNC, so "12303" yields "03"; a value
			// shorter than three characters throws and leaves "".
			operator = iNumeric.substring(3); // mnc
		} catch (Exception e) {
		}
		
		return operator;
	}

	public final String getLac() {
		String lac = "";
		try {			
			String op = getMnc();
			if ("03".equals(op)) {	
				CdmaCellLocation cellLocation = ((CdmaCellLocation)telephonyManager.getCellLocation());
				lac = cellLocation.getNetworkId() + "";
			} else {
				GsmCellLocation cellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
				lac = cellLocation.getLac() + "";
			}
		} catch (Exception e) {
		}
		
		return lac;
	}

	public final String getCid() {
		String cid = "";
		try {
			String op = getMnc();
			if ("03".equals(op)) {
				CdmaCellLocation cellLocation = ((CdmaCellLocation)telephonyManager.getCellLocation());
				// Integer division, so a base station id of 35 gives "2".
				cid = cellLocation.getBaseStationId()/16 + ""; // base station id / 16
			} else {
				GsmCellLocation cellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
				cid = cellLocation.getCid() + "";
			}
			
		} catch (Exception e) {
		}
		
		return cid;
	}
}
