/*
 * Wraps billing settings with a list of settings to save and a string holding the ids of settings
 * to delete.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmBillingSettings;
import lombok.Data;

import java.util.List;

@Data
public class BcrmBillingSettingsDto extends BcrmBillingSettings {

    private static final long serialVersionUID = 1L;

    private List<BcrmBillingSettings> billingSettingsList;

    private String toDelBillingSettingsId;
}
