package com.brirador.api.bcrm;

import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.bcrm.CustomerSalesChanceEveryStageExportDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BCRMSalesPoolNoChance;
import com.brirador.entity.bcrm.ContactDetail;
import com.brirador.entity.bcrm.CustomerSalesChance;
import com.brirador.entity.bcrm.ProjectProjectInfo;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;

import java.util.List;

/**
 * Sales chance operations; the list queries return a raw PageInfo and take the custom column
 * definitions used to build the result.
 */
public interface SalesChanceInter {

	/**
	 * 销售漏斗的销售机会列表数据
	 * 
	 * @param customerSalesChanceDto
	 *            查询条件
	 * @param pageInfo
	 *            分页对象
	 * @param list 
	 * @return 返回列表
	 */
	public PageInfo querySalesChanceList(CustomerSalesChanceDto customerSalesChanceDto, PageInfo pageInfo, List<SysAutoColColumnDto> list);
	
	/**
	 * 销售机会项目池列表数据
	 * 
	 * @param customerSalesChanceDto
	 *            查询条件
	 * @param pageInfo
	 *            分页对象
	 * @param list 
	 * @return 返回列表
	 */
	public PageInfo querySalesChanceProjectPoolList(CustomerSalesChanceDto customerSalesChanceDto, PageInfo pageInfo, List<SysAutoColColumnDto> list);

	/**
	 * 各阶段状态分析表&导出全部
	 * 
	 * @param exportDto 说明
	 * @param pageInfo
	 * @param list 
	 * @return 返回列表
	 */
	public PageInfo querySalesChanceEveryStageExportList(CustomerSalesChanceEveryStageExportDto exportDto, PageInfo pageInfo, List<SysAutoColColumnDto> list);
	
	/**
	 * 各阶段状态分析 项目池 导出全部
	 * 
	 * @param exportDto 说明
	 * @param pageInfo
	 * @param list 自定义字段
	 * @return 返回列表
	 */
	public PageInfo querySalesChanceEveryStageProjectPoolExportList(CustomerSalesChanceEveryStageExportDto exportDto, PageInfo pageInfo, List<SysAutoColColumnDto> list);
	
	/**
	 * 销售机会信息
	 * 
	 * @param id 销售机会id
	 * @return 返回信息
	 */
	public CustomerSalesChanceDto querySalesChance(Long id);
	
	/**
	 * 机会池信息
	 * 
	 * @param id 销售机会id
	 * @return 返回信息
	 */
	public CustomerSalesChanceDto querySalesChanceOpportunity(Long id);

	/**
	 * 修改销售人员
	 * 
	 * @param id
	 *            销售id
	 * @param managerUser
	 *            销售人员
	 * @param oldManagerCalim
	 */
	public void updateManagerUserById(Long id, String managerUser, Long oldManagerCalim);

	/**
	 * 批量修改销售人员
	 * 
	 * @param customerId
	 *            客户Id
	 * @param managerUser
	 *            销售人员
	 * @param salesChanceList
	 *            销售机会id
	 */
	public void updateManagerBatchUserById(Long customerId, String managerUser, List<Long> salesChanceList);

	/**
	 * 新增销售机会
	 * 
	 * @param customerSalesChance
	 *            新增对象
	 * @return 返回信息
	 */
	public Message addSalesChance(CustomerSalesChance customerSalesChance);

	/**
	 * 编辑销售机会
	 * 
	 * @param customerSalesChanceDto
	 *            编辑对象
	 * @return 返回信息
	 */
	public Message editSalesChance(CustomerSalesChanceDto customerSalesChanceDto);

	/**
	 * 删除销售机会
	 * 
	 * @param chanceIDs
	 * @return
	 */
	public Message delelteSalesChance(List<Long> chanceIDs);

	/**
	 * 销售机会 无效/转项目池
	 * 
	 * @param customerSalesChanceDto
	 *            销售机会id
	 * @param type
	 *            1：无效 ：2 匹配项目
	 * @return 返回信息
	 */
	public Message invalidSalesChance(List<Long> customerSalesChanceDto, Integer type);

	
	/**
	 * 标记 销售机会 结束
	 * 
	 * @param customerSalesChanceDto
	 *            新增对象
	 * @param rc
	 */
	public void endSalesChance(CustomerSalesChanceDto customerSalesChanceDto, RequestContent rc);
	
	/**
	 * 更改销售跟进日期状态
	 * 
	 * @param customerSalesChanceDto
	 *            新增对象
	 * @param rc
	 */
	public void followSalesChance(CustomerSalesChanceDto customerSalesChanceDto, RequestContent rc);
	
	/**
	 * 标记销售机会 已投标
	 * 
	 * @param customerSalesChanceDto
	 *            新增对象
	 * @param rc
	 */
	public void bidSalesChance(CustomerSalesChanceDto customerSalesChanceDto, RequestContent rc);
	
