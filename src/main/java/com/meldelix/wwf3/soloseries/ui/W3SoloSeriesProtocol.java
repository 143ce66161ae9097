/*
 * Connects solo-series game events to native code. A game-id notification is passed to native
 * through Words2Callbacks.runSetOfCallbacks. Automation loads a game's data string on a new
 * background thread after the application finishes initializing, then hands that string to native.
 * A private lock makes automation runs take turns instead of overlapping.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.Words2GameData;
import com.meldelix.words2.jni.Words2Callbacks;

import javax.inject.Inject;

public class W3SoloSeriesProtocol {
	private final Object automationLock = new Object();
	private Words2Application application;
	private ExceptionLogger exceptionLogger;

	@Inject
	public W3SoloSeriesProtocol(Words2Application application, ExceptionLogger exceptionLogger) {
		this.application = application;
		this.exceptionLogger = exceptionLogger;
	}

	public static native void nativeOnGameIdWrittenToGoalMetaData(long gameId);

	private static void notifyGameIdWrittenToGoalMetaData(long gameId) {
		nativeOnGameIdWrittenToGoalMetaData(gameId);
	}

	public void onGameIdWrittenToGoalMetaData(long gameId) {
		Words2Callbacks.runSetOfCallbacks(() -> {
			notifyGameIdWrittenToGoalMetaData(gameId);
		});
	}

	public static native void nativeAutomateClientSoloSeriesGame(String gameDataString);

	public void automateClientSoloSeriesGame(long gameId) {
		(new Thread(() -> {
			this.runAutomateClientSoloSeriesGame(gameId);
		})).start();
	}

	private void runAutomateClientSoloSeriesGame(long gameId) {
		// A private lock object, rather than this, keeps outside code that synchronizes on the
		// instance from blocking automation.
		synchronized(this.automationLock) {
			Thread.currentThread().setName("W3SoloSeriesProtocol_automateClientSoloSeriesGame");
			this.application.waitForCocosInit();

			try {
				Words2GameData gameData = Words2GameData.getGameDataForGame(this.application.getGameDataFactory(), gameId);
				nativeAutomateClientSoloSeriesGame(gameData.getGameDataString());
			} catch (Exception e) {
				// Failures are logged and not rethrown, so the worker thread ends quietly.
				this.exceptionLogger.caughtException(e);
			}

		}
	}
}
