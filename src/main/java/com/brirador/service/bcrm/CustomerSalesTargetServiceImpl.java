/*
 * Implements the customer sales-target service: paged region and personal target queries with
 * their counts, a single add guarded by a duplicate check, update, delete, an indicator lookup for
 * one person, and three Excel imports. The imports share one flow: resolve an attachment ID to a
 * stored file through the file service, open its first sheet with jxl, skip the title row, read
 * rows until the first row whose first three cells are empty, and collect the rows that pass
 * validation in a list. The region and personal imports write nothing until the whole sheet has
 * been read, so any row error returns before a single insert. Duplicate detection, in both the
 * single add and the imports, joins year code, name and indicator type code into one key string
 * and compares it with keys built from the records the DAO returns for that name. The current
 * user's ID and display name come from the session and the remote user service, and are stamped
 * onto created or updated records.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.CustomerSalesTargetServiceInter;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.api.sys.SysUserServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmChanceTenderFeedBackDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.CustomerSalesTargetDao;
import com.brirador.dto.bcrm.CustomerSalesTargetReturnDto;
import com.brirador.dto.bcrm.CustomerSalesTargetSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.bcrm.BcrmChanceTendFeedBackTemporaryExportDto;
import com.brirador.entity.bcrm.CustomerSalesTarget;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysUser;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean whose fields are all injected collaborators; each call keeps its working
 * data (messages, parsed cells, collected entities) in locals, so calls do not share row data
 * through instance state.
 */
@Service
public class CustomerSalesTargetServiceImpl implements CustomerSalesTargetServiceInter {

	/**
	 * Mapper for the target records; every query, insert, update and delete on the region and
	 * personal paths goes through it, including the duplicate lookups used by
	 * addCustomerSalesTarget and both imports.
	 */
	@Autowired
	public CustomerSalesTargetDao customerSalesTargetDao;

	/**
	 * Used only by updateCustomerSalesTargetId, to turn the session user ID into the display name
	 * stored as the updater.
	 */
	@Autowired
	private ContractUtil contractUtil;

	/**
	 * Entry point to remote system services: the parameter service that supplies year values in
	 * getIndexByPerson, and the user service that resolves the current operator's name in each
	 * import.
	 */
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;

	/**
	 * Resolves an attachment ID to its stored file records; each import reads only the first
	 * record of the returned list.
	 */
	@Autowired
	private SysFileServiceInter systemFileServiceInter;

	/**
	 * Looks up users by name so the personal import can reject a row whose person is not a known
	 * user.
	 */
	@Autowired
	private SysUserServiceInter systemUserServiceInter;

	@Autowired
	private BcrmCustomerDao customerDao;

	/**
	 * Write target of importExcelTemporaryTest, which makes one updateUrlByChanceName call per
	 * collected row.
	 */
	@Autowired
	private BcrmChanceTenderFeedBackDao bcrmChanceTenderFeedBackDao;

	/**
	 * 描述：条件查询客户目标区域管理分页集合 参数：客户汇总搜索实体类，分页工具类 返回值：客户目标区域管理集合
	 */
	@Override
	public List<CustomerSalesTargetReturnDto> getCustomerSalesTargetByPage(CustomerSalesTargetSearchDto customerSalesTargetSearchDto, PageInfo pageInfo) {
		// level is the constant "0", so the switch always takes its first case and the method
		// returns exactly what selectByPage gives for this search object and page; the default
		// branch, which would leave the result null, is never reached.
		final String level = "0";
		List<CustomerSalesTargetReturnDto> customerSalesTargetReturnDtos = null;
		switch (level) {
			case "0":
				customerSalesTargetReturnDtos = customerSalesTargetDao.selectByPage(customerSalesTargetSearchDto, pageInfo);
				break;
			default:
				break;
		}
		return customerSalesTargetReturnDtos;
	}

	/**
	 * 描述：条件查询客户目标个人管理分页集合 参数：客户汇总搜索实体类，分页工具类 返回值：客户目标个人管理集合
	 */
	@Override
	public List<CustomerSalesTargetReturnDto> getCustomerSalesTargetPersonByPage(CustomerSalesTargetSearchDto customerSalesTargetSearchDto, PageInfo pageInfo) {
		// Same constant-level switch as the region query, so the result always comes from
		// selectByPagePerson with the given search object and page.
		final String level = "0";
		List<CustomerSalesTargetReturnDto> customerSalesTargetReturnDtos = null;
		switch (level) {
			case "0":
				customerSalesTargetReturnDtos = customerSalesTargetDao.selectByPagePerson(customerSalesTargetSearchDto, pageInfo);
				break;
			default:
				break;
		}
		return customerSalesTargetReturnDtos;
	}

	/**
	 * 描述：获取条件查询客户目标区域管理总条数 参数：客户汇总搜索实体类 返回值：符合查询条件的客户目标区域管理总条数
	 */
	@Override
	public Long getCount(CustomerSalesTargetSearchDto customerSalesTargetSearchDto) {
		// Takes the same search object as the region page query but no paging info, so a caller
		// pairs this count with getCustomerSalesTargetByPage to work out the number of pages.
		return customerSalesTargetDao.selectCount(customerSalesTargetSearchDto);
	}

	/**
	 * 描述：获取条件查询客户目标个人管理分总条数 参数：客户汇总搜索实体类 返回值：符合查询条件的客户目标个人管理总条数
	 */
	@Override
	public Long getCountPerson(CustomerSalesTargetSearchDto customerSalesTargetSearchDto) {
		// Personal counterpart of getCount; it is given no paging info and pairs with
		// getCustomerSalesTargetPersonByPage.
		return customerSalesTargetDao.selectCountPerson(customerSalesTargetSearchDto);
	}

	/**
	 * 描述：添加客户目标区域、个人管理实体类数据 参数：具体区域、个人管理实体类对象 返回值：消息类
	 */
	@Override
	public Message addCustomerSalesTarget(CustomerSalesTarget customerSalesTarget) {
		// One Message serves both blocks below. It comes back with no error text when nothing
		// clashes, and also when the entity has neither a non-zero personal ID nor a non-empty
		// region, in which case nothing at all is inserted.
		final Message message =new Message();

		// 个人经营
		if (customerSalesTarget.getDepartmentPersonalId() != null && customerSalesTarget.getDepartmentPersonalId() != 0L){
			// Personal block, entered when the personal ID is non-null and non-zero. isRepeat
			// starts at "0"; the three key parts are read from the entity below, the name through
			// String.valueOf.
			String isRepeat = "0", yearTarget = "", personalName = "", assessType = "";
			// 前台拼接用于与后台接口返回数据判断
			yearTarget = String.valueOf(customerSalesTarget.getYearTarget());
			personalName = String.valueOf(customerSalesTarget.getDepartmentPersonal());
			assessType = customerSalesTarget.getAssessType();
			// Key example: year code 3, personal name A and indicator type "2" give "3=A=2".
			// String.valueOf turns a null year or name into the text "null", so two nulls in the
			// same position still compare equal.
			final String allThree = yearTarget  +  "="  +  personalName  + "="  + assessType;

			// Only the stored records returned for this person's name are scanned, so the
			// duplicate test never looks at records of other people.
			List<CustomerSalesTargetReturnDto> customerSalesTargetReturnDtos = customerSalesTargetDao.selectAllTargetThreeByName(customerSalesTarget.getDepartmentPersonal());
			if (customerSalesTargetReturnDtos != null && !customerSalesTargetReturnDtos.isEmpty()) {
				for (CustomerSalesTargetReturnDto salesTargetReturnDto : customerSalesTargetReturnDtos) {
					String yearTargetReturn = "", personalNameReturn ="", assessTypeReturn = "";
					// 后台转前台拼接用于判断
					yearTargetReturn = String.valueOf(salesTargetReturnDto.getYearTarget());
					personalNameReturn = String.valueOf(salesTargetReturnDto.getDepartmentPersonal());
					assessTypeReturn = salesTargetReturnDto.getAssessType();
					final String allReturnThree = yearTargetReturn  +  "="  +  personalNameReturn  + "="  + assessTypeReturn;
					// A matching key returns at once with the error text and inserts nothing; the
					// return also skips the region block below, so a personal clash blocks the
					// whole add.
					if (allThree.equals(allReturnThree)) {
						isRepeat = "1";
						message.setErrMessage("年度、个人姓名、指标类型已经存在相同数据，无需重复添加");
						return message;
					}
				}
				// Reached only when the loop found no match, because a match returns, so isRepeat
				// is still "0" here and the insert always runs.
				if(!"1".equals(isRepeat)) {
					customerSalesTargetDao.insert(customerSalesTarget);
				}
			} else {
				// No stored records for this name means no clash is possible, so the entity is
				// inserted straight away.
				customerSalesTargetDao.insert(customerSalesTarget);
			}
		}

		// 区域经营
		if (customerSalesTarget.getDepartmentRegion() != null && !"".equals(customerSalesTarget.getDepartmentRegion())){
			// Region block, entered when the region is non-null and non-empty. It runs
			// independently of the personal block, so an entity carrying both a non-zero personal
			// ID and a region goes through both checks and can reach both insert calls.
			String isRepeat = "0", yearTarget = "", regionName = "", assessType = "";
			// 前台拼接用于与后台接口返回数据判断
			yearTarget = String.valueOf(customerSalesTarget.getYearTarget());
			regionName = String.valueOf(customerSalesTarget.getDepartmentRegion());
			assessType = customerSalesTarget.getAssessType();
			final String allThree = yearTarget  +  "="  +  regionName  + "="  + assessType;

			// Stored records for this region come from a separate DAO query, and keys are built
			// the same way: year code 1, region R and type "4" give "1=R=4".
			List<CustomerSalesTargetReturnDto> customerSalesTargetReturnDtos = customerSalesTargetDao.selectAllTargetNotThreeByName(customerSalesTarget.getDepartmentRegion());
			if (customerSalesTargetReturnDtos != null && !customerSalesTargetReturnDtos.isEmpty()) {
				for (CustomerSalesTargetReturnDto salesTargetReturnDto : customerSalesTargetReturnDtos) {
					String yearTargetReturn = "", regionNameReturn ="", assessTypeReturn = "";
					// 后台转前台拼接用于判断
					yearTargetReturn = String.valueOf(salesTargetReturnDto.getYearTarget());
					regionNameReturn = String.valueOf(salesTargetReturnDto.getDepartmentRegion());
					assessTypeReturn = salesTargetReturnDto.getAssessType();
					final String allReturnThree = yearTargetReturn  +  "="  +  regionNameReturn  + "="  + assessTypeReturn;
					// The first equal key ends the call with the region error text. If the
					// personal block ran, its insert has already happened by this point and is not
					// undone here.
					if (allThree.equals(allReturnThree)) {
						isRepeat = "1";
						message.setErrMessage("年度、区域、指标类型已经存在相同数据，无需重复添加");
						return message;
					}
				}
				if(!"1".equals(isRepeat)) {
					customerSalesTargetDao.insert(customerSalesTarget);
				}
			} else {
				customerSalesTargetDao.insert(customerSalesTarget);
			}
		}

		// Error text is set only on the duplicate paths, which return earlier, so the message
		// returned here carries none.
		return message;
	}

