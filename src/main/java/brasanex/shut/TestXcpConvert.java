/*
 * Turns hand-prepared text listings into Java source fragments by reading fixed input files line
 * by line and writing rewritten lines to fixed output files. Each public generator opens its own
 * inputs and outputs, reads through BufferedReader, writes through a PrintWriter without
 * autoflush, flushes explicitly, prints OKOKOK once the loop finishes, and hands the raw streams
 * to Tool.closeStream in a finally block. addCHidPathMes and xcp_2shutDefine_first walk two inputs
 * in lockstep and pair the nth line of one with the nth line of the other. xcp_2shutPath also
 * rewrites brace-delimited lists through replaceWithShutPath, which uses wordPos and isSpace to
 * swap whole-word names from the keys table for their paired path names. main runs only
 * addCHidPathMes.
 */
package brasanex.shut;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import brasanex.tool.Tool;

/**
 * Holds one piece of instance state, the keys table, which is read only by replaceWithShutPath;
 * every other method works on local streams and locals. keys is a flat array read two slots at a
 * time: an even index holds an all-uppercase constant name and the next odd index holds the
 * mixed-case path name that replaces it. The array length must stay even, because
 * replaceWithShutPath reads keys[i+1] for every even i. Every value contains lowercase letters and
 * no space, comma or brace, so a name that has already been replaced can never match a later
 * all-uppercase key.
 */
public class TestXcpConvert {
	
