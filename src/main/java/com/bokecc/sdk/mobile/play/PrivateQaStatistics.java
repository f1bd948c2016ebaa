/*
 * Reports one question-answer result. It builds a GET query string from the video, question,
 * answer and status, adds a fixed terminal type and a timestamp, and hands the full URL to
 * PrivateHttpUtil.sendAnalyse.
 */
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.util.PrivateHttpUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class PrivateQaStatistics {

	private static final String reportUrl = "https://ikkyu." + PrivateHttpUtil.DOMAIN_NAME + "/servlet/report?";
	
	public static void reportQaResult(final String videoId, final String qId, final String ansId, final String ansResult) {
		Map<String, String> queryMap = new LinkedHashMap<String, String>();
		queryMap.put("vid", videoId);
		queryMap.put("qid", qId);
		queryMap.put("answer", ansId);
		queryMap.put("status", ansResult);
		queryMap.put("terminal_type", "10");
		// Milliseconds since the epoch at the moment of the call, written as a decimal string.
		queryMap.put("time", System.currentTimeMillis() + "");
		final String url = reportUrl + PrivateHttpUtil.createQueryString(queryMap);
		PrivateHttpUtil.sendAnalyse(url);
	}
}
