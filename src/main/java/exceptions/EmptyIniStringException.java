package exceptions;

/**
 * Thrown when a key of Didapi.ini is missing or its value is empty.
 */
public class EmptyIniStringException extends Exception {

	private static final long serialVersionUID = 4607452133917212263L;

	public EmptyIniStringException(String message) {
		super(message);
	}
}
