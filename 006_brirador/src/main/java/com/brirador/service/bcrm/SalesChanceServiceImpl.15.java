package com.brirador.service.bcrm;

import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.api.sys.SysFileServiceInter;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayCompanyAnalyseDao;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayDao;
import com.brirador.dao.bcrm.BcrmChanceTenderReplayLoseAnalyseDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.bcrm.BcrmChanceTenderReplay;
import com.brirador.entity.bcrm.BcrmChanceTenderReplayCompanyAnalyse;
import com.brirador.entity.bcrm.BcrmChanceTenderReplayLoseAnalyse;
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
 * Sales chance service, including the import of bidding review data
 * (company analysis and lost-points analysis) from uploaded Excel attachments.
 */
@Service
public class SalesChanceServiceImpl implements SalesChanceInter {

    @Autowired
    private CustomerSalesChanceDao customerSalesChanceDao;

    //System模块对象
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    @Autowired
    public BcrmChanceTenderReplayDao bcrmChanceTenderReplayDao;

    @Autowired
    public SysFileServiceInter systemFileServiceInter;

    @Autowired
    private BcrmChanceTenderReplayCompanyAnalyseDao bcrmChanceTenderReplayCompanyAnalyseDao;

    @Autowired
    private BcrmChanceTenderReplayLoseAnalyseDao bcrmChanceTenderReplayLoseAnalyseDao;


