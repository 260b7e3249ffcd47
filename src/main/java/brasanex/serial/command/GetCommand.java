package brasanex.serial.command;

import brasanex.serial.ConstUpsStatus;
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
		return received;
	}

	public void initBuffer() {
		super.initBuffer();
		received = false;
	}

	public void setReceived(boolean received) {
		this.received = received;
	}

	protected void processTestresult(CDataBuffer dataCenter, String valueStr) {
		
		int value = parseInt(valueStr);
		if (value == 1) {
			dataCenter.setTestresult(5);
		} else if (value == 2) {
			dataCenter.setTestresult(1);
		} else if (value == 3) {
			dataCenter.setTestresult(3);
		} else if (value ==5) {
			dataCenter.setTestresult(4);
		} else {
			dataCenter.setTestresult(6);
		}

	}

	protected void processVoltType(CDataBuffer dataCenter, String valueStr) {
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
		if (valueStr.length() != 8) {
			return;
		}
		if (valueStr.charAt(0) == '1') {
			dataCenter.setACFail(1);
		} else {
			dataCenter.setACFail(0);
		}
		if (valueStr.charAt(1) == '1') {
			dataCenter.setBatstatus(3);
		} else {
			dataCenter.clearBatstatus(3);
		}
		if (valueStr.charAt(3) == '1') {
			dataCenter.setUpsFail(1);
		} else {
			dataCenter.setUpsFail(0);
		}

		if (valueStr.charAt(4) == '1') {
			dataCenter.setUpsType(1);
			dataCenter.setOutsource(valueStr.charAt(2) == '1' ? 6
					: 3);
		} else {
			dataCenter.setUpsType(0);
			dataCenter.setOutsource(valueStr.charAt(2) == '1' ? 4
					: 3);
		}
		if (this instanceof ComQ1) {
			dataCenter
					.setTestresult(valueStr.charAt(5) == '1' ? 5
							: 1);
		}

		dataCenter.setShutdown(valueStr.charAt(6) == '1' ? 1 : 0);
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
		dataCenter.setWorkingMode(c);
		if (c =='6') {
			dataCenter.setUpsFail(1);
		} else {
			dataCenter.setUpsFail(0);
		}
		if (setTestResult) {
			if (c == '5') {
				dataCenter.setTestresult(5);
			} else {
				dataCenter.setTestresult(1);
			}
		}
		switch (c) {
		case '0':
			dataCenter.setOutsource(1);
			break;
		case '1':
		case '9':
			dataCenter.setOutsource(2);
			break;
		case '2':
			dataCenter.setOutsource(4);
			break;
		case '3':
		case '5':
		case '7':
		case '8':
			dataCenter.setOutsource(3);
			break;
		case '4':
			dataCenter.setOutsource(5);
			break;
		case '6':
			int outV = dataCenter.getOutVoltR();
			if (outV != -1000 && outV<300) {
				dataCenter.setOutsource(2);
			}
			break;
		case 'A':
			if (!setTestResult) {
				dataCenter.setOutsource(6);
			}
			break;
		case 'B':
			if (!setTestResult) {
				dataCenter.setOutsource(7);
			}
			break;
		default: // 其它保持不变。
		}
	}

}
