/*
 * Parses the MD reply, a comma-separated record of exactly nine fields, into the device buffer.
 * The fields are model, rated output power, an input/output phase pair, rated input and output
 * voltages, battery cell count and a per-cell voltage. The last two give the rated battery
 * voltage.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComMD extends GetCommand {

    public ComMD() {
        super("MD", 64);
    }

    public void processValue(CDataBuffer info, String value)
            throws NumberFormatException {
        String tmp = generalTrimCmc(value);
        String[] parts = tmp.split(",");
        if (parts.length != 9)
            return;

        info.setModel(parts[0]);
        info.setOutRatedPower(parseInt(parts[1]));

        String p = parts[2];
        int i = p.indexOf("/");
        // The phase field must be three chars with a slash after the first, such as "3/1".
        // Otherwise parsing stops after model and power are already stored, and received stays
        // false.
        if (i <= 0 || p.length() != 3) // 模糊判断
            return;
        info.setInPhase(parseInt(p.substring(0, i)));
        info.setOutPhase(parseInt(p.substring(i + 1, p.length())));

        info.setInRatedVolt(parseInt(
                parts[3], 10));
        info.setOutRatedVolt(parseInt(
                parts[4], 10));

        int cell = parseInt(parts[5]);
        double cellVolt = parseDouble(parts[6], 10);
        info.setCellNum(cell);
        // Rated battery voltage is cell count times the per-cell value, rounded; for example, 12
        // cells at 2.25 give rint(27.0) = 27.
        info.setBatRatedVolt((int) Math.rint(cell * cellVolt));
        received = true;
    }
}
