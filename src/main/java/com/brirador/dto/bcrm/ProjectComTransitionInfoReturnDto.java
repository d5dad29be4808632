/*
 * Adds no members; returns ProjectComTransitionInfo records under a separate type.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectComTransitionInfo;

public class ProjectComTransitionInfoReturnDto extends ProjectComTransitionInfo {
}
