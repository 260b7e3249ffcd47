/*
 * Parses a five-field settings reply: two frequency limits, two bypass voltage limits and a flag
 * string decoded against statusMap. The keys for the frequency limits depend on whether the
 * instance is a ComQP_xp_single.
 */
package brasanex.serial.command.get;

import java.util.HashMap;
import java.util.Map;

import brasanex.serial.ConstData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComQP extends GetCommand implements ConstData {

	/**
	 * Maps each lowercase flag letter to its ConstData key; letters absent here, 'e' and 'd' among
	 * them, are never stored.
	 */
	private static Map statusMap = new HashMap();

	static {
		statusMap.put("p", E_BYPASS_WARNING);
		statusMap.put("b", E_BATMODE_WARNING);
		statusMap.put("k", E_CBYPASS_WARNING);
		statusMap.put("c", E_CBATMODE_WARNING);
		statusMap.put("r", E_AUTO_REBOOT);
		statusMap.put("o", E_BYPASS_WHENOFF);
		statusMap.put("a", E_AUDIBLE_ALARM);
		statusMap.put("f", E_FAN_LOCKCHECK);
	}

	public ComQP() {
		super("QP", 64);
	}

	public void processValue(CDataBuffer ctx, String s) throws NumberFormatException {
		if(s.charAt(0) != '(') return;	//	not a CMC

		String[] as = this.generalTrimCmc(s).split(" ");
		if(as.length != 5) return;	//	field count not correct

		if(this instanceof ComQP_xp_single) {
			ctx.putData(LOW_LOCK_FREQ, new Integer( this.parseInt(as[0], 10) ));	//	1
			ctx.putData(HIGH_LOCK_FREQ, new Integer( this.parseInt(as[1], 10) ));	//	2
		} else {
			ctx.putData(LOW_DETECT_FREQ, new Integer( this.parseInt(as[0], 10) ));	//	1
			ctx.putData(HIGH_DETECT_FREQ, new Integer( this.parseInt(as[1], 10) ));	//	2
		}

		ctx.putData(LOW_VOLT_BYPASS, new Integer( this.parseInt(as[2], 10) ));	//	3
		ctx.putData(HIGH_VOLT_BYPASS, new Integer( this.parseInt(as[3], 10) ));	//	4

		// Lowercased so that uppercase flag letters match the map keys.
		this.processQPStatus(ctx, as[4].toLowerCase());	//	5

		this.received = true;
	}

	//	'e' enables and 'd' disables the flags whose letters follow
	private void processQPStatus(CDataBuffer ctx, String s) {
		// The latest 'e' or 'd' applies to every letter after it until the next one. For "ebkdpf",
		// b and k get true and p and f get false. Letters before the first 'e' or 'd', and letters
		// not in statusMap, are skipped.
		Boolean value = null;	//	init without any value
		for(int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if(c == 'e') {
				value = new Boolean(true);
			} else if(c == 'd') {
				value = new Boolean(false);
			} else {
				Object dataKey = statusMap.get( String.valueOf(c) );
				if(value!=null && dataKey!=null) {
					ctx.putData( (Integer)dataKey, value );
				}
			}
		}
	}
}
