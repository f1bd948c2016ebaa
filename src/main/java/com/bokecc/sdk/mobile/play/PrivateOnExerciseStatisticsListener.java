/*
 * Receives the results of PrivateInfoCollector.reportExerciseInfo and is called on that method's
 * worker thread.
 */
package com.bokecc.sdk.mobile.play;

import org.json.JSONArray;

public interface PrivateOnExerciseStatisticsListener {

	public void onSuccess(JSONArray ret);
	
	public void onError(String error);
}
