package MelnoVio;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * What Exit shows: the current banner and an Exit command that ends the MIDlet.
 */
public class WrapperAd extends Form implements CommandListener
{
	ApplicationMidlet AppMidlet;
	Command exitCommand = new Command("Exit", Command.EXIT, 1);

	public WrapperAd(ApplicationMidlet appMidlet)
	{
		super("Bubble Jump");
		AppMidlet = appMidlet;
		addCommand(exitCommand);
		setCommandListener(this);
	}

	/**
	 * Fills the form for the exit with the banner now shown in the menu.
	 */
	void AdsForm(boolean isStart)
	{
		// Cleared first, so repeated exits never stack a second banner.
		deleteAll();
		// With no banner yet, the form shows only its Exit command.
		if(MenuCanvas.addImg != null)
			append(MenuCanvas.addImg);
	}

	public void commandAction(Command c, Displayable d)
	{
		AppMidlet.destroyApp(true);
		AppMidlet.notifyDestroyed();
	}
}
