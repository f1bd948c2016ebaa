/*
 * Parses one definition entry from JSON into a description and a map from priority to play URL,
 * with the usual getters and setters for both fields.
 */
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.util.PrivateHttpUtil;

import java.util.Collections;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 下载或者播放的清晰度的描述信息
 */
class PrivateVideoCopy {	
	private String description;
	private TreeMap<Integer, String> copies;
	
	/**
	 * Throws JSONException if desp, copies, or any element's playurl or priority is missing. When
	 * needHttps is true, each URL is passed through PrivateHttpUtil.getHttpsUrl before it is
	 * stored.
	 */
	public PrivateVideoCopy(JSONObject resultJSON, boolean needHttps) throws JSONException{
		description = resultJSON.getString("desp");
		// Reverse order puts the highest priority first: priorities 1 and 3 give firstKey 3.
		// Entries that share a priority overwrite each other, so the last one wins.
		TreeMap<Integer, String> copies = new TreeMap<Integer, String>(Collections.reverseOrder());
		JSONArray copiesArray = resultJSON.getJSONArray("copies");
		for (int i = 0; i < copiesArray.length(); i++) {
			JSONObject copyJSON = copiesArray.getJSONObject(i);
			String playurl = needHttps ? 
					PrivateHttpUtil.getHttpsUrl(copyJSON.getString("playurl"))
					: copyJSON.getString("playurl");
			copies.put(copyJSON.getInt("priority"), playurl);
		}
		this.copies = copies;
	}
	
	/**
	 * This constructor leaves both fields null until the setters are called.
	 */
	public PrivateVideoCopy() {}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public TreeMap<Integer, String> getCopies() {
		return copies;
	}
	
	public void setCopies(TreeMap<Integer, String> copies) {
		this.copies = copies;
	}
}
