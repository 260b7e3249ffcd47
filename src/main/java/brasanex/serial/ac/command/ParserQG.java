/*
 * Tests whether an event is flagged in a 100-character hex string that holds 400 bits. Bit 0 is
 * the lowest bit of the last character. ACEventMap.getBitIndex turns an event id and sub-index
 * into the bit number. The value is upper-cased when stored, so lowercase hex reads the same. A
 * null value, a value of the wrong length, or a negative bit index all yield false. The main
 * method prints, in id order, each event and sub-index that is set in a fixed sample string.
 */
package brasanex.serial.ac.command;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import brasanex.event.ACEventItem;
import brasanex.event.ACEventMap;

public class ParserQG {
private static final int MAX_INDEX = 399;
private String value;

public ParserQG(String _value) {
  // A null argument leaves value null, so every later check returns false until setValue gives a
  // real string.
  if(_value != null)
     value = _value.toUpperCase();
}

public void setValue(String _value){
   if(_value != null)
      value = _value.toUpperCase();
   else
      value = null;
}

//==============================================================================
public boolean eventHappened(Integer _eventId){
   // Uses sub-index 0.
   return eventHappened(_eventId,0);
}
//==============================================================================
public boolean eventHappened(Integer _eventId,int _subIndex){

   if(value == null || value.length() != 100 ) return false;

   int index = ACEventMap.getBitIndex(_eventId,_subIndex);

   // Only negative indexes are turned away here, so getBitIndex must return at most 399.
   if(index<0)return false;

   // hex digit position and bit offset within it, counted from the string's end
   int pos = (MAX_INDEX-index)/4;
   int offset = 3 - (MAX_INDEX-index)%4;
   char token = value.charAt(pos);
   int temp;
   if(token>'9'){
      temp = 10+token-'A';
   }else{
      temp = token-'0';
   }

   return ((temp>>>offset)&1) == 1;
}

public static void main(String[] args) {
  String temp="";
  for(int i=0;i<10;i++){
      temp += "0123456789ABCDEF";
  }
  String subTemp = temp.substring(0,100);
  String temp1 = "012F45678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678F";
  ParserQG qg = new ParserQG("0123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456782");

  Set temp2 = ACEventMap.getEvents();
  // Copies the event ids into a TreeSet so they are visited in ascending order.
  Set set = new TreeSet();
  Iterator iterator = temp2.iterator();
  while(iterator.hasNext()){
     Integer eventid = (Integer)iterator.next();
     set.add(eventid);
  }

  iterator = set.iterator();
  while(iterator.hasNext()){
      Integer eventid = (Integer)iterator.next();
      ACEventItem eventItem = ACEventMap.getEventItem(eventid);
      int subNum = eventItem.getSubNumber();
      // Checks at most 21 sub-indexes per event, starting from 1.
      subNum = Math.min(subNum,21);
      for(int i=1;i<=subNum;i++){
        int bitpos = eventItem.getBitPos(i);
        if(qg.eventHappened(eventid,i))System.out.println(i+"#"+eventItem.getCapid());
      }
  }
}

}
