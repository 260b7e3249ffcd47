/*
 * Base for the commands in this package; it passes the command text and length value to GetCommand
 * and removes trailing line breaks before the inherited trimming runs.
 */
package brasanex.serial.fuji;

import brasanex.serial.command.ComOldWinpower;
import brasanex.serial.command.GetCommand;

public abstract class ComFujiBase extends GetCommand implements ComOldWinpower {
	
	public ComFujiBase(String cmd, int responseMinLength) {
		super(cmd, responseMinLength);
	}
	
	public ComFujiBase(String cmd, String matchCmd, int responseMinLength) {
		super(cmd, matchCmd, responseMinLength);
	}
	
	@Override
	public String generalTrimCmc(String res, int recvFlags) {
		// strip trailing line breaks; nothing left means an empty response
		int resLen = 0;
		// Only breaks at the end are dropped: for "12\r\n" the scan stops at '2' with resLen 2,
		// and breaks inside the text stay.
		for (int i = res.length(); i > 0; i--) {
			char c=res.charAt(i-1);
			if( c=='\n' || c=='\r'){
				continue;
			}
			resLen=i;
			break;
		}
		if(resLen > 0){
			return super.generalTrimCmc(res.substring(0,resLen), recvFlags);
		}
		return "";
	}

}
