/*
 * Declares the MyBatis mapper for sales-chance records. It covers single-row reads and writes by
 * id, owner changes and deletions over id lists, and links between one chance and its companies.
 * It also holds many filtered list queries for reporting views, often as a Long count method
 * beside a PageInfo page method with the same filters, plus an Export twin. The SQL lives in
 * mapped statements that bind each argument by its @Param name, so a parameter name and its
 * statement must be renamed together. Callers run the count and the page query separately with
 * matching filter arguments.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.ChanceDailyDetailDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.bcrm.CustomerSalesChanceEveryStageExportDto;
import com.brirador.dto.bcrm.KeyAccountManagementDto;
import com.brirador.dto.bcrm.SalesChanceOverViewDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.dto.sys.SysUserDto;
import com.brirador.entity.bcrm.CustomerSalesChance;
import com.brirador.entity.bcrm.ProjectProjectInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Keeps no state of its own; each method runs one mapped SQL statement per call.
 */
public interface CustomerSalesChanceDao {
    /**
     * With an int return type MyBatis reports the number of rows affected, so 0 means no row had
     * this id.
     */
    int deleteByPrimaryKey(Long id);

    /**
     * Both insert forms take the entity rather than the DTO used by the list queries; the int
     * result is the affected row count.
     */
    int insert(CustomerSalesChance record);

    int insertSelective(CustomerSalesChance record);

    /**
     * Returns null when no row matches, and a single-object return makes MyBatis throw if the
     * statement yields more than one row; selectByPrimaryKeyEvery has the same shape but its own
     * statement, so its columns can differ.
     */
    CustomerSalesChance selectByPrimaryKey(Long id);
    CustomerSalesChance selectByPrimaryKeyEvery(Long id);

    /**
     * Neither update takes a separate id argument, so the id field of the passed entity selects
     * the row; the int is the affected row count.
     */
    int updateByPrimaryKeySelective(CustomerSalesChance record);

    int updateByPrimaryKey(CustomerSalesChance record);

    /**
     * Unlike the two updates above, this and the following update methods return void, so a caller
     * cannot tell whether any row matched.
     */
    void updateById(CustomerSalesChance customerSalesChance);

    /**
     * 根据ID修改负责人和负责人信息
     * @param customerSalesChance
     */
    void updatePerUserByID(CustomerSalesChance customerSalesChance);

    /**
     * 更新最后跟踪时间
     * @param customerSalesChance
     */
    void updateLastTrackDateTimeByID(CustomerSalesChance customerSalesChance);

    /**
     * 批量修改负责人和负责人信息
     * @param customerSalesChanceIds
     * @param userID
     * @param userName
     */
    void updateByIdBatch(@Param("ids") List<Long> customerSalesChanceIds, @Param("userID") Long userID, @Param("userName") String userName);

    /**
     * 根据ID修改客户名称和客户编号
     * @param customerSalesChance
     */
    void update(CustomerSalesChance customerSalesChance);

    /**
     * Filters are read under params, paging under pageInfo, the user list under paramExt and the
     * table name under tableName; countSalesChanceList takes the same params and paramExt but
     * neither pageInfo nor tableName.
     */
    List<CustomerSalesChanceDto> querySalesChanceList(@Param("params") CustomerSalesChanceDto customerSalesChance, @Param("pageInfo") PageInfo pageInfo
            ,@Param("paramExt") List<SysUserDto> sysUsers, @Param("tableName") String tableName);

    /**
     * Filters by a searchType string, a department id string and a start/end date range;
     * countSalesChanceListSpecial takes the same filters but puts depIDs before searchType, so
     * argument order must not be copied between the two.
     */
    List<CustomerSalesChanceDto> querySalesChanceListSpecial(@Param("params") CustomerSalesChanceDto customerSalesChance, @Param("pageInfo") PageInfo pageInfo,
                                                             @Param("searchType") String searchType,@Param("depIDs") String depIDs,
                                                             @Param("startDate") Date startDate, @Param("endDate") Date endDate);

