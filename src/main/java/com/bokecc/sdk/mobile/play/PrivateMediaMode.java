/*
 * Playback modes, each carrying the integer code that getMode returns.
 */
package com.bokecc.sdk.mobile.play;

/** 播放类型 */
public enum PrivateMediaMode {
	//video模式
	VIDEO(1),
	//纯音频模式
	AUDIO(2),
	//同时播放视频和音频
	VIDEOAUDIO(0);
	
	int mode; 
	
	private PrivateMediaMode(int mode){
		this.mode = mode;
	}

	/**
	 * Returns the assigned code, not the ordinal: VIDEOAUDIO is declared third but yields 0.
	 */
	public int getMode() {
		return mode;
	}
}
