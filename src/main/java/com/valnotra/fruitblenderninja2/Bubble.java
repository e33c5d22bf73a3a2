/*
 * Plain mutable record of one bubble's world position, i and j, trajectory, state, value and
 * timestamps.
 */
package com.valnotra.fruitblenderninja2;

public class Bubble {
    public int worldX, worldY, i, j, trajectory;
    public int state;
    public boolean bold;
    public int value;
    public double timeStamp, boldTimeStamp;
}
