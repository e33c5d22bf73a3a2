// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	public static void initialize(Context context, String applicationId) {
	}

	/**
	 * Ignored here; the library applies the configuration to later ad requests.
	 */
	public static void setRequestConfiguration(RequestConfiguration configuration) {
	}
}