	/**
	 * 标记销售机会 已中标
	 * 
	 * @param customerSalesChanceDto
	 *            新增对象
	 * @param rc
	 */
	public void winSalesChance(CustomerSalesChanceDto customerSalesChanceDto, RequestContent rc);
	
	
	/**
	 * 根据客户Id集合 获取销售机会id
	 * 
	 * @param CustomerIds
	 *            客户Id
	 * @return 返回销售机会id
	 */
	public List<Long> getIdByCustomerIds(List<Long> CustomerIds);
	
	/**
	 * 根据id 获取销售单id
	 * 
	 * @param customerId
	 *            客户Id
	 * @return saleChanceId 返回销售id
	 */
	public List<Long> getIdByCustomerId(Long customerId);
	
	/**
	 * 任务扫描的销售机会状态更新
	 * @param t_SalesChance
	 * @param rc
	 */
	public void salesStatusChange(CustomerSalesChanceDto t_SalesChance, RequestContent rc);
	/**
	 * 销售机会阶段状态时间更新
	 * @param t_Sales
	 * @param rc
	 */
	public void salesStatusStageChange(CustomerSalesChanceDto t_Sales, RequestContent rc);
	
	
	/**
	 * 任务扫描的销售机会警告分类表更新
	 * @param t_SalesChance
	 * @param rc
	 */
	public void warnTypeChange(CustomerSalesChanceDto t_SalesChance, RequestContent rc);
	
	/**
	 * 编辑销售机会-只有销售机会名称，销售人员，受理工号编辑
	 * 
	 * @param customerSalesChance
	 *            新增对象
	 * @return 返回信息
	 */
	public Message editSalesChanceOnly(CustomerSalesChance customerSalesChance);

	/**
	 * 新增快速销售机会/保存成功并且进入机会总况
	 * 
	 * @param customerDto 客户信息
	 * @param projectProjectInfo 项目信息
	 * @param customerSalesChanceDto 销售信息
	 * @param contactDetail 接口人
	 * @param rc
	 * @return 返回信息
	 */
	Message addQuickSalesInfo(CustomerDto customerDto,
							  ProjectProjectInfo projectProjectInfo,
							  CustomerSalesChanceDto customerSalesChanceDto,
							  ContactDetail contactDetail,
							  RequestContent rc);

	/**
	 * 快速销售机会更新/保存成功并且进入机会总况
	 * 
	 * @param customerSalesChanceDto 销售信息
	 * @param customerDto 客户信息
	 * @param contactDetail 接口人
	 * @param projectProjectInfo 项目信息
	 * @param fCustomerSaleChanceId 销售机会
	 * @param rc
	 * @return 返回信息
	 */
	Message updateQuickSalesInfoId(CustomerSalesChanceDto customerSalesChanceDto,
							  CustomerDto customerDto,
							  ContactDetail contactDetail,
							  ProjectProjectInfo projectProjectInfo,
							  Long fCustomerSaleChanceId,
							  RequestContent rc);

	/**
	 * 根据分公司Id获取母公司信息
	 * 
	 * @param customerId
	 *            客户Id
	 * @return 母公司信息
	 */
	public CustomerSalesChanceDto getParentCustomerById(Long customerId);

	/**
	 * 根据销售机会Id获取销售机会信息
	 * 
	 * @param id
	 *            销售机会Id
	 * @return
	 */
	public CustomerSalesChance getSalesChanceById(Long id);

    /**
     * Returns the project linked to the sales chance with the given id.
     */
    public ProjectProjectInfo getProjectInfoByChanceID(Long id);


    /**
     * Takes the chance id as a String, unlike the Long ids used elsewhere in this interface,
     * together with an int flag value.
     */
    public void editSaleChanceSignFlag(String id,int flag);

	/**
	 * 销售机会导入一张
	 * @param id
	 * @param userID
	 */
	public Message importExcelSalesChance(Long id, Long userID);
	
	/**
	 * 销售机会日常生机会情况表导入
	 * @param id
	 */
	public Message importExcelSalesChanceOne(Long id);
	
	/**
	 * 未集团挂网商品导入
	 * @param id
	 */
	public Message importExcelSalesChanceTwo(Long id);
	
	/**
	 * 机会波段情况表导入
	 * @param id
	 */
	public Message importExcelSalesChanceThree(Long id);
	
	/**
	 * 导入业绩u8u9汇总
	 */
	public Message importExcelSalesChanceFour(Long id, Long userID);
	
	/**
	 * Returns the DTO form of one sales chance looked up by id.
	 */
	public CustomerSalesChanceDto selectById(Long id);

	/**
	 * 销售销售管理 机会转化定时任务
	 * @param userID 登录人
	 */
	void chanceSalesScheduled(Long userID);

	/**
	 * 用于获取未挂网商品
	 * @param noNetBusinessNumber 定时任务参数1
	 * @param noChances 定时任务参数2
	 */
    String indexNoChance(String noNetBusinessNumber, List<BCRMSalesPoolNoChance> noChances);

	/**
	 * 机会转化定时任务查出的商机的提醒消息
	 * @param chances 定时任务查出的商机
	 */
	void insetTimeMessage(List<CustomerSalesChanceDto> chances);
}
