/*
 * Handles WH replies for a multi-cabinet system in two stages, chosen by whether the command has a
 * module address. A master reply sets firmware, model, per-type module capacities, ratings, cover
 * event and phases. It then sends a new WH command to each cabinet whose linehole bit is set. A
 * cabinet reply creates, updates or removes the module entries in that cabinet, using the
 * capacities stored by the master reply. For modules whose status is 5 to 8, it also queues WA and
 * Q2 commands.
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

public class ComWH3a3_um extends GetCommand {

    public ComWH3a3_um() {
        super("WH", 128);
    }

    /**
     * The master command has no module address. The commands queued by the master path carry one,
     * which routes their replies to processValueCabinet.
     */
    public void processValue(CDataBuffer dbuf, String value) throws NumberFormatException {
        String address = getAddress().getModuleAddr();
        if (Strtool.isEmpty(address)) {
            processValueMaster(dbuf, value);
        } else {
            processValueCabinet(dbuf, value);
        }
    }

    public void processValueMaster(CDataBuffer dbuf, String value) throws NumberFormatException {
        if (value.charAt(0) != '(') {      // 非法返回值
            return ;
        }

        value = generalTrimCmc(value);
        if (value.length() != 90) {
            return ;
        }

        String firmware = value.substring(0, 5);
        dbuf.putData(ConstData.VERSION_FIRMWARE, firmware);

        String model = value.substring(12, 42);
        dbuf.setModel(model.substring(0, 14).trim());

        // 各类型模块容量
        int[] typeCapas = dbuf.getTypeCapas();
        // Capacity digits sit at fixed columns of the model block and are multiplied by 1000. Four
        // slots take two columns each and the fifth takes three. For example, "10" becomes 10000.
        typeCapas[0] = 1000 * parseInt(model.substring(15, 17).trim());
        typeCapas[1] = 1000 * parseInt(model.substring(18, 20).trim());
        typeCapas[2] = 1000 * parseInt(model.substring(21, 23).trim());
        typeCapas[3] = 1000 * parseInt(model.substring(24, 26).trim());
        typeCapas[4] = 1000 * parseInt(model.substring(27, 30).trim());

        // Offset 43 skips the 42-character header plus one separator.
        value = value.substring(43);
        String[] paramStr = value.split(" ");
        if (paramStr.length != 8) {
            return ;
        }

        dbuf.setOutRatedVolt(parseInt(paramStr[0], 10));
        dbuf.setOutRatedFreq(parseInt(paramStr[1], 10));

        // 解析告警字符串
        String status = paramStr[6];
        // 维护盖开关状态
        if (status.charAt(5) == '1') {
            dbuf.addEvent(ConstTrap.ID_ushaUpsMaintaincoverisopen);
        } else {
            dbuf.removeEvent(ConstTrap.ID_ushaUpsMaintaincoverisopen);
        }
        // Input phase is always set to 3 here. Output phase is 3 only when status character 7 is
        // '1', otherwise 1.
        dbuf.setInPhase(3);
        if (status.charAt(7) == '1') {
            dbuf.setOutPhase(3);
        } else {
            dbuf.setOutPhase(1);
        }

        // 获取linehole
        String linehole = paramStr[7];
        // The ratings, cover event and phases are already stored at this point. Returning here, or
        // when the device is gone, only leaves received false.
        if (linehole.length() != 8) {   // 属于非法的返回值
            return ;
        }
        CAddress addr = getAddress();
        CDevice device = (CDevice) commPort.getDeviceManager().getDevice(addr);
        if (device == null) {       // 设备已经被删除了
            return ;
        }

        int code;
        for (int i=0; i<linehole.length(); i++) {
            if (linehole.charAt(i) == '1') {
                CAddress moduleAddr = (CAddress) addr.clone();
                // The leftmost character maps to code 8 and the rightmost to code 1. For example,
                // index 2 gives code 6.
                code = 8 - i;
                String currLinehole = Strtool.twoHexString(code);
                moduleAddr.setModuleAddr(currLinehole);
                // Each cabinet gets its own command object and its own cloned address, so addr
                // stays unchanged.
                ComCommand cmd = new ComWH3a3_um();
                cmd.setAddress(moduleAddr);
                ((CommPortBase) commPort).sendCommand(cmd, false);
            }
        }

        received = true;
    }

    private void processValueCabinet(CDataBuffer dbuf, String value) throws NumberFormatException {
        if (value.charAt(0) != '(') {      // 非法返回值
            return ;
        }

        // The cabinet reply is trimmed with the second generalTrimCmc form and must be exactly 78
        // characters. It carries the address echo, the separator and 14 fields.
        value = generalTrimCmc(value, 1);
        if (value.length() != 78) {
            return ;
        }

        CAddress addr = getAddress();

        // 检测是否为当前命令的返回值
        if (!addr.getModuleAddr().equals(value.substring(0, 2))) {
            return ;
        }
        value = value.substring(3);

        String[] param = value.split(" ");
        if (param.length != 14) {
            return ;
        }

        // Field 0 holds one status character per module slot. Fields 1 onward hold the matching
        // temperatures, so slot i reads param[i + 1].
        value = param[0];
        int[] typeCapas = dbuf.getTypeCapas();

        char status;
        for (int i=0; i<value.length(); ++i) {
            String base = addr.getModuleAddr();
            if (!Strtool.isEmpty(base)) {
                base = base + ",";
            }
            // Slots count down from 0xc. Index 0 is code 12 and index 1 is code 11, and each code
            // is joined to the cabinet address with a comma.
            String modaddr = base + Strtool.twoHexString(0xc - i);
            status = value.charAt(i);
            // A status outside '1' to '8' means the slot is empty, so any stored module for it is
            // removed.
            if (status < '1' || status > '8') {
                dbuf.removeModuleInfo(modaddr);
                continue;
            }
            CDataBuffer moduleInfo = dbuf.getModuleInfo(modaddr);
            // New modules get a cloned address and the slave type, and are registered so later
            // replies update the same buffer.
            if (moduleInfo == null) {
                moduleInfo = new CDataEvent((CAddress) addr.clone());
                moduleInfo.setModuleAddr(modaddr);
                moduleInfo.putData(ConstData.MODULE_TYPE, new Integer(MODULE_TYPE_SLAVE));
                dbuf.putModuleInfo(modaddr, moduleInfo);
            }

            moduleInfo.setInnerTemp(parseInt(param[i + 1], 10));
            // Statuses 1 and 5 share capacity slot 0, 2 and 6 share slot 1, and so on. Status 7,
            // for example, takes typeCapas[2].
            switch (status) {
                case '1':
                case '5': {
                    moduleInfo.setOutRatedVA(typeCapas[0]);
                    break;
                }
                case '2':
                case '6': {
                    moduleInfo.setOutRatedVA(typeCapas[1]);
                    break;
                }
                case '3':
                case '7': {
                    moduleInfo.setOutRatedVA(typeCapas[2]);
                    break;
                }
                case '4':
                case '8': {
                    moduleInfo.setOutRatedVA(typeCapas[3]);
                    break;
                }
            }

            // Given the range check above, this covers statuses 5 to 8. Those modules also get WA
            // and Q2 queries, each with its own cloned address.
            if (status >= '5') {
                CAddress waAddr = (CAddress) addr.clone();
                waAddr.setModuleAddr(modaddr);
                ComCommand waCmd = new ComWA3a3_m();
                waCmd.setAddress(waAddr);
                ((CommPortBase) commPort).sendCommand(waCmd, false);

                CAddress qAddr = (CAddress) addr.clone();
                qAddr.setModuleAddr(modaddr);
                ComCommand qcmd = new ComQ23a3_m();
                qcmd.setAddress(qAddr);
                ((CommPortBase) commPort).sendCommand(qcmd, false);
            }
        }

        received = true;
    }
}
