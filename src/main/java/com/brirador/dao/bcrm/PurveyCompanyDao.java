/*
 * Declares the MyBatis mapper for supplier master data. Each method is bound by name to a mapped
 * statement, and each @Param value is the key that statement uses to read the argument.
 * Single-argument methods without @Param expose the argument's properties directly. Several
 * queries take a bpmDB string next to their filters, and many take depIDs as one String rather
 * than a list. Besides suppliers it reaches linked company IDs, change records, bank details, area
 * codes and a parameter-value lookup.
 */
package com.brirador.dao.bcrm;

import com.brirador.annotation.Cache;
import com.brirador.dto.bcrm.PurveyCompanyReturnDto;
import com.brirador.dto.bcrm.PurveyCompanySearchDto;
import com.brirador.dto.bcrm.PurveyCompanySuperviseDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.PurveyCompany;
import com.brirador.entity.bcrm.PurveyCompanyRecord;
import com.brirador.entity.bcrm.SupplierBank;
import com.brirador.entity.sys.SysArea;
import com.brirador.entity.sys.SysParamValue;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Purvey Company Dao
 * 供应商主数据
 */
public interface PurveyCompanyDao {

    /**
     * Returns one page of suppliers for the search DTO. isFourInsurance is an Integer, so null
     * reaches the statement as a value distinct from any number.
     */
    List<PurveyCompanyReturnDto> selectByPage(@Param("purveyCompanySearchDto") PurveyCompanySearchDto purveyCompanySearchDto,
                                              @Param("page") PageInfo page,
                                              @Param("depIDs") String depIDs,
                                              @Param("isFourInsurance") Integer isFourInsurance,
                                              @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    /**
     * Takes the same filters as selectByPage plus bpmDB, which is bound as a plain string.
     */
    List<PurveyCompanyReturnDto> selectWithBpmByPage(@Param("bpmDB") String bpmDB,
                                                     @Param("purveyCompanySearchDto") PurveyCompanySearchDto purveyCompanySearchDto,
                                                     @Param("page") PageInfo page,
                                                     @Param("depIDs") String depIDs,
                                                     @Param("isFourInsurance") Integer isFourInsurance,
                                                     @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    Long selectCountWithBpm(@Param("purveyCompanySearchDto") PurveyCompanySearchDto purveyCompanySearchDto,
                            @Param("depIDs") String depIDs,
                            @Param("isFourInsurance") Integer isFourInsurance,
                            @Param("bpmDB") String bpmDB,
                            @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    List<PurveyCompanyReturnDto> selectByPageSpecial(@Param("purveyCompanySearchDto") PurveyCompanySearchDto purveyCompanySearchDto,
                                                     @Param("page") PageInfo page,
                                                     @Param("depIDs") String depIDs,
                                                     @Param("isFourInsurance") Integer isFourInsurance,
                                                     @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);


    /**
     * Total for selectByPageSpecial, with identical filters and no page. Keep the two statements'
     * conditions in step, or a page and its total disagree.
     */
    Long selectCountSpecial(@Param("purveyCompanySearchDto") PurveyCompanySearchDto purveyCompanySearchDto,
                            @Param("depIDs") String depIDs,
                            @Param("isFourInsurance") Integer isFourInsurance,
                            @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    /**
     * companyIDs is a single String, not a list, so several IDs must be combined by the caller and
     * taken apart inside the statement.
     */
    List<Long> selectSupplierIDByCompanyIDs(@Param("companyIDs") String companyIDs);

    /**
     * 查询全部供应商ID
     *
     * @return 供应商ID集合
     */
    List<Long> selectAllSupplierID();

    void insert(PurveyCompany entity);

    /**
     * Keys on the same supplierID as deleteCompanyBySupplierID and deleteCompanyBySupplierIDs.
     */
    void insertCompany(@Param("supplierID") Long supplierID, @Param("companyIDs") List<Long> companyIDs);

    void deleteCompanyBySupplierID(@Param("supplierID") Long supplierID);

    void deleteCompanyBySupplierIDs(@Param("ids") List<Long> ids);

    /**
     * The supplier ID is bound under the key "id" and the acting user's ID goes alongside it.
     */
    void deleteById(@Param("id") Long supplierID, @Param("userID") Long userID);

    void update(PurveyCompany entity);

    void updateAll(PurveyCompany entity);

    //供应商名称变更信息
    void updateChangeName(@Param("purveyCompany") PurveyCompany purveyCompany);

    /**
     * 更新供应商审核状态
     *
     * @param purveyCompany 供应商参数实体
     */
    void updateReview(@Param("purveyCompany") PurveyCompany purveyCompany);

    /**
     * Single-object result: null when no row matches, and MyBatis throws if more than one does.
     */
    PurveyCompanyReturnDto selectById(@Param("id") Long supplierID);

    /**
     * Takes the acting user and a caller-supplied Date; insertHistory accepts the same ids, userID
     * and date trio.
     */
    void deleteByIds(@Param("ids") List<Long> ids, @Param("userID") Long userID, @Param("date") Date date);

    /**
     * Returns a list, so several rows sharing the name and code come back together instead of
     * raising an error.
     */
    List<PurveyCompany> selectByCompanyNameAndOrganizationCode(@Param("companyName") String companyName,
                                                               @Param("organizationCode") String organizationCode);

    List<PurveyCompany> selectByCompanyNameAndUnCreditCode(@Param("companyName") String companyName,
                                                           @Param("unCreditCode") String unCreditCode);

    /**
     * Each row arrives as a column-to-value map, so callers read results by the statement's column
     * aliases.
     */
    List<Map<String, Object>> selectOverViewSupplier(@Param("params") PurveyCompanySearchDto purveyCompany, @Param("depIDs") String depIDs);

    /**
     * 查询当年供应商总数
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @param status    供应商状态
     * @param depIDs    公司ID
     * @return 供应商总数
     */
    Long selectOverViewSupplierThisYear(@Param("startDate") Date startDate, @Param("endDate") Date endDate, @Param("status") String status, @Param("depIDs") String depIDs);

    /**
     * Same date range and depIDs as selectOverViewSupplierThisYear, but without a status argument.
     */
    Long selectOverViewSupplierThisYearStop(@Param("startDate") Date startDate, @Param("endDate") Date endDate, @Param("depIDs") String depIDs);

    List<Map<String, Object>> selectOverViewSupervise(@Param("startDate") Date startDate, @Param("endDate") Date endDate, @Param("bpmDB") String bpmDB, @Param("depIDs") String depIDs);

    /**
     * Takes its date as a String, unlike the Date ranges of the neighbouring overview queries.
     */
    List<Map<String, Object>> selectOverViewEvaluation(@Param("date") String date, @Param("bpmDB") String bpmDB, @Param("depIDs") String depIDs);

    Long selectOverViewWarn(@Param("startDate") Date startDate, @Param("endDate") Date endDate, @Param("depIDs") String depIDs);

    /**
     * Count for selectPurveyCompanySuperviseByPage, which takes the same dto, bpmDB and depIDs
     * plus a PageInfo.
     */
    Long selectPurveyCompanySuperviseCount(@Param("dto") PurveyCompanySuperviseDto dto, @Param("bpmDB") String bpmDB, @Param("depIDs") String depIDs);

    List<PurveyCompanySuperviseDto> selectPurveyCompanySuperviseByPage(@Param("dto") PurveyCompanySuperviseDto dto,
                                                                       @Param("bpmDB") String bpmDB, @Param("page") PageInfo page, @Param("depIDs") String depIDs);

    List<PurveyCompany> selectByExpireAndDepartID(@Param("expire") Integer expire, @Param("departID") String departID);

    /**
     * All eight arguments are bound even when null; the mapped statement decides which of them
     * take part, and every matching supplier is returned.
     */
    List<PurveyCompany> supplierOnlyOneCheck(@Param("id") Long supplierID,@Param("name")String name,@Param("code")String code,@Param("businessNo")String businessNo,@Param("unCreditCode")String unCreditCode,@Param("organizationCode")String organizationCode,@Param("taxRegister")String taxRegister,@Param("threeInOneNo")String threeInOneNo);

    /**
     * Single-object result, so more than one matching row makes MyBatis throw.
     */
    PurveyCompanyReturnDto supplierTypeCheck(@Param("contractCatalog")String contractCatalog,@Param("supplierID")Long supplierID);

    List<PurveyCompany> selectByPhone(@Param("phone")String phone);

    List<PurveyCompany> selectByAddress(@Param("address")String address);

    void updateRole(@Param("OwnerCompanyID") String OwnerCompanyID, @Param("supplierID") Long supplierID);

    /**
     * Returns a whole PurveyCompany, not just an ID. Like the two lookups below, it fails when
     * several rows match.
     */
    PurveyCompany getSupplierIDByName(@Param("supplierName") String supplierName);

    PurveyCompany getSupplierIDByCode(@Param("unCreditCode") String unCreditCode);

    PurveyCompany getSupplierIDByLCGID(@Param("LCGID") Long LCGID);

    void insertHistory(@Param("ids") List<Long> ids,@Param("userID") Long userID,@Param("date") Date date);

    /**
     * The record is bound under "lr", so its fields appear in the statement as lr.property.
     */
    void instertRecord(@Param("lr") PurveyCompanyRecord lr);

    List<PurveyCompanyRecord> getSupplierRecordByList(@Param("id") Long id, @Param("page") PageInfo page);

    /**
     * Unlike the Long counts elsewhere, a primitive int cannot hold null, so MyBatis throws if the
     * statement yields none.
     */
    int getCountByUnCreditCode(@Param("UnCreditCode") String UnCreditCode);

    List<SupplierBank> selecMainDataBankInfo(@Param("page") PageInfo page,@Param("name") String name,@Param("code") String code);

    /**
     * Total for selecMainDataBankInfo under the same name and code filters; keep both statements
     * aligned.
     */
    Long selecMainDataBankCount(@Param("name") String name,@Param("code") String code);

    List<SysArea> selectSystemAreaByParentAreaCode(@Param("parentAreaCode") String parentAreaCode);

    SysArea selectSystemAreaCodeByName(@Param("areaName") String areaName);

    /**
     * Integer result, so null comes back when the statement returns no row.
     */
    Integer selectByMainCode(@Param("code") String code);

    /**
     * Binds the bank under "param", as updateSupplierBank does, so the statement reads
     * param.property.
     */
    void insertSupplierBank(@Param("param") SupplierBank param);

    void updateSupplierBank(@Param("param") SupplierBank param);

    @Cache("sys_paramValue")
    SysParamValue selectByTypeIdAndValueId(Long typeId, Long valueId);

    /**
     * Returns a Long, so callers get null rather than zero when no row comes back.
     */
    Long selecBankInfoByName(@Param("name") String name);

    /**
     * Takes no arguments; its whole condition lives in the mapped statement, so callers cannot
     * narrow it.
     */
    void updateSupplierStatusByDate();
}
