/*
 * Sends FOFF using only the inherited SetCommand handling, with no follow-up query.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.SetCommand;

public class ComSetFOFF extends SetCommand{
	public ComSetFOFF() {
		super("FOFF",4);
	}
}
