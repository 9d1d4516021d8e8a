/*
 * Holds one falling coin and one falling bubble sprite, each stepping frames and moving down by dy
 * on every tick of its own timer. Coordinates sit in MaxCoins-sized arrays, X/Y for the coin and
 * P/Q for the bubble, but only index 0 is drawn. createSprite and setCoordinates must run before
 * startTimer. Entries falling past the bottom respawn at a random x and a y at or above the top
 * area.
 */
package MelnoVio;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Coins {

	GameCanvas GC;
	public Sprite spriteCoin;
	public Sprite spriteBubble;
	
	Timer AnimationTimer;
	public int i;
	public int X[];
	public int Y[];
	public int P[];
	public int Q[];
	
	int[] FrameSequence = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
	int[] FrameSequenceForBubble = { 0, 1, 2, 3, 4, 5 };
	public static int timeSpeed = 10;
	public int dy = 3;

	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;

	public Coins(GameCanvas GC) {
		this.GC = GC;
	}

	public void createSprite() {
		
		// The coin strip has 11 frames side by side; the bubble sheet is a 3-by-2 grid giving its
		// 6 frames.
		spriteCoin = new Sprite(GameCanvas.imgCoin, GameCanvas.imgCoin.getWidth()/11, GameCanvas.imgCoin.getHeight());
		spriteCoin.setFrameSequence(FrameSequence);
		
		spriteBubble = new Sprite(GameCanvas.imgBubble, GameCanvas.imgBubble.getWidth()/3, GameCanvas.imgBubble.getHeight()/2);
		spriteBubble.setFrameSequence(FrameSequenceForBubble);
	}

	public void setCoordinates() {

		X = new int[GC.con.MaxCoins];
		Y = new int[GC.con.MaxCoins];
		
		P = new int[GC.con.MaxCoins];
		Q = new int[GC.con.MaxCoins];

		ExactRandom_forX(X);
		ExactRandom_forY(Y);

		ExactRandom_forP(P);
		ExactRandom_forQ(Q);

		dy = 3;
		
		// Index 0 starts one screen width to the left, so the first coin and bubble fall unseen
		// until they respawn.
		X[0]= -screenW;
		P[0]= -screenW;

	}

	public void drawgems(Graphics g) {

		spriteCoin.setPosition(X[0], Y[0]);
		spriteCoin.paint(g);
		
		spriteBubble.setPosition(P[0], Q[0]);
		spriteBubble.paint(g);
	}

	public void startTimer() {
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			// Runs after 100 ms, then every timeSpeed ms; the null check stops resetItems from
			// adding a timer on replay.
			AnimationTimer.schedule(new AnimationCoin(this), 100, timeSpeed);
		}
	}

	void accelerate() {
		if(GameCanvas.beginGame){
			spriteCoin.nextFrame();
			spriteBubble.nextFrame();
			
			for (i = 0; i < GC.con.MaxCoins; i++) {

				Y[i] = Y[i] + dy;
				if (Y[i] > screenH) {
					setCoin(X,Y,i); 
					// A coin hidden by a collision becomes visible again here, when it respawns.
					spriteCoin.setVisible(true);
				}	
				Q[i] = Q[i] + dy;
				if (Q[i] > screenH) {
					setBubble(P,Q,i); 
					spriteBubble.setVisible(true);
				}
				
			}	
		}
	}
	void setCoin(int x[], int y[], int i){

		// A one-slot buffer makes the fillers yield one fresh value; a draw equal to the slot's
		// initial 0 is redrawn.
		int buffer[]= new int[1];
		
		ExactRandom_forY(buffer);
		y[i] = buffer[0];
		ExactRandom_forX(buffer);
		x[i] = buffer[0];
	}
	
	void setBubble(int[] p, int[] q, int i) {
		int buffer[] = new int[1];

		ExactRandom_forQ(buffer);
		q[i] = buffer[0];
		ExactRandom_forP(buffer);
		p[i] = buffer[0];
	}	
	
	/**
	 * Fills every slot with distinct draws, redrawing any value already present, including 0 in
	 * unfilled slots. Y and Q use -screenH/2 up to the ad height minus the displacement; X and P
	 * use 0 up to screenW.
	 */
	public void ExactRandom_forY(int[] values) {

		int RandomNumber;
		boolean found;
		boolean UnfilledArray = true;
		found = false;
		int i = 0;

		while (UnfilledArray) {

			RandomNumber = randam(-screenH / 2, MenuCanvas.addImg.getHeight()
					- GC.AdsHeightDisplacement);

			for (int j = 0; j < values.length; j++) {

				if (values[j] == RandomNumber) {

					found = true;
					break;
				}
			}

			if (found) {

				found = false;
			} else {

				values[i] = RandomNumber;
				i++;
			}

			if (i > values.length - 1) {

				UnfilledArray = false;

			}

		}

	}

	public void ExactRandom_forX(int[] values) {

		int RandomNumber;
		boolean found;
		boolean UnfilledArray = true;
		found = false;
		int i = 0;

		while (UnfilledArray) {

			RandomNumber = randam(0, screenW);

			for (int j = 0; j < values.length; j++) {
				if (values[j] == RandomNumber) {
					found = true;
					break;

				}
			}

			if (found) {

				found = false;
			} else {

				values[i] = RandomNumber;
				i++;
			}
			if (i > values.length - 1) {

				UnfilledArray = false;

			}

		}

	}

	public void ExactRandom_forP(int[] values) {

		int RandomNumber;
		boolean found;
		boolean UnfilledArray = true;
		found = false;
		int i = 0;

		while (UnfilledArray) {

			RandomNumber = randam(0, screenW);

			for (int j = 0; j < values.length; j++) {

				if (values[j] == RandomNumber) {

					found = true;
					break;
				}
			}

			if (found) {

				found = false;
			} else {

				values[i] = RandomNumber;
				i++;
			}

			if (i > values.length - 1) {

				UnfilledArray = false;

			}

		}

	}
	
	public void ExactRandom_forQ(int[] values) {

		int RandomNumber;
		boolean found;
		boolean UnfilledArray = true;
		found = false;
		int i = 0;

		while (UnfilledArray) {

			RandomNumber = randam(-screenH / 2, MenuCanvas.addImg.getHeight()
					- GC.AdsHeightDisplacement);

			for (int j = 0; j < values.length; j++) {

				if (values[j] == RandomNumber) {

					found = true;
					break;
				}
			}

			if (found) {

				found = false;
			} else {

				values[i] = RandomNumber;
				i++;
			}

			if (i > values.length - 1) {

				UnfilledArray = false;

			}

		}

	}


	/**
	 * Adds to st the absolute value of a random int modulo (end - st); e.g. randam(0, 240) with a
	 * draw of 1000 gives 1000 % 240 = 40. end must exceed st.
	 */
	public static int randam(int st, int end) {

		Random random = new Random();
		int no = Math.abs(random.nextInt());

		return st + (no % (end - st));
	}

}
