/*
 * Drives the menu and the pages it opens through keys and taps, and checks which page, screen or
 * link each one leads to. The open helper starts from Host.menu and presses OK on an item.
 * backKeyAndCornerReturnToMenu checks both ways back from a page. Links are read from
 * Host.requests, which Host.menu empties, and private pages are read through Host.field.
 */
package MelnoVio;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.ImageItem;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;

/** Jobs 2 and 9 to 13: the menu and the pages it opens, driven through its keys and taps. */
public class MenuScreensTest {

    @Test
    public void upDownWrapThroughAdSlotsAndOkOrTapOpensTheItem() throws Exception {
        MenuCanvas menu = Host.menu();
        // From item 1, key -1 goes to the top band 0 and then wraps to the bottom band 6; key -2
        // wraps 6 back to 0 and then goes on to 1.
        int[] expected = {0, 6, 0, 1};
        int[] keys = {-1, -1, -2, -2};
        for (int i = 0; i < keys.length; i++) {
            menu.keyPressed(keys[i]);
            assertEquals(expected[i], menu.selectedMenu);
        }
        menu.keyPressed(-5);
        Host.shows(Host.midlet().gameCanvas);
        // pages[item - 1] gives the page that items 2, 3 and 4 open: disclaimer, help and about.
        int[] pages = {0, menu.DScreen, menu.HScreen, menu.AScreen};
        for (int item = 2; item <= 4; item++) {
            assertEquals(pages[item - 1], open(item).Currentscreen);
        }
        Host.shows(open(5).wrapperAd);
        // OK on the top band requests addURL1 and OK on the bottom band requests addURL, in that
        // order.
        Host.menu().selectedMenu = 0;
        menu.keyPressed(-5);
        menu.selectedMenu = 6;
        menu.keyPressed(-5);
        assertEquals(Arrays.asList(MenuCanvas.addURL1, MenuCanvas.addURL), Host.requests);
        // A tap at y 124 falls in the third 32-pixel row below 50, so it selects Help (item 3) and
        // opens it at once.
        Host.menu().pointerPressed(60, 50 + 2 * 32 + 10);
        assertEquals(3, menu.selectedMenu);
        assertEquals(menu.HScreen, menu.Currentscreen);
    }

    @Test
    public void helpWrapsScrollsWhenLongOpensTopAdAndGoesBack() throws Exception {
        MenuCanvas menu = open(3);
        HelpScreen help = (HelpScreen) Host.field(menu, "HPage");
        // One paint wraps the help text; every row fits the 240 width and no ! marker is left in
        // it.
        Host.pixel(menu::paint, 0, 0);
        assertTrue(help.Helparray.length > 4);
        for (String row : help.Helparray) {
            assertTrue(row, help.HelpFont.stringWidth(row) <= 240 && row.indexOf('!') < 0);
        }
        String text = help.HelpText;
        try {
            // Thirty copies make the text long enough to scroll: one paint raises ReduceHieghtBy
            // by a multiple of 5, and later ticks bring it back to 0.
            help.HelpText = String.join(" ! ", java.util.Collections.nCopies(30, "Keep the bubble up.")) + " ! ";
            int before = help.ReduceHieghtBy;
            Host.pixel(menu::paint, 0, 0);
            assertTrue(help.ReduceHieghtBy > before && help.ReduceHieghtBy % 5 == 0);
            Host.check(() -> Host.pixel(menu::paint, 0, 0) >= 0 && help.ReduceHieghtBy == 0);
        } finally {
            help.HelpText = text;
            help.ReduceHieghtBy = 0;
        }
        // OK on the help page requests addURL and nothing else.
        menu.keyPressed(-5);
        assertEquals(Arrays.asList(MenuCanvas.addURL), Host.requests);
        backKeyAndCornerReturnToMenu(menu, menu.HScreen);
    }

