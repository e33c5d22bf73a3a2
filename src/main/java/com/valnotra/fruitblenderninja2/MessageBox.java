/*
 * Holds the state of one dialog panel: its position, background texture, font, title and message
 * text, and one or two Buttons placed along its bottom edge. MessageBoxProcessor reads the show
 * and showAnimation flags and the offset fields while it draws and hit-tests the panel, and it
 * writes them when showing one. Width and height are read from the background texture, so that
 * texture must be loaded before either constructor runs.
 */
package com.valnotra.fruitblenderninja2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

public class MessageBox{
	public boolean showAnimation;
	
	/**
	 * Horizontal draw offset: an animated show sets it to -100, and the list version of Draw moves
	 * it back toward 0 by 2 each frame.
	 */
	int animationDeltaX = 0;
	int animationDeltaY = 0;
	
    public ArrayList<Button> messageButtons = new ArrayList<Button>();
	public boolean show = false;
	int id;
	int localPageNumber;
	int x;
	int y;
	int w;
	int h;
	Texture img;
	BitmapFont font;
	int textLeft;
	int textTop;
	int vibrationDelay;
	String title;
	String message;
	
	
	public MessageBox(int id, int localPageNumber, int x, int y, Texture img, Texture buttonBackground, String message, String title,
			 MyControlListener listenerRightButton, int vibrationDelay, BitmapFont font, int textLeft, int textTop) {
		this.id = id;
		this.localPageNumber = localPageNumber;
		this.x = x;
		this.y = y;
		this.w = img.getWidth();
		this.h = img.getHeight();
		this.img = img;
		this.font = font;
		this.textLeft = textLeft;
		this.textTop = textTop;
		this.vibrationDelay = vibrationDelay;
		
		this.title = title;
		this.message = message;

		// Centres the single button on the bottom edge: a 400-wide box at x=100 with a 120-wide
		// button puts the button at 100 + 200 - 60 = 240.
		Button button = new Button(0, localPageNumber, this.x + this.w/2 - buttonBackground.getWidth()/2, this.y, buttonBackground, true);
		
		button.listener  = listenerRightButton;
		messageButtons.add(button);
		
	}
	
	public MessageBox(int id, int localPageNumber, int x, int y, Texture img,
						   Texture buttonBackgroundRight, Texture buttonBackgroundLeft, String message, String title,
						   MyControlListener listenerLeftButton, MyControlListener listenerRightButton, int vibrationDelay, BitmapFont font, int textLeft, int textTop) {
		this.id = id;
		this.localPageNumber = localPageNumber;
        this.x = x;
		this.y = y;
		this.w = img.getWidth();
		this.h = img.getHeight();
		this.img = img;
		this.font = font;
		this.textLeft = textLeft;
		this.textTop = textTop;
		this.vibrationDelay = vibrationDelay;
		
		this.title = title;
		this.message = message;

		// The left button (id 0) sits flush with the box's left edge, and the right button (id 1)
		// ends at the right edge, at x + w - its own width.
		Button button = new Button(0, localPageNumber, this.x, this.y, buttonBackgroundLeft, true);
		button.listener  = listenerLeftButton;
		messageButtons.add(button);
		button = new Button(1, localPageNumber, this.x + this.w - buttonBackgroundRight.getWidth(), this.y, buttonBackgroundRight, true);
		button.listener  = listenerRightButton;
		messageButtons.add(button);
	}
	
	/**
	 * Frees the font, the box texture and every button's resources, so any font or texture shared
	 * with other objects becomes unusable for them too.
	 */
	public void Dispose() {
		this.font.dispose();
		this.img.dispose();
		
		for(Button butt : messageButtons)
			butt.Dispose();
	}
}
