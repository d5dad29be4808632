/*
 * Spring component with two Redis request handlers. One deletes cached entries by key prefix for
 * the table names the caller lists, using CacheMapping to turn each table into its DAO key
 * prefixes. The other opens a direct connection from configured properties and round-trips one key
 * to confirm reads and writes work.
 */
package com.brirador.face;

import com.brirador.annotation.RequestCode;
import com.brirador.constant.CacheMapping;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.AssertUtil;
import com.brirador.util.JedisUtil;
import com.brirador.util.PropertyUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;

@Component
public class CommonCacheFace extends AbstractFace{

    @Autowired
    private JedisUtil jedisUtil;
    
    private Logger logger = LoggerFactory.getLogger(CommonCacheFace.class);

   /**
    * Redis清除缓存
    * @param requestContent
    * @return
    */
   @RequestCode("COMMON_clearCache")
   public ResponseContent clearCache(RequestContent requestContent){
       // tables is a comma-separated list such as "a,b"; entries are not trimmed. If the value is
       // null, split throws NullPointerException.
       String tables =requestContent.getStringData("tables");
       String[] tablesArr=tables.split(",");
       for(String table:tablesArr){
           List<String> keys =CacheMapping.getDaoFunctionsByTableName(table);
           if(keys!=null&&!keys.isEmpty()){
               for(String key:keys){
                   logger.info("清空缓存:"+key+"*");
                   // Each mapped key acts as a prefix: key "X" deletes every key matching "X*".
                   jedisUtil.deleteCacheLike(key+"*");
               }
           }
       }
       return success(requestContent);
   }
   /**
    * 检查Redis连接及读写是否可用
    * @param requestContent
    * @return
    */
   @RequestCode("COMMON_REDIS_CHECK_CONN")
   public ResponseContent checkRedisConn(RequestContent requestContent){
       String serverIp = PropertyUtil.getValue("redis.ip1");
       String port = PropertyUtil.getValue("redis.port1");
       String password = PropertyUtil.getValue("redis.password1");
       // The assert only runs when assertions are enabled. Otherwise a null port reaches parseInt,
       // which throws NumberFormatException.
       assert port != null;
       // Uses its own connection built from redis.ip1, port1 and password1 rather than the
       // injected JedisUtil, so it tests that server directly.
       Jedis jedis = new Jedis(serverIp, Integer.parseInt(port));
       try {
           jedis.auth(password);
           // Writes "test_1" with itself as the value, then reads it back; a different value fails
           // through AssertUtil. The key is left in Redis afterwards.
           String key = "test_1";
           jedis.set(key, key);
           String value = jedis.get(key);
           AssertUtil.isTrue(key.equals(value), "赋值、取值对比失败！");
       } finally {
           jedis.close();
       }
       return success(requestContent);
   }

}
