/*
 * Set command keyed "TL", with only a no-value constructor, passing 8 to SetCommand.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.SetCommand;

public class ComSetTL extends SetCommand {
    public ComSetTL() {
        super("TL", 8);
    }
}
