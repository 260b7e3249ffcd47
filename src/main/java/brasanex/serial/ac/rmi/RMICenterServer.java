/*
 * Exposes a single LocalDataCenter over RMI: each remote method passes its arguments unchanged to
 * that center and returns its result. All shared state, including comm messages, addresses, model
 * and general data, search data, set commands and the listener, lives in that one center. The only
 * extra step is in write, which logs the center through TestCenter before persisting it. Being a
 * UnicastRemoteObject, the instance is exported when it is constructed.
 */
package brasanex.serial.ac.rmi;

import java.io.IOException;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.TooManyListenersException;

import brasanex.serial.CommMessage;
import brasanex.serial.Iofile;
import brasanex.serial.data.DataCenter;
import brasanex.serial.data.DeviceChangedListener;
import brasanex.serial.data.LocalDataCenter;
import brasanex.serial.data.SetCommandData;
import brasanex.serial.data.TestCenter;
import brasanex.ups.CAddress;

/**
 * 通过RMI导出的通讯控制集中器，所有调用均委托给本地集中器。
 */
public class RMICenterServer extends UnicastRemoteObject implements RMICenter {
    private static final long serialVersionUID = 1L;
    /**
     * The one backing center, created with the server and never replaced, so every remote caller
     * works on the same data.
     */
    private LocalDataCenter dataCenter = new LocalDataCenter();

    /**
     * The superclass constructor exports this object, which is why construction can throw
     * RemoteException.
     */
    public RMICenterServer() throws RemoteException {
       
    }

    /**
     * Returns the backing center itself rather than a wrapper, so work done through it acts on the
     * same data the delegating methods use.
     */
    public DataCenter getDataCenter() {
            return dataCenter;
    }

    public void addCommMes(CommMessage commMes) {
            dataCenter.addCommMes(commMes);
    }

    public void removeCommMes(CommMessage commMes) {
            dataCenter.removeCommMes(commMes);
    }

    public boolean addAddr(CAddress addr, Iofile modelObj, Iofile dataObj) {
            return dataCenter.addAddr(addr, modelObj, dataObj);
    }

    public boolean addAddrByData(CAddress addr, Iofile dataObj, boolean isModel) {
            return dataCenter.addAddrByData(addr, dataObj, isModel);
    }

    public boolean removeAddr(CAddress addr) {
            return dataCenter.removeAddr(addr);
    }

    public void removeAddrs(String commName) {
        dataCenter.removeAddrs(commName);
    }

    public void clear() {
            dataCenter.clear();
    }

    public void clearComms() {
            dataCenter.clearComms();
    }

    public ArrayList getCommNames() {
        return dataCenter.getCommNames();
    }

    public CommMessage getCommMes(String commName) {
        return dataCenter.getCommMes(commName);
    }

    public ArrayList getAddrs(String commName) {
        return dataCenter.getAddrs(commName);
    }

    public Object getModelData(CAddress addr) {
        return dataCenter.getModelData(addr);
    }

    public Object getGenData(CAddress addr) {
        return dataCenter.getGenData(addr);
    }

    public void writeModelData(CAddress addr, Iofile iofile) {
            dataCenter.writeModelData(addr, iofile);
    }

    public void writeGenData(CAddress addr, Iofile iofile) {
            dataCenter.writeGenData(addr, iofile);
    }

    public Serializable readSearchData() {
            return dataCenter.readSearchData();
    }

    public void writeSearchData(Serializable newData) {
            dataCenter.writeSearchData(newData);
    }

    public void addSetCommand(SetCommandData commandData) {
            dataCenter.addSetCommand(commandData);
    }

    public ArrayList getSetCommands(String commName) {
            return dataCenter.getSetCommands(commName);
    }

    public void write() throws IOException {
            // Logging runs before writing, so the logged state is exactly what is about to be
            // persisted; an IOException from write reaches the remote caller.
            TestCenter.logAcCenter(dataCenter);
            dataCenter.write();
    }

    public void read() throws IOException {
            dataCenter.read();
    }

    public void addDeviceChangedListener(DeviceChangedListener l)
		throws TooManyListenersException {
	    // TooManyListenersException raised by the center passes straight through to the caller.
	    dataCenter.addDeviceChangedListener(l);
    }

    /**
     * Takes no argument, so the center alone decides which listener is removed.
     */
    public void removeDeviceChangedListener() {
    	dataCenter.removeDeviceChangedListener();
    }

}
