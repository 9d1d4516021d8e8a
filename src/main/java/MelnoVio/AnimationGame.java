/*
 * Drives GameCanvas per tick: counts to readyTime, then ends the ready pause and begins the game;
 * during game over counts to gameOverTime and calls gameOver. Both phases share count, and every
 * tick repaints.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationGame extends TimerTask {
	GameCanvas GC;
	int count = 0;
	int readyTime; // ticks until the ready state ends
	int gameOverTime; // ticks until gameOver() is called
	int nextLevel;

	public AnimationGame(GameCanvas GC) {
		this.GC = GC;

		// With gameTimerSpeed 30, 1500 / 30 gives 50 ticks.
		readyTime = 1500 / GC.gameTimerSpeed;

		gameOverTime = 1500 / GC.gameTimerSpeed;

		nextLevel = 2500 / GC.gameTimerSpeed;
	}

	public void run() {

		if (GC.boolReady) {
			count++;	
			if (count == readyTime) {			
				count = 0;
				GC.boolReady = false;
				GC.selectedMenu = 1;
			    GC.beginGame=true; 
			}
		}

		if (GC.boolGameOver) {
			count++;	
			if (count == gameOverTime) {
				GC.gameOver();
				count = 0;
			}
		}
		
		GC.mypaint();
	}
}
