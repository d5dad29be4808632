/*
 * Base contract for encoding any object, failing with EncoderException.
 */
package com.brirador.util.fanwei.security;

public interface Encoder {
	Object encode(Object object) throws EncoderException;
}
