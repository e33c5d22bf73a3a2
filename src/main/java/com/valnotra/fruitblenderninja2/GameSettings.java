/*
 * Lazily created singleton that copies saved progress and options between public fields and libGDX
 * Preferences. loadSettings reads every key with a default, and saveSettings writes the fields
 * back and flushes them to storage.
 */
package com.valnotra.fruitblenderninja2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameSettings {
	
	private static GameSettings instance;
	
	Preferences prefs;
	
	public String cid;
	public int maxLevel;
	public int currentLevel;
	public int totalTime;
	public int money;
	public int score;
	public int health;
	public int rating;
	public int levelMoney;
	public int levelScore;
	public boolean music;
	public boolean vibration;
	public boolean firstProfileStart;
	public int language;
	
	private GameSettings() {
		this.getPrefs();
	}
	
	protected void getPrefs() {
		// The null check means repeated calls reuse the preferences object that was already
		// fetched.
		if (prefs == null) prefs = Gdx.app.getPreferences("com_valnotra_fbn2_prefs");
	}
	
	public static GameSettings GetInstance() {
		if (instance == null) instance = new GameSettings();
		return instance;
	}
	
	/**
	 * Stores a single log string, overwriting the previous one.
	 */
	public void saveLog(String log) {
		prefs.putString("log", log);
		prefs.flush();
	}

	
	public void loadSettings() {
		cid = prefs.getString("cid", "none");
		rating = prefs.getInteger("rating", 0);
		totalTime = prefs.getInteger("totaltime", 0);
		money = prefs.getInteger("money", 0);
		score = prefs.getInteger("score", 0);
		health = prefs.getInteger("health", 0);
		currentLevel = prefs.getInteger("level", 0);
		maxLevel = prefs.getInteger("maxlevel", 0);
		music = prefs.getBoolean("music", true);
		vibration = prefs.getBoolean("vibration", true);
		firstProfileStart = prefs.getBoolean("firstprofilestart", true);
		language = prefs.getInteger("language", 0);
		
		// Per-level counters always restart at zero on load, and saveSettings never stores them.
		levelScore = 0;
		levelMoney = 0;
		
	}
	
	/**
	 * timeSpent is added to the running total before the rating is computed.
	 */
	public void saveSettings(int timeSpent) {
		prefs.putString("cid", cid);
		prefs.putInteger("maxlevel", maxLevel);
		totalTime = totalTime + timeSpent;
		
		if (money > 0 && maxLevel > 0 && totalTime > 0) {
			// Integer division happens before the multiply. With money 250, maxLevel 4 and
			// totalTime 100, this gives 62*100 = 6200.
			rating = money / maxLevel * totalTime;
		} else {
			rating = 0;
		}
		prefs.putInteger("rating", rating);
		prefs.putInteger("totaltime", totalTime);
		prefs.putInteger("level", currentLevel);
		prefs.putInteger("money", (money));
		prefs.putInteger("score", score);
		prefs.putInteger("health", health);
		prefs.putBoolean("music", music);
		prefs.putBoolean("vibration", vibration);
		prefs.putBoolean("firstprofilestart", firstProfileStart);
		prefs.putInteger("language", language);
		prefs.flush();
	}	
	
	public String loadLog() {
		return prefs.getString("log", "");
	}
	
}
