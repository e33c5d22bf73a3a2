/*
 * Callback that MessageBoxProcessor fires when a touch lands inside a message-box button.
 */
package com.valnotra.fruitblenderninja2;

public interface MyControlListener {
	void onButtonClick();
}
