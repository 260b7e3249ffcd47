/*
 * Keeps one device's latest readings as int fields, plus a warning text, a spur-status text and a
 * map of SpurItem records keyed by spur address. A connection change made through
 * setConnectedAndSendEvent builds an AcEvent and pushes it into a two-slot history. It passes the
 * event to the AcDataBuffer singleton's event processor when one exists, and on loss zeroes every
 * reading before submitting the address to that buffer. A warning change made through
 * setWarningAndSendEvent runs AcWarnings on the old and new text before the field is updated. The
 * IofileData methods return fixed values rather than reading these fields.
 */
package brasanex.serial.ac.rmi;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import brasanex.event.ConstTrap;
import brasanex.event.SEvent;
import brasanex.serial.IofileData;
import brasanex.serial.ac.AcDataBuffer;
import brasanex.serial.ac.AcEvent;
import brasanex.serial.ac.AcEventProcessor;
import brasanex.serial.ac.AcWarnings;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class AcGenData implements IofileData , Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Public and not final, so resetData copies whatever value it holds at the moment of each
     * call; AcModelData also reads it for its field defaults.
     */
    public static int DEFAULT_INT = 0;

    /**
     * Starts true, so the first setConnectedAndSendEvent(false) counts as a change and raises the
     * loss event.
     */
    private boolean connected = true;
    /**
     * Transient, so an instance read back through Java serialization has a null address until
     * setAddress is called again; events and submitData then receive null.
     */
    private transient CAddress address;
    /**
     * Index 0 holds the newest event and index 1 the one before it; both start null, and anything
     * older is dropped.
     */
    private SEvent[] lastTwoEvents;

    private int involtr ;

    private int involts ;

    private int involtt ;

    private int infreq ;

    private int incurrentr ;

    private int incurrents ;

    private int incurrentt ;

    private int tcurrent ;

    private int outpowr;

    private int outpows ;

    private int outpowt ;

    private int toutpow ;

    private int plexpowr ;

    private int plexpows ;

    private int plexpowt ;

    private int tplexpow ;

    private int actpowr ;

    private int actpows ;

    private int actpowt ;

    private int tactpow ;

    private int factor ;

    private String warning ;

    private int battemp ;

    private int envtemp ;

    private int invibvoltr ;

    private int invibvolts ;

    private int invibvoltt ;

    private int inthdvr ;

    private int inthdvs ;

    private int inthdvt ;

    private int invibcurr ;

    private int invibcurs ;

    private int invibcurt ;

    private int inthdir ;

    private int inthdis ;

    private int inthdit ;

    private String spurStatus ;

    /**
     * Raw map from spur address to SpurItem; putSpurItem keeps one entry per address and resetData
     * empties it.
     */
    private Map spurs = new HashMap();



    public AcGenData() {
    	// Must exist before any event arrives, because addLastTwoEvent writes into both slots
    	// without a null check.
    	lastTwoEvents = new SEvent[2];
    	// The spurs map is already built by its field initializer when this runs, so the clear
    	// inside resetData finds a map; warning and spurStatus become empty text instead of null.
    	resetData();
    }

    /**
     * Returns the field itself, so callers see later shifts.
     */
    public SEvent[] getLastTwoEvents() {
        return lastTwoEvents;
    }
    /**
     * Moves the previous newest event into slot 1 and stores e in slot 0; after events A then B
     * the array is [B, A], and a third event C gives [C, B].
     */
    public void addLastTwoEvent(SEvent e) {
        lastTwoEvents[1] = lastTwoEvents[0];
        lastTwoEvents[0] = e;
    }
    public boolean getConnected() {
        return connected;
    }
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Raises one event per real change only. The same ConstTrap id serves for both loss and
     * restore, and the new connected flag passed as the last constructor argument tells them
     * apart.
     */
    public void setConnectedAndSendEvent(boolean connected){
        if(this.connected == connected){
            return;
        }
        this.connected = connected;

        AcEventProcessor ep = AcDataBuffer.instance().getEventProcessor() ;
        AcEvent e = new AcEvent(address,ConstTrap.ID_ushaCommunicationLost,0,connected);
        // The event enters the history even when no processor is registered.
        addLastTwoEvent(e);
        if(ep != null){
            ep.eventHappened(e);
        }

        // Only on loss are readings zeroed, and this happens before the address is submitted, so
        // the buffer is handed the address after the values are reset; a restored connection
        // leaves the fields untouched.
        if(!this.connected){
            resetData();
            AcDataBuffer.instance().submitData(address);
        }

    }

    public CAddress getAddress() {
        return address;
    }

    public void setAddress(CAddress address) {
        this.address = address;
    }

	/**
	 * Both sets come from CDataBuffer's shared static fields, not from this object's readings.
	 */
	public Set dataSet() {
		return CDataBuffer.emptyDatas.keySet();
	}

	public Set eventSet() {
		return CDataBuffer.emptyEvents;
	}

	public Object getData (Integer id) {
		return null;
	}
	/**
	 * Gives the fixed text "18" for every instance, the same as getLine.
	 */
	public String getPi()
	{
		return "18";
	}

    public Set getSpurSet() {
        return spurs.keySet();
    }

    public SpurItem getSpurItem(String addr){
        return (SpurItem)spurs.get(addr);
    }

    /**
     * Keeps the first SpurItem stored for an address and copies later values into it through
     * copyValue, so references obtained earlier from getSpurItem keep seeing updates; a null item
     * throws NullPointerException at getSpurAddr.
     */
    public void putSpurItem(SpurItem item){
        SpurItem oldItem = (SpurItem)spurs.get(item.getSpurAddr());
        if(oldItem == null){
            spurs.put(item.getSpurAddr(),item);
        }
        else {
            oldItem.copyValue(item);
        }

    }


    public int getInvoltr() {
        return involtr;
    }

    public void setInvoltr(int involtr) {
        this.involtr = involtr;
    }

    public int getInvolts() {
        return involts;
    }

    public void setInvolts(int involts) {
        this.involts = involts;
    }

    public int getInvoltt() {
        return involtt;
    }

    public void setInvoltt(int involtt) {
        this.involtt = involtt;
    }

    public int getInfreq() {
        return infreq;
    }

    public void setInfreq(int infreq) {
        this.infreq = infreq;
    }

    public int getIncurrentr() {
        return incurrentr;
    }

    public void setIncurrentr(int incurrentr) {
        this.incurrentr = incurrentr;
    }

    public int getIncurrents() {
        return incurrents;
    }

    public void setIncurrents(int incurrents) {
        this.incurrents = incurrents;
    }

    public int getIncurrentt() {
        return incurrentt;
    }

    public void setIncurrentt(int incurrentt) {
        this.incurrentt = incurrentt;
    }

    public int getTcurrent() {
        return tcurrent;
    }

    public void setTcurrent(int tcurrent) {
        this.tcurrent = tcurrent;
    }

    public int getOutpowr() {
        return outpowr;
    }

    public void setOutpowr(int outpowr) {
        this.outpowr = outpowr;
    }

    public int getOutpows() {
        return outpows;
    }

    public void setOutpows(int outpows) {
        this.outpows = outpows;
    }

    public int getOutpowt() {
        return outpowt;
    }

    public void setOutpowt(int outpowt) {
        this.outpowt = outpowt;
    }

    public int getToutpow() {
        return toutpow;
    }

    public void setToutpow(int toutpow) {
        this.toutpow = toutpow;
    }

    public int getPlexpowr() {
        return plexpowr;
    }

    public void setPlexpowr(int plexpowr) {
        this.plexpowr = plexpowr;
    }

    public int getPlexpows() {
        return plexpows;
    }

    public void setPlexpows(int plexpows) {
        this.plexpows = plexpows;
    }

    public int getPlexpowt() {
        return plexpowt;
    }

    public void setPlexpowt(int plexpowt) {
        this.plexpowt = plexpowt;
    }

    public int getTplexpow() {
        return tplexpow;
    }

    public void setTplexpow(int tplexpow) {
        this.tplexpow = tplexpow;
    }

    public int getActpowr() {
        return actpowr;
    }

    public void setActpowr(int actpowr) {
        this.actpowr = actpowr;
    }

    public int getActpows() {
        return actpows;
    }

    public void setActpows(int actpows) {
        this.actpows = actpows;
    }

    public int getActpowt() {
        return actpowt;
    }

    public void setActpowt(int actpowt) {
        this.actpowt = actpowt;
    }

    public int getTactpow() {
        return tactpow;
    }

    public void setTactpow(int tactpow) {
        this.tactpow = tactpow;
    }

    public int getFactor() {
        return factor;
    }

    public void setFactor(int factor) {
        this.factor = factor;
    }

    public String getWarning() {
        return warning;
    }

    /**
     * A null warning is ignored and the previous text stays; unlike setWarningAndSendEvent, no
     * AcWarnings runs.
     */
    public void setWarning(String warning) {
        if(warning == null){
            return;
        }
        this.warning = warning;
    }

    /**
     * Null or unchanged text does nothing. AcWarnings receives this object, the old text and the
     * new one, and process runs while the field still holds the old text; after a reset, warn "x"
     * builds AcWarnings(this, "", "x") and only then stores "x".
     */
    public void setWarningAndSendEvent(String warn){
        if(warn == null){
            return;
        }
        if(warn.equals(warning)){
            return;
        }
        AcWarnings warns = new AcWarnings(this,warning,warn);
        warns.process();
        warning = warn;
    }
    public int getBattemp() {
        return battemp;
    }

    public void setBattemp(int battemp) {
        this.battemp = battemp;
    }

    public int getEnvtemp() {
        return envtemp;
    }

    public void setEnvtemp(int envtemp) {
        this.envtemp = envtemp;
    }

    public int getInvibvoltr() {
        return invibvoltr;
    }

    public void setInvibvoltr(int invibvoltr) {
        this.invibvoltr = invibvoltr;
    }

    public int getInvibvolts() {
        return invibvolts;
    }

    public void setInvibvolts(int invibvolts) {
        this.invibvolts = invibvolts;
    }

    public int getInvibvoltt() {
        return invibvoltt;
    }

    public void setInvibvoltt(int invibvoltt) {
        this.invibvoltt = invibvoltt;
    }

    public int getInthdvr() {
        return inthdvr;
    }

    public void setInthdvr(int inthdvr) {
        this.inthdvr = inthdvr;
    }

    public int getInthdvs() {
        return inthdvs;
    }

    public void setInthdvs(int inthdvs) {
        this.inthdvs = inthdvs;
    }

    public int getInthdvt() {
        return inthdvt;
    }

    public void setInthdvt(int inthdvt) {
        this.inthdvt = inthdvt;
    }

    public int getInvibcurr() {
        return invibcurr;
    }

    public void setInvibcurr(int invibcurr) {
        this.invibcurr = invibcurr;
    }

    public int getInvibcurs() {
        return invibcurs;
    }

    public void setInvibcurs(int invibcurs) {
        this.invibcurs = invibcurs;
    }

    public int getInvibcurt() {
        return invibcurt;
    }

    public void setInvibcurt(int invibcurt) {
        this.invibcurt = invibcurt;
    }

    public int getInthdir() {
        return inthdir;
    }

    public void setInthdir(int inthdir) {
        this.inthdir = inthdir;
    }

    public int getInthdis() {
        return inthdis;
    }

    public void setInthdis(int inthdis) {
        this.inthdis = inthdis;
    }

    public int getInthdit() {
        return inthdit;
    }

    public void setInthdit(int inthdit) {
        this.inthdit = inthdit;
    }

    public String getSpurStatus() {
        return spurStatus;
    }

    public void setSpurStatus(String spurStatus) {
        this.spurStatus = spurStatus;
    }

    /**
     * Returns "18" rather than a line built from the fields; parse likewise ignores its input and
     * always reports success.
     */
    public String getLine() {
        return "18";
    }

    public boolean parse(String line) {
        return true;
    }

    /**
     * Zeroes every reading to DEFAULT_INT and empties both texts and the spur map; connected,
     * address and the event history are left alone.
     */
    private void resetData(){
    	involtr = DEFAULT_INT;
		involts = DEFAULT_INT;
		involtt = DEFAULT_INT;
		infreq = DEFAULT_INT;
		incurrentr = DEFAULT_INT;
		incurrents = DEFAULT_INT;
		incurrentt = DEFAULT_INT;
		tcurrent = DEFAULT_INT;
		outpowr = DEFAULT_INT;
		outpows = DEFAULT_INT;
		outpowt = DEFAULT_INT;
		toutpow = DEFAULT_INT;
		plexpowr = DEFAULT_INT;
		plexpows = DEFAULT_INT;
		plexpowt = DEFAULT_INT;
		tplexpow = DEFAULT_INT;
		actpowr = DEFAULT_INT;
		actpows = DEFAULT_INT;
		actpowt = DEFAULT_INT;
		tactpow = DEFAULT_INT;
		factor = DEFAULT_INT;
		warning = "";
		battemp = DEFAULT_INT;
		envtemp = DEFAULT_INT;
		invibvoltr = DEFAULT_INT;
		invibvolts = DEFAULT_INT;
		invibvoltt = DEFAULT_INT;
		inthdvr = DEFAULT_INT;
		inthdvs = DEFAULT_INT;
		inthdvt = DEFAULT_INT;
		invibcurr = DEFAULT_INT;
		invibcurs = DEFAULT_INT;
		invibcurt = DEFAULT_INT;
		inthdir = DEFAULT_INT;
		inthdis = DEFAULT_INT;
		inthdit = DEFAULT_INT;
		spurStatus = "";

		spurs.clear();
    }

}
