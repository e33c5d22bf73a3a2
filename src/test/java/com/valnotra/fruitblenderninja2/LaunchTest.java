/*
 * Checks start-up: the launcher's layout of game view and banner, the loading of every asset
 * before the menu, and GameSettings saving, loading and working out the rating.
 */
package com.valnotra.fruitblenderninja2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;

import java.lang.reflect.Field;

public class LaunchTest extends HostedTest {
	@Test
	public void launcherLaysOutGameViewAndBannerAndLoadsAnInterstitial() {
		ViewGroup content = host.activity.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		// The game's view must be child 0, so the banner at child 1 is laid out over it.
		assertSame(((com.badlogic.gdx.backends.android.AndroidGraphics) Gdx.graphics).getView(), layout.getChildAt(0));
		AdView banner = (AdView) layout.getChildAt(1);
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		// The banner must have been measured to a real height and pinned to the bottom edge of the
		// layout.
		assertTrue(banner.getHeight() > 0);
		assertEquals(layout.getHeight(), banner.getBottom());
		assertTrue(((InterstitialAd) Host.getField(host.activity, "mInterstitialAd")).isLoaded());
	}

	@Test
	public void createLoadsEveryAssetAndFirstFramesReachTheMenu() throws Exception {
		// Walks the game's declared fields by reflection; any field of an asset type that is still
		// null fails under its own name.
		for (Field f : fruitblenderninja2.class.getDeclaredFields())
			if (f.getType() == Texture.class || f.getType() == Sound.class || f.getType() == Music.class || f.getType() == BitmapFont.class) {
				f.setAccessible(true);
				assertNotNull(f.getName(), f.get(host.game));
			}
		host.until(() -> host.screen().equals("menu"));
		assertEquals("playbutton.png", Host.picture(host.button(0)));
		assertTrue(host.button(5).visible && host.button(7).visible && host.button(8).visible);
	}

	@Test
	public void settingsKeepTheirValuesAndRatingRule() {
		GameSettings s = host.settings();
		s.cid = "cid42";
		s.money = 250;
		s.maxLevel = 3;
		s.currentLevel = 2;
		s.music = false;
		s.vibration = false;
		s.firstProfileStart = false;
		s.language = 2;
		s.totalTime = 4;
		// The argument is added to totalTime, 4+6 = 10. The rating comes out as
		// money/maxLevel*totalTime in integer arithmetic: 250/3 = 83, and 83*10 = 830.
		s.saveSettings(6);
		assertEquals(83 * 10, s.rating);
		s.money = 0;
		s.cid = "none";
		s.music = true;
		s.loadSettings();
		assertEquals("cid42", s.cid);
		assertEquals(250, s.money);
		assertEquals(3, s.maxLevel);
		assertEquals(2, s.currentLevel);
		assertEquals(10, s.totalTime);
		assertEquals(830, s.rating);
		assertEquals(2, s.language);
		assertTrue(!s.music && !s.vibration && !s.firstProfileStart);

		// Each zero gives a rating of 0: money, maxLevel, or totalTime after the argument is
		// added. With maxLevel 0 the test expects 0 and no exception.
		s.money = 0;
		s.saveSettings(1);
		assertEquals(0, s.rating);
		s.money = 100;
		s.maxLevel = 0;
		s.saveSettings(1);
		assertEquals(0, s.rating);
		s.maxLevel = 2;
		s.totalTime = 0;
		s.saveSettings(0);
		assertEquals(0, s.rating);
	}
}
