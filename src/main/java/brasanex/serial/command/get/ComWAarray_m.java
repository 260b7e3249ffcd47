/*
 * Handles a WA reply addressed to one module. The reply must echo the command's module address
 * before any field is stored.
 */
package brasanex.serial.command.get;

import brasanex.serial.imp.CDataBuffer;

public class ComWAarray_m extends ComWA3c3 {
    public void processValue(CDataBuffer dbuf, String value) throws NumberFormatException {
        if (value.charAt(0) != '(') {      // 非法返回值
            return ;
        }
        if (value.length() < 71) {
            return ;
        }

        value = generalTrimCmc(value, 1);

        // 检测是否为当前命令的返回值
        String addr = getAddress().getModuleAddr();
        // The first two characters must match this command's module address, which keeps a reply
        // meant for another module from being stored. substring(3) then drops the address and the
        // character after it.
        if (!addr.equals(value.substring(0, 2))) {
            return ;
        }
        value = value.substring(3);

        String[] param = value.split(" ");
        if (param.length != 13) {
            return ;
        }

        // Address "00" writes into dbuf itself. Any other address writes into the module buffer
        // registered under it, and an unregistered module drops the reply.
        if ("00".equals(addr)) {
            saveValue(dbuf, param);
        } else {
            CDataBuffer module = dbuf.getModuleInfo(addr);
            if (module == null) {
                return ;
            }
            saveValue(module, param);
        }
        received = true;
    }

    /**
     * Only the R-phase current, load, power and VA are stored, plus the status.
     */
    protected void saveValue(CDataBuffer dbuf, String[] param) {
        processPower(dbuf, param);
        dbuf.setOutCurR(parseInt(param[8], 10));
        dbuf.setOutLoadR(parseInt(param[11]));
        processStatus(dbuf, param[12]);
    }

    protected void processPower(CDataBuffer dbuf, String[] param) {
        dbuf.setOutPowerR(parseInt(param[0], 1000));
        dbuf.setOutVAR(parseInt(param[3], 1000));
    }
}
