// Stand-in for Google Mobile Ads: the settings an app gives its ad requests; the stand-in uses none.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
	public static class Builder {
		public Builder setTestDeviceIds(List<String> ids) {
			return this;
		}

		/**
		 * Keeps none of the builder's settings, unlike the library.
		 */
		public RequestConfiguration build() {
			return new RequestConfiguration();
		}
	}
}
