/*
 * Shared base for communication ports: it owns the port's CommMessage and a CDeviceManager, and
 * leaves sending, single-command search and the reaction to a removed device to subclasses.
 * sendSearchCmds runs a fixed sequence of search commands against one address and stops at the
 * first success. removeDevice drops an address, calls deviceRemoved and asks the enumerator to
 * write its state.
 */
package brasanex.serial.imp;

import java.io.Serializable;

import brasanex.serial.CommMessage;
import brasanex.serial.CommPort;
import brasanex.serial.DeviceManager;
import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SantCommand;
import brasanex.serial.command.SearchCommand;
import brasanex.serial.command.search.ComSearchF;
import brasanex.serial.command.search.ComSearchPI;
import brasanex.serial.command.search.ComSearchQ1;
import brasanex.serial.command.search.ComSearchQ4;
import brasanex.serial.command.search.ComSearchQS_xp_single;
import brasanex.serial.command.search.ComSearchWH;
import brasanex.ups.CAddress;

/**
 * A base implementation of the CommPort
 * a CommPort is a abstraction of physical communication port,
 * It can handle more than one devices,so the address managerment
 * is buildin.
 *
 */
public abstract class CommPortBase implements	CommPort,	Serializable {

	protected CommMessage commMes;
	protected CDeviceManager devices;

	/**
	 * build a communication port using the CommMessage.
	 */
	public CommPortBase(CommMessage commMes) {
		this.commMes = commMes;
		devices = new CDeviceManager(commMes);
	}

	public CommMessage getCommMes() {
		return commMes;
	}

	public DeviceManager getDeviceManager() {
		return devices;
	}

    public abstract void sendCommand(ComCommand cmd,boolean sync);

    public abstract boolean searchCommand(CAddress addr,SantCommand cmd);

	public abstract void deviceRemoved();

    public void clearDevices() {
        devices.clear();
	}

    protected boolean sendSearchCmds(CAddress addr) {
        // The first match ends the search, so earlier entries take precedence; ComSearchPI is
        // listed twice, which gives it a second attempt before the others run.
        SearchCommand[] cmds = new SearchCommand[] {
                               new ComSearchPI(),
                               new ComSearchPI(),
                               new ComSearchWH(),new ComSearchQS_xp_single(),
                               new ComSearchQ4(),new ComSearchF(),
                               new ComSearchQ1()
                                };
        for (int i = 0; i < cmds.length; i++) {
            SearchCommand cmd = cmds[i];

            if (searchCommand(addr,cmd)) return true;

		// When a command fails, its follow-up command, if it has one, is tried at the follow-up's
		// own address before the next entry.
		SearchCommand next = cmd.getFurtherSearchCmd();
            if (next != null && searchCommand(
                next.getAddress(),next)) return true;
        }

        return false;
    }

    /**
     * By default no single-address search is offered and no search is ever reported as running.
     */
    public boolean search(CAddress addr,int baudrate) { return false; }
    public void cancelSearch() {}
    public boolean isSearching() { return false; }

    public boolean removeDevice(CAddress addr) {
		if(devices.removeDevice(addr)){
            deviceRemoved();

            CCommEnumerator.getInstance().write();
            return true;
        }

        return false;
    }
}
