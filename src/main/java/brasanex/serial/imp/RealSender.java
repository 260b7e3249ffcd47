/*
 * Lets CommandSender send a command out and ask whether a device search is in progress.
 */
package brasanex.serial.imp;

import brasanex.serial.command.ComCommand;

public interface RealSender
{
	public void realSendCommand(ComCommand cmd);
	
	public boolean isSearching();
}
