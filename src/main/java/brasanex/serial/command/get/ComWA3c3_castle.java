/*
 * Same WA parsing as its parent, but with an empty processPower, so power and VA are never stored.
 */
package brasanex.serial.command.get;

import brasanex.serial.imp.CDataBuffer;

public class ComWA3c3_castle extends ComWA3c3 {
    protected void processPower(CDataBuffer dbuf, String[] param) {
    }
}
