/*
 * Common contract for a store of comm channels, the device addresses on each, and per-address
 * model and generated data objects. It also covers search data, queued set commands, and saving
 * and loading. Addresses are grouped by their comm name, so a comm entry has to exist before
 * addresses on it can be added.
 */
package brasanex.serial.data;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import brasanex.serial.CommMessage;
import brasanex.serial.Iofile;
import brasanex.ups.CAddress;

public interface DataCenter {

	public void addCommMes(CommMessage msg);

	public void removeCommMes(CommMessage msg);

	public boolean addAddr(CAddress addr, Iofile modelObj, Iofile dataObj);

	public boolean addAddrByData(CAddress addr, Iofile dataObj, boolean isModel);

	public boolean removeAddr(CAddress addr);

	public void removeAddrs(String comm);

	public void clear();

	public void clearComms();

	public ArrayList getCommNames();

	public CommMessage getCommMes(String name);

	public ArrayList getAddrs(String name);

	public Object getModelData(CAddress addr);

	public Object getGenData(CAddress addr);

	public void writeModelData(CAddress addr, Iofile modelObj);

	public void writeGenData(CAddress addr, Iofile genObj);

	public Serializable readSearchData();

	public void writeSearchData(Serializable data);

	public void addSetCommand(SetCommandData data);

	public ArrayList getSetCommands(String comm);

	public void write() throws IOException;

	public void read() throws IOException;
}
