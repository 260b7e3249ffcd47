package brasanex.shut;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import brasanex.tool.Tool;

public class TestPathConvert {
  public static void main( String args[] ) {
    TestPathConvert pc = new TestPathConvert();
    pc.convertPath();
  }

  /**
   * Pairs of short name and the text it replaces: even indexes hold the name, odd indexes the page
   * and usage text that repPath searches for. Pairs are applied in array order, so where two pairs
   * share the same text, as M_Phase and M_Reserved do, the earlier name wins.
   */
  private String keys[] = {
    "D_Ups", "H__PDC, H__UPS"
    ,
    "D_PresentStatus", "H__PDC, 0x0002"
    ,
    "D_BatterySystem", "H__PDC, 0x0010"
    ,
    "D_Battery", "H__PDC, 0x0012"
    ,
    "D_Charger", "H__PDC, 0x0014"
    ,
    "D_Flow", "H__PDC, 0x001E"
    ,
    "D_OutletSystem", "H__PDC, 0x0018"
    ,
    "D_Outlet", "H__PDC, 0x0020"
    ,
    "D_PowerConverter", "H__PDC, 0x0016"
    ,
    "M_Chopper", "H__MGE, 0x0012"
    ,
    "D_PowerSummary", "H__PDC, 0x0024"
    ,
    "D_Input", "H__PDC, 0x001A"
    ,
    "M_Phase", "H__MGE, 0x0010"
    ,
    "M_Inverter", "H__MGE, 0x0014"
    ,
    "D_Output", "H__PDC, 0x001C"
    ,
    "M_OverCurrent", "H__MGE, 0x007A"
    ,
    "D_Overload", "H__PDC, 0x0065"
    ,
    "M_Rectifier", "H__MGE, 0x0016"
    ,
    "M_PowerModule", "H__MGE, 0x0025"
    ,
    "M_StatisticSystem", "H__MGE, 0x0004"
    ,
    "M_Statistic", "H__MGE, 0x0003"
    ,
    "M_Reserved", "H__MGE, 0x0010"
    ,

    "D_1","VEN_FF, 0x0001",
    "D_2","VEN_FF, 0x0002",
    "D_3","VEN_FF, 0x0003",
    "D_4","VEN_FF, 0x0004",
    "D_5","VEN_FF, 0x0005",
    "D_6","VEN_FF, 0x0006",
    "D_7","VEN_FF, 0x0007",
    "D_8","VEN_FF, 0x0008",
    "D_9","VEN_FF, 0x0009",
    "D_10","VEN_FF, 0x000A",
    "D_11","VEN_FF, 0x000B",
    "D_12","VEN_FF, 0x000C",
    "D_13","VEN_FF, 0x000D",
    "D_14","VEN_FF, 0x000E",
    "D_15","VEN_FF, 0x000F",
    "D_16","VEN_FF, 0x0010",
    "D_17","VEN_FF, 0x0011",
    "D_18","VEN_FF, 0x0012",
    "D_19","VEN_FF, 0x0013",
    "D_20","VEN_FF, 0x0014",
    "D_21","VEN_FF, 0x0015",
    "D_22","VEN_FF, 0x0016",
    "D_23","VEN_FF, 0x0017",
    "D_24","VEN_FF, 0x0018",
    "D_25","VEN_FF, 0x0019",
    "D_26","VEN_FF, 0x001A",
    "D_27","VEN_FF, 0x001B",
    "D_28","VEN_FF, 0x001C",
    "D_29","VEN_FF, 0x001D",
    "D_30","VEN_FF, 0x001E",
    "D_31","VEN_FF, 0x001F",

  };
  public void convertDefine() {
    String filenameI = "E:\\dos\\comm\\path0.txt";
    String filenameD = "E:\\dos\\comm\\define.txt";
    FileInputStream fisI = null;
    FileOutputStream fosD = null;
    try {
      fisI = new FileInputStream( filenameI);
      fosD = new FileOutputStream( filenameD);
      BufferedReader brI = new BufferedReader( new InputStreamReader( fisI));
      PrintWriter pwD = new PrintWriter( fosD, false);

      String s = "";
      String s2;
      int numLine = 0;
      int index;
      StringBuffer sb = new StringBuffer();

      while( (s = brI.readLine()) != null) {
        s = s.trim();
        if( s.length() > 0) {
          s = s.substring( s.indexOf( "/*") + 2, s.length());
          index = s.indexOf( "*/");
          s = s.substring( 0, index);
          s = s.trim();

          //variablen
          s2 = s;
          // Turns the comment text into an identifier, e.g. Ups.Battery[1] becomes Ups_Battery1,
          // while the quoted value keeps the original text.
          s2 = replace( s2, '[', "");
          s2 = replace( s2, ']', "");
          s2 = replace( s2, '.', "_");

          sb.append( "public static final String ");
          sb.append( s2);
          sb.append( " = \"");
          sb.append( s);
          sb.append( "\";");
          sb.append( "//");
          sb.append( ++numLine);
          pwD.println( sb.toString());
          sb = new StringBuffer();
        }
        else {
          pwD.println( "");
        }
      }
      // The PrintWriter buffers and only the raw streams are passed to Tool.closeStream, so this
      // flush is what puts the text into the file.
      pwD.flush();
      System.out.println( "OKOKOK");
    }
    catch( IOException e) {
      e.printStackTrace();
    }
    finally {
      Tool.closeStream( fisI);
      Tool.closeStream( fosD);
    }
  }

