/*
 * Defines the numeric ids for UPS readings and settings as Integer constants, mostly grouped by
 * hundreds: 500s for model and identity, 700s for status, 800s for battery, shutdown and test
 * items, 900s for input and 1000s for output and outlet values. Their Integer type matches the id
 * parameter taken by RmiUpsData's methods. Each constant is a separate object made by new Integer,
 * so two equal ids need not be the same reference and comparisons need equals rather than ==.
 */
package brasanex.serial.fuji;

/**
 * Fields of an interface are implicitly public, static and final, so the modifiers written on each
 * are redundant; other code reaches the names by implementing this interface or by qualifying them
 * with ConstRmi.
 */
public interface ConstRmi {

    // 读状态
    public final static Integer InputFreq = new Integer(901);
    /**
     * Ids need not be contiguous: 903 to 905 and 916 to 917 are unassigned within this input
     * range.
     */
    public final static Integer InputVolt = new Integer(902);
    public final static Integer PositiveBUSVolt = new Integer(906);
    public final static Integer NegativeBUSVolt = new Integer(907);
    public final static Integer InputVoltR = new Integer(908);
    public final static Integer InputVoltS = new Integer(909);
    public final static Integer InputVoltT = new Integer(910);
    public final static Integer PhaseType = new Integer(911);
    public final static Integer InputVoltBpsR = new Integer(912);
    public final static Integer InputVoltBpsS = new Integer(913);
    public final static Integer InputVoltBpsT = new Integer(914);
    public final static Integer InputBpsFreq = new Integer(915);
    public final static Integer InputCurrentR = new Integer(918);
    public final static Integer InputCurrentS = new Integer(919);
    public final static Integer InputCurrentT = new Integer(920);
    public final static Integer DetectWire  = new Integer(921);

    /**
     * Output ids start at 1002, and 1001 is not assigned here.
     */
    public final static Integer OutputFreq = new Integer(1002);
    public final static Integer OutputVolt = new Integer( 1003);
    public final static Integer OutputLoad = new Integer( 1004);
    public final static Integer OutputCurrent= new Integer( 1005);
    public final static Integer OutputVoltR = new Integer( 1006);
    public final static Integer OutputVoltS = new Integer( 1007);
    public final static Integer OutputVoltT = new Integer( 1008);
    public final static Integer OutputCurrentR = new Integer( 1009);
    public final static Integer OutputCurrentS = new Integer( 1010);
    public final static Integer OutputCurrentT = new Integer( 1011);

    /**
     * This block continues the 1000s range in steps of one, from 1012 up to 1021.
     */
    public final static Integer OutputWR = new Integer( 1012);
    public final static Integer OutputWS = new Integer( 1013);
    public final static Integer OutputWT = new Integer( 1014);
    public final static Integer OutputVAR = new Integer( 1015);
    public final static Integer OutputVAS = new Integer( 1016);
    public final static Integer OutputVAT = new Integer( 1017);
    public final static Integer OutputTotalKW= new Integer( 1018);
    public final static Integer OutputTotalKVA= new Integer( 1019);
    public final static Integer OutputPhase = new Integer( 1020);
    public final static Integer OutputVoltFlag = new Integer( 1021);

    public final static Integer OutletNumber = new Integer( 1029);
    public final static Integer ApplyAllOutlet = new Integer( 1030);
    public final static Integer AutoOnDelay_3 = new Integer( 1031);
    public final static Integer AutoOffDelay_3 = new Integer( 1032);
    public final static Integer OffLevel_3 = new Integer( 2033);
    public final static Integer OutletStaus_3 = new Integer( 1034);
    public final static Integer TimeUntilPowerOff_3 = new Integer( 1036);

    public final static Integer OutRateVolt = new Integer( 1040);
    public final static Integer OutRateFreq = new Integer( 1041);
    public final static Integer SavingMode = new Integer( 1042);

    /**
     * Battery ids occupy 801 to 822 and are listed after the output block although they are lower;
     * the order in the file has no effect on the values.
     */
    public final static Integer BatteryVoltNeg = new Integer( 801);
    public final static Integer BatteryVolt = new Integer( 802);
    public final static Integer BatteryTemperature = new Integer( 803);
    public final static Integer SecsOnBattery = new Integer( 804);
    public final static Integer EstMinsRemaining = new Integer( 805);
    public final static Integer EstChargeRemaining = new Integer( 806);
    public final static Integer CellNo = new Integer( 807);
    public final static Integer ConfigBattVoltage = new Integer( 808);

    public final static Integer BatteryBackupTime = new Integer( 809);
    public final static Integer UPSOffDelayTime = new Integer( 810);
    public final static Integer ShutdownBatteryLow = new Integer( 811);
    public final static Integer ShutdownByUPS = new Integer( 812);

    public final static Integer BatteryGroup = new Integer( 813);
    public final static Integer BatteryCurrent = new Integer( 814);
    public final static Integer BatteryCurrentNeg = new Integer( 815);
    public final static Integer iBattAlarmMode = new Integer( 816);
    public final static Integer BattAlarmVolt = new Integer( 817);
    public final static Integer BattAlarmCapacity = new Integer( 818);
    public final static Integer BattAlarmTime = new Integer( 819);
    public final static Integer DischangeCycle = new Integer( 820);
    public final static Integer BattTemp = new Integer( 821);
    public final static Integer isDischargeCycle = new Integer( 822);
    
    /**
     * Shutdown ids jump to 847 to 849, which leaves 823 to 846 unassigned in this interface.
     */
    public final static Integer isShutdownACFail = new Integer( 847);
    public final static Integer ShutdownRemainingTime = new Integer( 848);
    public final static Integer enableRemaingTimeShutdown = new Integer( 849);


    //Test
    public final static Integer loadSegment = new Integer( 852);
    /**
     * The test ids 852 to 855 follow the shutdown group, so 850 and 851 are unassigned.
     */
    public final static Integer AutoTest = new Integer ( 853);
    public final static Integer BatStart= new Integer( 854);
    public final static Integer ForceReboot = new Integer( 855);

    /**
     * Identity and configuration ids use 501 to 516, with 508 to 511 and 514 unassigned.
     */
    public final static Integer AutoDetectModel = new Integer( 501);
    public final static Integer Model = new Integer( 502);
    public final static Integer Manufacturer = new Integer( 503);
    public final static Integer ConfigVolt = new Integer( 504);
    public final static Integer ModelDetected = new Integer( 505);
    public final static Integer ConfigPowerW = new Integer( 506);
    public final static Integer ConfigPowerVA = new Integer( 507);
    public final static Integer ConfigFreqHz = new Integer( 512);
    public final static Integer ConfigVoltV = new Integer( 513);
    public final static Integer Version = new Integer( 515);
    public final static Integer SerialNumber = new Integer( 516);

    /**
     * Status ids are sparse: only 701, 712, 720 and 722 are defined.
     */
    public final static Integer UPSStatus = new Integer( 701);
    public final static Integer LineType = new Integer( 712);
    public final static Integer AudibleBatAlarm = new Integer( 720);
    public final static Integer EnableReboot = new Integer( 722);
}
