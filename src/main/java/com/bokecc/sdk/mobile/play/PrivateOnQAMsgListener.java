package com.bokecc.sdk.mobile.play;

import org.json.JSONArray;

/** 
 * @ClassName PrivateOnQAMsgListener 
 * @Description 问答信息回调
 */

public interface PrivateOnQAMsgListener {

	/**
	 * 问答数据回调方法
	 * @param JSONMsg 问答数据
	 */
	public void onQAMessage(JSONArray JSONMsg);
}
