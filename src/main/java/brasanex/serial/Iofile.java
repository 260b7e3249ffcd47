/*
 * Lets an object be saved as one text line and restored from it, with parse reporting success as a
 * boolean.
 */
package brasanex.serial;

public interface Iofile {
	    /**一行的输出*/
	    public String getLine();
	    /**解析一行*/
	    public boolean parse(String s);
}
