/*
 * Implements DataCenter by forwarding every call to a remote RMICenter that is obtained lazily
 * from an RMICenterFactory and then cached. Any failure is printed and the cached stub is dropped,
 * so the next call asks the factory again. The method then returns a fallback: false, null, a
 * shared empty list, or nothing for void calls. write and read differ in that an IOException,
 * including RemoteException, is rethrown to the caller after the stub is dropped.
 */
package brasanex.serial.ac.rmi;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import brasanex.serial.CommMessage;
import brasanex.serial.Iofile;
import brasanex.serial.data.DataCenter;
import brasanex.serial.data.SetCommandData;
import brasanex.ups.CAddress;

public class RMICenterClient implements DataCenter {
    private RMICenterFactory factory;
    /**
     * Null until first use, and null again after any failure.
     */
    private RMICenter rmiCenter;
    /**
     * Every failing list call returns this same instance, so it stays empty only while no caller
     * adds to it.
     */
    private ArrayList emptyCollection = new ArrayList();

    public RMICenterClient(RMICenterFactory factory) {
        this.factory = factory;
    }

    /**
     * Factory exceptions propagate to the calling method's catch, so a failed connect is retried
     * on the next call.
     */
    private RMICenter getRMICenter() throws Exception{
        if(rmiCenter == null){
            rmiCenter = factory.createRMICenter();
        }
        return rmiCenter;
    }

    /**
     * Clearing the stub here is what forces a fresh lookup; without it a broken stub would be
     * reused on every call.
     */
    private void processError(Exception e){
        e.printStackTrace();
        rmiCenter = null;
    }


    public void addCommMes(CommMessage commMes) {
        try {
            getRMICenter().addCommMes(commMes);
        } catch (Exception e) {
            processError(e);
        }
    }

    public void removeCommMes(CommMessage commMes) {
        try {
            getRMICenter().removeCommMes(commMes);
        } catch (Exception e) {
            processError(e);
        }
    }

    /**
     * Returns false both when the remote side answers false and when the call fails.
     */
    public boolean addAddr(CAddress address, Iofile modelData, Iofile genData) {
        try {
            return getRMICenter().addAddr(address,modelData,genData);
        } catch (Exception e) {
            processError(e);
            return false;
        }
    }

    public boolean addAddrByData(CAddress address, Iofile dataObj, boolean isModel) {
        try {
            return getRMICenter().addAddrByData(address, dataObj,isModel);
        } catch (Exception e) {
            processError(e);
            return false;
        }
    }

    public boolean removeAddr(CAddress address) {
        try {
            return getRMICenter().removeAddr(address);
        } catch (Exception e) {
            processError(e);
            return false;
        }
    }

    public void removeAddrs(String commName) {
        try {
            getRMICenter().removeAddrs(commName);
        } catch (Exception e) {
            processError(e);
        }
    }

    public void clear() {
        try {
            getRMICenter().clear();
        } catch (Exception e) {
            processError(e);
        }
    }

    public void clearComms() {
        try {
            getRMICenter().clearComms();
        } catch (Exception e) {
            processError(e);
        }
    }

    /**
     * On failure the caller gets an empty list, the same shape as a center with no comm names.
     */
    public ArrayList getCommNames() {
        try {
            return getRMICenter().getCommNames();
        } catch (Exception e) {
            processError(e);
            return emptyCollection;
        }
    }

    public CommMessage getCommMes(String commName) {
        try {
            return getRMICenter().getCommMes(commName);
        } catch (Exception e) {
            processError(e);
            return null;
        }
    }

    public ArrayList getAddrs(String commName) {
        try {
            return getRMICenter().getAddrs(commName);
        } catch (Exception e) {
            processError(e);
            return emptyCollection;
        }
    }

    public Object getModelData(CAddress address) {
        try {
            return getRMICenter().getModelData(address);
        } catch (Exception e) {
            processError(e);
            return null;
        }
    }

    public Object getGenData(CAddress address) {
        try {
            return getRMICenter().getGenData(address);
        } catch (Exception e) {
            processError(e);
            return null;
        }
    }

    public void writeModelData(CAddress address, Iofile iofile) {
        try {
             getRMICenter().writeModelData(address,iofile);
        } catch (Exception e) {
            processError(e);
        }
    }

    public void writeGenData(CAddress address, Iofile iofile) {
        try {
             getRMICenter().writeGenData(address,iofile);
        } catch (Exception e) {
            processError(e);
        }
    }

    public Serializable readSearchData() {
        try {
             return getRMICenter().readSearchData();
        } catch (Exception e) {
            processError(e);
            return null;
        }
    }

    public void writeSearchData(Serializable data) {
        try {
            getRMICenter().writeSearchData(data);
        } catch (Exception e) {
            processError(e);
        }
    }

    public void addSetCommand(SetCommandData setCommandData) {
        try {
            getRMICenter().addSetCommand(setCommandData);
        } catch (Exception e) {
            processError(e);
        }
    }

    public ArrayList getSetCommands(String commName) {
        try {
            return getRMICenter().getSetCommands(commName);
        } catch (Exception e) {
            processError(e);
            return emptyCollection;
        }
    }

    public void write() throws IOException{
        try {
            getRMICenter().write();
        } catch (IOException e) {
        	rmiCenter = null;
        	throw e;
		} catch (Exception e) {
            processError(e);
        }
    }

    /**
     * Same split as write: an IOException is rethrown after the stub is dropped, and other
     * exceptions are printed and swallowed.
     */
    public void read() throws IOException {
        try {
            getRMICenter().read();
        } catch (IOException e) {
        	rmiCenter = null;
        	throw e;
		} catch (Exception e) {
            processError(e);
        }
    }


}
