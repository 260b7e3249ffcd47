/*
 * Sends FON using only the inherited SetCommand handling, with no follow-up query.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.SetCommand;

public class ComSetFON extends SetCommand{
	public ComSetFON() {
		super("FON",4);
	}
}
