/*
 * Represents one addressed device. It holds model and general data buffers, a CDataWriter for
 * control commands, and its own copies of the protocol's model and data polling commands, each
 * addressed to this device. Data commands are returned on every poll, but model commands only on
 * one call in three. initModelCmds resets the command buffers and both counters before a new
 * round. Connection state lives in genData and changes through setConnected: a disconnect records
 * a marker command, and a later reconnect needs that same marker or none.
 */
package brasanex.serial.imp;

import java.util.ArrayList;

import brasanex.serial.DataWriter;
import brasanex.serial.Device;
import brasanex.serial.IofileData;
import brasanex.serial.ac.rmi.AcGenData;
import brasanex.serial.command.ComCommand;
import brasanex.serial.data.DataFactory;
import brasanex.serial.protocol.Protocol;
import brasanex.ups.CAddress;

/**
 * A single device
 */
public class CDevice extends Device {

    private static final long serialVersionUID = 1L;

    private IofileData modelData;
    private IofileData genData;  //private data
    private CDataWriter writer;
    private ComCommand conMark;

    private ArrayList modelCmds = new ArrayList();
    private ArrayList dataCmds = new ArrayList();
    private int firstSaveModelCount;    //address发送要记录的model记录数，当为模块时，为2数其他为1，内存值关闭时为-1
    private int modelCount; //model命令的轮询计数，为0时才返回model命令

    public CDevice(CAddress address, IofileData modelData,IofileData data) {
        super(address,Protocol.getProtocol(data.getPi()));

        this.modelData = modelData;
        this.genData = data;

        Protocol protocol = Protocol.getProtocol(data.getPi());
        writer = new CDataWriter(address,protocol);

        copyList(protocol.getModelCmds(), modelCmds);
        copyList(protocol.getDataCmds(),dataCmds);

    }

    public CDevice(CAddress address,Protocol p) {
        super(address,p);

        genData = DataFactory.createGenData(address,p);
        modelData = DataFactory.createModelData(address,p);
        writer = new CDataWriter(address,p);

        copyList(p.getModelCmds(), modelCmds);
        copyList(p.getDataCmds(),dataCmds);
    }

    public IofileData getModelData() {
        return modelData;
    }

    public IofileData getGenData() {
        return genData;
    }

    public boolean getConnected() {
        return genData.getConnected();
    }

    private void copyList(ArrayList src,ArrayList target) {
        int size = src.size();
        for (int i = 0; i < size; i++) {
            ComCommand cmd = (ComCommand)src.get(i);
            // Each template is cloned before its address is set, so the protocol's own list is not
            // re-addressed.
            ComCommand cmdNew = (ComCommand)cmd.clone();
            cmdNew.setAddress(getAddress());
            target.add(cmdNew);
        }
    }

    public ArrayList getModelCmds() {
        // Trace from zero: call one returns the list and the count becomes 1; calls two and three
        // return null, and the count goes to 2, then 3, which resets it to 0.
        if (modelCount++ == 0) return modelCmds;
        if (modelCount > 2) modelCount = 0;
        return null;
    }

    public ArrayList getDataCmds() {
        return dataCmds;
    }

    public DataWriter getDataWriter() {
        return writer;
    }

    public int decFirstSaveModelCount() {
        // Counts down from the value set in initModelCmds and stops once negative; starting at 2,
        // successive calls return 1, 0, -1, -1.
        return (firstSaveModelCount >= 0)
               ? --firstSaveModelCount
               : firstSaveModelCount;
    }

    public void initModelCmds() {
        int size = modelCmds.size();
        for (int i=0;  i<size; i++) {
            ((ComCommand)modelCmds.get(i)).initBuffer();
        }

        firstSaveModelCount = 1;
        if (genData instanceof CDataBuffer) {
            CDataBuffer buf = (CDataBuffer)genData;
            // Two model records are expected when the buffer reports a module, otherwise one; data
            // that is not a CDataBuffer keeps 1.
            firstSaveModelCount = buf.getHaveModule() ? 2 : 1;
        }

        modelCount = 0;
    }

    public void setConnected(boolean b) {
        setConnected(b,null);
    }

    /**
     * 只有当conMark == null 或 等于当前设置参数时，设置才能成功
     * 返回true表示设置成功.
     */
    public boolean setConnected(boolean b,ComCommand conMark) {
        if (b == genData.getConnected()) return false;
        // A disconnect always needs a marker command, and without one the request is refused.
        if (conMark == null && !b) return false;

        if (b) {
            // Reconnect succeeds if no marker is pending, none is given, or the given one equals
            // the pending one; the pending marker is then cleared.
            if (this.conMark == null || conMark == null || conMark.equals(this.conMark)) {
                if (genData instanceof AcGenData) {
                    ((AcGenData)genData).setConnectedAndSendEvent(true);
                } else
                    genData.setConnected(true);

                this.conMark = null;
                return true;
            }
        } else {
            // A disconnect is accepted only when no marker is pending, and its marker becomes the
            // one a reconnect must match.
            if (this.conMark == null) {
                if (genData instanceof AcGenData) {
                    ((AcGenData)genData).setConnectedAndSendEvent(false);
                } else
                    genData.setConnected(false);

                this.conMark = conMark;
                return true;
            }
        }

        return false;
    }

}
