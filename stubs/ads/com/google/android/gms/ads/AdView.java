// Stand-in for Google Mobile Ads: a banner that shows a plain coloured strip once an ad is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * Only colours the view; the library's view fetches an ad over the network instead.
	 */
	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.rgb(255, 200, 0));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = adSize == null ? 0 : Math.round(adSize.height * getResources().getDisplayMetrics().density);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}
}
