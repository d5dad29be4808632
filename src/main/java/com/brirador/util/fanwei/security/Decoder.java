/*
 * Base contract for decoding any object, failing with DecoderException.
 */
package com.brirador.util.fanwei.security;

public interface Decoder {
	Object decode(Object source) throws DecoderException;
}
