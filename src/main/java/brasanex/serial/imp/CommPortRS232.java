/*
 * Searches an RS232 port after first telling the device to switch to the requested baudrate.
 */
package brasanex.serial.imp;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.command.ComCommand;
import brasanex.serial.command.set.ComSetCB;
import brasanex.ups.CAddress;

/**
 * CommunicationPort for RS232
 */
class CommPortRS232 extends CommPortRun implements RealSender {

    private static final long serialVersionUID = 1L;

    public CommPortRS232(CommMessage commMes) {
        super(commMes);
        this.commMes.setProtocol(CommMessage.PROTOCOL_RS232);
    }

    public boolean search(int searchMode,int baudrate) {
        Debug.out.println("Search:rs232");

        close();
        commMes.setProtocol(CommMessage.PROTOCOL_RS232);
        int[] baudes = CommMessage.getBaudrates();

        String param = ComSetCB.getCBParam(baudrate,true);
        // For every other supported rate, the port is opened at that rate and the ComSetCB built
        // from the target rate is sent synchronously, so a device sitting at any of those rates is
        // moved; a failed open ends the search.
        for (int i = 0; i < baudes.length; i++) {
            int b = baudes[i];
            if (b == baudrate) continue;

            commMes.setBaudrate(b);
            if (!open()) {
                close();
                return false;
            }

            ComCommand cmd = new ComSetCB(param);
            cmd.setAddress(new CAddress(commMes.getComm()));
            syncSendCommand(cmd);
            close();
        }

        // Reopens at the target rate and runs the standard search sequence; the port stays open
        // only when it succeeds.
        commMes.setBaudrate(baudrate);
        if (!open()) {
            close();
            return false;
        }

        if (sendSearchCmds(new CAddress(getCommMes().getComm())))
            return true;

        close();
        return false;
    }
}
