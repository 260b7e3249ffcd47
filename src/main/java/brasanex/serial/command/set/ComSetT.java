/*
 * Set command keyed "T", with only a no-value constructor, passing 8 to SetCommand.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.SetCommand;

public class ComSetT extends SetCommand {
    public ComSetT() {
        super("T", 8);
    }

}
