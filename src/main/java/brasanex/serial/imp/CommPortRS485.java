/*
 * Searches an RS485 bus of addressed devices. A full search first sends a baudrate change from
 * every other supported rate to every bus address and reopens at the target rate. Then, for each
 * address, it sends a ComSetCB and, once that is received, a TIME0 command and the standard search
 * sequence. A single-address search does the same for one address; it skips the work if that
 * device is already connected and writes the enumerator's state after a find. The test485 system
 * property lowers the address count from 256 to 10.
 */
package brasanex.serial.imp;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.Device;
import brasanex.serial.command.ComCommand;
import brasanex.serial.command.set.ComSetCB;
import brasanex.serial.command.set.ComSetTIME0;
import brasanex.tool.Strtool;
import brasanex.tool.Tool;
import brasanex.ups.CAddress;

/**
 * CommunicationPort for RS485
 */
class CommPortRS485 extends CommPortRun {

    private static final long serialVersionUID = 1L;

    private static int RS485_MAXDEVICES = 256;


    /** Creates a new instance of CommPortRS485 */
    public CommPortRS485(CommMessage commMes) {
        super(commMes);
        this.commMes.setProtocol(CommMessage.PROTOCOL_RS485);
    }

    private boolean isTest485() {
        String s = System.getProperty("test485");
        if (s != null && s.equals("true")) {
            // The lowered limit is kept in the static field, so it also applies to later scans by
            // any instance, including those in setBaudrate.
            RS485_MAXDEVICES = 10;
            return true;
        }
        return false;
    }

    public boolean search(int searchMode,int baudrate) {
        Debug.out.println("Search:RS485,baudrate=" + baudrate);

        commMes.setBaudrate(baudrate);

        close();
        clearDevices();

        if (!open()) {
            close();
            return false;
        }

        // The bus scan runs only in test mode or when isCommRS485 allows it; otherwise the port is
        // closed and the search fails.
        if (isTest485() || isCommRS485()) {
            if (!setBaudrate(baudrate,null)) return false;

            close();

            commMes.setBaudrate(baudrate);
            if (!open()) {
                close();
                return false;
            }

            int deviceCount = 0;
            String cbParam = ComSetCB.getCBParam(baudrate,true);
            for (int i = 0; i < RS485_MAXDEVICES; i++) {
                CAddress addr = new CAddress(commMes.getComm(),
                                             Strtool.twoHexString(i));

                ComSetCB cmd = new ComSetCB(cbParam);
                cmd.setAddress(addr);
                syncSendCommand(cmd);
                // Address 0 is sent the command a second time.
                if (i == 0) syncSendCommand(cmd);

                // Each answering address is counted even if sendSearchCmds then fails, so one
                // response is enough for the search to succeed.
                if (cmd.isReceived()) {
                    sendTIME0(addr);
                    sendSearchCmds(addr);

                    deviceCount ++;
                }
            }

            if (deviceCount > 0) return true;
        }

        close();
        return false;
    }

    public boolean search(CAddress addr,int baudrate) {
        boolean serialClosed = false;
        String param = ComSetCB.getCBParam(baudrate,true);
        // If the port was closed, it is opened and the device moved to the target rate first;
        // serialClosed records this so that the port is closed again when nothing is found.
        if (!isOpen()) {
            commMes.setBaudrate(baudrate);
            if (!open()) {
                close();
                return false;
            }
            if (!setBaudrate(baudrate,addr.getCmcAddr()))
                return false;
            close();

            commMes.setBaudrate(baudrate);
            if (!open()) {
                close();
                return false;
            }
            serialClosed = true;
        }

        ComSetCB cb = new ComSetCB(param);
        cb.setAddress(addr);
        int count = 0;
        // Up to two attempts; the method returns as soon as searchOne succeeds.
        while (count++ < 2) {
            syncSendCommand(cb);
            if (cb.isReceived()) {
                if (searchOne(addr))
                    return true;
            }
        }

        if (serialClosed)
            close();

        return false;
    }

    private boolean searchOne(CAddress addr) {
        Device d = devices.getDevice(addr);
        // A device already connected at this address counts as found without resending anything.
        if (d != null && d.getGenData().getConnected()) return true;

        sendTIME0(addr);
        if (sendSearchCmds(addr)) {
            CCommEnumerator.getInstance().write();
            return true;
        }

        return false;
    }

    /**
     * send the TIME0 command to the device, pausing before and after it.
     */
    private void sendTIME0(CAddress addr) {
        Tool.sleep(150);
        ComSetTIME0 cmd = new ComSetTIME0();
        cmd.setAddress(addr);
        syncSendCommand(cmd);
        Tool.sleep(150);
    }

    private boolean setBaudrate(int b,String cmcAddr) {    //b is specified baudrate,the target baudrate.
        // Each other supported rate is opened in turn; with no CMC address the command goes to
        // every bus address, otherwise only to the given one. Returns false only when an open
        // fails, leaving the port closed.
        close();
        int[] baudes = CommMessage.getBaudrates();
        String param = ComSetCB.getCBParam(b,true);
        for (int i = 0; i < baudes.length; i++) {
            int iB = baudes[i];
            if (iB == b) continue;

            commMes.setBaudrate(iB);
            if (!open()) {
                close();
                return false;
            }

            // if it has already the cmcAddr it will run faster,else will run slower
            if (cmcAddr == null) {
                for (int j = 0; j < RS485_MAXDEVICES; j++) {
                    syncSendCB(Strtool.twoHexString(j),param);
                }
            } else {
                syncSendCB(cmcAddr,param);
            }

            close();
        }

        return true;
    }

    private void syncSendCB(String cmcAddr,String param) {
        ComCommand cb = new ComSetCB(param);
        CAddress ca = new CAddress(commMes.getComm());
        ca.setCmcAddr(cmcAddr);
        cb.setAddress(ca);
        syncSendCommand(cb);
    }

}