	// Pairs: XCP constant name followed by the matching shutdown path name
	private String[] keys = {
new String("BATTERY_PRESENTSTATUS_TERMINATECHARGE"),
new String("Battery_PresentStatus_TerminateCharge"),

new String("BATTERY_PRESENTSTATUS_TERMINATEDISCHARGE"),
new String("Battery_PresentStatus_TerminateDischarge"),

new String("BATTERY_PRESENTSTATUS_BELOWREMAININGCAPLIMIT"),
new String("Battery_PresentStatus_BelowRemainingCapLimit"),

new String("BATTERY_PRESENTSTATUS_REMAININGTIMELMTEXPIRED"),
new String("Battery_PresentStatus_RemainingTimeLmtExpired"),

new String("BATTERY_PRESENTSTATUS_CHARGING"),
new String("Battery_PresentStatus_Charging"),

new String("BATTERY_PRESENTSTATUS_DISCHARGING"),
new String("Battery_PresentStatus_Discharging"),

new String("BATTERY_PRESENTSTATUS_FULLYCHARGED"),
new String("Battery_PresentStatus_FullyCharged"),

new String("BATTERY_PRESENTSTATUS_FULLYDISCHARGED"),
new String("Battery_PresentStatus_FullyDischarged"),

new String("BATTERY_PRESENTSTATUS_CONDITIONINGFLAG"),
new String("Battery_PresentStatus_ConditioningFlag"),

new String("BATTERY_PRESENTSTATUS_NEEDREPLACEMENT"),
new String("Battery_PresentStatus_NeedReplacement"),

new String("BATTERY_PRESENTSTATUS_ACPRESENT"),
new String("Battery_PresentStatus_ACPresent"),

new String("BATTERY_PRESENTSTATUS_BATTERYPRESENT"),
new String("Battery_PresentStatus_BatteryPresent"),

new String("BATTERY_PRESENTSTATUS_POWERFAIL"),
new String("Battery_PresentStatus_PowerFail"),

new String("BATTERY_PRESENTSTATUS_ALARMINHIBITED"),
new String("Battery_PresentStatus_AlarmInhibited"),

new String("BATTERY_PRESENTSTATUS_THERMISTORUNDERRANGE"),
new String("Battery_PresentStatus_ThermistorUnderRange"),

new String("BATTERY_PRESENTSTATUS_THERMISTORHOT"),
new String("Battery_PresentStatus_ThermistorHot"),

new String("BATTERY_PRESENTSTATUS_THERMISTORCOLD"),
new String("Battery_PresentStatus_ThermistorCold"),

new String("BATTERY_PRESENTSTATUS_THERMISTOROVERRANGE"),
new String("Battery_PresentStatus_ThermistorOverRange"),

new String("BATTERY_PRESENTSTATUS_VOLTAGEOUTOFRANGE"),
new String("Battery_PresentStatus_VoltageOutOfRange"),

new String("BATTERY_PRESENTSTATUS_CURRENTOUTOFRANGE"),
new String("Battery_PresentStatus_CurrentOutOfRange"),

new String("BATTERY_PRESENTSTATUS_CURRENTNOTREGULATED"),
new String("Battery_PresentStatus_CurrentNotRegulated"),

new String("BATTERY_PRESENTSTATUS_VOLTAGENOTREGULATED"),
new String("Battery_PresentStatus_VoltageNotRegulated"),

new String("BATTSYS_BATTERY_CONFIGVOLTAGE"),
new String("BatterySystem_Battery_ConfigVoltage"),

new String("BATTERY_CONFIGVOLTAGE"),
new String("Battery_ConfigVoltage"),

new String("BATTSYS_BATTERY_VOLTAGE"),
new String("BatterySystem_Battery_Voltage"),

new String("BATTERY_VOLTAGE"),
new String("Battery_Voltage"),

new String("BATTSYS_TEMPERATURE"),
new String("BatterySystem_Temperature"),

new String("BATTERY_TEMPERATURE"),
new String("Battery_Temperature"),

new String("BATTSYS_TEST"),
new String("BatterySystem_Test"),

new String("BATTERY_TEST"),
new String("Battery_Test"),

new String("BATTSYS_BATTERY_DESIGNCAPACITY"),
new String("BatterySystem_Battery_DesignCapacity"),

new String("BATTSYS_BATTERY_REMAININGCAPACITY"),
new String("BatterySystem_Battery_RemainingCapacity"),

new String("BATTERY_REMAININGCAPACITY"),
new String("Battery_RemainingCapacity"),

new String("BATTERY_REMAININGTIMELIMIT"),
new String("Battery_RemainingTimeLimit"),

new String("BATTSYS_BATTERY_RUNTIMETOEMPTY"),
new String("BatterySystem_Battery_RunTimeToEmpty"),

new String("BATTERY_RUNTIMETOEMPTY"),
new String("Battery_RunTimeToEmpty"),

new String("BATTSYS_BATTERY_AUDIBLEALARMCONTROL"),
new String("BatterySystem_Battery_AudibleAlarmControl"),

new String("BATTSYS_BATTERY_COUNT_MGE"),
new String("BatterySystem_Battery_Count_MGE"),

new String("BATTSYS_BATTERY_DEEPDISCHARGEPROTECTION_MGE"),
new String("BatterySystem_Battery_DeepDischargeProtection_MGE"),

new String("BATTSYS_BATTERY_PRESENTSTATUS_COMPENSATION_MGE"),
new String("BatterySystem_Battery_PresentStatus_Compensation_MGE"),

new String("BATTSYS_BATTERY_PRESENTSTATUS_CURRENTLIMITATION_MGE"),
new String("BatterySystem_Battery_PresentStatus_CurrentLimitation_MGE"),

new String("BATTSYS_BATTERY_PRESENTSTATUS_FUSEFAULT_MGE"),
new String("BatterySystem_Battery_PresentStatus_FuseFault_MGE"),

new String("BATTSYS_BATTERY_PRESENTSTATUS_VOLTAGETOOHIGH_MGE"),
new String("BatterySystem_Battery_PresentStatus_VoltageTooHigh_MGE"),

new String("BATTSYS_BATTERY_PRESENTSTATUS_GOOD"),
new String("BatterySystem_Battery_PresentStatus_Good"),

new String("BATTSYS_BATTERY_PRESENTSTATUS_OVERTEMPERATURE"),
new String("BatterySystem_Battery_PresentStatus_OverTemperature"),

new String("BATTSYS_BATTERY_PRESENTSTATUS_PRESENT"),
new String("BatterySystem_Battery_PresentStatus_Present"),

new String("BATTSYS_BATTERY_TESTPERIOD"),
new String("BatterySystem_Battery_TestPeriod"),

new String("BATTSYS_BATTERY_TEST"),
new String("BatterySystem_Battery_Test"),

new String("BATTSYS_BATTERY_AVERAGETIMETOFULL"),
new String("BatterySystem_Battery_AverageTimeToFull"),

new String("BATTSYS_CHARGER_ABMSTATUS_MGE"),
new String("BatterySystem_Charger_ABMStatus_MGE"),

new String("BATTSYS_CHARGER_CHARGERTYPE_MGE"),
new String("BatterySystem_Charger_ChargerType_MGE"),

new String("BATTSYS_CHARGER_PRESENTSTATUS_CURRENTLIMITATION_MGE"),
new String("BatterySystem_Charger_PresentStatus_CurrentLimitation_MGE"),

new String("BATTSYS_CHARGER_PRESENTSTATUS_FLOATING_MGE"),
new String("BatterySystem_Charger_PresentStatus_Floating_MGE"),

new String("BATTSYS_CHARGER_PRESENTSTATUS_THERMALOVERLOAD_MGE"),
new String("BatterySystem_Charger_PresentStatus_ThermalOverload_MGE"),

new String("BATTSYS_CHARGER_PRESENTSTATUS_VOLTAGETOOHIGH_MGE"),
new String("BatterySystem_Charger_PresentStatus_VoltageTooHigh_MGE"),

new String("BATTSYS_CHARGER_PRESENTSTATUS_VOLTAGETOOLOW_MGE"),
new String("BatterySystem_Charger_PresentStatus_VoltageTooLow_MGE"),

new String("BATTSYS_CHARGER_PRESENTSTATUS_GOOD"),
new String("BatterySystem_Charger_PresentStatus_Good"),

new String("BATTSYS_CHARGER_PRESENTSTATUS_INTERNALFAILURE"),
new String("BatterySystem_Charger_PresentStatus_InternalFailure"),

new String("BATTSYS_CHARGER_PRESENTSTATUS_OVERTEMPERATURE"),
new String("BatterySystem_Charger_PresentStatus_OverTemperature"),

new String("BATTSYS_CHARGER_PRESENTSTATUS_USED"),
new String("BatterySystem_Charger_PresentStatus_Used"),

new String("BATTSYS_INPUT_PRESENTSTATUS_CIRCUITBREAKER_MGE"),
new String("BatterySystem_Input_PresentStatus_CircuitBreaker_MGE"),

new String("FLOW_CONFIGACTIVEPOWER"),
new String("Flow_ConfigActivePower"),

new String("FLOW_CONFIGAPPARENTPOWER"),
new String("Flow_ConfigApparentPower"),

new String("FLOW_CONFIGCURRENT"),
new String("Flow_ConfigCurrent"),

new String("FLOW_CONFIGFREQUENCY"),
new String("Flow_ConfigFrequency"),

new String("FLOW_CONFIGPERCENTLOAD"),
new String("Flow_ConfigPercentLoad"),

new String("FLOW_CONFIGVOLTAGE"),
new String("Flow_ConfigVoltage"),

new String("FLOW1_CONFIGFREQUENCY_MGE"),
new String("Flow1_ConfigFrequency_MGE"),

new String("FLOW1_CONFIGVOLTAGE_MGE"),
new String("Flow1_ConfigVoltage_MGE"),

new String("FLOW4_CONFIGACTIVEPOWER_MGE"),
new String("Flow4_ConfigActivePower_MGE"),

new String("FLOW4_CONFIGAPPARENTPOWER_MGE"),
new String("Flow4_ConfigApparentPower_MGE"),

new String("FLOW4_CONFIGCURRENT_MGE"),
new String("Flow4_ConfigCurrent_MGE"),

new String("FLOW4_CONFIGFREQUENCY_MGE"),
new String("Flow4_ConfigFrequency_MGE"),

new String("FLOW4_CONFIGPERCENTLOAD_MGE"),
new String("Flow4_ConfigPercentLoad_MGE"),

new String("FLOW4_CONFIGVOLTAGE_MGE"),
new String("Flow4_ConfigVoltage_MGE"),

new String("OUTLETSYS_OUTLET_ACTIVEPOWER"),
new String("OutletSystem_Outlet_ActivePower"),

new String("OUTLETSYS_OUTLET_DELAYBEFORESHUTDOWN"),
new String("OutletSystem_Outlet_DelayBeforeShutdown"),

new String("OUTLETSYS_OUTLET_DELAYBEFORESTARTUP"),
new String("OutletSystem_Outlet_DelayBeforeStartup"),

new String("OUTLETSYS_OUTLET_DELAYBEFOREREBOOT"),
new String("OutletSystem_Outlet_DelayBeforeReboot"),

new String("OUTLETSYS_OUTLET_PERCENTLOAD"),
new String("OutletSystem_Outlet_PercentLoad"),

new String("OUTLETSYS_OUTLET_PRESENTSTATUS_SWITCHABLE"),
new String("OutletSystem_Outlet_PresentStatus_Switchable"),

new String("OUTLETSYS_OUTLET_PRESENTSTATUS_SWITCHONOFF"),
new String("OutletSystem_Outlet_PresentStatus_SwitchOnOff"),

new String("OUTLETSYS_OUTLET_SHUTDOWNTIMER"),
new String("OutletSystem_Outlet_ShutdownTimer"),

new String("OUTLETSYS_OUTLET_STARTUPTIMER"),
new String("OutletSystem_Outlet_StartupTimer"),

new String("OUTLETSYS_OUTLET1_PRESENTSTATUS_SWITCHABLE_MGE"),
new String("OutletSystem_Outlet1_PresentStatus_Switchable_MGE"),

new String("OUTLETSYS_OUTLET2_DELAYBEFORESHUTDOWN_MGE"),
new String("OutletSystem_Outlet2_DelayBeforeShutdown_MGE"),

new String("OUTLETSYS_OUTLET2_DELAYBEFORESTARTUP_MGE"),
new String("OutletSystem_Outlet2_DelayBeforeStartup_MGE"),

new String("OUTLETSYS_OUTLET2_PRESENTSTATUS_SWITCHABLE_MGE"),
new String("OutletSystem_Outlet2_PresentStatus_Switchable_MGE"),

new String("OUTLETSYS_OUTLET2_PRESENTSTATUS_SWITCHONOFF_MGE"),
new String("OutletSystem_Outlet2_PresentStatus_SwitchOnOff_MGE"),

new String("OUTLETSYS_OUTLET2_REMAININGCAPACITYLIMIT_MGE"),
new String("OutletSystem_Outlet2_RemainingCapacityLimit_MGE"),

new String("OUTLETSYS_OUTLET2_SHUTDOWNTIMER_MGE"),
new String("OutletSystem_Outlet2_ShutdownTimer_MGE"),

new String("OUTLETSYS_OUTLET2_STARTUPTIMER_MGE"),
new String("OutletSystem_Outlet2_StartupTimer_MGE"),

new String("OUTLETSYS_OUTLET3_DELAYBEFORESHUTDOWN_MGE"),
new String("OutletSystem_Outlet3_DelayBeforeShutdown_MGE"),

new String("OUTLETSYS_OUTLET3_DELAYBEFORESTARTUP_MGE"),
new String("OutletSystem_Outlet3_DelayBeforeStartup_MGE"),

new String("OUTLETSYS_OUTLET3_PRESENTSTATUS_SWITCHABLE_MGE"),
new String("OutletSystem_Outlet3_PresentStatus_Switchable_MGE"),

new String("OUTLETSYS_OUTLET3_PRESENTSTATUS_SWITCHONOFF_MGE"),
new String("OutletSystem_Outlet3_PresentStatus_SwitchOnOff_MGE"),

new String("OUTLETSYS_OUTLET3_REMAININGCAPACITYLIMIT_MGE"),
new String("OutletSystem_Outlet3_RemainingCapacityLimit_MGE"),

new String("OUTLETSYS_OUTLET3_SHUTDOWNTIMER_MGE"),
new String("OutletSystem_Outlet3_ShutdownTimer_MGE"),

new String("OUTLETSYS_OUTLET3_STARTUPTIMER_MGE"),
new String("OutletSystem_Outlet3_StartupTimer_MGE"),

new String("OUTLETSYS_OUTLET4_DELAYBEFORESHUTDOWN_MGE"),
new String("OutletSystem_Outlet4_DelayBeforeShutdown_MGE"),

new String("OUTLETSYS_OUTLET4_DELAYBEFORESTARTUP_MGE"),
new String("OutletSystem_Outlet4_DelayBeforeStartup_MGE"),

new String("OUTLETSYS_OUTLET4_PRESENTSTATUS_SWITCHABLE_MGE"),
new String("OutletSystem_Outlet4_PresentStatus_Switchable_MGE"),

new String("OUTLETSYS_OUTLET4_PRESENTSTATUS_SWITCHONOFF_MGE"),
new String("OutletSystem_Outlet4_PresentStatus_SwitchOnOff_MGE"),

new String("OUTLETSYS_OUTLET4_REMAININGCAPACITYLIMIT_MGE"),
new String("OutletSystem_Outlet4_RemainingCapacityLimit_MGE"),

new String("OUTLETSYS_OUTLET4_SHUTDOWNTIMER_MGE"),
new String("OutletSystem_Outlet4_ShutdownTimer_MGE"),

new String("OUTLETSYS_OUTLET4_STARTUPTIMER_MGE"),
new String("OutletSystem_Outlet4_StartupTimer_MGE"),

new String("OUTLETSYS_OUTLET5_DELAYBEFORESHUTDOWN_MGE"),
new String("OutletSystem_Outlet5_DelayBeforeShutdown_MGE"),

new String("OUTLETSYS_OUTLET5_DELAYBEFORESTARTUP_MGE"),
new String("OutletSystem_Outlet5_DelayBeforeStartup_MGE"),

new String("OUTLETSYS_OUTLET5_PRESENTSTATUS_SWITCHABLE_MGE"),
new String("OutletSystem_Outlet5_PresentStatus_Switchable_MGE"),

new String("OUTLETSYS_OUTLET5_PRESENTSTATUS_SWITCHONOFF_MGE"),
new String("OutletSystem_Outlet5_PresentStatus_SwitchOnOff_MGE"),

new String("OUTLETSYS_OUTLET5_REMAININGCAPACITYLIMIT_MGE"),
new String("OutletSystem_Outlet5_RemainingCapacityLimit_MGE"),

new String("OUTLETSYS_OUTLET5_SHUTDOWNTIMER_MGE"),
new String("OutletSystem_Outlet5_ShutdownTimer_MGE"),

new String("OUTLETSYS_OUTLET5_STARTUPTIMER_MGE"),
new String("OutletSystem_Outlet5_StartupTimer_MGE"),

new String("PWRCONV_CHOPPER_PRESENTSTATUS_INTERNALFAILURE_MGE"),
new String("PowerConverter_Chopper_PresentStatus_InternalFailure_MGE"),

new String("PWRCONV_CONVERTERTYPE_MGE"),
new String("PowerConverter_ConverterType_MGE"),

new String("PWRCONV_TYPE_MGE"),
new String("PowerConverter_Type_MGE"),

new String("PWRCONV_FREQUENCYCONVERTERMODE_MGE"),
new String("PowerConverter_FrequencyConverterMode_MGE"),

new String("PWRCONV_FREQUENCYCONVERTERMODESETTING_MGE"),
new String("PowerConverter_FrequencyConverterModeSetting_MGE"),

new String("PWRSUM_INPUT_CONFIGVOLTAGE"),
new String("PowerSummary_Input_ConfigVoltage"),

new String("PWRSUM_INPUT_VOLTAGE"),
new String("PowerSummary_Input_Voltage"),

new String("PWRCONV_INPUT_FREQUENCY"),
new String("PowerConverter_Input_Frequency"),

new String("PWRCONV_INPUT_VOLTAGE"),
new String("PowerConverter_Input_Voltage"),

new String("INPUT_VOLTAGE"),
new String("Input_Voltage"),

new String("PWRCONV_INPUT_PRESENTSTATUS_PRESENT"),
new String("PowerConverter_Input_PresentStatus_Present"),

new String("PWRCONV_INPUT_PRESENTSTATUS_GOOD"),
new String("PowerConverter_Input_PresentStatus_Good"),

new String("PWRCONV_INPUT_PRESENTSTATUS_INTERNALFAILURE"),
new String("PowerConverter_Input_PresentStatus_InternalFailure"),

new String("PWRCONV_INPUT_PRESENTSTATUS_VOLTAGEOUTOFRANGE"),
new String("PowerConverter_Input_PresentStatus_VoltageOutOfRange"),

new String("PWRCONV_INPUT_PRESENTSTATUS_FREQUENCYOUTOFRANGE"),
new String("PowerConverter_Input_PresentStatus_FrequencyOutOfRange"),

new String("PWRCONV_INPUT_PRESENTSTATUS_OVERLOAD"),
new String("PowerConverter_Input_PresentStatus_Overload"),

new String("PWRCONV_INPUT_PRESENTSTATUS_OVERCHARGED"),
new String("PowerConverter_Input_PresentStatus_OverCharged"),

new String("PWRCONV_INPUT_PRESENTSTATUS_OVERTEMPERATURE"),
new String("PowerConverter_Input_PresentStatus_OverTemperature"),

new String("PWRCONV_INPUT_PRESENTSTATUS_SHUTDOWNREQUESTED"),
new String("PowerConverter_Input_PresentStatus_ShutdownRequested"),

new String("PWRCONV_INPUT_PRESENTSTATUS_SHUTDOWNIMMINENT"),
new String("PowerConverter_Input_PresentStatus_ShutdownImminent"),

new String("PWRCONV_INPUT_PRESENTSTATUS_USED"),
new String("PowerConverter_Input_PresentStatus_Used"),

new String("PWRCONV_INPUT_PRESENTSTATUS_BOOST"),
new String("PowerConverter_Input_PresentStatus_Boost"),

new String("PWRCONV_INPUT_PRESENTSTATUS_BUCK"),
new String("PowerConverter_Input_PresentStatus_Buck"),

new String("PWRCONV_INPUT_PRESENTSTATUS_AWAITINGPOWER"),
new String("PowerConverter_Input_PresentStatus_AwaitingPower"),

new String("PWRCONV_INPUT1_AUTOMATICRESTART_MGE"),
new String("PowerConverter_Input1_AutomaticRestart_MGE"),

new String("PWRCONV_INPUT1_CURRENT_MGE"),
new String("PowerConverter_Input1_Current_MGE"),

new String("PWRCONV_INPUT1_FREQUENCY_MGE"),
new String("PowerConverter_Input1_Frequency_MGE"),

new String("PWRCONV_INPUT1_PHASE1_CURRENT_MGE"),
new String("PowerConverter_Input1_Phase1_Current_MGE"),

new String("PWRCONV_INPUT1_PHASE1_VOLTAGE_MGE"),
new String("PowerConverter_Input1_Phase1_Voltage_MGE"),

new String("PWRCONV_INPUT1_PHASE12_VOLTAGE_MGE"),
new String("PowerConverter_Input1_Phase12_Voltage_MGE"),

new String("PWRCONV_INPUT1_PHASE2_CURRENT_MGE"),
new String("PowerConverter_Input1_Phase2_Current_MGE"),

new String("PWRCONV_INPUT1_PHASE2_VOLTAGE_MGE"),
new String("PowerConverter_Input1_Phase2_Voltage_MGE"),

new String("PWRCONV_INPUT1_PHASE23_VOLTAGE_MGE"),
new String("PowerConverter_Input1_Phase23_Voltage_MGE"),

new String("PWRCONV_INPUT1_PHASE3_CURRENT_MGE"),
new String("PowerConverter_Input1_Phase3_Current_MGE"),

new String("PWRCONV_INPUT1_PHASE3_VOLTAGE_MGE"),
new String("PowerConverter_Input1_Phase3_Voltage_MGE"),

new String("PWRCONV_INPUT1_PHASE31_VOLTAGE_MGE"),
new String("PowerConverter_Input1_Phase31_Voltage_MGE"),

new String("PWRCONV_INPUT1_PRESENTSTATUS_BOOST_MGE"),
new String("PowerConverter_Input1_PresentStatus_Boost_MGE"),

new String("PWRCONV_INPUT1_PRESENTSTATUS_BUCK_MGE"),
new String("PowerConverter_Input1_PresentStatus_Buck_MGE"),

new String("PWRCONV_INPUT1_PRESENTSTATUS_CIRCUITBREAKER_MGE"),
new String("PowerConverter_Input1_PresentStatus_CircuitBreaker_MGE"),

new String("PWRCONV_INPUT1_PRESENTSTATUS_FREQUENCYOUTOFRANGE_MGE"),
new String("PowerConverter_Input1_PresentStatus_FrequencyOutOfRange_MGE"),

new String("PWRCONV_INPUT1_PRESENTSTATUS_FUSEFAULT_MGE"),
new String("PowerConverter_Input1_PresentStatus_FuseFault_MGE"),

new String("PWRCONV_INPUT1_PRESENTSTATUS_INTERNALFAILURE_MGE"),
new String("PowerConverter_Input1_PresentStatus_InternalFailure_MGE"),

new String("PWRCONV_INPUT1_PRESENTSTATUS_GOOD_MGE"),
new String("PowerConverter_Input1_PresentStatus_Good_MGE"),

new String("PWRCONV_INPUT1_PRESENTSTATUS_USED_MGE"),
new String("PowerConverter_Input1_PresentStatus_Used_MGE"),

new String("PWRCONV_INPUT1_PRESENTSTATUS_VOLTAGEOUTOFRANGE_MGE"),
new String("PowerConverter_Input1_PresentStatus_VoltageOutOfRange_MGE"),

new String("PWRCONV_INPUT1_PRESENTSTATUS_VOLTAGETOOHIGH_MGE"),
new String("PowerConverter_Input1_PresentStatus_VoltageTooHigh_MGE"),

new String("PWRCONV_INPUT1_PRESENTSTATUS_VOLTAGETOOLOW_MGE"),
new String("PowerConverter_Input1_PresentStatus_VoltageTooLow_MGE"),

new String("PWRCONV_INPUT1_PRESENTSTATUS_WIRINGFAULT_MGE"),
new String("PowerConverter_Input1_PresentStatus_WiringFault_MGE"),

new String("PWRCONV_INPUT1_VOLTAGE_MGE"),
new String("PowerConverter_Input1_Voltage_MGE"),

new String("PWRCONV_INPUT1_WIRINGFAULTDETECTION_MGE"),
new String("PowerConverter_Input1_WiringFaultDetection_MGE"),

new String("PWRCONV_INPUT2_CURRENT_MGE"),
new String("PowerConverter_Input2_Current_MGE"),

new String("PWRCONV_INPUT2_FORCEDTRANSFERENABLE_MGE"),
new String("PowerConverter_Input2_ForcedTransferEnable_MGE"),

new String("PWRCONV_INPUT2_FREQUENCY_MGE"),
new String("PowerConverter_Input2_Frequency_MGE"),

new String("PWRCONV_INPUT2_OUTOFTOLERANCETRANSFERENABLE_MGE"),
new String("PowerConverter_Input2_OutOfToleranceTransferEnable_MGE"),

new String("PWRCONV_INPUT2_OVERLOADTRANSFERENABLE_MGE"),
new String("PowerConverter_Input2_OverloadTransferEnable_MGE"),

new String("PWRCONV_INPUT2_PHASE1_CURRENT_MGE"),
new String("PowerConverter_Input2_Phase1_Current_MGE"),

new String("PWRCONV_INPUT2_PHASE1_VOLTAGE_MGE"),
new String("PowerConverter_Input2_Phase1_Voltage_MGE"),

new String("PWRCONV_INPUT2_PHASE12_VOLTAGE_MGE"),
new String("PowerConverter_Input2_Phase12_Voltage_MGE"),

new String("PWRCONV_INPUT2_PHASE2_CURRENT_MGE"),
new String("PowerConverter_Input2_Phase2_Current_MGE"),

new String("PWRCONV_INPUT2_PHASE2_VOLTAGE_MGE"),
new String("PowerConverter_Input2_Phase2_Voltage_MGE"),

new String("PWRCONV_INPUT2_PHASE23_VOLTAGE_MGE"),
new String("PowerConverter_Input2_Phase23_Voltage_MGE"),

new String("PWRCONV_INPUT2_PHASE3_CURRENT_MGE"),
new String("PowerConverter_Input2_Phase3_Current_MGE"),

new String("PWRCONV_INPUT2_PHASE3_VOLTAGE_MGE"),
new String("PowerConverter_Input2_Phase3_Voltage_MGE"),

new String("PWRCONV_INPUT2_PHASE31_VOLTAGE_MGE"),
new String("PowerConverter_Input2_Phase31_Voltage_MGE"),

new String("PWRCONV_INPUT2_PRESENTSTATUS_CIRCUITBREAKER_MGE"),
new String("PowerConverter_Input2_PresentStatus_CircuitBreaker_MGE"),

new String("PWRCONV_INPUT2_PRESENTSTATUS_FREQUENCYOUTOFRANGE_MGE"),
new String("PowerConverter_Input2_PresentStatus_FrequencyOutOfRange_MGE"),

new String("PWRCONV_INPUT2_PRESENTSTATUS_GOOD_MGE"),
new String("PowerConverter_Input2_PresentStatus_Good_MGE"),

new String("PWRCONV_INPUT2_PRESENTSTATUS_INTERNALFAILURE_MGE"),
new String("PowerConverter_Input2_PresentStatus_InternalFailure_MGE"),

new String("PWRCONV_INPUT2_PRESENTSTATUS_OVERLOAD_MGE"),
new String("PowerConverter_Input2_PresentStatus_Overload_MGE"),

new String("PWRCONV_INPUT2_PRESENTSTATUS_OVERTEMPERATURE_MGE"),
new String("PowerConverter_Input2_PresentStatus_OverTemperature_MGE"),

new String("PWRCONV_INPUT2_PRESENTSTATUS_PHASEOUTOFRANGE_MGE"),
new String("PowerConverter_Input2_PresentStatus_PhaseOutOfRange_MGE"),

new String("PWRCONV_INPUT2_PRESENTSTATUS_THERMALOVERLOAD_MGE"),
new String("PowerConverter_Input2_PresentStatus_ThermalOverload_MGE"),

new String("PWRCONV_INPUT2_PRESENTSTATUS_USED_MGE"),
new String("PowerConverter_Input2_PresentStatus_Used_MGE"),

new String("PWRCONV_INPUT2_PRESENTSTATUS_VOLTAGEOUTOFRANGE_MGE"),
new String("PowerConverter_Input2_PresentStatus_VoltageOutOfRange_MGE"),

new String("PWRCONV_INPUT2_SWITCHABLE_MGE"),
new String("PowerConverter_Input2_Switchable_MGE"),

new String("PWRCONV_INPUT2_SWITCHOFFCONTROL_MGE"),
new String("PowerConverter_Input2_SwitchOffControl_MGE"),

new String("PWRCONV_INPUT2_SWITCHONCONTROL_MGE"),
new String("PowerConverter_Input2_SwitchOnControl_MGE"),

new String("PWRCONV_INPUT2_VOLTAGE_MGE"),
new String("PowerConverter_Input2_Voltage_MGE"),

new String("PWRCONV_INPUT2_CONTROLSTANDBY_CTL"),
new String("PowerConverter_Input2_ControlStandby_CTL"),

new String("PWRCONV_INPUT3_CONTROLSTANDBY_MGE"),
new String("PowerConverter_Input3_ControlStandby_MGE"),

new String("PWRCONV_INPUT3_ENERGYSAVING_MGE"),
new String("PowerConverter_Input3_EnergySaving_MGE"),

new String("PWRCONV_INPUT3_PRESENTSTATUS_CIRCUITBREAKER_MGE"),
new String("PowerConverter_Input3_PresentStatus_CircuitBreaker_MGE"),

new String("PWRCONV_INPUT3_PRESENTSTATUS_GOOD_MGE"),
new String("PowerConverter_Input3_PresentStatus_Good_MGE"),

new String("PWRCONV_INPUT3_PRESENTSTATUS_USED_MGE"),
new String("PowerConverter_Input3_PresentStatus_Used_MGE"),

new String("PWRCONV_INPUT3_STARTONBATTERY_MGE"),
new String("PowerConverter_Input3_StartOnBattery_MGE"),

new String("PWRCONV_INPUT4_PRESENTSTATUS_CIRCUITBREAKER_MGE"),
new String("PowerConverter_Input4_PresentStatus_CircuitBreaker_MGE"),

new String("PWRCONV_INPUT4_PRESENTSTATUS_FREQUENCYOUTOFRANGE_MGE"),
new String("PowerConverter_Input4_PresentStatus_FrequencyOutOfRange_MGE"),

new String("PWRCONV_INPUT4_PRESENTSTATUS_GOOD_MGE"),
new String("PowerConverter_Input4_PresentStatus_Good_MGE"),

new String("PWRCONV_INPUT4_PRESENTSTATUS_PHASEOUTOFRANGE_MGE"),
new String("PowerConverter_Input4_PresentStatus_PhaseOutOfRange_MGE"),

new String("PWRCONV_INPUT4_PRESENTSTATUS_USED_MGE"),
new String("PowerConverter_Input4_PresentStatus_Used_MGE"),

new String("PWRCONV_INPUT4_PRESENTSTATUS_VOLTAGEOUTOFRANGE_MGE"),
new String("PowerConverter_Input4_PresentStatus_VoltageOutOfRange_MGE"),

new String("PWRCONV_INPUT4_SWITCHTYPE_MGE"),
new String("PowerConverter_Input4_SwitchType_MGE"),

new String("PWRCONV_INPUT5_PRESENTSTATUS_USED_MGE"),
new String("PowerConverter_Input5_PresentStatus_Used_MGE"),

new String("PWRCONV_INPUT5_SWITCHABLE_MGE"),
new String("PowerConverter_Input5_Switchable_MGE"),

new String("PWRCONV_INVERTER_CURRENT_MGE"),
new String("PowerConverter_Inverter_Current_MGE"),

new String("PWRCONV_INVERTER_FREQUENCY_MGE"),
new String("PowerConverter_Inverter_Frequency_MGE"),

new String("PWRCONV_INVERTER_INVERTERID_MGE"),
new String("PowerConverter_Inverter_InverterID_MGE"),

new String("PWRCONV_INVERTER_PHASE1_CURRENT_MGE"),
new String("PowerConverter_Inverter_Phase1_Current_MGE"),

new String("PWRCONV_INVERTER_PHASE1_VOLTAGE_MGE"),
new String("PowerConverter_Inverter_Phase1_Voltage_MGE"),

new String("PWRCONV_INVERTER_PHASE12_VOLTAGE_MGE"),
new String("PowerConverter_Inverter_Phase12_Voltage_MGE"),

new String("PWRCONV_INVERTER_PHASE2_CURRENT_MGE"),
new String("PowerConverter_Inverter_Phase2_Current_MGE"),

new String("PWRCONV_INVERTER_PHASE2_VOLTAGE_MGE"),
new String("PowerConverter_Inverter_Phase2_Voltage_MGE"),

new String("PWRCONV_INVERTER_PHASE23_VOLTAGE_MGE"),
new String("PowerConverter_Inverter_Phase23_Voltage_MGE"),

new String("PWRCONV_INVERTER_PHASE3_CURRENT_MGE"),
new String("PowerConverter_Inverter_Phase3_Current_MGE"),

new String("PWRCONV_INVERTER_PHASE3_VOLTAGE_MGE"),
new String("PowerConverter_Inverter_Phase3_Voltage_MGE"),

new String("PWRCONV_INVERTER_PHASE31_VOLTAGE_MGE"),
new String("PowerConverter_Inverter_Phase31_Voltage_MGE"),

new String("PWRCONV_INVERTER_PRESENTSTATUS_CIRCUITBREAKER_MGE"),
new String("PowerConverter_Inverter_PresentStatus_CircuitBreaker_MGE"),

new String("PWRCONV_INVERTER_PRESENTSTATUS_CURRENTLIMITATION_MGE"),
new String("PowerConverter_Inverter_PresentStatus_CurrentLimitation_MGE"),

new String("PWRCONV_INVERTER_PRESENTSTATUS_FUSEFAULT_MGE"),
new String("PowerConverter_Inverter_PresentStatus_FuseFault_MGE"),

new String("PWRCONV_INVERTER_PRESENTSTATUS_INTERNALFAILURE_MGE"),
new String("PowerConverter_Inverter_PresentStatus_InternalFailure_MGE"),

new String("PWRCONV_INVERTER_PRESENTSTATUS_OVERLOAD_MGE"),
new String("PowerConverter_Inverter_PresentStatus_Overload_MGE"),

new String("PWRCONV_INVERTER_PRESENTSTATUS_OVERTEMPERATURE_MGE"),
new String("PowerConverter_Inverter_PresentStatus_OverTemperature_MGE"),

new String("PWRCONV_INVERTER_PRESENTSTATUS_SHORTCIRCUIT"),
new String("PowerConverter_Inverter_PresentStatus_ShortCircuit_MGE"),

new String("PWRCONV_INVERTER_PRESENTSTATUS_THERMALOVERLOAD_MGE"),
new String("PowerConverter_Inverter_PresentStatus_ThermalOverload_MGE"),

new String("PWRCONV_INVERTER_PRESENTSTATUS_USED_MGE"),
new String("PowerConverter_Inverter_PresentStatus_Used_MGE"),

new String("PWRCONV_INVERTER_PRESENTSTATUS_VOLTAGETOOHIGH_MGE"),
new String("PowerConverter_Inverter_PresentStatus_VoltageTooHigh_MGE"),

new String("PWRCONV_INVERTER_PRESENTSTATUS_VOLTAGETOOLOW_MGE"),
new String("PowerConverter_Inverter_PresentStatus_VoltageTooLow_MGE"),

new String("PWRCONV_INVERTER_SWITCHOFFCONTROL_MGE"),
new String("PowerConverter_Inverter_SwitchOffControl_MGE"),

new String("PWRCONV_INVERTER_SWITCHONCONTROL_MGE"),
new String("PowerConverter_Inverter_SwitchOnControl_MGE"),

new String("PWRCONV_INVERTER_SYNCHROSOURCE_MGE"),
new String("PowerConverter_Inverter_SynchroSource_MGE"),

new String("PWRCONV_INVERTER_VOLTAGE_MGE"),
new String("PowerConverter_Inverter_Voltage_MGE"),

new String("OUTPUT_ACTIVEPOWER"),
new String("Output_ActivePower"),

new String("OUTPUT_APPARENTPOWER"),
new String("Output_ApparentPower"),

new String("OUTPUT_DELAYBEFORESHUTDOWN"),
new String("Output_DelayBeforeShutdown"),

new String("OUTPUT_DELAYBEFORESTARTUP"),
new String("Output_DelayBeforeStartup"),

new String("OUTPUT_DELAYBEFOREREBOOT"),
new String("Output_DelayBeforeReboot"),

new String("OUTPUT_FREQUENCY"),
new String("Output_Frequency"),

new String("OUTPUT_HIGHVOLTAGETRANSFER"),
new String("Output_HighVoltageTransfer"),

new String("OUTPUT_LOWVOLTAGETRANSFER"),
new String("Output_LowVoltageTransfer"),

new String("OUTPUT_PERCENTLOAD"),
new String("Output_PercentLoad"),

new String("OUTPUT_VOLTAGE"),
new String("Output_Voltage"),

new String("OUTPUT_PRESENTSTATUS_GOOD"),
new String("Output_PresentStatus_Good"),

new String("OUTPUT_PRESENTSTATUS_INTERNALFAILURE"),
new String("Output_PresentStatus_InternalFailure"),

new String("OUTPUT_PRESENTSTATUS_OVERLOAD"),
new String("Output_PresentStatus_Overload"),

new String("OUTPUT_PRESENTSTATUS_USED"),
new String("Output_PresentStatus_Used"),

new String("PWRCONV_OUTPUT_ACTIVEPOWER"),
new String("PowerConverter_Output_ActivePower"),

new String("PWRCONV_OUTPUT_APPARENTPOWER"),
new String("PowerConverter_Output_ApparentPower"),

new String("PWRCONV_OUTPUT_CURRENT"),
new String("PowerConverter_Output_Current"),

new String("PWRCONV_OUTPUT_EXTENDEDFREQUENCYMODE_MGE"),
new String("PowerConverter_Output_ExtendedFrequencyMode_MGE"),

new String("PWRCONV_OUTPUT_EXTENDEDVOLTAGEMODE_MGE"),
new String("PowerConverter_Output_ExtendedVoltageMode_MGE"),

new String("PWRCONV_OUTPUT_FORCEDREBOOT_MGE"),
new String("PowerConverter_Output_ForcedReboot_MGE"),

new String("PWRCONV_OUTPUT_FREQUENCY"),
new String("PowerConverter_Output_Frequency"),

new String("PWRCONV_OUTPUT_FREQUENCYRANGEBYPASSTRANSFER_MGE"),
new String("PowerConverter_Output_FrequencyRangeBypassTransfer_MGE"),

new String("PWRCONV_OUTPUT_FREQUENCYRANGEECOTRANSFER_MGE"),
new String("PowerConverter_Output_FrequencyRangeEcoTransfer_MGE"),

new String("PWRCONV_OUTPUT_FREQUENCYRANGETRANSFER_MGE"),
new String("PowerConverter_Output_FrequencyRangeTransfer_MGE"),

new String("PWRCONV_OUTPUT_HIGHVOLTAGEBOOSTTRANSFER_MGE"),
new String("PowerConverter_Output_HighVoltageBoostTransfer_MGE"),

new String("PWRCONV_OUTPUT_HIGHVOLTAGEBUCKTRANSFER_MGE"),
new String("PowerConverter_Output_HighVoltageBuckTransfer_MGE"),

new String("PWRCONV_OUTPUT_HIGHVOLTAGEBYPASSTRANSFER_MGE"),
new String("PowerConverter_Output_HighVoltageBypassTransfer_MGE"),

new String("PWRCONV_OUTPUT_HIGHVOLTAGEECOTRANSFER_MGE"),
new String("PowerConverter_Output_HighVoltageEcoTransfer_MGE"),

new String("PWRCONV_OUTPUT_HIGHVOLTAGETRANSFER"),
new String("PowerConverter_Output_HighVoltageTransfer"),

new String("PWRCONV_OUTPUT_LOWVOLTAGEBOOSTTRANSFER_MGE"),
new String("PowerConverter_Output_LowVoltageBoostTransfer_MGE"),

new String("PWRCONV_OUTPUT_LOWVOLTAGEBUCKTRANSFER_MGE"),
new String("PowerConverter_Output_LowVoltageBuckTransfer_MGE"),

new String("PWRCONV_OUTPUT_LOWVOLTAGEBYPASSTRANSFER_MGE"),
new String("PowerConverter_Output_LowVoltageBypassTransfer_MGE"),

new String("PWRCONV_OUTPUT_LOWVOLTAGEECOTRANSFER_MGE"),
new String("PowerConverter_Output_LowVoltageEcoTransfer_MGE"),

new String("PWRCONV_OUTPUT_LOWVOLTAGETRANSFER"),
new String("PowerConverter_Output_LowVoltageTransfer"),

new String("PWRCONV_OUTPUT_HIGHFREQUENCYECOTRANSFER_CTL"),
new String("PowerConverter_Output_HighFrequencyEcoTransfer_CTL"),

new String("PWRCONV_OUTPUT_LOWFREQUENCYECOTRANSFER_CTL"),
new String("PowerConverter_Output_LowFrequencyEcoTransfer_CTL"),

new String("PWRCONV_OUTPUT_HIGHFREQUENCYBYPASSTRANSFER_CTL"),
new String("PowerConverter_Output_HighFrequencyBypassTransfer_CTL"),

new String("PWRCONV_OUTPUT_LOWFREQUENCYBYPASSTRANSFER_CTL"),
new String("PowerConverter_Output_LowFrequencyBypassTransfer_CTL"),

new String("PWRCONV_OUTPUT_MODE_MGE"),
new String("PowerConverter_Output_Mode_MGE"),

new String("PWRCONV_OUTPUT_OVERCURRENT1_THRESHOLD_MGE"),
new String("PowerConverter_Output_OverCurrent1_Threshold_MGE"),

new String("PWRCONV_OUTPUT_OVERCURRENT1_PRESENTSTATUS_OVERTHRESHOLD_MGE"),
new String("PowerConverter_Output_OverCurrent1_PresentStatus_OverThreshold_MGE"),

new String("PWRCONV_OUTPUT_OVERLOAD1_THRESHOLD_MGE"),
new String("PowerConverter_Output_Overload1_Threshold_MGE"),

new String("PWRCONV_OUTPUT_OVERLOAD1_PRESENTSTATUS_OVERTHRESHOLD_MGE"),
new String("PowerConverter_Output_Overload1_PresentStatus_OverThreshold_MGE"),

new String("PWRCONV_OUTPUT_OVERLOAD2_THRESHOLD_MGE"),
new String("PowerConverter_Output_Overload2_Threshold_MGE"),

new String("PWRCONV_OUTPUT_OVERLOAD2_PRESENTSTATUS_OVERTHRESHOLD_MGE"),
new String("PowerConverter_Output_Overload2_PresentStatus_OverThreshold_MGE"),

new String("PWRCONV_OUTPUT_PEAKFACTOR_MGE"),
new String("PowerConverter_Output_PeakFactor"),

new String("PWRCONV_OUTPUT_PHASE1_ACTIVEPOWER_MGE"),
new String("PowerConverter_Output_Phase1_ActivePower_MGE"),

new String("PWRCONV_OUTPUT_PHASE1_APPARENTPOWER_MGE"),
new String("PowerConverter_Output_Phase1_ApparentPower_MGE"),

new String("PWRCONV_OUTPUT_PHASE1_CURRENT_MGE"),
new String("PowerConverter_Output_Phase1_Current_MGE"),

new String("PWRCONV_OUTPUT_PHASE1_PEAKFACTOR_MGE"),
new String("PowerConverter_Output_Phase1_PeakFactor_MGE"),

new String("PWRCONV_OUTPUT_PHASE1_PERCENTLOAD_MGE"),
new String("PowerConverter_Output_Phase1_PercentLoad_MGE"),

new String("PWRCONV_OUTPUT_PHASE1_VOLTAGE_MGE"),
new String("PowerConverter_Output_Phase1_Voltage_MGE"),

new String("PWRCONV_OUTPUT_PHASE12_VOLTAGE_MGE"),
new String("PowerConverter_Output_Phase12_Voltage_MGE"),

new String("PWRCONV_OUTPUT_PHASE2_ACTIVEPOWER_MGE"),
new String("PowerConverter_Output_Phase2_ActivePower_MGE"),

new String("PWRCONV_OUTPUT_PHASE2_APPARENTPOWER_MGE"),
new String("PowerConverter_Output_Phase2_ApparentPower_MGE"),

new String("PWRCONV_OUTPUT_PHASE2_CURRENT_MGE"),
new String("PowerConverter_Output_Phase2_Current_MGE"),

new String("PWRCONV_OUTPUT_PHASE2_PEAKFACTOR_MGE"),
new String("PowerConverter_Output_Phase2_PeakFactor_MGE"),

new String("PWRCONV_OUTPUT_PHASE2_PERCENTLOAD_MGE"),
new String("PowerConverter_Output_Phase2_PercentLoad_MGE"),

new String("PWRCONV_OUTPUT_PHASE2_VOLTAGE_MGE"),
new String("PowerConverter_Output_Phase2_Voltage_MGE"),

new String("PWRCONV_OUTPUT_PHASE23_VOLTAGE_MGE"),
new String("PowerConverter_Output_Phase23_Voltage_MGE"),

new String("PWRCONV_OUTPUT_PHASE3_ACTIVEPOWER_MGE"),
new String("PowerConverter_Output_Phase3_ActivePower_MGE"),

new String("PWRCONV_OUTPUT_PHASE3_APPARENTPOWER_MGE"),
new String("PowerConverter_Output_Phase3_ApparentPower_MGE"),

new String("PWRCONV_OUTPUT_PHASE3_CURRENT_MGE"),
new String("PowerConverter_Output_Phase3_Current_MGE"),

new String("PWRCONV_OUTPUT_PHASE3_PEAKFACTOR_MGE"),
new String("PowerConverter_Output_Phase3_PeakFactor_MGE"),

new String("PWRCONV_OUTPUT_PHASE3_PERCENTLOAD_MGE"),
new String("PowerConverter_Output_Phase3_PercentLoad_MGE"),

new String("PWRCONV_OUTPUT_PHASE3_VOLTAGE_MGE"),
new String("PowerConverter_Output_Phase3_Voltage_MGE"),

new String("PWRCONV_OUTPUT_PHASE31_VOLTAGE_MGE"),
new String("PowerConverter_Output_Phase31_Voltage_MGE"),

new String("PWRCONV_OUTPUT_POWERFACTOR_MGE"),
new String("PowerConverter_Output_PowerFactor_MGE"),

new String("PWRCONV_OUTPUT_PRESENTSTATUS_CIRCUITBREAKER_MGE"),
new String("PowerConverter_Output_PresentStatus_CircuitBreaker_MGE"),

new String("PWRCONV_OUTPUT_PRESENTSTATUS_GOOD"),
new String("PowerConverter_Output_PresentStatus_Good"),

new String("PWRCONV_OUTPUT_PRESENTSTATUS_INTERNALFAILURE"),
new String("PowerConverter_Output_PresentStatus_InternalFailure"),

new String("PWRCONV_OUTPUT_PRESENTSTATUS_OVERLOAD"),
new String("PowerConverter_Output_PresentStatus_Overload"),

new String("PWRCONV_OUTPUT_PRESENTSTATUS_SHORTCIRCUIT_MGE"),
new String("PowerConverter_Output_PresentStatus_ShortCircuit_MGE"),

new String("PWRCONV_OUTPUT_PRESENTSTATUS_THERMALOVERLOAD_MGE"),
new String("PowerConverter_Output_PresentStatus_ThermalOverload_MGE"),

new String("PWRCONV_OUTPUT_PRESENTSTATUS_USED"),
new String("PowerConverter_Output_PresentStatus_Used"),

new String("PWRCONV_OUTPUT_REMAININGACTIVEPOWER_MGE"),
new String("PowerConverter_Output_RemainingActivePower_MGE"),

new String("PWRCONV_OUTPUT_SCHEDULE_MGE"),
new String("PowerConverter_Output_Schedule_MGE"),

new String("PWRCONV_OUTPUT_SENSITIVITYMODE_MGE"),
new String("PowerConverter_Output_SensitivityMode_MGE"),

new String("PWRCONV_OUTPUT_SHORTCIRCUITTOLERANCE_MGE"),
new String("PowerConverter_Output_ShortCircuitTolerance_MGE"),

new String("PWRCONV_OUTPUT_VOLTAGE"),
new String("PowerConverter_Output_Voltage"),

new String("PWRCONV_RECT_PHASE1_VOLTAGE_MGE"),
new String("PowerConverter_Rectifier_Phase1_Voltage"),

new String("PWRCONV_RECT_PHASE2_VOLTAGE_MGE"),
new String("PowerConverter_Rectifier_Phase2_Voltage"),

new String("PWRCONV_RECT_PRESENTSTATUS_DCBUSUNBALANCED_MGE"),
new String("PowerConverter_Rectifier_PresentStatus_DCBusUnbalanced_MGE"),

new String("PWRCONV_RECT_PRESENTSTATUS_FUSEFAULT_MGE"),
new String("PowerConverter_Rectifier_PresentStatus_FuseFault_MGE"),

new String("PWRCONV_RECT_PRESENTSTATUS_HIGHNEGDCBUSVOLTAGE_MGE"),
new String("PowerConverter_Rectifier_PresentStatus_HighNegDCBusVoltage_MGE"),

new String("PWRCONV_RECT_PRESENTSTATUS_HIGHPOSDCBUSVOLTAGE_MGE"),
new String("PowerConverter_Rectifier_PresentStatus_HighPosCBusVoltage_MGE"),

new String("PWRCONV_RECT_PRESENTSTATUS_INTERNALFAILURE_MGE"),
new String("PowerConverter_Rectifier_PresentStatus_InternalFailure_MGE"),

new String("PWRCONV_RECT_PRESENTSTATUS_LOWNEGDCBUSVOLTAGE_MGE"),
new String("PowerConverter_Rectifier_PresentStatus_LowNegDCBusVoltage_MGE"),

new String("PWRCONV_RECT_PRESENTSTATUS_LOWPOSDCBUSVOLTAGE_MGE"),
new String("PowerConverter_Rectifier_PresentStatus_LowPosDCBusVoltage_MGE"),

new String("PWRCONV_RECT_PRESENTSTATUS_OVERLOAD_MGE"),
new String("PowerConverter_Rectifier_PresentStatus_Overload_MGE"),

new String("PWRCONV_RECT_RECTID_MGE"),
new String("PowerConverter_Rectifier_RectifierID_MGE"),

new String("PWRMOD_AVAILABLEPOWERSOURCE_MGE"),
new String("PowerModule_AvailablePowerSource_MGE"),

new String("PWRMOD_CURRENTPOWERSOURCE_MGE"),
new String("PowerModule_CurrentPowerSource_MGE"),

new String("PWRMOD_POWERRATE_MGE"),
new String("PowerModule_PowerRate_MGE"),

new String("PWRMOD_POWERSOURCE_MGE"),
new String("PowerModule_PowerSource_MGE"),

new String("PWRMOD_PRESENTSTATUS_COMMUNICATIONLOST_MGE"),
new String("PowerModule_PresentStatus_CommunicationLost_MGE"),

new String("PWRMOD_PRESENTSTATUS_PROTECTIONLOST_MGE"),
new String("PowerModule_PresentStatus_ProtectionLost_MGE"),

new String("PWRMOD_PRESENTSTATUS_REDUNDANCYLOST_MGE"),
new String("PowerModule_PresentStatus_RedundancyLost_MGE"),

new String("PWRMOD_REDUNDANCYLEVEL_MGE"),
new String("PowerModule_RedundancyLevel_MGE"),

new String("PWRSUM_DELAYBEFOREREBOOT"),
new String("PowerSummary_DelayBeforeReboot"),

new String("PWRSUM_REMAININGTIMELIMIT"),
new String("PowerSummary_RemainingTimeLimit"),

new String("PWRSUM_WARNINGCAPACITYLIMIT"),
new String("PowerSummary_WarningCapacityLimit"),

new String("PWRSUM_AUDIBLEALARMCONTROL"),
new String("PowerSummary_AudibleAlarmControl"),

new String("PWRSUM_CAPACITYGRANULARITY1"),
new String("PowerSummary_CapacityGranularity1"),

new String("PWRSUM_CAPACITYMODE"),
new String("PowerSummary_CapacityMode"),

new String("PWRSUM_CONFIGVOLTAGE"),
new String("PowerSummary_ConfigVoltage"),

new String("PWRSUM_COUNTRY_MGE"),
new String("PowerSummary_Country_MGE"),

new String("PWRSUM_CURRENT"),
new String("PowerSummary_Current"),

new String("PWRSUM_DELAYBEFORESHUTDOWN"),
new String("PowerSummary_DelayBeforeShutdown"),

new String("PWRSUM_DELAYBEFORESTARTUP"),
new String("PowerSummary_DelayBeforeStartup"),

new String("PWRSUM_DESIGNCAPACITY"),
new String("PowerSummary_DesignCapacity"),

new String("PWRSUM_FULLCHARGECAPACITY"),
new String("PowerSummary_FullChargeCapacity"),

new String("PWRSUM_IDEVICECHEMISTERY"),
new String("PowerSummary_iDeviceChemistery"),

new String("PWRSUM_IMANUFACTURER"),
new String("PowerSummary_iManufacturer"),

new String("PWRSUM_IMODEL_MGE"),
new String("PowerSummary_iModel_MGE"),

new String("PWRSUM_INAME"),
new String("PowerSummary_iName"),

new String("PWRSUM_IOEMINFORMATION"),
new String("PowerSummary_iOEMInformation"),

new String("PWRSUM_IPRODUCT"),
new String("PowerSummary_iProduct"),

new String("PWRSUM_ISERIALNUMBER"),
new String("PowerSummary_iSerialNumber"),

new String("PWRSUM_IVERSION_MGE"),
new String("PowerSummary_iVersion_MGE"),

new String("PWRSUM_ITECHNICALLEVEL_MGE"),
new String("PowerSummary_iTechnicalLevel_MGE"),

new String("PWRSUM_IPARTNUMBER_MGE"),
new String("PowerSummary_iPartNumber_MGE"),

new String("PWRSUM_PERCENTLOAD"),
new String("PowerSummary_PercentLoad"),

new String("PWRSUM_PRESENTSTATUS_GOOD"),
new String("PowerSummary_PresentStatus_Good"),

new String("PWRSUM_PRESENTSTATUS_INTERNALFAILURE"),
new String("PowerSummary_PresentStatus_InternalFailure"),

new String("PWRSUM_PRESENTSTATUS_VOLTAGEOUTOFRANGE"),
new String("PowerSummary_PresentStatus_VoltageOutOfRange"),

new String("PWRSUM_PRESENTSTATUS_FREQUENCYOUTOFRANGE"),
new String("PowerSummary_PresentStatus_FrequencyOutOfRange"),

new String("PWRSUM_PRESENTSTATUS_OVERLOAD"),
new String("PowerSummary_PresentStatus_Overload"),

new String("PWRSUM_PRESENTSTATUS_OVERCHARGED"),
new String("PowerSummary_PresentStatus_OverCharged"),

new String("PWRSUM_PRESENTSTATUS_OVERTEMPERATURE"),
new String("PowerSummary_PresentStatus_OverTemperature"),

new String("PWRSUM_PRESENTSTATUS_SHUTDOWNREQUESTED"),
new String("PowerSummary_PresentStatus_ShutdownRequested"),

new String("PWRSUM_PRESENTSTATUS_SHUTDOWNIMMINENT"),
new String("PowerSummary_PresentStatus_ShutdownImminent"),

new String("PWRSUM_PRESENTSTATUS_SWITCHONOFF"),
new String("PowerSummary_PresentStatus_SwitchOnOff"),

new String("PWRSUM_PRESENTSTATUS_SWITCHABLE"),
new String("PowerSummary_PresentStatus_Switchable"),

new String("PWRSUM_PRESENTSTATUS_USED"),
new String("PowerSummary_PresentStatus_Used"),

new String("PWRSUM_PRESENTSTATUS_BOOST"),
new String("PowerSummary_PresentStatus_Boost"),

new String("PWRSUM_PRESENTSTATUS_BUCK"),
new String("PowerSummary_PresentStatus_Buck"),

new String("PWRSUM_PRESENTSTATUS_INITIALIZED"),
new String("PowerSummary_PresentStatus_Initialized"),

new String("PWRSUM_PRESENTSTATUS_TESTED"),
new String("PowerSummary_PresentStatus_Tested"),

new String("PWRSUM_PRESENTSTATUS_AWAITINGPOWER"),
new String("PowerSummary_PresentStatus_AwaitingPower"),

new String("PWRSUM_PRESENTSTATUS_COMMUNICATIONLOST"),
new String("PowerSummary_PresentStatus_CommunicationLost"),

new String("PWRSUM_PRESENTSTATUS_BATT_TERMINATECHARGE"),
new String("PowerSummary_PresentStatus_Batt_TerminateCharge"),

new String("PWRSUM_PRESENTSTATUS_BATT_TERMINATEDISCHARGE"),
new String("PowerSummary_PresentStatus_Batt_TerminateDischarge"),

new String("PWRSUM_PRESENTSTATUS_BATT_BELOWREMAININGCAPLIMIT"),
new String("PowerSummary_PresentStatus_Batt_BelowRemainingCapLimit"),

new String("PWRSUM_PRESENTSTATUS_BATT_REMAININGTIMELMTEXPIRED"),
new String("PowerSummary_PresentStatus_Batt_RemainingTimeLmtExpired"),

new String("PWRSUM_PRESENTSTATUS_BATT_CHARGING"),
new String("PowerSummary_PresentStatus_Batt_Charging"),

new String("PWRSUM_PRESENTSTATUS_BATT_DISCHARGING"),
new String("PowerSummary_PresentStatus_Batt_Discharging"),

new String("PWRSUM_PRESENTSTATUS_BATT_FULLYCHARGED"),
new String("PowerSummary_PresentStatus_Batt_FullyCharged"),

new String("PWRSUM_PRESENTSTATUS_BATT_FULLYDISCHARGED"),
new String("PowerSummary_PresentStatus_Batt_FullyDischarged"),

new String("PWRSUM_PRESENTSTATUS_BATT_CONDITIONINGFLAG"),
new String("PowerSummary_PresentStatus_Batt_ConditioningFlag"),

new String("PWRSUM_PRESENTSTATUS_BATT_NEEDREPLACEMENT"),
new String("PowerSummary_PresentStatus_Batt_NeedReplacement"),

new String("PWRSUM_PRESENTSTATUS_BATT_ACPRESENT"),
new String("PowerSummary_PresentStatus_Batt_ACPresent"),

new String("PWRSUM_PRESENTSTATUS_BATT_BATTERYPRESENT"),
new String("PowerSummary_PresentStatus_Batt_BatteryPresent"),

new String("PWRSUM_PRESENTSTATUS_BATT_POWERFAIL"),
new String("PowerSummary_PresentStatus_Batt_PowerFail"),

new String("PWRSUM_PRESENTSTATUS_BATT_ALARMINHIBITED"),
new String("PowerSummary_PresentStatus_Batt_AlarmInhibited"),

new String("PWRSUM_PRESENTSTATUS_BATT_THERMISTORUNDERRANGE"),
new String("PowerSummary_PresentStatus_Batt_ThermistorUnderRange"),

new String("PWRSUM_PRESENTSTATUS_BATT_THERMISTORHOT"),
new String("PowerSummary_PresentStatus_Batt_ThermistorHot"),

new String("PWRSUM_PRESENTSTATUS_BATT_THERMISTORCOLD"),
new String("PowerSummary_PresentStatus_Batt_ThermistorCold"),

new String("PWRSUM_PRESENTSTATUS_BATT_THERMISTOROVERRANGE"),
new String("PowerSummary_PresentStatus_Batt_ThermistorOverRange"),

new String("PWRSUM_PRESENTSTATUS_BATT_VOLTAGEOUTOFRANGE"),
new String("PowerSummary_PresentStatus_Batt_VoltageOutOfRange"),

new String("PWRSUM_PRESENTSTATUS_BATT_CURRENTOUTOFRANGE"),
new String("PowerSummary_PresentStatus_Batt_CurrentOutOfRange"),

new String("PWRSUM_PRESENTSTATUS_BATT_CURRENTNOTREGULATED"),
new String("PowerSummary_PresentStatus_Batt_CurrentNotRegulated"),

new String("PWRSUM_PRESENTSTATUS_BATT_VOLTAGENOTREGULATED"),
new String("PowerSummary_PresentStatus_Batt_VoltageNotRegulated"),

new String("PWRSUM_PRESENTSTATUS_BATT_RECHARGEABLE"),
new String("PowerSummary_PresentStatus_Batt_Rechargeable"),

new String("PWRSUM_PRESENTSTATUS_CONFIGURATIONFAILURE_MGE"),
new String("PowerSummary_PresentStatus_ConfigurationFailure_MGE"),

new String("PWRSUM_PRESENTSTATUS_DATAVALID_MGE"),
new String("PowerSummary_PresentStatus_DataValid_MGE"),

new String("PWRSUM_PRESENTSTATUS_EMERGENCYSTOP_MGE"),
new String("PowerSummary_PresentStatus_EmergencyStop_MGE"),

new String("PWRSUM_PRESENTSTATUS_FANFAILURE_MGE"),
new String("PowerSummary_PresentStatus_FanFailure_MGE"),

new String("PWRSUM_RECHARGEABLE"),
new String("PowerSummary_Rechargeable"),

new String("PWRSUM_REMAININGCAPACITY"),
new String("PowerSummary_RemainingCapacity"),

new String("PWRSUM_REMAININGCAPACITYLIMIT"),
new String("PowerSummary_RemainingCapacityLimit"),

new String("PWRSUM_REMAININGCAPACITYLIMITSETTING_MGE"),
new String("PowerSummary_RemainingCapacityLimitSetting_MGE"),

new String("PWRSUM_RESTARTLEVEL_MGE"),
new String("PowerSummary_RestartLevel_MGE"),

new String("PWRSUM_RUNTIMETOEMPTY"),
new String("PowerSummary_RunTimeToEmpty"),

new String("PWRSUM_SCHEDULE_MGE"),
new String("PowerSummary_Schedule_MGE"),

new String("PWRSUM_SHUTDOWNTIMER_MGE"),
new String("PowerSummary_ShutdownTimer_MGE"),

new String("PWRSUM_STARTUPTIMER_MGE"),
new String("PowerSummary_StartupTimer_MGE"),

new String("PWRSUM_TEMPERATURE"),
new String("PowerSummary_Temperature"),

new String("PWRSUM_TIME_MGE"),
new String("PowerSummary_Time_MGE"),

new String("PWRSUM_VOLTAGE"),
new String("PowerSummary_Voltage"),

new String("PRESENTSTATUS_GOOD"),
new String("PresentStatus_Good"),

new String("PRESENTSTATUS_INTERNALFAILURE"),
new String("PresentStatus_InternalFailure"),

new String("PRESENTSTATUS_NEEDREPLACEMENT"),
new String("PresentStatus_NeedReplacement"),

new String("PRESENTSTATUS_VOLTAGEOUTOFRANGE"),
new String("PresentStatus_VoltageOutOfRange"),

new String("PRESENTSTATUS_FREQUENCYOUTOFRANGE"),
new String("PresentStatus_FrequencyOutOfRange"),

new String("PRESENTSTATUS_OVERLOAD"),
new String("PresentStatus_Overload"),

new String("PRESENTSTATUS_OVERCHARGED"),
new String("PresentStatus_OverCharged"),

new String("PRESENTSTATUS_OVERTEMPERATURE"),
new String("PresentStatus_OverTemperature"),

new String("PRESENTSTATUS_SHUTDOWNREQUESTED"),
new String("PresentStatus_ShutdownRequested"),

new String("PRESENTSTATUS_SHUTDOWNIMMINENT"),
new String("PresentStatus_ShutdownImminent"),

new String("PRESENTSTATUS_SWITCHONOFF"),
new String("PresentStatus_SwitchOnOff"),

new String("PRESENTSTATUS_SWITCHABLE"),
new String("PresentStatus_Switchable"),

new String("PRESENTSTATUS_USED"),
new String("PresentStatus_Used"),

new String("PRESENTSTATUS_BOOST"),
new String("PresentStatus_Boost"),

new String("PRESENTSTATUS_BUCK"),
new String("PresentStatus_Buck"),

new String("PRESENTSTATUS_INITIALIZED"),
new String("PresentStatus_Initialized"),

new String("PRESENTSTATUS_TESTED"),
new String("PresentStatus_Tested"),

new String("PRESENTSTATUS_AWAITINGPOWER"),
new String("PresentStatus_AwaitingPower"),

new String("PRESENTSTATUS_COMMUNICATIONLOST"),
new String("PresentStatus_CommunicationLost"),

new String("STATSYS_OUTPUT_STAT1_ENERGY_MGE"),
new String("StatisticSystem_Output_Statistic1_Energy_MGE"),

new String("STATSYS_OUTPUT_STAT1_INTERVAL_MGE"),
new String("StatisticSystem_Output_Statistic1_Interval_MGE"),

new String("STATSYS_OUTPUT_STAT2_REMAININGACTIVEPOWER_MGE"),
new String("StatisticSystem_Output_Statistic2_RemainingActivePower_MGE"),

new String("STATSYS_OUTPUT_STAT2_TIME_MGE"),
new String("StatisticSystem_Output_Statistic2_Time_MGE"),

new String("STATSYS_OUTPUT_STAT3_ACTIVEPOWER_MGE"),
new String("StatisticSystem_Output_Statistic3_ActivePower_MGE"),

new String("STATSYS_OUTPUT_STAT3_TIME_MGE"),
new String("StatisticSystem_Output_Statistic3_Time_MGE"),

new String("STATSYS_OUTPUT_STAT4_ENERGY_MGE"),
new String("StatisticSystem_Output_Statistic4_Energy_MGE"),

new String("STATSYS_OUTPUT_STAT4_TIME_MGE"),
new String("StatisticSystem_Output_Statistic4_Time_MGE"),

new String("APC_BATTCAPBEFORESTARTUP"),
new String("APC_BattCapBeforeStartup"),

new String("APC_SHUTDOWNAFTERDELAY"),
new String("APC_ShutdownAfterDelay"),

new String("APC_FORCEDSHUTDOWN"),
new String("APC_ForcedShutdown"),

new String("APC_DELAYBEFORESHUTDOWN"),
new String("APC_DelayBeforeShutdown"),

new String("APC_DELAYBEFORESTARTUP"),
new String("APC_DelayBeforeStartup"),

new String("RESERVED_RESERVED_DSP_UPGRADE_MGE"),
new String("Reserved_Reserved_DSP_Upgrade_MGE"),
	};
	
