/*
 * Subclass of the ContractPropertyInfo entity that adds no fields. Its equals accepts any other
 * instance that passes the canEqual check, hashCode returns 1 for every instance, and toString
 * prints a fixed text with no field values.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractPropertyInfo;

public class ContractPropertyInfoDto extends ContractPropertyInfo {

	@Override
	public String toString() {
		return "ContractPropertyInfoDto()";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ContractPropertyInfoDto))
			return false;
		ContractPropertyInfoDto other = (ContractPropertyInfoDto) o;
		if (!other.canEqual(this))
			return false;
		return true;
	}

	@Override
	protected boolean canEqual(Object other) {
		return other instanceof ContractPropertyInfoDto;
	}

	@Override
	public int hashCode() {
		int result = 1;
		return 1;
	}
}
