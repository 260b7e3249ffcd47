/*
 * Reads the one-character WM reply and hands it to the inherited processOutsource.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

/**
 * WM command: output source.
 *
 */
public class ComWM extends GetCommand {

    public ComWM() {
        super("WM", 4);
    }

    public void processValue(CDataBuffer dbuf, String value) throws NumberFormatException {
        if (value.charAt(0) != '(') {      // 非法返回值
            return ;
        }

        value = generalTrimCmc(value);
        // Anything but exactly one character after trimming is dropped, and received stays false.
        if (value.length() != 1) {
            return ;
        }

        processOutsource(dbuf, value.charAt(0));

        received = true;
    }
}
