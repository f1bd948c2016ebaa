/*
 * Holds a public, mutable list of user IDs that a static block fills with five entries once, when
 * the class loads.
 */
package com.bokecc.sdk.mobile.play;

import java.util.ArrayList;
import java.util.List;

public class PrivatePlayConfig {

	/**实时清晰度的用户列表*/
	public static final List<String> REALTIME_UIDS = new ArrayList<String>();
	
	static {
		REALTIME_UIDS.add("REALTIME_UID_PLACEHOLDER_1");
		REALTIME_UIDS.add("REALTIME_UID_PLACEHOLDER_2");
		REALTIME_UIDS.add("REALTIME_UID_PLACEHOLDER_3");
		REALTIME_UIDS.add("REALTIME_UID_PLACEHOLDER_4");
		REALTIME_UIDS.add("REALTIME_UID_PLACEHOLDER_5");
	}

}
