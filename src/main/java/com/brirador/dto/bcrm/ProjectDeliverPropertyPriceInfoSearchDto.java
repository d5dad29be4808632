/*
 * Subclasses the property-price entity with no added fields or methods.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectDeliverPropertyPriceInfo;

public class ProjectDeliverPropertyPriceInfoSearchDto extends ProjectDeliverPropertyPriceInfo {
}