	/**
	 * Entry point that takes no arguments and does no parsing; args is ignored.
	 */
	public static void main(String[] args) {
		 // Builds a fresh instance so that the keys table exists, then runs the line-merging
		 // generator; the other generators are reached only by calling them on an instance.
		 new TestXcpConvert().addCHidPathMes();
	}
	
	/**
	 * Merges two listings line for line: each non-blank line of the first file is inserted as a
	 * block comment right after the first "String" in the matching line of the second file, and
	 * the result goes to the output file. Reading stops as soon as either input runs out, so the
	 * output has at most as many lines as the shorter input. Blank lines in the first file still
	 * use up one line of the second file, which keeps the two files aligned by position.
	 */
	public void addCHidPathMes() {
		// Source of the text to embed; its line n is paired with line n of constHidFile, counting
		// blank lines.
		String pathXcpFile = "E:\\dos\\comm\\pathxcp0.txt";
		String constHidFile = "E:\\dos\\comm\\consthidpath0.txt";
		// Opening a FileOutputStream on this path truncates any existing file before anything is
		// written, so an earlier run's output is lost even if reading later fails.
		String outFile = "E:\\dos\\comm\\ConstHidPath.txt";
		FileInputStream fsXcpPath = null;
		FileInputStream fsConstHid = null;
		FileOutputStream fsOutFile = null;
		// Every open and read inside this block can throw IOException; a failure on any open
		// leaves the later stream variables null, and those nulls are still passed to
		// Tool.closeStream in the finally block.
		try {
			fsXcpPath = new FileInputStream(pathXcpFile);
			fsConstHid = new FileInputStream(constHidFile);
			// The output is opened after both inputs, so if either input cannot be opened the
			// output file is never created or truncated.
			fsOutFile = new FileOutputStream(outFile);
			// InputStreamReader without a charset decodes with the platform default charset, so
			// non-ASCII text in the inputs depends on the machine that runs this.
			BufferedReader br1 = new BufferedReader(new InputStreamReader(fsXcpPath));
			BufferedReader br2 = new BufferedReader(new InputStreamReader(fsConstHid));
			// The false argument turns off autoflush, so println only buffers; the explicit flush
			// after the loop is what pushes the text to the file. Tool.closeStream receives the
			// FileOutputStream, not this writer, so text still in the writer's buffer would not be
			// written by closing the stream. PrintWriter also never throws IOException from
			// println, so write errors do not reach the catch block.
			PrintWriter pw = new PrintWriter(fsOutFile, false);
			String line1;
			String line2;
			// The first file drives the loop; it ends when that file is exhausted.
			while((line1=br1.readLine()) != null) {
				// line2 is read before line1 is checked for being blank, so every iteration
				// consumes exactly one line from each file; this is what keeps line n of one file
				// paired with line n of the other. If the second file is shorter, the loop stops
				// here and the remaining lines of the first file are dropped.
				if((line2=br2.readLine()) == null)
					break;
				// Only line1 is trimmed, because it is embedded between comment markers; line2
				// keeps its indentation so the output stays laid out like the second file.
				line1 = line1.trim();
				// A blank first-file line writes an empty output line and discards the paired
				// line2 that was just read, so that declaration does not appear in the output at
				// all.
				if(line1.length() == 0) {
					pw.println("");
					continue;
				}
				// insert the XCP path as a comment right after the "String" keyword
				int pos = line2.indexOf("String")+ 6;
				pw.println(line2.substring(0, pos) + "/*" + line1 + "*/" + line2.substring(pos));
			}
			// Required before the finally block: the writer holds buffered text, and the stream
			// close in finally does not flush the PrintWriter wrapped around it.
			pw.flush();
			
			// Printed only when the loop finishes without an IOException; an early break at the
			// end of the second file still counts as success.
			System.out.println("OKOKOK");
			
		} catch (IOException e) {
			// An IOException from opening or reading is only printed; the method returns normally,
			// and whatever was flushed earlier stays in the output file (in practice nothing,
			// since the only flush comes after the loop).
			e.printStackTrace();
		} finally {
			// All three streams are closed here on every path out of the try, including a return
			// or an unchecked exception, and in the same order they were opened.
			Tool.closeStream(fsXcpPath);
			Tool.closeStream(fsConstHid);
			Tool.closeStream(fsOutFile);
		}
		
	}
	
