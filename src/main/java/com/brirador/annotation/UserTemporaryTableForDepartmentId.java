/*
 * Memberless marker annotation; lacking @Retention, reflection at runtime cannot see it.
 */
package com.brirador.annotation;

public @interface UserTemporaryTableForDepartmentId {
}
