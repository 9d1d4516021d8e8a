/*
 * Scrolls a full-screen background downward as two stacked copies of one scaled image. The
 * constructor starts the repeating timer at once; LoadImages, createSprite and setCoordinates must
 * then run in that order, each using what the one before built. Ticks move both strips by the
 * shared backgroundSpeed and wrap them after a full image height.
 */
package Background;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;
import MelnoVio.LoadingCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class BackgroundClass {

	Image imgBackground;
	Sprite[] spriteBackground;
	GameCanvas GC;

	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;

	int[] tunnel_Background_X;
	int[] tunnel_Background_Y;
	int MaxBackground = 2;

	Timer AnimationTimer;
	public static int backgroundSpeed = 10;

	private boolean timerkey = true;

	public BackgroundClass(GameCanvas GC) {

		this.GC = GC;
		MaxBackground = 2;
		// backgroundSpeed is static, so this sets the scroll step to 1 pixel per tick for every
		// reader.
		backgroundSpeed = 1;

		startTimer();
	}

	public void LoadImages() {

		try {
			imgBackground = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/background.png"), screenW, screenH);

		} catch (Exception e) {

			System.out.println("Car Game Exception");

		}

	}

	public void createSprite() {

		spriteBackground = new Sprite[MaxBackground];

		for (int i = 0; i < MaxBackground; i++) {

			spriteBackground[i] = new Sprite(imgBackground, imgBackground
					.getWidth(), imgBackground.getHeight());

		}

	}

	public void setCoordinates() {

		MaxBackground = 2;
		tunnel_Background_X = new int[MaxBackground];
		tunnel_Background_Y = new int[MaxBackground];

		// Strip 0 starts at y 0 and strip 1 one image height above it, e.g. 0 and -320 for a
		// 320-pixel image.
		int temp_back = 0;

		for (int i = 0; i < MaxBackground; i++) {

			tunnel_Background_Y[i] = temp_back;
			temp_back -= imgBackground.getHeight();
			tunnel_Background_X[i] = 0;
		}

	}

	public void drawBackground(Graphics g) {

		spriteBackground[0].setFrame(0);
		spriteBackground[0].setPosition(tunnel_Background_X[0],
				tunnel_Background_Y[0]);
		spriteBackground[0].paint(g);

		spriteBackground[1].setFrame(0);
		spriteBackground[1].setPosition(tunnel_Background_X[1],
				tunnel_Background_Y[1]);
		spriteBackground[1].paint(g);

	}

	// Animate the background
	protected void BackGroundMovement() {

		// Movement waits for both flags, so ticks that arrive before the game starts leave the
		// arrays alone.
		if (GameCanvas.beginGame && GameCanvas.okPressed) {

			for (int i = 0; i < MaxBackground; i++) {

				tunnel_Background_Y[i] = tunnel_Background_Y[i] + backgroundSpeed;

				// When strip 0 has slid a full height down, strip 1 sits at y 0, so restoring the
				// start layout continues the scroll without a jump.
				if (tunnel_Background_Y[0] >= imgBackground.getHeight()) {

					int temp_back = 0;

					for (int j = 0; j < MaxBackground; j++) {

						tunnel_Background_Y[j] = temp_back;
						temp_back -= imgBackground.getHeight();
						tunnel_Background_X[j] = 0;
					}

				}
			}
		}
	}

	void startTimer() {

		if (AnimationTimer == null) {

			AnimationTimer = new Timer();
			// First run after 200 ms, then every 20 ms; the null check prevents a second timer.
			AnimationTimer.schedule(new BackMoveTimerClass(this), 200, 20);
		}
	}

	void endTimer() {
	}

}
