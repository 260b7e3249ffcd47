/*
 * Builds, once at class load, a fixed table from XCP path keys to ordered lists of HID path names.
 * It resolves a key against a device's parsed report descriptor by taking the first listed path
 * that is present and parsed. The static block fills the table through put, which drops null
 * entries, so each per-phase loop can make one call whose fallbacks apply to phase A only. After
 * loading, the methods only read the map. The order inside each put call decides which HID field a
 * device reports through that key.
 */
package brasanex.shut.xcp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brasanex.shut.parser.ConstHidPath;
import brasanex.shut.parser.HIDData;
import brasanex.shut.parser.HIDPathData;

/**
 * XCP path key -> HID paths (names in HIDPathData) that may carry its value,
 * in order of preference.
 */
public class XcpPath2HidPath implements ConstXcpPath, ConstHidPath {
	/**
	 * XCP path key (String) -> HID path names (String[])
	 */
	private static Map pathData = new HashMap();

	/**
	 * The prefixes end in a dot, except STAT, which is followed straight by a bracketed index such
	 * as "[4].Energy_MGE". Being constant strings, they are set before the static block runs
	 * wherever they stand, while pathData must stay declared above the block or put would meet a
	 * null map.
	 */
	private static final String PC_IN1 = "PowerConverter.Input[1].", PC_IN2 = "PowerConverter.Input[2].",
		PC_OUT = "PowerConverter.Output.", PC_INV = "PowerConverter.Inverter.", PC_RECT = "PowerConverter.Rectifier.",
		PS = "PowerSummary.", PS_ST = "PowerSummary.PresentStatus.", BATT = "BatterySystem.Battery.",
		CHG = "BatterySystem.Charger.PresentStatus.", STAT = "StatisticSystem.Output.Statistic";

