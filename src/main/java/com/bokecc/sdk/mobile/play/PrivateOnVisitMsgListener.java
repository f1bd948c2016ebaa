package com.bokecc.sdk.mobile.play;

import org.json.JSONArray;

/**
 * @description 在线列表人数回调方法
 */
public interface PrivateOnVisitMsgListener {

	/**
	 * 返回在线人数的信息
	 * 
	 * @param roomStatus	房间状态
	 * @param channelId	群组名称
	 * @param onlineCount 在线总人数
	 * @param time 服务器当前时间
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param array	在线用户信息数组
	 */
	public void onVisitMsg(int roomStatus, String channelId, int onlineCount, String time, String startTime, String endTime, JSONArray array);
}
