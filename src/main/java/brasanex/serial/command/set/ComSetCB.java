/*
 * Sets the baudrate with CB and accepts a reply that starts with '(' and is two characters long
 * after generalTrimCmc with argument 1, tracked in its own received flag. Static helpers turn a
 * baudrate into the CB parameter.
 */
package brasanex.serial.command.set;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.CommPort;
import brasanex.serial.command.SetCommand;

public class ComSetCB extends SetCommand {
	private boolean received;

	public ComSetCB() {
		super("CB", 8);
	}

	public ComSetCB(String value) {
		super("CB", value, 8);
		//just set and do not check the baudrate exists
	}
	/**
	 * Returns the baudrate unchanged when CommMessage.getBaudrates lists it, otherwise
	 * BAUDRATE_2400.
	 */
	public static int formatBaudrate(int baudrate) {
		int[] bauds=CommMessage.getBaudrates();
		for(int i=0;i<bauds.length;i++){
			if(baudrate==bauds[i])return baudrate;
		}
		return CommMessage.BAUDRATE_2400;
	}
	
	/**
	 * The parameter is the first two decimal digits: 19200 with isFormated true gives "19". With
	 * isFormated false, a rate that is not listed becomes BAUDRATE_2400 first.
	 */
	public static String getCBParam(int baudrate,boolean isFormated){
		if(!isFormated)
			baudrate=ComSetCB.formatBaudrate(baudrate);
		String bpr=String.valueOf(baudrate);
		return bpr.substring(0,2);
	}
	
	public void processValue(CommPort port, String strGetValue)
	{
		commPort=port;
		if(strGetValue.charAt(0)!='(')
			return;//format of reply is wrong
		Debug.out.println("CB reply="+strGetValue);
		strGetValue=generalTrimCmc(strGetValue,1);
		Debug.out.println("CB reply two="+strGetValue);
		if(strGetValue.length()!=2)
			return;
		received=true;
	}

	/**
	 * Reports this class's own flag, which only processValue sets.
	 */
	public boolean isReceived() {
		return this.received;
	}

	protected long getWaitTime() {
		return 150;
	}
}