    @Test
    public void aboutChoosesTopAdLinkOrBottomAdAndOpensIt() throws Exception {
        MenuCanvas menu = open(4);
        Aboutscreen about = (Aboutscreen) Host.field(menu, "APage");
        // SelectedItem wraps over 0 to 2: key -1 from 1 gives 0 and then 2, key -2 gives 0 and
        // then 1; each OK opens the item, so 1 gives the privacy link, 2 gives addURL1 and 0 gives
        // addURL.
        about.SelectedItem = 1;
        int[] keys = {-1, -1, -2, -2, -5, -2, -5, -2, -5};
        int[] expected = {0, 2, 0, 1, 1, 2, 2, 0, 0};
        for (int i = 0; i < keys.length; i++) {
            menu.keyPressed(keys[i]);
            assertEquals(expected[i], about.SelectedItem);
        }
        // The link row sits one font height above the 50-pixel bottom band, and a tap there
        // requests the same link as item 1.
        int link = 320 - 50 - about.Aboutfont.getHeight();
        menu.pointerPressed(120, link);
        menu.pointerReleased(120, link);
        String privacy = "http://www.nimbusstudio.example/privacy-policy.html";
        assertEquals(Arrays.asList(privacy, MenuCanvas.addURL1, MenuCanvas.addURL, privacy), Host.requests);
        backKeyAndCornerReturnToMenu(menu, menu.AScreen);
    }

    @Test
    public void disclaimerShowsItsTextAndGoesBack() throws Exception {
        MenuCanvas menu = open(2);
        DisclamerScreen disclaimer = (DisclamerScreen) Host.field(menu, "DPage");
        Host.pixel(menu::paint, 0, 0);
        // The first row ends at the forced break after the heading.
        assertEquals("Disclaimer :", disclaimer.Helparray[0]);
        backKeyAndCornerReturnToMenu(menu, menu.DScreen);
    }

    /** The menu after OK on an item: 2 Disclaimer, 3 Help, 4 About, 5 Exit. */
    private static MenuCanvas open(int item) throws Exception {
        MenuCanvas menu = Host.menu();
        menu.selectedMenu = item;
        menu.keyPressed(-5);
        return menu;
    }

    private static void backKeyAndCornerReturnToMenu(MenuCanvas menu, int page) {
        // Key -7 returns to the main page; the page is then set again so the back corner tap at
        // 230, 310 can be checked as well.
        menu.keyPressed(-7);
        assertEquals(menu.MScreen, menu.Currentscreen);
        menu.Currentscreen = page;
        menu.pointerPressed(230, 310);
        menu.pointerReleased(230, 310);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void exitShowsBannerFormWhoseExitEndsTheMidlet() throws Exception {
        MenuCanvas menu = open(5);
        Host.shows(menu.wrapperAd);
        // The form's first item shows the same image as the menu's banner.
        assertSame(MenuCanvas.addImg, ((ImageItem) menu.wrapperAd.get(0)).getImage());
        MIDletContext context = MIDletBridge.getMIDletContext(Host.midlet());
        // Exit ends the MIDlet, which the host records as destroyed; the context is registered
        // again so that later tests still find the MIDlet.
        menu.wrapperAd.commandAction(menu.wrapperAd.exitCommand, menu.wrapperAd);
        assertEquals(Arrays.asList("destroyed"), Host.requests);
        MIDletBridge.registerMIDletContext(context);
    }

    @Test
    public void receivedBannerFillsBothBandsElsePlaceholderAndDefaultLink() throws Exception {
        MenuCanvas menu = Host.menu();
        // Waits for the banner fetch to set addURL to the banner's link; the game then draws the
        // banner in both bands, and a tap on the top band requests that link.
        Host.check(() -> Host.BANNER_URL.equals(MenuCanvas.addURL));
        GameCanvas game = Host.play();
        Host.firstFrames(game);
        assertEquals(Host.BANNER, Host.pixel(game::paint, 120, 10));
        assertEquals(Host.BANNER, Host.pixel(game::paint, 120, 310));
        game.pointerPressed(120, 10);
        assertEquals(Arrays.asList(Host.BANNER_URL), Host.requests);
        // Without the banner setting, getAdd falls back to a default link for addURL and the grey
        // placeholder in the bottom band, and starting the game sets addURL1 to its own default.
        String banner = System.clearProperty("adslib.banner");
        try {
            Host.menu().getAdd();
            Host.check(() -> MenuCanvas.addURL.equals("http://www.bannerhost.example/"));
            assertEquals(Host.AD, Host.pixel(menu::paint, 120, 310));
            menu.selectedMenu = 6;
            menu.keyPressed(-5);
            assertEquals(Arrays.asList("http://www.bannerhost.example/"), Host.requests);
            Host.play();
            Host.check(() -> MenuCanvas.addURL1.equals("http://www.studio.example/"));
        } finally {
            // The banner setting is put back and fetched again so that other tests find it in
            // place.
            System.setProperty("adslib.banner", banner);
            Host.menu().getAdd();
            Host.check(() -> Host.BANNER_URL.equals(MenuCanvas.addURL));
        }
    }
}
