/*
 * Plain mutable record of one fireball's screen and world positions, type, visibility, value and
 * text.
 */
package com.valnotra.fruitblenderninja2;

public class Ball {
    public int fireballX, fireballY, fireballStartX, fireballStartY, fireballWorldX, fireballWorldY;
    public FireBall.BallType fireballType;
    public boolean fireballVisible;
    public int fireballValue;
    public String fireballText;
}
