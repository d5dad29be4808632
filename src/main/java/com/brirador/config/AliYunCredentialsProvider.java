/*
 * Supplies RabbitMQ connection credentials derived from an access key pair rather than given
 * directly. The username is computed by UserUtils from the key id, the instance id and, when
 * present, a security token, and the password is computed from the key secret. All four values are
 * fixed at construction, and the RabbitMQ client reads the results through the CredentialsProvider
 * interface.
 */
package com.brirador.config;

import com.alibaba.mq.amqp.utils.UserUtils;
import com.rabbitmq.client.impl.CredentialsProvider;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.lang3.StringUtils;

public class AliYunCredentialsProvider implements CredentialsProvider {

    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;
    private final String instanceId;

    /**
     * Constructor for accessKeyId and accessKeySecret
     *
     * @param accessKeyId
     * @param accessKeySecret
     */
    public AliYunCredentialsProvider(String accessKeyId, String accessKeySecret, String instanceId) {
        // Passes a null token, so getUsername takes the two-argument branch for objects built
        // here.
        this(accessKeyId, accessKeySecret, null, instanceId);
    }

    /**
     * Constructor for accessKeyId and accessKeySecret and securityToken
     *
     * @param accessKeyId     账号AK信息
     * @param accessKeySecret 账号AK信息
     * @param securityToken   可以为null
     * @param instanceId      实例ID
     */
    public AliYunCredentialsProvider(String accessKeyId, String accessKeySecret, String securityToken, String instanceId) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.instanceId = instanceId;
    }

    /**
     * 获取的是经过计算后的用户名
     *
     * @return the userName
     */
    @Override
    public String getUsername() {
        // isNotEmpty is false for both null and "", so an empty token is handled the same as no
        // token.
        if (StringUtils.isNotEmpty(securityToken)) {
            return UserUtils.getUserName(accessKeyId, instanceId, securityToken);
        } else {
            return UserUtils.getUserName(accessKeyId, instanceId);
        }
    }

    /**
     * 经过计算后的密码
     */
    @Override
    public String getPassword() {
        // Both checked crypto exceptions are discarded, so when the secret is rejected or the
        // algorithm is unavailable the method returns null as the password instead of throwing.
        try {
            return UserUtils.getPassord(accessKeySecret);
        } catch (InvalidKeyException e) {

        } catch (NoSuchAlgorithmException e) {

        }
        return null;
    }

}