	/**
	 * Rewrites a listing of int constant declarations into addItem calls: each line containing
	 * "public static final int" becomes addItem(NAME,"NAME");// using the declared name twice,
	 * once as an identifier and once as a string literal. Blank lines stay blank and lines without
	 * the prefix are copied through trimmed, so the output keeps the input's grouping and comments
	 * line for line.
	 */
	public void genCodeMes() {
		// Read-only input; every one of its lines produces exactly one line in outFile.
		String inFile = "E:\\dos\\comm\\xcp_i0.txt";
		String outFile = "E:\\dos\\comm\\xcp_i.txt";
		FileInputStream fsInFile = null;
		FileOutputStream fsOutFile = null;
		try {
			fsInFile = new FileInputStream(inFile);
			fsOutFile = new FileOutputStream(outFile);
			// Decoded with the platform default charset, as in the other generators.
			BufferedReader br = new BufferedReader(new InputStreamReader(fsInFile));
			// No autoflush, so the explicit flush after the loop is needed for anything to reach
			// the file.
			PrintWriter pw = new PrintWriter(fsOutFile, false);
			// The exact text, including single spaces, must appear in a line for it to be
			// rewritten; extra spaces or other modifiers between the words mean the line is copied
			// through unchanged.
			String prefix = "public static final int";
			// Length of the prefix, 23 characters, used to skip past it to the start of the
			// constant name.
			int len = prefix.length();
			String line;
			while((line=br.readLine()) != null) {
				// Trimming here means every copied line loses its indentation in the output.
				line = line.trim();
				// Empty lines are kept as empty output lines so the generated block lines up with
				// the source.
				if(line.length() == 0) {
					pw.println("");
					continue;
				}
				// indexOf finds the prefix anywhere in the line, so a prefix after leading text
				// such as a comment still counts as a declaration.
				int pos = line.indexOf(prefix);
				// Lines that are not int declarations, such as comments or closing braces, are
				// copied through unchanged.
				if(pos < 0) {
					pw.println(line);
					continue;
				}
				String xcpName = line.substring(pos + len, line.indexOf("=")).trim();
				// Looks for the end of an inline block comment placed before the name.
				pos = xcpName.indexOf("*/");
				if(pos >= 0)
					xcpName = xcpName.substring(pos + 2).trim();
				// For BAR the output line is addItem(BAR,"BAR");// so the generated call passes
				// the constant itself and its own name as a string; the trailing // leaves room to
				// append a note by hand.
				pw.println("addItem(" + xcpName + ",\"" + xcpName + "\");//");
			}
			// Flushes the writer before the finally block closes only the underlying stream.
			pw.flush();
			
			System.out.println("OKOKOK");
			
		} catch (IOException e) {
			// Only IOException is caught here; a declaration line without "=" makes substring
			// throw an unchecked exception that propagates out after finally has closed both
			// streams.
			e.printStackTrace();
		} finally {
			// Both streams go through the same helper whether or not they were ever opened.
			Tool.closeStream(fsInFile);
			Tool.closeStream(fsOutFile);
		}
	}
	
