/*
 * Checks HelpScreen.getTextRows, which splits help text into rows no wider than a pixel width and
 * treats ! as a forced break. Also checks MenuCanvas.calculateSelectionitem, which maps a tap's y
 * to a menu item. Each row width is the small monospace font's width of a sample string, so the
 * expected rows fit exactly.
 */
package MelnoVio;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import org.junit.Test;

/** The rules the menu's pages rest on: the help text's wrap and the menu's tap rows. */
public class MenuRulesTest {

    private static String[] rows(String text, String widest) throws Exception {
        // Boots the emulator first so that Font can be used.
        Host.midlet();
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        return HelpScreen.getTextRows(text, font, font.stringWidth(widest));
    }

    @Test
    public void forcedBreakEndsRowAfterItsWordAndNoMarkerIsShown() throws Exception {
        assertArrayEquals(new String[] {"one two", "three four"}, rows("one two !three four ! ", "one two three four"));
    }

    @Test
    public void overflowingWordStartsNextRowWhichHasTheFullWidth() throws Exception {
        // x ends at its forced break, aaaa bbbb then fills the second row exactly, and so cccc
        // starts a third row.
        assertArrayEquals(new String[] {"x", "aaaa bbbb", "cccc"}, rows("x !aaaa bbbb cccc", "aaaa bbbb"));
    }

    @Test
    public void wordWiderThanTheRowGetsItsOwnRow() throws Exception {
        assertArrayEquals(new String[] {"a", "wwwwwwwwwwww", "b"}, rows("a wwwwwwwwwwww b", "wwww"));
    }

    @Test
    public void tapRowsMapToAdBandsAndMenuItemsAndTheSpaceBelowToNothing() throws Exception {
        MenuCanvas menu = Host.menu();
        // Taps above y 50 select the top band (0) and y 270 the bottom band (6); from 50, each 32
        // pixels is one item, so 50 to 81 is item 1, 82 starts item 2, and 178 to 209 is item 5.
        int[] ys = {49, 270, 50, 81, 82, 209};
        int[] items = {0, 6, 1, 1, 2, 5};
        for (int i = 0; i < ys.length; i++) {
            menu.calculateSelectionitem(120, ys[i]);
            assertEquals("y " + ys[i], items[i], menu.selectedMenu);
        }
        // Taps from 210 to 269, between the last item and the bottom band, change nothing: item 5
        // stays selected and no link is requested.
        for (int y : new int[] {210, 240, 269}) {
            menu.pointerPressed(120, y);
            assertEquals("y " + y, 5, menu.selectedMenu);
        }
        assertTrue(Host.requests.isEmpty());
        Host.shows(menu);
    }
}
