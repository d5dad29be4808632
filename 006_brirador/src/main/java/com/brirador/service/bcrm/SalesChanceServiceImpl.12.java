package com.brirador.service.bcrm;
import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.dao.bcrm.BCRMChanceContractInterDao;
import com.brirador.dao.bcrm.BcrmChanceDatatransferDao;
import com.brirador.dao.bcrm.BcrmChanceOpportunityExcelImportDao;
import com.brirador.dao.bcrm.BcrmChanceTenderApplyDao;
import com.brirador.dao.bcrm.BcrmChanceTenderFeedBackDao;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayDao;
import com.brirador.dao.bcrm.BcrmChargeCalcErrorDao;
import com.brirador.dao.bcrm.BcrmContactDetailDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.ChanceProjectReviewDao;
import com.brirador.dao.bcrm.CustomerChanceContractDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.dto.bcrm.ChanceProjectReviewDto;
import com.brirador.dto.bcrm.CustomerChanceContractDto;
import com.brirador.dto.bcrm.CustomerDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.bcrm.BCRMChanceContractInter;
import com.brirador.entity.bcrm.BcrmChanceDatatransfer;
import com.brirador.entity.bcrm.BcrmChanceOpportunityExcelImport;
import com.brirador.entity.bcrm.BcrmChanceTenderApply;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBack;
import com.brirador.entity.bcrm.BcrmChanceTenderReplay;
import com.brirador.entity.bcrm.BcrmChargeCalcError;
import com.brirador.entity.bcrm.ContactDetail;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.CustomerChanceTrack;
import com.brirador.entity.bcrm.CustomerSalesChance;
import com.brirador.entity.bcrm.ProjectProjectInfo;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for customer opportunities. The method shown here handles the Excel batch import.
 */
@Service
public class SalesChanceServiceImpl implements SalesChanceInter {

		/******************客户商机模块Start*********************/
		@Autowired
		private CustomerSalesChanceDao customerSalesChanceDao;
		@Autowired
		private SystemRemoteHandle systemRemoteHandle;
		@Autowired
		private CustomerChanceTrackDao customerChanceTrackDao;
		@Autowired
		private BcrmCustomerDao customerDao;
		@Autowired
		private ProjectProjectInfoDao projectProjectInfoDao;
		@Autowired
		private BcrmContactDetailDao contactDetailDao;
		@Autowired
		public ChanceProjectReviewDao chanceProjectReviewDao;
		@Autowired
		public BcrmChanceTenderApplyDao bcrmChanceTenderApplyDao;
		@Autowired
		public BcrmChanceTenderFeedBackDao bcrmChanceTenderFeedBackDao;
		@Autowired
		public BcrmChanceTenderReplayDao bcrmChanceTenderReplayDao;
		@Autowired
		public BcrmChanceDatatransferDao bcrmChanceDatatransferDao;
		@Autowired
		public SysFileServiceInter systemFileServiceInter;/*系统文件管理模块*/
		@Autowired
		public BcrmChanceOpportunityExcelImportDao opportunityExcelImportDao;
		@Autowired
		public BcrmChargeCalcErrorDao chargeCalcErrorDao;
		@Autowired
		private CustomerChanceContractDao customerChanceContractDao;
		
		@Autowired
		private BCRMChanceContractInterDao bcrmChanceContractInterDao;
		
