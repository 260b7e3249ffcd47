/*
 * Sends DISSD using only the inherited SetCommand handling, with no follow-up query.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.SetCommand;

public class ComSetDISSD extends SetCommand{
	public ComSetDISSD() {
		super("DISSD",4);
	}
}
