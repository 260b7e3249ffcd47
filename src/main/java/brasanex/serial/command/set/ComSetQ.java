/*
 * Set command keyed "Q", offered only without a value, and passing 8 to SetCommand.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.SetCommand;

public class ComSetQ extends SetCommand {
    public ComSetQ() {
        super("Q", 8);
    }

}
