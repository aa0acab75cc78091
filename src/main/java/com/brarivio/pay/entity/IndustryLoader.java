/*
 * Loads the industry list once, from the industry.txt asset, on the first getInstance call. It
 * returns either the codes or the names as parallel arrays. If reading fails partway, the list
 * keeps whatever lines were read before the error, and it stays empty if the asset cannot be
 * opened.
 */
package com.brarivio.pay.entity;

import com.brarivio.pay.application.AndroidApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class IndustryLoader {
	private List<IndustryItem> items;
	private String[] codes;
	private String[] names;
	private static IndustryLoader instance;

	public static IndustryLoader getInstance() {
		if (instance == null) {
			instance = new IndustryLoader();
		}
		return instance;
	}

	private IndustryLoader() {
		items = new ArrayList<IndustryItem>();
		loadIndustries();
	}

	// each line of the asset is "code:name"
	private void loadIndustries(){
		InputStream is = null;
		try{
			is = AndroidApplication.getAppContext().getAssets().open("industry.txt");
			InputStreamReader isr = new InputStreamReader(is, "utf-8");
			BufferedReader reader = new BufferedReader(isr);
			while(true){
				String line = reader.readLine();
				if(line == null){
					break;
				}
				String[] parts = line.split(":");
				// Only lines with exactly one colon are kept: "A01:Farming" gives code "A01",
				// while a blank line or "a:b:c" is skipped.
				if(parts != null && parts.length == 2){
					IndustryItem item = new IndustryItem();
					item.code = parts[0];
					item.name = parts[1];
					this.items.add(item);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(is != null){
				try{
					is.close();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		
	}
	
	/**
	 * Rebuilds both arrays on every call. "NO_ID" returns the codes, and any other value, null
	 * included, returns the names.
	 */
	public final String[] getIndustryArray(String langCode) {
		int size = this.items.size();
		this.names = new String[size];
		this.codes = new String[size];
		for(int i=0;i<size;i++){
			this.names[i] = this.items.get(i).name;
			this.codes[i] = this.items.get(i).code;
		}
		if ("NO_ID".equals(langCode)) {
			return codes;
		} else {
			return names;
		}
	}
}