	static {
		// XCP names phases by letter and the HID paths number them from 1, so i = 1 joins "PHASEB"
		// with "Phase[2].".
		String[] phase = { "A", "B", "C" };
		for (int i = 0; i < 3; i++) {
			String p = "Phase[" + (i + 1) + "].";
			// Only phase A gets unphased fallbacks: for i = 1 or 2 the conditional arguments are
			// null and put drops them, so XCPHID_PHASEB_INPUTVOLTS maps to the single path
			// "PowerConverter.Input[1].Phase[2].Voltage_MGE", while XCPHID_PHASEA_INPUTVOLTS falls
			// back to four more names.
			boolean first = i == 0;
			put("XCPHID_PHASE" + phase[i] + "_INPUTVOLTS", PC_IN1 + p + "Voltage_MGE",
				first ? PC_IN1 + "Voltage_MGE" : null, first ? "PowerConverter.Input.Voltage" : null, first ? "Input.Voltage" : null,
				first ? "PowerSummary.Input.Voltage" : null);
			put("XCPHID_PHASE" + phase[i] + "_INPUTCURRENT", PC_IN1 + p + "Current_MGE", first ? PC_IN1 + "Current_MGE" : null);
			put("XCPHID_PHASE" + phase[i] + "_BYPASSVOLTS", PC_IN2 + p + "Voltage_MGE", first ? PC_IN2 + "Voltage_MGE" : null);
			put("XCPHID_PHASE" + phase[i] + "_BYPASSCURRENT", PC_IN2 + p + "Current_MGE", first ? PC_IN2 + "Current_MGE" : null);
			put("XCPHID_PHASE" + phase[i] + "_INVERTERVOLTS", PC_INV + p + "Voltage_MGE", first ? PC_INV + "Voltage_MGE" : null);
			put("XCPHID_PHASE" + phase[i] + "_OUTPUTVOLTS", PC_OUT + p + "Voltage_MGE",
				first ? PC_OUT + "Voltage" : null, first ? "Output.Voltage" : null);
			put("XCPHID_PHASE" + phase[i] + "_LOADCURRENT", PC_OUT + p + "Current_MGE", first ? PC_OUT + "Current" : null);
			put("XCPHID_PHASE" + phase[i] + "_OUTPUTWATTS", PC_OUT + p + "ActivePower_MGE",
				first ? PC_OUT + "ActivePower" : null, first ? "Output.ActivePower" : null);
			put("XCPHID_PHASE" + phase[i] + "_VA", PC_OUT + p + "ApparentPower_MGE",
				first ? PC_OUT + "ApparentPower" : null, first ? "Output.ApparentPower" : null);
			put("XCPHID_PHASE" + phase[i] + "_PERCENTLOAD", PC_OUT + p + "PercentLoad_MGE",
				first ? PS + "PercentLoad" : null, first ? "Output.PercentLoad" : null, first ? "OutletSystem.Outlet.PercentLoad" : null);
			put("XCPHID_PHASE" + phase[i] + "_CF_OUT", PC_OUT + p + "PeakFactor_MGE", first ? PC_OUT + "PeakFactor" : null);
		}
		// Read in pairs, an XCP letter pair then the HID digits of the same leg, so AB becomes
		// "Phase[12].Voltage_MGE" under input 1, input 2 and the output. The loop steps by 2, so
		// the array must keep an even length with each letter pair right before its digits.
		String[] between = { "AB", "12", "BC", "23", "CA", "31" };
		for (int i = 0; i < between.length; i += 2) {
			String p = "Phase[" + between[i + 1] + "].Voltage_MGE";
			put("XCPHID_" + between[i] + "_INPUTVOLTS", PC_IN1 + p);
			put("XCPHID_" + between[i] + "_BYPASSVOLTS", PC_IN2 + p);
			put("XCPHID_" + between[i] + "_OUTPUTVOLTS", PC_OUT + p);
		}
		// XCP outlets 1 to 4 sit one index higher on the HID side: i = 1 gives keys starting
		// "XCPMGE_OUTLET1_" and paths under "OutletSystem.Outlet[2].". This loop never reaches
		// Outlet[1], which appears only as the first path of XCPMGE_SWITCHABLE.
		for (int i = 1; i <= 4; i++) {
			String key = "XCPMGE_OUTLET" + i + "_", outlet = "OutletSystem.Outlet[" + (i + 1) + "].";
			put(key + "DLYBFSHUTDOWN", outlet + "DelayBeforeShutdown_MGE");
			put(key + "DLYBFSTARTUP", outlet + "DelayBeforeStartup_MGE");
			put(key + "SHUTDOWNTIMER", outlet + "ShutdownTimer_MGE");
			put(key + "STARTUPTIMER", outlet + "StartupTimer_MGE");
			put(key + "SWITCHABLE", outlet + "PresentStatus.Switchable_MGE");
			put(key + "SWITCHONOFF", outlet + "PresentStatus.SwitchOnOff_MGE");
			put(key + "REMAININGCAPLIM", outlet + "RemainingCapacityLimit_MGE");
		}
		// Pairs again, XCP name then HID name: indexes 0 and 1 give
		// XCPHID_OUTPUT_LOWVOLTAGEBYPASSTRANSFER ->
		// "PowerConverter.Output.LowVoltageBypassTransfer_MGE". The HID name is used verbatim, so
		// the voltage entries keep _MGE and the frequency ones keep _CTL.
		String[] transfer = { "LOWVOLTAGEBYPASS", "LowVoltageBypassTransfer_MGE", "HIGHVOLTAGEBYPASS",
			"HighVoltageBypassTransfer_MGE", "LOWVOLTAGEECO", "LowVoltageEcoTransfer_MGE", "HIGHVOLTAGEECO",
			"HighVoltageEcoTransfer_MGE", "LOWFREQUENCYBYPASS", "LowFrequencyBypassTransfer_CTL", "HIGHFREQUENCYBYPASS",
			"HighFrequencyBypassTransfer_CTL", "LOWFREQUENCYECO", "LowFrequencyEcoTransfer_CTL", "HIGHFREQUENCYECO",
			"HighFrequencyEcoTransfer_CTL" };
		for (int i = 0; i < transfer.length; i += 2) {
			put("XCPHID_OUTPUT_" + transfer[i] + "TRANSFER", PC_OUT + transfer[i + 1]);
		}

		// status of the battery and its charger
		put("XCPHID_AC_PRESENT", PS_ST + "Batt.ACPresent", "Battery.PresentStatus.ACPresent");
		// Each battery status key tries the PowerSummary copy first and then the Battery
		// collection, so a device exposing both reports the PowerSummary value.
		put("XCPHID_UTILITY_NOTPRESENT", PS_ST + "Batt.PowerFail", "Battery.PresentStatus.PowerFail");
		put("XCPHID_CHARGING", PS_ST + "Batt.Charging", "Battery.PresentStatus.Charging");
		put("XCPHID_UPS_ON_BATTERY1", PS_ST + "Batt.Discharging", "Battery.PresentStatus.Discharging");
		put("XCPHID_AID_BATTERY_LOW1", PS_ST + "Batt.BelowRemainingCapLimit", "Battery.PresentStatus.BelowRemainingCapLimit");
		put("XCPHID_BATT_TOT_DISCHARGED", PS_ST + "Batt.FullyDischarged", "Battery.PresentStatus.FullyDischarged");
		put("XCPHID_BATTERY_TEST_FAILED", PS_ST + "Batt.NeedReplacement", "Battery.PresentStatus.NeedReplacement",
			"PresentStatus.NeedReplacement");
		put("XCPHID_BATTERIES_DISCONNECTED", PS_ST + "Batt.BatteryPresent", "Battery.PresentStatus.BatteryPresent",
			BATT + "PresentStatus.Present");
		put("XCPHID_BATTERY_DCOVERVOLTAGE", BATT + "PresentStatus.VoltageTooHigh_MGE");
		put("XCPHID_BATTERY_CURRENTLIMIT", BATT + "PresentStatus.CurrentLimitation_MGE");
		put("XCPHID_BATTERY_OVERTEMPERATURE", BATT + "PresentStatus.OverTemperature");
		put("XCPHID_BATTERY_NEEDS_SERVICE", CHG + "Used");
		put("XCPHID_CHARGER_FAILURE", CHG + "InternalFailure");
		put("XCPHID_CHARGER_FLOATING_MGE", CHG + "Floating_MGE");
		put("XCPHID_CHARGER_OVERTEMPERATURE", CHG + "OverTemperature", CHG + "ThermalOverload_MGE");
		put("XCPHID_CHARGER_OVRVOLTORCURR", CHG + "VoltageTooHigh_MGE", CHG + "CurrentLimitation_MGE");
		put("XCPHID_DC_UNDER_VOLTAGE_WHILE_CHARGER_IS_FULL_ON", CHG + "VoltageTooLow_MGE");
		put("XCPHID_ABMSTATUS_MGE", "BatterySystem.Charger.ABMStatus_MGE");

		// status of the whole UPS
		put("XCPHID_UPS_OFF", PS_ST + "Good", "PresentStatus.Good");
		put("XCPHID_SYSTEM_ALARM_ACTIVE", PS_ST + "InternalFailure", "PresentStatus.InternalFailure");
		put("XCPHID_HEATSINK_OVERTEMP", PS_ST + "OverTemperature", "PresentStatus.OverTemperature");
		put("XCPHID_SHUTDOWN_IMMINENT", PS_ST + "ShutdownImminent", "PresentStatus.ShutdownImminent",
			"PowerConverter.Input.PresentStatus.ShutdownImminent");
		put("XCPHID_INTERNAL_COMM_FAILURE", PS_ST + "CommunicationLost", "PresentStatus.CommunicationLost",
			"PowerModule.PresentStatus.CommunicationLost_MGE");
		put("XCPHID_WAIT_FOR_UTIL_INPUT", PS_ST + "AwaitingPower", "PresentStatus.AwaitingPower",
			"PowerConverter.Input.PresentStatus.AwaitingPower");
		// One HID field may back several keys: PowerSummary.PresentStatus.Overload is the first
		// choice here but only the fourth for XCPHID_OUTPUT_OVERLOAD, so on a device with a
		// converter output overload flag the two keys read different fields.
		put("XCPHID_L1_OVERLOAD_EXTREME_LEVEL", PS_ST + "Overload", "PresentStatus.Overload");
		put("XCPHID_CHECK_FAN", PS_ST + "FanFailure_MGE");
		put("XCPHID_REMOTE_EMERGENCYPOWEROFF", PS_ST + "EmergencyStop_MGE");
		put("XCPSHUT_NONVOLATILE_MEMORY_FAILURE", PS_ST + "ConfigurationFailure_MGE");
		put("XCPHID_LOSS_OF_REDUNDANCY", "PowerModule.PresentStatus.RedundancyLost_MGE");

		// utility (input 1), bypass (input 2), manual bypass (input 4), high efficiency (input 5)
		put("XCPHID_UTILITY_FAIL", PC_IN1 + "PresentStatus.VoltageOutOfRange_MGE",
			"PowerConverter.Input.PresentStatus.VoltageOutOfRange", PS_ST + "VoltageOutOfRange", "PresentStatus.VoltageOutOfRange");
		put("XCPHID_INPUT_UNDEROROVERFREQ", PC_IN1 + "PresentStatus.FrequencyOutOfRange_MGE",
			"PowerConverter.Input.PresentStatus.FrequencyOutOfRange", PS_ST + "FrequencyOutOfRange",
			"PresentStatus.FrequencyOutOfRange");
		put("XCPHID_INPUT_ACOVERVOLTAGE", PC_IN1 + "PresentStatus.VoltageTooHigh_MGE");
		put("XCPHID_INPUT_ACUNDERVOLTAGE", PC_IN1 + "PresentStatus.VoltageTooLow_MGE");
		put("XCPHID_SITE_WIRING_FAULT", PC_IN1 + "PresentStatus.WiringFault_MGE");
		// The result comes from the first of input 1, rectifier, inverter or battery whose flag
		// the descriptor parsed, so only one of these four fuse flags ever feeds
		// XCPHID_CHECK_FUSE.
		put("XCPHID_CHECK_FUSE", PC_IN1 + "PresentStatus.FuseFault_MGE", PC_RECT + "PresentStatus.FuseFault_MGE",
			PC_INV + "PresentStatus.FuseFault_MGE", BATT + "PresentStatus.FuseFault_MGE");
		put("XCPHID_BOOST_MODE", PC_IN1 + "PresentStatus.Boost_MGE", "PowerConverter.Input.PresentStatus.Boost",
			PS_ST + "Boost", "PresentStatus.Boost");
		put("XCPHID_BUCK_MODE", PC_IN1 + "PresentStatus.Buck_MGE", "PowerConverter.Input.PresentStatus.Buck",
			PS_ST + "Buck", "PresentStatus.Buck");
		put("XCPHID_INPUTFREQUENCY", PC_IN1 + "Frequency_MGE", "PowerConverter.Input.Frequency");
		put("XCPMGE_AUTOMATICRESTART", PC_IN1 + "AutomaticRestart_MGE");
		put("XCPMGE_INPUTMODE", PC_IN1 + "Mode_MGE");
		put("XCPHID_BYPASSFREQUENCY", PC_IN2 + "Frequency_MGE");
		put("XCPHID_BYPASS_MODE", PC_IN2 + "PresentStatus.Used_MGE");
		put("XCPHID_BYPASS_OVERLOAD", PC_IN2 + "PresentStatus.Overload_MGE");
		put("XCPHID_BYPASS_SOURCE_OUTOF_TOLERANCE", PC_IN2 + "PresentStatus.Good_MGE");
		put("XCPHID_BYPASS_UNDEROROVERFREQUENCY", PC_IN2 + "PresentStatus.FrequencyOutOfRange_MGE");
		put("XCPHID_BYPASS_VOLTAGEOUTOFRANGE", PC_IN2 + "PresentStatus.VoltageOutOfRange_MGE");
		put("XCPHID_BYPASS_PHASEOUTOFRANGE", PC_IN2 + "PresentStatus.PhaseOutOfRange_MGE");
		put("XCPHID_BYPASS_THERMALOVERLOAD", PC_IN2 + "PresentStatus.ThermalOverload_MGE");
		put("XCPHID_STATICSWITCH_OVERTEMPERATURE", PC_IN2 + "PresentStatus.OverTemperature_MGE");
		put("XCPHID_CHECK_STATICSWITCH", PC_IN2 + "PresentStatus.InternalFailure_MGE");
		put("XCPHID_TO_BYPASS_COMMAND", PC_IN2 + "SwitchOnControl_MGE");
		put("XCPHID_FROM_BYPASS_COMMAND", PC_IN2 + "SwitchOffControl_MGE");
		put("XCPHID_INPUT2_SWITCHABLE", PC_IN2 + "Switchable_MGE");
		put("XCPHID_INPUT2_CONTROLSTANDBY", PC_IN2 + "ControlStandby_CTL");
		put("XCPHID_INPUT2_FLOWID", PC_IN2 + "FlowID_MGE");
		put("XCPHID_ENERGYSAVING", "PowerConverter.Input[3].EnergySaving_MGE");
		put("XCPMGE_STARTONBATTERY", "PowerConverter.Input[3].StartOnBattery_MGE");
		put("XCPHID_BYPASS_MANUAL_TURN_ON", "PowerConverter.Input[4].PresentStatus.Used_MGE");
		put("XCPHID_HIEFFICIENCY_MODE", "PowerConverter.Input[5].PresentStatus.Used_MGE");
		put("XCPHID_INPUT5_SWITCHABLE", "PowerConverter.Input[5].Switchable_MGE");

		// rectifier, chopper and inverter
		put("XCPHID_CHECK_RECTIFIER", PC_RECT + "PresentStatus.InternalFailure_MGE");
		put("XCPHID_RECT_INPUTOVERCURRENT", PC_RECT + "PresentStatus.Overload_MGE");
		// Only the first path is read when both are parsed, so the second bus flag reaches this
		// key only on devices lacking the first; the same holds for the undervoltage pair below.
		put("XCPHID_DC_LINKOVERVOLTAGE", PC_RECT + "PresentStatus.HighPosCBusVoltage_MGE",
			PC_RECT + "PresentStatus.HighNegDCBusVoltage_MGE");
		put("XCPHID_DC_LINKUNDERVOLTAGE", PC_RECT + "PresentStatus.LowPosDCBusVoltage_MGE",
			PC_RECT + "PresentStatus.LowNegDCBusVoltage_MGE");
		put("XCPHID_POSITIVEDCLINKRAILVOLTAGE", PC_RECT + "Phase[1].Voltage");
		put("XCPHID_NEGATIVEDCLINKRAILVOLTAGE", PC_RECT + "Phase[2].Voltage");
		put("XCPHID_DCDC_CONVERTER_TRIPPED", "PowerConverter.Chopper.PresentStatus.InternalFailure_MGE");
		put("XCPHID_INVERTERFREQUENCY", PC_INV + "Frequency_MGE");
		put("XCPHID_INVERTER_FAULT", PC_INV + "PresentStatus.InternalFailure_MGE");
		put("XCPHID_INVERTER_TRIPPED", PC_INV + "PresentStatus.CircuitBreaker_MGE");
		put("XCPHID_INVERTER_ACOVERVOLTAGE", PC_INV + "PresentStatus.VoltageTooHigh_MGE");
		put("XCPHID_INVERTER_ACUNDERVOLTAGE", PC_INV + "PresentStatus.VoltageTooLow_MGE");
		put("XCPHID_INV_OVERTEMPERATURE", PC_INV + "PresentStatus.OverTemperature_MGE");
		put("XCPHID_INVERTER_OVER_TEMPERATURE_TRIP", PC_INV + "PresentStatus.ThermalOverload_MGE");
		put("XCPHID_INV_L1_CURRENT_LIMIT", PC_INV + "PresentStatus.CurrentLimitation_MGE");

		// output
		put("XCPHID_OUTPUTFREQUENCY", PC_OUT + "Frequency", "Output.Frequency");
		put("XCPHID_OUTPUTWATTS", PC_OUT + "ActivePower", "Output.ActivePower", "OutletSystem.Outlet.ActivePower");
		put("XCPHID_OUTPUTVA", PC_OUT + "ApparentPower", "Output.ApparentPower");
		put("XCPHID_OUTPUTPOWERFACTOR", PC_OUT + "PowerFactor_MGE");
		put("XCPHID_OUTPUT_OVERLOAD", PC_OUT + "PresentStatus.Overload", "Output.PresentStatus.Overload",
			PC_INV + "PresentStatus.Overload_MGE", PS_ST + "Overload", "PresentStatus.Overload");
		put("XCPHID_L1_OVERLOAD", PC_OUT + "Overload[1].PresentStatus.OverThreshold_MGE");
		put("XCPHID_L1_OVERLOAD_HIGH_LEVEL", PC_OUT + "Overload[2].PresentStatus.OverThreshold_MGE");
		put("XCPHID_INV_OUTPUTOVERCURRENT", PC_OUT + "OverCurrent[1].PresentStatus.OverThreshold_MGE");
		put("XCPHID_OUTPUT_SHORTCIRCUIT", PC_OUT + "PresentStatus.ShortCircuit_MGE", PC_INV + "PresentStatus.ShortCircuit_MGE");
		put("XCPHID_MAXIMUMINPUTVOLTAGE", PC_OUT + "HighVoltageTransfer", "Output.HighVoltageTransfer");
		put("XCPHID_MINIMUMINPUTVOLTAGE", PC_OUT + "LowVoltageTransfer", "Output.LowVoltageTransfer");
		put("XCPHID_BUCKVOLTAGE", PC_OUT + "HighVoltageBuckTransfer_MGE");
		put("XCPHID_BOOSTVOLTAGE", PC_OUT + "LowVoltageBoostTransfer_MGE");
		put("XCPMGE_FORCEDREBOOT", PC_OUT + "ForcedReboot_MGE");
		put("XCPHID_HEADROOM_WATTS", PC_OUT + "RemainingActivePower_MGE");
		put("XCPHID_CONVERTERTYPE_MGE", "PowerConverter.ConverterType_MGE");
		put("XCPHID_TYPE_MGE", "PowerConverter.Type_MGE");
		put("XCPHID_FREQCONVERTERMODE", "PowerConverter.FrequencyConverterMode_MGE");
		put("XCPHID_FREQUENCYCONVERTERMODESETTING", "PowerConverter.FrequencyConverterModeSetting_MGE");

		// statistics: 1 energy of the interval, 2 lowest headroom, 3 peak power, 4 energy since a time
		put("XCPHID_OUTPUT_KWHOUR", STAT + "[4].Energy_MGE");
		// Each statistic pairs a value with the Time_MGE of the same index, so a _TIME_ key must
		// keep its value's bracket number; the interval energy at index 1 has no time key.
		put("XCPHID_TIME_OUTPUT_KWHOUR", STAT + "[4].Time_MGE");
		put("XCPHID_OUTPUT_INTERVAL_KWH", STAT + "[1].Energy_MGE");
		put("XCPHID_MINIMUM_HEADROOM_WATTS", STAT + "[2].RemainingActivePower_MGE");
		put("XCPHID_TIME_MINIMUM_HEADROOM_WATTS", STAT + "[2].Time_MGE");
		put("XCPHID_OUTPUT_PEAK_WATTS", STAT + "[3].ActivePower_MGE");
		put("XCPHID_TIME_OUTPUT_PEAK_WATTS", STAT + "[3].Time_MGE");

		// battery, delays, timers, outlets and settings
		put("XCPHID_PERCENTBATTERYLEFT", PS + "RemainingCapacity", BATT + "RemainingCapacity", "Battery.RemainingCapacity");
		// Battery readings try PowerSummary, then BatterySystem.Battery, then a top-level Battery;
		// current and ambient temperature are looked up under PowerSummary only.
		put("XCPHID_BATTTIMEREMAINING", PS + "RunTimeToEmpty", BATT + "RunTimeToEmpty", "Battery.RunTimeToEmpty");
		put("XCPHID_BATTERYVOLTAGE", PS + "Voltage", BATT + "Voltage", "Battery.Voltage");
		put("XCPHID_BATTERYCURRENT", PS + "Current");
		put("XCPHID_BATTERYTEMPERATURE", "BatterySystem.Temperature", "Battery.Temperature");
		put("XCPHID_AMBIENTTEMPERATURE", PS + "Temperature");
		put("XCPHID_BATTERY_TEST", "BatterySystem.Test", "Battery.Test", BATT + "Test");
		put("XCPHID_BATTERYTESTPERIOD_MGE", BATT + "TestPeriod");
		put("XCPMGE_TESTSWITCHABLE", BATT + "TestSwitchable");
		put("XCPHID_BATTERY_AUDIBLEALARMCONTROL", BATT + "AudibleAlarmControl");
		// Shares BatterySystem.Battery.AudibleAlarmControl with XCPHID_BATTERY_AUDIBLEALARMCONTROL
		// but tries PowerSummary first, so the two keys can differ on a device carrying both
		// fields.
		put("XCPHID_HORN_MODE", PS + "AudibleAlarmControl", BATT + "AudibleAlarmControl");
		put("XCPHID_NOM_BATT_VOLTAGE1", PS + "ConfigVoltage", BATT + "ConfigVoltage", "Battery.ConfigVoltage");
		put("XCPHID_REMAININGCAPACITYLIMIT_MGE", PS + "RemainingCapacityLimit", PS + "RemainingCapacityLimitSetting_MGE");
		put("XCPHID_DELAYBEFORESHUTDOWN", PS + "DelayBeforeShutdown", "Output.DelayBeforeShutdown",
			"OutletSystem.Outlet.DelayBeforeShutdown", "APC.DelayBeforeShutdown");
		put("XCPHID_DELAYBEFORESTARTUP", PS + "DelayBeforeStartup", "Output.DelayBeforeStartup",
			"OutletSystem.Outlet.DelayBeforeStartup", "APC.DelayBeforeStartup");
		put("XCPMGE_SHUTDOWNTIMER", PS + "ShutdownTimer_MGE", "OutletSystem.Outlet.ShutdownTimer");
		put("XCPMGE_STARTUPTIMER", PS + "StartupTimer_MGE", "OutletSystem.Outlet.StartupTimer");
		put("XCPMGE_SWITCHABLE", "OutletSystem.Outlet[1].PresentStatus.Switchable_MGE",
			"OutletSystem.Outlet.PresentStatus.Switchable", PS_ST + "Switchable", "PresentStatus.Switchable");
		put("XCPMGE_SCHEDULE", PS + "Schedule_MGE", PC_OUT + "Schedule_MGE");
		put("XCPMGE_WORKINGMODE", PS + "Mode_MGE");
		put("XCPMGE_PROTOCOL", PS + "ProtocolVersion_MGE");
		put("XCPHID_TIME", PS + "Time_MGE");

		// nominal values
		put("XCPHID_NOM_INPUT_VOLTAGE1", PS + "Input.ConfigVoltage", "Flow[1].ConfigVoltage_MGE", "Flow.ConfigVoltage");
		// Lists the same two paths as XCPHID_NOM_INPUT_VOLTAGE1 in the opposite order, so a device
		// with both answers that key from PowerSummary.Input.ConfigVoltage and this one from
		// Flow[1].ConfigVoltage_MGE. Input nominals come from Flow[1] and output ones from
		// Flow[4], both falling back to the unindexed Flow path, so without indexed flows
		// XCPHID_NOM_FREQUENCY and XCPHID_NOM_OUTPUT_FREQUENCY read the same field.
		put("XCPHID_NOM_INPUT_VOLTAGE2", "Flow[1].ConfigVoltage_MGE", PS + "Input.ConfigVoltage");
		put("XCPHID_NOM_FREQUENCY", "Flow[1].ConfigFrequency_MGE", "Flow.ConfigFrequency");
		put("XCPHID_NOM_OUTPUT_VOLTAGE2", "Flow[4].ConfigVoltage_MGE", "Flow.ConfigVoltage");
		put("XCPHID_NOM_OUTPUT_FREQUENCY", "Flow[4].ConfigFrequency_MGE", "Flow.ConfigFrequency");
		put("XCPHID_NOM_VA", "Flow[4].ConfigApparentPower_MGE", "Flow.ConfigApparentPower");
		put("XCPHID_NOM_WATTS", "Flow[4].ConfigActivePower_MGE", "Flow.ConfigActivePower");
		put("XCPMGE_CONFIGPERCENTLOAD", "Flow[4].ConfigPercentLoad_MGE", "Flow.ConfigPercentLoad");

		// strings
		put("XCPHID_IMANUFACTURER", PS + "iManufacturer");
		// XCPHID_IMODEL_MGE falls back to iProduct, so on a device without iModel_MGE it returns
		// the same string as XCPHID_IPRODUCT.
		put("XCPHID_IPRODUCT", PS + "iProduct");
		put("XCPHID_IMODEL_MGE", PS + "iModel_MGE", PS + "iProduct");
		put("XCPHID_ISERIALNUMBER", PS + "iSerialNumber");
		put("XCPHID_IVERSION_MGE", PS + "iVersion_MGE");
		put("XCPHID_IPARTNUMBER_MGE", PS + "iPartNumber_MGE");
	}

