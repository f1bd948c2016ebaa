/*
 * Parses a pause-ad JSON response into its settings and a list of AdBean items, then flags the ad
 * as video when the first item's material ends in "mp4". The constructor does all parsing and
 * throws on null input, missing required keys or a non-success result. Each AdBean is an inner
 * instance that reads the outer adId whenever its click URL is built, so a later setter change
 * shows up in that URL.
 */
package com.bokecc.sdk.mobile.ad;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.exception.PrivateErrorCode;
import com.bokecc.sdk.mobile.exception.PrivateHuodeException;
import com.bokecc.sdk.mobile.util.PrivateHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivatePauseADInfo {

	private int adId;
	private int result;
	private int canClick;
	private int canSkip;
	private int time;
	private int skipTime = 0;
	private boolean video;
	private List<AdBean> ad = new ArrayList<>();

	public PrivatePauseADInfo(String jsonStr) throws JSONException, PrivateHuodeException {
		if (jsonStr == null) {
			throw new PrivateHuodeException(PrivateErrorCode.AD_PAUSE_JSON_IS_NULL, "pauseADInfo jsonStr is null", "\u7f03\u6220\u7cb6\u7487\u950b\u7730\u6fb6\u8fab\u89e6");
		}
		JSONObject json = new JSONObject(jsonStr);
		JSONObject response = json.getJSONObject("response");
		result = response.getInt("result");
		// Only a result of 1 is accepted; otherwise the response's "err" integer becomes the
		// exception message, and a missing "err" throws JSONException instead.
		if (result != 1) {
			throw new PrivateHuodeException(PrivateErrorCode.AD_PAUSE_JSON_IS_ERROR, "pauseADInfo result is " + result, response.getInt("err") + "");
		}
		// Optional key: adId stays 0 when absent, and that 0 is what click URLs carry.
		if (response.has("adid")) {
			adId = response.getInt("adid");
		}
		time = response.getInt("time");
		canClick = response.getInt("canclick");
		canSkip = response.getInt("canskip");
		// optInt yields 0 when "skiptime" is missing, unlike the getInt calls above, which throw.
		skipTime = response.optInt("skiptime");
		JSONArray adJson = response.getJSONArray("ad");
		for (int i = 0;i< adJson.length();i++){
			// Each array entry is read as a string and parsed again as its own JSON object.
			ad.add(new AdBean(adJson.getString(i)));
		}
		// With an empty ad array, video keeps its default false; only the first item decides, e.g.
		// "a.mp4" gives true and "a.jpg" gives false.
		if (ad.size()>0){
			if (ad.get(0).getMaterial().endsWith("mp4")){
				video = true;
			} else {
				video = false;
			}
		}
	}

	public boolean isVideo() {
		return video;
	}

	public void setVideo(boolean video) {
		this.video = video;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getCanclick() {
		return canClick;
	}

	public void setCanclick(int canClick) {
		this.canClick = canClick;
	}

	public int getCanskip() {
		return canSkip;
	}

	public void setCanskip(int canSkip) {
		this.canSkip = canSkip;
	}

	public int getSkipTime() {
		return skipTime;
	}

	public void setSkipTime(int skipTime) {
		this.skipTime = skipTime;
	}

	public List<AdBean> getAd() {
		return ad;
	}

	public void setAd(List<AdBean> ad) {
		this.ad = ad;
	}

	public class AdBean {

		private String material;
		private String clickUrl;
		private int materialId;

		private String clickStatsBaseUrl = "https://imedia." + PrivateHttpUtil.DOMAIN_NAME + "/servlet/mobile/clickstats?";

		public AdBean(String jsonStr) throws JSONException {
			JSONObject json = new JSONObject(jsonStr);
			material = PrivateHttpUtil.getHttpsUrl((json.getString("material")));
			clickUrl = json.getString("clickurl");
			// materialId stays 0 when the key is missing and is sent as "0".
			if (json.has("materialid")) {
				materialId = json.getInt("materialid");
			}
		}

		public String getMaterial() {
			return material;
		}

		public void setMaterial(String material) {
			this.material = material;
		}

		/**
		 * Returns the wrapped statistics URL, not the raw clickurl stored by setClickurl.
		 */
		public String getClickurl() {
			return buildClickUrl();
		}

		// Wraps the click target in the click-statistics URL
		private String buildClickUrl() {
			// An empty or null target gives "" rather than a statistics URL with an empty clickurl
			// parameter.
			if (TextUtils.isEmpty(clickUrl)) {
				return "";
			} else {
				Map<String, String> data = new HashMap<String, String>();
				data.put("adid", "" + adId);
				data.put("clickurl", clickUrl);
				data.put("materialid", materialId + "");
				return clickStatsBaseUrl + PrivateHttpUtil.createQueryString(data);
			}
		}

		public void setClickurl(String clickurl) {
			this.clickUrl = clickurl;
		}

	}

}
