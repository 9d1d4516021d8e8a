/*
 * Stand-in for the outside ad library's listener interface: what a GetAddsData answers.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

	/**
	 * Element 0 is the banner Image, element 1 its link.
	 */
	void adsReceived(Vector vector);

	void adsReceivedError(int errorCode);
}
