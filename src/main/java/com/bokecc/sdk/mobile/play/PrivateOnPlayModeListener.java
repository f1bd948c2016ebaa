package com.bokecc.sdk.mobile.play;

/** 
 * @ClassName PrivateOnPlayModeListener 
 * @Description 播放类型回调
 */

public interface PrivateOnPlayModeListener {
	
	/**
	 * 回调播放类型
	 * @param mode	播放类型
	 */
	public void onPlayMode(PrivateMediaMode mode);
}
