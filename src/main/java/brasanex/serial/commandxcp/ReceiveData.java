/*
 * Collects one incoming frame in a 256-byte buffer (1024 >> 2). Callers read into getRecData
 * starting at recLen and add the count to recLen, then ask whether the frame is complete and
 * whether its trailing checksum balances.
 */
package brasanex.serial.commandxcp;

public class ReceiveData implements Cloneable {
    private byte[] buffer = new byte[XpcCommand.BUFFER_LENGTH>>2];
    public int recLen;
    public ReceiveData() {}

    public byte[] getRecData() {
        return this.buffer;
    }

    public boolean isXcpData() {
        return this.buffer[0] == (byte) 0xAB;
    }

    public boolean receivedAll() {
        // Byte 2 holds the payload length and the frame adds 5 bytes around it, so a length of 10
        // is complete at exactly 15 bytes. XpcCommand asks only once 4 bytes are in.
        return (this.recLen == this.buffer[2] + 5);
    }

    public int getRecLen() {
        return this.recLen;
    }

    public void setRecLen(int recLen) {
        this.recLen = recLen;
    }

    public byte getChecksum() {
        return this.buffer[this.recLen-1];
    }

    public boolean isValid() {
        // Treats the last received byte as the checksum of all bytes before it, using SendData's
        // sum-to-zero rule.
        return  SendData.isValid(this.buffer, this.recLen-1,  this.buffer[this.recLen-1]);
    }

    /**
     * The copy gets its own empty buffer of the same size and recLen 0, so received bytes never
     * carry into a clone.
     */
    public Object clone() {
        ReceiveData o = null;
        try {
            o = (ReceiveData) super.clone();
            o.recLen=0;
            o.buffer = new byte[this.buffer.length];
        } catch (CloneNotSupportedException e) {         }
        return o;
    }

}
