// Stand-in for Google Mobile Ads: one ad request; the stand-in's ads need nothing from it.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		/**
		 * The device id is ignored here; the library's builder records it to mark test devices.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
