/*
 * Keeps up to five fireball Ball slots. A slot counts as free while its fireballStartX is -1, and
 * a ball is identified by its start coordinates. The constructor leaves the slots null, so init
 * must run before addBall or any check.
 */
package com.valnotra.fruitblenderninja2;

public class FireBall {
	public enum BallType {no, left, right, up, down, success};
	public Ball[] array;

	public FireBall() {
		array = new Ball[5]; 
	}
	
	Ball clearBall = new Ball();

	public void init() {
		clearBall.fireballValue = 0;
		clearBall.fireballText = "";
		clearBall.fireballStartX = -1;
		clearBall.fireballStartY = -1;
		clearBall.fireballVisible = false;
		clearBall.fireballWorldX = -1;
		clearBall.fireballWorldY = -1;
		clearBall.fireballX = -1;
		clearBall.fireballY = -1;
		clearBall.fireballType = BallType.no;
		// Every slot is set to the same clearBall instance, not to a copy.
		for (int i=0; i<array.length; i++) {
			array[i] = clearBall;
		}
	}
	
	// Puts the ball into the first free slot; does nothing when all slots are taken
	public void addBall(Ball ball) {
		int j = -1;
		for (int i=0; i<array.length; i++) {
			if (array[i].fireballStartX == -1) {
				j = i;
				break;
			}
		}
		if (j != -1) array[j] = ball;
	}
	
	/**
	 * Compares only fireballStartX and fireballStartY, so a free slot at (-1,-1) matches a ball
	 * with those coordinates.
	 */
	public boolean ballExist(Ball ball) {
		boolean exist = false;
		for (int i=0; i<array.length; i++) {
			if (array[i].fireballStartX == ball.fireballStartX && array[i].fireballStartY == ball.fireballStartY) {
				exist = true;
				break;
			}
		}
		return exist;
	}
	
	public boolean successBallExist() {
		boolean exist = false;
		for (int i=0; i<array.length; i++) {
			if (array[i].fireballType == BallType.success) {
				exist = true;
				break;
			}
		}
		return exist;
	}
}
