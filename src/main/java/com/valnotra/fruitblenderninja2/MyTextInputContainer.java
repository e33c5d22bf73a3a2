/*
 * Mutable holder for one string, starting empty, that a text-input listener fills and other code
 * reads back.
 */
package com.valnotra.fruitblenderninja2;

public class MyTextInputContainer {
	private String textContainer;

	public MyTextInputContainer() {
		this.textContainer = "";
	}

	public void setText(String textEnter) {
		this.textContainer = textEnter;
	}
	
	public String getText() {
		return textContainer;
	}
}