	/**
	 * Returns xcpLineMes with every key from the keys table replaced by its paired path name
	 * wherever it appears as a whole word. Keys are tried in table order, and each key is replaced
	 * at most once per call, at the first whole-word occurrence that wordPos reports; a second
	 * occurrence of the same key is left as it is. Each search runs on the string as rewritten by
	 * the earlier keys, so positions are always taken from the current text.
	 */
	public String replaceWithShutPath(String xcpLineMes) {
		// Steps by two so that i always lands on a key and i+1 on its replacement.
		for(int i = 0; i < keys.length; i = i + 2) {
			// Whole-word matching keeps a key from being replaced inside a longer name:
			// BATTERY_TEST appears inside BATTSYS_BATTERY_TEST, but there it is preceded by '_',
			// which is not a delimiter, so only a standalone BATTERY_TEST is replaced.
			int pos = wordPos(xcpLineMes, keys[i]);
			// Length of the key, not of its replacement, because it marks where the original text
			// resumes after the replaced span.
			int len = keys[i].length();
			// wordPos returns -1 for no match and never returns 0, so this test is just the
			// not-found check.
			if(pos > 0) {
				// Splices the replacement into the string. Example: in "{PWRSUM_VOLTAGE,
				// BATTERY_VOLTAGE}" the key BATTERY_VOLTAGE is at 17 with length 15, so the text
				// becomes "{PWRSUM_VOLTAGE, " plus "Battery_Voltage" plus the rest from index 32,
				// which is "}".
				xcpLineMes = xcpLineMes.substring(0, pos) + keys[i+1] + xcpLineMes.substring(pos + len);				
			}
		}
		// Returns the input unchanged when no key matched.
		return xcpLineMes;
	}
	
