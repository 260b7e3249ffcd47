/*
 * Probes with QS for PI_XP devices and brings the device manager in line with the reply, which
 * must be 19 characters long after generalTrimCmc. A leading '0' stands for one device at the
 * command's address; a leading '1' means the last 16 characters are a hex mask of up to 64
 * parallel addresses, where each set bit adds a device and each clear bit removes one.
 * CCommEnumerator's write is called after the manager changes.
 */
package brasanex.serial.command.search;

import brasanex.serial.CommPort;
import brasanex.serial.command.SearchCommand;
import brasanex.serial.imp.CCommEnumerator;
import brasanex.serial.imp.CDeviceManager;
import brasanex.serial.protocol.Protocol;
import brasanex.tool.Strtool;
import brasanex.ups.CAddress;

public class ComSearchQS_xp_single extends SearchCommand{
    /**
     * numWords[d] is the four-bit binary text of d, so word.charAt(3-j) is bit j of the digit; for
     * example d=10 gives "1010".
     */
    private static String[] numWords=new String[]{"0000","0001","0010","0011","0100","0101","0110","0111","1000","1001","1010","1011","1100","1101","1110","1111"};
	public ComSearchQS_xp_single() {
		super("QS", 20);
	}

	public void processValue(CommPort port, String value) {
	    commPort=port;
	    value=generalTrimCmc(value);
        if(value.length()!=19)
            return;
        
        // The device is added, and XP parallel devices for the address are removed, only when the
        // manager does not already hold it; received is set in both cases.
        if(value.charAt(0)=='0'){
            CAddress addr=this.getAddress();
            addr.setParallelAddr("");
		    if(this.commPort.getDeviceManager().getDevice(addr)==null){
                this.addDevice(addr,Protocol.getProtocol(Protocol.PI_XP));
                ((CDeviceManager)this.commPort.getDeviceManager()).removeXP_ParallelDevice(addr);
                CCommEnumerator.getInstance().write();                
		    }
            this.received=true;
        }else if(value.charAt(0)=='1'){
            //each hex digit, read from the end, is a bit mask of four parallel addresses
            CAddress addr=this.getAddress();
            int deviceCount=0;
            for(int i=0;i<16;i++){
                // i=0 reads index 18 and i=15 reads index 3, so digit i covers parallel indexes
                // 4i+1 to 4i+4 passed to Strtool.twoHexString.
                char c=value.charAt(19-i-1);
                int d=0;
                if(c>'9')
                    d=(c-'A')+10;
                else
                    d=(c-'0');
                // A lowercase letter or a character below '0' gives d outside 0..15 and the method
                // returns; changes already made for earlier digits stay in place.
                if(d<0||d>15)
                    return;
                String word=numWords[d];
                boolean flush=false;
                for(int j=0;j<4;j++){
                    CAddress a=(CAddress)addr.clone();
                    a.setParallelAddr(Strtool.twoHexString(j+i*4+1));
                    // Example: a last character 'A' (i=0) gives "1010", so indexes 2 and 4 are
                    // added if absent and indexes 1 and 3 are removed if present.
                    if(word.charAt(3-j)=='1'){
                        deviceCount++;
                        // deviceCount also counts set bits whose devices are already known, so
                        // repeating the same reply still marks the search received.
                        if(this.commPort.getDeviceManager().getDevice(a)!=null)
                            continue;
                        this.addDevice(a,Protocol.getProtocol(Protocol.PI_XP));
                        ((CDeviceManager)this.commPort.getDeviceManager()).removeXP_SingleDevice(addr);
                        flush=true;
                    }else{
                        if(((CDeviceManager)this.commPort.getDeviceManager()).removeDevice(a))
                            flush=true;
                    }
                }
                // flush gathers the changes of one hex digit, so the enumerator is written at most
                // once per digit.
                if(flush)
                    CCommEnumerator.getInstance().write();
            }
            // A mask with no set bits may remove devices but leaves received false.
            if(deviceCount>0)
                this.received=true;
        }
	}
}
