/*
 * Declares the remote operations of a data center reached over Java RMI. They cover comm messages,
 * device addresses with their model and gen data, search data, set commands, and a full write or
 * read. Every method declares RemoteException, as RMI requires for remote interfaces.
 */
package brasanex.serial.ac.rmi;

import java.io.IOException;
import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;

import brasanex.serial.CommMessage;
import brasanex.serial.Iofile;
import brasanex.serial.data.SetCommandData;
import brasanex.ups.CAddress;

public interface RMICenter extends Remote {
	void addCommMes(CommMessage commMes) throws RemoteException;

	void removeCommMes(CommMessage commMes) throws RemoteException;

	boolean addAddr(CAddress address, Iofile modelData, Iofile genData) throws RemoteException;

	boolean addAddrByData(CAddress address, Iofile dataObj, boolean isModel) throws RemoteException;

	boolean removeAddr(CAddress address) throws RemoteException;

	void removeAddrs(String commName) throws RemoteException;

	void clear() throws RemoteException;

    void clearComms() throws RemoteException;


	ArrayList getCommNames( ) throws RemoteException;

	CommMessage getCommMes(String commName) throws RemoteException;

	ArrayList getAddrs(String commName) throws RemoteException;

	Object getModelData(CAddress address) throws RemoteException;

	Object getGenData(CAddress address) throws RemoteException;

	void writeModelData(CAddress address, Iofile iofile) throws RemoteException;

	void writeGenData(CAddress address, Iofile iofile) throws RemoteException;

	/**
	 * Search data travels both ways as any Serializable object.
	 */
	Serializable readSearchData() throws RemoteException;
	void writeSearchData(Serializable data) throws RemoteException;

	void addSetCommand(SetCommandData setCommandData) throws RemoteException;
	ArrayList getSetCommands(String commName) throws RemoteException;

	/**
	 * write and read also declare IOException, of which RemoteException is itself a subclass.
	 */
	void write() throws RemoteException,IOException;

	void read() throws RemoteException,IOException;

}