	// finds key as a whole word delimited by spaces, commas, braces or the end of the line
	private int wordPos(String xcpLine, String key) {
		// Needed to find the character just after a candidate match.
		int len = key.length();
		// The search starts at index 0, but the loop condition only accepts matches after index 0,
		// so a key at the very start of the string is not found and ends the search with -1. The
		// lists passed in by xcp_2shutPath start with '{', so their names never begin at index 0.
		int pos = 0;
		// Walks every occurrence of key from left to right until one is bounded on both sides by a
		// delimiter.
		while((pos = xcpLine.indexOf(key, pos)) > 0) {
			// The character before the match; it always exists because pos is at least 1 here.
			char ch1 = xcpLine.charAt(pos-1);
			// A match that ends the string has no following character, so the end of the string
			// counts as a space. This is what lets the last name in a list that was cut off before
			// its closing brace still match.
			char ch2 = pos+len < xcpLine.length() ? xcpLine.charAt(pos+len) : ' ';
			// Both neighbours must be one of the four delimiters that isSpace accepts; a neighbour
			// such as '_', a letter or a quote means the key is only part of a longer token.
			if(isSpace(ch1) && isSpace(ch2))
				return pos;
			// Moves one character forward so indexOf looks for the next occurrence; stepping by
			// one keeps overlapping candidates. Example: for BATTERY_VOLTAGE in
			// "{BATTSYS_BATTERY_VOLTAGE, BATTERY_VOLTAGE}" the first hit at 9 follows '_' and is
			// rejected, the search resumes at 10 and finds 26, which has ' ' before it and '}'
			// after it, so 26 is returned.
			pos++;
		}
		// -1 signals that there is no whole-word occurrence.
		return -1;
	}
	
