package brasanex.serial;

/**
 * The battery, output-source and test-result groups start at 1. The AC, UPS, line and shutdown
 * flags use 0 for the normal state and 1 otherwise.
 */
public interface ConstUpsStatus
{
    /**可设性状态(BYTE)BATSTATUS*/
    public static final int BATSTATUS_UNKNOWN=1;
    public static final int BATSTATUS_NORMAL=2;
    public static final int BATSTATUS_LOW=3;
    public static final int BATSTATUS_DEPLETED=4;

    /**可设性状态(BYTE)OUTSOURCE*/
    public static final int OUTSOURCE_OTHER=1;
    public static final int OUTSOURCE_NONE=2;
    public static final int OUTSOURCE_NORMAL=3;
    public static final int OUTSOURCE_BYPASS=4;
    public static final int OUTSOURCE_BAT=5;
    public static final int OUTSOURCE_BOOSTER=6;
    public static final int OUTSOURCE_REDUCER=7;

    /**可设性状态(BYTE)TESTRESULT*/
    public static final int TESTRESULT_PASS=1;
    public static final int TESTRESULT_WARNING=2;
    public static final int TESTRESULT_ERROR=3;
    public static final int TESTRESULT_ABORTED=4;
    public static final int TESTRESULT_INPROGRESS=5;
    public static final int TESTRESULT_NOINIT=6;
    
    public static final int AC_NORMAL=0;
    public static final int AC_FAIL=1;

    /**电源故障，关机状态定义,0=正常1=故障*/
    public static final int UPS_NORMAL=0;
    public static final int UPS_FAIL=1;

    public static final int LINE_ONLINE=0;
    public static final int LINE_OFFLINE=1;

    public static final int SHUTDOWN_NOACT=0;
    public static final int SHUTDOWN_ACTIVE=1;
    
	//输入输出为单相时，标记电压为相电压还是线电压.MST密码0和32时，状态里的输入输出电压为相电压、密码34时为线电压
	public static final int VOLT_TYPE_PHASE=1;
	/**
	 * PHASE is 1 and LINE is 0, so a zero value means line voltage.
	 */
	public static final int VOLT_TYPE_LINE=0;

    //模块类型,0=主机;1=分机;2=充电器;
    public static final int MODULE_TYPE_MASTER = 0;
    public static final int MODULE_TYPE_SLAVE = 1;
    public static final int MODULE_TYPE_CHARGER = 2;

    /**
    *  0 Okay   Power On mode; UPS excuting intialization self-test.
    *  1 Okay   Standby mode; UPS is in FDU-OFF mode,battery state is unknown
    *  2 Okay   Bypass mode
    *  3 Okay   Normal mode
    *  4 Okay   Battery mode
    *  5 Okay   Battery test mode
    *  6 Okay   Fault mode
    *  7 Okay   ACDC converter mode
    *  8 Okay   Eco mode
    *  9 Okay   Shutdown mode: Remained shutdown imminent; UPS is waiting restart interval
    *  A Okay   Run mode; UPS is running.
    *  A Okay   Boost mode;电池升压对逆变器供电
    *  B Okay   Buck mode; 电池降压对逆变器供电
    *  B Okay   Suicide mode: Battery can not support UPS operation
    */
    public static final char WORKINGMODE_POWERON_0='0';
    public static final char WORKINGMODE_STANDBY_1='1';
    public static final char WORKINGMODE_BYPASS_2='2';
    public static final char WORKINGMODE_NORMAL_3='3';
    public static final char WORKINGMODE_BAT_4='4';
    public static final char WORKINGMODE_BATTEST_5='5';
    public static final char WORKINGMODE_FAULT_6='6';
    public static final char WORKINGMODE_CONVERTER_7='7';
    public static final char WORKINGMODE_ECO_8='8';
    public static final char WORKINGMODE_SHUTDOWN_9='9';
    /**
     * 'A' and 'B' each stand for two modes in the table above, so the char alone does not say
     * which one applies.
     */
    public static final char WORKINGMODE_BOOST_OR_RUNNING_A='A';
    public static final char WORKINGMODE_BUCK_OR_SUICIDE_B='B';
}
