package com.bokecc.sdk.mobile.play;

import java.util.TreeMap;

/**
 * @description 热点回调方法
 */
public interface PrivateOnHotspotListener {

	/**
	 * 返回热点的信息
	 * 
	 * @param info  热点信息
	 */
	public void onHotspots(TreeMap<Integer, String> info);
}
