/*
 * Checks the profile screen. It shows the server's record for this cid. On a first visit it offers
 * to use the device account, which needs the GET_ACCOUNTS permission. A nick typed in is sent to
 * the server. player is the server's record for s.cid, so each test can set it up or inspect it.
 * openAccountQuestion leads to the account question that several tests answer in different ways.
 */
package com.valnotra.fruitblenderninja2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Before;
import org.junit.Test;

public class ProfileJobsTest extends HostedTest {
	GameServer.Player player;

	@Before
	public void player() {
		// JUnit runs HostedTest.launch first, so s.cid has already been registered here.
		player = host.server.player(s.cid);
	}

	/** Opens the profile, waits for name.php, and presses OK on box 5, which opens box 6. */
	void openAccountQuestion() throws Exception {
		host.tap(90, 165);
		assertEquals("profile", host.screen());
		assertTrue(host.box(5).show);
		assertEquals(host.game.myLanguages.getTranslate("profilecaption1"), host.box(5).title);
		// The OK tap must wait until the name.php request is done, or box 6 would not follow.
		host.until(() -> host.activity.getStatus() == 0);
		host.tap(240, 330);
		assertTrue(host.box(6).show);
		assertEquals(host.game.myLanguages.getTranslate("profiletext2"), host.box(6).message);
	}

	@Test
	public void profileShowsTheServersRecord() throws Exception {
		player.name = "Ann";
		player.pass = "4321";
		player.nick = "Annie";
		host.tap(90, 165);
		// The fields fill once the name.php reply arrives, so the test polls instead of asserting
		// at once.
		host.until(() -> "Annie".equals(host.button(32).text));
		assertEquals("Ann", host.button(13).text);
		assertEquals("4321", host.button(15).text);
	}

	@Test
	public void firstVisitUsesTheDeviceAccount() throws Exception {
		host.addAccount("ann+fruit@example.com");
		host.answerPermission(true);
		openAccountQuestion();
		// The left-hand button of box 6 accepts the use of the device account.
		host.tap(135, 330);
		host.until(() -> !player.pass.isEmpty() && host.activity.getStatus() == 0);
		assertEquals("ann+fruit@example.com", player.name);
		assertEquals("ann+fruit@example.com", host.button(13).text);
		// The password must be four digits without a leading zero, 1000 to 9999.
		assertTrue(player.pass.matches("[1-9][0-9]{3}"));
		assertEquals(player.pass, host.button(15).text);
		assertEquals("Player1", host.button(32).text);
		// The flag changes in memory at once, but reaches prefs only when the profile is left
		// through (60, 740).
		assertFalse(s.firstProfileStart);
		host.tap(60, 740);
		assertFalse(s.prefs.getBoolean("firstprofilestart"));
	}

	@Test
	public void withoutThePermissionTheRequestAsksForIt() throws Exception {
		host.addAccount("bob@example.com");
		openAccountQuestion();
		host.tap(135, 330);
		// With no permission granted yet, the request stays at status 1 while the permission
		// dialog is open.
		assertEquals(1, host.activity.getStatus());
		assertEquals(Manifest.permission.GET_ACCOUNTS, shadowOf(host.activity).getLastRequestedPermission().requestedPermissions[0]);
		host.answerPermission(true);
		host.until(() -> "bob@example.com".equals(player.name));
		assertEquals("bob@example.com", host.button(13).text);
	}

	@Test
	public void noAccountChangesNothing() throws Exception {
		// Permission is granted but no account exists, so nothing may be stored.
		host.answerPermission(true);
		openAccountQuestion();
		host.tap(135, 330);
		assertNothingStored();
	}

	@Test
	public void deniedPermissionChangesNothing() throws Exception {
		openAccountQuestion();
		host.tap(135, 330);
		// The denial comes after the tap, while the request is waiting for it.
		host.answerPermission(false);
		assertNothingStored();
	}

	void assertNothingStored() throws Exception {
		// Lets any request still running finish, so "nothing stored" is checked after the fact and
		// not too early.
		host.play(0.5);
		assertEquals(0, host.activity.getStatus());
		assertEquals("", host.button(13).text);
		assertEquals("", host.button(15).text);
		assertEquals("", player.name);
		assertEquals("", player.pass);
	}

	@Test
	public void cancelClosesTheAccountQuestion() throws Exception {
		openAccountQuestion();
		host.tap(345, 330);
		assertFalse(host.box(6).show);
		assertEquals(0, host.activity.getStatus());
		// Cancel must close the question without asking for any permission.
		assertNull(shadowOf(host.activity).getLastRequestedPermission());
	}

	@Test
	public void nickIsTypedAndStored() throws Exception {
		player.pass = "5555";
		s.firstProfileStart = false;
		host.tap(90, 165);
		// Waits for the profile reply first, or it could overwrite the typed nick.
		host.until(() -> "5555".equals(host.button(15).text));
		host.tap(240, 575);
		host.answerTextInput("Ninja");
		assertEquals("Ninja", host.button(32).text);
		host.until(() -> "Ninja".equals(player.nick));
		// Sending a new nick must keep the password the server already had.
		assertEquals("5555", player.pass);

		host.tap(240, 575);
		// A null answer, as when input is dismissed, must leave the nick unchanged both on screen
		// and on the server.
		host.answerTextInput(null);
		host.play(0.3);
		assertEquals("Ninja", host.button(32).text);
		assertEquals("Ninja", player.nick);
	}
}
