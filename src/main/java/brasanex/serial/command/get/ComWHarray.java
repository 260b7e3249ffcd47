/*
 * Parses an 81-character WH reply for a modular system. It stores firmware, model and ratings,
 * then reads the linehole string in field 6. Character 0 drives the maintenance-cover event,
 * character 1 is skipped, and characters 2 to 7 each mark a module slot. Present modules are
 * created if missing and get WA and Q2 queries through sendModuleMessage. Absent modules are
 * removed.
 */
package brasanex.serial.command.get;

import brasanex.event.ConstTrap;
import brasanex.serial.ConstData;
import brasanex.serial.command.ComCommand;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.imp.CDataEvent;
import brasanex.serial.imp.CDevice;
import brasanex.serial.imp.CommPortBase;
import brasanex.tool.Strtool;
import brasanex.ups.CAddress;

/**
 * WH command: firmware, model, ratings and module presence.
 *
 */
public class ComWHarray extends GetCommand {

    public ComWHarray() {
        super("WH", 128);
    }

    public void processValue(CDataBuffer dbuf, String value) throws NumberFormatException {
        if (value.charAt(0) != '(') {      // 非法返回值
            return ;
        }

        value = generalTrimCmc(value);
        if (value.length() != 81) {
            return ;
        }

        String firmware = value.substring(0, 5);
        dbuf.putData(ConstData.VERSION_FIRMWARE, firmware);

        String model = value.substring(12, 42);
        dbuf.setModel(model.trim());

        value = value.substring(43);
        String[] param = value.split(" ");
        if (param.length != 7) {
            return ;
        }

        // 额定电压
        dbuf.setOutRatedVolt(parseInt(param[0], 10));
        // 额定频率
        dbuf.setOutRatedFreq(parseInt(param[1], 10));

        // 解析linehole
        CAddress addr = getAddress();
        CDevice device = (CDevice) commPort.getDeviceManager().getDevice(addr);
        // Firmware, model and ratings are already stored. A deleted device only stops module
        // handling and leaves received false.
        if (device == null) {       // 设备已经被删除了
            return ;
        }

        String linehole = param[6];
        // If any module slot from index 2 on is set, address "00" is also queried. ComWAarray_m
        // stores that reply in dbuf itself rather than in a module buffer.
        if (!"000000".equals(linehole.substring(2))) {
            sendModuleMessage(addr, "00");
        }

        for (int i=0; i<linehole.length(); i++) {
            if (i == 0) {
                // 维护盖开关状态
                if (linehole.charAt(i) == '1') {    // 维护盖打开
                    dbuf.addEvent(ConstTrap.ID_ushaUpsMaintaincoverisopen);
                } else {
                    dbuf.removeEvent(ConstTrap.ID_ushaUpsMaintaincoverisopen);
                }
            } else if (i != 1) {    // 只解析linehole信息
                // Index 2 maps to code 6 and index 7 to code 1. The code string is the module key
                // in dbuf.
                int code = 8 - i;
                String currLinehole = Strtool.twoHexString(code);
                if (linehole.charAt(i) == '1') {
                    // An existing module buffer is reused, so repeated replies update the same
                    // entry instead of adding duplicates.
                    CDataBuffer module = dbuf.getModuleInfo(currLinehole);
                    if (module == null) {
                        module = new CDataEvent((CAddress) addr.clone());
                        module.setModuleAddr(currLinehole);
                        dbuf.putModuleInfo(currLinehole, module);
                    }

                    sendModuleMessage(addr, currLinehole);
                } else {
                    dbuf.removeModuleInfo(currLinehole);
                }
            }
        }

        received = true;
    }

    /**
     * Queues a WA and a Q2 query for one module address. Each command gets its own clone of addr.
     */
    private void sendModuleMessage(CAddress addr, String linehole) {
        // 模块WA命令
        CAddress addr2 = (CAddress) addr.clone();
        addr2.setModuleAddr(linehole);
        ComCommand cmd = new ComWAarray_m();
        cmd.setAddress(addr2);
        ((CommPortBase) commPort).sendCommand(cmd, false);

        // 模块Q2信息
        addr2 = (CAddress) addr.clone();
        addr2.setModuleAddr(linehole);
        cmd = new ComQ2array_m();
        cmd.setAddress(addr2);
        ((CommPortBase) commPort).sendCommand(cmd, false);
    }
}
