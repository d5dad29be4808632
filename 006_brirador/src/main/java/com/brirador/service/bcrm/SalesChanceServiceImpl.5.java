package com.brirador.service.bcrm;

import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.dao.bcrm.BcrmContractDao;
import com.brirador.dao.bcrm.ChanceExpandStatusChangeDao;
import com.brirador.dao.bcrm.ChanceSalesStatusChangeDao;
import com.brirador.dao.bcrm.CustomerChanceEndDao;
import com.brirador.dao.bcrm.CustomerChanceTenderDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDao;
import com.brirador.dao.bcrm.CustomerChanceTrackLogDao;
import com.brirador.dao.bcrm.CustomerChanceWinbidDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.entity.bcrm.ChanceExpandStatusChange;
import com.brirador.entity.bcrm.ChanceSalesStatusChange;
import com.brirador.entity.bcrm.CustomerChanceEnd;
import com.brirador.entity.bcrm.CustomerChanceTender;
import com.brirador.entity.bcrm.CustomerChanceTrack;
import com.brirador.entity.bcrm.CustomerChanceTrackLog;
import com.brirador.entity.bcrm.CustomerChanceWinbid;
import com.brirador.entity.bcrm.CustomerSalesChance;
import com.brirador.pojo.common.Message;
import com.brirador.pojo.common.RequestContent;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import java.util.Date;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SalesChanceServiceImpl implements SalesChanceInter {
    @Autowired
    private CustomerSalesChanceDao customerSalesChanceDao;

    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    @Autowired
    private BcrmContractDao salesContractInfoDao;

    @Autowired
    private CustomerChanceEndDao customerChanceEndDao;

    @Autowired
    private CustomerChanceWinbidDao customerChanceWinbidDao;

    @Autowired
    private CustomerChanceTenderDao customerChanceTenderDao;

    @Autowired
    private CustomerChanceTrackDao customerChanceTrackDao;

    @Autowired
    private CustomerChanceTrackLogDao customerChanceTrackLogDao;

    @Autowired
    private ChanceSalesStatusChangeDao chanceSalesStatusChangeDao;

    @Autowired
    private ChanceExpandStatusChangeDao chanceExpandStatusChangeDao;

    /**
     * Checks whether the given chances may be voided or deleted. An empty or null list fails at
     * once. Otherwise the check stops at the first chance that is still linked to a contract. A
     * Message that comes back without an error means every id passed.
     */
    private Message validDel(List<Long> ids, Integer delStatus) {
        Message msg=new Message();
        if(CollectionUtils.isEmpty(ids)){
            msg.setErrMessage("请选择市场机会");
            return msg;
        }

        // Contracts are loaded once for all ids and then matched in memory, so the check runs one
        // query no matter how many ids there are.
        List<BcrmContractInfoDto> list = salesContractInfoDao.selectByChanceIds(ids);
        for (Long id:ids) {
            for (BcrmContractInfoDto temp:list) {
                if (id.equals(temp.getChanceID())) {
                    // Only the wording changes here: 2 gets the "void" message and any other value
                    // gets the "delete" one. Either way the operation is refused.
                    if (delStatus == 2) {
                        msg.setErrMessage(temp.getContractName() + "存在" + temp.getChanceName() + "，不允许作废");
                    } else {
                        msg.setErrMessage(temp.getContractName() + "存在" + temp.getChanceName() + "，不允许删除");
                    }
                    return msg;
                }
            }
        }
        return msg;
    }

    /**
     * Marks the chances with delStatus, then writes one track record per id and moves its
     * last-follow fields to the current user. Nothing is written if validDel reports an error.
     */
    public Message invalidSalesChance(List<Long> ids, Integer delStatus) {
        Message msg = validDel(ids, delStatus);
        if (msg.isSuccess()) {
            customerSalesChanceDao.invalidSalesChance(ids, delStatus);

            //获取当前登录用户
            Long localUserId = SessionUtil.getUserId();
            // The user name is looked up once, before the loop, so every record in this batch gets
            // the same name.
            String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
            for (Long id : ids) {
                //新增跟踪记录
                CustomerChanceTrack customerChanceTrack = new CustomerChanceTrack();
                customerChanceTrack.setChanceID(id);
                customerChanceTrack.setTrackUserID(localUserId);
                customerChanceTrack.setTrackUserName(localUserName);
                customerChanceTrack.setTrackDate(new Date());
                customerChanceTrack.setTrackTitle("");
                customerChanceTrack.setTrackContent("作废了该市场机会，delStatus=" + delStatus);
                customerChanceTrack.setFileID(null);
                customerChanceTrack.setCreateUserID(localUserId);
                customerChanceTrack.setCreateUserName(localUserName);
                customerChanceTrack.setCreateDate(new Date());
                customerChanceTrackDao.insert(customerChanceTrack);

                //更新最后跟进信息
                CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKey(customerChanceTrack.getChanceID());
                customerSalesChance.setLastTrackUserID(localUserId);
                customerSalesChance.setLastTrackDateTime(customerChanceTrack.getTrackDate());
                customerSalesChanceDao.updateLastTrackDateTimeByID(customerSalesChance);
            }
        }
        return msg;
    }

    /**
     * Ends every chance whose id is in the request "ID" value. For each one it writes an end
     * record, a track record, and stage and expand-status history, then applies the dto to that
     * chance.
     */
    public void endSalesChance(CustomerSalesChanceDto customerSalesChanceDto,RequestContent requestContent){


        //获取当前登录用户
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);

        //项目ID和拓展业务模式都不为空时，更新项目拓展业务内容
        if (!(customerSalesChanceDto.getProjectID()==null || StringUtil.isBlank(customerSalesChanceDto.getBusinessModel()))){
            // The request "ID" is put on the dto before the project business model is updated. The
            // loop below resets the ID for each chance anyway.
            customerSalesChanceDto.setID(requestContent.getLongData("ID"));
            updateProjectBusinessModel(customerSalesChanceDto,requestContent,localUserId,localUserName);
        }

        // The id list comes from the same "ID" value that was read as a single Long above.
        List<Long> ids = StringUtil.getLongList(requestContent.getStringData("ID"));
        for(Long id:ids){
            //新增终止信息记录
            CustomerChanceEnd customerChanceEnd=new CustomerChanceEnd();
            customerChanceEnd.setChanceID(id);
            customerChanceEnd.setTrackUserID(localUserId);
            customerChanceEnd.setTrackUserName(localUserName);
            customerChanceEnd.setTrackDate(new Date());
            customerChanceEnd.setExpandStatus(requestContent.getStringData("ExpandStatus"));
            customerChanceEnd.setFailReason(requestContent.getStringData("FailReason"));
            customerChanceEnd.setCompanyService(requestContent.getStringData("CompanyService"));
            customerChanceEnd.setCreateUserID(localUserId);
            customerChanceEnd.setCreateUserName(localUserName);
            customerChanceEnd.setCreateDate(new Date());
            customerChanceEndDao.insert(customerChanceEnd);

            //新增跟踪记录
            CustomerChanceTrack customerChanceTrack=new CustomerChanceTrack();
            customerChanceTrack.setChanceID(id);
            customerChanceTrack.setTrackUserID(localUserId);
            customerChanceTrack.setTrackUserName(localUserName);
            customerChanceTrack.setTrackDate(new Date());
            customerChanceTrack.setTrackTitle("");
            customerChanceTrack.setTrackContent("进行了终止操作");
            customerChanceTrack.setFileID(null);
            customerChanceTrack.setCreateUserID(localUserId);
            customerChanceTrack.setCreateUserName(localUserName);
            customerChanceTrack.setCreateDate(new Date());
            customerChanceTrackDao.insert(customerChanceTrack);
            //更新最后跟进信息
            CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKey(id);
            customerSalesChance.setLastTrackUserID(localUserId);
            customerSalesChance.setLastTrackDateTime(customerChanceTrack.getTrackDate());
            customerSalesChanceDao.updateLastTrackDateTimeByID(customerSalesChance);

            //新增市场机会阶段历史
            ChanceSalesStatusChange chanceSalesStatusChange = new ChanceSalesStatusChange();
            chanceSalesStatusChange.setChanceID(id);
            chanceSalesStatusChange.setTrackUserID(localUserId);
            chanceSalesStatusChange.setTrackUserName(localUserName);
            chanceSalesStatusChange.setTrackDate(new Date());
            chanceSalesStatusChange.setPreChanceStatus(customerSalesChance.getSalesStatus());
            // The new stage is fixed at "5" for this operation, whatever the request carries.
            chanceSalesStatusChange.setCurChanceStatus("5");
            chanceSalesStatusChange.setCreateUserID(localUserId);
            chanceSalesStatusChange.setCreateUserName(localUserName);
            chanceSalesStatusChange.setCreateDate(new Date());
            chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);

            //新增合同拓展阶段历史
            ChanceExpandStatusChange chanceExpandStatusChange=new ChanceExpandStatusChange();
            chanceExpandStatusChange.setChanceID(id);
            chanceExpandStatusChange.setTrackUserID(localUserId);
            chanceExpandStatusChange.setTrackUserName(localUserName);
            chanceExpandStatusChange.setTrackDate(new Date());
            chanceExpandStatusChange.setPreExpandStatus(customerSalesChance.getExpandStatus());
            // The new expand status comes from the request, the same value stored on the end
            // record above.
            chanceExpandStatusChange.setCurExpandStatus(requestContent.getStringData("ExpandStatus"));
            chanceExpandStatusChange.setCreateUserID(localUserId);
            chanceExpandStatusChange.setCreateUserName(localUserName);
            chanceExpandStatusChange.setCreateDate(new Date());
            chanceExpandStatusChangeDao.insert(chanceExpandStatusChange);

            //更新客户销售机会
            customerSalesChanceDto.setID(id);
            customerSalesChanceDto.setLastTrackUserID(localUserId);
            customerSalesChanceDto.setLastTrackDateTime(new Date());
            customerSalesChanceDao.updateByPrimaryKeySelective(customerSalesChanceDto);
        }
    }

    /**
     * This is the only method here marked transactional for any exception. The track, the track
     * log and the chance update are committed together or rolled back together.
     */
    @Transactional(rollbackFor = Exception.class)
    public void followSalesChance(CustomerSalesChanceDto customerSalesChanceDto,RequestContent requestContent){
        //获取当前登录用户
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);

        //新增跟踪记录
        CustomerChanceTrack customerChanceTrack=new CustomerChanceTrack();
        // The chance id comes from the dto, so the caller must set it before calling.
        customerChanceTrack.setChanceID(customerSalesChanceDto.getID());
        customerChanceTrack.setTrackUserID(localUserId);
        customerChanceTrack.setTrackUserName(localUserName);
        customerChanceTrack.setTrackDate(new Date());
        customerChanceTrack.setTrackTitle(requestContent.getStringData("TrackTitle"));
        customerChanceTrack.setTrackContent(requestContent.getStringData("TrackContent"));
        customerChanceTrack.setFileID(requestContent.getLongData("FileID"));
        customerChanceTrack.setCreateUserID(localUserId);
        customerChanceTrack.setCreateUserName(localUserName);
        customerChanceTrack.setCreateDate(new Date());
        customerChanceTrackDao.insert(customerChanceTrack);

        //新增跟踪记录历史
        CustomerChanceTrackLog customerChanceTrackLog=new CustomerChanceTrackLog();
        customerChanceTrackLog.setChanceID(customerSalesChanceDto.getID());
        // This must follow the track insert, because the log points at the track's ID read from
        // the entity after it was inserted.
        customerChanceTrackLog.setChanceTrackID(customerChanceTrack.getID());
        customerChanceTrackLog.setTrackUserID(localUserId);
        customerChanceTrackLog.setTrackUserName(localUserName);
        customerChanceTrackLog.setTrackDate(new Date());
        customerChanceTrackLog.setTrackTitle(requestContent.getStringData("TrackTitle"));
        customerChanceTrackLog.setTrackContent(requestContent.getStringData("TrackContent"));
        customerChanceTrackLog.setFileID(requestContent.getLongData("FileID"));
        customerChanceTrackLog.setCreateUserID(localUserId);
        customerChanceTrackLog.setCreateUserName(localUserName);
        customerChanceTrackLog.setCreateDate(new Date());
        customerChanceTrackLogDao.insert(customerChanceTrackLog);

        //更新客户销售机会表
        customerSalesChanceDto.setLastTrackUserID(localUserId);
        customerSalesChanceDto.setLastTrackDateTime(new Date());
        customerSalesChanceDao.updateByPrimaryKeySelective(customerSalesChanceDto);
    }

    /**
     * Records a tender for one chance: a tender row, a track record with any remark, stage
     * history, and an update of the chance from the dto.
     */
    public void bidSalesChance(CustomerSalesChanceDto customerSalesChanceDto,RequestContent requestContent){

        //获取当前登录用户
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);

        //项目ID和拓展业务模式都不为空时，更新项目拓展业务内容
        if (!(customerSalesChanceDto.getProjectID()==null || StringUtil.isBlank(customerSalesChanceDto.getBusinessModel()))){
            updateProjectBusinessModel(customerSalesChanceDto,requestContent,localUserId,localUserName);
        }

        //新增投标信息
        CustomerChanceTender customerChanceTender=new CustomerChanceTender();
        customerChanceTender.setChanceID(customerSalesChanceDto.getID());
        customerChanceTender.setTrackUserID(localUserId);
        customerChanceTender.setTrackUserName(localUserName);
        customerChanceTender.setTrackDate(new Date());
        // TenderDate is parsed as yyyy-MM-dd, and the same pattern is used for SignDate in
        // winSalesChance.
        customerChanceTender.setTenderDate(DateUtil.parseDate(requestContent.getStringData("TenderDate"),"yyyy-MM-dd"));
        customerChanceTender.setTenderStatus(requestContent.getStringData("TenderStatus"));
        customerChanceTender.setFailReason(requestContent.getStringData("FailReason"));
        customerChanceTender.setRemark(requestContent.getStringData("Remark"));
        customerChanceTender.setCreateUserID(localUserId);
        customerChanceTender.setCreateUserName(localUserName);
        customerChanceTender.setCreateDate(new Date());
        customerChanceTenderDao.insert(customerChanceTender);

        //新增跟踪记录
        CustomerChanceTrack customerChanceTrack=new CustomerChanceTrack();
        customerChanceTrack.setChanceID(customerSalesChanceDto.getID());
        customerChanceTrack.setTrackUserID(localUserId);
        customerChanceTrack.setTrackUserName(localUserName);
        customerChanceTrack.setTrackDate(new Date());
        customerChanceTrack.setTrackTitle("");
        String trackText = "进行了投标操作";
        // 增加备注信息，备注为空时不加“, ”
        if (StringUtil.isNotBlank(customerChanceTender.getRemark())) {
            trackText += ", " + customerChanceTender.getRemark();
        }
        customerChanceTrack.setTrackContent(trackText);
        customerChanceTrack.setFileID(null);
        customerChanceTrack.setCreateUserID(localUserId);
        customerChanceTrack.setCreateUserName(localUserName);
        customerChanceTrack.setCreateDate(new Date());
        customerChanceTrackDao.insert(customerChanceTrack);

        //新增市场机会阶段变更历史
        CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKey(customerSalesChanceDto.getID());
        ChanceSalesStatusChange chanceSalesStatusChange=new ChanceSalesStatusChange();
        chanceSalesStatusChange.setChanceID(customerSalesChanceDto.getID());
        chanceSalesStatusChange.setTrackUserID(localUserId);
        chanceSalesStatusChange.setTrackUserName(localUserName);
        chanceSalesStatusChange.setTrackDate(new Date());
        chanceSalesStatusChange.setPreChanceStatus(customerSalesChance.getSalesStatus());
        // The new stage is taken from the dto, not fixed, so the caller decides which stage a
        // tender leads to.
        chanceSalesStatusChange.setCurChanceStatus(customerSalesChanceDto.getSalesStatus());
        chanceSalesStatusChange.setCreateUserID(localUserId);
        chanceSalesStatusChange.setCreateUserName(localUserName);
        chanceSalesStatusChange.setCreateDate(new Date());
        chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);

        //更新客户销售机会表
        customerSalesChanceDto.setLastTrackUserID(localUserId);
        customerSalesChanceDto.setLastTrackDateTime(new Date());
        customerSalesChanceDao.updateByPrimaryKeySelective(customerSalesChanceDto);
    }

    /**
     * Records a won bid for one chance. It writes the win row and a track record, then stage and
     * expand-status history, and finally updates the chance from the dto.
     */
    public void winSalesChance(CustomerSalesChanceDto customerSalesChanceDto,RequestContent requestContent){
        //获取当前登录用户
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);

        //项目ID和拓展业务模式都不为空时，更新项目拓展业务内容
        if (!(customerSalesChanceDto.getProjectID()==null || StringUtil.isBlank(customerSalesChanceDto.getBusinessModel()))){
            updateProjectBusinessModel(customerSalesChanceDto,requestContent,localUserId,localUserName);
        }

        //新增市场机会赢标信息
        CustomerChanceWinbid customerChanceWinbid=new CustomerChanceWinbid();
        customerChanceWinbid.setChanceID(customerSalesChanceDto.getID());
        customerChanceWinbid.setTrackUserID(localUserId);
        customerChanceWinbid.setTrackUserName(localUserName);
        customerChanceWinbid.setTrackDate(new Date());
        customerChanceWinbid.setSignUserID(requestContent.getLongData("SignUserID"));
        customerChanceWinbid.setSignUserName(requestContent.getStringData("SignUserName"));
        customerChanceWinbid.setSignDate(DateUtil.parseDate(requestContent.getStringData("SignDate"),"yyyy-MM-dd"));
        customerChanceWinbid.setSignContent(requestContent.getStringData("SignContent"));
        customerChanceWinbid.setCreateUserID(localUserId);
        customerChanceWinbid.setCreateUserName(localUserName);
        customerChanceWinbid.setCreateDate(new Date());
        customerChanceWinbidDao.insert(customerChanceWinbid);

        //新增跟踪记录
        CustomerChanceTrack customerChanceTrack=new CustomerChanceTrack();
        customerChanceTrack.setChanceID(customerSalesChanceDto.getID());
        customerChanceTrack.setTrackUserID(localUserId);
        customerChanceTrack.setTrackUserName(localUserName);
        customerChanceTrack.setTrackDate(new Date());
        customerChanceTrack.setTrackTitle("");
        customerChanceTrack.setTrackContent("进行了赢标操作");
        customerChanceTrack.setFileID(null);
        customerChanceTrack.setCreateUserID(localUserId);
        customerChanceTrack.setCreateUserName(localUserName);
        customerChanceTrack.setCreateDate(new Date());
        customerChanceTrackDao.insert(customerChanceTrack);

        //新增市场机会阶段变更历史
        CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKey(customerSalesChanceDto.getID());
        ChanceSalesStatusChange chanceSalesStatusChange=new ChanceSalesStatusChange();
        chanceSalesStatusChange.setChanceID(customerSalesChanceDto.getID());
        chanceSalesStatusChange.setTrackUserID(localUserId);
        chanceSalesStatusChange.setTrackUserName(localUserName);
        chanceSalesStatusChange.setTrackDate(new Date());
        chanceSalesStatusChange.setPreChanceStatus(customerSalesChance.getSalesStatus());
        chanceSalesStatusChange.setCurChanceStatus(customerSalesChanceDto.getSalesStatus());
        chanceSalesStatusChange.setCreateUserID(localUserId);
        chanceSalesStatusChange.setCreateUserName(localUserName);
        chanceSalesStatusChange.setCreateDate(new Date());
        chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);

        //新增合同拓展阶段变更历史
        ChanceExpandStatusChange chanceExpandStatusChange=new ChanceExpandStatusChange();
        chanceExpandStatusChange.setChanceID(customerSalesChanceDto.getID());
        chanceExpandStatusChange.setTrackUserID(localUserId);
        chanceExpandStatusChange.setTrackUserName(localUserName);
        chanceExpandStatusChange.setTrackDate(new Date());
        chanceExpandStatusChange.setPreExpandStatus(customerSalesChance.getExpandStatus());
        // The new expand status is taken from the dto, while the previous one comes from the
        // stored chance read just above.
        chanceExpandStatusChange.setCurExpandStatus(customerSalesChanceDto.getExpandStatus());
        chanceExpandStatusChange.setCreateUserID(localUserId);
        chanceExpandStatusChange.setCreateUserName(localUserName);
        chanceExpandStatusChange.setCreateDate(new Date());
        chanceExpandStatusChangeDao.insert(chanceExpandStatusChange);

        //更新客户销售机会表
        customerSalesChanceDto.setLastTrackUserID(localUserId);
        customerSalesChanceDto.setLastTrackDateTime(new Date());
        customerSalesChanceDao.updateByPrimaryKeySelective(customerSalesChanceDto);
    }

    /**
     * This only delegates to the DAO and adds no filtering of its own.
     */
    public List<Long> getIdByCustomerIds(List<Long> customerId){
        return customerSalesChanceDao.selectIdByCustomerIds(customerId);
    }

}