	/**
	 * 描述：删除客户目标区域、个人管理实体类数据 参数：id 返回值：无
	 */
	@Override
	public void deleteCustomerSalesTarget(Long id) {
		// Removes a single target by primary key; no existence check is made in this method, so
		// what happens for an unknown ID is up to the DAO.
		customerSalesTargetDao.deleteById(id);
	}

	/**
	 * 描述：更新客户目标区域、个人管理实体类数据 参数：具体区域、个人管理实体类对象 返回值：无
	 */
	@Override
	public  void updateCustomerSalesTarget(CustomerSalesTarget customerSalesTarget) {
		// Writes the entity exactly as passed in; unlike updateCustomerSalesTargetId it stamps no
		// updater or time, so the caller has to supply the ID and any audit fields.
		customerSalesTargetDao.update(customerSalesTarget);
	}

	/**
	 * 描述：更新客户目标区域、个人管理实体类数据 参数：具体区域、个人管理实体类对象,id 返回值：无
	 */
	@Override
	public void updateCustomerSalesTargetId(CustomerSalesTarget customerSalesTarget, Long id) {

		// Updater ID and name come from the session user and the time is the moment of the call.
		// The id argument is set last, overwriting any ID carried in the entity, so the argument
		// alone decides which record is updated.
		Long localUserId = SessionUtil.getUserId();
		customerSalesTarget.setUpdateUserID(localUserId);
		customerSalesTarget.setUpdateUserName(contractUtil.getUserNameById(localUserId));
		customerSalesTarget.setUpdateDateTime(new Date());
		customerSalesTarget.setID(id);

		// Runs after every stamp above has been applied, so the stored record always carries this
		// call's updater and time.
		customerSalesTargetDao.update(customerSalesTarget);
	}

	/**
	 * 描述：根据ID 获取区域、个人管理实体类数据 参数：id 返回值：CustomerSalesTargetReturnDto
	 */
	@Override
	public CustomerSalesTargetReturnDto getCustomerSalesTargetById(Long id) {
		// Returns the DAO result for this ID as is, with no mapping or null handling in between.
		return customerSalesTargetDao.selectById(id);
	}

	/**
	 * 描述：经营指标（个人经营）数据判断 参数：智能查询实体类 返回值：CustomerSalesTargetReturnDto
	 */
	@Override
	public CustomerSalesTargetReturnDto getIndexByPerson(CustomerSalesTarget customerSalesTarget) {

		// The enterprise ID is always taken from the session, overwriting any value the caller
		// set; it scopes the parameter lookup and travels to the DAO inside the entity.
		customerSalesTarget.setEnterpriseId(SessionUtil.getEnterpriseId());
		// Loads the parameter values of a fixed parameter type for this enterprise; the loop below
		// uses them to translate the incoming year code into its display name.
		List<SysParamValue> yearTargetList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051202L, customerSalesTarget.getEnterpriseId());
		// With a null yearParam the translation is skipped. Otherwise the first value whose
		// paramValue equals yearParam replaces it with that value's paramValueName and the loop
		// stops; when no value matches, yearParam keeps the caller's text.
		if (customerSalesTarget.getYearParam() != null) {
			for (SysParamValue paramValue : yearTargetList) {
				if (customerSalesTarget.getYearParam().equals(paramValue.getParamValue())) {
					String paramValueName = paramValue.getParamValueName();
					customerSalesTarget.setYearParam(paramValueName);
					break;
				}
			}
		}

		// 面积
		if ("1".equals(customerSalesTarget.getAssessType())) {
			// Types "1" to "3" share the date expression fb.winTime and typeParam "1", and differ
			// only in the measured column: manageArea, contractAmount or curYearEntryAmount. These
			// strings are handed to the DAO inside the entity.
			customerSalesTarget.setDateParam("fb.winTime");
			customerSalesTarget.setIndexParam("fb.manageArea");
			customerSalesTarget.setTypeParam("1");
		}

		// 合同额
		else if ("2".equals(customerSalesTarget.getAssessType())) {
			customerSalesTarget.setDateParam("fb.winTime");
			customerSalesTarget.setIndexParam("fb.contractAmount");
			customerSalesTarget.setTypeParam("1");
		}

		// 当年可入账金额
		else if ("3".equals(customerSalesTarget.getAssessType())) {
			customerSalesTarget.setDateParam("fb.winTime");
			customerSalesTarget.setIndexParam("fb.curYearEntryAmount");
			customerSalesTarget.setTypeParam("1");
		}

		// 投标量
		else if ("4".equals(customerSalesTarget.getAssessType())) {
			// Type "4" dates a row by TenderTime and falls back to CreateDateTime when TenderTime
			// is null; its indexParam is the literal "1" rather than a column name, with typeParam
			// "2".
			customerSalesTarget.setDateParam("ISNULL(tb.TenderTime,tb.CreateDateTime)");
			customerSalesTarget.setIndexParam("1");
			customerSalesTarget.setTypeParam("2");
		}

		// 商机数
		else if ("5".equals(customerSalesTarget.getAssessType())) {
			// Types "5" and "6" also use the literal "1" as indexParam, each with its own
			// creation-time column and typeParam "3" or "4" respectively.
			customerSalesTarget.setDateParam("a.CreateDateTime");
			customerSalesTarget.setIndexParam("1");
			customerSalesTarget.setTypeParam("3");
		}

