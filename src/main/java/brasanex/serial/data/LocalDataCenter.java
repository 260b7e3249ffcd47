/*
 * In-memory DataCenter that keeps one CommItem per comm name. Each item holds that comm's device
 * addresses, their model and generated data objects, and a queue of pending set commands. Every
 * lookup by address goes through the address's comm to its CommItem. Additions and removals notify
 * the single optional listener: commChanged for channels, deviceChanged for addresses and data
 * updates. Saving and loading go through a ConfigFile, which feeds data back in through
 * addCommMes, addAddr and addAddrByData.
 */
package brasanex.serial.data;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TooManyListenersException;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.Iofile;
import brasanex.serial.ac.rmi.AcModelData;
import brasanex.serial.imp.CCommEnumerator;
import brasanex.ups.CAddress;

public class LocalDataCenter implements DataCenter {
	/**
	 * Comm names in insertion order, kept in step with the keys of comms; getCommNames hands out
	 * this live list.
	 */
	private ArrayList names = new ArrayList();

	private Map comms = new HashMap();

	private ConfigFile conf = new ConfigFile();

	/**
	 * Volatile so a replacement made through writeSearchData is seen by other threads that read
	 * it.
	 */
	private volatile IPSearchData searchData = new IPSearchData();

	/**
	 * At most one listener; addDeviceChangedListener rejects a second.
	 */
	private DeviceChangedListener listener;

	private class CommItem {
		private CommMessage commMes;

		/**
		 * Device addresses on this comm in insertion order; models and datas are keyed by the same
		 * addresses, so contains and map lookups depend on CAddress equality.
		 */
		private ArrayList addrs = new ArrayList();

		private Map models = new HashMap();

		private Map datas = new HashMap();

		private ArrayList setCmds = new ArrayList();

		public CommItem(CommMessage cm) {
			commMes = cm;
		}

		public CommMessage getCommMes() {
			return commMes;
		}

		public synchronized void addSetCmd(SetCommandData cmd) {
			if (cmd != null) {
				setCmds.add(cmd);
			}
		}

		/**
		 * Returns a copy of the queued commands and empties the queue, or null if nothing was
		 * queued, so each command is handed out once.
		 */
		public synchronized ArrayList getAndClearSetCmds() {
			ArrayList set = null;
			if (setCmds.size() > 0) {
				set = (ArrayList) setCmds.clone();
				setCmds.clear();
			}
			return set;
		}

		/**
		 * Fails only for a null address or when both objects are null. An existing address keeps
		 * its position and fires no INSERT, and a null object leaves the stored one in place.
		 */
		public boolean addAddr(CAddress addr, Iofile modelObj, Iofile dataObj) {
			if (addr == null) {
				return false;
			}
			if (modelObj == null && dataObj == null) {
				return false;
			}
			if (!addrs.contains(addr)) {
				addrs.add(addr);
				fireDeviceChanged(addr, DeviceChangedEvent.INSERT);
			}
			if (modelObj != null) {
				models.put(addr, modelObj);
			}
			if (dataObj != null) {
				datas.put(addr, dataObj);
			}
			return true;
		}

		/**
		 * Stores one object on the side chosen by isModel and leaves the other side as it was.
		 */
		public boolean addAddrByData(CAddress addr, Iofile dataObj, boolean isModel) {
			if (addr == null) {
				return false;
			}

			if (dataObj == null) {
				return false;
			}
			if (!addrs.contains(addr)) {
				addrs.add(addr);
				fireDeviceChanged(addr, DeviceChangedEvent.INSERT);
			}

			if (isModel) {
				models.put(addr, dataObj);
			} else {
				datas.put(addr, dataObj);
			}
			return true;
		}

		/**
		 * Always reports true, even when the address was not present; DELETE fires only when
		 * something was actually removed.
		 */
		public boolean removeAddr(CAddress addr) {
			if (addrs.contains(addr)) {
				addrs.remove(addr);
				models.remove(addr);
				datas.remove(addr);
				fireDeviceChanged(addr, DeviceChangedEvent.DELETE);
			}
			return true;
		}

