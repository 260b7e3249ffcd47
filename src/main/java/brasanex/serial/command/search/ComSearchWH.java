/*
 * Probes with WH and picks the protocol from the reply length after generalTrimCmc with argument
 * 1: 81 gives PI_ARRAY, 90 gives PI_3A3 and 111 gives PI_3C3. PI_ARRAY and PI_3A3 are registered
 * at once. A PI_3C3 reply instead prepares a ComSearchQ2 with the same address, which the caller
 * reads through getFurtherSearchCmd, and leaves received false.
 */
package brasanex.serial.command.search;

import brasanex.log.Debug;
import brasanex.serial.CommPort;
import brasanex.serial.command.SearchCommand;
import brasanex.serial.protocol.Protocol;
import brasanex.tool.Strtool;
import brasanex.ups.CAddress;

public class ComSearchWH extends SearchCommand {
	/**
	 * Assigned only on a PI_3C3 reply that passes the address check; null until then.
	 */
	private SearchCommand furtherCmd;
	public ComSearchWH() {
		super("WH", 128);
	}

	public SearchCommand getFurtherSearchCmd() {
		return furtherCmd;
	}

	public void processValue(CommPort port, String strGetValue)
	{
		commPort = port;
		if(strGetValue.charAt(0)!='(')
			return;//format of reply is wrong
		strGetValue=generalTrimCmc(strGetValue,1);
		String protocol=null;
		int length = strGetValue.length();
		if (length == 81) {
			protocol = Protocol.PI_ARRAY;
		} else if (length == 90) {
			protocol = Protocol.PI_3A3;
		} else if (length == 111) {
			protocol = Protocol.PI_3C3;
		}
		if(protocol==null)
			return;
		CAddress addr=this.getAddress();
		//reply starts with a two-character address, confirmed later by Q2
		if(protocol==Protocol.PI_3C3){
			// Index 2 must be a space after the two-character address. If the command's CMC
			// address is empty by Strtool.isEmpty, the reply's address is adopted; a different
			// non-empty address rejects the reply.
			if(strGetValue.charAt(2)!=' ')
				return;//not match the right format, just return
			String ups=strGetValue.substring(0,2);
			String cmc=addr.getCmcAddr();
			if(Strtool.isEmpty(cmc)){
				addr.setCmcAddr(ups);
			} else if (!cmc.equals(ups)) {
				Debug.out
						.println("!!!!WH receiveAddr not equal cmcAddr:" + ups + "," + cmc);
				return;
			}
			furtherCmd = new ComSearchQ2();
			furtherCmd.setAddress(addr);
		}else{
			this.addDevice(addr,	Protocol.getProtocol(protocol));
			received=true;
		}
	}
}
