/*
 * Reads the WC reply, which carries exactly two four-character numbers: output power and apparent
 * power.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

/**
 * WC command: output power and apparent power.
 *
 */
public class ComWC extends GetCommand {

    public ComWC() {
        super("WC", 11);
    }

    public void processValue(CDataBuffer dbuf, String value) throws NumberFormatException {
        if (value.charAt(0) != '(') {      // 非法返回值
            return ;
        }

        value = generalTrimCmc(value);
        // Nine characters means two four-character values with one separator at index 4, so for
        // "1234 5678" the power is 1234 and the VA is 5678.
        if (value.length() != 9) {
            return ;
        }

        // 处理返回值
        dbuf.setOutPowerR(parseInt(value.substring(0, 4)));
        dbuf.setOutVAR(parseInt(value.substring(5)));

        received = true;
    }
}
