/*
 * Batches several commands into one send. getCommand joins the sub-commands' texts in insertion
 * order, and getRepLength sums their reply lengths. This object always reports itself received and
 * replied, and its processValue ignores the reply, so sendCommand returns right after writing
 * without waiting. Both methods cast every added command to SantCommand.
 */
package brasanex.serial.command;

import java.util.ArrayList;

import brasanex.serial.imp.CDataBuffer;

/**
 *
 * 此类用于一次发送多条命令的情形，按加入顺序发出。
 * 回复接受的数据是按顺序排列的。
 *
 */
public class MicroCommCommand extends SantCommand {

    private ArrayList list = new ArrayList();

    public void addCommand(ComCommand command) {
        // Null is ignored, so the list never holds null.
        if (command == null) {
            return;
        }
        list.add(command);
    }

    public String getCommand() {
        int size = list.size();
        // An empty batch gives a null command rather than an empty string.
        if (size == 0) {
            return null;
        }
        String result = "";
        String str;
        for (int i = 0; i < size; i++) {
            // Only the bare command texts are joined; the sub-commands' parameters and addresses
            // are not included.
            str = ( (SantCommand) list.get(i)).getCommand();
            if (str != null) {
                result = result + str;
            }
        }
        return result;
    }

    public int getRepLength() {
        int size = list.size();
        if (size == 0) {
            return 0;
        }
        int length = 0;
        SantCommand command;
        for (int i = 0; i < size; i++) {
            command = (SantCommand) list.get(i);
            if (command.getCommand() != null) {
                length = length + command.getRepLength();
                // Each counted reply after index 0 is 2 shorter; e.g. lengths 10, 8 and 6 give 10
                // + 6 + 4 = 20. Commands with null text add nothing, but the exemption goes by
                // index, not by the first counted command.
                if (i != 0) {
                    length -= 2;
                }
            }
        }
        return length;
    }

    public void processValue(CDataBuffer dataCenter, String value) throws
        NumberFormatException {
    }

    public boolean isReceived() {
        return true;
    }

    public boolean getReply() {
        return true;
    }

    public void initBuffer() {
    }
}
