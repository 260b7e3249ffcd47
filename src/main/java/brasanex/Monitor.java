package brasanex;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

import brasanex.event.SEvent;
import brasanex.serial.CommMessage;
import brasanex.serial.CommPort;
import brasanex.serial.ConstCommand;
import brasanex.serial.Device;
import brasanex.serial.UPSEvent;
import brasanex.serial.UPSEventListener;
import brasanex.serial.ac.AcDataBuffer;
import brasanex.serial.ac.AcEventProcessor;
import brasanex.serial.ac.AcMonitorEnterprise;
import brasanex.serial.ac.command.ParserOF;
import brasanex.serial.ac.rmi.AcGenData;
import brasanex.serial.ac.rmi.AcModelData;
import brasanex.serial.ac.rmi.RMICenter;
import brasanex.serial.ac.rmi.RMICenterFactory;
import brasanex.serial.ac.rmi.RMICenterServer;
import brasanex.serial.ac.rmi.SpurItem;
import brasanex.serial.imp.CCommEnumerator;
import brasanex.serial.data.DeviceChangedEvent;
import brasanex.serial.data.DeviceChangedListener;
import brasanex.serial.data.IPSearchData;
import brasanex.serial.data.SetCommandData;
import brasanex.serial.imp.CDataBuffer;
import brasanex.tool.Tool;
import brasanex.ups.CAddress;

/**
 * The start of the layer, in place of the program that calls it: restores the
 * saved ports and devices (or lists this machine's ports on a first run),
 * searches each port given as an argument (a serial port name or path, or
 * HOST:PORT for a TCP serial adapter), then prints every few seconds each
 * port's devices with their data and their modules', and each event as it
 * happens. A line typed as "COMM SET_KEY [PARAM]" sends that control command
 * to the port's devices.
 */
public class Monitor implements UPSEventListener, AcEventProcessor {
	/**
	 * Names read from a UPS device's CDataBuffer with getValue, printed in this order.
	 */
	private static final String[] KEYS = { "model", "outRatedPower", "outRatedVolt", "outRatedCurr", "batRatedVolt", "inVoltR",
			"inVoltS", "inVoltT", "outVoltR", "outVoltS", "outVoltT", "outCurR", "outCurS", "outCurT", "inFreq", "outFreq",
			"outLoadR", "outPowerR", "batVolt", "batCapa", "innerTemp", "outsource", "shutdown", "testresult", "connected" };
	private static final String[] MODULE_KEYS = { "outRatedVA", "inVoltR", "outVoltR", "outCurR", "outLoadR", "innerTemp" };
	/**
	 * Row 0 is read from AcGenData and row 1 from AcModelData, each key through its getter:
	 * "involtr" calls getInvoltr(). A key must match a public no-argument getter apart from its
	 * first letter, or acData stops at that key and appends the exception.
	 */
	private static final String[][] AC_KEYS = {
			{ "connected", "involtr", "involts", "involtt", "infreq", "incurrentr", "incurrents", "incurrentt",
					"tcurrent", "toutpow", "tplexpow", "tactpow", "factor", "battemp", "envtemp", "warning", "spurStatus" },
			{ "zerocur", "oddvolt", "warntemp", "voltnum", "currentnum", "switchnum", "inhvolt", "inlvolt", "inhcur",
					"inlcur", "spurhvolt", "spurlvolt", "spurhcur", "spurlcur" } };
	/** The name of the data center in the RMI registry. */
	public static final String RMI_NAME = "RMICenter";
	/**
	 * Indexed by the event's type, so the order must follow the type numbers. A type above 4
	 * throws out of the listener.
	 */
	private static final String[] CHANGES = { "", "added", "removed", "data changed", "model changed" };

