/*
 * Builds a fixed table from hand-chosen string keys to HIDData objects. Each HIDData wraps an
 * HIDPath made of an access-type code and an ordered array of HIDNode steps, and every array
 * begins with D_Ups. The constructor fills the table through the private put helper, so each new
 * instance already holds the full set of entries. parseHIDData installs an HIDParserListener built
 * around this instance, then calls the parser's HIDParseNode repeatedly until it returns false.
 * Callers then look entries up by exact key, enumerate keys or values, or call reset on every
 * HIDData at once.
 */
package brasanex.shut.parser;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The node constants used in the constructor (D_Ups, D_PresentStatus, M_Phase, D_1 and the rest)
 * are not declared in this class. They are inherited from the three implemented interfaces, which
 * is why the class implements them. The map behind getHIDData is the only instance state.
 */
public class HIDPathData implements ConstNode, ConstParser, ConstHidPath{
	//访问类类型
	private static final int D_SRO=2;			// 静态/只读类.
	/**
	 * Code 3 goes to entries such as the delay, test and schedule keys, for example
	 * "Output.DelayBeforeShutdown", "BatterySystem.Test" and "PowerSummary.Schedule_MGE".
	 */
	private static final int D_DRW=3;			// 动态/读写类.
	/**
	 * Code 4 is used by most entries in the table, including most of the PresentStatus flag keys
	 * and the live measurements such as voltages, currents and percent load.
	 */
	private static final int D_DRO=4;			// 动态/只读类.
	/**
	 * Code 5 goes to settings-like keys such as the transfer thresholds under
	 * "PowerConverter.Output", "PowerSummary.RemainingCapacityLimit" and the switch-on and
	 * switch-off controls.
	 */
	private static final int D_MRW=5;			// 静态/读写类.

	/**
	 * 路径名称--数据
	 */
	private Map pathData=new HashMap();

	/**
	 * 查询数据
	 * @param name
	 * @return HIDData
	 */
	public HIDData getHIDData(String name){
		// HashMap.get returns null for a key that was never registered, so callers must check for
		// null. Matching is exact and case-sensitive: "battery.voltage" finds nothing, while
		// "Battery.Voltage" finds its entry. The cast cannot fail, because put only ever stores
		// HIDData values.
		return (HIDData)pathData.get(name);
	}
	/**
	 * 获取所有的key
	 * @return
	 */
	public Set getKeys(){
		// The returned set is the map's live key view, not a copy. Removing a key through it
		// removes that entry from the table, while adding through it is unsupported by HashMap.
		// HashMap gives no ordering, so iteration does not follow the order of the put calls in
		// the constructor.
		return pathData.keySet();
	}
	
	/**
	 * Returns every registered HIDData in one collection. The listener or a caller can use it to
	 * walk all entries without knowing their keys.
	 */
	public Collection getHIDDatas(){
		// This is the live values view of the same HashMap, so it holds one element per key. Two
		// keys whose node arrays are equal still give two separate HIDData objects here. Removing
		// through the view deletes the matching key too.
		return pathData.values();		
	}
	
	/**
	 * 解析数据
	 * @param parser
	 */
	public void parseHIDData(HIDParser parser){
		//设置解析监听器
		parser.setListener(new HIDParserListener(this));
		//解析数据
		while(parser.HIDParseNode(false));
	}
	/**
	 * 新增一项设置
	 * @param name
	 * @param accessType
	 * @param nodes
	 */
	private void put(String name,int accessType,HIDNode[] nodes){
		//构造路径
		HIDPath path=new HIDPath(accessType,nodes);
		//构造数据并加入列表
		HIDData data=new HIDData(path);
		// Map.put replaces any earlier entry under the same name without warning, so a repeated
		// key string in the constructor would keep only the later path. The key is not derived
		// from the nodes. Each call builds its own HIDPath and HIDData, so no two keys ever share
		// a data object, even when their node arrays match.
		pathData.put(name,data);		
	}
	/**
	 * 重置所有的hiddata项目
	 */
	public void reset(){
		// Walks the live values view and calls reset on each HIDData. Entries are neither removed
		// nor replaced, so the set of keys is the same after the call. The visiting order is
		// whatever HashMap yields, so HIDData.reset should not depend on which entry is reset
		// first.
		for (Iterator iter=pathData.values().iterator();iter.hasNext();){
			// The cast is safe for the same reason as in getHIDData: put is the only place entries
			// are added, and it always stores HIDData.
			HIDData item=(HIDData)iter.next();
			//对所有元素重置
			item.reset();
		}
	}	
	
