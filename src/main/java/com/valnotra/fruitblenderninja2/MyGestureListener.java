/*
 * Gesture handler that only tracks panning: it records the latest pan position and the total drag
 * since the pan began, and resets that total when the pan stops. Every callback returns false, so
 * no gesture is marked as handled.
 */
package com.valnotra.fruitblenderninja2;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

public class MyGestureListener implements GestureDetector.GestureListener
    {
        public float panx, pany;
       
        /**
         * Running totals of the pan deltas, so other code can read how far the finger has moved
         * since the pan started.
         */
        public float   pandeltax, pandeltay;
 
        @Override
        public boolean touchDown(float x, float y, int pointer, int button) {
                return false;
        }
 
        @Override
        public boolean tap(float x, float y, int count, int button) {
                return false;
        }
 
        @Override
        public boolean longPress(float x, float y) {
                return false;
        }
 
        @Override
        public boolean fling(float velocityX, float velocityY, int button) {
                return false;
        }
 
        @Override
        public boolean pan(float x, float y, float deltaX, float deltaY) {
                panx = x;
                pany = y;
               
                // Adds to the totals rather than replacing them, because each pan event reports
                // only the movement since the previous event.
                pandeltax += deltaX;
                pandeltay += deltaY;
               
                return false;
        }
       
        @Override
        public boolean panStop(float x, float y, int pointer, int button) {
                // Clearing here makes the next pan start counting from zero.
                pandeltax = 0;
                pandeltay = 0;
                return false;
        }
 
        @Override
        public boolean zoom(float originalDistance, float currentDistance) {
                return false;
        }
 
        @Override
        public boolean pinch(Vector2 initialFirstPointer, Vector2 initialSecondPointer, Vector2 firstPointer,
                        Vector2 secondPointer) {
                return false;
        }
 
        @Override
        public void pinchStop() {
        }
}
