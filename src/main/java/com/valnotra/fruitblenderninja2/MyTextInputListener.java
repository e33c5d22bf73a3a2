/*
 * Handles the result of a platform text-input dialog. The entered text goes into a container and
 * onto a button's label, and in update mode it also builds a request URL from three name
 * containers and passes it to the request handler. In update mode, setNames, setGameSettings and
 * setRequestHandler must be called before input, or those fields are still null when read.
 */
package com.valnotra.fruitblenderninja2;

import com.badlogic.gdx.Input;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MyTextInputListener implements Input.TextInputListener {
	private String inputText;
	/**
	 * Set through setUpdateMode; when true, input also sends the profile request.
	 */
	boolean upd = false;

	private MyTextInputContainer localTextInputContainer;
	private Button localButton;

	MyTextInputContainer userName;
	MyTextInputContainer userMail;
	MyTextInputContainer nickName;

	public MyTextInputListener(MyTextInputContainer textInputContainer, Button button) {
		this.localTextInputContainer = textInputContainer;
		this.localButton = button;
	}

	public void setUpdateMode(boolean val) {
		this.upd = val;
	}

	public void setNames(MyTextInputContainer uN, MyTextInputContainer uM, MyTextInputContainer nN) {
		this.userName = uN;
		this.userMail = uM;
		this.nickName = nN;
	}

	GameSettings myGameSettings;

	public void setGameSettings(GameSettings gameSettings) {
		this.myGameSettings = gameSettings;
	}

	IActivityRequestHandler myRequestHandler;

	public void setRequestHandler(IActivityRequestHandler requestHandler) {
		myRequestHandler = requestHandler;
	}

	@Override
	public void input(String text) {
		// The container is written first so the button label shows exactly the stored text.
		localTextInputContainer.setText(text);
		localButton.changeText(localTextInputContainer.getText());

		// A request is sent only in update mode, only when cid contains "cid", and only while the
		// handler's status is 0; otherwise only the local text is updated.
		if (this.upd && this.myGameSettings.cid.contains("cid")) {
			if (myRequestHandler.getStatus() == 0) {
				String url = "http://game-server.example/id/upd.php?cid="
						+ myGameSettings.cid + "&name=" + encode(this.userName.getText())
						+ "&nic=" + encode(this.nickName.getText()) + "&pass="
						+ encode(this.userMail.getText()) + "&oldpass="
						+ encode(this.userMail.getText());
				myRequestHandler.callAndroidFunction(1, url, 4);
			}
		}

	}

	// User-entered text goes into a query string, so it is URL-encoded; the profile's upd.php call
	// uses it too
	static String encode(String value) {
		// A null value becomes the literal text "null" in the query rather than raising an
		// exception.
		if (value == null)
			return "null";
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// If UTF-8 is not available, the raw value is used unencoded.
			return value;
		}
	}

	@Override
	public void canceled() {
	}

}
