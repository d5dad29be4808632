/*
 * Adds no fields or methods to the sales target detail record; it only gives it a DTO type.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.SalesTargetDetail;

public class SalesTargetDetailDto extends SalesTargetDetail {

}
