/*
 * Parses the reply to the WA query into the buffer's three-phase output figures. processValue
 * checks the reply's shape and splits it into 13 space-separated fields. saveValue maps those
 * fields to setters, and subclasses can override it or processPower to store fewer fields.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

/**
 * WA command: output power, current and load readings.
 *
 */
public class ComWA3c3 extends GetCommand {

    public ComWA3c3() {
        super("WA", 100);
    }

    public void processValue(CDataBuffer dbuf, String value) throws NumberFormatException {
        if (value.charAt(0) != '(') {      // 非法返回值
            return ;
        }
        // The length check runs on the untrimmed reply; a shorter reply is dropped and received
        // stays false.
        if (value.length() < 71) {
            return ;
        }

        value = generalTrimCmc(value);
        String[] param = value.split(" ");
        // split(" ") turns doubled spaces into empty fields, so a reply with irregular spacing
        // fails this count.
        if (param.length != 13) {
            return ;
        }

        saveValue(dbuf, param);
        received = true;
    }

    protected void saveValue(CDataBuffer dbuf, String[] param) {
        processPower(dbuf, param);

        dbuf.setOutCurR(parseInt(param[8], 10));
        dbuf.setOutCurS(parseInt(param[9], 10));
        dbuf.setOutCurT(parseInt(param[10], 10));

        // One load field is copied to all three phases.
        int value = parseInt(param[11]);
        dbuf.setOutLoadR(value);
        dbuf.setOutLoadS(value);
        dbuf.setOutLoadT(value);

        processStatus(dbuf, param[12]);
    }

    /**
     * Fields 0 to 2 are per-phase power and fields 3 to 5 are per-phase VA.
     */
    protected void processPower(CDataBuffer dbuf, String[] param) {
        dbuf.setOutPowerR(parseInt(param[0], 1000));
        dbuf.setOutPowerS(parseInt(param[1], 1000));
        dbuf.setOutPowerT(parseInt(param[2], 1000));

        dbuf.setOutVAR(parseInt(param[3], 1000));
        dbuf.setOutVAS(parseInt(param[4], 1000));
        dbuf.setOutVAT(parseInt(param[5], 1000));
    }
}
