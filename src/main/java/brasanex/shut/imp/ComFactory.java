/*
 * Builds each kind of SHUT command in one of two forms: serial-line commands from the com package
 * or USB commands from the hid package. The commDevice flag, fixed at construction, picks the
 * form. Callers get a ComCommand either way, so one caller can drive both transports, as long as
 * each command goes through the matching port type.
 */
package brasanex.shut.imp;

import brasanex.serial.command.ComCommand;
import brasanex.shut.com.ComDesc_Hid;
import brasanex.shut.com.ComDesc_Report;
import brasanex.shut.com.ComGet_Int;
import brasanex.shut.com.ComGet_Str;
import brasanex.shut.com.ComPut_Int;
import brasanex.shut.hid.HidDesc_Hid;
import brasanex.shut.hid.HidDesc_Report;
import brasanex.shut.hid.HidGet_Int;
import brasanex.shut.hid.HidGet_Str;
import brasanex.shut.hid.HidPut_Int;
import brasanex.shut.parser.HIDParser;
import brasanex.shut.parser.Report;

public class ComFactory {
  /**
   * True selects the serial forms, false the USB ones.
   */
  private boolean commDevice;
  public ComFactory(boolean commDevice){this.commDevice=commDevice;}

  public ComCommand createDesc_Hid(){
    if (commDevice)
      return new ComDesc_Hid();
    else
      return new HidDesc_Hid();
  }

  public ComCommand createDesc_Report(HIDParser parser){
    if (commDevice)
      return new ComDesc_Report(parser);
    else
      return new HidDesc_Report(parser);
  }

  public ComCommand createGet_Int(Report report){
    if (commDevice)
      return new ComGet_Int(report);
    else
      return new HidGet_Int(report);
  }

  public ComCommand createGet_Str(int str_index,byte[] b,int len){
    if (commDevice)
      return new ComGet_Str(str_index,b,len);
    else
      return new HidGet_Str(str_index,b,len);
  }

  public ComCommand createPut_Int(Report report){
    if (commDevice)
      return new ComPut_Int(report);
    else
      return new HidPut_Int(report);
  }

}