  /**
   * String.replaceAll reads each key as a regular expression; the shown keys hold only letters,
   * digits, commas, spaces and underscores.
   */
  private String repPath( String path) {
    for( int i = 0; i < keys.length; i += 2) {
      path = path.replaceAll( keys[i+1], keys[i]);
    }
    return path;
  }

  public void convertPath() {
    String filenameI = "E:\\dos\\comm\\path0.txt";
    String filenameJ = "E:\\dos\\comm\\pathj.txt";
    FileInputStream fisI = null;
    FileOutputStream fosJ = null;
    try {
      fisI = new FileInputStream( filenameI);
      fosJ = new FileOutputStream( filenameJ);
      BufferedReader brI = new BufferedReader( new InputStreamReader( fisI));
      PrintWriter pwJ = new PrintWriter( fosJ, false);

      String s = "";
      int numLine = 0;
      int index;
      int i;
      StringBuffer sb = new StringBuffer();

      while( (s = brI.readLine()) != null) {
        s = s.trim();
        if( s.length() > 0) {
          s = s.substring( s.indexOf( "/*") + 2, s.length());
          index = s.indexOf( "*/");
          String name = s.substring( 0, index).trim();
          //variablen
          String variableName = replace( name, '[', "");
          variableName = replace( variableName, ']', "");
          variableName = replace( variableName, '.', "_");

          // Skips past the comment and the opening brace; the first field is the report id, the
          // second field is dropped, and the rest is the path.
          s = s.substring( index + 2);
          index = s.indexOf( "{");
          s = s.substring( index + 1);
          index = s.indexOf( ",");
          //REPORTID
          String reportId = s.substring( 0, index);
          //PATH
          s = s.substring( index + 1);
          s = s.substring( s.indexOf( ",") + 1);
          // Example: H__PDC, H__UPS, H__PDC, 0x0024, H__PDC, 0x0030}, becomes D_Ups,
          // D_PowerSummary, H__PDC, 0x0030 after key replacement, brace removal and dropping the
          // trailing comma.
          String p = replace( repPath( s), '}', "");
          if( p.charAt( p.length() - 1) == ',') {
            p = p.substring( 0, p.length() - 1);
          }
          //nur "simple" path
          index = p.lastIndexOf( ",");
          String s3 = p.substring( index + 1, p.length()).trim();
          //schreibe Zeile
          sb.append( "put(");
          sb.append( variableName);
          sb.append( ",");
          sb.append( reportId);
          sb.append( ",");
          sb.append( "new HIDNode[]");
          // A last element containing 0x means the final page and usage pair had no short name, so
          // those two elements are emitted as new HIDNode(page, usage) after the preceding names;
          // otherwise the path is emitted as it is.
          if( s3.indexOf( "0x") >= 0) {
            String s4 = p.substring( 0, index);
            i = s4.lastIndexOf( ",");
            s4 = p.substring( 0, i);
            sb.append( s4);
            sb.append( ",new HIDNode(");
            s4 = p.substring( i + 1, p.length());
            sb.append( s4);
            sb.append( ")});");
          }
          else {
            sb.append( p);
            sb.append( "});");
          }
          sb.append( "//");
          sb.append( ++numLine);
          pwJ.println( sb.toString());
          sb = new StringBuffer();
        }
        else {
          pwJ.println( "");
        }
      }
      pwJ.flush();
      System.out.println( "OKOKOK");
    }
    catch( IOException e) {
      e.printStackTrace();
    }
    finally {
      Tool.closeStream( fisI);
      Tool.closeStream( fosJ);
    }
  }

  /**
   * Restarts the search from the start after each substitution, so the replacement must not
   * contain c or the loop never ends.
   */
  public String replace( String s, char c, String replace) {
    int i;
    while( (i = s.indexOf( c)) >= 0) {
      s = s.substring( 0, i) + replace + s.substring( i + 1, s.length());
    }
    return s;
  }

}
