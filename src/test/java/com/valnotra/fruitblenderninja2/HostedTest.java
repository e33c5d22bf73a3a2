/*
 * Gives every test a newly launched game, with its settings in s, and closes the host afterwards.
 */
package com.valnotra.fruitblenderninja2;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launches the game with the host and the game server stand-ins, and waits until it has registered. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedTest {
	Host host;
	GameSettings s;

	@Before
	public void launch() throws Exception {
		host = new Host().launch();
		s = host.settings();
		// Waits until registration has written a cid containing "cid".
		host.until(() -> s.cid.contains("cid"));
	}

	@After
	public void close() {
		host.close();
	}
}
