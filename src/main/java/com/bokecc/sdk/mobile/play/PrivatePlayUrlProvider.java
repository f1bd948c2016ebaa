package com.bokecc.sdk.mobile.play;

/**
 * @ClassName PrivatePlayUrlProvider
 * @Description 播放 URL 提供者，返回新的 URL
 */

public interface PrivatePlayUrlProvider {

	/**
	 * Receives the URL in use and returns the one to use instead.
	 */
	public String provideNewUrl(String oldUrl);
}
