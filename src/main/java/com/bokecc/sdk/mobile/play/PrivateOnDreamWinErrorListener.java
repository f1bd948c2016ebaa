package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.exception.PrivateHuodeException;

/**
 * @description 异常回调方法
 */
public interface PrivateOnDreamWinErrorListener {

	/**
	 * 播放异常
	 */
	public void onPlayError(PrivateHuodeException e);
}