    /**
     * Imports the company-analysis sheet of the file with this id and adds one company-analysis
     * record per data row under the tender review of the named sales chance. Every row is checked
     * before anything is written, so a single bad row returns its error and stores nothing. Rows
     * are inserted only after the whole sheet has been read.
     */
    @Override
    public Message importExcelSalesChanceTwo(Long id) {
        Message message = new Message();

        //INSERT的数据操作 批量操作
        List<BcrmChanceTenderReplayCompanyAnalyse> BcrmChanceTenderReplayCompanyAnalyseListInsert = new ArrayList<>();

        // Any exception in this block is caught below. If at least one row was already collected,
        // those rows are still inserted and the returned message carries no error.
        try {
            List<SysFile> lstFiles = systemFileServiceInter.getFilesByFileId(id);
            if (lstFiles != null && lstFiles.isEmpty() == false) {
                // When the id has several files, only the first one is read.
                SysFile sysFile = lstFiles.get(0);
                //获取文件的保存路径
                String filePath = sysFile.getSavePath();
                //文件名称
                String fileName = sysFile.getUrl();
                String path = filePath + fileName;
                //构建整个excel文档对象
                Workbook wb = Workbook.getWorkbook(new File(path));
                //获取第一个sheet对象
                Sheet sheet = wb.getSheet(0);
                String title = null;
                String companyName = null;
                String tenderPrice = null;
                String backgRound = null;
                String score = null;
                String other = null;

                // This cell is read only to print it. On a sheet with fewer than two rows the read
                // throws, the list is still empty, and the template error is returned.
                Cell titleCells = sheet.getCell(0, 1);  //标题
                System.out.println("参与投标企业分析标题：" + titleCells.getContents());

                // The loop has no upper bound. It stops at the first row whose chance name,
                // company name and tender price are all empty. When the sheet ends without such a
                // row, reading past the last row throws, and the catch below keeps the rows
                // collected so far.
                for (int i = 1; ; i++) {
                    //表格是从1行开始的（第一行一般是标题）。
                    //第一列是从0开始的。sheet.getCell(0, 1)
                    title = sheet.getCell(0, i).getContents();  //商机名称
                    companyName = sheet.getCell(1, i).getContents();//公司名称
                    tenderPrice = sheet.getCell(2, i).getContents();//投标价格
                    backgRound = sheet.getCell(3, i).getContents();//实力背景
                    score = sheet.getCell(4, i).getContents();//得分
                    other = sheet.getCell(5, i).getContents();//其他

                    // Blank score, background and other cells alone do not end the data. Such a
                    // row goes on to the required-field checks and fails there.
                    boolean flag = "".equals(title) && "".equals(companyName) && "".equals(tenderPrice);
                    if (flag) {
                        // If the very first data row is blank, the file is taken as not matching
                        // the template rather than as an empty import.
                        if (i == 1) {
                            message.setErrMessage("附件导入失败,请上传正确的模板!");
                            return message;
                        } else {
                            break;
                        }
                    }

                    //通过SessionUtil 获取当前登录用户ID和名称
                    Long userId = SessionUtil.getUserId();
                    // The user name is looked up again for every row, so each row makes one remote
                    // call.
                    String createName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(
                            SessionUtil.getUserId());

                    new SimpleDateFormat("yyyy-MM-dd");


                    if (title != "" && !title.equals("")) {
                        if (companyName != "" && !companyName.equals("")) {
                            if (!"".equals(tenderPrice)) {
                                try {
                                    // This parse only validates the text. For example "12.5"
                                    // passes, while "abc" or an empty-looking value with letters
                                    // returns the row error. The value is parsed again when it is
                                    // stored.
                                    tenderPrice = new BigDecimal(tenderPrice).toString();
                                } catch (Exception e) {
                                    // The row number i counts from 1 for the first data row below
                                    // the header, which is spreadsheet row i+1.
                                    message.setErrMessage("该Excel表格里的第" + i + "行的 投标价格(万元) 不是数字，请填写数字！");
                                    return message;
                                }
                                if (backgRound != "" && !backgRound.equals("")) {
                                    if (!"".equals(score)) {
                                        try {
                                            score = new BigDecimal(score).toString();
                                        } catch (Exception e) {
                                            message.setErrMessage("该Excel表格里的第" + i + "行的 得分 不是数字，请填写数字！");
                                            return message;
                                        }
                                        // The chance is matched by its name text. The chance must
                                        // already have a tender review record, because the new row
                                        // is attached to that review's ID.
                                        CustomerSalesChanceDto customerSalesChanceDto = customerSalesChanceDao.selectChanceByName(title);
                                        if (customerSalesChanceDto != null) {
                                            BcrmChanceTenderReplay bcrmChanceTenderReplay = bcrmChanceTenderReplayDao.selectByChanceId(customerSalesChanceDto.getID());
                                            if (bcrmChanceTenderReplay != null) {

                                                BcrmChanceTenderReplayCompanyAnalyse bcrmChanceTenderReplayCompanyAnalyse = new BcrmChanceTenderReplayCompanyAnalyse();

                                                bcrmChanceTenderReplayCompanyAnalyse.setChanceID(customerSalesChanceDto.getID());
                                                bcrmChanceTenderReplayCompanyAnalyse.setRID(bcrmChanceTenderReplay.getID());
                                                bcrmChanceTenderReplayCompanyAnalyse.setCompanyName(companyName);
                                                bcrmChanceTenderReplayCompanyAnalyse.setTenderPrice(new BigDecimal(tenderPrice));
                                                bcrmChanceTenderReplayCompanyAnalyse.setBackgRound(backgRound);
                                                bcrmChanceTenderReplayCompanyAnalyse.setScore(new BigDecimal(score));
                                                bcrmChanceTenderReplayCompanyAnalyse.setOther(other);
                                                bcrmChanceTenderReplayCompanyAnalyse.setCreateUserID(userId);
                                                bcrmChanceTenderReplayCompanyAnalyse.setCreateUserName(createName);
                                                bcrmChanceTenderReplayCompanyAnalyse.setCreateDateTime(new Date());
                                                BcrmChanceTenderReplayCompanyAnalyseListInsert.add(bcrmChanceTenderReplayCompanyAnalyse);
                                                //商机的id，商机的姓名名称，父类投标复盘阶段信息ID
                                            } else {
                                                message.setErrMessage("该Excel表格里的第" + i + "行的 商机的投标复盘阶段无值！");
                                                return message;
                                            }
                                        } else {
                                            message.setErrMessage("该Excel表格里的第" + i + "行的 商机名称 在系统中不存在！");
                                            return message;
                                        }
                                    } else {
                                        message.setErrMessage("该Excel表格里的第" + i + "行的 得分 是必填项,不能为空");
                                        return message;
                                    }
                                } else {
                                    message.setErrMessage("该Excel表格里的第" + i + "行的 实力背景不能为空");
                                    return message;
                                }
                            } else {
                                message.setErrMessage("该Excel表格里的第" + i + "行的 投标价格(万元) 是必填项,不能为空");
                                return message;
                            }
                        } else {
                            message.setErrMessage("该Excel表格里的第" + i + "行的 公司名称不能为空");
                            return message;
                        }
                    } else {
                        message.setErrMessage("该Excel表格里的第" + i + "行的 商机名称不能为空");
                        return message;
                    }
                }
                //注意是，此行为关闭连接。
                wb.close();
            } else {
                message.setErrMessage("该Excel附件导入失败");
                return message;
            }
        } catch (Exception e) {
            System.out.println("错误eeeeeeeee:" + e);

            // An exception with nothing collected, such as an unreadable file, gives the template
            // error. With rows collected, the exception is swallowed and the import goes on.
            if (BcrmChanceTenderReplayCompanyAnalyseListInsert == null || BcrmChanceTenderReplayCompanyAnalyseListInsert.isEmpty()) {
                message.setErrMessage("附件导入失败,请输入正确的模板!");
                return message;
            }
        }


        //批量操作
        if (BcrmChanceTenderReplayCompanyAnalyseListInsert != null && !BcrmChanceTenderReplayCompanyAnalyseListInsert.isEmpty()) {
            // Each record is inserted on its own. An exception here is outside the try, so the
            // rows before it stay inserted and the rest are not.
            for (BcrmChanceTenderReplayCompanyAnalyse bcrmChanceTenderReplayCompanyAnalyse : BcrmChanceTenderReplayCompanyAnalyseListInsert) {
                bcrmChanceTenderReplayCompanyAnalyseDao.insertSelective(bcrmChanceTenderReplayCompanyAnalyse);
            }
        }

        return message;
    }

