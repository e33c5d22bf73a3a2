/*
 * Handles touch hit-testing, drawing and lookup for menu buttons, taking either an array or an
 * ArrayList of Button. Each button belongs to one page number, and only buttons whose page matches
 * the caller's current page react or draw. The change methods and getButton find a button by id
 * and stop at the first match. An id that is not found is silently ignored, and getButton returns
 * null for it.
 */
package com.valnotra.fruitblenderninja2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

public class ButtonProcessor {
	/**
	 * Touches exactly on a button's edge miss, because the comparisons are strict. Every visible
	 * button on the page that contains the point fires, so overlapping buttons all get the click.
	 */
	public void buttonProcess(Button[] buttons, int localPageNumber, Vector3 touch) {
		for (Button button : buttons) {
			if (((touch.y) >button.y && touch.y < (button.y + button.h)) &&                               
		            (touch.x > button.x && touch.x < (button.x+button.w)) && localPageNumber == button.localPageNumber)
		        {
				if (button.visible) button.listener.onButtonClick();

		        }
		}
	}
	
	public void buttonProcess(ArrayList<Button> buttons, int localPageNumber, Vector3 touch) {
		for (Button button : buttons) {
			if (((touch.y) >button.y && touch.y < (button.y + button.h)) &&                               
		            (touch.x > button.x && touch.x < (button.x+button.w)) && localPageNumber == button.localPageNumber)
		        {
				if (button.visible) button.listener.onButtonClick();

		        }
		}
	}
	
	/**
	 * The picture comes from whichever of image or animation was set last. The animation frame is
	 * chosen by stateTime.
	 */
	public void buttonDraw(Button[] buttons, int localPageNumber, SpriteBatch batch, float stateTime) {
		for (Button button : buttons) {
    		if (localPageNumber == button.localPageNumber && button.visible) {
	    		if (button.lastChanged == Button.pictureType.IMAGE) {
	    			batch.draw(button.img, button.x, button.y);
	    		} else {
	    			batch.draw((TextureRegion) button.animation.getKeyFrame(stateTime), button.x, button.y);
	    		}
    			// Text is placed textLeft in from the left edge and textTop down from the top
    			// edge, y+h. A 100-high button at y=20 with textTop 10 puts the text at y=110.
    			if (button.font != null && button.text.length()>0) button.font.draw(batch, button.text, button.x+button.textLeft, button.y+button.h-button.textTop);
        		}
    	} 
	}
	
	public void buttonDraw(ArrayList<Button> buttons, int localPageNumber, SpriteBatch batch, float stateTime) {
		for (Button button : buttons) {
    		if (localPageNumber == button.localPageNumber && button.visible) {
	    		if (button.lastChanged == Button.pictureType.IMAGE) {
	    			batch.draw(button.img, button.x, button.y);
	    		} else {
	    			batch.draw((TextureRegion) button.animation.getKeyFrame(stateTime), button.x, button.y);
	    		}
    			if (button.font != null && button.text.length()>0) button.font.draw(batch, button.text, button.x+button.textLeft, button.y+button.h-button.textTop);
        		}
    	} 
	}
	
	/**
	 * Setting the image also switches drawing back to image mode.
	 */
	public void changeImage(ArrayList<Button> buttons, int id, Texture newImg) {
		for (Button button : buttons) {
    		if (button.id == id) {
    			button.img = newImg;
    			button.lastChanged = Button.pictureType.IMAGE;
    			break;
		}
		}
	}
	
	public void changeAnimation(ArrayList<Button> buttons, int id, Animation newAnimation) {
		for (Button button : buttons) {
			if (button.id == id) {
    			button.animation = newAnimation;
    			button.lastChanged = Button.pictureType.ANIMATION;
    			break;
		}
		}
	}
	
	/**
	 * Text is replaced even when a font is missing, but buttonDraw shows it only when font is
	 * non-null and the text is not empty.
	 */
	public void changeText(ArrayList<Button> buttons, int id, String text) {
		for (Button button : buttons) {
    		if (button.id == id) {
    			button.text = text;
	    			break;
    		}
		}
	}

	public void changeVisibility(ArrayList<Button> buttons, int id, boolean val) {
		for (Button button : buttons) {
    		if (button.id == id) {
    			button.visible = val;
	    			break;
    		}
		}
	}
	
	public Button getButton(ArrayList<Button> buttons, int id) {
		for (Button button : buttons) {
    		if (button.id == id) {
	    			return button;
	    		}
		}
		return null;
	}


}
