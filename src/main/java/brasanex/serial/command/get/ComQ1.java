/*
 * Parses the Q1 reply, 45 chars in eight space-separated fields, into input and output voltage,
 * load, input frequency, battery voltage, inner temperature and the status flags. Field 1 is not
 * read.
 */
package brasanex.serial.command.get;

import brasanex.serial.DataReader;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComQ1 extends GetCommand {

    public ComQ1() {
        super("Q1", 47);
    }

    public void processValue(CDataBuffer info, String value)
            throws NumberFormatException {
        String tmp = generalTrimCmc(value);
        if (tmp.length() != 45)
            return;
        String[] parts = tmp.split(" ");
        if (parts.length != 8)
            return;

        info.setInVoltR(parseInt(parts[0], 10));
        info.setOutVoltR(parseInt(parts[2], 10));
        info.setOutLoadR(parseInt(parts[3]));
        info.setInFreq(parseInt(parts[4], 10));
        double vbat = parseDouble(parts[5], 10);
        // Values of 30 or more are whole-pack volts; smaller values are scaled by 6 times the cell
        // count, e.g. 2.25 with 3 cells gives rint(40.5) = 40.
        if (vbat >= 30)
            //单位V
            info.setBatVolt((int)Math.rint(vbat));
        else {
        	int cellNum = info.getCellNum();
        	// Without a cell count from an earlier MD reply, the battery voltage keeps its
        	// previous value.
        	if (cellNum == DataReader.DEFAULT_INT)
        		;
        	else
        		info.setBatVolt((int) Math.rint(6 * cellNum * vbat));
        }
        info.setInnerTemp(parseInt(parts[6],10));
        processStatus(info, parts[7]);
        received = true;
    }
}
