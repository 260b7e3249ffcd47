/*
 * Keeps the devices of one communication port in a map keyed by CAddress. Each new device's model
 * and general data are registered with AcDataBuffer, and addresses are removed from the DataCenter
 * when devices go away. The first added device starts a background DischargeTimer thread. Once a
 * second, that thread calls addTestTime and addBatDischargeTime on each device whose general data
 * is a CDataBuffer. clear removes the port's addresses, empties the map and stops the thread by
 * resetting the shared run flag and timer reference, so the next addDevice starts a fresh thread.
 */
package brasanex.serial.imp;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import brasanex.serial.CommMessage;
import brasanex.serial.Device;
import brasanex.serial.DeviceManager;
import brasanex.serial.IofileData;
import brasanex.serial.ac.AcDataBuffer;
import brasanex.serial.data.DataCenter;
import brasanex.serial.data.DataFactory;
import brasanex.serial.protocol.Protocol;
import brasanex.tool.Strtool;
import brasanex.tool.Tool;
import brasanex.ups.CAddress;

/**
 * A device manager is maintaining the devices of one
 * communication port, keyed by their address.
 */
public class CDeviceManager implements DeviceManager,Serializable {

    private static final long serialVersionUID = 1L;

    private CommMessage commMes;
    private Map devices = new HashMap();
    private DataCenter dataCenter = DataFactory.getDataCenter();
    /**
     * Both fields are volatile so the timer thread sees a clear() that resets them between its
     * iterations.
     */
    private volatile Runnable timer;
    private volatile boolean run;

    public CDeviceManager(CommMessage commMes) {
        this.commMes = commMes;
    }

    public Collection getAll() {
        return devices.values();
    }

    /**
     * remove all devices hold by this manager
     */
    public synchronized void clear() {
        dataCenter.removeAddrs(commMes.getComm());
        devices.clear();

        if (timer != null) {
            run = false;
            timer = null;
        }
    }

    /**
     * add a device under the communications port
     * which is specified by the property 'address'.
     * ref to the implementation for more detail
     */
    public boolean addDevice(CAddress address,Protocol p) {
        return addDevice(new CDevice(address,p));
    }

    public synchronized boolean addDevice(Device d) {
        if (d == null) return false;

        CAddress ca = d.getAddress();

        // An address that is already present is rejected, so a duplicate add leaves the existing
        // device and its registered data as they were.
        if (devices.get(ca) == null) {
            AcDataBuffer.instance().addAddr(ca,d.getModelData(),d.getGenData());
            devices.put(ca,d);

            if (timer == null) {
                timer = new DischargeTimer();
                run = true;
                new Thread(timer).start();
            }

            return true;
		}

		return false;
	}

    private class DischargeTimer implements Runnable {
        public void run() {
            // The loop also ends when timer refers to a newer instance, so a thread from before a
            // clear stops even if a later addDevice set run back to true.
            while (run && timer == this) {
                try {
                    // Iterates an array snapshot taken under the manager's lock, so devices added
                    // or removed meanwhile do not disturb this pass.
                    Collection coll = Arrays.asList(getDevices());
                    Iterator it = coll.iterator();
                    while (it.hasNext()) {
                        CDevice cd = (CDevice) it.next();

                        IofileData data = cd.getGenData();
                        if (data instanceof CDataBuffer) {
                            CDataBuffer buffer = (CDataBuffer)data;
                            buffer.addTestTime();

                            if (buffer.addBatDischargeTime()) {
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception is logged and the loop carries on after the one-second pause.
                    LogComm.comm().log(LogComm.message(e));
                }

                Tool.sleep(1000);
            }
        }
    }

    public Device getDevice(CAddress address) {
        return (Device)devices.get(address);
	}

    public int getDeviceCount() {
        return devices.size();
    }

    public synchronized Device[] getDevices() {
        Collection coll = devices.values();
        Device[] result = new Device[coll.size()];

        Iterator it = coll.iterator();
        int count = 0;
        while (it.hasNext())
            result[count++] = (Device)it.next();

		return result;
	}

    /**
     * remove a device with specified address
     * @return true if a device is found and removed, otherwise false.
     */
    public synchronized boolean removeDevice(CAddress address) {
        if (devices.get(address) != null) {
            dataCenter.removeAddr(address);
            devices.remove(address);

            return true;
		}

		return false;
	}

    /**
     * 删除并联机
     */
    public synchronized boolean removeXP_ParallelDevice(CAddress max) {
        boolean result = false;

        // Keys are removed through the iterator while walking the key set. A key matches when its
        // comm and CMC address equal those of max and its parallel address is not empty, so single
        // devices are kept.
        Iterator it = devices.keySet().iterator();
        while (it.hasNext()) {
            CAddress ca = (CAddress)it.next();
            if (parallelEquals(ca,max)
                    && !Strtool.isEmpty(ca.getParallelAddr())) {
                dataCenter.removeAddr(ca);
                it.remove();

                result = true;
            }
        }

        return result;
    }

    /**
     * 删除单机
     */
    public synchronized boolean removeXP_SingleDevice(CAddress max) {
        // A single device is keyed without a parallel address, so a clone with an empty one is
        // used for the lookup and the caller's address stays unchanged.
        CAddress ca = (CAddress)max.clone();
        ca.setParallelAddr("");    //单机不包含并联地址

        return removeDevice(ca);
    }

    private boolean parallelEquals(CAddress a,CAddress b) {
        return a.getComm().equals(b.getComm())
               && a.getCmcAddr().equals(b.getCmcAddr());
    }
}