	/**
	 * Registers the whole table in one pass of put calls. Each array lists the steps from the
	 * outermost node, always D_Ups, down to the leaf. Shared constants such as D_PresentStatus are
	 * reused as the same objects across many arrays. Each "new HIDNode(a,b)" is a fresh object
	 * owned by that one path. The leaf's two arguments alone do not identify an entry: the same
	 * pair, for example (132,48), occurs under many parent chains.
	 */
	public HIDPathData(){
//////////////////////// Full List ////////////////////////////////////////////////
put("Battery.PresentStatus.TerminateCharge",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,64)});
put("Battery.PresentStatus.TerminateDischarge",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,65)});
put("Battery.PresentStatus.BelowRemainingCapLimit",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,66)});
put("Battery.PresentStatus.RemainingTimeLmtExpired",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,67)});
put("Battery.PresentStatus.Charging",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,68)});
put("Battery.PresentStatus.Discharging",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,69)});
put("Battery.PresentStatus.FullyCharged",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,70)});
put("Battery.PresentStatus.FullyDischarged",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,71)});
put("Battery.PresentStatus.ConditioningFlag",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,72)});
// This node sequence, [D_Ups, D_PresentStatus, HIDNode(133,75)], is the same as the one registered
// later under "PresentStatus.NeedReplacement". The two keys still get separate HIDPath and HIDData
// objects, because put builds new ones each time.
put("Battery.PresentStatus.NeedReplacement",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,75)});
// From here to "VoltageNotRegulated" the leaf's second argument jumps past the earlier run and
// continues upward. The same leaves, 208 to 219, reappear in the "PowerSummary.PresentStatus.Batt"
// group, where D_PowerSummary sits between D_Ups and D_PresentStatus.
put("Battery.PresentStatus.ACPresent",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,208)});
put("Battery.PresentStatus.BatteryPresent",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,209)});
put("Battery.PresentStatus.PowerFail",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,210)});
put("Battery.PresentStatus.AlarmInhibited",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,211)});
put("Battery.PresentStatus.ThermistorUnderRange",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,212)});
put("Battery.PresentStatus.ThermistorHot",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,213)});
put("Battery.PresentStatus.ThermistorCold",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,214)});
put("Battery.PresentStatus.ThermistorOverRange",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,215)});
put("Battery.PresentStatus.VoltageOutOfRange",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,216)});
put("Battery.PresentStatus.CurrentOutOfRange",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,217)});
put("Battery.PresentStatus.CurrentNotRegulated",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,218)});
put("Battery.PresentStatus.VoltageNotRegulated",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,219)});
// Several battery values are registered twice. One key walks D_BatterySystem then D_Battery, and a
// shorter key starts at D_Battery alone. Both end in the same leaf, here (132,64). They are
// separate entries, so a change to one key's path leaves its twin untouched.
put("BatterySystem.Battery.ConfigVoltage",D_SRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,new HIDNode(132,64)});
put("Battery.ConfigVoltage",D_SRO,new HIDNode[]{D_Ups,D_Battery,new HIDNode(132,64)});
// The voltage pair follows the same double pattern as ConfigVoltage above, with leaf (132,48)
// under both parent chains. The same leaf pair later appears again under the input, output, phase
// and PowerSummary parents.
put("BatterySystem.Battery.Voltage",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,new HIDNode(132,48)});
put("Battery.Voltage",D_DRO,new HIDNode[]{D_Ups,D_Battery,new HIDNode(132,48)});
// "BatterySystem.Temperature" skips D_Battery and hangs the leaf directly under D_BatterySystem.
// "Battery.Temperature" hangs the same leaf under D_Battery alone. Neither key walks both nodes.
put("BatterySystem.Temperature",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,new HIDNode(132,54)});
put("Battery.Temperature",D_DRO,new HIDNode[]{D_Ups,D_Battery,new HIDNode(132,54)});
// Three test keys share leaf (132,88), each with code 3: this one under D_BatterySystem,
// "Battery.Test" under D_Battery, and "BatterySystem.Battery.Test" further down under both nodes.
put("BatterySystem.Test",D_DRW,new HIDNode[]{D_Ups,D_BatterySystem,new HIDNode(132,88)});
put("Battery.Test",D_DRW,new HIDNode[]{D_Ups,D_Battery,new HIDNode(132,88)});
// The capacity and runtime entries use leaves whose first argument is 133. As with voltage, most
// appear both under D_BatterySystem with D_Battery and under D_Battery alone. "DesignCapacity" has
// only the longer form in this group.
put("BatterySystem.Battery.DesignCapacity",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,new HIDNode(133,131)});
put("BatterySystem.Battery.RemainingCapacity",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,new HIDNode(133,102)});
put("Battery.RemainingCapacity",D_DRO,new HIDNode[]{D_Ups,D_Battery,new HIDNode(133,102)});
// "Battery.RemainingTimeLimit" is registered with code 4. "PowerSummary.RemainingTimeLimit" uses
// the same leaf (133,42) with code 3, so the access code belongs to each key, not to the leaf.
put("Battery.RemainingTimeLimit",D_DRO,new HIDNode[]{D_Ups,D_Battery,new HIDNode(133,42)});
put("BatterySystem.Battery.RunTimeToEmpty",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,new HIDNode(133,104)});
put("Battery.RunTimeToEmpty",D_DRO,new HIDNode[]{D_Ups,D_Battery,new HIDNode(133,104)});
// This is the first entry with code 5. The next line starts the leaves whose first argument is
// 0xffff. Both kinds are spread through the rest of the table alongside the 132 and 133 leaves.
put("BatterySystem.Battery.AudibleAlarmControl",D_MRW,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,new HIDNode(132,90)});
put("BatterySystem.Battery.Count_MGE",D_MRW,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,new HIDNode(0xffff,144)});
put("BatterySystem.Battery.DeepDischargeProtection_MGE",D_MRW,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,new HIDNode(0xffff,73)});
// These battery flag keys use five-step paths: D_Ups, D_BatterySystem, D_Battery, D_PresentStatus,
// then the leaf. For example, "…FuseFault_MGE" ends in HIDNode(0xffff,100), the same leaf used
// later by the fuse-fault keys under the converter input, inverter and rectifier.
put("BatterySystem.Battery.PresentStatus.Compensation_MGE",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,D_PresentStatus,new HIDNode(0xffff,103)});
put("BatterySystem.Battery.PresentStatus.CurrentLimitation_MGE",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,D_PresentStatus,new HIDNode(0xffff,97)});
put("BatterySystem.Battery.PresentStatus.FuseFault_MGE",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,D_PresentStatus,new HIDNode(0xffff,100)});
put("BatterySystem.Battery.PresentStatus.VoltageTooHigh_MGE",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,D_PresentStatus,new HIDNode(0xffff,116)});
// Leaves (132,97) "Good", (132,103) "OverTemperature" and (132,96) "Present" recur under many
// other D_PresentStatus parents. Only the nodes before the leaf tell these entries apart.
put("BatterySystem.Battery.PresentStatus.Good",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,D_PresentStatus,new HIDNode(132,97)});
put("BatterySystem.Battery.PresentStatus.OverTemperature",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,D_PresentStatus,new HIDNode(132,103)});
put("BatterySystem.Battery.PresentStatus.Present",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,D_PresentStatus,new HIDNode(132,96)});
// The battery setting keys mix codes: "TestPeriod" and "TestSwitchable" use code 5, while "Test"
// and "AverageTimeToFull" below use codes 3 and 4.
put("BatterySystem.Battery.TestPeriod",D_MRW,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,new HIDNode(0xffff,69)});
put("BatterySystem.Battery.Test",D_DRW,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,new HIDNode(132,88)});
put("BatterySystem.Battery.AverageTimeToFull",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,new HIDNode(133,106)});
put("BatterySystem.Battery.TestSwitchable",D_MRW,new HIDNode[]{D_Ups,D_BatterySystem,D_Battery,new HIDNode(0xffff,227)});
// The charger entries put D_Charger under D_BatterySystem without D_Battery. The two descriptive
// charger values use code 2, and the charger flags below use code 4.
put("BatterySystem.Charger.ABMStatus_MGE",D_SRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Charger,new HIDNode(0xffff,148)});
put("BatterySystem.Charger.ChargerType_MGE",D_SRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Charger,new HIDNode(0xffff,107)});
// The charger flags reuse several leaves from the battery flags above, for example (0xffff,97) and
// (0xffff,116). The D_Charger node is what keeps the two groups apart.
put("BatterySystem.Charger.PresentStatus.CurrentLimitation_MGE",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Charger,D_PresentStatus,new HIDNode(0xffff,97)});
put("BatterySystem.Charger.PresentStatus.Floating_MGE",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Charger,D_PresentStatus,new HIDNode(0xffff,121)});
put("BatterySystem.Charger.PresentStatus.ThermalOverload_MGE",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Charger,D_PresentStatus,new HIDNode(0xffff,98)});
put("BatterySystem.Charger.PresentStatus.VoltageTooHigh_MGE",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Charger,D_PresentStatus,new HIDNode(0xffff,116)});
put("BatterySystem.Charger.PresentStatus.VoltageTooLow_MGE",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Charger,D_PresentStatus,new HIDNode(0xffff,117)});
// The standard charger flags use leaves with first argument 132 under the same five-step shape:
// D_Ups, D_BatterySystem, D_Charger, D_PresentStatus, then the leaf.
put("BatterySystem.Charger.PresentStatus.Good",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Charger,D_PresentStatus,new HIDNode(132,97)});
put("BatterySystem.Charger.PresentStatus.InternalFailure",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Charger,D_PresentStatus,new HIDNode(132,98)});
put("BatterySystem.Charger.PresentStatus.OverTemperature",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Charger,D_PresentStatus,new HIDNode(132,103)});
put("BatterySystem.Charger.PresentStatus.Used",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Charger,D_PresentStatus,new HIDNode(132,109)});
// This is the only key that places D_Input under D_BatterySystem. Its leaf (0xffff,32) is the one
// shared by every "CircuitBreaker_MGE" key in the table.
put("BatterySystem.Input.PresentStatus.CircuitBreaker_MGE",D_DRO,new HIDNode[]{D_Ups,D_BatterySystem,D_Input,D_PresentStatus,new HIDNode(0xffff,32)});
// Every "Flow" configuration key uses code 2, and the leaf's second argument runs from 64 to 69.
// The unindexed keys go [D_Ups, D_Flow, leaf].
put("Flow.ConfigActivePower",D_SRO,new HIDNode[]{D_Ups,D_Flow,new HIDNode(132,68)});
put("Flow.ConfigApparentPower",D_SRO,new HIDNode[]{D_Ups,D_Flow,new HIDNode(132,67)});
put("Flow.ConfigCurrent",D_SRO,new HIDNode[]{D_Ups,D_Flow,new HIDNode(132,65)});
put("Flow.ConfigFrequency",D_SRO,new HIDNode[]{D_Ups,D_Flow,new HIDNode(132,66)});
put("Flow.ConfigPercentLoad",D_SRO,new HIDNode[]{D_Ups,D_Flow,new HIDNode(132,69)});
put("Flow.ConfigVoltage",D_SRO,new HIDNode[]{D_Ups,D_Flow,new HIDNode(132,64)});
// A bracketed index in a key becomes an index node straight after the collection node.
// "Flow[1].ConfigVoltage_MGE" becomes [D_Ups, D_Flow, D_1, HIDNode(132,64)], so its leaf matches
// "Flow.ConfigVoltage" and only the inserted D_1 differs.
put("Flow[1].ConfigFrequency_MGE",D_SRO,new HIDNode[]{D_Ups,D_Flow,D_1,new HIDNode(132,66)});
put("Flow[1].ConfigVoltage_MGE",D_SRO,new HIDNode[]{D_Ups,D_Flow,D_1,new HIDNode(132,64)});
// "Flow[4]" repeats all six configuration leaves of the unindexed Flow group, with D_4 inserted.
// Flow[1] carries only the frequency and voltage pair.
put("Flow[4].ConfigActivePower_MGE",D_SRO,new HIDNode[]{D_Ups,D_Flow,D_4,new HIDNode(132,68)});
put("Flow[4].ConfigApparentPower_MGE",D_SRO,new HIDNode[]{D_Ups,D_Flow,D_4,new HIDNode(132,67)});
put("Flow[4].ConfigCurrent_MGE",D_SRO,new HIDNode[]{D_Ups,D_Flow,D_4,new HIDNode(132,65)});
put("Flow[4].ConfigFrequency_MGE",D_SRO,new HIDNode[]{D_Ups,D_Flow,D_4,new HIDNode(132,66)});
put("Flow[4].ConfigPercentLoad_MGE",D_SRO,new HIDNode[]{D_Ups,D_Flow,D_4,new HIDNode(132,69)});
put("Flow[4].ConfigVoltage_MGE",D_SRO,new HIDNode[]{D_Ups,D_Flow,D_4,new HIDNode(132,64)});
// The unindexed outlet keys walk D_Ups, D_OutletSystem, D_Outlet. Measurements use code 4 and the
// three delay settings use code 3.
put("OutletSystem.Outlet.ActivePower",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,new HIDNode(132,52)});
put("OutletSystem.Outlet.DelayBeforeShutdown",D_DRW,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,new HIDNode(132,87)});
put("OutletSystem.Outlet.DelayBeforeStartup",D_DRW,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,new HIDNode(132,86)});
put("OutletSystem.Outlet.DelayBeforeReboot",D_DRW,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,new HIDNode(132,85)});
put("OutletSystem.Outlet.PercentLoad",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,new HIDNode(132,53)});
// Within this unindexed outlet, "Switchable" is registered with code 2 and "SwitchOnOff" with code
// 4, though both sit under D_PresentStatus.
put("OutletSystem.Outlet.PresentStatus.Switchable",D_SRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_PresentStatus,new HIDNode(132,108)});
put("OutletSystem.Outlet.PresentStatus.SwitchOnOff",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_PresentStatus,new HIDNode(132,107)});
// The timer keys of the unindexed outlet use leaves whose first argument is 132. The indexed
// outlets further down use leaves whose first argument is 0xffff for their timer keys.
put("OutletSystem.Outlet.ShutdownTimer",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,new HIDNode(132,94)});
put("OutletSystem.Outlet.StartupTimer",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,new HIDNode(132,93)});
// Indexed outlets put the index node between D_Outlet and D_PresentStatus.
// "OutletSystem.Outlet[1].PresentStatus.Switchable_MGE" becomes [D_Ups, D_OutletSystem, D_Outlet,
// D_1, D_PresentStatus, HIDNode(132,108)]. Outlet[1] has only this one entry.
put("OutletSystem.Outlet[1].PresentStatus.Switchable_MGE",D_SRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_1,D_PresentStatus,new HIDNode(132,108)});
// Outlets 2 to 5 each register the same seven suffixes with D_2 to D_5 as the index node. Apart
// from that node, the only difference is that "Switchable_MGE" uses code 2 for outlet 2 and code 4
// for outlets 3 to 5.
put("OutletSystem.Outlet[2].DelayBeforeShutdown_MGE",D_DRW,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_2,new HIDNode(132,87)});
put("OutletSystem.Outlet[2].DelayBeforeStartup_MGE",D_DRW,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_2,new HIDNode(132,86)});
put("OutletSystem.Outlet[2].PresentStatus.Switchable_MGE",D_SRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_2,D_PresentStatus,new HIDNode(132,108)});
put("OutletSystem.Outlet[2].PresentStatus.SwitchOnOff_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_2,D_PresentStatus,new HIDNode(132,107)});
// "RemainingCapacityLimit_MGE" on an indexed outlet uses leaf (133,41) with code 4.
// "PowerSummary.RemainingCapacityLimit" uses the same leaf with code 5.
put("OutletSystem.Outlet[2].RemainingCapacityLimit_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_2,new HIDNode(133,41)});
put("OutletSystem.Outlet[2].ShutdownTimer_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_2,new HIDNode(0xffff,93)});
put("OutletSystem.Outlet[2].StartupTimer_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_2,new HIDNode(0xffff,94)});
// Outlet 3 has the same shape as outlet 2 with D_3 as the index node. Adding another outlet means
// copying these seven lines and changing the index node and the key's bracket number together.
put("OutletSystem.Outlet[3].DelayBeforeShutdown_MGE",D_DRW,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_3,new HIDNode(132,87)});
put("OutletSystem.Outlet[3].DelayBeforeStartup_MGE",D_DRW,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_3,new HIDNode(132,86)});
put("OutletSystem.Outlet[3].PresentStatus.Switchable_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_3,D_PresentStatus,new HIDNode(132,108)});
put("OutletSystem.Outlet[3].PresentStatus.SwitchOnOff_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_3,D_PresentStatus,new HIDNode(132,107)});
put("OutletSystem.Outlet[3].RemainingCapacityLimit_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_3,new HIDNode(133,41)});
put("OutletSystem.Outlet[3].ShutdownTimer_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_3,new HIDNode(0xffff,93)});
put("OutletSystem.Outlet[3].StartupTimer_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_3,new HIDNode(0xffff,94)});
// Outlet 4 repeats the outlet-3 pattern with D_4, including code 4 for "Switchable_MGE".
put("OutletSystem.Outlet[4].DelayBeforeShutdown_MGE",D_DRW,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_4,new HIDNode(132,87)});
put("OutletSystem.Outlet[4].DelayBeforeStartup_MGE",D_DRW,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_4,new HIDNode(132,86)});
put("OutletSystem.Outlet[4].PresentStatus.Switchable_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_4,D_PresentStatus,new HIDNode(132,108)});
put("OutletSystem.Outlet[4].PresentStatus.SwitchOnOff_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_4,D_PresentStatus,new HIDNode(132,107)});
put("OutletSystem.Outlet[4].RemainingCapacityLimit_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_4,new HIDNode(133,41)});
put("OutletSystem.Outlet[4].ShutdownTimer_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_4,new HIDNode(0xffff,93)});
put("OutletSystem.Outlet[4].StartupTimer_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_4,new HIDNode(0xffff,94)});
// Outlet 5 is the last indexed outlet, with D_5. No outlet key uses an index above 5.
put("OutletSystem.Outlet[5].DelayBeforeShutdown_MGE",D_DRW,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_5,new HIDNode(132,87)});
put("OutletSystem.Outlet[5].DelayBeforeStartup_MGE",D_DRW,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_5,new HIDNode(132,86)});
put("OutletSystem.Outlet[5].PresentStatus.Switchable_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_5,D_PresentStatus,new HIDNode(132,108)});
put("OutletSystem.Outlet[5].PresentStatus.SwitchOnOff_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_5,D_PresentStatus,new HIDNode(132,107)});
put("OutletSystem.Outlet[5].RemainingCapacityLimit_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_5,new HIDNode(133,41)});
put("OutletSystem.Outlet[5].ShutdownTimer_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_5,new HIDNode(0xffff,93)});
put("OutletSystem.Outlet[5].StartupTimer_MGE",D_DRO,new HIDNode[]{D_Ups,D_OutletSystem,D_Outlet,D_5,new HIDNode(0xffff,94)});
// The converter keys all start D_Ups, D_PowerConverter. This one adds M_Chopper and
// D_PresentStatus before the shared leaf (132,98) used by every "InternalFailure" key.
put("PowerConverter.Chopper.PresentStatus.InternalFailure_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Chopper,D_PresentStatus,new HIDNode(132,98)});
// These four converter descriptors hang their 0xffff leaves directly under D_PowerConverter. Each
// is registered with code 4, including "FrequencyConverterModeSetting_MGE".
put("PowerConverter.ConverterType_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,new HIDNode(0xffff,65)});
put("PowerConverter.Type_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,new HIDNode(0xffff,64)});
put("PowerConverter.FrequencyConverterMode_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,new HIDNode(0xffff,66)});
put("PowerConverter.FrequencyConverterModeSetting_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,new HIDNode(0xffff,79)});
// "PowerSummary.Input" puts D_Input under D_PowerSummary. The same two leaves, (132,64) and
// (132,48), also appear under the battery, flow and output parents.
put("PowerSummary.Input.ConfigVoltage",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,D_Input,new HIDNode(132,64)});
put("PowerSummary.Input.Voltage",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_Input,new HIDNode(132,48)});
// Here D_Input follows D_PowerConverter. "Input.Voltage" two lines down hangs D_Input directly
// under D_Ups, so it is a distinct entry with the same leaf.
put("PowerConverter.Input.Frequency",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,new HIDNode(132,50)});
put("PowerConverter.Input.Voltage",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,new HIDNode(132,48)});
put("Input.Voltage",D_DRO,new HIDNode[]{D_Ups,D_Input,new HIDNode(132,48)});
// These "PowerConverter.Input.PresentStatus" keys resolve to [D_Ups, D_PowerConverter,
// D_PresentStatus, leaf], with no D_Input node. The key text names a level that the path does not
// walk, so callers must use the key and cannot rely on its segments.
put("PowerConverter.Input.PresentStatus.Present",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_PresentStatus,new HIDNode(132,96)});
put("PowerConverter.Input.PresentStatus.Good",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_PresentStatus,new HIDNode(132,97)});
put("PowerConverter.Input.PresentStatus.InternalFailure",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_PresentStatus,new HIDNode(132,98)});
put("PowerConverter.Input.PresentStatus.VoltageOutOfRange",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_PresentStatus,new HIDNode(132,99)});
put("PowerConverter.Input.PresentStatus.FrequencyOutOfRange",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_PresentStatus,new HIDNode(132,100)});
// Here the leaf is the shared D_Overload constant itself, not a new HIDNode. The same object also
// serves as a collection node with an index under "PowerConverter.Output.Overload[n]", so it can
// be both an end step and a middle step.
put("PowerConverter.Input.PresentStatus.Overload",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_PresentStatus,D_Overload});
put("PowerConverter.Input.PresentStatus.OverCharged",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_PresentStatus,new HIDNode(132,102)});
put("PowerConverter.Input.PresentStatus.OverTemperature",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_PresentStatus,new HIDNode(132,103)});
put("PowerConverter.Input.PresentStatus.ShutdownRequested",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_PresentStatus,new HIDNode(132,104)});
put("PowerConverter.Input.PresentStatus.ShutdownImminent",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_PresentStatus,new HIDNode(132,105)});
put("PowerConverter.Input.PresentStatus.Used",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_PresentStatus,new HIDNode(132,109)});
put("PowerConverter.Input.PresentStatus.Boost",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_PresentStatus,new HIDNode(132,110)});
put("PowerConverter.Input.PresentStatus.Buck",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_PresentStatus,new HIDNode(132,111)});
put("PowerConverter.Input.PresentStatus.AwaitingPower",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_PresentStatus,new HIDNode(132,114)});
// The "Input[1]" keys insert D_1 after D_Input. Among the leaves directly under it,
// "AutomaticRestart_MGE" and "WiringFaultDetection_MGE" use code 3 and "Mode_MGE" uses code 5. The
// measurements and flags use code 4.
put("PowerConverter.Input[1].AutomaticRestart_MGE",D_DRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,new HIDNode(0xffff,67)});
put("PowerConverter.Input[1].Current_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,new HIDNode(132,49)});
put("PowerConverter.Input[1].Frequency_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,new HIDNode(132,50)});
// Phase keys carry two indices: the input index after D_Input, then a phase node after M_Phase.
// For example, "PowerConverter.Input[1].Phase[23].Voltage_MGE" is seven steps long: D_Ups,
// D_PowerConverter, D_Input, D_1, M_Phase, D_23, HIDNode(132,48).
put("PowerConverter.Input[1].Phase[1].Current_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,M_Phase,D_1,new HIDNode(132,49)});
put("PowerConverter.Input[1].Phase[1].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,M_Phase,D_1,new HIDNode(132,48)});
// The phase indices 12, 23 and 31 have their own constants, D_12, D_23 and D_31, and carry only a
// voltage leaf. Phases 1 to 3 carry both current and voltage.
put("PowerConverter.Input[1].Phase[12].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,M_Phase,D_12,new HIDNode(132,48)});
put("PowerConverter.Input[1].Phase[2].Current_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,M_Phase,D_2,new HIDNode(132,49)});
put("PowerConverter.Input[1].Phase[2].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,M_Phase,D_2,new HIDNode(132,48)});
put("PowerConverter.Input[1].Phase[23].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,M_Phase,D_23,new HIDNode(132,48)});
put("PowerConverter.Input[1].Phase[3].Current_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,M_Phase,D_3,new HIDNode(132,49)});
put("PowerConverter.Input[1].Phase[3].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,M_Phase,D_3,new HIDNode(132,48)});
put("PowerConverter.Input[1].Phase[31].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,M_Phase,D_31,new HIDNode(132,48)});
// Input[1] flags follow the shape D_Input, D_1, D_PresentStatus, leaf. They mix leaves whose first
// argument is 132 with leaves whose first argument is 0xffff, such as the shared CircuitBreaker,
// fuse-fault and voltage-too-high or too-low leaves.
put("PowerConverter.Input[1].PresentStatus.Boost_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,D_PresentStatus,new HIDNode(132,110)});
put("PowerConverter.Input[1].PresentStatus.Buck_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,D_PresentStatus,new HIDNode(132,111)});
put("PowerConverter.Input[1].PresentStatus.CircuitBreaker_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,D_PresentStatus,new HIDNode(0xffff,32)});
put("PowerConverter.Input[1].PresentStatus.FrequencyOutOfRange_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,D_PresentStatus,new HIDNode(132,100)});
put("PowerConverter.Input[1].PresentStatus.FuseFault_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,D_PresentStatus,new HIDNode(0xffff,100)});
put("PowerConverter.Input[1].PresentStatus.InternalFailure_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,D_PresentStatus,new HIDNode(132,98)});
put("PowerConverter.Input[1].PresentStatus.Good_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,D_PresentStatus,new HIDNode(132,97)});
put("PowerConverter.Input[1].PresentStatus.Used_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,D_PresentStatus,new HIDNode(132,109)});
put("PowerConverter.Input[1].PresentStatus.VoltageOutOfRange_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,D_PresentStatus,new HIDNode(132,99)});
put("PowerConverter.Input[1].PresentStatus.VoltageTooHigh_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,D_PresentStatus,new HIDNode(0xffff,116)});
put("PowerConverter.Input[1].PresentStatus.VoltageTooLow_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,D_PresentStatus,new HIDNode(0xffff,117)});
// "WiringFault_MGE" is a read flag under D_PresentStatus with leaf (0xffff,120). The
// "WiringFaultDetection_MGE" two lines down is a different leaf, (0xffff,113), hung directly under
// the input with code 3.
put("PowerConverter.Input[1].PresentStatus.WiringFault_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,D_PresentStatus,new HIDNode(0xffff,120)});
put("PowerConverter.Input[1].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,new HIDNode(132,48)});
put("PowerConverter.Input[1].WiringFaultDetection_MGE",D_DRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,new HIDNode(0xffff,113)});
put("PowerConverter.Input[1].Mode_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_1,new HIDNode(0xffff,148)});
// Input[2] gives "Current_MGE" code 5, while "Input[1].Current_MGE" has code 4 on the same leaf
// (132,49). The access code is set per key.
put("PowerConverter.Input[2].Current_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,new HIDNode(132,49)});
// The three transfer-enable switches of Input[2] use consecutive 0xffff leaves, 84 to 86, all with
// code 5.
put("PowerConverter.Input[2].ForcedTransferEnable_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,new HIDNode(0xffff,86)});
put("PowerConverter.Input[2].Frequency_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,new HIDNode(132,50)});
put("PowerConverter.Input[2].OutOfToleranceTransferEnable_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,new HIDNode(0xffff,85)});
put("PowerConverter.Input[2].OverloadTransferEnable_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,new HIDNode(0xffff,84)});
// The Input[2] phase keys copy the Input[1] phase list exactly, with D_2 as the input index. The
// phase index nodes D_1 to D_3 and D_12, D_23, D_31 are the same constants used for Input[1].
put("PowerConverter.Input[2].Phase[1].Current_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,M_Phase,D_1,new HIDNode(132,49)});
put("PowerConverter.Input[2].Phase[1].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,M_Phase,D_1,new HIDNode(132,48)});
put("PowerConverter.Input[2].Phase[12].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,M_Phase,D_12,new HIDNode(132,48)});
put("PowerConverter.Input[2].Phase[2].Current_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,M_Phase,D_2,new HIDNode(132,49)});
put("PowerConverter.Input[2].Phase[2].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,M_Phase,D_2,new HIDNode(132,48)});
put("PowerConverter.Input[2].Phase[23].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,M_Phase,D_23,new HIDNode(132,48)});
put("PowerConverter.Input[2].Phase[3].Current_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,M_Phase,D_3,new HIDNode(132,49)});
put("PowerConverter.Input[2].Phase[3].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,M_Phase,D_3,new HIDNode(132,48)});
put("PowerConverter.Input[2].Phase[31].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,M_Phase,D_31,new HIDNode(132,48)});
// Input[2] has flags Input[1] lacks, such as "PhaseOutOfRange_MGE" (0xffff,96) and
// "ThermalOverload_MGE" (0xffff,98). Its "Overload_MGE" flag again ends in the shared D_Overload
// constant.
put("PowerConverter.Input[2].PresentStatus.CircuitBreaker_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,D_PresentStatus,new HIDNode(0xffff,32)});
put("PowerConverter.Input[2].PresentStatus.FrequencyOutOfRange_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,D_PresentStatus,new HIDNode(132,100)});
put("PowerConverter.Input[2].PresentStatus.Good_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,D_PresentStatus,new HIDNode(132,97)});
put("PowerConverter.Input[2].PresentStatus.InternalFailure_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,D_PresentStatus,new HIDNode(132,98)});
put("PowerConverter.Input[2].PresentStatus.Overload_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,D_PresentStatus,D_Overload});
put("PowerConverter.Input[2].PresentStatus.OverTemperature_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,D_PresentStatus,new HIDNode(132,103)});
put("PowerConverter.Input[2].PresentStatus.PhaseOutOfRange_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,D_PresentStatus,new HIDNode(0xffff,96)});
put("PowerConverter.Input[2].PresentStatus.ThermalOverload_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,D_PresentStatus,new HIDNode(0xffff,98)});
put("PowerConverter.Input[2].PresentStatus.Used_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,D_PresentStatus,new HIDNode(132,109)});
put("PowerConverter.Input[2].PresentStatus.VoltageOutOfRange_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,D_PresentStatus,new HIDNode(132,99)});
// "Switchable_MGE" for Input[2] hangs leaf (132,108) directly under the input, without
// D_PresentStatus. Elsewhere the same leaf sits under D_PresentStatus, so the two forms are
// separate paths.
put("PowerConverter.Input[2].Switchable_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,new HIDNode(132,108)});
// The switch-off and switch-on controls use leaves (132,81) and (132,80) with code 5. The inverter
// registers the same leaf pair further down with M_Inverter in place of D_Input, D_2.
put("PowerConverter.Input[2].SwitchOffControl_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,new HIDNode(132,81)});
put("PowerConverter.Input[2].SwitchOnControl_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,new HIDNode(132,80)});
put("PowerConverter.Input[2].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,new HIDNode(132,48)});
// This key ends in "_CTL", not "_MGE", but is built the same way. Its leaf (0xffff,114) is reused
// two lines down by "Input[3].ControlStandby_MGE", so the two keys differ only in D_2 versus D_3.
put("PowerConverter.Input[2].ControlStandby_CTL",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,new HIDNode(0xffff,114)});
// "FlowID_MGE" is the only key with leaf (132,31) and is read-only with code 4.
put("PowerConverter.Input[2].FlowID_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_2,new HIDNode(132,31)});
// The Input[3] keys are mostly code 5 settings, "ControlStandby", "EnergySaving" and
// "StartOnBattery", plus three read flags under D_PresentStatus.
put("PowerConverter.Input[3].ControlStandby_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_3,new HIDNode(0xffff,114)});
put("PowerConverter.Input[3].EnergySaving_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_3,new HIDNode(0xffff,70)});
put("PowerConverter.Input[3].PresentStatus.CircuitBreaker_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_3,D_PresentStatus,new HIDNode(0xffff,32)});
put("PowerConverter.Input[3].PresentStatus.Good_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_3,D_PresentStatus,new HIDNode(132,97)});
put("PowerConverter.Input[3].PresentStatus.Used_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_3,D_PresentStatus,new HIDNode(132,109)});
put("PowerConverter.Input[3].StartOnBattery_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_3,new HIDNode(0xffff,71)});
// Input[4] has only flags plus "SwitchType_MGE". Its leaf (0xffff,64) matches
// "PowerConverter.Type_MGE", but here it sits under D_Input, D_4.
put("PowerConverter.Input[4].PresentStatus.CircuitBreaker_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_4,D_PresentStatus,new HIDNode(0xffff,32)});
put("PowerConverter.Input[4].PresentStatus.FrequencyOutOfRange_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_4,D_PresentStatus,new HIDNode(132,100)});
put("PowerConverter.Input[4].PresentStatus.Good_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_4,D_PresentStatus,new HIDNode(132,97)});
put("PowerConverter.Input[4].PresentStatus.PhaseOutOfRange_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_4,D_PresentStatus,new HIDNode(0xffff,96)});
put("PowerConverter.Input[4].PresentStatus.Used_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_4,D_PresentStatus,new HIDNode(132,109)});
put("PowerConverter.Input[4].PresentStatus.VoltageOutOfRange_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_4,D_PresentStatus,new HIDNode(132,99)});
put("PowerConverter.Input[4].SwitchType_MGE",D_SRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_4,new HIDNode(0xffff,64)});
// Input[5] has just two entries, "PresentStatus.Used_MGE" and "Switchable_MGE". This is the
// highest input index in the table.
put("PowerConverter.Input[5].PresentStatus.Used_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_5,D_PresentStatus,new HIDNode(132,109)});
put("PowerConverter.Input[5].Switchable_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Input,D_5,new HIDNode(132,108)});
// The inverter keys use M_Inverter directly under D_PowerConverter with no index. Its measurement
// leaves match the input group's: (132,49) current, (132,50) frequency and (132,48) voltage.
put("PowerConverter.Inverter.Current_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,new HIDNode(132,49)});
put("PowerConverter.Inverter.Frequency_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,new HIDNode(132,50)});
// "InverterID_MGE" uses code 2 with leaf (0xffff,21). The rectifier ID further down uses a
// different leaf, (0xffff,23), under M_Rectifier.
put("PowerConverter.Inverter.InverterID_MGE",D_SRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,new HIDNode(0xffff,21)});
// Inverter phase keys go straight from M_Inverter to M_Phase and then the phase index. This gives
// six steps, such as [D_Ups, D_PowerConverter, M_Inverter, M_Phase, D_1, HIDNode(132,49)], one
// fewer than the indexed input phases.
put("PowerConverter.Inverter.Phase[1].Current_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,M_Phase,D_1,new HIDNode(132,49)});
put("PowerConverter.Inverter.Phase[1].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,M_Phase,D_1,new HIDNode(132,48)});
put("PowerConverter.Inverter.Phase[12].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,M_Phase,D_12,new HIDNode(132,48)});
put("PowerConverter.Inverter.Phase[2].Current_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,M_Phase,D_2,new HIDNode(132,49)});
put("PowerConverter.Inverter.Phase[2].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,M_Phase,D_2,new HIDNode(132,48)});
put("PowerConverter.Inverter.Phase[23].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,M_Phase,D_23,new HIDNode(132,48)});
put("PowerConverter.Inverter.Phase[3].Current_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,M_Phase,D_3,new HIDNode(132,49)});
put("PowerConverter.Inverter.Phase[3].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,M_Phase,D_3,new HIDNode(132,48)});
put("PowerConverter.Inverter.Phase[31].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,M_Phase,D_31,new HIDNode(132,48)});
// The inverter flags sit under M_Inverter, D_PresentStatus. Among them, "ShortCircuit_MGE"
// (0xffff,74) is also used under "PowerConverter.Output.PresentStatus".
put("PowerConverter.Inverter.PresentStatus.CircuitBreaker_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,D_PresentStatus,new HIDNode(0xffff,32)});
put("PowerConverter.Inverter.PresentStatus.CurrentLimitation_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,D_PresentStatus,new HIDNode(0xffff,97)});
put("PowerConverter.Inverter.PresentStatus.FuseFault_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,D_PresentStatus,new HIDNode(0xffff,100)});
put("PowerConverter.Inverter.PresentStatus.InternalFailure_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,D_PresentStatus,new HIDNode(132,98)});
put("PowerConverter.Inverter.PresentStatus.Overload_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,D_PresentStatus,D_Overload});
put("PowerConverter.Inverter.PresentStatus.OverTemperature_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,D_PresentStatus,new HIDNode(132,103)});
put("PowerConverter.Inverter.PresentStatus.ShortCircuit_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,D_PresentStatus,new HIDNode(0xffff,74)});
put("PowerConverter.Inverter.PresentStatus.ThermalOverload_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,D_PresentStatus,new HIDNode(0xffff,98)});
put("PowerConverter.Inverter.PresentStatus.Used_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,D_PresentStatus,new HIDNode(132,109)});
put("PowerConverter.Inverter.PresentStatus.VoltageTooHigh_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,D_PresentStatus,new HIDNode(0xffff,116)});
put("PowerConverter.Inverter.PresentStatus.VoltageTooLow_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,D_PresentStatus,new HIDNode(0xffff,117)});
// The inverter's switch controls have code 5. "SynchroSource_MGE" and "Voltage_MGE" below are read
// values with code 4.
put("PowerConverter.Inverter.SwitchOffControl_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,new HIDNode(132,81)});
put("PowerConverter.Inverter.SwitchOnControl_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,new HIDNode(132,80)});
put("PowerConverter.Inverter.SynchroSource_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,new HIDNode(0xffff,99)});
put("PowerConverter.Inverter.Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Inverter,new HIDNode(132,48)});
// The "Output" keys hang D_Output directly under D_Ups. The "PowerConverter.Output" keys further
// down put D_PowerConverter in between, so keys with equal suffixes name different paths.
put("Output.ActivePower",D_DRO,new HIDNode[]{D_Ups,D_Output,new HIDNode(132,52)});
put("Output.ApparentPower",D_DRO,new HIDNode[]{D_Ups,D_Output,new HIDNode(132,51)});
// The three output delays use code 3 and leaves 85 to 87 under 132. The same leaves are registered
// for the outlet and PowerSummary delays, each under its own parent.
put("Output.DelayBeforeShutdown",D_DRW,new HIDNode[]{D_Ups,D_Output,new HIDNode(132,87)});
put("Output.DelayBeforeStartup",D_DRW,new HIDNode[]{D_Ups,D_Output,new HIDNode(132,86)});
put("Output.DelayBeforeReboot",D_DRW,new HIDNode[]{D_Ups,D_Output,new HIDNode(132,85)});
put("Output.Frequency",D_DRO,new HIDNode[]{D_Ups,D_Output,new HIDNode(132,50)});
// Under this top-level output the two voltage-transfer thresholds use code 2. Under
// "PowerConverter.Output" the same leaves, (132,84) and (132,83), are registered with code 5.
put("Output.HighVoltageTransfer",D_SRO,new HIDNode[]{D_Ups,D_Output,new HIDNode(132,84)});
put("Output.LowVoltageTransfer",D_SRO,new HIDNode[]{D_Ups,D_Output,new HIDNode(132,83)});
put("Output.PercentLoad",D_DRO,new HIDNode[]{D_Ups,D_Output,new HIDNode(132,53)});
put("Output.Voltage",D_DRO,new HIDNode[]{D_Ups,D_Output,new HIDNode(132,48)});
// The top-level output flags sit at D_Ups, D_Output, D_PresentStatus. The Overload one again ends
// in the shared D_Overload node.
put("Output.PresentStatus.Good",D_DRO,new HIDNode[]{D_Ups,D_Output,D_PresentStatus,new HIDNode(132,97)});
put("Output.PresentStatus.InternalFailure",D_DRO,new HIDNode[]{D_Ups,D_Output,D_PresentStatus,new HIDNode(132,98)});
put("Output.PresentStatus.Overload",D_DRO,new HIDNode[]{D_Ups,D_Output,D_PresentStatus,D_Overload});
put("Output.PresentStatus.Used",D_DRO,new HIDNode[]{D_Ups,D_Output,D_PresentStatus,new HIDNode(132,109)});
// The "PowerConverter.Output" measurements reuse the standard leaves. (132,52) is active power,
// (132,51) apparent power and (132,49) current, all with code 4.
put("PowerConverter.Output.ActivePower",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(132,52)});
put("PowerConverter.Output.ApparentPower",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(132,51)});
put("PowerConverter.Output.Current",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(132,49)});
// The two "Extended…Mode_MGE" settings are registered with code 2, while "ForcedReboot_MGE" on the
// next line uses code 5.
put("PowerConverter.Output.ExtendedFrequencyMode_MGE",D_SRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,78)});
put("PowerConverter.Output.ExtendedVoltageMode_MGE",D_SRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,75)});
put("PowerConverter.Output.ForcedReboot_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,68)});
put("PowerConverter.Output.Frequency",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(132,50)});
// This run of transfer keys is all code 5 on 0xffff leaves from 80 to 92. It also includes the two
// unsuffixed thresholds that share their leaves with the top-level output keys above.
put("PowerConverter.Output.FrequencyRangeBypassTransfer_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,89)});
put("PowerConverter.Output.FrequencyRangeEcoTransfer_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,92)});
put("PowerConverter.Output.FrequencyRangeTransfer_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,112)});
put("PowerConverter.Output.HighVoltageBoostTransfer_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,81)});
put("PowerConverter.Output.HighVoltageBuckTransfer_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,83)});
put("PowerConverter.Output.HighVoltageBypassTransfer_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,88)});
put("PowerConverter.Output.HighVoltageEcoTransfer_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,91)});
put("PowerConverter.Output.HighVoltageTransfer",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(132,84)});
put("PowerConverter.Output.LowVoltageBoostTransfer_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,80)});
put("PowerConverter.Output.LowVoltageBuckTransfer_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,82)});
put("PowerConverter.Output.LowVoltageBypassTransfer_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,87)});
put("PowerConverter.Output.LowVoltageEcoTransfer_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,90)});
put("PowerConverter.Output.LowVoltageTransfer",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(132,83)});
// The four "_CTL" frequency-transfer keys use 0xffff leaves 248 to 252, with 250 unused in this
// table. Otherwise they are built like the neighbouring keys.
put("PowerConverter.Output.HighFrequencyEcoTransfer_CTL",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,251)});
put("PowerConverter.Output.LowFrequencyEcoTransfer_CTL",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,252)});
put("PowerConverter.Output.HighFrequencyBypassTransfer_CTL",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,248)});
put("PowerConverter.Output.LowFrequencyBypassTransfer_CTL",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,249)});
// "Mode_MGE" here has code 2. The input and PowerSummary "Mode_MGE" keys share leaf (0xffff,148)
// but carry codes 5 and 4.
put("PowerConverter.Output.Mode_MGE",D_SRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,148)});
// Indexed sub-collections put the index after the collection node: M_OverCurrent, D_1 or
// D_Overload, D_n. "Overload[1].Threshold_MGE" has code 5, while "Overload[2].Threshold_MGE" on
// the same leaf (0xffff,125) has code 4.
put("PowerConverter.Output.OverCurrent[1].Threshold_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_OverCurrent,D_1,new HIDNode(0xffff,125)});
put("PowerConverter.Output.OverCurrent[1].PresentStatus.OverThreshold_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_OverCurrent,D_1,D_PresentStatus,new HIDNode(0xffff,126)});
put("PowerConverter.Output.Overload[1].Threshold_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,D_Overload,D_1,new HIDNode(0xffff,125)});
put("PowerConverter.Output.Overload[1].PresentStatus.OverThreshold_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,D_Overload,D_1,D_PresentStatus,new HIDNode(0xffff,126)});
put("PowerConverter.Output.Overload[2].Threshold_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,D_Overload,D_2,new HIDNode(0xffff,125)});
put("PowerConverter.Output.Overload[2].PresentStatus.OverThreshold_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,D_Overload,D_2,D_PresentStatus,new HIDNode(0xffff,126)});
// "PeakFactor" has no key suffix but uses a 0xffff leaf, (0xffff,106). The per-phase
// "PeakFactor_MGE" keys below reuse that same leaf.
put("PowerConverter.Output.PeakFactor",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,106)});
// Output phase keys go from D_Output straight to M_Phase and the phase index. Phases 1 to 3 each
// register six quantities, while phases 12, 23 and 31 register voltage only.
put("PowerConverter.Output.Phase[1].ActivePower_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_1,new HIDNode(132,52)});
put("PowerConverter.Output.Phase[1].ApparentPower_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_1,new HIDNode(132,51)});
put("PowerConverter.Output.Phase[1].Current_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_1,new HIDNode(132,49)});
put("PowerConverter.Output.Phase[1].PeakFactor_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_1,new HIDNode(0xffff,106)});
put("PowerConverter.Output.Phase[1].PercentLoad_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_1,new HIDNode(132,53)});
put("PowerConverter.Output.Phase[1].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_1,new HIDNode(132,48)});
put("PowerConverter.Output.Phase[12].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_12,new HIDNode(132,48)});
put("PowerConverter.Output.Phase[2].ActivePower_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_2,new HIDNode(132,52)});
put("PowerConverter.Output.Phase[2].ApparentPower_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_2,new HIDNode(132,51)});
put("PowerConverter.Output.Phase[2].Current_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_2,new HIDNode(132,49)});
put("PowerConverter.Output.Phase[2].PeakFactor_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_2,new HIDNode(0xffff,106)});
put("PowerConverter.Output.Phase[2].PercentLoad_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_2,new HIDNode(132,53)});
put("PowerConverter.Output.Phase[2].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_2,new HIDNode(132,48)});
put("PowerConverter.Output.Phase[23].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_23,new HIDNode(132,48)});
put("PowerConverter.Output.Phase[3].ActivePower_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_3,new HIDNode(132,52)});
put("PowerConverter.Output.Phase[3].ApparentPower_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_3,new HIDNode(132,51)});
put("PowerConverter.Output.Phase[3].Current_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_3,new HIDNode(132,49)});
put("PowerConverter.Output.Phase[3].PeakFactor_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_3,new HIDNode(0xffff,106)});
put("PowerConverter.Output.Phase[3].PercentLoad_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_3,new HIDNode(132,53)});
put("PowerConverter.Output.Phase[3].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_3,new HIDNode(132,48)});
put("PowerConverter.Output.Phase[31].Voltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,M_Phase,D_31,new HIDNode(132,48)});
// "PowerFactor_MGE" is the only key with leaf (0xffff,105).
put("PowerConverter.Output.PowerFactor_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,105)});
// The converter-output flags combine standard 132 leaves with 0xffff leaves for circuit breaker,
// short circuit and thermal overload, all under D_Output, D_PresentStatus.
put("PowerConverter.Output.PresentStatus.CircuitBreaker_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,D_PresentStatus,new HIDNode(0xffff,32)});
put("PowerConverter.Output.PresentStatus.Good",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,D_PresentStatus,new HIDNode(132,97)});
put("PowerConverter.Output.PresentStatus.InternalFailure",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,D_PresentStatus,new HIDNode(132,98)});
put("PowerConverter.Output.PresentStatus.Overload",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,D_PresentStatus,D_Overload});
put("PowerConverter.Output.PresentStatus.ShortCircuit_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,D_PresentStatus,new HIDNode(0xffff,74)});
put("PowerConverter.Output.PresentStatus.ThermalOverload_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,D_PresentStatus,new HIDNode(0xffff,98)});
put("PowerConverter.Output.PresentStatus.Used",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,D_PresentStatus,new HIDNode(132,109)});
// These descriptive settings use code 2, but "Schedule_MGE" is code 4 here.
// "PowerSummary.Schedule_MGE" uses the same leaf (0xffff,72) with code 3.
put("PowerConverter.Output.RemainingActivePower_MGE",D_SRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,123)});
put("PowerConverter.Output.Schedule_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,72)});
put("PowerConverter.Output.SensitivityMode_MGE",D_SRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,76)});
put("PowerConverter.Output.ShortCircuitTolerance_MGE",D_SRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(0xffff,115)});
put("PowerConverter.Output.Voltage",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,D_Output,new HIDNode(132,48)});
// The rectifier keys use M_Rectifier under D_PowerConverter. Only phases 1 and 2 are registered,
// and their keys lack the suffix the other phase keys carry.
put("PowerConverter.Rectifier.Phase[1].Voltage",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Rectifier,M_Phase,D_1,new HIDNode(132,48)});
put("PowerConverter.Rectifier.Phase[2].Voltage",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Rectifier,M_Phase,D_2,new HIDNode(132,48)});
// The rectifier flags use 0xffff leaves 108 to 111 and 118 for the DC bus conditions, with the
// shared fuse-fault, internal-failure and D_Overload leaves.
put("PowerConverter.Rectifier.PresentStatus.DCBusUnbalanced_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Rectifier,D_PresentStatus,new HIDNode(0xffff,118)});
put("PowerConverter.Rectifier.PresentStatus.FuseFault_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Rectifier,D_PresentStatus,new HIDNode(0xffff,100)});
put("PowerConverter.Rectifier.PresentStatus.HighNegDCBusVoltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Rectifier,D_PresentStatus,new HIDNode(0xffff,110)});
put("PowerConverter.Rectifier.PresentStatus.HighPosCBusVoltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Rectifier,D_PresentStatus,new HIDNode(0xffff,108)});
put("PowerConverter.Rectifier.PresentStatus.InternalFailure_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Rectifier,D_PresentStatus,new HIDNode(132,98)});
put("PowerConverter.Rectifier.PresentStatus.LowNegDCBusVoltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Rectifier,D_PresentStatus,new HIDNode(0xffff,111)});
put("PowerConverter.Rectifier.PresentStatus.LowPosDCBusVoltage_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Rectifier,D_PresentStatus,new HIDNode(0xffff,109)});
put("PowerConverter.Rectifier.PresentStatus.Overload_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Rectifier,D_PresentStatus,D_Overload});
// The rectifier ID uses code 2 with leaf (0xffff,23).
put("PowerConverter.Rectifier.RectifierID_MGE",D_SRO,new HIDNode[]{D_Ups,D_PowerConverter,M_Rectifier,new HIDNode(0xffff,23)});
// M_PowerModule hangs directly under D_Ups. Its source and rate values are read-only with code 4,
// and "RedundancyLevel_MGE" is a code 5 setting.
put("PowerModule.AvailablePowerSource_MGE",D_DRO,new HIDNode[]{D_Ups,M_PowerModule,new HIDNode(0xffff,43)});
put("PowerModule.CurrentPowerSource_MGE",D_DRO,new HIDNode[]{D_Ups,M_PowerModule,new HIDNode(0xffff,40)});
put("PowerModule.PowerRate_MGE",D_DRO,new HIDNode[]{D_Ups,M_PowerModule,new HIDNode(0xffff,38)});
put("PowerModule.PowerSource_MGE",D_DRO,new HIDNode[]{D_Ups,M_PowerModule,new HIDNode(0xffff,39)});
// "CommunicationLost_MGE" shares leaf (132,115) with the unsuffixed "CommunicationLost" flags
// under PowerSummary and the top-level PresentStatus.
put("PowerModule.PresentStatus.CommunicationLost_MGE",D_DRO,new HIDNode[]{D_Ups,M_PowerModule,D_PresentStatus,new HIDNode(132,115)});
put("PowerModule.PresentStatus.ProtectionLost_MGE",D_DRO,new HIDNode[]{D_Ups,M_PowerModule,D_PresentStatus,new HIDNode(0xffff,44)});
put("PowerModule.PresentStatus.RedundancyLost_MGE",D_DRO,new HIDNode[]{D_Ups,M_PowerModule,D_PresentStatus,new HIDNode(0xffff,42)});
put("PowerModule.RedundancyLevel_MGE",D_MRW,new HIDNode[]{D_Ups,M_PowerModule,new HIDNode(0xffff,41)});
// The PowerSummary settings mix codes. "DelayBeforeReboot" is code 5, while the shutdown and
// startup delays below are code 3, all on leaves 85 to 87.
put("PowerSummary.DelayBeforeReboot",D_MRW,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(132,85)});
put("PowerSummary.RemainingTimeLimit",D_DRW,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(133,42)});
put("PowerSummary.WarningCapacityLimit",D_MRW,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(133,140)});
put("PowerSummary.AudibleAlarmControl",D_MRW,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(132,90)});
// Descriptive PowerSummary values with code 2 hang their leaf directly under D_PowerSummary, for
// example "PowerSummary.CapacityMode" as [D_Ups, D_PowerSummary, HIDNode(133,44)].
put("PowerSummary.CapacityGranularity1",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(133,141)});
put("PowerSummary.CapacityMode",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(133,44)});
put("PowerSummary.ConfigVoltage",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(132,64)});
put("PowerSummary.Country_MGE",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(0xffff,149)});
// "PowerSummary.Current" is registered with code 2, while "PowerSummary.Voltage" further down is
// code 4.
put("PowerSummary.Current",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(132,49)});
put("PowerSummary.DelayBeforeShutdown",D_DRW,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(132,87)});
put("PowerSummary.DelayBeforeStartup",D_DRW,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(132,86)});
put("PowerSummary.DesignCapacity",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(133,131)});
put("PowerSummary.FullChargeCapacity",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(133,103)});
// Every identity-string key from here to "iPartNumber_MGE" uses code 2. They mix 132, 133 and
// 0xffff leaves.
put("PowerSummary.iDeviceChemistery",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(133,137)});
put("PowerSummary.iManufacturer",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(132,253)});
put("PowerSummary.iModel_MGE",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(0xffff,240)});
put("PowerSummary.iName",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(132,1)});
put("PowerSummary.iOEMInformation",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(133,143)});
put("PowerSummary.iProduct",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(132,254)});
put("PowerSummary.iSerialNumber",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(132,255)});
put("PowerSummary.iVersion_MGE",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(0xffff,241)});
put("PowerSummary.iTechnicalLevel_MGE",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(0xffff,242)});
put("PowerSummary.iPartNumber_MGE",D_SRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(0xffff,243)});
// This is a single PowerSummary measurement with code 4. The flag block below starts at
// D_PowerSummary, D_PresentStatus.
put("PowerSummary.PercentLoad",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(132,53)});
// The PowerSummary flags mirror the top-level "PresentStatus" block further down, leaf for leaf,
// with D_PowerSummary added between D_Ups and D_PresentStatus.
put("PowerSummary.PresentStatus.Good",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,97)});
put("PowerSummary.PresentStatus.InternalFailure",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,98)});
put("PowerSummary.PresentStatus.VoltageOutOfRange",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,99)});
put("PowerSummary.PresentStatus.FrequencyOutOfRange",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,100)});
put("PowerSummary.PresentStatus.Overload",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,D_Overload});
put("PowerSummary.PresentStatus.OverCharged",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,102)});
put("PowerSummary.PresentStatus.OverTemperature",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,103)});
put("PowerSummary.PresentStatus.ShutdownRequested",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,104)});
put("PowerSummary.PresentStatus.ShutdownImminent",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,105)});
put("PowerSummary.PresentStatus.SwitchOnOff",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,107)});
put("PowerSummary.PresentStatus.Switchable",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,108)});
put("PowerSummary.PresentStatus.Used",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,109)});
put("PowerSummary.PresentStatus.Boost",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,110)});
put("PowerSummary.PresentStatus.Buck",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,111)});
put("PowerSummary.PresentStatus.Initialized",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,112)});
put("PowerSummary.PresentStatus.Tested",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,113)});
put("PowerSummary.PresentStatus.AwaitingPower",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,114)});
put("PowerSummary.PresentStatus.CommunicationLost",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(132,115)});
// The "Batt." segment in these keys has no node of its own.
// "PowerSummary.PresentStatus.Batt.Charging" becomes [D_Ups, D_PowerSummary, D_PresentStatus,
// HIDNode(133,68)], the same leaf as "Battery.PresentStatus.Charging" under a different parent.
put("PowerSummary.PresentStatus.Batt.TerminateCharge",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,64)});
put("PowerSummary.PresentStatus.Batt.TerminateDischarge",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,65)});
put("PowerSummary.PresentStatus.Batt.BelowRemainingCapLimit",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,66)});
put("PowerSummary.PresentStatus.Batt.RemainingTimeLmtExpired",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,67)});
put("PowerSummary.PresentStatus.Batt.Charging",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,68)});
put("PowerSummary.PresentStatus.Batt.Discharging",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,69)});
put("PowerSummary.PresentStatus.Batt.FullyCharged",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,70)});
put("PowerSummary.PresentStatus.Batt.FullyDischarged",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,71)});
put("PowerSummary.PresentStatus.Batt.ConditioningFlag",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,72)});
put("PowerSummary.PresentStatus.Batt.NeedReplacement",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,75)});
put("PowerSummary.PresentStatus.Batt.ACPresent",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,208)});
put("PowerSummary.PresentStatus.Batt.BatteryPresent",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,209)});
put("PowerSummary.PresentStatus.Batt.PowerFail",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,210)});
put("PowerSummary.PresentStatus.Batt.AlarmInhibited",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,211)});
put("PowerSummary.PresentStatus.Batt.ThermistorUnderRange",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,212)});
put("PowerSummary.PresentStatus.Batt.ThermistorHot",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,213)});
put("PowerSummary.PresentStatus.Batt.ThermistorCold",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,214)});
put("PowerSummary.PresentStatus.Batt.ThermistorOverRange",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,215)});
put("PowerSummary.PresentStatus.Batt.VoltageOutOfRange",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,216)});
put("PowerSummary.PresentStatus.Batt.CurrentOutOfRange",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,217)});
put("PowerSummary.PresentStatus.Batt.CurrentNotRegulated",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,218)});
put("PowerSummary.PresentStatus.Batt.VoltageNotRegulated",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,219)});
// This flag reuses leaf (133,139). "PowerSummary.Rechargeable" a few lines down hangs the same
// leaf directly under D_PowerSummary with code 5 instead of 4.
put("PowerSummary.PresentStatus.Batt.Rechargeable",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(133,139)});
// The suffixed PowerSummary flags use 0xffff leaves under the same D_PresentStatus parent as the
// standard flags above.
put("PowerSummary.PresentStatus.ConfigurationFailure_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(0xffff,45)});
put("PowerSummary.PresentStatus.DataValid_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(0xffff,153)});
put("PowerSummary.PresentStatus.EmergencyStop_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(0xffff,104)});
put("PowerSummary.PresentStatus.FanFailure_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,D_PresentStatus,new HIDNode(0xffff,119)});
put("PowerSummary.Rechargeable",D_MRW,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(133,139)});
// "RemainingCapacity" and "RunTimeToEmpty" share leaves (133,102) and (133,104) with the battery
// keys, but start from D_PowerSummary.
put("PowerSummary.RemainingCapacity",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(133,102)});
put("PowerSummary.RemainingCapacityLimit",D_MRW,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(133,41)});
put("PowerSummary.RemainingCapacityLimitSetting_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(0xffff,77)});
put("PowerSummary.RestartLevel_MGE",D_MRW,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(0xffff,95)});
put("PowerSummary.RunTimeToEmpty",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(133,104)});
// The timer leaves here match the indexed outlets': (0xffff,93) for "ShutdownTimer_MGE" and
// (0xffff,94) for "StartupTimer_MGE".
put("PowerSummary.Schedule_MGE",D_DRW,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(0xffff,72)});
put("PowerSummary.ShutdownTimer_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(0xffff,93)});
put("PowerSummary.StartupTimer_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(0xffff,94)});
put("PowerSummary.Temperature",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(132,54)});
put("PowerSummary.Time_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(0xffff,151)});
put("PowerSummary.Voltage",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(132,48)});
put("PowerSummary.Mode_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(0xffff,148)});
put("PowerSummary.ProtocolVersion_MGE",D_DRO,new HIDNode[]{D_Ups,D_PowerSummary,new HIDNode(0xffff,226)});
// The top-level "PresentStatus" keys use the shortest flag paths, three steps: D_Ups,
// D_PresentStatus, leaf.
put("PresentStatus.Good",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,97)});
put("PresentStatus.InternalFailure",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,98)});
// This node sequence equals the one behind "Battery.PresentStatus.NeedReplacement". The two keys
// remain separate entries with their own HIDData.
put("PresentStatus.NeedReplacement",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(133,75)});
put("PresentStatus.VoltageOutOfRange",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,99)});
put("PresentStatus.FrequencyOutOfRange",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,100)});
put("PresentStatus.Overload",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,D_Overload});
put("PresentStatus.OverCharged",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,102)});
put("PresentStatus.OverTemperature",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,103)});
put("PresentStatus.ShutdownRequested",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,104)});
put("PresentStatus.ShutdownImminent",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,105)});
put("PresentStatus.SwitchOnOff",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,107)});
put("PresentStatus.Switchable",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,108)});
put("PresentStatus.Used",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,109)});
put("PresentStatus.Boost",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,110)});
put("PresentStatus.Buck",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,111)});
put("PresentStatus.Initialized",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,112)});
put("PresentStatus.Tested",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,113)});
put("PresentStatus.AwaitingPower",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,114)});
put("PresentStatus.CommunicationLost",D_DRO,new HIDNode[]{D_Ups,D_PresentStatus,new HIDNode(132,115)});
// The statistic keys walk M_StatisticSystem, D_Output, M_Statistic, then an index from D_1 to D_4.
// Indices 2 to 4 each carry a time leaf, (0xffff,151), that also appears under
// "PowerSummary.Time_MGE".
put("StatisticSystem.Output.Statistic[1].Energy_MGE",D_DRO,new HIDNode[]{D_Ups,M_StatisticSystem,D_Output,M_Statistic,D_1,new HIDNode(0xffff,124)});
put("StatisticSystem.Output.Statistic[1].Interval_MGE",D_DRO,new HIDNode[]{D_Ups,M_StatisticSystem,D_Output,M_Statistic,D_1,new HIDNode(0xffff,146)});
put("StatisticSystem.Output.Statistic[2].RemainingActivePower_MGE",D_DRO,new HIDNode[]{D_Ups,M_StatisticSystem,D_Output,M_Statistic,D_2,new HIDNode(0xffff,123)});
put("StatisticSystem.Output.Statistic[2].Time_MGE",D_DRO,new HIDNode[]{D_Ups,M_StatisticSystem,D_Output,M_Statistic,D_2,new HIDNode(0xffff,151)});
put("StatisticSystem.Output.Statistic[3].ActivePower_MGE",D_DRO,new HIDNode[]{D_Ups,M_StatisticSystem,D_Output,M_Statistic,D_3,new HIDNode(132,52)});
put("StatisticSystem.Output.Statistic[3].Time_MGE",D_DRO,new HIDNode[]{D_Ups,M_StatisticSystem,D_Output,M_Statistic,D_3,new HIDNode(0xffff,151)});
put("StatisticSystem.Output.Statistic[4].Energy_MGE",D_DRO,new HIDNode[]{D_Ups,M_StatisticSystem,D_Output,M_Statistic,D_4,new HIDNode(0xffff,124)});
put("StatisticSystem.Output.Statistic[4].Time_MGE",D_DRO,new HIDNode[]{D_Ups,M_StatisticSystem,D_Output,M_Statistic,D_4,new HIDNode(0xffff,151)});
// The last five named keys all use code 3 and leaves whose first argument is 0xff86, which appears
// nowhere else. One hangs under D_Battery and four under D_Output, so "APC.DelayBeforeShutdown"
// and "Output.DelayBeforeShutdown" are different paths.
put("APC.BattCapBeforeStartup",D_DRW,new HIDNode[]{D_Ups,D_Battery,new HIDNode(0xff86,25)});
put("APC.ShutdownAfterDelay",D_DRW,new HIDNode[]{D_Ups,D_Output,new HIDNode(0xff86,118)});
put("APC.ForcedShutdown",D_DRW,new HIDNode[]{D_Ups,D_Output,new HIDNode(0xff86,124)});
put("APC.DelayBeforeShutdown",D_DRW,new HIDNode[]{D_Ups,D_Output,new HIDNode(0xff86,125)});
put("APC.DelayBeforeStartup",D_DRW,new HIDNode[]{D_Ups,D_Output,new HIDNode(0xff86,126)});
// This final entry puts M_Phase directly under D_Ups with no index. Its leaf (0xffff,240) matches
// "PowerSummary.iModel_MGE", but the different parent makes it a distinct path.
put("Reserved.Reserved.DSP_Upgrade_MGE",D_DRO,new HIDNode[]{D_Ups,M_Phase,new HIDNode(0xffff,240)});
//////////////////////////////////////////////////////////////////////////////////////		
		}
	
}
