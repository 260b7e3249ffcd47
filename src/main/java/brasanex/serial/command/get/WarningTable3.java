/*
 * Supplies the warning table for another protocol family. It decodes an eight-hex-digit word like
 * WarningTable1 but numbers bytes from the right. The pi argument is ignored.
 */
package brasanex.serial.command.get;

import java.util.HashSet;
import java.util.Set;

import brasanex.event.ConstTrap;
import brasanex.serial.ConstUpsStatus;

class WarningTable3 extends Warning {

    public WarningTable3() {
        initTable();
    }

    private void initTable() {
        table.put("01", new GenWarning(ConstTrap.ID_ushaUpsInternalwarning));

        table.put("02", new GenWarning(ConstTrap.ID_ushaUpsEPOActive));

        table.put("03", new GenWarning(ConstTrap.ID_ushaUpsModuleUnlock));

        table.put("04", new ACFail());

        table.put("05", new GenWarning(ConstTrap.ID_ushaUpsMain1Neutralloss));

        table.put("06", new GenWarning(ConstTrap.ID_ushaUpsMain1phaseerror));

        table.put("07", new GenWarning(ConstTrap.ID_ushaUpsSitefault));

        table.put("08", new GenWarning(ConstTrap.ID_ushaUpsBypassAbnormal));

        table.put("09", new GenWarning(ConstTrap.ID_ushaUpsBypassPhaseError));

        table.put("10", new GenWarning(ConstTrap.ID_ushaUpsBatteryOpen));

        table.put("11", new BatStatus(ConstUpsStatus.BATSTATUS_LOW));

        table.put("12", new GenWarning(ConstTrap.ID_ushaUpsBatteryOverCharge));

        table.put("13", new GenWarning(ConstTrap.ID_ushaUpsBatteryReverse));

        table.put("14", new GenWarning(ConstTrap.ID_ushaUpsOverloadforewarning));

        table.put("15", new GenWarning(ConstTrap.ID_ushaUpsOverLoad));

        table.put("16", new GenWarning(ConstTrap.ID_ushaUpsFanLock));

        table.put("17", new GenWarning(ConstTrap.ID_ushaUpsMaintaincoverisopen));

        table.put("18", new GenWarning(ConstTrap.ID_ushaUpsChargerfault));

        table.put("19", new GenWarning(ConstTrap.ID_ushaUpsModulelocationerror));

        table.put("20", new GenWarning(ConstTrap.ID_ushaUpsTurnonabnormal));

        table.put("21", new GenWarning(ConstTrap.ID_ushaUpsRedundancyloss));
    }

    protected Set getWarning(String warning, String pi) {
        Set set = new HashSet();

        // A malformed or dashed word yields an empty set, which clears all 21 handlers.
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
                    // The rightmost byte holds codes 01 to 08. For example, "00000001" gives "01",
                    // "00000100" gives "09", and "01000000" gives "25", which has no handler.
                    output = String.valueOf((val + 1) + (3-i)*8);
                    if (output.length() < 2) {
                        output = "0" + output;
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
