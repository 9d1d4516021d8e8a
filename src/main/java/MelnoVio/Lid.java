/*
 * Models the lid sprite, which rises after launch and then falls unless lifted. loadLidImage
 * scales the image into a strip of three frames and must run before SetInitials and createSprite,
 * since both read imgLid. SetInitials centres the lid and starts a timer task, built with this
 * object, that runs every 50 ms after a 500 ms delay. accelerateLid moves the lid by the condition
 * flags and move, and flags game over on GameCanvas when the lid nears the bottom.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Lid
{
	GameCanvas GC;
	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;
	
	public int lidStartX;
	public int lidStartY;
	public int initialLidStartX;
	public int initialLidStartY;
	/**
	 * These are rise flags. When several are set, only the first in the order initial, lower,
	 * middle acts on a given step.
	 */
	public int initialCondition = 0;
	public int lowerCondition = 0;
	public int middleCondition = 0;
	/**
	 * 1 slides the lid left and 2 slides it right, by 4 pixels per step; any other value holds it
	 * still.
	 */
	public int move = 0;
	public Image imgLid;
	/**
	 * Each of the three frames repeats three times in the sequence.
	 */
	int FrameSequenceLid[] = { 0,0,0,1,1,1,2,2,2 };
	public Sprite spriteLid;
	Timer lidAnimationTimer;
	
	Lid(GameCanvas GC)
	{
		this.GC = GC;
	}
	
	public void SetInitials()
	{
		// Centres the lid, remembers that spot and starts in the rising state. startTimer does
		// nothing if the timer already exists.
		lidStartX = screenW/2 - imgLid.getWidth()/2;
		lidStartY = screenH/2 - imgLid.getHeight()/2;
		initialLidStartX = lidStartX;
		initialLidStartY = lidStartY;
		initialCondition = 1;
		lowerCondition = 0;
		middleCondition = 0;
		startTimer();
	}
	
	public void loadLidImage()
	{
		int MaxCol = 3;
		int MaxRow = 1;
		
		try
		{
			int Tempx = (int)((0.2916666666666667*screenW));
			int Tempy = (int)((0.15625*screenH));
			Tempx *= MaxCol;
			Tempy *= MaxRow;
			// Rounds the strip width down to a multiple of the frame count so the frames split it
			// evenly; with screenW 240 the width is 210, already a multiple of 3.
			if (Tempx % MaxCol != 0)
			{
				Tempx -= Tempx % MaxCol;
			}
			if (Tempy % MaxRow != 0)
			{
				Tempy -= Tempy % MaxRow;
			}
			imgLid = LoadingCanvas.scaleImage(Image.createImage("/res/item/lid.png"), Tempx, Tempy);
				
		}
		catch(Exception e)
		{
			
		}
	}
	
	public void createSprite()
	{
		// Each frame is one third of the scaled strip's width.
		spriteLid  = new Sprite(imgLid,imgLid.getWidth()/3, imgLid.getHeight());
		spriteLid.setFrameSequence(FrameSequenceLid);
	}
	
	public void drawLid(Graphics g)
	{
		spriteLid.setPosition(lidStartX, lidStartY);
		spriteLid.paint(g);
	}
	
	public void startTimer()
    {
		if(lidAnimationTimer==null)
		{
			lidAnimationTimer = new Timer();
	        lidAnimationTimer.schedule(new AnimationLidClass(this), 500,50);
		}
	}
	
	public void accelerateLid()
	{
		// With no flag set the lid falls 3 pixels per step. Once it is within 50 pixels of the
		// bottom the game ends; with screenH 320 that is at y >= 270.
		if(initialCondition==0 && lowerCondition==0 && middleCondition==0)
		{
			lidStartY= lidStartY+3;
			if(lidStartY>=screenH-50)
			{
				GC.boolGameOver = true;
				GC.beginGame = false;
			}
		}
		else if(initialCondition==1)
		{
			// The lid rises 5 pixels per step until it is above one sixth of the screen height,
			// then falling resumes.
			lidStartY= lidStartY-5;
			if(lidStartY<screenH/6)
			{
				initialCondition=0;
			}
		}
		else if(lowerCondition==1)
		{
			lidStartY= lidStartY-5;
			if(lidStartY<screenH/3)
			{
				lowerCondition=0;
			}
		}
		else if(middleCondition==1)
		{
			// A single 4-pixel lift, cleared in the same step.
			lidStartY= lidStartY-4;
			middleCondition = 0;
		}
		if(move==1)
		{
			// Left steps happen only while x is positive; right steps only while the sprite's
			// right edge is short of screenW.
			if(lidStartX>0)
			{
			lidStartX = lidStartX - 4;
			}
		}
		if(move==2)
		{
			if(lidStartX<screenW - spriteLid.getWidth())
			{
				lidStartX = lidStartX+4;
			}
		}
	}
}
