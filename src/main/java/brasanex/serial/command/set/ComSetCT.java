/*
 * Sends CT using only the inherited SetCommand handling, with no follow-up query.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.SetCommand;

public class ComSetCT extends SetCommand{
	public ComSetCT() {
		super("CT",8);
	}
}
