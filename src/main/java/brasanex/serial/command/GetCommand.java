/*
 * Base for query commands whose replies are parsed into a CDataBuffer. The received field records
 * whether a usable reply was taken, and initBuffer clears it before each send. The protected
 * helpers turn flag strings and mode characters into ConstUpsStatus values. Subclasses implement
 * processValue and call these helpers from it.
 */
package brasanex.serial.command;

import brasanex.serial.ConstUpsStatus;
import brasanex.serial.DataReader;
import brasanex.serial.command.get.ComQ1;
import brasanex.serial.imp.CDataBuffer;

/**
 * 此类用于从UPS处获得返回值。<br>
 * 一般情况下继承类仅需要实现public abstract void processValue(CDataBuffer
 * dataCenter, String value);方法即可。
 */
public abstract class GetCommand extends SantCommand implements ConstUpsStatus {

	/** 标识此命令是否已经收到回复。 */
	protected boolean received;

	public GetCommand(String command, int repLength) {
		super(command, repLength);
	}

	public GetCommand(String command, String param, int repLength) {
		super(command, repLength);
		setParam(param);
	}

	/**
	 * 标识是否此命令是否已收到UPS的回复数据。
	 */
	public boolean isReceived() {
		// SantCommand.read wakes the waiting sender only when this is true, so a subclass that
		// never sets it makes each send wait out its full timeout.
		return received;
	}

	public void initBuffer() {
		super.initBuffer();
		// Cleared together with the receive buffer, so a reply from an earlier send cannot end the
		// next wait early.
		received = false;
	}

	public void setReceived(boolean received) {
		this.received = received;
	}

	protected void processTestresult(CDataBuffer dataCenter, String valueStr) {
		
		// Blank or dash-containing text yields DataReader.DEFAULT_INT instead of an exception; any
		// code other than 1, 2, 3 or 5, such as 4, gives NOINIT.
		int value = parseInt(valueStr);
		if (value == 1) {
			dataCenter.setTestresult(TESTRESULT_INPROGRESS);
		} else if (value == 2) {
			dataCenter.setTestresult(TESTRESULT_PASS);
		} else if (value == 3) {
			dataCenter.setTestresult(TESTRESULT_ERROR);
		} else if (value ==5) {
			dataCenter.setTestresult(TESTRESULT_ABORTED);
		} else {
			dataCenter.setTestresult(TESTRESULT_NOINIT);
		}

	}

	protected void processVoltType(CDataBuffer dataCenter, String valueStr) {
		// Expects exactly two flag characters, input then output; e.g. "10" sets input type 1 and
		// output type 0, and any other length changes nothing.
		if (valueStr.length() != 2) {
			return;
		}
		if (valueStr.charAt(0) == '1') {
			dataCenter.setInVoltType(1);
		} else {
			dataCenter.setInVoltType(0);
		}
		if (valueStr.charAt(1) == '1') {
			dataCenter.setOutVoltType(1);
		} else {
			dataCenter.setOutVoltType(0);
		}
	}

	protected void processStatus(CDataBuffer dataCenter, String valueStr) {
		// Needs exactly eight flag characters, else nothing changes; positions used are 0 AC fail,
		// 1 battery low, 2 outsource, 3 UPS fail, 4 UPS type, 5 test (ComQ1 only) and 6 shutdown,
		// while position 7 is not read.
		if (valueStr.length() != 8) {
			return;
		}
		if (valueStr.charAt(0) == '1') {
			dataCenter.setACFail(AC_FAIL);
		} else {
			dataCenter.setACFail(AC_NORMAL);
		}
		if (valueStr.charAt(1) == '1') {
			dataCenter.setBatstatus(BATSTATUS_LOW);
		} else {
			// Low battery is cleared as a single flag instead of overwriting the whole battery
			// status.
			dataCenter.clearBatstatus(BATSTATUS_LOW);
		}
		if (valueStr.charAt(3) == '1') {
			dataCenter.setUpsFail(UPS_FAIL);
		} else {
			dataCenter.setUpsFail(UPS_NORMAL);
		}

		// The meaning of position 2 depends on position 4: "00101000" gives type 1 with BOOSTER,
		// while "00100000" gives type 0 with BYPASS.
		if (valueStr.charAt(4) == '1') {
			dataCenter.setUpsType(1);
			dataCenter.setOutsource(valueStr.charAt(2) == '1' ? OUTSOURCE_BOOSTER
					: OUTSOURCE_NORMAL);
		} else {
			dataCenter.setUpsType(0);
			dataCenter.setOutsource(valueStr.charAt(2) == '1' ? OUTSOURCE_BYPASS
					: OUTSOURCE_NORMAL);
		}
		// Only ComQ1 replies have their position 5 read as the self-test flag.
		if (this instanceof ComQ1) {
			dataCenter
					.setTestresult(valueStr.charAt(5) == '1' ? TESTRESULT_INPROGRESS
							: TESTRESULT_PASS);
		}

		dataCenter.setShutdown(valueStr.charAt(6) == '1' ? SHUTDOWN_ACTIVE : SHUTDOWN_NOACT);
	}

	protected void processOutsource(CDataBuffer dataCenter, char c) {
		processOutsource(dataCenter, c, false);

	}

	/**
	 * 处理UPS工作模式字符的含义。<br>
	 * 
	 * @param dataCenter
	 * @param c
	 * @param setTestResult
	 *            是否同时设置测试结果。
	 */
	protected void processOutsource(CDataBuffer dataCenter, char c,
			boolean setTestResult) {
		// Mode '6' marks the UPS as failed and every other character as normal, before the
		// outsource mapping below.
		dataCenter.setWorkingMode(c);
		if (c =='6') {
			dataCenter.setUpsFail(UPS_FAIL);
		} else {
			dataCenter.setUpsFail(UPS_NORMAL);
		}
		if (setTestResult) {
			if (c == '5') {
				dataCenter.setTestresult(TESTRESULT_INPROGRESS);
			} else {
				dataCenter.setTestresult(TESTRESULT_PASS);
			}
		}
		// Characters not listed leave the outsource value as it was.
		switch (c) {
		case '0':
			dataCenter.setOutsource(OUTSOURCE_OTHER);
			break;
		case '1':
		case '9':
			dataCenter.setOutsource(OUTSOURCE_NONE);
			break;
		case '2':
			dataCenter.setOutsource(OUTSOURCE_BYPASS);
			break;
		case '3':
		case '5':
		case '7':
		case '8':
			dataCenter.setOutsource(OUTSOURCE_NORMAL);
			break;
		case '4':
			dataCenter.setOutsource(OUTSOURCE_BAT);
			break;
		case '6':
			// Outsource becomes NONE only when a real output voltage reading, not DEFAULT_INT, is
			// below OUT_LOW_VOLT; otherwise it is left unchanged.
			int outV = dataCenter.getOutVoltR();
			if (outV != DataReader.DEFAULT_INT && outV<CDataBuffer.OUT_LOW_VOLT) {
				dataCenter.setOutsource(OUTSOURCE_NONE);
			}
			break;
		// 'A' and 'B' change outsource only when test results are not being set; with
		// setTestResult true they set the test result to PASS and nothing else.
		case 'A':
			if (!setTestResult) {
				dataCenter.setOutsource(OUTSOURCE_BOOSTER);
			}
			break;
		case 'B':
			if (!setTestResult) {
				dataCenter.setOutsource(OUTSOURCE_REDUCER);
			}
			break;
		default: // 其它保持不变。
		}
	}

}
