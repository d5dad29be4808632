/*
 * Extends the excellence entity with output-only text. It holds names for the create and update
 * users, the excellence type, owners-committee status, excellence status and stage, project,
 * company, property type and two check statuses, plus eight Stage fields. Each is a plain String
 * reached through its own getter and setter, with no derivation, defaulting or checks. So every
 * value is null until the code building the result sets it, and it comes back exactly as stored.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectExcellenceInfo;

public class ProjectExcellenceInfoReturnDto extends ProjectExcellenceInfo {
    private String createuserName;
    private String updateuserName;
    /**
     * These are display names only. Setting one changes nothing else on the object, so a name and
     * the value it describes can disagree if only one is updated.
     */
    private String excellenceTypeName;
    private String ownersCommitteeStatusName;
    private String excellenceStatusName;
    private String excellenceStageName;

    private String projectName;
    private String companyName;
    private String checkStatusName;
    private String propertyTypeName;
    /**
     * twicecheckStatusName is separate from checkStatusName. The two are set independently, and
     * neither falls back to the other.
     */
    private String twicecheckStatusName;
    /**
     * Stage0 to Stage7 are capitalized fields, but their accessors make JavaBeans introspection
     * report properties stage0 to stage7. Tooling that works on fields rather than accessors would
     * see the capitalized names.
     */
    private String Stage0; //立项申报状态;
    private String Stage1; //项目正确性初审状态;
    private String Stage2;  //项目正确性复审状态;
    private String Stage3; //项目完整性初审状态;
    private String Stage4; //项目完整性复审状态;
    private String Stage5; //立项批复状态;
    private String Stage6; //交付状态;
    private String Stage7; //指定评审中心;
    public String getCreateuserName() {
        return createuserName;
    }
    public void setCreateuserName(String createuserName) {
        this.createuserName = createuserName;
    }
    public String getUpdateuserName() {
        return updateuserName;
    }
    public void setUpdateuserName(String updateuserName) {
        this.updateuserName = updateuserName;
    }
    public String getExcellenceTypeName() {
        return excellenceTypeName;
    }
    public void setExcellenceTypeName(String excellenceTypeName) {
        this.excellenceTypeName = excellenceTypeName;
    }
    public String getExcellenceStatusName() {
        return excellenceStatusName;
    }
    public void setExcellenceStatusName(String excellenceStatusName) {
        this.excellenceStatusName = excellenceStatusName;
    }
    public String getExcellenceStageName() {
        return excellenceStageName;
    }
    public void setExcellenceStageName(String excellenceStageName) {
        this.excellenceStageName = excellenceStageName;
    }
    public String getOwnersCommitteeStatusName() {
        return ownersCommitteeStatusName;
    }
    public void setOwnersCommitteeStatusName(String ownersCommitteeStatusName) {
        this.ownersCommitteeStatusName = ownersCommitteeStatusName;
    }
    public String getProjectName() {
        return projectName;
    }
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
    public String getCompanyName() {
        return companyName;
    }
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public String getCheckStatusName() {
        return checkStatusName;
    }
    public void setCheckStatusName(String checkStatusName) {
        this.checkStatusName = checkStatusName;
    }
    public String getPropertyTypeName() {
        return propertyTypeName;
    }
    public void setPropertyTypeName(String propertyTypeName) {
        this.propertyTypeName = propertyTypeName;
    }
    public String getTwicecheckStatusName() {
        return twicecheckStatusName;
    }
    public void setTwicecheckStatusName(String twicecheckStatusName) {
        this.twicecheckStatusName = twicecheckStatusName;
    }
    public String getStage0() {
        return Stage0;
    }
    /**
     * The Stage setters assign the field without this., relying on the lowercase parameter to
     * avoid shadowing. If the names matched exactly, the assignment would write the parameter to
     * itself.
     */
    public void setStage0(String stage0) {
        Stage0 = stage0;
    }
    public String getStage1() {
        return Stage1;
    }
    public void setStage1(String stage1) {
        Stage1 = stage1;
    }
    public String getStage2() {
        return Stage2;
    }
    public void setStage2(String stage2) {
        Stage2 = stage2;
    }
    public String getStage3() {
        return Stage3;
    }
    public void setStage3(String stage3) {
        Stage3 = stage3;
    }
    public String getStage4() {
        return Stage4;
    }
    public void setStage4(String stage4) {
        Stage4 = stage4;
    }
    public String getStage5() {
        return Stage5;
    }
    public void setStage5(String stage5) {
        Stage5 = stage5;
    }
    public String getStage6() {
        return Stage6;
    }
    public void setStage6(String stage6) {
        Stage6 = stage6;
    }
    /**
     * Stage7 is the last of the eight. The stages are separate named fields, not an indexed array
     * or list, so another stage needs its own field and accessor pair.
     */
    public String getStage7() {
        return Stage7;
    }
    public void setStage7(String stage7) {
        Stage7 = stage7;
    }


}
