/*
 * Uses the same "T" key and 8 as ComSetT, but also has a constructor that carries a value.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.SetCommand;

public class ComSetTn extends SetCommand {
    public ComSetTn() {
        super("T", 8);
    }

    public ComSetTn(String value) {
        super("T", value, 8);
    }
}