	/**
	 * Decides whether a character may border a key; the name is kept though it accepts more than
	 * spaces.
	 */
	private boolean isSpace(char ch) {
		// Exactly these four characters count; tabs, quotes, parentheses and line breaks do not,
		// so a key written in quotes or next to a tab never matches.
		return (ch == ' ' || ch == ',' || ch == '{' || ch == '}');
	}
	
	/**
	 * Turns each listing line that contains "XCP" into two generated lines: a String constant
	 * whose value is its own name, written to one file, and a pathData.put call that maps that
	 * constant to a String array built from the line's last brace group with names swapped by
	 * replaceWithShutPath, written to the other. Blank lines and lines without "XCP" go unchanged
	 * to both outputs, so the two outputs stay line-aligned with the input and with each other.
	 * Both generated lines for one entry carry the same running number.
	 */
	public void xcp_2shutPath() {
		// Single input; each of its lines yields exactly one line in each of the two outputs.
		String pathXcpFile = "E:\\dos\\comm\\xcp_path0.txt";
		// Receives the constant declarations.
		String shutPathFile = "E:\\dos\\comm\\xcp_define.txt";
		// Receives the map-filling statements; opened after shutPathFile, so a failure to open it
		// leaves shutPathFile already truncated.
		String queryPathFile = "E:\\dos\\comm\\xcp_path.txt";
		FileInputStream fsPathXcpFile = null;
		FileOutputStream fsShutPathFile = null;
		FileOutputStream fsQueryPathFile = null;
		try {
			// Input is opened first, so a missing input creates neither output file.
			fsPathXcpFile = new FileInputStream(pathXcpFile);
			fsShutPathFile = new FileOutputStream(shutPathFile);
			fsQueryPathFile = new FileOutputStream(queryPathFile);
			BufferedReader br = new BufferedReader(new InputStreamReader(fsPathXcpFile));
			// Two independent writers without autoflush; both are flushed explicitly after the
			// loop.
			PrintWriter pw1 = new PrintWriter(fsShutPathFile, false);
			PrintWriter pw2 = new PrintWriter(fsQueryPathFile, false);
			
			String line;
			String path;
			String key;
			// Running count of converted lines, shared by both outputs so that entry n in one file
			// matches entry n in the other.
			int num = 0;
			while((line=br.readLine()) != null) {
				// Trimming removes indentation, so copied lines appear unindented in both outputs.
				line = line.trim();
				// Blank input lines produce a blank line in each output to keep the three files
				// aligned.
				if(line.length() == 0) {
					pw1.println("");
					pw2.println("");
					continue;
				}
				// The key is taken to start at the first "XCP" in the line, so any text before it,
				// such as an opening comment marker, is dropped.
				int pos = line.indexOf("XCP");
				// Lines without "XCP" are copied to both outputs unchanged and do not advance num.
				if(pos < 0) {
					pw1.println(line);
					pw2.println(line);
					continue;
				}
				int p1 = line.indexOf("*/");
				key = line.substring(pos, p1).trim();
				// Everything after the comment end; in the example this is "{1,{PWRSUM_VOLTAGE}}".
				path = line.substring(p1+2);
				// The last opening brace marks the innermost final group, so outer braces and
				// earlier fields are skipped; in the example it is at index 3.
				int p3 = path.lastIndexOf('{');
				// The last closing brace in the text, at index 19 in the example.
				int p4 = path.lastIndexOf('}');
				// Keeps text from the last '{' up to, but not including, the last '}'. In the
				// example that is indices 3 to 18, "{PWRSUM_VOLTAGE}", which keeps the inner
				// closing brace and drops only the outer one. With a single brace pair the closing
				// brace is dropped, which is why wordPos treats the end of the string as a
				// delimiter.
				path = path.substring(p3, p4);
				
				// Replaces each whole-word name from the keys table; continuing the example the
				// group becomes "{PowerSummary_Voltage}".
				path = replaceWithShutPath(path);
				
				// The pre-increment makes numbering start at 1 and happen before the second writer
				// uses num, so both lines for one entry share the same number. Example output:
				// public static final String XCP_A = "XCP_A";//1
				pw1.println("public static final String " + key + " = \"" + key + "\";//" + (++num));
				// Uses num without incrementing it, so its trailing number equals the one just
				// written to the first output. Example output: pathData.put(XCP_A, new
				// String[]{PowerSummary_Voltage});//1
				pw2.println("pathData.put(" + key + ", new String[]" + path + ");//" + num);
			}
			// Both writers must be flushed, because only their underlying streams are closed in
			// the finally block.
			pw1.flush();
			pw2.flush();
			
			System.out.println("OKOKOK");
			
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes the input and both outputs on every exit path, including an unchecked
			// exception from a malformed line.
			Tool.closeStream(fsPathXcpFile);
			Tool.closeStream(fsShutPathFile);
			Tool.closeStream(fsQueryPathFile);
		}
	}
	
