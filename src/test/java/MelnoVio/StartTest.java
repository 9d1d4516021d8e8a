/*
 * Starts the MIDlet through the test host, then checks the menu canvas: the banner link, banner
 * colour in the top and bottom bands, five buttons with only the first selected, and their labels.
 */
package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

/** Job 1: the host starts the MIDlet, which ends on the menu between the two ad bands. */
public class StartTest {

    @Test
    public void startShowsMenuWithFiveItemsBetweenAdBands() throws Exception {
        MenuCanvas menu = Host.midlet().menuCanvas;
        Host.shows(menu);
        Host.check(() -> Host.BANNER_URL.equals(MenuCanvas.addURL));
        assertEquals(Host.BANNER, Host.pixel(menu::paint, 120, 10));
        assertEquals(Host.BANNER, Host.pixel(menu::paint, 120, 310));
        for (int item = 0; item < 5; item++) {
            // Items begin at y 50 and are 32 apart, and the +2 probes just inside each button, so
            // item 2 is sampled at y 116.
            int y = 50 + item * 32 + 2;
            assertEquals(item == 0 ? Host.BUTTON_SELECTED : Host.BUTTON, Host.pixel(menu::paint, 12, y));
        }
        assertArrayEquals(new String[] {"Start", "Disclaimer", "Help", "About", "Exit"}, menu.MenuData[0]);
    }
}
