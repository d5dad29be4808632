/*
 * Manages tracking records on customer sales chances, and keeps the track, log, detail and sales
 * chance tables in step. Adding or editing a track also stamps the owning chance with the session
 * user and a last-track time. Reads by id have a side effect: a track with no log rows gets one
 * copied from its current fields. addCustomerChanceTrackLog updates or creates the track, appends
 * a log row, upserts the detail row and stamps the chance, all with one shared timestamp. File
 * data and user names come from remote system services reached through systemRemoteHandle.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.CustomerChanceTrackServiceInter;
import com.brirador.dao.bcrm.CustomerChanceTrackCommentDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDetailDao;
import com.brirador.dao.bcrm.CustomerChanceTrackLogDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dto.bcrm.CustomerChanceTrackLogReturnDto;
import com.brirador.dto.bcrm.CustomerChanceTrackReturnDto;
import com.brirador.dto.bcrm.CustomerChanceTrackSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysFile;
import com.brirador.entity.bcrm.CustomerChanceTrack;
import com.brirador.entity.bcrm.CustomerChanceTrackComment;
import com.brirador.entity.bcrm.CustomerChanceTrackDetail;
import com.brirador.entity.bcrm.CustomerChanceTrackLog;
import com.brirador.entity.bcrm.CustomerSalesChance;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;

import java.util.Date;
import java.util.List;

import org.apache.shiro.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerChanceTrackServiceImpl implements CustomerChanceTrackServiceInter{
    @Autowired
    public CustomerChanceTrackDao customerChanceTrackDao;
    @Autowired
    public CustomerChanceTrackLogDao customerChanceTrackLogDao;
    @Autowired
    public CustomerSalesChanceDao customerSalesChanceDao;
    @Autowired
    public CustomerChanceTrackDetailDao customerChanceTrackDetailDao;
    @Autowired
    public CustomerChanceTrackCommentDao customerChanceTrackCommentDao;

    /**
     * Gateway to remote system services; used here for file metadata in init and for turning the
     * session user id into a display name.
     */
    @Autowired
    public SystemRemoteHandle systemRemoteHandle;

    @Override
    public List<CustomerChanceTrackReturnDto> getCustomerChanceTrackByPage(CustomerChanceTrackSearchDto customerChanceTrackSearchDto, PageInfo pageInfo) {

        // Each row is then filled in by init, which makes one remote file lookup per row that has
        // a fileID, so a page of 20 rows with files costs 20 remote calls.
        List<CustomerChanceTrackReturnDto> list = customerChanceTrackDao.selectByPage(customerChanceTrackSearchDto, pageInfo);
        for (CustomerChanceTrackReturnDto dto : list) {
            init(dto);
        }
        return list;
    }

    @Override
    public Long getCount(CustomerChanceTrackSearchDto customerChanceTrackSearchDto) {
        // Takes the same search object as getCustomerChanceTrackByPage, so callers can pair this
        // total with a page of rows.
        return customerChanceTrackDao.selectCount(customerChanceTrackSearchDto);
    }

    @Override
    public void addCustomerChanceTrack(CustomerChanceTrack customerChanceTrack) {
        // The track is inserted first; the sales chance named by its chanceID is then loaded, and
        // only its last-track user and time are written back.
        customerChanceTrackDao.insert(customerChanceTrack);

        CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKey( customerChanceTrack.getChanceID());
        // The last tracking user is the logged-in session user, not the track's own trackUserID,
        // while the time is the track's trackDate.
        customerSalesChance.setLastTrackUserID(SessionUtil.getUserId());
        customerSalesChance.setLastTrackDateTime(customerChanceTrack.getTrackDate());

        customerSalesChanceDao.updateLastTrackDateTimeByID(customerSalesChance);
    }

    @Override
    public void deleteCustomerChanceTrack(Long id) {
        // Removes only the track row; no logs, details or comments are deleted by this method.
        customerChanceTrackDao.deleteById(id);
    }

    @Override
    public void updateCustomerChanceTrack(CustomerChanceTrack customerChanceTrack) {
        // Stamps the chance the same way as addCustomerChanceTrack, so editing a track sets the
        // chance's last-track time to this track's date, even if that date is earlier than the
        // chance's current value.
        customerChanceTrackDao.update(customerChanceTrack);

        CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKey( customerChanceTrack.getChanceID());
        customerSalesChance.setLastTrackUserID(SessionUtil.getUserId());
        customerSalesChance.setLastTrackDateTime(customerChanceTrack.getTrackDate());

        customerSalesChanceDao.updateLastTrackDateTimeByID(customerSalesChance);
    }

    @Override
    public CustomerChanceTrackReturnDto getCustomerChanceTrackById(Long id) {
        CustomerChanceTrackReturnDto customerChanceTrackReturnDto = customerChanceTrackDao.selectById(id);

        if (customerChanceTrackReturnDto != null) {
            // A track with no log rows gets one seeded from its own fields, so the first read
            // creates the history entry; later reads find that row and insert nothing.
            List<CustomerChanceTrackLogReturnDto> customerChanceTrackLogReturnDtoList = customerChanceTrackLogDao.selectByTrackId(customerChanceTrackReturnDto.getID());
            if (CollectionUtils.isEmpty(customerChanceTrackLogReturnDtoList)){
                CustomerChanceTrackLog customerChanceTrackLog = new CustomerChanceTrackLog();
                customerChanceTrackLog.setChanceID(customerChanceTrackReturnDto.getChanceID());
                customerChanceTrackLog.setChanceTrackID(customerChanceTrackReturnDto.getID());
                customerChanceTrackLog.setTrackUserID(customerChanceTrackReturnDto.getTrackUserID());
                customerChanceTrackLog.setTrackUserName(customerChanceTrackReturnDto.getTrackUserName());
                customerChanceTrackLog.setTrackDate(customerChanceTrackReturnDto.getTrackDate());
                customerChanceTrackLog.setTrackTitle(customerChanceTrackReturnDto.getTrackTitle());
                customerChanceTrackLog.setTrackContent(customerChanceTrackReturnDto.getTrackContent());
                customerChanceTrackLog.setFileID(customerChanceTrackReturnDto.getFileID());
                customerChanceTrackLog.setCreateUserID(customerChanceTrackReturnDto.getCreateUserID());
                customerChanceTrackLog.setCreateUserName(customerChanceTrackReturnDto.getCreateUserName());
                // The seeded log keeps the track's original creator and creation date, not the
                // session user or the current time.
                customerChanceTrackLog.setCreateDate(customerChanceTrackReturnDto.getCreateDate());

                customerChanceTrackLogDao.insert(customerChanceTrackLog);
            }

            return customerChanceTrackReturnDto;
        }

        // null when no track has this id; no log is written in that case.
        return null;
    }

    @Override
    public CustomerChanceTrackDetail getTrackDetailById(Long id) {

        // The detail is looked up by track id, and the track with the same id is loaded only to
        // run the same log seeding as getCustomerChanceTrackById.
        CustomerChanceTrackDetail customerChanceTrackDetail = customerChanceTrackDetailDao.selectByChanceTrackId(id);

        CustomerChanceTrackReturnDto customerChanceTrackReturnDto = customerChanceTrackDao.selectById(id);

        if (customerChanceTrackReturnDto != null) {
            List<CustomerChanceTrackLogReturnDto> customerChanceTrackLogReturnDtoList = customerChanceTrackLogDao.selectByTrackId(customerChanceTrackReturnDto.getID());
            if (CollectionUtils.isEmpty(customerChanceTrackLogReturnDtoList)){
                CustomerChanceTrackLog customerChanceTrackLog = new CustomerChanceTrackLog();
                customerChanceTrackLog.setChanceID(customerChanceTrackReturnDto.getChanceID());
                customerChanceTrackLog.setChanceTrackID(customerChanceTrackReturnDto.getID());
                customerChanceTrackLog.setTrackUserID(customerChanceTrackReturnDto.getTrackUserID());
                customerChanceTrackLog.setTrackUserName(customerChanceTrackReturnDto.getTrackUserName());
                customerChanceTrackLog.setTrackDate(customerChanceTrackReturnDto.getTrackDate());
                customerChanceTrackLog.setTrackTitle(customerChanceTrackReturnDto.getTrackTitle());
                customerChanceTrackLog.setTrackContent(customerChanceTrackReturnDto.getTrackContent());
                customerChanceTrackLog.setFileID(customerChanceTrackReturnDto.getFileID());
                customerChanceTrackLog.setCreateUserID(customerChanceTrackReturnDto.getCreateUserID());
                customerChanceTrackLog.setCreateUserName(customerChanceTrackReturnDto.getCreateUserName());
                customerChanceTrackLog.setCreateDate(customerChanceTrackReturnDto.getCreateDate());

                customerChanceTrackLogDao.insert(customerChanceTrackLog);
            }

        }

        // Returned whether or not the track exists, so a missing detail row gives null even when a
        // log row was just seeded.
        return customerChanceTrackDetail;
    }

    @Override
    public void deleteCustomerChanceTrackByIds(List<Long> ids) {
        // Bulk delete of track rows only, in one DAO call.
        customerChanceTrackDao.deleteByIds(ids);
    }

    /**
     * Fills the display fields of one row from the remote file service; rows without a fileID are
     * skipped, and a lookup that finds no file leaves the fields unset.
     */
    private void init(CustomerChanceTrackReturnDto dto) {
        if (dto == null || dto.getFileID() == null) {
            return;
        }
        SysFile file = systemRemoteHandle.getSysFileServiceInter().getSysFileById(dto.getFileID());
        if (file != null) {
            dto.setFileName(file.getFileName());
            dto.setuRL(file.getUrl());
            dto.setDateTime(file.getDateTime());
        }
    }

    @Override
    public List<CustomerChanceTrackLogReturnDto> getCustomerChanceTrackLogByTrackId(Long chanceTrackID) {
        // Log rows for one track, straight from the DAO; unlike the by-id reads, no seeding
        // happens here.
        return customerChanceTrackLogDao.selectByTrackId(chanceTrackID);
    }

    @Override
    public List<CustomerChanceTrackComment> getTrackCommentByTrackId(Long chanceTrackID) {
        return customerChanceTrackCommentDao.selectByTrackId(chanceTrackID);
    }

    @Override
    public void addCustomerChanceTrackLog(CustomerChanceTrackDetail customerChanceTrackDetail) {

        // The user id and name are read once and reused for the track, the log and the chance, so
        // all three record the same person.
        Long localUserId = SessionUtil.getUserId();
        String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
        // The chance id comes from the submitted detail, also when the track already exists, and
        // is used for the log and the chance stamp.
        Long chanceId = customerChanceTrackDetail.getChanceId();

        //生成的跟踪日期
        Date date = new Date();
        //生成的跟踪内容
        String trackContent = customerChanceTrackDetail.getCurrentProgress()+customerChanceTrackDetail.getRiskOversight()+customerChanceTrackDetail.getNextStepPlan();

        //判断线索跟踪表是否存在
        CustomerChanceTrack customerChanceTrack = customerChanceTrackDao.selectChanceTrackById(customerChanceTrackDetail.getChanceTrackId());

        // Existing track: its content, tracker and date are overwritten, while its title and
        // fileID are kept and copied into the new log row. trackContent joins the three detail
        // parts with no separator, e.g. "A", "B" and "C" give "ABC".
        if (customerChanceTrack != null){
            customerChanceTrack.setTrackContent(trackContent);
            customerChanceTrack.setTrackUserID(localUserId);
            customerChanceTrack.setTrackUserName(localUserName);
            customerChanceTrack.setTrackDate(date);

            //更新线索跟踪表
            customerChanceTrackDao.update(customerChanceTrack);

            //添加跟踪日志
            CustomerChanceTrackLog customerChanceTrackLog = new CustomerChanceTrackLog();
            customerChanceTrackLog.setChanceID(chanceId);
            customerChanceTrackLog.setChanceTrackID(customerChanceTrack.getID());
            customerChanceTrackLog.setTrackContent(trackContent);
            customerChanceTrackLog.setTrackUserID(localUserId);
            customerChanceTrackLog.setTrackUserName(localUserName);
            customerChanceTrackLog.setTrackDate(date);
            customerChanceTrackLog.setTrackTitle(customerChanceTrack.getTrackTitle());
            customerChanceTrackLog.setFileID(customerChanceTrack.getFileID());
            customerChanceTrackLog.setCreateUserID(localUserId);
            customerChanceTrackLog.setCreateUserName(localUserName);
            customerChanceTrackLog.setCreateDate(date);
            customerChanceTrackLogDao.insert(customerChanceTrackLog);

            // The detail is upserted by chanceTrackId: the row found only decides between update
            // and insert, and the submitted detail object is what gets written.
            CustomerChanceTrackDetail customerChanceTrackDetail1 = customerChanceTrackDetailDao.selectByChanceTrackId(customerChanceTrackDetail.getChanceTrackId());
            if (customerChanceTrackDetail1 != null) {
                customerChanceTrackDetailDao.update(customerChanceTrackDetail);
            } else {
                customerChanceTrackDetailDao.insert(customerChanceTrackDetail);
            }

        }else{//线索跟踪表不存在

            // No track yet: a new one is built, flagged isNew "1", with an empty title and no
            // file.
            CustomerChanceTrack customerChanceTrack1 = new CustomerChanceTrack();
            customerChanceTrack1.setChanceID(chanceId);
            customerChanceTrack1.setTrackContent(trackContent);
            customerChanceTrack1.setTrackUserID(localUserId);
            customerChanceTrack1.setTrackUserName(localUserName);
            customerChanceTrack1.setTrackDate(date);
            customerChanceTrack1.setIsNew("1");
            customerChanceTrack1.setTrackTitle("");
            customerChanceTrack1.setFileID(null);
            customerChanceTrack1.setCreateUserID(localUserId);
            customerChanceTrack1.setCreateUserName(localUserName);
            customerChanceTrack1.setCreateDate(date);

            customerChanceTrackDao.insert(customerChanceTrack1);

            CustomerChanceTrackLog customerChanceTrackLog = new CustomerChanceTrackLog();
            customerChanceTrackLog.setChanceID(chanceId);
            // Reads the id after the insert, so the log and detail point at the new track only if
            // the insert writes the generated key back into customerChanceTrack1.
            customerChanceTrackLog.setChanceTrackID(customerChanceTrack1.getID());
            customerChanceTrackLog.setTrackContent(trackContent);
            customerChanceTrackLog.setTrackUserID(localUserId);
            customerChanceTrackLog.setTrackUserName(localUserName);
            customerChanceTrackLog.setTrackDate(date);
            customerChanceTrackLog.setTrackTitle("");
            customerChanceTrackLog.setFileID(null);
            customerChanceTrackLog.setCreateUserID(localUserId);
            customerChanceTrackLog.setCreateUserName(localUserName);
            customerChanceTrackLog.setCreateDate(date);
            customerChanceTrackLogDao.insert(customerChanceTrackLog);

            // Points the detail at the new track before inserting it, replacing any chanceTrackId
            // the caller sent.
            customerChanceTrackDetail.setChanceTrackId(customerChanceTrack1.getID());
            customerChanceTrackDetailDao.insert(customerChanceTrackDetail);

        }

        // Runs in both branches; the chance gets the same date that was stamped on the track and
        // the log.
        CustomerSalesChance customerSalesChance = customerSalesChanceDao.selectByPrimaryKey(chanceId);
        customerSalesChance.setLastTrackUserID(localUserId);
        customerSalesChance.setLastTrackDateTime(date);
        customerSalesChanceDao.updateLastTrackDateTimeByID(customerSalesChance);
    }

    @Override
    public void addCustomerChanceTrackComment(CustomerChanceTrackComment customerChanceTrackComment) {
        // The commenter's id and name and the date come from the session and the current time,
        // overriding any values the caller set on the comment.
        Long localUserId = SessionUtil.getUserId();
        String commentUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);

        customerChanceTrackComment.setCommentUserID(localUserId);
        customerChanceTrackComment.setCommentUserName(commentUserName);
        customerChanceTrackComment.setCommentDate(new Date());

        customerChanceTrackCommentDao.insert(customerChanceTrackComment);
    }


}
