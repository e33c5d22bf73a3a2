// Stand-in for the device that runs the game, under Robolectric (tests and the start only). It plays the
// part of GLSurfaceView's GL thread with a GL10 and a GL20 that draw nothing, sends touches to the game's
// view as MotionEvents, answers the text input dialog and the account permission as a user and the system
// would, and points the game's HTTP requests at the game server stand-in on 127.0.0.1.
package com.valnotra.fruitblenderninja2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

public class Host {
	static final String[] PAGES = {"menu", "game", "levels", "prizeroom", "profile", "settings", "badroom"};

	public final GameServer server;
	public AndroidLauncher activity;
	public fruitblenderninja2 game;
	private AndroidGraphics graphics;
	private long downTime;
	private ShadowActivity.PermissionsRequest answered;
	private final AtomicInteger glIds = new AtomicInteger();

	/**
	 * Every GL10 call gives null, or this version text for any String query; a device answers each
	 * query by its name.
	 */
	private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> method.getReturnType() == String.class ? "OpenGL ES 2.0" : null);

	private final GL20 gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
			(proxy, method, args) -> {
				String name = method.getName();
				// Shaders always compile and programs always link here, and any other status asked
				// for reads 0, where a driver reports real results.
				if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
					int pname = (Integer) args[1];
					((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
				} else if (name.startsWith("glGen") || name.startsWith("glCreate")) {
					if (method.getReturnType() == int.class)
						return glIds.incrementAndGet();
					IntBuffer ids = (IntBuffer) args[1];
					for (int i = 0; i < (Integer) args[0]; i++)
						ids.put(ids.position() + i, glIds.incrementAndGet());
				}
				// All other GL20 calls draw and store nothing and give 0, false, an empty string
				// or null.
				Class<?> type = method.getReturnType();
				if (type == int.class)
					return 0;
				if (type == boolean.class)
					return false;
				if (type == float.class)
					return 0f;
				return type == String.class ? "" : null;
			});

	public Host() throws IOException {
		server = new GameServer();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(server.port()));
	}

	/** Starts AndroidLauncher as the launcher would, then brings up the GL surface, which runs create(). */
	public Host launch() throws Exception {
		// Every sound file then plays as 5000 ms long and prepares at once, whatever it holds.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		setField(GameSettings.class, null, "instance", null);
		activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		graphics = (AndroidGraphics) Gdx.graphics;
		// Runs on the caller's thread with a null EGLConfig, where GLSurfaceView calls its
		// renderer on its own GL thread with the chosen config.
		graphics.onSurfaceCreated(gl10, null);
		graphics.setGL20(gl20);
		graphics.onSurfaceChanged(gl10, 480, 800);
		game = (fruitblenderninja2) Gdx.app.getApplicationListener();
		frame();
		return this;
	}

	public void close() {
		server.stop();
	}

	/** One frame: the main thread's pending work, then the renderer's onDrawFrame, which runs render(). */
	public void frame() {
		shadowOf(Looper.getMainLooper()).idle();
		// Draws on this thread after the main looper idles, so main-thread work never runs during
		// a frame as it can on a device.
		graphics.onDrawFrame(gl10);
	}

	/** Runs frames for this many seconds of real time, which is the game's time. */
	public void play(double seconds) throws InterruptedException {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (System.nanoTime() < end) {
			Thread.sleep(15);
			frame();
		}
	}

	/** Runs frames until the condition holds; fails after ten seconds. */
	public void until(BooleanSupplier condition) throws InterruptedException {
		long end = System.nanoTime() + 10_000_000_000L;
		while (!condition.getAsBoolean()) {
			if (System.nanoTime() > end)
				throw new AssertionError("the game did not get there:\n" + describe());
			Thread.sleep(10);
			frame();
		}
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN)
			downTime = now;
		MotionEvent event = MotionEvent.obtain(downTime, now, action, x, 800 - y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	/** A tap at world coordinates (x right, y up from the bottom of the 480x800 screen). */
	public void tap(float x, float y) {
		press(x, y);
		release(x, y);
	}

	/** A finger put down; the game sees it on the frame this runs. */
	public void press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void release(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** A finger drawn from one point to another in steps of 6, then lifted; frames run until rings settle. */
	public void swipe(float x1, float y1, float x2, float y2) {
		int steps = (int) Math.max(1, Math.hypot(x2 - x1, y2 - y1) / 6);
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= steps; i++)
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		touch(MotionEvent.ACTION_UP, x2, y2);
		for (int i = 0; i < 60; i++)
			frame();
	}

	/** Answers the open text input dialog: the text with OK, or null to cancel it. */
	public void answerTextInput(String text) {
		frame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null || !dialog.isShowing())
			throw new IllegalStateException("no text input is open");
		if (text != null) {
			((EditText) shadowOf(dialog).getView()).setText(text);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		} else {
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		}
		frame();
		frame();
	}

	/** Puts an account of this name on the device. */
	public void addAccount(String name) {
		shadowOf(AccountManager.get(activity)).addAccount(new Account(name, "com.google"));
	}

	/** Grants GET_ACCOUNTS, and answers a pending request for it once, as the system would. */
	public void answerPermission(boolean granted) {
		if (granted)
			shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		if (request != null && request != answered) {
			answered = request;
			// The system asks the user; here one result, the same for every permission in the
			// request, goes straight to the activity.
			int[] results = new int[request.requestedPermissions.length];
			Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
			activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
		}
		frame();
	}

	public String screen() {
		return getField(game, "myGameState").toString();
	}

	public GameSettings settings() {
		return game.myGameSettings;
	}

	public MessageBox box(int id) {
		return game.boxes.get(id);
	}

	@SuppressWarnings("unchecked")
	public Button button(int id) {
		for (Button b : (ArrayList<Button>) getField(game, "menuButtons"))
			if (b.id == id)
				return b;
		return null;
	}

	/** What the screen shows: the page, its visible buttons and message boxes, and on the game page the board. */
	@SuppressWarnings("unchecked")
	public String describe() {
		GameSettings s = settings();
		String screen = screen();
		int page = Arrays.asList(PAGES).indexOf(screen);
		StringBuilder out = new StringBuilder("screen: " + screen + "  language: " + s.language + "  maxLevel: "
				+ s.maxLevel + "  money: " + s.money + "  music: " + s.music + "  vibration: " + s.vibration + "  cid: "
				+ s.cid + "\n");
		for (Button b : (ArrayList<Button>) getField(game, "menuButtons"))
			if (b.localPageNumber == page && b.visible)
				out.append(String.format("  button %d at %d,%d size %dx%d %s%s%n", b.id, b.x, b.y, b.w, b.h, picture(b),
						b.text == null || b.text.isEmpty() ? "" : " \"" + b.text + "\""));
		for (MessageBox m : game.boxes)
			if (m.localPageNumber == page && m.show) {
				out.append(String.format("  box %d \"%s\": %s%n", m.id, m.title, m.message));
				for (Button b : m.messageButtons)
					out.append(String.format("    box button at %d,%d size %dx%d%n", b.x, b.y, b.w, b.h));
			}
		AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
		if (input != null && input.isShowing())
			out.append("  text input \"" + shadowOf(input).getTitle() + "\" is open\n");
		if (screen.equals("game")) {
			Levels l = game.gameLevels;
			out.append("  level " + (l.currentGameLevel.ordinal() + 1) + "  time: " + l.currentLevelTime + "  score: "
					+ s.levelScore + (l.usingTools ? "  tool: " + l.currentTool : "") + "\n");
			Bubble[][] board = game.gameLogic.matrixB;
			for (int j = 7; j >= 0; j--) {
				out.append(String.format("  y %3d:", 210 + j * 52));
				for (int i = 0; i < 8; i++)
					out.append(String.format("%4d", board[i][j].value));
				out.append("\n");
			}
			out.append("  x:    ");
			for (int i = 0; i < 8; i++)
				out.append(String.format("%4d", 55 + i * 52));
			out.append("\n");
		}
		return out.toString();
	}

	/** The file of the picture a button shows now. */
	public static String picture(Button b) {
		Texture texture = b.lastChanged == Button.pictureType.IMAGE ? b.img
				: ((TextureRegion) b.animation.getKeyFrame(0)).getTexture();
		return ((FileTextureData) texture.getTextureData()).getFileHandle().name();
	}

	static Object getField(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	static void setField(Class<?> type, Object owner, String name, Object value) {
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			f.set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
