package com.brirador.service.bcrm;

import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.dao.bcrm.ChanceProjectCalculateDao;
import com.brirador.dao.bcrm.ChanceProjectReviewDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dto.bcrm.ChanceProjectReviewDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.bcrm.ChanceProjectCalculate;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SalesChanceServiceImpl implements SalesChanceInter {

    @Autowired
    private CustomerSalesChanceDao customerSalesChanceDao;

    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    @Autowired
    public ChanceProjectReviewDao chanceProjectReviewDao;

    @Autowired
    public SysFileServiceInter systemFileServiceInter;

    @Autowired
    private ChanceProjectCalculateDao chanceProjectCalculateDao;

    /**
     * Imports one sales-chance forecast sheet from the stored attachment with this file ID. Each
     * data row needs a chance name, a year label and four numbers. The first invalid row ends the
     * import with an error message. Rows are only saved after the whole sheet has been read.
     */
    @Override
    public Message importExcelSalesChanceOne(Long ID) {
        Message message = new Message();
        // Parsed rows wait here and are inserted only after the sheet loop ends. So a row-level
        // error that returns early inserts nothing.
        List<ChanceProjectCalculate> chanceProjectCalculateList = new ArrayList<ChanceProjectCalculate>();
        try {
            //获得附件文件DTO对象
            List<SysFile> list = systemFileServiceInter.getFilesByFileId(ID);
            //判断文件路径是否有效
            if (null != list && !list.isEmpty()) {
                SysFile doKeepFileDto = list.get(0);
                //从表DTO重新赋予
                String savePath = doKeepFileDto.getSavePath();
                String url = doKeepFileDto.getUrl();
                // The full path on disk is the stored directory plus the stored relative URL,
                // joined with no separator added.
                String fileUrl = savePath + url;
                Workbook book = Workbook.getWorkbook(new File(fileUrl));
                Sheet sheet = book.getSheet(0); // 获得第一个工作表对象
                Cell cell = sheet.getCell(0, 1);// 读取A2
                System.out.println("预测利润率标题：" + cell.getContents());
                // Row 0 holds the headers, so data starts at row 1. The loop has no upper bound
                // and stops only at the first row whose first three cells are all blank.
                for (int row = 1; ; row++) {
                    cell = sheet.getCell(0, row);// 获取第  行 第一列(商机名称)
                    Cell cell2 = sheet.getCell(1, row);// 获取第  行 第二列(年度(自然年))
                    Cell cell3 = sheet.getCell(2, row);// 获取第  行 第三列(预测回款(万元))
                    Cell cell4 = sheet.getCell(3, row);// 获取第  行 第四列(预测收入(万元))
                    Cell cell5 = sheet.getCell(4, row);// 获取第  行 第五列(预测利润(万元))
                    Cell cell6 = sheet.getCell(5, row);// 获取第  行 第六列(预测利润率(%))
                    if ("".equals(cell.getContents()) && "".equals(cell2.getContents()) && "".equals(cell3.getContents())) {
                        // A blank first data row means the sheet holds no data, which is reported
                        // as a wrong template.
                        if (row == 1) {
                            message.setErrMessage("附件导入失败,请上传正确的模板!");
                            return message;
                        }
                        break;
                    }

                    Long userID = SessionUtil.getUserId();
                    String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(SessionUtil.getUserId());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                    //判断本行第一列是否为空
                    if (cell.getContents() == "" || cell.getContents().equals("")) {
                        message.setErrMessage("该Excel表格里的第" + (row) + "行的 商机名称不能为空");
                        return message;
                    }


                    //年度(自然年)
                    String timeType = cell2.getContents();

                    // Only these three labels are accepted, and they are stored as time types "1",
                    // "2" and "3". Any other label, including a blank one, is rejected.
                    if ("首年".equals(timeType)) {
                        timeType = "1";
                    } else if ("第二年".equals(timeType)) {
                        timeType = "2";
                    } else if ("第三年".equals(timeType)) {
                        timeType = "3";
                    } else {
                        message.setErrMessage("该Excel表格里的第" + (row) + "行的 年度(自然年) 不正确，请输入首年,第二年或者第三年");
                        return message;
                    }


                    //预测回款
                    BigDecimal collectionRate = null;
                    // Each numeric column is checked and parsed only when the column before it is
                    // non-blank. The else branches at the bottom report each missing value in the
                    // reverse order.
                    if (!"".equals(cell3.getContents())) {
                        try {
                            collectionRate = new BigDecimal(cell3.getContents());
                        } catch (Exception e) {
                            message.setErrMessage("该Excel表格里的第" + (row) + "行的 年度(自然年) 不是数字，请填写数字！");
                            return message;
                        }


                        //预测收入
                        BigDecimal income = null;
                        if (!"".equals(cell4.getContents())) {
                            try {
                                income = new BigDecimal(cell4.getContents());
                            } catch (Exception e) {
                                message.setErrMessage("该Excel表格里的第" + (row) + "行的 预测收入(万元) 不是数字，请填写数字！");
                                return message;
                            }

                            //预测利润
                            BigDecimal profit = null;
                            if (!"".equals(cell5.getContents())) {
                                try {
                                    profit = new BigDecimal(cell5.getContents());
                                } catch (Exception e) {
                                    message.setErrMessage("该Excel表格里的第" + (row) + "行的 预测利润(万元) 不是数字，请填写数字！");
                                    return message;
                                }

                                //预测利润率
                                BigDecimal profitRate = null;
                                if (!"".equals(cell6.getContents())) {
                                    try {
                                        profitRate = new BigDecimal(cell6.getContents());
                                    } catch (Exception e) {
                                        message.setErrMessage("该Excel表格里的第" + (row) + "行的 预测利润率(%) 不是数字，请填写数字！");
                                        return message;
                                    }
                                    // The chance is looked up by its exact name from column A. It
                                    // must also already have a project review record, whose ID is
                                    // stored as RID.
                                    CustomerSalesChanceDto customerSalesChanceDto = customerSalesChanceDao.selectChanceByName(cell.getContents());
                                    if (customerSalesChanceDto != null) {
                                        ChanceProjectReviewDto chanceProjectReviewDto = chanceProjectReviewDao.selectByChanceID(customerSalesChanceDto.getID());

                                        if (chanceProjectReviewDto != null) {
                                            //添加商机项目设计
                                            ChanceProjectCalculate chanceProjectCalculate = new ChanceProjectCalculate();
                                            chanceProjectCalculate.setChanceID(customerSalesChanceDto.getID());
                                            chanceProjectCalculate.setRID(chanceProjectReviewDto.getID());
                                            chanceProjectCalculate.setTimeType(timeType);
                                            chanceProjectCalculate.setCollectionRate(collectionRate);
                                            chanceProjectCalculate.setIncome(income);
                                            chanceProjectCalculate.setProfit(profit);
                                            chanceProjectCalculate.setProfitRate(profitRate);
                                            chanceProjectCalculate.setCreateUserID(userID);
                                            chanceProjectCalculate.setCreateUserName(userName);
                                            chanceProjectCalculate.setCreateDateTime(new Date());

                                            chanceProjectCalculateList.add(chanceProjectCalculate);

                                            // Existing forecast rows for this chance are deleted
                                            // now, while the new rows are still only in memory.
                                            // The inserts after the loop therefore replace old
                                            // data instead of adding to it. A chance that appears
                                            // on several rows is deleted once per row.
                                            chanceProjectCalculateDao.deleteByChanceID(customerSalesChanceDto.getID());//删除该商机已有的测算数据

                                        } else {
                                            message.setErrMessage("该Excel表格里的第" + (row) + "行的 商机的立项审批阶段无值！");
                                            return message;
                                        }


                                    } else {
                                        message.setErrMessage("该Excel表格里的第" + (row) + "行的 商机名称 在系统中不存在！");
                                        return message;
                                    }

                                } else {
                                    message.setErrMessage("该Excel表格里的第" + (row) + "行的 预测利润率(%) 是必填项,不能为空");
                                    return message;
                                }
                            } else {
                                message.setErrMessage("该Excel表格里的第" + (row) + "行的 预测利润(万元) 是必填项,不能为空");
                                return message;
                            }
                        } else {
                            message.setErrMessage("该Excel表格里的第" + (row) + "行的 预测收入(万元) 是必填项,不能为空");
                            return message;
                        }
                    } else {
                        message.setErrMessage("该Excel表格里的第" + (row) + "行的 年度(自然年) 是必填项,不能为空");
                        return message;
                    }

                }
                book.close();
            } else {
                message.setErrMessage("该Excel附件导入失败");
                return message;
            }
        } catch (Exception e) {
            System.out.println("错误eeeeeeeee:" + e);
        }

        if (null != chanceProjectCalculateList && !chanceProjectCalculateList.isEmpty()) {
            for (ChanceProjectCalculate calculate : chanceProjectCalculateList) {
                chanceProjectCalculateDao.insert(calculate);
            }

            if (null != chanceProjectCalculateList && !chanceProjectCalculateList.isEmpty()) {
                // The rows are grouped by chance ID as a string key. getList keeps the order in
                // which each chance first appears, so checks and summary inserts run in sheet
                // order.
                Map<String, List<ChanceProjectCalculate>> userIdUserNew = new HashMap<String, List<ChanceProjectCalculate>>();   //按商机ID分组的测算数据
                List<String> getList = new ArrayList<String>();   //商机ID,按首次出现的顺序
                // 按商机ID分组
                for (ChanceProjectCalculate chanceProjectCalculate : chanceProjectCalculateList) {
                    String s = String.valueOf(chanceProjectCalculate.getChanceID());
                    //该商机已有分组,追加到分组中
                    if (userIdUserNew.containsKey(s)) {
                        List<ChanceProjectCalculate> calculate = userIdUserNew.get(s);
                        calculate.add(chanceProjectCalculate);
                    }
                    // 该商机还没有分组,新建分组
                    else {
                        List<ChanceProjectCalculate> userIdUserList = new ArrayList<ChanceProjectCalculate>();
                        userIdUserList.add(chanceProjectCalculate);
                        userIdUserNew.put(s, userIdUserList);
                        getList.add(s);
                    }
                }
                List<ChanceProjectCalculate> replacePojoA = new ArrayList<ChanceProjectCalculate>();
                for (String yMap : getList) {
                    replacePojoA = userIdUserNew.get(yMap);
                    // 该商机的数据条数
                    int n = 0;
                    // 是否已有汇总数据(年度类型10)
                    String c = "0";
                    List<String> replacePojoList = new ArrayList<String>();
                    //检查同一商机的年度是否重复
                    for(ChanceProjectCalculate chanceProjectCalculate : replacePojoA){

                        n++;
                        // One chance must not repeat a year label. A second "首年" row for the same
                        // chance is rejected here, before the count check.
                        if (replacePojoList.contains(chanceProjectCalculate.getTimeType())) {
                            message.setErrMessage("立项评审必须要有3条数据，必须要有首年，第二年，第三年,每个商机的立项评审不能有重复");
                           return message;
                        } else {
                            replacePojoList.add(chanceProjectCalculate.getTimeType());
                        }
                        chanceProjectCalculate.getTimeType();
                        if (chanceProjectCalculate.getTimeType().equals("10")) {
                            c = "1";
                        }
                    }
                    System.out.println("n==" + n);
                    // After the duplicate check, three rows means exactly one each of years 1, 2
                    // and 3.
                    if(n != 3){
                        message.setErrMessage("该Excel附件导入失败,每个商机的立项评审必须要有3条数据，必须要有首年，第二年，第三年");
                        return message;
                    }

                    // A summary row with time type "10" is built only when the group has no
                    // type-"10" row yet.
                    if("0".equals(c)){
                       BigDecimal collectionRate = new BigDecimal(0);
                       BigDecimal income = new BigDecimal(0);
                       BigDecimal profit = new BigDecimal(0);
                       BigDecimal profitRate = new BigDecimal(0);
                       Long chanceID = 0L;
                       Long RID = 0L;
                       int nn = 0;
                       for (ChanceProjectCalculate chanceProjectCalculate : replacePojoA) {
                           // nn counts the years in which at least one of the four figures is
                           // non-zero. Years that are all zero are left out of the average. equals
                           // is scale-sensitive, so a value parsed as "0.00" does not equal
                           // BigDecimal.ZERO and is counted.
                           if (!chanceProjectCalculate.getCollectionRate().equals(BigDecimal.ZERO) || !chanceProjectCalculate.getIncome().equals(BigDecimal.ZERO)
                            || !chanceProjectCalculate.getProfit().equals(BigDecimal.ZERO) || !chanceProjectCalculate.getProfitRate().equals(BigDecimal.ZERO)) {
                                nn ++;
                            }
                           collectionRate = collectionRate.add(new BigDecimal(String.valueOf(chanceProjectCalculate.getCollectionRate())));
                           income = income.add(new BigDecimal(String.valueOf(chanceProjectCalculate.getIncome())));
                           profit = profit.add(new BigDecimal(String.valueOf(chanceProjectCalculate.getProfit())));
                           profitRate = profitRate.add(new BigDecimal(String.valueOf(chanceProjectCalculate.getProfitRate())));
                           chanceID = chanceProjectCalculate.getChanceID();
                           RID = chanceProjectCalculate.getRID();
                       }

                       // The sums are divided by nn, not by 3. For example, incomes of 100, 200
                       // and 0 with the other figures also zero in the third year give nn = 2 and
                       // an income of 150.00. If all three years are zero, nn is 0 and the
                       // division throws ArithmeticException.
                       BigDecimal three = new BigDecimal(nn);
                        // Averages are kept to 2 decimal places, rounding half down: 10.005
                        // becomes 10.00.
                        collectionRate = collectionRate.divide(three, 2, BigDecimal.ROUND_HALF_DOWN);
                       income = income.divide(three, 2, BigDecimal.ROUND_HALF_DOWN);
                       profit = profit.divide(three, 2, BigDecimal.ROUND_HALF_DOWN);
                       // The summary profit rate is the averaged profit divided by the averaged
                       // income, not the average of the yearly rates. For example, 30.00 / 150.00
                       // gives 0.20. An averaged income of zero makes this throw.
                       profitRate = profit.divide(income, 2, BigDecimal.ROUND_HALF_DOWN);

                       // The summary row takes its chance ID and RID from the last row of the
                       // group. Every row in a group shares the same chance ID. Unlike the yearly
                       // rows, it gets no creator or create time.
                       ChanceProjectCalculate chanceProjectCalculate = new ChanceProjectCalculate();
                       chanceProjectCalculate.setChanceID(chanceID);
                       chanceProjectCalculate.setRID(RID);
                       chanceProjectCalculate.setTimeType("10");
                       chanceProjectCalculate.setCollectionRate(collectionRate);
                       chanceProjectCalculate.setIncome(income);
                       chanceProjectCalculate.setProfit(profit);
                       chanceProjectCalculate.setProfitRate(profitRate);
                       chanceProjectCalculateDao.insert(chanceProjectCalculate);

                    }

                }

            }

            // On success the message is returned with no error set.
            return message;
        }
        else {
            // Reached when no row was collected, including when the sheet read failed and the
            // exception was only printed.
            message.setErrMessage("附件导入失败,请输入正确的模板!");
            return message;
        }
    }

}
