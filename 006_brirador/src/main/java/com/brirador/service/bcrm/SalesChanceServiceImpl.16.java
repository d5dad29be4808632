package com.brirador.service.bcrm;

import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.dao.bcrm.BcrmChanceTenderFeedBackRevenueForecastDao;
import com.brirador.dao.bcrm.CustomerChanceContractDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dto.bcrm.CustomerChanceContractDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.bcrm.BCRMSalesPoolNoChance;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBackRevenueForecast;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SalesChanceServiceImpl implements SalesChanceInter{

	@Autowired
	private CustomerSalesChanceDao customerSalesChanceDao;
	@Autowired
	private SystemRemoteHandle systemRemoteHandle;
	@Autowired
	public SysFileServiceInter systemFileServiceInter;
	@Autowired
	private BcrmChanceTenderFeedBackRevenueForecastDao bcrmChanceTenderFeedBackRevenueForecastDao;
	@Autowired
	private CustomerChanceContractDao customerChanceContractDao;


	public Message importExcelSalesChanceFour(Long id, Long enterpriseId) {
		Message message = new Message();
		List<BcrmChanceTenderFeedBackRevenueForecast> revenueForecastList = new ArrayList<BcrmChanceTenderFeedBackRevenueForecast>();
		try {
			//获取文件地址
			List<SysFile> list = systemFileServiceInter.getFilesByFileId(id);
			//获取EXCEL文件
			if (list==null || list.isEmpty()) {
				message.setErrMessage("该Excel附件导入失败");
				return message;
			}
			//获取文件地址
			SysFile systemFile = list.get(0);
			// The full file path is the save path followed by the stored url, joined with no
			// separator.
			String url=systemFile.getSavePath();
			String url2=systemFile.getUrl();
			url+=url2;
			Workbook book=Workbook.getWorkbook(new File(url));

			Sheet sheet=book.getSheet(0);

			Cell cell;
			cell=sheet.getCell(0, 1);
			System.out.println("基础物业服务收入导入标题："+cell.getContents());
			// Row 0 is the header, so reading starts at row 1 and stops at the first blank row.
			int i=1;
			while(true)
			{
				cell=sheet.getCell(0, i);//商机名称
				Cell cell1=sheet.getCell(1, i);//物业形态
				Cell cell2=sheet.getCell(2, i);//物业收费面积(㎡)
				Cell cell3=sheet.getCell(3, i);//物业费单价(元)
				Cell cell4=sheet.getCell(4, i);//能耗费单价(元)

				// The data ends at the first row whose first three columns are all empty. If that
				// is row 1, the sheet has no data rows and is rejected as the wrong template.
				if(("".equals(cell.getContents())) && "".equals(cell1.getContents()) && "".equals(cell2.getContents()))
				{
					if (i==1) {
						message.setErrMessage("附件导入失败,请上传正确的模板!");
						return message;
					}
					break;
				}
				Long userId=SessionUtil.getUserId();
				//当前用户名称
				String userName=systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());


				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				//商机名称
				String chanceName = cell.getContents();
				if (chanceName =="" || chanceName.equals("")) {
					message.setErrMessage("该Excel表格里的第"+i+"行的 商机名称不能为空");
					return message;
				}
				//物业形态
				String typeFlag = "0";
				String propertyType = cell1.getContents();
				if (propertyType =="" || propertyType.equals("")) {
					message.setErrMessage("该Excel表格里的第"+i+"行的 物业形态不能为空");
					return message;
				}
				// This lookup runs once per row, with the same type id and enterprise each time.
				List<SysParamValue> sysPropertyTypeList = systemRemoteHandle
						.getSysParamServiceInter().getSysParamValueByTypeId(35051104L,
								enterpriseId);	// 物业形态类型
				// The sheet holds the display name of the property form. The match ignores case,
				// and the first match replaces it with the stored parameter value. If nothing
				// matches, typeFlag stays "0".
				for(SysParamValue sysParamValue : sysPropertyTypeList){
					if(propertyType.equalsIgnoreCase(sysParamValue.getParamValueName())){
						propertyType = sysParamValue.getParamValue();
						typeFlag = "1";
						break;
					}
				}
				if(typeFlag.equals("0"))
				{
					message.setErrMessage("该Excel表格里的第"+i+"行的 物业形态在系统中不存在");
					return message;
				}


				//物业收费面积（㎡）
				BigDecimal chargingProperty = null;
				// An empty cell is rejected as a missing required value, while any non-empty text
				// that BigDecimal cannot parse is rejected as not being a number. The two numeric
				// cells below follow the same rule.
				if (!"".equals(cell2.getContents())) {
					try {
						chargingProperty = new BigDecimal(cell2.getContents());
					} catch (Exception e) {

						message.setErrMessage("该Excel表格里的第"+i+"行的 物业收费面积(㎡) 不是数字，请填写数字！");
						return message;
					}
				}else
				{
					message.setErrMessage("该Excel表格里的第"+i+"行的 物业收费面积(㎡) 是必填项,不能为空");
					return message;
				}

				//物业费单价（元）
				BigDecimal unitProperty = null;
				if (!"".equals(cell3.getContents())) {
					try {
						unitProperty = new BigDecimal(cell3.getContents());
					} catch (Exception e) {
						message.setErrMessage("该Excel表格里的第"+i+"行的 物业费单价(元) 不是数字，请填写数字！");
						return message;
					}
				}else
				{
					message.setErrMessage("该Excel表格里的第"+i+"行的 物业费单价(元) 是必填项,不能为空");
					return message;
				}

				//能耗费单价（元）
				BigDecimal unitConsumption = null;
				if (!"".equals(cell4.getContents())) {
					try {
						unitConsumption = new BigDecimal(cell4.getContents());
					} catch (Exception e) {
						message.setErrMessage("该Excel表格里的第"+i+"行的 能耗费单价(元) 不是数字，请填写数字！");
						return message;
					}
				}else
				{
					message.setErrMessage("该Excel表格里的第"+i+"行的 能耗费单价(元) 是必填项,不能为空");
					return message;
				}
				BigDecimal monthlyAmount = null;


				//月收入总计=（物业费单价+能耗费单价）*物业收费面积
				monthlyAmount = unitProperty.add(unitConsumption);
				// Worked example: unit fee 3.5 plus energy fee 0.5 is 4.0; times an area of 1000
				// that gives a monthly total of 4000.0. BigDecimal keeps the scale of the cell
				// text.
				monthlyAmount = monthlyAmount.multiply(chargingProperty);

				CustomerSalesChanceDto info = null;
				// 通过商机名称, 查找商机
				info = customerSalesChanceDao.selectChanceByName(chanceName);
				if(info == null){
					message.setErrMessage("该Excel表格里的第"+i+"行的 商机名称 在系统中不存在！");
					return message;
				}
				//商机的合同签约阶段
				CustomerChanceContractDto customerChanceContract = customerChanceContractDao.selectByChanceID(info.getID());
				// A row can only be imported when the sales chance already has a contract record;
				// its ID becomes the RID of the forecast row.
				if (customerChanceContract != null) {
					BcrmChanceTenderFeedBackRevenueForecast revenueForecastInfo = new BcrmChanceTenderFeedBackRevenueForecast();
					revenueForecastInfo.setChanceID(info.getID());
					revenueForecastInfo.setRID(customerChanceContract.getID());
					revenueForecastInfo.setPropertyForm(propertyType);
					revenueForecastInfo.setChargingProperty(chargingProperty);
					revenueForecastInfo.setUnitProperty(unitProperty);
					revenueForecastInfo.setUnitConsumption(unitConsumption);
					revenueForecastInfo.setMonthlyAmount(monthlyAmount);

					revenueForecastInfo.setCreateUserID(userId);
					revenueForecastInfo.setCreateUserName(userName);
					revenueForecastInfo.setCreateDateTime(new Date());
					// Records are only collected here, so a later bad row leaves the database
					// untouched.
					revenueForecastList.add(revenueForecastInfo);
				}else {
					message.setErrMessage("该Excel表格里的第"+i+"行的 商机的合同签约阶段无值！");
					return message;
				}

				i++;

			}
			book.close();

		} catch (Exception e) {
			System.out.println("错误eeeeeeeee:"+e);
		}
		// Rows are inserted only after the whole sheet is read; any early return for a bad row
		// means nothing from this file is saved. If an exception ends the loop, the rows collected
		// before it are still inserted.
		if (revenueForecastList != null && !revenueForecastList.isEmpty()) {
			for (BcrmChanceTenderFeedBackRevenueForecast item : revenueForecastList) {
				//不删除原来的数据直接保存
				bcrmChanceTenderFeedBackRevenueForecastDao.insertSelective(item);
			}
		}else {
			message.setErrMessage("附件导入失败,请输入正确的模板!");
			return message;
		}
		return message;
	}



	/**
	 * 提取各条不通过原因中方括号内的编号，以逗号拼接
	 */
	@Override
	public String indexNoChance(String noChance,List<BCRMSalesPoolNoChance> bcrmSalesPoolNoChances) {
		//去掉前面的内容
		String substr = noChance.substring(noChance.indexOf("[")+1, noChance.length());
		//去掉后面的内容
		String substr2 = substr.substring(0, substr.indexOf("]"));
		// Each reason takes the text between its first "[" and the next "]". For example, "a[3]b"
		// gives "3".
		String	appInfo =substr2;

		// Only the first list element is read. Each later reason is added only when every earlier
		// one was non-empty, so an empty reason stops the chain even if later ones have values.
		String noChanceTwo = bcrmSalesPoolNoChances.get(0).getNoChanceTwo();
		// An empty reason is skipped by comparing it with ""; a reason with no "[" or "]" makes
		// indexOf return -1 and the substring call fails.
		if (!"".equals(noChanceTwo)) {
			//去掉前面的内容
			String substrtwo = noChanceTwo.substring(noChanceTwo.indexOf("[")+1, noChanceTwo.length());
			//去掉后面的内容
			String substr2two = substrtwo.substring(0, substrtwo.indexOf("]"));
			appInfo += "," + substr2two;

			String noChanceThree = bcrmSalesPoolNoChances.get(0).getNoChanceThree();
			if (!"".equals(noChanceThree)) {
				//去掉前面的内容
				String substrThree = noChanceThree.substring(noChanceThree.indexOf("[")+1, noChanceThree.length());
				//去掉后面的内容
				String substr2Three = substrThree.substring(0, substrThree.indexOf("]"));
				appInfo += "," + substr2Three;

				String noChanceFour = bcrmSalesPoolNoChances.get(0).getNoChanceFour();
				if (!"".equals(noChanceFour)) {
					//去掉前面的内容
					String substrFour = noChanceFour.substring(noChanceFour.indexOf("[")+1, noChanceFour.length());
					//去掉后面的内容
					String substr2Four = substrFour.substring(0, substrFour.indexOf("]"));
					appInfo += "," + substr2Four;

					String noChanceFife = bcrmSalesPoolNoChances.get(0).getNoChanceFife();
					if (!"".equals(noChanceFife)) {
						String substrFife = noChanceFife.substring(noChanceFife.indexOf("[")+1, noChanceFife.length());
						String substr2Fife = substrFife.substring(0, substrFife.indexOf("]"));
						appInfo += "," + substr2Fife;

						String noChanceSix = bcrmSalesPoolNoChances.get(0).getNoChanceSix();
						if (!"".equals(noChanceSix)) {
							String substrSix = noChanceSix.substring(noChanceSix.indexOf("[")+1, noChanceSix.length());
							String substr2Six = substrSix.substring(0, substrSix.indexOf("]"));
							appInfo += "," + substr2Six;

							String noChanceSeven = bcrmSalesPoolNoChances.get(0).getNoChanceSeven();
							if (!"".equals(noChanceSeven)) {
								String substrSeven = noChanceSeven.substring(noChanceSeven.indexOf("[")+1, noChanceSeven.length());
								String substr2Seven = substrSeven.substring(0, substrSeven.indexOf("]"));
								appInfo += "," + substr2Seven;

							}
						}
					}
				} 
			}
		}
		return appInfo;
	}


	/**
	 * 
	 * @Title: getDaysOfMonth
	 * @Description: 知道时间求出当月天数
	 * @return int 
	 */
	public int getDaysOfMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// The result is the real length of that month, for example 29 for a date in February of a
		// leap year.
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

}
