/*
 * Set command keyed "PE"; both the empty and the valued constructor pass 8 to SetCommand.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.SetCommand;

public class ComSetPE extends SetCommand {
    public ComSetPE() {
        super("PE", 8);
    }

    public ComSetPE(String value) {
        super("PE", value, 8);
    }
}
