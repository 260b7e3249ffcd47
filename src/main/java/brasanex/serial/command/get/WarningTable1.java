/*
 * Supplies the warning table for one protocol family. It decodes an eight-hex-digit word into
 * codes numbered from the leftmost byte. Within each byte, bits count from least significant
 * upward.
 */
package brasanex.serial.command.get;

import java.util.HashSet;
import java.util.Set;

import brasanex.event.ConstTrap;
import brasanex.serial.ConstUpsStatus;
import brasanex.serial.protocol.Protocol;

class WarningTable1 extends Warning {

    public WarningTable1() {
        initTable();
    }

    private void initTable() {
        table.put("01", new GenWarning(ConstTrap.ID_eventInverterOverTemperature));

        table.put("02", new GenWarning(ConstTrap.ID_ushaUpsBypassAbnormal));

        table.put("03", new ACFail());

        table.put("04", new GenWarning(ConstTrap.ID_ushaUpsOverloadforewarning));

        table.put("05", new GenWarning(ConstTrap.ID_eventUnderVoltCircuit));

        table.put("06", new GenWarning(ConstTrap.ID_ushaUpsOverLoad));

        table.put("07", new GenWarning(ConstTrap.ID_ushaUpsMain1phaseerror));

        table.put("10", new BatStatus(ConstUpsStatus.BATSTATUS_DEPLETED));
        table.put("11", new BatStatus(ConstUpsStatus.BATSTATUS_LOW));

        table.put("13", new GenWarning(ConstTrap.ID_ushaUpsBatteryOpen));

        table.put("16", new GenWarning(ConstTrap.ID_ushaUpsInternalwarning));

        table.put("24", new GenWarning(ConstTrap.ID_ushaUpsChargerfault));

        table.put("31", new GenWarning(ConstTrap.ID_eventLoadUnbalance));
    }

    protected Set getWarning(String warning, String pi) {
        Set set = new HashSet();

        // A word of the wrong length or with any '-' gives an empty set. processWarning then
        // clears every handler in the table. Other non-hex characters make Integer.parseInt throw
        // NumberFormatException.
        if (warning.length() != 8 || warning.indexOf('-') >= 0) {
            return set;
        }

        int code, val, temp;
        String output;
        for (int i=0; i<4; i++) {
            code = Integer.parseInt(warning.substring(i*2, i*2+2), 16);
            val = 0;
            temp = code;
            while (val < 8 && temp != 0) {
                if (temp % 2 == 1) {
                    // Byte i, bit val gives code val+1+8i. For example, "00800000" has byte 1
                    // equal to 0x80 (bit 7), which gives "16".
                    output = String.valueOf((val + 1) + i*8);
                    if (output.length() < 2) {
                        output = "0" + output;
                    }

                    // Byte 3 bit 7 ("32") is reported as "16". Under PI_3A3, byte 2 bit 3 ("20")
                    // is reported as "02".
                    if ("32".equals(output)) {
                        output = "16";
                    } else if (Protocol.PI_3A3.equals(pi) && "20".equals(output)) {
                        output = "02";
                    }
                    set.add(output);
                }
                temp /= 2;
                val++;
            }
        }
        return set;
    }
}