    /**
     * Imports the lost-points sheet in the same way as importExcelSalesChanceTwo. Each data row
     * gives a lost item and its score for a sales chance that has a tender review. All rows are
     * validated before any is inserted, and the first bad row returns its error.
     */
    @Override
    public Message importExcelSalesChanceThree(Long id) {
        Message message = new Message();

        //INSERT的数据操作 批量操作
        List<BcrmChanceTenderReplayLoseAnalyse> BcrmChanceTenderReplayCompanyAnalyseListInsert = new ArrayList<>();

        // Exceptions are caught below. Rows collected before the exception are still inserted, and
        // no error is reported.
        try {
            List<SysFile> lstFiles = systemFileServiceInter.getFilesByFileId(id);
            if (lstFiles != null && lstFiles.isEmpty() == false) {
                SysFile sysFile = lstFiles.get(0);
                //获取文件的保存路径
                String filePath = sysFile.getSavePath();
                //文件名称
                String fileName = sysFile.getUrl();
                String path = filePath + fileName;
                //构建整个excel文档对象
                Workbook wb = Workbook.getWorkbook(new File(path));
                //获取第一个sheet对象
                Sheet sheet = wb.getSheet(0);
                String title = null;
                String loseName = null;
                String loseScore = null;

                // This cell is only printed. A sheet with fewer than two rows throws here and ends
                // with the template error.
                Cell titleCells = sheet.getCell(0, 1);  //标题
                System.out.println("参与投标企业分析标题：" + titleCells.getContents());

                // Reading stops at the first row whose three cells are all empty. Running past the
                // last sheet row throws instead, and the catch keeps what was already collected.
                for (int i = 1; ; i++) {
                    //表格是从1行开始的（第一行一般是标题）。
                    //第一列是从0开始的。sheet.getCell(0, 1)
                    title = sheet.getCell(0, i).getContents();  //商机名称
                    loseName = sheet.getCell(1, i).getContents();//失分项
                    loseScore = sheet.getCell(2, i).getContents();//失分分值

                    boolean flag = "".equals(title) && "".equals(loseName) && "".equals(loseScore);
                    if (flag) {
                        // A blank first data row means the file does not match the template.
                        if (i == 1) {
                            message.setErrMessage("附件导入失败,请上传正确的模板!");
                            return message;
                        } else {
                            break;
                        }
                    }

                    //通过SessionUtil 获取当前登录用户ID和名称
                    Long userId = SessionUtil.getUserId();
                    // This remote name lookup is repeated for each row.
                    String createName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(
                            SessionUtil.getUserId());

                    new SimpleDateFormat("yyyy-MM-dd");


                    if (title != "" && !title.equals("")) {
                        if (loseName != "" && !loseName.equals("")) {
                            if (!"".equals(loseScore)) {
                                try {
                                    // This only checks that the lost score is a number, such as
                                    // "3" or "0.5". It is parsed again when it is stored.
                                    loseScore = new BigDecimal(loseScore).toString();
                                } catch (Exception e) {
                                    message.setErrMessage("该Excel表格里的第" + i + "行的 失分分值 不是数字，请填写数字！");
                                    return message;
                                }
                                // The chance is found by name and must have a tender review
                                // record. Its ID becomes the parent RID of the new row.
                                CustomerSalesChanceDto customerSalesChanceDto = customerSalesChanceDao.selectChanceByName(title);
                                if (customerSalesChanceDto != null) {
                                    BcrmChanceTenderReplay bcrmChanceTenderReplay = bcrmChanceTenderReplayDao.selectByChanceId(customerSalesChanceDto.getID());
                                    if (bcrmChanceTenderReplay != null) {

                                        BcrmChanceTenderReplayLoseAnalyse bcrmChanceTenderReplayLoseAnalyse = new BcrmChanceTenderReplayLoseAnalyse();
                                        bcrmChanceTenderReplayLoseAnalyse.setChanceID(customerSalesChanceDto.getID());
                                        bcrmChanceTenderReplayLoseAnalyse.setRID(bcrmChanceTenderReplay.getID());
                                        bcrmChanceTenderReplayLoseAnalyse.setLoseName(loseName);
                                        bcrmChanceTenderReplayLoseAnalyse.setLoseScore(new BigDecimal(loseScore));
                                        bcrmChanceTenderReplayLoseAnalyse.setCreateUserID(userId);
                                        bcrmChanceTenderReplayLoseAnalyse.setCreateUserName(createName);
                                        bcrmChanceTenderReplayLoseAnalyse.setCreateDateTime(new Date());
                                        BcrmChanceTenderReplayCompanyAnalyseListInsert.add(bcrmChanceTenderReplayLoseAnalyse);
                                        //商机的id，商机的姓名名称，父类投标复盘阶段信息ID
                                    } else {
                                        message.setErrMessage("该Excel表格里的第" + i + "行的 商机的投标复盘阶段无值！");
                                        return message;
                                    }
                                } else {
                                    message.setErrMessage("该Excel表格里的第" + i + "行的 商机名称 在系统中不存在！");
                                    return message;
                                }
                            } else {
                                message.setErrMessage("该Excel表格里的第" + i + "行的 失分分值 是必填项,不能为空");
                                return message;
                            }
                        } else {
                            message.setErrMessage("该Excel表格里的第" + i + "行的 失分项不能为空");
                            return message;
                        }
                    } else {
                        message.setErrMessage("该Excel表格里的第" + i + "行的 商机名称不能为空");
                        return message;
                    }
                }
                //注意是，此行为关闭连接。
                wb.close();
            } else {
                message.setErrMessage("该Excel附件导入失败");
                return message;
            }
        } catch (Exception e) {
            System.out.println("错误eeeeeeeee:" + e);

            // When nothing was collected before the exception, the template error is returned.
            // Otherwise the collected rows are inserted below.
            if (BcrmChanceTenderReplayCompanyAnalyseListInsert == null || BcrmChanceTenderReplayCompanyAnalyseListInsert.isEmpty()) {
                message.setErrMessage("附件导入失败,请输入正确的模板!");
                return message;
            }
        }


        //批量操作
        if (BcrmChanceTenderReplayCompanyAnalyseListInsert != null && !BcrmChanceTenderReplayCompanyAnalyseListInsert.isEmpty()) {
            // The inserts are separate calls and run outside the try. A failure partway leaves the
            // earlier rows stored.
            for (BcrmChanceTenderReplayLoseAnalyse bcrmChanceTenderReplayLoseAnalyse : BcrmChanceTenderReplayCompanyAnalyseListInsert) {
                bcrmChanceTenderReplayLoseAnalyseDao.insertSelective(bcrmChanceTenderReplayLoseAnalyse);
            }
        }

        return message;
    }
}
