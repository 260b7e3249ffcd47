package brasanex.log;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * A log record of the layer.
 */
public class SantRecord extends LogRecord {
	private static final long serialVersionUID = 1L;

	public SantRecord(String msg) {
		super(Level.INFO, msg);
	}
}
