/*
 * Parses a single-cabinet WH reply. It sets firmware and model, input source count, phases,
 * ratings, cells per cabinet and total battery voltage. The reply must be exactly 108 characters
 * after trimming, and the tail after offset 43 must split into 14 fields.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.DataReader;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

/**
 * WH command: firmware, model, ratings and battery information.
 *
 */
public class ComWH3c3 extends GetCommand {

    public ComWH3c3() {
        super("WH", 128);
    }

    public void processValue(CDataBuffer dbuf, String value) throws NumberFormatException {
        if (value.charAt(0) != '(') {      // 非法返回值
            return ;
        }

        value = generalTrimCmc(value);
        if (value.length() != 108) {
            return ;
        }

        String firmware = value.substring(0, 5);
        dbuf.putData(ConstData.VERSION_FIRMWARE, firmware);

        String model = value.substring(12, 42);
        // The model name is the first 25 characters of the 30-character block. Character 25 is the
        // input-source flag, and characters 27 and 29 are the input and output phase digits.
        dbuf.setModel(model.substring(0, 25).trim());
        // 判断市电输入数
        if (model.charAt(25) == '2') {
            dbuf.setInSource(2);
        } else {
            dbuf.setInSource(1);
        }
        // 输入输出相数
        if (model.charAt(27) == ' ') {
            dbuf.setInPhase(3);
            dbuf.setOutPhase(3);
        } else {
            dbuf.setInPhase(parseInt(model.substring(27, 28)));
            dbuf.setOutPhase(parseInt(model.substring(29, 30)));
        }

        value = value.substring(43);
        String[] paramStr = value.split(" ");
        if (paramStr.length != 14) {
            return ;
        }
        // 判断是否为单机箱
        int cabinet = parseInt(paramStr[0]);
        // A missing or zero cabinet count is treated as 1, which keeps the division for cellNum
        // from dividing by zero.
        if (cabinet == DataReader.DEFAULT_INT || cabinet == 0) {
            cabinet = 1;
        }

        // 额定电压
        dbuf.setOutRatedVolt(parseInt(paramStr[1], 10));
        // 额定频率
        dbuf.setOutRatedFreq(parseInt(paramStr[2], 10));
        // 电池节数
        int batTotal = parseInt(paramStr[3]);
        // Cells are reported per cabinet, so 40 cells over 2 cabinets gives 20.
        dbuf.setCellNum(batTotal / cabinet);
        // 单节电池电压
        int batVolt = (int) Math.rint(batTotal * parseDouble(paramStr[4], 10));
        dbuf.setBatVolt(batVolt);

        received = true;
    }
}
