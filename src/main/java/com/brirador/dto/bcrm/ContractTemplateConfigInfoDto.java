/*
 * Extends the contract template config entity with three display names and a list of template key
 * records, and adds value-based equals, hashCode and toString over those four fields only.
 * Equality and hashing never read inherited state, so two instances that differ only in parent
 * fields compare equal and hash alike. Keep equals, canEqual and hashCode in step when a field is
 * added.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ContractTemplateConfigInfo;
import com.brirador.entity.bcrm.ContractTemplateKeysInfo;

import java.util.List;

public class ContractTemplateConfigInfoDto extends ContractTemplateConfigInfo{
    /**
     * A fixed serial version, so serialized instances stay readable while the class shape remains
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 模板类型名称
     */
    private String templateTypeName;
    /**
     * 合同模板名称
     */
    private String contractTemplateName;
    /**
     * 合同类型名称
     */
    private String contractTypeName;

    /**
     * 模板关键字
     */
    private List<ContractTemplateKeysInfo> keysInfo;

    public String getTemplateTypeName() {
        return templateTypeName;
    }

    public String getContractTemplateName() {
        return contractTemplateName;
    }

    public String getContractTypeName() {
        return contractTypeName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<ContractTemplateKeysInfo> getKeysInfo() {
        return keysInfo;
    }

    public void setTemplateTypeName(String templateTypeName) {
        this.templateTypeName = templateTypeName;
    }

    public void setContractTemplateName(String contractTemplateName) {
        this.contractTemplateName = contractTemplateName;
    }

    public void setContractTypeName(String contractTypeName) {
        this.contractTypeName = contractTypeName;
    }

    /**
     * Stores the caller's list reference as given; null is allowed and equals, hashCode and
     * toString all handle it.
     */
    public void setKeysInfo(List<ContractTemplateKeysInfo> keysInfo) {
        this.keysInfo = keysInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ContractTemplateConfigInfoDto)) return false;
        final ContractTemplateConfigInfoDto other = (ContractTemplateConfigInfoDto) o;
        // Asks the other side whether it accepts this type, so a subclass that overrides canEqual
        // can refuse equality and keep the relation symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$templateTypeName = this.getTemplateTypeName();
        final Object other$templateTypeName = other.getTemplateTypeName();
        if (this$templateTypeName == null ? other$templateTypeName != null : !this$templateTypeName.equals(other$templateTypeName))
            return false;
        final Object this$contractTemplateName = this.getContractTemplateName();
        final Object other$contractTemplateName = other.getContractTemplateName();
        if (this$contractTemplateName == null ? other$contractTemplateName != null : !this$contractTemplateName.equals(other$contractTemplateName))
            return false;
        final Object this$contractTypeName = this.getContractTypeName();
        final Object other$contractTypeName = other.getContractTypeName();
        if (this$contractTypeName == null ? other$contractTypeName != null : !this$contractTypeName.equals(other$contractTypeName))
            return false;
        final Object this$keysInfo = this.getKeysInfo();
        final Object other$keysInfo = other.getKeysInfo();
        // Lists are compared with List.equals, so the same key records in a different order are
        // unequal.
        if (this$keysInfo == null ? other$keysInfo != null : !this$keysInfo.equals(other$keysInfo)) return false;
        return true;
    }

    /**
     * A subclass that adds compared state should override this to accept only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ContractTemplateConfigInfoDto;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result times 59 plus its hash, or 43 when null. With all four
        // null the result goes 1, then 102, 6061, 357642 and 21100921. Int overflow wraps without
        // error.
        final int PRIME = 59;
        int result = 1;
        final Object $templateTypeName = this.getTemplateTypeName();
        result = result * PRIME + ($templateTypeName == null ? 43 : $templateTypeName.hashCode());
        final Object $contractTemplateName = this.getContractTemplateName();
        result = result * PRIME + ($contractTemplateName == null ? 43 : $contractTemplateName.hashCode());
        final Object $contractTypeName = this.getContractTypeName();
        result = result * PRIME + ($contractTypeName == null ? 43 : $contractTypeName.hashCode());
        final Object $keysInfo = this.getKeysInfo();
        result = result * PRIME + ($keysInfo == null ? 43 : $keysInfo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the key list through its own toString, so the output grows with the number of
        // entries.
        return "ContractTemplateConfigInfoDto(templateTypeName=" + this.getTemplateTypeName() + ", contractTemplateName=" + this.getContractTemplateName() + ", contractTypeName=" + this.getContractTypeName() + ", keysInfo=" + this.getKeysInfo() + ")";
    }
}
