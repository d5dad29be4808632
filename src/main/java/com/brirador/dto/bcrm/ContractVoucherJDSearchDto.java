/*
 * Declares only a serial version; all state comes from ContractVoucherJD.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractVoucherJD;

public class ContractVoucherJDSearchDto extends ContractVoucherJD {
    private static final long serialVersionUID = 1L;

}
