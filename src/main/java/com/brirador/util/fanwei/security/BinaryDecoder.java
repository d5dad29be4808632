/*
 * Decoder variant working on byte arrays, failing with DecoderException.
 */
package com.brirador.util.fanwei.security;

public interface BinaryDecoder extends Decoder {
	byte[] decode(byte[] source) throws DecoderException;
}
