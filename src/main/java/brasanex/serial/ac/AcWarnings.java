/*
 * Raises and clears AC warning events by comparing a previous and a current status string, both
 * parsed by ParserQG, for one unit. process walks every warning event in ACEventMap over its
 * branches, capped by the unit's switch count. sendEvent sends a raise on a false-to-true change
 * and a clear on a true-to-false change to the processor registered in AcDataBuffer.
 */
package brasanex.serial.ac;

import java.util.Iterator;
import java.util.Set;

import brasanex.event.ACEventItem;
import brasanex.event.ACEventMap;
import brasanex.serial.ac.command.ComAcXS;
import brasanex.serial.ac.command.ParserQG;
import brasanex.serial.ac.rmi.AcGenData;
import brasanex.serial.ac.rmi.AcModelData;
import brasanex.ups.CAddress;

/** 
 * 交直流产生的告警事件.
 */
public class AcWarnings
{
    private AcGenData genData;
	//交直流的地址
	private CAddress address;
	//上次状态
	private ParserQG parserOld;
	//当前状态
	private ParserQG parserNew;
	
	//交直流事件处理者
	private AcEventProcessor eventProcessor;
	
	
	/**
	 * genData must carry its address. The processor is captured here, so a later setEventProcessor
	 * does not affect this object.
	 */
	public AcWarnings(AcGenData genData,String strL,String str)
	{
	    this.genData = genData;
		address = genData.getAddress();
		parserOld = new ParserQG(strL);
		parserNew = new ParserQG(str);
		eventProcessor = AcDataBuffer.instance().getEventProcessor();
	}


	public void process()
	{
		if( eventProcessor == null )
		{
			return;
		}
		
		AcModelData md  = AcDataBuffer.instance().getModelData(address);
		// No model data means no events; in remote mode this happens for an address that was never
		// cached.
		if( md == null ) 
		{
			return;
		}
		int switchCount = md.getSwitchnum();										
		//每个开关21路，最多84路
		int maximumParallelNumber = switchCount*ComAcXS.MODEL_OUT_NUMBER;
		// E.g. 2 switches at 21 branches each allow 42 branches; larger products are cut to
		// ACEventMap.BRANCHES.
		if( maximumParallelNumber > ACEventMap.BRANCHES ) 
		{
			maximumParallelNumber = ACEventMap.BRANCHES;
		}
		
		Set s = ACEventMap.getEvents();
		Iterator it = s.iterator();
		while( it.hasNext() ) 
		{
			Integer event = (Integer)it.next();
			ACEventItem item = ACEventMap.getEventItem(event);		
			if( !item.getWarning() )
			{
				continue;
			}

			
			int ne = item.getSubNumber();  //number of elements
			if( ne > maximumParallelNumber ) 
			{
				ne = maximumParallelNumber;
			}
			
			for( int i=1; i<=ne; i++ )
			{
				boolean prev = parserOld.eventHappened(item.getEvent(),i);
				boolean cur = parserNew.eventHappened(item.getEvent(),i);
				// A single-branch event is reported with status 0; a multi-branch event uses the
				// 1-based branch number.
				if( ne == 1 ) 
				{
					sendEvent( event, prev, cur, 0 );
				}
				else
				{
					sendEvent( event, prev, cur, i );
				}
			}
		}
	}
	
	
	private void sendEvent( Integer event, boolean prev, boolean cur, int s)
	{
		//如果状态没发生变化
		if( prev == cur )
		{
			return;
		}
		//如果上次为false,当前为true 则产生事件，否则清除事件
		AcEvent ev;
		if( !prev && cur )
		{
			ev = new AcEvent(address, event,s,false);
			// Only raised events are recorded in the unit's recent-event list; clears are not.
			genData.addLastTwoEvent(ev);
		}
		else
		{
			ev = new AcEvent(address, event,s,true);
		}
		eventProcessor.eventHappened(ev);
	}
}
