/*
 * Holds the state of one UPS reached over a serial link. This covers its rated configuration
 * values, its live readings, a map of data values, a set of event ids, and a map of child buffers
 * for its modules keyed by module address. Getters for live readings consult isInitData and return
 * DEFAULT_INT, null, an empty string or the shared empty collections until the unit is connected
 * and, for a module-bearing unit, at least one module is stored. setConnected clears the live
 * readings when a change of connection leaves that gate closed, while the rated values survive.
 * addBatDischargeTime and addTestTime advance per-cycle counters and recurse into the module
 * buffers, and getLine and parse round-trip the rated fields as one comma-separated line.
 */
package brasanex.serial.imp;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import brasanex.serial.ConstUpsStatus;
import brasanex.serial.DataReader;
import brasanex.serial.IofileData;
import brasanex.serial.ModuleInfo;
import brasanex.tool.Strtool;
import brasanex.ups.CAddress;

/**
 * 
 * ups´®¿Ú·ÃÎÊdata¼ÇÂ¼
 * 
 *  
 */
public abstract class CDataBuffer implements IofileData, DataReader, ModuleInfo,
        Serializable, Cloneable {

    /** ´®ÐÐ¶ÁÊý¾Ý */
    private static final long serialVersionUID = 1L;

    /**
     * Shared empty containers handed out while isInitData is true. eventSet returns emptyEvents
     * itself, so a caller must not add to what it receives, or every hidden instance would report
     * the added entries.
     */
    public static Map emptyDatas = new HashMap();
	public static Set emptyEvents = new HashSet();
	public static Map emptyModuleInfos = new HashMap();
    
    /**
     * Threshold compared with outVoltR in getOutsource. A known reading below it makes the derived
     * output source OUTSOURCE_NONE, whatever the stored source or AC state says.
     */
    public static final int OUT_LOW_VOLT = 300;
    
    /** comm address */
    protected CAddress address;

    /** data data */
    private Map datas = new HashMap();

    /** event data */
    private Set events = new HashSet();

    /** module info */
    private Map moduleInfos = new HashMap();
    /**
     * getTypeCapas and getCommands return these fixed-size arrays directly, so callers write into
     * this buffer's own storage. clone copies them, so a copy does not share them.
     */
    private int[] typeCapas = new int[5];
    private String[] commands = new String[3];

    /**
     * Set by setPi for the module-bearing pi codes and never cleared. It is transient, so a
     * deserialized buffer starts with false until setPi runs again. While it is true, isInitData
     * also requires at least one stored module.
     */
    private transient boolean haveModule;

    /**
     * Protocol code reported by the unit. The value "08" makes getOutRatedVA sum the module
     * ratings instead of returning outRatedVA.
     */
    private String pi = "";

    /**
     * Written under the instance lock in setConnected. It is volatile, so the unsynchronized read
     * in isInitData also sees the latest value.
     */
    private volatile boolean connected;

    private String model = "";

    private int inSource = DEFAULT_INT;

    private int inPhase = DEFAULT_INT;

    private int outPhase = DEFAULT_INT;

    private int inRatedVolt = DEFAULT_INT;

    private int outRatedVolt = DEFAULT_INT;

    private int inRatedCurr = DEFAULT_INT;

    private int outRatedCurr = DEFAULT_INT;

    private int inRatedFreq = DEFAULT_INT;

    private int outRatedFreq = DEFAULT_INT;

    private int outRatedVA = DEFAULT_INT;

    private int outRatedPower = DEFAULT_INT;

    private int confOverTemp = DEFAULT_INT;

    private int confOverLoad = DEFAULT_INT;

    private int batRatedVolt = DEFAULT_INT;

    private int batstatus = DEFAULT_INT;
    private int outsource = DEFAULT_INT;

    private int testresult = DEFAULT_INT;

    /**
     * Recorded by setTestresult when a test begins, at which point testTime restarts at 2.
     * testTime then grows by one per addTestTime call while the test is in progress. Both values
     * are written by getLine and restored by parse.
     */
    private String testStartTime = "";
    private int testTime = 0;

    private int aCFail = DEFAULT_INT;

    private int upsFail = DEFAULT_INT;

    private int upsType = DEFAULT_INT;

    private int shutdown = DEFAULT_INT;

    private int workingMode = DEFAULT_INT;

    private int inVoltType = DEFAULT_INT;

    private int outVoltType = DEFAULT_INT;

    private int inVoltR = DEFAULT_INT;

    private int inVoltS = DEFAULT_INT;

    private int inVoltT = DEFAULT_INT;

    private int outVoltR = DEFAULT_INT;

    private int outVoltS = DEFAULT_INT;

    private int outVoltT = DEFAULT_INT;

    private int outPowerR = DEFAULT_INT;

    private int outPowerS = DEFAULT_INT;

    private int outPowerT = DEFAULT_INT;

    private int outVAR = DEFAULT_INT;

    private int outVAS = DEFAULT_INT;

    private int outVAT = DEFAULT_INT;
    
    private int outLoadR = DEFAULT_INT;

    private int outLoadS = DEFAULT_INT;

    private int outLoadT = DEFAULT_INT;

    private int batTemp = DEFAULT_INT;

    private int batVolt = DEFAULT_INT;

    private int inFreq = DEFAULT_INT;

    private int outFreq = DEFAULT_INT;

    private int innerTemp = DEFAULT_INT;

    /**
     * Starts at 0 rather than DEFAULT_INT so that the increments in getOutsource and
     * addBatDischargeTime count up from zero. Any non-battery source resets it to 0.
     */
    private int batDischargeTime = 0;

    private int batTime = DEFAULT_INT;

    private int batCapa = DEFAULT_INT;

    private int nbatVolt = DEFAULT_INT;
    
    /** °Ù·Ö±È */
    private int outCurR = DEFAULT_INT;

    /** °Ù·Ö±È */
    private int outCurS = DEFAULT_INT;

    /** °Ù·Ö±È */
    private int outCurT = DEFAULT_INT;

    private int emdHumidity = DEFAULT_INT;

    private int pBusVolt = DEFAULT_INT;

    private int nBusVolt = DEFAULT_INT;
    
    private int outCurPer = DEFAULT_INT;

    /**
     * Never becomes null, because setFaultCode ignores null. setUpsFail writes "00" here when the
     * unit reports UPS_NORMAL.
     */
    private String faultCode = "";

    private int cellNum = DEFAULT_INT;

    private int batNum = DEFAULT_INT;

    /**
     * constructor
     */
    public CDataBuffer() {
    }

    /**
     * constructor
     * 
     * @param address
     */
    public CDataBuffer(CAddress address) {
        this.address = address;
    }

    /**
     * The no-argument constructor leaves address null. getModuleAddr, setModuleAddr,
     * getShortModuleAddr and the end-of-test branch of setTestresult all dereference it, so this
     * setter must run before any of them.
     */
    public void setAddress(CAddress address) {
        this.address = address;
    }

    /**
     * Resets the live readings and empties the data, event and module collections. The following
     * are kept, so they stay readable across a disconnect: the rated values, pi, model, phases,
     * inSource, workingMode, batTemp, upsFail, test start time and duration, cellNum, batNum and
     * the two arrays.
     */
    private void init() {
        datas.clear();
        events.clear();
        moduleInfos.clear();

        batstatus = DEFAULT_INT;
        outsource = DEFAULT_INT;
        testresult = DEFAULT_INT;
        aCFail = DEFAULT_INT;
        upsType = DEFAULT_INT;
        shutdown = DEFAULT_INT;
        inVoltType = DEFAULT_INT;

        outVoltType = DEFAULT_INT;
        inVoltR = DEFAULT_INT;
        inVoltS = DEFAULT_INT;
        inVoltT = DEFAULT_INT;
        outVoltR = DEFAULT_INT;
        outVoltS = DEFAULT_INT;
        outVoltT = DEFAULT_INT;
        outPowerR = DEFAULT_INT;
        outPowerS = DEFAULT_INT;
        outPowerT = DEFAULT_INT;
        outVAR = DEFAULT_INT;
        outVAS = DEFAULT_INT;
        outVAT = DEFAULT_INT;
        outLoadR = DEFAULT_INT;
        outLoadS = DEFAULT_INT;
        outLoadT = DEFAULT_INT;
        batVolt = DEFAULT_INT;
        inFreq = DEFAULT_INT;
        outFreq = DEFAULT_INT;
        innerTemp = DEFAULT_INT;
        batDischargeTime = 0;
        batTime = DEFAULT_INT;
        batCapa = DEFAULT_INT;
        nbatVolt = DEFAULT_INT;
        outCurR = DEFAULT_INT;
        outCurS = DEFAULT_INT;
        outCurT = DEFAULT_INT;
        emdHumidity = DEFAULT_INT;
        pBusVolt = DEFAULT_INT;
        nBusVolt = DEFAULT_INT;
        outCurPer = DEFAULT_INT;
        faultCode = "";
    }

    public boolean getHaveModule() {
        return haveModule;
    }

    /**
     * True when readings must be hidden: either the unit is disconnected, or it is connected but
     * is module-bearing with no module stored yet. Example: connected true, haveModule true and an
     * empty module map give !(true && (false || false)) = true. The getters therefore keep
     * returning defaults until putModuleInfo adds a module.
     */
    private boolean isInitData() {
        return !(connected && (!haveModule || moduleInfos.size() != 0));
    }

    /**
     * get module info
     * 
     * @return module Information
     */
    public Collection moduleInfoCollection() {

        if (isInitData()) {
            return emptyModuleInfos.values();
        }

        // Returns the values of a shallow copy of the map, so later puts and removes do not show
        // through. The module buffers themselves are still shared.
        return ((Map) ((HashMap) moduleInfos).clone()).values();
    }

    /**
     * Get module information
     * 
     * @param modAddress
     * @return module information
     */
    public CDataBuffer getModuleInfo(String modAddress) {
        if (isInitData()) {
            return null;
        }

        // Returns null both while readings are hidden and when nothing is stored under that
        // address.
        return (CDataBuffer) moduleInfos.get(modAddress);
    }

    /**
     * Set module information
     * 
     * @param modAddress
     * @param mod
     *            module information
     */
    public void putModuleInfo(String modAddress, CDataBuffer mod) {
        // The child is marked connected before it is stored so that its own getters pass its
        // isInitData check.
        mod.setConnected(true);
        moduleInfos.put(modAddress, mod);
    }

    /**
     * Remove module information
     * 
     * @param modAddress
     */
    public void removeModuleInfo(String modAddress) {
        // Removing the last module of a module-bearing unit closes the isInitData gate again. Its
        // readings are then hidden but not cleared, because init only runs inside setConnected on
        // a state change.
        moduleInfos.remove(modAddress);
    }

    /**
     * get batNum
     * 
     * @return batNum
     */
    public int getBatNum() {
        return batNum;
    }

    /**
     * Set batNum
     * 
     * @param batNum
     */
    public void setBatNum(int batNum) {
        this.batNum = batNum;
    }

    public int[] getTypeCapas() {
        return typeCapas;
    }

    public String[] getCommands() {
        return commands;
    }

    /**
     * get all data id
     * 
     * @return id set
     */
    public Set dataSet() {
        if (isInitData()) {
            return emptyDatas.keySet();
        }

        // A snapshot of the ids taken from a clone, so iterating it is unaffected by later putData
        // calls.
        return ((Map) ((HashMap) datas).clone()).keySet();
    }

    /**
     * Get value
     * 
     * @param dataid
     *            data id
     * @return the fetched value
     */
    public Object getData(Integer dataid) {
        if (isInitData()) {
            return null;
        }

        // Returns null while hidden and also for an id never stored, so callers cannot tell these
        // two cases apart by the result.
        return datas.get(dataid);
    }

    /**
     * put data into database
     * 
     * @param dataid
     *            data id
     * @param object
     *            data value
     */
    public void putData(Integer dataid, Object object) {
        // Stores the value even while readings are hidden. The value becomes visible once the gate
        // opens, unless a setConnected transition runs init and empties the map first.
        datas.put(dataid, object);
    }

    /**
     * Event Id
     * 
     * @return event id set
     */
    public Set eventSet() {
        if (isInitData()) {
            return emptyEvents;
        }

        return (Set) ((HashSet) events).clone();
    }

    /**
     * add event
     * 
     * @return added or not
     */
    public boolean addEvent(Integer dataid) {
        // Set semantics apply: adding an id already present returns false and leaves the set
        // unchanged.
        return events.add(dataid);
    }

    /**
     * remove event
     * 
     * @return true if the event was removed
     */
    public boolean removeEvent(Integer dataid) {
        return events.remove(dataid);
    }

    // //////////////////////////////////////////////////////////////////
    // ¼ì²â»ú´î×´Ì¬

    public synchronized boolean getConnected() {
        return connected;
    }

    public synchronized void setConnected(boolean connected) {
        // Repeated calls with the same value return here, so init runs only on a transition.
        if (this.connected == connected) {
            return;
        }

        this.connected = connected;

        // After the flag changes, init runs if the gate is still closed. That happens on every
        // disconnect, and also on connect when a module-bearing unit has no module stored yet.
        if (isInitData()) {
            init();
        }
    }

    public int getBatstatus() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return batstatus;
    }

    public void setBatstatus(int battery_status) {
        this.batstatus = battery_status;
    }

    abstract public void clearBatstatus(int battery_status);

    /**
     * Returns the raw stored source, without the isInitData gate and without the voltage and
     * AC-fail derivation done in getOutsource.
     */
    protected int getOutsourceInternal() {
        return outsource;
    }

    public int getOutsource() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        // The stored source is overridden in this order. First, a known outVoltR under
        // OUT_LOW_VOLT gives NONE. Otherwise, AC failure gives BAT unless the unit reports BYPASS.
        // Otherwise, normal AC with an unknown or sufficient outVoltR gives NORMAL unless BYPASS.
        // Example: outVoltR 250 with AC_FAIL gives NONE, because the voltage test comes first.
        int tempOutSource = outsource;

        if (outVoltR != DEFAULT_INT && outVoltR < OUT_LOW_VOLT) {
            tempOutSource = ConstUpsStatus.OUTSOURCE_NONE;
        } else if (aCFail == ConstUpsStatus.AC_FAIL && outsource != ConstUpsStatus.OUTSOURCE_BYPASS) {
            tempOutSource = ConstUpsStatus.OUTSOURCE_BAT;
        } else if (aCFail == ConstUpsStatus.AC_NORMAL && (outVoltR == DEFAULT_INT
                || outVoltR >= OUT_LOW_VOLT) && outsource != ConstUpsStatus.OUTSOURCE_BYPASS) {
            tempOutSource = ConstUpsStatus.OUTSOURCE_NORMAL;
        }

        // This getter changes the discharge counter. Entering battery with a count of 0 sets it to
        // 1, an existing count is left alone, and any other source resets it to 0.
        if (tempOutSource == ConstUpsStatus.OUTSOURCE_BAT) {
            if (batDischargeTime == 0) {
                batDischargeTime++;
            }
        } else {
            batDischargeTime = 0;
        }

        return tempOutSource;
    }

    public void setOutsource(int o) {
        this.outsource = o;
    }

    public int getTestresult() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return testresult;
    }

    public void setTestresult(int testresult) {
        // Only changes are acted on, so repeated reports of the same result keep the first start
        // time and the running testTime.
        if (this.testresult == testresult) {
            return;
        }
        int oldResult = this.testresult;

        this.testresult = testresult;
        if (testresult == ConstUpsStatus.TESTRESULT_INPROGRESS) {
            // The start time is formatted in the German medium date-time style with its dots
            // replaced by slashes, and testTime restarts at 2.
            testStartTime = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.MEDIUM, Locale.GERMAN).format(new Date())
                    .replaceAll("[.]", "/");
            testTime = 2;
        } else if (oldResult == ConstUpsStatus.TESTRESULT_INPROGRESS && Strtool.isEmpty(address.getModuleAddr())) {
            CCommEnumerator.getInstance().writeModel();
        }
    }

    public String getTestStartTime() {
        return testStartTime;
    }

    public void setTestStartTime(String testStartTime) {
        this.testStartTime = testStartTime;
    }

    public int getTestTime() {
        return testTime;
    }

    public void setTestTime(int testTime) {
        this.testTime = testTime;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getInVoltR() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return inVoltR;
    }

    public void setInVoltR(int inVoltR) {
        this.inVoltR = inVoltR;
    }

    public int getOutVoltR() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outVoltR;
    }

    public void setOutVoltR(int outVoltR) {
        this.outVoltR = outVoltR;
    }

    public int getOutPowerR() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outPowerR;
    }

    public void setOutPowerR(int outPowerR) {
        this.outPowerR = outPowerR;
    }

    /**
     * Configuration getters such as this one, the rated values, inSource, workingMode and batTemp
     * skip the isInitData gate. init does not reset these fields either, so they remain readable
     * while disconnected.
     */
    public int getInPhase() {

        return inPhase;
    }

    public void setInPhase(int inPhase) {
        this.inPhase = inPhase;
    }

    public int getOutPhase() {

        return outPhase;
    }

    public void setOutPhase(int outPhase) {
        this.outPhase = outPhase;
    }

    public int getInVoltS() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return inVoltS;
    }

    public void setInVoltS(int inVoltS) {
        this.inVoltS = inVoltS;
    }

    public int getInRatedVolt() {

        return inRatedVolt;
    }

    public void setInRatedVolt(int inRatedVolt) {
        this.inRatedVolt = inRatedVolt;
    }

    public int getOutRatedVolt() {

        return outRatedVolt;
    }

    public void setOutRatedVolt(int outRatedVolt) {
        this.outRatedVolt = outRatedVolt;
    }

    public int getInRatedFreq() {

        return inRatedFreq;
    }

    public void setInRatedFreq(int inRatedFreq) {
        this.inRatedFreq = inRatedFreq;
    }

    public int getOutRatedFreq() {

        return outRatedFreq;
    }

    public void setOutRatedFreq(int outRatedFreq) {
        this.outRatedFreq = outRatedFreq;
    }

    public int getOutRatedVA() {
        // For pi "08" the rating is the sum of the module buffers' ratings, and each module may
        // recurse in the same way. Example: modules rated 10000 and 20000 give 30000. No modules
        // gives 0, and an exception while walking them gives DEFAULT_INT. There is no isInitData
        // check here.
        if ("08".equals(pi)) {
            Collection c = moduleInfos.values();
            int va = 0;
            try {
                for (Iterator it = c.iterator(); it.hasNext();) {
                    CDataBuffer tempBuffer = (CDataBuffer) it.next();
                    va += tempBuffer.getOutRatedVA();
                }

                return va;
            } catch (Exception e) {
                return DEFAULT_INT;
            }
        }

        return outRatedVA;
    }

    public void setOutRatedVA(int outRatedVA) {
        this.outRatedVA = outRatedVA;
    }

    public int getOutRatedPower() {

        return outRatedPower;
    }

    public void setOutRatedPower(int outRatedPower) {
        this.outRatedPower = outRatedPower;
    }

    public int getConfOverTemp() {

        return confOverTemp;
    }

    public void setConfOverTemp(int confOverTemp) {
        this.confOverTemp = confOverTemp;
    }

    public int getConfOverLoad() {

        return confOverLoad;
    }

    public void setConfOverLoad(int confOverLoad) {
        this.confOverLoad = confOverLoad;
    }

    public int getInRatedCurr() {

        return inRatedCurr;
    }

    public void setInRatedCurr(int inRatedCurr) {
        this.inRatedCurr = inRatedCurr;
    }

    public int getOutRatedCurr() {

        return outRatedCurr;
    }

    public void setOutRatedCurr(int outRatedCurr) {
        this.outRatedCurr = outRatedCurr;
    }

    public int getBatVolt() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return batVolt;
    }

    public void setBatVolt(int batVolt) {
        // Non-positive readings are ignored and the previous value stays. setBatRatedVolt keeps
        // the same rule.
        if (batVolt > 0) {
            this.batVolt = batVolt;
        }
    }

    public int getInFreq() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return inFreq;
    }

    public void setInFreq(int inFreq) {
        this.inFreq = inFreq;
    }

    public int getOutFreq() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outFreq;
    }

    public void setOutFreq(int outFreq) {
        this.outFreq = outFreq;
    }

    public int getBatRatedVolt() {

        return batRatedVolt;
    }

    public void setBatRatedVolt(int batRatedVolt) {
        if (batRatedVolt > 0) {
            this.batRatedVolt = batRatedVolt;
        }
    }

    public int getOutLoadR() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outLoadR;
    }

    public void setOutLoadR(int outLoadR) {
        this.outLoadR = outLoadR;
    }

    public int getOutLoadS() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outLoadS;
    }

    public void setOutLoadS(int outLoadS) {
        this.outLoadS = outLoadS;
    }

    public int getOutLoadT() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outLoadT;
    }

    public void setOutLoadT(int outLoadT) {
        this.outLoadT = outLoadT;
    }

    public int getCellNum() {

        return cellNum;
    }

    public void setCellNum(int cellNum) {
        this.cellNum = cellNum;
    }

    public int getInnerTemp() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return innerTemp;
    }

    public void setInnerTemp(int innerTemp) {
        this.innerTemp = innerTemp;
    }

    public int getInVoltT() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return inVoltT;
    }

    public void setInVoltT(int inVoltT) {
        this.inVoltT = inVoltT;
    }

    public int getOutVoltS() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outVoltS;
    }

    public void setOutVoltS(int outVoltS) {
        this.outVoltS = outVoltS;
    }

    public int getOutVoltT() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outVoltT;
    }

    public void setOutVoltT(int outVoltT) {
        this.outVoltT = outVoltT;
    }

    public int getOutPowerS() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outPowerS;
    }

    public void setOutPowerS(int outPowerS) {
        this.outPowerS = outPowerS;
    }

    public int getUpsType() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return upsType;
    }

    public void setUpsType(int upsType) {
        this.upsType = upsType;
    }

    public int getOutPowerT() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outPowerT;
    }

    public void setOutPowerT(int outPowerT) {
        this.outPowerT = outPowerT;
    }

    public int getBatTime() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return batTime;
    }

    public void setBatTime(int batTime) {
        this.batTime = batTime;
    }

    public int getBatCapa() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return batCapa;
    }

    public void setBatCapa(int batCapa) {
        this.batCapa = batCapa;
    }

    public int getNbatVolt() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return nbatVolt;
    }

    public void setNbatVolt(int nbatVolt) {
        this.nbatVolt = nbatVolt;
    }

    public int getOutCurR() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outCurR;
    }

    public void setOutCurR(int outCurR) {
        this.outCurR = outCurR;
    }

    public int getOutCurS() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outCurS;
    }

    public void setOutCurS(int outCurS) {
        this.outCurS = outCurS;
    }

    public int getOutCurT() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outCurT;
    }

    public void setOutCurT(int outCurT) {
        this.outCurT = outCurT;
    }

    public int getEmdHumidity() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return emdHumidity;
    }

    public void setEmdHumidity(int emdHumidity) {
        this.emdHumidity = emdHumidity;
    }

    public int getShutdown() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return shutdown;
    }

    public void setShutdown(int shutdown) {
        this.shutdown = shutdown;
    }

    public int getPBusVolt() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return pBusVolt;
    }

    public void setPBusVolt(int pBusVolt) {
        this.pBusVolt = pBusVolt;
    }

    public int getNBusVolt() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return nBusVolt;
    }

    public void setNBusVolt(int nBusVolt) {
        this.nBusVolt = nBusVolt;
    }

    public int getOutCurPer() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outCurPer;
    }

    public void setOutCurPer(int outCurPer) {
        this.outCurPer = outCurPer;
    }

    public String getFaultCode() {
        if (isInitData()) {
            // Returns an empty string rather than DEFAULT_INT while hidden, since this is the one
            // String reading.
            return "";
        }

        return faultCode;
    }

    public void setFaultCode(String faultCode) {
        if (faultCode == null) {
            return;
        }

        this.faultCode = faultCode;
    }

    public int getInSource() {

        return inSource;
    }

    public void setInSource(int inSource) {
        this.inSource = inSource;
    }

    public int getInVoltType() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return inVoltType;
    }

    public void setInVoltType(int inVoltType) {
        this.inVoltType = inVoltType;
    }

    public int getOutVoltType() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outVoltType;
    }

    public void setOutVoltType(int outVoltType) {
        this.outVoltType = outVoltType;
    }

    public int getOutVAR() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outVAR;
    }

    public void setOutVAR(int outVAR) {
        this.outVAR = outVAR;
    }

    public int getOutVAS() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outVAS;
    }

    public void setOutVAS(int outVAS) {
        this.outVAS = outVAS;
    }

    public int getOutVAT() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return outVAT;
    }

    public void setOutVAT(int outVAT) {
        this.outVAT = outVAT;
    }

    public String getPi() {

        return pi;
    }

    public void setPi(String pi) {
        this.pi = pi;
        // Only these three codes set haveModule. Any other code leaves the flag as it was,
        // including true.
        if ("08".equals(pi) || "06".equals(pi) || "0B".equals(pi)) {
            haveModule = true;
        }
    }

    public int getBatDischargeTime() {
        if (isInitData()) {
            // Returns 0 rather than DEFAULT_INT while hidden, matching the counter's reset value.
            return 0;
        }

        return batDischargeTime;
    }

    /**
     * Discharge time
     * 
     * @return Is there discharge
     */
    public boolean addBatDischargeTime() {
        if (isInitData()) {
            return false;
        }

        boolean bool = false;
        // getOutsource runs first and may raise the counter from 0 to 1, so the first battery tick
        // here leaves it at 2 and each later tick adds 1. Any other source resets it to 0.
        if (getOutsource() == ConstUpsStatus.OUTSOURCE_BAT) {
            batDischargeTime++;
            bool = true;
        } else {
            batDischargeTime = 0;
        }

        // Each module advances its own counter under its own isInitData check. The result is true
        // if this unit or any module is on battery. An exception while walking the modules is
        // ignored and keeps the result reached so far.
        if (moduleInfos.size() > 0) {
            Collection c = moduleInfos.values();
            try {
                for (Iterator it = c.iterator(); it.hasNext();) {
                    CDataBuffer tempBuffer = (CDataBuffer) it.next();
                    if (tempBuffer.addBatDischargeTime()) {
                        bool = true;
                    }
                }
            } catch (Exception e) {
                // ¿ÉÒÔºöÂÔ
            }
        }

        return bool;
    }

    public void addTestTime() {
        if (isInitData()) {
            return;
        }

        // testTime grows by one per call only while the test is in progress. After a test ends it
        // keeps its final value until the next start resets it to 2.
        if (getTestresult() == ConstUpsStatus.TESTRESULT_INPROGRESS) {
            testTime++;
        }

        // Modules are visited only when haveModule is set, whereas addBatDischargeTime checks only
        // that the map is non-empty.
        if (haveModule && moduleInfos.size() > 0) {
            Collection c = moduleInfos.values();
            try {
                for (Iterator it = c.iterator(); it.hasNext();) {
                    CDataBuffer tempBuffer = (CDataBuffer) it.next();
                    tempBuffer.addTestTime();
                }
            } catch (Exception e) {
                // ¿ÉÒÔºöÂÔ
            }
        }
    }

    public int getACFail() {
        if (isInitData()) {
            return DEFAULT_INT;
        }

        return aCFail;
    }

    public void setACFail(int aCFail) {
        this.aCFail = aCFail;
    }

    public int getUpsFail() {
        // There is no isInitData check, and init does not reset this field, so the last reported
        // value is returned even while disconnected.
        return upsFail;
    }

    public void setUpsFail(int upsFail) {
        this.upsFail = upsFail;

        if (upsFail == ConstUpsStatus.UPS_NORMAL) {
            setFaultCode("00");
        }
    }

    public Object clone() {
        try {
            // The three collections and two arrays are copied so the clone can be changed without
            // touching this buffer. The module buffers, the data values and address are still
            // shared. The null return is reached only if copying throws.
            CDataBuffer ret = (CDataBuffer) super.clone();

            ret.datas = (HashMap) ((HashMap) datas).clone();
            ret.events = (HashSet) ((HashSet) events).clone();
            ret.moduleInfos = (HashMap) ((HashMap) moduleInfos).clone();
            ret.typeCapas = typeCapas.clone();
            ret.commands = commands.clone();

            return ret;
        } catch (Exception e) {
            // ²»»áÅ×³ö´íÎó
        }

        return null;
    }

    public int getWorkingMode() {

        return workingMode;
    }

    public void setWorkingMode(int workingMode) {
        this.workingMode = workingMode;
    }

    public int getBatTemp() {

        return batTemp;
    }

    public void setBatTemp(int batTemp) {
        this.batTemp = batTemp;
    }

    public String getModuleAddr() {
        return address.getModuleAddr();
    }

    public void setModuleAddr(String moduleAddr) {
        address.setModuleAddr(moduleAddr);
    }

    public CAddress getAddress() {
        return address;
    }

    public String getShortModuleAddr() {
        // Returns the last two characters of the module address, or the whole address when it has
        // two or fewer. For example, "0103" gives "03".
        String addr = address.getModuleAddr();
        if (addr.length() <= 2) {
            return addr;
        } else {
            return Strtool.right(addr, 2);
        }
    }

    public Object getValue(String key) {
        Class c = getClass();
        Object value = null;
        try {
            // Looks up a public no-argument getter by reflection. For key "outVoltR", methodName
            // gives "getOutVoltR". A missing method, an empty key or a failure inside the getter
            // is logged and yields null. int results come back boxed as Integer, and gated getters
            // still apply their defaults.
            Method gm = c.getMethod(methodName(key, true), null);
            if (gm != null) {
                value = gm.invoke(this, null);
            }
        } catch (Exception e) {
            LogComm.comm().log(LogComm.message(e));
        }

        return value;
    }

    /**
     * Set value
     *
     * @param key
     * @param value
     * @param paraClass
     * @return true if the setter was invoked
     */
    public boolean setValue(String key, Object value, Class paraClass) {
        Class c = getClass();
        try {
            // paraClass must match the setter's declared parameter exactly, for example int.class
            // for setOutVoltR. Otherwise getMethod throws, and the failure is logged with false
            // returned. The setter keeps its own checks, so a true result does not prove the field
            // changed, as with a negative batVolt.
            Method sm = c.getMethod(methodName(key, false), new Class[] { paraClass });
            if (sm == null) {
                return false;
            }

            sm.invoke(this, new Object[] { value });

            return true;
        } catch (Exception e) {
            LogComm.comm().log(LogComm.message(e));
            return false;
        }
    }

    private String methodName(String key, boolean get) {
        // Capitalises only the first character and keeps the rest as given. "pBusVolt" becomes
        // "getPBusVolt", matching the declared getter.
        String head = key.substring(0, 1);
        String tail = key.substring(1);
        return (get ? "get" : "set") + head.toUpperCase() + tail;
    }

    public String getLine() {
        // Writes the 21 rated and test fields in exactly the order parse reads them, so both sides
        // must change together. It writes the outRatedVA field, not the module sum from
        // getOutRatedVA, and DEFAULT_INT values go out as their raw number.
        return (new StringBuffer()).append(pi).append(",").append(model)
                .append(",").append(inSource).append(",").append(inPhase)
                .append(",").append(outPhase).append(",")
                .append(inRatedVolt).append(",").append(outRatedVolt)
                .append(",").append(inRatedCurr).append(",")
                .append(outRatedCurr).append(",").append(inRatedFreq)
                .append(",").append(outRatedFreq).append(",")
                .append(outRatedVA).append(",").append(outRatedPower)
                .append(",").append(confOverTemp).append(",")
                .append(confOverLoad).append(",").append(batRatedVolt)
                .append(",").append(cellNum).append(",").append(batNum)
                .append(",").append(testStartTime).append(",")
                .append(testTime).append(",").append(testresult).toString();
    }

    public boolean parse(String line) {

        String[] ps = Strtool.split(line, ",");

        // Rejects any line that does not split into exactly 21 pieces, such as one whose model or
        // start time holds an extra comma.
        if (ps.length != 21) {
            return false;
        }

        int i = 0;
        // Fields are assigned one by one, so a number that fails to parse returns false after the
        // earlier fields have already been overwritten. Values go straight into the fields,
        // bypassing setPi, setTestresult and the positive-only checks. haveModule is therefore not
        // updated from the parsed pi.
        try {
            pi = ps[i++];
            model = ps[i++];
            inSource = Integer.parseInt(ps[i++]);
            inPhase = Integer.parseInt(ps[i++]);
            outPhase = Integer.parseInt(ps[i++]);
            inRatedVolt = Integer.parseInt(ps[i++]);
            outRatedVolt = Integer.parseInt(ps[i++]);
            inRatedCurr = Integer.parseInt(ps[i++]);
            outRatedCurr = Integer.parseInt(ps[i++]);
            inRatedFreq = Integer.parseInt(ps[i++]);
            outRatedFreq = Integer.parseInt(ps[i++]);
            outRatedVA = Integer.parseInt(ps[i++]);
            outRatedPower = Integer.parseInt(ps[i++]);
            confOverTemp = Integer.parseInt(ps[i++]);
            confOverLoad = Integer.parseInt(ps[i++]);
            batRatedVolt = Integer.parseInt(ps[i++]);
            cellNum = Integer.parseInt(ps[i++]);
            batNum = Integer.parseInt(ps[i++]);
            testStartTime = ps[i++];
            testTime = Integer.parseInt(ps[i++]);
            testresult = Integer.parseInt(ps[i++]);
        } catch (Exception e) {
            return false;
        }

        return true;
    }
}
