/*
 * Rewrites and inspects SQL text with plain string and regex handling, not a parser. It derives
 * count and LIMIT paging queries, pulls table names, aliases and WHERE clauses out of statements,
 * and builds locate() match conditions. It also renders a MyBatis BoundSql with its parameter
 * values inlined for logging: putSqlData first flattens whitespace with beautifySql, then formats
 * each value with dealParam. Several extractors match only exact lowercase or uppercase keyword
 * spellings.
 */
package com.brirador.util;

import com.brirador.dto.common.PageInfoAuto;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.type.TypeHandlerRegistry;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * sql工具
 * 
 */
public class SqlUtil {
    
    private static Logger logger = LoggerFactory.getLogger(SqlUtil.class);

    /**
     * 获取统计sql，可根据实际业务自行重写，避免影响原sql的order排序和其他函数的条件从而影响统计结果
     * @param sql 原sql
     * @return
     */
    public static String getCountSql(String sql) {
        // Builds "select count(1) from" plus everything after the first FROM, with any ORDER BY
        // tail cut off. For example, "select a from t order by a" becomes "select count(1) from  t
        // ".
        StringBuilder buffer = new StringBuilder("select count(1) from ");
        try {
            String temp = new String(sql);
            // Only exact lowercase "from" is upper-cased, and every occurrence is replaced,
            // including those in subqueries. The cut is made after the first one.
            temp = temp.replaceAll("from", "FROM");
            temp = temp.substring(temp.indexOf("FROM") + 4, temp.length());
            //去除order排序对统计结果的影响
            temp = temp.replaceAll("(?i)\\border\\s+by\\b", "ORDER BY");
            // The cut is at the first ORDER BY after the first FROM, in any letter case, because
            // of the case-insensitive regex above.
            if(temp.contains("ORDER BY")) {
                temp = temp.substring(0, temp.indexOf("ORDER BY"));
            }
            buffer.append(temp);
        } catch (Exception e) {
            // If any step above throws, for example on a null sql, the original text is appended
            // in parentheses instead.
            buffer.append("(").append(sql).append(")");
        }
        logger.info("分页统计sql:" + buffer.toString());
        return buffer.toString();
    }

    /**
     * 查询分页数据sql
     * @param sql 查询sql
     * @param pageInfo 分页信息
     * @return
     */
	public static String getPaginationSql(String sql, PageInfoAuto pageInfo) {
        sql = sql.trim();
        StringBuilder pageSql = new StringBuilder();
        
        pageSql.append(sql);
        // Appends MySQL-style "limit start,pageSize" from pageInfo. For example, start 20 and size
        // 10 give " limit 20,10".
        pageSql.append(" limit ").append(pageInfo.getStart()).append(",").append(pageInfo.getPageSize());
        return pageSql.toString();
    }
    
    /**
     * Turns CRLF pairs and tabs into spaces, then reports whether the key appears all-lowercase or
     * all-uppercase. Mixed-case occurrences are not found.
     */
    public static boolean isContain(String sql,String key){
        sql = sql.replaceAll("\r\n", " ");
        sql = sql.replaceAll("\t", " ");
        
        boolean b = sql.contains(key.toLowerCase()) || sql.contains(key.toUpperCase());
        return b;
    }
    
    /**
     * 获取【查询sql】的别名
     * @param sql
     * @return
     */
    public static String getSingleTableAliasFromSelectSql(String sql){
        // Returns an empty string when no alias is found or when any step throws.
        String alias = "";
        try{
            sql = sql.replaceAll("\r\n", " ");
            sql = sql.replaceAll("\t", " ");
            // FROM is upper-cased only when whitespace surrounds it, so the indexOf below lands on
            // the keyword and not inside a longer word.
            sql = sql.replaceAll("(?i)\\sfrom\\s", " FROM ");
            sql = sql.substring(sql.indexOf("FROM"));
            
            // With an AS, the alias is the first non-empty token after the first " AS ". For
            // example, "FROM user AS u WHERE ..." gives "u".
            boolean containAs = sql.contains(" as ") || sql.contains(" AS ");
            if(containAs){
                sql = sql.replaceAll(" as ", " AS ");
                int i = sql.indexOf(" AS ");
                sql = sql.substring(i).trim();
                String[] strArr = sql.split(" ");
                for(String s : strArr){
                    if(s != null && s.trim().length() > 0 && !"AS".equals(s.trim())){
                        alias = s;
                        break;
                    }
                }
            }else {
                // Without AS, non-empty tokens are counted from FROM: the 1st is FROM, the 2nd the
                // table, and the 3rd the alias unless it is WHERE. For example, "FROM user u where
                // id=1" gives "u", and "FROM user where id=1" gives "".
                sql = sql.replaceAll(" from ", " FROM ");
                sql = sql.replaceAll(" where ", " WHERE ");
                
                sql = sql.substring(sql.indexOf("FROM")).trim();
                String[] strArr = sql.split(" ");
                int index = 1;
                for(String s : strArr){
                    if(s != null && s.trim().length() > 0){
                        if(index == 3 && !"WHERE".equals(s)){
                            alias = s;
                            break;
                        }
                        if("WHERE".equals(s)){
                            break;
                        }
                        index ++;
                    }
                }
            }
        }catch(Exception e){
            alias = "";
        }

        return alias;
    }
    
    /**
     * 美化sql，包括：去除多余的空格，sql换行，sql跳格符
     * @param sql
     * @return
     */
    public static String beautifySql(String sql){
        sql = sql.replaceAll("\r\n", " ");
        sql = sql.replaceAll("\t", " ");
        
        // Any run of whitespace, newlines included, collapses to one space, which also covers what
        // the two replacements above do.
        sql = sql.replaceAll("[\\s]+", " ");
        return sql;
    }

