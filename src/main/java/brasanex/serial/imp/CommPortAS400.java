/*
 * Searches an AS400-protocol port. The port is closed, its devices are cleared, and it is reopened
 * at 2400 baud. ComSearchQas400 is then tried up to twice on the port's base address, while
 * holding a lock shared by all instances, and the port stays open only on success.
 */
package brasanex.serial.imp;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.command.search.ComSearchQas400;
import brasanex.ups.CAddress;

/**
 * CommunicationPort for AS400
 */
class CommPortAS400 extends CommPortRun {

    private static final long serialVersionUID = 1L;

    private static Object searchLock = new Object();

    /** Creates a new instance of CommPortAS400 */
    public CommPortAS400(CommMessage commMes) {
        super(commMes);
        this.commMes.setProtocol(CommMessage.PROTOCOL_AS400);
    }

    public boolean search(int searchMode,int baudrate) {
        Debug.out.println("Search:AS400," + commMes);

        close();
        clearDevices();

        commMes.setBaudrate(CommMessage.BAUDRATE_2400);
        if (!open()) {
            close();
            return false;
        }

        synchronized(searchLock) {
            CAddress addr = new CAddress(getCommMes().getComm());
            for (int i = 0; i < 2; i++) {
                if (searchCommand(addr,new ComSearchQas400()))
                    return true;
            }
        }

        close();
        return false;
    }
}