		// 立项数
		else if ("6".equals(customerSalesTarget.getAssessType())) {
			customerSalesTarget.setDateParam("lx.CreateDateTime");
			customerSalesTarget.setIndexParam("1");
			customerSalesTarget.setTypeParam("4");
		}
		// An assessType outside "1" to "6", null included, sets none of the three strings, so the
		// DAO receives whatever dateParam, indexParam and typeParam the caller already left on the
		// entity.
		return customerSalesTargetDao.getIndexByPerson(customerSalesTarget);
	}


	/**
	 * 批量删除客户目标
	 *
	 * @param ids 客户目标ID集合
	 */
	@Override
	public void deleteCustomerSalesTargetByIds(List<Long> ids) {
		// Deletes every listed ID in one DAO call; how an empty or null list is handled is left to
		// the DAO.
		customerSalesTargetDao.deleteByIds(ids);
	}


	/**
	 * 描述：导入说明模板(客户经营指标区域模板)
	 * 参数：导入模板附件ID
	 * 返回值：消息类
	 */
	@Override
	public Message importExcel(Long id) {
		// message ends up holding the first row error. customerSalesTargetList collects entities
		// that passed every check and is inserted only after the row loop has finished, which is
		// what makes a row error leave the database untouched.
		Message message = new Message();
		List<CustomerSalesTarget> customerSalesTargetList = new ArrayList<>();

		try {
			// Only the first file record for the attachment is used. Its disk path is savePath
			// followed directly by url, joined with no separator added, and jxl opens it as an
			// old-format workbook.
			List<SysFile> systemFiles = systemFileServiceInter.getFilesByFileId(id);
			if (systemFiles != null && !systemFiles.isEmpty()) {
				SysFile systemFile = systemFiles.get(0);
				String filePath = systemFile.getSavePath();
				String fileUrl = systemFile.getUrl();
				String url = filePath + fileUrl;

				//获得文件
				Workbook book = Workbook.getWorkbook(new File(url));
				//获得第一个工作表对象(excel中sheet的编号从0开始,0,1,2,3,....)
				Sheet sheet = book.getSheet(0);
				//获得想要的单元格对象
				Cell cell1 = sheet.getCell(0, 0);
				// Row 0 is the title row; its text is only printed, and data reading starts at row
				// 1.
				System.out.println("标题：" + cell1.getContents());

				// Open-ended loop over data rows. It ends on the first row whose first three cells
				// are all empty, on any error return, or when reading a cell past the sheet raises
				// the exception handled after the try block.
				for (int i = 1; ; i++) {

					// Each data row spans 45 columns: six descriptive ones (type, year, region,
					// created date, updater, unit), then target, red-line and challenge blocks of
					// thirteen cells each, a yearly total followed by months 1 to 12.
					cell1 = sheet.getCell(0, i);// 指标类型
					Cell cell2 = sheet.getCell(1, i);// 指标年度
					Cell cell3 = sheet.getCell(2, i);// 区域
					Cell cell4 = sheet.getCell(3, i);// 创建时间
					Cell cell5 = sheet.getCell(4, i);// 修改人
					Cell cell6 = sheet.getCell(5, i);// 单位
					Cell cell7 = sheet.getCell(6, i);// 目标值-年度
					Cell cell8 = sheet.getCell(7, i);// 目标值-1月
					Cell cell9 = sheet.getCell(8, i);// 目标值-2月
					Cell cell10 = sheet.getCell(9, i);// 目标值-3月
					Cell cell11 = sheet.getCell(10, i);// 目标值-4月
					Cell cell12 = sheet.getCell(11, i);// 目标值-5月
					Cell cell13 = sheet.getCell(12, i);// 目标值-6月
					Cell cell14 = sheet.getCell(13, i);// 目标值-7月
					Cell cell15 = sheet.getCell(14, i);// 目标值-8月
					Cell cell16 = sheet.getCell(15, i);// 目标值-9月
					Cell cell17 = sheet.getCell(16, i);// 目标值-10月
					Cell cell18 = sheet.getCell(17, i);// 目标值-11月
					Cell cell19 = sheet.getCell(18, i);// 目标值-12月
					Cell cell20 = sheet.getCell(19, i);// 红线值-年度
					Cell cell21 = sheet.getCell(20, i);// 红线值-1月
					Cell cell22 = sheet.getCell(21, i);// 红线值-2月
					Cell cell23 = sheet.getCell(22, i);// 红线值-3月
					Cell cell24 = sheet.getCell(23, i);// 红线值-4月
					Cell cell25 = sheet.getCell(24, i);// 红线值-5月
					Cell cell26 = sheet.getCell(25, i);// 红线值-6月
					Cell cell27 = sheet.getCell(26, i);// 红线值-7月
					Cell cell28 = sheet.getCell(27, i);// 红线值-8月
					Cell cell29 = sheet.getCell(28, i);// 红线值-9月
					Cell cell30 = sheet.getCell(29, i);// 红线值-10月
					Cell cell31 = sheet.getCell(30, i);// 红线值-11月
					Cell cell32 = sheet.getCell(31, i);// 红线值-12月
					Cell cell33 = sheet.getCell(32, i);// 挑战值-年度
					Cell cell34 = sheet.getCell(33, i);// 挑战值-1月
					Cell cell35 = sheet.getCell(34, i);// 挑战值-2月
					Cell cell36 = sheet.getCell(35, i);// 挑战值-3月
					Cell cell37 = sheet.getCell(36, i);// 挑战值-4月
					Cell cell38 = sheet.getCell(37, i);// 挑战值-5月
					Cell cell39 = sheet.getCell(38, i);// 挑战值-6月
					Cell cell40 = sheet.getCell(39, i);// 挑战值-7月
					Cell cell41 = sheet.getCell(40, i);// 挑战值-8月
					Cell cell42 = sheet.getCell(41, i);// 挑战值-9月
					Cell cell43 = sheet.getCell(42, i);// 挑战值-10月
					Cell cell44 = sheet.getCell(43, i);// 挑战值-11月
					Cell cell45 = sheet.getCell(44, i);// 挑战值-12月

					// A row counts as data when any one of the type, year or region cells is
					// non-empty. A row with only value cells filled is therefore treated as the
					// end of the data.
					if (!"".equals(cell1.getContents()) || !"".equals(cell2.getContents()) || !"".equals(cell3.getContents()) != false) {

						// 从本地系统中拿到当前操作人的ID和姓名
						Long localUserId = SessionUtil.getUserId();
						// Operator ID and name are fetched again for every data row; the name
						// becomes the creator name and the fallback updater name of the entity
						// built below.
						String localUserName= systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());

						// 日期格式
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
						// 指标类型
						String assessContents = cell1.getContents();
						// 指标年度
						String yearTargetContents = cell2.getContents();
						// 区域
						String regionContents = cell3.getContents();
						// 创建时间
						Date createTimeContents;
						// The created date must parse as yyyy/MM/dd, e.g. 2021/09/09. An empty
						// cell falls back to the current time, and a parse failure stops the whole
						// import with the row number. SimpleDateFormat is lenient by default, so
						// 2021/13/01 is accepted and read as 2022/01/01.
						if (!"".equals(cell4.getContents())) {
							try {
								createTimeContents = formatter.parse(cell4.getContents());
							} catch (Exception eeee) {
								System.out.println("eeee===" + eeee);
								message.setErrMessage("该Excel表格里的第" + i + "行的 " + "创建日期 " + "格式不对 " + "，参考格式为 " + "2021/09/09");
								return message;
							}
						} else {
							createTimeContents = new Date();
						}
						// 修改人
						String updateUserNameContents = cell5.getContents();
						// 单位
						String cell6Contents = cell6.getContents();
						// 目标值-年度
						BigDecimal cell7Contents = null;
						// The yearly target stays null when its cell is empty, which later
						// triggers summing the twelve months. Text BigDecimal cannot parse, such
						// as 1,000 or a value with a unit, stops the import with the row number.
						if (!"".equals(cell7.getContents())) {
							try {
								cell7Contents = new BigDecimal(cell7.getContents());
							} catch(Exception eee7) {
								message.setErrMessage("该Excel表格里的第" + i + "行的 " + "目标值-年度 " + "不是数字，请填写数字！");
								return  message;
							}
						}
						// 目标值-1月
						BigDecimal cell8Contents = null;
						// Month cells default to 0 when empty, unlike the yearly cell, so all
						// twelve target months are non-null before any summing. The same
						// parse-or-stop pattern repeats for each target month below.
						if (!"".equals(cell8.getContents())) {
							try {
								cell8Contents = new BigDecimal(cell8.getContents());
							} catch(Exception eee8) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "1月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell8Contents = new BigDecimal("0");
						}
						// 目标值-2月
						BigDecimal cell9Contents = null;
						// Month 2 follows the month 1 rule; any month that fails to parse ends the
						// whole import, so one bad cell anywhere in the sheet blocks all rows.
						if (!"".equals(cell9.getContents())) {
							try {
								cell9Contents = new BigDecimal(cell9.getContents());
							} catch(Exception eee9) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "2月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell9Contents = new BigDecimal("0");
						}
						// 目标值-3月
						BigDecimal cell10Contents = null;
						if (!"".equals(cell10.getContents())) {
							try {
								cell10Contents = new BigDecimal(cell10.getContents());
							} catch(Exception eee10) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "3月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell10Contents = new BigDecimal("0");
						}
						// 目标值-4月
						BigDecimal cell11Contents = null;
						if (!"".equals(cell11.getContents())) {
							try {
								cell11Contents = new BigDecimal(cell11.getContents());
							} catch(Exception eee11) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "4月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell11Contents = new BigDecimal("0");
						}
						// 目标值-5月
						BigDecimal cell12Contents = null;
						if (!"".equals(cell12.getContents())) {
							try {
								cell12Contents = new BigDecimal(cell12.getContents());
							} catch(Exception eee12) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "5月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell12Contents = new BigDecimal("0");
						}
						// 目标值-6月
						BigDecimal cell13Contents = null;
						if (!"".equals(cell13.getContents())) {
							try {
								cell13Contents = new BigDecimal(cell13.getContents());
							} catch(Exception eee13) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "6月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell13Contents = new BigDecimal("0");
						}
						// 目标值-7月
						BigDecimal cell14Contents = null;
						if (!"".equals(cell14.getContents())) {
							try {
								cell14Contents = new BigDecimal(cell14.getContents());
							} catch(Exception eee14) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "7月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell14Contents = new BigDecimal("0");
						}
						// 目标值-8月
						BigDecimal cell15Contents = null;
						if (!"".equals(cell15.getContents())) {
							try {
								cell15Contents = new BigDecimal(cell15.getContents());
							} catch(Exception eee15) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "8月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell15Contents = new BigDecimal("0");
						}
						// 目标值-9月
						BigDecimal cell16Contents = null;
						if (!"".equals(cell16.getContents())) {
							try {
								cell16Contents = new BigDecimal(cell16.getContents());
							} catch(Exception eee16) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "9月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell16Contents = new BigDecimal("0");
						}
						// 目标值-10月
						BigDecimal cell17Contents = null;
						if (!"".equals(cell17.getContents())) {
							try {
								cell17Contents = new BigDecimal(cell17.getContents());
							} catch(Exception eee17) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "10月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell17Contents = new BigDecimal("0");
						}
						// 目标值-11月
						BigDecimal cell18Contents = null;
						if (!"".equals(cell18.getContents())) {
							try {
								cell18Contents = new BigDecimal(cell18.getContents());
							} catch(Exception eee8) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "11月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell18Contents = new BigDecimal("0");
						}
						// 目标值-12月
						BigDecimal cell19Contents = null;
						if (!"".equals(cell19.getContents())) {
							try {
								cell19Contents = new BigDecimal(cell19.getContents());
							} catch(Exception eee19) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "12月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell19Contents = new BigDecimal("0");
						}
						// 红线值-年度
						BigDecimal cell20Contents = null;
						// The red-line yearly total follows the target rule: an empty cell leaves
						// null so that it is summed from the red-line months later, and unparsable
						// text stops the import.
						if (!"".equals(cell20.getContents())) {
							try {
								cell20Contents = new BigDecimal(cell20.getContents());
							} catch(Exception eee20) {
								message.setErrMessage("该Excel表格里的第" + i + "行的 " + "红线值-年度 " + "不是数字，请填写数字！");
								return  message;
							}
						}
						// 红线值-1月
						BigDecimal cell21Contents = null;
						// Red-line months 1 to 12 default to 0 when empty, so the red-line sum
						// below never meets a null month.
						if (!"".equals(cell21.getContents())) {
							try {
								cell21Contents = new BigDecimal(cell21.getContents());
							} catch(Exception eee21) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "1月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell21Contents = new BigDecimal("0");
						}
						// 红线值-2月
						BigDecimal cell22Contents = null;
						if (!"".equals(cell22.getContents())) {
							try {
								cell22Contents = new BigDecimal(cell22.getContents());
							} catch(Exception eee22) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "2月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell22Contents = new BigDecimal("0");
						}
						// 红线值-3月
						BigDecimal cell23Contents = null;
						if (!"".equals(cell23.getContents())) {
							try {
								cell23Contents = new BigDecimal(cell23.getContents());
							} catch(Exception eee23) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "3月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell23Contents = new BigDecimal("0");
						}
						// 红线值-4月
						BigDecimal cell24Contents = null;
						if (!"".equals(cell24.getContents())) {
							try {
								cell24Contents = new BigDecimal(cell24.getContents());
							} catch(Exception eee24) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "4月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell24Contents = new BigDecimal("0");
						}
						// 红线值-5月
						BigDecimal cell25Contents = null;
						if (!"".equals(cell25.getContents())) {
							try {
								cell25Contents = new BigDecimal(cell25.getContents());
							} catch(Exception eee25) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "5月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell25Contents = new BigDecimal("0");
						}
						// 红线值-6月
						BigDecimal cell26Contents = null;
						if (!"".equals(cell26.getContents())) {
							try {
								cell26Contents = new BigDecimal(cell26.getContents());
							} catch(Exception eee26) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "6月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell26Contents = new BigDecimal("0");
						}
						// 红线值-7月
						BigDecimal cell27Contents = null;
						if (!"".equals(cell27.getContents())) {
							try {
								cell27Contents = new BigDecimal(cell27.getContents());
							} catch(Exception eee27) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "7月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell27Contents = new BigDecimal("0");
						}
						// 红线值-8月
						BigDecimal cell28Contents = null;
						if (!"".equals(cell28.getContents())) {
							try {
								cell28Contents = new BigDecimal(cell28.getContents());
							} catch(Exception eee28) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "8月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell28Contents = new BigDecimal("0");
						}
						// 红线值-9月
						BigDecimal cell29Contents = null;
						if (!"".equals(cell29.getContents())) {
							try {
								cell29Contents = new BigDecimal(cell29.getContents());
							} catch(Exception eee29) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "9月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell29Contents = new BigDecimal("0");
						}
						// 红线值-10月
						BigDecimal cell30Contents = null;
						if (!"".equals(cell30.getContents())) {
							try {
								cell30Contents = new BigDecimal(cell30.getContents());
							} catch(Exception eee30) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "10月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell30Contents = new BigDecimal("0");
						}
						// 红线值-11月
						BigDecimal cell31Contents = null;
						if (!"".equals(cell31.getContents())) {
							try {
								cell31Contents = new BigDecimal(cell31.getContents());
							} catch(Exception eee31) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "11月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell31Contents = new BigDecimal("0");
						}
						// 红线值-12月
						BigDecimal cell32Contents = null;
						if (!"".equals(cell32.getContents())) {
							try {
								cell32Contents = new BigDecimal(cell32.getContents());
							} catch(Exception eee32) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "12月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell32Contents = new BigDecimal("0");
						}
						// 挑战值-年度
						BigDecimal cell33Contents = null;
						// The challenge yearly total behaves like the other two yearly cells:
						// empty means null and is derived later from the challenge months.
						if (!"".equals(cell33.getContents())) {
							try {
								cell33Contents = new BigDecimal(cell33.getContents());
							} catch(Exception eee33) {
								message.setErrMessage("该Excel表格里的第" + i + "行的 " + "挑战值-年度 " + "不是数字，请填写数字！");
								return  message;
							}
						}
						// 挑战值-1月
						BigDecimal cell34Contents = null;
						// Challenge months default to 0 when empty, which completes the set of 36
						// non-null month values the three sums rely on.
						if (!"".equals(cell34.getContents())) {
							try {
								cell34Contents = new BigDecimal(cell34.getContents());
							} catch(Exception eee34) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "1月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell34Contents = new BigDecimal("0");
						}
						// 挑战值-2月
						BigDecimal cell35Contents = null;
						if (!"".equals(cell35.getContents())) {
							try {
								cell35Contents = new BigDecimal(cell35.getContents());
							} catch(Exception eee35) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "2月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell35Contents = new BigDecimal("0");
						}
						// 挑战值-3月
						BigDecimal cell36Contents = null;
						if (!"".equals(cell36.getContents())) {
							try {
								cell36Contents = new BigDecimal(cell36.getContents());
							} catch(Exception eee36) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "3月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell36Contents = new BigDecimal("0");
						}
						// 挑战值-4月
						BigDecimal cell37Contents = null;
						if (!"".equals(cell37.getContents())) {
							try {
								cell37Contents = new BigDecimal(cell37.getContents());
							} catch(Exception eee37) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "4月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell37Contents = new BigDecimal("0");
						}
						// 挑战值-5月
						BigDecimal cell38Contents = null;
						if (!"".equals(cell38.getContents())) {
							try {
								cell38Contents = new BigDecimal(cell38.getContents());
							} catch(Exception eee38) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "5月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell38Contents = new BigDecimal("0");
						}
						// 挑战值-6月
						BigDecimal cell39Contents = null;
						if (!"".equals(cell39.getContents())) {
							try {
								cell39Contents = new BigDecimal(cell39.getContents());
							} catch(Exception eee39) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "6月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell39Contents = new BigDecimal("0");
						}
						// 挑战值-7月
						BigDecimal cell40Contents = null;
						if (!"".equals(cell40.getContents())) {
							try {
								cell40Contents = new BigDecimal(cell40.getContents());
							} catch(Exception eee40) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "7月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell40Contents = new BigDecimal("0");
						}
						// 挑战值-8月
						BigDecimal cell41Contents = null;
						if (!"".equals(cell41.getContents())) {
							try {
								cell41Contents = new BigDecimal(cell41.getContents());
							} catch(Exception eee41) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "8月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell41Contents = new BigDecimal("0");
						}
						// 挑战值-9月
						BigDecimal cell42Contents = null;
						if (!"".equals(cell42.getContents())) {
							try {
								cell42Contents = new BigDecimal(cell42.getContents());
							} catch(Exception eee42) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "9月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell42Contents = new BigDecimal("0");
						}
						// 挑战值-10月
						BigDecimal cell43Contents = null;
						if (!"".equals(cell43.getContents())) {
							try {
								cell43Contents = new BigDecimal(cell43.getContents());
							} catch(Exception eee43) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "10月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell43Contents = new BigDecimal("0");
						}
						// 挑战值-11月
						BigDecimal cell44Contents = null;
						if (!"".equals(cell44.getContents())) {
							try {
								cell44Contents = new BigDecimal(cell44.getContents());
							} catch(Exception eee44) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "11月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell44Contents = new BigDecimal("0");
						}
						// 挑战值-12月
						BigDecimal cell45Contents = null;
						if (!"".equals(cell45.getContents())) {
							try {
								cell45Contents = new BigDecimal(cell45.getContents());
							} catch(Exception eee45) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "12月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell45Contents = new BigDecimal("0");
						}

						// Built only after every cell of the row has parsed, so a row that fails
						// validation never yields a partly filled entity.
						final CustomerSalesTarget customerSalesTarget = new CustomerSalesTarget();

						// 指标类型
						if (assessContents.equals("面积")) {
							// Indicator text maps to a type code and a fixed unit: 面积 gives "1"
							// with 平方, 合同额 and 当年可入账金额 give "2" and "3" with 万元, and the three
							// count types give "4" to "6" with 条. The match is exact, so any other
							// text, surrounding spaces included, stops the import.
							customerSalesTarget.setAssessType("1");
							customerSalesTarget.setNumericalUnit("平方");
						} else if (assessContents.equals("合同额")) {
							customerSalesTarget.setAssessType("2");
							customerSalesTarget.setNumericalUnit("万元");
						} else if (assessContents.equals("当年可入账金额")) {
							customerSalesTarget.setAssessType("3");
							customerSalesTarget.setNumericalUnit("万元");
						} else if (assessContents.equals("投标量")) {
							customerSalesTarget.setAssessType("4");
							customerSalesTarget.setNumericalUnit("条");
						} else if (assessContents.equals("商机数")) {
							customerSalesTarget.setAssessType("5");
							customerSalesTarget.setNumericalUnit("条");
						} else if (assessContents.equals("立项数")) {
							customerSalesTarget.setAssessType("6");
							customerSalesTarget.setNumericalUnit("条");
						} else {
							message.setErrMessage("该Excel表格里的第" + i + "行指标类型不对，请填写正确的指标类型！");
							return message;
						}

						// 指标年度
						if (yearTargetContents.equals("2021")) {
							// Year text maps to a code equal to the year minus 2020, so "2021"
							// gives 1, "2024" gives 4 and "2030" gives 10. Only these ten exact
							// strings are accepted; any other year stops the import with the row
							// number.
							customerSalesTarget.setYearTarget(1);
						} else if (yearTargetContents.equals("2022")) {
							customerSalesTarget.setYearTarget(2);
						} else if (yearTargetContents.equals("2023")) {
							customerSalesTarget.setYearTarget(3);
						} else if (yearTargetContents.equals("2024")) {
							customerSalesTarget.setYearTarget(4);
						} else if (yearTargetContents.equals("2025")) {
							customerSalesTarget.setYearTarget(5);
						} else if (yearTargetContents.equals("2026")) {
							customerSalesTarget.setYearTarget(6);
						} else if (yearTargetContents.equals("2027")) {
							customerSalesTarget.setYearTarget(7);
						} else if (yearTargetContents.equals("2028")) {
							customerSalesTarget.setYearTarget(8);
						} else if (yearTargetContents.equals("2029")) {
							customerSalesTarget.setYearTarget(9);
						} else if (yearTargetContents.equals("2030")) {
							customerSalesTarget.setYearTarget(10);
						} else {
							message.setErrMessage("该Excel表格里的第" + i + "行的指标年度不对，请填写2021-2030年之间的年度！");
							return message;
						}

						// 区域
						customerSalesTarget.setDepartmentRegion(regionContents);
						// 创建时间
						customerSalesTarget.setCreateDateTime(createTimeContents);
						// An empty updater cell falls back to the operator's name; otherwise the
						// sheet's text is stored as written, with no check that such a user
						// exists.
						if ("".equals(updateUserNameContents)) {
							customerSalesTarget.setUpdateUserName(localUserName);
						} else {
							customerSalesTarget.setUpdateUserName(updateUserNameContents);
						}
						// 目标值
						customerSalesTarget.setYearAmount(cell7Contents);
						customerSalesTarget.setMonthAmount1(cell8Contents);
						customerSalesTarget.setMonthAmount2(cell9Contents);
						customerSalesTarget.setMonthAmount3(cell10Contents);
						customerSalesTarget.setMonthAmount4(cell11Contents);
						customerSalesTarget.setMonthAmount5(cell12Contents);
						customerSalesTarget.setMonthAmount6(cell13Contents);
						customerSalesTarget.setMonthAmount7(cell14Contents);
						customerSalesTarget.setMonthAmount8(cell15Contents);
						customerSalesTarget.setMonthAmount9(cell16Contents);
						customerSalesTarget.setMonthAmount10(cell17Contents);
						customerSalesTarget.setMonthAmount11(cell18Contents);
						customerSalesTarget.setMonthAmount12(cell19Contents);

						// The yearly target is derived only when its cell was empty: it is the sum
						// of the twelve months, with empty months counted as 0. For example,
						// months of 10 and 20 with ten empty cells give 30. A yearly value that
						// was supplied is kept even when it differs from the monthly sum.
						if (customerSalesTarget.getYearAmount() == null) {
							try {
								BigDecimal bigTotal = new BigDecimal(0);
								// Each month goes through String.valueOf into a new BigDecimal
								// before it is added. The sum keeps the largest scale among its
								// parts, so 1.5 plus 2 gives 3.5 and 1.50 plus 2 gives 3.50.
								BigDecimal totalYearAmount = bigTotal.add(new BigDecimal(String.valueOf(cell8Contents)))
										.add(new BigDecimal(String.valueOf(cell9Contents)))
										.add(new BigDecimal(String.valueOf(cell10Contents)))
										.add(new BigDecimal(String.valueOf(cell11Contents)))
										.add(new BigDecimal(String.valueOf(cell12Contents)))
										.add(new BigDecimal(String.valueOf(cell13Contents)))
										.add(new BigDecimal(String.valueOf(cell14Contents)))
										.add(new BigDecimal(String.valueOf(cell15Contents)))
										.add(new BigDecimal(String.valueOf(cell16Contents)))
										.add(new BigDecimal(String.valueOf(cell17Contents)))
										.add(new BigDecimal(String.valueOf(cell18Contents)))
										.add(new BigDecimal(String.valueOf(cell19Contents)));
								// Replaces the null yearly value with the computed total, so every
								// stored target row carries a non-null yearly amount.
								customerSalesTarget.setYearAmount(totalYearAmount);
							} catch(Exception zzz) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的1-12月份有值为空，如相应月份无需填值，请输入0即可！");
								return message;
							}
						}

						// 红线值
						customerSalesTarget.setRedYearAmount(cell20Contents);
						customerSalesTarget.setRedMonthAmount1(cell21Contents);
						customerSalesTarget.setRedMonthAmount2(cell22Contents);
						customerSalesTarget.setRedMonthAmount3(cell23Contents);
						customerSalesTarget.setRedMonthAmount4(cell24Contents);
						customerSalesTarget.setRedMonthAmount5(cell25Contents);
						customerSalesTarget.setRedMonthAmount6(cell26Contents);
						customerSalesTarget.setRedMonthAmount7(cell27Contents);
						customerSalesTarget.setRedMonthAmount8(cell28Contents);
						customerSalesTarget.setRedMonthAmount9(cell29Contents);
						customerSalesTarget.setRedMonthAmount10(cell30Contents);
						customerSalesTarget.setRedMonthAmount11(cell31Contents);
						customerSalesTarget.setRedMonthAmount12(cell32Contents);

						// The red-line yearly total uses the same rule as the target total,
						// summing red-line months 1 to 12 when its own cell was empty.
						if (customerSalesTarget.getRedYearAmount() == null) {
							try {
								BigDecimal bigTotal2 = new BigDecimal(0);
								BigDecimal totalRedYearAmount = bigTotal2.add(new BigDecimal(String.valueOf(cell21Contents)))
										.add(new BigDecimal(String.valueOf(cell22Contents)))
										.add(new BigDecimal(String.valueOf(cell23Contents)))
										.add(new BigDecimal(String.valueOf(cell24Contents)))
										.add(new BigDecimal(String.valueOf(cell25Contents)))
										.add(new BigDecimal(String.valueOf(cell26Contents)))
										.add(new BigDecimal(String.valueOf(cell27Contents)))
										.add(new BigDecimal(String.valueOf(cell28Contents)))
										.add(new BigDecimal(String.valueOf(cell29Contents)))
										.add(new BigDecimal(String.valueOf(cell30Contents)))
										.add(new BigDecimal(String.valueOf(cell31Contents)))
										.add(new BigDecimal(String.valueOf(cell32Contents)));
								customerSalesTarget.setRedYearAmount(totalRedYearAmount);
							} catch(Exception yyy) {
								message.setErrMessage("该Excel表格里的第" + i + "行的红线值的1-12月份有值为空，如相应月份无需填值，请输入0即可！");
								return message;
							}
						}

						// 挑战值
						customerSalesTarget.setChallengeYearAmount(cell33Contents);
						customerSalesTarget.setChallengeMonthAmount1(cell34Contents);
						customerSalesTarget.setChallengeMonthAmount2(cell35Contents);
						customerSalesTarget.setChallengeMonthAmount3(cell36Contents);
						customerSalesTarget.setChallengeMonthAmount4(cell37Contents);
						customerSalesTarget.setChallengeMonthAmount5(cell38Contents);
						customerSalesTarget.setChallengeMonthAmount6(cell39Contents);
						customerSalesTarget.setChallengeMonthAmount7(cell40Contents);
						customerSalesTarget.setChallengeMonthAmount8(cell41Contents);
						customerSalesTarget.setChallengeMonthAmount9(cell42Contents);
						customerSalesTarget.setChallengeMonthAmount10(cell43Contents);
						customerSalesTarget.setChallengeMonthAmount11(cell44Contents);
						customerSalesTarget.setChallengeMonthAmount12(cell45Contents);

						// The challenge yearly total is derived the same way from challenge months
						// 1 to 12 when its cell was empty.
						if (customerSalesTarget.getChallengeYearAmount() == null) {
							try {
								BigDecimal bigTotal3 = new BigDecimal(0);
								BigDecimal totalChallengeYearAmount = bigTotal3.add(new BigDecimal(String.valueOf(cell34Contents)))
										.add(new BigDecimal(String.valueOf(cell35Contents)))
										.add(new BigDecimal(String.valueOf(cell36Contents)))
										.add(new BigDecimal(String.valueOf(cell37Contents)))
										.add(new BigDecimal(String.valueOf(cell38Contents)))
										.add(new BigDecimal(String.valueOf(cell39Contents)))
										.add(new BigDecimal(String.valueOf(cell40Contents)))
										.add(new BigDecimal(String.valueOf(cell41Contents)))
										.add(new BigDecimal(String.valueOf(cell42Contents)))
										.add(new BigDecimal(String.valueOf(cell43Contents)))
										.add(new BigDecimal(String.valueOf(cell44Contents)))
										.add(new BigDecimal(String.valueOf(cell45Contents)));
								customerSalesTarget.setChallengeYearAmount(totalChallengeYearAmount);
							} catch(Exception hhh) {
								message.setErrMessage("该Excel表格里的第" + i + "行的挑战值的1-12月份有值为空，如相应月份无需填值，请输入0即可！");
								return message;
							}
						}

						// 对象类型：有区域为 2，否则为 1
						if (!"".equals(customerSalesTarget.getDepartmentRegion())) {
							// Object type is "2" when the row names a region and "1" when the
							// region cell is empty; such a row still passed the data-row test
							// through its type or year cell.
							customerSalesTarget.setObjectType("2");
						} else {
							customerSalesTarget.setObjectType("1");
						}

						// 创建人信息（ID + Name）
						customerSalesTarget.setCreateUserID(localUserId);
						customerSalesTarget.setCreateUserName(localUserName);

						// The duplicate check runs against stored records only, keyed as year
						// code, region and type code, e.g. "4=R=1" for 2024, region R and 面积. Rows
						// collected earlier from this same sheet are not inserted yet, so they are
						// not part of the lookup.
						String isRepeat = "0", yearTarget = "", regionName = "", assessType = "";
						// 前台拼接用于与后台接口返回数据判断
						yearTarget = String.valueOf(customerSalesTarget.getYearTarget());
						regionName = customerSalesTarget.getDepartmentRegion();
						assessType = customerSalesTarget.getAssessType();
						final String allThree = yearTarget  +  "="  +  regionName  + "="  + assessType;

						// Uses the same region lookup as the single-add path. Here the region text
						// goes into the key directly rather than through String.valueOf, but
						// string concatenation still renders a null as "null".
						List<CustomerSalesTargetReturnDto> customerSalesTargetReturnDtos = customerSalesTargetDao.selectAllTargetNotThreeByName(customerSalesTarget.getDepartmentRegion());
						if (customerSalesTargetReturnDtos != null && !customerSalesTargetReturnDtos.isEmpty()) {
							for (CustomerSalesTargetReturnDto salesTargetReturnDto : customerSalesTargetReturnDtos) {
								String yearTargetReturn = "", regionNameReturn ="", assessTypeReturn = "";
								// 后台转前台拼接用于判断
								yearTargetReturn = String.valueOf(salesTargetReturnDto.getYearTarget());
								regionNameReturn = salesTargetReturnDto.getDepartmentRegion();
								assessTypeReturn = salesTargetReturnDto.getAssessType();
								final String allReturnThree = yearTargetReturn  +  "="  +  regionNameReturn  + "="  + assessTypeReturn;
								// A clash with any stored record ends the import with the row
								// number; since inserts happen only after the loop, nothing from
								// the file is written.
								if (allThree.equals(allReturnThree)) {
									isRepeat = "1";
									message.setErrMessage("第" + i + "行的年度、区域、指标类型已经存在相同的数据，无需重复添加，请修改后再导入数据");
									return message;
								}
							}
							// Reached only when no stored key matched, because a match returns, so
							// the entity is always queued here.
							if(!"1".equals(isRepeat)) {
								customerSalesTargetList.add(customerSalesTarget);
							}
						} else {
							customerSalesTargetList.add(customerSalesTarget);
						}
					} else {
						// A blank first data row means the sheet holds no data and is reported as
						// a wrong template. A blank later row closes the workbook and ends
						// reading, after which the collected rows are inserted.
						if (i == 1) {
							message.setErrMessage("模板导入失败,请选择正确的模板！");
							return message;
						} else {
							book.close();
						}
						break;
					}
				}
			} else {
				// No file record exists for the attachment ID, so nothing is opened or read.
				message.setErrMessage("该Excel附件导入失败");
				return message;
			}
		} catch (java.lang.ArrayIndexOutOfBoundsException e) {
			// 读到工作表末尾，数据结束
		} catch (java.lang.Exception e) {
			// Any other failure, such as a missing file or a workbook jxl cannot read, is reported
			// with the exception's text, and nothing from the file is inserted.
			message.setErrMessage("错误：" + e);
			return message;
		}
		// This also runs when the sheet ends without an empty row, inserting the rows collected.
		// An empty list is reported as a template error.
		if (customerSalesTargetList != null && !customerSalesTargetList.isEmpty()) {
			for (CustomerSalesTarget target : customerSalesTargetList) {
				customerSalesTargetDao.insert(target);
			}
		} else {
			message.setErrMessage("模板导入失败,请选择正确的模板！");
			return message;
		}

		// Success is signalled by a fresh Message with no error text rather than the local
		// message.
		return new Message();
	}


	/**
	 * 描述：导入说明模板(客户经营指标个人模板)
	 * 参数：导入模板附件ID
	 * 返回值：消息类
	 */
	@Override
	public Message importExcelPerson(Long id) {
		// Same flow as importExcel, with the person's name in the third column. The differences
		// are a check that each name belongs to a system user, object type "3", and the personal
		// duplicate lookup.
		Message message = new Message();
		List<CustomerSalesTarget> customerSalesTargetList = new ArrayList<>();

		try {
			// The attachment is resolved exactly as in the region import; only its first file
			// record is opened.
			List<SysFile> systemFiles = systemFileServiceInter.getFilesByFileId(id);
			if (systemFiles != null && !systemFiles.isEmpty()) {
				SysFile systemFile = systemFiles.get(0);
				String filePath = systemFile.getSavePath();
				String fileUrl = systemFile.getUrl();
				String url = filePath + fileUrl;

				//获得文件
				Workbook book = Workbook.getWorkbook(new File(url));
				//获得第一个工作表对象(excel中sheet的编号从0开始,0,1,2,3,....)
				Sheet sheet = book.getSheet(0);
				//获得想要的单元格对象
				Cell cell1 = sheet.getCell(0, 0);
				System.out.println("标题：" + cell1.getContents());

				// Column layout matches the region template except column 2, which holds the
				// person's name instead of a region.
				for (int i = 1; ; i++) {

					cell1 = sheet.getCell(0, i);// 指标类型
					Cell cell2 = sheet.getCell(1, i);// 指标年度
					Cell cell3 = sheet.getCell(2, i);// 个人姓名
					Cell cell4 = sheet.getCell(3, i);// 创建时间
					Cell cell5 = sheet.getCell(4, i);// 修改人
					Cell cell6 = sheet.getCell(5, i);// 单位
					Cell cell7 = sheet.getCell(6, i);// 目标值-年度
					Cell cell8 = sheet.getCell(7, i);// 目标值-1月
					Cell cell9 = sheet.getCell(8, i);// 目标值-2月
					Cell cell10 = sheet.getCell(9, i);// 目标值-3月
					Cell cell11 = sheet.getCell(10, i);// 目标值-4月
					Cell cell12 = sheet.getCell(11, i);// 目标值-5月
					Cell cell13 = sheet.getCell(12, i);// 目标值-6月
					Cell cell14 = sheet.getCell(13, i);// 目标值-7月
					Cell cell15 = sheet.getCell(14, i);// 目标值-8月
					Cell cell16 = sheet.getCell(15, i);// 目标值-9月
					Cell cell17 = sheet.getCell(16, i);// 目标值-10月
					Cell cell18 = sheet.getCell(17, i);// 目标值-11月
					Cell cell19 = sheet.getCell(18, i);// 目标值-12月
					Cell cell20 = sheet.getCell(19, i);// 红线值-年度
					Cell cell21 = sheet.getCell(20, i);// 红线值-1月
					Cell cell22 = sheet.getCell(21, i);// 红线值-2月
					Cell cell23 = sheet.getCell(22, i);// 红线值-3月
					Cell cell24 = sheet.getCell(23, i);// 红线值-4月
					Cell cell25 = sheet.getCell(24, i);// 红线值-5月
					Cell cell26 = sheet.getCell(25, i);// 红线值-6月
					Cell cell27 = sheet.getCell(26, i);// 红线值-7月
					Cell cell28 = sheet.getCell(27, i);// 红线值-8月
					Cell cell29 = sheet.getCell(28, i);// 红线值-9月
					Cell cell30 = sheet.getCell(29, i);// 红线值-10月
					Cell cell31 = sheet.getCell(30, i);// 红线值-11月
					Cell cell32 = sheet.getCell(31, i);// 红线值-12月
					Cell cell33 = sheet.getCell(32, i);// 挑战值-年度
					Cell cell34 = sheet.getCell(33, i);// 挑战值-1月
					Cell cell35 = sheet.getCell(34, i);// 挑战值-2月
					Cell cell36 = sheet.getCell(35, i);// 挑战值-3月
					Cell cell37 = sheet.getCell(36, i);// 挑战值-4月
					Cell cell38 = sheet.getCell(37, i);// 挑战值-5月
					Cell cell39 = sheet.getCell(38, i);// 挑战值-6月
					Cell cell40 = sheet.getCell(39, i);// 挑战值-7月
					Cell cell41 = sheet.getCell(40, i);// 挑战值-8月
					Cell cell42 = sheet.getCell(41, i);// 挑战值-9月
					Cell cell43 = sheet.getCell(42, i);// 挑战值-10月
					Cell cell44 = sheet.getCell(43, i);// 挑战值-11月
					Cell cell45 = sheet.getCell(44, i);// 挑战值-12月

					// The data-row test is the same as in the region import, with the name cell as
					// the third cell checked.
					if (!"".equals(cell1.getContents()) || !"".equals(cell2.getContents()) || !"".equals(cell3.getContents()) != false) {

						// 从本地系统中拿到当前操作人的ID和姓名
						Long localUserId = SessionUtil.getUserId();
						// The operator's ID and name are fetched per row, as in the region import,
						// for the creator fields and the updater fallback.
						String localUserName= systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());

						// 日期格式
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
						// 指标类型
						String assessContents = cell1.getContents();
						// 指标年度
						String yearTargetContents = cell2.getContents();
						// 个人姓名
						String personContents = cell3.getContents();
						// 校验个人姓名的正确性
						SysUser systemUser = new SysUser();
						// The lookup passes a SysUser carrying only the name. An empty or null
						// result stops the import at this row before any value cell is parsed, so
						// a mistyped name blocks the whole file.
						systemUser.setUserName(personContents);
						List<SysUser> systemUsers = systemUserServiceInter.getSystemUsersByUserName(systemUser);
						// Only the presence of at least one match is tested; when several users
						// share the name the row is still accepted, and only the name text is
						// stored.
						if (systemUsers == null || systemUsers.isEmpty()) {
							message.setErrMessage("该Excel表格里的第" + i + "行的个人姓名在系统里不存在，请注意是否有错别字！");
							return message;
						}
						// 创建时间
						Date createTimeContents;
						// Created date handling is identical to the region import: yyyy/MM/dd, the
						// current time when empty, and an error return on a bad value.
						if (!"".equals(cell4.getContents())) {
							try {
								createTimeContents = formatter.parse(cell4.getContents());
							} catch (Exception personeeee) {
								System.out.println("personeeee===" + personeeee);
								message.setErrMessage("该Excel表格里的第" + i + "行的 " + "创建日期 " + "格式不对 " + "，参考格式为 " + "2021/09/09");
								return message;
							}
						} else {
							createTimeContents = new Date();
						}
						// 修改人
						String updateUserNameContents = cell5.getContents();
						// 单位
						String cell6Contents = cell6.getContents();
						// 目标值-年度
						BigDecimal cell7Contents = null;
						// The yearly target cell follows the region rule: empty stays null for
						// later summing, unparsable text stops the import.
						if (!"".equals(cell7.getContents())) {
							try {
								cell7Contents = new BigDecimal(cell7.getContents());
							} catch(Exception enaaa) {
								message.setErrMessage("该Excel表格里的第" + i + "行的 " + "目标值-年度 " + "不是数字，请填写数字！");
								return  message;
							}
						}
						// 目标值-1月
						BigDecimal cell8Contents = null;
						// Target months default to 0 when empty and stop the import on unparsable
						// text, exactly as in the region import.
						if (!"".equals(cell8.getContents())) {
							try {
								cell8Contents = new BigDecimal(cell8.getContents());
							} catch(Exception eee8) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "1月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell8Contents = new BigDecimal("0");
						}
						// 目标值-2月
						BigDecimal cell9Contents = null;
						if (!"".equals(cell9.getContents())) {
							try {
								cell9Contents = new BigDecimal(cell9.getContents());
							} catch(Exception eee9) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "2月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell9Contents = new BigDecimal("0");
						}
						// 目标值-3月
						BigDecimal cell10Contents = null;
						if (!"".equals(cell10.getContents())) {
							try {
								cell10Contents = new BigDecimal(cell10.getContents());
							} catch(Exception eee10) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "3月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell10Contents = new BigDecimal("0");
						}
						// 目标值-4月
						BigDecimal cell11Contents = null;
						if (!"".equals(cell11.getContents())) {
							try {
								cell11Contents = new BigDecimal(cell11.getContents());
							} catch(Exception eee11) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "4月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell11Contents = new BigDecimal("0");
						}
						// 目标值-5月
						BigDecimal cell12Contents = null;
						if (!"".equals(cell12.getContents())) {
							try {
								cell12Contents = new BigDecimal(cell12.getContents());
							} catch(Exception eee12) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "5月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell12Contents = new BigDecimal("0");
						}
						// 目标值-6月
						BigDecimal cell13Contents = null;
						if (!"".equals(cell13.getContents())) {
							try {
								cell13Contents = new BigDecimal(cell13.getContents());
							} catch(Exception eee13) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "6月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell13Contents = new BigDecimal("0");
						}
						// 目标值-7月
						BigDecimal cell14Contents = null;
						if (!"".equals(cell14.getContents())) {
							try {
								cell14Contents = new BigDecimal(cell14.getContents());
							} catch(Exception eee14) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "7月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell14Contents = new BigDecimal("0");
						}
						// 目标值-8月
						BigDecimal cell15Contents = null;
						if (!"".equals(cell15.getContents())) {
							try {
								cell15Contents = new BigDecimal(cell15.getContents());
							} catch(Exception eee15) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "8月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell15Contents = new BigDecimal("0");
						}
						// 目标值-9月
						BigDecimal cell16Contents = null;
						if (!"".equals(cell16.getContents())) {
							try {
								cell16Contents = new BigDecimal(cell16.getContents());
							} catch(Exception eee16) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "9月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell16Contents = new BigDecimal("0");
						}
						// 目标值-10月
						BigDecimal cell17Contents = null;
						if (!"".equals(cell17.getContents())) {
							try {
								cell17Contents = new BigDecimal(cell17.getContents());
							} catch(Exception eee17) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "10月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell17Contents = new BigDecimal("0");
						}
						// 目标值-11月
						BigDecimal cell18Contents = null;
						if (!"".equals(cell18.getContents())) {
							try {
								cell18Contents = new BigDecimal(cell18.getContents());
							} catch(Exception eee18) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "11月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell18Contents = new BigDecimal("0");
						}
						// 目标值-12月
						BigDecimal cell19Contents = null;
						if (!"".equals(cell19.getContents())) {
							try {
								cell19Contents = new BigDecimal(cell19.getContents());
							} catch(Exception eee19) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "12月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell19Contents = new BigDecimal("0");
						}
						// 红线值-年度
						BigDecimal cell20Contents = null;
						// The red-line yearly cell is null when empty, so the red-line total is
						// later summed from its months.
						if (!"".equals(cell20.getContents())) {
							try {
								cell20Contents = new BigDecimal(cell20.getContents());
							} catch(Exception eee20) {
								message.setErrMessage("该Excel表格里的第" + i + "行的 " + "红线值-年度 " + "不是数字，请填写数字！");
								return  message;
							}
						}
						// 红线值-1月
						BigDecimal cell21Contents = null;
						// Red-line months default to 0 when empty, keeping the later red-line sum
						// free of nulls.
						if (!"".equals(cell21.getContents())) {
							try {
								cell21Contents = new BigDecimal(cell21.getContents());
							} catch(Exception eee21) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "1月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell21Contents = new BigDecimal("0");
						}
						// 红线值-2月
						BigDecimal cell22Contents = null;
						if (!"".equals(cell22.getContents())) {
							try {
								cell22Contents = new BigDecimal(cell22.getContents());
							} catch(Exception eee22) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "2月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell22Contents = new BigDecimal("0");
						}
						// 红线值-3月
						BigDecimal cell23Contents = null;
						if (!"".equals(cell23.getContents())) {
							try {
								cell23Contents = new BigDecimal(cell23.getContents());
							} catch(Exception eee23) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "3月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell23Contents = new BigDecimal("0");
						}
						// 红线值-4月
						BigDecimal cell24Contents = null;
						if (!"".equals(cell24.getContents())) {
							try {
								cell24Contents = new BigDecimal(cell24.getContents());
							} catch(Exception eee24) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "4月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell24Contents = new BigDecimal("0");
						}
						// 红线值-5月
						BigDecimal cell25Contents = null;
						if (!"".equals(cell25.getContents())) {
							try {
								cell25Contents = new BigDecimal(cell25.getContents());
							} catch(Exception eee25) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "5月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell25Contents = new BigDecimal("0");
						}
						// 红线值-6月
						BigDecimal cell26Contents = null;
						if (!"".equals(cell26.getContents())) {
							try {
								cell26Contents = new BigDecimal(cell26.getContents());
							} catch(Exception eee26) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "6月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell26Contents = new BigDecimal("0");
						}
						// 红线值-7月
						BigDecimal cell27Contents = null;
						if (!"".equals(cell27.getContents())) {
							try {
								cell27Contents = new BigDecimal(cell27.getContents());
							} catch(Exception eee27) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "7月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell27Contents = new BigDecimal("0");
						}
						// 红线值-8月
						BigDecimal cell28Contents = null;
						if (!"".equals(cell28.getContents())) {
							try {
								cell28Contents = new BigDecimal(cell28.getContents());
							} catch(Exception eee28) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "8月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell28Contents = new BigDecimal("0");
						}
						// 红线值-9月
						BigDecimal cell29Contents = null;
						if (!"".equals(cell29.getContents())) {
							try {
								cell29Contents = new BigDecimal(cell29.getContents());
							} catch(Exception eee29) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "9月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell29Contents = new BigDecimal("0");
						}
						// 红线值-10月
						BigDecimal cell30Contents = null;
						if (!"".equals(cell30.getContents())) {
							try {
								cell30Contents = new BigDecimal(cell30.getContents());
							} catch(Exception eee30) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "10月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell30Contents = new BigDecimal("0");
						}
						// 红线值-11月
						BigDecimal cell31Contents = null;
						if (!"".equals(cell31.getContents())) {
							try {
								cell31Contents = new BigDecimal(cell31.getContents());
							} catch(Exception eee31) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "11月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell31Contents = new BigDecimal("0");
						}
						// 红线值-12月
						BigDecimal cell32Contents = null;
						if (!"".equals(cell32.getContents())) {
							try {
								cell32Contents = new BigDecimal(cell32.getContents());
							} catch(Exception eee32) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "12月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell32Contents = new BigDecimal("0");
						}
						// 挑战值-年度
						BigDecimal cell33Contents = null;
						// The challenge yearly cell is null when empty and is later derived from
						// the challenge months.
						if (!"".equals(cell33.getContents())) {
							try {
								cell33Contents = new BigDecimal(cell33.getContents());
							} catch(Exception eee33) {
								message.setErrMessage("该Excel表格里的第" + i + "行的 " + "挑战值-年度 " + "不是数字，请填写数字！");
								return  message;
							}
						}
						// 挑战值-1月
						BigDecimal cell34Contents = null;
						if (!"".equals(cell34.getContents())) {
							try {
								cell34Contents = new BigDecimal(cell34.getContents());
							} catch(Exception eee34) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "1月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell34Contents = new BigDecimal("0");
						}
						// 挑战值-2月
						BigDecimal cell35Contents = null;
						if (!"".equals(cell35.getContents())) {
							try {
								cell35Contents = new BigDecimal(cell35.getContents());
							} catch(Exception eee35) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "2月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell35Contents = new BigDecimal("0");
						}
						// 挑战值-3月
						BigDecimal cell36Contents = null;
						if (!"".equals(cell36.getContents())) {
							try {
								cell36Contents = new BigDecimal(cell36.getContents());
							} catch(Exception eee36) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "3月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell36Contents = new BigDecimal("0");
						}
						// 挑战值-4月
						BigDecimal cell37Contents = null;
						if (!"".equals(cell37.getContents())) {
							try {
								cell37Contents = new BigDecimal(cell37.getContents());
							} catch(Exception eee37) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "4月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell37Contents = new BigDecimal("0");
						}
						// 挑战值-5月
						BigDecimal cell38Contents = null;
						if (!"".equals(cell38.getContents())) {
							try {
								cell38Contents = new BigDecimal(cell38.getContents());
							} catch(Exception eee38) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "5月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell38Contents = new BigDecimal("0");
						}
						// 挑战值-6月
						BigDecimal cell39Contents = null;
						if (!"".equals(cell39.getContents())) {
							try {
								cell39Contents = new BigDecimal(cell39.getContents());
							} catch(Exception eee39) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "6月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell39Contents = new BigDecimal("0");
						}
						// 挑战值-7月
						BigDecimal cell40Contents = null;
						if (!"".equals(cell40.getContents())) {
							try {
								cell40Contents = new BigDecimal(cell40.getContents());
							} catch(Exception eee40) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "7月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell40Contents = new BigDecimal("0");
						}
						// 挑战值-8月
						BigDecimal cell41Contents = null;
						if (!"".equals(cell41.getContents())) {
							try {
								cell41Contents = new BigDecimal(cell41.getContents());
							} catch(Exception eee41) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "8月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell41Contents = new BigDecimal("0");
						}
						// 挑战值-9月
						BigDecimal cell42Contents = null;
						if (!"".equals(cell42.getContents())) {
							try {
								cell42Contents = new BigDecimal(cell42.getContents());
							} catch(Exception eee42) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "9月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell42Contents = new BigDecimal("0");
						}
						// 挑战值-10月
						BigDecimal cell43Contents = null;
						if (!"".equals(cell43.getContents())) {
							try {
								cell43Contents = new BigDecimal(cell43.getContents());
							} catch(Exception eee43) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "10月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell43Contents = new BigDecimal("0");
						}
						// 挑战值-11月
						BigDecimal cell44Contents = null;
						if (!"".equals(cell44.getContents())) {
							try {
								cell44Contents = new BigDecimal(cell44.getContents());
							} catch(Exception eee44) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "11月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell44Contents = new BigDecimal("0");
						}
						// 挑战值-12月
						BigDecimal cell45Contents = null;
						if (!"".equals(cell45.getContents())) {
							try {
								cell45Contents = new BigDecimal(cell45.getContents());
							} catch(Exception eee45) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的 " + "12月 " + "不是数字，请填写数字！");
								return  message;
							}
						} else {
							cell45Contents = new BigDecimal("0");
						}

						// The entity is assembled only after every value cell parsed, as in the
						// region import.
						final CustomerSalesTarget customerSalesTarget = new CustomerSalesTarget();

						// 指标类型
						if (assessContents.equals("面积")) {
							// Indicator text maps to the same codes and units as the region
							// import; any other text stops the import.
							customerSalesTarget.setAssessType("1");
							customerSalesTarget.setNumericalUnit("平方");
						} else if (assessContents.equals("合同额")) {
							customerSalesTarget.setAssessType("2");
							customerSalesTarget.setNumericalUnit("万元");
						} else if (assessContents.equals("当年可入账金额")) {
							customerSalesTarget.setAssessType("3");
							customerSalesTarget.setNumericalUnit("万元");
						} else if (assessContents.equals("投标量")) {
							customerSalesTarget.setAssessType("4");
							customerSalesTarget.setNumericalUnit("条");
						} else if (assessContents.equals("商机数")) {
							customerSalesTarget.setAssessType("5");
							customerSalesTarget.setNumericalUnit("条");
						} else if (assessContents.equals("立项数")) {
							customerSalesTarget.setAssessType("6");
							customerSalesTarget.setNumericalUnit("条");
						} else {
							message.setErrMessage("该Excel表格里的第" + i + "行指标类型不对，请填写正确的指标类型！");
							return message;
						}

						// 指标年度
						if (yearTargetContents.equals("2021")) {
							// Year text maps to year minus 2020, 2021 to 2030 only, the same table
							// as the region import.
							customerSalesTarget.setYearTarget(1);
						} else if (yearTargetContents.equals("2022")) {
							customerSalesTarget.setYearTarget(2);
						} else if (yearTargetContents.equals("2023")) {
							customerSalesTarget.setYearTarget(3);
						} else if (yearTargetContents.equals("2024")) {
							customerSalesTarget.setYearTarget(4);
						} else if (yearTargetContents.equals("2025")) {
							customerSalesTarget.setYearTarget(5);
						} else if (yearTargetContents.equals("2026")) {
							customerSalesTarget.setYearTarget(6);
						} else if (yearTargetContents.equals("2027")) {
							customerSalesTarget.setYearTarget(7);
						} else if (yearTargetContents.equals("2028")) {
							customerSalesTarget.setYearTarget(8);
						} else if (yearTargetContents.equals("2029")) {
							customerSalesTarget.setYearTarget(9);
						} else if (yearTargetContents.equals("2030")) {
							customerSalesTarget.setYearTarget(10);
						} else {
							message.setErrMessage("该Excel表格里的第" + i + "行的指标年度不对，请填写2021-2030年之间的年度！");
							return message;
						}

						// 个人姓名
						customerSalesTarget.setDepartmentPersonal(personContents);
						// 创建时间
						customerSalesTarget.setCreateDateTime(createTimeContents);
						// An empty updater cell falls back to the operator's name; otherwise the
						// sheet's text is kept.
						if ("".equals(updateUserNameContents)) {
							customerSalesTarget.setUpdateUserName(localUserName);
						} else {
							customerSalesTarget.setUpdateUserName(updateUserNameContents);
						}
						// 目标值
						customerSalesTarget.setYearAmount(cell7Contents);
						customerSalesTarget.setMonthAmount1(cell8Contents);
						customerSalesTarget.setMonthAmount2(cell9Contents);
						customerSalesTarget.setMonthAmount3(cell10Contents);
						customerSalesTarget.setMonthAmount4(cell11Contents);
						customerSalesTarget.setMonthAmount5(cell12Contents);
						customerSalesTarget.setMonthAmount6(cell13Contents);
						customerSalesTarget.setMonthAmount7(cell14Contents);
						customerSalesTarget.setMonthAmount8(cell15Contents);
						customerSalesTarget.setMonthAmount9(cell16Contents);
						customerSalesTarget.setMonthAmount10(cell17Contents);
						customerSalesTarget.setMonthAmount11(cell18Contents);
						customerSalesTarget.setMonthAmount12(cell19Contents);

						// Yearly target, red-line and challenge totals are each derived from their
						// months only when their own cell was empty, as in the region import; e.g.
						// target months all empty except 5 in month 3 give a yearly target of 5.
						if (customerSalesTarget.getYearAmount() == null) {
							try {
								BigDecimal bigTotal = new BigDecimal(0);
								BigDecimal totalYearAmount = bigTotal.add(new BigDecimal(String.valueOf(cell8Contents)))
										.add(new BigDecimal(String.valueOf(cell9Contents)))
										.add(new BigDecimal(String.valueOf(cell10Contents)))
										.add(new BigDecimal(String.valueOf(cell11Contents)))
										.add(new BigDecimal(String.valueOf(cell12Contents)))
										.add(new BigDecimal(String.valueOf(cell13Contents)))
										.add(new BigDecimal(String.valueOf(cell14Contents)))
										.add(new BigDecimal(String.valueOf(cell15Contents)))
										.add(new BigDecimal(String.valueOf(cell16Contents)))
										.add(new BigDecimal(String.valueOf(cell17Contents)))
										.add(new BigDecimal(String.valueOf(cell18Contents)))
										.add(new BigDecimal(String.valueOf(cell19Contents)));
								customerSalesTarget.setYearAmount(totalYearAmount);
							} catch(Exception zzz) {
								message.setErrMessage("该Excel表格里的第" + i + "行的目标值的1-12月份有值为空，如相应月份无需填值，请输入0即可");
								return message;
							}
						}

						// 红线值
						customerSalesTarget.setRedYearAmount(cell20Contents);
						customerSalesTarget.setRedMonthAmount1(cell21Contents);
						customerSalesTarget.setRedMonthAmount2(cell22Contents);
						customerSalesTarget.setRedMonthAmount3(cell23Contents);
						customerSalesTarget.setRedMonthAmount4(cell24Contents);
						customerSalesTarget.setRedMonthAmount5(cell25Contents);
						customerSalesTarget.setRedMonthAmount6(cell26Contents);
						customerSalesTarget.setRedMonthAmount7(cell27Contents);
						customerSalesTarget.setRedMonthAmount8(cell28Contents);
						customerSalesTarget.setRedMonthAmount9(cell29Contents);
						customerSalesTarget.setRedMonthAmount10(cell30Contents);
						customerSalesTarget.setRedMonthAmount11(cell31Contents);
						customerSalesTarget.setRedMonthAmount12(cell32Contents);

						// The red-line total falls back to the sum of red-line months 1 to 12.
						if (customerSalesTarget.getRedYearAmount() == null) {
							try {
								BigDecimal bigTotal2 = new BigDecimal(0);
								BigDecimal totalRedYearAmount = bigTotal2.add(new BigDecimal(String.valueOf(cell21Contents)))
										.add(new BigDecimal(String.valueOf(cell22Contents)))
										.add(new BigDecimal(String.valueOf(cell23Contents)))
										.add(new BigDecimal(String.valueOf(cell24Contents)))
										.add(new BigDecimal(String.valueOf(cell25Contents)))
										.add(new BigDecimal(String.valueOf(cell26Contents)))
										.add(new BigDecimal(String.valueOf(cell27Contents)))
										.add(new BigDecimal(String.valueOf(cell28Contents)))
										.add(new BigDecimal(String.valueOf(cell29Contents)))
										.add(new BigDecimal(String.valueOf(cell30Contents)))
										.add(new BigDecimal(String.valueOf(cell31Contents)))
										.add(new BigDecimal(String.valueOf(cell32Contents)));
								customerSalesTarget.setRedYearAmount(totalRedYearAmount);
							} catch(Exception yyy) {
								message.setErrMessage("该Excel表格里的第" + i + "行的红线值的1-12月份有值为空，如相应月份无需填值，请输入0即可！");
								return message;
							}
						}

						// 挑战值
						customerSalesTarget.setChallengeYearAmount(cell33Contents);
						customerSalesTarget.setChallengeMonthAmount1(cell34Contents);
						customerSalesTarget.setChallengeMonthAmount2(cell35Contents);
						customerSalesTarget.setChallengeMonthAmount3(cell36Contents);
						customerSalesTarget.setChallengeMonthAmount4(cell37Contents);
						customerSalesTarget.setChallengeMonthAmount5(cell38Contents);
						customerSalesTarget.setChallengeMonthAmount6(cell39Contents);
						customerSalesTarget.setChallengeMonthAmount7(cell40Contents);
						customerSalesTarget.setChallengeMonthAmount8(cell41Contents);
						customerSalesTarget.setChallengeMonthAmount9(cell42Contents);
						customerSalesTarget.setChallengeMonthAmount10(cell43Contents);
						customerSalesTarget.setChallengeMonthAmount11(cell44Contents);
						customerSalesTarget.setChallengeMonthAmount12(cell45Contents);

						// The challenge total falls back to the sum of challenge months 1 to 12.
						if (customerSalesTarget.getChallengeYearAmount() == null) {
							try {
								BigDecimal bigTotal3 = new BigDecimal(0);
								BigDecimal totalChallengeYearAmount = bigTotal3.add(new BigDecimal(String.valueOf(cell34Contents)))
										.add(new BigDecimal(String.valueOf(cell35Contents)))
										.add(new BigDecimal(String.valueOf(cell36Contents)))
										.add(new BigDecimal(String.valueOf(cell37Contents)))
										.add(new BigDecimal(String.valueOf(cell38Contents)))
										.add(new BigDecimal(String.valueOf(cell39Contents)))
										.add(new BigDecimal(String.valueOf(cell40Contents)))
										.add(new BigDecimal(String.valueOf(cell41Contents)))
										.add(new BigDecimal(String.valueOf(cell42Contents)))
										.add(new BigDecimal(String.valueOf(cell43Contents)))
										.add(new BigDecimal(String.valueOf(cell44Contents)))
										.add(new BigDecimal(String.valueOf(cell45Contents)));
								customerSalesTarget.setChallengeYearAmount(totalChallengeYearAmount);
							} catch(Exception hhh) {
								message.setErrMessage("该Excel表格里的第" + i + "行的挑战值的1-12月份有值为空，如相应月份无需填值，请输入0即可！");
								return message;
							}
						}

						// 对象类型：个人
						customerSalesTarget.setObjectType("3");

						// 创建人信息（ID + Name）
						customerSalesTarget.setCreateUserID(localUserId);
						// Every personal row is stored with object type "3" regardless of its
						// cells, and with the current operator as creator.
						customerSalesTarget.setCreateUserName(localUserName);

						// The personal key is year code, person name and type code, e.g. "2=A=5"
						// for 2022, person A and 商机数.
						String isRepeat = "0", yearTarget = "", personalName = "", assessType = "";
						// 前台拼接用于与后台接口返回数据判断
						yearTarget = String.valueOf(customerSalesTarget.getYearTarget());
						personalName = customerSalesTarget.getDepartmentPersonal();
						assessType = customerSalesTarget.getAssessType();
						final String allThree = yearTarget  +  "="  +  personalName  + "="  + assessType;

						// Uses the same per-name query as the personal branch of
						// addCustomerSalesTarget; rows collected earlier from this sheet are not
						// yet stored and so are not compared.
						List<CustomerSalesTargetReturnDto> customerSalesTargetReturnDtos = customerSalesTargetDao.selectAllTargetThreeByName(customerSalesTarget.getDepartmentPersonal());
						if (customerSalesTargetReturnDtos != null && !customerSalesTargetReturnDtos.isEmpty()) {
							for (CustomerSalesTargetReturnDto salesTargetReturnDto : customerSalesTargetReturnDtos) {
								String yearTargetReturn = "", personalNameReturn ="", assessTypeReturn = "";
								// 后台转前台拼接用于判断
								yearTargetReturn = String.valueOf(salesTargetReturnDto.getYearTarget());
								personalNameReturn = salesTargetReturnDto.getDepartmentPersonal();
								assessTypeReturn = salesTargetReturnDto.getAssessType();
								final String allReturnThree = yearTargetReturn  +  "="  +  personalNameReturn  + "="  + assessTypeReturn;
								// Any clash aborts the whole file before anything is inserted and
								// names the offending row.
								if (allThree.equals(allReturnThree)) {
									isRepeat = "1";
									message.setErrMessage("第" + i + "行的年度、个人姓名、指标类型已经存在相同的数据，无需重复添加，请修改后再导入数据");
									return message;
								}
							}
							// Reached only without a match, so the entity is always queued.
							if(!"1".equals(isRepeat)) {
								customerSalesTargetList.add(customerSalesTarget);
							}
						} else {
							customerSalesTargetList.add(customerSalesTarget);
						}
					} else {
						// A blank first data row reports a wrong template; a later blank row
						// closes the workbook and ends reading.
						if (i == 1) {
							message.setErrMessage("附件导入失败,请上传正确的模板!");
							return message;
						} else {
							book.close();
						}
						break;
					}
				}
			} else {
				message.setErrMessage("该Excel附件导入失败");
				return message;
			}
		} catch (java.lang.ArrayIndexOutOfBoundsException e) {
			// 读到工作表末尾，数据结束
		} catch (java.lang.Exception e) {
			// Any other failure reports the exception text, and no collected row is inserted.
			message.setErrMessage("错误：" + e);
			return message;
		}
		// Rows collected before the sheet ends are inserted. If nothing was collected, the
		// import reports a template error.
		if (customerSalesTargetList != null && !customerSalesTargetList.isEmpty()) {
			for (CustomerSalesTarget target : customerSalesTargetList) {
				customerSalesTargetDao.insert(target);
			}
		} else {
			message.setErrMessage("附件导入失败,请输入正确的模板!");
			return message;
		}

		// Every error path returned earlier, so this message carries no error text.
		return message;
	}


	/**
	 * 临时查询使用附件链接导入
	 * @param id 附件ID
	 * @return 消息类
	 */
	@Override
	public Message importExcelTemporaryTest(Long id) {

		// Reads the first sheet like the other imports, but only columns 1 to 3 are stored:
		// ChanceName, BpmUrl and BpmStatus. Each kept row then leads to one updateUrlByChanceName
		// call on the feedback DAO.
		Message message = new Message();
		List<BcrmChanceTendFeedBackTemporaryExportDto> temporaryExportDtoList = new ArrayList<>();

		try {
			// Only the first file record of the attachment is opened, with its path built from
			// savePath and url as in the other imports.
			List<SysFile> systemFiles = systemFileServiceInter.getFilesByFileId(id);
			if (systemFiles != null && !systemFiles.isEmpty()) {
				SysFile systemFile = systemFiles.get(0);
				String filePath = systemFile.getSavePath();
				String fileUrl = systemFile.getUrl();
				String url = filePath + fileUrl;

				//获得文件
				Workbook book = Workbook.getWorkbook(new File(url));
				//获得第一个工作表对象(excel中sheet的编号从0开始,0,1,2,3,....)
				Sheet sheet = book.getSheet(0);
				//获得想要的单元格对象
				Cell cell1 = sheet.getCell(0, 0);
				System.out.println("标题：" + cell1.getContents());

				for (int i = 1; ; i++) {

					cell1 = sheet.getCell(0, i);
					// Column 1 holds ChanceName, column 2 BpmUrl and column 3 BpmStatus, as the
					// DTO setters below show.
					Cell cell2 = sheet.getCell(1, i);// ChanceName
					Cell cell3 = sheet.getCell(2, i);// BpmUrl
					Cell cell4 = sheet.getCell(3, i);// BpmStatus
					Cell cell5 = sheet.getCell(4, i);

					// The data-row test uses the first three cells, so a row with only column 0
					// filled still counts as data and continues the loop.
					if (!"".equals(cell1.getContents()) || !"".equals(cell2.getContents()) || !"".equals(cell3.getContents()) != false) {

						// 从本地系统中拿到当前操作人的ID和姓名
						Long localUserId = SessionUtil.getUserId();
						String localUserName= systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());

						// 日期格式
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
						cell1.getContents();
						// BcrmChance ChanceName
						String chanceNameContents = cell2.getContents();
						// BcrmChance BpmUrl
						String bpmUrlContents = cell3.getContents();
						// BcrmChance BpmStatus
						String bpmStatusContents = cell4.getContents();
						cell5.getContents();

						// 查询实体类
						final BcrmChanceTendFeedBackTemporaryExportDto temporaryExportDto = new BcrmChanceTendFeedBackTemporaryExportDto();

						// BcrmChance ChanceName
						temporaryExportDto.setTemporaryChanceName(chanceNameContents);
						// BcrmChance BpmUrl
						temporaryExportDto.setTemporaryBpmUrl(bpmUrlContents);
						// BcrmChance BpmStatus
						if ("".equals(bpmStatusContents)) {
							// An empty status cell is stored as 完结; any other text is kept as
							// written, with no check against a set of allowed values.
							temporaryExportDto.setTemporaryBpmStatus("完结");
						} else {
							temporaryExportDto.setTemporaryBpmStatus(bpmStatusContents);
						}

						// 只保留有链接的记录，用于更新数据库
						if (!"".equals(temporaryExportDto.getTemporaryBpmUrl())) {
							temporaryExportDtoList.add(temporaryExportDto);
						}
					} else {
						// As in the other imports, a blank first data row is a template error, and
						// a later blank row closes the workbook and ends reading.
						if (i == 1) {
							message.setErrMessage("附件导入失败,请上传正确的模板!");
							return message;
						} else {
							book.close();
						}
						break;
					}
				}
			} else {
				// No file record for the attachment ID; the method returns before any update.
				message.setErrMessage("该Excel附件导入失败");
				return message;
			}
		} catch (java.lang.Exception e) {
			// 报错返回给用户
			message.setErrMessage("错误：" + e);
		}
		// This check runs even after an exception, because the catch above does not return: rows
		// gathered before the failure are still sent to the DAO and the message returned keeps the
		// error text. An empty list sets the template error instead.
		if (temporaryExportDtoList != null && !temporaryExportDtoList.isEmpty()) {
			for (BcrmChanceTendFeedBackTemporaryExportDto target : temporaryExportDtoList) {
				// Updates are issued one row at a time in sheet order; rows without a BpmUrl were
				// dropped earlier and are never sent.
				bcrmChanceTenderFeedBackDao.updateUrlByChanceName(target);
			}
		} else {
			message.setErrMessage("附件导入失败,请输入正确的模板!");
			return message;
		}

		// The message carries error text here only when an exception was caught above and some
		// rows were still updated.
		return message;
	}
}
