/*
 * Extends the sales target entity with two user-name strings, exposed through generated getters
 * and setters.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerSalesTarget;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CustomerSalesTargetReturnDto extends CustomerSalesTarget {

    private String userName;

    private String createuserName;
}