    /**
     * 获取【查询sql】的表名
     * @param sql
     * @return
     */
    public static String getTableNameFromSelectSql(String sql){
        sql = sql.replaceAll("\r\n", " ");
        sql = sql.replaceAll("\t", " ");
        
        // Returns the token right after FROM. The split is on single spaces, so exactly one space
        // is expected between FROM and the table name.
        sql = sql.replaceAll("from", "FROM");
        sql = sql.substring(sql.indexOf("FROM")).trim();
        String[] strArr = sql.split(" ");

        return strArr[1];
    }

    /**
     * 获取【更新sql】的表名
     * @param sql
     * @return
     */
    public static String getTableNameFromUpdateSql(String sql){
        sql = sql.replaceAll("\r\n", " ");
        sql = sql.replaceAll("\t", " ");
        // The whole statement is lowercased, so the returned name is lowercase; it is the text
        // between "update" and the first " set ".
        sql = sql.toLowerCase();
        
        sql = sql.replaceAll("\\s+", " ");
        sql = sql.substring(sql.indexOf("update") + 6, sql.indexOf(" set ")).trim();
        return sql;
    }

    /**
     * 获取【更新sql】的条件sql
     * @param sql
     * @return
     */
    public static String getWhereSqlFromUpdateSql(String sql){
        sql = sql.replaceAll("\r\n", " ");
        sql = sql.replaceAll("\t", " ");
        sql = sql.toLowerCase();
        
        // The result is lowercase and starts at the first "where", keyword included. With no
        // "where", indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
        sql = sql.substring(sql.indexOf("where")).trim();
        return sql;
    }


    /**
     * ORs together one locate() test per item that StringUtil.getStringIds returns for str. Each
     * test looks for ",item," in the column wrapped in commas. For example, items 3 and 5 on
     * column c give "(locate(',3,',','+c+',') > 0  or locate(',5,',','+c+',') > 0 )". With no
     * items the result is "()".
     */
    public static String getMultipleSql(String str, String column){
    	List<String> items = StringUtil.getStringIds(str);
    	StringBuilder sql = new StringBuilder("(");
    	for(String item : items){
    		// The first term is detected by the builder still ending with "(", so it gets no
    		// leading " or ".
    		if(sql.toString().endsWith("(")){
    			sql.append("locate('," + item + ",',','+" + column + "+',') > 0 ");
    		}else {
    			sql.append(" or locate('," + item + ",',','+" + column + "+',') > 0 ");
    		}
    	}
    	sql.append(")");
    	return sql.toString();
    }
    
    public static String putSqlData(Configuration configuration, BoundSql boundSql) {
    	Object parameterObject = boundSql.getParameterObject();
    	List<ParameterMapping> parameterMappings = boundSql.getParameterMappings();
    	String sql = beautifySql(boundSql.getSql());
    	
    	// With no mappings or a null parameter object, the flattened SQL is returned with its ?
    	// placeholders untouched.
    	if (parameterMappings != null && !parameterMappings.isEmpty() && parameterObject != null) {
    		TypeHandlerRegistry typeHandlerRegistry = configuration.getTypeHandlerRegistry();
    		 // 单个参数情况
    		if (typeHandlerRegistry.hasTypeHandler(parameterObject.getClass())) {
                // A parameter type with its own type handler is the value of the single
                // placeholder, so only the first ? is replaced. quoteReplacement stops $ and
                // backslashes in the value from being read as group references.
                sql = sql.replaceFirst("\\?", Matcher.quoteReplacement(dealParam(parameterObject)));

            } else {  //参数复合情况
                //把object类型的参数转成map，key是字段名，value是字段值。目的是为了简便的获取字段值，通过parameterMapping.getProperty()去获取。
                MetaObject metaObject = configuration.newMetaObject(parameterObject);
                
                // Placeholders are filled left to right in mapping order, and each replaceFirst
                // takes the leftmost remaining ?.
                for (ParameterMapping parameterMapping : parameterMappings) {
                	Object obj;
                	//因为使用@Select注解的参数后面有一个(arg0,param0),(param1,arg1)形式的参数
					String propertyName = parameterMapping.getProperty();
                	if (metaObject.hasGetter(propertyName)) {
                    	obj = metaObject.getValue(propertyName);
                    	sql = sql.replaceFirst("\\?", Matcher.quoteReplacement(dealParam(obj)));
                    } else if (boundSql.hasAdditionalParameter(propertyName)) {
                    	// Properties the parameter object cannot supply are read from the BoundSql
                    	// additional parameters.
                    	obj = boundSql.getAdditionalParameter(propertyName);
                    	sql = sql.replaceFirst("\\?", Matcher.quoteReplacement(dealParam(obj)));
                    } else {
                    	// A property found in neither place gets the literal marker 缺失, so later
                    	// mappings still line up with later placeholders.
                    	sql = sql.replaceFirst("\\?", "缺失");
                    }
                }
            }
        }
    	
    	return sql;

    }
    
    /**
     * 如果参数是String，则添加单引号， 如果是日期，则转换为时间格式器并加单引号； 对参数是null和不是null的情况作了处理<br>
     * @param obj
     * @return
     */
    private static String dealParam(Object obj) {
        String value = null;
        // Strings and Dates are wrapped in single quotes, other values use toString, and null
        // becomes an empty string, leaving nothing where the ? was.
        if (obj instanceof String) {
            value = "'" + obj.toString() + "'";
        } else if (obj instanceof Date) {
            // Dates use the medium date and time format of the Chinese locale.
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.CHINA);
            value = "'" + formatter.format(obj) + "'";
        } else {
        	if (obj != null) {
        		value = obj.toString();
        	} else {
        		value = "";
        	}
            
        }
        return value;
    }
}
