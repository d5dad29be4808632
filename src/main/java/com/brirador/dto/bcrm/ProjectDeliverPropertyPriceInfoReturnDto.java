/*
 * Subclasses the property-price entity unchanged, adding no fields or methods.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectDeliverPropertyPriceInfo;

public class ProjectDeliverPropertyPriceInfoReturnDto extends ProjectDeliverPropertyPriceInfo {
}
