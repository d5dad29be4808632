/*
 * Encoder variant mapping byte arrays to byte arrays, failing with EncoderException.
 */
package com.brirador.util.fanwei.security;

public interface BinaryEncoder extends Encoder{

	byte[] encode(byte[] pSource) throws EncoderException;
}
