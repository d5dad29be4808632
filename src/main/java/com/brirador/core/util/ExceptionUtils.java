/*
 * Throws a BusinessException with the given message when the object is null.
 */
package com.brirador.core.util;

import com.brirador.exception.BusinessException;

public class ExceptionUtils {

    public static void objIsEmpty(Object obj, String ex) {
        if (obj == null) {
            throw new BusinessException(ex);
        }
    }

}