	/**
	 * "center N" and "enterprise N" pick a mode at RMI registry port N. Any other arguments are
	 * ports to search. A non-numeric N throws out of main.
	 */
	public static void main(String[] args) throws Exception {
		if (args.length == 2 && args[0].equals("center")) {
			// Blocks on standard input in the main thread, so main ends at end of input.
			readCommands(center(Integer.parseInt(args[1])));
			return;
		} else if (args.length == 2 && args[0].equals("enterprise")) {
			enterprise(Integer.parseInt(args[1]));
			return;
		}
		AcDataBuffer.instance().setEventProcessor(new Monitor());
		CCommEnumerator enumerator = CCommEnumerator.getInstance();
		enumerator.getEventProcessor().addUPSEventListener(new Monitor());
		for (int i = 0; i < args.length; i++) {
			boolean found = false;
			try {
				// A non-numeric TCP port throws NumberFormatException, which is reported as
				// found=false; the remaining arguments are still searched.
				found = search(enumerator, args[i]);
			} catch (NumberFormatException e) {
			}
			System.out.println(args[i] + " found=" + found);
		}
		CommPort[] ports = enumerator.getCommPorts();
		for (int i = 0; i < ports.length; i++) {
			System.out.println("port " + ports[i].getCommMes());
		}
		// Commands are read on their own thread so the five-second print loop keeps running. That
		// thread ends at end of input; the loop never does.
		new Thread() {
			public void run() {
				readCommands(null);
			}
		}.start();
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
		// a saved TCP adapter may now be at another port
		port.getCommMes().setCommtype(cm.getCommtype());
		port.getCommMes().setBaudrate(cm.getBaudrate());
		return port.search(CommMessage.SEARCH_ALL, cm.getBaudrate());
	}

