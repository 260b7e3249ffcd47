/*
 * Set command keyed "TIME0", offered only without a value, and passing 14 to SetCommand.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.SetCommand;

public class ComSetTIME0 extends SetCommand {
    public ComSetTIME0() {
        super("TIME0", 14);
    }

}
