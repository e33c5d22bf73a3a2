// Stand-in for Google Mobile Ads: a full-screen ad. loadAd makes one ad ready; show() opens it and
// closes it on the main thread's next turn, as a user dismissing it would, and uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private AdListener adListener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	/**
	 * Calls onAdLoaded at once and never fails; the library loads asynchronously over the network.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
		adListener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		adListener.onAdOpened();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				adListener.onAdClosed();
			}
		});
	}
}
