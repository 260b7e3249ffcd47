/*
 * Set command keyed "S", built empty or with a value, with both constructors passing 8 to
 * SetCommand.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.SetCommand;

public class ComSetS extends SetCommand {
    public ComSetS() {
        super("S", 8);
    }

    public ComSetS(String value) {
        super("S", value, 8);
    }
}
