// The start: Robolectric stands in for the device. It launches AndroidLauncher with the game server
// stand-in, runs frames until the main menu shows and the game has registered, prints what the game
// shows, then plays the commands read from standard input, printing the screen after each.
package com.valnotra.fruitblenderninja2;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Play {
	static final String HELP = "commands (x right, y up, on the 480x800 screen):\n"
			+ "  tap X Y | swipe X1 Y1 X2 Y2 | wait SECONDS | type TEXT | cancel (the text input)\n"
			+ "  account NAME (puts an account on the device) | grant | deny (the account permission) | quit";

	public static void main(String[] args) {
		org.junit.runner.Result result = JUnitCore.runClasses(Session.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Session {
		@Test
		public void play() throws Exception {
			Host host = new Host().launch();
			host.until(() -> host.screen().equals("menu") && host.settings().cid.contains("cid"));
			printServerLog(host);
			System.out.println(host.describe());
			System.out.println(HELP);
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
				String[] w = line.trim().split("\\s+", 2);
				String[] n = w.length > 1 ? w[1].split("\\s+") : new String[0];
				try {
					switch (w[0]) {
					case "tap":
						host.tap(Float.parseFloat(n[0]), Float.parseFloat(n[1]));
						break;
					case "swipe":
						host.swipe(Float.parseFloat(n[0]), Float.parseFloat(n[1]), Float.parseFloat(n[2]), Float.parseFloat(n[3]));
						break;
					case "wait":
						host.play(Double.parseDouble(n[0]));
						break;
					case "type":
						host.answerTextInput(w.length > 1 ? w[1] : "");
						break;
					case "cancel":
						host.answerTextInput(null);
						break;
					case "account":
						host.addAccount(w[1]);
						break;
					case "grant":
					case "deny":
						host.answerPermission(w[0].equals("grant"));
						break;
					default:
						System.out.println(HELP);
						continue;
					}
				} catch (RuntimeException e) {
					System.out.println("could not do that: " + e);
					continue;
				}
				host.play(0.3);
				printServerLog(host);
				System.out.println(host.describe());
			}
			host.close();
		}

		static void printServerLog(Host host) {
			synchronized (host.server) {
				for (String line : host.server.log)
					System.out.println("game server: " + line);
				host.server.log.clear();
			}
		}
	}
}
