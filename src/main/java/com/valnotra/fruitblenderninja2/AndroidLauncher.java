/*
 * Hosts the libGDX game in an Android activity with a bottom banner ad and an interstitial ad, and
 * serves the game's requests for platform work through a polled state machine. The game calls
 * callAndroidFunction with a function id and its own request code, which sets the status to
 * executing. The work then finishes on an OkHttp thread, the UI thread, an ad callback or a
 * permission callback, each writing result and status into the shared volatile fields. The game
 * polls getStatus until it sees the finished status, then calls getResult, which returns the text
 * and resets status and request code to idle.
 */
package com.valnotra.fruitblenderninja2;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler{

	// Google
	private InterstitialAd mInterstitialAd;
	/**
	 * Created in setupAds1 during onCreate and null before that, so loadBannerAd and the
	 * interstitial's close handler depend on onCreate having run.
	 */
	AdView bannerAd1;

	//States, written by the OkHttp and UI threads and read by the game's thread
	volatile int IActivityRequestHandlerStatus=0, IActivityRequestHandlerRequestCode=0;
	/**
	 * Holds "-1" until a request yields text; callAndroidFunction resets it to "-1" on each call,
	 * so a failed request leaves "-1" rather than an earlier request's text.
	 */
	volatile String result="-1";
	/**
	 * Function ids for callAndroidFunction; the switch has no default, so any other id leaves the
	 * status at STATUS_EXECUTING.
	 */
	private final int GET_ACCOUNTS = 0, HTTP_REQUEST=1, SHOW_ADS=2;
	/**
	 * Lifecycle of one request: STATUS_STOP when idle, STATUS_EXECUTING from callAndroidFunction,
	 * STATUS_FINISH once result can be read.
	 */
	private final int STATUS_STOP = 0, STATUS_EXECUTING = 1, STATUS_FINISH=2;

	// HTTP Requests
	OkHttpClient client = new OkHttpClient();

	private void loadInterstitialAd(){
		// The test device list is applied globally through MobileAds before every interstitial
		// load.
		final List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
		RequestConfiguration configuration =
				new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
		MobileAds.setRequestConfiguration(configuration);
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	private void loadBannerAd(){
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
		bannerAd1.loadAd(adRequest);
	}

	/**
	 * Must run before loadBannerAd and before the banner is added to the layout, since both
	 * dereference bannerAd1.
	 */
	public void setupAds1(){
		bannerAd1 = new AdView(this);
		bannerAd1.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		bannerAd1.setAdSize(AdSize.SMART_BANNER);
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;

		// Google
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// A failed load returns to STATUS_STOP with code 0, so a pending ad request (code
				// 10) ends without a result; any other request is left as it is.
				if (IActivityRequestHandlerRequestCode == 10) {
					IActivityRequestHandlerRequestCode = 0;
					IActivityRequestHandlerStatus = STATUS_STOP;
				}
			}

			@Override
			public void onAdOpened() { }

			@Override
			public void onAdClicked() { }

			@Override
			public void onAdLeftApplication() { }

			@Override
			public void onAdClosed() {
				// The banner hidden while the interstitial was shown is restored, and a pending
				// SHOW_ADS request finishes only here, so the game waits while the interstitial is
				// on screen.
				bannerAd1.setVisibility(View.VISIBLE);
				IActivityRequestHandlerStatus = STATUS_FINISH;
			}
		});
		loadInterstitialAd();
		// Banners
		setupAds1();
		loadBannerAd();

		// The game receives this activity as its request handler, so its calls arrive in
		// callAndroidFunction and the getters below.
		View gameView = initializeForView(new fruitblenderninja2(this), config);
		RelativeLayout layout = new RelativeLayout(this);
		// The game fills the layout.
		layout.addView(gameView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		RelativeLayout.LayoutParams adParams1 =
				new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
		adParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Added after the game view, so the banner is drawn over the bottom edge of the game
		// rather than shrinking it.
		layout.addView(bannerAd1, adParams1);

		setContentView(layout);
	}

	/**
	 * Blocks the calling thread until the whole body is read and throws IOException on network
	 * failure; the body is returned whatever the HTTP status.
	 */
	public String doGetRequest(String url) throws IOException {
		Request request = new Request.Builder()
				.url(url)
				.build();
		Response response = client.newCall(request).execute();
		return response.body().string();
	}

	/**
	 * Non-blocking: the callback runs on an OkHttp worker thread and reports only through the
	 * shared state fields, never by a return value.
	 */
	public void GetRequestAsync(String url)  {
		Request request = new Request.Builder()
				.url(url)
				.build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request,  IOException e) {
				IActivityRequestHandlerStatus = STATUS_STOP;
				IActivityRequestHandlerRequestCode = 0;
			}

			@Override
			public void onResponse(Response response) throws IOException {
				// A non-2xx response closes the body and returns to idle with result still "-1".
				if (!response.isSuccessful()) {
					response.body().close();
					IActivityRequestHandlerStatus = STATUS_STOP;
					IActivityRequestHandlerRequestCode = 0;
				} else {
					result = response.body().string();
					IActivityRequestHandlerStatus = STATUS_FINISH;
					// For request code 6 the body is stored but the request returns straight to
					// idle, so the game never sees STATUS_FINISH for it.
					if (IActivityRequestHandlerRequestCode == 6) {
						IActivityRequestHandlerStatus = STATUS_STOP;
						IActivityRequestHandlerRequestCode = 0;
					}
				}
			}
		});
	}

	public int getStatus(){
		return IActivityRequestHandlerStatus;
	}

	public int getRequestCode(){
		return IActivityRequestHandlerRequestCode;
	}

	/**
	 * Consumes the result: reading it resets status and request code, so it belongs after
	 * getStatus reports STATUS_FINISH; a second call returns the same text with the state already
	 * idle.
	 */
	public String getResult(){
		IActivityRequestHandlerStatus = STATUS_STOP;
		IActivityRequestHandlerRequestCode = 0;
		return result;
	}

	public void setStatus(int status){
		IActivityRequestHandlerStatus = status;
	}

	/**
	 * Status, request code and result are set before the switch so a synchronous branch can
	 * overwrite them with FINISH and an asynchronous callback never races with this reset.
	 */
	public void callAndroidFunction(int functionId, String param, int requestCode){
		IActivityRequestHandlerStatus = STATUS_EXECUTING;
		IActivityRequestHandlerRequestCode = requestCode;
		result = "-1";
		switch (functionId){
			case GET_ACCOUNTS:
				// Without the permission the status stays STATUS_EXECUTING until
				// onRequestPermissionsResult answers request 101.
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS}, 101);
				}else{
					AccountManager accountManager = AccountManager.get(this);
					// Accounts of every type are read on this path; the first one's name is
					// returned, or "none" when there are none.
					Account account[] = accountManager.getAccounts();
					if (account.length>0) {
						result = account[0].name;
					}else{
						result = "none";
					}
					IActivityRequestHandlerStatus = STATUS_FINISH;
				}

				break;
			case HTTP_REQUEST:
				try {
					GetRequestAsync(param);
				} catch (Exception e) {
					// A URL the request builder refuses ends the request as a failed one does.
					IActivityRequestHandlerStatus = STATUS_STOP;
					IActivityRequestHandlerRequestCode = 0;
				}
				break;
			case SHOW_ADS:
				// Ad objects are touched on the UI thread because this method is called from the
				// game's thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// When no interstitial is ready, both ads are reloaded and the request
						// finishes at once; otherwise it finishes only when the interstitial
						// closes.
						if (mInterstitialAd.isLoaded()) {
							bannerAd1.setVisibility(View.GONE);
							mInterstitialAd.show();
						} else {
							loadBannerAd();
							bannerAd1.setVisibility(View.VISIBLE);
							loadInterstitialAd();
							IActivityRequestHandlerStatus = STATUS_FINISH;
						}
					}
				});
				break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Sets STATUS_FINISH whether or not permission was granted. Only "com.google" accounts are
		// read here, and result is "none" if there are none.
		if (requestCode == 101) {
			AccountManager accountManager = AccountManager.get(this);
			Account[] accounts = accountManager.getAccountsByType("com.google");
			if (accounts.length>0) {
				result = accounts[0].name;
			}else{
				result = "none";
			}
			IActivityRequestHandlerStatus = STATUS_FINISH;
		}
	}

}
