/*
 * Sends C using only the inherited SetCommand handling, with no follow-up query.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.SetCommand;

public class ComSetC extends SetCommand {
	public ComSetC() {
		super("C", 8);
	}
}
