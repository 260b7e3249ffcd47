/*
 * Scans a Java source file for lines calling serial.i_Get( or serial.i_IS(. Each such line is
 * written, trimmed, to an output file together with the line that follows it, unless that next
 * line contains an if( or if ( test.
 */
package brasanex.shut;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import brasanex.tool.Tool;

public class TestXcpExample {
  public static void main( String args[] ) {
    TestXcpExample xcpe = new TestXcpExample();
    xcpe.convertPath();
  }


  public void convertPath() {
    String filenameI = "E:\\dos\\comm\\ThreadCom1.java";
    String filenameJ = "E:\\dos\\comm\\example.txt";
    FileInputStream fisI = null;
    FileOutputStream fosJ = null;
    try {
      fisI = new FileInputStream( filenameI);
      fosJ = new FileOutputStream( filenameJ);
      BufferedReader brI = new BufferedReader( new InputStreamReader( fisI));
      PrintWriter pwJ = new PrintWriter( fosJ, false);

      String s = "";
      int index;
      int i;
      while( (s = brI.readLine()) != null) {
        s = s.trim();
        index = s.indexOf( "serial.i_Get(");
        if( index < 0)
          index = s.indexOf( "serial.i_IS(");
        // Any line containing // is skipped, even when the call comes before a trailing comment.
        i = s.indexOf( "//");
        if( index >= 0 && i < 0) {
          pwJ.println( s);
          // The following line is consumed here and is never itself tested as a call line.
          s = brI.readLine();
          if( s != null && s.indexOf( "if(") < 0 && s.indexOf( "if (") < 0) {
            pwJ.println( s);
          }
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

}