		public void removeAddrs() {
			if (addrs.size() > 0) {
				addrs.clear();
				models.clear();
				datas.clear();
				// A single DELETE, with an address built from the comm name, stands for all the
				// removed addresses.
				fireDeviceChanged(new CAddress(commMes.getComm()), DeviceChangedEvent.DELETE);
			}
		}

		public ArrayList getAddrs() {
			return addrs;
		}

		public Object getModelData(CAddress addr) {
			return models.get(addr);
		}

		public Object getGenData(CAddress addr) {
			return datas.get(addr);
		}

		/**
		 * A null model is ignored. When old and new are both AcModelData, the stored object is
		 * kept and updated in place by copyDeviceData, and the config files are rewritten only if
		 * equalModelData then reports a difference. Otherwise the new object replaces the old one,
		 * and the files are rewritten only when no model was stored before. write here is the
		 * enclosing center's method, and its failures are printed, not thrown.
		 */
		public void writeModelData(CAddress addr, Iofile modelObj) {
			if (modelObj == null) {
				return;
			}

			Object oldModelObj = models.get(addr);
			if (oldModelObj instanceof AcModelData && modelObj instanceof AcModelData) {
				((AcModelData) oldModelObj).copyDeviceData((AcModelData) modelObj);
				if (!((AcModelData) oldModelObj).equalModelData((AcModelData) modelObj)) {
					try {
						write();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				models.put(addr, modelObj);
				if (oldModelObj == null) {
					try {
						write();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		/**
		 * Unlike writeModelData this never triggers a save; the outer writeGenData fires
		 * GENDATA_CHANGED afterwards.
		 */
		public void writeGenData(CAddress addr, Iofile genData) {
			datas.put(addr, genData);
		}
	}

	public LocalDataCenter() {
	}

	public void write() throws IOException {
		conf.write(this);
	}

	public void read() throws IOException {
		conf.read(this);
	}

	public void addCommMes(CommMessage msg) {
		if (msg == null) {
			return;
		}
		Debug.out.println("add commmes=" + msg.toString());
		String comm = msg.getComm();
		// A comm already registered under the same name is left as is, with its addresses, and no
		// event fires.
		if (comms.get(comm) == null) {
			comms.put(comm, new CommItem(msg));
			names.add(comm);
			fireCommChanged(new CAddress(comm), DeviceChangedEvent.INSERT);
		}
	}

	public void removeCommMes(CommMessage msg) {
		if (msg == null) {
			return;
		}
		String comm = msg.getComm();
		if (comms.get(comm) != null) {
			comms.remove(comm);
			names.remove(comm);
			fireCommChanged(new CAddress(comm), DeviceChangedEvent.DELETE);
		}
	}

	private void fireCommChanged(CAddress addr, int type) {
		if (listener != null) {
			DeviceChangedEvent event = new DeviceChangedEvent(this, type);
			event.setAddress(addr);
			listener.commChanged(event);
		}
	}

	private void fireDeviceChanged(CAddress addr, int type) {
		if (listener != null) {
			DeviceChangedEvent event = new DeviceChangedEvent(this, type);
			event.setAddress(addr);
			listener.deviceChanged(event);
		}
	}

	public boolean addAddr(CAddress addr, Iofile modelObj, Iofile dataObj) {
		if (addr == null) {
			return false;
		}
		String comm = addr.getComm();
		CommItem item = (CommItem) comms.get(comm);
		// Returns false when the address's comm has no entry, so comms must be added first.
		if (item == null) {
			return false;
		}
		return item.addAddr(addr, modelObj, dataObj);
	}

	public boolean addAddrByData(CAddress addr, Iofile dataObj, boolean isModel) {
		if (addr == null || dataObj == null) {
			return false;
		}
		String comm = addr.getComm();
		CommItem item = (CommItem) comms.get(comm);
		if (item == null) {
			return false;
		}
		return item.addAddrByData(addr, dataObj, isModel);
	}

	public boolean removeAddr(CAddress addr) {
		if (addr == null) {
			return false;
		}
		String comm = addr.getComm();
		CommItem item = (CommItem) comms.get(comm);
		if (item == null) {
			return false;
		}
		boolean ret = item.removeAddr(addr);
		// With this enumerator setting on, removing the last address of a comm also removes the
		// comm itself and fires a comm DELETE.
		if (CCommEnumerator.getInitEnumerator().getWinpowerEn()) {
			if (item.getAddrs().size() == 0) {
				removeCommMes(new CommMessage(comm));
				return ret;
			}
		}
		return ret;
	}

	public void removeAddrs(String comm) {
		if (comm == null) {
			return;
		}
		CommItem item = (CommItem) comms.get(comm);
		if (item == null) {
			return;
		}
		item.removeAddrs();
	}

	/**
	 * Drops every comm and address at once. One comm DELETE with a null address fires only if
	 * something was stored, and no per-device events are sent.
	 */
	public void clear() {
		boolean isDelete = comms.size() > 0;
		comms.clear();
		names.clear();
		if (isDelete) {
			fireCommChanged(null, DeviceChangedEvent.DELETE);
		}
	}

	public void clearComms() {
		boolean isDelete = false;
		// Walks backward so removing by index does not shift entries still to be checked; only
		// comms of the serial-port type are removed.
		for (int i = names.size() - 1; i >= 0; --i) {
			String name = (String) names.get(i);
			if (((CommItem) comms.get(name)).getCommMes().getCommtype() == CommMessage.COMMTYPE_PORT_SERIAL) {
				names.remove(i);
				comms.remove(name);
				isDelete = true;
			}
		}
		if (isDelete) {
			fireCommChanged(null, DeviceChangedEvent.DELETE);
		}
	}

	public ArrayList getCommNames() {
		return names;
	}

	public CommMessage getCommMes(String name) {
		if (name == null) {
			return null;
		}
		CommItem item = (CommItem) comms.get(name);
		if (item == null) {
			return null;
		}
		return item.getCommMes();
	}

	public ArrayList getAddrs(String name) {
		if (name == null) {
			return null;
		}
		CommItem item = (CommItem) comms.get(name);
		if (item == null) {
			return null;
		}
		return item.getAddrs();
	}

	public Object getModelData(CAddress addr) {
		if (addr == null) {
			return null;
		}
		CommItem item = (CommItem) comms.get(addr.getComm());
		if (item == null) {
			return null;
		}
		return item.getModelData(addr);
	}

	public Object getGenData(CAddress addr) {
		if (addr == null) {
			return null;
		}
		CommItem item = (CommItem) comms.get(addr.getComm());
		if (item == null) {
			return null;
		}
		return item.getGenData(addr);
	}

	public void writeModelData(CAddress addr, Iofile modelObj) {
		if (addr == null) {
			return;
		}
		CommItem item = (CommItem) comms.get(addr.getComm());
		if (item == null) {
			return;
		}
		item.writeModelData(addr, modelObj);
	}

	public void writeGenData(CAddress addr, Iofile genObj) {
		if (addr == null) {
			return;
		}
		CommItem item = (CommItem) comms.get(addr.getComm());
		if (item == null) {
			return;
		}
		item.writeGenData(addr, genObj);
		// Fires only when the comm exists and the object was stored.
		fireDeviceChanged(addr, DeviceChangedEvent.GENDATA_CHANGED);
	}

	/**
	 * data and its address must be non-null; a command for an unknown comm is dropped without
	 * notice.
	 */
	public void addSetCommand(SetCommandData data) {
		CAddress addr = data.getAddr();
		CommItem item = (CommItem) comms.get(addr.getComm());
		if (item == null) {
			return;
		}
		item.addSetCmd(data);
	}

	/**
	 * Returns null for an unknown comm or an empty queue.
	 */
	public ArrayList getSetCommands(String comm) {
		CommItem item = (CommItem) comms.get(comm);
		if (item == null) {
			return null;
		}
		return item.getAndClearSetCmds();
	}

	public Serializable readSearchData() {
		return searchData;
	}

	public void writeSearchData(Serializable data) {
		// Any non-null object that is not an IPSearchData throws ClassCastException here.
		searchData = (IPSearchData) data;
	}

	/**
	 * Only one listener may be registered; a second call throws until removeDeviceChangedListener
	 * clears it.
	 */
	public void addDeviceChangedListener(DeviceChangedListener l) throws TooManyListenersException {
		if (listener != null) {
			throw new TooManyListenersException();
		}
		listener = l;
	}

	public void removeDeviceChangedListener() {
		listener = null;
	}
}
