package com.bokecc.sdk.mobile.play;

/** 
 * @ClassName PrivateOnSubtitleMsgListener 
 * @Description 字幕回调
 */

public interface PrivateOnSubtitleMsgListener {
	
	/**
	 * 返回外挂字幕文本
	 * @param subtitleTxt
	 */
	public void onSubtitleMsg(String subtitleTxt, int startTime, String endTime,
			String sub_id, int index, String sub_name, String format,
			double rate, String url);

	/**
	 * 返回第二语言外挂字幕文本
	 * @param subtitleTxt
	 */
	public void onSecSubtitleMsg(String subtitleTxt, int startTime, String endTime,
			String sub_id, int index, String sub_name, String format,
			double rate, String url);
	
	//默认展示的字幕
	public void onDefSubtitle(int index);
}
