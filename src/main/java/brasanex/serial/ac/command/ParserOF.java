/*
 * Reads a 30-character hex string as 120 status bits, one per spur, numbered from 1 at the low end
 * of the string. getSpurStatus returns STATUS_SHIELD for a set bit, STATUS_OK for a clear one, and
 * STATUS_UNKNOWN for a null or wrong-length value or an index outside 1 to 120. The main method
 * prints every index for a sample string.
 */
package brasanex.serial.ac.command;

public class ParserOF {
public static final int STATUS_OK = 0;
public static final int STATUS_SHIELD = 1;
public static final int STATUS_UNKNOWN = -1;
private static final int MAX_INDEX = 119;
private String value;

public ParserOF(String _value) {
  value = _value;
}

public void setValue(String _value){
   value = _value;
}

public int getSpurStatus(int _index){
   _index--;
   if(value == null || value.length() != 30 || _index<0 || _index >= MAX_INDEX+1 ) return STATUS_UNKNOWN;

   // hex digit position and bit offset within it, counted from the string's end
   int pos = (MAX_INDEX-_index)/4;
   int offset = 3 - (MAX_INDEX-_index)%4;

   char token = value.charAt(pos);
   int temp;
   // Letters are read as uppercase A to F; the value is not upper-cased here.
   if(token>'9'){
      temp = 10+token-'A';
   }else{
      temp = token-'0';
   }

   boolean flag = ((temp>>>offset)&1) == 1;

   return flag ? STATUS_SHIELD:STATUS_OK;
}


public static void main(String[] args) {
  String temp = "0123456789ABCDEF0123456789ABCD";
  ParserOF po = new ParserOF(temp);
  for(int i=1;i<=120;i++){
     System.out.println(i+"="+po.getSpurStatus(i));
     if(i%4==0){
        System.out.println("*****"+temp.charAt(30-i/4));
     }

  }
}
}
