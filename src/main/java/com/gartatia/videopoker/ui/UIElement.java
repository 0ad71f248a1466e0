/*
 * Abstract base keeping the owning Activity for subclasses that implement update() and
 * initActions().
 */
package com.gartatia.videopoker.ui;

import android.app.Activity;

public abstract class UIElement {
	protected Activity activity;

	public UIElement(Activity activity) {
		this.activity = activity;
	}

	public abstract void update();
	public abstract void initActions();
}
