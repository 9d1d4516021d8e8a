package MelnoVio;

import java.util.TimerTask;

/**
 * Game-loop tick: counts down the ready and game-over delays, then repaints.
 */
class AnimationGame extends TimerTask {
	GameCanvas lc;
	int count = 0;
	int readyTime; // ticks until the ready state ends
	int gameOverTime; // ticks until gameOver() is called
	int nextLevel;

	public AnimationGame(GameCanvas lc) {
		this.lc = lc;

		// Milliseconds turned into ticks: with gameTimerSpeed 50, 1500/50 gives 30 ticks.
		readyTime = 1500 / lc.gameTimerSpeed;

		gameOverTime = 1500 / lc.gameTimerSpeed;

		nextLevel = 2500 / lc.gameTimerSpeed;
	}

	public void run() {

		if (lc.boolReady) {
			count++;	
			// The == test depends on count starting at 0 and rising by one per tick.
			if (count == readyTime) {			
				count = 0;
				lc.boolReady = false;
				lc.selectedMenu = 1;
			    lc.beginGame=true; 
			}
		}

		if (lc.boolGameOver) {
			count++;	
			if (count == gameOverTime) {
				lc.gameOver();
				count = 0;
			}
		}
		
		lc.mypaint();
	}
}