		// 读取上传的Excel商机数据，校验后写入客户、项目、商机及相关表
		@Override
		public Message importExcelSalesChance(Long id, Long enterpriseId) {
			Message message = new Message();
			
			List<BcrmChanceOpportunityExcelImport> excelImportList = new ArrayList<>();
			// 获取电子文档对象
			try {
				List<SysFile> filesByFileId = systemFileServiceInter.getFilesByFileId(id);
				// A missing or empty file list ends the import before any staging data is touched.
				if (filesByFileId == null || filesByFileId.isEmpty()) {
					message.setErrMessage("该Excel附件上传失败");
					return message;
				}
				// Only the first file returned for the id is used. Its disk path is savePath
				// followed directly by url.
				SysFile systemFile = filesByFileId.get(0);
				String savePath = systemFile.getSavePath();
				String url = systemFile.getUrl();
				String fileUrl = savePath + url;
				
				// 创建workbook
	            Workbook book = Workbook.getWorkbook(new File(fileUrl));
	            // 获得sheet
	            Sheet sheet = book.getSheet(0);
	            // 获得一个单元格
	            Cell cell1  = sheet.getCell(0, 0);
	            // 输出表头
	            System.out.println("标题：" + cell1.getContents());
	            // The loop has no upper bound. Row 0 is the title row, so data starts at row 1. It
	            // stops in one of two ways: a row whose opportunity name, project name and
	            // business format are all empty triggers the break below, or a getCell past the
	            // sheet's last row throws and lands in the outer catch.
	            for (int i = 1; ; i++) {
	            	// On the first data row, an out-of-range read means the sheet holds nothing
	            	// but the title row. That case is reported as a failed upload. Any other
	            	// exception thrown here is swallowed and the loop goes on.
	            	if (i == 1) {
	            		try {
							cell1  = sheet.getCell(0, i);//公司名称
						} catch (Exception e) {
							String ee = String.valueOf(e);
							if (ee.contains("ArrayIndexOutOfBoundsException")) {
								message.setErrMessage("该Excel附件上传失败");
								return message;
							}
						}
	            	}else {
	            		cell1  = sheet.getCell(0, i);//公司名称
	            	}
	                //商机
	                Cell cell2 = sheet.getCell(1, i);//商机名称
	                Cell cell3 = sheet.getCell(2, i);//项目名称
	                Cell cell4 = sheet.getCell(3, i);//项目业态
	                Cell cell5 = sheet.getCell(4, i);//接管性质
	                Cell cell6 = sheet.getCell(5, i);//省
	                Cell cell7 = sheet.getCell(6, i);//市
	                Cell cell8 = sheet.getCell(7, i);//区
	                Cell cell9 = sheet.getCell(8, i);//项目位置
	                Cell cell10 = sheet.getCell(9, i);//物业形态
	                Cell cell11 = sheet.getCell(10, i);//管理类型
	                Cell cell12 = sheet.getCell(11, i);//合作性质
	                Cell cell13 = sheet.getCell(12, i);//专项委托
	                Cell cell14 = sheet.getCell(13, i);//客户名称
	                Cell cell15 = sheet.getCell(14, i);//客户分类
	                Cell cell16 = sheet.getCell(15, i);//联系人名称
	                Cell cell17 = sheet.getCell(16, i);//联系人职务
	                Cell cell18 = sheet.getCell(17, i);//联系人手机
	                Cell cell19 = sheet.getCell(18, i);//居间人名称
	                Cell cell20 = sheet.getCell(19, i);//居间人电话
	                Cell cell21 = sheet.getCell(20, i);//推荐人员
	                Cell cell22 = sheet.getCell(21, i);//销售余额
	                Cell cell23 = sheet.getCell(22, i);//预计年收入
	                Cell cell24 = sheet.getCell(23, i);//预计投标日期
	                Cell cell25 = sheet.getCell(24, i);//预计开标日期
	                Cell cell26 = sheet.getCell(25, i);//成交概率
	                Cell cell27 = sheet.getCell(26, i);//预计管理面积
	                Cell cell28 = sheet.getCell(27, i);//目前物业费单价
	                Cell cell29 = sheet.getCell(28, i);//商机来源
	                Cell cell30 = sheet.getCell(29, i);//归属人名称
	                Cell cell31 = sheet.getCell(30, i);//发现日期
	                Cell cell32 = sheet.getCell(31, i);//销售阶段
	                Cell cell33 = sheet.getCell(32, i);//商机状态
	                Cell cell34 = sheet.getCell(33, i);//预计交付日期
	                Cell cell35 = sheet.getCell(34, i);//首次交付日期
	                Cell cell36 = sheet.getCell(35, i);//物管员会
	                Cell cell37 = sheet.getCell(36, i);//存在纠纷
	                Cell cell38 = sheet.getCell(37, i);//原物业公司
	                Cell cell39 = sheet.getCell(38, i);//项目等级
	                Cell cell40 = sheet.getCell(39, i);//开发商名称
	                Cell cell41 = sheet.getCell(40, i);//预计基础收入/万元
	                Cell cell42 = sheet.getCell(41, i);//预计合同面积
	                Cell cell43 = sheet.getCell(42, i);//前期投入成本
	                Cell cell44 = sheet.getCell(43, i);//合同期(月)
	                Cell cell45 = sheet.getCell(44, i);//管理面积
	                Cell cell46 = sheet.getCell(45, i);//收费面积
	                Cell cell47 = sheet.getCell(46, i);//预计年收入
	                Cell cell48 = sheet.getCell(47, i);//招标开始时间
	                Cell cell49 = sheet.getCell(48, i);//招标结束时间
	                Cell cell50 = sheet.getCell(49, i);//招标公开时间
	                Cell cell51 = sheet.getCell(50, i);//招标方式
	                Cell cell52 = sheet.getCell(51, i);//投标保证金
	                Cell cell53 = sheet.getCell(52, i);//佣金服务费
	                Cell cell54 = sheet.getCell(53, i);//招标代理费
	                Cell cell55 = sheet.getCell(54, i);//免费改造预计费用
	                Cell cell56 = sheet.getCell(55, i);//本期基础服务费单价 
	                Cell cell57 = sheet.getCell(56, i);//本期物业费/万
	                Cell cell58 = sheet.getCell(57, i);//投标完成时间
	                Cell cell59 = sheet.getCell(58, i);//申请投标完成时间
	                Cell cell60 = sheet.getCell(59, i);//招标公开时间
	                Cell cell61 = sheet.getCell(60, i);//是否缴纳保证金
	                Cell cell62 = sheet.getCell(61, i);//保证金缴纳截止时间
	                Cell cell63 = sheet.getCell(62, i);//缴纳保证金/万元
	                Cell cell64 = sheet.getCell(63, i);//投标时间
	                Cell cell65 = sheet.getCell(64, i);//是否中标
	                Cell cell66 = sheet.getCell(65, i);//中标时间
	                Cell cell67 = sheet.getCell(66, i);//管理面积
	                Cell cell68 = sheet.getCell(67, i);//合同金额
	                Cell cell69 = sheet.getCell(68, i);//本期进场费/万元
	                Cell cell70 = sheet.getCell(69, i);//合同期(月)
	                Cell cell71 = sheet.getCell(70, i);//预计进场时间
	                Cell cell72 = sheet.getCell(71, i);//进场负责人员
	                Cell cell73 = sheet.getCell(72, i);//保证金状态
	                Cell cell74 = sheet.getCell(73, i);//保证金退回时间
	                Cell cell75 = sheet.getCell(74, i);//业主单位
	                Cell cell76 = sheet.getCell(75, i);//招标标的
	                Cell cell77 = sheet.getCell(76, i);//设备报价/万元
	                Cell cell78 = sheet.getCell(77, i);//优先顺序
	                Cell cell79 = sheet.getCell(78, i);//中标公司
	                Cell cell80 = sheet.getCell(79, i);//中标价(元/月.c㎡)
	                Cell cell81 = sheet.getCell(80, i);//商务标分
	                Cell cell82 = sheet.getCell(81, i);//经济标分
	                Cell cell83 = sheet.getCell(82, i);//技术分
	                Cell cell84 = sheet.getCell(83, i);//优势
	                Cell cell85 = sheet.getCell(84, i);//劣势
	                Cell cell86 = sheet.getCell(85, i);//车位数 
	                Cell cell87 = sheet.getCell(86, i);//管理合同收费金额（万元） 
	                Cell cell88 = sheet.getCell(87, i);//甲方
	                Cell cell89 = sheet.getCell(88, i);//乙方
	                Cell cell90 = sheet.getCell(89, i);//承建单位名称
	                Cell cell91 = sheet.getCell(90, i);//付款金额
	                Cell cell92 = sheet.getCell(91, i);//回款方式
	                Cell cell93 = sheet.getCell(92, i);//移交人员
	                Cell cell94 = sheet.getCell(93, i);//移交部门
	                Cell cell95 = sheet.getCell(94, i);//接收人员
	                Cell cell96 = sheet.getCell(95, i);//接收部门
	                Cell cell97 = sheet.getCell(96, i);//移交日期
	            	
	            	// 商机名称、项目名称、项目业态都为空时视为数据结束
	            	if ("".equals(cell2.getContents()) && "".equals(cell3.getContents()) && "".equals(cell4.getContents())) {
	            		book.close();
	            		break;
					}
	            	//获取当前登录者用户的id
	            	Long userId = SessionUtil.getUserId();
	            	systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
	            	SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	            	SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy/MM/dd");

	            	Long companyID = enterpriseId;
	            	String content1 = cell1.getContents();//公司名称
	            	// Only for enterprise id 222: the company column must contain the given
	            	// prefix. Otherwise the import stops at this row.
	            	if (!content1.contains("正荣物业") && companyID.longValue() == 222) {
	            		message.setErrMessage("该Excel表格里的第" + i + "行没有填写完整的所属区域，请填写如：正荣物业->苏皖区域");
						return message;
					}
	            	String content2 = cell2.getContents();//商机名称
	            	String content3 = cell3.getContents();//项目名称
	            	String content4 = cell4.getContents();//项目业态
	            	String content5 = cell5.getContents();//接管性质
	            	String content6 = cell6.getContents();//省
	            	String content7 = cell7.getContents();//市
	            	String content8 = cell8.getContents();//区
	            	String content9 = cell9.getContents();//项目位置
	            	String content10 = cell10.getContents();//物业形态
	            	String content11 = cell11.getContents();//管理类型
	            	// The dictionary list is fetched again for every row. A full-width comma is
	            	// rejected. For comma-separated values, each part must equal some dictionary
	            	// name, ignoring case. For example, "A,B" where only A exists gives k=1
	            	// against size 2, and the row is rejected. A single value without a comma is
	            	// not checked here.
	            	List<SysParamValue> propertyTypeList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051104L, enterpriseId);
	            	if (!"".equals(content11)) {
	            		if (content11.contains("，")) {
	            			message.setErrMessage("该Excel表格里的第" + (i+1) + "行的物业形态内容逗号不能是中文的逗号，请改成英文的逗号");
							return message;
						} else  if (content11.contains(",")) {
							List<String> str = Arrays.asList(content11.split(","));
							int k = 0;
							for (String string : str) {
								for (SysParamValue sysParam : propertyTypeList) {
									if (string.equalsIgnoreCase(sysParam.getParamValueName())) {
										k++;
										break;
									}
								}
							}
							if (str.size() != k) {
								message.setErrMessage("该Excel表格里的第" + (i+1) + "行的物业形态内容有错别字，数据字典为：35051104");
								return message;
							}
						}
					}
	            	String content12 = cell12.getContents();//合作性质
	            	String content13 = cell13.getContents();//专项委托
	            	// Same comma and dictionary check as above, applied to the special-entrustment
	            	// column with its own dictionary type.
	            	List<SysParamValue> businessModelMoreList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051115L, enterpriseId);
	            	if (!"".equals(content13)) {
	            		if (content13.contains("，")) {
	            			message.setErrMessage("该Excel表格里的第" + (i+1) + "行的专项委托逗号不能是中文的逗号，请改成因为的逗号，请填写如,");
							return message;
						} else  if (content13.contains(",")) {
							List<String> str = Arrays.asList(content13.split(","));
							int k = 0;
							for (String string : str) {
								for (SysParamValue sysParam : businessModelMoreList) {
									if (string.equalsIgnoreCase(sysParam.getParamValueName())) {
										k++;
										break;
									}
								}
							}
							if (str.size() != k) {
								message.setErrMessage("该Excel表格里的第" + (i+1) + "行的专项委托内容有错别字，数据字典为：35051115");
								return message;
							}
						}
					}
	            	String content14 = cell14.getContents();//客户名称
	            	String content15 = cell15.getContents();//客户分类
	            	String content16 = cell16.getContents();//联系人名称
	            	String content17 = cell17.getContents();//联系人职务
	            	String content18 = cell18.getContents();//联系人手机
	            	String content19 = cell19.getContents();//居间人名称
	            	String content20 = cell20.getContents();//居间人电话
	            	String content21 = cell21.getContents();//推荐人员
	            	
	            	// Numeric cells are parsed only when they are non-empty; an empty cell stays
	            	// null. Text that is not a number throws NumberFormatException, which ends the
	            	// whole read in the outer catch.
	            	BigDecimal content22 = null;//销售余额
	            	if (!"".equals(cell22.getContents())) {
	            		content22 = new BigDecimal(cell22.getContents());
					}
	            	BigDecimal content23 = null;//预计年收入
	            	if (!"".equals(cell23.getContents())) {
	            		content23 = new BigDecimal(cell23.getContents());
					}
	            	// Dates must use the yyyy/MM/dd pattern. A value that cannot be parsed becomes
	            	// null without any error, so a wrong date format is silently dropped.
	            	Date content24_24 = null;//预计投标日期
	            	if (!"".equals(cell24.getContents())) {
	            		try {
	            			content24_24 = formatter2.parse(cell24.getContents());
						} catch (Exception e) {
							content24_24 = null;
						}
	            	}
	            	Date content25_25 = null;//预计开标日期
	            	if (!"".equals(cell25.getContents())) {
	            		try {
	            			content25_25 = formatter2.parse(cell25.getContents());
						} catch (Exception e) {
							content25_25 = null;
						}
	            	}
	            	String content26_26 = cell26.getContents();//成交概率
	            	
	            	BigDecimal content27_27 = null;//预计管理面积
	            	if (!"".equals(cell27.getContents())) {
	            		content27_27 = new BigDecimal(cell27.getContents());
					}
	            	BigDecimal content28_28 = null;//目前物业费单价
	            	if (!"".equals(cell28.getContents())) {
	            		content28_28 = new BigDecimal(cell28.getContents());
					}
	            	String content29_29 = cell29.getContents();//商机来源
	            	String content30_30 = cell30.getContents();//归属人名称
	            	
	            	Date content31_31 = null;//发现日期
	            	if (!"".equals(cell31.getContents())) {
	            		try {
	            			content31_31 = formatter2.parse(cell31.getContents());
						} catch (Exception e) {
							content31_31 = null;
						}
	            	}
	            	String content32_32 = cell32.getContents();//销售阶段
	            	String content33_33 = cell33.getContents();//商机状态
	            	
	            	Date content34_34 = null;//预计交付日期
	            	if (!"".equals(cell34.getContents())) {
	            		try {
	            		content34_34 = formatter2.parse(cell34.getContents());
						} catch (Exception e) {
							content34_34 = null;
						}
	            		
	            	}
	            	Date content35_35 = null;//首次交付日期
	            	if (!"".equals(cell35.getContents())) {
	            		try {
	            		content35_35 = formatter2.parse(cell35.getContents());
						} catch (Exception e) {
							content35_35 = null;
						}
	            	}
	            	String content36_36 = cell36.getContents();//物管员会
	            	String content37_37 = cell37.getContents();//存在纠纷
	            	// The dispute flag is stored as "0" for 否 and "1" for 是. Any other non-empty
	            	// text rejects the import. The stored string is later passed to
	            	// Integer.valueOf when the project is built.
	            	if (!"".equals(content37_37)) {
	            		if ("否".equals(content37_37)) {
	            			content37_37 = "0";
						} else if ("是".equals(content37_37)) {
							content37_37 = "1";
						} else {
							message.setErrMessage("该Excel表格里的第" + (i+1) + "行的是否有纠纷的内容填写错误，请填写 是 或者 否！");
							return message;
						}
					}
	            	String content38_38 = cell38.getContents();//原物业公司
	            	String content39_39 = cell39.getContents();//项目等级
	            	String content40_40 = cell40.getContents();//开发商名称
	            	
	            	BigDecimal content41_41 = null;//预计基础收入/万元
	            	if (!"".equals(cell41.getContents())) {
	            		content41_41 = new BigDecimal(cell41.getContents());
					}
	            	BigDecimal content42_42 = null;//预计合同面积
	            	if (!"".equals(cell42.getContents())) {
	            		content42_42 = new BigDecimal(cell42.getContents());
					}
	            	BigDecimal content43_43 = null;//前期投入成本
	            	if (!"".equals(cell43.getContents())) {
	            		content43_43 = new BigDecimal(cell43.getContents());
					}
	            	BigDecimal content44_44 = null;//合同期(月)
	            	if (!"".equals(cell44.getContents())) {
	            		content44_44 = new BigDecimal(cell44.getContents());
					}
	            	BigDecimal content45_45 = null;//管理面积
	            	if (!"".equals(cell45.getContents())) {
	            		content45_45 = new BigDecimal(cell45.getContents());
					}
	            	BigDecimal content46_46 = null;//收费面积
	            	if (!"".equals(cell46.getContents())) {
	            		content46_46 = new BigDecimal(cell46.getContents());
					}
	            	BigDecimal content47_47 = null;//预计年收入
	            	if (!"".equals(cell47.getContents())) {
	            		content47_47 = new BigDecimal(cell47.getContents());
					}
	            	Date content48_48 = null;//招标开始时间
	            	if (!"".equals(cell48.getContents())) {
	            		try {
						content48_48 = formatter2.parse(cell48.getContents());
						} catch (Exception e) {
							content48_48 = null;
						}
	            		
	            	}
	            	Date content49_49 = null;//招标结束时间
	            	if (!"".equals(cell49.getContents())) {
	            		try {
	            		content49_49 = formatter2.parse(cell49.getContents());
	            		} catch (Exception e) {
	            			content49_49 = null;
						}
	            	}
	            	Date content50_50 = null;//招标公开时间
	            	if (!"".equals(cell50.getContents())) {
	            		try {
	            		content50_50 = formatter2.parse(cell50.getContents());
	            		} catch (Exception e) {
	            			content50_50 = null;
						}
	            	}
	            	String content51_51 = cell51.getContents();//招标方式
	            	
	            	BigDecimal content52_52 = null;//投标保证金
	            	if (!"".equals(cell52.getContents())) {
	            		content52_52 = new BigDecimal(cell52.getContents());
					}
	            	BigDecimal content53_53 = null;//佣金服务费
	            	if (!"".equals(cell53.getContents())) {
	            		content53_53 = new BigDecimal(cell53.getContents());
					}
	            	BigDecimal content54_54 = null;//招标代理费
	            	if (!"".equals(cell54.getContents())) {
	            		content54_54 = new BigDecimal(cell54.getContents());
					}
	            	BigDecimal content55_55 = null;//免费改造预计费用
	            	if (!"".equals(cell55.getContents())) {
	            		content55_55 = new BigDecimal(cell55.getContents());
					}
	            	BigDecimal content56_56 = null;//本期基础服务费单价
	            	if (!"".equals(cell56.getContents())) {
	            		content56_56 = new BigDecimal(cell56.getContents());
					}
	            	BigDecimal content57_57 = null;//本期物业费/万
	            	if (!"".equals(cell57.getContents())) {
	            		content57_57 = new BigDecimal(cell57.getContents());
					}
	            	Date content58_58 = null;//投标完成时间
	            	if (!"".equals(cell58.getContents())) {
	            		try {
	            		content58_58 = formatter2.parse(cell58.getContents());
	            		} catch (Exception e) {
	            			content58_58 = null;
						}
	            	}
	            	Date content59_59 = null;//申请投标完成时间
	            	if (!"".equals(cell59.getContents())) {
	            		try {
	            		content59_59 = formatter2.parse(cell59.getContents());
	            		} catch (Exception e) {
	            			content59_59 = null;
						}
	            	}
	            	Date content60_60 = null;//招标公开时间
	            	if (!"".equals(cell60.getContents())) {
	            		try {
	            		content60_60 = formatter2.parse(cell60.getContents());
	            		} catch (Exception e) {
	            			content60_60 = null;
						}
	            		
	            	}
	            	String content61_61 = cell61.getContents();//是否缴纳保证金
	            	if (!"".equals(content61_61)) {
	            		// The bond flag is stored as "1" for 有 and "0" for 无. Any other non-empty
	            		// text rejects the import.
	            		if (content61_61.equals("有")) {
							content61_61 = "1";
	            		}else if (content61_61.equals("无")) {
	            			content61_61 = "0";
						}else {
							message.setErrMessage("该Excel表格里的第" + (i+1) + "行的是否有保证金的内容填写错误，请填写 有 或者 无！");
							return message;
						}
					}
	            	Date content62_62 = null;//保证金缴纳截止时间   
	            	if (!"".equals(cell62.getContents())) {
	            		try {
	            		content62_62 = formatter2.parse(cell62.getContents());
	            		} catch (Exception e) {
	            			content62_62 = null;
						}
	            	}
	            	BigDecimal content63_63 = null;//缴纳保证金/万元
	            	if (!"".equals(cell63.getContents())) {
	            		content63_63 = new BigDecimal(cell63.getContents());
					}
	            	Date content64_64 = null;//投标时间
	            	if (!"".equals(cell64.getContents())) {
	            		try {
	            		content64_64 = formatter2.parse(cell64.getContents());
	            		} catch (Exception e) {
	            			content64_64 = null;
						}
	            	}
	            	String content65_65 = cell65.getContents();//是否中标
	            	
	            	Date content66_66 = null;//中标时间
	            	if (!"".equals(cell66.getContents())) {
	            		try {
	            		content66_66 = formatter2.parse(cell66.getContents());
	            		} catch (Exception e) {
	            			content66_66 = null;
						}
	            	}
	            	BigDecimal content67_67 = null;//管理面积
	            	if (!"".equals(cell67.getContents())) {
	            		content67_67 = new BigDecimal(cell67.getContents());
					}
	            	BigDecimal content68_68 = null;//合同金额
	            	if (!"".equals(cell68.getContents())) {
	            		content68_68 = new BigDecimal(cell68.getContents());
					}
	            	BigDecimal content69_69 = null;//本期进场费/万元
	            	if (!"".equals(cell69.getContents())) {
	            		content69_69 = new BigDecimal(cell69.getContents());
					}
	            	BigDecimal content70_70 = null;//合同期(月)
	            	if (!"".equals(cell70.getContents())) {
	            		content70_70= new BigDecimal(cell70.getContents());
					}
	            	Date content71_71 = null;//预计进场时间 
	            	if (!"".equals(cell71.getContents())) {
	            		try {
	            		content71_71 = formatter2.parse(cell71.getContents());
	            		} catch (Exception e) {
	            			content71_71 = null;
						}
	            	}
	            	String content72_72 = cell72.getContents();//进场负责人员
	            	String content73_73 = cell73.getContents();//保证金状态
	            	// Bond status maps to 0 for returned, 1 for not returned and 2 for no bond.
	            	// Any other non-empty text rejects the import. The value is later parsed as an
	            	// Integer for the feedback record.
	            	if (!"".equals(content73_73)) {
	            		if (content73_73.equals("已退回")) {
							content73_73 = "0";
	            		}else if (content73_73.equals("未退回")) {
	            			content73_73 = "1";
						}else if (content73_73.equals("无保证金")) {
	            			content73_73 = "2";
						}else {
							message.setErrMessage("该Excel表格里的第" + (i+1) + "行的保证金状态的内容填写错误，请填写 已退回 或 未退回 或 无保证金！");
							return message;
						}
					}
	            	Date content74_74 = null;//保证金退回时间
	            	if (!"".equals(cell74.getContents())) {
	            		try {
	            		content74_74 = formatter2.parse(cell74.getContents());
	            		} catch (Exception e) {
	            			content74_74 = null;
						}
	            	}
	            	String content75_75 = cell75.getContents();//业主单位
	            	String content76_76 = cell76.getContents();//招标标的
	            	BigDecimal content77_77 = null;//设备报价/万元
	            	if (!"".equals(cell77.getContents())) {
	            		content77_77 = new BigDecimal(cell77.getContents());
					}
	            	// The priority order and parking count are parsed as Integer. Decimal text
	            	// such as "3.0" throws NumberFormatException here.
	            	Integer content78_78 = null;//优先顺序
	            	if (!"".equals(cell78.getContents())) {
	            		content78_78 = Integer.valueOf(cell78.getContents());
	            	}
	            	String content79_79 = cell79.getContents();//中标公司
	            	BigDecimal content80_80 = null;//中标价(元/月.c㎡)
	            	if (!"".equals(cell80.getContents())) {
	            		content80_80 = new BigDecimal(cell80.getContents());
					}
	            	BigDecimal content81_81 = null;//商务标分
	            	if (!"".equals(cell81.getContents())) {
	            		content81_81 = new BigDecimal(cell81.getContents());
					}
	            	BigDecimal content82_82 = null;//经济标分
	            	if (!"".equals(cell82.getContents())) {
	            		content82_82 = new BigDecimal(cell82.getContents());
					}
	            	BigDecimal content83_83 = null;//技术分
	            	if (!"".equals(cell83.getContents())) {
	            		content83_83 = new BigDecimal(cell83.getContents());
					}
	            	String content84_84 = cell84.getContents();//优势
	            	String content85_85 = cell85.getContents();//劣势
	            	Integer content86_86 = null;//车位数
	            	if (!"".equals(cell86.getContents())) {
	            		content86_86= Integer.valueOf(cell86.getContents());
					}
	            	BigDecimal content87_87 = null;//管理合同收费金额（万元）
	            	if (!"".equals(cell87.getContents())) {
	            		content87_87 = new BigDecimal(cell87.getContents());
					}
	            	String content88_88 = cell88.getContents();//甲方
	            	String content89_89 = cell89.getContents();//乙方
	            	String content90_90 = cell90.getContents();//承建单位名称
	            	BigDecimal content91_91 = null;//付款金额
	            	if (!"".equals(cell91.getContents())) {
	            		content91_91 = new BigDecimal(cell91.getContents());
					}
	            	String content92_92 = cell92.getContents();//回款方式
	            	String content93_93 = cell93.getContents();//移交人员
	            	String content94_94 = cell94.getContents();//移交部门
	            	String content95_95 = cell95.getContents();//接收人员
	            	String content96_96 = cell96.getContents();//接收部门
	            	Date content97_97 = null;//移交日期
	            	if (!"".equals(cell97.getContents())) {
	            		try {
	            		content97_97 = formatter2.parse(cell97.getContents());
	            		} catch (Exception e) {
	            			content97_97 = null;
						}
	            	}
	            	
	            	/*保存*/
	            	BcrmChanceOpportunityExcelImport excelImport = new BcrmChanceOpportunityExcelImport();
	            	excelImport.setUserID(userId);
	            	excelImport.setCompanyName(content1);
	            	excelImport.setChanceName(content2);
	            	excelImport.setProjectName(content3);
	            	excelImport.setBusinessFormat(content4);
	            	excelImport.setTakeNature(content5);
	            	excelImport.setProvinceName(content6);
	            	excelImport.setCityName(content7);
	            	excelImport.setAreaName(content8);
	            	excelImport.setProjectAddress(content9);
	            	excelImport.setPropertyType(content10);
	            	excelImport.setManageType(content11);
	            	excelImport.setBusinessModel(content12);
	            	excelImport.setBusinessModelMore(content13);
	            	excelImport.setCustomerName(content14);
	            	excelImport.setCustomerType(content15);
	            	excelImport.setContactName(content16);
	            	excelImport.setContactJobName(content17);
	            	excelImport.setContactMobile(content18);
	            	excelImport.setNameIntermediary(content19);
	            	excelImport.setPhoneIntermediary(content20);
	            	excelImport.setReferencesName(content21);
	            	excelImport.setSalesBalance(content22);
	            	excelImport.setExpectYearAmount(content23);
	            	excelImport.setExpectTenderTime(content24_24);
	            	excelImport.setExpectOpenTenderTime(content25_25);
	            	excelImport.setChancePercent(content26_26);
	            	excelImport.setExpectManageArea(content27_27);
	            	excelImport.setCurPropertyUnitPrice(content28_28);
	            	excelImport.setChanceSource(content29_29);
	            	excelImport.setManagerUserName(content30_30);
	            	excelImport.setFindDate(content31_31);
	            	excelImport.setSalesStatus(content32_32);
	            	excelImport.setChanceStatus(content33_33);
	            	excelImport.setExpectDeliveryTime(content34_34);
	            	excelImport.setFirstDeliveryTime(content35_35);
	            	excelImport.setPropertyCommitteeName(content36_36);
	            	excelImport.setIsDispute(content37_37);
	            	excelImport.setCurPropertyCompanyName(content38_38);
	            	excelImport.setGrade(content39_39);
	            	excelImport.setDeveloperName(content40_40);
	            	excelImport.setExpectContractAmount(content41_41);
	            	excelImport.setExpectContractArea(content42_42);
	            	excelImport.setUpfrontCost(content43_43);
	            	excelImport.setContractTermM(content44_44);
	            	excelImport.setManageArea(content45_45);//管理面积
	            	excelImport.setChargeArea(content46_46);
	            	excelImport.setYearAmount(content47_47);//预计年收入
	            	excelImport.setTenderStartTime(content48_48);
	            	excelImport.setTenderEndTime(content49_49);
	            	excelImport.setTenderOpenTimeLX(content50_50);
	            	excelImport.setTenderMethod(content51_51);
	            	excelImport.setTenderBond(content52_52);
	            	excelImport.setBrokerageCost(content53_53);
	            	excelImport.setTenderAgencyCost(content54_54);
	            	excelImport.setFreeReformCost(content55_55);
	            	excelImport.setCurPropertyUnitPriceReview(content56_56);
	            	excelImport.setProposeUnitPrice(content57_57);
	            	excelImport.setTenderOutTime(content58_58);
	            	excelImport.setTenderEndTimeApply(content59_59);
	            	excelImport.setTenderOpenTime(content60_60);
	            	excelImport.setIsBond(content61_61);
	            	excelImport.setBondPayEndTime(content62_62);
	            	excelImport.setBondAmount(content63_63);
	            	excelImport.setTenderTime(content64_64);
	            	excelImport.setIsWin(content65_65);
	            	excelImport.setWinTime(content66_66);
	            	excelImport.setManageAreaFeed(content67_67);
	            	excelImport.setContractAmount(content68_68);
	            	excelImport.setCurYearEntryAmount(content69_69);
	            	excelImport.setContractTermFeed(content70_70);
	            	excelImport.setExpectEntranceTime(content71_71);
	            	excelImport.setEntranceFacePerson(content72_72);
	            	excelImport.setBondStatus(content73_73);
	            	excelImport.setBondBackTime(content74_74);
	            	excelImport.setOwnerUnit(content75_75);
	            	excelImport.setTenderSubject(content76_76);
	            	excelImport.setOffer(content77_77);
	            	excelImport.setSeniority(content78_78);
	            	excelImport.setWinCompany(content79_79);
	            	excelImport.setWinPrice(content80_80);
	            	excelImport.setBusinessScore(content81_81);
	            	excelImport.setPriceScore(content82_82);
	            	excelImport.setTechScore(content83_83);
	            	excelImport.setSuperiorit(content84_84);
	            	excelImport.setInferior(content85_85);
	            	excelImport.setNumberCars(content86_86);
	            	excelImport.setPriceManagement(content87_87);
	            	excelImport.setPartyA(content88_88);
	            	excelImport.setPartyB(content89_89);
	            	excelImport.setContractorName(content90_90);
	            	excelImport.setAmountMoney(content91_91);
	            	excelImport.setPaymentMethod(content92_92);
	            	excelImport.setTransferUserName(content93_93);
	            	excelImport.setTransferDepartmentName(content94_94);
	            	excelImport.setReceiverUserName(content95_95);
				    excelImport.setReceiverDepartmentName(content96_96);
				    excelImport.setTransferDate(content97_97);
					
				    // Rows are only collected here; nothing is written to storage until the whole
				    // sheet has been read.
				    excelImportList.add(excelImport);
	            }
	            
			}  catch (Exception e) {
				System.out.println("附件除了结束的行=其他异常Exception:=="+e);
				String ee = String.valueOf(e);
				// The exception text is matched as a string. An index-81 out-of-bounds read is
				// reported as a wrong template. A NumberFormatException from any BigDecimal or
				// Integer parse is reported as a numeric-format problem. Any other exception falls
				// through, so rows already collected are still processed below.
				if (ee.contains("java.lang.ArrayIndexOutOfBoundsException: 81")) {
					message.setErrMessage("该Excel附件上传失败，请选择正确的模板");
					return message;
				}else if (ee.contains("java.lang.NumberFormatException")) {
					message.setErrMessage("该Excel附件上传失败，填写数字的框请选择常规");
					return message;
				}		
			}
			Long userId = SessionUtil.getUserId();
			String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
			// Clears this user's staging rows before the emptiness check. An import that reads no
			// rows therefore still removes earlier staged data.
			opportunityExcelImportDao.deleteByID(userId);
			if (excelImportList == null || excelImportList.isEmpty()) {
				message.setErrMessage("该Excel附件上传失败，请选择正确的excel模板");
				return message;
			}
			for (BcrmChanceOpportunityExcelImport excelImport : excelImportList) {
				//保存
				opportunityExcelImportDao.insertSelective(excelImport);
			}
			// The rows are read back from staging by user id, so everything below works on the
			// stored copies of this user's rows only.
			List<BcrmChanceOpportunityExcelImport> list = opportunityExcelImportDao.selectByUserId(userId);
			//删除错误表对应的用户下的所有错误记录
			chargeCalcErrorDao.deleteByUserID(userId);
			if (list != null && !list.isEmpty()) {
				for (BcrmChanceOpportunityExcelImport excelImport : list) {
					BcrmChargeCalcError bcrmChargeCalcError = new BcrmChargeCalcError();
					bcrmChargeCalcError.setUserID(userId);
					bcrmChargeCalcError.setChargeItemTypeID("350515");
					bcrmChargeCalcError.setOpDate(new Date());//错误日期
					//商机名称
					getCalcErrorText(bcrmChargeCalcError, excelImport, excelImport.getChanceName(),"商机名称");
					//项目等级
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getGrade(), 35051523L,"项目等级");
					//管理类型
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getManageType(), 35051526L,"管理类型");
					//招标方式
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getTenderMethod(), 35051527L,"招标方式");
					//项目名称
					getCalcErrorText(bcrmChargeCalcError, excelImport, excelImport.getProjectName(),"项目名称");
					//项目业态
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getBusinessFormat(), 35051522L,"项目业态");
					//接管性质
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getTakeNature(), 35051525L,"接管性质");
					//合作性质
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getBusinessModel(), 35051102L,"合作性质");
					//物业形态
					String propertyTypeId = getParamvalueMore(bcrmChargeCalcError, excelImport, excelImport.getPropertyType(), 35051104L,"物业形态");
					// After the lookup, the staged property type is replaced by the value the
					// lookup returns. The name text is no longer kept in this field.
					excelImport.setPropertyType(propertyTypeId);
					//专项委托
					String businessModelMoreId = getParamvalueMore(bcrmChargeCalcError, excelImport, excelImport.getBusinessModelMore(), 35051115L,"专项委托");
					excelImport.setBusinessModelMore(businessModelMoreId);
					//省
					String provinceId = getArea(bcrmChargeCalcError, excelImport, excelImport.getProvinceName(), "0001","省");
					String cityId = "";
					String areaId = "";
					// Areas resolve as a chain. The province is looked up under the root code
					// "0001", the city under the province id, and the district under the city id.
					// An empty result means not found. A failure at one level skips the lower
					// levels. Found ids are parsed with Integer.valueOf, so they must be numeric
					// strings.
					if ("".equals(provinceId)) {
						bcrmChargeCalcError.setContent("记录：[商机名称:"+excelImport.getChanceName()+"]的[省:"+excelImport.getProvinceName() +"]在系统中不存在");
					}else {
						excelImport.setProvince(Integer.valueOf(provinceId));
						//市
						cityId = getArea(bcrmChargeCalcError, excelImport, excelImport.getCityName(), provinceId,"市");
						if ("".equals(cityId)) {
							bcrmChargeCalcError.setContent("记录：[商机名称:"+excelImport.getChanceName()+"]的[市:"+excelImport.getCityName()+"]在系统中不存在");
						}else {
							excelImport.setCity(Integer.valueOf(cityId));
							areaId = getArea(bcrmChargeCalcError, excelImport, excelImport.getAreaName(), cityId,"区");
							if ("".equals(areaId)) {
								bcrmChargeCalcError.setContent("记录：[商机名称:"+excelImport.getChanceName()+"]的[区:"+excelImport.getAreaName()+"]在系统中不存在");
							}else {
								excelImport.setArea(Integer.valueOf(areaId));
							}
						}
					}
					//客户名称
					getCalcErrorText(bcrmChargeCalcError, excelImport, excelImport.getCustomerName(),"客户名称");
					//客户分类
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getCustomerType(), 35050504L,"客户分类");
					//商机渠道
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getChanceSource(), 35051502L,"商机渠道");
					//归属人
					String managerUserId = getUser(bcrmChargeCalcError, excelImport, excelImport.getManagerUserName(),"归属人");
					// The owner is required. An unknown name sets an error, and that error blocks
					// the row.
					if ("".equals(managerUserId)) {
						bcrmChargeCalcError.setContent("记录：[商机名称:"+excelImport.getChanceName()+"]的[归属人:"+excelImport.getManagerUserName() +"]在系统中不存在");
					}else {
						excelImport.setManagerUserId(Long.valueOf(managerUserId));
					}
					//推荐员工
					if (!"".equals(excelImport.getReferencesName())) {
						String referencesId = getUser(bcrmChargeCalcError, excelImport, excelImport.getReferencesName(),"推荐员工");
						if ("".equals(referencesId)) {
							bcrmChargeCalcError.setContent("记录：[商机名称:"+excelImport.getChanceName()+"]的[推荐员工:"+excelImport.getReferencesName() +"]在系统中不存在");
						}else {
							excelImport.setReferencesId(Long.valueOf(referencesId));
						}
					}
					//移交人
					String transferUserId = getUser(bcrmChargeCalcError, excelImport, excelImport.getTransferUserName(),"移交人");
					// The transfer and receiver users are optional. An empty lookup result leaves
					// their ids null without setting an error.
					if (!"".equals(transferUserId)) {
						excelImport.setTransferUserId(Long.valueOf(transferUserId));
					}
					//接收人
					String receiverUserId = getUser(bcrmChargeCalcError, excelImport, excelImport.getReceiverUserName(),"接收人");
					if (!"".equals(receiverUserId)) {
						excelImport.setReceiverUserId(Long.valueOf(receiverUserId));
					}
					//所属区域
					SysDepartment sysDepartment = systemRemoteHandle.getSysDepartmentServiceInter().selectSysDepartmentByAncestorName(excelImport.getCompanyName());
					// The company name is resolved to a department by its ancestor path. A miss
					// blocks the row.
					if (sysDepartment == null) {
						bcrmChargeCalcError.setContent("记录：[商机名称:"+excelImport.getChanceName()+"]的[所属区域:"+excelImport.getCompanyName() +"]在系统中不存在");
					}else {
						excelImport.setCompanyId(sysDepartment.getDepartmentId());
					}
					//转移人部门
					SysDepartment transferDepartment = systemRemoteHandle.getSysDepartmentServiceInter().selectSysDepartmentByAncestorName(excelImport.getTransferDepartmentName());
					// The transfer and receiver departments are optional. A miss leaves their ids
					// null.
					if (transferDepartment != null) {
						excelImport.setTransferDepartmentId(Long.valueOf(transferDepartment.getDepartmentId()));
					}
					//接收人部门
					SysDepartment receiverDepartment = systemRemoteHandle.getSysDepartmentServiceInter().selectSysDepartmentByAncestorName(excelImport.getReceiverDepartmentName());
					if (receiverDepartment != null) {
						excelImport.setReceiverDepartmentId(Long.valueOf(receiverDepartment.getDepartmentId()));
					}
					//销售阶段
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getSalesStatus(), 35051501L,"所属阶段");
					//商机状态
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getChanceStatus(), 35051504L,"商机状态");
					//成交概率
					getCalcError(bcrmChargeCalcError, excelImport, excelImport.getChancePercent(), 35051503L,"成交概率");
					
					// A row is written to the business tables only when no check set error
					// content. Every setContent call in this block replaces any earlier text, so
					// at most the last explicit message is kept per row.
					if ("".equals(bcrmChargeCalcError.getContent()) || bcrmChargeCalcError.getContent() == null) {
						//记录没有错误才保存读取到的Excel数据
						//判断客户是否存在
						List<Customer> customers = customerDao.selectByCustomerName(excelImport.getCustomerName(), null);
						// Customers are matched by name, and the first match is used. A new
						// customer is inserted and then read back by name, because the insert does
						// not hand the id back here.
						if (customers == null || customers.isEmpty()) {
							//客户在系统中不存在，则添加
							CustomerDto customer = new CustomerDto();
							customer.setManagerUserId(excelImport.getManagerUserId());
							customer.setCustomerName(excelImport.getCustomerName());
							customer.setCustomerStatus("0");
							customer.setCustomerType(excelImport.getCustomerType());
							customer.setDelStatus(0);
							customer.setCreateUserId(userId);
							customer.setCreateUserName(userName);
							customer.setCreateDateTime(new Date());
							customer.setCompanyId(excelImport.getCompanyId());
							customer.setProvinceName(excelImport.getProvinceName());
							customer.setCityName(excelImport.getCityName());
							customer.setAreaName(excelImport.getAreaName());
							customer.setProvince(excelImport.getProvince());
							customer.setCity(excelImport.getCity());
							customer.setArea(excelImport.getArea());
							customer.setCustomerAddress(excelImport.getProjectAddress());
							customerDao.insert(customer);
							//保存完，再读取出来
							List<Customer> customers1 = customerDao.selectByCustomerName(excelImport.getCustomerName(), null);
							if (customers1 != null && !customers1.isEmpty()) {
								//存储id
								excelImport.setCustomerId(customers1.get(0).getId());
							}
						}else {
							//存储id
							excelImport.setCustomerId(customers.get(0).getId());
						}
						//判断项目是否存在
						ProjectProjectInfo projectProjectInfo1 = projectProjectInfoDao.selectProjectInfoByName(excelImport.getProjectName());
						if (projectProjectInfo1 != null) {
							//存储id
							excelImport.setProjectId(projectProjectInfo1.getID());
						}else {
							ProjectProjectInfo projectProjectInfo = new ProjectProjectInfo();
							projectProjectInfo.setCustomerID(excelImport.getCustomerId());
							projectProjectInfo.setCustomerName(excelImport.getCustomerName());
							projectProjectInfo.setProjectName(excelImport.getProjectName());
							projectProjectInfo.setProvinceName(excelImport.getProvinceName());
							projectProjectInfo.setCityName(excelImport.getCityName());
							projectProjectInfo.setAreaName(excelImport.getAreaName());
							projectProjectInfo.setProvince(excelImport.getProvince());
							projectProjectInfo.setCity(excelImport.getCity());
							projectProjectInfo.setArea(excelImport.getArea());
							projectProjectInfo.setProjectAddress(excelImport.getProjectAddress());
							projectProjectInfo.setSourceFrom("1");
							projectProjectInfo.setBusinessFormat(excelImport.getBusinessFormat());
							projectProjectInfo.setProjectType("0");
							projectProjectInfo.setCompanyID(excelImport.getCompanyId());
							projectProjectInfo.setTakeNature(excelImport.getTakeNature());//接管性质
							projectProjectInfo.setBusinessModel(excelImport.getBusinessModel());
							projectProjectInfo.setPropertyType(excelImport.getPropertyType());
							projectProjectInfo.setBusinessModelMore(excelImport.getBusinessModelMore());
							projectProjectInfo.setGrade(excelImport.getGrade());
							projectProjectInfo.setManageType(excelImport.getManageType());
							projectProjectInfo.setExpectDeliveryTime(excelImport.getExpectDeliveryTime());
							projectProjectInfo.setFirstDeliveryTime(excelImport.getFirstDeliveryTime());
							projectProjectInfo.setPropertyCommitteeName(excelImport.getPropertyCommitteeName());
							String isDispute = excelImport.getIsDispute();
							//判断不为空
							if (!"".equals(isDispute) && isDispute != null) {
								projectProjectInfo.setIsDispute(Integer.valueOf(excelImport.getIsDispute()));
							}
							projectProjectInfo.setCurPropertyCompanyName(excelImport.getCurPropertyCompanyName());
							projectProjectInfo.setDeveloperName(excelImport.getDeveloperName());
							
							projectProjectInfo.setCreateUserID(userId);
							projectProjectInfo.setCreateUserName(userName);
							projectProjectInfo.setCreateDateTime(new Date());
							
							projectProjectInfoDao.insertOne(projectProjectInfo);
							//保存完，再读取出来
							ProjectProjectInfo projectProjectInfo2 = projectProjectInfoDao.selectProjectInfoByName(excelImport.getProjectName());
							if (projectProjectInfo2 != null) {
								//存储id
								excelImport.setProjectId(projectProjectInfo2.getID());
							}
						}
						// A contact is added only when a customer id was obtained. Each import
						// adds a new contact, even for an existing customer.
						if (excelImport.getCustomerId() != null) {
							//有客户ID 添加联系人
							ContactDetail contactDetail = new ContactDetail();
							contactDetail.setCustomerId(excelImport.getCustomerId());
							contactDetail.setContactName(excelImport.getContactName());
							contactDetail.setContactJobName(excelImport.getContactJobName());
							contactDetail.setContactMobile(excelImport.getContactMobile());
							contactDetail.setCreateUserId(userId);
							contactDetail.setCreateUserName(userName);
							contactDetail.setCreateDateTime(new Date());
							contactDetailDao.insert(contactDetail);
						}
						//添加商机信息 主表
						CustomerSalesChanceDto customerSalesChanceDto = new CustomerSalesChanceDto();
						customerSalesChanceDto.setCustomerID(excelImport.getCustomerId());
						customerSalesChanceDto.setManagerUserID(excelImport.getManagerUserId());
						customerSalesChanceDto.setChanceName(excelImport.getChanceName());
						customerSalesChanceDto.setSalesBalance(excelImport.getSalesBalance());
						// The find date and transfer date are set to the import time, not to the
						// date read from the sheet.
						customerSalesChanceDto.setFindDate(new Date());
						customerSalesChanceDto.setTransDate(new Date());
						customerSalesChanceDto.setSalesStatus(excelImport.getSalesStatus());
						customerSalesChanceDto.setChanceSource(excelImport.getChanceSource());
						customerSalesChanceDto.setChancePercent(excelImport.getChancePercent());//成交概率
						customerSalesChanceDto.setChanceStatus(excelImport.getChanceStatus());
						customerSalesChanceDto.setDelStatus(0);
						customerSalesChanceDto.setDelUserID(0L);
						customerSalesChanceDto.setCreateUserID(userId);
						customerSalesChanceDto.setCreateUserName(userName);
						customerSalesChanceDto.setCreateDateTime(new Date());
						customerSalesChanceDto.setProjectID(excelImport.getProjectId());
						customerSalesChanceDto.setCompanyID(excelImport.getCompanyId());
						customerSalesChanceDto.setWarnDateTime(new Date());
						customerSalesChanceDto.setLastTrackDateTime(new Date());
						customerSalesChanceDto.setBidFlag(0);//是否投标
						customerSalesChanceDto.setSignFlag(0);//是否签约
						
						customerSalesChanceDto.setGrade(excelImport.getGrade());
						customerSalesChanceDto.setExpectYearAmount(excelImport.getExpectYearAmount());
						// The cooperation mode is always stored as 0 here, whatever the sheet
						// holds.
						customerSalesChanceDto.setCooperateMode(0);//合作性质 默认0
						customerSalesChanceDto.setProvinceName(excelImport.getProvinceName());
						customerSalesChanceDto.setCityName(excelImport.getCityName());
						customerSalesChanceDto.setAreaName(excelImport.getAreaName());
						// String.valueOf on a null Integer yields the text "null", so an
						// unresolved area id is stored as that text.
						customerSalesChanceDto.setProvince(String.valueOf(excelImport.getProvince()));//省id
						customerSalesChanceDto.setCity(String.valueOf(excelImport.getCity()));//市id
						customerSalesChanceDto.setArea(String.valueOf(excelImport.getArea()));//区id
						customerSalesChanceDto.setDetailAddress(excelImport.getProjectAddress());
						customerSalesChanceDto.setManagerUserName(excelImport.getManagerUserName());
						customerSalesChanceDto.setExpectTenderTime(excelImport.getExpectTenderTime());
						customerSalesChanceDto.setExpectOpenTenderTime(excelImport.getExpectOpenTenderTime());
						customerSalesChanceDto.setExpectManageArea(excelImport.getExpectManageArea());
						customerSalesChanceDto.setCurPropertyUnitPrice(excelImport.getCurPropertyUnitPrice());
						customerSalesChanceDto.setNameIntermediary(excelImport.getNameIntermediary());
						customerSalesChanceDto.setPhoneIntermediary(excelImport.getPhoneIntermediary());
						customerSalesChanceDto.setReferencesId(excelImport.getReferencesId());
						customerSalesChanceDto.setReferencesName(excelImport.getReferencesName());
						customerSalesChanceDto.setCompanyName(excelImport.getCompanyName());
						customerSalesChanceDto.setPerUserID(excelImport.getManagerUserId());
						customerSalesChanceDto.setPerUserName(excelImport.getManagerUserName());
						customerSalesChanceDao.insertSelective(customerSalesChanceDto);
						//再查找
						CustomerSalesChanceDto customerSalesChanceDto2 = customerSalesChanceDao.selectChanceByName(excelImport.getChanceName());
						if (customerSalesChanceDto2 != null) {
							excelImport.setChanceId(customerSalesChanceDto2.getID());
							//添加项目评审 投标相关信息
							ChanceProjectReviewDto projectReview = new ChanceProjectReviewDto();
							projectReview.setChanceID(excelImport.getChanceId());
							projectReview.setExpectContractAmount(excelImport.getExpectContractAmount());
							projectReview.setExpectContractArea(excelImport.getExpectContractArea());
							projectReview.setUpfrontCost(excelImport.getUpfrontCost());
							// The contract term is stored entirely in months; years are fixed at
							// 0.
							projectReview.setContractTermY(0);
							projectReview.setContractTermM(excelImport.getContractTermM());
							projectReview.setManageArea(excelImport.getManageArea());
							projectReview.setChargeArea(excelImport.getChargeArea());
							projectReview.setYearAmount(excelImport.getYearAmount());
							projectReview.setTenderStartTime(excelImport.getTenderStartTime());
							projectReview.setTenderEndTime(excelImport.getTenderEndTime());
							projectReview.setTenderOpenTime(excelImport.getTenderOpenTime());
							projectReview.setTenderMethod(excelImport.getTenderMethod());
							projectReview.setTenderBond(excelImport.getTenderBond());
							projectReview.setBrokerageCost(excelImport.getBrokerageCost());
							projectReview.setTenderAgencyCost(excelImport.getTenderAgencyCost());
							projectReview.setFreeReformCost(excelImport.getFreeReformCost());
							projectReview.setCurPropertyUnitPrice(excelImport.getCurPropertyUnitPrice());
							projectReview.setProposeUnitPrice(excelImport.getProposeUnitPrice());
							
							projectReview.setCreateUserID(userId);
							projectReview.setCreateUserName(userName);
							projectReview.setCreateDateTime(new Date());
							
							chanceProjectReviewDao.insert(projectReview);
							
							//添加 投标信息/申请
							BcrmChanceTenderApply applyDto = new BcrmChanceTenderApply();
							applyDto.setChanceID(excelImport.getChanceId());
							applyDto.setTenderOutTime(excelImport.getTenderOutTime());
							applyDto.setTenderTime(excelImport.getTenderTime());
							applyDto.setTenderEndTime(excelImport.getTenderEndTime());
							applyDto.setTenderOpenTime(excelImport.getTenderOpenTime());
							String isBond = excelImport.getIsBond();
							// The bond flag is parsed only when it holds "1" or "0" from the
							// mapping above.
							if (!"".equals(isBond) && isBond != null) {
								applyDto.setIsBond(Integer.valueOf(isBond));
							}
							applyDto.setBondPayEndTime(excelImport.getBondPayEndTime());
							applyDto.setBondAmount(excelImport.getBondAmount());
							
							applyDto.setCreateUserID(userId);
							applyDto.setCreateUserName(userName);
							applyDto.setCreateDateTime(new Date());
							
							bcrmChanceTenderApplyDao.insertSelective(applyDto);
							
							//添加 投标信息/反馈
							BcrmChanceTenderFeedBack feedbackDto = new BcrmChanceTenderFeedBack();
							feedbackDto.setChanceID(excelImport.getChanceId());
							//是否中标 0已中标 1未中标 2流标
							if ("中标".equals(excelImport.getIsWin())) {
								feedbackDto.setIsWin(0);
							}else if ("未中标".equals(excelImport.getIsWin())) {
								feedbackDto.setIsWin(1);
							}else if ("流标".equals(excelImport.getIsWin())) {
								feedbackDto.setIsWin(2);
							}else {
								feedbackDto.setIsWin(0);
							}
							feedbackDto.setTenderTime(excelImport.getTenderTime());
							feedbackDto.setWinTime(excelImport.getWinTime());
							feedbackDto.setManageArea(excelImport.getManageArea());
							feedbackDto.setContractAmount(excelImport.getContractAmount());//合同金额
							feedbackDto.setCurYearEntryAmount(excelImport.getCurYearEntryAmount());//本期进场费/万元
							feedbackDto.setExpectEntranceTime(excelImport.getExpectEntranceTime());//预计进场时间
							feedbackDto.setEntranceFacePerson(excelImport.getEntranceFacePerson());//进场负责人员
							
							String string = excelImport.getBondStatus();
							if (!"".equals(string) && string != null) {
								feedbackDto.setBondStatus(Integer.valueOf(string));//保证金状态
							}
							
							feedbackDto.setBondBackTime(excelImport.getBondBackTime());//保证金退回时间
							// The parking count on the feedback record is always 0. The sheet's
							// parking count goes to the contract record instead.
							feedbackDto.setNumberCars(0);
							feedbackDto.setContractTermY(0);
							feedbackDto.setContractTermM(excelImport.getContractTermM());
							
							feedbackDto.setCreateUserID(userId);
							feedbackDto.setCreateUserName(userName);
							feedbackDto.setCreateDateTime(new Date());
							
							bcrmChanceTenderFeedBackDao.insertSelective(feedbackDto);
							
							//添加 投标信息/竞争对手
							BcrmChanceTenderReplay replayDto = new BcrmChanceTenderReplay();
							replayDto.setChanceID(excelImport.getChanceId());
							replayDto.setOwnerUnit(excelImport.getOwnerUnit());//业主单位
							replayDto.setTenderSubject(excelImport.getTenderSubject());//招标标的
							replayDto.setOffer(excelImport.getOffer());//设备报价/万元
							replayDto.setSeniority(excelImport.getSeniority());//优先顺序
							replayDto.setWinCompany(excelImport.getWinCompany());//中标公司
							replayDto.setWinPrice(excelImport.getWinPrice());//中标价(元/月.c㎡)
							replayDto.setBusinessScore(excelImport.getBusinessScore());//商务标分
							replayDto.setPriceScore(excelImport.getPriceScore());//经济标分
							replayDto.setTechScore(excelImport.getTechScore());//技术分
							replayDto.setSuperiorit(excelImport.getSuperiorit());//优势
							replayDto.setInferior(excelImport.getInferior());//劣势
							
							replayDto.setCreateUserID(userId);
							replayDto.setCreateUserName(userName);
							replayDto.setCreateDateTime(new Date());
							
							bcrmChanceTenderReplayDao.insertSelective(replayDto);
							
							//添加 中标后信息/合同表
							CustomerChanceContractDto contractDto = new CustomerChanceContractDto();
							contractDto.setChanceID(excelImport.getChanceId());
							contractDto.setNumberCars(excelImport.getNumberCars());//车位数
							contractDto.setPriceManagement(excelImport.getPriceManagement());//管理合同收费金额
							
							contractDto.setCreateUserID(userId);
							contractDto.setCreateUserName(userName);
							contractDto.setCreateDateTime(new Date());
							
							customerChanceContractDao.insert(contractDto);
							//中标后信息/合同(子)
							CustomerChanceContractDto contractDto3 = customerChanceContractDao.selectByChanceID(excelImport.getChanceId());
							if (contractDto3 != null) {
								BCRMChanceContractInter contract = new BCRMChanceContractInter();
								contract.setChanceID(excelImport.getChanceId());//商机表ID
								contract.setRID(contractDto3.getID());//合同表ID
								contract.setPartyA(excelImport.getPartyA());//甲方
								contract.setPartyB(excelImport.getPartyB());//乙方
								contract.setContractorName(excelImport.getContractorName());//承建单位名称
								contract.setAmountMoney(excelImport.getAmountMoney());//付款金额
								contract.setPaymentMethod(excelImport.getPaymentMethod());//回款方式
								
								contract.setCreateUserID(userId);
								contract.setCreateUserName(userName);
								contract.setCreateDateTime(new Date());
								
								bcrmChanceContractInterDao.insertSelective(contract);
							}
							
							// 移交信息
							BcrmChanceDatatransfer datatransfer = new BcrmChanceDatatransfer();
							datatransfer.setChanceID(excelImport.getChanceId());
							datatransfer.setTransferUserID(excelImport.getTransferUserId());
							datatransfer.setTransferDepartmentID(excelImport.getTransferDepartmentId());
							datatransfer.setReceiverUserID(excelImport.getReceiverUserId());
							datatransfer.setReceiverDepartmentID(excelImport.getReceiverDepartmentId());
							datatransfer.setTransferUserName(excelImport.getTransferUserName());
							datatransfer.setTransferDepartmentName(excelImport.getTransferDepartmentName());
							datatransfer.setReceiverUserName(excelImport.getReceiverUserName());
							datatransfer.setReceiverDepartmentName(excelImport.getReceiverDepartmentName());
							datatransfer.setTransferDate(excelImport.getTransferDate());
							
							datatransfer.setCreateUserID(userId);
							datatransfer.setCreateUserName(userName);
							datatransfer.setCreateDateTime(new Date());
							
							bcrmChanceDatatransferDao.insertSelective(datatransfer);
								
							//添加商机跟进记录
							CustomerChanceTrack ct = new CustomerChanceTrack();
							ct.setChanceID(excelImport.getChanceId());
							ct.setTrackUserID(userId);
							ct.setTrackUserName(userName);
							ct.setTrackDate(new Date());
							ct.setTrackTitle("由系统批量导入");
							// The follow-up record carries file id 0 because no attachment belongs
							// to an imported follow-up.
							ct.setFileID(0L);
							
							ct.setCreateUserID(userId);
							ct.setCreateUserName(userName);
							ct.setCreateDate(new Date());
							
							customerChanceTrackDao.insert(ct);
							//添加记录后，更新商机表的最后跟进日期
							CustomerSalesChance salesChance = customerSalesChanceDao.selectByPrimaryKey(ct.getChanceID());
							salesChance.setLastTrackUserID(userId);
							salesChance.setLastTrackDateTime(ct.getTrackDate());
							
							customerSalesChanceDao.updateLastTrackDateTimeByID(salesChance);
						}
					} else {
						//有错误则保存错误记录
						chargeCalcErrorDao.instertRecord(bcrmChargeCalcError);
					}
				}
				// Staging rows are cleared once processing ends. Errors stay in the error table
				// until this user's next import.
				opportunityExcelImportDao.deleteByID(userId);
			}
			// The message is empty on success, even when some rows were written to the error
			// table.
			return message;
		}
		/******************客户商机模块End*********************/

	
}