	public static void print(CCommEnumerator enumerator) {
		CommPort[] ports = enumerator.getCommPorts();
		for (int i = 0; i < ports.length; i++) {
			Device[] devices = ports[i].getDeviceManager().getDevices();
			for (int j = 0; j < devices.length; j++) {
				StringBuffer sb = new StringBuffer(devices[j].toString());
				// The type of the general data decides the layout. Any other type prints only the
				// device's own text.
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
				} else if (devices[j].getGenData() instanceof AcGenData) {
					sb.append(acData((AcGenData) devices[j].getGenData(), (AcModelData) devices[j].getModelData()));
				}
				System.out.println(sb);
			}
		}
	}

	/** Sends "COMM SET_KEY [PARAM]" to the devices of the port; returns how many got it. */
	public static int sendCommand(CCommEnumerator enumerator, String line) throws Exception {
		// Splits into at most three words, so PARAM may hold spaces. With fewer than two words
		// w[1] throws, and readCommands prints the usage.
		String[] w = line.trim().split("\\s+", 3);
		// SET_KEY must name a public static Integer field of ConstCommand. Any other name throws
		// before anything is sent.
		Integer type = (Integer) ConstCommand.class.getField(w[1]).get(null);
		CommPort port = enumerator.getCommPort(w[0]);
		// An unknown port is treated like a port without devices: nothing is sent and 0 is
		// returned.
		Device[] devices = port == null ? new Device[0] : port.getDeviceManager().getDevices();
		if (devices.length == 0) {
			System.out.println("no device on port " + w[0]);
		}
		for (int i = 0; i < devices.length; i++) {
			devices[i].getDataWriter().sendCommand(type, w.length > 2 ? w[2] : null);
			System.out.println("sent " + w[1] + (w.length > 2 ? " " + w[2] : "") + " to " + devices[i]);
		}
		return devices.length;
	}

	/** Carries out the lines typed on standard input, at the center or at the start. */
	private static void readCommands(RMICenterServer center) {
		BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
		try {
			String line;
			// A read error ends the loop silently through the outer catch.
			while ((line = br.readLine()) != null) {
				try {
					if (line.trim().length() == 0) {
						continue;
					} else if (center != null) {
						centerCommand(center, line);
					} else {
						sendCommand(CCommEnumerator.getInstance(), line);
					}
				} catch (Exception e) {
					System.out.println("usage: " + (center != null
							? "add IP PORT | delete IP PORT | set COMM SET_KEY [PARAM] | list" : "COMM SET_KEY [PARAM]")
							+ " (" + e + ")");
				}
			}
		} catch (Exception e) {
		}
	}

	public void eventHappened(UPSEvent event) {
		printEvent(event);
	}

	public void eventHappened(SEvent event) {
		printEvent(event);
	}

	/** Prints an event, of a UPS or an AC monitor. */
	public static void printEvent(SEvent event) {
		System.out.println("event " + event.getAddress() + " " + event.getCapid() + " status=" + event.getStatus());
	}

	/** The data of an AC monitor: measurements, limits, and a line of its branches. */
	public static String acData(AcGenData data, AcModelData model) {
		StringBuffer sb = new StringBuffer();
		try {
			Object[] from = { data, model };
			for (int i = 0; i < from.length; i++) {
				// A null source skips its whole row of keys.
				for (int k = 0; from[i] != null && k < AC_KEYS[i].length; k++) {
					String key = AC_KEYS[i][k];
					sb.append(", ").append(key).append('=').append(from[i].getClass()
							.getMethod("get" + Character.toUpperCase(key.charAt(0)) + key.substring(1)).invoke(from[i]));
				}
			}
			sb.append("\n  branches (volt/current/status/shielded):");
			ParserOF of = new ParserOF(data.getSpurStatus());
			// Branch keys are copied into a TreeSet, so they print in string order: "10" comes
			// before "2".
			for (Iterator it = new TreeSet(data.getSpurSet()).iterator(); it.hasNext();) {
				SpurItem spur = data.getSpurItem((String) it.next());
				sb.append(' ').append(spur.getSpurAddr()).append('=').append(spur.getVolt()).append('/')
						.append(spur.getCurrent()).append('/').append(spur.getStatus()).append('/')
						.append(of.getSpurStatus(Integer.parseInt(spur.getSpurAddr())));
			}
		} catch (Exception e) {
			// Any failure keeps the text gathered so far and appends the exception, so the device
			// is still printed.
			sb.append(" (").append(e).append(')');
		}
		return sb.toString();
	}

	/** Binds a data center in a new RMI registry of this machine; it prints the changes of its ports and devices. */
	public static RMICenterServer center(int rmiPort) throws Exception {
		// Set before the center is created, because RMI names this host in the stubs it hands out.
		// Clients on this machine then reach the center at 127.0.0.1.
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		RMICenterServer center = new RMICenterServer();
		// createRegistry fails if the port is already taken. rebind replaces any earlier binding
		// of the name.
		LocateRegistry.createRegistry(rmiPort).rebind(RMI_NAME, center);
		center.addDeviceChangedListener(new DeviceChangedListener() {
			public void deviceChanged(DeviceChangedEvent event) {
				// Data updates are left out of the log; "list" prints the current data.
				if (event.getType() != DeviceChangedEvent.GENDATA_CHANGED) {
					System.out.println("device " + event.getAddress() + " " + CHANGES[event.getType()]);
				}
			}

			public void commChanged(DeviceChangedEvent event) {
				System.out.println("port " + event.getAddress() + " " + CHANGES[event.getType()]);
			}
		});
		System.out.println("data center bound as " + RMI_NAME + " on 127.0.0.1:" + rmiPort);
		return center;
	}

	/** Carries out a line typed at the center: add IP PORT, delete IP PORT, set COMM SET_KEY [PARAM], list. */
	public static void centerCommand(RMICenterServer center, String line) throws Exception {
		// Splits into at most four words, so the PARAM of "set" may hold spaces.
		String[] w = line.trim().split("\\s+", 4);
		if (w[0].equals("add") || w[0].equals("delete")) {
			// one request at a time: wait until the engine is done with the one before
			int status;
			// Polls every 100 ms with no time limit, so this console blocks for as long as the
			// status stays 1, 2 or 5. Here 1 and 5 are the codes written below for add and delete.
			while ((status = ((IPSearchData) center.readSearchData()).getStatus()) == 1 || status == 2 || status == 5) {
				Tool.sleep(100);
			}
			// A non-numeric PORT throws before anything is written.
			center.writeSearchData(new IPSearchData(w[1], Integer.parseInt(w[2]), w[0].equals("add") ? 1 : 5));
		} else if (w[0].equals("set")) {
			Integer type = (Integer) ConstCommand.class.getField(w[2]).get(null);
			center.addSetCommand(new SetCommandData(new CAddress(w[1]), type, w.length > 3 ? w[3] : null));
		} else if (w[0].equals("list")) {
			ArrayList comms = center.getCommNames();
			for (int i = 0; i < comms.size(); i++) {
				ArrayList addrs = center.getAddrs((String) comms.get(i));
				for (int j = 0; j < addrs.size(); j++) {
					CAddress addr = (CAddress) addrs.get(j);
					Object data = center.getGenData(addr);
					System.out.println(addr + (data instanceof AcGenData
							? acData((AcGenData) data, (AcModelData) center.getModelData(addr)) : ""));
				}
			}
		} else {
			// Caught by readCommands, which prints the usage.
			throw new IllegalArgumentException(w[0]);
		}
	}

	/** Starts the comm engine on the data center bound on this machine's RMI registry at the port. */
	public static void enterprise(final int rmiPort) {
		// AC events then print through printEvent, as they do in the default mode.
		AcDataBuffer.instance().setEventProcessor(new Monitor());
		AcMonitorEnterprise.start(new RMICenterFactory() {
			public RMICenter createRMICenter() throws NotBoundException, RemoteException {
				// Looked up again on each call. Throws NotBoundException until a center is bound
				// under RMI_NAME at this port.
				return (RMICenter) LocateRegistry.getRegistry("127.0.0.1", rmiPort).lookup(RMI_NAME);
			}
		});
	}
}