    /**
     * Replaces searchType with a list of tenderStatus strings; countSalesChanceListSpecialForBid
     * likewise reorders, placing depIDs before tenderStatus.
     */
    List<CustomerSalesChanceDto> querySalesChanceListSpecialForBid(@Param("params") CustomerSalesChanceDto customerSalesChance, @Param("pageInfo") PageInfo pageInfo,
                                                                   @Param("tenderStatus") List<String> tenderStatus,@Param("depIDs") String depIDs,
                                                                   @Param("startDate") Date startDate, @Param("endDate") Date endDate);

    /**
     * Takes only pageInfo, so any filtering has to come from PageInfo fields that the statement
     * reads.
     */
    List<CustomerSalesChanceDto> selectChanceByPageID(@Param("pageInfo") PageInfo pageInfo);

    Long countSalesChanceList(@Param("params") CustomerSalesChanceDto customerSalesChance, @Param("paramExt") List<SysUserDto> sysUsers);

    Long countSalesChanceListSpecial(@Param("params") CustomerSalesChanceDto customerSalesChance,  @Param("depIDs") String depIDs,
                                     @Param("searchType") String searchType, @Param("startDate") Date startDate, @Param("endDate") Date endDate);

    Long countSalesChanceListSpecialForBid(@Param("params") CustomerSalesChanceDto customerSalesChance,  @Param("depIDs") String depIDs,
                                           @Param("tenderStatus") List<String> tenderStatus, @Param("startDate") Date startDate, @Param("endDate") Date endDate);

    /**
     * Takes the ids as a List, while invalidSalesChance beside it takes the same ids plus a single
     * delStatus value shared by all of them.
     */
    void deleteSalesChance(@Param("ids") List<Long> ids);

    void invalidSalesChance(@Param("ids") List<Long> ids, @Param("delStatus") Integer delStatus);


    /**
     * Has no arguments and no paging, so its result grows with the whole table.
     */
    List<CustomerSalesChanceDto> selectAll();

    /**
     * Returns the DTO form of a record, whereas selectByPrimaryKey returns the entity.
     */
    CustomerSalesChanceDto selectByPrimaryKey2(Long Id);


    /**
     * The list form and the single-id form below both bind their argument under the same name
     * customerId, so each statement must treat it as a collection or as a scalar respectively.
     */
    List<Long> selectIdByCustomerIds(@Param("customerId")List<Long> customerIds);
    List<Long> selectIdByCustomerId(@Param("customerId")Long customerId);
    List<CustomerSalesChanceDto> selectByCustomerId(@Param("customerId")Long customerId);

    /**
     * Each row comes back as a Map from column label to value instead of a typed DTO, so callers
     * read fields by key.
     */
    List<Map<String, Object>> selectNewTakeArea(@Param("reportType") Integer reportType,@Param("date") Date date);

    CustomerSalesChanceDto getParentCustomerById(@Param("id")Long id);

    /**
     * Returns one DTO; if the statement yields several rows MyBatis throws instead of picking one.
     */
    CustomerSalesChanceDto getMaxSalesNo();
    //新增项目信息
    ProjectProjectInfo getProjectInfoByChanceID(@Param("id")Long id);
    void editSaleChanceBidFlag(@Param("id")Long id, @Param("i")int i);
    void editSaleChanceSignFlag(@Param("id")Long id, @Param("i")int i);

    /**
     * Both take the id set as one String bound as ids, not as a List like deleteSalesChance, so
     * the string format is shared knowledge between caller and statement.
     */
    List<Long> selectSaleChanceIDByCompanyIDs(@Param("ids")String ids);
    List<Long> selectSaleChanceIDByUsers(@Param("ids")String ids);

