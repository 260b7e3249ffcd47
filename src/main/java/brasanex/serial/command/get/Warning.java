/*
 * Turns a UPS warning word into buffer state. Each subclass builds a table from two-digit code
 * strings to handlers, and decodes the word into the set of active codes. processWarning calls
 * every handler in the table with true or false, so each reply both raises and clears state. The
 * two tables are static singletons shared by every caller. Their handlers hold only their
 * constructor value and act on the buffer passed in.
 */
package brasanex.serial.command.get;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import brasanex.serial.ConstUpsStatus;
import brasanex.serial.imp.CDataBuffer;

abstract class Warning {
    /**
     * Keys are two-digit code strings, and values are IWarning handlers.
     */
    protected Map table = new HashMap();

    private static Warning table1 = new WarningTable1();
    private static Warning table3 = new WarningTable3();

    public static Warning table1() {
        return table1;
    }

    public static Warning table3() {
        return table3;
    }

    protected abstract Set getWarning(String warning, String pi);

    public void processWarning(CDataBuffer dbuf, String warning) {
        Set set = getWarning(warning, dbuf.getPi());

        Object key;
        IWarning value;
        // Codes in the set with no table entry are ignored. HashMap iteration gives no fixed
        // order, so handlers that touch the same field run in an unspecified sequence.
        for (Iterator it = table.keySet().iterator(); it.hasNext(); ) {
            key = it.next();
            value = (IWarning) table.get(key);
            if (set.contains(key)) {
                value.processWarning(dbuf, true);
            } else {
                value.processWarning(dbuf, false);
            }
        }
    }

    /**
     * Joins the four fields from begin to begin+3, skipping "00" and "--". For example,
     * "00","1A","--","2B" gives "1A 2B", and four empty fields give "00".
     */
    public String getFaultCode(String[] warning, int begin) {
        String result = "";

        String temp;
        for (int i=0; i<4; i++) {
            temp = warning[begin + i];
            if (temp.equals("00") || temp.equals("--")) {
                continue;
            }
            if (result.length() > 0) {
                result += " ";
            }
            result += temp;
        }

        if (result.length() == 0) {
            result = "00";
        }
        return result;
    }

    /**
     * Removes spaces and right-pads with '0' to at least eight characters. For example, "1A 2B"
     * becomes "1A2B0000", and longer strings are returned unpadded.
     */
    public String getFaultCode(String warning) {
        String result = warning.replaceAll(" ", "");
        while (result.length() < 8) {
            result += "0";
        }
        return result;
    }

    protected interface IWarning {
        public void processWarning(CDataBuffer dbuf, boolean have);
    }

    protected class ACFail implements IWarning {
        public void processWarning(CDataBuffer dbuf, boolean have) {
            if (have) {
                dbuf.setACFail(ConstUpsStatus.AC_FAIL);
            } else {
                dbuf.setACFail(ConstUpsStatus.AC_NORMAL);
            }
        }
    }

    protected class GenWarning implements IWarning {
        private Integer warningIndex;

        public GenWarning(Integer warning) {
            warningIndex = warning;
        }

        public void processWarning(CDataBuffer dbuf, boolean have) {
            if (have) {
                dbuf.addEvent(warningIndex);
            } else {
                dbuf.removeEvent(warningIndex);
            }
        }
    }

    /**
     * Sets or clears one fixed battery-status value, passed to setBatstatus and clearBatstatus.
     */
    protected class BatStatus implements  IWarning {
        private int batstatus;
        public BatStatus(int status) {
            batstatus = status;
        }
        public void processWarning(CDataBuffer dbuf, boolean have) {
            if (have) {
                dbuf.setBatstatus(batstatus);
            } else {
                dbuf.clearBatstatus(batstatus);
            }
        }
    }
}
