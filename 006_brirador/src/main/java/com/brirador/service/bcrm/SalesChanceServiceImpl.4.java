package com.brirador.service.bcrm;
import com.brirador.api.bcrm.ChanceChangeManagerServiceInter;
import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.dao.bcrm.BcrmChanceTenderFeedBackDao;
import com.brirador.dao.bcrm.BcrmCustomerDao;
import com.brirador.dao.bcrm.ChanceExpandStatusChangeDao;
import com.brirador.dao.bcrm.ChanceSalesStatusChangeDao;
import com.brirador.dao.bcrm.CustomerChanceTrackDao;
import com.brirador.dao.bcrm.CustomerSalesChanceDao;
import com.brirador.dao.bcrm.ProjectProjectInfoDao;
import com.brirador.dto.bcrm.CustomerSalesChanceDto;
import com.brirador.entity.bcrm.BcrmChanceTenderFeedBack;
import com.brirador.entity.bcrm.ChanceChangeManager;
import com.brirador.entity.bcrm.ChanceExpandStatusChange;
import com.brirador.entity.bcrm.ChanceSalesStatusChange;
import com.brirador.entity.bcrm.Customer;
import com.brirador.entity.bcrm.CustomerChanceTrack;
import com.brirador.entity.bcrm.CustomerSalesChance;
import com.brirador.entity.bcrm.ProjectProjectInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SalesChanceServiceImpl implements SalesChanceInter {

	@Autowired
	private CustomerSalesChanceDao customerSalesChanceDao;
	
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;
    
    @Autowired
    private CustomerChanceTrackDao customerChanceTrackDao;
    
    @Autowired
    private ChanceSalesStatusChangeDao chanceSalesStatusChangeDao;
    
    @Autowired
    private ChanceExpandStatusChangeDao chanceExpandStatusChangeDao;
    
    @Autowired
    private BcrmCustomerDao customerDao;
    
    @Autowired
    private ProjectProjectInfoDao projectProjectInfoDao;
    
    @Autowired
    public ChanceChangeManagerServiceInter chanceChangeManagerServiceInter;
    
    @Autowired
    public BcrmChanceTenderFeedBackDao bcrmChanceTenderFeedBackDao;
    
    public void  updateManagerBatchUserById(Long userID,String userName,List<Long> ids){
    	
    	
    	Long localUserId=  SessionUtil.getUserId();
    	
    	String localUserName=  systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId( SessionUtil.getUserId());
    	
    	for(Long chanceID:ids){
        	//更新责任人产生跟进记录，状态更改记录
            //查询原状态  期望的状态
            CustomerSalesChance customerSalesChance =customerSalesChanceDao.selectByPrimaryKeyEvery(chanceID);
        	    ChanceChangeManager chanceChangeManager = new ChanceChangeManager();
        	    chanceChangeManager.setChanceID(chanceID);
        	    chanceChangeManager.setTrackUserID(localUserId);
        	    chanceChangeManager.setTrackUserName(localUserName);
        	    chanceChangeManager.setTrackDate(new Date());
        	    chanceChangeManager.setOldManagerUserID(customerSalesChance.getManagerUserID());
        	    chanceChangeManager.setOldManagerUserName(customerSalesChance.getManagerUserName());
        	    chanceChangeManager.setNewManagerUserID(userID);
        	    chanceChangeManager.setNewManagerUserName(userName);
        	    chanceChangeManager.setRemark(null);
        	    chanceChangeManager.setCreateUserID(localUserId);
        	    chanceChangeManager.setCreateUserName(localUserName);
        	    chanceChangeManager.setCreateDate(new Date());
        	    //注意！！！！！库中可能存在原来的用户和新的用户相同的情况，这个时候是不需要产生更改记录的
        	    if(!userName.equals(customerSalesChance.getManagerUserName())){ 
        	    	chanceChangeManagerServiceInter.addChanceChangeManager(chanceChangeManager);
        	    }
        	    //只有原先的所属人id不为空同时招投标结果表中有数据并且中标状态为0时才保留原所属人，否则修改所属人
    			    BcrmChanceTenderFeedBack bcrmChanceTenderFeedBack=bcrmChanceTenderFeedBackDao.selectByChanceId(chanceID);
				   if(customerSalesChance.getPerUserID() == null || bcrmChanceTenderFeedBack==null || bcrmChanceTenderFeedBack.getIsWin().intValue()!=0){
					    customerSalesChance.setPerUserID(userID);
					    customerSalesChance.setPerUserName(userName);
					    customerSalesChanceDao.updatePerUserByID(customerSalesChance);
				    }
        	    
    }
    	   customerSalesChanceDao.updateByIdBatch(ids,userID,userName);
}
    
	public Message addSalesChance(CustomerSalesChance params)  {
		 Message msg = new Message();
		    if(params.getCrmChanceId()==null){
		    	msg=valid(params);
		    }
		   
		    if(! msg.isSuccess()){
		    	return msg;
		    }
		    //如果客户没有被切换状态，一旦机会产生，客户状态也产生同机会同步
		   List<Long> ids= customerSalesChanceDao.selectIdByCustomerId(params.getCustomerID());
		   if(ids ==null || ids.isEmpty()){
			     Customer customer=new Customer();
			     customer.setId(params.getCustomerID());
			     customer.setCustomerStatus(params.getSalesStatus());
			     customerDao.update(customer);
		     }
		    params.setLastTrackUserID(params.getManagerUserID());
			params.setLastTrackDateTime(new Date());
	    	//产生机会的所属人和负责人相同
	    	params.setPerUserID(params.getManagerUserID());
	    	params.setPerUserName(params.getManagerUserName());
	    	Long localUserId = SessionUtil.getUserId();
	    	if(params.getCrmChanceId()!=null){
	        	localUserId = params.getCreateUserID();
	        }
	    	String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
	    	if(params.getCreateUserID() == null){
		    	params.setCreateUserID(localUserId);
		    	params.setCreateUserName(localUserName);
	    	}
	    	ProjectProjectInfo projectProjectInfo = projectProjectInfoDao.selectById(params.getProjectID());
	    	if(projectProjectInfo != null && projectProjectInfo.getBusinessModel()!=null){
	    		List<Long> bIds = StringUtil.getLongList(projectProjectInfo.getBusinessModel());
	    		List<SysParamValue> pa = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(Long.valueOf("35051102"), projectProjectInfo.getEnterpriseId());
	    		String chanceName = params.getChanceName();
	    		for(Long bId:bIds){
	    			params.setID(null);
	    			if(bIds.size()>1){
	    				params.setChanceName(chanceName+"("+this.getParamNameByTypeId(bId, pa)+")");
	    			}
	    			customerSalesChanceDao.insertSelective(params);
			    	customerSalesChanceDao.insertCustomerSaleChance_Company(params.getID(), StringUtil.getLongList(params.getCompanyID()));
			    	addSalesOther(params);
	    		}
	    	}else{
	    		customerSalesChanceDao.insertSelective(params);
		    	customerSalesChanceDao.insertCustomerSaleChance_Company(params.getID(), StringUtil.getLongList(params.getCompanyID()));
		    	addSalesOther(params);
	    	}
	    	
	    
	    	return new Message();
	}
    
    public void addSalesOther(CustomerSalesChance params){
		//添加客户机会的动作会被记录到客户沟通记录中
	    	Long localUserId = SessionUtil.getUserId();
	    	if(params.getCrmChanceId()!=null){
	        	localUserId = params.getCreateUserID();
	        }
	    	String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
	        String managerUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(params.getManagerUserID());
	    	CustomerChanceTrack customerChanceTrack = new CustomerChanceTrack();
	    	customerChanceTrack.setChanceID(params.getID());
	    	customerChanceTrack.setTrackUserID(params.getManagerUserID());
	    	customerChanceTrack.setTrackUserName(managerUserName);
	    	customerChanceTrack.setTrackDate(new Date());
			customerChanceTrack.setTrackTitle("");
			customerChanceTrack.setTrackContent("新增了一条市场机会");
	    	customerChanceTrack.setFileID(null);
	    	customerChanceTrack.setCreateUserID(localUserId);
	    	customerChanceTrack.setCreateUserName(localUserName);
	    	customerChanceTrack.setCreateDate(new Date());
	    	customerChanceTrackDao.insert(customerChanceTrack);
	    	CustomerSalesChance customerSalesChance =customerSalesChanceDao.selectByPrimaryKey(customerChanceTrack.getChanceID());
	    	customerSalesChance.setLastTrackUserID(localUserId);
	    	customerSalesChance.setLastTrackDateTime(customerChanceTrack.getTrackDate());
	    	customerSalesChanceDao.updateLastTrackDateTimeByID(customerSalesChance);
	    
	    
	    
	    	//新增机会的时候，机会会有一个销售阶段，销售阶段相当于进入当前的记录
	    	ChanceSalesStatusChange chanceSalesStatusChange = new ChanceSalesStatusChange();
	    	chanceSalesStatusChange.setChanceID(params.getID());
	    	chanceSalesStatusChange.setTrackUserID(params.getManagerUserID());
	    	chanceSalesStatusChange.setTrackUserName(managerUserName);
	    	chanceSalesStatusChange.setTrackDate(new Date());
	    	chanceSalesStatusChange.setPreChanceStatus(null);
	    	chanceSalesStatusChange.setCurChanceStatus(params.getSalesStatus());
	    	chanceSalesStatusChange.setCreateUserID(localUserId);
	    	chanceSalesStatusChange.setCreateUserName(localUserName);
	    	chanceSalesStatusChange.setCreateDate(new Date());
	    	chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);
	    	
	    	//新增机会的时候，机会会有一个扩标状态，扩标状态相当于进入当前的记录
	    	ChanceExpandStatusChange chanceExpandStatusChange = new ChanceExpandStatusChange();
	    	chanceExpandStatusChange.setChanceID(params.getID());
	    	chanceExpandStatusChange.setTrackUserID(params.getManagerUserID());
	    	chanceExpandStatusChange.setTrackUserName(managerUserName);
	    	chanceExpandStatusChange.setTrackDate(new Date());
	    	chanceExpandStatusChange.setPreExpandStatus(null);
	    	chanceExpandStatusChange.setCurExpandStatus(params.getExpandStatus());
	    	chanceExpandStatusChange.setCreateUserID(localUserId);
	    	chanceExpandStatusChange.setCreateUserName(localUserName);
	    	chanceExpandStatusChange.setCreateDate(new Date());
	    	chanceExpandStatusChangeDao.insert(chanceExpandStatusChange);
	}
    
	private Message valid(CustomerSalesChance params) {
		Message msg = new Message();
		List<CustomerSalesChanceDto> list = customerSalesChanceDao.selectAll();
		for (CustomerSalesChanceDto temp : list) {
			if (!temp.getID().equals((params.getID()==null?"":params.getID())) && params.getChanceName().equalsIgnoreCase(temp.getChanceName())) {
				msg.setErrMessage("不允许商机名称同名");
			}
		}
		return msg;
	}
	
	public Message editSalesChance(CustomerSalesChanceDto params)  {
		 Message msg = valid(params);
		    if(msg.isSuccess()) {
			    	Long localUserId = SessionUtil.getUserId();
			    	if(params.getCrmChanceId()!=null){
			        	localUserId = params.getCreateUserID();
			        }
			       String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
			    	
			    	//编辑机会信息的时候，编辑信息会被记录到客户沟通记录中
			    	CustomerChanceTrack customerChanceTrack = new CustomerChanceTrack();
			    	customerChanceTrack.setChanceID(params.getID());
			    	customerChanceTrack.setTrackUserID(localUserId);
			    	customerChanceTrack.setTrackUserName(localUserName);
			    	customerChanceTrack.setTrackDate(new Date());
					customerChanceTrack.setTrackTitle("");
					customerChanceTrack.setTrackContent("修改了机会信息，机会名称:"+params.getChanceName());
			    	customerChanceTrack.setFileID(null);
			    	customerChanceTrack.setCreateUserID(localUserId);
			    	customerChanceTrack.setCreateUserName(localUserName);
			    	customerChanceTrack.setCreateDate(new Date());
			    	customerChanceTrackDao.insert(customerChanceTrack);
			    	CustomerSalesChance customerSalesChance =customerSalesChanceDao.selectByPrimaryKey(params.getID());
			    	customerSalesChance.setLastTrackUserID( customerChanceTrack.getTrackUserID() );
			    	customerSalesChance.setLastTrackDateTime(customerChanceTrack.getTrackDate()); 
			    	customerSalesChanceDao.update(customerSalesChance);
	
			    
			    	//编辑机会信息的时候，如果销售阶段有变化，变化过程会被记录到客户机会进展阶段切换记录表里面，如果销售阶段没有发生变化，则不会记录到客户机会进展阶段切换记录表里面
			    	if(params.getSalesStatus()!=null &&!params.getSalesStatus().equalsIgnoreCase(customerSalesChance.getSalesStatus())){
			    		ChanceSalesStatusChange chanceSalesStatusChange = new ChanceSalesStatusChange();
			    		chanceSalesStatusChange.setChanceID(params.getID());
			    		chanceSalesStatusChange.setTrackUserID(localUserId);
			        	chanceSalesStatusChange.setTrackUserName(localUserName);
				    	chanceSalesStatusChange.setTrackDate(new Date());
				    	chanceSalesStatusChange.setPreChanceStatus(customerSalesChance.getSalesStatus());
				    	chanceSalesStatusChange.setCurChanceStatus(params.getSalesStatus());
				    	chanceSalesStatusChange.setCreateUserID(localUserId);
				    	chanceSalesStatusChange.setCreateUserName(localUserName);
				    	chanceSalesStatusChange.setCreateDate(new Date());
				    	chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);
			    	
				    	//如果销售阶段发生了变化，需要在客户沟通记录中记录一条记录
				    	List<SysParamValue> salesStatusList = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(35051501L,params.getEnterpriseId());
				    	String preSalesStatusName = "";
				    	String curSalesStatusName = "";
				    	for(SysParamValue paramValue : salesStatusList){
				    		if(paramValue.getParamValue().equalsIgnoreCase(customerSalesChance.getSalesStatus())){
				    			preSalesStatusName = paramValue.getParamValueName();
				    			break;
				    		}
				    	}
				    	
				    	for(SysParamValue paramValue : salesStatusList){
				    		if(paramValue.getParamValue().equalsIgnoreCase(params.getSalesStatus())){
				    			curSalesStatusName = paramValue.getParamValueName();
					    		break;
					    	}
				    	}
				    	customerChanceTrack.setTrackDate(new Date());
				    	customerChanceTrack.setTrackContent("将商机阶段从" + preSalesStatusName + "切换到了" + curSalesStatusName);
				    	customerChanceTrack.setCreateDate(new Date());
				    	customerChanceTrackDao.insert(customerChanceTrack);
				    	CustomerSalesChance customerSalesChance1 =customerSalesChanceDao.selectByPrimaryKey(customerChanceTrack.getChanceID());
				    	customerSalesChance1.setLastTrackUserID( localUserId );
				    	customerSalesChance1.setLastTrackDateTime(customerChanceTrack.getTrackDate());
				    	customerSalesChanceDao.updateLastTrackDateTimeByID(customerSalesChance1);
			    	}
			    	//如果扩标状态有变化，变化过程会被记录到机会扩标状态切换记录表里面
			    	if(params.getExpandStatus()!=null&&!params.getExpandStatus().equalsIgnoreCase(customerSalesChance.getExpandStatus())){
			    		ChanceExpandStatusChange chanceExpandStatusChange = new ChanceExpandStatusChange();
			    		chanceExpandStatusChange.setChanceID(params.getID());
			    		chanceExpandStatusChange.setTrackUserID(localUserId);
				    	chanceExpandStatusChange.setTrackUserName(localUserName);
				    	chanceExpandStatusChange.setTrackDate(new Date());
				    	chanceExpandStatusChange.setPreExpandStatus(customerSalesChance.getExpandStatus());
				    	chanceExpandStatusChange.setCurExpandStatus(params.getExpandStatus());
				    	chanceExpandStatusChange.setCreateUserID(localUserId);
				    	chanceExpandStatusChange.setCreateUserName(localUserName);
				    	chanceExpandStatusChange.setCreateDate(new Date());
				    	chanceExpandStatusChangeDao.insert(chanceExpandStatusChange);
			    	}
			    	
			    	params.setLastTrackUserID(localUserId);
					params.setLastTrackDateTime(new Date());
					customerSalesChanceDao.updateByPrimaryKeySelective(params);
					customerSalesChanceDao.deleteBySaleChanceID(Arrays.asList(params.getID()));
					customerSalesChanceDao.insertCustomerSaleChance_Company(params.getID(), StringUtil.getLongList(params.getCompanyID()));

					params.setCustomerID(params.getCustomerID());
					params.setProjectID(params.getProjectID());
					params.setLastTrackUserID(localUserId);
					params.setLastTrackDateTime(new Date());
					
					//执行新增商机逻辑
					Date d = new Date();
					DateFormat format = new SimpleDateFormat("yyyyMM");
					String date = format.format(d);
					
					ProjectProjectInfo p =  projectProjectInfoDao.selectByIdWY(params.getProjectID());
					String b=""; //原来的
					if(p!=null&&p.getBusinessModel()!=null&&!"".equals(p.getBusinessModel())){
						b=p.getBusinessModel();
					}
					String[] bs = b.split(",");
					String pb=""; //变化后的
					if(!"null".equals(params.getBusinessModel())&&null!=params.getBusinessModel()){
						pb=params.getBusinessModel()+",";
					}else{
						pb=",";
					}
					if(p!=null&&params.getBusinessModel()!=null&&!"".equals(p.getBusinessModel())){
						String[] ps = params.getBusinessModel().split(",");
						for(int i=0;i<bs.length;i++){
							for(int j=0;j<ps.length;j++){
								if(bs[i].equals(ps[j])){
									pb=pb.replace(bs[i]+",", "");
								}
							}
						}
					}
					if(!"".equals(pb)&&pb!=null){ 
						pb=pb.substring(0,pb.length()-1);
					}
					List<SysParamValue> paramsV = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeId(Long.valueOf("35051102"), params.getEnterpriseId());
					String chanceName = params.getChanceName();
					List<Long> ids = StringUtil.getLongList(pb);
					//分解变化后的业务模式，一个id新增一个商机
					for(Long model:ids){
						String No="TZ-"+date;
	    				CustomerSalesChanceDto c = customerSalesChanceDao.getMaxSalesNo();
	    				if(c!=null){
	    					if(c.getSalesNo()!=null&&!"".equals(c.getSalesNo())){
	    						String n= c.getSalesNo().substring(9);
	    						int f = Integer.valueOf(n)+1;
	    						NumberFormat nf = new DecimalFormat("0000");
	    						String b1 = nf.format(f);
	    						No=No+b1;
	    					}else{
	    						No=No+"0001";
	    					}
	    				}else{
	    					No=No+"0001";
	    				}
	    				params.setSalesNo(No);
	    				//添加新的
	    				params.setID(null);
	    				if(ids.size()>=1){
	    					params.setChanceName(chanceName+"("+this.getParamNameByTypeId(model, paramsV)+")");
	    				}
	    				customerSalesChanceDao.insertSelective(params);
	    				
	    				CustomerChanceTrack customerChanceTrack1 = new CustomerChanceTrack();
				    	customerChanceTrack1.setChanceID(params.getID());
				    	customerChanceTrack1.setTrackUserID(localUserId);
				    	customerChanceTrack1.setTrackUserName(localUserName);
				    	customerChanceTrack1.setTrackDate(new Date());
						customerChanceTrack1.setTrackTitle("");
						customerChanceTrack1.setTrackContent("新增了一条市场机会");
				    	customerChanceTrack1.setFileID(null);
				    	customerChanceTrack1.setCreateUserID(localUserId);
				    	customerChanceTrack1.setCreateUserName(localUserName);
				    	customerChanceTrack1.setCreateDate(new Date());
				    	customerChanceTrackDao.insert(customerChanceTrack1);
				    	CustomerSalesChance customerSalesChance1 =customerSalesChanceDao.selectByPrimaryKey(customerChanceTrack.getChanceID());
				    	customerSalesChance1.setLastTrackUserID(localUserId);
				    	customerSalesChance1.setLastTrackDateTime(customerChanceTrack.getTrackDate());
				    	customerSalesChanceDao.updateLastTrackDateTimeByID(customerSalesChance1);
				    	//新增机会的时候，机会会有一个销售阶段，销售阶段相当于进入当前的记录
				    	ChanceSalesStatusChange chanceSalesStatusChange = new ChanceSalesStatusChange();
				    	chanceSalesStatusChange.setChanceID(params.getID());
				    	chanceSalesStatusChange.setTrackUserID(localUserId);
				    	chanceSalesStatusChange.setTrackUserName(localUserName);
				    	chanceSalesStatusChange.setTrackDate(new Date());
				    	chanceSalesStatusChange.setPreChanceStatus(null);
				    	chanceSalesStatusChange.setCurChanceStatus(params.getSalesStatus());
				    	chanceSalesStatusChange.setCreateUserID(localUserId);
				    	chanceSalesStatusChange.setCreateUserName(localUserName);
				    	chanceSalesStatusChange.setCreateDate(new Date());
				    	chanceSalesStatusChangeDao.insert(chanceSalesStatusChange);
				    	
				    	//新增机会的时候，机会会有一个扩标状态，扩标状态相当于进入当前的记录
				    	ChanceExpandStatusChange chanceExpandStatusChange = new ChanceExpandStatusChange();
				    	chanceExpandStatusChange.setChanceID(params.getID());
				    	chanceExpandStatusChange.setTrackUserID(localUserId);
				    	chanceExpandStatusChange.setTrackUserName(localUserName);
				    	chanceExpandStatusChange.setTrackDate(new Date());
				    	chanceExpandStatusChange.setPreExpandStatus(null);
				    	chanceExpandStatusChange.setCurExpandStatus(params.getExpandStatus());
				    	chanceExpandStatusChange.setCreateUserID(localUserId);
				    	chanceExpandStatusChange.setCreateUserName(localUserName);
				    	chanceExpandStatusChange.setCreateDate(new Date());
				    	chanceExpandStatusChangeDao.insert(chanceExpandStatusChange);
					}
					
					//更新项目的业务模式
					ProjectProjectInfo projectProjectInfo = new ProjectProjectInfo();
					projectProjectInfo.setID(params.getProjectID());
					projectProjectInfo.setBusinessModel(params.getBusinessModel());
					projectProjectInfoDao.update(projectProjectInfo);
					
		    }
		    return msg;
	}

	public Message delelteSalesChance(List<Long> ids) {
		Message msg = validDel(ids, 4);
		if(msg.isSuccess()){
			customerSalesChanceDao.deleteSalesChance(ids );
			Long localUserId = SessionUtil.getUserId();
	    	String localUserName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(localUserId);
	    	for(Long id:ids){
	    		//将删除的操作记录添加到客户沟通记录中
		    	CustomerChanceTrack customerChanceTrack = new CustomerChanceTrack();
		    	customerChanceTrack.setChanceID(id);
		    	customerChanceTrack.setTrackUserID(localUserId);
		    	customerChanceTrack.setTrackUserName(localUserName);
		    	customerChanceTrack.setTrackDate(new Date());
				customerChanceTrack.setTrackTitle("");
				customerChanceTrack.setTrackContent("删除了一个市场机会");
		    	customerChanceTrack.setFileID(null);
		    	customerChanceTrack.setCreateUserID(localUserId);
		    	customerChanceTrack.setCreateUserName(localUserName);
		    	customerChanceTrack.setCreateDate(new Date());
		    	customerChanceTrackDao.insert(customerChanceTrack);
	    	}
			
			
		}
		return msg;
	}

}
