package com.brirador.util.fanwei.security;

/**
 * Thrown by a Decoder when the input cannot be decoded.
 */
public class DecoderException extends Exception {

	/**
	 * Kept at 1 so serialized instances stay compatible while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	public DecoderException() {
		super();
	}

	public DecoderException(String message) {
		super(message);
	}

	public DecoderException(String message, Throwable cause) {
		super(message, cause);
	}

	public DecoderException(Throwable cause) {
		super(cause);
	}
}