	/** Keeps the key's HID paths, skipping the null ones. */
	private static void put(String xcpKey, String... hidPaths) {
		// A key whose paths were all null would get an empty array, which getParsedHidData answers
		// with null as it does an unknown key. A second put for the same key replaces the earlier
		// list rather than adding to it, as HashMap.put does.
		List paths = new ArrayList();
		for (int i = 0; i < hidPaths.length; i++) {
			if (hidPaths[i] != null) paths.add(hidPaths[i]);
		}
		pathData.put(xcpKey, paths.toArray(new String[paths.size()]));
	}

	private XcpPath2HidPath() {
	}

	/**
	 * @return the HID path names of the key, or null when the key is unknown
	 */
	public static String[] getHidPaths(String xcpKey) {
		// Returns the array held in the map, not a copy, so writing into it changes what later
		// lookups of that key try.
		return (String[]) pathData.get(xcpKey);
	}

	/**
	 * @return the first HID data among the key's HID paths that was found in
	 *         the report descriptor, or null
	 */
	public static HIDData getParsedHidData(HIDPathData hidPathData, String xcpKey) {
		// An unknown key, an empty list and a list with no parsed path all end in null, so callers
		// can't tell these cases apart.
		String[] hidPaths = getHidPaths(xcpKey);
		if (hidPaths == null) {
			return null;
		}
		for (int i = 0; i < hidPaths.length; i++) {
			HIDData hidData = hidPathData.getHIDData(hidPaths[i]);
			// A non-null HIDData whose getParsed is false is passed over like a missing one: for
			// XCPHID_PERCENTBATTERYLEFT, an unparsed PowerSummary.RemainingCapacity lets
			// BatterySystem.Battery.RemainingCapacity answer instead.
			if (hidData != null && hidData.getParsed()) {
				return hidData;
			}
		}
		return null;
	}
}
