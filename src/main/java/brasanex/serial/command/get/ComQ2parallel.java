/*
 * Parses a 14-field Q2 reply, 77 chars long, for a parallel unit into the buffer. It stores
 * three-phase input and output voltages, rated input voltage, input frequency, temperature and
 * status. Battery voltage is derived from a per-cell value and the stored cell count.
 */
package brasanex.serial.command.get;

import brasanex.serial.DataReader;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComQ2parallel extends GetCommand {

    public ComQ2parallel() {
        super("Q2", 200);
    }

    public void processValue(CDataBuffer info, String value)
            throws NumberFormatException {
        if (value.charAt(0) != '(')
            return;
        String tmp = generalTrimCmc(value);
        if (tmp.length() != 77)
            return;
        String[] parts = tmp.split(" ");
        if (parts.length != 14)
            return;

        info.setInVoltR(parseInt(parts[0], 10));
        info.setInVoltS(parseInt(parts[1], 10));
        info.setInVoltT(parseInt(parts[2], 10));
        info
                .setInRatedVolt(parseInt(
                        parts[3], 10));
        info.setOutVoltR(parseInt(parts[4], 10));
        info.setOutVoltS(parseInt(parts[5], 10));
        info.setOutVoltT(parseInt(parts[6], 10));
        info.setInFreq(parseInt(parts[10], 10));
        // Field 11 is always per-cell here: 2.25 with 2 cells gives 6*2*2.25 = 27.
        double DCVolt = parseDouble(parts[11], 10);
        int cellNum = info.getCellNum();
        // Without a cell count from an MD reply, the battery voltage is not updated.
        if (cellNum == DataReader.DEFAULT_INT)
            ;
        else
            info.setBatVolt((int) Math.rint(6 * cellNum * DCVolt));

        info
                .setInnerTemp(parseInt(
                        parts[12], 10));
        processStatus(info, parts[13]);
        received = true;
    }
}
