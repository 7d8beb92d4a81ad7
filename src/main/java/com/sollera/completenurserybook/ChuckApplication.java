package com.sollera.completenurserybook;

import android.app.Application;

/**
 * Holds the game in play, so a topic screen can hand it to the quiz screens.
 */
public class ChuckApplication extends Application {

	private GamePlay currentGame;

	public void setCurrentGame(GamePlay currentGame) {
		this.currentGame = currentGame;
	}

	public GamePlay getCurrentGame() {
		return currentGame;
	}
}
