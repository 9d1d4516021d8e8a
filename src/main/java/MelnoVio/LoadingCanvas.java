package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shown while the game loads; holds the back button image and the image scaler every screen uses.
 */
public class LoadingCanvas extends Canvas
{
	/**
	 * Back button, drawn in the bottom-right corner of every screen.
	 */
	public static Image back;

	public LoadingCanvas()
	{
		setFullScreenMode(true);
		try
		{
			// Static, so every screen shares one image; it stays null if loading fails.
			back = Image.createImage("/res/back.png");
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
		}
	}

	public void paint(Graphics g)
	{
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 255, 255);
		g.drawString("Loading...", getWidth()/2, getHeight()/2, Graphics.HCENTER|Graphics.BASELINE);
	}

	/**
	 * A new image of exactly w by h, each pixel taken from the nearest source pixel, transparency
	 * kept.
	 */
	public static Image scaleImage(Image src, int w, int h)
	{
		int srcW = src.getWidth();
		int srcH = src.getHeight();
		int[] srcPixels = new int[srcW * srcH];
		src.getRGB(srcPixels, 0, srcW, 0, 0, srcW, srcH);
		int[] pixels = new int[w * h];
		for(int y = 0; y < h; y++)
		{
			// Integer division picks the lower source row: from srcH 100 to h 50, row y reads
			// source row 2y.
			int srcRow = (y * srcH / h) * srcW;
			for(int x = 0; x < w; x++)
			{
				// x * srcW / w stays below srcW, so a read never crosses into the next row.
				pixels[y * w + x] = srcPixels[srcRow + x * srcW / w];
			}
		}
		// true keeps the alpha channel of the source pixels.
		return Image.createRGBImage(pixels, w, h, true);
	}
}
