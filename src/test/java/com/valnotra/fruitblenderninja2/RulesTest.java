/*
 * Tests the game's rules directly on a standalone Logic board: walking and turning rings, marking
 * and clearing triples, counting only target fruits, tools, fireball slots, hit tests for buttons
 * and message boxes, and translations. The launched host only supplies textures, settings and
 * languages. Sounds are proxies that record each play call in played, so the tests can assert
 * which sounds were played and in what order.
 */
package com.valnotra.fruitblenderninja2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector3;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class RulesTest extends HostedTest {
	/**
	 * JUnit makes a new instance for each test, so every test starts with a fresh board and an
	 * empty played list.
	 */
	Logic logic = new Logic();
	Levels levels;
	List<String> played = new ArrayList<String>();

	@Before
	public void board() {
		// Runs after HostedTest.launch, so host.game and its languages exist already.
		levels = new Levels(host.game.myLanguages);
		logic.initMatrix(logic.matrixB);
		logic.fireballs.init();
	}

	Sound sound(String name) {
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class}, (p, m, a) -> {
			if (m.getName().equals("play"))
				played.add(name);
			// play returns a long, which its caller may unbox, so long-returning methods get 0L;
			// all other methods get null.
			return m.getReturnType() == long.class ? 0L : null;
		});
	}

	static int ringOf(int i, int j) {
		// Gives the distance to the nearest edge: (2, 6) gives min(2, 6, 5, 1) = 1.
		return Math.min(Math.min(i, j), Math.min(7 - i, 7 - j));
	}

	@Test
	public void ringWalkPicksAndUnpacksTheSameCells() {
		for (int k = 0; k < 4; k++) {
			int[] values = new int[4 * (7 - 2 * k)];
			for (int i = 0; i < values.length; i++)
				values[i] = i + 1;
			// Writing 1..n into ring k and reading the ring back must return the values in the
			// same order.
			logic.pickIntCircleInMatrix(values, logic.matrixB, k, 8 - 2 * k, 0, k);
			Bubble[] circle = new Bubble[values.length];
			logic.initCircleByColor(circle, 0);
			logic.unpackCircleFromMatrix(circle, logic.matrixB, k, 8 - 2 * k);
			for (int i = 0; i < values.length; i++)
				assertEquals(i + 1, circle[i].value);
		}
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 8; j++) {
				// The walk must leave every cell on its own ring and resting on its cell, 45 px
				// apart.
				assertEquals(ringOf(i, j), logic.matrixB[i][j].trajectory);
				assertEquals(i * 45, logic.matrixB[i][j].worldX);
				assertEquals(j * 45, logic.matrixB[i][j].worldY);
			}
	}

	void turn(int ring, Logic.LeftRight direction, int steps) {
		for (int n = 0; n < steps; n++)
			logic.rotate(logic.matrixB, ring, direction, 1);
	}

	void assertAt(int fromI, int fromJ, int toI, int toJ) {
		// Checks where the bubble still stored at [fromI][fromJ] now is on screen: turning moves
		// world positions, and the matrix is only rebuilt by updateMatrix.
		assertEquals(toI * 45, logic.matrixB[fromI][fromJ].worldX);
		assertEquals(toJ * 45, logic.matrixB[fromI][fromJ].worldY);
	}

	@Test
	public void ringsTurnBothWaysAndAutoKeepsTheLastWay() {
		levels.init_Level_12(logic, 0);
		// 45 single steps move ring 1 by exactly one cell, since cells are 45 px apart. (2, 1)
		// goes to (3, 1), while rings 0 and 2 stay where they were.
		turn(1, Logic.LeftRight.Right, 45);
		assertAt(2, 1, 3, 1);
		assertAt(6, 1, 6, 2);
		assertAt(6, 6, 5, 6);
		assertAt(1, 6, 1, 5);
		assertAt(0, 0, 0, 0);
		assertAt(2, 2, 2, 2);

		turn(1, Logic.LeftRight.Left, 1);
		// Auto goes on in the last direction, Left. One plus 89 steps make 90, two cells left from
		// the shifted position, so (2, 1) ends at (1, 1), one cell left of where it began.
		turn(1, Logic.LeftRight.Auto, 89);
		assertAt(2, 1, 1, 1);
		assertAt(1, 6, 2, 6);

		Bubble moved = logic.matrixB[1][6];
		// updateMatrix moves each bubble object to the cell that matches its world position and
		// keeps its trajectory.
		logic.updateMatrix(logic.matrixB);
		assertSame(moved, logic.matrixB[2][6]);
		assertEquals(1, logic.matrixB[2][6].trajectory);
	}

	@Test
	public void triplesAreMarkedOnOneTickAndClearedOnTheNext() {
		GameSettings settings = host.settings();
		Sound splash = sound("splash");
		// Puts a row of three 3s in row 2 and a column of three 5s in column 7; the two triples do
		// not touch.
		for (int j = 3; j <= 5; j++)
			logic.matrixB[2][j].value = 3;
		for (int i = 1; i <= 3; i++)
			logic.matrixB[i][7].value = 5;
		// The first call only marks the triples: state 1, values kept and no sound.
		logic.testMatrix(logic.matrixB, 10, splash, levels, settings);
		assertEquals(1, logic.matrixB[2][4].state);
		assertEquals(1, logic.matrixB[3][7].state);
		assertEquals(3, logic.matrixB[2][4].value);
		assertTrue(played.isEmpty());

		// The next call clears both triples. It fills fireball slots 0 and 1, horizontal then
		// vertical, and plays splash once for each.
		logic.testMatrix(logic.matrixB, 11, splash, levels, settings);
		assertEquals(0, logic.matrixB[2][3].value + logic.matrixB[2][4].value + logic.matrixB[2][5].value);
		assertEquals(0, logic.matrixB[1][7].value + logic.matrixB[2][7].value + logic.matrixB[3][7].value);
		Ball horizontal = logic.fireballs.array[0], vertical = logic.fireballs.array[1];
		assertEquals(75, vertical.fireballValue);
		assertEquals(150, vertical.fireballStartX);
		assertEquals(350, vertical.fireballStartY);
		assertEquals("125", horizontal.fireballText);
		assertEquals(550, horizontal.fireballStartY);
		assertEquals(FireBall.BallType.up, horizontal.fireballType);
		assertEquals(2, played.size());
	}

	@Test
	public void onlyTargetFruitsCountAndNothingCountsWhileScrolling() {
		GameSettings settings = host.settings();
		Sound splash = sound("splash");
		// Level 5 is set up at 20. A call at 21 must mark nothing, while one at 22 marks the 10s
		// and never the 4s.
		levels.init_Level_5(logic, 20);
		for (int j = 0; j <= 2; j++) {
			logic.matrixB[0][j].value = 4;
			logic.matrixB[7][j].value = 10;
		}
		logic.testMatrix(logic.matrixB, 21, splash, levels, settings);
		assertEquals(0, logic.matrixB[7][0].state);
		logic.testMatrix(logic.matrixB, 22, splash, levels, settings);
		assertEquals(1, logic.matrixB[7][0].state);
		assertEquals(0, logic.matrixB[0][0].state);
	}

	@Test
	public void toolsTurnOnlyTheirOwnFruit() {
		Texture cell = (Texture) Host.getField(host.game, "bubble2");
		Sound select = sound("select"), press = sound("press"), fail = sound("fail");
		// Touch point at the centre of cell (2, 3): 35+2*51+25 across and 190+3*51+25 down.
		Vector3 touch = new Vector3(35 + 2 * 51 + 25, 190 + 3 * 51 + 25, 0);
		Bubble b = logic.matrixB[2][3];
		levels.usingTools = true;
		// Each row is a start value, the tool that acts on it and the value it becomes.
		int[][] pairs = {{1, 4, 16}, {4, 1, 10}, {6, 2, 11}, {7, 3, 13}};
		String[] sounds = {"press", "select", "select", "press"};
		for (int p = 0; p < pairs.length; p++) {
			b.value = pairs[p][0];
			// tool%4+1 is always a different tool (4 gives 1), which must play fail and keep the
			// value.
			levels.currentTool = pairs[p][1] % 4 + 1;
			logic.changeMatrixObjectByTouch(logic.matrixB, touch, cell, levels, select, press, fail);
			assertEquals(pairs[p][0], b.value);
			assertEquals("fail", played.remove(0));
			levels.currentTool = pairs[p][1];
			logic.changeMatrixObjectByTouch(logic.matrixB, touch, cell, levels, select, press, fail);
			assertEquals(pairs[p][2], b.value);
			assertEquals(sounds[p], played.remove(0));
		}
		// currentTool is still 3 from the last pair. A value of 2 is not changed; it is only made
		// bold, with no sound.
		b.value = 2;
		b.bold = false;
		logic.changeMatrixObjectByTouch(logic.matrixB, touch, cell, levels, select, press, fail);
		assertTrue(b.bold);
		assertTrue(played.isEmpty());

		b.value = 4;
		levels.currentTool = 1;
		// With tools off, the knife must leave the 4 unchanged.
		levels.usingTools = false;
		logic.changeMatrixObjectByTouch(logic.matrixB, touch, cell, levels, select, press, fail);
		assertEquals(4, b.value);
	}

	Ball ball(int x, FireBall.BallType type) {
		Ball b = new Ball();
		b.fireballStartX = x;
		b.fireballStartY = 300;
		b.fireballType = type;
		return b;
	}

	@Test
	public void fireBallsTakeTheFirstFreeSlot() {
		FireBall balls = logic.fireballs;
		assertFalse(balls.successBallExist());
		for (int x = 0; x < 5; x++)
			balls.addBall(ball(x * 10, FireBall.BallType.up));
		Ball extra = ball(99, FireBall.BallType.success);
		balls.addBall(extra);
		assertFalse(balls.ballExist(extra));
		assertFalse(balls.successBallExist());
		// A start x of -1 frees slot 2, and the next ball goes into the first free slot.
		balls.array[2].fireballStartX = -1;
		balls.addBall(extra);
		assertSame(extra, balls.array[2]);
		// A ball built with the same start position but another type still counts as present.
		assertTrue(balls.ballExist(ball(99, FireBall.BallType.no)));
		assertTrue(balls.successBallExist());
	}

	int clicks;

	Button counted(int page, int x, boolean visible) {
		Button b = new Button(0, page, x, 100, (Texture) Host.getField(host.game, "okbutton"), visible);
		b.listener = () -> clicks++;
		return b;
	}

	@Test
	public void buttonsAnswerTouchesInsideTheirOwnPage() {
		ButtonProcessor processor = new ButtonProcessor();
		ArrayList<Button> buttons = new ArrayList<Button>();
		buttons.add(counted(2, 100, true));
		buttons.add(counted(2, 150, true));
		buttons.add(counted(2, 100, false));
		buttons.add(counted(3, 100, true));
		// At (120, 130) only the first button answers. The hidden button and the page-3 button
		// both cover that point but must not count.
		processor.buttonProcess(buttons, 2, new Vector3(120, 130, 0));
		assertEquals(1, clicks);
		// (170, 130) lies over both visible page-2 buttons, so each adds a click.
		processor.buttonProcess(buttons, 2, new Vector3(170, 130, 0));
		assertEquals(3, clicks);
		// x = 100, on the left edge, and y = 160 are both expected to miss.
		processor.buttonProcess(buttons, 2, new Vector3(100, 130, 0));
		processor.buttonProcess(buttons, 2, new Vector3(120, 160, 0));
		assertEquals(3, clicks);
	}

	@Test
	public void messageBoxesAnswerOnlyWhenShownOnTheirPage() {
		MessageBoxProcessor processor = new MessageBoxProcessor();
		Texture panel = (Texture) Host.getField(host.game, "messageBox"), ok = (Texture) Host.getField(host.game, "okbutton");
		ArrayList<MessageBox> boxes = new ArrayList<MessageBox>();
		for (int id = 0; id < 2; id++)
			boxes.add(new MessageBox(id, 2, 85, 300, panel, ok, "text", "title", () -> clicks++, 100, null, 0, 0));
		Vector3 onOk = new Vector3(240, 330, 0);
		// No box is shown yet, so a touch on OK returns false.
		assertFalse(processor.buttonProcess(boxes, 2, onOk));
		processor.show(boxes, 1, true);
		assertFalse(processor.buttonProcess(boxes, 3, onOk));
		assertFalse(processor.buttonProcess(boxes, 2, new Vector3(190, 330, 0)));
		processor.show(boxes, 0, true);
		// Box 0 is expected to answer and return true. Only one click is counted, although box 1
		// is shown too.
		assertTrue(processor.buttonProcess(boxes, 2, onOk));
		assertEquals(1, clicks);
		// A null title keeps the old title and changes only the message.
		processor.changeMessage(boxes, 1, null, "new");
		assertEquals("title", boxes.get(1).title);
		assertEquals("new", boxes.get(1).message);
	}

	@Test
	public void translationsFollowTheLanguage() {
		GameSettings settings = host.settings();
		Languages languages = host.game.myLanguages;
		settings.language = 1;
		assertEquals("How it works?", languages.getTranslate("level1name"));
		int level = 1;
		assertEquals("How it works?", languages.getTranslate("level" + level + "name"));
		// An unknown key or a null key gives an empty string, and so does language 0.
		assertEquals("", languages.getTranslate("nosuchkey"));
		assertEquals("", languages.getTranslate(null));
		settings.language = 2;
		assertEquals(languages.Russian[1].translate, languages.getTranslate("level1name"));
		assertEquals(languages.Russian[1].translate, languages.getTranslate("level" + level + "name"));
		assertFalse(languages.getTranslate("level1name").equals("How it works?"));
		settings.language = 0;
		assertEquals("", languages.getTranslate("level1name"));
	}
}
