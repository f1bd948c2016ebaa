/*
 * Sends playback statistics to two collection endpoints by HTTP GET, each request on a new
 * background thread so the calling thread never waits on the network. reportVisitInfo is static
 * and fire-and-forget. reportExerciseInfo is per instance and passes the parsed server reply to
 * the listener given to setOnExerciseStatisticsListener. Any exception inside a worker thread is
 * caught and dropped, so callers get no failure signal.
 */
package com.bokecc.sdk.mobile.play;

import android.text.TextUtils;
import android.util.Log;

import com.bokecc.sdk.mobile.util.PrivateHttpUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrivateInfoCollector {
	
	private static final String visitUrl = "https://spark." + PrivateHttpUtil.DOMAIN_NAME + "/servlet/visitor/collect?";
	
	private static final String exerciseUrl = "https://spark." + PrivateHttpUtil.DOMAIN_NAME + "/servlet/exercise/collect?";
	
	private PrivateOnExerciseStatisticsListener exerciseListener;
	
	/**
	 * Parameters go to query keys by position: userId to visitorId, videoId to videoId, startTime
	 * to userId, and api to message.
	 */
	public static void reportVisitInfo(String userId, String videoId, String startTime, String api) {
		// LinkedHashMap keeps insertion order, so the entries iterate in the order they are put
		// here.
		Map<String, String> queryMap = new LinkedHashMap<String, String>();
		queryMap.put("visitorId", userId);
		queryMap.put("videoId", videoId);
		queryMap.put("userId", startTime);
		queryMap.put("message", api);
		final String url = visitUrl + PrivateHttpUtil.createQueryString(queryMap);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					PrivateHttpUtil.retrieve(url, 5000, null, PrivateHttpUtil.HttpMethod.GET, false);
				} catch (Exception e) {
				}
			}
		}).start();
	}
	
	public void setOnExerciseStatisticsListener(PrivateOnExerciseStatisticsListener listener) {
		exerciseListener = listener;
	}
	
	/**
	 * Parameters go to query keys by position: userId to exerciseId, videoId to questionMes,
	 * startTime to videoId, and api to userId.
	 */
	public void reportExerciseInfo(String userId, String videoId, String startTime, String api) {
		Map<String, String> queryMap = new LinkedHashMap<String, String>();
		queryMap.put("exerciseId", userId);
		queryMap.put("questionMes", videoId);
		queryMap.put("videoId", startTime);
		queryMap.put("userId", api);
		final String url = exerciseUrl + PrivateHttpUtil.createQueryString(queryMap);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					String ret = PrivateHttpUtil.retrieve(url, 5000, null, PrivateHttpUtil.HttpMethod.GET, false);
					// An empty or null reply reaches no callback, and neither does a reply with
					// neither an accuracy nor an error key. When both keys are present, accuracy
					// wins and onError is not called.
					if (!TextUtils.isEmpty(ret)) {
						JSONObject jsonInfo = new JSONObject(ret);
						if (jsonInfo.has("accuracy")) {
							JSONArray array = jsonInfo.optJSONArray("accuracy");
							if (exerciseListener != null) {
								exerciseListener.onSuccess(array);
							}
						} else if (jsonInfo.has("error")) {
							String error = jsonInfo.optString("error");
							if (exerciseListener != null) {
								exerciseListener.onError(error);
							}
						}
					}
					Log.i("huode", "\u93bb\u612a\u6c26\u7487\u60e7\u721e\u7f01\u51a7\u7bc4\u6769\u65bf\u6d16\u7f01\u64b4\u7049\u951b\ufffd" + ret);
				} catch (Exception e) {
				}
			}
		}).start();
	}
}