    /**
     * The argument is bound as UserID with capitals, and MyBatis parameter names are
     * case-sensitive.
     */
    List<Long> selectSaleChanceIDByUserID(@Param("UserID") Long userID);

    /**
     * Writes links for one chance and many company ids in one call; deleteBySaleChanceID below
     * takes a list of chance ids instead of one.
     */
    void insertCustomerSaleChance_Company(@Param("SaleChanceID") Long id, @Param("companyIDs") List<Long> companyIDs);
    void deleteBySaleChanceID(@Param("ids") List<Long> collect);

    //基础信息
    Long selectByPageCount(@Param("params") CustomerSalesChanceDto params, @Param("depIDs") String depIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    /**
     * The ProjectPool counts take exactly the arguments of selectByPageCount, so a caller chooses
     * the view only by which method it calls.
     */
    Long selectByPageCountProjectPool(@Param("params") CustomerSalesChanceDto params, @Param("depIDs") String depIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);
    Long selectByPageCountProjectPoolByIsWin(@Param("params") CustomerSalesChanceDto params, @Param("depIDs") String depIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);
    Long selectByPageCountProjectPoolByTenderOpenTime(@Param("params") CustomerSalesChanceDto params, @Param("depIDs") String depIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);
    /**
     * Export counts take CustomerSalesChanceEveryStageExportDto as params instead of
     * CustomerSalesChanceDto, so filters for these must be set on the export type.
     */
    Long selectByPageCountExport(@Param("params") CustomerSalesChanceEveryStageExportDto params, @Param("depIDs") String depIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);
    Long selectByPageCountProjectPoolExport(@Param("params") CustomerSalesChanceEveryStageExportDto params, @Param("depIDs") String depIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);
    /**
     * Rows come back as CustomerSalesChanceDto, the result type of the XML. depIDs is passed as a single string rather than a list.
     */
    List<CustomerSalesChanceDto> selectByPage(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    /**
     * List<?> leaves the element type to the statement's result mapping, so callers cast each row
     * and the compiler checks nothing.
     */
    List<?> selectByPageProjectPool(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);
    List<?> selectByPageProjectPoolByIsWin(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);
    /**
     * The IsWin and TenderOpenTime Export methods take the ordinary CustomerSalesChanceDto, unlike
     * selectByPageExport and selectByPageProjectPoolExport, which take the export DTO.
     */
    List<?> selectByPageProjectPoolByIsWinExport(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);
    List<?> selectByPageProjectPoolByTenderOpenTime(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);
    List<?> selectByPageProjectPoolByTenderOpenTimeExport(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);
    List<?> selectByPageExport(@Param("params") CustomerSalesChanceEveryStageExportDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);
    List<?> selectByPageProjectPoolExport(@Param("params") CustomerSalesChanceEveryStageExportDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);


    /**
     * With a single-object return, zero matches give null and several matches make MyBatis throw,
     * so the given name must identify at most one chance.
     */
    CustomerSalesChanceDto selectChanceByName(@Param("chanceName") String chanceName);
    /**
     * Looks up by crmId, a String key distinct from the Long primary key.
     */
    CustomerSalesChanceDto selectByCrmChanceId(@Param("crmId")String crmId);


    /**
     * The WithNull variants add salesIDs, a second id set passed as one String, placed right after
     * depIDs in every signature.
     */
    Long selectByPageCountProjectPoolByIsWinWithNull(@Param("params") CustomerSalesChanceDto params, @Param("depIDs") String depIDs,@Param("salesIDs") String salesIDs,@Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    List<?> selectByPageProjectPoolByIsWinExportWithNull(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs,  @Param("salesIDs") String salesIDs,@Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    List<?> selectByPageProjectPoolByIsWinWithNull(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs,@Param("salesIDs") String salesIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    Long selectByPageCountProjectPoolByTenderOpenTimeWithNull(@Param("params") CustomerSalesChanceDto params, @Param("depIDs") String depIDs,@Param("salesIDs") String salesIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    List<?> selectByPageProjectPoolByTenderOpenTimeWithNull(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs, @Param("salesIDs") String salesIDs,@Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    List<?> selectByPageProjectPoolByTenderOpenTimeExportWithNull(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs,@Param("salesIDs") String salesIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    Long selectByPageCountProjectPoolWithNull(@Param("params") CustomerSalesChanceDto params, @Param("depIDs") String depIDs, @Param("salesIDs") String salesIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    List<?> selectByPageProjectPoolWithNull(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs, @Param("salesIDs") String salesIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    Long selectByPageCountProjectPoolExportWithNull(@Param("params") CustomerSalesChanceEveryStageExportDto params, @Param("depIDs") String depIDs, @Param("salesIDs") String salesIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    List<?> selectByPageProjectPoolExportWithNull(@Param("params") CustomerSalesChanceEveryStageExportDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs, @Param("salesIDs") String salesIDs, @Param("queryDtos") List<SysAutoColColumnDto> queryDtos);

    /**
     * These company-name queries take no PageInfo and return the whole matching set in one list.
     */
    List<CustomerSalesChanceDto> selectByCompanyName(@Param("params") CustomerSalesChanceDto params, @Param("depIDs") String depIDs);

    List<CustomerSalesChanceDto> selectByCompanyNameSearchDate(@Param("params") CustomerSalesChanceDto params, @Param("depIDs") String depIDs);

    List<CustomerSalesChanceDto> selectByCompanyNameSearchDateByTenderApplyNum(@Param("params") CustomerSalesChanceDto params, @Param("depIDs") String depIDs);

    List<CustomerSalesChanceDto> selectByCompanyNameSearchDateByFeedBackNum(@Param("params") CustomerSalesChanceDto params,@Param("depIDs") String depIDs);

    List<CustomerSalesChanceDto> selectByCompanyNameSearchDateToNumProject(@Param("params") CustomerSalesChanceDto params, @Param("depIDs") String depIDs);

    List<CustomerSalesChanceDto> selectByCompanyNameSearchDateToNumProjectTwo(@Param("params") CustomerSalesChanceDto params,@Param("depIDs") String depIDs);


    List<CustomerSalesChanceDto> selectByCompanyNameWithNull(@Param("params") CustomerSalesChanceDto params,@Param("depIDs") String depIDs,@Param("salesIDs") String salesIDs);

    List<CustomerSalesChanceDto> selectByCompanyNameSearchDateWithNull(@Param("params") CustomerSalesChanceDto params,@Param("depIDs") String depIDs,@Param("salesIDs") String salesIDs);

    List<CustomerSalesChanceDto> selectByCompanyNameSearchDateByTenderApplyNumWithNull(@Param("params") CustomerSalesChanceDto params,@Param("depIDs") String depIDs,@Param("salesIDs") String salesIDs);

    List<CustomerSalesChanceDto> selectByCompanyNameSearchDateByFeedBackNumWithNull(@Param("params") CustomerSalesChanceDto params,@Param("depIDs") String depIDs,@Param("salesIDs") String salesIDs);

    /**
     * Unlike the WithNull methods above, this one and the next take no depIDs, only salesIDs.
     */
    List<CustomerSalesChanceDto> selectByCompanyNameSearchDateToNumProjectWithNull(@Param("params") CustomerSalesChanceDto params,@Param("salesIDs") String salesIDs);

    List<CustomerSalesChanceDto> selectByCompanyNameSearchDateToNumProjectTwoWithNull(CustomerSalesChanceDto params,@Param("salesIDs") String salesIDs);


    /**
     * Returns KeyAccountManagementDto rows rather than sales-chance DTOs.
     */
    List<KeyAccountManagementDto> selectByCompanyNameAreaSearchNoPageWithNull(@Param("params") CustomerSalesChanceDto params,@Param("depIDs") String depIDs,@Param("salesIDs") String salesIDs);

    /**
     * Pairs with selectCountWithoutProgressSearch, and the Yes variants pair the same way; details
     * passes a ChanceDailyDetailDto beside params.
     */
    List<CustomerSalesChanceDto> selectWithoutProgressSearch(@Param("params") CustomerSalesChanceDto params, @Param("details") ChanceDailyDetailDto details, @Param("pageInfo") PageInfo pageInfo);

    Long selectCountWithoutProgressSearch(@Param("params") CustomerSalesChanceDto params, @Param("details") ChanceDailyDetailDto details);

    List<CustomerSalesChanceDto> selectWithoutProgressSearchYes(@Param("params") CustomerSalesChanceDto params, @Param("details") ChanceDailyDetailDto details, @Param("pageInfo") PageInfo pageInfo);

    Long selectCountWithoutProgressSearchYes(@Param("params") CustomerSalesChanceDto params, @Param("details") ChanceDailyDetailDto details);

    /**
     * Paged form of the area search; selectCountByCompanyNameAreaSearch gives its total and
     * selectByCompanyNameAreaSearchNoPage returns every matching row.
     */
    List<KeyAccountManagementDto> selectByCompanyNameAreaSearch(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo,@Param("depIDs") String depIDs);

    Long selectCountByCompanyNameAreaSearch(@Param("params") CustomerSalesChanceDto params,@Param("depIDs") String depIDs);

    List<KeyAccountManagementDto> selectByCompanyNameAreaSearchNoPage(@Param("params") CustomerSalesChanceDto params,@Param("depIDs") String depIDs);

    //区域经理 商机总览
    List<CustomerSalesChanceDto> selectPageByManagerUserId(CustomerSalesChanceDto params);

    /**
     * With a single unannotated argument, MyBatis lets the statement read the DTO's properties
     * directly, without the params prefix used by the annotated methods.
     */
    Long selectByManagerUserIdCOUNT(CustomerSalesChanceDto params);

    /**
     * The manager page and export methods bind the DTO as params, so their statements need that
     * prefix, unlike the unannotated count above.
     */
    List<?> selectPageByManagerUserIdPage(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);

    List<?> selectPageByManagerUserIdPageExport(@Param("params") CustomerSalesChanceEveryStageExportDto params, @Param("pageInfo") PageInfo pageInfo);


    /**
     * Returns a primitive int, so a null result from the statement makes MyBatis throw rather than
     * yield 0.
     */
    int selectByManagerUserId(CustomerSalesChanceDto params);

    /**
     * Takes only params and pageInfo, with no depIDs; the Export form swaps in the export DTO.
     */
    List<?> selectByPageToOpportunitiesTotal(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);

    List<?> selectByPageToOpportunitiesTotalExport(@Param("params") CustomerSalesChanceEveryStageExportDto params, @Param("pageInfo") PageInfo pageInfo);

    /**
     * Returns one SalesChanceOverViewDto per call; more than one row from the statement makes
     * MyBatis throw.
     */
    SalesChanceOverViewDto selectCurrentYearByManagerUserId(CustomerSalesChanceDto params);

    SalesChanceOverViewDto selectActualYearByManagerUserId(CustomerSalesChanceDto params);

    /**
     * A count, page and export trio; the count reads DTO properties unprefixed, while page and
     * export bind under params.
     */
    Long selectActualYearByManagerUserIdCOUNT(CustomerSalesChanceDto params);

    List<?> selectActualYearByManagerUserIdPage(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);

    List<?> selectActualYearByManagerUserIdPageExport(@Param("params") CustomerSalesChanceEveryStageExportDto params, @Param("pageInfo") PageInfo pageInfo);

    /**
     * Same trio shape as the actual-year methods: an unprefixed overview and count, then page and
     * export bound under params.
     */
    SalesChanceOverViewDto selectActualBidYearByManagerUserId(CustomerSalesChanceDto params);

    Long selectActualBidYearByManagerUserIdCOUNT(CustomerSalesChanceDto params);

    List<?> selectActualBidYearByManagerUserIdPage(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);

    List<?> selectActualBidYearByManagerUserIdPageExport(@Param("params") CustomerSalesChanceEveryStageExportDto params, @Param("pageInfo") PageInfo pageInfo);

    /**
     * The argument is bound as id; salesChanceID is only its Java name.
     */
    CustomerSalesChanceDto selectById(@Param("id") Long salesChanceID);

    /**
     * A project id can match several chances, hence the list return.
     */
    List<CustomerSalesChanceDto> selectByProjectId(@Param("projectId") Long projectId);

    CustomerSalesChanceDto selectByIdByExpectManageArea(@Param("id") Long id);

    /**
     * Each Vten group is a count, a page and an export with matching params; these exports take
     * the plain CustomerSalesChanceDto rather than the export DTO.
     */
    Long selectByPageCountToVten(@Param("params") CustomerSalesChanceDto params);
    List<?> selectByPageToVten(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);
    List<?> selectByPageToVtenExport(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);

    Long selectByPageCountToVtenChanceNum(@Param("params") CustomerSalesChanceDto params);
    List<?> selectByPageToVtenChanceNum(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);
    List<?> selectByPageToVtenChanceNumExport(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);

    Long selectByPageCountToVtenEffective(@Param("params") CustomerSalesChanceDto params);
    List<?> selectByPageToVtenEffective(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);
    List<?> selectByPageToVtenEffectiveExport(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);

    Long selectByPageCountToVtenProjectReview(@Param("params") CustomerSalesChanceDto params);
    List<?> selectByPageToVtenProjectReview(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);
    List<?> selectByPageToVtenProjectReviewExport(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);

    Long selectByPageCountToVtenTenderApply(@Param("params") CustomerSalesChanceDto params);
    List<?> selectByPageToVtenTenderApply(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);
    List<?> selectByPageToVtenTenderApplyExport(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);

    Long selectByPageCountToVtenFeedBack(@Param("params") CustomerSalesChanceDto params);
    List<?> selectByPageToVtenFeedBack(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);
    List<?> selectByPageToVtenFeedBackExport(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);

    Long selectByPageCountToVtenContract(@Param("params") CustomerSalesChanceDto params);
    List<?> selectByPageToVtenContract(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);
    List<?> selectByPageToVtenContractExport(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);

    /**
     * Returns a single String; the arguments are bound as manageSelf and ChanceIDs, and the chance
     * ids arrive as one string.
     */
    String selectTransDataForOne(@Param("manageSelf") CustomerSalesChanceDto manageSelf, @Param("ChanceIDs") String chanceIDs);
    /**
     * These page and export methods take depIDs, unlike the Vten groups around them.
     */
    List<?> selectByPageTransDataForOne(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs);
    List<?> selectByPageTransDataForOneExport(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo, @Param("depIDs") String depIDs);


    /**
     * Another count, page and export group with the same params-only shape as the other Vten
     * groups.
     */
    Long selectByPageCountToVtenNotProjectReview(@Param("params") CustomerSalesChanceDto params);
    List<?> selectByPageToVtenNotProjectReview(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);
    List<?> selectByPageToVtenNotProjectReviewExport(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);


    /**
     * Current-year group with the same count, page and export shape.
     */
    Long selectByPageCountToVtenCurrentYear(@Param("params") CustomerSalesChanceDto params);
    List<?> selectByPageToVtenCurrentYear(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);
    List<?> selectByPageToVtenCurrentYearExport(@Param("params") CustomerSalesChanceDto params, @Param("pageInfo") PageInfo pageInfo);
    List<CustomerSalesChanceDto> chanceSalesScheduled(@Param("i") int i);
}