	/**
	 * Pairs the nth non-blank line of one file with the nth non-blank line of a file of
	 * declarations and writes "first","name",//n for each pair, where name is the declared
	 * identifier before "=". Blank lines in either file are skipped independently through
	 * readRealLine, so unlike addCHidPathMes the pairing ignores blank lines. Processing stops at
	 * the end of either file, or early at the first declaration line that has no "=".
	 */
	public void xcp_2shutDefine_first() {
		// Same first input as addCHidPathMes; here its blank lines are skipped rather than echoed.
		String pathXcpFile = "E:\\dos\\comm\\pathxcp0.txt";
		String defineFile = "E:\\dos\\comm\\define.txt";
		String outFile = "E:\\dos\\comm\\xcp_shutdef.txt";
		FileInputStream fsPathXcp = null;
		FileInputStream fsDefine = null;
		FileOutputStream fsOut = null;
		try {
			// Opened before the declaration file and the output, so failing to open it creates no
			// output.
			fsPathXcp = new FileInputStream(pathXcpFile);
			fsDefine = new FileInputStream(defineFile);
			fsOut = new FileOutputStream(outFile);
			BufferedReader br1 = new BufferedReader(new InputStreamReader(fsPathXcp));
			BufferedReader br2 = new BufferedReader(new InputStreamReader(fsDefine));
			PrintWriter pw = new PrintWriter(fsOut, false);
			String line1;
			String line2;
			// Counts written pairs; the first pair is numbered 1.
			int num = 0;
			
			// Runs until one of the two readers reports end of file, or until the early return for
			// a line without "=".
			while(true) {
				// Reading the first file first means its final line is consumed even when the
				// second file has no partner for it; that line is then not written.
				if((line1 = readRealLine(br1)) == null)
					break;
				// A shorter declaration file ends processing here, dropping the remaining lines of
				// the first file.
				if((line2 = readRealLine(br2)) == null)
					break;
				// readRealLine never returns an empty string, so pos1 is at least 0 and charAt is
				// always in range.
				int pos1 = line1.length() - 1;
				// Drops a single trailing comma so the value can be wrapped in quotes; "a,b,"
				// becomes "a,b", and only one comma is removed.
				if(line1.charAt(pos1) == ',')
					line1 = line1.substring(0, pos1);
				// skip the fixed-width declaration prefix before the constant name
				int pos2 = 27;
				// Assumes each declaration line is at least 27 characters long, or substring
				// throws. Example: "public static final String ID_A = 5;" becomes "ID_A = 5;"
				// after dropping 27 characters and trimming.
				line2 = line2.substring(pos2).trim();
				// Searches the shortened line, so pos2 is now an index into the text after the 27
				// dropped characters.
				pos2 = line2.indexOf("=");
				// A declaration line without "=" stops the whole run: the line is printed to the
				// console for inspection, what has been written so far is flushed, and the method
				// returns without printing OKOKOK.
				if(pos2 < 0) {
					System.out.println(line2);
					pw.flush();
					// Returning here still runs the finally block, so all three streams are
					// closed.
					return;
				}
				// The identifier is the text before "=", trimmed; with "ID_A = 5;" it is "ID_A".
				String id = line2.substring(0, pos2).trim();
				// With line1 "a/b," and the first pair, the output is "a/b","ID_A",//1 with both
				// values in quotes and a trailing running number.
				pw.println("\"" + line1 + "\",\"" + id + "\",//" + (++num));
			}
			// Reached only when one of the inputs ended normally, not after the early return.
			pw.flush();
			System.out.println("OKOKOK");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Same closing order as the opening order; reached on normal end, early return or
			// exception.
			Tool.closeStream(fsPathXcp);
			Tool.closeStream(fsDefine);
			Tool.closeStream(fsOut);
		}
	}

	/**
	 * Returns the next line with surrounding whitespace removed, skipping any lines that are empty
	 * or hold only whitespace; returns null once the reader is exhausted. Because of this the
	 * caller can rely on a non-null result never being empty.
	 */
	private String readRealLine(BufferedReader br) throws IOException {
		// Loops so that any number of consecutive blank lines is skipped in one call.
		while(true) {
			// An IOException from the reader propagates to the caller's catch block.
			String line = br.readLine();
			// End of input is passed through as null so the caller's loop can stop.
			if(line == null)
				return null;
			// Trimming before the length check is what makes whitespace-only lines count as blank.
			line = line.trim();
			// The returned line is already trimmed, so the caller's trailing-comma check looks at
			// the last visible character.
			if(line.length() != 0)
				return line;
		}
	}
}
