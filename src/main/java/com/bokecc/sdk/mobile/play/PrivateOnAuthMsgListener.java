package com.bokecc.sdk.mobile.play;

/**
 * @description 授权消息回调方法
 */
public interface PrivateOnAuthMsgListener {

	/**
	 * 播放授权信息
	 * 
	 * @param code
	 *            授权信息码
	 * @param status
	 *            授权状态
	 * @param info
	 *            其他参考信息
	 */
	public void onAuthMsg(int code, int status, String info);
}
