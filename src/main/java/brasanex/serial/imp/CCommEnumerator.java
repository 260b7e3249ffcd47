/*
 * Keeps the single registry of communication ports. Port descriptions (CommMessage) and device
 * addresses live in the shared DataCenter, which is loaded and saved through its read and write.
 * Opened CommPort objects are cached in a name-sorted map and built lazily from that data. The
 * first getInstance call loads the stored data; if loading throws, it clears everything and
 * rediscovers serial and USB ports. The winpowerEn flag turns discovery off and limits port
 * listings to IP-named ports.
 */
package brasanex.serial.imp;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import brasanex.log.Debug;
import brasanex.serial.CommEnumerator;
import brasanex.serial.CommMessage;
import brasanex.serial.CommPort;
import brasanex.serial.Device;
import brasanex.serial.IofileData;
import brasanex.serial.UPSEventProcessor;
import brasanex.serial.data.DataCenter;
import brasanex.serial.data.DataFactory;
import brasanex.serial.protocol.Protocol;
import brasanex.ups.CAddress;

public class CCommEnumerator implements CommEnumerator,Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Cache of built ports keyed by port name; getCommPort and addCommPort fill it, and
	 * removeCommPort and removeAll empty it.
	 */
	private Map comms = new TreeMap();
	private DataCenter dataCenter = DataFactory.getDataCenter();
	private UPSEventProcessor processor = new CUPSEventProcessor();
	private boolean winpowerEn;
	
	private static CCommEnumerator enumerator = new CCommEnumerator();
	private static boolean initialed = false;
	private CCommEnumerator(){
	}
	/**
	 * Returns the instance without running the one-time loading that getInstance performs.
	 */
	public static CCommEnumerator getInitEnumerator(){
		return enumerator;
	}
	public static CCommEnumerator getInstance(){
		// The flag is set before loading, so only the first call loads and a failed load is not
		// retried on later calls.
		if(!initialed){
			initialed = true;
			Protocol.getProtocol("00");
			try{
				enumerator.read();
			}catch(Exception e){
				enumerator.removeAll();
				enumerator.enumerateComms();
			}
		}
		return enumerator;
	}
	public void setWinpowerEn(boolean winpowerEn) {
		Debug.out.println("Set Set setWinpowerEn,value="+winpowerEn);
		this.winpowerEn = winpowerEn;
	}
	public boolean getWinpowerEn() {
		Debug.out.println("Get Get getWinpowerEn,value="+winpowerEn);
		return winpowerEn;
	}
	public UPSEventProcessor getEventProcessor(){
		return processor;
	}
	public void writeModel(){
		// Saves on a new thread so the caller does not wait; write handles its own errors.
		new Thread(new WriteRunner()).start();
	}
	private void read() throws IOException, ClassNotFoundException{
		dataCenter.read();
		// The result is discarded; the call builds and caches a port for every stored name that
		// the filter allows.
		getCommPorts();
	}
	public void write() {
		// Failures are printed and logged, never thrown, so callers cannot tell whether saving
		// worked.
		try{
			dataCenter.write();
		}catch(Exception e){
			e.printStackTrace();
			LogComm.comm().log(LogComm.message(e.toString()));
		}
	}
	public void enumerateComms() {
		if(winpowerEn){
			return;
		}
		Collection enumeratedComms = CommPortTool.enumerateComms();
		boolean changed = false;
        for (Iterator iter = enumeratedComms.iterator(); iter.hasNext();) {
        	 	String comm = (String)iter.next();
        	 	// Only names not yet known are added, so running discovery again keeps existing
        	 	// settings and writes nothing when no port is new.
        	 	if(dataCenter.getCommMes(comm) == null){
        	 		CommMessage  commMes = new CommMessage(comm);
    	 			Debug.out.println("Com=:"+commMes+":");
        	 		dataCenter.addCommMes(commMes);
        	 		changed = true;
        	 	}
		}
        // The next if is the body of this one: a USB entry is added only when devices are found
        // and none is stored yet.
        if(CommPortUSB.getUsb().findUSBDevices())
		if(dataCenter.getCommMes(CommMessage.COMM_USB) == null)
		{
			 CommMessage  commMes = new CommMessage(CommMessage.COMM_USB);
			 commMes.setProtocol(CommMessage.PROTOCOL_USB);
 			 dataCenter.addCommMes(commMes);
			 changed = true;
		}
        if(changed){
        	write();
        }
	}
	public String[]  getCommNames(){
		ArrayList portNames = dataCenter.getCommNames();
		String[] names = new String[portNames.size()];
		portNames.toArray(names);
		return names;
	}
	public CommPort getCommPort(String  commName){
		// A cache hit returns at once; on a miss the port is built only if the DataCenter knows
		// the name, otherwise null is returned and nothing is cached.
		CommPort port = (CommPort)comms.get(commName);
		if(port == null){
			CommMessage  commMes = dataCenter.getCommMes(commName);
			if(commMes != null){
                port = new CommPortWrapper( commMes);
				Collection addrs = dataCenter.getAddrs(commName);
				if(addrs != null){
					for (Iterator iter = addrs.iterator(); iter.hasNext();) {
						CAddress addr = (CAddress) iter.next();
						IofileData modelData = (IofileData)dataCenter.getModelData(addr);
						IofileData generalData = (IofileData)dataCenter.getGenData(addr);
						// Each stored address becomes a device that carries its model and general
						// data from the DataCenter.
						CDevice device = new CDevice(addr,modelData,generalData);
						 ((CDeviceManager)port.getDeviceManager()).addDevice(device);
					}
		   	 	}
				comms.put(commName,port);
			}
		}
		
		return port;
	}
	public Device getDevice(CAddress adr){
		// Looks only at the cache, so a device on a port never fetched through getCommPort yields
		// null.
		CommPort port = (CommPort)comms.get(adr.getComm());
		if(port == null){
			return null;
		}else			
			return  port.getDeviceManager().getDevice(adr);
	}
	public CommPort[]  getCommPorts(){
			return getCommPorts(COMM_TYPE_ALL);
	}
	public CommPort[]  getCommPorts(int portType){
			ArrayList portNames = dataCenter.getCommNames();
			Map matched = new TreeMap();
			String commName = null;
			for(int i = 0; i <  portNames.size() ; i++){
				commName =  (String)portNames.get(i);
				boolean b = false; 
				
				if(portType == COMM_TYPE_SERIAL)
				{
					b = !CommMessage.isIp(commName);
				}
				else if(portType == COMM_TYPE_TCP)
				{
					b = CommMessage.isIp(commName);
				}
				else if (portType == COMM_TYPE_ALL)
				{
					b = true;
				}
				
				// This overrides the type filter: with the flag on, only IP names match, even for
				// COMM_TYPE_SERIAL; without it, a type that matches none of the three cases
				// selects nothing.
				if(winpowerEn ){
					b = CommMessage.isIp(commName);
				}
				if(b)
				{
					matched.put(commName, getCommPort(commName));
				}
			}
			// Values come back in string order of their names, so COM10 comes before COM3.
			Collection ports = matched.values();
			CommPort[] arryPorts = new CommPort[ports.size()];
			Iterator it = ports.iterator();
			int i = 0;
			while(it.hasNext()){
				arryPorts[i++] = (CommPort)it.next();
			}
			return arryPorts;
	}
	public void removeCommPort(String commName){
		dataCenter.removeCommMes(new CommMessage(commName));
		// The stored description is removed first; then any cached port is closed and dropped
		// before saving.
		CommPort port = (CommPort)comms.get(commName);
		if(port != null){
			port.close();
			comms.remove(commName);
		}
		write();
	}
	private void removeAll(){
		 dataCenter.clear();
		 for (Iterator iter = comms.values().iterator(); iter.hasNext();) {
			 	((CommPort)iter.next()).close();
		 }
		 comms.clear();
		 write();
	}
	public void addCommPort(CommPort port){
		CommMessage commMes = port.getCommMes();
		String commName = commMes.getComm();
		// If a port is already cached under the same name, that port is kept and the passed one is
		// not stored.
		if(comms.get(commName) == null){
			comms.put(commName,port);
		}
		if( dataCenter.getCommMes(commName) == null){
			dataCenter.addCommMes(commMes);
			write();
		}
		
	}
	public void addCommPort(String commName ){
			addCommPort(new CommMessage(commName ));
	}
	public void addCommPort(CommMessage commMes ){
		// Registers the description only; getCommPort creates the CommPort later.
		if(dataCenter.getCommMes(commMes.getComm()) == null){
			dataCenter.addCommMes(commMes);
			write();
		}			
	}
	private class WriteRunner implements Runnable{
		public void run(){
			write();
		}
	}
	
	
}
