// Stand-in for Google Mobile Ads: a banner's height in dp; its width fills the screen.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Fixed at 50 dp here; the library's smart banner picks 32, 50 or 90 dp from the screen
	 * height.
	 */
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int height;

	AdSize(int height) {
		this.height = height;
	}
}
