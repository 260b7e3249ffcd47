/*
 * Builds lookup tables that map numeric XCP codes to XcpDataItem objects, each of which names one
 * or more HID paths. The constructor fills four raw HashMaps in a fixed order: get items keyed by
 * get code, set items keyed by set code, and alarm and meter items keyed by their own id. The set,
 * alarm and meter init methods first point the shared temp and tempItemType fields at their map
 * and item type, and the add helpers read those fields, so each helper is valid only after its
 * init method has set them. i_Get and i_Set answer lookups, resetHiddata resets every stored item,
 * and logPathMessage prints every entry and, given a device, reads each one.
 */
package brasanex.shut.xcp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import brasanex.serial.xcp.XCPConst_Alarm;
import brasanex.serial.xcp.XCPConst_Error;
import brasanex.serial.xcp.XCPConst_I;
import brasanex.serial.xcp.XCPConst_Meter;
import brasanex.serial.xcp.XCPData;
import brasanex.shut.parser.HIDData;

public class XcpDataItemMap implements ConstXcpPath,
XCPConst_I, XCPConst_Meter, XCPConst_Alarm {

  /**
   * Align id to I method, id(I method) is key.
   **/
  private Map getMap = new HashMap();
  /**
   * Set items keyed by set code; filled only through addSetItem during initSet and read by i_Set.
   */
  private Map setMap = new HashMap();

  //==========================================================
  // (int)id
  //==========================================================
  private Map alarmMap = new HashMap();
  /**
   * Like alarmMap above, keyed by item id rather than by request code; i_Get chooses between these
   * two maps by value type.
   */
  private Map meterMap = new HashMap();

  /**
   * Target map for addItem and addItem_AlarmDelay; initAlarm and initMeter assign it before
   * adding, so the order of init calls decides where each item lands.
   */
  private Map temp;
  /**
   * Item type stamped on every item created while it holds: 3 during initSet, 4 during initAlarm,
   * 5 during initMeter.
   */
  private int tempItemType;

  // value types whose items are kept in the meter map
  public static boolean isMeter(int valueType){
    // Example: addMeterItem with multiple -10 stores value type 22 and with multiple 1 stores 23,
    // so both values route lookups to meterMap.
    switch(valueType){
      case 22:
      case 23:
      case 70:
        return true;
      default:
            return false;
    }

  }

  public XcpDataItemMap() {
    // initGet uses none of the shared temp fields, while each later init resets temp and
    // tempItemType before adding; after the last call temp is left pointing at meterMap.
    initGet();
    initSet();
    initAlarm();
    initMeter();
  }

  /**
   * @return XcpDataItem
   */
  public XcpDataItem i_Get(int valueType, int id, int subIndex) {
      // Value type 1 selects alarmMap by id; for example i_Get(1, 56, 0) returns the item
      // registered for alarm 56, or null when that id was never added.
      if (valueType == 1){
        return (XcpDataItem) alarmMap.get(new Integer(id));
      }else if(isMeter(valueType)){
        // Meter value types look up meterMap by id, so i_Get(22, 28, 0) returns the frequency
        // meter added with multiple -10.
        return (XcpDataItem) meterMap.get(new Integer(id));
      }

    // Any other value type is itself the key into getMap, so it must equal a get code such as 31;
    // id plays no part here and an unknown code yields null.
    return (XcpDataItem) getMap.get(new Integer(valueType));
  }

  public void resetHiddata() {
    // The cast below requires every value stored in these maps to be an XcpDataItem.
    Map[] mapAry = {getMap, setMap, alarmMap, meterMap};
    for (int i = 0; i < mapAry.length; i++){
      Iterator it = mapAry[i].values().iterator();
      while (it.hasNext()){
        XcpDataItem item = (XcpDataItem) it.next();
        // Delegates the reset to each item; the maps and their keys stay as they are.
        item.resetHidData();
      }
    }
  }

  //=========================================================================
  //
  //  get
  //
  //=========================================================================

  private void addGetItem(int i_code, int valueType, String[] hidNames) {
    // Defaults to multiple 1 and manyParse false.
    addGetItem(i_code, valueType, hidNames, 1, false);
  }

  private void addGetItem(int i_code, int valueType, String[] hidNames,
      int multiple, boolean manyParse) {
    // Wraps the arguments in a plain GetSetItem keyed by i_code; HashMap.put would replace an
    // earlier entry with the same code.
    getMap.put(new Integer(i_code), new GetSetItem(i_code, valueType, hidNames, multiple, manyParse));
  }

  private void addGetItem(XcpDataItem item) {
    // For dedicated item classes; the key comes from the item's own get code, so it must match the
    // code given to its constructor.
    getMap.put(new Integer(item.getGetCode()), item);
  }

  private void initGet() {

    // Entries with manyParse true list one general name followed by four outlet names, in that
    // order.
    addGetItem(2, 1,
        new String[] {"XCPMGE_SHUTDOWNTIMER", "XCPMGE_OUTLET1_SHUTDOWNTIMER",
        "XCPMGE_OUTLET2_SHUTDOWNTIMER", "XCPMGE_OUTLET3_SHUTDOWNTIMER",
        "XCPMGE_OUTLET4_SHUTDOWNTIMER"}, 1, true);

    addGetItem(3, 1,
        new String[] {"XCPMGE_STARTUPTIMER", "XCPMGE_OUTLET1_STARTUPTIMER",
        "XCPMGE_OUTLET2_STARTUPTIMER", "XCPMGE_OUTLET3_STARTUPTIMER",
        "XCPMGE_OUTLET4_STARTUPTIMER"}, 1, true);

    // Codes 4, 31 and 42 are served by dedicated item classes instead of a plain GetSetItem.
    addGetItem(new GetItem_TestResult(4, 1,
        new String[] {"XCPHID_BATTERY_TEST"}, 1, false));

    // Value type 2 makes logPathMessage read this item with getString instead of getInt.
    addGetItem(12, 2, new String[] {"XCPHID_IMODEL_MGE"});

    // Shares its HID name with code 4 but is stored as a plain GetSetItem under its own key.
    addGetItem(13, 1,
        new String[] {"XCPHID_BATTERY_TEST"});

    addGetItem(14, 1,
        new String[] {"XCPHID_HORN_MODE"});

    addGetItem(15, 1,
        new String[] {"XCPHID_PHASEA_INPUTCURRENT",
            "XCPHID_PHASEB_INPUTCURRENT",
            "XCPHID_PHASEC_INPUTCURRENT"});

    // The multiple is stored on the item as given; the same -10 appears on the other frequency and
    // load current entries.
    addGetItem(16, 1,
        new String[] {"XCPHID_INPUTFREQUENCY"},
        -10, false);

    addGetItem(17, 1,
        new String[] {"XCPHID_PHASEA_INPUTVOLTS",
            "XCPHID_PHASEB_INPUTVOLTS",
            "XCPHID_PHASEC_INPUTVOLTS"});

    addGetItem(19, 1,
        new String[] {"XCPHID_PHASEA_PERCENTLOAD"});

    addGetItem(25, 1,
        new String[] { "XCPHID_NOM_INPUT_VOLTAGE1"});
    addGetItem(29, 1,
    new String[] {"XCPHID_PHASEA_LOADCURRENT",
    "XCPHID_PHASEB_LOADCURRENT",
    "XCPHID_PHASEC_LOADCURRENT"},
    -10, false);

    addGetItem(30, 1,
        new String[] {"XCPHID_OUTPUTFREQUENCY"},
        -10, false);

    addGetItem(new GetItem_OutputState(31, 1,
        new String[] {"XCPMGE_OUTLET1_SWITCHONOFF", "XCPMGE_OUTLET2_SWITCHONOFF",
        "XCPMGE_OUTLET3_SWITCHONOFF", "XCPMGE_OUTLET4_SWITCHONOFF"}, 1 ,false));

    addGetItem(32, 1,
        new String[] {"XCPHID_PHASEA_OUTPUTVOLTS",
        "XCPHID_PHASEB_OUTPUTVOLTS",
        "XCPHID_PHASEC_OUTPUTVOLTS"});

    addGetItem(33, 1,
        new String[] {"XCPHID_OUTPUTVA"});
    addGetItem(34, 1,
        new String[] {"XCPHID_PHASEA_OUTPUTWATTS",
            "XCPHID_PHASEB_OUTPUTWATTS",
            "XCPHID_PHASEC_OUTPUTWATTS"});

    addGetItem(35, 1,
        new String[] {"XCPHID_PHASEA_PERCENTLOAD",
            "XCPHID_PHASEB_PERCENTLOAD",
            "XCPHID_PHASEC_PERCENTLOAD"});

    addGetItem(39, 1,
        new String[] {"XCPHID_DELAYBEFORESHUTDOWN", "XCPMGE_OUTLET1_DLYBFSHUTDOWN",
        "XCPMGE_OUTLET2_DLYBFSHUTDOWN", "XCPMGE_OUTLET3_DLYBFSHUTDOWN",
        "XCPMGE_OUTLET4_DLYBFSHUTDOWN"}, 1, true );

    addGetItem(40, 1,
        new String[] {"XCPHID_DELAYBEFORESTARTUP", "XCPMGE_OUTLET1_DLYBFSTARTUP",
        "XCPMGE_OUTLET2_DLYBFSTARTUP", "XCPMGE_OUTLET3_DLYBFSTARTUP",
        "XCPMGE_OUTLET4_DLYBFSTARTUP"}, 1, true);

    addGetItem(new GetItem_Topology(42, 1,
        new String[] {"XCPHID_CONVERTERTYPE_MGE"}, 1, false));

    addGetItem(43, 2,
        new String[] {"XCPHID_IVERSION_MGE"});

    addGetItem(45, 2,
        new String[] {"XCPHID_ISERIALNUMBER"});

    addGetItem(51, 1, new String[] {"XCPHID_TIME"});
    
    addGetItem(52, 1, new String[] {"XCPHID_ABMSTATUS_MGE"});

    // Codes 55 and 56 read the same HID name, as do 43 and 92, and 45 and 93; each key still gets
    // its own item instance.
    addGetItem(55, 1,
        new String[] {"XCPHID_NOM_FREQUENCY"}, -10, false);
    addGetItem(56, 1,
        new String[] {"XCPHID_NOM_FREQUENCY"} ,-10, false);

    addGetItem(68, 2,
        new String[] {"XCPHID_IPARTNUMBER_MGE"});

    addGetItem(69, 2,
        new String[] {"XCPHID_IMANUFACTURER"});
    
    addGetItem(79,  1,
      new String[] {"XCPHID_REMAININGCAPACITYLIMIT_MGE", "XCPMGE_OUTLET1_REMAININGCAPLIM",
      "XCPMGE_OUTLET2_REMAININGCAPLIM", "XCPMGE_OUTLET3_REMAININGCAPLIM",
      "XCPMGE_OUTLET4_REMAININGCAPLIM"}, 1 ,true);

    addGetItem(92, 2, new String[] {"XCPHID_IVERSION_MGE"});
    addGetItem(93, 2, new String[] {"XCPHID_ISERIALNUMBER"});
    addGetItem(94, 2, new String[] {"XCPHID_IPRODUCT"});
    addGetItem(95,  1,
        new String[] {"XCPMGE_SWITCHABLE", "XCPMGE_OUTLET1_SWITCHABLE",
        "XCPMGE_OUTLET2_SWITCHABLE", "XCPMGE_OUTLET3_SWITCHABLE",
        "XCPMGE_OUTLET4_SWITCHABLE"}, 1, true);
  }

  //=========================================================================
  //
  //  meter
  //
  //=========================================================================

  private void addMeterItem(int i_codes, String numName) {
    addMeterItem(i_codes, numName, 1);
  }

  private void addMeterItem(int i_codes, String numName, int multiple) {
    // Example: multiple -10 gives type 22, the two-argument overload's multiple 1 gives 23, and
    // -3600 or -3600000 also give 22.
    int xcpType;

    // a negative multiple selects value type 22, otherwise 23
    if (multiple < 0){
      xcpType = 22;
    } else {
      xcpType = 23;
    }

    // addItem writes into temp with tempItemType, so this helper is only valid after initMeter has
    // set both.
    addItem(xcpType, i_codes, numName, multiple);
  }

  private void initMeter() {

    // Must come before the first addMeterItem; otherwise items would go into whatever map the
    // previous init method left in temp.
    temp = meterMap;
    tempItemType = 5;

    addMeterItem(1, "XCPHID_AB_OUTPUTVOLTS");
    addMeterItem(2, "XCPHID_BC_OUTPUTVOLTS");
    addMeterItem(3, "XCPHID_CA_OUTPUTVOLTS");

    addMeterItem(4, "XCPHID_AB_INPUTVOLTS");
    addMeterItem(5, "XCPHID_BC_INPUTVOLTS");
    addMeterItem(6, "XCPHID_CA_INPUTVOLTS");

    addMeterItem(10, "XCPHID_AB_BYPASSVOLTS");
    addMeterItem(11, "XCPHID_BC_BYPASSVOLTS");
    addMeterItem(12, "XCPHID_CA_BYPASSVOLTS");

    addMeterItem(19, "XCPHID_PHASEA_INPUTCURRENT");
    addMeterItem(20, "XCPHID_PHASEB_INPUTCURRENT");
    addMeterItem(21, "XCPHID_PHASEC_INPUTCURRENT");

    addMeterItem(22, "XCPHID_OUTPUTWATTS");

    addMeterItem(24, "XCPHID_OUTPUTVA");
    
    addMeterItem(26, "XCPHID_OUTPUTPOWERFACTOR");
    
    addMeterItem(28, "XCPHID_OUTPUTFREQUENCY", -10);
    addMeterItem(29, "XCPHID_INPUTFREQUENCY", -10);
    addMeterItem(30, "XCPHID_INVERTERFREQUENCY", -10);
    addMeterItem(31, "XCPHID_BYPASSFREQUENCY", -10);

    addMeterItem(33, "XCPHID_BATTERYCURRENT");

    addMeterItem(34, "XCPHID_BATTERYVOLTAGE");
    addMeterItem(35, "XCPHID_PERCENTBATTERYLEFT");
    addMeterItem(36, "XCPHID_BATTTIMEREMAINING");

    addMeterItem(48, "XCPHID_PHASEA_PERCENTLOAD");
    addMeterItem(49, "XCPHID_PHASEB_PERCENTLOAD");
    addMeterItem(50, "XCPHID_PHASEC_PERCENTLOAD");

    addMeterItem(54, "XCPHID_PHASEA_BYPASSVOLTS");
    addMeterItem(55, "XCPHID_PHASEB_BYPASSVOLTS");
    addMeterItem(56, "XCPHID_PHASEC_BYPASSVOLTS");

    addMeterItem(57, "XCPHID_PHASEA_INPUTVOLTS");
    addMeterItem(58, "XCPHID_PHASEB_INPUTVOLTS");
    addMeterItem(59, "XCPHID_PHASEC_INPUTVOLTS");

    addMeterItem(60, "XCPHID_PHASEA_INVERTERVOLTS");
    addMeterItem(61, "XCPHID_PHASEB_INVERTERVOLTS");
    addMeterItem(62, "XCPHID_PHASEC_INVERTERVOLTS");

    addMeterItem(63, "XCPHID_AMBIENTTEMPERATURE");

    addMeterItem(66, "XCPHID_PHASEA_LOADCURRENT");
    addMeterItem(67, "XCPHID_PHASEB_LOADCURRENT");
    addMeterItem(68, "XCPHID_PHASEC_LOADCURRENT");

    addMeterItem(74, "XCPHID_TIME");
    addMeterItem(75, "XCPHID_POSITIVEDCLINKRAILVOLTAGE");
    addMeterItem(76, "XCPHID_NEGATIVEDCLINKRAILVOLTAGE");
    addMeterItem(78, "XCPHID_BATTERYTEMPERATURE");
    addMeterItem(79, "XCPHID_PHASEA_OUTPUTVOLTS");
    addMeterItem(80, "XCPHID_PHASEB_OUTPUTVOLTS");
    addMeterItem(81, "XCPHID_PHASEC_OUTPUTVOLTS");

    addMeterItem(83, "XCPHID_PHASEA_OUTPUTWATTS");
    addMeterItem(84, "XCPHID_PHASEB_OUTPUTWATTS");
    addMeterItem(85, "XCPHID_PHASEC_OUTPUTWATTS");
    
    addMeterItem(92, "XCPHID_LINE_EVENTCOUNTER");
    addMeterItem(106, "XCPHID_PHASEA_CF_OUT");
    addMeterItem(107, "XCPHID_PHASEB_CF_OUT");
    addMeterItem(108, "XCPHID_PHASEC_CF_OUT");
    // The two energy meters use large negative multiples, so they take value type 22 like the
    // frequency meters.
    addMeterItem(109, "XCPHID_OUTPUT_KWHOUR", -3600);
    addMeterItem(130, "XCPHID_PHASEA_BYPASSCURRENT");
    addMeterItem(131, "XCPHID_PHASEB_BYPASSCURRENT");
    addMeterItem(132, "XCPHID_PHASEC_BYPASSCURRENT");
    addMeterItem(133, "XCPHID_TIME_OUTPUT_KWHOUR");
    addMeterItem(136, "XCPHID_OUTPUT_INTERVAL_KWH", -3600000);
    addMeterItem(137, "XCPHID_OUTPUT_PEAK_WATTS");
    addMeterItem(138, "XCPHID_TIME_OUTPUT_PEAK_WATTS");
    addMeterItem(139, "XCPHID_HEADROOM_WATTS");
    addMeterItem(140, "XCPHID_MINIMUM_HEADROOM_WATTS");
    addMeterItem(141, "XCPHID_TIME_MINIMUM_HEADROOM_WATTS");
    // Id 500 is also an alarm id; the two never clash because alarms and meters each have their
    // own map.
    addMeterItem(500, "XCPMGE_SCHEDULE");
  }

  //==========================================================================
  //
  // alarm
  //
  //==========================================================================

  private void addAlarmItem(int i_codes, String alarmName) {
    addAlarmItem(i_codes, alarmName, 1);
  }

  private void addAlarmItem(int i_code, String alarmName, int multiple) {
    // Alarms always use value type 1, the same value i_Get routes to alarmMap.
    addItem(1, i_code, alarmName, multiple);
  }

  private void addItem_AlarmDelay(int i_code, String alarmName) {
      // Skips addItem to store an AlarmItem_DelayCommand, but still depends on temp and
      // tempItemType as set by initAlarm.
      MeterAlarmItem item = new AlarmItem_DelayCommand(i_code, alarmName);
      item.setItemType(tempItemType);
      temp.put(new Integer(i_code), item);
  }

  private void initAlarm() {

    // Set before any alarm is added so addItem and addItem_AlarmDelay write into alarmMap with
    // item type 4.
    temp = alarmMap;
    tempItemType = 4;

    addAlarmItem(0, "XCPHID_INVERTER_ACOVERVOLTAGE");
    addAlarmItem(1, "XCPHID_INVERTER_ACUNDERVOLTAGE");
    addAlarmItem(5, "XCPHID_BYPASS_UNDEROROVERFREQUENCY");
    addAlarmItem(6, "XCPHID_INPUT_ACOVERVOLTAGE");
    addAlarmItem(7, "XCPHID_INPUT_ACUNDERVOLTAGE");
    addAlarmItem(8, "XCPHID_INPUT_UNDEROROVERFREQ");
    addAlarmItem(12, "XCPHID_REMOTE_EMERGENCYPOWEROFF");
    addAlarmItem(20, "XCPHID_STATICSWITCH_OVERTEMPERATURE");
    addAlarmItem(21, "XCPHID_CHARGER_OVERTEMPERATURE");
    addAlarmItem(23, "XCPHID_CHARGER_OVRVOLTORCURR");
    addAlarmItem(24, "XCPHID_INV_OVERTEMPERATURE");
    addAlarmItem(25, "XCPHID_OUTPUT_OVERLOAD");
    addAlarmItem(26, "XCPHID_RECT_INPUTOVERCURRENT");
    addAlarmItem(27, "XCPHID_INV_OUTPUTOVERCURRENT");
    addAlarmItem(28, "XCPHID_DC_LINKOVERVOLTAGE");
    addAlarmItem(29, "XCPHID_DC_LINKUNDERVOLTAGE");
    addAlarmItem(30, "XCPHID_CHECK_RECTIFIER");
    addAlarmItem(31, "XCPHID_INVERTER_FAULT");
    addAlarmItem(34, "XCPHID_CHARGER_FAILURE");
    addAlarmItem(36, "XCPHID_CHECK_STATICSWITCH");
    addAlarmItem(47, "XCPHID_BATTERY_CURRENTLIMIT");
    addAlarmItem(53, "XCPSHUT_NONVOLATILE_MEMORY_FAILURE");
    addAlarmItem(55, "XCPHID_SHUTDOWN_IMMINENT");
    addAlarmItem(56, "XCPHID_AID_BATTERY_LOW1");

    addAlarmItem(57, "XCPHID_UTILITY_FAIL");
    addAlarmItem(58, "XCPHID_OUTPUT_SHORTCIRCUIT");
    addAlarmItem(59, "XCPHID_UTILITY_NOTPRESENT");
    addAlarmItem(60, "XCPHID_FULLTIMECHARGING");
    addAlarmItem(63, "XCPHID_INTERNAL_COMM_FAILURE");
    addAlarmItem(68, "XCPHID_BATTERY_DCOVERVOLTAGE");
    addAlarmItem(73, "XCPHID_HEATSINK_OVERTEMP");
    addAlarmItem(94, "XCPHID_TO_BYPASS_COMMAND");
    addAlarmItem(95, "XCPHID_FROM_BYPASS_COMMAND");
    addAlarmItem(102, "XCPHID_INV_L1_CURRENT_LIMIT");
    // A multiple of 0 is passed for alarms 105, 199 and 500 instead of the default 1.
    addAlarmItem(105, "XCPHID_BYPASS_SOURCE_OUTOF_TOLERANCE",0);
    addAlarmItem(110,   "XCPHID_INVERTER_TRIPPED");
    addAlarmItem(111, "XCPHID_INVERTER_OVER_TEMPERATURE_TRIP");
    addAlarmItem(112, "XCPHID_DCDC_CONVERTER_TRIPPED");
    addAlarmItem(116, "XCPHID_DC_UNDER_VOLTAGE_WHILE_CHARGER_IS_FULL_ON");
    addAlarmItem(126, "XCPHID_BATT_TOT_DISCHARGED");
    addAlarmItem(132,  "XCPHID_LOSS_OF_REDUNDANCY");
    addAlarmItem(143,   "XCPHID_BYPASS_MANUAL_TURN_ON");
    addAlarmItem(149,   "XCPHID_BATTERY_TEST_FAILED");
    addAlarmItem(159,   "XCPHID_L1_OVERLOAD");
    addAlarmItem(162, "XCPHID_L1_OVERLOAD_HIGH_LEVEL");
    addAlarmItem(165,   "XCPHID_L1_OVERLOAD_EXTREME_LEVEL");
    addAlarmItem(168,   "XCPHID_UPS_ON_BATTERY1");

    // Delay commands 172 and 173 live in alarmMap like the other alarms but use
    // AlarmItem_DelayCommand.
    addItem_AlarmDelay(172,   "XCPHID_DELAYBEFORESTARTUP");
    addItem_AlarmDelay(173,   "XCPHID_DELAYBEFORESHUTDOWN");

    addAlarmItem(184,   "XCPHID_WAIT_FOR_UTIL_INPUT");
    // Ids 149 and 191 name the same HID path as two separate entries.
    addAlarmItem(191,   "XCPHID_BATTERY_TEST_FAILED");
    addAlarmItem(192,   "XCPHID_CHECK_FUSE");
    addAlarmItem(193,   "XCPHID_CHECK_FAN");
    addAlarmItem(194, "XCPHID_SITE_WIRING_FAULT");
    addAlarmItem(196, "XCPHID_BUCK_MODE");
    addAlarmItem(197, "XCPHID_BOOST_MODE");
    addAlarmItem(199, "XCPHID_BATTERIES_DISCONNECTED", 0);
    addAlarmItem(227,  "XCPHID_HIEFFICIENCY_MODE");
    addAlarmItem(229, "XCPHID_SYSTEM_ALARM_ACTIVE");
    addAlarmItem(231, "XCPHID_CURRENT_BALANCE_FAILURE");

    addAlarmItem(322, "XCPHID_BATTERY_OVERTEMPERATURE");
    addAlarmItem(325, "XCPHID_BYPASS_OVERLOAD");
    addAlarmItem(326, "XCPHID_BYPASS_PHASEOUTOFRANGE");
    addAlarmItem(327, "XCPHID_BYPASS_VOLTAGEOUTOFRANGE");
    addAlarmItem(328, "XCPHID_BYPASS_THERMALOVERLOAD");
    addAlarmItem(500, "XCPHID_UPS_OFF", 0);
  }

  //=========================================================================
  //
  //  set
  //
  //=========================================================================

  private void addSetItem(int i_code, String[] hidNames, boolean manyParse) {
    // Set items always get value type 1 and multiple 1; only the item type comes from
    // tempItemType, and the item goes straight into setMap rather than temp.
    GetSetItem item = new GetSetItem(i_code, 1,
              hidNames, 1, manyParse);
    item.setItemType(tempItemType);
    setMap.put(new Integer(i_code), item);
  }

  /**
   * @return XcpDataItem
   */
  public XcpDataItem i_Set(int x_code, int arg, int subIndex) {
    // Only x_code selects the entry; codes not registered in initSet return null.
    return (XcpDataItem) setMap.get(new Integer(x_code));
  }

  private void initSet() {

    // Of these two fields addSetItem reads only tempItemType, so every set item gets item type 3.
    temp = setMap;
    tempItemType = 3;

    addSetItem(1, new String[]{"XCPMGE_SHUTDOWNTIMER", "XCPMGE_OUTLET1_SHUTDOWNTIMER",
               "XCPMGE_OUTLET2_SHUTDOWNTIMER", "XCPMGE_OUTLET3_SHUTDOWNTIMER",
               "XCPMGE_OUTLET4_SHUTDOWNTIMER"}, true);
    addSetItem(2, new String[]{"XCPMGE_STARTUPTIMER", "XCPMGE_OUTLET1_STARTUPTIMER",
               "XCPMGE_OUTLET2_STARTUPTIMER", "XCPMGE_OUTLET3_STARTUPTIMER",
               "XCPMGE_OUTLET4_STARTUPTIMER"}, true);
    addSetItem(6, new String[]{"XCPHID_HORN_MODE"} ,false);

    addSetItem(18, new String[] { "XCPHID_REMAININGCAPACITYLIMIT_MGE", "XCPMGE_OUTLET1_REMAININGCAPLIM",
        "XCPMGE_OUTLET2_REMAININGCAPLIM", "XCPMGE_OUTLET3_REMAININGCAPLIM",
        "XCPMGE_OUTLET4_REMAININGCAPLIM" }, true);
    addSetItem(27, new String[]{"XCPHID_OUTPUT_KWHOUR"} ,false);
    addSetItem(28, new String[]{"XCPHID_OUTPUT_PEAK_WATTS"} ,false);
    addSetItem(29, new String[]{"XCPHID_MINIMUM_HEADROOM_WATTS"} ,false);
    addSetItem(100, new String[]{"XCPMGE_AUTOMATICRESTART"} ,false);
    addSetItem(101, new String[]{"XCPMGE_FORCEDREBOOT"} ,false);
    addSetItem(102, new String[]{"XCPHID_BATTERY_TEST"} ,false);
    addSetItem(103, new String[]{"XCPHID_DELAYBEFORESHUTDOWN", "XCPMGE_OUTLET1_DLYBFSHUTDOWN",
        "XCPMGE_OUTLET2_DLYBFSHUTDOWN", "XCPMGE_OUTLET3_DLYBFSHUTDOWN",
        "XCPMGE_OUTLET4_DLYBFSHUTDOWN"}, true);
    addSetItem(104, new String[]{"XCPHID_DELAYBEFORESTARTUP", "XCPMGE_OUTLET1_DLYBFSTARTUP",
        "XCPMGE_OUTLET2_DLYBFSTARTUP", "XCPMGE_OUTLET3_DLYBFSTARTUP",
        "XCPMGE_OUTLET4_DLYBFSTARTUP"}, true);
    addSetItem(105, new String[]{"XCPMGE_SCHEDULE"} ,false);
    // Code 31 is added last, which has no effect on lookups since HashMap keys do not depend on
    // insertion order.
    addSetItem(31,  new String[]{"XCPMGE_SWITCHABLE", "XCPMGE_OUTLET1_SWITCHABLE",
        "XCPMGE_OUTLET2_SWITCHABLE", "XCPMGE_OUTLET3_SWITCHABLE",
        "XCPMGE_OUTLET4_SWITCHABLE"}, true);
  }

  //=========================================================================
  //
  // meter,  alarm
  //
  //=========================================================================

  private void addItem(int itemValueType, int i_code, String pathName, int multiple) {

      // Shared by the alarm and meter helpers; the map and item type both come from temp and
      // tempItemType, so the calling init method decides them.
      MeterAlarmItem item = new MeterAlarmItem(itemValueType, i_code, pathName, multiple);
      item.setItemType(tempItemType);
      temp.put(new Integer(i_code), item);
    }

  public void logPathMessage(XcpShutDevice device) {
    // Sections print in Get, Set, Alarm, Meter order, but within a section the HashMap iteration
    // order is unspecified.
    Map[] mapAry = {getMap, setMap, alarmMap, meterMap};
    String[] strAry = {"-Get-", "-Set-", "-Alarm-", "-Meter-"};
    // One XCPData instance is reused for every read and printed right after each one.
    XCPData xcpData = new XCPData();
    for (int i = 0; i < mapAry.length; i++){
        System.out.println("**************" + strAry[i] + "***************");
        Iterator it = mapAry[i].values().iterator();
        while (it.hasNext()){
          XcpDataItem item = (XcpDataItem) it.next();
          System.out.println(item.getPathMes());
          if (device != null){
            // With a device present, the item resolves its HID data against the device's path
            // data.
            HIDData hidData = item.getParsedHidData(device.getPathData(), 0);
            int r = 0;
            if (hidData == null){
                // A null result is reported with the action-not-supported error text, and no read
                // is attempted for that item.
                r = XCPConst_Error.XCPERR_ACTIONNOTSUPPORTED;
                System.out.println("     " + XcpErrorMes.getErrorMes(r));
            } else {
                System.out.println(hidData.toString());
                String dataStr = "";
                // Value type 1 items are read as integers and all others as strings; r carries the
                // returned code into the printed error message.
                if (item.getValueType() == 1){
                    r = device.getInt(item, hidData, xcpData);
                    dataStr = dataStr + "  int ";
                } else {
                  dataStr = dataStr + "  str ";
                  r = device.getString(item, hidData, xcpData);
                }
                dataStr = dataStr + "  " + xcpData.toString() + "   " + XcpErrorMes.getErrorMes(r);
                System.out.println(dataStr);
            }
          }
        }
    }
  }

  public static void main(String args[]) {

    // Construction alone fills all four maps.
    XcpDataItemMap map = new XcpDataItemMap();

    // Passing null prints only each item's path message, so no device reads happen.
    map.logPathMessage(null);

  }
}
