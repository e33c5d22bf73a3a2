// Stand-in for the game's server (http://game-server.example/id/), which does not exist here. It listens
// on 127.0.0.1, where the JVM's http.proxyHost and http.proxyPort send the game's requests, keeps its
// players in memory and answers from what it was sent.
package com.valnotra.fruitblenderninja2;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameServer {
	public static class Player {
		public final String cid;
		public String name = "", pass = "", nick;
		public int maxLevel, rating, money, language, visits;
		/** "levelin LEVEL" and "levelout LEVEL RATING MONEY", in the order they came. */
		public final List<String> records = new ArrayList<String>();

		Player(String cid, String nick) {
			this.cid = cid;
			this.nick = nick;
		}
	}

	public final Map<String, Player> players = new LinkedHashMap<String, Player>();
	/** Each request and its answer, for the start to print. */
	public final List<String> log = new ArrayList<String>();
	private final HttpServer server;

	public GameServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized Player player(String cid) {
		return players.get(cid);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String page = path.substring(path.lastIndexOf('/') + 1);
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		Player p = players.get(query.get("cid"));
		String body = null;
		if (page.equals("new.php")) {
			String cid = "cid" + (players.size() + 1);
			players.put(cid, new Player(cid, "Player" + (players.size() + 1)));
			body = cid;
		} else if (p != null) {
			switch (page) {
			case "name.php":
				body = p.name + ";" + p.pass + ";" + p.nick;
				break;
			case "upd.php":
				if (p.pass.isEmpty() || p.pass.equals(query.get("oldpass"))) {
					p.name = query.getOrDefault("name", p.name);
					p.pass = query.getOrDefault("pass", p.pass);
					String nick = query.getOrDefault("nic", "");
					p.nick = nick.isEmpty() ? p.nick : nick;
					body = p.name + ";" + p.pass + ";" + p.nick;
				}
				break;
			case "play.php":
				body = play(p, query);
				break;
			case "rating.php":
				List<Player> ranked = new ArrayList<Player>(players.values());
				ranked.sort((a, b) -> b.rating - a.rating);
				StringBuilder lines = new StringBuilder();
				for (int i = 0; i < ranked.size(); i++)
					lines.append(i + 1).append(". ").append(ranked.get(i).nick).append(" ").append(ranked.get(i).rating).append("\n");
				body = lines.toString();
				break;
			}
		}
		log.add(page + "?" + raw + " -> " + (body == null ? "403" : body.replace("\n", " | ")));
		byte[] bytes = (body == null ? "refused" : body).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(body == null ? 403 : 200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String play(Player p, Map<String, String> query) {
		String type = query.getOrDefault("typ", "");
		int level = Integer.parseInt(query.getOrDefault("val", "0"));
		switch (type) {
		case "play":
			p.visits++;
			p.maxLevel = level;
			p.rating = Integer.parseInt(query.getOrDefault("val1", "0"));
			p.money = Integer.parseInt(query.getOrDefault("val2", "0"));
			p.language = Integer.parseInt(query.getOrDefault("lang", "0"));
			return "Hello, " + p.nick + "! Visit " + p.visits + ": level " + p.maxLevel + ", rating "
					+ p.rating + ", $" + p.money + ".";
		case "levelin":
			p.records.add("levelin " + level);
			return "level " + level + " started";
		case "levelout":
			p.rating = Integer.parseInt(query.getOrDefault("val1", "0"));
			p.money = Integer.parseInt(query.getOrDefault("val2", "0"));
			p.records.add("levelout " + level + " " + p.rating + " " + p.money);
			return "level " + level + " finished";
		default:
			return null;
		}
	}
}
