/*
 * Follows each exchange between the game and the game server: the menu registers and keeps a cid,
 * Play shows the server's greeting, the prize room shows its ranking, and levels report their
 * start and finish. requestRules calls AndroidLauncher directly. Its status is 1 while a request
 * runs, 2 while a result waits for getResult, and 0 otherwise, and its request code goes back to 0
 * once the request is done.
 */
package com.valnotra.fruitblenderninja2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameServerJobsTest extends HostedTest {
	@Test
	public void menuRegistersOnceAndSavesTheCid() throws Exception {
		// Half a second of frames on the menu is enough for registration; the relaunch below must
		// reuse the saved cid and not register again.
		host.play(0.5);
		assertEquals(1, host.server.players.size());
		String cid = s.cid;
		host.launch();
		host.play(0.5);
		assertEquals(cid, host.settings().cid);
		assertEquals(1, host.server.players.size());
	}

	@Test
	public void playShowsTheServersGreeting() throws Exception {
		s.maxLevel = 3;
		s.money = 400;
		s.language = 1;
		host.tap(240, 400);
		host.until(() -> host.box(8).show);
		GameServer.Player p = host.server.player(s.cid);
		assertEquals(3, p.maxLevel);
		assertEquals(400, p.money);
		assertEquals(host.game.myLanguages.getTranslate("messagecaption"), host.box(8).title);
		// The greeting carries the player's nick and the data sent with Play: the visit count and
		// maxLevel.
		assertTrue(host.box(8).message.startsWith("Hello, " + p.nick + "! Visit 1: level 3"));
		host.tap(240, 405);
		assertFalse(host.box(8).show);
		assertEquals("levels", host.screen());
	}

	@Test
	public void prizeRoomShowsTheRanking() throws Exception {
		host.server.player(s.cid).rating = 900;
		host.tap(240, 250);
		assertEquals("prizeroom", host.screen());
		host.until(() -> host.box(9).show);
		assertEquals(host.game.myLanguages.getTranslate("worldratingcaption"), host.box(9).title);
		assertEquals("1. Player1 900\n", host.box(9).message);
		host.tap(240, 405);
		assertEquals("menu", host.screen());
	}

	@Test
	public void levelsRecordStartAndFinish() throws Exception {
		s.maxLevel = 3;
		s.money = 50;
		host.tap(240, 400);
		host.until(() -> host.activity.getStatus() == 0);
		host.tap(295, 600);
		GameServer.Player p = host.server.player(s.cid);
		host.until(() -> p.records.size() == 1);
		// Records read "levelin <level>" at the start and "levelout <level> <rating> <money>" once
		// levelScore ends the level.
		assertEquals("levelin 3", p.records.get(0));
		s.levelScore = 2;
		host.until(() -> p.records.size() == 2);
		assertEquals("levelout 3 " + s.rating + " " + s.money, p.records.get(1));
		assertTrue(s.rating > 0);
	}

	@Test
	public void requestRules() throws Exception {
		AndroidLauncher a = host.activity;
		String base = "http://game-server.example/id/";
		// An unknown cid gives status 1 while the request runs, then leaves no result to collect:
		// status and code both return to 0.
		a.callAndroidFunction(1, base + "name.php?cid=unknown", 3);
		assertEquals(1, a.getStatus());
		host.until(() -> a.getStatus() != 1 || a.getRequestCode() != 3);
		assertEquals(0, a.getStatus());
		assertEquals(0, a.getRequestCode());

		// With request code 6 the reply is stored in result, but status and code return to 0
		// without waiting for getResult.
		a.callAndroidFunction(1, base + "play.php?cid=" + s.cid + "&typ=levelin&val=7", 6);
		host.until(() -> a.getStatus() == 0);
		assertEquals(0, a.getRequestCode());
		assertEquals("level 7 started", a.result);

		a.callAndroidFunction(1, base + "name.php?cid=" + s.cid, 3);
		// With code 3 and a known cid, status 2 holds the reply until getResult takes it, which
		// resets status and code.
		host.until(() -> a.getStatus() == 2);
		assertEquals(3, a.getRequestCode());
		assertEquals(";;Player1", a.getResult());
		assertEquals(0, a.getStatus());
		assertEquals(0, a.getRequestCode());

		// With the server stopped, the request still ends, with "-1" as its result.
		host.server.stop();
		a.callAndroidFunction(1, base + "name.php?cid=" + s.cid, 3);
		host.until(() -> a.getRequestCode() == 0);
		assertEquals(0, a.getStatus());
		assertEquals("-1", a.result);
	}
}
