/*
 * Stand-in for the outside ad library (no ad server is reached): it answers from local settings,
 * the system properties adslib.banner (a PNG file) and adslib.url (its link). With both set and
 * the file readable the listener gets that banner, else adsReceivedError. No ad is made up.
 */
package src.com.moonglabs.adslib;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData implements Runnable {

	/** No banner is set in the local settings. */
	private static final int NO_AD = 1;
	/** The banner file could not be read as an image. */
	private static final int BAD_AD = 2;

	private final AddsResponce listener;

	public GetAddsData(MIDlet midlet, String id, int width, int height, AddsResponce listener,
			String category, String test) {
		this.listener = listener;
	}

	/**
	 * Answers the listener on a new thread.
	 */
	public void getAdsBannerInThread() {
		new Thread(this).start();
	}

	public void run() {
		String banner = System.getProperty("adslib.banner");
		String url = System.getProperty("adslib.url");
		if (banner == null || banner.length() == 0 || url == null || url.length() == 0) {
			listener.adsReceivedError(NO_AD);
			return;
		}
		Vector ad = new Vector();
		try {
			InputStream in = new FileInputStream(banner);
			try {
				ad.addElement(Image.createImage(in));
			} finally {
				in.close();
			}
		} catch (Exception e) {
			listener.adsReceivedError(BAD_AD);
			return;
		}
		ad.addElement(url);
		listener.adsReceived(ad);
	}
}
