package brasanex;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Iterator;

import brasanex.serial.CommMessage;
import brasanex.serial.CommPort;
import brasanex.serial.ConstCommand;
import brasanex.serial.Device;
import brasanex.serial.UPSEvent;
import brasanex.serial.UPSEventListener;
import brasanex.serial.imp.CCommEnumerator;
import brasanex.serial.imp.CDataBuffer;
import brasanex.tool.Tool;

/**
 * The start of the layer, in place of the program that calls it: restores the
 * saved ports and devices (or lists this machine's ports on a first run),
 * searches each port given as an argument (a serial port name or path, or
 * HOST:PORT for a TCP serial adapter), then prints every few seconds each
 * port's devices with their data and their modules', and each event as it
 * happens. A line typed as "COMM SET_KEY [PARAM]" sends that control command
 * to the port's devices.
 */
public class Monitor implements UPSEventListener {
	private static final String[] KEYS = { "model", "outRatedPower", "outRatedVolt", "outRatedCurr", "batRatedVolt", "inVoltR",
			"inVoltS", "inVoltT", "outVoltR", "outVoltS", "outVoltT", "outCurR", "outCurS", "outCurT", "inFreq", "outFreq",
			"outLoadR", "batVolt", "batCapa", "innerTemp", "outsource", "shutdown", "testresult", "connected" };
	private static final String[] MODULE_KEYS = { "outRatedVA", "inVoltR", "outVoltR", "outCurR", "outLoadR", "innerTemp" };

	public static void main(String[] args) throws Exception {
		CCommEnumerator enumerator = CCommEnumerator.getInstance();
		enumerator.getEventProcessor().addUPSEventListener(new Monitor());
		for (int i = 0; i < args.length; i++) {
			System.out.println(args[i] + " found=" + search(enumerator, args[i]));
		}
		enumerator.getCommPorts();
		new Thread(Monitor::readCommands).start();
		while (true) {
			print(enumerator);
			Tool.sleep(5000);
		}
	}

	/** Adds the port and searches it for devices. */
	public static boolean search(CCommEnumerator enumerator, String name) {
		CommMessage cm = new CommMessage(name);
		int colon = name.lastIndexOf(':');
		if (colon > 0) {
			cm = new CommMessage(name.substring(0, colon));
			cm.setCommtype(CommMessage.COMMTYPE_PORT_TCP);
			cm.setBaudrate(Integer.parseInt(name.substring(colon + 1)));
		}
		enumerator.addCommPort(cm);
		CommPort port = enumerator.getCommPort(cm.getComm());
		return port.search(CommMessage.SEARCH_ALL, cm.getBaudrate());
	}

	public static void print(CCommEnumerator enumerator) {
		CommPort[] ports = enumerator.getCommPorts();
		for (int i = 0; i < ports.length; i++) {
			Device[] devices = ports[i].getDeviceManager().getDevices();
			for (int j = 0; j < devices.length; j++) {
				StringBuffer sb = new StringBuffer(devices[j].toString());
				if (devices[j].getGenData() instanceof CDataBuffer) {
					CDataBuffer data = (CDataBuffer) devices[j].getGenData();
					for (int k = 0; k < KEYS.length; k++) {
						sb.append(", ").append(KEYS[k]).append('=').append(data.getValue(KEYS[k]));
					}
					for (Iterator it = data.moduleInfoCollection().iterator(); it.hasNext();) {
						CDataBuffer module = (CDataBuffer) it.next();
						sb.append("\n  module ").append(module.getModuleAddr());
						for (int k = 0; k < MODULE_KEYS.length; k++) {
							sb.append(", ").append(MODULE_KEYS[k]).append('=').append(module.getValue(MODULE_KEYS[k]));
						}
					}
				}
				System.out.println(sb);
			}
		}
	}

	/** Sends "COMM SET_KEY [PARAM]" to the devices of the port; returns how many got it. */
	public static int sendCommand(CCommEnumerator enumerator, String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		Integer type = (Integer) ConstCommand.class.getField(w[1]).get(null);
		CommPort port = enumerator.getCommPort(w[0]);
		Device[] devices = port == null ? new Device[0] : port.getDeviceManager().getDevices();
		for (int i = 0; i < devices.length; i++) {
			devices[i].getDataWriter().sendCommand(type, w.length > 2 ? w[2] : null);
			System.out.println("sent " + w[1] + (w.length > 2 ? " " + w[2] : "") + " to " + devices[i]);
		}
		return devices.length;
	}

	private static void readCommands() {
		BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
		try {
			String line;
			while ((line = br.readLine()) != null) {
				try {
					if (line.trim().length() > 0) {
						sendCommand(CCommEnumerator.getInstance(), line);
					}
				} catch (Exception e) {
					System.out.println("usage: COMM SET_KEY [PARAM] (" + e + ")");
				}
			}
		} catch (Exception e) {
		}
	}

	public void eventHappened(UPSEvent event) {
		System.out.println("event " + event.getAddress() + " " + event.getCapid() + " status=" + event.getStatus());
	}
}
