package com.brirador.util.fanwei.security;

/**
 * Thrown by an Encoder when the input cannot be encoded.
 */
public class EncoderException extends Exception {

	/**
	 * Kept at 1 so serialized instances stay compatible while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	public EncoderException() {
		super();
	}

	public EncoderException(String message) {
		super(message);
	}

	public EncoderException(String message, Throwable cause) {
		super(message, cause);
	}

	public EncoderException(Throwable cause) {
		super(cause);
	}
}
