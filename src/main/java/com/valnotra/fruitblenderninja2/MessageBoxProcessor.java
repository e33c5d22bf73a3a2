/*
 * Draws, hit-tests and updates groups of MessageBoxes, each method having an array form and a list
 * form. Only boxes whose show flag is set and whose localPageNumber equals the current page are
 * drawn or take touches. The show and changeMessage methods look a box up by id in a list, and the
 * animated show sets the offset that the list Draw then slides back to zero frame by frame.
 */
package com.valnotra.fruitblenderninja2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

public class MessageBoxProcessor {
	/**
	 * The first button containing the touch fires its listener and ends the search, returning true
	 * so the caller knows the touch was used. The bounds are strict, so a touch exactly on an edge
	 * misses, and the test uses the button's resting x without animationDeltaX.
	 */
	public boolean buttonProcess(MessageBox[] messageBoxes, int pageNumber, Vector3 touch) {
		for (MessageBox mb : messageBoxes) {
			if (mb.show)
				for (Button button : mb.messageButtons) {
					if (touch.y > button.y && touch.y < button.y + button.h
							&& touch.x > button.x && touch.x < button.x + button.w
							&& pageNumber == mb.localPageNumber) {
						button.listener.onButtonClick();
						return true;
					}
				}
		}
		return false;
	}
	
	/**
	 * Same hit-test as the array version, run over a list.
	 */
	public boolean buttonProcess(ArrayList<MessageBox> messageBoxes, int pageNumber, Vector3 touch) {
		for (MessageBox mb : messageBoxes) {
			if (mb.show)
				for (Button button : mb.messageButtons) {
					if (touch.y > button.y && touch.y < button.y + button.h
							&& touch.x > button.x && touch.x < button.x + button.w
							&& pageNumber == mb.localPageNumber) {
						button.listener.onButtonClick();
						return true;
					}
				}
		}
		return false;
	}
	
	/**
	 * Draws with no slide offset; the message is drawn only when the box has a font and a
	 * non-empty title.
	 */
	public void Draw(MessageBox[] messageBoxes, int pageNumber, SpriteBatch batch, float stateTime) {
		// Draw visible message boxes of this page
		for (MessageBox mb : messageBoxes) {
				if (pageNumber == mb.localPageNumber && mb.show) {
					// Show MessageBox
					batch.draw(mb.img, mb.x, mb.y);

					// Show Text
					if (mb.font != null && mb.title != null && mb.title.length() > 0) {
						// The title sits 10 px in from the left and 10 px below the top edge. The
						// message starts at textLeft and at the top edge plus textTop, with
						// wrapping enabled and the image width as the target width.
						mb.font.draw(batch, mb.title, mb.x + 10, mb.y
								+ mb.h - 10);
						mb.font.draw(batch, mb.message, mb.x + mb.textLeft, mb.y
								+ mb.h + mb.textTop, mb.img.getWidth(), mb.img.getHeight(), true);
					}
					// Now show the buttons in this Message Box
					for (Button button : mb.messageButtons) {				
						// lastChanged picks the button's static image; otherwise the animation
						// frame for stateTime is drawn.
						if (button.lastChanged == Button.pictureType.IMAGE){
							batch.draw(button.img, button.x, button.y);
						} else {
							batch.draw((TextureRegion) button.animation.getKeyFrame(stateTime),button.x, button.y);
						}
						
						// The label is placed to the right of the button, at x + w + textLeft, and
						// measured from its top edge.
						if (button.font != null && button.text.length() > 0) {
							button.font.draw(batch, button.text, button.x + button.w + button.textLeft, button.y + button.h + button.textTop);
						}
					}
				}
			}
	}

	public void Draw(ArrayList<MessageBox> messageBoxes, int pageNumber, SpriteBatch batch, float stateTime) {
		// Draw visible message boxes of this page
		for (MessageBox mb : messageBoxes) {
				if (pageNumber == mb.localPageNumber && mb.show) {
					
					// Advances the slide by 2 px per drawn frame: from -100 it takes 50 frames to
					// reach 0, and the next frame clears the flag. The slide is tied to frame
					// count, not stateTime, and it pauses while the box is hidden or on another
					// page.
					if(mb.showAnimation){
						if(mb.animationDeltaX < 0)
							mb.animationDeltaX += 2;
						else{
							mb.showAnimation = false;
							mb.animationDeltaX = 0;
						}
					}
					
					// Show MessageBox
					batch.draw(mb.img, mb.x + mb.animationDeltaX, mb.y);

					// Show Text
					if (mb.font != null && mb.title != null && mb.title.length() > 0) {
						mb.font.draw(batch, mb.title, mb.x + 10 + mb.animationDeltaX, mb.y
								+ mb.h - 10);
						mb.font.draw(batch, mb.message, mb.x + mb.textLeft + mb.animationDeltaX, mb.y
								+ mb.h + mb.textTop, mb.img.getWidth(), mb.img.getHeight(), true);
					}
					// Now show the buttons in this Message Box
					for (Button button : mb.messageButtons) {				
						if (button.lastChanged == Button.pictureType.IMAGE){
							batch.draw(button.img, button.x + mb.animationDeltaX, button.y);
						} else {
							batch.draw((TextureRegion) button.animation.getKeyFrame(stateTime),button.x + mb.animationDeltaX, button.y);
						}
						
						if (button.font != null && button.text.length() > 0) {
							button.font.draw(batch, button.text, button.x + button.w + button.textLeft + mb.animationDeltaX, button.y + button.h + button.textTop);
						}
					}
				}
			}
	}
	
	/**
	 * Only the first box with a matching id is changed; later boxes sharing that id are left
	 * alone.
	 */
	public void show(ArrayList<MessageBox> messageBoxes, int id, boolean showMB) {
		for(MessageBox m : messageBoxes)
			if(m.id == id) {
				m.show = showMB;
				break;
			}
	}
	
	public void show(ArrayList<MessageBox> messageBoxes, int id, boolean showMB, boolean animation) {
		for(MessageBox m : messageBoxes)
			if(m.id == id) {
				m.show = showMB;
				m.showAnimation = animation;
				// Places the box 100 px left of its resting spot; when animation is true, the list
				// Draw slides it back from there.
				m.animationDeltaX = -100;
				break;
			}
	}
	
	public void changeMessage(ArrayList<MessageBox> messageBoxes, int id, String title, String message) {
		for(MessageBox m : messageBoxes)
			if(m.id == id) {
				// A null title keeps the current one, but the message is always replaced, even
				// with null.
				m.title = title != null ? title : m.title;
				m.message = message;
				break;
			}
	}

}
