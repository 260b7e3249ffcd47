/*
 * Searches a port for a relay-protocol device at a fixed 2400 baud, passing the flag set by
 * setSearchBefore485 into each relay search command.
 */
package brasanex.serial.imp;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.command.search.ComSearchRelayCON;
import brasanex.ups.CAddress;

class CommPortRelay extends CommPortRun
{
	private static final long serialVersionUID = 1L;

	private boolean searchBefore485 = false;

	public CommPortRelay(CommMessage commMes)
	{
		super(commMes);
		this.commMes.setProtocol(CommMessage.PROTOCOL_RELAY);
	}

	public void setSearchBefore485()
	{
		this.searchBefore485 = true;
	}

	public boolean search(int type, int baud)
	{

		Debug.out.println("Search:Relay,before 485=" + searchBefore485);
		// The type and baud arguments are ignored; the baud is set before the close and open
		// below, so the reopened port uses it.
		this.commMes.setBaudrate(CommMessage.BAUDRATE_2400);
		close();
		clearDevices();
		if (!open())
		{
			close();
			return false;
		}
		if (!isCommRS485())
		{
			close();
			return false;
		}
		CAddress address = new CAddress(this.getCommMes().getComm());
		// Up to two tries; a hit returns with the port still open, while failure closes it.
		for (int i = 0; i < 2; i++)
		{
			if (searchCommand(address, new ComSearchRelayCON(this.searchBefore485)))
			{
				return true;
			}
		}
		close();
		return false;
	}

}
