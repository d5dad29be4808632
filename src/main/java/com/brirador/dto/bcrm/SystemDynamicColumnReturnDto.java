/*
 * Exposes every SystemDynamicColumn field unchanged as a returned column type.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.SystemDynamicColumn;

public class SystemDynamicColumnReturnDto extends SystemDynamicColumn {
}
