/*
 * Defines shared HIDNode constants, each pairing a usage page with a usage number and a printable
 * label. The D_ nodes use page H__PDC, the M_ nodes use page H__MGE and the numbered nodes use
 * page VEN_FF. HIDNode.equals compares only page and usage, so a node built while parsing matches
 * one of these constants whatever its label. toString on the constant then prints the label
 * instead of hex digits.
 */
package brasanex.shut.parser;

/**
 *	HID data format
 */

public interface ConstNode 
{
	/**
	 * These are the usage page values the nodes below are built from. H__UPS has the same value,
	 * 4, as the usage number of D_Ups.
	 */
	static public final int H__PDC = 0x84;
	static public final int H_BATT = 0x85;
	static public final int H__MGE = 0xffff;
	static public final int APC_UP = 0xff86;
	static public final int H__UPS = 4;
	/**
	 * The nodes are shared static instances, while HIDNode has setters and reset. Changing one of
	 * them here changes it for every user.
	 */
	static public final HIDNode D_Ups = new HIDNode (H__PDC, 4, "UPS");
	static public final HIDNode D_PresentStatus = new HIDNode (H__PDC, 2, "PresentStatus");
	static public final HIDNode D_BatterySystem = new HIDNode (H__PDC, 0x10, "BatterySystem");
	static public final HIDNode D_Battery = new HIDNode (H__PDC, 0x12, "Battery");
	static public final HIDNode D_Charger = new HIDNode (H__PDC, 0x14, "Charger");
	static public final HIDNode D_Flow = new HIDNode (H__PDC, 0x1E, "Flow");
	static public final HIDNode D_OutletSystem = new HIDNode (H__PDC, 0x18, "OutletSystem");
	static public final HIDNode D_Outlet = new HIDNode (H__PDC, 0x20, "Outlet");
	static public final HIDNode D_PowerConverter = new HIDNode (H__PDC, 0x16, "PowerConverter");
	static public final HIDNode D_PowerSummary = new HIDNode (H__PDC, 0x24, "PowerSummary");
	static public final HIDNode D_Input = new HIDNode (H__PDC, 0x1A, "Input");
	static public final HIDNode D_Output = new HIDNode (H__PDC, 0x1C, "Output");
	static public final HIDNode D_Overload = new HIDNode (H__PDC, 0x65, "Overload");

	/**
	 * M_Chopper carries the label PowerConverter, the same text as D_PowerConverter. Both print
	 * alike, yet equals tells them apart because their pages differ.
	 */
	static public final HIDNode M_Chopper = new HIDNode (H__MGE, 0x12, "PowerConverter");
	static public final HIDNode M_Phase = new HIDNode (H__MGE, 0x10, "Phase");
	static public final HIDNode M_Inverter = new HIDNode (H__MGE, 0x14, "Inverter");
	static public final HIDNode M_OverCurrent = new HIDNode (H__MGE, 0x7A, "OverCurrent");
	static public final HIDNode M_Rectifier = new HIDNode (H__MGE, 0x16, "Rectifier");
	static public final HIDNode M_PowerModule = new HIDNode (H__MGE, 0x25, "PowerModule");
	/**
	 * M_StatisticSystem uses usage 4 like D_Ups, and equals still separates the two by page.
	 */
	static public final HIDNode M_StatisticSystem = new HIDNode (H__MGE, 4, "StatisticSystem");
	static public final HIDNode M_Statistic = new HIDNode (H__MGE, 3, "Statistic");
	
	/**
	 * Numbered nodes 1 to 31 on page VEN_FF are each labelled with their usage number in decimal.
	 * So D_12 prints as 12 rather than 0x00FF:0x000C.
	 */
	static public final int VEN_FF = 0xff;
	static public final HIDNode D_1 = new HIDNode (VEN_FF, 1, "1");
	static public final HIDNode D_2 = new HIDNode (VEN_FF, 2, "2");
	static public final HIDNode D_3 = new HIDNode (VEN_FF, 3, "3");
	static public final HIDNode D_4 = new HIDNode (VEN_FF, 4, "4");
	static public final HIDNode D_5 = new HIDNode (VEN_FF, 5, "5");
	static public final HIDNode D_6 = new HIDNode (VEN_FF, 6, "6");
	static public final HIDNode D_7 = new HIDNode (VEN_FF, 7, "7");
	static public final HIDNode D_8 = new HIDNode (VEN_FF, 8, "8");
	static public final HIDNode D_9 = new HIDNode (VEN_FF, 9, "9");
	static public final HIDNode D_10 = new HIDNode (VEN_FF, 10, "10");
	static public final HIDNode D_11 = new HIDNode (VEN_FF, 11, "11");
	static public final HIDNode D_12 = new HIDNode (VEN_FF, 12, "12");
	static public final HIDNode D_13 = new HIDNode (VEN_FF, 13, "13");
	static public final HIDNode D_14 = new HIDNode (VEN_FF, 14, "14");
	static public final HIDNode D_15 = new HIDNode (VEN_FF, 15, "15");
	static public final HIDNode D_16 = new HIDNode (VEN_FF, 16, "16");
	static public final HIDNode D_17 = new HIDNode (VEN_FF, 17, "17");
	static public final HIDNode D_18 = new HIDNode (VEN_FF, 18, "18");
	static public final HIDNode D_19 = new HIDNode (VEN_FF, 19, "19");
	static public final HIDNode D_20 = new HIDNode (VEN_FF, 20, "20");
	static public final HIDNode D_21 = new HIDNode (VEN_FF, 21, "21");
	static public final HIDNode D_22 = new HIDNode (VEN_FF, 22, "22");
	static public final HIDNode D_23 = new HIDNode (VEN_FF, 23, "23");
	static public final HIDNode D_24 = new HIDNode (VEN_FF, 24, "24");
	static public final HIDNode D_25 = new HIDNode (VEN_FF, 25, "25");
	static public final HIDNode D_26 = new HIDNode (VEN_FF, 26, "26");
	static public final HIDNode D_27 = new HIDNode (VEN_FF, 27, "27");
	static public final HIDNode D_28 = new HIDNode (VEN_FF, 28, "28");
	static public final HIDNode D_29 = new HIDNode (VEN_FF, 29, "29");
	static public final HIDNode D_30 = new HIDNode (VEN_FF, 30, "30");
	static public final HIDNode D_31 = new HIDNode (VEN_FF, 31, "31");
	
}//ConstNode
